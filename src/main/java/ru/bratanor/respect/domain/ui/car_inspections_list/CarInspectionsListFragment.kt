/*
 * Shows a park's list of car inspections with text search, a status and date filter, and entry
 * points to create an inspection or start a chat. onCreate builds a UserRepository from shared
 * preferences, both Retrofit APIs and the local database, then gets a view model scoped to this
 * fragment and fed the navigation arguments. onCreateView wires listeners and then observes the
 * view model's LiveData, which drives the UI. An HTTP 401 on the list or chat request clears auth
 * and restarts MainActivity, and other failures show a dialog. The list shown is always the view
 * model's server list narrowed locally by filterStatus and the search text in filterCheckups.
 */
package ru.bratanor.respect.domain.ui.car_inspections_list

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
import java.net.HttpURLConnection
import java.util.Calendar
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentCarInspectionsListBinding
import ru.bratanor.respect.domain.adapters.CarInspectionsListAdapter
import ru.bratanor.respect.domain.models.CarInspectionArgs
import ru.bratanor.respect.domain.models.CarInspectionDetailArgs
import ru.bratanor.respect.domain.models.CarInspectionsListArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.hideKeyboard
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.createFilterDialog
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.getDayMonthYearCalendar

/**
 * Holds no list data of its own: the server response and the filter values live in the view model,
 * so they outlast recreation of this view.
 */
class CarInspectionsListFragment : Fragment() {

    /**
     * binding is set in onCreateView and adapter in setupUI; viewModel and args are set in
     * onCreate, so all four exist before any listener or observer runs.
     */
    private lateinit var binding: FragmentCarInspectionsListBinding
    private lateinit var viewModel: CarInspectionsListViewModel
    private lateinit var args: CarInspectionsListArgs
    private lateinit var adapter: CarInspectionsListAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without the Safe Args bundle.
        args = CarInspectionsListFragmentArgs.fromBundle(
            requireArguments()
        ).carInspectionsListArgs

        // These are the same "preferences" the 401 handlers later call killAuth on.
        val prefs =
            (activity as AppCompatActivity)
                .getSharedPreferences(
                    "preferences",
                    Context.MODE_PRIVATE
                )

        val retrofitApi = ApiService.retrofitApi
        val retrofitApiTest = ApiService.retrofitApiTest

        val database = getDatabase(
            (activity as AppCompatActivity).application
        )

        val repository =
            UserRepository.getRepository(
                retrofitApi,
                retrofitApiTest,
                database,
                prefs
            )

        val viewModelFactory =
            CarInspectionsListViewModelFactory(
                repository,
                args
            )

        // The factory hands args to the view model; with this fragment as owner, the same instance
        // is returned when the view is recreated.
        viewModel =
            ViewModelProvider(
                this, viewModelFactory
            )[CarInspectionsListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentCarInspectionsListBinding.inflate(
                inflater, container, false
            )
        // Reported on every view creation, so coming back from the back stack counts as another
        // screen view.
        AppMetrica.reportEvent(
            getString(
                R.string.metrica_screen_car_inspections_list
            )
        )

        // Only on API 35 and later is the toolbar pushed down by the top inset and the list lifted
        // by the bottom inset; when context is null, both margins become 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val windowInsets = context?.let { getScreenInsets(it, activity) }

            val layoutParams =
                binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = windowInsets?.top ?: 0
            binding.toolbarContainer.layoutParams = layoutParams

            val layoutParams2 =
                binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.bottomMargin = windowInsets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = layoutParams2
        }

        // setupUI creates the adapter that the list observer and the text watcher call, so it has
        // to run before the observers and the search listener are attached.
        setupUI()
        observeCarInspectionsListChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()
        searchFilterListener()
        return binding.root
    }

    private fun searchFilterListener() {

        // Fires after every edit, including the clear-on-tap setText(""), so the list is
        // refiltered on each keystroke.
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                filterCheckups(s.toString())
            }
        })

        // Returning true consumes the search action after hiding the keyboard; any other IME
        // action returns false and gets default handling.
        binding.searchText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val activity = activity as AppCompatActivity
                activity.hideKeyboard()
                filterCheckups(binding.searchText.text.toString())
                true
            } else {
                false
            }
        }

        // A tap on the end drawable clears the search field
        binding.searchText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right drawable. With right = 1000 and a
                // 48-pixel-wide icon, an ACTION_UP at rawX 952 or more clears the text.
                val drawableEnd = binding.searchText.compoundDrawables[2]
                if (event.rawX >= (binding.searchText.right - drawableEnd.bounds.width())) {
                    binding.searchText.setText("")
                    // true consumes the touch-up on the icon; every other event returns false so
                    // the EditText still handles focus and the cursor.
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    private fun observeCarInspectionsListChange() {
        viewModel.carInspectionsList.observe(viewLifecycleOwner) { response ->
            response?.let {
                // Only 401 is treated specially; every other code, error codes included, goes to
                // the success check below.
                when (it.code) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        val prefs =
                            (activity as AppCompatActivity)
                                .getSharedPreferences(
                                    "preferences",
                                    Context.MODE_PRIVATE
                                )
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.kill_auth_toast),
                            Toast.LENGTH_SHORT
                        ).show()
                        AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                        // Auth is cleared before the activity finishes and MainActivity is started
                        // again.
                        prefs.killAuth()
                        (activity as AppCompatActivity).finish()
                        startActivity(
                            Intent(
                                requireContext(),
                                MainActivity::class.java
                            )
                        )
                    }
                    else -> {
                        // Stops the refresh spinner through the isLoading observer, whether the
                        // response succeeded or not.
                        viewModel.stopLoading()
                        if(it.success && (it.data != null)) {
                            // The button shows only when can_create is exactly true; null or false
                            // hides it.
                            binding.newInspectionButton.visibility =
                                if (it.data.can_create == true) View.VISIBLE
                                else View.GONE

                            // Checks the unfiltered server list, so a search or status filter that
                            // matches nothing leaves an empty list without this text.
                            binding.noItemsText.visibility =
                                if (it.data.checkups_list?.isNotEmpty() == true) View.GONE
                                else View.VISIBLE
                            adapter.submitList(null)
                            // Reapplies the current search text and status to the freshly loaded
                            // data.
                            filterCheckups(binding.searchText.text.toString())
                        } else {
                            showOkDialog(
                                requireContext(),
                                message = response.message,
                                okClickListener = {}, onCancelDialog = {}
                            )
                            viewModel.resetCarInspectionsList()
                        }
                    }
                }
            }
        }
    }

    // "FALSE" as the status filter means no status filtering
    private fun filterCheckups(text: String) {
        // Example: with filterStatus "1" and text "kia", only items with status_id "1" whose
        // car_name contains "kia" in any case, such as "KIA Rio", remain. Empty text keeps every
        // item. With no loaded list the adapter gets null.
        val items =
            if (viewModel.filterStatus == "FALSE") viewModel.carInspectionsList.value?.data?.checkups_list
            else viewModel.carInspectionsList.value?.data?.checkups_list?.filter { it.status_id == viewModel.filterStatus}
        adapter.submitList(items?.filter { it.car_name.lowercase().contains(text.lowercase()) })
    }

    private fun observeCreateChatChange() {
        // On success, data is the new chat's id.
        viewModel.createChat.observe(viewLifecycleOwner) {
            it?.let {
                when (it.code) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        val prefs =
                            (activity as AppCompatActivity)
                                .getSharedPreferences(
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
                            Intent(
                                requireContext(),
                                MainActivity::class.java
                            )
                        )
                    }
                    else -> {
                        viewModel.stopLoading()
                        if (it.success && (it.data != null)) {
                            // The result is reset before navigating, since LiveData gives its
                            // latest value to each new observer and a kept success would be
                            // delivered again when this view is recreated.
                            viewModel.resetCreateChat()
                            findNavController().navigate(
                                CarInspectionsListFragmentDirections.toChatFragment(
                                    ChatArgs(
                                        parkId = args.parkId,
                                        userId = args.userId,
                                        chatId = it.data,
                                        title = viewModel.newChatTitle,
                                    )
                                )
                            )
                        } else {
                            showOkDialog(requireContext(), message = it.message,
                                okClickListener = {}, onCancelDialog = {})
                            viewModel.resetCreateChat()
                        }
                    }
                }
            }
        }
    }

    private fun setupUI() {

        // Refresh reloads through the view model, which holds the current date and status filter.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.getCarInspectionsList() }

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener {
            // Without loaded chat titles the dialog is not opened.
            if(viewModel.parkChatTitles.value?.data == null) return@setOnClickListener
            // The picked title is sent with createChat and kept in newChatTitle, which the
            // createChat observer puts into ChatArgs as the chat screen title.
            createChatDialog(requireContext(), layoutInflater, viewModel.parkChatTitles.value?.data!!) {
                viewModel.createChat(args.parkId, args.userId, it)
                viewModel.newChatTitle = it
            }
        }

        binding.newInspectionButton.setOnClickListener {
            // A new inspection starts with isNew = true and no inspection or car id.
            findNavController().navigate(
                CarInspectionsListFragmentDirections.toCarInspectionFragment(
                    CarInspectionArgs(
                        parkId = args.parkId,
                        userId = args.userId,
                        isNew = true,
                        inspectionId = null,
                        carId = null
                    )
                )
            )
        }


        binding.carInspectionsListRecycler.setHasFixedSize(true)
        binding.carInspectionsListRecycler.layoutManager =
            LinearLayoutManager(context)
        // Status "0" or "2" opens the inspection screen for the existing checkup and car; status
        // "1" opens the detail screen with the whole item; any other status ignores the tap.
        adapter =
            CarInspectionsListAdapter(

                onItemClickListener = {
                    if (it.status_id == "0" || it.status_id == "2") {
                        findNavController().navigate(
                            CarInspectionsListFragmentDirections.toCarInspectionFragment(
                                CarInspectionArgs(
                                    parkId = args.parkId,
                                    userId = args.userId,
                                    isNew = false,
                                    inspectionId = it.checkup_id,
                                    carId = it.car_id
                                )
                            )
                        )
                    } else if (it.status_id == "1") {
                        findNavController().navigate(
                            CarInspectionsListFragmentDirections.toCarInspectionDetailFragment(
                                CarInspectionDetailArgs(
                                    parkId = args.parkId,
                                    userId = args.userId,
                                    item = it
                                )
                            )
                        )
                    }
                }
            )

        binding.carInspectionsListRecycler.adapter = adapter

        // The dialog is seeded with the view model's current chip, dates and status, so reopening
        // it shows the active filter.
        binding.filterMenu.setOnClickListener {
            createFilterDialog(
                requireContext(),
                layoutInflater,
                selectedChip = viewModel.filterSelectedChip,
                startDate = viewModel.filterDateStart,
                endDate = viewModel.filterDateEnd,
                carInspectionStatus = viewModel.filterStatus,

                applyFilter = { filterDateStart, filterDateEnd, filterSelectedChip, _, _, _, filterStatusReturn ->
                    viewModel.filterSelectedChip = filterSelectedChip
                    viewModel.filterDateStart = filterDateStart ?: "FALSE"
                    viewModel.filterDateEnd = filterDateEnd ?: "FALSE"
                    viewModel.filterStatus = filterStatusReturn ?: "FALSE"
                    viewModel.getCarInspectionsList()
                },
                resetFilter = {
                    viewModel.filterSelectedChip = null

                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_MONTH, -7)

                    val calendarNow = Calendar.getInstance()
                    viewModel.filterDateEnd = calendarNow.getDayMonthYearCalendar()
                    viewModel.filterDateStart = calendar.getDayMonthYearCalendar()
                    viewModel.filterStatus = "FALSE"
                    viewModel.getCarInspectionsList()
                }
            )
        }
    }

    private fun observeParkChatTitlesChange() {
        // The create chat button stays INVISIBLE, keeping its layout space, unless the titles
        // request reported success.
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            it?.let {
                binding.createChatMenu.visibility =
                    if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE
                    else View.INVISIBLE
            }
        }
    }

    private fun observeLoadingChange() {
        // The loading flag maps directly onto the swipe refresh spinner, and null values are
        // skipped.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }
}
