package ru.bratanor.respect.domain.ui.request_payout

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentRequestPayoutBinding
import ru.bratanor.respect.domain.models.RequestPayoutArgs
import ru.bratanor.respect.domain.ui.banners.BannersPagerAdapter
import ru.bratanor.respect.domain.ui.request_payout.RequestPayoutViewModel.PayoutAmountType.AMOUNT
import ru.bratanor.respect.domain.ui.request_payout.RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION
import ru.bratanor.respect.utils.setHtmlText

class RequestPayoutFragment : Fragment() {
    private lateinit var binding: FragmentRequestPayoutBinding
    private lateinit var args: RequestPayoutArgs
    private lateinit var viewModel: RequestPayoutViewModel
    private var bannerChangerJob: Job? = null
    private val getCommissionHandler = Handler(Looper.getMainLooper())
    /**
     * The amount type is read when the runnable fires, not when it was posted.
     */
    private val getCommissionRunnable = Runnable {
        when (viewModel.payoutAmountType) {
            AMOUNT -> getPayoutCommissionAmount()
            AMOUNT_WITH_COMMISSION -> getPayoutCommissionAmountWithCommission()
        }
    }

    private fun selectStandardPayoutsMode() {
        viewModel.selectedPayoutsMode = "0"
        selectPayoutsMode(binding.payoutsModeStandardText, binding.payoutsModeStandardIcon)
        unselectPayoutsMode(binding.payoutsModeMomentText, binding.payoutsModeMomentIcon)
    }

    private fun showError(text: String) {
        binding.commissionLabel.visibility = View.GONE
        binding.commissionText.visibility = View.GONE
        binding.errorContainer.visibility = View.VISIBLE
        setHtmlText(binding.errorText, text)
        // The payout stays blocked while an error is shown. Only hideError re-enables it.
        binding.payoutButton.isEnabled = false
    }

    private fun hideError() {
        binding.errorContainer.visibility = View.GONE
        binding.payoutButton.isEnabled = true
    }

    private fun setCommission(commission: String) {
        binding.commissionLabel.visibility = View.VISIBLE
        binding.commissionText.visibility = View.VISIBLE
        binding.commissionText.text = getString(R.string.ruble_sum_value, commission)
    }

    private fun selectPayoutsMode(text: TextView, icon: View) {
        text.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_request_payout_payouts_mode_selected
            )
        )
        icon.setBackgroundResource(R.drawable.f_request_payout_payouts_mode_selected)
    }

    private fun unselectPayoutsMode(text: TextView, icon: View) {
        text.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_request_payout_payouts_mode_unselected
            )
        )
        icon.setBackgroundResource(R.drawable.f_request_payout_payouts_mode_unselected)
    }

    private fun amountWithCommissionTextChange() {
        binding.amountWithCommissionText.addTextChangedListener(object : CommissionsTextWatcher() {
            override fun getPayoutCommission() {
                viewModel.payoutAmountType = AMOUNT_WITH_COMMISSION
                binding.payoutButton.isEnabled = false
                getCommissionHandler.removeCallbacks(getCommissionRunnable)
                // Debounce: each keystroke drops the pending request and restarts the 1000 ms
                // wait, so the commission is fetched once, one second after typing stops. The
                // button stays disabled until then.
                getCommissionHandler.postDelayed(getCommissionRunnable, 1000)
            }
        })
    }

    private fun amountTextChange() {
        binding.amountText.addTextChangedListener(object : CommissionsTextWatcher() {
            override fun getPayoutCommission() {
                viewModel.payoutAmountType = AMOUNT
                binding.payoutButton.isEnabled = false
                getCommissionHandler.removeCallbacks(getCommissionRunnable)
                // Same one-second debounce as the other field. Both fields share one runnable, so
                // the field edited last decides which request runs.
                getCommissionHandler.postDelayed(getCommissionRunnable, 1000)
            }
        })
    }

    private fun getPayoutCommissionAmountWithCommission() {
        try {
            val text =
                binding.amountWithCommissionText.text
                    .toString()
                    .replace(',', '.')
            // More than one decimal separator is not a valid amount
            if (text.filter { it == '.' || it == ',' }.length > 1) throw NumberFormatException()
            val amountWithCommission = text.toDouble()

            // Exactly one of the two amounts is non-null. The value is sent as Double.toString, so
            // "12,5" goes out as "12.5" and "100" as "100.0".
            viewModel.getPayoutCommission(
                args.parkId,
                args.userId,
                amountWithCommission.toString(),
                null,
                viewModel.selectedPayoutsMode
            )
        } catch (e: NumberFormatException) {
            showError(getString(R.string.f_request_payout_amount_format_error))
        }
    }

    private fun getPayoutCommissionAmount() {
        try {
            val text = binding.amountText.text.toString().replace(',', '.')
            // More than one decimal separator is not a valid amount
            if (text.filter { it == '.' || it == ',' }.length > 1) throw NumberFormatException()
            val amount = text.toDouble()
            viewModel.getPayoutCommission(
                args.parkId,
                args.userId,
                null,
                amount.toString(),
                viewModel.selectedPayoutsMode
            )

        } catch (e: NumberFormatException) {
            showError(getString(R.string.f_request_payout_amount_format_error))
        }
    }

    fun createAppFeedbackChat(feedback: String) {
        val appFeedbackChatTitle = getString(R.string.feedback_title)

        viewModel.appFeedbackMessage = feedback

        viewModel.createChat(
            args.parkId,
            args.userId,
            appFeedbackChatTitle,
            "app_rating_id"
        )
    }

    private fun setupBannersViewPager() {
        binding.bannersViewPager.apply {
            adapter = BannersPagerAdapter(
                viewModel.banners.size,
                viewModel.banners,
                this@RequestPayoutFragment
            )
        }

        startChangingBanner()
    }

    private fun startChangingBanner() {
        // Cancelling first keeps a single rotation loop alive when this is called again, for
        // example from both setup and onResume.
        bannerChangerJob?.cancel()
        // Delays run off the main thread, but each page change switches to Main because it touches
        // the view. The first change happens at once, then every 7 seconds until cancelled.
        bannerChangerJob = CoroutineScope(Dispatchers.Default).launch {
            while (true) {
                withContext(Dispatchers.Main) { changeCurrentBanner() }
                delay(7000)
            }
        }
    }

    private fun stopChangingBanner() {
        bannerChangerJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Rotation stops in onPause and restarts here only when there are banners to rotate.
        if (viewModel.banners.size != 0) startChangingBanner()
    }

    override fun onPause() {
        super.onPause()
        stopChangingBanner()
    }

    internal fun changeCurrentBanner() {
        val count = viewModel.banners.size
        val currentPage = binding.bannersViewPager.currentItem
        // With one banner there is nowhere to move.
        if (count == 1) return
        // Wraps from the last page to the first: with 3 banners, page 2 goes to page 0.
        binding.bannersViewPager.setCurrentItem(
            if (currentPage == count - 1) 0 else currentPage + 1,
            true
        )
    }
}
