/*
 * Renders one payout requisite as a card page: an add tile, a Qiwi wallet, a bank account or a
 * bank card, built from the requisite passed in the fragment arguments. newInstance packs the
 * position, an add flag and the parcelable requisite into the arguments Bundle, and onCreate reads
 * them back before onCreateView runs. onCreateView hides all four containers, then shows the one
 * matching the requisite's subtype and fills its fields, using "not set" strings for empty values.
 * A card whose background, image and text color are all present gets branded colors, fonts and a
 * tinted or outlined background; otherwise setDefaultUI applies the stock look. Tapping the add
 * container asks a parent RequestPayoutSettingsFragment to open the add-requisites screen.
 */
package ru.bratanor.respect.domain.ui.request_payout_settings

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment

import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.ItemRequestPayoutSettingsRequisitesCardBinding
import ru.bratanor.respect.utils.formatCardNumber
import ru.bratanor.respect.utils.loadSvg
import ru.bratanor.respect.utils.setHtmlText

class ItemRequestPayoutSettingsRequisiteCardFragment : Fragment() {

    /**
     * newInstance writes the arguments Bundle with these keys and onCreate reads it with the same
     * keys, so both sides stay consistent only while they share these constants.
     */
    companion object {
        private const val POSITION_KEY = "position"
        private const val IS_ADD_KEY = "is_add"
        private const val REQUISITE_KEY = "banner"

        /**
         * IS_ADD_KEY is written only for Add requisites; for any other subtype the key is absent
         * and onCreate falls back to false.
         */
        @JvmStatic
        fun newInstance(position: Int, requisite: RequestPayoutSettingsRequisitesType) =
            ItemRequestPayoutSettingsRequisiteCardFragment().apply {
                arguments = Bundle().apply {
                    putInt(POSITION_KEY, position)
                    if (requisite is RequestPayoutSettingsRequisitesType.Add) {
                        putBoolean(IS_ADD_KEY, true)
                    }
                    putParcelable(REQUISITE_KEY, requisite)
                }
            }
    }

    private var position = 0
    private var isAdd = false
    private var requisite: RequestPayoutSettingsRequisitesType? = null
    /**
     * Assigned in onCreateView, so setDefaultUI and setBrandedUI, which touch it, must only run
     * after inflation.
     */
    private lateinit var binding: ItemRequestPayoutSettingsRequisitesCardBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments every field keeps its default, and a null requisite matches none of
        // the type checks below, leaving an empty page.
        arguments?.let {
            position = it.getInt(POSITION_KEY)
            isAdd = it.getBoolean(IS_ADD_KEY, false)
            requisite = it.getParcelable(REQUISITE_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemRequestPayoutSettingsRequisitesCardBinding.inflate(inflater, container, false)

        // Hiding every container first means at most one ends up visible, whichever subtype
        // arrives.
        binding.addContainer.visibility = View.GONE
        binding.cardContainer.visibility = View.GONE
        binding.qiwiContainer.visibility = View.GONE
        binding.bankAccountContainer.visibility = View.GONE

        if (requisite is RequestPayoutSettingsRequisitesType.Add) {
            binding.addContainer.visibility = View.VISIBLE
        }
        if (requisite is RequestPayoutSettingsRequisitesType.Qiwi) {
            binding.qiwiContainer.visibility = View.VISIBLE
            // The explicit cast is needed because Kotlin cannot smart-cast a mutable var property
            // after an is check.
            with((requisite as RequestPayoutSettingsRequisitesType.Qiwi).qiwi) {
                // A null or empty number shows the placeholder string instead of a blank field.
                binding.qiwiNumber.text = if (qiwiNumber.isNullOrEmpty()) getString(R.string.f_payout_settings_qiwi_number_not_set) else qiwiNumber
                if (requisiteTitle.isNullOrEmpty()) {
                    binding.qiwiRequisitesName.visibility = View.GONE
                } else {
                    binding.qiwiRequisitesName.visibility = View.VISIBLE
                    binding.qiwiRequisitesName.text = requisiteTitle
                }
            }
        }
        if (requisite is RequestPayoutSettingsRequisitesType.Bank) {
            binding.bankAccountContainer.visibility = View.VISIBLE
            with((requisite as RequestPayoutSettingsRequisitesType.Bank).bankAccount) {
                binding.bankAccountBicText.text = if (this.bic.isNullOrEmpty()) getString(R.string.f_payout_settings_bic_not_set) else this.bic
                // The bank name view is hidden when the name is missing; setHtmlText still
                // receives an empty string so no stale text remains.
                binding.bankAccountBankName.visibility = if (this.bicBankName.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.bankAccountBankName.setHtmlText(this.bicBankName ?: "")
                binding.bankAccountAccountText.text = if (this.accountNumber.isNullOrEmpty()) getString(R.string.f_payout_settings_account_number_not_set) else this.accountNumber
                if (requisiteTitle.isNullOrEmpty()) {
                    binding.bankAccountRequisitesName.visibility = View.GONE
                } else {
                    binding.bankAccountRequisitesName.visibility = View.VISIBLE
                    binding.bankAccountRequisitesName.text = requisiteTitle
                }
            }
        }
        if (requisite is RequestPayoutSettingsRequisitesType.Card) {
            binding.cardContainer.visibility = View.VISIBLE
            with((requisite as RequestPayoutSettingsRequisitesType.Card).card) {

                // Branded styling needs all three of background, image and textColor; if any one
                // is null, the whole card uses the default look.
                if (background == null || image == null || textColor == null) {
                    setDefaultUI()
                } else {
                    // textColor is already known to be non-null here; let only hands it to
                    // setBrandedUI as a non-null String.
                    textColor?.let { setBrandedUI(it) }
                    // A white card gets an outlined background instead of a tinted one
                    if (background == "FFFFFF") {
                        val bg = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.background_blank_stroke_10dp
                        )
                        binding.cardContainer.background = bg
                    } else {
                        // mutate() gives this view its own drawable state, so the tint does not
                        // spread to other users of the same drawable resource.
                        val bg =
                            ContextCompat.getDrawable(requireContext(), R.drawable.background_blank_10dp)?.mutate()
                        // background is a hex string without the leading #, for example "1A73E8"
                        // becomes "#1A73E8". The comparison above is exact, so "ffffff" in lower
                        // case takes this tinted path. A malformed string makes Color.parseColor
                        // throw IllegalArgumentException.
                        bg?.setTint(Color.parseColor("#${background}"))
                        binding.cardContainer.background = bg
                    }
                    binding.cardIcon.loadSvg(image)
                    // Clearing the tint lets the loaded SVG keep its own colors; the default path
                    // tints its icon instead.
                    ImageViewCompat.setImageTintList(binding.cardIcon, null)
                }
                binding.cardNumberText.text = formatCardNumber(cardNumber)
                // A missing bank name hides its view, while the formatted card number is always
                // shown.
                binding.cardBankName.visibility = if (bankName.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.cardBankName.setHtmlText(bankName ?: "")
                if (requisiteTitle.isNullOrEmpty()) {
                    binding.cardRequisitesName.visibility = View.GONE
                } else {
                    binding.cardRequisitesName.visibility = View.VISIBLE
                    binding.cardRequisitesName.text = requisiteTitle
                }
            }
        }

        // The listener is set for every subtype, but only the Add container is visible to be
        // tapped. The safe cast makes the click a no-op when the parent is not a
        // RequestPayoutSettingsFragment.
        binding.addContainer.setOnClickListener {
            (parentFragment as? RequestPayoutSettingsFragment)?.navigateToAddPayoutRequisites()
        }

        return binding.root
    }

    /**
     * Restores the stock card look: the selected-card background, the generic card icon tinted
     * with the not-selected icon color, a bold label and a regular bank name font. The background
     * and icon are set here because the branded path replaces both.
     */
    private fun setDefaultUI() {
        val robotoBold = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
        val robotoRegular = ResourcesCompat.getFont(requireContext(), R.font.roboto)

        binding.cardContainer.background = ContextCompat.getDrawable(requireContext(), R.drawable.layout_payout_settings_selected_bg)

        binding.cardIcon.setImageResource(R.drawable.ic_payout_settings_card)

        // The tint is applied to the drawable just set by setImageResource, so it must run after
        // that call.
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.cardIcon.drawable),
            ContextCompat.getColor(requireContext(), R.color.layout_saved_requisites_item_icon_not_selected)
        )

        binding.cardRequisitesName.setTextColor(ContextCompat.getColor(requireContext(), R.color.layout_saved_requisites_item_title_not_selected))

        binding.cardNumberLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.layout_saved_requisites_item_label))
        binding.cardNumberLabel.typeface = robotoBold

        binding.cardNumberText.setTextColor(ContextCompat.getColor(requireContext(), R.color.layout_saved_requisites_item_title_not_selected))

        binding.cardBankName.setTextColor(ContextCompat.getColor(requireContext(), R.color.layout_saved_requisites_item_text_not_selected))
        binding.cardBankName.typeface = robotoRegular

    }

    /**
     * Only the exact string "white" selects the white color set. Any other value, including
     * "black" or an unknown one, selects the black set. Example: "White" with a capital W gets
     * black label, title and bank name colors.
     */
    private fun setBrandedUI(textColor: String) {
        // The label and bank name share the light font here, unlike the bold and regular pair in
        // setDefaultUI.
        val roboto = ResourcesCompat.getFont(requireContext(), R.font.roboto_light)

        val labelColor = if (textColor == "white") {
            R.color.layout_saved_requisites_item_label_branded_white
        } else {
            R.color.layout_saved_requisites_item_label_branded_black
        }

        val cardTitleColor = if (textColor == "white") {
            R.color.layout_saved_requisites_item_title_not_selected_branded_white
        } else {
            R.color.layout_saved_requisites_item_title_not_selected_branded_black
        }

        val bankNameColor = if (textColor == "white") {
            R.color.layout_saved_requisites_item_text_not_selected_branded_white
        } else {
            R.color.layout_saved_requisites_item_text_not_selected_branded_black
        }

        // The title and the card number share cardTitleColor; only the label and the bank name
        // have their own colors.
        binding.cardRequisitesName.setTextColor(ContextCompat.getColor(requireContext(), cardTitleColor))

        binding.cardNumberLabel.setTextColor(ContextCompat.getColor(requireContext(), labelColor))
        binding.cardNumberLabel.typeface = roboto

        binding.cardNumberText.setTextColor(ContextCompat.getColor(requireContext(), cardTitleColor))

        binding.cardBankName.setTextColor(ContextCompat.getColor(requireContext(), bankNameColor))
        binding.cardBankName.typeface = roboto
    }
}
