/*
 * Shows one user's trip list for a park, loaded through TripsListViewModel and requested again on
 * every view creation, on swipe and on each filter change. onCreate picks the arguments and builds
 * the view model. onCreateView then wires the toolbar menus, the recycler and the LiveData
 * observers, which turn each response into a paged list, rotating banners, an overlay banner and
 * an announcement. A 401 response to the trip list or to chat creation clears the stored auth and
 * restarts MainActivity. When the fragment is hosted as a child of BottomNavigationFragment,
 * navigation goes through that parent; otherwise it goes through the navigation controller.
 */
package ru.bratanor.respect.domain.ui.trips_list

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import io.appmetrica.analytics.AppMetrica
import java.util.Calendar
import java.util.concurrent.Executor
import java.util.concurrent.Executors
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
import ru.bratanor.respect.data.remote.models.Announcement
import ru.bratanor.respect.data.remote.models.TripsListData
import ru.bratanor.respect.data.remote.models.TripsListFilter
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentTripsListBinding
import ru.bratanor.respect.databinding.LayoutDefaultFlocktoryDialogBinding
import ru.bratanor.respect.domain.adapters.TripsListAdapter
import ru.bratanor.respect.domain.adapters.TripsListItemListener
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.TripDetailArgs
import ru.bratanor.respect.domain.models.TripsListArgs
import ru.bratanor.respect.domain.ui.banners.BannersPagerAdapter
import ru.bratanor.respect.domain.ui.bottom_navigation.BottomNavigationFragment
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.createFilterDialog
import ru.bratanor.respect.utils.dayText
import ru.bratanor.respect.utils.getDayMonthYearCalendar
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class TripsListFragment: Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() = TripsListFragment()

        /**
         * Pause in milliseconds between two automatic banner moves in startChangingBanner.
         */
        private const val BANNER_CHANGE_INTERVAL = 7000L // 7 seconds
    }
    private lateinit var viewModel: TripsListViewModel

    private lateinit var binding: FragmentTripsListBinding
    private lateinit var adapter: TripsListAdapter
    private lateinit var args: TripsListArgs

    /**
     * The running rotation coroutine, or null before the first banner setup; it is kept so that
     * each restart and onPause can cancel the previous loop.
     */
    private var bannerChangerJob: Job? = null

    /**
     * True when the fragment was created without arguments, as a child of
     * BottomNavigationFragment. It then hides the back button and sends chat, trip detail and
     * overlay banner navigation through the parent instead of the navigation controller.
     */
    private var isChildFragment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            arguments?.let {
                // Navigation-component arguments win. If their tripsListArgs is null, the parent
                // BottomNavigationFragment's args are used, so this path also needs that parent.
                args = TripsListFragmentArgs.fromBundle(requireArguments()).tripsListArgs
                    ?: (parentFragment as BottomNavigationFragment).tripsListArgs
            }
        } else {
            isChildFragment = true
            args = (parentFragment as BottomNavigationFragment).tripsListArgs
        }

        val sharedPreferences = (requireActivity() as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val userRepository = UserRepository.getRepository(
            ApiService.retrofitApi,
            ApiService.retrofitApiTest,
            requireActivity().application.getDatabase(),
            sharedPreferences
        )
        // The factory receives args, and the provider scopes the view model to this fragment, so
        // filters, banners and bannerShown outlive a re-created view.
        val viewModelFactory = TripsListViewModelFactory(userRepository, args)
        viewModel = ViewModelProvider(this, viewModelFactory)[TripsListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTripsListBinding.inflate(inflater, container, false)

        AppMetrica.reportEvent(getString(R.string.metrica_screen_trips_list))

        // On API 35 and newer, the toolbar container gets a top margin equal to the screen's top
        // inset; without a context the margin falls back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets =context?.let { getScreenInsets(it, activity) }
            val params = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = screenInsets?.top ?: 0
            binding.toolbarContainer.layoutParams = params
        }

        viewModel.resetTripDetail()

        // Every view creation reloads the list with the stored filter; a missing start or end date
        // is sent as the literal "FALSE".
        viewModel.getTripsList(args.parkId, args.userId, TripsListFilter(viewModel.filterStartDate ?: "FALSE", viewModel.filterEndDate ?: "FALSE"))

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getTripsList(args.parkId, args.userId, TripsListFilter(viewModel.filterStartDate ?: "FALSE", viewModel.filterEndDate ?: "FALSE"))
        }

        binding.navigateBackMenu.visibility = if (isChildFragment) View.GONE else View.VISIBLE
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.createChatMenu.setOnClickListener {
            // Until chat titles have loaded, the button does nothing, which also keeps the
            // non-null assertion below from failing.
            if (viewModel.parkChatTitles.value?.data == null) return@setOnClickListener

            createChatDialog(requireContext(), layoutInflater, viewModel.parkChatTitles.value?.data!!) { it ->
                viewModel.createChat(args.parkId, args.userId, it)
                // The chosen title is kept in the view model because ChatArgs are built from it
                // only later, when the createChat response arrives.
                viewModel.newChatTitle = it
            }
        }
        binding.filterMenu.setOnClickListener {
            // applyFilter stores chip and dates in the view model before requesting, so the dialog
            // reopens with the same choices and swipe refresh reuses them; the last four callback
            // values are ignored.
            createFilterDialog(requireContext(), layoutInflater, viewModel.filterSelectedChip, viewModel.filterStartDate, viewModel.filterEndDate, applyFilter = { dateStart, dateEnd, selectedChip, _,_, _, _ ->
                viewModel.filterSelectedChip = selectedChip
                viewModel.filterStartDate = dateStart
                viewModel.filterEndDate = dateEnd
                viewModel.getTripsList(args.parkId, args.userId, TripsListFilter(dateStart ?: "FALSE", dateEnd ?: "FALSE"))
            }, resetFilter = {
                viewModel.filterSelectedChip = null
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, -7)
                viewModel.filterEndDate = Calendar.getInstance().getDayMonthYearCalendar()
                viewModel.filterStartDate = calendar.getDayMonthYearCalendar()
                viewModel.getTripsList(args.parkId, args.userId, TripsListFilter())
            })
        }

        // The adapter must exist before observeTripsListChange, whose observer calls
        // adapter.submitList.
        setupRecycler()

        // Checked once per view creation, using whatever parkSuccessDialogEnabled holds at this
        // moment.
        checkShowFlocktoryDialog()

        observeTripsListChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            if (it != null) {
                // INVISIBLE rather than GONE keeps the button's space in the toolbar when loading
                // the chat titles did not succeed.
                binding.createChatMenu.visibility = if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {
            // Responses are handled only while the fragment is resumed; in any other state nothing
            // is done, not even a reset.
            if (it != null && Lifecycle.State.RESUMED == lifecycle.currentState) {

                // On 401 the stored auth is cleared, the activity is finished and MainActivity is
                // started again; the loading flag is left as it is.
                if (it.code == 401) {
                    val sharedPreferences = (requireActivity() as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))

                    return@observe
                }

                viewModel.stopLoading()

                if (it.success && it.data != null) {
                    // On success the stored response is reset first, then the chat opens with the
                    // id from the response and the title saved when the dialog was confirmed.
                    viewModel.resetCreateChat()
                    val chatArgs = ChatArgs(args.parkId, args.userId, it.data, viewModel.newChatTitle)
                    if (isChildFragment) {
                        (parentFragment as BottomNavigationFragment).navigateToChat(chatArgs)
                    } else {
                        findNavController().navigate(TripsListFragmentDirections.toChatFragment(chatArgs))
                    }
                } else {
                    showOkDialog(requireContext(), null, it.message, {}, {})
                    viewModel.resetCreateChat()
                }
            }
        }
    }

    private fun observeTripsListChange() {
        viewModel.tripsList.observe(viewLifecycleOwner) {
            if (it != null) {
                // Same session handling as for chat creation: a 401 clears auth and restarts
                // MainActivity before any view is updated.
                if (it.code == 401) {
                    val sharedPreferences = (requireActivity() as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    if (it.success && it.data != null) {
                        // An empty result shows the no-items text and resets the stored list;
                        // banners and the announcement keep their last state, since updateBanners
                        // and updateAnnouncement are not called here.
                        if (it.data.trips.isEmpty()) {
                            binding.noItemsText.visibility = View.VISIBLE
                            binding.tripsListRecycler.visibility = View.GONE
                            viewModel.resetTripsList()
                        } else {
                            binding.noItemsText.visibility = View.GONE
                            binding.tripsListRecycler.visibility = View.VISIBLE

                            // The whole trip list is already in memory; the data source gets it
                            // together with its total count and the swipe layout.
                            val tripsSource = TripsListDataSource(it.data.trips, it.data.trips.size, binding.swipeRefreshLayout)

                            // Pages hold 50 items, and placeholders let the list stand for its
                            // full size before every page is loaded.
                            val config = PagedList.Config.Builder()
                                .setEnablePlaceholders(true)
                                .setPageSize(50)
                                .build()
                            // Loading runs on a new single-thread executor for each response. The
                            // notify executor posts every callback to the main looper, so the
                            // adapter is updated on the UI thread.
                            val pagedList = PagedList.Builder(tripsSource, config)
                                .setFetchExecutor(Executors.newSingleThreadExecutor())
                                .setNotifyExecutor(object : Executor {
                                    private val handler = Handler(Looper.getMainLooper())

                                    override fun execute(command: Runnable?) {
                                        if (command != null) {
                                            handler.post(command)
                                        }
                                    }
                                }).build()

                            updateBanners(it.data)

                            // Submitting null first drops the old list, so the new paged list
                            // replaces it whole rather than being compared with it.
                            adapter.submitList(null)
                            adapter.submitList(pagedList)

                            updateAnnouncement(it.data.announcements)
                        }
                    } else {
                        // A failure shows the server message and resets the stored list; the
                        // screen keeps its previous content.
                        showOkDialog(requireContext(), null, it.message, {}, {})
                        viewModel.resetTripsList()
                    }
                }
            }
        }
    }

    private fun updateBanners(tripsListData: TripsListData) {
        // Only banners with no section belong to this screen.
        val trips_list_banners = tripsListData.banners?.filter { it.section == null }

        if (!trips_list_banners.isNullOrEmpty()) {
            binding.bannersViewPager.visibility = View.VISIBLE
            // The view model keeps the filtered banners, so setupBannersViewPager, onResume and
            // changeCurrentBanner all read the same list.
            viewModel.updateBanners(trips_list_banners)
            setupBannersViewPager()
        } else {
            binding.bannersViewPager.visibility = View.GONE
        }

        val trips_list_banners_xl = tripsListData.banners_xl?.filter { it.section == null }

        if (!trips_list_banners_xl.isNullOrEmpty()) {
            // Only the first XL banner is shown, and at most once per view model; bannerShown is
            // set before navigating so later reloads do not reopen it. A missing title, text or
            // colour becomes an empty string.
            if (!viewModel.bannerShown) {
                val bannerArgs = OverlayBannerArgs(
                    args.parkId,
                    args.userId,
                    trips_list_banners_xl[0].title ?: "",
                    trips_list_banners_xl[0].text ?: "",
                    trips_list_banners_xl[0].banner_colors.banner_title_color ?: "",
                    trips_list_banners_xl[0].banner_colors.banner_text_color ?: "",
                    trips_list_banners_xl[0].button,
                    trips_list_banners_xl[0].destination_url,
                    trips_list_banners_xl[0].banner_colors.button_color_text,
                    trips_list_banners_xl[0].banner_colors.button_bg_text,
                    trips_list_banners_xl[0].banner_url,
                    trips_list_banners_xl[0].views_counter_url
                )
                viewModel.bannerShown = true
                if (isChildFragment) {
                    (parentFragment as BottomNavigationFragment).navigateToOverlayBanner(bannerArgs)
                } else {
                    findNavController().navigate(TripsListFragmentDirections.toOverlayBannerFragment(bannerArgs))
                }
            }
        }
    }

    private fun updateAnnouncement(announcements: List<Announcement>?) {
        // Only the first announcement is shown; its date is formatted by dayText, and a missing
        // author becomes an empty string.
        if (!announcements.isNullOrEmpty()) {
            binding.announcementContainer.visibility = View.VISIBLE
            binding.announcementTitle.text = announcements[0].title
            binding.announcementAuthor.text = announcements[0].creator_name ?: ""
            binding.announcementCreatedDate.text = dayText(announcements[0].date)
        } else {
            binding.announcementContainer.visibility = View.GONE
        }
    }

    private fun setupRecycler() {
        binding.tripsListRecycler.setHasFixedSize(true)
        binding.tripsListRecycler.layoutManager = LinearLayoutManager(context)

        // Tapping a trip opens its detail screen by trip_id, through the parent when the fragment
        // is hosted as a child.
        adapter = TripsListAdapter(TripsListItemListener {
            val tripDetailArgs = TripDetailArgs(args.parkId, args.userId, it.trip_id)
            if (isChildFragment) {
                (parentFragment as BottomNavigationFragment).navigateToTripDetail(tripDetailArgs)
            } else {
                findNavController().navigate(TripsListFragmentDirections.toTripDetailFragment(tripDetailArgs))
            }
        })

        binding.tripsListRecycler.adapter = adapter
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // Null values are skipped; otherwise the swipe spinner mirrors the loading flag.
            if (it != null) binding.swipeRefreshLayout.isRefreshing = it
        }
    }

    private fun setupBannersViewPager() {
        // Each list update that carries banners sets a new pager adapter built from the current
        // count and list.
        binding.bannersViewPager.adapter = BannersPagerAdapter(viewModel.banners.size, viewModel.banners, this)

        startChangingBanner()
    }

    private fun startChangingBanner() {
        // Any earlier loop is cancelled first, so only one rotation runs at a time.
        bannerChangerJob?.cancel()
        // The loop runs on the default dispatcher and switches to the main thread for each move.
        // The first move happens at once, then one every 7 seconds, until the job is cancelled by
        // onPause or by the next start.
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
        // Rotation resumes only when banners have been loaded.
        if (viewModel.banners.size != 0) {
            startChangingBanner()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling on pause stops the loop from moving the pager while the fragment is not
        // resumed.
        stopChangingBanner()
    }

    internal fun changeCurrentBanner() {
        // Moves the pager one page forward and wraps to the first page with smooth scrolling: with
        // 3 banners the pages go 0, 1, 2, 0.
        val bannerCount = viewModel.banners.size
        val currentItem = binding.bannersViewPager.currentItem

        if (bannerCount == 1) return // No need to change if there is only one banner

        binding.bannersViewPager.setCurrentItem(
            if (currentItem == bannerCount - 1) 0 else currentItem + 1,
            true
        )
    }

    private fun checkShowFlocktoryDialog() {
        val sharedPreferences = (requireActivity() as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // The last show time is stored in milliseconds; 0 means never shown, so the first check
        // always passes the time test.
        val shownTime = sharedPreferences.getLong("trips_shown_flocktory_datetime", 0)
        val curTime = Calendar.getInstance().timeInMillis

        // The dialog appears at most once per 12 hours (43,200,000 ms): shown at 08:00, it is next
        // eligible after 20:00, and only if parkSuccessDialogEnabled already holds true data.
        if (shownTime + 1000 * 60 * 60 * 12 < curTime && viewModel.parkSuccessDialogEnabled.value?.data ?: false) {
            showFlocktoryDialog()
            val editor = sharedPreferences.edit()
            editor.putLong("trips_shown_flocktory_datetime", curTime)
            editor.apply()
        }
    }

    private fun showFlocktoryDialog() {
        val customDialogBinding = LayoutDefaultFlocktoryDialogBinding.inflate(layoutInflater, null, false)

        // Touching outside or pressing back cannot dismiss the dialog; only its two buttons close
        // it.
        val dialog = MaterialDialog(requireContext()).apply {
            cornerRadius(15f)
            customView(view = customDialogBinding.root)
            cancelOnTouchOutside(false)
            cancelable(false)
            show()
        }

        customDialogBinding.closeButton.setOnClickListener {
            dialog.dismiss()
        }

        // The bonus button closes the dialog and opens a fixed web address with ACTION_VIEW,
        // outside the app.
        customDialogBinding.chooseBonusButton.setOnClickListener {
            dialog.dismiss()

            startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse("https://share.flocktory.com/exchange/login?ssid=YOUR_SITE_ID&bid=YOUR_BANNER_ID") })
        }
    }
}
