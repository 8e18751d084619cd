/*
 * Shows one level of a knowledge-base tree, and lets the user search it, open articles and start a
 * chat. When the navigation args have no category id, the screen shows the root level with a
 * search field; otherwise it shows that category's children without search. onCreate builds the
 * view model and starts the tree load, and onCreateView wires the views and attaches observers to
 * the view model's LiveData. Both tree results and search results feed the same adapter, and the
 * view model's current filter string decides which one is shown. A 401 from the tree or chat
 * request clears stored auth and restarts MainActivity.
 */
package ru.bratanor.respect.domain.ui.knowledge_base.list

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentKnowledgeBaseListBinding
import ru.bratanor.respect.domain.adapters.KnowledgeBaseItemClickListener
import ru.bratanor.respect.domain.adapters.KnowledgeBaseListAdapter
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.KnowledgeBaseDetailArgs
import ru.bratanor.respect.domain.models.KnowledgeBaseListArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.hideKeyboard
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class KnowledgeBaseListFragment : Fragment() {
    
    /**
     * Inflated again in each onCreateView, so it is valid only while a view exists.
     */
    private lateinit var binding: FragmentKnowledgeBaseListBinding
    private lateinit var viewModel: KnowledgeBaseListViewModel
    private lateinit var adapter: KnowledgeBaseListAdapter
    /**
     * Read once in onCreate. A null categoryId marks the root screen, which shows the search
     * field.
     */
    private lateinit var args: KnowledgeBaseListArgs
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without navigation arguments.
        args = KnowledgeBaseListFragmentArgs.fromBundle(requireArguments()).knowledgeBaseListArgs
        val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val api = ApiService.retrofitApi
        val testApi = ApiService.retrofitApiTest
        val application = (activity as AppCompatActivity).application
        val db = getDatabase(application)
        val userRepository = UserRepository.getRepository(api, testApi, db, sharedPrefs)
        val viewModelFactory = KnowledgeBaseListViewModelFactory(userRepository, args)
        // The view model is scoped to this fragment. The tree load starts here rather than in
        // onCreateView, so recreating the view after a back navigation does not request it again.
        viewModel = ViewModelProvider(this, viewModelFactory)[KnowledgeBaseListViewModel::class.java]
        viewModel.getKnowledgeBaseTree()
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentKnowledgeBaseListBinding.inflate(inflater, container, false)
        
        // From API 35 the toolbar and the refresh layout are pushed inside the system insets. If
        // the context or insets are null, the margins fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets = context?.let { getScreenInsets(it, activity) }
            val toolbarParams = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            toolbarParams.topMargin = insets?.top ?: 0
            binding.toolbarContainer.layoutParams = toolbarParams
            val refreshParams = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            refreshParams.bottomMargin = insets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = refreshParams
        }
        
        // The analytics event and the search field belong only to the root screen.
        if (args.categoryId == null) {
            AppMetrica.reportEvent(getString(R.string.metrica_screen_knowledge_base_list))
            binding.searchLayout.visibility = View.VISIBLE
        } else {
            binding.searchLayout.visibility = View.GONE
        }
        
        // The swipe layout serves only as a spinner: the gesture is disabled and
        // observeLoadingChange sets isRefreshing.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.isEnabled = false
        
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        
        binding.createChatMenu.setOnClickListener {
            // The click does nothing until chat titles have loaded with non-null data.
            val parkChatTitles = viewModel.parkChatTitles.value?.data ?: return@setOnClickListener
            createChatDialog(requireContext(), layoutInflater, parkChatTitles) {
                viewModel.createChat(args.parkId, args.userId, it)
                // The chosen title is saved so observeCreateChatChange can pass it to the chat
                // screen once createChat returns.
                viewModel.newChatTitle = it
            }
        }
        
        if (args.title != null) {
            binding.toolbarTitle.text = args.title
        }
        
        // setupRecycler assigns the lateinit adapter that the observers below call submitList on.
        searchFilterListener()
        setupRecycler()
        observeFilterChange()
        observeLoadingChange()
        observeKnowledgeBaseTreeChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()
        
        return binding.root
    }
    
    private fun observeFilterChange() {
        viewModel.filterResult.observe(viewLifecycleOwner) {
            // A non-empty filter means search results are shown. If the result arrives after the
            // field was cleared, the else branch shows the tree level instead. For example, typing
            // "tax" shows matches, and deleting back to "" shows this category's children.
            if (it != null && viewModel.filter.isNotEmpty()) {
                viewModel.stopLoading()
                if (it.success && it.data != null) {
                    // On an empty result only the placeholder is made visible; no list is
                    // submitted.
                    if (it.data.list.isNullOrEmpty()) {
                        binding.noItemsContainer.visibility = View.VISIBLE
                    } else {
                        binding.noItemsContainer.visibility = View.GONE
                        adapter.submitList(it.data.list)
                    }
                } else {
                    // On failure the filter result is reset after the message dialog opens.
                    showOkDialog(requireContext(), message = it.message, okClickListener = {}, onCancelDialog = {})
                    viewModel.resetKnowledgeBaseFilter()
                }
            } else if (it != null) {
                viewModel.stopLoading()
                if (viewModel.knowledgeBaseTree.value?.data?.tree.isNullOrEmpty()) {
                    binding.noItemsContainer.visibility = View.VISIBLE
                } else {
                    binding.noItemsContainer.visibility = View.GONE
                    // findItemBy narrows the cached tree to this screen's categoryId.
                    adapter.submitList(viewModel.findItemBy(args.categoryId, viewModel.knowledgeBaseTree.value?.data?.tree))
                }
            }
        }
    }
    
    private fun observeKnowledgeBaseTreeChange() {
        viewModel.knowledgeBaseTree.observe(viewLifecycleOwner) {
            if (it != null) {
                // A 401 is handled as a lost session: clear stored auth, finish the activity and
                // start MainActivity fresh.
                if (it.code == 401) {
                    val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPrefs)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    if (it.success && it.data != null) {
                        if (it.data.tree.isNullOrEmpty()) {
                            binding.noItemsContainer.visibility = View.VISIBLE
                            viewModel.resetKnowledgeBaseTree()
                        } else {
                            binding.noItemsContainer.visibility = View.GONE
                            // While a search is active, a tree update does not replace the search
                            // results in the list.
                            if (viewModel.filter.isEmpty()) {
                                adapter.submitList(viewModel.findItemBy(args.categoryId, it.data.tree))
                            }
                        }
                    } else {
                        showOkDialog(requireContext(), message = it.message, okClickListener = {}, onCancelDialog = {})
                        viewModel.resetKnowledgeBaseTree()
                    }
                }
            }
        }
    }
    
    private fun searchFilterListener() {
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Every edit, including clearing the text to "", sends the text through
                // filterList.
                filterList(p0.toString())
            }
        })
        
        binding.searchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(activity as AppCompatActivity)
                filterList(binding.searchText.text.toString())
                true
            } else {
                false
            }
        }
        
        // Tapping the trailing (right) compound drawable clears the search
        binding.searchText.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundDrawables[2] is the right drawable, so the tappable zone starts one
                // drawable width before the view's right edge. For example, right 1000 and width
                // 48 give taps at rawX ≥ 952.
                val clearDrawableStart = view.right - binding.searchText.compoundDrawables[2].bounds.width()
                if (event.rawX >= clearDrawableStart) {
                    // setText("") also fires the TextWatcher, which runs filterList(""). The
                    // filter is then reset and set to "" again, and the tree level is submitted
                    // directly.
                    binding.searchText.setText("")
                    viewModel.resetKnowledgeBaseFilter()
                    viewModel.filter = ""
                    if (viewModel.knowledgeBaseTree.value?.data?.tree.isNullOrEmpty()) {
                        binding.noItemsContainer.visibility = View.VISIBLE
                    } else {
                        binding.noItemsContainer.visibility = View.GONE
                        adapter.submitList(viewModel.findItemBy(args.categoryId, viewModel.knowledgeBaseTree.value?.data?.tree))
                    }
                    // Consuming the touch keeps the field from treating this tap as a normal tap.
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
    }
    
    /**
     * The filter string is stored before the request because the observers read viewModel.filter
     * to choose between search and tree results.
     */
    private fun filterList(value: String) {
        viewModel.filter = value
        viewModel.filter(value)
    }
    
    private fun setupRecycler() {
        binding.knowledgeBaseListRecycler.setHasFixedSize(true)
        binding.knowledgeBaseListRecycler.layoutManager = LinearLayoutManager(context)
        
        adapter = KnowledgeBaseListAdapter(KnowledgeBaseItemClickListener {
            // Only the "category" and "article" types navigate; taps on any other type are
            // ignored.
            if (it.type == "category") {
                val categoryId = it.id
                // Children are looked up before navigating, so an empty category shows a dialog
                // instead of opening an empty screen.
                val childrenList = viewModel.findItemBy(categoryId, viewModel.knowledgeBaseTree.value?.data?.tree)
                if (childrenList.isNullOrEmpty()) {
                    showOkDialog(requireContext(), message = getString(R.string.f_k_base_list_empty_category), okClickListener = {}, onCancelDialog = {})
                } else {
                    // Pushes another instance of this fragment for the tapped category, carrying
                    // parkId and userId through.
                    val action = KnowledgeBaseListFragmentDirections.toKnowledgeBaseListFragment(
                        knowledgeBaseListArgs = KnowledgeBaseListArgs(args.parkId, args.userId, it.title, categoryId)
                    )
                    findNavController().navigate(action)
                }
            } else if (it.type == "article") {
                val action = KnowledgeBaseListFragmentDirections.toKnowledgeBaseDetailFragment(
                    knowledgeBaseDetailArgs = KnowledgeBaseDetailArgs(args.parkId, args.userId, it.title, it.id)
                )
                findNavController().navigate(action)
            }
        })
        
        binding.knowledgeBaseListRecycler.adapter = adapter
    }
    
    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            if (it != null) {
                // INVISIBLE keeps the button's layout space while titles are unavailable or
                // failed.
                binding.createChatMenu.visibility = if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
            }
        }
    }
    
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {
            if (it != null) {
                // Same session-loss handling as the tree observer.
                if (it.code == 401) {
                    val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPrefs)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    if (it.success && it.data != null) {
                        viewModel.resetCreateChat()
                        // it.data from the create result and the title saved in the dialog
                        // callback form the ChatArgs.
                        findNavController().navigate(KnowledgeBaseListFragmentDirections.toChatFragment(ChatArgs(args.parkId, args.userId, it.data, viewModel.newChatTitle)))
                    } else {
                        showOkDialog(requireContext(), message = it.message, okClickListener = {}, onCancelDialog = {})
                        viewModel.resetCreateChat()
                    }
                }
            }
        }
    }
    
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // Null values leave the spinner unchanged.
            it?.let { binding.swipeRefreshLayout.isRefreshing = it }
        }
    }
}
