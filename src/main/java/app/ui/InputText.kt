package app.ui

import com.google.android.material.textfield.TextInputLayout

/** The text typed into the field, trimmed; empty when the field has no text yet. */
fun TextInputLayout.inputText(): String = editText?.text?.toString()?.trim().orEmpty()
