/*
 * Once the card at the last list index appears, stops horizontal swiping in the home card stack.
 * Drag and swipe events are ignored.
 */
package app.ads2

import app.model.ShopItem
import app.ui.binding.HomeBinding
import com.ixvadex.external.modules.cardstackview.CardStackLayoutManager

class CardStackListener(private val cards: List<ShopItem>, private val binding: HomeBinding) : com.ixvadex.external.modules.cardstackview.CardStackListener {
    override fun onCardDragging(value: com.ixvadex.external.modules.cardstackview.Direction?) {}

    /**
     * With an empty list, lastIndex is -1, so no position matches and swiping stays enabled.
     */
    override fun onCardAppeared(position: Int) {
        // Last card reached
        if (position == cards.lastIndex) (binding.cardStack.layoutManager as CardStackLayoutManager).setCanScrollHorizontal(false)
    }

    override fun onCardSwiped(value: com.ixvadex.external.modules.cardstackview.Direction?) {}
}
