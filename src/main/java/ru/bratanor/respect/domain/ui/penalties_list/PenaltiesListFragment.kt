/*
 * Shows the penalties of one user in one park as a swipe-to-refresh list and lets the user open a
 * penalty's details or start a new chat. onCreate builds the view model from the navigation
 * arguments and a user repository. onCreateView then wires the UI and attaches observers to the
 * view model's LiveData. Each server reply is handled in an observer: a 401 code clears the stored
 * auth and restarts MainActivity, a failed reply shows a dialog, and a successful one fills the
 * list or opens the chat screen.
 */
package ru.bratanor.respect.domain.ui.penalties_list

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
import androidx.recyclerview.widget.LinearLayoutManager
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentPenaltiesListBinding
import ru.bratanor.respect.domain.adapters.PenaltiesAdapter
import ru.bratanor.respect.domain.adapters.PenaltiesListItemListener
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PenaltiesListArgs
import ru.bratanor.respect.domain.models.PenaltyDetailArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class PenaltiesListFragment : Fragment() {

    private lateinit var binding: FragmentPenaltiesListBinding
    /**
     * Set once in onCreate from the navigation bundle; parkId and userId from it are passed to
     * every list load, chat creation and navigation below.
     */
    private lateinit var args: PenaltiesListArgs
    /**
     * Scoped to this fragment through ViewModelProvider, so it outlives view recreation, while
     * binding and the adapter are rebuilt in each onCreateView.
     */
    private lateinit var viewModel: PenaltiesListViewModel
    private lateinit var penaltiesAdapter: PenaltiesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was created without a bundle.
        args = PenaltiesListFragmentArgs.fromBundle(requireArguments()).penaltiesListArgs

        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences", Context.MODE_PRIVATE
        )

        val repository = UserRepository.getRepository(
            retrofitApi = ApiService.retrofitApi,
            retrofitApiTest = ApiService.retrofitApiTest,
            database = (activity as AppCompatActivity).application.getDatabase(),
            sharedPreferences = sharedPreferences
        )

        val factory = PenaltiesListViewModelFactory(
            repository = repository,
            args = args
        )

        viewModel = ViewModelProvider(this, factory)[PenaltiesListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPenaltiesListBinding.inflate(inflater, container, false)

        // Runs before any observer is attached in this method, so the reset takes effect before
        // the first observation of the penalties list.
        viewModel.resetPenaltiesList()

        AppMetrica.reportEvent(getString(R.string.metrica_screen_penalties_list))

        // Only on API 35 and later are the system bar insets applied by hand: the toolbar gets the
        // top inset as its top margin, and the refresh layout gets the bottom inset as its bottom
        // margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // With no context the insets are null, and both margins fall back to 0.
            val screenInsets = context?.let { getScreenInsets(it, activity) }

            binding.toolbarContainer.apply {
                // Assumes both views sit directly in a ConstraintLayout; the cast throws
                // otherwise. The params are assigned back so the new margin triggers a layout
                // pass.
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = screenInsets?.top ?: 0
                layoutParams = params
            }
            binding.swipeRefreshLayout.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = screenInsets?.bottom ?: 0
                layoutParams = params
            }
        }

        setupUI()
        observePenaltiesListChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    private fun setupUI() {
        binding.penaltiesListRecycler.setHasFixedSize(true)
        binding.penaltiesListRecycler.layoutManager = LinearLayoutManager(context)

        penaltiesAdapter = PenaltiesAdapter(
            listener = PenaltiesListItemListener {
                // Carries the park and user of this screen along with the tapped item's penalty_id
                // into the detail screen.
                findNavController().navigate(
                    PenaltiesListFragmentDirections.toPenaltyDetailFragment(
                        PenaltyDetailArgs(
                            parkId = args.parkId,
                            userId = args.userId,
                            penaltyId = it.penalty_id
                        )
                    )
                )
            }
        )

        binding.penaltiesListRecycler.adapter = penaltiesAdapter

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener {
            // Taps are ignored until chat titles have loaded, which also keeps the later non-null
            // assertion from throwing.
            if (viewModel.parkChatTitles.value?.data == null) {
                return@setOnClickListener
            }

            createChatDialog(
                context = requireContext(),
                layoutInflater = layoutInflater,
                titles = viewModel.parkChatTitles.value?.data!!,
                createChat = {
                    viewModel.createChat(
                        parkId = args.parkId,
                        userId = args.userId,
                        chatTitle = it
                    )

                    viewModel.newChatTitle = it
                }
            )
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getPenaltiesList(
                parkId = args.parkId,
                userId = args.userId
            )
        }

        // First load for this view; later loads come from the swipe gesture above.
        viewModel.getPenaltiesList(
            parkId = args.parkId,
            userId = args.userId
        )
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // Reads the LiveData's current value rather than the lambda argument. INVISIBLE
                // hides the menu but keeps its space in the toolbar.
                binding.createChatMenu.visibility = if (viewModel.parkChatTitles.value?.success == true) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
        }
    }

    private fun observePenaltiesListChange() {
        viewModel.penaltiesList.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // Session expired: clear auth and restart from the main screen
                if (response.code == 401) {
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )

                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPreferences.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // Turns off the refresh spinner for any non-401 reply, success or failure.
                    viewModel.stopLoading()

                    if (!response.success || response.data == null) {
                        // Not cancelable, so the only way out is OK, which pops back to the
                        // previous screen.
                        showOkDialog(requireContext(),
                            message = response.message,
                            okClickListener = {
                                findNavController().popBackStack()
                            },
                            onCancelDialog = { },
                            cancelable = false
                        )

                        viewModel.resetPenaltiesList()
                    } else {
                        // An empty list is submitted before returning, so no earlier items stay
                        // on screen.
                        if (response.data.penalties?.isNullOrEmpty() == true) {
                            binding.noItemsText.visibility = View.VISIBLE
                            penaltiesAdapter.submitList(response.data.penalties)
                            return@observe
                        }

                        binding.noItemsText.visibility = View.GONE

                        penaltiesAdapter.submitList(response.data.penalties)
                    }
                }
            }
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // Session expired: clear auth and restart from the main screen
                if (response.code == 401) {
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )

                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPreferences.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()

                    if (!response.success || response.data == null) {
                        // Unlike the list error, this dialog keeps its default cancelable setting
                        // and stays on this screen.
                        showOkDialog(requireContext(),
                            message = response.message,
                            okClickListener = { },
                            onCancelDialog = { },
                        )

                        viewModel.resetCreateChat()
                    } else {
                        // Called on both branches, before navigation, so the handled reply is
                        // reset before this fragment's view goes away.
                        viewModel.resetCreateChat()

                        findNavController().navigate(
                            PenaltiesListFragmentDirections.toChatFragment(
                                ChatArgs(args.parkId, args.userId, response.data, viewModel.newChatTitle)
                            )
                        )
                    }
                }
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                // A null value leaves the spinner in its current state.
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
        }
    }
}
