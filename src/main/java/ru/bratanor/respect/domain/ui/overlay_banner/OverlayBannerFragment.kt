/*
 * Shows a full-screen banner built from one navigation argument: a title, a subtitle, an optional
 * link button and a background image loaded from the network. The argument is read in onCreate,
 * and onCreateView binds and colours the views from it. Each time the view is created, one GET is
 * queued to the banner's counter URL. The close button pops the back stack.
 */
package ru.bratanor.respect.domain.ui.overlay_banner

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import ru.bratanor.respect.databinding.FragmentOverlayBannerBinding
import ru.bratanor.respect.utils.loadImageNetwork

class OverlayBannerFragment : Fragment() {
    /**
     * Set in onCreate, before onCreateView reads it; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: OverlayBannerArgs

    private lateinit var binding: FragmentOverlayBannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fromBundle throws IllegalArgumentException when the argument is missing or null, so a
        // fragment opened without it fails here at creation.
        args = OverlayBannerFragmentArgs.fromBundle(requireArguments()).overlayBannerArgs
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOverlayBannerBinding.inflate(inflater, container, false)

        binding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.title.text = args.title
        binding.subtitle.text = args.subtitle
        // ifEmpty only covers an empty string, which falls back to white; a non-empty string that
        // Color.parseColor cannot read still throws IllegalArgumentException.
        binding.title.setTextColor(Color.parseColor(args.titleColor.ifEmpty { "#FFFFFF" }))
        binding.subtitle.setTextColor(Color.parseColor(args.textColor.ifEmpty { "#FFFFFF" }))
        // Blank button text hides the button and skips its colours, but its click handler is
        // still set below.
        binding.newButton.visibility = if (args.buttonText.isNotBlank()) View.VISIBLE else View.GONE
        binding.newButton.text = args.buttonText
        if (args.buttonText.isNotBlank()) {
            // These two colours have no fallback, so whenever the button text is non-blank both
            // strings must be colours that parseColor can read.
            binding.newButton.setTextColor(Color.parseColor(args.buttonTextColor))
            binding.newButton.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(args.buttonBackgroundColor))
        }
        binding.backgroundImage.loadImageNetwork(args.backgroundImageUrl)

        binding.newButton.setOnClickListener {
            // Opens buttonUrl in whichever activity handles ACTION_VIEW for it; startActivity
            // throws ActivityNotFoundException if no activity does.
            val openUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(args.buttonUrl))
            startActivity(openUrlIntent)
        }
        // Hit the banner's counter URL; the response is ignored and the queue stopped once it comes
        val queue = Volley.newRequestQueue(requireContext())
        // The queue is stopped in both the success and the error callback, so it ends after this
        // single request whatever the outcome.
        val stringRequest = StringRequest(Request.Method.GET, args.counterUrl,
            { _ ->
                queue.stop()
            },
            { _ ->
                queue.stop()
            })
        queue.add(stringRequest)

        return binding.root
    }
}
