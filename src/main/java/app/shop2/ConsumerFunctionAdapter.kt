package app.shop2

// every kind forwards the value to the wrapped function
class ConsumerFunctionAdapter(val kind: Int, val block: (Any?) -> Any?) : Qd.o_2<Any?, Any?>, Qd.g_2<Any?> {
    override fun a(value: Any?) {
        block.invoke(value)
        return
    }

    override fun apply(value: Any?): Any? {
        return block.invoke(value)
    }
}
