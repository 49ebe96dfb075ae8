package app.validation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import options.ValidationMode
import options.ValidationTiming
import validation.Validator

/**
 * Checks the text fields of a form against their rules. A failing field shows its rule's message
 * as the layout's error; a passing field has its error cleared. When every field passes the
 * form counts as valid: [Callback.onFormValidateSuccess] and the builder's onValid run,
 * otherwise [Callback.onFormValidateFailed].
 */
class FormValidator private constructor(
    private val fields: List<Field>,
    private val callback: Callback?,
    private val onValid: (() -> Unit)?,
    private val onValidated: ((Result) -> Unit)?
) {

    interface Callback {
        fun onFormValidateSuccess()
        fun onFormValidateFailed()
    }

    class Field(
        val layout: TextInputLayout,
        val timing: ValidationTiming?,
        val mode: ValidationMode,
        val validators: List<Validator>
    ) {
        /** The message to show for the field's current text, or null when every rule passes. */
        fun check(): String? {
            // A layout with no edit text is checked as empty text.
            val text = layout.editText?.text?.toString().orEmpty()
            // A failing rule with no message still gives "", so the field counts as failing even
            // if it shows no text.
            val messages = validators.filterNot { it.isValid(text) }.map { it.getErrorMessage().orEmpty() }
            if (messages.isEmpty()) return null
            // ALL shows every failing rule's message, one per line; SINGLE shows only the first
            // failing rule, in the order the rules were added.
            return if (mode == ValidationMode.ALL) messages.joinToString("\n") else messages.first()
        }

        fun show(message: String?) {
            if (message != null) {
                layout.error = message
            } else if (layout.error != null || layout.isErrorEnabled) {
                layout.error = null
                layout.isErrorEnabled = false
            }
        }
    }

    /** The outcome of one check of the whole form: the message of each failing field. */
    class Result(val errors: Map<Field, String?>) {
        /**
         * A form with no fields is valid.
         */
        val isValid: Boolean get() = errors.values.all { it == null }

        /** Shows every field's outcome on its layout. */
        fun propagateAll() {
            errors.forEach { (field, message) -> field.show(message) }
        }
    }

    /**
     * Kept per field so reset removes exactly the listeners added here, and start can skip fields
     * already watched.
     */
    private val watchers = mutableListOf<Pair<Field, TextWatcher>>()

    init {
        fields.forEach { field ->
            when (field.timing) {
                ValidationTiming.LIVE -> watch(field)
                // This replaces any focus listener already set on the edit text; the field is
                // checked when it loses focus.
                ValidationTiming.AFTER -> field.layout.editText?.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) field.show(field.check()) }
                // Fields added without a timing are checked only by validate, or on edits after
                // start.
                null -> Unit
            }
        }
    }

    /** Checks every field now, shows the errors and reports the form's result. */
    fun validate(): Boolean {
        val result = Result(fields.associateWith { it.check() })
        result.propagateAll()
        // Runs before the callbacks, for both valid and invalid results.
        onValidated?.invoke(result)
        if (result.isValid) {
            callback?.onFormValidateSuccess()
            onValid?.invoke()
        } else {
            callback?.onFormValidateFailed()
        }
        return result.isValid
    }

    /** From now on each field is checked again whenever its text changes. */
    fun start() {
        // Fields already watched, from init or an earlier start, are skipped by identity, so
        // calling start twice adds no second watcher.
        fields.filter { field -> watchers.none { it.first === field } }.forEach(::watch)
    }

    /** Stops checking on edits and clears the errors shown. */
    fun reset() {
        // LIVE watchers set in init are removed too; AFTER focus listeners stay.
        watchers.forEach { (field, watcher) -> field.layout.editText?.removeTextChangedListener(watcher) }
        watchers.clear()
        fields.forEach { it.show(null) }
    }

    private fun watch(field: Field) {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                field.show(field.check())
            }
        }
        field.layout.editText?.addTextChangedListener(watcher)
        // Recorded even when there is no edit text, so start does not try that field again.
        watchers += field to watcher
    }

    class Builder {
        private val fields = mutableListOf<Field>()
        var callback: Callback? = null
        var onValid: (() -> Unit)? = null
        private var onValidated: ((Result) -> Unit)? = null

        fun add(layout: TextInputLayout, vararg validators: Validator) = apply {
            fields += Field(layout, null, ValidationMode.SINGLE, validators.toList())
        }

        fun add(layout: TextInputLayout, timing: ValidationTiming, mode: ValidationMode, vararg validators: Validator) = apply {
            fields += Field(layout, timing, mode, validators.toList())
        }

        fun onValidated(block: (Result) -> Unit) = apply { onValidated = block }

        /**
         * A copy, so later add calls do not change a validator already built.
         */
        fun build() = FormValidator(fields.toList(), callback, onValid, onValidated)
    }
}
