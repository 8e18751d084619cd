/*
 * Shows a park's news list with pull-to-refresh, ad banners, a full-screen promo banner, a bulk
 * "mark all read" action and chat creation. NewsListViewModel owns the requests and the state that
 * survives view recreation; this fragment only starts requests and reacts to the LiveData results
 * in its observers. Each result observer handles a 401 code the same way: it calls killAuth on the
 * shared preferences, finishes the activity and relaunches MainActivity. Otherwise it stops the
 * loading indicator, updates the views or shows an error dialog, then resets the LiveData so the
 * same result is not handled again.
 */
package ru.bratanor.respect.domain.ui.news_list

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
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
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
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentNewsListBinding
import ru.bratanor.respect.domain.adapters.NewsListAdapter
import ru.bratanor.respect.domain.adapters.NewsListItemClickListener
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.NewsDetailArgs
import ru.bratanor.respect.domain.models.NewsListArgs
import ru.bratanor.respect.domain.ui.banners.BannersPagerAdapter
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.showYesNoDialog

class NewsListFragment : Fragment() {

    companion object {
        /**
         * Passed as uniqueId only when createAppFeedbackChat creates a chat, which marks that chat
         * apart from ones the user names.
         */
        private const val APP_FEEDBACK_CHAT_UNIQUE_ID = "app_rating_id"
        /**
         * Delay in milliseconds between automatic page turns of the banner pager.
         */
        private const val BANNER_CHANGE_INTERVAL: Long = 7000
    }

    private lateinit var viewModel: NewsListViewModel
    private lateinit var adapter: NewsListAdapter
    private lateinit var binding: FragmentNewsListBinding
    private lateinit var args: NewsListArgs
    /**
     * Handle to the running auto-advance loop, so a restart can cancel the previous loop and
     * onPause can stop it; null until the first start.
     */
    private var bannerChangerJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments must be parsed before the factory is built, because the ViewModel is
        // created with them.
        args = NewsListFragmentArgs.fromBundle(requireArguments()).newsListArgs

        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE
        )
        val repository = UserRepository.getRepository(
            ApiService.retrofitApi,
            ApiService.retrofitApiTest,
            (activity as AppCompatActivity).application.getDatabase(),
            sharedPreferences
        )

        val vmFactory = NewsListViewModelFactory(repository, args)
        // The ViewModel is scoped to this fragment, so flags such as bannerShown persist when the
        // view is recreated, for example after returning from the overlay banner.
        viewModel = ViewModelProvider(this, vmFactory)[NewsListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsListBinding.inflate(inflater, container, false)

        // Insets are applied manually only on API 35 and above; if context is null, both margins
        // fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets = context?.getScreenInsets(activity)
            binding.apply {
                val toolbarParams = toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
                toolbarParams.topMargin = insets?.top ?: 0
                toolbarContainer.layoutParams = toolbarParams
                val swipeRefreshParams = swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
                swipeRefreshParams.bottomMargin = insets?.bottom ?: 0
                swipeRefreshLayout.layoutParams = swipeRefreshParams
            }
        }

        // The detail state is cleared each time the list view is built, so data left from a
        // previously opened news item is not reused.
        viewModel.resetNewsDetail()
        AppMetrica.reportEvent(getString(R.string.metrica_screen_news_list))

        binding.apply {
            swipeRefreshLayout.setOnRefreshListener {
                // The refreshed list arrives through the newsList observer rather than as a return
                // value.
                viewModel.getNewsList(args.parkId, args.userId)
            }
            navigateBackMenu.setOnClickListener {
                findNavController().popBackStack()
            }
            createChatMenu.setOnClickListener {
                // The dialog only opens once chat titles have loaded; before that, the tap does
                // nothing.
                viewModel.parkChatTitles.value?.data?.let { chatTitles ->
                    createChatDialog(requireContext(), layoutInflater, chatTitles) { newTitle ->
                        viewModel.createChat(args.parkId, args.userId, newTitle)
                        // Stored so observeCreateChatChange can use it as the chat screen title
                        // when the created chat id arrives.
                        viewModel.newChatTitle = newTitle
                    }
                }
            }
            confirmReadingButton.setOnClickListener {
                // While a confirm-all request is in flight, further taps are ignored;
                // observeNewsConfirmedChange sets this flag back to false when any result arrives.
                if (viewModel.loadings.confirmedAll) return@setOnClickListener
                showYesNoDialog(
                    requireContext(),
                    title = getString(R.string.f_news_list_confirm_title),
                    message = getString(R.string.f_news_list_confirm_message),
                    yesClickListener = {
                        viewModel.setAllNewsConfirmed()
                    },
                    noClickListener = {},
                    onCancelDialog = {}
                )
            }
        }
        // The recycler must be set up before the observers, because observeNewsListChange calls
        // submitList on the adapter.
        setupRecycler()
        observeLoadingChange()
        observeNewsListChange()
        observeCreateChatChange()
        observeNewsConfirmedChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    /**
     * Handles the result of marking all news as read. For any non-401 result, success or not, it
     * reloads the list so the unread count and the confirm button reflect the server state.
     */
    private fun observeNewsConfirmedChange() {
        viewModel.allNewsConfirmed.observe(viewLifecycleOwner) {
            it ?: return@observe

            viewModel.loadings.confirmedAll = false
            if (it.code == 401) {
                val prefs =
                    (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                Toast.makeText(
                    requireContext(),
                    getString(R.string.kill_auth_toast),
                    Toast.LENGTH_SHORT
                ).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                prefs.killAuth()
                (activity as AppCompatActivity).finish()
                startActivity(
                    Intent(requireContext(), MainActivity::class.java)
                )
            } else {
                viewModel.stopLoading()
                if (!it.success) {
                    showOkDialog(
                        requireContext(),
                        message = it.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                }
                viewModel.getNewsList(args.parkId, args.userId)
                // Clearing the result stops a later view's observer from replaying this dialog and
                // reload.
                viewModel.resetAllNewsConfirmed()
            }
        }
    }

    /**
     * The click listener turns a tapped item's news_id and title, plus the current park and user,
     * into NewsDetailArgs and navigates to the detail screen.
     */
    private fun setupRecycler() {
        binding.newsListRecycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@NewsListFragment.context)
        }

        adapter = NewsListAdapter(NewsListItemClickListener { newsListItem ->
            val newsDetailArgs = NewsDetailArgs(
                parkId = args.parkId,
                userId = args.userId,
                newsId = newsListItem.news_id,
                newsTitle = newsListItem.title
            )
            findNavController().navigate(
                NewsListFragmentDirections.toNewsDetailFragment(newsDetailArgs)
            )
        })

        binding.newsListRecycler.adapter = adapter
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            it ?: return@observe

            // INVISIBLE rather than GONE keeps the menu's layout space when titles failed to load.
            binding.createChatMenu.visibility =
                if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Handles the result of creating a chat, where data is the new chat id. A non-empty
     * appFeedbackMessage means createAppFeedbackChat started the request. In that case the
     * feedback text is sent as the first message and the chat opens under the feedback title.
     * Otherwise the chat opens under the title the user typed.
     */
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {
            it ?: return@observe

            if (it.code == 401) {
                val prefs =
                    (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                Toast.makeText(
                    requireContext(),
                    getString(R.string.kill_auth_toast),
                    Toast.LENGTH_SHORT
                ).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                prefs.killAuth()
                (activity as AppCompatActivity).finish()
                startActivity(
                    Intent(requireContext(), MainActivity::class.java)
                )
            } else {
                viewModel.stopLoading()
                if (it.success && it.data != null) {
                    // Reset before navigating so that returning to this screen does not create a
                    // second navigation to the same chat.
                    viewModel.resetCreateChat()
                    val chatArgs = if (viewModel.appFeedbackMessage.isNotEmpty()) {
                        viewModel.sendMessageToChat(
                            parkId = args.parkId,
                            userId = args.userId,
                            chatId = it.data,
                            message = viewModel.appFeedbackMessage
                        )
                        ChatArgs(
                            parkId = args.parkId,
                            userId = args.userId,
                            chatId = it.data,
                            title = getString(R.string.feedback_title)
                        )
                    } else
                    ChatArgs(
                        parkId = args.parkId,
                        userId = args.userId,
                        chatId = it.data,
                        title = viewModel.newChatTitle
                    )
                    // Both pending fields are cleared on success and on failure, so the next chat
                    // creation does not inherit a stale title or feedback text.
                    viewModel.newChatTitle = ""
                    viewModel.appFeedbackMessage = ""
                    findNavController().navigate(
                        NewsListFragmentDirections.toChatFragment(chatArgs)
                    )
                } else {
                    showOkDialog(
                        requireContext(),
                        message = it.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    viewModel.resetCreateChat()
                    viewModel.newChatTitle = ""
                    viewModel.appFeedbackMessage = ""
                }
            }
        }
    }

    /**
     * Renders the news list response: the empty-state view, the confirm button, the banner pager,
     * the one-time overlay banner and the list itself.
     */
    private fun observeNewsListChange() {
        viewModel.newsList.observe(viewLifecycleOwner) {
            it ?: return@observe

            if (it.code == 401) {
                val prefs =
                    (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                Toast.makeText(
                    requireContext(),
                    getString(R.string.kill_auth_toast),
                    Toast.LENGTH_SHORT
                ).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                prefs.killAuth()
                (activity as AppCompatActivity).finish()
                startActivity(
                    Intent(requireContext(), MainActivity::class.java)
                )
            } else {
                viewModel.stopLoading()
                if (it.success && it.data != null) {
                    // An empty list shows the placeholder and resets the result. The banner and
                    // confirm-button views are left as they were.
                    if (it.data.list.isEmpty()) {
                        binding.noItemsContainer.isVisible = true
                        viewModel.resetNewsList()
                    } else {
                        // The button is shown only for a positive unread count; a null count or 0
                        // hides it.
                        binding.confirmReadingButton.isVisible =
                            it.data.unread_news != null && it.data.unread_news != 0

                        val banners = it.data.banners?.filter { banner ->
                            banner.section == null ||
                                    banner.section.lowercase() == "любой" ||
                                    banner.section == "Новости" ||
                                    banner.section == "news_list"
                            // keep banners without a section or meant for any screen or this one
                        }
                        if (!banners.isNullOrEmpty()) {
                            binding.bannersViewPager.isVisible = true
                            // The filtered banners are stored in the ViewModel first, because
                            // setupBannersViewPager and the auto-advance loop read
                            // viewModel.banners rather than this local list.
                            viewModel.updateBanners(banners)
                            setupBannersViewPager()
                        } else {
                            binding.bannersViewPager.isGone = true
                        }

                        val xlBanners = it.data.banners_xl?.filter { xl_banner ->
                            xl_banner.section == null ||
                                    xl_banner.section.lowercase() == "любой" ||
                                    xl_banner.section == "Новости" ||
                                    xl_banner.section == "news_list"
                            // keep banners without a section or meant for any screen or this one
                        }
                        // Only the first matching XL banner is shown, and only once per ViewModel
                        // lifetime, because bannerShown is set before navigating away.
                        if (!xlBanners.isNullOrEmpty() && !viewModel.bannerShown) {
                            // This local shadows the args field; inside its own initializer,
                            // args.parkId and args.userId still resolve to the fragment's
                            // NewsListArgs. Null title, text and colour strings become empty
                            // strings.
                            val args = OverlayBannerArgs(
                                parkId = args.parkId,
                                userId = args.userId,
                                title = xlBanners[0].title ?: "",
                                subtitle = xlBanners[0].text ?: "",
                                titleColor = xlBanners[0].banner_colors.banner_title_color ?: "",
                                textColor = xlBanners[0].banner_colors.banner_text_color ?: "",
                                buttonText = xlBanners[0].button,
                                buttonUrl = xlBanners[0].destination_url,
                                buttonTextColor = xlBanners[0].banner_colors.button_color_text,
                                buttonBackgroundColor = xlBanners[0].banner_colors.button_bg_text,
                                backgroundImageUrl = xlBanners[0].banner_url,
                                counterUrl = xlBanners[0].views_counter_url
                            )
                            viewModel.bannerShown = true
                            findNavController().navigate(
                                NewsListFragmentDirections.toOverlayBannerFragment(args)
                            )
                        }

                        binding.noItemsContainer.isVisible = false
                        // The placeholder is hidden again here, in case a previous empty response
                        // had shown it.
                        adapter.submitList(it.data.list)
                    }
                } else {
                    showOkDialog(
                        requireContext(),
                        message = it.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    // After a failed load the result is reset, so the error dialog is not shown
                    // again when the view is recreated.
                    viewModel.resetNewsList()
                }
            }
        }
    }

    private fun observeLoadingChange() {
        // The ViewModel's loading flag directly drives the swipe-refresh spinner, including for
        // loads not started by a swipe.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it ?: return@observe

            binding.swipeRefreshLayout.isRefreshing = it
        }
    }

    /**
     * Starts creating the feedback chat. The message is stored before the request, so
     * observeCreateChatChange can see it and post it into the new chat.
     */
    fun createAppFeedbackChat(feedback: String) {
        val title = getString(R.string.feedback_title)
        viewModel.appFeedbackMessage = feedback
        viewModel.createChat(
            parkId = args.parkId,
            userId = args.userId,
            newTitle = title,
            uniqueId = APP_FEEDBACK_CHAT_UNIQUE_ID
        )
    }

    private fun setupBannersViewPager() {
        // The pager gets the banner count and list as they are now. A later updateBanners reaches
        // the pager only if this method runs again.
        binding.bannersViewPager.adapter = BannersPagerAdapter(
            viewModel.banners.size,
            viewModel.banners,
            this
        )
        // Restarting here resets the rotation timing for the new banner set.
        startChangingBanner()
    }

    private fun startChangingBanner() {
        // The old job is cancelled first so that only one rotation loop runs at a time.
        bannerChangerJob?.cancel()
        // The loop runs on Dispatchers.Default in its own scope, not tied to the view lifecycle,
        // so it ends only when bannerChangerJob is cancelled. The first change happens
        // immediately, then one every BANNER_CHANGE_INTERVAL.
        bannerChangerJob = CoroutineScope(Dispatchers.Default).launch {
            while (true) {
                // Pager calls must run on the main thread, so each page change switches to
                // Dispatchers.Main.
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
        // Rotation is resumed only when banners were loaded earlier, since onPause always stops
        // it.
        if (viewModel.banners.size != 0) {
            startChangingBanner()
        }
    }

    override fun onPause() {
        super.onPause()
        stopChangingBanner()
    }

    /**
     * Advances the pager by one page and wraps to the start. For example, with 3 banners the
     * positions go 0 to 1, 1 to 2, then 2 back to 0.
     */
    private fun changeCurrentBanner() {
        val bannersAmount = viewModel.banners.size
        val oldPosition = binding.bannersViewPager.currentItem
        if (bannersAmount == 1) return // do nothing if only one banner!
        val newPosition = if (oldPosition == bannersAmount - 1) {
            0
        } else {
            oldPosition + 1
        }
        binding.bannersViewPager.setCurrentItem(newPosition, true)
    }
}
