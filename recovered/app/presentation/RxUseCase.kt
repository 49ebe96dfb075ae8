/*
 * Runs a use case's observable on two schedulers and tracks each subscription, or, when built from
 * a Context, caches wrappers for menu items and sub menus. Both roles share the same three slots,
 * so which methods work depends on the constructor used.
 */
package app.presentation

import android.content.Context
import android.view.MenuItem
import android.view.SubMenu
import Ld.l_2
import Ld.t_2
import v.Q_2

/*
 * Built with a Context, the three slots hold the context and the lazily created
 * menu item and sub menu wrapper caches; built with an Int, they hold the io
 * scheduler, the main thread scheduler and the composite of subscriptions.
 */
abstract class RxUseCase {

    val subscribeScheduler: Any?
    var observeScheduler: Any? = null
    var disposables: Any? = null

    /**
     * Leaves the other two slots null, so the wrap methods create their caches on first use.
     */
    constructor(context: Context) {
        subscribeScheduler = context
    }

    /**
     * variant is not read; only the choice of constructor matters.
     */
    constructor(variant: Int) {
        val io: t_2 = he.a_2.b
        subscribeScheduler = io
        observeScheduler = Nd.a_2.a()
        disposables = Od.a_2()
    }

    /**
     * Checks the b flag once without the lock as a fast path, then again inside synchronized, so
     * if b changes between the two checks the method returns without touching a.
     */
    open fun clear() {
        val composite = disposables as Od.a_2
        if (!composite.b) {
            // detach the tracked subscriptions under the lock, then dispose them
            val pending = synchronized(composite) {
                if (composite.b) {
                    return
                }
                val resources = composite.a
                composite.a = null
                resources
            }
            // Runs outside the synchronized block, so the lock is held only while a is swapped for
            // null.
            Od.a_2.d(pending)
        }
    }

    open fun dispose() {
        if (!(disposables as Od.a_2).b) {
            (disposables as Od.a_2).dispose()
        }
    }

    open fun execute(params: Any?, observer: ErrorHandlingObserver<*>) {
        @Suppress("UNCHECKED_CAST")
        val subscription = (buildUseCaseObservable(params) as l_2<Any?>)
            .subscribeOn(subscribeScheduler as t_2)
            .observeOn(observeScheduler as t_2)
            .subscribeWith(observer as ErrorHandlingObserver<Any?>)
        (disposables as Od.a_2).b(subscription as Od.b_2)
    }

    /**
     * Items that are not p1.b_2 come back unchanged. For a p1.b_2, the wrapper stored on the first
     * call for that item is returned each later time. That wrapper is built by o.b_2 from the
     * Context held in subscribeScheduler.
     */
    open fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is p1.b_2) {
            if (observeScheduler == null) {
                observeScheduler = Q_2<Any?, Any?>()
            }
            @Suppress("UNCHECKED_CAST")
            val wrappers = observeScheduler as Q_2<Any?, Any?>
            var wrapper = wrappers.get(item) as MenuItem?
            if (wrapper == null) {
                wrapper = o.b_2(subscribeScheduler as Context, item)
                wrappers.put(item, wrapper)
            }
            return wrapper
        }
        return item
    }

    /**
     * Mirrors wrapMenuItem for p1.c_2 sub menus, keeping its cache in disposables instead of
     * observeScheduler.
     */
    open fun wrapSubMenu(menu: SubMenu): SubMenu {
        if (menu is p1.c_2) {
            if (disposables == null) {
                disposables = Q_2<Any?, Any?>()
            }
            @Suppress("UNCHECKED_CAST")
            val wrappers = disposables as Q_2<Any?, Any?>
            var wrapper = wrappers.get(menu) as SubMenu?
            if (wrapper == null) {
                wrapper = o.f_2(subscribeScheduler as Context, menu)
                wrappers.put(menu, wrapper)
            }
            return wrapper
        }
        return menu
    }

    abstract fun buildUseCaseObservable(params: Any?): l_2<*>
}
