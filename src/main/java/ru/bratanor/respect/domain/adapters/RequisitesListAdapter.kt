/*
 * Shows a mixed RecyclerView list of five item kinds: title rows plus bank, card, Qiwi and SBP
 * requisite rows. When a new list is submitted, the DiffUtil callback compares old and new items.
 * getItemViewType turns each item into an int, onCreateViewHolder inflates the matching holder for
 * that int, and onBindViewHolder casts the item to the holder's type. Because of this, the item
 * subtype, view-type constant and holder class must stay in step. Every row except titles wires
 * its delete icon to a yes/no dialog, and confirming that dialog passes the row's item to the
 * shared listener.
 */
package ru.bratanor.respect.domain.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.ItemRequisitesListBankRowBinding
import ru.bratanor.respect.databinding.ItemRequisitesListCardRowBinding
import ru.bratanor.respect.databinding.ItemRequisitesListQiwiRowBinding
import ru.bratanor.respect.databinding.ItemRequisitesListSbpRowBinding
import ru.bratanor.respect.databinding.ItemRequisitesListTitleRowBinding
import ru.bratanor.respect.utils.beautifyPhone
import ru.bratanor.respect.utils.formatCardNumber
import ru.bratanor.respect.utils.loadSvg
import ru.bratanor.respect.utils.setHtmlText
import ru.bratanor.respect.utils.showYesNoDialog

/**
 * The listener is handed to every non-title holder on each bind and is called only after the user
 * confirms the delete dialog.
 */
class RequisitesListAdapter(
    private val listener: RequisitesListListener
) : ListAdapter<RequisitesListTypesDomain, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<RequisitesListTypesDomain>() {

    /**
     * Identity and contents use the same payload test. A row whose payload changed is therefore
     * diffed as a removal plus an insertion, not as an in-place change.
     */
    override fun areItemsTheSame(oldItem: RequisitesListTypesDomain, newItem: RequisitesListTypesDomain): Boolean {
        return isSame(oldItem, newItem)
    }

    /**
     * Equality rests on the payload type's equals, so which changes count as content changes
     * depends on that type.
     */
    override fun areContentsTheSame(oldItem: RequisitesListTypesDomain, newItem: RequisitesListTypesDomain): Boolean {
        return isSame(oldItem, newItem)
    }

    // Items of different types never match; same-type items are compared by their payload
    private fun isSame(oldItem: RequisitesListTypesDomain, newItem: RequisitesListTypesDomain): Boolean {
        // These guards must run before the when below, because each branch casts newItem to
        // oldItem's type. For example, an old Card against a new Title returns false here instead
        // of failing the cast.
        if (oldItem is RequisitesListTypesDomain.Title && newItem !is RequisitesListTypesDomain.Title) return false
        if (oldItem is RequisitesListTypesDomain.Bank && newItem !is RequisitesListTypesDomain.Bank) return false
        if (oldItem is RequisitesListTypesDomain.Card && newItem !is RequisitesListTypesDomain.Card) return false
        if (oldItem is RequisitesListTypesDomain.Qiwi && newItem !is RequisitesListTypesDomain.Qiwi) return false
        if (oldItem is RequisitesListTypesDomain.Sbp && newItem !is RequisitesListTypesDomain.Sbp) return false
        // The else branch is reached for Qiwi, the only one of the five types not matched by an
        // earlier branch.
        return when (oldItem) {
            is RequisitesListTypesDomain.Title ->
                oldItem.title == (newItem as RequisitesListTypesDomain.Title).title
            is RequisitesListTypesDomain.Bank ->
                oldItem.bankAccount == (newItem as RequisitesListTypesDomain.Bank).bankAccount
            is RequisitesListTypesDomain.Card ->
                oldItem.card == (newItem as RequisitesListTypesDomain.Card).card
            is RequisitesListTypesDomain.Sbp ->
                oldItem.sbp == (newItem as RequisitesListTypesDomain.Sbp).sbp
            else ->
                (oldItem as RequisitesListTypesDomain.Qiwi).qiwi == (newItem as RequisitesListTypesDomain.Qiwi).qiwi
        }
    }
}) {

    // These values only link getItemViewType to onCreateViewHolder, so they must stay distinct.
    // Their numbers carry no other meaning.
    companion object {
        private const val ITEM_VIEW_TYPE_BANK = 0
        private const val ITEM_VIEW_TYPE_CARD = 1
        private const val ITEM_VIEW_TYPE_QIWI = 2
        private const val ITEM_VIEW_TYPE_SBP = 3
        private const val ITEM_VIEW_TYPE_TITLE = 4
    }

    override fun getItemViewType(position: Int): Int {
        // An item of none of the five listed types falls back to the bank view type.
        return when (getItem(position)) {
            is RequisitesListTypesDomain.Bank -> ITEM_VIEW_TYPE_BANK
            is RequisitesListTypesDomain.Card -> ITEM_VIEW_TYPE_CARD
            is RequisitesListTypesDomain.Qiwi -> ITEM_VIEW_TYPE_QIWI
            is RequisitesListTypesDomain.Sbp -> ITEM_VIEW_TYPE_SBP
            is RequisitesListTypesDomain.Title -> ITEM_VIEW_TYPE_TITLE
            else -> ITEM_VIEW_TYPE_BANK
        }
    }

    // Any int other than the five constants throws, so a new item kind needs a constant here as
    // well as in getItemViewType.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_BANK -> BankViewHolder.from(parent)
            ITEM_VIEW_TYPE_CARD -> CardViewHolder.from(parent)
            ITEM_VIEW_TYPE_QIWI -> QiwiViewHolder.from(parent)
            ITEM_VIEW_TYPE_SBP -> SbpViewHolder.from(parent)
            ITEM_VIEW_TYPE_TITLE -> TitleViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unknown ViewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // RecyclerView reuses holders by view type, so the holder's class matches the item at this
        // position and the cast holds. Title holders get no listener, so title rows have no
        // action.
        when (holder) {
            is RequisitesListAdapter.BankViewHolder ->
                holder.bind(item = getItem(position) as RequisitesListTypesDomain.Bank, listener = listener)
            is RequisitesListAdapter.CardViewHolder ->
                holder.bind(item = getItem(position) as RequisitesListTypesDomain.Card, listener = listener)
            is RequisitesListAdapter.QiwiViewHolder ->
                holder.bind(item = getItem(position) as RequisitesListTypesDomain.Qiwi, listener = listener)
            is RequisitesListAdapter.SbpViewHolder ->
                holder.bind(item = getItem(position) as RequisitesListTypesDomain.Sbp, listener = listener)
            is RequisitesListAdapter.TitleViewHolder ->
                holder.bind(item = getItem(position) as RequisitesListTypesDomain.Title)
        }

    }

    // Renders a bank requisite and falls back to placeholder strings when the identifier or the
    // account number is missing.
    class BankViewHolder(private val binding: ItemRequisitesListBankRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

    /**
     * Taken from the inflated root and used for string lookups and for the dialog.
     */
    private val context = binding.root.context

        companion object {
            /**
             * The row is inflated with attachToRoot false because RecyclerView adds the view to
             * the parent itself.
             */
            fun from(parent: ViewGroup): BankViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemRequisitesListBankRowBinding.inflate(layoutInflater, parent, false)
                return BankViewHolder(binding)
            }
        }

        fun bind(item: RequisitesListTypesDomain.Bank, listener: RequisitesListListener) {

            // A null or empty bic shows the "not set" string instead of blank text.
            binding.bicText.text = if (!item.bankAccount.bic.isNullOrEmpty()) item.bankAccount.bic
            else context.getString(R.string.f_payout_settings_bic_not_set)

            // The bank name is hidden when absent, but its text is still set to an empty string.
            // This keeps a recycled row from showing the previous item's name.
            binding.bankName.isGone = item.bankAccount.bicBankName.isNullOrEmpty()
            binding.bankName.setHtmlText(item.bankAccount.bicBankName ?: "")

            binding.accountText.text = if (!item.bankAccount.accountNumber.isNullOrEmpty()) item.bankAccount.accountNumber
            else context.getString(R.string.f_payout_settings_account_number_not_set)

            // The background is reapplied on every bind, so the row never keeps styling from an
            // earlier item.
            binding.payoutSettingsContainer.setBackgroundResource(R.drawable.layout_payout_settings_selected_bg)

            // Visibility is set in both branches because holders are recycled. A row that showed a
            // title must hide it again when bound to an item without one.
            if (!item.bankAccount.requisiteTitle.isNullOrEmpty()) {
                binding.requisitesName.isGone = false
                binding.requisitesName.text = item.bankAccount.requisiteTitle
            } else binding.requisitesName.isGone = true

            // Each bind replaces the click listener, so the lambda captures the current item. Only
            // "yes" reaches the listener; "no" and cancel do nothing.
            binding.deleteIcon.setOnClickListener {
                val title = context.getString(R.string.f_requisites_list_delete_title)
                val message = context.getString(R.string.f_requisites_list_delete_message)
                showYesNoDialog(context,
                    title = title,
                    message = message,
                    yesClickListener = {
                        listener.onClick(item)
                    },
                    noClickListener = {},
                    onCancelDialog = {}
                )
            }

        }

    }

    // Renders a card in one of two styles: a default style, or a branded style driven by the
    // card's background, image and text colour.
    class CardViewHolder(private val binding: ItemRequisitesListCardRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): CardViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemRequisitesListCardRowBinding.inflate(layoutInflater, parent, false)
                return CardViewHolder(binding)
            }
        }

        private val context = binding.root.context

        fun bind(item: RequisitesListTypesDomain.Card, listener: RequisitesListListener) {

            // The branded style needs all three values. If any one is null, the whole row uses the
            // default style. For example, background "1A2B3C", an image and textColor "white" give
            // the branded style.
            if (item.card.background == null ||
                item.card.image == null ||
                item.card.textColor == null)
                setDefaultUI()
            else {
                // Text colours and fonts are set first, then the background and the icon.
                setBrandedUI(item.card.textColor)

                // This comparison is exact and case-sensitive. "FFFFFF" gets the stroked drawable,
                // while "ffffff" takes the tint branch and becomes a white fill with no stroke.
                if (item.card.background == "FFFFFF") {
                    binding.payoutSettingsContainer.background = ContextCompat.getDrawable(context, R.drawable.background_blank_stroke_10dp)
                } else {
                    // mutate() keeps the tint on this instance, so it does not spread to other
                    // drawables loaded from the same resource.
                    binding.payoutSettingsContainer.background = ContextCompat.getDrawable(context, R.drawable.background_blank_10dp)?.mutate()?.also {
                        // The background is expected as hex digits without a '#', so "1A2B3C"
                        // becomes "#1A2B3C". Color.parseColor throws IllegalArgumentException for
                        // a string it cannot parse.
                        it.setTint(Color.parseColor("#${item.card.background}"))
                    }
                }

                binding.icon.loadSvg(item.card.image)
                // Clearing the tint list lets the loaded image keep its own colours. This matters
                // because setDefaultUI tints the icon and the holder may be reused.
                ImageViewCompat.setImageTintList(binding.icon, null)
            }

            // The card number is formatted in both styles.
            binding.cardNumberText.text = formatCardNumber(item.card.cardNumber)

            binding.bankName.isGone = item.card.bankName.isNullOrEmpty()
            binding.bankName.setHtmlText(item.card.bankName ?: "")

            if (!item.card.requisiteTitle.isNullOrEmpty()) {
                binding.requisitesName.isGone = false
                binding.requisitesName.text = item.card.requisiteTitle
            } else binding.requisitesName.isGone = true

            binding.deleteIcon.setOnClickListener {
                val title = context.getString(R.string.f_requisites_list_delete_title)
                val message = context.getString(R.string.f_requisites_list_delete_message)
                showYesNoDialog(context,
                    title = title,
                    message = message,
                    yesClickListener = {
                        listener.onClick(item)
                    },
                    noClickListener = {},
                    onCancelDialog = {}
                )
            }

        }

        /**
         * Sets every view that setBrandedUI touches, plus the background and the icon. Switching a
         * recycled row from branded to default therefore leaves no branded colours or fonts
         * behind.
         */
        private fun setDefaultUI() {
            val fontBold = ResourcesCompat.getFont(context, R.font.roboto_bold)
            val fontNormal = ResourcesCompat.getFont(context, R.font.roboto)
            binding.payoutSettingsContainer.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.layout_payout_settings_selected_bg
                )
            // The generic card icon is set first, so the tint below applies to this drawable and
            // not to a previously loaded image.
            binding.icon.setImageResource(R.drawable.ic_payout_settings_card)
            DrawableCompat.setTint(
                DrawableCompat.wrap(binding.icon.drawable),
                ContextCompat.getColor(context, R.color.layout_saved_requisites_item_icon_not_selected)
            )
            DrawableCompat.setTint(
                DrawableCompat.wrap(binding.deleteIcon.drawable),
                ContextCompat.getColor(context, R.color.layout_saved_requisites_item_icon_not_selected)
            )
            // This colour matches the one used for cardNumberText, so the title and the number
            // share one colour in the default style.
            binding.requisitesName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.layout_saved_requisites_item_title_not_selected
                )
            )
            binding.cardNumberLabel.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.layout_saved_requisites_item_label
                )
            )
            // Only the default style uses the bold label font; the branded style switches it to
            // light.
            binding.cardNumberLabel.typeface = fontBold
            binding.cardNumberText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.layout_saved_requisites_item_title_not_selected
                )
            )
            binding.bankName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.layout_saved_requisites_item_text_not_selected
                )
            )
            binding.bankName.typeface = fontNormal
        }

        /**
         * Only the exact string "white" picks the white colour set. Any other value, such as
         * "black" or "White", picks the black set.
         */
        private fun setBrandedUI(textColor: String?) {
            val fontLight = ResourcesCompat.getFont(context, R.font.roboto_light)
            val labelColorId = if (textColor == "white") R.color.layout_saved_requisites_item_label_branded_white
                            else R.color.layout_saved_requisites_item_label_branded_black
            val titleNotSelectedColorId = if (textColor == "white") R.color.layout_saved_requisites_item_title_not_selected_branded_white
                                        else R.color.layout_saved_requisites_item_title_not_selected_branded_black
            val textNotSelectedColorId = if (textColor == "white") R.color.layout_saved_requisites_item_text_not_selected_branded_white
                                        else R.color.layout_saved_requisites_item_text_not_selected_branded_black
            // This colour goes only to the delete icon tint at the end of the method.
            val iconSelectedColorId = if (textColor == "white") R.color.layout_saved_requisites_item_selected_label_branded_white
                                    else R.color.layout_saved_requisites_item_selected_label_branded_black

            // The title and the card number both use titleNotSelectedColorId, matching how the
            // default style pairs them.
            binding.requisitesName.setTextColor(
                ContextCompat.getColor(
                    context,
                    titleNotSelectedColorId
                )
            )
            binding.cardNumberLabel.setTextColor(
                ContextCompat.getColor(
                    context,
                    labelColorId
                )
            )
            // The branded style uses the light font for both the label and the bank name,
            // replacing the bold and normal fonts set by setDefaultUI.
            binding.cardNumberLabel.typeface = fontLight
            binding.cardNumberText.setTextColor(
                ContextCompat.getColor(
                    context,
                    titleNotSelectedColorId
                )
            )
            binding.bankName.setTextColor(
                ContextCompat.getColor(
                    context,
                    textNotSelectedColorId
                )
            )
            binding.bankName.typeface = fontLight
            // The delete icon is re-tinted here, while the card icon is left to loadSvg and the
            // cleared tint list in bind.
            DrawableCompat.setTint(
                DrawableCompat.wrap(binding.deleteIcon.drawable),
                ContextCompat.getColor(context, iconSelectedColorId)
            )
        }

    }

    // Renders a Qiwi requisite: a formatted phone number, or a placeholder when the number is
    // missing.
    class QiwiViewHolder(private val binding: ItemRequisitesListQiwiRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        companion object {
            fun from(parent: ViewGroup): QiwiViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemRequisitesListQiwiRowBinding.inflate(layoutInflater, parent, false)
                return QiwiViewHolder(binding)
            }
        }

        fun bind(item: RequisitesListTypesDomain.Qiwi, listener: RequisitesListListener) {

            // beautifyPhone runs only for a non-empty number; null or empty shows the "not set"
            // string.
            binding.qiwiNumber.text = if (!item.qiwi.qiwiNumber.isNullOrEmpty()) beautifyPhone(item.qiwi.qiwiNumber)
            else context.getString(R.string.f_payout_settings_qiwi_number_not_set)

            // The background is reapplied on every bind, as in the bank row.
            binding.payoutSettingsContainer.setBackgroundResource(R.drawable.layout_payout_settings_selected_bg)

            // Visibility is set in both branches so a recycled row does not keep an earlier title.
            if (!item.qiwi.requisiteTitle.isNullOrEmpty()) {
                binding.requisitesName.isGone = false
                binding.requisitesName.text = item.qiwi.requisiteTitle
            } else binding.requisitesName.isGone = true

            // The click listener is replaced on each bind, and only confirming the dialog passes
            // this item to the listener.
            binding.deleteIcon.setOnClickListener {
                val title = context.getString(R.string.f_requisites_list_delete_title)
                val message = context.getString(R.string.f_requisites_list_delete_message)
                showYesNoDialog(context,
                    title = title,
                    message = message,
                    yesClickListener = {
                        listener.onClick(item)
                    },
                    noClickListener = {},
                    onCancelDialog = {}
                )
            }

        }


    }

    // Renders an SBP requisite. The number and the bank name each fall back to their own "not set"
    // string.
    class SbpViewHolder(private val binding: ItemRequisitesListSbpRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        companion object {
            fun from(parent: ViewGroup): SbpViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemRequisitesListSbpRowBinding.inflate(layoutInflater, parent, false)
                return SbpViewHolder(binding)
            }
        }

        fun bind(item: RequisitesListTypesDomain.Sbp, listener: RequisitesListListener) {

            // The number goes through beautifyPhone only when present. A null or empty value shows
            // the placeholder instead.
            binding.sbpNumber.text = if (!item.sbp.sbpNumber.isNullOrEmpty()) beautifyPhone(item.sbp.sbpNumber)
            else context.getString(R.string.f_payout_settings_sbp_number_not_set)

            // The bank name is shown as-is, unlike the number, which is reformatted.
            binding.sbpBank.text = if (!item.sbp.sbpBankName.isNullOrEmpty()) item.sbp.sbpBankName
            else context.getString(R.string.f_payout_settings_sbp_bank_name_not_set)

            binding.payoutSettingsContainer.setBackgroundResource(R.drawable.layout_payout_settings_selected_bg)

            // Visibility is set in both branches for the same recycling reason as in the other
            // rows.
            if (!item.sbp.requisiteTitle.isNullOrEmpty()) {
                binding.requisitesName.isGone = false
                binding.requisitesName.text = item.sbp.requisiteTitle
            } else binding.requisitesName.isGone = true

            // Same confirm-then-notify flow as the other rows: only "yes" reaches the listener.
            binding.deleteIcon.setOnClickListener {
                val title = context.getString(R.string.f_requisites_list_delete_title)
                val message = context.getString(R.string.f_requisites_list_delete_message)
                showYesNoDialog(context,
                    title = title,
                    message = message,
                    yesClickListener = {
                        listener.onClick(item)
                    },
                    noClickListener = {},
                    onCancelDialog = {}
                )
            }

        }


    }

    // Shows a section title. It has no delete icon, no listener and no placeholder, so a null or
    // empty title just leaves the text blank.
    class TitleViewHolder(private val binding: ItemRequisitesListTitleRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): TitleViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    ItemRequisitesListTitleRowBinding.inflate(layoutInflater, parent, false)
                return TitleViewHolder(binding)
            }
        }

        fun bind(item: RequisitesListTypesDomain.Title) {
            // The text is replaced on every bind, so a recycled title row never keeps an old
            // heading.
            binding.title.text = item.title
        }
    }
}
