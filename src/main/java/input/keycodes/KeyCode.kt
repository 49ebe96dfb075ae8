/*
 * Wraps a raw Long key code in an inline value class and, when the companion loads, resolves a
 * long run of native codes through NativeKeys and KeyTable, keeping only a few results as named
 * constants. Companion property initializers and init blocks run top to bottom in source order, so
 * each constant is computed between the resolve calls around it rather than before or after all of
 * them. Outside the companion, the class adds only a readable toString.
 */
package input.keycodes

import keytable.KeyTable
import nativekeys.NativeKeys

/**
 * As a JvmInline value class, a KeyCode is represented as its bare Long wherever the compiler can
 * unbox it, and two instances are equal exactly when their code values are equal.
 */
@JvmInline
value class KeyCode(val code: Long) {
    companion object {
        // Native key codes are resolved at class load; only some results are kept as constants.
        init {
            // The values these calls return are discarded, so only whatever effect the calls
            // themselves have remains.
            NativeKeys.toKeyCode(0)
            NativeKeys.toKeyCode(1)
            NativeKeys.toKeyCode(2)
            NativeKeys.toKeyCode(3)
        }

        /**
         * KEY_BACK is evaluated after the first init block and before the second, because
         * companion initializers run in textual order.
         */
        val KEY_BACK = NativeKeys.toKeyCode(4)

        init {
            // Each resolve call takes five native codes and the codes are not in numeric order, so
            // moving or regrouping a call changes the order in which they are resolved.
            KeyTable.resolve(259, 260, 261, 262, 263)
            KeyTable.resolve(280, 281, 282, 283, 5)
            NativeKeys.toKeyCode(6)
        }

        /**
         * Each directional constant is one toKeyCode call whose result is stored, unlike the
         * discarded calls in the surrounding init blocks.
         */
        val KEY_DPAD_UP = NativeKeys.toKeyCode(19)

        val KEY_DPAD_DOWN = NativeKeys.toKeyCode(20)

        val KEY_DPAD_LEFT = NativeKeys.toKeyCode(21)

        val KEY_DPAD_RIGHT = NativeKeys.toKeyCode(22)

        val KEY_DPAD_CENTER = NativeKeys.toKeyCode(23)

        init {
            KeyTable.resolve(268, 269, 270, 271, 24)
            KeyTable.resolve(25, 26, 27, 28, 7)
            KeyTable.resolve(8, 9, 10, 11, 12)
            KeyTable.resolve(13, 14, 15, 16, 81)
            KeyTable.resolve(69, 17, 70, 18, 29)
            KeyTable.resolve(30, 31, 32, 33, 34)
            KeyTable.resolve(35, 36, 37, 38, 39)
            KeyTable.resolve(40, 41, 42, 43, 44)
            KeyTable.resolve(45, 46, 47, 48, 49)
            KeyTable.resolve(50, 51, 52, 53, 54)
            KeyTable.resolve(55, 56, 57, 58, 59)
            NativeKeys.toKeyCode(60)
        }

        /**
         * KEY_TAB is resolved only after every call in the init block above has finished.
         */
        val KEY_TAB = NativeKeys.toKeyCode(61)

        init {
            NativeKeys.toKeyCode(62)
            NativeKeys.toKeyCode(63)
            NativeKeys.toKeyCode(64)
            NativeKeys.toKeyCode(65)
        }

        val KEY_ENTER = NativeKeys.toKeyCode(66)

        init {
            NativeKeys.toKeyCode(67)
            NativeKeys.toKeyCode(112)
        }

        /**
         * This constant is declared after the init block that resolves 112, so 111 is resolved
         * after 112 and not in numeric order.
         */
        val KEY_ESC = NativeKeys.toKeyCode(111)

        init {
            KeyTable.resolve(113, 114, 115, 116, 117)
            KeyTable.resolve(118, 119, 120, 121, 122)
            KeyTable.resolve(123, 124, 277, 278, 279)
            KeyTable.resolve(68, 71, 72, 76, 73)
            KeyTable.resolve(74, 75, 77, 78, 79)
            NativeKeys.toKeyCode(80)
            NativeKeys.toKeyCode(82)
            NativeKeys.toKeyCode(83)
            NativeKeys.toKeyCode(84)
        }

        val KEY_PAGE_UP = NativeKeys.toKeyCode(92)

        val KEY_PAGE_DOWN = NativeKeys.toKeyCode(93)

        init {
            KeyTable.resolve(94, 95, 96, 97, 98)
            KeyTable.resolve(99, 100, 101, 102, 103)
            KeyTable.resolve(104, 105, 106, 107, 108)
            KeyTable.resolve(109, 110, 188, 189, 190)
            KeyTable.resolve(191, 192, 193, 194, 195)
            KeyTable.resolve(196, 197, 198, 199, 200)
            KeyTable.resolve(201, 202, 203, 125, 131)
            KeyTable.resolve(132, 133, 134, 135, 136)
            KeyTable.resolve(137, 138, 139, 140, 141)
            KeyTable.resolve(142, 143, 144, 145, 146)
            KeyTable.resolve(147, 148, 149, 150, 151)
            KeyTable.resolve(152, 153, 154, 155, 156)
            NativeKeys.toKeyCode(157)
            NativeKeys.toKeyCode(158)
            NativeKeys.toKeyCode(159)
        }

        /**
         * KEY_NUMPAD_ENTER is resolved after the whole preceding block and before the final block.
         */
        val KEY_NUMPAD_ENTER = NativeKeys.toKeyCode(160)

        init {
            KeyTable.resolve(161, 162, 163, 126, 127)
            KeyTable.resolve(85, 86, 130, 87, 88)
            KeyTable.resolve(89, 90, 128, 222, 129)
            KeyTable.resolve(226, 272, 273, 274, 275)
            KeyTable.resolve(91, 164, 165, 166, 167)
            KeyTable.resolve(168, 169, 170, 171, 172)
            KeyTable.resolve(173, 174, 175, 176, 177)
            KeyTable.resolve(178, 179, 180, 181, 182)
            KeyTable.resolve(183, 184, 185, 186, 187)
            KeyTable.resolve(204, 205, 206, 207, 208)
            KeyTable.resolve(209, 210, 211, 212, 213)
            KeyTable.resolve(214, 215, 216, 217, 218)
            KeyTable.resolve(219, 220, 221, 223, 224)
            KeyTable.resolve(276, 225, 229, 230, 231)
            KeyTable.resolve(232, 233, 234, 235, 236)
            KeyTable.resolve(237, 238, 239, 240, 241)
            KeyTable.resolve(242, 243, 244, 245, 246)
            KeyTable.resolve(247, 248, 249, 250, 251)
            KeyTable.resolve(252, 253, 254, 255, 256)
            KeyTable.resolve(257, 258, 264, 265, 266)
            KeyTable.resolve(267, 284, 285, 286, 287)
            // The companion counts as initialized only after this final call, so the first access
            // to any constant runs every call in the companion first.
            NativeKeys.toKeyCode(288)
        }
    }

    /**
     * Prints a fixed prefix followed by the raw Long; for example, KeyCode(5L) prints "Key code:
     * 5".
     */
    override fun toString(): String {
        return "Key code: $code"
    }
}
