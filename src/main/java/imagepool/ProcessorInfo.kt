/*
 * Reads the processor count once, when the object is first initialized, so later changes are not
 * picked up.
 */
package imagepool

object ProcessorInfo {
    val processorCount: Int = Runtime.getRuntime().availableProcessors()
}
