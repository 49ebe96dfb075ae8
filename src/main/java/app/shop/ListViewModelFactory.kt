package app.shop

import app.di.value
import app.di.withBase
import app.about.AboutViewModel
import javax.inject.Provider

/**
 * Kind 0 builds the items-in-category view model from the search use case, error mapper and navigator;
 * any other kind builds the about view model from the about use case, error mapper and data store.
 */
class ListViewModelFactory(private val p0: Provider<*>, private val p1: Provider<*>, private val p2: Provider<*>, private val p3: Provider<*>, private val p4: Provider<*>, private val kind: Int) : Provider<Any> {
    /**
     * Providers fill different slots per kind: the items view model takes p0, p1, p2, the about
     * view model p1, p2, p0.
     */
    override fun get(): Any = when (kind) {
        0 -> ItemsInCategoryViewModel(p0.value(), p1.value(), p2.value()).withBase(p3, p4)
        else -> AboutViewModel(p1.value(), p2.value(), p0.value()).withBase(p3, p4)
    }
}
