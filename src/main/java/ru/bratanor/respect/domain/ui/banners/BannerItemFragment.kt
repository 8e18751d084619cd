/*
 * Shows one banner as a page, sized to the screen width at a 728:90 ratio. A normal banner is a
 * Glide-loaded image, and a GIF banner is an HTML snippet in the bannerGif view. The Banner
 * arrives through the arguments Bundle built by newInstance, and onCreate reads it before
 * onCreateView uses it. A click opens the banner's destination URL, but the app-rating banner
 * opens a rating dialog, whose low scores go to the parent fragment as feedback. Each onResume
 * reports a shown event and requests the banner's views counter URL.
 */
package ru.bratanor.respect.domain.ui.banners

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide

import io.appmetrica.analytics.AppMetrica

import org.json.JSONObject

import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.Banner
import ru.bratanor.respect.databinding.FragmentBannerItemBinding
import ru.bratanor.respect.domain.ui.chats_list.ChatsListFragment
import ru.bratanor.respect.domain.ui.news_list.NewsListFragment
import ru.bratanor.respect.domain.ui.park_user_detail.ParkUserDetailFragment
import ru.bratanor.respect.domain.ui.partner_program.PartnerProgramFragment
import ru.bratanor.respect.domain.ui.payouts_list.PayoutsListFragment
import ru.bratanor.respect.domain.ui.rental_agreement.RentalAgreementFragment
import ru.bratanor.respect.domain.ui.request_payout.RequestPayoutFragment
import ru.bratanor.respect.domain.ui.requisites_list.RequisitesListFragment
import ru.bratanor.respect.domain.ui.tops.TopsFragment
import ru.bratanor.respect.utils.createAppRatingDialog
import ru.bratanor.respect.utils.loadFromLocal
import ru.bratanor.respect.utils.screenWidthInPx

class BannerItemFragment : Fragment() {

    private var position: Int = 0
    /**
     * This stays null when no arguments were set. In that case nothing is loaded, no click
     * listener is attached and bannerShown reports nothing.
     */
    private var banner: Banner? = null
    private lateinit var binding: FragmentBannerItemBinding
    /**
     * Time in milliseconds of the last accepted click, used to drop clicks that come within 200 ms
     * of it.
     */
    private var lastClickedTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments come from newInstance. The framework restores the same Bundle when the
        // fragment is recreated, so both fields are refilled here.
        arguments?.let {
            position = it.getInt(POSITION_KEY)
            banner = it.getParcelable(BANNER_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBannerItemBinding.inflate(inflater, container, false)
        val context = requireContext()

        // Banners span the screen width and keep the 728x90 aspect ratio
        val screenWidthInPx = context.screenWidthInPx()
        // The cast requires the banner view to sit in a ConstraintLayout, and any other parent
        // makes it throw ClassCastException.
        val bannerParams = binding.banner.layoutParams as ConstraintLayout.LayoutParams
        bannerParams.width = screenWidthInPx
        // Multiplying before dividing keeps integer precision. A 1080 px wide screen gives 1080 *
        // 90 / 728 = 97200 / 728 = 133 px, whereas 90 / 728 alone would be 0.
        bannerParams.height = screenWidthInPx * BANNER_HEIGHT / BANNER_WIDTH
        binding.banner.layoutParams = bannerParams

        val bannerGifParams = binding.bannerGif.layoutParams as ConstraintLayout.LayoutParams
        bannerGifParams.width = screenWidthInPx
        bannerGifParams.height = screenWidthInPx * BANNER_HEIGHT / BANNER_WIDTH
        binding.bannerGif.layoutParams = bannerGifParams

        // Event names are resolved once here, while the fragment is attached, and the click
        // lambdas below capture them.
        val eventBannerClicked = getString(R.string.metrica_event_banner_clicked)
        val eventAppRating = getString(R.string.metrica_event_app_rating)
        val eventBadRatingMessage = getString(R.string.metrica_event_bad_rating_message)

        banner?.let { currentBanner ->
            if (!currentBanner.is_gif) {
                val bannerUrl = currentBanner.banner_url
                // Glide shows the transparent placeholder while loading and the no_user image if
                // the load fails. The GIF view is hidden, so only the image shows.
                Glide.with(this)
                    .load(bannerUrl)
                    .placeholder(R.mipmap.transparent_banner)
                    .error(R.mipmap.no_user)
                    .into(binding.banner)
                binding.bannerGif.visibility = View.GONE
            } else {
                // The img fills the whole body with zero margin, so the GIF stretches to the size
                // given to bannerGif above.
                val html: String =
                    "<html><head></head><body  style=\"margin: 0px;\"><img style=\"width: 100%;height: 100%;\" src=\"${currentBanner.banner_url}\"></body></html>"
                binding.banner.loadFromLocal(R.mipmap.transparent_banner)
                binding.bannerGif.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
                binding.bannerGif.visibility = View.VISIBLE
            }
            binding.banner.setOnClickListener {
                // This is a debounce. With clicks at 1000 and 1150 ms, only the first is handled,
                // and the time is updated only for accepted clicks.
                if (lastClickedTime + 200 > System.currentTimeMillis()) return@setOnClickListener
                lastClickedTime = System.currentTimeMillis()
                // The click event is reported before branching, once per accepted click, whatever
                // the banner id.
                AppMetrica.reportEvent(eventBannerClicked, "{\"banner_app_id\":\"${currentBanner.banner_id}, samplepartner\"}")
                // Only the banner with this id opens the rating dialog, and any other id goes
                // straight to its destination URL.
                if (currentBanner.banner_id == "banner_app_rating") {
                    createAppRatingDialog(requireContext(), layoutInflater,
                        onCancelDialog = {},
                        feedback = { rating, feedback ->
                            val ratingInt = rating.toInt()
                            AppMetrica.reportEvent(
                                eventAppRating,
                                "{\"Оценка\":\"${ratingInt}\"}"
                            )
                            if (ratingInt in 0..3) {
                                // A rating of 0 to 3 after toInt() counts as low. The written
                                // feedback is reported as JSON built with JSONObject, so quotes in
                                // it are escaped, and is then handed on to the parent.
                                AppMetrica.reportEvent(
                                    eventBadRatingMessage,
                                    JSONObject().put("Отзыв", feedback).toString()
                                )
                                // Each listed parent type has its own createAppFeedbackChat. A
                                // parent not listed here, or no parent at all, gets nothing, so
                                // only the two AppMetrica events record the rating.
                                when (parentFragment) {
                                    is RequestPayoutFragment -> {
                                        (parentFragment as RequestPayoutFragment).createAppFeedbackChat(
                                            feedback
                                        )
                                    }

                                    is ParkUserDetailFragment -> {
                                        (parentFragment as ParkUserDetailFragment).createAppFeedbackChat(
                                            feedback
                                        )
                                    }

                                    is PayoutsListFragment -> {
                                        (parentFragment as PayoutsListFragment).createAppFeedbackChat(feedback)
                                    }

                                    is RentalAgreementFragment -> {
                                        (parentFragment as RentalAgreementFragment).createAppFeedbackChat(
                                            feedback
                                        )
                                    }

                                    is PartnerProgramFragment -> {
                                        (parentFragment as PartnerProgramFragment).createAppFeedbackChat(
                                            feedback
                                        )
                                    }

                                    is TopsFragment -> {
                                        (parentFragment as TopsFragment).createAppFeedbackChat(
                                            feedback
                                        )
                                    }

                                    is RequisitesListFragment -> {
                                        (parentFragment as RequisitesListFragment).createAppFeedbackChat(
                                            feedback
                                        )
                                    }

                                    is ChatsListFragment -> {
                                        (parentFragment as ChatsListFragment).createAppFeedbackChat(
                                            feedback
                                        )
                                    }

                                    is NewsListFragment -> {
                                        (parentFragment as NewsListFragment).createAppFeedbackChat(
                                            feedback
                                        )
                                    }
                                }

                            } else {
                                // Ratings above 3 open the banner's destination URL, just like a
                                // normal banner click.
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(currentBanner.destination_url)
                                    )
                                )
                            }
                        })
                } else {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(currentBanner.destination_url)
                        )
                    )
                }
            }
        }
        return binding.root
    }

    /**
     * In a ViewPager2 with FragmentStateAdapter only the current page is resumed. So this fires
     * when a banner's page comes into view, and again each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        val eventBannerShown = this.getString(R.string.metrica_event_banner_shown)
        bannerShown(eventBannerShown)
    }

    /**
     * Reports the shown event with the banner id, then calls the views counter URL once per call.
     * With no banner it does nothing.
     */
    private fun bannerShown(eventBannerShown: String) {
        banner?.let {
            AppMetrica.reportEvent(
                eventBannerShown,
                "{\"banner_app_id\":\"${it.banner_id}, samplepartner\"}"
            )
            val url = it.views_counter_url
            // A new request queue is made on each call and stopped once its request finishes.
            // Success and error are otherwise ignored, so a failed counter hit is neither retried
            // nor reported.
            val queue = Volley.newRequestQueue(requireContext())
            val stringRequest = StringRequest(Request.Method.GET, url,
                { queue.stop() },
                { queue.stop() }
            )
            queue.add(stringRequest)
        }
    }

    companion object {
        private const val POSITION_KEY: String = "position"
        private const val BANNER_KEY: String = "banner"
        private const val BANNER_HEIGHT: Int = 90
        private const val BANNER_WIDTH: Int = 728

        /**
         * Position and banner are stored in the arguments rather than in fields, so they survive
         * recreation of the fragment, and onCreate reads them back.
         */
        @JvmStatic
        fun newInstance(position: Int, banner: Banner) =
            BannerItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(POSITION_KEY, position)
                    putParcelable(BANNER_KEY, banner)
                }
            }
    }
}
