/*
 * Shows one photo-control car photo: its title, its subtitle and an image whose height follows the
 * photo's aspect ratio. newInstance packs the position and photo item into the fragment's
 * arguments, and onCreate reads them back. The fragment must be hosted inside
 * PhotocontrolPassingFragment. On each resume, that parent's uploadingStatus list decides whether
 * an uploaded image URL or the item's placeholder is shown. When the parent ViewModel reports an
 * upload result that matches this photo, the image is reloaded. Both image loaders fit the bitmap
 * to the screen width minus 32 dp.
 */
package ru.bratanor.respect.domain.ui.photocontrol_passing

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.makeramen.roundedimageview.RoundedImageView

import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.PhotoControlPhotoItem
import ru.bratanor.respect.databinding.FragmentPhotocontrolCarPhotosDetailBinding
import ru.bratanor.respect.domain.ui.open_shift.UploadStatus
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.screenWidthInPx

class PhotocontrolCarPhotosDetailFragment : Fragment() {

    companion object {
        private const val PHOTO_POSITION_KEY = "position"
        private const val PHOTO_ITEM_KEY = "photo"

        /**
         * Arguments are set only here; a fragment built with the bare constructor keeps photo null
         * and position 0, and shows no image.
         */
        @JvmStatic
        fun newInstance(
            position: Int,
            photo: PhotoControlPhotoItem
        ) =
            PhotocontrolCarPhotosDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(PHOTO_POSITION_KEY, position)
                    putParcelable(PHOTO_ITEM_KEY, photo)
                }
            }
    }

    private lateinit var binding: FragmentPhotocontrolCarPhotosDetailBinding
    private var photo: PhotoControlPhotoItem? = null
    private var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt(PHOTO_POSITION_KEY)
            photo = it.getParcelable(PHOTO_ITEM_KEY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhotocontrolCarPhotosDetailBinding.inflate(inflater, container, false)
        setupUI()
        observeUploadCarPhotoChange()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This cast throws ClassCastException if the fragment is hosted anywhere but
        // PhotocontrolPassingFragment.
        val parentFragment = parentFragment as PhotocontrolPassingFragment
        // Entries hold a photo id, a status and a nullable URL; only entries for this photo count,
        // and the first match is used.
        val uploadingStatus = parentFragment.uploadingStatus.filter { it.first == photo?.id }
        if (uploadingStatus.isNotEmpty()) {
            // Only a COMPLETED entry with a URL shows the uploaded image; every other case,
            // including no entry at all, falls back to the placeholder.
            if (uploadingStatus.first().second == UploadStatus.COMPLETED) {
                if (uploadingStatus.first().third != null) loadImage(uploadingStatus.first().third!!, binding.carDetailImage)
                else {
                    photo?.image_placeholder?.let { loadImagePlaceholder(it, binding.carDetailImage) }
                }
            } else {
                photo?.image_placeholder?.let { loadImagePlaceholder(it, binding.carDetailImage) }
            }
        } else {
            photo?.image_placeholder?.let { loadImagePlaceholder(it, binding.carDetailImage) }
        }
    }

    private fun setupUI() {
        binding.carDetailTitle.setText(photo?.title)
        binding.carDetailSubtitle.setText(photo?.subtitle)
    }

    /**
     * Both the disk cache and the memory cache are skipped, so an upload reusing the same URL is
     * fetched fresh instead of served from cache.
     */
    private fun loadImage(url: String, imageView: RoundedImageView) {
        Glide.with(requireContext())
            .asBitmap()
            .load(url)
            .placeholder(R.mipmap.no_user)
            .error(R.mipmap.no_user)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .skipMemoryCache(true)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The load can finish after the fragment is detached, and requireContext below
                    // would then throw.
                    if (context == null) return
                    // Example: a 1000x750 bitmap on a 1080 px screen at density 3 gives a ratio of
                    // 0.75 and a width of 1080 - 96 = 984, so the height is 738 px.
                    val ratio = resource.height.toDouble() / resource.width
                    val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = (((requireContext().screenWidthInPx() - requireContext().dpToPx(32f)).toInt()) * ratio).toInt()
                    imageView.layoutParams = layoutParams
                    imageView.requestLayout()
                    imageView.invalidate()
                    imageView.setImageBitmap(resource)
                }

                // There is nothing to release here; the bitmap was handed straight to the view,
                // which keeps showing it.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Uses the same sizing as loadImage, but leaves Glide's default caching on.
     */
    private fun loadImagePlaceholder(url: String, imageView: RoundedImageView) {
        Glide.with(requireContext())
            .asBitmap()
            .load(url)
            .placeholder(R.mipmap.no_user)
            .error(R.mipmap.no_user)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (context == null) return
                    val ratio = resource.height.toDouble() / resource.width
                    val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = (((requireContext().screenWidthInPx() - requireContext().dpToPx(32f)).toInt()) * ratio).toInt()
                    imageView.layoutParams = layoutParams
                    imageView.requestLayout()
                    imageView.invalidate()
                    imageView.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    private fun observeUploadCarPhotoChange() {
        val parentFragment = parentFragment as PhotocontrolPassingFragment
        // Tied to viewLifecycleOwner, so observing stops when the view is destroyed; failed, empty
        // or null responses are ignored.
        parentFragment.viewModel.uploadPhotocontrolCarPhoto.observe(viewLifecycleOwner, Observer { response ->
            if (response != null && response.success && response.data != null) {
                // A result belongs to this photo when photo_type equals its id; its file_url is
                // then loaded without caching.
                if (photo?.id == response.data.photo_type) {
                    val url = response.data.file_url
                    loadImage(url, binding.carDetailImage)
                }
            }
        })
    }
}
