/*
 * Shows one image from a list of URLs as a slider page and opens a full-screen viewer over the
 * whole list when tapped. newInstance stores the list and the selected index in the fragment
 * arguments. onCreate reads them back, and onCreateView loads the image at that index into the
 * layout. Keeping the values in the arguments bundle lets them survive when the system recreates
 * the fragment.
 */
package ru.bratanor.respect.domain.ui.penalty_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.stfalcon.imageviewer.StfalconImageViewer
import ru.bratanor.respect.databinding.LayoutImageSliderItemBinding
import ru.bratanor.respect.utils.loadImageNetwork

class PenaltyImageFragment : Fragment() {

    private lateinit var binding: LayoutImageSliderItemBinding
    /**
     * Null until onCreate reads the arguments, and stays null if the fragment has none.
     */
    private var images: ArrayList<String>? = null
    /**
     * Stays 0 when no arguments are set.
     */
    var position = 0

    companion object {

        private const val IMAGES_KEY = "images"
        private const val POSITION_KEY = "position"

        @JvmStatic
        fun newInstance(images: List<String>, position: Int): PenaltyImageFragment {
            val fragment = PenaltyImageFragment()
            val args = Bundle()
            // Copied into an ArrayList because putStringArrayList takes only that type.
            args.putStringArrayList(IMAGES_KEY, ArrayList(images))
            args.putInt(POSITION_KEY, position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            images = it.getStringArrayList(IMAGES_KEY)
            position = it.getInt(POSITION_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutImageSliderItemBinding.inflate(inflater, container, false)
        // Nothing is loaded when images is null.
        images?.get(position)?.let {
            binding.imageViewMain.loadImageNetwork(it)
        }
        // Opens the full-screen viewer starting at the current image
        binding.imageViewMain.setOnClickListener { v ->
            StfalconImageViewer.Builder<String>(context, images) { view, image ->
                loadImage(view, image)
            }.withStartPosition(position)
                .withHiddenStatusBar(false)
                .show()
        }
        return binding.root
    }

    /**
     * The viewer calls this for each page it shows, loading the image the same way as the main
     * image.
     */
    private fun loadImage(imageView: ImageView, image: String) {
        imageView.loadImageNetwork(image)
    }
}
