/*
 * isEmpty counts whitespace-only text as empty, so "  " gives true; showMessage shows the string
 * resource in a long Snackbar on the given view.
 */
package com.renvitix.babynames.util.view

import android.content.Context
import android.view.View
import android.widget.EditText
import com.google.android.material.snackbar.Snackbar

fun isEmpty(editText: EditText): Boolean = editText.text.toString().isBlank()

fun showMessage(context: Context, view: View, messageId: Int) =
    Snackbar.make(view, context.getString(messageId), Snackbar.LENGTH_LONG).show()
