/*
 * True when input is at most the limit, so equal values pass.
 */
package app.points

class LessOrEqualLambda(private val limit: Double) : (Double) -> Boolean {

    override fun invoke(value: Double): Boolean = value <= limit

}
