/*
 * Describes a closeable, fixed-size block of memory with a unique id, read and written by offset
 * and copyable into another chunk.
 */
package imagepool

interface MemoryChunk {
    val size: Int
    val uniqueId: Long
    val isClosed: Boolean

    fun read(offset: Int, destination: ByteArray, destOffset: Int, count: Int): Int
    fun write(offset: Int, destination: ByteArray, destOffset: Int, count: Int): Int
    fun getByte(offset: Int): Byte

    fun close()

    fun copyTo(dest: MemoryChunk, count: Int)
}
