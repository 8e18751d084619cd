/*
 * Shows the user's current shift and their past and future shifts for one park, and lets the user
 * open a shift, close the current one, see the active shift's car documents or start a chat.
 * onCreate builds the repository and a fragment-scoped view model. onCreateView asks for the list,
 * wires the click handlers and attaches LiveData observers. The shifts-list observer calls
 * updateUI, which sets the view model's actionType (OPEN or CLOSE) that the action button reads
 * later, and requests the documents when a current shift exists. When the server reports a lost
 * session, the observers sign the user out and restart MainActivity.
 */
package ru.bratanor.respect.domain.ui.shifts_list

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.ShiftCompact
import ru.bratanor.respect.data.remote.models.ShiftsListData
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentShiftsListBinding
import ru.bratanor.respect.databinding.LayoutCloseShiftBinding
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.OpenShiftArgs
import ru.bratanor.respect.domain.models.PhotocontrolPassingArgs
import ru.bratanor.respect.domain.models.ShiftDetailArgs
import ru.bratanor.respect.domain.models.ShiftsListArgs
import ru.bratanor.respect.domain.ui.shifts_list.ShiftsListViewModel.ActionType
import ru.bratanor.respect.utils.ErrorResourceType
import ru.bratanor.respect.utils.RemoteError
import ru.bratanor.respect.utils.Result
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getCarName
import ru.bratanor.respect.utils.getCarNumber
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.setHtmlText
import ru.bratanor.respect.utils.showCarDocumentsDialog
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.showYesNoDialog
import ru.bratanor.respect.utils.timeWithDayText

/**
 * Holds the view model, the navigation args and the view binding; the view model lives as long as
 * the fragment, while the binding is rebuilt each time onCreateView runs.
 */
class ShiftsListFragment : Fragment() {
    private lateinit var viewModel: ShiftsListViewModel

    private lateinit var args: ShiftsListArgs

    private lateinit var binding: FragmentShiftsListBinding

    /**
     * Time in milliseconds of the last accepted tap on the action button; starting at 0 means the
     * first tap always passes the one-second check.
     */
    private var lastActionClickedTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // parkId and userId from these args go into every request and every navigation argument
        // built below.
        args = ShiftsListFragmentArgs.fromBundle(requireArguments()).shiftsListArgs

        val sharedPrefs =
            (activity as AppCompatActivity).getSharedPreferences(
                "preferences",
                Context.MODE_PRIVATE
            )

        val retrofit = ApiService.retrofitApi
        val testRetrofit = ApiService.retrofitApiTest
        val db = (activity as AppCompatActivity).application.getDatabase()
        // The repository gets both API instances, the database and the "preferences" store; the
        // factory hands it and the args to the view model.
        val repository =
            UserRepository.getRepository(retrofit, testRetrofit, db, sharedPrefs)
        val viewModelFactory = ShiftsListViewModelFactory(repository, args)
        // Scoped to this fragment, so the same view model instance comes back after the view is
        // destroyed and recreated.
        viewModel = ViewModelProvider(this, viewModelFactory)[ShiftsListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShiftsListBinding.inflate(inflater, container, false)
        AppMetrica.reportEvent(getString(R.string.metrica_screen_shifts_list))

        // Only on API 35 and above, the toolbar gets a top margin and the refresh layout a bottom
        // margin equal to the screen insets; if the insets are null, both margins become 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.getScreenInsets(activity)

            (binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = screenInsets?.top ?: 0
                // Assigning layoutParams back is what makes the view apply the changed margin and
                // lay itself out again.
                binding.toolbarContainer.layoutParams = this
            }

            (binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = screenInsets?.bottom ?: 0
                binding.swipeRefreshLayout.layoutParams = this
            }
        }

        // Runs each time the view is created: the open-shift and shift-detail state is reset
        // before a fresh list is requested, and the observers are attached only after that.
        viewModel.resetOpenShiftFragment()
        viewModel.resetShiftDetail()
        viewModel.getShiftsList(args.parkId, args.userId)
        setupUI()
        observeActiveShiftDocumentsChange()
        observeShiftsListChange()
        observeCreateChatChange()
        observeLoadingChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    /**
     * Hides the documents button first, so any error, null list or empty list leaves it hidden.
     * NotAuthentication starts the sign-out sequence; any other error shows its message, taken
     * either from a string resource id or a raw string.
     */
    private fun observeActiveShiftDocumentsChange() {
        viewModel.activeShiftDocuments.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            binding.activeShiftDocumentsButton.visibility = View.GONE
            if (result is Result.Error) {
                // Sign-out sequence, repeated in two other observers when the code is 401: toast,
                // analytics event, killAuth on the "preferences" store, finish the activity, then
                // start MainActivity again.
                if (result.error == RemoteError.NotAuthentication) {
                    val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT,
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPrefs)
                    (activity as AppCompatActivity).finish()
                    startActivity(
                        Intent(
                            requireContext(),
                            MainActivity::class.java
                        )
                    )
                } else {
                    val message = when (result.error.resource) {
                        is ErrorResourceType.StringResourceId -> getString((result.error.resource as ErrorResourceType.StringResourceId).resourceId)
                        is ErrorResourceType.StringValue -> (result.error.resource as ErrorResourceType.StringValue).string
                    }
                    showOkDialog(requireContext(), null, message, {}, {})
                }
            } else {
                // Any null along the chain, or an empty list, gives GONE. For example, documents =
                // [] makes isNotEmpty false, so the button stays GONE.
                binding.activeShiftDocumentsButton.visibility =
                    (result as? Result.Success)?.data?.data?.documents?.isNotEmpty()?.let {
                        if (it) View.VISIBLE else View.GONE
                    } ?: View.GONE
            }
        }
    }

    /**
     * Mirrors the view model's loading flag onto the pull-to-refresh spinner; a null value is
     * ignored.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    /**
     * A null value is skipped. HTTP 401 signs the user out. Any other response first stops
     * loading; a success with data updates the screen, and a failure shows the server message and
     * resets the stored list.
     */
    private fun observeShiftsListChange() {
        viewModel.shiftsList.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            if (result.code == 401) {
                val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences(
                    "preferences",
                    Context.MODE_PRIVATE
                )
                Toast.makeText(
                    requireContext(),
                    getString(R.string.kill_auth_toast),
                    Toast.LENGTH_SHORT,
                ).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(sharedPrefs)
                (activity as AppCompatActivity).finish()
                startActivity(
                    Intent(
                        requireContext(),
                        MainActivity::class.java
                    )
                )
            } else {
                viewModel.stopLoading()
                if (result.success && result.data != null) {
                    // Documents are requested only when there is a current shift, because the
                    // documents button belongs to the active-shift card.
                    if (result.data.current != null) {
                        viewModel.fetchActiveShiftDocuments()
                    }

                    updateUI(result.data)

                } else {
                    showOkDialog(requireContext(), null, result.message, {}, {})
                    viewModel.resetShiftsList()
                }
            }
        }
    }

    /**
     * Switches the bottom action between opening and closing a shift, fills the active-shift card,
     * and decides which of the two tabs exist and which one starts selected.
     */
    private fun updateUI(
        data: ShiftsListData,
    ) {
        if (data.current == null) {
            binding.activeShiftContainer.visibility = View.GONE

            // Without a current shift, the open button and its shadow show only when
            // shift_available is exactly 1. actionType is still set to OPEN either way, but the
            // hidden container cannot be tapped.
            binding.shiftActionContainer.visibility =
                if (data.shift_available == 1) View.VISIBLE else View.GONE
            binding.shiftActionContainerShadow.visibility =
                if (data.shift_available == 1) View.VISIBLE else View.GONE

            binding.shiftActionButton.setBackgroundResource(R.drawable.f_shifts_list_open_shift_bg)
            binding.shiftActionIcon.setImageResource(R.drawable.ic_shifts_list_open)
            binding.shiftActionText.text = getString(R.string.f_shifts_list_open)

            viewModel.actionType = ActionType.OPEN
        } else {
            binding.activeShiftContainer.visibility = View.VISIBLE

            binding.shiftActionContainer.visibility = View.VISIBLE
            binding.shiftActionContainerShadow.visibility = View.VISIBLE

            binding.shiftActionButton.setBackgroundResource(R.drawable.f_shifts_list_close_shift_bg)
            binding.shiftActionIcon.setImageResource(R.drawable.ic_shifts_list_close)
            binding.shiftActionText.text = getString(R.string.f_shifts_list_close)

            binding.activeShiftCarName.text =
                data.current.car.getCarName()
            binding.activeShiftCarNumber.text =
                data.current.car.getCarNumber()
            binding.activeShiftStart.text = data.current.start.timeWithDayText()
            binding.activeShiftDuration.text = data.current.duration
            // A non-zero paused value switches the title and hides the duration. INVISIBLE keeps
            // the space the duration takes, so the card's layout does not shift.
            if (data.current.paused != 0) {
                binding.activeShiftTitle.text =
                    getString(R.string.f_shifts_list_active_shift_title_paused)
                binding.activeShiftDurationLabel.visibility = View.INVISIBLE
                binding.activeShiftDuration.visibility = View.INVISIBLE
            } else {
                binding.activeShiftTitle.text = getString(R.string.f_shifts_list_active_shift_title)
                binding.activeShiftDurationLabel.visibility = View.VISIBLE
                binding.activeShiftDuration.visibility = View.VISIBLE
            }

            viewModel.actionType = ActionType.CLOSE
        }

        // A tab title and its divider are shown only when that list is non-empty. The indicators
        // are hidden here and turned on later by selectTab.
        if (data.past.isNullOrEmpty()) {
            binding.pastShiftsIndicator.visibility = View.GONE
            binding.pastShiftsTabTitle.visibility = View.GONE
            binding.tabsBottomDividerPastShifts.visibility = View.GONE
        } else {
            binding.pastShiftsTabTitle.visibility = View.VISIBLE
            binding.tabsBottomDividerPastShifts.visibility = View.VISIBLE
        }

        if (data.future.isNullOrEmpty()) {
            binding.futureShiftsIndicator.visibility = View.GONE
            binding.futureShiftsTabTitle.visibility = View.GONE
            binding.tabsBottomDividerFutureShifts.visibility = View.GONE
        } else {
            binding.futureShiftsTabTitle.visibility = View.VISIBLE
            binding.tabsBottomDividerFutureShifts.visibility = View.VISIBLE
        }

        binding.noItemsText.visibility = View.GONE

        // One tab is counted per non-empty list. For example, past with 3 shifts and future empty
        // gives 1, so the past tab (index 0) is selected. Past empty and future with 2 shifts
        // gives 1 and selects index 1. Both empty gives 0, which shows the no-items text and
        // selects no tab.
        val tabsCount =
            (if (!data.past.isNullOrEmpty()) 1 else 0) + (if (!data.future.isNullOrEmpty()) 1 else 0)
        unselectAllTabs()
        when (tabsCount) {
            2 -> {
                selectTab(0)
            }
            1 -> {
                if (!data.past.isNullOrEmpty()) {
                    selectTab(0)
                } else {
                    selectTab(1)
                }
            }
            0 -> {
                binding.noItemsText.visibility = View.VISIBLE
            }
        }

        // A new adapter is built on every update, so the pages always show the latest lists.
        setupTabLayoutViewPager(data)
    }

    /**
     * A null value is skipped and 401 signs the user out. On success, the returned chat data and
     * the title saved in newChatTitle, when the user picked it, form the ChatArgs for the chat
     * screen.
     */
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            if (result.code == 401) {
                val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences(
                    "preferences",
                    Context.MODE_PRIVATE
                )
                Toast.makeText(
                    requireContext(),
                    getString(R.string.kill_auth_toast),
                    Toast.LENGTH_SHORT,
                ).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(sharedPrefs)
                (activity as AppCompatActivity).finish()
                startActivity(
                    Intent(
                        requireContext(),
                        MainActivity::class.java
                    )
                )
            } else {
                viewModel.stopLoading()
                if (result.success && result.data != null) {
                    viewModel.resetCreateChat()
                    val chatArgs = ChatArgs(
                        args.parkId,
                        args.userId,
                        result.data,
                        viewModel.newChatTitle
                    )
                    findNavController().navigate(
                        ShiftsListFragmentDirections.toChatFragment(chatArgs)
                    )
                } else {
                    showOkDialog(requireContext(), null, result.message, {}, {})
                    viewModel.resetCreateChat()
                }
            }
        }
    }

    /**
     * Builds detail args from this fragment's park and user ids plus the given shift id, then
     * navigates to the shift detail screen.
     */
    fun navigateToShiftDetail(shiftId: String) {
        val shiftDetailArgs = ShiftDetailArgs(
            args.parkId,
            args.userId,
            shiftId
        )
        findNavController().navigate(
            ShiftsListFragmentDirections.toShiftDetailFragment(shiftDetailArgs)
        )
    }

    /**
     * Swiping is disabled, so pages change only through the tab-title clicks, which call
     * setCurrentItem.
     */
    private fun setupTabLayoutViewPager(data: ShiftsListData) {
        binding.shiftsTabsViewPager.adapter = ShiftsListPagerAdapter(data, this)
        binding.shiftsTabsViewPager.isUserInputEnabled = false
    }

    private fun setupUI() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getShiftsList(args.parkId, args.userId)
        }
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        // Does nothing until park chat titles have loaded. The picked title starts the chat
        // request and is also kept in newChatTitle for the chat observer to use.
        binding.createChatMenu.setOnClickListener {
            if (viewModel.parkChatTitles.value?.data == null) return@setOnClickListener
            createChatDialog(requireContext(),
                layoutInflater,
                viewModel.parkChatTitles.value?.data!!,
            ) { title ->
                viewModel.createChat(args.parkId, args.userId, title)
                viewModel.newChatTitle = title
            }
        }
        binding.pastShiftsTabTitle.setOnClickListener {
            unselectAllTabs()
            selectTab(0)
            binding.shiftsTabsViewPager.setCurrentItem(0, true)
        }
        binding.futureShiftsTabTitle.setOnClickListener {
            unselectAllTabs()
            selectTab(1)
            binding.shiftsTabsViewPager.setCurrentItem(1, true)
        }
        // Ignored until updateUI has set an actionType. After the debounce, OPEN navigates to the
        // open-shift screen and CLOSE runs closeShift.
        binding.shiftActionButton.setOnClickListener {
            if (viewModel.actionType == null) return@setOnClickListener
            // Ignore repeated taps within one second
            if ((System.currentTimeMillis() - lastActionClickedTime) < 1000L) return@setOnClickListener
            // Only accepted taps update the timestamp. For example, a tap at 5000 ms is accepted,
            // one at 5600 ms is ignored (600 < 1000), and one at 6200 ms is accepted.
            lastActionClickedTime = System.currentTimeMillis()

            if (viewModel.actionType == ActionType.OPEN) {
                val openShiftArgs = OpenShiftArgs(
                    args.parkId,
                    args.userId
                )
                findNavController().navigate(
                    ShiftsListFragmentDirections.toOpenShiftFragment(openShiftArgs)
                )
            } else if (viewModel.actionType == ActionType.CLOSE) {
                closeShift()
            }
        }
        // Uses the latest documents result; a result that is not a success falls back to an empty
        // list. Picking a document opens its url with an ACTION_VIEW intent.
        binding.activeShiftDocumentsButton.setOnClickListener {
            val documents =
                (viewModel.activeShiftDocuments.value as? Result.Success)?.data?.data?.documents
                    ?: emptyList()
            showCarDocumentsDialog(requireContext(),
                layoutInflater,
                documents
            ) { document ->
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(document.url))
                )
            }
        }
    }

    /**
     * closeShift can run several times during one view's life. Removing this owner's earlier
     * observers first leaves a single observer holding the newest callbacks; otherwise an earlier
     * dialog's callbacks would also fire. A success with data sends the returned string, used as
     * the shift id, to onSuccess; anything else sends the message to onError. The result is reset
     * in both cases.
     */
    private fun observeCloseShift(onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        viewModel.closeShift.removeObservers(viewLifecycleOwner)
        viewModel.closeShift.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            viewModel.stopLoading()
            if (result.success && result.data != null) {
                AppMetrica.reportEvent(getString(R.string.metrica_event_shift_closed))
                onSuccess(result.data)
                viewModel.resetCloseShift()
            } else {
                onError(result.message)
                viewModel.resetCloseShift()
            }
        }
    }

    /**
     * Closing takes one of three paths, checked in order: a photo control id sends the user to
     * photo control, a required odometer opens an input dialog, and otherwise the user is asked to
     * confirm.
     */
    private fun closeShift() {
        val photoControlId = viewModel.shiftsList.value?.data?.current?.photo_control_id
        val isOdometerNecessary =
            viewModel.shiftsList.value?.data?.is_odometer_necessary == 1

        // Any non-empty photo_control_id wins, even when the odometer is also required; that
        // requirement is passed along as isOdometerNecessary.
        if (!photoControlId.isNullOrEmpty()) {
            val photocontrolPassingArgs = PhotocontrolPassingArgs(
                args.parkId,
                args.userId,
                photoControlId,
                true,
                isOdometerNecessary,
                false
            )
            findNavController().navigate(
                ShiftsListFragmentDirections.toPhotocontrolPassingFragment(photocontrolPassingArgs)
            )
            viewModel.resetShiftsList()
        } else if (isOdometerNecessary) {
            val dialogBinding = LayoutCloseShiftBinding.inflate(layoutInflater, null, false)
            // The dialog cannot be dismissed by the back key or by tapping outside; only the
            // cancel button or a successful close dismisses it.
            val dialog = MaterialDialog(requireContext())
                .cornerRadius(15f)
                .customView(view = dialogBinding.root)
                .cancelable(false)
                .cancelOnTouchOutside(false)
            dialog.show()

            // The mask lets the field hold digits only, at most six.
            val odometerListener =
                MaskedTextChangedListener("[000000]", dialogBinding.odometerText)
            dialogBinding.odometerText.addTextChangedListener(odometerListener)

            dialogBinding.cancelButton.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.submitButton.setOnClickListener {
                val odometerText = dialogBinding.odometerText.text.toString()
                // Empty or non-digit text shows the odometer error. Otherwise the value goes to
                // the server as an Int; six digits always fit, so "012345" is sent as 12345.
                if (odometerText.isEmpty() || !TextUtils.isDigitsOnly(odometerText)) {
                    dialogBinding.errorContainer.visibility = View.VISIBLE
                    dialogBinding.errorText.text =
                        getString(R.string.f_shifts_list_close_error_odometer)
                } else {
                    viewModel.closeShift(args.parkId, args.userId, odometerText.toInt())
                }
            }

            // On success, the dialog closes and the returned id opens the shift detail screen. On
            // error, the message is rendered as HTML inside the dialog, which stays open for
            // another try.
            observeCloseShift(
                {
                    dialog.dismiss()
                    findNavController().navigate(
                        ShiftsListFragmentDirections.toShiftDetailFragment(
                            ShiftDetailArgs(
                                args.parkId,
                                args.userId,
                                it
                            )
                        )
                    )
                },
                {
                    dialogBinding.errorContainer.visibility = View.VISIBLE
                    dialogBinding.errorText.setHtmlText(it)
                })
        } else {
            // Only the "yes" callback sends the request, with no odometer value. The observer
            // below is attached right away, before the user answers.
            showYesNoDialog(requireContext(),
                getString(R.string.f_shifts_list_close_shift_title),
                getString(R.string.f_shifts_list_close_shift_message),
                { viewModel.closeShift(args.parkId, args.userId) },
                { },
                { }
            )

            observeCloseShift(
                {
                    findNavController().navigate(
                        ShiftsListFragmentDirections.toShiftDetailFragment(
                            ShiftDetailArgs(
                                args.parkId,
                                args.userId,
                                it
                            )
                        )
                    )
                },
                { showOkDialog(requireContext(), null, it, {}, {}) })
        }
    }

    /**
     * The create-chat menu appears only when the titles request succeeded; INVISIBLE otherwise
     * keeps its place in the toolbar.
     */
    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            it ?: return@observe
            binding.createChatMenu.visibility = if (viewModel.parkChatTitles.value?.success == true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    /**
     * Resets both tab titles to the unselected color and hides both indicators; it is called
     * before every selectTab so that only one tab is highlighted.
     */
    private fun unselectAllTabs() {
        binding.pastShiftsTabTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_shifts_list_tab_unselected
            )
        )
        binding.pastShiftsIndicator.visibility = View.GONE
        binding.futureShiftsTabTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_shifts_list_tab_unselected
            )
        )
        binding.futureShiftsIndicator.visibility = View.GONE
    }

    /**
     * Position 0 highlights the past tab; every other value highlights the future tab.
     */
    private fun selectTab(position: Int) {
        if (position == 0) {
            binding.pastShiftsTabTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_shifts_list_tab_selected
                )
            )
            binding.pastShiftsIndicator.visibility = View.VISIBLE
        } else {
            binding.futureShiftsTabTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_shifts_list_tab_selected
                )
            )
            binding.futureShiftsIndicator.visibility = View.VISIBLE
        }
    }

    /**
     * Gives 0, 1 or 2 pages, one for each non-empty list. With a single page, position 0 holds
     * whichever list is non-empty, so with only future shifts the future fragment sits at position
     * 0.
     */
    class ShiftsListPagerAdapter(
        private val data: ShiftsListData,
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return (if (data.past.isNullOrEmpty()) 0 else 1) + if (data.future.isNullOrEmpty()) 0 else 1
        }

        override fun createFragment(position: Int): Fragment {
            // Null lists become empty mutable lists, so the emptiness checks below need no null
            // handling.
            val pastShifts = mutableListOf<ShiftCompact>()
            data.past?.let { pastShifts.addAll(it) }
            val futureShifts = mutableListOf<ShiftCompact>()
            data.future?.let { futureShifts.addAll(it) }

            return when {
                // With two pages, 0 is past and 1 is future; any other position throws. For
                // example, past=[a] and future=[b, c] give past at 0 and future at 1.
                itemCount == 2 -> when (position) {
                    0 -> PastShiftsLayoutFragment.newInstance(pastShifts)
                    1 -> FutureShiftsLayoutFragment.newInstance(futureShifts)
                    else -> throw IllegalArgumentException("Unknown tab position")
                }
                itemCount == 1 && position == 0 -> {
                    if (pastShifts.isNotEmpty()) {
                        PastShiftsLayoutFragment.newInstance(pastShifts)
                    } else if (futureShifts.isNotEmpty()) {
                        FutureShiftsLayoutFragment.newInstance(futureShifts)
                    } else {
                        throw IllegalArgumentException("Unknown tab position")
                    }
                }
                else -> throw IllegalArgumentException("Unknown tab position")
            }
        }
    }
}
