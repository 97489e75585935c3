@file:JvmName("ViewUtilsKt")

package views

import android.widget.EditText

/** The text of an EditText. */
fun textOf(editText: EditText): String = editText.text.toString()

/** Same as [textOf]. */
fun getTextValue(editText: EditText): String = textOf(editText)
