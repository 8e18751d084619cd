/*
 * Shows the account menu for one park user and sends each tapped entry to its screen. onCreateView
 * takes MenuArgs either from the navigation bundle or from the parent BottomNavigationFragment;
 * that choice sets isChildFragment, which decides whether navigation goes through the parent's
 * navigateTo methods or through this fragment's own nav controller. The list first comes from
 * MenuArgs and is then replaced by the menu in the repository's park user detail response.
 * MenuViewModel holds the profile settings, the photo upload result and the logout result, and the
 * observers reset each result after handling it. Avatar changes flow from the picker dialog
 * through permission checks to onActivityResult or tookPhotoBase64, then to uploadProfilePhoto and
 * observeProfilePhotoChange.
 */
package ru.bratanor.respect.domain.ui.menu

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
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
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.google.firebase.messaging.FirebaseMessaging
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.MenuItem
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentMenuBinding
import ru.bratanor.respect.databinding.LayoutChangeLanguageBinding
import ru.bratanor.respect.domain.adapters.MenuItemListener
import ru.bratanor.respect.domain.adapters.MenusAdapter
import ru.bratanor.respect.domain.models.AutoRegListArgs
import ru.bratanor.respect.domain.models.CarInspectionsListArgs
import ru.bratanor.respect.domain.models.ChangeCarArgs
import ru.bratanor.respect.domain.models.ChatsListArgs
import ru.bratanor.respect.domain.models.IndividualEntrepreneurArgs
import ru.bratanor.respect.domain.models.KnowledgeBaseListArgs
import ru.bratanor.respect.domain.models.MenuArgs
import ru.bratanor.respect.domain.models.NewsListArgs
import ru.bratanor.respect.domain.models.OverSpeedListArgs
import ru.bratanor.respect.domain.models.ParkContactsArgs
import ru.bratanor.respect.domain.models.ParksListArgs
import ru.bratanor.respect.domain.models.PartnerProgramArgs
import ru.bratanor.respect.domain.models.PayoutSettingsArgs
import ru.bratanor.respect.domain.models.PayoutsListArgs
import ru.bratanor.respect.domain.models.PenaltiesListArgs
import ru.bratanor.respect.domain.models.PhotocontrolsListArgs
import ru.bratanor.respect.domain.models.ProfileSettingsArgs
import ru.bratanor.respect.domain.models.RegularPaymentsArgs
import ru.bratanor.respect.domain.models.RentalAgreementArgs
import ru.bratanor.respect.domain.models.RequisitesListArgs
import ru.bratanor.respect.domain.models.SecuritySettingsArgs
import ru.bratanor.respect.domain.models.ShiftsListArgs
import ru.bratanor.respect.domain.models.TopsArgs
import ru.bratanor.respect.domain.models.TopupHistoryArgs
import ru.bratanor.respect.domain.models.TransactionsListArgs
import ru.bratanor.respect.domain.models.TripsListArgs
import ru.bratanor.respect.domain.models.WaybillsListArgs
import ru.bratanor.respect.domain.ui.bottom_navigation.BottomNavigationFragment
import ru.bratanor.respect.domain.ui.bottom_navigation.BottomNavigationFragmentDirections
import ru.bratanor.respect.utils.FLAG_PICK_IMAGE
import ru.bratanor.respect.utils.FLAG_TAKE_PHOTO
import ru.bratanor.respect.utils.REQUEST_TO_TAKE_PICTURE_AND_SAVE
import ru.bratanor.respect.utils.REQUEST_TO_WRITE_STORAGE
import ru.bratanor.respect.utils.chooseImage
import ru.bratanor.respect.utils.checkPermissionToTakePhotoAndSave
import ru.bratanor.respect.utils.checkPermissionToWriteStorage
import ru.bratanor.respect.utils.createImagePickerDialog
import ru.bratanor.respect.utils.encodeAndUploadImage
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.handleSamplingAndRotationBitmap
import ru.bratanor.respect.utils.hideKeyboard
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.scaleBitmap
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.showYesNoDialog
import ru.bratanor.respect.utils.takePhotoUri
import ru.bratanor.respect.utils.tookPhotoBase64

/**
 * Menu page that is hosted either inside BottomNavigationFragment's pager or as a navigation
 * destination with its own arguments.
 */
class MenuFragment : Fragment() {

    /**
     * Factory plus the status codes that the park user detail observer compares against.
     */
    companion object {
        @JvmStatic
        fun newInstance() = MenuFragment()

        /**
         * A user status equal to this makes the park user detail observer ignore the whole
         * response.
         */
        private const val USER_STATUS_ERROR = 6
        /**
         * A server status equal to this also makes the park user detail observer ignore the
         * response, checked before the user status.
         */
        private const val SERVER_STATUS_ERROR = 0
        private const val RUSSIAN_LANGUAGE = "ru"
    }

    /**
     * Set to true only when the fragment has no arguments bundle. Many menu actions navigate only
     * when this is true, because they go through the parent BottomNavigationFragment.
     */
    private var isChildFragment = false
    /**
     * Stays null until a successful park user detail response arrives. While it is null, tapping
     * security_settings does nothing.
     */
    private var password: Boolean? = null

    /**
     * The lateinit fields are all assigned in onCreateView. Adapter is assigned inside
     * setupRecycler, so that call must come before the first submitList.
     */
    private lateinit var binding: FragmentMenuBinding
    private lateinit var args: MenuArgs
    private lateinit var sharedPrefs: SharedPreferences
    private lateinit var viewModel: MenuViewModel
    private lateinit var adapter: MenusAdapter

    /**
     * Builds the whole screen. It inflates the binding, wires the repository and view model,
     * resolves the args, fills the header and initial list, attaches click handlers, and then
     * registers the LiveData observers. The observers are tied to viewLifecycleOwner, so they stop
     * when the view is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMenuBinding.inflate(inflater, container, false)

        // Reports a screen view to AppMetrica each time the view is created, not only once per
        // fragment instance.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_menu))

        // Only on API 35 and above, the back button and photo are pushed down by the top inset and
        // the version label is lifted by the bottom inset. If the insets are null, each margin
        // falls back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.getScreenInsets(activity)
            val navigateBackLayoutParams = binding.navigateBackMenu.layoutParams as ConstraintLayout.LayoutParams
            navigateBackLayoutParams.topMargin = screenInsets?.top ?: 0
            binding.navigateBackMenu.layoutParams = navigateBackLayoutParams

            val userPhotoMenuLayoutParams = binding.userPhoto.layoutParams as ConstraintLayout.LayoutParams
            userPhotoMenuLayoutParams.topMargin = screenInsets?.top ?: 0
            binding.userPhoto.layoutParams = userPhotoMenuLayoutParams

            val appVersionMenuLayoutParams = binding.appVersion.layoutParams as ConstraintLayout.LayoutParams
            appVersionMenuLayoutParams.bottomMargin = screenInsets?.bottom ?: 0
            binding.appVersion.layoutParams = appVersionMenuLayoutParams
        }

        // Uses the same "preferences" file that the repository receives and that killAuth later
        // clears. The cast requires the host activity to be an AppCompatActivity.
        sharedPrefs = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val repository = UserRepository.getRepository(
            apiService = ApiService.retrofitApi,
            apiServiceTest = ApiService.retrofitApiTest,
            database = getDatabase((activity as AppCompatActivity).application),
            sharedPrefs = sharedPrefs
        )
        // Runs before any observer below is attached, so the observers see the repository state
        // after this reset.
        repository.resetMenuFragment()

        val viewModelFactory = MenuViewModelFactory(repository)
        // The provider is scoped to this fragment, so the view model and its LiveData outlive view
        // recreation while the fragment stays alive.
        viewModel = ViewModelProvider(this, viewModelFactory)[MenuViewModel::class.java]

        // With a bundle, menuArgs may still be null; in that case it falls back to the parent's
        // menuArgs. Both branches cast parentFragment to BottomNavigationFragment, and that cast
        // fails under any other parent.
        if (arguments != null) {
            val argsNeeded = MenuFragmentArgs.fromBundle(requireArguments())
            args = argsNeeded.menuArgs ?: (this.parentFragment as BottomNavigationFragment).menuArgs
        } else {
            isChildFragment = true
            args = (this.parentFragment as BottomNavigationFragment).menuArgs
        }
        // Loads the profile settings whose permissions map the avatar click handler reads. It must
        // run after args is resolved because it uses parkId and userId.
        viewModel.getProfileSettings(parkId = args.parkId, userId = args.userId)

        // Creates the adapter that the submitList call below depends on.
        setupRecycler()

        (activity as? AppCompatActivity)?.hideKeyboard()

        // Turns off the pull gesture. The spinner is still set through isRefreshing by
        // observeLoadingChange.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.isEnabled = false

        binding.appVersion.text = getString(R.string.app_version, "2.2.93")
        binding.userPhoto.loadImageNetwork(args.userPhoto)

        binding.userName.text = args.userName
        binding.parkName.text = args.parkName
        // For example, totalAccountsCount 2 shows the change-park label and 1 shows exit. The exit
        // handler later tells the two cases apart by comparing this text.
        binding.exit.text = if (args.totalAccountsCount > 1) getString(R.string.f_menu_change_park) else getString(R.string.f_menu_exit)

        // The first list keeps items that are both available and listed in enabledMenuIds. For
        // example, news (available, enabled), chats (unavailable) and an available id not in
        // enabledMenuIds leave only news.
        val availableMenuItems = args.menus.filter { it.available }
        val filteredMenuItems = availableMenuItems.filter { it.id in viewModel.enabledMenuIds }
        // The commit callback forces a layout pass and redraw once the new list is applied.
        adapter.submitList(filteredMenuItems) {
            binding.menuRecycler.requestLayout()
            binding.menuRecycler.invalidate()
        }

        binding.navigateBackMenu.setOnClickListener { onNavigateBack() }
        // The checks run in order. A parent opened from a notification wins first: a child goes to
        // the parks list and a non-child does nothing. Next, the change-park label just pops the
        // back stack. Otherwise the user confirms, and the Firebase token is fetched for logout.
        binding.exitMenuItem.setOnClickListener {
            if ((parentFragment as BottomNavigationFragment).args.isNotification) {
                if (isChildFragment) {
                    val action = BottomNavigationFragmentDirections.toParksListFragment(args = ParksListArgs())
                    findNavController().navigate(action)
                }
                return@setOnClickListener
            }

            // This depends on the label chosen when the view was built, so changing that text
            // logic changes this branch too.
            if (binding.exit.text == getString(R.string.f_menu_change_park)) {
                findNavController().popBackStack()
                return@setOnClickListener
            }

            showYesNoDialog(
                requireContext(),
                message = getString(R.string.f_a_code_confirm_exit),
                yesClickListener = {
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val result = task.result
                            if (result != null) {
                                viewModel.killAuth(result)
                            } else {
                                showOkDialog(requireContext(), message = getString(R.string.f_a_code_cannot_exit), okClickListener = {}, onCancelDialog = {})
                            }
                        } else {
                            showOkDialog(requireContext(), message = getString(R.string.f_a_code_cannot_exit), okClickListener = {}, onCancelDialog = {})
                        }
                    }
                },
                noClickListener = {}, onCancelDialog = {}
            )
        }
        // This row's visibility is controlled by the park user detail observer through the
        // become_ip menu item.
        binding.individualEntrepreneurMenuItem.setOnClickListener {
            val individualEntrepreneurArgs = IndividualEntrepreneurArgs(parkId = args.parkId, userId = args.userId)
            if (isChildFragment) {
                (this.parentFragment as BottomNavigationFragment).navigateToIndividualEntrepreneur(individualEntrepreneurArgs)
            }
        }
        binding.webVersionMenuItem.setOnClickListener {
            // Builds the web address from the park domain in args and opens it in an external
            // browser.
            val uri = Uri.parse("https://${args.domain}")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        binding.helpMenuItem.setOnClickListener {
            // Opens the fixed help page with an ACTION_VIEW intent.
            val uri = Uri.parse("https://vendor-help.example/app")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        binding.userPhoto.setOnClickListener {
            // Reads the edit_own_avatar permission. A missing response, data, permissions map or
            // key all count as false, so taps are ignored until getProfileSettings returns true
            // for it.
            val editOwnAvatar = viewModel.profileSettings.value?.data?.permissions?.getOrDefault("edit_own_avatar", false) ?: false
            if (!editOwnAvatar) {
                return@setOnClickListener
            }

            AppMetrica.reportEvent(getString(R.string.metrica_event_profile_photo_clicked))
            // The picker offers camera and storage; the document option does nothing here.
            createImagePickerDialog(requireContext(), layoutInflater, title = getString(R.string.f_menu_profile_photo_title),
                cameraClick = {
                    checkPermissionToTakePhotoAndSave(requireContext(),
                        permissionGranted = {
                            if (isChildFragment) {
                                (this.parentFragment as BottomNavigationFragment).navigateToCameraFragment()
                            }
                        },
                        permissionNotGranted = {
                            requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_TO_TAKE_PICTURE_AND_SAVE)
                        }
                    )
                }, storageClick = {
                    checkPermissionToWriteStorage(requireContext(),
                        permissionGranted = { chooseImage(this) },
                        permissionNotGranted = { requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_TO_WRITE_STORAGE) }
                    )
                }, documentClick = {})
        }

        // Replaces the header photo, the stored password flag and the menu with fresh data. It
        // acts only on a successful response with data, and only when neither status matches its
        // error constant.
        repository.parkUserDetailResponse.observe(viewLifecycleOwner) { parkUserDetailResponse ->
            if (parkUserDetailResponse != null && parkUserDetailResponse.success && parkUserDetailResponse.data != null) {
                if (parkUserDetailResponse.data.server.status == SERVER_STATUS_ERROR || parkUserDetailResponse.data.user.status == USER_STATUS_ERROR) {
                    return@observe
                }
                // A null photo is passed on as an empty string.
                binding.userPhoto.loadImageNetwork(parkUserDetailResponse.data.user.photo ?: "")

                password = parkUserDetailResponse.data.user.password

                // A null menu leaves the list shown from MenuArgs unchanged.
                parkUserDetailResponse.data.menu?.let { items ->
                    var itemsToUse = items.filter { item -> item.id in viewModel.enabledMenuIds }
                    itemsToUse = itemsToUse.toMutableList()
                    itemsToUse.add(MenuItem(id = "profile_settings", title = getString(R.string.f_menu_profile_settings_title), available = true))

                    adapter.submitList(itemsToUse.filter { item -> item.available }) {
                        binding.menuRecycler.requestLayout()
                        binding.menuRecycler.invalidate()
                    }

                    // Checks the unfiltered items, so an available become_ip entry shows the row
                    // even when its id is not in enabledMenuIds.
                    binding.individualEntrepreneurMenuItem.visibility = if (items.any { item -> item.id == "become_ip" && item.available }) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // The warning shows only for an available become_ip whose badge is non-null
                    // and non-zero. A badge of 3 shows it, while 0 or null hides it.
                    binding.individualEntrepreneurWarningContainer.visibility = if (items.any { item -> item.id == "become_ip" && item.available && item.badge != 0 && item.badge != null }) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }

        // Each language choice stores its code under "lang", starts a new MainActivity, and then
        // finishes the current activity.
        binding.changeLangMenuItem.setOnClickListener {
            val bindingForLanguages = LayoutChangeLanguageBinding.inflate(layoutInflater, null, false)
            val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
                cornerRadius(15f)
                customView(view = bindingForLanguages.root)
                show()
            }
            bindingForLanguages.englishLangItem.setOnClickListener {
                sharedPrefs.edit().putString("lang", "en").apply()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                (dialog.dismiss())
                (activity as AppCompatActivity).finish()
            }
            bindingForLanguages.russianLangItem.setOnClickListener {
                sharedPrefs.edit().putString("lang", "ru").apply()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                (dialog.dismiss())
                (activity as AppCompatActivity).finish()
            }
        }

        // Observers are attached last, after args, adapter and the shared prefs field are set,
        // because their handlers use them.
        observeProfilePhotoChange()
        observeKillAuthChange()
        observeLoadingChange()
        observeTakePhotoChange()

        return binding.root
    }

    /**
     * Sets up a fixed-size vertical list. Its adapter dispatches taps by menu item id.
     */
    private fun setupRecycler() {
        binding.menuRecycler.setHasFixedSize(true)
        binding.menuRecycler.layoutManager = LinearLayoutManager(context)
        
        // Each branch declares a local args that shadows the field. The local name is not yet in
        // scope in its own initializer, so args.parkId there still reads the fragment's MenuArgs.
        // Only some ids fall back to MenuFragmentDirections when not a child; the rest do nothing
        // in that case.
        adapter = MenusAdapter(MenuItemListener { menuItem ->
            when (menuItem.id) {
                "regular_transactions" -> {
                    val args = RegularPaymentsArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToRegularPayments(args)
                    }
                }
                "tops" -> {
                    val args = TopsArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToTops(args)
                    }
                }
                "transactions" -> {
                    val args = TransactionsListArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToTransactionsList(args)
                    } else {
                        val directions = MenuFragmentDirections.toTransactionsListFragment(args)
                        findNavController().navigate(directions)
                    }
                }
                "waybills" -> {
                    val args = WaybillsListArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToWaybillsList(args)
                    }
                }
                "requisites_list" -> {
                    val args = RequisitesListArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToRequisitesList(args)
                    }
                }
                "photo_control" -> {
                    val args = PhotocontrolsListArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToPhotocontrolsList(args)
                    } else {
                        val action = MenuFragmentDirections.toPhotocontrolsListFragment(args)
                        findNavController().navigate(action)
                    }
                }
                "payments" -> {
                    val args = TopupHistoryArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToTopupHistory(args)
                    }
                }
                "knowledge_base" -> {
                    val args = KnowledgeBaseListArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToKnowledgeBaseList(args)
                    }
                }
                "news" -> {
                    val args = NewsListArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToNewsList(args)
                    } else {
                        val action = MenuFragmentDirections.toNewsListFragment(args)
                        findNavController().navigate(action)
                    }
                }
                "payout_history" -> {
                    val args = PayoutsListArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToPayoutsList(args)
                    } else {
                        val action = MenuFragmentDirections.toPayoutsListFragment(args)
                        findNavController().navigate(action)
                    }
                }
                "payout_settings" -> {
                    val args = PayoutSettingsArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToPayoutSettings(args)
                    } else {
                        val action = MenuFragmentDirections.toPayoutSettingsFragment(args)
                        findNavController().navigate(action)
                    }
                }
                "chats" -> {
                    val args = ChatsListArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToChatsList(args)
                    } else {
                        val action = MenuFragmentDirections.toChatsListFragment(args)
                        findNavController().navigate(action)
                    }
                }
                "profile_settings" -> {
                    val args = ProfileSettingsArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToProfileSettings(args)
                    } else {
                        val action = MenuFragmentDirections.toProfileSettingsFragment(args)
                        findNavController().navigate(action)
                    }
                }
                "partner_program" -> {
                    // The partner program is the only entry that also passes the park domain.
                    val args = PartnerProgramArgs(parkId = args.parkId, userId = args.userId, domain = args.domain)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToPartnerProgram(args)
                    } else {
                        val action = MenuFragmentDirections.toPartnerProgramFragment(args)
                        findNavController().navigate(action)
                    }
                }
                "penalty" -> {
                    val args = PenaltiesListArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToPenalties(args)
                    }
                }
                "checkup" -> {
                    val args = CarInspectionsListArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToCarInspections(args)
                    }
                }
                "trips" -> {
                    val args = TripsListArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToTripsList(args)
                    } else {
                        val action = MenuFragmentDirections.toTripsListFragment(args)
                        findNavController().navigate(action)
                    }
                }
                "shifts" -> {
                    val args = ShiftsListArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToShiftsList(args)
                    } else {
                        val action = MenuFragmentDirections.toShiftsListFragment(args)
                        findNavController().navigate(action)
                    }
                }
                "auto_registration" -> {
                    val args = AutoRegListArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToAutoRegistrationList(args)
                    }
                }
                "security_settings" -> {
                    // Waits for the park user detail response to set password. The non-null
                    // assertion relies on the check just above.
                    if (password != null) {
                        val args = SecuritySettingsArgs(parkId = args.parkId, userId = args.userId, password = password!!)
                        if (isChildFragment) {
                            (this.parentFragment as BottomNavigationFragment).navigateToSecuritySettings(args)
                        }
                    }
                }
                "bind_car" -> {
                    val args = ChangeCarArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToChangCar(args)
                    }
                }
                "rental_agreement" -> {
                    val args = RentalAgreementArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToRentalAgreement(args)
                    }
                }
                "contacts" -> {
                    val args = ParkContactsArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToParkContacts(args)
                    } else {
                        val action = MenuFragmentDirections.toParkContactsFragment(args)
                        findNavController().navigate(action)
                    }
                }
                "cars_overspeed_list" -> {
                    val args = OverSpeedListArgs(parkId = args.parkId, userId = args.userId)
                    if (isChildFragment) {
                        (this.parentFragment as BottomNavigationFragment).navigateToOverSpeedList(args)
                    }
                }
                else -> {
                    // Any id without a branch, including ids the server adds later, shows the
                    // under-development dialog.
                    showOkDialog(requireContext(), message = getString(R.string.f_menu_section_on_development), okClickListener = {}, onCancelDialog = {})
                }
            }
        })
        binding.menuRecycler.adapter = adapter
    }

    /**
     * Mirrors the view model's loading flag onto the refresh spinner and ignores null values.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
        }
    }

    /**
     * Uploads a photo delivered through the shared tookPhotoBase64 LiveData. It then sets the
     * value to null so a re-attached observer does not upload the same photo again.
     */
    private fun observeTakePhotoChange() {
        tookPhotoBase64.observe(viewLifecycleOwner) { photoBase64 ->
            if (photoBase64 != null && photoBase64.fileBase64 != null) {
                viewModel.uploadProfilePhoto(parkId = args.parkId, userId = args.userId, photoBase64 = photoBase64.fileBase64)
                tookPhotoBase64.value = null
            }
        }
    }

    /**
     * Handles the upload result. A 401 signs the user out and restarts MainActivity, returning
     * before stopLoading. Any other result stops loading, shows a success or error dialog, and
     * resets the result so it is not shown again.
     */
    private fun observeProfilePhotoChange() {
        viewModel.profilePhoto.observe(viewLifecycleOwner) { response ->
            if (response != null) {

                if (response.errorCode == 401) { // AUTHORIZATION_FAILED
                    // This local shadows the field but opens the same "preferences" file.
                    val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPrefs.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    return@observe
                }

                viewModel.stopLoading()
                if (response.success && response.data != null) {
                    AppMetrica.reportEvent(getString(R.string.metrica_event_profile_photo_changed))
                    showOkDialog(requireContext(), message = getString(R.string.f_menu_profile_photo_success), okClickListener = {}, onCancelDialog = {})
                    binding.userPhoto.loadImageNetwork(response.data)
                    viewModel.resetProfilePhoto()
                } else {
                    showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
                    viewModel.resetProfilePhoto()
                }
            }
        }
    }

    /**
     * Handles the logout result. On success it clears the cached parks data and the stored auth,
     * finishes the activity and starts MainActivity again. On failure it shows the cannot-exit
     * dialog. The result is reset in both cases.
     */
    private fun observeKillAuthChange() {
        viewModel.killVerificationAuth.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                viewModel.stopLoading()
                if (response.success) {
                    AppMetrica.reportEvent(getString(R.string.metrica_event_exit_account))
                    viewModel.resetParksListAndParkDetail()
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPrefs.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    showOkDialog(requireContext(), message = getString(R.string.f_a_code_cannot_exit), okClickListener = {}, onCancelDialog = {})
                }
                viewModel.resetKillAuth()
            }
        }
    }

    /**
     * Only RESULT_OK is handled. Each image is sampled and rotated, scaled, encoded, and then
     * uploaded through the view model. Its result reaches observeProfilePhotoChange.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FLAG_TAKE_PHOTO -> {
                    // takePhotoUri is shared state that the camera step fills. It is cleared after
                    // use, so a repeated result without a new photo does nothing.
                    takePhotoUri?.let { uri ->
                        val photoForUpload = encodeAndUploadImage(scaleBitmap(handleSamplingAndRotationBitmap(requireContext(), uri)))
                        viewModel.uploadProfilePhoto(parkId = args.parkId, userId = args.userId, photoBase64 = photoForUpload)
                        takePhotoUri = null
                    }
                }
                FLAG_PICK_IMAGE -> {
                    if (data != null) {
                        // For a gallery pick, the chosen image's Uri comes from the returned
                        // intent's data.
                        val photoForUpload = encodeAndUploadImage(scaleBitmap(handleSamplingAndRotationBitmap(requireContext(), data.data!!)))
                        viewModel.uploadProfilePhoto(parkId = args.parkId, userId = args.userId, photoBase64 = photoForUpload)
                        return
                    }
                }
            }
        }
    }

    /**
     * Only the first grant result is checked. With camera granted and storage denied, the camera
     * flow still continues. Any denial shows a long toast and stops there.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_TO_TAKE_PICTURE_AND_SAVE -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(requireContext(), getString(R.string.permissions_denied), Toast.LENGTH_LONG).show()
                    return
                }
                if (isChildFragment) {
                    (this.parentFragment as BottomNavigationFragment).navigateToCameraFragment()
                }
            }

            REQUEST_TO_WRITE_STORAGE -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(requireContext(), getString(R.string.permissions_denied), Toast.LENGTH_LONG).show()
                    return
                }
                chooseImage(this)
            }
        }
    }

    /**
     * Switches the parent's pager to the park detail page without smooth scrolling.
     */
    private fun onNavigateBack() {
        (this.parentFragment as BottomNavigationFragment).binding.bottomNavigationViewPager.setCurrentItem(BottomNavigationFragment.PARK_DETAIL_MENU_POSITION, false)
    }
}
