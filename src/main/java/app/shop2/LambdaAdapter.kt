package app.shop2

// every kind forwards the value to the wrapped function
class LambdaAdapter(val kind: Int, val function: (Any?) -> Any?) : Qd.o_2<Any?, Any?>, Qd.g_2<Any?> {
    override fun a(value: Any?) {
        function.invoke(value)
        return
    }

    override fun apply(value: Any?): Any? {
        return function.invoke(value)
    }
}
