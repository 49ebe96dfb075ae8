/*
 * Collects unrelated single-method callbacks in a class without fields: report encoding, reading
 * minSdkVersion, enabling a settings-driven flag in y3.c_2, a two-part curve and a fixed component
 * factory. The companion object adds static helpers for creating a view model, comparing a time
 * with a deadline, indexing a list from its end, appending to a StringBuilder, and throwing after
 * logging a built message.
 */
package app.dispatch

import android.content.Context
import android.os.Build
import androidx.lifecycle.T_2
import androidx.lifecycle.V_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList

class ToStringUtil :
    P6.a_2.a_3<Any?>, C6.e_2, P4.g_2,
    l0.i_2, D4.e_2.a_2, Z6.f_2.a_2, e6.j_2.a_2 {

    /**
     * Serialises report into memory with the X6.u_2.a encoder; if encoding throws IOException, the
     * bytes written so far are returned.
     */
    override fun apply(arg: Any?): Any? {
        val report = arg as Y6.b_2
        val encoder = X6.u_2.a
        val stream = ByteArrayOutputStream()
        try {
            encoder.a(report, stream)
        } catch (e: IOException) {
        }
        return stream.toByteArray()
    }

    /**
     * param must be non-null or !! throws. minSdkVersion is read only on API level N (24) and up;
     * below that, or with no applicationInfo, an empty string comes back.
     */
    override fun b(param: Context?): String {
        val applicationInfo = param!!.applicationInfo
        if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return applicationInfo.minSdkVersion.toString()
        }
        return ""
    }

    /**
     * Does nothing when z is false. Otherwise it loads app settings without forcing, copies their
     * n into y3.c_2.c, and sets y3.c_2.b true whenever c is non-null, even if c came from an
     * earlier call.
     */
    override fun c(z: Boolean) {
        if (z) {
            if (!I4.a_2.b(y3.c_2::class.java)) {
                try {
                    val manager = y3.c_2.a
                    if (!I4.a_2.b(manager)) {
                        try {
                            val appSettings = D4.m_2.h(q3.j_2.b(), false)
                            if (appSettings != null) {
                                y3.c_2.c = appSettings.n
                            }
                        } catch (th: Throwable) {
                            I4.a_2.a(th, manager)
                        }
                    }
                    if (y3.c_2.c != null) {
                        y3.c_2.b = true
                    }
                } catch (th2: Throwable) {
                    I4.a_2.a(th2, y3.c_2::class.java)
                }
            }
        }
    }

    override fun d(t: P6.b_2<Any?>) {
    }

    override fun e(transfer: Double): Double {
        // Piecewise linear/power curve on the magnitude; the sign of the input is kept
        val magnitude = if (transfer < 0.0) -transfer else transfer
        // Example: transfer -0.02 has magnitude 0.02, below 0.04045, so the result is 0.02 ×
        // 0.0774 ≈ 0.00155, and copySign returns -0.00155.
        return Math.copySign(
            if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
            else magnitude * 0.07739938080495357,
            transfer
        )
    }

    /**
     * Ignores the container and returns the same D6.s_2.INSTANCE on every call.
     */
    override fun f(container: C6.w_2): Any? {
        return D6.s_2.INSTANCE
    }

    companion object {
        @JvmStatic
        fun createViewModel(factory: V_2.b_2, modelClass: Ee.c_2, extras: Z1.c_2): T_2 {
            // modelClass is converted by o4.l_2.M before factory.c creates the view model with
            // extras.
            return factory.c(o4.l_2.M(modelClass), extras)
        }

        @JvmStatic
        fun isExpired(that: y.f_2, time: Long): Boolean {
            // A time equal to that.b() already counts as expired.
            return time >= that.b()
        }

        @JvmName("fromEnd")
        @JvmStatic
        fun fromEnd(list: ArrayList<*>, toFront: Int): Any? {
            // toFront counts back from the end: 1 gives the last element and list.size gives the
            // first; 0 or any value above size throws IndexOutOfBoundsException.
            return list[list.size - toFront]
        }


        @JvmName("appendFloat")
        @JvmStatic
        fun appendFloat(sb: StringBuilder, float: Float, sep: Char): String {
            // sb is changed in place, and the returned string is its whole contents, not only the
            // float and separator.
            sb.append(float).append(sep)
            return sb.toString()
        }

        @JvmName("appendString")
        @JvmStatic
        fun appendString(sb: StringBuilder, str: String?, sep: Char): String {
            // A null str appends the text null, as StringBuilder does.
            sb.append(str).append(sep)
            return sb.toString()
        }

        @JvmName("throwLogged")
        @JvmStatic
        fun throwLogged(sb: StringBuilder, int: Int, number: String?, fail: String?, err: String?) {
            // Never returns: the four values are concatenated, passed to B.a_2.u, and then a
            // NullPointerException is thrown.
            sb.append(int).append(number).append(fail).append(err)
            B.a_2.u(sb.toString())
            throw NullPointerException()
        }

    }
}
