/*
 * Renders account transactions as RecyclerView rows: a type line, an optional HTML description, a
 * signed ruble amount, an optional balance, a time text and a direction or status icon. DiffUtil
 * treats two items as the same row when account, type, amount and balance all match, and compares
 * their contents with equals. bind first resets the optional views to default visibility, then
 * fills in the texts. Last, it picks one icon state in priority order: antifraud hold, block,
 * changed marker, negative amount, positive amount. A null item hides the row's content but keeps
 * its space.
 */
package ru.bratanor.respect.domain.adapters

import android.annotation.SuppressLint
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.TransactionsListItem
import ru.bratanor.respect.databinding.ItemTransactionsListRowBinding
import ru.bratanor.respect.utils.setHtmlText
import ru.bratanor.respect.utils.timeWithDayText

class TransactionsListAdapter : ListAdapter<TransactionsListItem, RecyclerView.ViewHolder>(
	object : DiffUtil.ItemCallback<TransactionsListItem>() {
		override fun areItemsTheSame(
			oldItem: TransactionsListItem, newItem: TransactionsListItem
		): Boolean {
			// No unique id is compared, so two different transactions with equal account, type,
			// amount and balance are matched as the same row.
			return oldItem.account == newItem.account &&
				oldItem.type == newItem.type &&
				oldItem.amount == newItem.amount &&
				oldItem.balance == newItem.balance
		}

		/**
		 * The annotation silences the lint check that flags == in areContentsTheSame when lint
		 * cannot confirm how the type implements equals.
		 */
		@SuppressLint("DiffUtilEquals")
		override fun areContentsTheSame(
			oldItem: TransactionsListItem, newItem: TransactionsListItem
		): Boolean {
			return oldItem == newItem
		}
	}
) {
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
		return TransactionViewHolder.from(parent)
	}

	// The cast holds because onCreateViewHolder only creates TransactionViewHolder instances.
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
		(holder as TransactionViewHolder).bind(getItem(position))

	// The private constructor means holders can only be built through from, which inflates the
	// binding.
	class TransactionViewHolder private constructor(private val binding: ItemTransactionsListRowBinding) :
		RecyclerView.ViewHolder(binding.root) {

		private val context = binding.root.context

		fun bind(transactionsItem: TransactionsListItem?) {
			// INVISIBLE rather than GONE keeps the row's height, so a null item leaves an empty
			// placeholder of the same size.
			if (null == transactionsItem) {
				binding.headerLayout.visibility = View.INVISIBLE
				binding.comment.visibility = View.INVISIBLE
				binding.amountAndBalanceLayout.visibility = View.INVISIBLE
			} else {
				// LinkMovementMethod makes links in the HTML description respond to taps.
				binding.comment.movementMethod = LinkMovementMethod.getInstance()
				binding.comment.movementMethod = LinkMovementMethod.getInstance()

				binding.headerLayout.visibility = View.VISIBLE
				binding.comment.visibility = View.VISIBLE
				binding.amountAndBalanceLayout.visibility = View.VISIBLE

				// Holders are reused, so these defaults undo whatever the previous item's branch
				// changed before the branches below apply their own state.
				binding.isChanged.visibility = View.GONE
				binding.type.visibility = View.VISIBLE
				binding.directionContainer.visibility = View.VISIBLE
				binding.directionIcon.visibility = View.GONE
				binding.holdOrBlock.visibility = View.GONE

				// Example: account "Card" with type "Payment" shows "Card - Payment"; when only
				// one of them is non-null, that one is shown alone.
				if (transactionsItem.account != null && transactionsItem.type != null) {
					binding.type.text = transactionsItem.account + " - " + transactionsItem.type
				}
				else if (transactionsItem.account != null) {
					binding.type.text = transactionsItem.account
				} else if (transactionsItem.type != null) {
					binding.type.text = transactionsItem.type
				}

				// The description is shown only when it is non-null and non-empty; an empty string
				// hides the view.
				binding.comment.visibility = if (transactionsItem.description?.isNotEmpty() == true) View.VISIBLE else View.GONE
				transactionsItem.description?.let { setHtmlText(binding.comment, it) }

				binding.amount.text =
					context.getString(R.string.ruble_sum_value, if (transactionsItem.amount.toDouble() > 0) "+${ transactionsItem.amount }" else transactionsItem.amount)

				// Hidden when balance is null.
				binding.balance.visibility = if (transactionsItem.balance != null) View.VISIBLE else View.GONE
				binding.balance.text = context.getString(R.string.f_t_list_balance, transactionsItem.balance)

				binding.datetime.text = timeWithDayText(transactionsItem.dateTime)


				// The first matching branch wins. For example, antifraud_block 1 with a negative
				// amount shows the hold icon, and setTransactionAmountTextColor still colours the
				// amount by its sign.
				if (null != transactionsItem.antifraud_block && 1 == transactionsItem.antifraud_block) {
					binding.directionContainer.setBackgroundResource(R.drawable.f_t_list_transaction_hold_bg)
					binding.directionIcon.visibility = View.VISIBLE
					binding.directionIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_transaction_hold))

					setTransactionAmountTextColor(transactionsItem.amount)
				} else if (2 == transactionsItem.antifraud_block || 1 == transactionsItem.payouts_block) {
					binding.directionContainer.setBackgroundResource(R.drawable.f_t_list_transaction_block_bg)
					binding.directionIcon.visibility = View.VISIBLE
					binding.directionIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_transaction_block))

					setTransactionAmountTextColor(transactionsItem.amount)
				} else if (null != transactionsItem.is_changed && 1 == transactionsItem.is_changed) {
					binding.directionContainer.visibility = View.GONE
					binding.isChanged.visibility = View.VISIBLE

					setTransactionAmountTextColor(transactionsItem.amount)
				} else if (0f > transactionsItem.amount.toFloat()) {
					binding.directionContainer.setBackgroundResource(R.drawable.f_t_list_direction_down_bg)
					binding.directionIcon.visibility = View.VISIBLE
					binding.directionIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_transaction_down))
					binding.amount.setTextColor(ContextCompat.getColor(context, R.color.f_t_list_amount_direction_down))
				} else if (0f < transactionsItem.amount.toFloat() && (null == transactionsItem.payouts_block || 1 != transactionsItem.payouts_block)) {
					binding.directionContainer.setBackgroundResource(R.drawable.f_t_list_direction_up_bg)
					binding.directionIcon.visibility = View.VISIBLE
					binding.directionIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_transaction_up))
					binding.amount.setTextColor(ContextCompat.getColor(context, R.color.f_t_list_amount_direction_up))
				} else {
					// Reached when the amount parses to zero. The direction container is hidden
					// and the amount colour is not set here.
					binding.directionContainer.visibility = View.GONE
				}

			}
		}

		// The amount's sign picks the colour: negative gives the down colour, and zero or positive
		// gives the up colour. toFloat throws on non-numeric text.
		private fun setTransactionAmountTextColor(amount: String) {
			if (0f > amount.toFloat()) {
				binding.amount.setTextColor(ContextCompat.getColor(context, R.color.f_t_list_amount_direction_down))
			} else {
				binding.amount.setTextColor(ContextCompat.getColor(context, R.color.f_t_list_amount_direction_up))
			}
		}

		companion object {
			/**
			 * Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
			 */
			fun from(parent: ViewGroup): TransactionViewHolder {
				val inflater = LayoutInflater.from(parent.context)
				val binding = ItemTransactionsListRowBinding.inflate(inflater, parent, false)
				return TransactionViewHolder(binding)
			}
		}
	}
}
