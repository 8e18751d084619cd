/*
 * Renders rows of a transaction title with a ruble sum and, when a second sum is present, a
 * connecting phrase followed by that second sum in the income colour. Each row comes from a Triple
 * of title, first sum and optional second sum. The adapter creates one holder type and binds each
 * Triple into it, and bind builds the styled value text.
 */
package ru.bratanor.respect.domain.adapters

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.ItemNegativeTransactionRowBinding

/**
 * Rows are matched by full Triple equality, so a change in any field makes DiffUtil treat the row
 * as a new item.
 */
class NegativeTransactionsAdapter :
    ListAdapter<Triple<String, String, String?>, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<Triple<String, String, String?>>() {
            override fun areItemsTheSame(
                oldItem: Triple<String, String, String?>,
                newItem: Triple<String, String, String?>
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: Triple<String, String, String?>,
                newItem: Triple<String, String, String?>
            ): Boolean = oldItem == newItem
        }
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NegativeTransactionViewHolder = NegativeTransactionViewHolder.from(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as NegativeTransactionViewHolder).bind(item)
    }

    class NegativeTransactionViewHolder(
        private val binding: ItemNegativeTransactionRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(
            item: Triple<String, String, String?>
        ) {
            binding.transactionTitleLabel.text = item.first
            var text = context.resources.getString(
                R.string.ruble_sum_value,
                item.second
            )
            // Bounds of the optional second sum, which is highlighted in colour
            val spanStart: Int
            val spanEnd: Int
            // The span bounds are the text length just before and just after the second sum is
            // appended, so only that sum is coloured. For example, a 7-character first part and a
            // 4-character connector give spanStart 11, and a 6-character second sum then gives
            // spanEnd 17.
            if (item.third != null) {
                text += context.getString(
                    R.string.f_shifts_negative_transactions_part
                )
                spanStart = text.length
                text += context.resources.getString(
                    R.string.ruble_sum_value,
                    item.third
                )
                spanEnd = text.length
            } else {
                // -1 marks that there is no second sum, and it is checked below before any span is
                // set.
                spanStart = -1
                spanEnd = -1
            }
            val goodColor = ContextCompat.getColor(
                context,
                R.color.f_shift_detail_income_balance
            )
            val spannableString = SpannableStringBuilder(text)
            if (spanStart != -1 && spanEnd != -1) {
                // SPAN_EXCLUSIVE_INCLUSIVE means text inserted later at the span's end would also
                // take the colour, while text inserted at its start would not.
                spannableString.setSpan(
                    ForegroundColorSpan(goodColor),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            binding.transactionValueText.setText(spannableString)
        }

        companion object {
            fun from(parent: ViewGroup): NegativeTransactionViewHolder {
                val binding = ItemNegativeTransactionRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return NegativeTransactionViewHolder(binding)
            }
        }
    }
}
