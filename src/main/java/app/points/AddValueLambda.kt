/*
 * Adds a fixed addend to each input, stepping point values by pointStep.
 */
package app.points

class AddValueLambda(private val addend: Double) : (Double) -> Double {

    override fun invoke(value: Double): Double = value + addend

}
