package ru.bratanor.respect.domain.ui.request_payout

import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.PayoutSettingsData
import ru.bratanor.respect.databinding.FragmentRequestPayoutBinding
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.RequestPayoutArgs
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class RequestPayoutFragment : Fragment() {

    private lateinit var viewModel: RequestPayoutViewModel
    private lateinit var binding: FragmentRequestPayoutBinding

    private lateinit var args: RequestPayoutArgs

    companion object

    private fun observePayoutSettingsChange() {
        viewModel.payoutSettings.observe(viewLifecycleOwner) {
            // A null value carries no response and is ignored.
            if (it != null) {
                // A 401 ends the session. Stored auth is cleared, this activity finishes and
                // MainActivity is started fresh, with a toast and an analytics event first.
                if (it.code == 401) {
                    var sharedPref: SharedPreferences =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPref.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(
                        Intent(
                            requireContext(),
                            MainActivity::class.java
                        )
                    )
                } else {
                    // Loading stops for every non-401 result, whether it succeeded or failed.
                    viewModel.stopLoadingPayoutSettings()
                    if (it.success && it.data != null) {
                        // Banners without a section are shown everywhere
                        var bannersForCurrentSection = it.data.banners?.filter {
                            (it.section == null) ||
                                    (it.section?.lowercase() == "любой") ||
                                    (it.section == "Базовый экран выплаты") ||
                                    (it.section == "request_payout")
                        }
                        if (!bannersForCurrentSection.isNullOrEmpty()) {
                            binding.bannersViewPager.visibility = View.VISIBLE
                            viewModel.updateBanners(bannersForCurrentSection)
                            setupBannersViewPager()
                        } else {
                            binding.bannersViewPager.visibility = View.GONE
                        }

                        // Same section rule as the regular banners above. "любой" is compared
                        // after lowercasing, so any capitalisation matches, while the other two
                        // names must match exactly.
                        var bannersXlForCurrentSection = it.data.banners_xl?.filter {
                            (it.section == null) ||
                                    (it.section?.lowercase() == "любой") ||
                                    (it.section == "Базовый экран выплаты") ||
                                    (it.section == "request_payout")
                        }
                        if (!bannersXlForCurrentSection.isNullOrEmpty()) {
                            // bannerShown lives in the view model and is set before navigating, so
                            // the overlay opens at most once per view model even when this
                            // observer fires again with the same result after returning from the
                            // overlay.
                            if (!viewModel.bannerShown) {
                                // Only the first matching XL banner is used. Missing title, text
                                // or title/text colours are passed as empty strings.
                                var args = OverlayBannerArgs(
                                    this.args.parkId,
                                    this.args.userId,
                                    bannersXlForCurrentSection[0].title ?: "",
                                    bannersXlForCurrentSection[0].text ?: "",
                                    bannersXlForCurrentSection[0].banner_colors.banner_title_color
                                        ?: "",
                                    bannersXlForCurrentSection[0].banner_colors.banner_text_color
                                        ?: "",
                                    bannersXlForCurrentSection[0].button,
                                    bannersXlForCurrentSection[0].destination_url,
                                    bannersXlForCurrentSection[0].banner_colors.button_color_text,
                                    bannersXlForCurrentSection[0].banner_colors.button_bg_text,
                                    bannersXlForCurrentSection[0].banner_url,
                                    bannersXlForCurrentSection[0].views_counter_url
                                )
                                viewModel.bannerShown = true
                                findNavController().navigate(
                                    RequestPayoutFragmentDirections.toOverlayBannerFragment(
                                        args
                                    )
                                )
                            }
                        }

                        updatePayoutSettings(it.data)
                    } else {
                        // On failure the server's message is shown and the settings result is
                        // reset.
                        showOkDialog(
                            requireContext(),
                            message = it.message,
                            okCallback = {},
                            cancelCallback = {})
                        viewModel.resetPayoutSettings()
                    }
                }
            }
        }
    }

    private fun updatePayoutSettings(data: PayoutSettingsData) {
        // A missing or null permission counts as not allowed.
        var editPaymentMethodsAvailable = data.permissions["edit_payment_data"] as Boolean? ?: false

        // INVISIBLE rather than GONE keeps the container's space in the layout.
        binding.changeRequisitesContainer.visibility =
            if (editPaymentMethodsAvailable) View.VISIBLE else View.INVISIBLE

        // The first method marked selected decides which saved list is shown. With no selected
        // method or an unknown type, the views are left as they are.
        var currentPayoutMethod =
            data.methods?.filter { it.selected == true }?.firstOrNull()
        when (currentPayoutMethod?.type) {
            "bank" -> {
                savedBankAccountsVisible()
            }
            "card" -> {
                savedBankCardsVisible()
            }
            "qiwi" -> {
                savedQiwiCardsVisible()
            }
            "sbp" -> {
                savedSbpCardsVisible()
            }
            else -> {

            }
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {
            if (it != null) {
                // Same session-expiry handling as for payout settings.
                if (it.code == 401) {
                    var sharedPref: SharedPreferences =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPref.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(
                        Intent(
                            requireContext(),
                            MainActivity::class.java
                        )
                    )
                } else {
                    if (it.success && it.data != null) {
                        // The chat result is reset before navigating away, so the result that
                        // triggered this navigation is not acted on a second time.
                        viewModel.resetCreateChat()
                        var args: ChatArgs
                        // A pending feedback message is sent into the newly created chat, and that
                        // chat opens under the feedback title. Otherwise it opens under the title
                        // the user chose.
                        if (viewModel.appFeedbackMessage.isNotEmpty()) {
                            viewModel.sendMessageToChat(
                                this.args.parkId,
                                this.args.userId,
                                it.data!!,
                                viewModel.appFeedbackMessage
                            )

                            args = ChatArgs(
                                this.args.parkId,
                                this.args.userId,
                                it.data!!,
                                getString(R.string.feedback_title)
                            )
                        } else {
                            args = ChatArgs(
                                this.args.parkId,
                                this.args.userId,
                                it.data!!,
                                viewModel.newChatTitle
                            )
                        }
                        // Both values are cleared after every attempt, success or failure, so the
                        // next chat creation starts without a stale title or feedback text.
                        viewModel.newChatTitle = ""
                        viewModel.appFeedbackMessage = ""
                        findNavController().navigate(
                            RequestPayoutFragmentDirections.toChatFragment(
                                args = args
                            )
                        )
                    } else {
                        showOkDialog(
                            requireContext(),
                            message = it.message,
                            okCallback = {},
                            cancelCallback = {})
                        viewModel.resetCreateChat()
                        viewModel.newChatTitle = ""
                        viewModel.appFeedbackMessage = ""
                    }
                }
            }
        }
    }
}
