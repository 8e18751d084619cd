// Stand-in for input-mask-android's MaskedTextChangedListener: a TextWatcher that rewrites an
// EditText's text to a mask such as "+7 ([000]) [000]-[00]-[00]". Inside brackets each character is
// a slot: 0 or 9 a digit, A a letter, _ a letter or digit; outside brackets characters are fixed.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskedTextChangedListener(format: String, private val field: EditText) : TextWatcher {

    /** Each mask position: a fixed character, or a slot (the slot's kind, with [slot] true). */
    private class Cell(val char: Char, val slot: Boolean)

    /**
     * Braces are kept here as fixed characters, while input-mask-android uses curly braces to mark
     * fixed characters that belong to the extracted value.
     */
    private val cells = buildList {
        var inSlot = false
        for (c in format) when {
            c == '[' -> inSlot = true
            c == ']' -> inSlot = false
            else -> add(Cell(c, inSlot))
        }
    }
    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val cursor = field.selectionEnd.let { if (it < 0) s.length else it }
        val (text, newCursor) = format(s.toString(), cursor)
        if (text == s.toString()) return
        editing = true
        s.replace(0, s.length, text)
        editing = false
        field.setSelection(newCursor.coerceAtMost(field.length()))
    }

    /**
     * Fits [input] to the mask and returns the text with where [cursor] lands in it. Fixed characters
     * the input has are kept; missing ones are put in only before a slot that gets filled, so
     * deleting backwards is never undone. Characters no slot takes are dropped.
     */
    private fun format(input: String, cursor: Int): Pair<String, Int> {
        val out = StringBuilder()
        val pending = StringBuilder()
        var i = 0
        var newCursor = -1
        for (cell in cells) {
            while (i < input.length && cell.slot && !accepts(cell.char, input[i])) {
                if (i == cursor && newCursor < 0) newCursor = out.length
                i++
            }
            if (i == input.length) break
            if (i == cursor && newCursor < 0) newCursor = out.length
            if (cell.slot || input[i] == cell.char) {
                out.append(pending).append(input[i++])
                pending.clear()
            } else pending.append(cell.char)
        }
        return out.toString() to if (newCursor < 0) out.length else newCursor
    }

    /**
     * Here 9 is a required digit and any kind other than 0, 9 or A, such as a or -, takes a letter
     * or digit; in input-mask-android, 9, a and - mark optional digit, letter and letter-or-digit
     * slots.
     */
    private fun accepts(kind: Char, c: Char) = when (kind) {
        '0', '9' -> c.isDigit()
        'A' -> c.isLetter()
        else -> c.isLetterOrDigit()
    }
}
