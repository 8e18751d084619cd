/*
 * Shows a list of photo slots as rows, each with a title, a network image and a badge for an
 * optional upload status. ListAdapter diffs each submitted list with the callback below.
 * onCreateViewHolder builds rows through the holder's from factory, and onBindViewHolder passes
 * the row's pair and the shared click listener to bind. bind ties the click to the photo id and
 * picks one of three badge styles, or hides the badge when the status is null. A tap reports only
 * the photo id, never the status.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.Pair
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.PhotoControlPhotoItem
import ru.bratanor.respect.databinding.ItemPhotoControlSummaryRowBinding
import ru.bratanor.respect.domain.ui.open_shift.UploadStatus
import ru.bratanor.respect.utils.loadImageNetwork

class PhotoControlSummaryAdapter(
    private val listener: PhotoControlSummaryItemClickListener
) : ListAdapter<Pair<PhotoControlPhotoItem, UploadStatus?>, PhotoControlSummaryAdapter.PhotoControlSummaryItemViewHolder>(
    object :
        DiffUtil.ItemCallback<Pair<PhotoControlPhotoItem, UploadStatus?>>() {

        /**
         * Rows are matched by photo id alone, so a new status for an id already shown is animated
         * as a change to that row, not as a new row.
         */
        override fun areItemsTheSame(
            oldItem: Pair<PhotoControlPhotoItem, UploadStatus?>,
            newItem: Pair<PhotoControlPhotoItem, UploadStatus?>
        ) = oldItem.first.id == newItem.first.id

        /**
         * Pair equality compares both the photo item and the status, so a status change for one
         * id, for example UPLOADING to COMPLETED, is enough to rebind that row.
         */
        override fun areContentsTheSame(
            oldItem: Pair<PhotoControlPhotoItem, UploadStatus?>,
            newItem: Pair<PhotoControlPhotoItem, UploadStatus?>
        ) = oldItem == newItem
    }
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = PhotoControlSummaryItemViewHolder.from(parent)

    override fun onBindViewHolder(
        holder: PhotoControlSummaryItemViewHolder,
        position: Int
    ) = holder.bind(getItem(position), listener)

    class PhotoControlSummaryItemViewHolder(
        private val binding: ItemPhotoControlSummaryRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Taken once from the row's root view and used by the status setters to resolve colors and
        // strings.
        private val context = binding.root.context

        fun bind(
            item: Pair<PhotoControlPhotoItem, UploadStatus?>,
            listener: PhotoControlSummaryItemClickListener
        ) {
            // A new listener is set on every bind, so a recycled row reports the id of the item it
            // was bound to last.
            binding.container.setOnClickListener {
                listener.onClick(item.first.id)
            }
            binding.text.setText(item.first.title)
            // The image is loaded only when a placeholder URL is present; a null placeholder
            // leaves the image view as it was.
            item.first.image_placeholder?.let(binding.image::loadImageNetwork)
            // A null status hides the whole badge. Any non-null status makes the badge visible
            // before it is restyled.
            if (item.second == null) {
                binding.progressContainer.isGone = true
            } else {
                binding.progressContainer.isVisible = true
                // Any status other than the three listed falls through to the waiting style.
                when (item.second) {
                    UploadStatus.UPLOADING -> setWaitingStatus()
                    UploadStatus.COMPLETED -> setSuccessStatus()
                    UploadStatus.FAILED -> setErrorStatus()
                    else -> setWaitingStatus()
                }
            }
        }

        // Each status setter sets the same four things (background, icon, text color and text), so
        // moving a recycled row from one status to another leaves nothing of the earlier style.
        private fun setErrorStatus() {
            binding.progressContainer.setBackgroundResource(R.drawable.f_photocontrols_summary_status_error_bg)
            binding.progressImage.setImageResource(R.drawable.ic_photocontrols_error)
            binding.progressText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.f_photocontrols_summary_status_error
                )
            )
            binding.progressText.text =
                context.getString(R.string.f_photocontrols_summary_status_error)
        }

        private fun setWaitingStatus() {
            binding.progressContainer.setBackgroundResource(R.drawable.f_photocontrols_summary_status_loading_bg)
            binding.progressImage.setImageResource(R.drawable.ic_photocontrols_waiting)
            binding.progressText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.f_photocontrols_summary_status_waiting
                )
            )
            binding.progressText.text =
                context.getString(R.string.f_photocontrols_summary_status_waiting)
        }

        private fun setSuccessStatus() {
            binding.progressContainer.setBackgroundResource(R.drawable.f_photocontrols_summary_status_success_bg)
            binding.progressImage.setImageResource(R.drawable.ic_photocontrols_success)
            binding.progressText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.f_photocontrols_summary_status_success
                )
            )
            binding.progressText.text =
                context.getString(R.string.f_photocontrols_summary_status_success)
        }

        companion object {

            /**
             * Inflates without attaching to parent because RecyclerView attaches the row itself.
             * The parent still supplies the layout params.
             */
            fun from(parent: ViewGroup): PhotoControlSummaryItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPhotoControlSummaryRowBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return PhotoControlSummaryItemViewHolder(binding)
            }
        }
    }
}
