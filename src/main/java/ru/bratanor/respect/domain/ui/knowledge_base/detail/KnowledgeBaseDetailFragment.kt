/*
 * Shows one knowledge base article in a WebView and lets the user start a chat from it. onCreate
 * reads the navigation arguments and builds the view model through a repository and factory.
 * onCreateView then asks the view model to load the article, wires the toolbar, the chat button
 * and WebView link handling, and attaches four LiveData observers. The observers turn view model
 * responses into UI changes: article HTML, a loading indicator, chat button visibility, navigation
 * to a chat, error dialogs, or a forced return to MainActivity when the server answers 401.
 */
package ru.bratanor.respect.domain.ui.knowledge_base.detail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentKnowledgeBaseDetailBinding
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.KnowledgeBaseDetailArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class KnowledgeBaseDetailFragment : Fragment() {
    /**
     * Set in onCreate, so it is ready before onCreateView, the link handler and the observers read
     * parkId, userId and title from it.
     */
    private lateinit var args: KnowledgeBaseDetailArgs
    private lateinit var binding: FragmentKnowledgeBaseDetailBinding
    private lateinit var viewModel: KnowledgeBaseDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was created without an argument bundle.
        args = KnowledgeBaseDetailFragmentArgs.fromBundle(requireArguments()).knowledgeBaseDetailArgs

        val sharedPref = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val remoteDataSource = ApiService.retrofitApi
        val remoteDataSourceTest = ApiService.retrofitApiTest
        val localDataSource = getDatabase((activity as AppCompatActivity).application)
        val repository = UserRepository.getRepository(remoteDataSource, remoteDataSourceTest, localDataSource, sharedPref)
        val viewModelFactory = KnowledgeBaseDetailViewModelFactory(repository, args)
        // The provider is keyed to this fragment, so the factory only runs when no view model
        // exists yet for it; later calls return the same instance with the args it was built with.
        viewModel = ViewModelProvider(this, viewModelFactory)[KnowledgeBaseDetailViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentKnowledgeBaseDetailBinding.inflate(inflater, container, false)

        // EDGETOEDGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // On API 35 and above the layout is drawn edge to edge. The top inset pushes the
            // toolbar down and the bottom inset lifts the swipe layout; with no context the insets
            // are null and both margins fall back to 0.
            val insets = context?.let { getScreenInsets(it, activity) }

            val toolbarParams = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            toolbarParams.topMargin = insets?.top ?: 0
            binding.toolbarContainer.layoutParams = toolbarParams

            val swipeParams = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            swipeParams.bottomMargin = insets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = swipeParams
        }

        // The observers are attached later in this method, and LiveData delivers its current value
        // to a new observer. Resetting before fetching decides what that first delivered value is.
        viewModel.resetKnowledgeBaseDetail()

        viewModel.getKnowledgeBaseDetail()

        // SWIPE
        binding.swipeRefreshLayout.isRefreshing = false
        // Pull to refresh is turned off; the refresh spinner serves only as the loading indicator
        // driven by observeLoadingChange.
        binding.swipeRefreshLayout.isEnabled = false

        // NAVIGATE BACK
        binding.navigateBackMenu.setOnClickListener { findNavController().popBackStack() }

        // CREATE CHAT
        binding.createChatMenu.setOnClickListener { viewModel.parkChatTitles.value?.data?.let {
            // The dialog opens only once chat titles have loaded with non-null data; before that,
            // a tap does nothing.
            createChatDialog(
                requireContext(),
                layoutInflater,
                viewModel.parkChatTitles.value?.data!!
            ) { newChatTitle -> viewModel.createChat(args.parkId, args.userId, newChatTitle)
                // The chosen title is kept on the view model because the create-chat response does
                // not carry it, and observeCreateChatChange puts it into ChatArgs.
                viewModel.newChatTitle = newChatTitle }
        } }

        // TITLE
        if (args.title != null)
            binding.toolbarTitle.text = args.title

        // ARTICLE CONTENT
        binding.articleContent.settings.javaScriptEnabled = true
        binding.swipeRefreshLayout.isEnabled = false
        binding.articleContent.webViewClient = object : WebViewClient() {
            // Returning true in both branches means the WebView never loads a tapped link itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val uri = request?.url
                // Links to other knowledge base articles open a new copy of this fragment with the
                // same park and user but the linked article id. Any other link is handed to an
                // outside app.
                if (uri?.toString()?.contains(".kb.example/knowledge_base/") == true)
                {
                    val articleId = getArticleId(uri.toString())
                    val directions =
                        KnowledgeBaseDetailFragmentDirections.toKnowledgeBaseDetailFragment(
                            KnowledgeBaseDetailArgs(args.parkId, args.userId, articleId = articleId))
                    findNavController().navigate(directions)

                    return true
                }

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()))
                // If no app can handle the link, the exception is swallowed and the tap has no
                // effect.
                try { startActivity(intent) } catch (e: ActivityNotFoundException) { }

                return true
            }
        }

        // OBSERVERS
        observeLoadingChange()
        observeKnowledgeBaseChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    private fun getArticleId(url: String): String {
        // 27 is the length of the knowledge base path marker
        return url.substring(url.indexOf(".kb.example/knowledge_base/") + 27)
    }

    private fun observeParkChatTitlesChange() {
        viewModel.let {
            it.parkChatTitles.observe(viewLifecycleOwner) { response ->
                response?.let {
                    // INVISIBLE rather than GONE keeps the button's space in the toolbar. Any
                    // non-null response without success hides it.
                    binding.createChatMenu.visibility = if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }

    private fun observeCreateChatChange() {
        viewModel.let {
            it.createChat.observe(viewLifecycleOwner) { response ->
                response?.let {
                    // A 401 shows a toast, reports the event to AppMetrica, calls killAuth on the
                    // shared preferences, finishes the activity and starts MainActivity again.
                    if (response.code == 401) {
                        val sharedPref = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                        Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                        AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                        sharedPref.killAuth()
                        (activity as AppCompatActivity).finish()
                        startActivity(Intent(requireContext(), MainActivity::class.java))

                    }
                    else {
                        // The loading indicator is stopped for both success and error responses.
                        viewModel.stopLoading()

                        if (response.success && response.data != null) {
                            // Reset comes before navigating. When the user returns, the view is
                            // recreated and the observer re-registers, and LiveData would
                            // otherwise replay this response. The null check above lets a cleared
                            // value pass without action.
                            viewModel.resetCreateChat()

                            // NAVIGATE
                            val directions = KnowledgeBaseDetailFragmentDirections.toChatFragment(
                                ChatArgs(
                                    args.parkId,
                                    args.userId,
                                    response.data,
                                    viewModel.newChatTitle
                                )
                            )
                            findNavController().navigate(directions)
                        } else {
                            // ERROR
                            showOkDialog(
                                requireContext(),
                                message = response.message,
                                okClickListener = {},
                                onCancelDialog = {}
                            )

                            // After an error the response is cleared so the dialog does not
                            // reappear when the view is recreated. Dismissing the dialog leaves
                            // the user on the article.
                            viewModel.resetCreateChat()
                        }
                    }
                }
            }
        }
    }

    private fun observeKnowledgeBaseChange() {
        viewModel.let {
            it.knowledgeBaseDetail.observe(viewLifecycleOwner) { response ->
                response?.let {
                    if (response.code == 401) {
                        val sharedPref = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                        Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                        AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                        sharedPref.killAuth()
                        (activity as AppCompatActivity).finish()
                        startActivity(Intent(requireContext(), MainActivity::class.java))
                    }
                    else {
                        viewModel.stopLoading()

                        if (response.success && response.data != null) {
                            // ARTICLE CONTENT
                            binding.articleContent.loadDataWithBaseURL("", response.data.text.orEmpty(), "text/html", "UTF-8", "")
                        } else {
                            // ERROR
                            showOkDialog(
                                requireContext(),
                                message = response.message,
                                okClickListener = { findNavController().popBackStack() },
                                onCancelDialog = {}
                            )
                            viewModel.resetKnowledgeBaseDetail()
                        }
                    }
                }
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.let {
            it.isLoading.observe(viewLifecycleOwner) { isLoading ->
                isLoading?.let {
                    // The spinner simply mirrors the view model's loading flag; null values are
                    // ignored.
                    binding.swipeRefreshLayout.isRefreshing = it
                }
            }
        }
    }
}
