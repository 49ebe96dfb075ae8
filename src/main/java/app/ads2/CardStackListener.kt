package app.ads2

import app.model.ShopItem
import app.ui.binding.HomeBinding
import com.ixvadex.external.modules.cardstackview.CardStackLayoutManager

class CardStackListener(private val cards: List<ShopItem>, private val binding: HomeBinding) : com.ixvadex.external.modules.cardstackview.a_2 {
    override fun a(value: ud.a_2?) {}

    override fun b(position: Int) {
        // Last card reached
        if (position == cards.lastIndex) (binding.cardStack.layoutManager as CardStackLayoutManager).r.h = false
    }

    override fun c(value: ud.a_2?) {}
}
