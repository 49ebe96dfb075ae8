package app.shop2

// every kind forwards the value to the wrapped function
class ConsumerFunctionAdapter(val kind: Int, val block: (Any?) -> Any?) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?> {
    override fun accept(value: Any?) {
        block.invoke(value)
        return
    }

    override fun apply(value: Any): Any? {
        return block.invoke(value)
    }
}
