/*
 * Shows the photos of one photo control as rows, each with a type label, an optional comment and a
 * network image. Submitted lists are diffed by the callback below. onCreateViewHolder makes the
 * single holder type whatever the viewType, and onBindViewHolder casts to that type before calling
 * bind. bind fills the label, the comment and the image from one item.
 */
package ru.bratanor.respect.domain.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.PhotoControlDetailPhotoItem
import ru.bratanor.respect.databinding.ItemPhotocontrolDetailRowBinding
import ru.bratanor.respect.utils.loadImageNetwork

class PhotocontrolDetailPhotosListAdapter :
    ListAdapter<PhotoControlDetailPhotoItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<PhotoControlDetailPhotoItem>() {

            /**
             * The type is used as row identity, so the diff treats two photos with the same type
             * in one list as the same item.
             */
            override fun areItemsTheSame(
                oldItem: PhotoControlDetailPhotoItem,
                newItem: PhotoControlDetailPhotoItem
            ) = oldItem.type == newItem.type

            override fun areContentsTheSame(
                oldItem: PhotoControlDetailPhotoItem,
                newItem: PhotoControlDetailPhotoItem
            ) = oldItem == newItem
        }
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = PhotocontrolDetailPhotoViewHolder.from(parent)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as PhotocontrolDetailPhotoViewHolder).bind(getItem(position))
    }

    // The constructor is private, so holders can only be made through from.
    class PhotocontrolDetailPhotoViewHolder private constructor(
        private val binding: ItemPhotocontrolDetailRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(
            item: PhotoControlDetailPhotoItem
        ) {

            binding.type.setText(item.type)
            // A null or blank comment hides the comment view. The formatted text below is set in
            // both cases, so the view only needs to be made visible again when a comment appears.
            if (item.comment.isNullOrBlank())
                binding.comment.isGone = true
            else {
                binding.comment.isVisible = true
            }
            binding.comment.text =
                context.getString(R.string.f_photocontrol_detail_item_comment, item.comment)
            // The image is loaded from the item's url on every bind, with no null check here.
            binding.photo.loadImageNetwork(item.url)
        }

        companion object {

            fun from(parent: ViewGroup): PhotocontrolDetailPhotoViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPhotocontrolDetailRowBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return PhotocontrolDetailPhotoViewHolder(binding)
            }
        }
    }
}
