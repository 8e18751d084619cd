package ru.bratanor.respect.domain.ui.request_payout

import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.actions.negativeButton
import com.afollestad.materialdialogs.actions.positiveButton
import com.afollestad.materialdialogs.message.message
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentRequestPayoutBinding
import ru.bratanor.respect.domain.models.PayoutsListArgs
import ru.bratanor.respect.domain.models.RequestPayoutArgs
import ru.bratanor.respect.utils.killAuth

class RequestPayoutFragment : Fragment() {

  private lateinit var args: RequestPayoutArgs
  private lateinit var binding: FragmentRequestPayoutBinding
  private lateinit var viewModel: RequestPayoutViewModel

  companion object

  private fun showSimpleSuccessDialog() {
    val md = MaterialDialog(requireContext())
    md.cornerRadius(15.0f)
    md.message(text = resources.getString(R.string.f_request_payout_done)) { html() }
    md.positiveButton(text = getString(R.string.ok_button)) {
      findNavController().popBackStack()
    }
    md.negativeButton(text = resources.getString(R.string.f_request_payout_goto_payouts_list)) {
      val payoutsListArgs = PayoutsListArgs(args.parkId, args.userId)
      val toPayoutsList = RequestPayoutFragmentDirections.toPayoutsListFragment(payoutsListArgs)
      findNavController().navigate(toPayoutsList)
    }
    // Outside taps and back are blocked, so the user must choose one of the two buttons to leave.
    md.cancelOnTouchOutside(false)
    md.cancelable(false)
    md.show()
  }

  private fun updateRequestPayoutSuccessCount() {
    val sharedPreferences =
      (activity as AppCompatActivity).getSharedPreferences("preferences", MODE_PRIVATE)
    // A missing key counts as 0, so the first successful request stores 1.
    var requestPayoutCount = sharedPreferences?.getInt("requested_payout_count_redesign", 0) ?: 0
    // The rating-dialog flag is reset with each counted request.
    requestPayoutCount++
    sharedPreferences?.edit()
      ?.putInt("requested_payout_count_redesign", requestPayoutCount)
      ?.putBoolean("is_shown_last_time_rating_dialog_redesign", false)
      ?.apply()
  }

  private fun observePayoutCommissionChange() {
    viewModel.payoutCommission.observe(viewLifecycleOwner) { data ->
      if (data != null) {
        // A 401 means the session is no longer valid: stored auth is cleared before MainActivity
        // is restarted, so the new activity starts without it. This branch skips
        // stopLoadingPayoutCommission because the activity finishes anyway.
        if (data.code == 401) {
          val sharedPreferences =
            (activity as AppCompatActivity).getSharedPreferences("preferences", MODE_PRIVATE)
          Toast.makeText(
            requireContext(),
            getString(R.string.kill_auth_toast),
            Toast.LENGTH_SHORT
          ).show()
          AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
          killAuth(sharedPreferences!!)
          (activity as AppCompatActivity).finish()
          startActivity(Intent(requireContext(), MainActivity::class.java))
        } else {
          // Stopped before branching so the spinner clears for both success and error.
          viewModel.stopLoadingPayoutCommission()
          if (data.success && data.data != null) {
            hideError()
            setCommission(data.data!!.commission)
            // Only the field the user did not type into is filled from the response, so their
            // input is never overwritten.
            if (viewModel.payoutAmountType == RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION)
              binding.amountText.text = data.data!!.amount_result
            else
              binding.amountWithCommissionText.text = data.data!!.amount
            // Reset after the result is applied, on both success and failure; null values are
            // skipped above.
            viewModel.resetPayoutCommission()
          } else {
            data.error?.let { error ->
              showError(error)
            }
            viewModel.resetPayoutCommission()
          }
        }
      }
    }
  }

  /**
   * Hides every requisites field plus the empty-state text and the add container.
   */
  private fun hideAllActiveRequisites() {
    binding.requisitesNameLabel.visibility = View.GONE
    binding.requisitesName.visibility = View.GONE

    binding.qiwiNumberLabel.visibility = View.GONE
    binding.qiwiNumber.visibility = View.GONE
    binding.sbpNumberLabel.visibility = View.GONE
    binding.sbpNumber.visibility = View.GONE
    binding.sbpBankNameLabel.visibility = View.GONE
    binding.sbpBankName.visibility = View.GONE
    binding.cardNumberLabel.visibility = View.GONE
    binding.cardNumber.visibility = View.GONE
    binding.cardBankNameLabel.visibility = View.GONE
    binding.cardBankName.visibility = View.GONE
    binding.bicLabel.visibility = View.GONE
    binding.bic.visibility = View.GONE
    binding.bicBankNameLabel.visibility = View.GONE
    binding.bicBankName.visibility = View.GONE
    binding.accountLabel.visibility = View.GONE
    binding.account.visibility = View.GONE
    binding.receiverLabel.visibility = View.GONE
    binding.receiver.visibility = View.GONE
    binding.receiverInnLabel.visibility = View.GONE
    binding.receiverInn.visibility = View.GONE

    binding.noItemsText.visibility = View.GONE
    binding.addRequisitesContainer.visibility = View.GONE
  }
}
