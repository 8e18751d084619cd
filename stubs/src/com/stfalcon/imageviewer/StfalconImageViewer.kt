// Stand-in for StfalconImageViewer: the Builder shows the images in a full-screen dialog, a
// ViewPager2 of ImageViews opened at the start position, each filled by the caller's ImageLoader,
// with the caller's overlay view on top. There is no opening transition.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.stfalcon.imageviewer.loader.ImageLoader

class StfalconImageViewer<T> private constructor(private val dialog: Dialog) {

    fun dismiss() = dialog.dismiss()

    class Builder<T>(
        private val context: Context?,
        private val images: List<T>?,
        private val imageLoader: ImageLoader<T>
    ) {
        private var startPosition = 0
        private var hiddenStatusBar = true
        private var overlayView: View? = null

        fun withStartPosition(position: Int) = apply { startPosition = position }

        fun withHiddenStatusBar(hidden: Boolean) = apply { hiddenStatusBar = hidden }

        /** The viewer opens without an animation from [view]. */
        fun withTransitionFrom(view: ImageView?) = this

        fun withOverlayView(view: View?) = apply { overlayView = view }

        fun show(): StfalconImageViewer<T> {
            val context = requireNotNull(context)
            val items = images.orEmpty()
            val pager = ViewPager2(context)
            pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = items.size

                // Each page is a plain ImageView, so pinch-to-zoom does nothing in this stub,
                // unlike the real viewer, which lets the user zoom into images.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                    }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                    imageLoader.loadImage(holder.itemView as ImageView, items[position])
            }
            pager.setCurrentItem(startPosition, false)
            val root = FrameLayout(context)
            root.setBackgroundColor(Color.BLACK)
            root.addView(pager, MATCH_PARENT, MATCH_PARENT)
            overlayView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                root.addView(it, MATCH_PARENT, MATCH_PARENT)
            }
            // The plain dialog closes only on back or dismiss(); the real viewer also closes when
            // the image is swiped away.
            val dialog = Dialog(
                context,
                if (hiddenStatusBar) android.R.style.Theme_Black_NoTitleBar_Fullscreen
                else android.R.style.Theme_Black_NoTitleBar
            )
            dialog.setContentView(root)
            dialog.show()
            return StfalconImageViewer(dialog)
        }
    }
}
