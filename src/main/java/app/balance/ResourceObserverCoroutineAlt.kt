/*
 * Same dispatch of a resource to a binding context's handler lists, but keyed on the resource's
 * state rather than its status; complete actions run before the success or error actions.
 */
package app.balance

import app.resource.Resource
import app.resource.ResourceStatus

class ResourceObserverCoroutineAlt<out T : Any>(
        private val resource: Resource<T>,
        private val handlers: BindingContext<T>
) {
    suspend fun invoke()
    {
        when (resource.state)
        {
            ResourceStatus.LOADING, ResourceStatus.LOADING_PAGE ->
            {
                handlers.loadingActions.forEach { it() }
            }
            ResourceStatus.SUCCESS ->
            {
                handlers.completeActions.forEach { it(resource) }
                // A success with null data throws at the !! here.
                handlers.successActions.forEach { it(resource.data!!) }
            }
            ResourceStatus.ERROR_ACTION, ResourceStatus.ERROR ->
            {
                handlers.completeActions.forEach { it(resource) }
                handlers.errorActions.forEach { it(resource) }
            }
        }
    }
}
