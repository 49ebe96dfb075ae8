/*
 * Builds a row of four single-digit number inputs and reports each edit to a single
 * PinViewEventListener. Each input's text watcher moves focus forward after a typed digit and
 * passes fromUser, which it judges by whether that input had focus. A tap on the row focuses the
 * first empty input, can raise the keyboard, and then calls onPinClickListener. value joins the
 * text of all the inputs in order.
 */
package com.ixvadex.abc.ui.pin

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

/**
 * PIN entry made of [pinLength] one-digit inputs; focus moves on as each digit is typed and the
 * listener hears of every change.
 */
class PinView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun interface PinViewEventListener {
        /**
         * fromUser is false when the text changed in an input that lacked focus, such as text set
         * from code.
         */
        fun onDataEntered(pinView: PinView2, fromUser: Boolean)
    }

    val inputs: MutableList<EditText> = mutableListOf()
    /**
     * Fixed at 4, and init creates exactly this many inputs.
     */
    val pinLength: Int = 4
    var showKeyboardOnClick: Boolean = true
    var autoShowKeyboard: Boolean = true
    var onPinClickListener: OnClickListener? = null
    /**
     * Only one listener is held, and setting another replaces it.
     */
    private var eventListener: PinViewEventListener? = null

    /** The digits typed so far, in input order. */
    val value: String
        get() = inputs.joinToString("") { it.text.toString() }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Inputs are added in order, so inputs[i] holds the i-th digit.
        repeat(pinLength) { addInput() }
        setOnClickListener { focusFirstEmpty() }
        if (autoShowKeyboard) {
            // Deferred with post so that focus and the keyboard are requested after construction
            // instead of during it.
            post {
                inputs.firstOrNull()?.requestFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }
    }

    private fun addInput() {
        val input = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(1))
            gravity = Gravity.CENTER
            minEms = 2
        }
        // Read before the add, so each watcher knows its own position, 0 for the first input and 3
        // for the last.
        val index = inputs.size
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Typing happens in the focused input; text set from code arrives without focus.
                val fromUser = input.hasFocus()
                // Example: typing 7 in input 1 moves focus to input 2, typing in input 3 keeps
                // focus there, and clearing an input never moves focus back.
                if (fromUser && !s.isNullOrEmpty() && index + 1 < inputs.size) inputs[index + 1].requestFocus()
                // Sent after every change, including deletions and text set from code.
                eventListener?.onDataEntered(this@PinView2, fromUser)
            }
        })
        inputs.add(input)
        addView(input)
    }

    /**
     * Focuses the first empty input, or the last one when all are filled, then tells
     * [onPinClickListener].
     */
    private fun focusFirstEmpty() {
        // Example: with inputs 1, 2, empty and empty, index 2 gets focus.
        val empty = inputs.firstOrNull { it.length() == 0 }
        if (empty != null) {
            empty.requestFocus()
            if (showKeyboardOnClick) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        } else {
            // When all four are filled, the last input gets focus and the keyboard is not toggled.
            inputs.lastOrNull()?.requestFocus()
        }
        // Called whether or not an empty input was found.
        onPinClickListener?.onClick(this)
    }

    fun setPinViewEventListener(listener: PinViewEventListener) {
        eventListener = listener
    }

    fun setTextColor(color: Int) {
        // Applies the color to every input.
        inputs.forEach { it.setTextColor(color) }
    }
}
