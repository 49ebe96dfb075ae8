/*
 * Wraps class loading, method lookup and method invocation so that failures come back as null
 * rather than as exceptions. Each method first returns null if ErrorHandler reports this utility
 * as disabled. Expected misses are swallowed silently: a missing class or method, an access error
 * or an exception from the invoked method. Any other Throwable goes to ErrorHandler.handleError
 * before null is returned, so callers cannot tell these cases apart.
 */
package reflect

import errorhandling.ErrorHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {

    fun loadClass(className: String?): Class<*>? {
        if (ErrorHandler.isDisabled(ReflectionUtils::class.java)) {
            return null
        }
        return try {
            // Class.forName with a null name throws NullPointerException, which lands in the
            // Throwable branch and is reported.
            Class.forName(className)
        } catch (ignored: ClassNotFoundException) {
            null
        } catch (t: Throwable) {
            ErrorHandler.handleError(t, ReflectionUtils::class.java)
            null
        }
    }

    fun getDeclaredMethodSafely(clazz: Class<*>, name: String, vararg args: Class<*>): Method? {
        if (ErrorHandler.isDisabled(ReflectionUtils::class.java)) {
            return null
        }
        try {
            return try {
                // getDeclaredMethod finds methods of any visibility declared on clazz itself, but
                // not inherited ones.
                clazz.getDeclaredMethod(name, *args)
            } catch (ignored: NoSuchMethodException) {
                null
            }
        } catch (throwable: Throwable) {
            ErrorHandler.handleError(throwable, ReflectionUtils::class.java)
            return null
        }
    }

    fun getMethodSafely(clazz: Class<*>, name: String, vararg args: Class<*>?): Method? {
        if (ErrorHandler.isDisabled(ReflectionUtils::class.java)) {
            return null
        }
        try {
            return try {
                // getMethod finds only public methods, including inherited ones.
                clazz.getMethod(name, *args)
            } catch (ignored: NoSuchMethodException) {
                null
            }
        } catch (throwable: Throwable) {
            ErrorHandler.handleError(throwable, ReflectionUtils::class.java)
            return null
        }
    }

    fun invokeMethod(method: Method, clazz: Class<*>, obj: Any?, vararg args: Any?): Any? {
        if (ErrorHandler.isDisabled(ReflectionUtils::class.java)) {
            return null
        }
        try {
            // clazz.cast throws ClassCastException when obj is not an instance of clazz, and that
            // exception is reported; a null obj stays null, which is what Method.invoke expects
            // for a static method.
            val castObj: Any? = if (obj != null) clazz.cast(obj) else null
            return try {
                method.invoke(castObj, *args)
            } catch (ignored: IllegalAccessException) {
                null
            } catch (ignored: InvocationTargetException) {
                // An exception thrown inside the invoked method is dropped here without being
                // reported, and the caller gets null, just as a void method returns.
                null
            }
        } catch (throwable: Throwable) {
            ErrorHandler.handleError(throwable, ReflectionUtils::class.java)
            return null
        }
    }
}
