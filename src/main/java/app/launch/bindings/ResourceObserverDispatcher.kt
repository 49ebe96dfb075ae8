/*
 * Turns each received resource into a new coroutine in the owner's lifecycleScope, so the
 * collection is cancelled once that lifecycle is destroyed. invoke returns without waiting, and
 * ResourceStateCollector then runs the handlers in observers.
 */
package app.launch.bindings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import observer.CollectorRegistry
import kotlinx.coroutines.launch
import app.resource.Resource

/**
 * Launches, in the lifecycle scope of [lifecycleOwner], the coroutine selected
 * by [kind] that hands each received resource to [observers].
 */
class
ResourceObserverDispatcher(

    private val kind:Int,
    private val lifecycleOwner: LifecycleOwner,
    private val observers: CollectorRegistry<Any?>
) : (Resource<Any>) -> Unit {

    override fun invoke(resource: Resource<Any>) {

        when(kind){
            // Every branch builds a fresh collector for this one resource.
            0->  lifecycleOwner.lifecycleScope.launch {
                ResourceStateCollector(resource , observers).collect()

            }

            1->lifecycleOwner.lifecycleScope.launch {
                ResourceStateCollector(resource , observers).collect()

            }

            else->lifecycleOwner.lifecycleScope.launch {
                ResourceStateCollector(resource , observers).collect()

            }




        }




    }
}
