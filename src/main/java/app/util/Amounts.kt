package app.util

/** An amount the shop really charges: a number above zero. */
fun Double.isValidAmount(): Boolean = !isNaN() && !isInfinite() && this > 0.0
