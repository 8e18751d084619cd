package ru.bratanor.respect.domain.ui.payout_settings

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.PaymentMethod
import ru.bratanor.respect.data.remote.models.PaymentPeriod
import ru.bratanor.respect.data.remote.models.PayoutSettingsData
import ru.bratanor.respect.databinding.FragmentPayoutSettingsBinding
import ru.bratanor.respect.databinding.LayoutPayoutSettingsListBinding
import ru.bratanor.respect.domain.adapters.PayoutSettingsItemListener
import ru.bratanor.respect.domain.adapters.PayoutSettingsListAdapter
import ru.bratanor.respect.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.respect.domain.models.PayoutSettingsArgs
import ru.bratanor.respect.domain.models.PayoutSettingsItem
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class PayoutSettingsFragment : Fragment() {

    companion object {

        /**
         * Any type other than this one is handled as a period in the list dialog.
         */
        private const val TYPE_METHOD = "method"

    }

    private lateinit var args : PayoutSettingsArgs

    private lateinit var viewModel : PayoutSettingsViewModel
    private lateinit var binding : FragmentPayoutSettingsBinding


    private fun observeParkChatTitlesChange(){
        viewModel.parkChatTitles.observe(viewLifecycleOwner){

            it?.let{
                // INVISIBLE keeps the menu's layout space when the chat titles were not loaded
                // successfully.
                binding.createChatMenu.visibility = if(viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun changeSavedRequisiteSelected(selected: SavedRequisitesTypesDomain) {
        when(selected){
            is SavedRequisitesTypesDomain.Card -> {
                // A missing id is sent as an empty string instead of skipping the request; the
                // same applies to the branches below.
                viewModel.changePayoutRequisites(args.parkId, args.userId, selected.card.id ?: "")
            }
            is SavedRequisitesTypesDomain.Qiwi -> {
                viewModel.changePayoutRequisites(args.parkId, args.userId, selected.qiwi.id ?: "")
            }
            is SavedRequisitesTypesDomain.Sbp -> {
                viewModel.changePayoutRequisites(args.parkId, args.userId, selected.sbp.id ?: "")
            }
            is SavedRequisitesTypesDomain.Bank -> {
                viewModel.changePayoutRequisites(args.parkId, args.userId, selected.bankAccount.id ?: "")
            }
        }
    }

    private fun createPayoutSettingsListDialog(type: String, items: List<PayoutSettingsItem>) {

        val layoutBinding = LayoutPayoutSettingsListBinding.inflate(
            layoutInflater, null, false
        )

        val dialog = MaterialDialog(requireContext(), BottomSheet())
            .cornerRadius(15f)
            .customView(view = layoutBinding.root)
            .apply {
                // The dialog is shown first; its title and list are filled in afterwards through
                // the same binding.
                show()
            }

        layoutBinding.apply {
            title.text = getString(if(type == TYPE_METHOD) R.string.layout_payout_settings_method_title else R.string.layout_payout_settings_period_title)
        }

        // The adapter gets this id to mark the current choice; it is null when nothing is selected
        // yet.
        val currentSelectedId =
            if(type == TYPE_METHOD) viewModel.selectedMethod?.id else viewModel.selectedPeriod?.id

        val listener = PayoutSettingsItemListener {
            // A new model is built from the tapped item's fields rather than reusing the list
            // item.
            if(type == TYPE_METHOD) setSelectedMethod(PaymentMethod(it.id, it.type, it.name, it.description, false))
            else setSelectedPeriod(PaymentPeriod(it.id, it.type, it.name, it.description, false))
            dialog.dismiss()
        }


        val listAdapter = PayoutSettingsListAdapter(currentSelectedId, type, listener)
        layoutBinding.apply {
            payoutSettingsRecycler.setHasFixedSize(true)
            payoutSettingsRecycler.layoutManager = LinearLayoutManager(root.context)
            payoutSettingsRecycler.adapter = listAdapter
            listAdapter.submitList(items)
        }

    }


    private fun observePayoutSettingsChange() {
        viewModel.payoutSettings.observe(viewLifecycleOwner) {
            it?.let {
                // A 401 clears the stored auth, ends this activity and starts MainActivity fresh,
                // so no other handling runs for that response.
                if (it.code == 401) {
                    val sharedPrefs =
                        (activity as AppCompatActivity).getSharedPreferences("preferences", 0)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPrefs)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // Loading stops in every non-401 case, success or failure, before the result
                    // is branched on.
                    viewModel.stopLoading()
                    if (it.success == true && it.data != null) {
                        updateAnnouncement(it.data!!.announcements)
                        updatePayoutSettings(it.data!!)
                        updateBanners(it.data!!)
                    } else {
                        showOkDialog(requireContext(), message = it.message)
                        viewModel.resetPayoutSettings()
                    }
                }
            }
        }
    }

    private fun updateBanners(payoutSettingsData: PayoutSettingsData) {

        // Keep banners without a section or meant for any section or this screen
        val banners = payoutSettingsData.banners?.filter {
            when {
                it.section == null -> true
                // Only this section name is compared case-insensitively; the other names must
                // match exactly.
                it.section?.lowercase() == "любой" -> true
                it.section == "Мои реквизиты" -> true
                it.section == "payout_settings" -> true
                else -> false
            }
        }

        // A null list and a list left empty by the filter both hide the pager.
        if (!banners.isNullOrEmpty()) {
            binding.bannersViewPager.visibility = View.VISIBLE
            viewModel.updateBanners(banners)
            setupBannersViewPager()
        } else {
            binding.bannersViewPager.visibility = View.GONE
        }

        val bannersXL = payoutSettingsData.banners_xl?.filter {
            when {
                it.section == null -> true
                it.section?.lowercase() == "любой" -> true
                it.section == "Мои реквизиты" -> true
                it.section == "payout_settings" -> true
                else -> false
            }
        }

        // A null or empty XL list opens no overlay and leaves the flag unchanged.
        bannersXL?.let {
            if (it.isNotEmpty()) {
                // Only the first matching XL banner is used; any others in the list are ignored.
                if(viewModel.bannerShown == false) {
                    val overlayBannerArgs = OverlayBannerArgs(
                        parkId = args.parkId,
                        userId = args.userId,
                        headerTitle = it.get(0).title ?: "",
                        bodyText = it.get(0).text ?: "",
                        headerTextColor = it.get(0).banner_colors.banner_title_color ?: "",
                        bodyTextColor = it.get(0).banner_colors.banner_text_color ?: "",
                        buttonText = it.get(0).button,
                        buttonUrl = it.get(0).destination_url,
                        buttonTextColor = it.get(0).banner_colors.button_color_text,
                        buttonBackgroundColor = it.get(0).banner_colors.button_bg_text,
                        imageUrl = it.get(0).banner_url,
                        viewsCounterUrl = it.get(0).views_counter_url
                    )

                    // The flag is set before navigating so that when this screen comes back and
                    // the observer fires again with the same settings, the overlay is not opened a
                    // second time for this view model.
                    viewModel.bannerShown = true

                    findNavController().navigate(
                        PayoutSettingsFragmentDirections.toOverlayBannerFragment(
                            overlayBannerArgs
                        )
                    )
                }
            }
        }


    }

}
