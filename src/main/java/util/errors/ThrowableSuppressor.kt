/*
 * Looks up addSuppressed once in a holder object and forwards each call to the method it found;
 * when nothing matches, the call does nothing.
 */
package util.errors

import java.lang.reflect.Method

/**
 * Calls [Throwable.addSuppressed] through reflection when the running platform provides it.
 */
open class ThrowableSuppressor {
    /**
     * The object initializes on first access, so the method scan runs once, on the first
     * addSuppressed call.
     */
    object AddSuppressedHolder {
        val addSuppressedMethod: Method?
        init {
            var method: Method? = null
            val methods: Array<Method> = Throwable::class.java.getMethods()
            for (m in methods) {
                val name: String = m.getName()
                // A match needs both the name and exactly one parameter of type Throwable, and the
                // first match ends the search.
                if (name == "addSuppressed") {
                    val parameterTypes: Array<Class<*>> = m.getParameterTypes()
                    if (parameterTypes.size == 1) {
                        if (parameterTypes[0] == Throwable::class.java) {
                            method = m
                            break
                        }
                    }
                }
            }
            addSuppressedMethod = method
            for (m in methods) {
                val name: String = m.getName()
                if (name == "getSuppressed") {
                    break
                }
            }
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val aHandle: Method? = AddSuppressedHolder.addSuppressedMethod
        if (aHandle != null) {
            // Records exception as suppressed on cause. Any failure inside the reflective call
            // propagates as thrown by Method.invoke.
            aHandle.invoke(cause, exception)
        }
    }
}
