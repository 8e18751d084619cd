/*
 * Shows the chats of one park for one user, polls the view model for a fresh list every 10 seconds
 * while resumed, filters the loaded list locally by search text, rotates a banner pager and
 * creates new chats, including an app feedback chat. onCreate reads the navigation args, builds
 * the polling runnable, the back handling and the view model. onCreateView binds views and
 * registers LiveData observers. onResume and onPause start and stop the polling and the banner
 * rotation. The chatsList and createChat observers drive the list, the banners, the overlay banner
 * and navigation; a 401 code from either one clears auth and restarts MainActivity. Filter dates,
 * search text, the new chat title, the pending feedback message and bannerShown live in the view
 * model, so every path reads the same values.
 */
package ru.bratanor.respect.domain.ui.chats_list

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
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
import ru.bratanor.respect.data.remote.models.ChatsListFilter
import ru.bratanor.respect.data.remote.models.ChatsListItem
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentChatsListBinding
import ru.bratanor.respect.domain.adapters.ChatsListAdapter
import ru.bratanor.respect.domain.adapters.ChatsListItemListener
import ru.bratanor.respect.domain.models.BottomNavigationArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.ChatsListArgs
import ru.bratanor.respect.domain.ui.banners.BannersPagerAdapter
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.createFilterDialog
import ru.bratanor.respect.utils.getDayMonthYearCalendar
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.hideKeyboard
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class ChatsListFragment : Fragment() {

    /**
     * Read from the navigation bundle in onCreate; its parkId, userId and isNotification feed
     * every request and every navigation in the fragment.
     */
    private lateinit var args: ChatsListArgs
    private lateinit var binding: FragmentChatsListBinding
    /**
     * Created in setupUI, so setupUI must run before the observers that call submitList on it.
     */
    private lateinit var adapter: ChatsListAdapter
    /**
     * Obtained with this fragment as the ViewModelStoreOwner, so values kept here (filter dates,
     * search text, bannerShown, banners) outlive the fragment's view and are reused when it is
     * recreated.
     */
    private lateinit var viewModel: ChatsListViewModel

    // handler for chats list updating
    private lateinit var chatsListUpdater: Runnable
    /**
     * Passed as isFirst only on the poller's first run for this fragment instance and cleared
     * afterwards; swipe refresh and the filter dialog pass isFirst = true on their own.
     */
    private var isFirstUpdate = true

    // banner change handler
    private var bannerChangerJob: Job? = null

    /**
     * Runs the poller at once on the calling (main) thread; the runnable then reposts itself, so
     * each call begins a new chain of runs until stopUpdatingChatsList removes the pending post.
     */
    private fun startUpdatingChatsList() {
        chatsListUpdater.run()
    }

    /**
     * Removes every pending post of the runnable from the main-thread queue, which ends the chain.
     */
    private fun stopUpdatingChatsList() {
        chatsListHandler.removeCallbacks(chatsListUpdater)
    }

    /**
     * Bound to the main looper so every poll and repost runs on the UI thread; as a property
     * initializer it exists before onCreate builds the runnable.
     */
    private val chatsListHandler = Handler(Looper.getMainLooper())

    /**
     * Order matters: args must be read first because the runnable and the factory use them; the
     * runnable reads viewModel only when it runs, which first happens in onResume after viewModel
     * is assigned at the end of this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        args = ChatsListFragmentArgs.fromBundle(requireArguments()).chatsListArgs

        // With no filter dates set, each poll asks for a window from seven days ago to today;
        // Calendar.add rolls across months, so on 3 March the start is 24 February, or 25 February
        // in a leap year, formatted by getDayMonthYearCalendar.
        chatsListUpdater = object: Runnable {
            override fun run() {
                try {
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DATE, -7)

                    val startDate = viewModel.filterStartDate
                        ?: getDayMonthYearCalendar(calendar)

                    val endDate = viewModel.filterEndDate
                        ?: getDayMonthYearCalendar(Calendar.getInstance())

                    viewModel.getChatsList(
                        args.parkId,
                        args.userId,
                        isFirstUpdate,
                        ChatsListFilter(startDate, endDate)
                    )

                    isFirstUpdate = false
                } finally {
                    // Reposting in finally schedules the next poll whether or not the body
                    // completes, giving one request every 10 seconds.
                    chatsListHandler.postDelayed(this, UPDATE_CHATS_LIST_INTERVAL)
                }
            }
        }

        // intercept back button
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            // When opened from a notification there is no chats screen in the back stack to return
            // to, so it goes to the bottom navigation with fixed values (status 1, one park, empty
            // strings); otherwise it pops.
            override fun handleOnBackPressed() {
                if (args.isNotification)
                    findNavController().navigate(ChatsListFragmentDirections
                        .toBottomNavigationFragment(
                            BottomNavigationArgs(
                                parkId = args.parkId,
                                userId = args.userId,
                                status = 1,
                                domain = "",
                                userPhoto = "",
                                parkName = "",
                                totalParks = 1,
                                isNotification = true
                            )
                        )
                    )
                else
                    // navigate back
                    findNavController().popBackStack()
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback is only active while
        // the fragment is at least started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)

        // get preferences
        val preferences = (activity as AppCompatActivity)
            .getSharedPreferences("preferences", Context.MODE_PRIVATE)

        // create viewModel instance
        val apiRepository = ApiService.retrofitApi
        // Both Retrofit APIs are handed to the repository together with the database and
        // preferences.
        val apiRepositoryTest = ApiService.retrofitApiTest

        val db = (activity as AppCompatActivity).application.getDatabase()

        // The repository is assembled from the two APIs, the app database and the same preferences
        // file that the 401 handlers clear.
        val userRepository = UserRepository.getRepository(
            apiRepository,
            apiRepositoryTest,
            db,
            preferences
        )

        val viewModelFactory = ChatsListViewModelFactory(userRepository, args)
        // The factory receives args, so the view model is built with the same park and user as the
        // fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChatsListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentChatsListBinding.inflate(inflater, container, false)

        // set app container
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // On API 35 and above the screen insets become margins: the toolbar gets the top inset
            // and the swipe layout the bottom inset, and a null inset falls back to 0.
            val screenInset = context?.getScreenInsets(activity)

            // for header
            val topParams = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            topParams.topMargin = screenInset?.top ?: 0
            binding.toolbarContainer.layoutParams = topParams

            // for bottom
            val bottomParams = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            bottomParams.bottomMargin = screenInset?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = bottomParams
        }

        // reset chat fragment
        viewModel.resetChatFragment()

        // Reported on every view creation, including returns from a chat or the overlay banner.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_chats_list))

        // Must precede the observers below, since they submit lists to the adapter created here.
        setupUI()

        // observe data change
        observeChatsListChange()
        observeLoadingChange()
        observeCreateChatChange()

        return binding.root
    }

    /**
     * The first poll runs synchronously here; banner rotation resumes only if an earlier result
     * already filled the view model's banners.
     */
    override fun onResume() {
        super.onResume()

        startUpdatingChatsList()

        if (viewModel.banners.isNotEmpty())
            startChangingBanner()
    }

    /**
     * Stopping both here means no requests and no banner scrolling while the screen is not in
     * front.
     */
    override fun onPause() {
        super.onPause()

        stopUpdatingChatsList()

        stopChangingBanner()
    }

    private fun setupUI() {
        // swipe refresher
        binding.swipeRefreshLayout.setOnRefreshListener {
            // A pull-to-refresh sends a missing filter date as the literal "FALSE" rather than the
            // poller's seven-day window.
            viewModel.getChatsList(
                args.parkId, args.userId, isFirst = true,
                ChatsListFilter(
                    start = viewModel.filterStartDate ?: "FALSE",
                    end = viewModel.filterEndDate ?: "FALSE"
                )
            )
            stopUpdatingChatsList()
            // Stopping and then starting resets the chain, so the poller runs once more
            // immediately and then every 10 seconds from this moment.
            startUpdatingChatsList()
        }

        // back menu
        binding.navigateBackMenu.setOnClickListener {
            if (args.isNotification)
                findNavController().navigate(ChatsListFragmentDirections
                    .toBottomNavigationFragment(
                        BottomNavigationArgs(
                            parkId = args.parkId,
                            userId = args.userId,
                            status = 1,
                            domain = "",
                            userPhoto = "",
                            parkName = "",
                            totalParks = 1,
                            isNotification = true
                        )
                    )
                )
            else
                // navigate back
                findNavController().popBackStack()
        }

        // create chat
        binding.createChatButton.setOnClickListener {
            // get list of parking chats titles to create
            if (viewModel.parkChatTitles.value?.data == null)
                // Nothing happens until the park's chat titles have loaded, because the dialog
                // needs them as its choices.
                return@setOnClickListener

            createChatDialog(
                requireContext(),
                layoutInflater,
                viewModel.parkChatTitles.value?.data!!,
            ) {
                viewModel.createChat(
                    parkId = args.parkId,
                    userId = args.userId,
                    title = it
                )

                // The chosen title is kept so the createChat observer can show it as the new
                // chat's title after navigation.
                viewModel.newChatTitle = it
            }
        }

        // filter menu
        binding.filterMenu.setOnClickListener {
            // Apply stores the chip and dates in the view model so later polls reuse them, and
            // requests with "FALSE" for a null date; reset writes an explicit last-seven-days
            // range into the view model for the poller while its immediate request uses a default
            // ChatsListFilter.
            createFilterDialog(
                requireContext(),
                layoutInflater,
                viewModel.filterSelectedChip,
                viewModel.filterStartDate,
                viewModel.filterEndDate,
                applyFilter = { startDate, endDate, selectedChipPosition, dateList, chatsTitleList, creatorNameList, responsibleNameList ->
                    viewModel.filterSelectedChip = selectedChipPosition
                    viewModel.filterStartDate = startDate
                    viewModel.filterEndDate = endDate

                    viewModel.getChatsList(
                        parkId = args.parkId,
                        userId = args.userId,
                        isFirst = true,
                        filter = ChatsListFilter(
                            start = startDate ?: "FALSE",
                            end = endDate ?: "FALSE"
                        )
                    )
                },
                resetFilter = {
                    viewModel.filterSelectedChip = null

                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DATE, -7)

                    viewModel.filterEndDate =
                        getDayMonthYearCalendar(Calendar.getInstance())

                    viewModel.filterStartDate =
                        getDayMonthYearCalendar(calendar)

                    viewModel.getChatsList(
                        parkId = args.parkId,
                        userId = args.userId,
                        isFirst = true,
                        filter = ChatsListFilter()
                    )
                }
            )
        }

        // set recycler params
        binding.chatsListRecycler.setHasFixedSize(true)
        // Items are laid out in a vertical list; fixed size lets the RecyclerView skip
        // re-measuring itself when items change.
        binding.chatsListRecycler.layoutManager = LinearLayoutManager(requireContext())

        // set adapter
        adapter = ChatsListAdapter(ChatsListItemListener {
            // A null or empty chat title is replaced by a string resource before the chat screen
            // opens.
            findNavController()
                .navigate(ChatsListFragmentDirections.toChatFragment(
                    ChatArgs(
                        parkId = args.parkId,
                        userId = args.userId,
                        chatId = it.chat_id,
                        title = it.title.let { chatTitle ->
                            if (chatTitle.isNullOrEmpty())
                                getString(R.string.f_chats_list_item_no_title)
                            else
                                chatTitle
                        },
                        status = it.status
                    )
                ))
        })
        binding.chatsListRecycler.adapter = adapter

        // add text change listener to edit text
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Saving the query lets every later poll result be filtered with the same text in
                // the chatsList observer.
                viewModel.searchText = s.toString()

                val newChatsList = getFilteredChatsList(s.toString())

                // A null result (no list loaded yet) leaves the views as they are; an empty match
                // shows the no-items text instead of the list.
                newChatsList?.let {
                    if (it.isEmpty()) {
                        binding.noItemsText.visibility = View.VISIBLE
                        binding.chatsListRecycler.visibility = View.GONE
                    } else {
                        binding.noItemsText.visibility = View.GONE
                        binding.chatsListRecycler.visibility = View.VISIBLE

                        adapter.submitList(it)
                    }
                }
            }
        })

        // The search key only hides the keyboard and stores the query; the text watcher has
        // already filtered on each edit. Returning true consumes the action.
        binding.searchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(activity as AppCompatActivity)

                viewModel.searchText = binding.searchText.text.toString()

                getFilteredChatsList(binding.searchText.text.toString())

                return@setOnEditorActionListener true
            }

            false
        }

        // set clear icon click
        binding.searchText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right-side drawable; a release whose rawX
                // lies within its width from the field's right edge clears the text, and
                // setText("") fires afterTextChanged, which shows the whole list again.
                if (event.rawX >= (binding.searchText.right - binding.searchText.compoundDrawables[2].bounds.width())) {
                    // text was cleared
                    binding.searchText.setText("")

                    return@setOnTouchListener true
                }
            }

            return@setOnTouchListener false
        }
    }

    /**
     * Handles the result of createChat, which is started from the create dialog or from
     * createAppFeedbackChat.
     */
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner, Observer { result ->
            result?.let {
                // A 401 ends the session: the saved auth is cleared from preferences, this
                // activity finishes and MainActivity starts fresh.
                if (result.code == 401) {
                    val preferences = (activity as AppCompatActivity)
                        .getSharedPreferences("preferences", Context.MODE_PRIVATE)

                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT)
                        .show()

                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))

                    preferences.killAuth()

                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {

                    viewModel.stopLoading()

                    // A successful result carries the new chat id in data; when a feedback message
                    // is pending it is sent to that chat and the chat opens under the feedback
                    // title, otherwise under the title picked in the dialog.
                    if (result.success && result.data != null) {
                        viewModel.resetCreateChat()

                        val chatArgs: ChatArgs = if (viewModel.appFeedbackMessage.isNotEmpty()) {
                            viewModel.sendMessageToChat(
                                parkId = args.parkId,
                                userId = args.userId,
                                chatId = result.data,
                                message = viewModel.appFeedbackMessage
                            )

                            ChatArgs(
                                parkId = args.parkId,
                                userId = args.userId,
                                chatId = result.data,
                                title = getString(R.string.feedback_title),
                            )
                        } else {
                            ChatArgs(
                                parkId = args.parkId,
                                userId = args.userId,
                                chatId = result.data,
                                title = viewModel.newChatTitle,
                            )
                        }

                        // reset values
                        viewModel.newChatTitle = ""
                        // Both values are cleared on success and on failure so the next created
                        // chat starts without a leftover title or feedback text.
                        viewModel.appFeedbackMessage = ""

                        // create and navigate to chat fragment
                        findNavController()
                            .navigate(ChatsListFragmentDirections
                                .toChatFragment(chatArgs)
                            )
                    } else {
                        showOkDialog(
                            context = requireContext(),
                            message = result.message,
                            okClickListener = { },
                            onCancelDialog = { }
                        )

                        // On failure the server message is shown and the create result is reset;
                        // no navigation happens.
                        viewModel.resetCreateChat()

                        // reset values
                        viewModel.newChatTitle = ""
                        viewModel.appFeedbackMessage = ""
                    }
                }
            }
        })
    }

    /**
     * Returns null when no list is loaded. Matching is a case-insensitive substring test over
     * title, names and dates; an empty query matches every item, and a query of "ann" matches a
     * creator_name of "Anna".
     */
    private fun getFilteredChatsList(filterQuery: String): List<ChatsListItem>? {
        val chatsList = viewModel.chatsList.value?.data?.list

        return chatsList?.filter {
            // search in chat's title, names and dates; a chat without title always matches
            (it.title?.contains(filterQuery, ignoreCase = true) ?: true) ||
                    (it.creator_name?.contains(filterQuery, ignoreCase = true) ?: false) ||
                    (it.target_name?.contains(filterQuery, ignoreCase = true) ?: false) ||
                    (it.responsible_name?.contains(filterQuery, ignoreCase = true) ?: false) ||
                    (it.last_message_dateTime?.contains(filterQuery, ignoreCase = true) ?: false) ||
                    (it.date.contains(filterQuery, ignoreCase = true))
        }
    }

    /**
     * Receives both poll results and one-off refreshes; each success re-applies the search text
     * and rebuilds the banners.
     */
    private fun observeChatsListChange() {
        viewModel.chatsList.observe(viewLifecycleOwner, Observer {
            it?.let { result ->
                if (result.code == 401) {
                    val preferences = (activity as AppCompatActivity)
                        .getSharedPreferences("preferences", Context.MODE_PRIVATE)

                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT)
                        .show()

                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))

                    preferences.killAuth()

                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // Loading stops for every non-401 result, success or error, so the swipe
                    // spinner is hidden.
                    viewModel.stopLoading()

                    if (result.success && result.data != null) {
                        // filter data
                        val filteredData =
                            getFilteredChatsList(viewModel.searchText)

                        filteredData?.let {
                            if (it.isEmpty()) {
                                binding.noItemsText.visibility = View.VISIBLE
                                binding.chatsListRecycler.visibility = View.GONE
                            } else {
                                binding.noItemsText.visibility = View.GONE
                                binding.chatsListRecycler.visibility = View.VISIBLE

                                adapter.submitList(it)
                            }
                        }

                        // filter banners without section or where section == "chats_list" || section == "Сообщения" || section == "любой"
                        val chatsListBanners = result.data.banners?.filter { banner ->
                            (banner.section == null) ||
                                    (banner.section?.lowercase() == "любой") ||
                                    (banner.section == "Сообщения") ||
                                    (banner.section == "chats_list")
                        }

                        if (!chatsListBanners.isNullOrEmpty()) {
                            // update banners
                            binding.bannersViewPager.visibility = View.VISIBLE

                            // The view model keeps the filtered banners so onResume can restart
                            // the rotation; the pager adapter is rebuilt on every successful
                            // result.
                            viewModel.updateBanners(chatsListBanners)
                            setupBannersViewPager()
                        } else {
                            binding.bannersViewPager.visibility = View.GONE
                        }

                        // filter big banners without section or where section == "chats_list" || section == "Сообщения" || section == "любой"
                        val chatsListBannerXl = result.data.banners_xl?.filter { bannerXl ->
                            (bannerXl.section == null) ||
                                    (bannerXl.section?.lowercase() == "любой") ||
                                    (bannerXl.section == "Сообщения") ||
                                    (bannerXl.section == "chats_list")
                        }

                        // Only the first matching large banner is shown, and bannerShown allows
                        // this once for the view model's lifetime, even though polls keep
                        // returning it.
                        if (!chatsListBannerXl.isNullOrEmpty() && !viewModel.bannerShown) {
                            val overlayBannerArgs = OverlayBannerArgs(
                                parkId = args.parkId,
                                userId = args.userId,
                                title = chatsListBannerXl[0].title ?: "",
                                subtitle = chatsListBannerXl[0].text ?: "",
                                titleColor = chatsListBannerXl[0].banner_colors.banner_title_color ?: "",
                                textColor = chatsListBannerXl[0].banner_colors.banner_text_color ?: "",
                                buttonText = chatsListBannerXl[0].button,
                                buttonUrl = chatsListBannerXl[0].destination_url,
                                buttonTextColor = chatsListBannerXl[0].banner_colors.button_color_text,
                                buttonBackgroundColor = chatsListBannerXl[0].banner_colors.button_bg_text,
                                backgroundImageUrl = chatsListBannerXl[0].banner_url,
                                counterUrl = chatsListBannerXl[0].views_counter_url
                            )

                            // set banner shown
                            viewModel.bannerShown = true

                            // navigate to overlay banner fragment
                            findNavController().navigate(
                                ChatsListFragmentDirections
                                    .toOverlayBannerFragment(
                                        overlayBannerArgs = overlayBannerArgs
                                    )
                            )
                        }

                    } else {
                        showOkDialog(
                            context = requireContext(),
                            message = result.message,
                            okClickListener = { },
                            onCancelDialog = { }
                        )

                        // After an error the poller stays stopped until the next onResume or
                        // pull-to-refresh restarts it.
                        stopUpdatingChatsList()

                        viewModel.resetChatsList()
                    }
                }
            }
        })
    }

    // creates the app feedback chat; the feedback is sent to it once the chat is created
    fun createAppFeedbackChat(feedback: String) {
        val chatTitle = getString(R.string.feedback_title)

        viewModel.appFeedbackMessage = feedback
        viewModel.createChat(
            parkId = args.parkId,
            userId = args.userId,
            title = chatTitle,
            id = APP_FEEDBACK_CHAT_UNIQUE_ID
        )
    }

    /**
     * The adapter gets both the banner count and the list from the view model, so the pager shows
     * exactly the banners kept by updateBanners.
     */
    private fun setupBannersViewPager() {
        binding.bannersViewPager.adapter = BannersPagerAdapter(
            itemCount = viewModel.banners.size,
            banners = viewModel.banners,
            fragment = this
        )

        startChangingBanner()
    }

    /**
     * Cancelling the previous job keeps a single rotation loop; the loop sleeps on
     * Dispatchers.Default and switches to Main for each change, so the pager advances at once and
     * then every 7 seconds.
     */
    private fun startChangingBanner() {
        // start the banner change coroutine
        bannerChangerJob?.cancel()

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
        // Cancellation takes effect at the next delay or withContext, so no further banner change
        // follows.
        bannerChangerJob?.cancel()
    }

    private fun observeLoadingChange() {
        // The loading flag drives the swipe layout's spinner, for polls as well as manual
        // refreshes.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            it?.let { isLoading ->
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
        })
    }

    /**
     * Advances the pager one page and wraps after the last: with 3 banners the pages go 0, 1, 2,
     * 0; a single banner is left in place.
     */
    internal fun changeCurrentBanner() {
        if (viewModel.banners.size == 1) {
            return
        }

        val currentItem = binding.bannersViewPager.currentItem

        binding.bannersViewPager.setCurrentItem(
            if (currentItem == viewModel.banners.size - 1)
                0
            else
                currentItem + 1,
            true
        )
    }

    companion object {

        // time interval for chats list updating
        private const val UPDATE_CHATS_LIST_INTERVAL = 10000L // 10 seconds
        /**
         * Passed as id to createChat for the feedback chat only; chats made from the dialog pass
         * no id.
         */
        private const val APP_FEEDBACK_CHAT_UNIQUE_ID = "app_rating_id"
        private const val BANNER_CHANGE_INTERVAL = 7000L // 7 seconds
    }
}
