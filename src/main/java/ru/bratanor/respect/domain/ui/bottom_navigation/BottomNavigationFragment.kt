/*
 * Hosts a five-page ViewPager2 for one park user, with a bottom bar of icons that switches pages
 * instantly and tints the active icon. Startup data comes from BottomNavigationArgs, read in
 * onCreate; each time the view is created it is copied into per-tab argument objects held in
 * public lateinit fields. The park user detail is requested through UserRepository, and LiveData
 * observers later add menus and a photo to menuArgs, while a 401 photo response logs the user out
 * and restarts MainActivity. The back press first returns to page 0, then pops the back stack or
 * asks to exit. The public navigate helpers wrap the generated directions of this destination.
 */
package ru.bratanor.respect.domain.ui.bottom_navigation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import io.appmetrica.analytics.AppMetrica

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentBottomNavigationBinding
import ru.bratanor.respect.domain.models.AutoRegListArgs
import ru.bratanor.respect.domain.models.AutoRegistrationArgs
import ru.bratanor.respect.domain.models.BottomNavigationArgs
import ru.bratanor.respect.domain.models.CarInspectionsListArgs
import ru.bratanor.respect.domain.models.ChangeCarArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.ChatsListArgs
import ru.bratanor.respect.domain.models.FuelStationsListArgs
import ru.bratanor.respect.domain.models.IndividualEntrepreneurArgs
import ru.bratanor.respect.domain.models.KnowledgeBaseListArgs
import ru.bratanor.respect.domain.models.MenuArgs
import ru.bratanor.respect.domain.models.NewsDetailArgs
import ru.bratanor.respect.domain.models.NewsListArgs
import ru.bratanor.respect.domain.models.OverSpeedListArgs
import ru.bratanor.respect.domain.models.ParkContactsArgs
import ru.bratanor.respect.domain.models.ParkUserDetailArgs
import ru.bratanor.respect.domain.models.PartnerProgramArgs
import ru.bratanor.respect.domain.models.PayoutSettingsArgs
import ru.bratanor.respect.domain.models.PayoutsListArgs
import ru.bratanor.respect.domain.models.PenaltiesListArgs
import ru.bratanor.respect.domain.models.PhotocontrolsListArgs
import ru.bratanor.respect.domain.models.ProfileSettingsArgs
import ru.bratanor.respect.domain.models.RegularPaymentsArgs
import ru.bratanor.respect.domain.models.RentalAgreementArgs
import ru.bratanor.respect.domain.models.ReplenishBalanceArgs
import ru.bratanor.respect.domain.models.RequestPayoutArgs
import ru.bratanor.respect.domain.models.RequestPayoutSettingsArgs
import ru.bratanor.respect.domain.models.RequisitesListArgs
import ru.bratanor.respect.domain.models.SecuritySettingsArgs
import ru.bratanor.respect.domain.models.ShiftsListArgs
import ru.bratanor.respect.domain.models.TopsArgs
import ru.bratanor.respect.domain.models.TopupHistoryArgs
import ru.bratanor.respect.domain.models.TransactionsListArgs
import ru.bratanor.respect.domain.models.TripDetailArgs
import ru.bratanor.respect.domain.models.TripsListArgs
import ru.bratanor.respect.domain.models.WaybillsListArgs
import ru.bratanor.respect.domain.ui.menu.MenuFragment
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs
import ru.bratanor.respect.domain.ui.park_user_detail.ParkUserDetailFragment
import ru.bratanor.respect.domain.ui.payouts_list.PayoutsListFragment
import ru.bratanor.respect.domain.ui.transactions_list.TransactionsListFragment
import ru.bratanor.respect.domain.ui.trips_list.TripsListFragment
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.setAppResume
import ru.bratanor.respect.utils.showYesNoDialog

class BottomNavigationFragment : Fragment() {

    lateinit var binding: FragmentBottomNavigationBinding
    lateinit var args: BottomNavigationArgs
    /**
     * These per-tab argument objects are assigned only in onCreateView, so reading them before the
     * view exists throws UninitializedPropertyAccessException; they are rebuilt from args each
     * time the view is recreated.
     */
    lateinit var parkUserDetailArgs: ParkUserDetailArgs
    lateinit var payoutsListArgs: PayoutsListArgs
    lateinit var transactionsListArgs: TransactionsListArgs
    lateinit var tripsListArgs: TripsListArgs
    lateinit var menuArgs: MenuArgs
    /**
     * Assigned in onCreate, which runs before onCreateView, so the fetch and observers there can
     * rely on it.
     */
    private lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without a
        // bundle, so this destination must always be reached with its nav arguments.
        args = BottomNavigationFragmentArgs.fromBundle(requireArguments()).bottomNavigationArgs

        // back press callback
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                toParksListOrExit()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)


        // The repository receives the same "preferences" file in private mode that the 401 handler
        // later passes to killAuth.
        val sharedPref = (activity as AppCompatActivity).getSharedPreferences(
            "preferences", Context.MODE_PRIVATE
        )

        val database = getDatabase((activity as AppCompatActivity).application)
        // Wires both API clients, the database and the preferences into the repository obtained
        // from getRepository; every later call and observer in this class goes through this
        // instance.
        userRepository = UserRepository.getRepository(
            ApiService.retrofitApi,
            ApiService.retrofitApiTest,
            database,
            sharedPref
        )
        // Runs in onCreate, before onCreateView subscribes to the repository's LiveData, so the
        // reset happens ahead of any observation by this fragment.
        userRepository.resetBottomNavigationFragment()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomNavigationBinding.inflate(inflater, container, false)

        // apply bottom screen inset to the bottom navigation container
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.let { requireContext().getScreenInsets(activity) }
            val bottomNavigationContainerLayoutParams = binding.bottomNavigationContainer.layoutParams as ConstraintLayout.LayoutParams
            bottomNavigationContainerLayoutParams.bottomMargin = screenInsets?.bottom ?: 0
            binding.bottomNavigationContainer.layoutParams = bottomNavigationContainerLayoutParams
        }

        // create args for fragments
        parkUserDetailArgs = ParkUserDetailArgs(
            parkId = args.parkId,
            userId = args.userId,
            status = args.status,
            statusText = args.statusText,
            userName = args.userName,
            domain = args.domain,
            userPhoto = args.userPhoto,
            parkName = args.parkName,
            totalParks = args.totalParks
        )
        // totalParks is passed as totalAccountsCount here, while menus and photo are filled in
        // later by the observers below.
        menuArgs = MenuArgs(
            parkId = args.parkId,
            userId = args.userId,
            userPhoto = args.userPhoto,
            parkName = args.parkName,
            domain = args.domain,
            userName = args.userName,
            totalAccountsCount = args.totalParks
        )
        payoutsListArgs = PayoutsListArgs(parkId = args.parkId, userId = args.userId)
        transactionsListArgs = TransactionsListArgs(parkId = args.parkId, userId = args.userId)
        tripsListArgs = TripsListArgs(parkId = args.parkId, userId = args.userId)

        // load park user detail
        if (args.status != SERVER_STATUS_ERROR) {
            CoroutineScope(Dispatchers.Main).launch {
                // Any return value is not used; the outcome arrives through
                // parkUserDetailResponse, observed next.
                userRepository.getParkUserDetail(parkId = args.parkId,
                    userId = args.userId)
            }
        }


        // subscribe to park user detail response
        userRepository.parkUserDetailResponse.observe(viewLifecycleOwner) {
            it?.let {
                if (it.success && it.data != null) {
                    if (it.data.server.status != SERVER_STATUS_ERROR && it.data.user.status != USER_STATUS_ERROR) {
                        it.data.menu?.let { menu ->
                            menuArgs.addMenus(menu)
                        }
                    }
                }
            }
        }

        // subscribe to profile photo response
        userRepository.profilePhotoResponse.observe(viewLifecycleOwner) {
            it?.let {
                // A 401 shows a toast, reports the toast text as an AppMetrica event name, clears
                // auth through killAuth and replaces the current activity with MainActivity.
                if (it.errorCode == 401) { // unauthorised
                    val sharedPref = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )
                    // Shown before finishing because finish() only schedules teardown; the
                    // fragment is still attached, so requireContext and startActivity below still
                    // work.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPref)
                    (activity as AppCompatActivity).finish()

                    // go to Main activity ( entry )
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // Only menuArgs receives the new photo; parkUserDetailArgs keeps the userPhoto
                    // from the original args. Unsuccessful or empty responses that are not 401 are
                    // ignored.
                    if (it.success && it.data != null) {
                        // fill args with photo
                        menuArgs.userPhoto = it.data
                    }
                }
            }
        }


        // The bar is hidden but setupUI still installs the adapter, so page 0 remains shown with
        // no way to switch tabs except back press.
        if (args.status == SERVER_STATUS_ERROR) {
            binding.bottomNavigationContainer.isVisible = false
        }

        // Called last so the click listeners and adapter see the argument objects built above.
        setupUI()

        return binding.root
    }

    // navigation on back press
    private fun toParksListOrExit() {
        // first click back when position not 0
        if (binding.bottomNavigationViewPager.currentItem != PARK_DETAIL_MENU_POSITION) {
            // go selected button = parent detail first
            binding.bottomNavigationViewPager.setCurrentItem(
                PARK_DETAIL_MENU_POSITION,
                false
            )
        } else {
            // go to park list if total parks > 1
            if (args.totalParks > 1) {
                // Reached only from page 0 when totalParks is at least 2; pops this destination
                // off the back stack.
                findNavController().popBackStack()
            } else {
                // show exit dialog
                val metricaEventName = getString(R.string.metrica_event_exit_app)
                // With totalParks of 1 or less, the dialog decides. Yes reports the exit event,
                // resets the parks list and park user detail in the repository, finishes the
                // activity if it is still an AppCompatActivity and calls setAppResume(false); No
                // and cancel do nothing, so the screen stays open.
                showYesNoDialog(requireContext(),
                    getString(R.string.exit_app_title),
                    getString(R.string.exit_app_description),
                    yesClickListener = {
                        AppMetrica.reportEvent(metricaEventName)
                        userRepository.resetParksList()
                        userRepository.resetParkUserDetail()
                        (activity as? AppCompatActivity)?.finish()
                        setAppResume(false)
                    },
                    noClickListener = {
                        // no action
                    },
                    onCancelDialog = {
                        // no action
                    }
                )
            }
        }
    }

    // navigation functions
    fun popBackStack() {
        // Exposed publicly so other code can pop this screen with the same NavController.
        findNavController().popBackStack()
    }
    /**
     * Each navigate helper below passes the typed args to the matching generated action;
     * NavController.navigate throws IllegalArgumentException if the current destination is no
     * longer this fragment, for example after a quick double call.
     */
    fun navigateToFuelStationsList(fuelStationsListArgs: FuelStationsListArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toFuelStationsListFragment(fuelStationsListArgs)
        )
    }
    fun navigateToNewsDetail(newsDetailArgs: NewsDetailArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toNewsDetailFragment(newsDetailArgs)
        )
    }
    fun navigateToRequestPayout(requestPayoutArgs: RequestPayoutArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toRequestPayoutFragment(requestPayoutArgs)
        )
    }

    fun navigateToRequestPayoutSettings(requestPayoutSettingsArgs: RequestPayoutSettingsArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toRequestPayoutSettingsFragment(requestPayoutSettingsArgs)
        )
    }
    fun navigateToTripDetail(tripDetailArgs: TripDetailArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toTripDetailFragment(tripDetailArgs)
        )
    }
    fun navigateToPhotocontrolsList(photocontrolsListArgs: PhotocontrolsListArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toPhotocontrolsListFragment(photocontrolsListArgs)
        )
    }
    fun navigateToProfileSettings(profileSettingsArgs: ProfileSettingsArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toProfileSettingsFragment(profileSettingsArgs)
        )
    }
    fun navigateToPartnerProgram(partnerProgramArgs: PartnerProgramArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toPartnerProgramFragment(partnerProgramArgs)
        )
    }
    fun navigateToPayoutsList(payoutsListArgs: PayoutsListArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toPayoutsListFragment(payoutsListArgs)
        )
    }
    fun navigateToParkContacts(parkContactsArgs: ParkContactsArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toParkContactsFragment(parkContactsArgs)
        )
    }
    fun navigateToNewsList(newsListArgs: NewsListArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toNewsListFragment(newsListArgs)
        )
    }
    fun navigateToTransactionsList(transactionsListArgs: TransactionsListArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toTransactionsListFragment(transactionsListArgs)
        )
    }
    fun navigateToTripsList(tripsListArgs: TripsListArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toTripsListFragment(tripsListArgs)
        )
    }
    fun navigateToPayoutSettings(payoutSettingsArgs: PayoutSettingsArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toPayoutSettingsFragment(payoutSettingsArgs)
        )
    }
    fun navigateToShiftsList(shiftsListArgs: ShiftsListArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toShiftsListFragment(shiftsListArgs)
        )
    }
    fun navigateToChatsList(chatsListArgs: ChatsListArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toChatsListFragment(chatsListArgs)
        )
    }
    fun navigateToChat(chatArgs: ChatArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toChatFragment(chatArgs)
        )
    }
    fun navigateToReplenishBalance(replenishBalanceArgs: ReplenishBalanceArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toReplenishBalanceFragment(replenishBalanceArgs)
        )
    }
    fun navigateToTops(topsArgs: TopsArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toTopsFragment(topsArgs)
        )
    }
    fun navigateToPenalties(penaltiesListArgs: PenaltiesListArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toPenaltiesListFragment(penaltiesListArgs)
        )
    }
    fun navigateToSecuritySettings(securitySettingsArgs: SecuritySettingsArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toSecuritySettingsFragment(securitySettingsArgs)
        )
    }
    fun navigateToRentalAgreement(rentalAgreementArgs: RentalAgreementArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toRentalAgreementFragment(rentalAgreementArgs)
        )
    }
    fun navigateToRegularPayments(regularPaymentsArgs: RegularPaymentsArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toRegularPaymentsFragment(regularPaymentsArgs)
        )
    }
    fun navigateToRequisitesList(requisitesListArgs: RequisitesListArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toRequisitesListFragment(requisitesListArgs)
        )
    }
    fun navigateToAutoRegistration(autoRegArgs: AutoRegistrationArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toAutoRegistrationFragment(autoRegArgs)
        )
    }

    fun navigateToAutoRegistrationList(autoRegListArgs: AutoRegListArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toAutoRegListFragment(autoRegListArgs)
        )
    }

    fun navigateToKnowledgeBaseList(knowledgeBaseListArgs: KnowledgeBaseListArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toKnowledgeBaseListFragment(knowledgeBaseListArgs)
        )
    }
    /**
     * The only helper whose action takes no arguments.
     */
    fun navigateToCameraFragment() {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toCameraFragment()
        )
    }
    /**
     * Uses the same pattern as the other helpers; the method name is used as it stands.
     */
    fun navigateToChangCar(changeCarArgs: ChangeCarArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toChangeCarFragment(changeCarArgs)
        )
    }

    fun navigateToOverSpeedList(overSpeedListArgs: OverSpeedListArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toOverSpeedListFragment(overSpeedListArgs)
        )
    }

    fun navigateToCarInspections(carInspectionsListArgs: CarInspectionsListArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toCarInspectionsListFragment(carInspectionsListArgs)
        )
    }

    fun navigateToWaybillsList(waybillsListArgs: WaybillsListArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toWaybillsListFragment(waybillsListArgs)
        )
    }

    /**
     * The parameter named args shadows the fragment's args field inside this method, so the call
     * here uses the TopupHistoryArgs parameter.
     */
    fun navigateToTopupHistory(args: TopupHistoryArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toTopupHistoryFragment(args)
        )
    }

    fun navigateToOverlayBanner(overlayBannerArgs: OverlayBannerArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toOverlayBannerFragment(overlayBannerArgs)
        )
    }

    /**
     * Same shadowing as above: args here is the IndividualEntrepreneurArgs parameter, not the
     * BottomNavigationArgs field.
     */
    fun navigateToIndividualEntrepreneur(args: IndividualEntrepreneurArgs) {
        findNavController().navigate(
            BottomNavigationFragmentDirections.toIndividualEntrepreneurFragment(args)
        )
    }

    // setup interface
    private fun setupUI() {

        // bottom navigation click listeners
        binding.menuContainer.setOnClickListener {
            // go to page if menu not empty
            if (!menuArgs.menus.isEmpty()) {
                // While menuArgs.menus is empty, for example before addMenus has run or when the
                // detail was never requested, tapping the menu icon does nothing. smoothScroll
                // false switches without an animation across intermediate pages.
                binding.bottomNavigationViewPager.setCurrentItem(EXPAND_MENU_POSITION,false)
            }
        }
        // The other four tabs always switch, with no condition, straight to their fixed position.
        binding.parkDetailContainer.setOnClickListener {
            binding.bottomNavigationViewPager.setCurrentItem(PARK_DETAIL_MENU_POSITION,false)
        }
        binding.payoutsListContainer.setOnClickListener {
            binding.bottomNavigationViewPager.setCurrentItem(PAYOUTS_LIST_MENU_POSITION,false)
        }
        binding.transactionsListContainer.setOnClickListener {
            binding.bottomNavigationViewPager.setCurrentItem(TRANSACTIONS_LIST_MENU_POSITION,false)
        }
        binding.tripsListContainer.setOnClickListener {
            binding.bottomNavigationViewPager.setCurrentItem(TRIPS_LIST_MENU_POSITION,false)
        }

        // setup view pager
        binding.bottomNavigationViewPager.adapter = BottomNavigationAdapter(this@BottomNavigationFragment)
        // With swipes off, the page changes only through the bar taps above or the back-press
        // handler.
        binding.bottomNavigationViewPager.isUserInputEnabled = false // disable swipe pages
        // Icon tinting follows the selected page, not the tap itself, so changes made by
        // setCurrentItem in toParksListOrExit also update the bar.
        binding.bottomNavigationViewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // For example, a tap on the trips container sets page 3, this callback gets 3, and
                // only tripsListMenu is tinted with the selected color.
                currentNavigationPosition(position)
            }
        })
    }

    // set menu icon color
    private fun currentNavigationPosition(position: Int) {
        // Each branch clears all five tints before highlighting one icon, so exactly one icon
        // stays highlighted; a position outside 0 to 4 matches no branch and leaves the tints
        // unchanged.
        when(position) {
            PARK_DETAIL_MENU_POSITION -> {
                unselectAll()
                select(binding.parkDetailMenu)
            }
            PAYOUTS_LIST_MENU_POSITION -> {
                unselectAll()
                select(binding.payoutsListMenu)
            }
            TRANSACTIONS_LIST_MENU_POSITION -> {
                unselectAll()
                select(binding.transactionsListMenu)
            }
            TRIPS_LIST_MENU_POSITION -> {
                unselectAll()
                select(binding.tripsListMenu)
            }
            EXPAND_MENU_POSITION -> {
                unselectAll()
                select(binding.expandMenu)
            }
        }
    }

    /**
     * Resets the icons to the unselected color; the icon set here must match the five ImageViews
     * used by select, or a stale highlight would remain.
     */
    private fun unselectAll() {
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.parkDetailMenu.drawable),
            ContextCompat.getColor(requireContext(), R.color.f_bottom_navigation_unselected_color)
        )
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.payoutsListMenu.drawable),
            ContextCompat.getColor(requireContext(), R.color.f_bottom_navigation_unselected_color)
        )
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.transactionsListMenu.drawable),
            ContextCompat.getColor(requireContext(), R.color.f_bottom_navigation_unselected_color)
        )
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.tripsListMenu.drawable),
            ContextCompat.getColor(requireContext(), R.color.f_bottom_navigation_unselected_color)
        )
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.expandMenu.drawable),
            ContextCompat.getColor(requireContext(), R.color.f_bottom_navigation_unselected_color)
        )
    }

    /**
     * Tints the given icon's current drawable with the selected color resource, resolved from the
     * fragment's context, so the fragment must be attached.
     */
    private fun select(imageView: ImageView) {
        DrawableCompat.setTint(
            DrawableCompat.wrap(imageView.drawable),
            ContextCompat.getColor(requireContext(), R.color.f_bottom_navigation_selected_color)
        )
    }

    // view pager adapter
    class BottomNavigationAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        companion object {
            /**
             * Must equal the number of position constants, 0 through 4; a larger count would make
             * createFragment reach its throwing branch.
             */
            const val ITEMS_COUNT = 5
        }

        override fun getItemCount(): Int = ITEMS_COUNT

       /**
        * Called whenever the pager needs a page that does not exist yet; every page is created
        * through newInstance with no parameters, since this adapter passes no args to it.
        */
       override fun createFragment(position: Int): Fragment {

           return when(position) {
               PARK_DETAIL_MENU_POSITION -> ParkUserDetailFragment.newInstance()
               PAYOUTS_LIST_MENU_POSITION -> PayoutsListFragment.newInstance()
               TRANSACTIONS_LIST_MENU_POSITION -> TransactionsListFragment.newInstance()
               TRIPS_LIST_MENU_POSITION -> TripsListFragment.newInstance()
               EXPAND_MENU_POSITION -> MenuFragment.newInstance()
            else -> throw IllegalArgumentException("Unknown tab position")
           }
       }
    }

    // companion
    companion object {
        /**
         * These are pager indexes shared by the click listeners, the tint switch and the adapter,
         * so they must stay distinct and within 0 to ITEMS_COUNT - 1.
         */
        const val PARK_DETAIL_MENU_POSITION = 0
        const val PAYOUTS_LIST_MENU_POSITION = 1
        const val TRANSACTIONS_LIST_MENU_POSITION = 2
        const val TRIPS_LIST_MENU_POSITION = 3
        const val EXPAND_MENU_POSITION = 4

        /**
         * Compared against args.status and the detail response's server.status, while
         * USER_STATUS_ERROR is compared only against the response's user.status.
         */
        private const val SERVER_STATUS_ERROR = 0;
        private const val USER_STATUS_ERROR = 6;
    }
}
