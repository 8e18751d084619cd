package ru.bratanor.respect.domain.ui.payout_settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.Announcement
import ru.bratanor.respect.databinding.FragmentPayoutSettingsBinding
import ru.bratanor.respect.databinding.LayoutDefaultFlocktoryDialogBinding
import ru.bratanor.respect.domain.ui.banners.BannersPagerAdapter
import ru.bratanor.respect.utils.dayText

/**
 * Screen for payout settings: a branded requisites card, the latest announcement, auto-rotating
 * banners and a dialog shown at most once per 12 hours.
 */
class PayoutSettingsFragment : Fragment() {

    private lateinit var binding: FragmentPayoutSettingsBinding
    private lateinit var viewModel: PayoutSettingsViewModel
    private var bannerChangerJob: Job? = null

    companion object {
        private const val BANNER_CHANGER_DELAY = 7000L
    }

    /**
     * Any brand other than "white", including null, gets the black palette; labels use the title
     * color and light font, values use the text color.
     */
    private fun updateUIBrandedCard(brand: String?) {
        val font = ResourcesCompat.getFont(requireContext(), R.font.roboto_light)

        val title = if (brand == "white") R.color.f_payout_settings_saved_requisites_title_branded_white
        else R.color.f_payout_settings_saved_requisites_title_branded_black
        val text = if (brand == "white") R.color.f_payout_settings_saved_requisites_text_branded_white
        else R.color.f_payout_settings_saved_requisites_text_branded_black

        binding.savedRequisitesTitle.setTextColor(ContextCompat.getColor(requireContext(), title))

        binding.requisitesNameLabel.setTextColor(ContextCompat.getColor(requireContext(), title))
        binding.requisitesNameLabel.typeface = font
        binding.requisitesName.setTextColor(ContextCompat.getColor(requireContext(), text))

        binding.cardNumberLabel.setTextColor(ContextCompat.getColor(requireContext(), title))
        binding.cardNumberLabel.typeface = font
        binding.cardNumber.setTextColor(ContextCompat.getColor(requireContext(), text))

        binding.cardBankNameLabel.setTextColor(ContextCompat.getColor(requireContext(), title))
        binding.cardBankNameLabel.typeface = font
        binding.cardBankName.setTextColor(ContextCompat.getColor(requireContext(), text))

        val buttonBg = if (brand == "white") R.color.f_payout_settings_change_requisites_branded_white_bg
        else R.color.f_payout_settings_change_requisites_branded_black_bg

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.f_payout_settings_change_requisites_branded_bg)
        drawable?.setTint(ContextCompat.getColor(requireContext(), buttonBg))

        binding.changeRequisitesContainer.background = drawable

    }

    private fun updateAnnouncement(announcements: List<Announcement>?) {
        // Only the first announcement is shown; a null or empty list hides the whole block.
        if ((announcements != null) && (announcements.isNotEmpty())) {
            binding.announcementContainer.visibility = View.VISIBLE
            binding.announcementTitle.text = announcements[0].title
            // A missing author shows as an empty string, not as "null".
            binding.announcementAuthor.text = announcements[0].creator_name ?: ""
            binding.announcementCreatedDate.text = announcements[0].date.dayText()
            return
        }

        binding.announcementContainer.visibility = View.GONE
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading == null) return@observe
            binding.swipeRefreshLayout.isRefreshing = loading
        }
    }

    private fun setupBannersViewPager() {
        binding.bannersViewPager.adapter = BannersPagerAdapter(viewModel.banners.size, viewModel.banners, this)
        startChangingBanner()
    }

    private fun startChangingBanner() {
        // Cancels any running loop first, so calling this from both setup and onResume never runs
        // two rotations at once.
        bannerChangerJob?.cancel()
        // This scope is not tied to the lifecycle; onPause cancels the job so it does not touch
        // views after the fragment stops.
        bannerChangerJob = CoroutineScope(Dispatchers.Default).launch {
            while (true) {
                // The switch happens right away and then every 7 s; view changes must run on the
                // main thread.
                withContext(Dispatchers.Main) {
                    changeCurrentBanner()
                }
                delay(BANNER_CHANGER_DELAY)
            }
        }
    }

    private fun stopChangingBanner() {
        bannerChangerJob?.cancel()
    }

    override fun onResume() {
        super.onResume()

        // With no banners the rotation never starts.
        if (viewModel.banners.size != 0)
            startChangingBanner()
    }

    override fun onPause() {
        super.onPause()
        stopChangingBanner()
    }

    private fun changeCurrentBanner() {
        val countBanners = viewModel.banners.size
        val currentBannerPosition = binding.bannersViewPager.currentItem
        // A single banner stays in place.
        if (countBanners == 1) return
        // Wraps around: with 3 banners, position 2 goes to 0.
        val newPos = if (currentBannerPosition == countBanners - 1) 0 else currentBannerPosition + 1
        binding.bannersViewPager.setCurrentItem(newPos, true)
    }

    private fun checkShowFlocktoryDialog() {
        // показываем флоктори не чаще чем раз в 12 часов

        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // Defaults to 0, so the dialog can show on the first visit.
        val mills = sharedPreferences.getLong("payout_settings_shown_flocktory_datetime", 0)

        val currentDate = Calendar.getInstance().timeInMillis
        val parkSuccessDialogEnabled = viewModel.parkSuccessDialogEnabled.value?.data ?: false

        // 12 * 3600 * 1000 = 43,200,000 ms (12 h), which fits in Int before being added to the
        // Long.
        if (((currentDate) > (mills + 12 * 3600 * 1000)) && (parkSuccessDialogEnabled)) {
            showFlocktoryDialog()
            // The time is saved when the dialog is shown, whichever button is pressed later.
            with(sharedPreferences.edit()) {
                putLong("payout_settings_shown_flocktory_datetime", currentDate)
                apply()
            }
        }
    }

    private fun showFlocktoryDialog() {
        val binding = LayoutDefaultFlocktoryDialogBinding.inflate(layoutInflater, null, false)

        val dialog = MaterialDialog(requireContext()).show {
            cornerRadius(15f)
            customView(view = binding.root)
            // The dialog can be closed only through its two buttons.
            cancelOnTouchOutside(false)
            cancelable(false)
        }

        binding.closeButton.setOnClickListener {
            dialog.dismiss()
        }

        binding.chooseBonusButton.setOnClickListener {
            dialog.dismiss()
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://share.flocktory.com/exchange/login?ssid=YOUR_SSID&bid=YOUR_BID")
                )
            )
        }
    }
}
