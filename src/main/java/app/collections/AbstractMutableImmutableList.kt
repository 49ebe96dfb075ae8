/*
 * Base for persistent lists that derives membership, iteration and bulk edits from indexOf,
 * listIterator(index), removeAt, mutate and builder, with each edit returning a list.
 */
package app.collections

abstract class AbstractMutableImmutableList<E> : AbstractList<E>(), MutableImmutableList<E> {
	override fun addAll(elements: Collection<E>) = builder().apply { addAll(elements) }.build()
	override fun contains(element: E) = indexOf(element) != -1
	override fun containsAll(elements: Collection<E>) = elements.all(::contains)
	override fun iterator() = listIterator()
	override fun listIterator() = listIterator(0)
	/**
	 * Only the first match is removed, and an absent element returns this same list unchanged.
	 */
	override fun remove(element: E) =
		indexOf(element).let { if (it != -1) removeAt(it) else this }

	override fun removeAll(elements: Collection<E>) = mutate { element -> element in elements }
	override fun subList(fromIndex: Int, toIndex: Int) = ImmutableList.SubList(this, fromIndex, toIndex)
}
