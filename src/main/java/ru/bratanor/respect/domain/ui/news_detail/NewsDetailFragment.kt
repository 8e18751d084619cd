/*
 * Shows one news item for a park and user, loaded through a view model that onCreate builds from
 * shared preferences, the two Retrofit services and the local database. onCreateView sets up
 * edge-to-edge margins, the web view and the click handlers, then attaches four LiveData
 * observers: one for loading, and one each for the detail, read-confirmation and chat-creation
 * results. Each of the three result observers treats code 401 as an expired session: it clears
 * auth, finishes the activity and restarts MainActivity. Other failures show a dialog and reset
 * that LiveData, so the observers, which skip null, do not handle the same result again. The
 * fragment checks the view model's loadings flags before a tap and clears them when a result
 * arrives.
 */
package ru.bratanor.respect.domain.ui.news_detail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentNewsDetailBinding
import ru.bratanor.respect.domain.models.BottomNavigationArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.NewsDetailArgs
import ru.bratanor.respect.domain.ui.chats_list.ChatsListFragmentDirections
import ru.bratanor.respect.utils.dayText
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.showYesNoDialog

/**
 * Expects NewsDetailFragmentArgs in its arguments bundle; requireArguments throws if the bundle is
 * missing.
 */
class NewsDetailFragment : Fragment() {
    private lateinit var binding: FragmentNewsDetailBinding
    private lateinit var viewModel: NewsDetailViewModel
    private lateinit var args: NewsDetailArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Args are read first because both the back callback and the view model factory below
        // depend on them; any access to the lateinit field before onCreate throws.
        this.args = NewsDetailFragmentArgs.fromBundle(requireArguments()).newsDetailArgs
        // The callback is tied to this fragment's lifecycle, so it only intercepts back while the
        // fragment is active and is dropped when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // If the screen was opened from a notification, back goes to the bottom
                    // navigation screen instead of popping the back stack.
                    if (args.isNotification) {
                        // This local shadows the field, but inside its own initializer args.parkId
                        // still reads the fragment field, because the local is not in scope until
                        // its declaration ends. Status 1, empty strings and totalParks 1 are fixed
                        // placeholders, and only the park and user ids are carried over.
                        val args = BottomNavigationArgs(
                            parkId = args.parkId,
                            userId = args.userId,
                            status = 1,
                            domain = "",
                            userPhoto = "",
                            parkName = "",
                            totalParks = 1,
                            isNotification = true,
                        )
                        findNavController().navigate(
                            NewsDetailFragmentDirections.toBottomNavigationFragment(
                                args
                            )
                        )
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        )

        // This is the same "preferences" file that the 401 handlers later pass to killAuth.
        val preferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE,
        )
        val api = ApiService.retrofitApi
        val testApi = ApiService.retrofitApiTest
        val application = (activity as AppCompatActivity).application
        val dataBase = getDatabase(application)
        val userRepository = UserRepository.getRepository(api, testApi, dataBase, preferences)
        val viewModelFactory = NewsDetailViewModelFactory(
            repository = userRepository,
            args = args,
        )

        // The view model is scoped to the fragment, not its view, so its LiveData keeps the last
        // value across view recreation. The observers attached in onCreateView receive that value
        // again, which is why each result is reset after it is handled.
        viewModel = ViewModelProvider(this, viewModelFactory)[NewsDetailViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsDetailBinding.inflate(inflater, container, false)

        //region EDGE-TO-EDGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // With no context, screenInsets is null and both margins below fall back to 0.
            val screenInsets = if (context != null) getScreenInsets(
                context = context as Context,
                activity = activity,
            ) else null

            // Changed layout params only take effect once assigned back to the view. The cast
            // requires the parent to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            var params =
                binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = screenInsets?.top ?: 0
            binding.toolbarContainer.layoutParams = params

            params =
                binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = screenInsets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = params
        }
        //endregion

        binding.swipeRefreshLayout.isRefreshing = false
        // Pull-to-refresh is disabled, so the refresh spinner is driven only by the isLoading
        // observer.
        binding.swipeRefreshLayout.isEnabled = false

        // The news body arrives as HTML and is rendered in this web view with scripts and pinch
        // zoom enabled.
        binding.newsContent.settings.javaScriptEnabled = true
        binding.newsContent.settings.builtInZoomControls = true

        binding.toolbarTitle.text = args.newsTitle

        // Re-requests the detail with the same three ids taken from the args.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getNewsDetail(args.parkId, args.userId, args.newsId)
        }

        // The toolbar back button builds the same bottom navigation args as the system back
        // callback.
        binding.navigateBackMenu.setOnClickListener {
            if (args.isNotification) {
                val args = BottomNavigationArgs(
                    parkId = args.parkId,
                    userId = args.userId,
                    status = 1,
                    domain = "",
                    userPhoto = "",
                    parkName = "",
                    totalParks = 1,
                    isNotification = true,
                )
                findNavController().navigate(
                    ChatsListFragmentDirections.toBottomNavigationFragment(args)
                )
            } else {
                findNavController().popBackStack()
            }
        }
        binding.confirmReadingButton.setOnClickListener {
            // Ignores taps while the flag is set, so a pending confirmation cannot be sent twice.
            if (viewModel.loadings.confirm) {
                return@setOnClickListener
            }
            // The request is only sent when the user taps yes; no and cancel do nothing.
            showYesNoDialog(
                requireContext(),
                title = getString(R.string.f_news_detail_confirmation_title),
                message = getString(R.string.f_news_detail_confirmation_message),
                yesClickListener = {
                    viewModel.confirmReadNews(
                        parkId = args.parkId,
                        userId = args.userId,
                        newsId = args.newsId,
                    )
                },
                noClickListener = {},
                onCancelDialog = {},
            )
        }
        binding.commentButton.setOnClickListener {
            // Ignores taps while the flag is set, so a second chat is not created for the same tap
            // burst.
            if (viewModel.loadings.comment) {
                return@setOnClickListener
            }
            // The title is stored on the view model so the create-chat observer can still read it
            // when the asynchronous result arrives. The same formatted string is also sent as the
            // chat's message.
            viewModel.newChatTitle =
                getString(
                    R.string.f_news_detail_comment_create_chat_title,
                    args.newsTitle
                )
            viewModel.createChat(
                parkId = args.parkId,
                userId = args.userId,
                message = getString(
                    R.string.f_news_detail_comment_create_chat_title,
                    args.newsTitle
                ),
                newsId = args.newsId,
            )
        }

        // Each observer uses viewLifecycleOwner, so it detaches when the view is destroyed and is
        // attached again on the next onCreateView.
        observeLoadingChange()
        observeNewsDetailChange()
        observeConfirmReadNewsChange()
        observeCreateChatChange()

        return binding.root
    }

    /**
     * Handles the chat-creation result. On success it opens the new chat, whose id comes back in
     * data.
     */
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { r ->
            if (r == null) return@observe

            // The flag is cleared before branching, so even a 401 result unlocks the comment
            // button.
            viewModel.loadings.comment = false
            // A 401 means the session is no longer valid: show a toast, report the event, clear
            // stored auth, then replace this activity with a fresh MainActivity.
            if (r.code == 401) {
                val preferences = (activity as AppCompatActivity).getSharedPreferences(
                    "preferences",
                    Context.MODE_PRIVATE,
                )
                Toast.makeText(
                    requireContext(),
                    getString(R.string.kill_auth_toast),
                    Toast.LENGTH_SHORT
                ).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(preferences)
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else {
                viewModel.stopLoading()
                // Success needs both the success flag and a non-null data value, because data is
                // used as the chat id.
                if (r.success && r.data != null) {
                    // The result is reset before navigating, so coming back to this screen does
                    // not replay the navigation.
                    viewModel.resetCreateChat()
                    val args = ChatArgs(
                        parkId = args.parkId,
                        userId = args.userId,
                        chatId = r.data,
                        title = viewModel.newChatTitle,
                    )
                    findNavController().navigate(
                        NewsDetailFragmentDirections.toChatFragment(args)
                    )
                } else {
                    // On failure the server message is shown and the result is reset, so the
                    // dialog does not reappear when the view is recreated.
                    showOkDialog(
                        requireContext(),
                        message = r.message,
                        okClickListener = {},
                        onCancelDialog = {},
                    )
                    viewModel.resetCreateChat()
                }
            }
        }
    }

    /**
     * Handles the read-confirmation result and toggles the confirm button based on it.
     */
    private fun observeConfirmReadNewsChange() {
        viewModel.confirmReadNews.observe(viewLifecycleOwner) { r ->
            if (r == null) return@observe

            // Cleared first, so any result, including a 401, unlocks the confirm button.
            viewModel.loadings.confirm = false
            if (r.code == 401) {
                val preferences = (activity as AppCompatActivity).getSharedPreferences(
                    "preferences",
                    Context.MODE_PRIVATE,
                )
                Toast.makeText(
                    requireContext(),
                    getString(R.string.kill_auth_toast),
                    Toast.LENGTH_SHORT
                ).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(preferences)
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else {
                viewModel.stopLoading()
                // After a successful confirmation the button is hidden; after a failure it stays
                // visible so the user can retry.
                binding.confirmReadingButton.visibility = if (r.success) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // Both branches reset the result; only the failure branch also shows the server
                // message.
                if (!r.success) {
                    showOkDialog(
                        requireContext(),
                        message = r.message,
                        okClickListener = {},
                        onCancelDialog = {},
                    )
                    viewModel.resetConfirmReadNews()
                } else {
                    viewModel.resetConfirmReadNews()
                }
            }
        }
    }

    /**
     * Handles the detail result, filling the type badge, date, HTML body and author, or showing
     * the error container. Unlike the other two result observers, it does not touch any loadings
     * flag.
     */
    private fun observeNewsDetailChange() {
        viewModel.newsDetail.observe(viewLifecycleOwner) { r ->
            if (r == null) return@observe

            if (r.code == 401) {
                val preferences = (activity as AppCompatActivity).getSharedPreferences(
                    "preferences",
                    Context.MODE_PRIVATE,
                )
                Toast.makeText(
                    requireContext(),
                    getString(R.string.kill_auth_toast),
                    Toast.LENGTH_SHORT
                ).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(preferences)
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else {
                viewModel.stopLoading()
                if (r.success && r.data != null) {
                    // These sections are made visible only once a successful detail arrives.
                    binding.content.visibility = View.VISIBLE
                    binding.createdDateLayout.visibility = View.VISIBLE
                    binding.authorLayout.visibility = View.VISIBLE
                    binding.typeBackground.visibility = View.VISIBLE
                    binding.commentButton.visibility = View.VISIBLE

                    binding.errorContainer.visibility = View.GONE
                    // Maps the server type string to a badge style. An unrecognised type matches
                    // no branch, so the badge is shown with whatever style and text the layout
                    // already had.
                    when (r.data.type) {
                        "news" -> {
                            binding.typeBackground.setBackgroundResource(R.drawable.f_n_list_type_news_bg)
                            binding.typeText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.f_n_list_type_news_text
                                )
                            )
                            binding.typeText.text = getString(R.string.f_n_list_type_news)
                        }

                        "news_important" -> {
                            binding.typeBackground.setBackgroundResource(R.drawable.f_n_list_type_news_important_bg)
                            binding.typeText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.f_n_list_type_news_important_text
                                )
                            )
                            binding.typeText.text = getString(R.string.f_n_list_type_news_important)
                        }

                        "announcement" -> {
                            binding.typeBackground.setBackgroundResource(R.drawable.f_n_list_type_announcement_bg)
                            binding.typeText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.f_n_list_type_announcement_text
                                )
                            )
                            binding.typeText.text = getString(R.string.f_n_list_type_announcement)
                        }

                        "announcement_important" -> {
                            binding.typeBackground.setBackgroundResource(R.drawable.f_n_list_type_announcement_important_bg)
                            binding.typeText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.f_n_list_type_announcement_important_text
                                )
                            )
                            binding.typeText.text = getString(R.string.f_n_list_type_announcement_important)
                        }

                        "offer" -> {
                            binding.typeBackground.setBackgroundResource(R.drawable.f_n_list_type_offer_bg)
                            binding.typeText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.f_n_list_type_offer_text
                                )
                            )
                            binding.typeText.text = getString(R.string.f_n_list_type_offer)
                        }
                    }

                    // Reports a screen event whose parameter is a hand-built JSON string holding
                    // the news type, for example {"type": "offer"}.
                    AppMetrica.reportEvent(
                        getString(R.string.metrica_screen_news_detail),
                        "{\"type\": \"${r.data?.type}\"}"
                    )
                    // The confirm button appears only when the server asks for read confirmation;
                    // a result from observeConfirmReadNewsChange can hide it again.
                    binding.confirmReadingButton.visibility = if (r.data.confirmation_request) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    binding.createdDate.text = dayText(r.data.date)
                    // The HTML text is loaded as UTF-8 with empty strings for both the base URL
                    // and the history URL.
                    binding.newsContent.loadDataWithBaseURL(
                        "",
                        r.data.text,
                        "text/html",
                        "UTF-8",
                        ""
                    )
                    // With no creator name, the author row is set to INVISIBLE rather than GONE,
                    // so it keeps its space in the layout.
                    if (r.data.creator_name == null) {
                        binding.authorLayout.visibility = View.INVISIBLE
                    } else {
                        binding.authorName.text = r.data.creator_name
                    }
                } else {
                    // On failure the message appears both in a dialog and in the inline error
                    // container, and the content area is hidden.
                    showOkDialog(
                        requireContext(),
                        message = r.message,
                        okClickListener = {},
                        onCancelDialog = {},
                    )
                    binding.content.visibility = View.GONE
                    binding.errorContainer.visibility = View.VISIBLE
                    binding.errorText.text = r.message
                    // The reset keeps a recreated view from showing the same error dialog again.
                    viewModel.resetNewsDetail()
                }
            }
        }
    }

    /**
     * Mirrors the view model's loading state onto the swipe-refresh spinner.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) { r ->
            if (r == null) return@observe

            // A true value shows the spinner and false hides it; null values are skipped above.
            binding.swipeRefreshLayout.isRefreshing = r
        }
    }
}
