/*
 * Writes debug-level text to logcat under the fixed tag "fatal".
 */
package ru.bratanor.respect.utils

import android.util.Log

fun showLog(text: String) = Log.d("fatal", text)
