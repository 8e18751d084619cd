package ru.bratanor.respect.domain.ui.request_payout

import android.view.View
import androidx.fragment.app.Fragment
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentRequestPayoutBinding
import ru.bratanor.respect.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.respect.utils.beautifyPhone

class RequestPayoutFragment : Fragment() {
    private lateinit var viewModel: RequestPayoutViewModel
    private lateinit var binding: FragmentRequestPayoutBinding

    /**
     * Acts only when the first selected payout method has type "qiwi". Otherwise the views are
     * left unchanged.
     */
    private fun savedQiwiCardsVisible() {
        // qiwi were picked
        if (viewModel.payoutSettings.value?.data?.methods?.filter { it.selected }?.get(0)?.type == "qiwi") {
            // Reset first so views left visible by another method's branch don't stay shown next
            // to the Qiwi ones.
            hideAllActiveRequisites()

            binding.savedRequisitesContainer.visibility = View.VISIBLE
            binding.savedRequisitesTitle.text = getString(R.string.f_payout_settings_saved_requisites_qiwi_title)
            binding.requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_qiwi_title)

            updateUIDefaultCard()

            // The cast assumes qiwiItemsToDomainModels yields only Qiwi items. Any other element
            // throws ClassCastException.
            val items = viewModel.payoutSettings.value?.data?.settings?.saved_requisites
                ?.qiwiItemsToDomainModels()
                ?.map { it as SavedRequisitesTypesDomain.Qiwi }
            // An isSelected of null counts as not selected. If several are selected, the first one
            // wins.
            val currentCardSelected = viewModel.payoutSettings.value?.data?.settings?.saved_requisites
                ?.qiwiItemsToDomainModels()
                ?.filter { (it as SavedRequisitesTypesDomain.Qiwi).qiwi.isSelected == true }
                ?.map { (it as SavedRequisitesTypesDomain.Qiwi) }
                ?.firstOrNull()

            // Null here means either nothing is saved or nothing saved is selected. The branches
            // below tell these apart.
            if (currentCardSelected == null) {
                if (items.isNullOrEmpty()) {
                    binding.noItemsText.text = getString(R.string.f_payout_settings_requisites_no_items)
                    binding.noItemsText.visibility = View.VISIBLE

                    binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_toolbar_title)
                    // The add option is shown only when no requisites are saved at all.
                    binding.addRequisitesContainer.visibility = View.VISIBLE
                    binding.changeRequisitesContainer.visibility = View.VISIBLE
                } else {
                     // requisites not picked, but saved
                    binding.noItemsText.text = getString(R.string.f_payout_settings_requisites_not_picked)
                    binding.noItemsText.visibility = View.VISIBLE

                    binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_change_or_pick_requisites_title)
                    binding.addRequisitesContainer.visibility = View.GONE
                    binding.changeRequisitesContainer.visibility = View.VISIBLE
                }
            } else {
                binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_change_requisites_title)
                binding.changeRequisitesContainer.visibility = View.VISIBLE

                // With an empty title, the name views keep whatever state hideAllActiveRequisites
                // gave them.
                if (!currentCardSelected.qiwi.requisiteTitle.isNullOrEmpty()) {
                    binding.requisitesNameLabel.visibility = View.VISIBLE
                    binding.requisitesName.visibility = View.VISIBLE
                    binding.requisitesName.text = currentCardSelected.qiwi.requisiteTitle
                }

                binding.qiwiNumberLabel.visibility = View.VISIBLE
                binding.qiwiNumber.visibility = View.VISIBLE
                binding.qiwiNumber.text = (currentCardSelected.qiwi.qiwiNumber.beautifyPhone())
            }
        }
    }
}
