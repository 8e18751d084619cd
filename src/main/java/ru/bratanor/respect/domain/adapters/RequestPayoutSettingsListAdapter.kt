/*
 * Adapts PayoutSettingsItem lists to PayoutSettingsListAdapter's view holder, reusing that
 * holder's layout and binding.
 */
package ru.bratanor.respect.domain.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.domain.models.PayoutSettingsItem

/** Methods or periods (by type) with the row whose item is selected highlighted. */
class RequestPayoutSettingsListAdapter(
    private val type: String,
    private val listener: RequestPayoutSettingsItemListener
) : ListAdapter<PayoutSettingsItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<PayoutSettingsItem>() {
    override fun areItemsTheSame(oldItem: PayoutSettingsItem, newItem: PayoutSettingsItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: PayoutSettingsItem, newItem: PayoutSettingsItem) = oldItem == newItem
}) {
    // Always creates a PayoutSettingsViewHolder, which is why the cast in onBindViewHolder holds.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PayoutSettingsListAdapter.PayoutSettingsViewHolder.from(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Passes the item's own id as the selected id only when the item is selected, and null
        // otherwise, so the holder highlights just that row; taps go through a
        // PayoutSettingsItemListener that forwards to listener.
        val item = getItem(position)
        (holder as PayoutSettingsListAdapter.PayoutSettingsViewHolder)
            .bind(item, type, PayoutSettingsItemListener { listener.onClick(it) }, if (item.selected) item.id else null)
    }
}
