/*
 * Shows the user's list of parks, lets the user filter it and pick one, and puts a
 * terms-and-conditions dialog, sometimes with a password check, in front of entry to the chosen
 * park. A tap on an item, a list with exactly one park, or an incoming notification each store the
 * item in the view model and request its park user detail. The observer for that result opens the
 * terms dialog, and acceptance runs termsAccepted, which records consent in shared preferences and
 * navigates either to the notification's target or to the park's own screens. The password path
 * goes through checkPassword; when that fails, its observer may offer a chat or the park contacts,
 * and a created chat leads to the chat screen. Every observer ignores null, restarts the app on a
 * 401 code and resets the value once it is handled, and several fragment flags stop a dialog, push
 * token or notification from being handled twice.
 */
package ru.bratanor.respect.domain.ui.parks_list

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.firebase.messaging.FirebaseMessaging
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.ParksListItem
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentParksListBinding
import ru.bratanor.respect.databinding.LayoutConfirmTermsAndConditionsBinding
import ru.bratanor.respect.domain.adapters.ParksListAdapter
import ru.bratanor.respect.domain.adapters.ParksListItemClickListener
import ru.bratanor.respect.domain.models.AutoRegistrationArgs
import ru.bratanor.respect.domain.models.BottomNavigationArgs
import ru.bratanor.respect.domain.models.CarInspectionArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.IndividualEntrepreneurArgs
import ru.bratanor.respect.domain.models.NewsDetailArgs
import ru.bratanor.respect.domain.models.ParkContactsArgs
import ru.bratanor.respect.domain.models.ParksListArgs
import ru.bratanor.respect.domain.models.PhotocontrolPassingArgs
import ru.bratanor.respect.domain.models.RentalAgreementDetailArgs
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.hideKeyboard
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.setAppResume
import ru.bratanor.respect.utils.setFirstOpenPark
import ru.bratanor.respect.utils.setHtmlText
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.showYesNoDialog

class ParksListFragment : Fragment() {

    /**
     * Opened in onCreate from the private "preferences" file. It holds the "api" backend choice,
     * the phone number read by showAdvancedMenu and the per-cabinet, per-user and password consent
     * flags.
     */
    private lateinit var sharedPrefs: SharedPreferences
    private lateinit var binding: FragmentParksListBinding
    private lateinit var viewModel: ParksListViewModel
    private lateinit var adapter: ParksListAdapter
    private lateinit var args: ParksListArgs
    /**
     * Replaced each time showTermsDialog builds a new dialog. The password and create-chat
     * observers dismiss it through this reference once their request succeeds.
     */
    private var confirmTermsDialog: MaterialDialog? = null
    /**
     * Binding of the current terms dialog's custom view. The next button reads its checkboxes and
     * password field when tapped.
     */
    private var confirmTermsBinding: LayoutConfirmTermsAndConditionsBinding? = null
    /**
     * True while a terms dialog is open or its password is being checked; showTermsDialog returns
     * at once while it is set, so repeated detail results cannot stack dialogs. Cancel, the
     * contacts button, a successful password or chat result, and termsAccepted clear it.
     */
    private var isProcessingTermsDialog = false
    /**
     * Lets savePushToken send its token request only once per fragment instance, although
     * refreshes can deliver the parks list many times.
     */
    private var isSavedPushTokens = false
    /**
     * Becomes true once notification routing has run or the user has tapped a park. After that,
     * termsAccepted opens the park's own screens instead of the notification target.
     */
    private var isNotificationHandled = false

    /**
     * Built in onCreate from both API services, the database and sharedPrefs. onDestroy checks
     * that it was assigned before using it.
     */
    lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells whether the screen was opened from a notification and carries that notification's
        // data. requireArguments throws if the fragment has no argument bundle.
        args = ParksListFragmentArgs.fromBundle(requireArguments()).args

        // Back press on this screen never pops navigation. It asks the user to confirm leaving; on
        // yes it reports the exit, clears the park detail state in the view model and finishes the
        // activity.
        val callback: OnBackPressedCallback = object :
            OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                showYesNoDialog(
                    context = requireContext(),
                    title = getString(R.string.exit_app_title),
                    message = getString(R.string.exit_app_description),
                    yesClickListener = {
                        AppMetrica.reportEvent(getString(R.string.metrica_event_exit_app))
                        viewModel.resetParksListParkDetail()
                        (activity as AppCompatActivity).finish()
                        setAppResume(false)
                    },
                    {},
                    {}
                )
            }
        }
        // With this fragment as lifecycle owner, the callback only intercepts back presses while
        // the fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
        sharedPrefs =
            (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val service = ApiService.retrofitApi
        val serviceTest = ApiService.retrofitApiTest
        val database = (activity as AppCompatActivity).application.getDatabase()
        userRepository = UserRepository.getRepository(service, serviceTest, database, sharedPrefs)
        val factory = ParksListViewModelFactory(userRepository)
        // The factory supplies the repository. Scoping the provider to this fragment keeps one
        // view model instance across its configuration changes.
        viewModel = ViewModelProvider(this, factory).get(ParksListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentParksListBinding.inflate(inflater, container, false)

        // On API 35 and higher, the top screen inset pushes the toolbar down and the bottom inset
        // lifts the refresh layout. With no attached context, both margins fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.let { getScreenInsets(it, activity) }

            val toolbarParams =
                binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            toolbarParams.topMargin = screenInsets?.top ?: 0
            binding.toolbarContainer.layoutParams = toolbarParams

            val recyclerParams =
                binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            recyclerParams.bottomMargin = screenInsets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = recyclerParams
        }

        val window = (activity as AppCompatActivity).window
        window.statusBarColor = (ContextCompat.getColor(requireContext(), R.color.primaryDarkColor))
        // Status bar icons are drawn dark only when this string resource equals "black". Any other
        // value gives light icons over the primaryDarkColor bar.
        val isLight = getString(R.string.primary_status_bar) == "black"
        WindowInsetsControllerCompat(
            (activity as AppCompatActivity).window,
            (activity as AppCompatActivity).window.decorView
        ).isAppearanceLightStatusBars = isLight

        // Earlier results are cleared before the observers below are attached, so each new view
        // starts from reset state and then loads the parks list again.
        viewModel.resetParksListFragment()
        viewModel.resetParksListParkDetail()
        viewModel.resetParkChatTitles()
        viewModel.resetCreateChat()
        viewModel.getParksList()
        AppMetrica.reportEvent(getString(R.string.metrica_screen_parks_list))

        // Once isNotificationHandled is set by routing or a manual tap, a recreated view does not
        // start notification routing again.
        if (args.isNotification && !isNotificationHandled) navigateNotification()
        searchFilterListener()
        setupRecycler()

        // The popup menu is inflated each time it opens. The advanced variant is used when
        // showAdvancedMenu matches the stored phone number.
        binding.toolbarMenu.setOnClickListener { view ->
            PopupMenu(
                requireContext(),
                binding.toolbarMenu, Gravity.NO_GRAVITY, 0,
                R.style.popupOverflowMenu
            ).apply {
                this.menuInflater.inflate(
                    if (showAdvancedMenu()) R.menu.f_parks_list_advanced_menu
                    else R.menu.f_parks_list_menu,
                    this.menu
                )
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.exit -> {
                            // This calls the private method below, which first needs the push
                            // token before it asks the server to end the session.
                            killAuth()
                            return@setOnMenuItemClickListener true
                        }
                        // The "api" preference picks the backend and defaults to "api". Choosing
                        // the backend already in use only shows the toast; switching writes the
                        // new value and logs out, so the next session starts against it.
                        R.id.change_to_test_api -> {
                            if (sharedPrefs.getString("api", "api") == "test-api") {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.f_parks_list_changed_to_test_api),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                sharedPrefs.edit { putString("api", "test-api") }
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.f_parks_list_changed_to_test_api),
                                    Toast.LENGTH_LONG
                                ).show()
                                killAuth()
                            }
                            return@setOnMenuItemClickListener true
                        }
                        R.id.change_to_main_api -> {
                            if (sharedPrefs.getString("api", "api") == "api") {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.f_parks_list_changed_to_main_api),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                sharedPrefs.edit { putString("api", "api") }
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.f_parks_list_changed_to_main_api),
                                    Toast.LENGTH_LONG
                                ).show()
                                killAuth()
                            }
                            return@setOnMenuItemClickListener true
                        }
                    }
                    // Item ids not matched above return false, so the click is reported as not
                    // consumed.
                    false
                }
            }.show()
        }

        // Pull-to-refresh only reloads the list. The refreshing spinner is turned off through
        // isLoading in observeLoadingChange.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.getParksList() }

        // Every observer uses viewLifecycleOwner, so it is removed with the view and attached
        // again on each onCreateView.
        observeKillAuthChange()
        observeParksListChange()
        observeLoadingChange()
        observeParkUserDetailChange()
        observeCheckPasswordChange()
        observeCreateChatChange()

        return binding.root
    }

    /**
     * Logout sends the current push token to the server. If the token task fails or returns null,
     * the user is told they cannot exit and nothing is sent; the server's reply arrives in
     * observeKillAuthChange.
     */
    private fun killAuth() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                showOkDialog(
                    context = requireContext(),
                    message = getString(R.string.f_a_code_cannot_exit),
                    okClickListener = {},
                    onCancelDialog = {}
                )
                return@addOnCompleteListener
            }
            task.result?.let {
                viewModel.killAuth(it)
            } ?: showOkDialog(
                context = requireContext(),
                message = getString(R.string.f_a_code_cannot_exit),
                okClickListener = {},
                onCancelDialog = {}
            )
        }
    }

    /**
     * Removes plus signs, parentheses, dashes and spaces from the stored phone number and compares
     * the digits with six fixed values; for example "+1 (234) 56-7" becomes "1234567". With no
     * stored number the result is false.
     */
    private fun showAdvancedMenu(): Boolean {
        val clearPhoneNumber = sharedPrefs.getString("phone_number", "")
            ?.replace("+", "")
            ?.replace("(", "")
            ?.replace(")", "")
            ?.replace("-", "")
            ?.replace(" ", "")
        return when (clearPhoneNumber) {
            "70000000001", "70000000002", "70000000003", "70000000004", "70000000005", "70000000006" -> true
            else -> false
        }
    }

    /**
     * Handles the chat created from the password-failure dialog. On success it closes the terms
     * dialog, clears the selection and opens the chat with the returned id; a failed result or a
     * missing selection only resets the value.
     */
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // Each observer stops loading first, so the spinner ends whatever the outcome.
            viewModel.stopLoading()

            // On a 401, the session toast is shown and reported, the stored session is cleared
            // through the killAuth extension on the preferences, and MainActivity is started.
            if (it.code == 401) {
                val sharedPrefs =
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
                sharedPrefs.killAuth()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                return@observe
            }

            if (!it.success || it.data == null) {
                viewModel.resetCreateChat()
                return@observe
            }

            val parksListItem = viewModel.selectedItem ?: run {
                viewModel.resetCreateChat()
                return@observe
            }

            isProcessingTermsDialog = false
            confirmTermsDialog?.dismiss()
            // The item was read before the selection is cleared just below, so the chat arguments
            // still carry its cabinet and user ids.
            val args = ChatArgs(
                parkId = parksListItem.cabinet_id,
                userId = parksListItem.user_id,
                chatId = it.data,
                title = getString(R.string.f_parks_list_terms_create_chat)
            )
            viewModel.setSelectedItem(null)
            findNavController().navigate(ParksListFragmentDirections.toChatFragment(args))
            // Resetting after navigation keeps this result from being handled again when the view
            // is recreated and the observer re-attached.
            viewModel.resetCreateChat()
        }
    }

    /**
     * Receives the server's check of the password typed in the terms dialog. Success closes the
     * dialog and runs termsAccepted with the password flag; failure leaves the dialog open and
     * offers another way to reach the park.
     */
    private fun observeCheckPasswordChange() {
        viewModel.checkPassword.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            viewModel.stopLoading()

            // Same 401 handling as the other observers, and the current activity is also finished
            // before MainActivity starts.
            if (it.code == 401) {
                val sharedPrefs =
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
                sharedPrefs.killAuth()
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                return@observe
            }

            if (!it.success) {
                val parksListItem = viewModel.selectedItem ?: run {
                    viewModel.resetCheckPassword()
                    return@observe
                }
                // The fallback uses the menu flags saved by observeParkUserDetailChange. The chat
                // option wins over contacts; with neither, the user only sees an OK dialog.
                if (viewModel.hasChatMenu) {
                    MaterialDialog(requireContext()).apply {
                        cornerRadius(15.0f)
                        message(text = getString(R.string.f_parks_list_terms_unable_to_get_contacts))
                        positiveButton(text = this.getContext().getString(R.string.f_parks_list_terms_park_create_chat)) {
                            // The result of this request goes to observeCreateChatChange, which
                            // dismisses the terms dialog and navigates to the chat.
                            viewModel.createChat(
                                cabinetId = parksListItem.cabinet_id,
                                userId = parksListItem.user_id,
                                chatTitle = getString(R.string.f_parks_list_terms_create_chat)
                            )
                        }
                    }.show()
                } else if (viewModel.hasParkContacts) {
                    MaterialDialog(requireContext()).apply {
                        cornerRadius(15.0f)
                        message(text = getString(R.string.f_parks_list_terms_unable_to_get_contacts))
                        positiveButton(text = this.getContext().getString(R.string.f_parks_list_terms_park_contacts)) {
                            isProcessingTermsDialog = false
                            confirmTermsDialog?.dismiss()
                            val args = ParkContactsArgs(
                                parkId = parksListItem.cabinet_id,
                                userId = parksListItem.user_id
                            )
                            viewModel.setSelectedItem(null)
                            findNavController().navigate(
                                ParksListFragmentDirections.toParkContactsFragment(
                                    args
                                )
                            )
                        }
                    }.show()
                } else {
                    showOkDialog(
                        context = requireContext(),
                        message = getString(R.string.f_parks_list_terms_unable_to_get_contacts),
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                }
                viewModel.resetCheckPassword()
                return@observe
            }

            val parksListItem = viewModel.selectedItem ?: run {
                viewModel.resetCheckPassword()
                return@observe
            }

            isProcessingTermsDialog = false
            confirmTermsDialog?.dismiss()
            // Passing true also stores the password consent key, so a later visit to this park
            // skips the dialog.
            termsAccepted(parksListItem, true)
            viewModel.resetCheckPassword()
        }
    }

    /**
     * Receives the park user detail requested by a tap, a single-park list or a notification. It
     * saves whether the park offers chats, contacts and auto registration, then runs the terms
     * dialog for the selected item.
     */
    private fun observeParkUserDetailChange() {
        viewModel.parkUserDetail.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            viewModel.stopLoading()

            if (it.code == 401) {
                val sharedPrefs =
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
                sharedPrefs.killAuth()
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                return@observe
            }

            val data = it.data

            // A failure shows an error and resets the value but leaves selectedItem unchanged.
            if (!it.success || data == null) {
                showOkDialog(
                    context = requireContext(),
                    message = getString(R.string.f_parks_list_park_detail_error),
                    okClickListener = {},
                    onCancelDialog = {}
                )
                viewModel.resetParkUserDetail()
                return@observe
            }

            val parksListItem = viewModel.selectedItem ?: run {
                viewModel.resetParkUserDetail()
                return@observe
            }

            val password = data.user.password
            // A menu entry counts only when both its id matches and it is available; a null menu
            // leaves both flags false.
            viewModel.hasChatMenu = data.menu?.find { it.id == "chats" && it.available } != null
            viewModel.hasParkContacts =
                data.menu?.find { it.id == "contacts" && it.available } != null
            // When auto_registration is absent, the view model keeps its previous
            // showAutoRegistration value.
            data.auto_registration?.let { viewModel.setShowAutoRegistration(it.show_form) }

            // user.password decides whether the dialog asks for a password. If consent is already
            // stored, the dialog is skipped and termsAccepted runs at once.
            showTermsDialog(parksListItem, password) {
                termsAccepted(parksListItem, password)
            }
            viewModel.resetParkUserDetail()
        }
    }

    /**
     * Records consent for the park and moves on. The first acceptance after a notification launch
     * routes to the notification's target; otherwise it opens auto registration or the park's
     * bottom navigation.
     */
    private fun termsAccepted(
        parksListItem: ParksListItem,
        password: Boolean
    ) {
        // Consent is stored as two booleans keyed by the raw cabinet id and user id. With a
        // password, a third key joins both ids: cabinet "12" and user "34" give "password:1234".
        sharedPrefs.edit {
            putBoolean(parksListItem.cabinet_id, true)
                .putBoolean(parksListItem.user_id, true)
        }
        if (password) {
            sharedPrefs.edit {
                putBoolean("password:${parksListItem.cabinet_id}${parksListItem.user_id}", true)
            }
        }

        setFirstOpenPark(true)
        isProcessingTermsDialog = false

        // An action not listed below navigates nowhere, but the flag is still set and the method
        // returns, so the user stays on this list.
        if (args.isNotification && !isNotificationHandled) {
            isNotificationHandled = true
            when (args.notificationBundle?.action) {
                "checkup" -> {
                    // Every field that an action reads must be present in the notification bundle;
                    // a null one throws at the !! operator.
                    val cabinetId = args.notificationBundle?.cabinetId!!
                    val userId = args.notificationBundle?.userId!!
                    val id = args.notificationBundle?.carInspectionId!!
                    val carId = args.notificationBundle?.carInspectionCarId!!
                    val carInspectionArgs = CarInspectionArgs(
                        parkId = cabinetId,
                        userId = userId,
                        inspectionId = id,
                        carId = carId,
                        isNotification = true
                    )
                    viewModel.setSelectedItem(null)
                    findNavController().navigate(
                        ParksListFragmentDirections.toCarInspectionFragment(carInspectionArgs)
                    )
                }

                "new_rent" -> {
                    val cabinetId = args.notificationBundle?.cabinetId!!
                    val userId = args.notificationBundle?.userId!!
                    val id = args.notificationBundle?.contractId!!
                    val rentalAgreementDetailArgs = RentalAgreementDetailArgs(
                        parkId = cabinetId,
                        userId = userId,
                        contractId = id,
                        statusId = 5,
                        isNotification = true
                    )
                    viewModel.setSelectedItem(null)
                    findNavController().navigate(
                        ParksListFragmentDirections.toRentalAgreementDetailFragment(rentalAgreementDetailArgs)
                    )
                }

                "chats" -> {
                    val cabinetId = args.notificationBundle?.cabinetId!!
                    val userId = args.notificationBundle?.userId!!
                    val chatId = args.notificationBundle?.chatId!!
                    val title = args.notificationBundle?.title!!
                    val chatArgs = ChatArgs(
                        parkId = cabinetId,
                        userId = userId,
                        chatId = chatId,
                        title = title,
                        status = 1,
                        isNotification = true
                    )
                    viewModel.setSelectedItem(null)
                    findNavController().navigate(ParksListFragmentDirections.toChatFragment(chatArgs))
                }

                "news" -> {
                    val cabinetId = args.notificationBundle?.cabinetId!!
                    val userId = args.notificationBundle?.userId!!
                    val newsId = args.notificationBundle?.newsId!!
                    val title = args.notificationBundle?.title!!
                    val newsDetailArgs = NewsDetailArgs(
                        parkId = cabinetId,
                        userId = userId,
                        newsId = newsId,
                        newsTitle = title,
                        isNotification = true
                    )
                    viewModel.setSelectedItem(null)
                    findNavController().navigate(
                        ParksListFragmentDirections.toNewsDetailFragment(newsDetailArgs)
                    )
                }

                "become_ip" -> {
                    val cabinetId = args.notificationBundle?.cabinetId!!
                    val userId = args.notificationBundle?.userId!!
                    val individualEntrepreneurArgs = IndividualEntrepreneurArgs(
                        parkId = cabinetId,
                        userId = userId,
                        isNotification = true
                    )
                    viewModel.setSelectedItem(null)
                    findNavController().navigate(
                        ParksListFragmentDirections.toIndividualEntrepreneurFragment(individualEntrepreneurArgs)
                    )
                }

                "photo_control" -> {
                    val cabinetId = args.notificationBundle?.cabinetId!!
                    val userId = args.notificationBundle?.userId!!
                    val photocontrolId = args.notificationBundle?.photocontrolId!!
                    val photocontrolPassingArgs = PhotocontrolPassingArgs(
                        parkId = cabinetId,
                        userId = userId,
                        photocontrolId = photocontrolId,
                        isNotification = true
                    )
                    viewModel.setSelectedItem(null)
                    findNavController().navigate(
                        ParksListFragmentDirections.toPhotocontrolPassingFragment(photocontrolPassingArgs)
                    )
                }
            }
            return
        }

        // totalParks falls back to 1 when the list has not loaded.
        val args = BottomNavigationArgs(
            parkId = parksListItem.cabinet_id,
            userId = parksListItem.user_id,
            status = parksListItem.status,
            statusText = parksListItem.status_text,
            userName = parksListItem.user_name,
            domain = parksListItem.domain,
            userPhoto = parksListItem.user_photo,
            parkName = parksListItem.cabinet_name,
            totalParks = viewModel.parksList.value?.cabinets?.size ?: 1
        )
        val autoRegistrationArgs = AutoRegistrationArgs(
            parkId = parksListItem.cabinet_id,
            userId = parksListItem.user_id,
            applicationId = null
        )
        // Navigation happens only while this fragment is the current destination, so a late or
        // repeated result cannot navigate a second time from another screen.
        if (findNavController().currentDestination?.id == R.id.parksListFragment) {
            viewModel.setSelectedItem(null)

            // Uses the flag last set from the detail's auto_registration show_form value.
            if (viewModel.showAutoRegistration) {
                this@ParksListFragment.findNavController()
                    .navigate(
                        ParksListFragmentDirections.toAutoRegistrationFragment(
                            autoRegistrationArgs
                        )
                    )
            } else {
                this@ParksListFragment.findNavController()
                    .navigate(ParksListFragmentDirections.toBottomNavigationFragment(args))
            }
        }
    }

    /**
     * Builds a ParksListItem from the notification's cabinet id, user id and domain, with empty
     * strings for the other text fields, and requests that park's detail so the normal terms flow
     * runs before routing. A null bundle, cabinet id or user id throws.
     */
    private fun navigateNotification() {
        if (args.isNotification) {
            val parksListItem = ParksListItem(
                args.notificationBundle?.cabinetId!!,
                "",
                args.notificationBundle?.userId!!,
                "",
                "",
                "",
                args.notificationBundle?.domain ?: "",
                1,
                "",
                ""
            )
            viewModel.setSelectedItem(parksListItem)
            viewModel.getParkUserDetail(parksListItem.cabinet_id, parksListItem.user_id)
        }
    }

    /**
     * Handles the server's reply to logout. Failure shows the cannot-exit dialog; success reports
     * the event, clears the park detail state, the stored session and the selection, then finishes
     * the activity and starts MainActivity.
     */
    private fun observeKillAuthChange() {
        viewModel.killVerificationAuth.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            viewModel.stopLoading()

            if (it.code == 401) {
                val sharedPrefs =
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
                sharedPrefs.killAuth()
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                return@observe
            }

            if (!it.success) {
                showOkDialog(
                    context = requireContext(),
                    message = getString(R.string.f_a_code_cannot_exit),
                    okClickListener = {},
                    onCancelDialog = {}
                )
                viewModel.resetKillAuth()
                return@observe
            }

            AppMetrica.reportEvent(getString(R.string.metrica_event_exit_account))
            viewModel.resetParksListParkDetail()
            Toast.makeText(
                requireContext(),
                getString(R.string.kill_auth_toast),
                Toast.LENGTH_SHORT
            ).show()
            AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
            sharedPrefs.killAuth()
            viewModel.setSelectedItem(null)
            (activity as AppCompatActivity).finish()
            startActivity(Intent(requireContext(), MainActivity::class.java))
            viewModel.resetKillAuth()
        }
    }

    /**
     * Every text change refilters the list. The keyboard's search action also hides the keyboard,
     * and clearing the field through the end drawable refilters through the watcher.
     */
    private fun searchFilterListener() {
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                filterParksList(s.toString())
            }
        })

        binding.searchText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(activity as AppCompatActivity)
                filterParksList(binding.searchText.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }

        // Tap on the right compound drawable clears the search field
        binding.searchText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // rawX is a screen coordinate compared with the view's right edge; with a right
                // edge of 1000 and a drawable 48 wide, a release at 952 or beyond clears the text.
                // Only ACTION_UP is checked, and other events are not consumed.
                if (event.rawX >= (v.right - binding.searchText.compoundDrawables[2].bounds.width())) {
                    binding.searchText.setText("")
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    /**
     * Filters the last loaded cabinets without a new request. Cabinet name, role name and domain
     * match ignoring case; user name matches case-sensitively. An empty query keeps every item,
     * and if nothing has loaded, null is submitted.
     */
    private fun filterParksList(query: String) {
        viewModel.parksList.value?.cabinets?.filter {
            it.cabinet_name.contains(query, ignoreCase = true) ||
                    it.user_name?.contains(query) == true ||
                    it.user_role_name.contains(query, ignoreCase = true) ||
                    it.domain.contains(query, ignoreCase = true)
        }.run {
            adapter.submitList(this)
        }
    }

    /**
     * Shows the loaded parks or an empty state. A failed load shows the server's message together
     * with the empty state.
     */
    private fun observeParksListChange() {
        viewModel.parksList.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            viewModel.stopLoading()

            if (it.code == 401) {
                val sharedPrefs =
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
                sharedPrefs.killAuth()
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                return@observe
            }

            if (!it.success || it.cabinets == null) {
                showOkDialog(
                    context = requireContext(),
                    message = it.message,
                    okClickListener = {},
                    onCancelDialog = {}
                )
                binding.noItemsContainer.visibility = View.VISIBLE
                return@observe
            }

            // Past the null check, this catches an empty list, which shows the empty state without
            // an error dialog.
            if (it.cabinets.isNullOrEmpty()) {
                binding.noItemsContainer.visibility = View.VISIBLE
                return@observe
            }
            binding.noItemsContainer.visibility = View.GONE

            // The first non-empty list triggers the one push-token save.
            savePushToken()
            // The current query is applied again, so a refresh keeps the visible list filtered.
            filterParksList(binding.searchText.text.toString())

            // With exactly one park, it is selected automatically and its detail requested, so the
            // terms dialog appears without a tap.
            if (it.cabinets.size == 1) {
                viewModel.setSelectedItem(it.cabinets[0])
                viewModel.getParkUserDetail(it.cabinets[0].cabinet_id, it.cabinets[0].user_id, true)
            }
        }
    }

    /**
     * The isInitialized check avoids touching userRepository if onCreate never assigned it.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Отмена всех задач по сохранению push-токена
        if (::userRepository.isInitialized) userRepository.cancelSavingPushTokenJobs()
    }

    /**
     * The flag is set before the asynchronous token request, so later list loads do not retry even
     * when the request fails. The save runs in a new Main-dispatcher scope not bound to the
     * fragment; onDestroy asks the repository to cancel its saving jobs.
     */
    private fun savePushToken() {
        if (isSavedPushTokens) return
        isSavedPushTokens = true
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val pushToken = task.result
                pushToken?.let {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Сохранение push-токена
                        userRepository.savePushToken(it)
                    }
                }
            }
        }
    }

    /**
     * A tap marks notification handling done, so a pending notification no longer overrides the
     * user's choice. It then stores the item and requests its detail with the loading indicator.
     */
    private fun setupRecycler() {
        binding.parksListRecycler.setHasFixedSize(true)
        binding.parksListRecycler.layoutManager = LinearLayoutManager(context)
        adapter = ParksListAdapter(ParksListItemClickListener { parksListItem ->
            isNotificationHandled = true
            viewModel.setSelectedItem(parksListItem)
            viewModel.getParkUserDetail(
                cabinetId = parksListItem.cabinet_id,
                userId = parksListItem.user_id,
                loading = true
            )
        })

        binding.parksListRecycler.adapter = adapter
    }

    /**
     * Shows the consent dialog for a park, or calls onAccept directly when consent is already
     * stored. Stored flags are read before the guard; while a dialog is in progress, a second call
     * returns without showing anything or calling onAccept.
     */
    private fun showTermsDialog(
        parksListItem: ParksListItem,
        needPassword: Boolean = false,
        onAccept: () -> Unit
    ) {
        hideKeyboard(activity as AppCompatActivity)
        val termsAcceptedCabinet = sharedPrefs.getBoolean(
            parksListItem.cabinet_id, false
        )
        val termsAcceptedUser = sharedPrefs.getBoolean(
            parksListItem.user_id, false
        )
        val termsAcceptedPassword = sharedPrefs.getBoolean(
            "password:${parksListItem.cabinet_id}${parksListItem.user_id}",
            false
        )

        if (isProcessingTermsDialog) return
        isProcessingTermsDialog = true
        confirmTermsBinding =
            LayoutConfirmTermsAndConditionsBinding.inflate(layoutInflater, null, false)
        // Back and outside taps cannot close the dialog; only its buttons or the result observers
        // dismiss it.
        confirmTermsDialog = MaterialDialog(requireContext()).apply {
            cornerRadius(15.0f)
            cancelable(false)
            cancelOnTouchOutside(false)
            customView(view = confirmTermsBinding?.root)
        }

        // Pads the scroll content at top and bottom by the combined system bar, display cutout and
        // keyboard insets. Consuming them stops nested views from applying them again.
        confirmTermsBinding?.scrollContent?.let { scrollContent ->
            ViewCompat.setOnApplyWindowInsetsListener(scrollContent) { v, windowInsets ->
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            or WindowInsetsCompat.Type.displayCutout()
                            or WindowInsetsCompat.Type.ime()
                )
                scrollContent.setPadding(
                    scrollContent.paddingLeft,
                    insets.top,
                    scrollContent.paddingRight,
                    insets.bottom
                )
                WindowInsetsCompat.CONSUMED
            }
        }

        // Each terms string gets opening and closing anchor tags as format arguments, pointing at
        // a path on the park's own domain over https. The LinkMovementMethod set below makes the
        // links tappable.
        val electronicSignatureTermsHtml = getString(
            R.string.f_parks_list_terms_electronic_signature,
            "<a href=\"https://${parksListItem.domain}/signature_consent\">",
            "</a>"
        )
        val personalDataTermsHtml = getString(
            R.string.f_parks_list_terms_personal_data,
            "<a href=\"https://${parksListItem.domain}/personal_data_consent\">",
            "</a>"
        )
        val privacyTermsHtml = getString(
            R.string.f_parks_list_terms_privacy,
            "<a href=\"https://${parksListItem.domain}/privacy\">",
            "</a>"
        )
        val offerTermsHtml = getString(
            R.string.f_parks_list_terms_offer,
            "<a href=\"https://${parksListItem.domain}/offer\">",
            "</a>"
        )

        confirmTermsBinding?.let {
            it.electronicSignatureText.movementMethod = LinkMovementMethod.getInstance()
            it.personalDataText.movementMethod = LinkMovementMethod.getInstance()
            it.privacyText.movementMethod = LinkMovementMethod.getInstance()
            it.offerText.movementMethod = LinkMovementMethod.getInstance()

            it.electronicSignatureText.setHtmlText(electronicSignatureTermsHtml)
            it.personalDataText.setHtmlText(personalDataTermsHtml)
            it.privacyText.setHtmlText(privacyTermsHtml)
            it.offerText.setHtmlText(offerTermsHtml)

            it.passwordLayout.visibility = if (needPassword) View.VISIBLE else View.GONE

            it.cancelButton.setOnClickListener {
                isProcessingTermsDialog = false
                confirmTermsDialog?.dismiss()
            }

            // All four consent boxes must be checked. With a password, input shorter than 5
            // characters such as "abcd" is rejected locally; longer input goes to checkPassword
            // and the dialog stays open until observeCheckPasswordChange answers. Without a
            // password, the dialog closes and onAccept runs.
            it.nextButton.setOnClickListener {
                if (!confirmTermsBinding!!.electronicSignatureCheckbox.isChecked ||
                    !confirmTermsBinding!!.personalDataCheckbox.isChecked ||
                    !confirmTermsBinding!!.privacyCheckbox.isChecked ||
                    !confirmTermsBinding!!.offerCheckbox.isChecked
                ) {
                    showOkDialog(
                        context = requireContext(),
                        message = getString(R.string.f_parks_list_terms_not_checked),
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    return@setOnClickListener
                }

                if (needPassword) {
                    val password = confirmTermsBinding?.passwordText?.text?.toString() ?: ""
                    if (password.length < 5) {
                        showOkDialog(
                            context = requireContext(),
                            message = getString(R.string.f_parks_list_terms_password_incorrect),
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        return@setOnClickListener
                    }
                    viewModel.checkPassword(
                        cabinetId = parksListItem.cabinet_id,
                        userId = parksListItem.user_id,
                        password = password
                    )
                } else {
                    isProcessingTermsDialog = false
                    confirmTermsDialog?.dismiss()
                    onAccept()
                }
            }
        }

        // With a password, all three stored flags are needed to skip the dialog; without one, the
        // cabinet and user flags are enough. onAccept, here always termsAccepted, is what clears
        // the guard flag in the skip case.
        if (needPassword) {
            if (termsAcceptedCabinet && termsAcceptedUser && termsAcceptedPassword) onAccept()
            else confirmTermsDialog?.show()
        } else {
            if (termsAcceptedCabinet && termsAcceptedUser) onAccept()
            else confirmTermsDialog?.show()
        }
    }

    /**
     * Mirrors isLoading onto the refresh spinner and ignores null values.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }
}
