/*
 * Gathers static helpers and several callback implementations on one class. The companion converts
 * between bytes and hex text, joins lists, finds Cursor columns with fallbacks, rejects unbounded
 * scroll constraints and maps a LiveEntry to a LiveItem with a formatted date. drain and
 * checkTerminal work as a pair: drain polls a queue and asks checkTerminal before and after each
 * poll whether to stop, so clearing, disposing and error or completion delivery happen in one
 * place. appContext is shared mutable state that must be assigned before getContext is called. The
 * instance methods build a profile from JSON, load a native library with a retry path, log an
 * exception and create maps.
 */
package app.util

import A.r_2
import D4.y_2
import N4.b_2
import Ud.p_2
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.facebook.FacebookException
import com.facebook.soloader.SoLoader
import com.google.gson.internal.ObjectConstructor
import fe.e_2
import app.model.LiveEntry
import app.model2.LiveItem
import org.json.JSONObject
import q3.s_2
import q3.t_2
import app.registry.HashUtil
import strings.StringBuilders
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

open class AppHelpers : b_2, ObjectConstructor<Any>, y_2.a_2 {

    companion object {

        @JvmStatic
        fun newBuilder(s: String): StringBuilder = StringBuilders.builderOf(s)

        /**
         * Returns two lowercase hex digits per byte, so the result is twice the array size; null
         * and empty input both give an empty string.
         */
        @JvmStatic
        fun bytesToHex(bytes: ByteArray?): String {
            if (bytes == null || bytes.size == 0) {
                return ""
            }
            val sb = StringBuilder()
            for (aByte in bytes) {
                // Masking with 0xFF maps a negative byte into 0..255, so -1 prints as ff rather
                // than ffffffff.
                val hex = Integer.toHexString(aByte.toInt() and 0xFF)
                // Values below 16 yield one digit and get a leading zero, e.g. 10 becomes 0a,
                // keeping every byte at two characters.
                if (hex.length == 1) {
                    sb.append('0')
                }
                sb.append(hex)
            }
            return sb.toString()
        }

        /**
         * Throws IllegalStateException when the value from V0.a_2.g (Vertical) or V0.a_2.h (any
         * other orientation) equals Int.MAX_VALUE, which the messages treat as an infinite maximum
         * on the scroll axis.
         */
        @JvmStatic
        fun checkScrollableConstraints(constraints: Long, orientation: r_2) {
            if (orientation == r_2.Vertical) {
                if (V0.a_2.g(constraints) == Int.MAX_VALUE) {
                    throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.".toString())
                }
            } else if (V0.a_2.h(constraints) == Int.MAX_VALUE) {
                throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.".toString())
            }
        }

        /**
         * Returns true after performing a terminal action, false to keep draining. When drain.d is
         * set, the queue is cleared and disposable is disposed through !!, so it must be non-null
         * in that case; this check wins over everything else.
         */
        @JvmStatic
        fun checkTerminal(
            done: Boolean,
            empty: Boolean,
            observer: e_2,
            queue: ae.a_2,
            disposable: Od.b_2?,
            drain: p_2
        ): Boolean {
            if (drain.d) {
                queue.clear()
                disposable!!.dispose()
                return true
            }

            // Once done is true, an error stored in drain.f is delivered at once, even if items
            // are still queued, and the remaining items are discarded.
            if (done) {
                val er = drain.f
                if (er != null) {
                    queue.clear()
                    disposable?.dispose()
                    observer.onError(er)
                    return true
                }

                // A done source with items left returns false here, so the queued items are
                // delivered before onComplete.
                if (empty) {
                    disposable?.dispose()
                    observer.onComplete()
                    return true
                }
            }

            return false
        }

        /**
         * Writes separator before every element except the first, so one element gives no
         * separator and an empty list gives an empty string; e.g. "," with [1, "a", 'b'] yields
         * 1,a,b and a null element appears as null.
         */
        @JvmStatic
        fun join(separator: String, objects: List<*>): String {
            var count = 0
            val text = objects.fold(StringBuilder("")) { sb, any ->
                if (++count > 1) {
                    sb.append(separator)
                }
                when (any) {
                    is CharSequence -> sb.append(any)
                    is Char -> sb.append(any)
                    else -> sb.append("$any")
                }
            }.append("")
            return text.toString()
        }

        /**
         * Appends s as the fragment anchor of a fixed troubleshooting page address.
         */
        @JvmStatic
        fun getTroubleshootingUrl(s: String): String {
            return "https://github.com/google/gson/blob/main/Troubleshooting.md#$s"
        }

        /**
         * Tries the plain name, then the backtick-quoted name, then on API 25 and below a scan for
         * a table-prefixed name; throws IllegalArgumentException listing the available columns if
         * all fail.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            var index = c.getColumnIndex(name)
            if (index >= 0) {
                return index
            }
            index = c.getColumnIndex("`$name`")
            if (index >= 0) {
                return index
            }
            // Older SQLite versions may report columns prefixed with the table name
            if ((Build.VERSION.SDK_INT <= 25) && name.isNotEmpty()) {
                val columns = c.columnNames
                index = -1
                val pattern1 = ".$name"
                val pattern2 = ".$name`"
                for ((i, columnName) in columns.withIndex()) {
                    // A match needs at least one prefix character plus the dot: for name id, t.id
                    // (length 4, at least 2 + 2) and `t.id` match, while .id does not.
                    if (columnName.length >= name.length + 2) {
                        if (columnName.endsWith(suffix = pattern1) || (columnName[0] == '`' && columnName.endsWith(pattern2))) {
                            index = i
                            break
                        }
                    }
                }
            }
            if (index >= 0) {
                return index
            }
            // Collecting the names is guarded so a failure there only turns the list into unknown
            // instead of replacing the intended exception.
            val availableColumns = try {
                c.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns".toString())
        }

        // Delivers queued items to the observer until the queue is drained or a terminal state is reached
        @JvmStatic
        fun drain(queue: ae.a_2, observer: e_2, disposable: Od.b_2?, drain: p_2) {
            var m = 1
            while (true) {
                // Checking before any poll lets a d flag or a finished, empty queue stop delivery
                // without touching the queue.
                if (checkTerminal(drain.e, queue.isEmpty(), observer, queue, disposable, drain)) {
                    return
                }

                while (true) {
                    // drain.e is read before poll so that, when it was already true and poll then
                    // returns null, the pair is passed to checkTerminal as a finished, empty
                    // queue.
                    val d = drain.e
                    val e: Any? = queue.poll()
                    val empty = e == null

                    if (checkTerminal(d, empty, observer, queue, disposable, drain)) {
                        return
                    }
                    if (empty) {
                        // m is subtracted from drain.a when the queue runs dry and the method
                        // returns only when that reaches 0; e.g. if drain.a rose to 3, subtracting
                        // 1 leaves 2, another pass runs, and its next empty poll subtracts 2 to
                        // reach 0.
                        m = drain.a.addAndGet(-m)
                        if (m == 0) {
                            return
                        } else {
                            break
                        }
                    }

                    drain.O(observer, e)
                }
            }
        }

        /**
         * Must be assigned before getContext is used; getContext throws NullPointerException while
         * it is null.
         */
        @JvmField
        var appContext: Context? = null

        @JvmStatic
        @JvmName("getContext")
        fun getContext(): Context {
            // Copying to a local makes the null check and the return use the same value even if
            // the field changes between them.
            val context = appContext
            if (context != null) {
                return context
            }
            throw NullPointerException("Context is null , must init first!")
        }

        /**
         * Uppercases the text, then reads two characters per output byte, high digit first; e.g.
         * "0aFf" yields bytes 10 and -1. The array has length / 2 entries, so a final odd
         * character is not read. A non-hex character causes NumberFormatException, which is
         * logged, and the array is returned filled up to that point with zeros after it.
         */
        @JvmStatic
        fun hexToBytes(str: String?): ByteArray {
            if (TextUtils.isEmpty(str)) {
                return ByteArray(0)
            }
            val cleanStr = str!!.uppercase(Locale.ENGLISH)
            val result = ByteArray(cleanStr.length / 2)
            return try {
                val bytes = cleanStr.toByteArray(charset = Charsets.UTF_8)
                var i = 0
                while (i < result.size) {
                    val n: Int = i.times(2)
                    val byteString = String(bytes.slice(n..n).toByteArray(), Charsets.UTF_8)
                    // Byte.decode gets a single digit, so its value is 0..15; shifting by 4 moves
                    // it to the high nibble, and toByte can make it negative, e.g. F gives 240,
                    // stored as -16.
                    val byte1 = (java.lang.Byte.decode("0x$byteString").toInt() shl 4).toByte()
                    val byteString2 = String(bytes.slice((n + 1)..(n + 1)).toByteArray(), Charsets.UTF_8)
                    // The nibbles occupy separate bits, so xor joins them: -16 widens to
                    // 0xFFFFFFF0, xor 15 gives -1, whose low byte is 0xFF.
                    result[i] = (byte1.toInt() xor java.lang.Byte.decode("0x$byteString2").toInt()).toByte()
                    i++
                }

                result
            } catch (e: UnsupportedEncodingException) {
                HashUtil.logError(e, StringBuilder("hex string 2 byte UnsupportedEncodingException or NumberFormatException : "), "HexUtil")
                result
            } catch (e: NumberFormatException) {
                HashUtil.logError(e, StringBuilder("hex string 2 byte UnsupportedEncodingException or NumberFormatException : "), "HexUtil")
                result
            } catch (e: Exception) {
                HashUtil.logError(e, StringBuilder("byte array 2 hex string exception : "), "HexUtil")
                result
            }
        }

        /**
         * Each of these four helpers returns only by throwing; they are declared as Unit rather
         * than Nothing, so Kotlin callers are not told that code after the call is unreachable.
         */
        @JvmStatic
        fun illegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwIllegalArgument(s: String?) {
            throw IllegalArgumentException(s)
        }

        @JvmStatic
        fun illegalState(s: String?) {
            throw IllegalStateException(s)
        }

        @JvmStatic
        fun throwIllegalState(s: String?) {
            throw IllegalStateException(s)
        }

        @JvmStatic
        fun LiveEntry.toLiveItem(): LiveItem {
            val itemId = id
            val itemTitle = title
            val itemSubtitle = subtitle
            val itemDescription = description ?: ""
            val calendar = Calendar.getInstance()
            val seconds = createdAt
            // createdAt is in seconds and is multiplied by 1000, e.g. 90 becomes 90000 ms; a null
            // value gives time 0, whose formatted date depends on the default time zone.
            calendar.timeInMillis = if (seconds != null) seconds * 1000 else 0L
            val date = SimpleDateFormat("MMM - dd - yyyy", Locale.ENGLISH).format(calendar.time)
            // link fills both link positions of LiveItem; null description and link become empty
            // strings, null count 0 and null isLive false.
            val firstLink = link ?: ""
            val secondLink = link ?: ""
            val itemCount = count ?: 0
            val live = isLive ?: false
            return LiveItem(itemId, itemTitle, itemSubtitle, itemDescription, date, firstLink, secondLink, itemCount, live)
        }
    }

    /**
     * Builds a profile from the JSON reply and passes it, with true, to t_2.d.a().a; a null object
     * is logged and ignored.
     */
    override fun a(json: JSONObject?) {
        val id = if (json == null) null else json.optString("id")
        if (json == null || id == null) {
            Log.w("s", "No user ID returned on Me request")
            return
        }
        // optString without a fallback returns an empty string for a missing key, so link is
        // always parsed, whereas picture uses a null fallback and then becomes a null Uri.
        val link = json.optString("link")
        val picture = json.optString("profile_picture", null)
        val profile = s_2(
            id, json.optString("first_name"), json.optString("middle_name"),
            json.optString("last_name"), json.optString("name"), if (link != null) Uri.parse(link) else null,
            if (picture != null) Uri.parse(picture) else null
        )
        t_2.d.a().a(profile, true)
    }

    /**
     * Loads a native library and returns the loader's result. If SoLoader.d is null, then under
     * the read lock of SoLoader.c, Android (recognised by java.vendor.url) requires SoLoader.k()
     * to be true, while elsewhere System.loadLibrary is called for names not in SoLoader.h.
     * Otherwise it delegates to N4.a_2.c or, when SoLoader.k is set, to SoLoader.l with the
     * platform file name, e.g. foo becomes libfoo.so on Linux.
     */
    override fun b(libraryName: String): Boolean {
        var loadedNow: Boolean? = null
        if (SoLoader.d == null) {
            val lock = SoLoader.c
            lock.readLock().lock()
            try {
                // Checked again after taking the lock because the field may have been set between
                // the first check and the lock.
                if (SoLoader.d == null) {
                    if ("http://www.android.com/" == System.getProperty("java.vendor.url")) {
                        if (!SoLoader.k()) {
                            throw IllegalStateException("SoLoader.init() not yet called")
                        }
                    } else {
                        // Outside Android the library is loaded directly, at most once
                        synchronized(SoLoader::class.java) {
                            val notLoaded = !SoLoader.h.contains(libraryName)
                            if (notLoaded) {
                                System.loadLibrary(libraryName)
                            }
                            // true when this call loaded the library, false when SoLoader.h
                            // already contained the name; any non-null value is returned directly
                            // below.
                            loadedNow = notLoaded
                        }
                    }
                }
            } finally {
                lock.readLock().unlock()
            }
        }
        var result: Boolean
        val cached = loadedNow
        if (cached != null) {
            result = cached
        } else if (!SoLoader.k) {
            result = N4.a_2.c(libraryName)
        } else {
            if (SoLoader.n != 2) {
            }
            val fileName = System.mapLibraryName(libraryName)
            result = false
            var retry: Boolean
            // The loop repeats only when the catch block sets retry; a successful load or a
            // rethrown error ends it.
            do {
                retry = false
                try {
                    result = SoLoader.l(fileName, libraryName, 0, null)
                } catch (e: UnsatisfiedLinkError) {
                    // Retry only when the application so source changed while loading
                    val attempts = SoLoader.e
                    // The counter is sampled before the check; if it has not changed afterwards,
                    // no reload was recorded and the original UnsatisfiedLinkError is rethrown. An
                    // IOException from the check is wrapped in RuntimeException.
                    val before = attempts.get()
                    val soLock = SoLoader.c
                    soLock.writeLock().lock()
                    try {
                        if (SoLoader.g != null && SoLoader.g.c()) {
                            Log.w("SoLoader", "sApplicationSoSource updated during load: $fileName, attempting load again.")
                            attempts.getAndIncrement()
                            retry = true
                        }
                    } catch (ioe: IOException) {
                        throw RuntimeException(ioe)
                    } finally {
                        soLock.writeLock().unlock()
                    }
                    if (attempts.get() == before) {
                        throw e
                    }
                }
            } while (retry)
        }
        return result
    }

    /**
     * Logs the exception's string form; it is not rethrown.
     */
    override fun c(e: FacebookException?) {
        Log.e("s", "Got unexpected exception: $e")
    }

    /**
     * Each call returns a new, empty ConcurrentHashMap, which rejects null keys and values.
     */
    override fun construct(): Any = ConcurrentHashMap<Any, Any>()
}
