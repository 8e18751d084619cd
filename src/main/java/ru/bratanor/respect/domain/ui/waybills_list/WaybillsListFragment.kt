/*
 * Shows one user's waybills for a park, using a view model built in onCreate from a shared
 * repository and these navigation arguments. The view's observers turn the view model's live data
 * into list updates, spinner state, chat-menu visibility and navigation to the detail, chat or
 * overlay banner screens. A 401 on either the list or chat-creation response ends the session and
 * restarts MainActivity. Successful list responses also feed a banner pager, which a coroutine
 * started on setup or resume and cancelled on pause rotates. A separate dialog is shown at most
 * once per 12 hours, when the park flag allows it.
 */
package ru.bratanor.respect.domain.ui.waybills_list

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.WaybillsListData
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentWaybillsListBinding
import ru.bratanor.respect.databinding.LayoutDefaultFlocktoryDialogBinding
import ru.bratanor.respect.domain.adapters.WaybillsListAdapter
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.WaybillDetailArgs
import ru.bratanor.respect.domain.models.WaybillsListArgs
import ru.bratanor.respect.domain.ui.banners.BannersPagerAdapter
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog
import java.util.Calendar

class WaybillsListFragment : Fragment() {

    private lateinit var viewModel: WaybillsListViewModel
    private lateinit var args: WaybillsListArgs
    private lateinit var waybillsListAdapter: WaybillsListAdapter
    private lateinit var binding: FragmentWaybillsListBinding
    /**
     * Handle of the banner rotation loop. It is null until the first start, and each start cancels
     * the previous loop, so only the newest one keeps running.
     */
    private var bannerChangerJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read before the view model because the factory needs them.
        // requireArguments throws if the fragment was created without a bundle.
        args = WaybillsListFragmentArgs
            .fromBundle(requireArguments())
            .waybillsListArgs
        val sp = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val retrofitApi = ApiService.retrofitApi
        val retrofitApiTest = ApiService.retrofitApiTest
        val database = (activity as AppCompatActivity).application.getDatabase()
        val repository = UserRepository.getRepository(retrofitApi, retrofitApiTest, database, sp)
        // The factory is only used when ViewModelProvider has no view model for this fragment yet.
        // Otherwise the existing instance, with its flags such as bannerShown, is returned.
        val factory = WaybillsListViewModelFactory(repository, args)
        viewModel = ViewModelProvider(this, factory)
            .get(WaybillsListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWaybillsListBinding.inflate(inflater, container, false)

        AppMetrica.reportEvent(getString(R.string.metrica_screen_waybills_list))

        // Only on Android 15 and later are the toolbar and the refresh layout moved in by the
        // screen insets: the top inset for the toolbar, the bottom inset for the list. A null
        // context or null insets gives a zero margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets = context?.getScreenInsets(activity)
            val toolbarLayoutParams = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            toolbarLayoutParams.topMargin = insets?.top ?: 0
            binding.toolbarContainer.layoutParams = toolbarLayoutParams

            val swipeRefreshLayoutParams = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            swipeRefreshLayoutParams.bottomMargin = insets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = swipeRefreshLayoutParams
        }

        // setupUI must run before the observers, because the waybills observer calls submitList on
        // the lateinit adapter created there. The dialog check reads parkSuccessDialogEnabled only
        // once, at this point.
        setupUI()
        checkShowFlocktoryDialog()
        observeWaybillsListChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    private fun setupUI() {
        binding.waybillsListRecycler.setHasFixedSize(true)
        binding.waybillsListRecycler.layoutManager = LinearLayoutManager(context)

        // Tapping a row opens the detail screen with the park and user ids from this screen's
        // arguments plus the tapped waybill.
        waybillsListAdapter = WaybillsListAdapter { waybill ->
            val waybillDetailArgs = WaybillDetailArgs(
                args.parkId,
                args.userId,
                waybill,
            )
            findNavController().navigate(
                WaybillsListFragmentDirections.toWaybillDetailFragment(
                    waybillDetailArgs
                )
            )
        }
        binding.waybillsListRecycler.adapter = waybillsListAdapter

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener {
            // The menu does nothing until chat titles have arrived with non-null data, which also
            // keeps the !! below from throwing.
            if (viewModel.parkChatTitles.value?.data == null) {
                return@setOnClickListener
            }
            createChatDialog(
                requireContext(),
                layoutInflater,
                viewModel.parkChatTitles.value?.data!!,
            ) { chatTitle ->
                viewModel.createChat(args.parkId, args.userId, chatTitle)
                // The chosen title is kept so observeCreateChatChange can put it into ChatArgs
                // when the server replies.
                viewModel.newChatTitle = chatTitle
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pulling down re-requests the list. The spinner is cleared through stopLoading when
            // the response reaches observeWaybillsListChange.
            viewModel.getWaybillsList(args.parkId, args.userId)
        }
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // On failure the menu is INVISIBLE rather than GONE, so the toolbar keeps its layout
            // space.
            binding.createChatMenu.visibility =
                if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE
                else View.INVISIBLE
        }
    }

    private fun observeWaybillsListChange() {
        viewModel.waybillsList.observe(viewLifecycleOwner) { wrappedResponse ->
            if (wrappedResponse == null) return@observe
            // A 401 clears the stored auth with killAuth, finishes the activity and starts
            // MainActivity fresh. Returning early skips stopLoading and any list update.
            if (wrappedResponse.code == 401) {
                val sp = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                sp.killAuth()
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                return@observe
            }
            viewModel.stopLoading()
            val responseData = wrappedResponse.data
            // Banners are refreshed from every successful response before the list, so
            // updateBanners may navigate to the overlay even though the list is still submitted
            // afterwards.
            if (wrappedResponse.success && responseData != null) {
                updateBanners(responseData)
                val list = responseData.list
                // A null or empty list shows the empty-state text and empties the adapter.
                if (list != null && list.isNotEmpty()) {
                    binding.noItemsText.isVisible = false
                    waybillsListAdapter.submitList(list)
                } else {
                    binding.noItemsText.isVisible = true
                    waybillsListAdapter.submitList(emptyList())
                }
            } else {
                // This dialog cannot be cancelled, so the only way out is OK, which pops this
                // screen. resetWaybillsList is called as soon as the dialog is shown, before the
                // user presses OK.
                showOkDialog(
                    requireContext(),
                    message = wrappedResponse.message,
                    okClickListener = {
                        findNavController().popBackStack()
                    },
                    onCancelDialog = { },
                    cancelable = false,
                )
                viewModel.resetWaybillsList()
            }
        }
    }

    private fun updateBanners(data: WaybillsListData) {
        // Only banners with a null section are kept. A null banners field gives a null result,
        // which hides the pager just like an empty list does.
        val banners = data.banners?.filter {
            it.section == null
        }
        if (!banners.isNullOrEmpty()) {
            binding.bannersViewPager.isVisible = true
            viewModel.updateBanners(banners)
            setupBannersViewPager()
        } else {
            binding.bannersViewPager.isVisible = false
        }

        val bannersXl = data.banners_xl?.filter {
            it.section == null
        }

        // Only the first section-less XL banner is used, and only while bannerShown is false, so
        // later refreshes in the same view model skip it. A missing title, text or colour becomes
        // an empty string.
        if (!bannersXl.isNullOrEmpty() && !viewModel.bannerShown) {
            val overlayBannerArgs = OverlayBannerArgs(
                args.parkId,
                args.userId,
                bannersXl[0].title ?: "",
                bannersXl[0].text ?: "",
                bannersXl[0].banner_colors.banner_title_color ?: "",
                bannersXl[0].banner_colors.banner_text_color ?: "",
                bannersXl[0].button,
                bannersXl[0].destination_url,
                bannersXl[0].banner_colors.button_color_text,
                bannersXl[0].banner_colors.button_bg_text,
                bannersXl[0].banner_url,
                bannersXl[0].views_counter_url,
            )
            // The flag is set before navigating, so any response that arrives later skips the
            // overlay.
            viewModel.bannerShown = true
            findNavController().navigate(
                WaybillsListFragmentDirections.toOverlayBannerFragment(
                    overlayBannerArgs
                )
            )
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { wrappedResponse ->
            wrappedResponse ?: return@observe

            if (wrappedResponse.code == 401) {
                val sp = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                sp.killAuth()
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                return@observe
            }

            viewModel.stopLoading()

            val responseData = wrappedResponse.data
            if (wrappedResponse.success && responseData != null) {
                viewModel.resetCreateChat()
                // The response data is paired with the title saved in newChatTitle when the user
                // picked it in the dialog.
                val chatArgs = ChatArgs(
                    args.parkId,
                    args.userId,
                    responseData,
                    viewModel.newChatTitle,
                )
                findNavController().navigate(
                    WaybillsListFragmentDirections.toChatFragment(
                        chatArgs
                    )
                )
            } else {
                // Unlike the list error, this dialog leaves the user on the screen, and its OK
                // does nothing.
                showOkDialog(
                    requireContext(),
                    message = wrappedResponse.message,
                    okClickListener = { },
                    onCancelDialog = { },
                )
                viewModel.resetCreateChat()
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // Null values are ignored, so the spinner keeps its last state until a real boolean
            // arrives.
            it ?: return@observe
            binding.swipeRefreshLayout.isRefreshing = it
        }
    }

    private fun setupBannersViewPager() {
        // A fresh adapter is set on every successful response, which replaces the previous pages
        // and restarts rotation through startChangingBanner.
        binding.bannersViewPager.adapter = BannersPagerAdapter(
            viewModel.banners.size,
            viewModel.banners,
            this
        )

        startChangingBanner()
    }

    private fun startChangingBanner() {
        bannerChangerJob?.cancel()
        // The loop runs on a background dispatcher and switches to the main thread only to move
        // the pager, because view calls must happen there. It moves first and then waits 7000 ms,
        // so the first change happens right away.
        bannerChangerJob = CoroutineScope(Dispatchers.Default).launch {
            while (true) {
                withContext(Dispatchers.Main) {
                    changeCurrentBanner()
                }
                delay(BANNER_CHANGE_INTERVAL)
            }
        }
    }

    private fun stopChangingBanner() {
        bannerChangerJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Rotation restarts on resume only when banners exist, so no loop runs for an empty pager.
        if (viewModel.banners.size != 0)
            startChangingBanner()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling on pause stops the loop from moving the pager while the screen is not in
        // front.
        stopChangingBanner()
    }

    private fun changeCurrentBanner() {
        val count = viewModel.banners.size
        val current = binding.bannersViewPager.currentItem
        // With one banner there is nothing to rotate. Otherwise the index wraps around: with 3
        // banners, item 2 goes to 0 and item 0 goes to 1.
        if (count == 1)
            return
        val next = if (current == count - 1) 0 else current + 1
        binding.bannersViewPager.setCurrentItem(next, true)
    }

    private fun checkShowFlocktoryDialog() {
        val preferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val lastDateTime = preferences.getLong("waybills_shown_flocktory_datetime", 0L)
        val currentDateTime = Calendar.getInstance().timeInMillis
        // 43_200_000 ms is 12 × 60 × 60 × 1000, which is 12 hours. With no stored time the default
        // of 0 makes this true the first time.
        val is12HoursPassed = (lastDateTime + 43_200_000) < currentDateTime
        // A missing response or missing data counts as false, so the dialog stays hidden unless
        // the park flag has already loaded as true.
        val shouldShowOnThisPark = viewModel.parkSuccessDialogEnabled.value?.data ?: false
        if (is12HoursPassed && shouldShowOnThisPark) {
            showFlocktoryDialog()
            // The time is saved when the dialog appears, not when it closes, so the next chance
            // comes 12 hours after it was shown, whichever button is pressed.
            preferences.edit {
                putLong("waybills_shown_flocktory_datetime", currentDateTime)
            }
        }
    }

    private fun showFlocktoryDialog() {
        val flocktoryDialogBinding = LayoutDefaultFlocktoryDialogBinding.inflate(
            layoutInflater,
            null,
            false,
        )
        val flocktoryDialog = MaterialDialog(requireContext())
        flocktoryDialog.cornerRadius(15f)
        flocktoryDialog.customView(view = flocktoryDialogBinding.root)
        // With outside touches and Back both disabled, only the two buttons below can close the
        // dialog.
        flocktoryDialog.cancelOnTouchOutside(false)
        flocktoryDialog.cancelable(false)
        flocktoryDialog.show()

        flocktoryDialogBinding.closeButton.setOnClickListener {
            flocktoryDialog.dismiss()
        }
        // This button closes the dialog and then opens the fixed link in whatever app handles
        // ACTION_VIEW for it.
        flocktoryDialogBinding.chooseBonusButton.setOnClickListener {
            flocktoryDialog.dismiss()
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://share.flocktory.com/exchange/login?ssid=YOUR_FLOCKTORY_SSID&bid=YOUR_FLOCKTORY_BID".toUri()
                )
            )
        }
    }

    companion object {
        /**
         * Pause between automatic banner changes, in milliseconds, which is 7 seconds.
         */
        private const val BANNER_CHANGE_INTERVAL = 7000L
    }
}
