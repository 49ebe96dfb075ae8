/*
 * Pairs a width and height; ORIGINAL leaves both undefined.
 */
package ui.sizing

data class Size(val width: Dimension, val height: Dimension) {

    companion object {
        val ORIGINAL = Size(Dimension.UndefinedDimension, Dimension.UndefinedDimension)
    }
}
