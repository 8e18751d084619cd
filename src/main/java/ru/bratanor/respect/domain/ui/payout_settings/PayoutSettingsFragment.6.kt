package ru.bratanor.respect.domain.ui.payout_settings

import android.view.View
import androidx.fragment.app.Fragment
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentPayoutSettingsBinding
import ru.bratanor.respect.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.respect.domain.models.SavedQiwiRequisiteDomain
import ru.bratanor.respect.domain.models.SavedSbpRequisiteDomain
import ru.bratanor.respect.utils.beautifyPhone

class PayoutSettingsFragment : Fragment() {

    private lateinit var binding: FragmentPayoutSettingsBinding
    private lateinit var viewModel: PayoutSettingsViewModel

    private fun savedSbpCardsVisible() {
        // Each method bails out unless it is the selected one, so calling both the SBP and QIWI
        // variants shows only one block.
        if (viewModel.selectedMethod?.type != "sbp") return

        // Reset runs before any field below is made visible, so rows from the other method do not
        // stay on screen.
        hideAllActiveRequisites()
        binding.apply {
            savedRequisitesContainer.visibility = View.VISIBLE
            savedRequisitesTitle.text = getString(R.string.f_payout_settings_saved_requisites_sbp_title)

            requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_sbp_title)
        }

        updateUIDefaultCard()

        val payoutSettings = viewModel.payoutSettings.value
        // The casts assume sbpItemsToDomainModels yields only Sbp items; anything else throws
        // ClassCastException. Result is the first selected item, or null when the list is missing,
        // empty or has none selected.
        val savedRequisites = payoutSettings?.data?.settings?.saved_requisites?.sbpItemsToDomainModels()
            ?.filter { (it as SavedRequisitesTypesDomain.Sbp).sbp.isSelected == true }
            ?.map { it as SavedRequisitesTypesDomain.Sbp }
            ?.firstOrNull()

        if (savedRequisites == null) {
            binding.apply {
                noItemsText.visibility = View.VISIBLE
                changeRequisitesTitle.text = getString(R.string.f_payout_settings_add_requisite)
            }

            // An all-null Sbp placeholder still replaces any requisite from another method, so
            // selectedRequisites always matches the shown method's type.
            viewModel.selectedRequisites = SavedRequisitesTypesDomain.Sbp(SavedSbpRequisiteDomain(
                null,
                null,
                null,
                null,
                null,
                null
                ))

            return
        } else {
            binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_change_requisites_title)
            binding.sbpNumberLabel.visibility = View.VISIBLE
            binding.sbpNumber.visibility = View.VISIBLE
            binding.sbpBankNameLabel.visibility = View.VISIBLE
            binding.sbpBankName.visibility = View.VISIBLE
        }

        viewModel.selectedRequisites = savedRequisites
        // The name row is shown only for a non-empty title; otherwise it stays as the reset left
        // it.
        if (!savedRequisites.sbp.requisiteTitle.isNullOrEmpty()) {
            binding.requisitesNameLabel.visibility = View.VISIBLE
            binding.requisitesName.visibility = View.VISIBLE
            binding.requisitesName.text = savedRequisites.sbp.requisiteTitle
        }
        binding.sbpNumber.text = beautifyPhone(savedRequisites.sbp.sbpNumber)
        binding.sbpBankName.text = savedRequisites.sbp.sbpBankName
    }

    private fun savedQiwiCardsVisible() {
        if (viewModel.selectedMethod?.type != "qiwi") return

        hideAllActiveRequisites()
        binding.apply {
            savedRequisitesContainer.visibility = View.VISIBLE
            savedRequisitesTitle.text = getString(R.string.f_payout_settings_saved_requisites_qiwi_title)

            requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_qiwi_title)
        }

        updateUIDefaultCard()

        val payoutSettings = viewModel.payoutSettings.value
        // Same rule as SBP: casts assume only Qiwi items, and null covers missing, empty or
        // unselected.
        val savedRequisites = payoutSettings?.data?.settings?.saved_requisites?.qiwiItemsToDomainModels()
            ?.filter { (it as SavedRequisitesTypesDomain.Qiwi).qiwi.isSelected == true }
            ?.map { it as SavedRequisitesTypesDomain.Qiwi }
            ?.firstOrNull()

        if (savedRequisites == null) {
            binding.apply {
                noItemsText.visibility = View.VISIBLE
                changeRequisitesTitle.text = getString(R.string.f_payout_settings_add_requisite)
            }

            // All-null Qiwi placeholder keeps selectedRequisites typed to the shown method.
            viewModel.selectedRequisites = SavedRequisitesTypesDomain.Qiwi(SavedQiwiRequisiteDomain(
                null,
                null,
                null,
                null,
                ))

            return
        } else {
            binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_change_requisites_title)
            binding.qiwiNumberLabel.visibility = View.VISIBLE
            binding.qiwiNumber.visibility = View.VISIBLE
        }

        viewModel.selectedRequisites = savedRequisites
        if (!savedRequisites.qiwi.requisiteTitle.isNullOrEmpty()) {
            binding.requisitesNameLabel.visibility = View.VISIBLE
            binding.requisitesName.visibility = View.VISIBLE
            binding.requisitesName.text = savedRequisites.qiwi.requisiteTitle
        }
        binding.qiwiNumber.text = beautifyPhone(savedRequisites.qiwi.qiwiNumber)
    }

}
