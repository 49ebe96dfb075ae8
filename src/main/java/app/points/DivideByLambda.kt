/*
 * Divides input by a fixed divisor, turning point values into fractions.
 */
package app.points

class DivideByLambda(private val divisor: Double) : (Double) -> Double {

    override fun invoke(value: Double): Double {
        return value / divisor
    }

}
