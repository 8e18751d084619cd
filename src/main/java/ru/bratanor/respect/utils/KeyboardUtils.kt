/*
 * Hides an activity's soft keyboard, or focuses a view and asks for the keyboard. Each helper also
 * has a form that takes the receiver as a plain parameter.
 */
package ru.bratanor.respect.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The JVM name is needed because the extension above compiles to the same static signature as this
 * function.
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

fun View.focusAndShowKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("focusAndShowKeyboardOf")
fun focusAndShowKeyboard(view: View) = view.focusAndShowKeyboard()
