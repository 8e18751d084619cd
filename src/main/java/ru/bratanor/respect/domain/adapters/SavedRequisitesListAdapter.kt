/*
 * Turns a list of saved payout requisites of four kinds (bank account, card, Qiwi and Sbp) into
 * RecyclerView rows, with one layout and one view holder per kind. The DiffUtil callback compares
 * items by their nested payload so ListAdapter can work out row changes when a new list is
 * submitted. getItemViewType maps each item's subtype to an int, onCreateViewHolder turns that int
 * into the matching holder through its from factory, and onBindViewHolder casts the item back to
 * the subtype that holder expects, so these three must stay in step. Each holder fills its row
 * from nullable payload fields, shows or hides the title and "selected" views, and forwards row
 * clicks with the bound item to the one listener given to the adapter.
 */
package ru.bratanor.respect.domain.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.ItemSavedRequisitesListRowBankBinding
import ru.bratanor.respect.databinding.ItemSavedRequisitesListRowCardBinding
import ru.bratanor.respect.databinding.ItemSavedRequisitesListRowQiwiBinding
import ru.bratanor.respect.databinding.ItemSavedRequisitesListRowSbpBinding
import ru.bratanor.respect.utils.beautifyPhone
import ru.bratanor.respect.utils.formatCardNumber
import ru.bratanor.respect.utils.loadSvg
import ru.bratanor.respect.utils.setHtmlText

/**
 * The listener is taken once here and handed to every holder on each bind, so all rows of every
 * kind report clicks to the same object.
 */
class SavedRequisitesListAdapter(private val listener: SavedRequisitesItemListener) :
    ListAdapter<SavedRequisitesTypesDomain, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<SavedRequisitesTypesDomain>() {
        /**
         * Two items count as the same only if they are the same subtype and their nested payloads
         * are equal by ==; two null payloads of one subtype therefore count as the same item. The
         * four mismatch checks must come before the final casts, because without them a Qiwi item
         * paired with another subtype would reach the cast on the last line and throw
         * ClassCastException.
         */
        override fun areItemsTheSame(
            oldItem: SavedRequisitesTypesDomain,
            newItem: SavedRequisitesTypesDomain
        ): Boolean {
            if (oldItem is SavedRequisitesTypesDomain.Bank && newItem !is SavedRequisitesTypesDomain.Bank) return false
            if (oldItem is SavedRequisitesTypesDomain.Card && newItem !is SavedRequisitesTypesDomain.Card) return false
            if (oldItem is SavedRequisitesTypesDomain.Qiwi && newItem !is SavedRequisitesTypesDomain.Qiwi) return false
            if (oldItem is SavedRequisitesTypesDomain.Sbp && newItem !is SavedRequisitesTypesDomain.Sbp) return false
            if (oldItem is SavedRequisitesTypesDomain.Bank && newItem is SavedRequisitesTypesDomain.Bank) {
                return oldItem.bankAccount == newItem.bankAccount
            }
            if (oldItem is SavedRequisitesTypesDomain.Card && newItem is SavedRequisitesTypesDomain.Card) {
                return oldItem.card == newItem.card
            }
            if (oldItem is SavedRequisitesTypesDomain.Sbp && newItem is SavedRequisitesTypesDomain.Sbp) {
                return oldItem.sbp == newItem.sbp
            }
            // Reached only after the Bank, Card and Sbp pairs have returned, so both items are
            // expected to be Qiwi here.
            return (oldItem as SavedRequisitesTypesDomain.Qiwi).qiwi == (newItem as SavedRequisitesTypesDomain.Qiwi).qiwi
        }

        /**
         * This repeats the identity test exactly, so DiffUtil only calls it for pairs it will
         * report as equal; an edited payload therefore shows up as one row removed and another
         * inserted, not as a change in place.
         */
        override fun areContentsTheSame(
            oldItem: SavedRequisitesTypesDomain,
            newItem: SavedRequisitesTypesDomain
        ): Boolean {
            if (oldItem is SavedRequisitesTypesDomain.Bank && newItem !is SavedRequisitesTypesDomain.Bank) return false
            if (oldItem is SavedRequisitesTypesDomain.Card && newItem !is SavedRequisitesTypesDomain.Card) return false
            if (oldItem is SavedRequisitesTypesDomain.Qiwi && newItem !is SavedRequisitesTypesDomain.Qiwi) return false
            if (oldItem is SavedRequisitesTypesDomain.Sbp && newItem !is SavedRequisitesTypesDomain.Sbp) return false
            if (oldItem is SavedRequisitesTypesDomain.Bank && newItem is SavedRequisitesTypesDomain.Bank) {
                return oldItem.bankAccount == newItem.bankAccount
            }
            if (oldItem is SavedRequisitesTypesDomain.Card && newItem is SavedRequisitesTypesDomain.Card) {
                return oldItem.card == newItem.card
            }
            if (oldItem is SavedRequisitesTypesDomain.Sbp && newItem is SavedRequisitesTypesDomain.Sbp) {
                return oldItem.sbp == newItem.sbp
            }
            return (oldItem as SavedRequisitesTypesDomain.Qiwi).qiwi == (newItem as SavedRequisitesTypesDomain.Qiwi).qiwi
        }
    }) {
    // Row type ids returned by getItemViewType and read back by onCreateViewHolder; each must be
    // distinct, and a new requisite kind needs an id, a when branch in both methods and a holder.
    companion object {
        private const val ITEM_VIEW_TYPE_BANK = 0
        private const val ITEM_VIEW_TYPE_CARD = 1
        private const val ITEM_VIEW_TYPE_QIWI = 2
        private const val ITEM_VIEW_TYPE_SBP = 3
    }

    // Any subtype not listed here falls back to the bank row type.
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is SavedRequisitesTypesDomain.Bank -> ITEM_VIEW_TYPE_BANK
            is SavedRequisitesTypesDomain.Card -> ITEM_VIEW_TYPE_CARD
            is SavedRequisitesTypesDomain.Qiwi -> ITEM_VIEW_TYPE_QIWI
            is SavedRequisitesTypesDomain.Sbp -> ITEM_VIEW_TYPE_SBP
            else -> ITEM_VIEW_TYPE_BANK
        }
    }

    // Only the values 0 to 3 come from getItemViewType, so the exception is hit only by a view
    // type that method never returns.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_BANK -> BankViewHolder.from(parent)
            ITEM_VIEW_TYPE_CARD -> CardViewHolder.from(parent)
            ITEM_VIEW_TYPE_QIWI -> QiwiViewHolder.from(parent)
            ITEM_VIEW_TYPE_SBP -> SbpViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unknown ViewType")
        }
    }

    // The holder's class picks the cast, which relies on RecyclerView having created this holder
    // for the view type of this same position; a holder that matches no branch is left unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BankViewHolder -> {
                val item = getItem(position) as SavedRequisitesTypesDomain.Bank
                holder.bind(item, listener)
            }
            is CardViewHolder -> {
                val item = getItem(position) as SavedRequisitesTypesDomain.Card
                holder.bind(item, listener)
            }
            is QiwiViewHolder -> {
                val item = getItem(position) as SavedRequisitesTypesDomain.Qiwi
                holder.bind(item, listener)
            }
            is SbpViewHolder -> {
                val item = getItem(position) as SavedRequisitesTypesDomain.Sbp
                holder.bind(item, listener)
            }
        }
    }

    // Bank-account row showing BIC, bank name, account number and optional title.
    class BankViewHolder(private val binding: ItemSavedRequisitesListRowBankBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken from the inflated root so the "not set" strings come from the same context the row
         * was inflated with.
         */
        private val context = binding.root.context

        /**
         * BIC and account number each fall back to a "not set" string when null or empty; for
         * example a bankAccount with bic null and accountNumber "123" shows the not-set BIC text
         * and "123".
         */
        fun bind(item: SavedRequisitesTypesDomain.Bank, listener: SavedRequisitesItemListener) {

            binding.bicText.text =
                if (item.bankAccount?.bic.isNullOrEmpty()) context.getString(R.string.f_payout_settings_bic_not_set) else item.bankAccount?.bic
            // The bank name is hidden when empty, but setHtmlText still runs with "" so a recycled
            // row does not keep a previous bank's name.
            binding.bankName.visibility =
                if (item.bankAccount?.bicBankName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.bankName.setHtmlText(item.bankAccount?.bicBankName ?: "")
            binding.accountText.text =
                if (item.bankAccount?.accountNumber.isNullOrEmpty()) context.getString(R.string.f_payout_settings_account_number_not_set) else item.bankAccount?.accountNumber

            binding.selected.visibility =
                if (item.bankAccount?.isSelected == true) View.VISIBLE else View.GONE
            // The background is the same drawable whether or not the account is selected;
            // selection shows only through the selected view above.
            binding.payoutSettingsContainer.setBackgroundResource(R.drawable.layout_payout_settings_selected_bg)

            // Title and its label are shown or hidden together, and both branches set visibility
            // because holders are reused for other items.
            if (!item.bankAccount?.requisiteTitle.isNullOrEmpty()) {
                binding.requisitesName.visibility = View.VISIBLE
                binding.requisitesNameLabel.visibility = View.VISIBLE
                binding.requisitesName.text = item.bankAccount?.requisiteTitle
            } else {
                binding.requisitesName.visibility = View.GONE
                binding.requisitesNameLabel.visibility = View.GONE
            }

            // The whole Bank item, not only its payload, is passed to the listener.
            binding.payoutSettingsContainer.setOnClickListener { listener.onClick(item) }
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView adds the row view to the parent itself;
             * the parent is still passed so the layout's params are resolved against it.
             */
            fun from(parent: ViewGroup): BankViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemSavedRequisitesListRowBankBinding.inflate(layoutInflater, parent, false)
                return BankViewHolder(binding)
            }
        }
    }

    // Card row with two styles: a default style, or a branded one using the card's own background
    // colour, logo and text colour.
    class CardViewHolder(private val binding: ItemSavedRequisitesListRowCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        /**
         * The branded style is used only when background, image and textColor are all non-null;
         * for example a card with background and textColor set but image null gets the default
         * style.
         */
        fun bind(item: SavedRequisitesTypesDomain.Card, listener: SavedRequisitesItemListener) {

            if (item.card?.background == null || item.card?.image == null || item.card?.textColor == null) {
                setDefaultUI()
            } else {
                setBrandedUI(item.card?.textColor)
                // A white card background gets an outlined drawable instead of a tinted one
                if (item.card?.background == "FFFFFF") {
                    binding.payoutSettingsContainer.background = ContextCompat.getDrawable(context, R.drawable.background_blank_stroke_10dp)
                } else {
                    // mutate gives this row its own drawable state, so tinting it does not change
                    // other drawables loaded from the same resource, such as other card rows.
                    val card = ContextCompat.getDrawable(context, R.drawable.background_blank_10dp)?.mutate()
                    // The background value is expected as hex digits without a leading '#', for
                    // example "1E88E5" becomes "#1E88E5"; Color.parseColor throws
                    // IllegalArgumentException for text it cannot parse.
                    card?.setTint(Color.parseColor("#${item.card?.background}"))
                    binding.payoutSettingsContainer.background = card
                }
                // The loaded image replaces the default card icon, and the ImageView tint list is
                // cleared so the image is drawn in its own colours.
                binding.icon.loadSvg(item.card?.image!!)
                ImageViewCompat.setImageTintList(binding.icon, null)
            }

            // Card number, bank name, selection and title are set after either style, so they
            // apply to default and branded rows alike.
            binding.cardNumberText.text = item.card.cardNumber.formatCardNumber()
            binding.bankName.visibility = if (item.card?.bankName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.bankName.setHtmlText(item.card?.bankName ?: "")

            binding.selected.visibility = if (item.card?.isSelected == true) View.VISIBLE else View.GONE

            if (!item.card?.requisiteTitle.isNullOrEmpty()) {
                binding.requisitesName.visibility = View.VISIBLE
                binding.requisitesNameLabel.visibility = View.VISIBLE
                binding.requisitesName.text = item.card?.requisiteTitle
            } else {
                binding.requisitesName.visibility = View.GONE
                binding.requisitesNameLabel.visibility = View.GONE
            }

            binding.payoutSettingsContainer.setOnClickListener { listener.onClick(item) }
        }

        /**
         * Resets background, icon, text colours and fonts to the non-branded look; since both
         * styles set the same text views, a recycled row switching between styles does not keep
         * the other style's colours.
         */
        private fun setDefaultUI() {
            val fontBold = ResourcesCompat.getFont(context, R.font.roboto_bold)
            val fontMedium = ResourcesCompat.getFont(context, R.font.roboto_medium)
            val font = ResourcesCompat.getFont(context, R.font.roboto)

            binding.payoutSettingsContainer.background = ContextCompat.getDrawable(
                context, R.drawable.layout_payout_settings_selected_bg
            )
            // The icon is set before tinting because the tint acts on the drawable the view holds
            // at that moment.
            binding.icon.setImageResource(R.drawable.ic_payout_settings_card)
            DrawableCompat.setTint(DrawableCompat.wrap(binding.icon.drawable),
                ContextCompat.getColor(context, R.color.layout_saved_requisites_item_icon_not_selected))
            binding.requisitesNameLabel.setTextColor(ContextCompat.getColor(context, R.color.layout_saved_requisites_item_label))
            binding.requisitesNameLabel.typeface = fontBold
            binding.requisitesName.setTextColor(ContextCompat.getColor(context, R.color.layout_saved_requisites_item_title_not_selected))

            binding.cardNumberLabel.setTextColor(ContextCompat.getColor(context, R.color.layout_saved_requisites_item_label))
            binding.cardNumberLabel.typeface = fontBold
            binding.cardNumberText.setTextColor(ContextCompat.getColor(context, R.color.layout_saved_requisites_item_title_not_selected))
            binding.bankName.setTextColor(ContextCompat.getColor(context, R.color.layout_saved_requisites_item_text_not_selected))
            binding.bankName.typeface = font

            binding.selected.setTextColor(ContextCompat.getColor(context, R.color.layout_saved_requisites_item_selected_label))
            binding.selected.typeface = fontMedium
        }

        /**
         * Only the exact value "white" picks the white palette; any other value, such as "black"
         * or unexpected text, picks the black palette. The two labels share one colour and the
         * title and card number share another.
         */
        private fun setBrandedUI(color: String?) {
            val fontLight = ResourcesCompat.getFont(context, R.font.roboto_light)
            val fontBold = ResourcesCompat.getFont(context, R.font.roboto_bold)

            val colorRequisitesNameLabel = if (color == "white")
                R.color.layout_saved_requisites_item_label_branded_white
            else
                R.color.layout_saved_requisites_item_label_branded_black
            val colorRequisitesName = if (color == "white")
                R.color.layout_saved_requisites_item_title_not_selected_branded_white
            else
                R.color.layout_saved_requisites_item_title_not_selected_branded_black
            val colorText = if (color == "white")
                R.color.layout_saved_requisites_item_text_not_selected_branded_white
            else
                R.color.layout_saved_requisites_item_text_not_selected_branded_black
            val colorSelected = if (color == "white")
                R.color.layout_saved_requisites_item_selected_label_branded_white
            else
                R.color.layout_saved_requisites_item_selected_label_branded_black

            binding.requisitesNameLabel.setTextColor(ContextCompat.getColor(context, colorRequisitesNameLabel))
            binding.requisitesNameLabel.typeface = fontLight
            binding.requisitesName.setTextColor(ContextCompat.getColor(context, colorRequisitesName))

            binding.cardNumberLabel.setTextColor(ContextCompat.getColor(context, colorRequisitesNameLabel))
            binding.cardNumberLabel.typeface = fontLight
            binding.cardNumberText.setTextColor(ContextCompat.getColor(context, colorRequisitesName))
            binding.bankName.setTextColor(ContextCompat.getColor(context, colorText))
            binding.bankName.typeface = fontLight

            binding.selected.setTextColor(ContextCompat.getColor(context, colorSelected))
            binding.selected.typeface = fontBold
        }

        companion object {
            fun from(parent: ViewGroup): CardViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemSavedRequisitesListRowCardBinding.inflate(layoutInflater, parent, false)
                return CardViewHolder(binding)
            }
        }
    }

    // Qiwi wallet row showing the wallet number and optional title.
    class QiwiViewHolder(private val binding: ItemSavedRequisitesListRowQiwiBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(item: SavedRequisitesTypesDomain.Qiwi, listener: SavedRequisitesItemListener) {
            // A null or empty number shows the "not set" string; otherwise the number goes through
            // beautifyPhone.
            binding.qiwiNumber.text =
                if (item.qiwi?.qiwiNumber.isNullOrEmpty()) context.getString(R.string.f_payout_settings_qiwi_number_not_set) else beautifyPhone(
                    item.qiwi?.qiwiNumber
                )

            binding.selected.visibility = if (item.qiwi?.isSelected == true) View.VISIBLE else View.GONE
            // Like the bank row, the background does not depend on selection; only the selected
            // view changes.
            binding.payoutSettingsContainer.setBackgroundResource(R.drawable.layout_payout_settings_selected_bg)

            if (!item.qiwi?.requisiteTitle.isNullOrEmpty()) {
                binding.requisitesName.visibility = View.VISIBLE
                binding.requisitesNameLabel.visibility = View.VISIBLE
                binding.requisitesName.text = item.qiwi?.requisiteTitle
            } else {
                binding.requisitesName.visibility = View.GONE
                binding.requisitesNameLabel.visibility = View.GONE
            }

            // Clicks pass the Qiwi item itself to the shared listener.
            binding.payoutSettingsContainer.setOnClickListener { listener.onClick(item) }
        }

        companion object {
            fun from(parent: ViewGroup): QiwiViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemSavedRequisitesListRowQiwiBinding.inflate(layoutInflater, parent, false)
                return QiwiViewHolder(binding)
            }
        }
    }

    // Sbp row showing a phone number, bank name and optional title.
    class SbpViewHolder(private val binding: ItemSavedRequisitesListRowSbpBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(item: SavedRequisitesTypesDomain.Sbp, listener: SavedRequisitesItemListener) {
            // Background and click handler do not depend on the item's fields, so setting them
            // before the text fields changes nothing.
            binding.payoutSettingsContainer.setBackgroundResource(R.drawable.layout_payout_settings_selected_bg)
            binding.payoutSettingsContainer.setOnClickListener { listener.onClick(item) }
            // Number and bank name fall back to their own "not set" strings independently, so a
            // row can show a real number with a missing bank name.
            binding.sbpNumber.text =
                if (item.sbp?.sbpNumber.isNullOrEmpty()) context.getString(R.string.f_payout_settings_sbp_number_not_set) else beautifyPhone(
                    item.sbp?.sbpNumber
                )
            binding.sbpBank.text =
                if (item.sbp?.sbpBankName.isNullOrEmpty()) context.getString(R.string.f_payout_settings_sbp_bank_name_not_set) else item.sbp?.sbpBankName

            if (!item.sbp?.requisiteTitle.isNullOrEmpty()) {
                binding.requisitesName.visibility = View.VISIBLE
                binding.requisitesNameLabel.visibility = View.VISIBLE
                binding.requisitesName.text = item.sbp?.requisiteTitle
            } else {
                binding.requisitesName.visibility = View.GONE
                binding.requisitesNameLabel.visibility = View.GONE
            }

            // Selection is read as shown only when isSelected is exactly true; a null payload or
            // null flag hides it.
            binding.selected.visibility = if (item.sbp?.isSelected == true) View.VISIBLE else View.GONE
        }

        companion object {
            fun from(parent: ViewGroup): SbpViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemSavedRequisitesListRowSbpBinding.inflate(layoutInflater, parent, false)
                return SbpViewHolder(binding)
            }
        }
    }
}
