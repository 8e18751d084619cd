/*
 * A timer callback that moves to the fragment's UI thread. There it shows either the bonus success
 * dialog or a blocking OK dialog whose button pops the back stack.
 */
package ru.bratanor.respect.domain.ui.replenish_balance

import androidx.navigation.fragment.findNavController
import java.util.TimerTask
import ru.bratanor.respect.R
import ru.bratanor.respect.utils.showOkDialog

class ReplenishBalanceTimerTask(
    private val fragment: ReplenishBalanceFragment
) : TimerTask() {

    override fun run() {
        // The task runs on the timer thread, and dialogs must be shown on the UI thread. If the
        // fragment has no activity, nothing is shown.
        fragment.activity?.runOnUiThread {
            if (fragment.args.isEnableBonusDialog) {
                fragment.showBonusSuccessDialog()
            } else {
                // Because cancelable is false, the user can close this dialog only with OK, which
                // leaves the screen.
                showOkDialog(
                    context = fragment.requireContext(),
                    message = fragment.getString(R.string.f_replenish_balance_sbp_message),
                    okClickListener = { fragment.findNavController().popBackStack() },
                    onCancelDialog = {},
                    cancelable = false
                )
            }
        }
    }
}
