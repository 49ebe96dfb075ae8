/*
 * Static helpers for hex encoding and decoding, list joining, Cursor column lookup with fallbacks,
 * a shared application context, exception throwing and mapping a LiveEntry to a LiveItem, plus an
 * object constructor that makes concurrent maps. The helpers do not depend on each other.
 * appContext is the only shared state and must be set before getContext is called. construct
 * returns a new empty ConcurrentHashMap on every call.
 */
package app.util

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.google.gson.internal.ObjectConstructor
import app.model.LiveEntry
import app.model2.LiveItem
import app.registry.HashUtil
import strings.StringBuilders
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

open class AppHelpers : ObjectConstructor<Any> {

    companion object {

        @JvmStatic
        fun newBuilder(s: String): StringBuilder = StringBuilders.builderOf(s)

        /**
         * Masking with 0xFF and zero-padding give exactly two lowercase digits per byte, e.g. -1
         * gives ff and 10 gives 0a; null or empty input gives an empty string.
         */
        @JvmStatic
        fun bytesToHex(bytes: ByteArray?): String {
            if (bytes == null || bytes.size == 0) {
                return ""
            }
            val sb = StringBuilder()
            for (aByte in bytes) {
                val hex = Integer.toHexString(aByte.toInt() and 0xFF)
                if (hex.length == 1) {
                    sb.append('0')
                }
                sb.append(hex)
            }
            return sb.toString()
        }

        /**
         * Separator goes before every element except the first; null elements print as null and an
         * empty list gives an empty string.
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

        @JvmStatic
        fun getTroubleshootingUrl(s: String): String {
            return "https://github.com/google/gson/blob/main/Troubleshooting.md#$s"
        }

        /**
         * Falls back from the plain name to the backtick-quoted name and then, on API 25 and
         * below, to a table-prefixed name, throwing IllegalArgumentException with the column list
         * if none is found.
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
                    // Requires a prefix of at least one character plus the dot, so for name id,
                    // t.id matches but .id does not.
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
            // A failure while collecting names only turns the list into unknown, so the intended
            // exception is still thrown.
            val availableColumns = try {
                c.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns".toString())
        }

        @JvmField
        var appContext: Context? = null

        @JvmStatic
        @JvmName("getContext")
        fun getContext(): Context {
            // The local copy keeps the check and the return on the same value.
            val context = appContext
            if (context != null) {
                return context
            }
            throw NullPointerException("Context is null , must init first!")
        }

        /**
         * Decodes pairs of characters into bytes after uppercasing, high nibble first; e.g. "7f80"
         * gives 127 and -128 (8 shifted left by 4 is 128, stored as -128). The array has length /
         * 2 entries; on a non-hex character the error is logged and the partly filled array is
         * returned.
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
                    val byte1 = (java.lang.Byte.decode("0x$byteString").toInt() shl 4).toByte()
                    val byteString2 = String(bytes.slice((n + 1)..(n + 1)).toByteArray(), Charsets.UTF_8)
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
         * These four helpers return only by throwing, but they are declared as Unit, not Nothing.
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

        /**
         * Passes id, image, video and title (empty if null), then the date from dateCreated
         * seconds times 1000 (time 0 if null), then text twice (empty if null), numberOfLikes (0
         * if null) and liked (false if null).
         */
        @JvmStatic
        fun LiveEntry.toLiveItem(): LiveItem {
            val itemId = id
            val itemTitle = image
            val itemSubtitle = video
            val itemDescription = title ?: ""
            val calendar = Calendar.getInstance()
            val seconds = dateCreated
            calendar.timeInMillis = if (seconds != null) seconds * 1000 else 0L
            val date = SimpleDateFormat("MMM - dd - yyyy", Locale.ENGLISH).format(calendar.time)
            val firstLink = text ?: ""
            val secondLink = text ?: ""
            val itemCount = numberOfLikes ?: 0
            val live = liked ?: false
            return LiveItem(itemId, itemTitle, itemSubtitle, itemDescription, date, firstLink, secondLink, itemCount, live)
        }
    }

    /**
     * Returns a new, empty ConcurrentHashMap each time, which rejects null keys and values.
     */
    override fun construct(): Any = ConcurrentHashMap<Any, Any>()
}
