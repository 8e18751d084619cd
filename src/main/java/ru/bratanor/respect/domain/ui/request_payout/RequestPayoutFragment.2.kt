package ru.bratanor.respect.domain.ui.request_payout

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentRequestPayoutBinding
import ru.bratanor.respect.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.respect.domain.models.RequestPayoutArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.hideKeyboard

class RequestPayoutFragment : Fragment() {

    private lateinit var args: RequestPayoutArgs
    private lateinit var binding: FragmentRequestPayoutBinding
    private lateinit var viewModel: RequestPayoutViewModel

    companion object

    private fun setupUI() {
        binding.navigateBackMenu.setOnClickListener { findNavController().popBackStack() }
        binding.createChatMenu.setOnClickListener {
            // The chat dialog opens only once the park chat titles have loaded. Until then the
            // click does nothing.
            val parkChatTitles = viewModel.parkChatTitles.value?.data ?: return@setOnClickListener
            createChatDialog(
                requireContext(),
                layoutInflater,
                parkChatTitles
            ) { chatTitle ->
                viewModel.createChat(
                    args.parkId,
                    args.userId,
                    chatTitle
                )
                viewModel.newChatTitle = chatTitle
            }
        }
        // Pull-to-refresh is switched off on this screen.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.isEnabled = false
        binding.payoutButton.isEnabled = false
        binding.payoutsModeMoment.setOnClickListener {
            selectMomentPayoutsMode()
            // Switching mode recomputes the commission from whichever amount type the user last
            // set.
            if (viewModel.payoutAmountType == RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION) {
                getPayoutCommissionAmountWithCommission()
            } else {
                getPayoutCommissionAmount()
            }
        }
        binding.payoutsModeStandard.setOnClickListener {
            selectStandardPayoutsMode()
            if (viewModel.payoutAmountType == RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION) {
                getPayoutCommissionAmountWithCommission()
            } else {
                getPayoutCommissionAmount()
            }
        }
        binding.allAmountButton.setOnClickListener {
            val maxAmount =
                viewModel.parkUserDetail.value?.data?.payout?.max_amount
            // A zero max_amount counts as absent. For example, "0" falls back to
            // args.availableAmount.
            if (maxAmount != null && maxAmount.toDouble() != 0.0) {
                binding.amountWithCommissionText.setText(maxAmount)
            } else {
                binding.amountWithCommissionText.setText(args.availableAmount)
            }
            // Marks the field as holding the amount including commission, so later mode switches
            // recompute from this value.
            viewModel.payoutAmountType = RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION
            getPayoutCommissionAmountWithCommission()
            (activity as AppCompatActivity).hideKeyboard()
        }
        binding.payoutButton.setOnClickListener {
            // Disabled before the request is sent so that repeated taps cannot submit the same
            // payout twice.
            binding.payoutButton.isEnabled = false
            viewModel.requestPayout(
                args.parkId,
                args.userId,
                binding.amountWithCommissionText.text.toString(),
                viewModel.selectedPayoutsMode
            )
            (activity as AppCompatActivity).hideKeyboard()
        }
        binding.changeRequisitesContainer.setOnClickListener {
            changeRequisitesClicked()
        }
        binding.availableAmountBalance.text = getString(R.string.ruble_sum_value, args.availableAmount)
        binding.holdTime.text = getString(R.string.f_request_payout_hold_time, args.holdTime)
        // The hold time row is hidden when the value is null or empty.
        binding.holdTime.visibility = if(args.holdTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.minAmount.text = getString(R.string.f_request_payout_min_amount, args.minAmount)
        // The daily rows appear only when both values are present and the limit is not zero.
        if(args.dailyPayoutLimit != null && args.dailyPayoutUsed != null && args.dailyPayoutLimit.toDouble() != 0.0) {
            binding.dailyLimit.visibility = View.VISIBLE
            binding.dailyUsed.visibility = View.VISIBLE
            binding.dailyLimit.text = getString(R.string.f_request_payout_daily_limit, args.dailyPayoutLimit)
            binding.dailyUsed.text = getString(R.string.f_request_payout_daily_used, args.dailyPayoutUsed)
        } else {
            binding.dailyLimit.visibility = View.GONE
            binding.dailyUsed.visibility = View.GONE
        }
        if(args.payoutsModeSelect) {
            binding.payoutsModeContainer.visibility = View.VISIBLE
            // A null mode defaults to moment payouts. Any other value than "1" or "0" leaves both
            // modes unselected.
            when(args.payoutsMode) {
                "1", null -> selectMomentPayoutsMode()
                "0" -> selectStandardPayoutsMode()
            }
        } else {
            binding.payoutsModeContainer.visibility = View.GONE
        }
        binding.addRequisitesContainer.setOnClickListener {
            // When payout settings have not loaded, the methods list is null and methodType is
            // passed as null.
            val methodSelectedType = viewModel.payoutSettings.value?.data?.methods?.let{ methods ->
                methods.filter { it.selected }[0].type
            }
            findNavController().navigate(
                RequestPayoutFragmentDirections.toAddNewPayoutRequisitesFragment(
                    args = AddNewPayoutRequisitesArgs(
                        parkId = args.parkId,
                        userId = args.userId,
                        methodType = methodSelectedType
                    )
                )
            )
        }
    }

}
