package ru.bratanor.respect.domain.ui.request_payout

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentRequestPayoutBinding
import ru.bratanor.respect.domain.adapters.SavedRequisitesTypesDomain

class RequestPayoutFragment : Fragment() {

	private lateinit var binding: FragmentRequestPayoutBinding
	private lateinit var viewModel: RequestPayoutViewModel

	// Shows the saved bank requisites block when the selected payout method is "bank"
	private fun savedBankAccountsVisible() {
		val payoutMethodType = viewModel.payoutSettings.value?.data?.methods?.filter {
			it.selected
		}?.get(0)?.type
		if (payoutMethodType == "bank") {
			// Optional rows below are only ever switched on, never off, so this reset keeps fields
			// from an earlier display from lingering.
			hideAllActiveRequisites()
			binding.savedRequisitesContainer.isVisible = true

			binding.requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_bank_title)
			binding.savedRequisitesTitle.text = getString(R.string.f_payout_settings_saved_requisites_bank_title)
			this.updateUIDefaultCard()
			// Used only to tell "nothing saved" apart from "saved but none picked" when no item is
			// selected.
			val allRequisites = viewModel.payoutSettings.value
				?.data
				?.settings
				?.saved_requisites
				?.bankItemsToDomainModels()
				?.map { it as SavedRequisitesTypesDomain.Bank }

			// The first bank item whose isSelected is exactly true; null counts as not selected.
			val requisites =
				viewModel
					.payoutSettings
					.value
					?.data
					?.settings
					?.saved_requisites
					?.bankItemsToDomainModels()
					?.filter {
						(it as SavedRequisitesTypesDomain.Bank).bankAccount.isSelected == true
					}
					?.map { it as SavedRequisitesTypesDomain.Bank }
					?.firstOrNull()


			// Three states: nothing saved (offer to add), saved but none picked (offer to pick),
			// or one picked (show its details).
			if (requisites == null) {
				if (allRequisites.isNullOrEmpty()) {
					binding.noItemsText.text = getString(R.string.f_payout_settings_requisites_no_items)
					binding.noItemsText.isVisible = true
					binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_toolbar_title)
					binding.addRequisitesContainer.isVisible = true
					binding.changeRequisitesContainer.visibility = View.VISIBLE
				}else{
					binding.noItemsText.text =
						getString(R.string.f_payout_settings_requisites_not_picked)
					binding.noItemsText.isVisible = true
					binding.changeRequisitesTitle.text =
						getString(R.string.f_payout_settings_change_or_pick_requisites_title)
					// The add option is offered only when no requisites are saved at all.
					binding.addRequisitesContainer.isVisible = false
					binding.changeRequisitesContainer.visibility = View.VISIBLE
				}
			}else{
				binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_change_requisites_title)
				binding.changeRequisitesContainer.visibility = View.VISIBLE
				// A null or empty title leaves its row's visibility unchanged here; the same
				// applies to the other optional fields.
				requisites.bankAccount.requisiteTitle?.let {
					if (it.isNotEmpty()){
						binding.requisitesNameLabel.isVisible = true
						binding.requisitesName.isVisible = true
						binding.requisitesName.text = requisites.bankAccount.requisiteTitle
					}
				}
				binding.bicLabel.isVisible = true
				binding.bic.isVisible = true
				binding.accountLabel.isVisible = true
				binding.account.isVisible = true
				binding.bic.text = requisites.bankAccount.bic
				binding.account.text = requisites.bankAccount.accountNumber
				requisites.bankAccount.bicBankName?.let {
					if (it.isNotEmpty()){
						binding.bicBankNameLabel.isVisible = true
						binding.bicBankName.isVisible = true
						binding.bicBankName.text = requisites.bankAccount.bicBankName
					}
				}

				requisites.bankAccount.receiver?.let {
					if (it.isNotEmpty()){
						binding.receiverLabel.isVisible = true
						binding.receiver.isVisible = true
						binding.receiver.text = requisites.bankAccount.receiver
					}
				}
				requisites.bankAccount.receiverInn?.let {
					if (it.isNotEmpty()){
						binding.receiverInnLabel.isVisible = true
						binding.receiverInn.isVisible = true
						binding.receiverInn.text = requisites.bankAccount.receiverInn
					}
				}
			}
		}
	}
}
