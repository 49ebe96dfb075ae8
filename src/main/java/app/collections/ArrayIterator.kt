/*
 * Walks an array both ways: next reads and then increments index, while previous decrements and
 * then reads, so alternating calls return the same element.
 */
package app.collections

import java.util.NoSuchElementException

class ArrayIterator<T : Any>(index: Int, size: Int, private val buffer: Array<T>) : IndexedIterator<T>(index, size) {
	override fun next(): T {
		if (!hasNext()) throw NoSuchElementException()
		return buffer[index++]
	}

	override fun previous(): T {
		if (!hasPrevious()) throw NoSuchElementException()
		return buffer[--index]
	}
}
