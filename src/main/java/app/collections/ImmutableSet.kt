/*
 * Declares a read-only set whose add and remove return an ImmutableHashSet.
 */
package app.collections

import sets.ImmutableHashSet

interface ImmutableSet<E> : Set<E> {
    fun add(element: E): ImmutableHashSet

    fun remove(element: E): ImmutableHashSet
}
