/*
 * Declares a persistent list API in which each modifying operation returns a MutableImmutableList.
 * Batch changes go through builder() or mutate.
 */
package app.collections

import vector.ListBuilder
import vector.ListOperations

interface MutableImmutableList<E> : ImmutableList<E> {
    fun removeAt(index: Int): MutableImmutableList<E>

    fun add(index: Int, element: E): MutableImmutableList<E>

    fun add(element: E): MutableImmutableList<E>

    fun addAll(elements: Collection<E>): MutableImmutableList<E>

    /**
     * Returns a ListBuilder for applying several changes before producing a list.
     */
    fun builder(): ListBuilder<E>

    fun remove(element: E): MutableImmutableList<E>

    fun removeAll(elements: Collection<E>): MutableImmutableList<E>

    fun set(index: Int, element: E): MutableImmutableList<E>

    /**
     * Applies the given mutator and returns the resulting list.
     */
    fun mutate(mutator: ListOperations.Mutator<E>): MutableImmutableList<E>
}
