// Stand-in for com.ixvadex.external.modules.cardstackview.Direction (the app maker's card-stack module, not served):
// the way the top card is dragged or swiped.
package com.ixvadex.external.modules.cardstackview

enum class Direction {
    Left,
    Right
}
