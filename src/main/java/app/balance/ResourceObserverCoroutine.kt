package app.balance

class ResourceObserverCoroutine<out T : Any>(
        private val resource: Resource<T>,
        private val handlers: BindingContext<T>
) {
    suspend fun invoke()
    {
        // Complete handlers run before success or error handlers, so they see every finished
        // state.
        when (resource.state)
        {
            ResourceState.INIT, ResourceState.LOADING ->
            {
                handlers.loadingActions.forEach { it() }
            }
            ResourceState.READY ->
            {
                handlers.completeActions.forEach { it(resource) }
                // READY assumes data is present; a null here throws before any success handler
                // runs.
                handlers.successActions.forEach { it(resource.data!!) }
            }
            ResourceState.EMPTY, ResourceState.ERROR ->
            {
                handlers.completeActions.forEach { it(resource) }
                handlers.errorActions.forEach { it(resource) }
            }
        }
    }
}
