package ru.bratanor.respect.domain.ui.request_payout

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentRequestPayoutBinding
import ru.bratanor.respect.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.respect.utils.formatCardNumber
import ru.bratanor.respect.utils.loadSvg

class RequestPayoutFragment : Fragment() {

    private lateinit var binding: FragmentRequestPayoutBinding

    private lateinit var viewModel: RequestPayoutViewModel

    // Shows the saved bank card block when the selected payout method is a card
    private fun savedBankCardsVisible() {

        val selectedPaymentMethod =
            viewModel.payoutSettings.value?.data?.methods?.filter { it.selected }

        // Only the first selected method is checked; any other type leaves the views untouched.
        if (selectedPaymentMethod?.get(0)?.type != "card") return

        hideAllActiveRequisites()
        binding.savedRequisitesContainer.isVisible = true
        binding.requisitesNameLabel.text =
            getString(R.string.f_payout_settings_requisites_card_title)
        binding.savedRequisitesTitle.text =
            getString(R.string.f_payout_settings_saved_requisites_card_title)

        val savedRequisites =
            viewModel.payoutSettings.value?.data?.settings?.saved_requisites?.cardItemsToDomainModels()
                ?.map { it as SavedRequisitesTypesDomain.Card }

        // A card whose isSelected is null counts as not selected, so selectedRequisite is null
        // when no card is explicitly picked.
        var selectedRequisite =
            viewModel.payoutSettings.value?.data?.settings?.saved_requisites?.cardItemsToDomainModels()
                ?.filter { (it as SavedRequisitesTypesDomain.Card).card.isSelected == true }
                ?.map { it as SavedRequisitesTypesDomain.Card }
                ?.firstOrNull()

        // With no picked card, saved cards lead to a "pick one" prompt with the add block hidden,
        // and an empty list shows the add block instead.
        if (selectedRequisite == null) {
            if (!savedRequisites.isNullOrEmpty()) {
                binding.noItemsText.text =
                    getString(R.string.f_payout_settings_requisites_not_picked)
                binding.noItemsText.isVisible = true

                binding.changeRequisitesTitle.text =
                    getString(R.string.f_payout_settings_change_or_pick_requisites_title)
                binding.addRequisitesContainer.isVisible = false
                binding.changeRequisitesContainer.visibility = View.VISIBLE
            } else {
                binding.noItemsText.text = getString(R.string.f_payout_settings_requisites_no_items)
                binding.noItemsText.isVisible = true

                binding.changeRequisitesTitle.text =
                    getString(R.string.f_payout_settings_toolbar_title)
                binding.addRequisitesContainer.isVisible = true
                binding.changeRequisitesContainer.visibility = View.VISIBLE
            }
            return
        }

        binding.changeRequisitesTitle.text =
            getString(R.string.f_payout_settings_change_requisites_title)
        binding.changeRequisitesContainer.visibility = View.VISIBLE

        // брендовая карта
        if (selectedRequisite.card.background != null && selectedRequisite.card.image != null) {

            updateUIBrandedCard(selectedRequisite.card.textColor!!)

            // The stored colour has no leading "#", so "1A2B3C" becomes "#1A2B3C" for
            // Color.parseColor.
            val backgroundColor = "#" + selectedRequisite.card.background
            // The comparison is case-sensitive, so "ffffff" takes the tinted branch rather than
            // the stroked drawable.
            if (backgroundColor == "#FFFFFF") {
                binding.savedRequisitesContainer.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.background_blank_stroke_10dp
                    )
            } else {
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.background_blank_10dp
                )
                drawable?.setTint(Color.parseColor(backgroundColor))
                binding.savedRequisitesContainer.background = drawable
            }

            // The change-requisites title and icon take the card's background colour.
            binding.changeRequisitesTitle.setTextColor(
                Color.parseColor(backgroundColor)
            )
            val wrappedDrawable = DrawableCompat.wrap(binding.changeRequisitesIcon.drawable)
            DrawableCompat.setTint(
                wrappedDrawable, Color.parseColor(
                    backgroundColor
                )
            )

            binding.savedRequisiteImage.loadSvg(selectedRequisite.card.image)
            // Clearing the tint lets the SVG keep its own colours.
            ImageViewCompat.setImageTintList(binding.savedRequisiteImage, null)
        } else {
            updateUIDefaultCard()
        }

        val requisiteTitleNotNull = selectedRequisite.card.requisiteTitle.isNullOrEmpty() == false

        // The name and bank rows are only set when their values are non-empty, while the card
        // number is always shown.
        if (requisiteTitleNotNull) {
            binding.requisitesNameLabel.isVisible = true
            binding.requisitesName.isVisible = true
            binding.requisitesName.text = selectedRequisite.card.requisiteTitle
        }
        binding.cardNumberLabel.isVisible = true
        binding.cardNumber.isVisible = true
        binding.cardNumber.text = selectedRequisite.card.cardNumber.formatCardNumber()

        val bankNameNotNull = selectedRequisite.card.bankName.isNullOrEmpty() == false
        if (bankNameNotNull) {
            binding.cardBankNameLabel.isVisible = true
            binding.cardBankName.isVisible = true
            binding.cardBankName.text = selectedRequisite.card.bankName
        }

    }

}
