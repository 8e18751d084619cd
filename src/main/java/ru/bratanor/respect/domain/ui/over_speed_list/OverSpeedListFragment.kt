/*
 * Shows one user's list of speeding records within a park, with filters, refresh, chat creation
 * and promotional banners. The view model, scoped to this fragment, holds the loaded data, filter
 * choices and banner state, so they survive view recreation. Each view creation runs setupUI,
 * which builds the adapter, wires the menus and requests the list, and then registers LiveData
 * observers that turn the responses into list content, dialogs or navigation. A 401 response from
 * either request clears the stored session and restarts MainActivity. Banner rotation runs in a
 * coroutine that is restarted in onResume and cancelled in onPause.
 */
package ru.bratanor.respect.domain.ui.over_speed_list

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import io.appmetrica.analytics.AppMetrica
import java.util.Calendar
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
import ru.bratanor.respect.data.remote.models.OverSpeedListData
import ru.bratanor.respect.data.remote.models.OverSpeedListFilters
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentOverSpeedListBinding
import ru.bratanor.respect.databinding.LayoutDefaultFlocktoryDialogBinding
import ru.bratanor.respect.domain.adapters.OverSpeedListAdapter
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.OverSpeedDetailArgs
import ru.bratanor.respect.domain.models.OverSpeedListArgs
import ru.bratanor.respect.domain.ui.banners.BannersPagerAdapter
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.createFilterDialog
import ru.bratanor.respect.utils.getDayMonthYearCalendar
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

/**
 * Reads its OverSpeedListArgs from navigation arguments in onCreate, so the park and user ids are
 * available before any view work starts.
 */
class OverSpeedListFragment : Fragment() {
    private lateinit var viewModel: OverSpeedListViewModel
    private lateinit var binding: FragmentOverSpeedListBinding
    private lateinit var args: OverSpeedListArgs
    private lateinit var overSpeedListAdapter: OverSpeedListAdapter
    /**
     * Handle to the running banner rotation loop, kept so the loop can be cancelled before a new
     * one starts and when the fragment pauses.
     */
    private var bannerChangerJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was opened without arguments.
        args = OverSpeedListFragmentArgs.fromBundle(requireArguments()).overSpeedListArgs

        // The repository is built from both API services, the local database and the "preferences"
        // store, and the factory also receives the args.
        val viewModelFactory = OverSpeedListViewModelFactory(
            UserRepository.getRepository(
                ApiService.retrofitApi,
                ApiService.retrofitApiTest,
                getDatabase(activity?.application as Application),
                activity?.getSharedPreferences("preferences", Context.MODE_PRIVATE) as SharedPreferences
            ),
            args
        )

        // Scoped to the fragment, so the same instance and its filter dates, banners and
        // bannerShown flag survive when the view is destroyed and rebuilt.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[OverSpeedListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOverSpeedListBinding.inflate(inflater, container, false)

        // Reported on every view creation, including a return from the detail or chat screens.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_overspeed_list))

        // On API level 35 and above, the toolbar is pushed below the top inset and the list above
        // the bottom inset; if insets cannot be obtained, both margins fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.let { getScreenInsets(it, activity) }

            val toolbarContainerLp = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            toolbarContainerLp.topMargin= screenInsets?.top ?: 0
            binding.toolbarContainer.layoutParams = toolbarContainerLp

            val swipeRefreshLayoutLp = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            swipeRefreshLayoutLp.bottomMargin= screenInsets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = swipeRefreshLayoutLp
        }

        // setupUI must run before the list observer is registered, because that observer submits
        // to overSpeedListAdapter, a lateinit that would throw if it were not yet assigned.
        setupUI()

        // Runs once per view creation and depends on whatever value parkSuccessDialogEnabled holds
        // at that moment.
        checkShowFlocktoryDialog()

        observeOverSpeedListChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    private fun setupUI() {
        // The list's size does not depend on its content, which lets RecyclerView skip relayout
        // when items change.
        binding.overSpeedListRecycler.setHasFixedSize(true)
        binding.overSpeedListRecycler.layoutManager = LinearLayoutManager(context)

        // Tapping an item opens its detail screen with the current park and user ids plus that
        // item's overspeed_id.
        overSpeedListAdapter = OverSpeedListAdapter(
            listener = { speedItem ->
                findNavController().navigate(
                    OverSpeedListFragmentDirections.toOverSpeedDetailFragment(
                        OverSpeedDetailArgs(
                            args.parkId,
                            args.userId,
                            speedItem.overspeed_id
                        )
                    )
                )
            }
        )
        binding.overSpeedListRecycler.adapter = overSpeedListAdapter

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener {
            // Does nothing until chat titles have loaded, which keeps the non-null assertion below
            // from throwing.
            if (viewModel.parkChatTitles.value?.data == null) return@setOnClickListener

            createChatDialog(requireContext(), layoutInflater, viewModel.parkChatTitles.value?.data!!) {
                viewModel.createChat(args.parkId, args.userId, it)
                // Stored on the view model so that, once the createChat result arrives, its
                // observer can pass the chosen title into ChatArgs.
                viewModel.newChatTitle = it
            }
        }

        // The dialog is pre-filled with the stored chip and dates, so reopening it shows the last
        // applied filter; four callback arguments are ignored.
        binding.filterMenu.setOnClickListener {
            createFilterDialog(
                requireContext(),
                layoutInflater,
                viewModel.filterSelectedChip,
                viewModel.filterStartDate,
                viewModel.filterEndDate,
                applyFilter = { startDate, endDate, filterSelectedChip, _, _, _, _ ->
                    viewModel.filterSelectedChip = filterSelectedChip
                    viewModel.filterStartDate = startDate
                    viewModel.filterEndDate = endDate

                    viewModel.getOverSpeedList(
                        args.parkId,
                        args.userId,
                        overSpeedListFilters = OverSpeedListFilters(
                            startDate ?: "FALSE",
                            endDate ?: "FALSE"
                        )
                    )
                },
                resetFilter = {
                    viewModel.filterSelectedChip = null
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_MONTH, -7)
                    viewModel.filterEndDate = getDayMonthYearCalendar(Calendar.getInstance())
                    viewModel.filterStartDate = getDayMonthYearCalendar(calendar)

                    viewModel.getOverSpeedList(
                        args.parkId,
                        args.userId,
                        OverSpeedListFilters()
                    )
                }
            )
        }

        // Initial load uses the stored filter dates, so a rebuilt view reloads with the last
        // applied filter; a missing date is sent as the literal "FALSE".
        viewModel.getOverSpeedList(
            args.parkId,
            args.userId,
            overSpeedListFilters = OverSpeedListFilters(
                viewModel.filterStartDate ?: "FALSE",
                viewModel.filterEndDate ?: "FALSE"
            )
        )

        // Pull-to-refresh repeats the request with the same stored filter and "FALSE" substitution
        // as the initial load.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getOverSpeedList(
                args.parkId,
                args.userId,
                overSpeedListFilters = OverSpeedListFilters(
                    viewModel.filterStartDate ?: "FALSE",
                    viewModel.filterEndDate ?: "FALSE"
                )
            )
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the menu's space in the toolbar while titles are missing or
     * unsuccessful.
     */
    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.createChatMenu.visibility =
                    if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * LiveData delivers its current value to a new observer, so a rebuilt view immediately redraws
     * the last loaded response.
     */
    private fun observeOverSpeedListChange() {
        viewModel.overSpeedList.observe(viewLifecycleOwner) {
            if (it != null) {
                // A 401 means the session is no longer accepted: stored auth is cleared, this
                // activity is finished and MainActivity started fresh.
                if (it.code == 401) {
                    val preference = activity?.getSharedPreferences("preferences", Context.MODE_PRIVATE) as SharedPreferences

                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))

                    killAuth(preference)

                    activity?.finish()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    startActivity(intent)
                    // Returning here skips stopLoading and all list handling for the discarded
                    // session.
                    return@observe
                }

                // Loading stops before the success check, so the refresh spinner ends on both
                // success and failure.
                viewModel.stopLoading()

                val overSpeedListData = it.data

                if (it.success && overSpeedListData != null) {
                    // Banners are updated before the list, and only when the response succeeded
                    // with data.
                    updateBanners(overSpeedListData)

                    // On a null or empty list the adapter is emptied and the empty-state text shown.
                    if (!overSpeedListData.overspeed.isNullOrEmpty()) {
                        binding.noItemsText.visibility = View.GONE

                        overSpeedListAdapter.submitList(overSpeedListData.overspeed)
                    } else {
                        binding.noItemsText.visibility = View.VISIBLE
                        overSpeedListAdapter.submitList(emptyList())
                    }
                } else {
                    // Not cancelable, and its only button pops back, so a failed load always
                    // leaves this screen.
                    showOkDialog(
                        requireContext(),
                        message = it.message,
                        okClickListener = {
                            findNavController().popBackStack()
                        },
                        onCancelDialog = {},
                        cancelable = false
                    )

                    viewModel.resetOverSpeedList()
                }
            }
        }
    }

    /**
     * Only banners whose section is null are used, both for the rotating pager and for the
     * full-screen overlay.
     */
    private fun updateBanners(overSpeedListData: OverSpeedListData) {
        val banners = overSpeedListData.banners.orEmpty().filter { banner ->
            banner.section == null
        }

        if (banners.isNotEmpty()) {
            binding.bannersViewPager.visibility = View.VISIBLE
            // The view model must receive the banners first, because setupBannersViewPager reads
            // viewModel.banners to build its adapter.
            viewModel.updateBanners(banners)
            setupBannersViewPager()
        } else {
            binding.bannersViewPager.visibility = View.GONE
        }

        val bannersXl = overSpeedListData.banners_xl.orEmpty().filter { banner ->
            banner.section == null
        }

        if (bannersXl.isNotEmpty()) {
            // Only the first qualifying overlay banner is used, and only once per view model;
            // missing title, text or colors become empty strings.
            if (!viewModel.bannerShown) {
                val bannerXl = bannersXl[0]

                val overlayBannerArgs = OverlayBannerArgs(
                    parkId = args.parkId,
                    userId = args.userId,
                    title = bannerXl.title ?: "",
                    subtitle = bannerXl.text ?: "",
                    titleColor = bannerXl.banner_colors.banner_title_color ?: "",
                    textColor = bannerXl.banner_colors.banner_text_color ?: "",
                    buttonText = bannerXl.button,
                    buttonUrl = bannerXl.destination_url,
                    buttonTextColor = bannerXl.banner_colors.button_color_text,
                    buttonBackgroundColor = bannerXl.banner_colors.button_bg_text,
                    backgroundImageUrl = bannerXl.banner_url,
                    counterUrl = bannerXl.views_counter_url
                )
                // Set before navigating, so when the user comes back and the list reloads, the
                // overlay is not opened again.
                viewModel.bannerShown = true
                findNavController().navigate(
                    OverSpeedListFragmentDirections.toOverlayBannerFragment(
                        overlayBannerArgs
                    )
                )
            }
        }
    }

    /**
     * Like the list observer, a 401 here clears the session and restarts MainActivity before any
     * other handling.
     */
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 401) {
                    val preference = activity?.getSharedPreferences("preferences", Context.MODE_PRIVATE) as SharedPreferences

                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))

                    killAuth(preference)

                    activity?.finish()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    startActivity(intent)
                    return@observe
                }

                viewModel.stopLoading()

                // On success the result is reset and the chat screen opens with the returned data
                // and the title saved when the dialog was confirmed.
                if (it.success && it.data != null) {
                    viewModel.resetCreateChat()
                    findNavController().navigate(
                        OverSpeedListFragmentDirections.toChatFragment(
                            ChatArgs(
                                args.parkId,
                                args.userId,
                                it.data,
                                viewModel.newChatTitle
                            )
                        )
                    )
                } else {
                    // On failure the dialog's OK does nothing, so the user stays on the list and
                    // can try again.
                    showOkDialog(
                        requireContext(),
                        message = it.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    viewModel.resetCreateChat()
                }
            }
        }
    }

    /**
     * The swipe spinner mirrors isLoading directly; null values are ignored.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) binding.swipeRefreshLayout.isRefreshing = it
        }
    }

    /**
     * Each call replaces the pager adapter with the current banner list and restarts rotation from
     * the loop's next tick.
     */
    private fun setupBannersViewPager() {
        binding.bannersViewPager.adapter = BannersPagerAdapter(viewModel.banners.size, viewModel.banners, this)

        startChangingBanner()
    }

    private fun startChangingBanner() {
        // Cancelling first keeps a single loop running even though setupBannersViewPager and
        // onResume can both start one.
        bannerChangerJob?.cancel()

        // The loop never ends on its own; only cancel stops it.
        bannerChangerJob = CoroutineScope(Dispatchers.Default).launch {
            while (true) {
                // Pager changes are made on the main thread; the first advance happens
                // immediately, then every 7000 ms, so with three banners starting at 0 it shows 1
                // at once, 2 after 7 s and 0 after 14 s.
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
        // Rotation resumes only if banners were already loaded; otherwise it starts when
        // updateBanners sets up the pager.
        if (viewModel.banners.size != 0) {
            startChangingBanner()
        }
    }

    override fun onPause() {
        super.onPause()
        // Rotation stops whenever the fragment is not in the foreground.
        stopChangingBanner()
    }

    /**
     * Advances by one and wraps to the start: with 3 banners, item 0 goes to 1, 1 goes to 2 and 2
     * goes back to 0.
     */
    private fun changeCurrentBanner() {
        val bannersCount = viewModel.banners.size

        val currentItem = binding.bannersViewPager.currentItem

        // A single banner is never moved.
        if (bannersCount == 1) return

        // set next current item to view pager
        binding.bannersViewPager.setCurrentItem(
            if (currentItem == bannersCount - 1) 0 // when last banner
            else currentItem + 1, // when not last banner
            true // smooth scroll to the item
        )
    }

    /**
     * The last display time is kept in the same "preferences" store as the session data.
     */
    private fun checkShowFlocktoryDialog() {
        val preference =
            (activity as AppCompatActivity).getSharedPreferences(
                "preferences",
                Context.MODE_PRIVATE
            )

        // With no stored time, the default 0 makes the interval check pass on the first attempt.
        val lastTimeOfShownDialog = preference.getLong(
            "over_speed_shown_flocktory_datetime",
            0
        )
        // Twelve hours is 12 × 60 × 60 × 1000 = 43,200,000 ms; a dialog last shown at time T
        // becomes eligible again only after T + 43,200,000.
        val currentMillis = Calendar.getInstance().timeInMillis

        // A value that has not loaded yet, or is null, counts as disabled.
        val parkSuccessDialogEnabled = viewModel.parkSuccessDialogEnabled.value?.data == true

        // show at most once every 12 hours
        if (lastTimeOfShownDialog + 12 * 60 * 60 * 1000 < currentMillis && parkSuccessDialogEnabled) {
            showFlocktoryDialog()

            // The timestamp is written only when the dialog is actually shown; apply() saves it in
            // the background.
            with (preference.edit()) {
                putLong("over_speed_shown_flocktory_datetime", currentMillis)
                apply()
            }
        }
    }

    /**
     * The dialog is built on a custom layout, and its buttons are wired after show().
     */
    private fun showFlocktoryDialog() {
        val flocktoryDialogBinding = LayoutDefaultFlocktoryDialogBinding.inflate(layoutInflater, null, false)

        val flocktoryDialog = MaterialDialog(requireContext()).apply {
            cornerRadius(15f)

            customView(view = flocktoryDialogBinding.root)

            // With outside taps and back presses both blocked, the dialog closes only through its
            // two buttons.
            cancelOnTouchOutside(false)

            cancelable(false)

            show()
        }

        flocktoryDialogBinding.closeButton.setOnClickListener {
            flocktoryDialog.dismiss()
        }

        // Dismisses the dialog before handing the fixed link to whichever app handles ACTION_VIEW.
        flocktoryDialogBinding.chooseBonusButton.setOnClickListener {
            flocktoryDialog.dismiss()
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://share.flocktory.com/exchange/login?ssid=SITE_ID&bid=BANNER_ID"
                    )
                )
            )
        }
    }

    companion object {
        /**
         * Delay in milliseconds between automatic banner changes.
         */
        private const val BANNER_CHANGE_INTERVAL = 7000L
    }
}
