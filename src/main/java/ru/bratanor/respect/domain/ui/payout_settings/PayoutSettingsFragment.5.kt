package ru.bratanor.respect.domain.ui.payout_settings

import android.view.View
import androidx.fragment.app.Fragment
import ru.bratanor.respect.data.remote.models.PaymentMethod
import ru.bratanor.respect.data.remote.models.PaymentPeriod
import ru.bratanor.respect.data.remote.models.PayoutSettingsData
import ru.bratanor.respect.databinding.FragmentPayoutSettingsBinding
import ru.bratanor.respect.utils.setHtmlText

class PayoutSettingsFragment : Fragment() {

    private lateinit var binding: FragmentPayoutSettingsBinding

    private lateinit var viewModel: PayoutSettingsViewModel

    private var originalPeriodId = ""
    private var originalMethodId = ""

    private fun updatePayoutSettings(data: PayoutSettingsData) {
        // Originals must be captured before the setSelected* calls below, since those compare
        // against them; reversed, the save bar would show for unchanged data. Each list needs at
        // least one selected entry, and the first one is used.
        data.periods?.let { period ->
            originalPeriodId = period.filter { it.selected }[0].id
        }
        data.methods?.let { method ->
            originalMethodId = method.filter { it.selected }[0].id
        }

        // On first load, viewModel.selectedMethod may still be null here, so the period call can
        // briefly show the save bar. The method call below recomputes it and has the final say.
        data.periods?.let { period ->
            setSelectedPeriod(period.filter { it.selected }[0])
        }
        data.methods?.let { method ->
            setSelectedMethod(method.filter { it.selected }[0])
        }

        // A missing key means read-only. A non-null value that is not a Boolean fails the cast
        // instead of defaulting.
        val editable = data.permissions["edit_payment_data"] as Boolean? ?: false

        binding.disableEditingRequisitesContainer.visibility = if(editable) View.GONE else View.VISIBLE
        binding.actionContainer.visibility = if(editable) View.VISIBLE else View.GONE
        binding.actionContainerShadow.visibility = if(editable) View.VISIBLE else View.GONE
    }

    private fun setSelectedPeriod(period: PaymentPeriod) {
        viewModel.selectedPeriod = period
        binding.paymentPeriodText.setText(period.name)
        // The save bar appears when either the period or the method differs from the values loaded
        // from the server.
        binding.saveChangesContainer.visibility =
            if (originalPeriodId != period.id || originalMethodId != viewModel.selectedMethod?.id){
                View.VISIBLE
            } else {
                View.GONE
            }

        setHtmlText(binding.paymentPeriodDescription, period.description)
    }

    private fun setSelectedMethod(method: PaymentMethod) {
        viewModel.selectedMethod = method
        binding.paymentMethodText.setText(method.name)
        binding.saveChangesContainer.visibility =
            if (originalPeriodId != viewModel.selectedPeriod?.id || originalMethodId != method.id) {
                View.VISIBLE
            } else {
                View.GONE
            }

        setHtmlText(binding.paymentMethodDescription, method.description)


        // A type matching none of the constants leaves the requisite views exactly as they were.
        when (method.type) {
            SBP_METHOD_TYPE_VAL -> savedSbpCardsVisible()
            BANK_METHOD_TYPE_VAL -> savedBankAccountsVisible()
            BANK_CARD_METHOD_TYPE_VAL -> savedBankCardsVisible()
            QIWI_METHOD_TYPE_VAL -> savedQiwiCardsVisible()
        }

    }

    /**
     * Resets every method-specific field so that only the block for the chosen method stays
     * visible after the switch.
     */
    private fun hideAllActiveRequisites() {
        binding.requisitesNameLabel.visibility = View.GONE
        binding.requisitesName.visibility = View.GONE

        binding.sbpNumberLabel.visibility = View.GONE
        binding.sbpNumber.visibility = View.GONE
        binding.sbpBankNameLabel.visibility = View.GONE
        binding.sbpBankName.visibility = View.GONE

        binding.qiwiNumberLabel.visibility = View.GONE
        binding.qiwiNumber.visibility = View.GONE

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
    }

    /**
     * A null card still shows the labels, with blank values.
     */
    private fun savedSbpCardsVisible() {
        hideAllActiveRequisites()

        binding.requisitesName.setText(viewModel.getSbpCard()?.fio)
        binding.sbpNumber.setText(viewModel.getSbpCard()?.sbpNumber)
        binding.sbpBankName.setText(viewModel.getSbpCard()?.bankName)

        binding.requisitesNameLabel.visibility = View.VISIBLE
        binding.requisitesName.visibility = View.VISIBLE

        binding.sbpNumberLabel.visibility = View.VISIBLE
        binding.sbpNumber.visibility = View.VISIBLE
        binding.sbpBankNameLabel.visibility = View.VISIBLE
        binding.sbpBankName.visibility = View.VISIBLE

        binding.noItemsText.visibility = View.GONE

    }

    private fun savedQiwiCardsVisible() {
        hideAllActiveRequisites()
        binding.requisitesName.setText(viewModel.getQiwiCard()?.fio)
        binding.qiwiNumber.setText(viewModel.getQiwiCard()?.qiwiNumber)

        binding.requisitesNameLabel.visibility = View.VISIBLE
        binding.requisitesName.visibility = View.VISIBLE

        binding.qiwiNumberLabel.visibility = View.VISIBLE
        binding.qiwiNumber.visibility = View.VISIBLE

        binding.noItemsText.visibility = View.GONE
    }

    private fun savedBankCardsVisible() {
        hideAllActiveRequisites()
        binding.requisitesName.setText(viewModel.getBankCard()?.fio)
        binding.cardNumber.setText(viewModel.getBankCard()?.cardNumber)
        binding.cardBankName.setText(viewModel.getBankCard()?.bankName)

        binding.requisitesNameLabel.visibility = View.VISIBLE
        binding.requisitesName.visibility = View.VISIBLE

        binding.cardNumberLabel.visibility = View.VISIBLE
        binding.cardNumber.visibility = View.VISIBLE
        binding.cardBankNameLabel.visibility = View.VISIBLE
        binding.cardBankName.visibility = View.VISIBLE

        binding.noItemsText.visibility = View.GONE
    }

    /**
     * Unlike the other getters, getBankAccount is used without a null check.
     */
    private fun savedBankAccountsVisible() {
        hideAllActiveRequisites()
        binding.requisitesName.setText(viewModel.getBankAccount().fio)
        binding.bic.setText(viewModel.getBankAccount().bic)
        binding.bicBankName.setText(viewModel.getBankAccount().bankName)
        binding.account.setText(viewModel.getBankAccount().account)
        binding.receiver.setText(viewModel.getBankAccount().receiver)
        binding.receiverInn.setText(viewModel.getBankAccount().receiverINN)

        binding.requisitesNameLabel.visibility = View.VISIBLE
        binding.requisitesName.visibility = View.VISIBLE

        binding.bicLabel.visibility = View.VISIBLE
        binding.bic.visibility = View.VISIBLE
        binding.bicBankNameLabel.visibility = View.VISIBLE
        binding.bicBankName.visibility = View.VISIBLE
        binding.accountLabel.visibility = View.VISIBLE
        binding.account.visibility = View.VISIBLE
        binding.receiverLabel.visibility = View.VISIBLE
        binding.receiver.visibility = View.VISIBLE
        binding.receiverInnLabel.visibility = View.VISIBLE
        binding.receiverInn.visibility = View.VISIBLE

        binding.noItemsText.visibility = View.GONE
    }

    /**
     * These are matched against PaymentMethod.type; a server value outside this set shows no
     * requisites block.
     */
    companion object {
        private const val SBP_METHOD_TYPE_VAL = "sbp"
        private const val BANK_CARD_METHOD_TYPE_VAL = "card"
        private const val BANK_METHOD_TYPE_VAL = "bank"
        private const val QIWI_METHOD_TYPE_VAL = "qiwi"
    }
}
