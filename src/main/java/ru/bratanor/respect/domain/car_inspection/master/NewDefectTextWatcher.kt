/*
 * Hides the new-defect error message once the watched text becomes non-blank; clearing the text
 * afterwards does not show the message again.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import ru.bratanor.respect.databinding.LayoutCarInspectionNewDefectBinding

class NewDefectTextWatcher(private val newDefectBinding: LayoutCarInspectionNewDefectBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Runs after every edit, so the check sees the whole current text.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotBlank()) {
            newDefectBinding.errorContainer.visibility = View.GONE
        }
    }
}
