package ru.bratanor.respect.domain.ui.request_payout

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import io.appmetrica.analytics.AppMetrica
import java.util.Calendar
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentRequestPayoutBinding
import ru.bratanor.respect.databinding.LayoutRequestPayoutSuccessBonusBinding
import ru.bratanor.respect.domain.models.PayoutsListArgs
import ru.bratanor.respect.domain.models.RequestPayoutArgs
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class RequestPayoutFragment : Fragment() {
    private var successPayoutBonusBinding: LayoutRequestPayoutSuccessBonusBinding? = null

    private lateinit var args: RequestPayoutArgs
    private lateinit var viewModel: RequestPayoutViewModel
    private lateinit var binding: FragmentRequestPayoutBinding

    companion object

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            if (it != null) {
                // INVISIBLE keeps the menu's space in the layout, unlike GONE.
                binding.createChatMenu.visibility = if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun observeParkDetailChange() {
        viewModel.parkUserDetail.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 401) {
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPreferences.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // A missing or zero amount counts as unset, so the layout's default text
                    // stays.
                    if ((it.data?.payout?.min_amount?.toDouble() ?: 0.0) != 0.0) binding.minAmount.text =
                        getString(R.string.f_request_payout_min_amount, args.minAmount)
                    if ((it.data?.payout?.max_amount?.toDouble() ?: 0.0) != 0.0) binding.availableAmountBalance.text =
                        getString(R.string.ruble_sum_value, it.data?.payout?.max_amount)
                    binding.holdTime.text = getString(R.string.f_request_payout_hold_time, it.data?.payout?.hold_time)
                    // Hidden when the hold time is null or empty.
                    binding.holdTime.visibility = if (it.data?.payout?.hold_time.isNullOrEmpty()) View.GONE else View.VISIBLE
                    val dailyPayoutLimit = it.data?.payout?.daily_payout_limit
                    val dailyPayoutUsed = it.data?.payout?.daily_payout_used
                    // The daily rows show only when both values are present and the limit is not
                    // zero. A zero limit counts as no limit.
                    if (dailyPayoutLimit != null && dailyPayoutUsed != null && dailyPayoutLimit.toDouble() != 0.0) {
                        binding.dailyLimit.visibility = View.VISIBLE
                        binding.dailyUsed.visibility = View.VISIBLE
                        binding.dailyLimit.text = getString(R.string.f_request_payout_daily_limit, dailyPayoutLimit)
                        binding.dailyUsed.text = getString(R.string.f_request_payout_daily_used, dailyPayoutUsed)
                    } else {
                        binding.dailyLimit.visibility = View.GONE
                        binding.dailyUsed.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    private fun observeRequestPayoutChange() {
        viewModel.requestPayout.observe(viewLifecycleOwner) {
            if (it != null) {
                // A 401 clears stored auth, closes this activity and restarts MainActivity.
                if (it.code == 401) {
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPreferences.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // Loading is stopped only when the response is not a 401.
                    viewModel.stopLoadingRequestPayout()
                    if (!it.success) {
                        showOkDialog(
                            requireContext(),
                            message = it.message,
                            onPositive = {},
                            onNegative = {},
                            isCancelable = true,
                        )
                        // Reset after handling so the same result is not handled again when
                        // LiveData redelivers its latest value to a new view.
                        viewModel.resetRequestPayout()
                    } else {
                        AppMetrica.reportEvent(
                            getString(R.string.metrica_event_request_payout_success),
                            "{\"amount\":\"${binding.amountWithCommissionText.text}\"}",
                        )
                        processSuccessPayout()
                        viewModel.resetRequestPayout()
                    }
                }
            }
        }
    }

    private fun processSuccessPayout() {
        // Counted on every success, whichever dialog follows.
        updateRequestPayoutSuccessCount()
        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val lastBonusDateTime = sharedPreferences.getLong("request_payout_last_bonus_datetime", 0)
        val currentDateTime = Calendar.getInstance().timeInMillis
        // 60 * 60 * 12 * 1000 = 43,200,000 ms, which fits in an Int and is widened when added to
        // the Long timestamp.
        val twelveHoursInMillis = 60 * 60 * 12 * 1000
        // The bonus dialog appears at most once per 12 hours and only when the args allow it. The
        // stored time defaults to 0, so the first success always passes the time check.
        if (lastBonusDateTime + twelveHoursInMillis <= currentDateTime && args.isEnableBonusDialog) {
            showBonusSuccessDialog()
            // The time is saved only when the bonus dialog is shown, so simple success dialogs do
            // not restart the 12-hour window.
            sharedPreferences.edit().putLong("request_payout_last_bonus_datetime", currentDateTime).apply()
        } else {
            showSimpleSuccessDialog()
        }
    }

    private fun showBonusSuccessDialog() {
        // Inflated without a parent because the dialog hosts the view.
        successPayoutBonusBinding = LayoutRequestPayoutSuccessBonusBinding.inflate(layoutInflater, null, false)
        successPayoutBonusBinding?.subtitleMessage?.visibility = View.GONE
        successPayoutBonusBinding?.subtitle?.text = getString(R.string.f_requesst_payout_success_bonus_subtitle)
        val dialog = MaterialDialog(requireContext()).apply {
            cornerRadius(15f)
            customView(
                view = successPayoutBonusBinding?.root,
            )
            cancelOnTouchOutside(false)
            // The dialog can close only through its buttons. Close and bonus pop this screen, and
            // history navigates onward.
            cancelable(false)
        }
        dialog.show()
        successPayoutBonusBinding?.closeButton?.setOnClickListener {
            dialog.dismiss()
            findNavController().popBackStack()
        }
        successPayoutBonusBinding?.chooseBonusButton?.setOnClickListener {
            dialog.dismiss()
            findNavController().popBackStack()
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://share.flocktory.com/exchange/login?ssid=YOUR_SSID&bid=YOUR_BID"),
                ),
            )
        }
        successPayoutBonusBinding?.payoutHistoryButton?.setOnClickListener {
            dialog.dismiss()
            val directions = RequestPayoutFragmentDirections.toPayoutsListFragment(
                PayoutsListArgs(
                    parkId = args.parkId,
                    userId = args.userId,
                ),
            )
            findNavController().navigate(directions)
        }
    }
}
