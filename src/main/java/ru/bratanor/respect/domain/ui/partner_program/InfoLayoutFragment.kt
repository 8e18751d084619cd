/*
 * Shows one partner-program referral screen: a referral URL, an HTML description, an optional
 * promocode with an app link, and an optional referrer name, plus share and copy actions.
 * newInstance packs the values into the arguments Bundle, onCreate reads them back into fields,
 * and onCreateView inflates the binding before setupUI fills the views from those fields. The
 * fragment expects to be hosted inside PartnerProgramFragment, because the promocode button and
 * the HTML links cast parentFragment to that type. setTextViewHTML turns anchors in HTML text into
 * clickable spans through makeLinkClickable.
 */
package ru.bratanor.respect.domain.ui.partner_program

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import io.appmetrica.analytics.AppMetrica

import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentInfoLayoutBinding
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.stripUnderlines

class InfoLayoutFragment : Fragment() {

    companion object {

        private const val URL_KEY = "url"
        private const val DESCRIPTION_KEY = "description"
        private const val PROMOCODE_KEY = "promocode"
        private const val USE_PROMOCODE_STATUS_KEY = "use_promocode_status"
        private const val USE_PROMOCODE_TEXT_KEY = "use_promocode_text"
        private const val REFERRER_NAME = "referrer_name"

        /**
         * Null strings are stored as null and come back as null in onCreate; usePromocodeStatus is
         * false unless the caller passes it.
         */
        fun newInstance(
            url: String,
            description: String?,
            promocode: String?,
            usePromocodeStatus: Boolean = false,
            usePromocodeText: String?,
            referrerName: String?
        ): InfoLayoutFragment =
            InfoLayoutFragment().apply {
                arguments = Bundle().apply {
                    putString(URL_KEY, url)
                    putString(DESCRIPTION_KEY, description)
                    putString(PROMOCODE_KEY, promocode)
                    putBoolean(USE_PROMOCODE_STATUS_KEY, usePromocodeStatus)
                    putString(USE_PROMOCODE_TEXT_KEY, usePromocodeText)
                    putString(REFERRER_NAME, referrerName)
                }
            }
    }

    /**
     * Assigned in onCreateView, so setupUI and every click listener must only run after inflation.
     */
    private lateinit var binding: FragmentInfoLayoutBinding

    private var url: String? = null
    private var description: String? = null
    private var promocode: String? = null
    private var usePromocodeStatus: Boolean = false
    private var usePromocodeText: String? = null
    private var referrerName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the fields keep their defaults: promocode stays null, so the code and
        // app-link sections are hidden, and the promocode button only shows the disabled dialog.
        arguments?.let {
            description = it.getString(DESCRIPTION_KEY)
            url = it.getString(URL_KEY)
            promocode = it.getString(PROMOCODE_KEY)
            usePromocodeStatus = it.getBoolean(USE_PROMOCODE_STATUS_KEY,false)
            usePromocodeText = it.getString(USE_PROMOCODE_TEXT_KEY)
            referrerName = it.getString(REFERRER_NAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflation must come before setupUI, which reads and writes binding on every line.
        binding = FragmentInfoLayoutBinding.inflate(inflater, container, false)
        setupUI()
        return binding.root
    }

    private fun setupUI() {
        // The mask's enabled state follows the status, but the button listener checks the same
        // flag on its own: when the flag is false it shows an OK dialog with usePromocodeText, or
        // the default string if that is null; otherwise it asks the parent fragment to show the
        // use-promocode dialog.
        binding.usePromocodeMask.isEnabled = usePromocodeStatus
        binding.usePromocodeButton.setOnClickListener {
            if(!usePromocodeStatus) {
                showOkDialog(requireContext(), null,
                    usePromocodeText ?: getString(R.string.layout_attach_promocode_disable_text),
                    {},
                    {})
            } else {
                (parentFragment as PartnerProgramFragment).showUsePromocodeDialog()
            }
        }

        binding.referralURLText.text = url
        // A null description is rendered as an empty string.
        setTextViewHTML(binding.referralURLDescription, description)

        // The share listener captures whichever text the branch below assigns, so it is fixed at
        // setup time.
        var shareText: String
        // Only null counts as no promocode here. An empty promocode still shows all four code and
        // app-link views, and the share text then holds just the URL.
        if (promocode == null) {
            binding.referralCodeDescription.visibility = View.GONE
            binding.referralCodeContainer.visibility = View.GONE
            binding.referralAppLinkDescription.visibility = View.GONE
            binding.referralAppLinkContainer.visibility = View.GONE
            shareText = getString(R.string.f_p_program_share_no_brand, url)
        } else {
            binding.referralCodeDescription.visibility = View.VISIBLE
            binding.referralCodeContainer.visibility = View.VISIBLE
            binding.referralAppLinkDescription.visibility = View.VISIBLE
            binding.referralAppLinkContainer.visibility = View.VISIBLE

            // The anchor wraps the app name and points at link_to_app, so a tap goes through
            // makeLinkClickable's else branch and opens that link externally.
            val referralAppLinkHTML = getString(R.string.f_p_program_info_referral_app_register,
                "<a href=\"${resources.getString(R.string.link_to_app)}\">${resources.getString(R.string.app_name)}</a>")
            binding.referralAppLinkText.text = resources.getString(R.string.link_to_app)
            setTextViewHTML(binding.referralCodeDescription, referralAppLinkHTML)

            binding.referralCodeText.text = promocode
            // The full share text is the format string filled with the URL, the app link and the
            // promocode, in that order.
            shareText = getString(R.string.f_p_program_info_referral_full_text,
                url, getString(R.string.link_to_app), promocode)
        }

        // Unlike the promocode check, this hides the referrer rows for an empty name as well as
        // for null.
        if (referrerName.isNullOrEmpty()) {
            binding.referrerNameLabel.visibility  = View.GONE
            binding.referrerNameContainer.visibility = View.GONE
        } else {
            binding.referrerNameLabel.visibility  = View.VISIBLE
            binding.referrerNameContainer.visibility = View.VISIBLE
            binding.referrerNameText.text = referrerName
        }

        // Each tap reports an analytics event, then opens the system chooser with a plain-text
        // ACTION_SEND and no chooser title.
        binding.shareButton.setOnClickListener {
            AppMetrica.reportEvent(getString(R.string.metrica_event_partner_program_share))
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareText)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }

        // Copies the text currently in the URL view rather than the url field; both hold the same
        // value after setup.
        binding.referralURLCopyIcon.setOnClickListener {
            AppMetrica.reportEvent(getString(R.string.metrica_event_partner_program_copy_share_url))
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", binding.referralURLText.text.toString())
            clipboard.setPrimaryClip(clip)

            Toast.makeText(context, getString(R.string.f_p_program_info_copied_url), Toast.LENGTH_SHORT).show()
        }

        binding.referralCodeCopyIcon.setOnClickListener {
            AppMetrica.reportEvent(getString(R.string.metrica_event_partner_program_copy_code))
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", binding.referralCodeText.text.toString())
            clipboard.setPrimaryClip(clip)

            Toast.makeText(context, getString(R.string.f_p_program_info_copied_code), Toast.LENGTH_SHORT).show()
        }

        // Copies the app link from its view and shows a toast; unlike the other two copy icons it
        // reports no analytics event.
        binding.referralAppLinkCopyIcon.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", binding.referralAppLinkText.text.toString())
            clipboard.setPrimaryClip(clip)

            Toast.makeText(context, getString(R.string.f_p_program_info_copied_app_link), Toast.LENGTH_SHORT).show()
        }
    }

    private fun setTextViewHTML(text: TextView, html: String?) {
        // A null html becomes an empty builder with no URL spans, so the loop below does nothing.
        val strBuilder = SpannableStringBuilder(Html.fromHtml(html ?: ""))
        val urls = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        text.text = strBuilder
        // LinkMovementMethod is what passes taps to the clickable spans; without it the links
        // would not react.
        text.movementMethod = LinkMovementMethod.getInstance()
        text.stripUnderlines()
    }

    // Tab links switch the parent pager; any other link is opened externally.
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, urlSpan: URLSpan) {
        // The new span reuses the URLSpan's exact range and flags, so it covers the same linked
        // text.
        val start = strBuilder.getSpanStart(urlSpan)
        val end = strBuilder.getSpanEnd(urlSpan)
        val flags = strBuilder.getSpanFlags(urlSpan)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                val fragment = parentFragment as PartnerProgramFragment

                // The position starts at the pager's current page, so the else branch re-selects
                // the page the user is already on.
                var position = fragment.binding.partnerProgramViewPager.currentItem
                // For example, an href of show_rules_tab sets position to 1 and smooth-scrolls the
                // parent pager to its second page.
                when(urlSpan.url) {
                    "show_info_tab" -> {
                        position = 0
                        fragment.binding.partnerProgramViewPager.setCurrentItem(position, true)
                    }
                    "show_rules_tab" -> {
                        position = 1
                        fragment.binding.partnerProgramViewPager.setCurrentItem(position, true)
                    }
                    "show_stat_tab" -> {
                        position = 2
                        fragment.binding.partnerProgramViewPager.setCurrentItem(position, true)
                    }
                    else -> {
                        // Any other href, such as the app link, is parsed as a URI and opened with
                        // ACTION_VIEW.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlSpan.url)))
                        fragment.binding.partnerProgramViewPager.setCurrentItem(position, true)
                    }
                }
            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
    }
}
