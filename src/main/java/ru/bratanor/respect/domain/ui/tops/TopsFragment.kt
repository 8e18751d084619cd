/*
 * Shows the active tops screen for one park and user. onCreate builds a TopsViewModel from a
 * UserRepository and the navigation args, and onCreateView sets up click listeners, starts the
 * first active-tops request and subscribes to the view model's LiveData. Each response observer
 * treats code 401 the same way: it clears auth and restarts MainActivity. Otherwise it stops the
 * loading indicator, then either updates views or shows an error dialog, and calls the matching
 * reset on several paths. Active-tops results decide which of six top containers are visible, feed
 * a rotating banner pager and may open an overlay banner once. Chat creation starts either from
 * the toolbar dialog or from createAppFeedbackChat, and on success navigates to the chat screen.
 */
package ru.bratanor.respect.domain.ui.tops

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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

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
import ru.bratanor.respect.data.remote.models.ActiveTopsListData
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentTopsBinding
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.TopDetailArgs
import ru.bratanor.respect.domain.models.TopsArgs
import ru.bratanor.respect.domain.models.TopsListArgs
import ru.bratanor.respect.domain.ui.banners.BannersPagerAdapter
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

/**
 * args, binding and viewModel are lateinit: args and viewModel are set in onCreate and binding in
 * onCreateView, so no listener or observer may run before those callbacks.
 */
class TopsFragment : Fragment() {

    companion object {
        /**
         * Only createAppFeedbackChat passes this as the extra createChat argument; chats created
         * from the title dialog call createChat without it.
         */
        private const val APP_FEEDBACK_CHAT_UNIQUE_ID = "app_rating_id"
        /**
         * Milliseconds between automatic banner advances in startChangingBanner, so 7000L is one
         * page every 7 seconds.
         */
        private const val BANNER_CHANGE_INTERVAL = 7000L
    }

    /**
     * parkId and userId from these args go into every view model request and every set of outgoing
     * navigation args.
     */
    private lateinit var args: TopsArgs

    /**
     * Reassigned on each onCreateView; listeners and observers read the current binding.
     */
    private lateinit var binding: FragmentTopsBinding

    /**
     * Scoped to this fragment through ViewModelProvider, so it outlives view recreation; banners,
     * bannerShown, newChatTitle and appFeedbackMessage kept there survive a trip to another screen
     * and back.
     */
    private lateinit var viewModel: TopsViewModel

    /**
     * Holds the single banner rotation loop. startChangingBanner cancels it before launching a new
     * one, so at most one loop runs, and onPause cancels it.
     */
    private var bannerChangerJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments; args must be set here, before
        // the factory below reads it.
        args = TopsFragmentArgs.fromBundle(requireArguments()).topsArgs
        val preferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE
        )
        val retrofitApiService = ApiService.retrofitApi
        val retrofitApiServiceTest = ApiService.retrofitApiTest
        val application = (activity as AppCompatActivity).application
        // The repository receives both API services, the app database and the shared preferences
        // file.
        val repository = UserRepository.getRepository(
            retrofitApiService,
            retrofitApiServiceTest,
            getDatabase(application),
            preferences
        )
        // ViewModelProvider returns the existing TopsViewModel for this fragment if there is one,
        // so the factory and these args only take effect on first creation.
        val viewModelFactory = TopsViewModelFactory(repository, args)
        viewModel =
            ViewModelProvider(this, viewModelFactory)[TopsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTopsBinding.inflate(inflater, container, false)

        // On API 35 and up, margins push the toolbar below the top inset and lift the refresh
        // layout above the bottom inset; null insets give 0 margins. The params are reassigned so
        // the new margins take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets = context?.getScreenInsets(activity)
            val toolbarLayoutParams = binding.toolbarContainer.layoutParams as
                    ConstraintLayout.LayoutParams
            toolbarLayoutParams.topMargin = insets?.top ?: 0
            binding.toolbarContainer.layoutParams = toolbarLayoutParams
            val swipeLayoutParams = binding.swipeRefreshLayout.layoutParams as
                    ConstraintLayout.LayoutParams
            swipeLayoutParams.bottomMargin = insets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = swipeLayoutParams
        }

        // Runs on every view creation, before the observers below are attached.
        viewModel.resetActiveTopFragment()
        // Reported each time the view is created, including on return from the back stack.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_tops))

        // setupUI also sends the first getActiveTops request. The observers below use
        // viewLifecycleOwner, and LiveData delivers its current value when an observer attaches,
        // so a value already held in the view model is handled after a view recreation.
        setupUI()
        observeLoadingChange()
        observeCreateChatChange()
        observeHideNameChange()
        observeActiveTopsChange()
        observeParkChatTitlesChange()


        return binding.root
    }

    private fun setupUI() {
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.createChatMenu.setOnClickListener {
            // The button does nothing until chat titles have loaded. The chosen title is both
            // requested and stored in newChatTitle, which the create-chat observer uses as the
            // chat screen title.
            val list = viewModel.parkChatTitles.value?.data ?: return@setOnClickListener
            createChatDialog(
                requireContext(),
                layoutInflater,
                list
            ) { chatTitle ->
                viewModel.createChat(args.parkId, args.userId, chatTitle)
                viewModel.newChatTitle = chatTitle
            }
        }
        // Pull-to-refresh repeats the active tops request; the spinner itself follows isLoading in
        // observeLoadingChange.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getActiveTops(args.parkId, args.userId)
        }
        binding.topsHistoryList.setOnClickListener {
            findNavController().navigate(TopsFragmentDirections.toTopsListFragment(
                TopsListArgs(parkId = args.parkId, userId = args.userId)
            ))
        }
        // The container and its label both route to the same toggle.
        binding.participateAnonymousContainer.setOnClickListener {
            participateAnonymousClicked()
        }
        binding.participateAnonymousLabel.setOnClickListener {
            participateAnonymousClicked()
        }

        // Initial load; the result arrives through observeActiveTopsChange.
        viewModel.getActiveTops(args.parkId, args.userId)

        // Clicks before the first response are ignored. Each of the six containers takes the first
        // list entry whose type contains both its kind substring and its period substring,
        // ignoring case, and opens the top detail screen with that entry's top_id and type.
        // updateUIWithActiveTopsData shows a container only when such an entry exists.
        binding.turnoverWeeklyContainer.setOnClickListener {
            val activeTops = viewModel.activeTops.value ?: return@setOnClickListener
            val data = activeTops.data
            val topInfo = data?.list?.filter {
                it.type.contains("по обороту", true)
                        && it.type.contains("еженедельный", true)
            }?.get(0)
            findNavController().navigate(TopsFragmentDirections.toTopDetailFragment(
                TopDetailArgs(args.parkId,
                    args.userId,
                    topInfo?.top_id!!,
                    topInfo!!.type)
            ))
        }
        // Same lookup as the weekly turnover container, using the trips and weekly substrings.
        binding.tripsWeeklyContainer.setOnClickListener {
            val activeTops = viewModel.activeTops.value ?: return@setOnClickListener
            val data = activeTops.data
            val topInfo = data?.list?.filter {
                it.type.contains("по поездкам", true)
                        && it.type.contains("еженедельный", true)
            }?.get(0)
            findNavController().navigate(
                TopsFragmentDirections.toTopDetailFragment(
                TopDetailArgs(args.parkId,
                    args.userId,
                    topInfo?.top_id!!,
                    topInfo!!.type)
            ))
        }
        // Same lookup, using the referrals and weekly substrings.
        binding.referralsWeeklyContainer.setOnClickListener {
            val activeTops = viewModel.activeTops.value ?: return@setOnClickListener
            val data = activeTops.data
            val topInfo = data?.list?.filter {
                it.type.contains("по рефералам", true)
                        && it.type.contains("еженедельный", true)
            }?.get(0)
            findNavController().navigate(
                TopsFragmentDirections.toTopDetailFragment(
                TopDetailArgs(args.parkId,
                    args.userId,
                    topInfo?.top_id!!,
                    topInfo!!.type)
            ))
        }
        // Same lookup, using the turnover and monthly substrings.
        binding.turnoverMonthlyContainer.setOnClickListener {
            val activeTops = viewModel.activeTops.value ?: return@setOnClickListener
            val data = activeTops.data
            val topInfo = data?.list?.filter {
                it.type.contains("по обороту", true)
                        && it.type.contains("ежемесячный", true)
            }?.get(0)
            findNavController().navigate(
                TopsFragmentDirections.toTopDetailFragment(
                    TopDetailArgs(args.parkId,
                        args.userId,
                        topInfo?.top_id!!,
                        topInfo!!.type)
                ))
        }
        // Same lookup, using the trips and monthly substrings.
        binding.tripsMonthlyContainer.setOnClickListener {
            val activeTops = viewModel.activeTops.value ?: return@setOnClickListener
            val data = activeTops.data
            val topInfo = data?.list?.filter {
                it.type.contains("по поездкам", true)
                        && it.type.contains("ежемесячный", true)
            }?.get(0)
            findNavController().navigate(
                TopsFragmentDirections.toTopDetailFragment(
                    TopDetailArgs(args.parkId,
                        args.userId,
                        topInfo?.top_id!!,
                        topInfo!!.type)
                ))
        }
        // Same lookup, using the referrals and monthly substrings.
        binding.referralsMonthlyContainer.setOnClickListener {
            val activeTops = viewModel.activeTops.value ?: return@setOnClickListener
            val data = activeTops.data
            val topInfo = data?.list?.filter {
                it.type.contains("по рефералам", true)
                        && it.type.contains("ежемесячный", true)
            }?.get(0)
            findNavController().navigate(
                TopsFragmentDirections.toTopDetailFragment(
                    TopDetailArgs(args.parkId,
                        args.userId,
                        topInfo?.top_id!!,
                        topInfo!!.type)
                ))
        }
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) { parkChatTitlesResponse ->
            if (parkChatTitlesResponse != null) {
                // The create-chat menu is visible only when the titles response reports success;
                // INVISIBLE keeps its layout space.
                binding.createChatMenu.visibility =
                    if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE
                    else View.INVISIBLE
            }
        }
    }

    private fun participateAnonymousClicked() {
        // While this flag is true, taps are ignored; observeHideNameChange clears it when any
        // response arrives.
        if (viewModel.loadings.hideName) return
        // The current checkmark visibility is taken as the current state. Visible sends false and
        // hidden sends true, and the image changes only after a successful response.
        if (binding.participateAnonymousImage.visibility == View.VISIBLE)
            viewModel.hideName(args.parkId, args.userId, false)
        else viewModel.hideName(args.parkId, args.userId, true)
    }

    private fun observeHideNameChange() {
        viewModel.hideName.observe(viewLifecycleOwner) { topHideNameResponse ->
            if (topHideNameResponse != null) {
                // Cleared before branching, so a 401 or a failed response still allows another
                // tap.
                viewModel.loadings.hideName = false
                // Session expired: show a toast, report the event, clear auth in preferences,
                // finish the host activity and start MainActivity fresh. The other two observers
                // repeat this block.
                if (topHideNameResponse.code == 401) {
                    val preferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    preferences.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    // Both branches call resetHideName after handling the response. A failure
                    // shows the server message in a dialog and leaves the checkmark unchanged.
                    if (!topHideNameResponse.success) {
                        showOkDialog(
                            requireContext(),
                            message = topHideNameResponse.message,
                            okClickListener = { },
                            onCancelDialog = { }
                        )
                        viewModel.resetHideName()
                    } else {
                        // The checkmark follows the server's returned hideName, not the value that
                        // was requested.
                        binding.participateAnonymousImage.visibility =
                            if (topHideNameResponse.hideName) View.VISIBLE else View.INVISIBLE
                        viewModel.resetHideName()
                    }
                }
            }
        }
    }

    private fun observeActiveTopsChange() {
        viewModel.activeTops.observe(viewLifecycleOwner) { activeTopsResponse ->
            if (activeTopsResponse != null) {
                // Same 401 handling as in observeHideNameChange.
                if (activeTopsResponse.code == 401) {
                    val preferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    preferences.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()

                    val activeTopsData = activeTopsResponse.data

                    // Needs both a success flag and non-null data; otherwise the else branch shows
                    // a non-cancelable dialog whose OK pops this screen.
                    if (activeTopsResponse.success && activeTopsData != null) {
                        // Keep banners without a section or meant for any section or for this screen
                        val banners = activeTopsData.banners?.filter {
                            // Only the "любой" check lowercases the section. The other two values
                            // must match exactly, so a section of "TOPS_LIST" is dropped.
                            it.section == null
                                    || it.section.lowercase() == "любой"
                                    || it.section == "Бонусная программа"
                                    || it.section == "tops_list"
                        }
                        // Banners go into the view model before the adapter is built, because
                        // setupBannersViewPager reads viewModel.banners. Every successful response
                        // rebuilds the adapter and restarts rotation.
                        if (!banners.isNullOrEmpty()) {
                            binding.bannersViewPager.visibility = View.VISIBLE
                            viewModel.updateBanners(banners)
                            setupBannersViewPager()
                        } else {
                            binding.bannersViewPager.visibility = View.GONE
                        }
                        // XL banners use the same filter. Only the first match is shown, and its
                        // null title, text and title/text colors become empty strings.
                        val bannerXLFiltered = activeTopsData.banners_xl?.filter {
                            it.section == null
                                    || it.section.lowercase() == "любой"
                                    || it.section == "Бонусная программа"
                                    || it.section == "tops_list"
                        }
                        // bannerShown lives in the view model, so the overlay opens at most once
                        // per view model lifetime, even across refreshes and view recreation.
                        if (!bannerXLFiltered.isNullOrEmpty() && !viewModel.bannerShown) {
                            val overlayBannerArgs = OverlayBannerArgs(
                                parkId = args.parkId,
                                userId = args.userId,
                                title = bannerXLFiltered[0].title ?: "",
                                subtitle = bannerXLFiltered[0].text ?: "",
                                titleColor = bannerXLFiltered[0].banner_colors.banner_title_color ?: "",
                                textColor = bannerXLFiltered[0].banner_colors.banner_text_color ?: "",
                                buttonText = bannerXLFiltered[0].button,
                                buttonUrl = bannerXLFiltered[0].destination_url,
                                buttonTextColor = bannerXLFiltered[0].banner_colors.button_color_text,
                                buttonBackgroundColor = bannerXLFiltered[0].banner_colors.button_bg_text,
                                backgroundImageUrl = bannerXLFiltered[0].banner_url,
                                counterUrl = bannerXLFiltered[0].views_counter_url
                            )
                            // Set before navigating, so a value delivered again on return from the
                            // overlay does not open it a second time.
                            viewModel.bannerShown = true
                            findNavController().navigate(
                                TopsFragmentDirections.toOverlayBannerFragment(overlayBannerArgs)
                            )
                        }
                        // Runs even when navigation to the overlay was just triggered, so the
                        // screen is filled in behind it.
                        updateUIWithActiveTopsData(activeTopsData)
                    } else {
                        showOkDialog(
                            requireContext(),
                            message = activeTopsResponse.message,
                            okClickListener = { findNavController().popBackStack() },
                            onCancelDialog = { },
                            cancelable = false
                        )
                        // Resets only on failure; a successful response stays in the LiveData.
                        viewModel.resetActiveTops()
                    }
                }
            }
        }
    }

    /**
     * All six containers are hidden first and then shown per matching entry, so a top missing from
     * a refreshed list disappears. For example, a type containing "по поездкам" and "ежемесячный"
     * shows only tripsMonthlyContainer.
     */
    private fun updateUIWithActiveTopsData(activeTopsListData: ActiveTopsListData) {
        val isListEmpty = activeTopsListData.list.isEmpty()
        binding.turnoverWeeklyContainer.visibility = View.GONE
        binding.tripsWeeklyContainer.visibility = View.GONE
        binding.referralsWeeklyContainer.visibility = View.GONE
        binding.turnoverMonthlyContainer.visibility = View.GONE
        binding.tripsMonthlyContainer.visibility = View.GONE
        binding.referralsMonthlyContainer.visibility = View.GONE
        // The section label shows only when the list has entries.
        if (!isListEmpty) {
            binding.activeTopsLabel.visibility = View.VISIBLE
            activeTopsListData.list.forEach {
                if (it.type.contains("по обороту", true)
                    && it.type.contains("еженедельный", true)
                )
                    binding.turnoverWeeklyContainer.visibility = View.VISIBLE
                if (it.type.contains("по поездкам", true)
                    && it.type.contains("еженедельный", true)
                )
                    binding.tripsWeeklyContainer.visibility = View.VISIBLE
                if (it.type.contains("по рефералам", true)
                    && it.type.contains("еженедельный", true)
                )
                    binding.referralsWeeklyContainer.visibility = View.VISIBLE
                if (it.type.contains("по обороту", true)
                    && it.type.contains("ежемесячный", true)
                )
                    binding.turnoverMonthlyContainer.visibility = View.VISIBLE
                if (it.type.contains("по поездкам", true)
                    && it.type.contains("ежемесячный", true)
                )
                    binding.tripsMonthlyContainer.visibility = View.VISIBLE
                if (it.type.contains("по рефералам", true)
                    && it.type.contains("ежемесячный", true)
                )
                    binding.referralsMonthlyContainer.visibility = View.VISIBLE
            }
        } else {
            binding.activeTopsLabel.visibility = View.GONE
        }

        // The anonymous participation checkmark follows hide_name from the latest list response.
        binding.participateAnonymousImage.visibility =
            if (activeTopsListData.hide_name) View.VISIBLE else View.INVISIBLE
        // can_see_history toggles the action container and its shadow together.
        if (activeTopsListData.can_see_history) {
            binding.actionContainer.visibility = View.VISIBLE
            binding.actionContainerShadow.visibility = View.VISIBLE
        }
        else {
            binding.actionContainer.visibility = View.GONE
            binding.actionContainerShadow.visibility = View.GONE
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { chatCreateResponse ->
            if (chatCreateResponse != null) {
                // Same 401 handling as in observeHideNameChange.
                if (chatCreateResponse.code == 401) {
                    val preferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    preferences.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    val chatData = chatCreateResponse.data

                    // On success the created chat's data becomes chatId. A non-empty
                    // appFeedbackMessage, set only by createAppFeedbackChat, marks this as the
                    // feedback chat: the message is sent into it and the screen is titled
                    // feedback_title. Otherwise the title is the one chosen in the dialog.
                    if (chatCreateResponse.success && chatData != null) {
                        viewModel.resetCreateChat()
                        val chatArgs =
                            if (viewModel.appFeedbackMessage.isNotEmpty()) {
                                // The send request starts before navigation, and its result is not
                                // observed here.
                                viewModel.sendMessageToChat(
                                    args.parkId,
                                    args.userId,
                                    chatData,
                                    viewModel.appFeedbackMessage
                                )
                                ChatArgs(
                                    parkId = args.parkId,
                                    userId = args.userId,
                                    title = getString(R.string.feedback_title),
                                    chatId = chatData
                                )
                            }
                            else ChatArgs(
                                parkId = args.parkId,
                                userId = args.userId,
                                title = viewModel.newChatTitle,
                                chatId = chatData
                            )

                        // Both pending fields are cleared on success and on failure. Otherwise a
                        // failed feedback attempt followed by a dialog chat would send the old
                        // feedback text into the new chat.
                        viewModel.newChatTitle = ""
                        viewModel.appFeedbackMessage = ""
                        findNavController().navigate(TopsFragmentDirections.toChatFragment(
                            chatArgs))
                    } else {
                        showOkDialog(
                            requireContext(),
                            message = chatCreateResponse.message,
                            okClickListener = { },
                            onCancelDialog = { }
                        )
                        viewModel.resetCreateChat()
                        viewModel.newChatTitle = ""
                        viewModel.appFeedbackMessage = ""
                    }
                }
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                // The refresh spinner mirrors isLoading; null values are ignored.
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
        }
    }

    /**
     * Public entry point for sending app feedback. appFeedbackMessage is set before createChat so
     * the create-chat observer finds it when the response arrives.
     */
    fun createAppFeedbackChat(feedback: String) {
        val title = getString(R.string.feedback_title)
        viewModel.appFeedbackMessage = feedback
        viewModel.createChat(
            args.parkId,
            args.userId,
            title,
            APP_FEEDBACK_CHAT_UNIQUE_ID
        )
    }

    private fun setupBannersViewPager() {
        // The adapter gets the banner count and list, with this fragment as its host.
        binding.bannersViewPager.adapter =
            BannersPagerAdapter(viewModel.banners.size, viewModel.banners, this)
        startChangingBanner()
    }

    private fun startChangingBanner() {
        // Cancels any earlier loop so a rebuilt adapter or onResume never leaves two loops
        // advancing pages.
        bannerChangerJob?.cancel()
        // The loop runs on Dispatchers.Default and switches to Main for each page change, because
        // views must be touched on the main thread. The first advance happens at once and then
        // every 7 seconds, so a resume moves the pager one page immediately.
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
        // Rotation restarts only if banners have been loaded; onPause stops it, so nothing
        // advances while the screen is paused.
        if (viewModel.banners.size != 0) startChangingBanner()
    }

    override fun onPause() {
        super.onPause()
        stopChangingBanner()
    }

    /**
     * Advances one page and wraps around: with 3 banners the position goes 0, 1, 2, 0. A single
     * banner returns early.
     */
    private fun changeCurrentBanner() {
        val bannersCount = viewModel.banners.size
        val currentBannerPosition = binding.bannersViewPager.currentItem
        if (bannersCount == 1) return
        val newPosition = if (currentBannerPosition == bannersCount - 1) 0
        else currentBannerPosition + 1
        binding.bannersViewPager.setCurrentItem(newPosition, true)
    }
}
