/*
 * Shows a park user's auto-registration applications and lets the user refresh them, open one,
 * start a new one or create a chat. onCreate builds the view model from a UserRepository and the
 * navigation arguments. onCreateView wires the views, which also starts the first list fetch, and
 * then attaches observers for the list, loading state, chat creation and chat titles. Each
 * observer works on the latest LiveData value, ignores null and clears handled responses through
 * the view model's reset calls. A 401 from either request wipes the stored auth and restarts
 * MainActivity.
 */
package ru.bratanor.respect.domain.ui.auto_registration.auto_reg_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.AutoRegListItem
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentAutoRegListBinding
import ru.bratanor.respect.domain.adapters.AutoRegListAdapter
import ru.bratanor.respect.domain.adapters.AutoRegListItemClickListener
import ru.bratanor.respect.domain.models.AutoRegDetailArgs
import ru.bratanor.respect.domain.models.AutoRegListArgs
import ru.bratanor.respect.domain.models.AutoRegistrationArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

/**
 * Runs in a navigation graph whose generated directions lead to the registration form, the
 * application details and the chat screens.
 */
class AutoRegListFragment : Fragment() {

    /**
     * Assigned in onCreateView and replaced each time the view is recreated.
     */
    private lateinit var binding: FragmentAutoRegListBinding
    /**
     * args and viewModel are assigned in onCreate, before any view code reads them.
     */
    private lateinit var args: AutoRegListArgs
    private lateinit var viewModel: AutoRegListViewModel
    /**
     * Created in setupUI and read by the list observer when it submits applications.
     */
    private lateinit var autoRegListAdapter: AutoRegListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, so it must be
        // opened through navigation with AutoRegListArgs.
        args = AutoRegListFragmentArgs.fromBundle(requireArguments()).autoRegListArgs
        // The cast throws if the host activity is not an AppCompatActivity; the 401 handlers below
        // reopen this same "preferences" file.
        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)

        val userRepository = UserRepository.getRepository(
            ApiService.retrofitApi,
            ApiService.retrofitApiTest,
            (activity as AppCompatActivity).application.getDatabase(),
            sharedPreferences
        )

        // Scoped to the fragment, so the same view model, and its LiveData, outlives view
        // recreation; the factory is used only when no instance exists yet.
        viewModel = ViewModelProvider(
            this,
            AutoRegListViewModelFactory(
                userRepository,
                args
            )
        )[AutoRegListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentAutoRegListBinding.inflate(inflater, container, false)
        AppMetrica.reportEvent(getString(R.string.metrica_screen_auto_reg_list))
        // setupUI runs first so autoRegListAdapter is assigned before the list observer can read
        // it.
        setupUI()
        observeAutoRegListChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()
        return binding.root
    }

    private fun setupUI() {
        with(binding) {
            autoRegListRecycler.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@AutoRegListFragment.context)
            }
            // Status "0" opens the registration form, any other status opens the details screen
            fun onItemClick(item: AutoRegListItem) {
                // Passing the item's application_id makes the form continue that application
                // instead of starting a new one.
                if (item.status_id == "0") {
                    findNavController().navigate(
                        AutoRegListFragmentDirections.toAutoRegistrationFragment(
                            AutoRegistrationArgs(
                                args.parkId,
                                args.userId,
                                item.application_id
                            )
                        )
                    )
                } else {
                    // The details screen receives the item's status, aggregator and timestamps
                    // directly from the list row.
                    findNavController().navigate(
                        AutoRegListFragmentDirections.toAutoRegDetailFragment(
                            AutoRegDetailArgs(
                                args.parkId,
                                args.userId,
                                item.application_id,
                                item.status_id,
                                item.status_text,
                                item.aggregator,
                                item.created_at,
                                item.success_dateTime
                            )
                        )
                    )
                }
            }
            autoRegListAdapter = AutoRegListAdapter(AutoRegListItemClickListener { item -> onItemClick(item) })
            autoRegListRecycler.adapter = autoRegListAdapter
            navigateBackMenu.setOnClickListener {
                findNavController().popBackStack()
            }
            createChatMenu.setOnClickListener {
                // Does nothing until chat titles have loaded, and returns early if the loaded
                // response carries no data.
                viewModel.parkChatTitles.value?.let {
                    createChatDialog(
                        requireContext(),
                        layoutInflater,
                        it.data ?: return@setOnClickListener
                    ) { chatTitle ->
                        viewModel.createChat(
                            args.parkId,
                            args.userId,
                            chatTitle
                        )
                        // Stored so observeCreateChatChange can put this title into ChatArgs once
                        // the create response arrives.
                        viewModel.newChatTitle = chatTitle
                    }
                }
            }
            // Runs on every view creation, so the list reloads when the user returns from the form
            // or the details screen.
            viewModel.fetchAutoRegList()
            swipeRefreshLayout.setOnRefreshListener {
                // The refresh spinner is turned off through isLoading in observeLoadingChange, not
                // here.
                viewModel.fetchAutoRegList()
            }
            // A null application id tells the registration form to start a new application.
            submitApplicationButton.setOnClickListener {
                findNavController().navigate(
                    AutoRegListFragmentDirections.toAutoRegistrationFragment(
                        AutoRegistrationArgs(
                            args.parkId,
                            args.userId,
                            null
                        )
                    )
                )
            }
        }
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            // INVISIBLE rather than GONE keeps the menu's space in the toolbar; the button shows
            // only when the titles request succeeded.
            binding.createChatMenu.visibility = if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            // A 401 means the session is no longer accepted: the user is told, the event is
            // logged, auth is cleared, and the app restarts from MainActivity.
            if (response.code == 401) {
                val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(sharedPreferences)
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else {
                // Every non-401 response ends the loading state, whether it succeeded or failed.
                viewModel.stopLoading()
                val data = response.data
                if (response.success && data != null) {
                    // Cleared before navigating. Otherwise LiveData would hand the same successful
                    // response to the new observer when the user comes back, and the chat would
                    // open a second time.
                    viewModel.resetCreateChat()
                    findNavController().navigate(
                        AutoRegListFragmentDirections.toChatFragment(
                            ChatArgs(
                                args.parkId,
                                args.userId,
                                data,
                                viewModel.newChatTitle
                            )
                        )
                    )
                } else {
                    // The dialog only reports the server message; both handlers are empty, so the
                    // user stays on the list.
                    showOkDialog(
                        context = requireContext(),
                        message = response.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    // Cleared so the error dialog is not shown again when the view is recreated.
                    viewModel.resetCreateChat()
                }
            }
        }
    }

    private fun observeAutoRegListChange() {
        viewModel.autoRegList.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            if (response.code == 401) {
                val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(sharedPreferences)
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else {
                viewModel.stopLoading()
                val data = response.data
                if (response.success && data != null) {
                    // show_submit_button is nullable; null hides the submit bar the same way false
                    // does.
                    if (data.show_submit_button == true) {
                        binding.actionContainer.visibility = View.VISIBLE
                        binding.actionContainerShadow.visibility = View.VISIBLE
                    } else {
                        binding.actionContainer.visibility = View.GONE
                        binding.actionContainerShadow.visibility = View.GONE
                    }
                    val applicationsList = data.applications_list
                    // A null or empty list shows the placeholder and hides the recycler; the
                    // adapter keeps its previous items, which stay hidden.
                    if (applicationsList != null && applicationsList.isNotEmpty()) {
                        binding.noItemsText.visibility = View.GONE
                        binding.autoRegListRecycler.visibility = View.VISIBLE
                        autoRegListAdapter.submitList(data.applications_list)
                    } else {
                        binding.noItemsText.visibility = View.VISIBLE
                        binding.autoRegListRecycler.visibility = View.GONE
                    }
                } else {
                    // Not cancelable, and OK pops back, so a failed load always takes the user off
                    // this screen.
                    showOkDialog(
                        context = requireContext(),
                        message = response.message,
                        okClickListener = { findNavController().popBackStack() },
                        onCancelDialog = {},
                        cancelable = false
                    )
                    // The submit bar is hidden on failure so no new application can be started
                    // from a list that did not load.
                    binding.actionContainer.visibility = View.GONE
                    binding.actionContainerShadow.visibility = View.GONE
                    // Cleared so the failure dialog does not replay when the view is recreated.
                    viewModel.resetAutoRegList()
                }
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            isLoading ?: return@observe
            // Drives the SwipeRefreshLayout spinner for both the initial fetch and
            // pull-to-refresh.
            binding.swipeRefreshLayout.isRefreshing = isLoading
        }
    }

}
