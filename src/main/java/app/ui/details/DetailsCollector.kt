package app.ui.details

import app.balance.BindingContext
import observer.CollectorRegistry

/** The callbacks built by block, to hand to a resource dispatcher. */
fun <T> detailsCollector(block: BindingContext<T>.() -> Unit): CollectorRegistry<Any?> =
    BindingContext<T>().apply(block).registry
