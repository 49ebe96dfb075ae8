// Stand-in for com.ixvadex.external.modules.cardstackview.CardStackListener (the app maker's card-stack module, not
// served): what CardStackLayoutManager tells about the top card.
package com.ixvadex.external.modules.cardstackview

interface CardStackListener {
    /** The top card is being dragged towards [direction]. */
    fun onCardDragging(direction: Direction?)

    /** The card at [position] has become the top card. */
    fun onCardAppeared(position: Int)

    /** The top card was swiped away towards [direction]. */
    fun onCardSwiped(direction: Direction?)
}
