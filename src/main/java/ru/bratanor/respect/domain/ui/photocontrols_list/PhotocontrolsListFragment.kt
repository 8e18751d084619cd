/*
 * Shows the photo controls of one park and user, lets the user refresh and filter them, and opens
 * a chat with the park. onCreate reads the navigation arguments and builds the repository and view
 * model. onCreateView inflates the binding, wires the toolbar, filter dialog and list, then
 * attaches four LiveData observers. Refresh, filter and chat actions call the view model. Its
 * results come back through the observers, which fill the list, show error dialogs, open the chat,
 * or on a 401 code clear the stored auth and restart MainActivity. Back handling depends on
 * args.isNotification: the bottom navigation screen is opened instead of popping the stack.
 */
package ru.bratanor.respect.domain.ui.photocontrols_list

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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.appmetrica.analytics.AppMetrica
import java.util.Calendar
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.PhotocontrolsListFilter
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentPhotocontrolsListBinding
import ru.bratanor.respect.domain.adapters.PhotocontrolsListAdapter
import ru.bratanor.respect.domain.adapters.PhotocontrolsListItemClickListener
import ru.bratanor.respect.domain.models.BottomNavigationArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PhotocontrolDetailArgs
import ru.bratanor.respect.domain.models.PhotocontrolPassingArgs
import ru.bratanor.respect.domain.models.PhotocontrolsListArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.createFilterDialog
import ru.bratanor.respect.utils.getDayMonthYearCalendar
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class PhotocontrolsListFragment : Fragment() {
    /**
     * Each lateinit field is set in lifecycle order: args and viewModel in onCreate, binding in
     * onCreateView, adapter in setupUI. A field read before its step throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPhotocontrolsListBinding
    private lateinit var viewModel: PhotocontrolsListViewModel
    private lateinit var adapter: PhotocontrolsListAdapter
    private lateinit var args: PhotocontrolsListArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was created without an arguments bundle, so this
        // screen must be reached through navigation with PhotocontrolsListArgs.
        args = PhotocontrolsListFragmentArgs.fromBundle(requireArguments()).photocontrolsListArgs

        // The callback is created enabled and registered with this fragment as lifecycle owner, so
        // it intercepts system back only while the fragment's lifecycle is active. It mirrors the
        // toolbar back button in setupUI.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A screen opened from a notification navigates to the bottom navigation screen
                // with fixed arguments. Any other entry just pops back to the previous
                // destination.
                if (args.isNotification) {
                    val bottomArg = BottomNavigationArgs(
                        args.parkId, args.userId, 1, null,
                        null, "", "", "", 1, true
                    )
                    findNavController().navigate(
                        PhotocontrolsListFragmentDirections
                            .toBottomNavigationFragment(bottomArg)
                    )
                } else {
                    findNavController().popBackStack()
                }
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)

        // The repository takes the "preferences" SharedPreferences file, both Retrofit API
        // instances and the Room-style database from the application context.
        val sharedPreferences =
            (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val retrofitApi = ApiService.retrofitApi
        val retrofitApiTest = ApiService.retrofitApiTest
        val database =
            getDatabase((activity as AppCompatActivity).application)
        val repository = UserRepository.getRepository(
            retrofitApi, retrofitApiTest, database, sharedPreferences
        )

        val viewModelFactory = PhotocontrolsListViewModelFactory(repository, args)
        // The view model is scoped to this fragment, not its view, so loaded data and filter
        // fields survive view recreation and configuration changes.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[PhotocontrolsListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotocontrolsListBinding.inflate(inflater, container, false)

        // Called on every view creation, before the observers are attached.
        viewModel.resetPhotocontrolPassingFragment()

        AppMetrica.reportEvent(getString(R.string.metrica_screen_photocontrols_list))

        // Only on API 35 and above, where edge-to-edge is enforced, the toolbar is pushed down by
        // the top inset and the refresh layout up by the bottom inset. Null insets fall back to a
        // margin of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets = context?.getScreenInsets(activity)
            val layoutParamsTitle = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsTitle.topMargin = insets?.top ?: 0
            binding.toolbarContainer.layoutParams = layoutParamsTitle
            val layoutParams = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = insets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = layoutParams
        }

        // setupUI must run before the observers because the list observer calls
        // adapter.submitList, and adapter is only assigned in setupUI.
        setupUI()
        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // re-added on the next onCreateView.
        observePhotocontrolsListChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    private fun setupUI() {
        // Pull-to-refresh repeats the request with whatever filter values the view model currently
        // holds.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getPhotocontrolsList(
                args.parkId, args.userId,
                PhotocontrolsListFilter(
                    viewModel.filterStartDate, viewModel.filterEndDate,
                    viewModel.filterSource, viewModel.filterStatus
                )
            )
        }

        binding.navigateBackMenu.setOnClickListener {
            if (args.isNotification) {
                val bottomArg = BottomNavigationArgs(
                    args.parkId, args.userId, 1, null,
                    null, "", "", "", 1, true
                )
                findNavController().navigate(
                    PhotocontrolsListFragmentDirections
                        .toBottomNavigationFragment(bottomArg)
                )
            } else
                findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener {
            // Without loaded chat titles the tap does nothing. newChatTitle is kept so
            // observeCreateChatChange can pass it into ChatArgs once the server answers.
            if (viewModel.parkChatTitles.value?.data != null) {
                createChatDialog(requireContext(),
                    layoutInflater, viewModel.parkChatTitles.value?.data!!
                ) { chatTitle ->
                    viewModel.createChat(args.parkId, args.userId, chatTitle)
                    viewModel.newChatTitle = chatTitle
                }
            }
        }

        binding.filterMenu.setOnClickListener {
            createFilterDialog(requireContext(),
                layoutInflater, viewModel.filterSelectedChip, viewModel.filterStartDate,
                viewModel.filterEndDate, null, viewModel.filterSource,
                viewModel.filterStatus, null,
                { startDate, endDate, chip, _, source, status, _ ->
                    viewModel.filterSelectedChip = chip
                    // Every filter value the dialog leaves null is stored and sent as the string
                    // "FALSE". The stored copy is what later refreshes reuse.
                    viewModel.filterStartDate = startDate ?: "FALSE"
                    viewModel.filterEndDate = endDate ?: "FALSE"
                    viewModel.filterSource = source ?: "FALSE"
                    viewModel.filterStatus = status ?: "FALSE"

                    viewModel.getPhotocontrolsList(
                        args.parkId, args.userId,
                        PhotocontrolsListFilter(
                            startDate ?: "FALSE", endDate ?: "FALSE",
                            source ?: "FALSE", status ?: "FALSE"
                        )
                    )
                }, {
                    // The reset callback sets the range to the last seven days. For example, if
                    // today is the 10th, the end date is the 10th and the start date is the 3rd.
                    // Status and source go back to "FALSE", but the request is built with the
                    // two-argument constructor.
                    viewModel.filterSelectedChip = null
                    val datePrev = Calendar.getInstance()
                    datePrev.add(Calendar.DAY_OF_MONTH, -7)
                    viewModel.filterEndDate = Calendar.getInstance().getDayMonthYearCalendar()
                    viewModel.filterStartDate = datePrev.getDayMonthYearCalendar()
                    viewModel.filterStatus = "FALSE"
                    viewModel.filterSource = "FALSE"
                    viewModel.getPhotocontrolsList(
                        args.parkId, args.userId,
                        PhotocontrolsListFilter(
                            viewModel.filterStartDate, viewModel.filterEndDate
                        )
                    )
                }
            )
        }

        // setHasFixedSize tells RecyclerView that item changes do not alter its own size, so it
        // can skip full relayouts.
        binding.photocontrolsListRecycler.setHasFixedSize(true)
        binding.photocontrolsListRecycler.layoutManager = LinearLayoutManager(context)
        adapter = PhotocontrolsListAdapter(
            PhotocontrolsListItemClickListener { chosenItem ->
                if (chosenItem.status == "1") {
                    val directions = PhotocontrolsListFragmentDirections.toPhotocontrolDetailFragment(
                        PhotocontrolDetailArgs(
                            args.parkId, args.userId, chosenItem.photo_control_id, chosenItem.title
                        )
                    )
                    findNavController().navigate(directions)
                } else if (chosenItem.status == "0") {
                    val directions = PhotocontrolsListFragmentDirections.toPhotocontrolPassingFragment(
                        PhotocontrolPassingArgs(
                            args.parkId, args.userId, chosenItem.photo_control_id
                        )
                    )
                    findNavController().navigate(directions)
                }
            }
        )
        binding.photocontrolsListRecycler.adapter = adapter
    }

    private fun observePhotocontrolsListChange() {
        // Null values are skipped, and the observer acts on any non-null value it receives,
        // including one still held when the view is recreated.
        viewModel.photocontrolsList.observe(viewLifecycleOwner) {
            if (it != null) {
                // A 401 code clears auth through killAuth, finishes the activity and starts
                // MainActivity. stopLoading is not called on this path.
                if (it.code == 401) {
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(), getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPreferences.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    if (it.success && it.data != null) {
                        // An empty list swaps the recycler for the "no items" text and calls the
                        // view model reset.
                        if (it.data.photo_controls.isEmpty()) {
                            binding.photocontrolsListRecycler.visibility = View.GONE
                            binding.noItemsText.visibility = View.VISIBLE
                            viewModel.resetPhotocontrolsList()
                        } else {
                            binding.noItemsText.visibility = View.GONE
                            binding.photocontrolsListRecycler.visibility = View.VISIBLE
                            adapter.submitList(it.data.photo_controls)
                        }
                    } else {
                        // A failed or data-less response shows the server message in an OK dialog
                        // with no-op callbacks, then calls the list reset.
                        showOkDialog(requireContext(),
                            null, it.message, {},
                            {}
                        )
                        viewModel.resetPhotocontrolsList()
                    }
                }
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                // The refresh spinner mirrors isLoading. A null value leaves the spinner
                // unchanged.
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {
            if (it != null) {
                // Same 401 handling as the list observer: clear auth, finish, restart
                // MainActivity.
                if (it.code == 401) {
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(), getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPreferences.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    if (it.success && it.data != null) {
                        // The reset runs before navigating, so the handled result is not acted on
                        // again if this view is recreated.
                        viewModel.resetCreateChat()
                        // The response data is passed into ChatArgs together with the title stored
                        // when the dialog was confirmed.
                        val directions = PhotocontrolsListFragmentDirections.toChatFragment(
                            ChatArgs(args.parkId, args.userId, it.data, viewModel.newChatTitle)
                        )
                        findNavController().navigate(directions)
                    } else {
                        showOkDialog(requireContext(),
                            null, it.message, {},
                            {}
                        )
                        viewModel.resetCreateChat()
                    }
                }
            }
        }
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            if (it != null) {
                // The chat button depends on the success flag of the titles response. INVISIBLE,
                // rather than GONE, keeps its space in the toolbar layout.
                binding.createChatMenu.visibility =
                    if (viewModel.parkChatTitles.value?.success == true) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
            }
        }
    }
}
