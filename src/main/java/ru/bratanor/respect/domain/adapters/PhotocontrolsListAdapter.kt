/*
 * Shows a list of photo controls as clickable rows with a status badge, title, car name and
 * number, user and creator. The adapter diffs submitted lists with the callback below, builds rows
 * through the holder's from factory, and passes each item with the shared click listener to bind.
 * bind makes the whole item the click target and styles the badge from the item's status code
 * through one of the private setters. It then fills the text fields, using getCarName and
 * getCarNumber to get two labels from the item's car.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.PhotocontrolsListItem
import ru.bratanor.respect.databinding.ItemPhotocontrolsListRowBinding
import ru.bratanor.respect.utils.getCarName
import ru.bratanor.respect.utils.getCarNumber

class PhotocontrolsListAdapter(
    private val listener: PhotocontrolsListItemClickListener
) : ListAdapter<PhotocontrolsListItem, PhotocontrolsListAdapter.PhotocontrolsListItemViewHolder>(
    object : DiffUtil.ItemCallback<PhotocontrolsListItem>() {

        /**
         * Identity is full equality, so the diff sees an item whose fields changed as one row
         * removed and another inserted, not as the same row updated.
         */
        override fun areItemsTheSame(
            oldItem: PhotocontrolsListItem,
            newItem: PhotocontrolsListItem
        ) = oldItem == newItem

        /**
         * This is only called for items already found equal above, so it always returns true.
         */
        override fun areContentsTheSame(
            oldItem: PhotocontrolsListItem,
            newItem: PhotocontrolsListItem
        ) = oldItem == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhotocontrolsListItemViewHolder.from(parent)

    override fun onBindViewHolder(holder: PhotocontrolsListItemViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    class PhotocontrolsListItemViewHolder(
        private val binding: ItemPhotocontrolsListRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken once from the row's root view and used by the status setters to resolve colors and
         * strings.
         */
        private val context = binding.root.context

        fun bind(
            item: PhotocontrolsListItem,
            listener: PhotocontrolsListItemClickListener
        ) {
            // The listener gets the whole item rather than an id. It is replaced on every bind, so
            // a recycled row reports its current item.
            binding.root.setOnClickListener {
                listener.onClick(item)
            }

            // Only status codes "0", "1" and "6" change the badge: waiting, success and error. Any
            // other value clears the badge views so a recycled row shows no earlier status.
            when (item.status) {
                "0" -> setWaitingStatus()

                "1" -> setSuccessStatus()

                "6" -> setErrorStatus()

                else -> clearStatus()
            }

            binding.title.setText(item.title)
            binding.carName.setText(getCarName(item.car))
            binding.carNumber.setText(getCarNumber(item.car))
            binding.user.setText(item.user)
            binding.source.setText(item.creator)
        }

        private fun setErrorStatus() {
            // The badge uses the payouts background and icon drawables but takes its color and
            // text from the photocontrols resources. The other two setters follow the same
            // pattern.
            binding.statusLayout.setBackgroundResource(R.drawable.f_payouts_status_error_bg)
            binding.statusIcon.setImageResource(R.drawable.ic_payout_error)
            binding.statusText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.f_photocontrols_status_error
                )
            )
            binding.statusText.text = context.getString(R.string.f_photocontrols_status_error)
        }

        /**
         * Removes the background, icon and text so a row whose status code is not recognised shows
         * an empty badge.
         */
        private fun clearStatus() {
            binding.statusLayout.background = null
            binding.statusIcon.setImageDrawable(null)
            binding.statusText.text = ""
        }

        private fun setWaitingStatus() {
            binding.statusLayout.setBackgroundResource(R.drawable.f_payouts_status_waiting_bg)
            binding.statusIcon.setImageResource(R.drawable.ic_payout_waiting)
            binding.statusText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.f_photocontrols_status_waiting
                )
            )
            binding.statusText.text = context.getString(R.string.f_photocontrols_status_waiting)
        }

        private fun setSuccessStatus() {
            binding.statusLayout.setBackgroundResource(R.drawable.f_payouts_status_success_bg)
            binding.statusIcon.setImageResource(R.drawable.ic_payout_success)
            binding.statusText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.f_photocontrols_status_success
                )
            )
            binding.statusText.text = context.getString(R.string.f_photocontrols_status_success)
        }

        companion object {

            /**
             * Inflates without attaching to parent because RecyclerView attaches the row itself.
             * The parent still supplies the layout params.
             */
            fun from(parent: ViewGroup): PhotocontrolsListItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPhotocontrolsListRowBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return PhotocontrolsListItemViewHolder(binding)
            }
        }
    }
}
