/*
 * Provides a read-only list marker and a sublist view that maps indexes onto a shared source list
 * without copying it.
 */
package app.collections

import checks.IndexChecks

interface ImmutableList<E> : List<E>
class SubList<E> constructor(
	val source: ImmutableList<E>,
	val offset: Int,
	end: Int
) : kotlin.collections.AbstractList<E>(), ImmutableList<E> {

	/**
	 * Computed from the constructor's end before the bounds check runs. An invalid range is still
	 * rejected by init.
	 */
	val count: Int = end - offset

	init {
		IndexChecks.checkBounds(offset, end, source.size)
	}

	override val size: Int
		get() = count

	override fun get(index: Int): E {
		IndexChecks.checkIndex(index, count)
		// Index i of the view reads source[offset + i].
		return source[offset + index]
	}

	override fun subList(fromIndex: Int, toIndex: Int): List<E> {
		IndexChecks.checkBounds(fromIndex, toIndex, count)
		// Nested views collapse onto the original source. For example, offset 2 with subList(1, 3)
		// becomes SubList(source, 3, 5).
		return SubList(source, offset + fromIndex, offset + toIndex)
	}
}
