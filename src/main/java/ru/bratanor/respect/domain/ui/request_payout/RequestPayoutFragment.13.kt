package ru.bratanor.respect.domain.ui.request_payout

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment

class RequestPayoutFragment : Fragment() {

    /**
     * Stores the edit range reported by both earlier callbacks so afterTextChanged can tell one
     * typed or erased character apart from pastes, replacements or bulk deletes, which never
     * request a commission.
     */
    abstract class CommissionsTextWatcher : TextWatcher {

        private var startBeforeTextChanged = 0
        private var countBeforeTextChanged = 0
        private var afterBeforeTextChanged = 0

        private var startOnTextChanged = 0
        private var beforeOnTextChanged = 0
        private var countOnTextChanged = 0

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            startBeforeTextChanged = start
            countBeforeTextChanged = count
            afterBeforeTextChanged = after
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            startOnTextChanged = start
            beforeOnTextChanged = before
            countOnTextChanged = count
        }

        override fun afterTextChanged(s: Editable?) {
            checkAfterChanged()
        }

        // Requests the commission only after a single character was inserted or deleted
        private fun checkAfterChanged() {
            // Insertion: nothing removed, one character added at the same start in both callbacks.
            if (
                (startBeforeTextChanged == startOnTextChanged) &&
                (countBeforeTextChanged == beforeOnTextChanged) && (countBeforeTextChanged == 0) &&
                (afterBeforeTextChanged == countOnTextChanged) && (countOnTextChanged == 1)
            ) {
                getPayoutCommission()
                return
            }
            // Deletion: one character removed, nothing added, e.g. backspace from "120" to "12".
            if (
                (startBeforeTextChanged == startOnTextChanged) &&
                (countBeforeTextChanged == beforeOnTextChanged) && (beforeOnTextChanged == 1) &&
                (afterBeforeTextChanged == countOnTextChanged) && (countOnTextChanged == 0)
            ) {
                getPayoutCommission()
                return
            }
        }

        abstract fun getPayoutCommission()

    }

    companion object
}
