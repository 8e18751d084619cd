package ru.bratanor.respect.domain.ui.request_payout

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentRequestPayoutBinding
import ru.bratanor.respect.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.respect.utils.beautifyPhone

class RequestPayoutFragment : Fragment() {

    private lateinit var binding: FragmentRequestPayoutBinding

    private lateinit var viewModel: RequestPayoutViewModel

    /**
     * Controls the saved SBP requisites section: decides which of its states to show
     * and fills in its texts.
     */
    private fun savedSbpCardsVisible() {
        // A null payout response or null methods list yields null here, so the check below returns
        // without touching the views.
        val selectedSettingsType: String? = (viewModel.payoutSettings.value)?.data?.methods?.filter { it.selected }?.get(0)?.type
        // Only the SBP method drives this section; for any other selected type the views are left
        // as they are.
        if (selectedSettingsType != "sbp") return
        // Resets the requisites views first, so nothing from a previously shown method or card
        // stays visible.
        hideAllActiveRequisites()

        binding.apply {
            savedRequisitesContainer.visibility = VISIBLE
            savedRequisitesTitle.text = getString(R.string.f_payout_settings_saved_requisites_sbp_title)
            requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_sbp_title)
        }
        updateUIDefaultCard()

        val sbpCards = viewModel.payoutSettings.value?.data?.settings?.saved_requisites?.sbpItemsToDomainModels()?.map { it as SavedRequisitesTypesDomain.Sbp }
        // The first card with isSelected exactly true is the default; a null flag counts as not
        // selected.
        val defaultSbpCard: SavedRequisitesTypesDomain.Sbp? = viewModel.payoutSettings.value?.data?.settings?.saved_requisites?.sbpItemsToDomainModels()?.filter { (it as SavedRequisitesTypesDomain.Sbp).sbp.isSelected == true }?.map { it as SavedRequisitesTypesDomain.Sbp }?.firstOrNull()

        // Without a default card: if saved cards exist, the user is asked to pick one and the add
        // option is hidden; if none exist, both add and change are offered.
        if (defaultSbpCard == null) {
            if (!sbpCards.isNullOrEmpty()) {
                binding.apply {
                    noItemsText.text = getString(R.string.f_payout_settings_requisites_not_picked)
                    noItemsText.visibility = VISIBLE
                    changeRequisitesTitle.text = getString(R.string.f_payout_settings_change_or_pick_requisites_title)
                    addRequisitesContainer.visibility = GONE
                    changeRequisitesContainer.visibility = VISIBLE
                }
            } else {
                binding.apply {
                    noItemsText.text = getString(R.string.f_payout_settings_requisites_no_items)
                    noItemsText.visibility = VISIBLE
                    changeRequisitesTitle.text = getString(R.string.f_payout_settings_toolbar_title)
                    addRequisitesContainer.visibility = VISIBLE
                    changeRequisitesContainer.visibility = VISIBLE
                }
            }
            return
        }

        binding.apply {
            changeRequisitesTitle.text = getString(R.string.f_payout_settings_change_requisites_title)
            changeRequisitesContainer.visibility = VISIBLE
            val cardName: String? = defaultSbpCard.sbp.requisiteTitle
            // The name row is shown only for a non-null, non-empty title; otherwise its visibility
            // is not changed here.
            if (cardName?.isNotEmpty() == true) {
                requisitesNameLabel.visibility = VISIBLE
                requisitesName.visibility = VISIBLE
                requisitesName.text = cardName
            }
            sbpNumberLabel.visibility = VISIBLE
            sbpNumber.visibility = VISIBLE
            sbpBankNameLabel.visibility = VISIBLE
            sbpBankName.visibility = VISIBLE

            sbpNumber.text = defaultSbpCard.sbp.sbpNumber.beautifyPhone()
            sbpBankName.text = defaultSbpCard.sbp.sbpBankName
        }
    }

}
