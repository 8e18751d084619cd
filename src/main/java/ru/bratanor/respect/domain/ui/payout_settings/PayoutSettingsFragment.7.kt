package ru.bratanor.respect.domain.ui.payout_settings

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.respect.domain.models.SavedCardRequisiteDomain
import ru.bratanor.respect.databinding.FragmentPayoutSettingsBinding
import ru.bratanor.respect.utils.formatCardNumber
import ru.bratanor.respect.utils.loadSvg

class PayoutSettingsFragment : Fragment() {
    private lateinit var binding: FragmentPayoutSettingsBinding
    private lateinit var viewModel: PayoutSettingsViewModel

    /**
     * Only a selected method of type "card" changes the view; any other type, or no selection,
     * leaves it as it is.
     */
    private fun savedBankCardsVisible() {
        viewModel.getSelectedMethod()?.let { method ->
            if (method.type == "card") {
                // Clears whatever requisite views were shown before, so the card views below start
                // from a known state.
                hideAllActiveRequisites()
                binding.savedRequisitesContainer.visibility = View.VISIBLE
                binding.requisitesNameLabel.text =
                    getString(R.string.f_payout_settings_requisites_card_title)
                binding.savedRequisitesTitle.text =
                    getString(R.string.f_payout_settings_saved_requisites_card_title)

                // The first saved card marked as selected, if any
                val selectedCard =
                    viewModel.payoutSettings.value?.data?.settings?.saved_requisites?.cardItemsToDomainModels()
                        ?.filter { (it as SavedRequisitesTypesDomain.Card).card.isSelected == true }
                        ?.map { it as SavedRequisitesTypesDomain.Card }
                        ?.firstOrNull()

                // With no selected card, an all-null card is still stored as the selected
                // requisites, and the title asks the user to add one.
                if (selectedCard == null) {
                    binding.noItemsText.visibility = View.VISIBLE
                    binding.changeRequisitesTitle.text =
                        getString(R.string.f_payout_settings_add_requisite)
                    viewModel.setSelectedRequisites(
                        SavedRequisitesTypesDomain.Card(
                            SavedCardRequisiteDomain(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                            ),
                        )
                    )
                } else {
                    binding.changeRequisitesTitle.text =
                        getString(R.string.f_payout_settings_change_requisites_title)
                    // Branded styling needs both background and image; textColor is
                    // force-unwrapped here, so a branded card without it throws.
                    if (selectedCard.card.background != null && selectedCard.card.image != null) {
                        updateUIBrandedCard(selectedCard.card.textColor!!)
                        // The background is stored without '#', so "1A2B3C" becomes "#1A2B3C". A
                        // malformed value makes Color.parseColor throw IllegalArgumentException.
                        val colorString = "#${selectedCard.card.background}"
                        // Exact match only: lowercase "#ffffff" falls through and gets the tinted
                        // fill instead of the stroked outline.
                        if (colorString == "#FFFFFF") {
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
                            drawable?.apply {
                                setTint(Color.parseColor(colorString))
                            }
                            binding.savedRequisitesContainer.background = drawable
                        }
                        binding.changeRequisitesTitle.setTextColor(Color.parseColor(colorString))

                        var wrappedDrawable: Drawable =
                            DrawableCompat.wrap(binding.changeRequisitesIcon.getDrawable())
                        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorString))
                        binding.savedRequisiteImage.loadSvg(selectedCard.card.image!!)
                        // Clears any tint so the loaded SVG keeps its own colours.
                        ImageViewCompat.setImageTintList(binding.savedRequisiteImage, null)
                    } else {
                        updateUIDefaultCard()
                    }

                    binding.cardNumberLabel.visibility = View.VISIBLE
                    binding.cardNumber.visibility = View.VISIBLE
                    viewModel.setSelectedRequisites(selectedCard)
                    // The title and bank name appear only when non-null and non-empty; otherwise
                    // their views keep the visibility set earlier.
                    selectedCard.card.requisiteTitle?.let { table ->
                        if (table.isNotEmpty()) {
                            binding.requisitesNameLabel.visibility = View.VISIBLE
                            binding.requisitesName.visibility = View.VISIBLE
                            binding.requisitesName.text = selectedCard.card.requisiteTitle
                        }
                    }
                    binding.cardNumber.text = formatCardNumber(selectedCard.card.cardNumber)
                    selectedCard.card.bankName?.let { table ->
                        if (table.isNotEmpty()) {
                            binding.cardBankNameLabel.visibility = View.VISIBLE
                            binding.cardBankName.visibility = View.VISIBLE
                            binding.cardBankName.text = selectedCard.card.bankName
                        }
                    }
                }
            }
        }
    }

}
