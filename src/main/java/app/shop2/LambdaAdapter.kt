package app.shop2

// every kind forwards the value to the wrapped function
class LambdaAdapter(val kind: Int, val function: (Any?) -> Any?) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?> {
    override fun accept(value: Any?) {
        function.invoke(value)
        return
    }

    override fun apply(value: Any): Any? {
        return function.invoke(value)
    }
}
