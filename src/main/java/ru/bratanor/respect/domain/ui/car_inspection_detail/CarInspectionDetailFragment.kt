/*
 * Shows one car inspection on a screen with an info tab and a photos tab, each hosted as a child
 * fragment, plus a menu that opens a new chat. onCreate reads the navigation arguments and builds
 * the view model from a repository made of shared preferences, two Retrofit APIs and the database.
 * onCreateView then adjusts for system insets, wires the clicks and starts four LiveData
 * observers: inspection detail, loading flag, chat creation and park chat titles. A 401 code on
 * the detail or chat result clears auth and restarts MainActivity. The order of setup matters:
 * args and viewModel must exist before onCreateView, and both tab fragments are created in
 * onViewCreated before any tab is selected.
 */
package ru.bratanor.respect.domain.ui.car_inspection_detail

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
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.appmetrica.analytics.AppMetrica
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentCarInspectionDetailBinding
import ru.bratanor.respect.domain.models.CarInspectionDetailArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class CarInspectionDetailFragment : Fragment() {

    /**
     * Set in onCreate and read later by setupUI, the chat call and the navigation to the chat
     * screen, so nothing may use it before onCreate.
     */
    private lateinit var args: CarInspectionDetailArgs
    lateinit var binding: FragmentCarInspectionDetailBinding
    lateinit var viewModel: CarInspectionDetailViewModel

    /**
     * Created in onViewCreated. The tab clicks and the detail observer only call selectInfoTab or
     * selectPhotosTab once the view is started, which is after these fields are set.
     */
    private lateinit var infoFragment: CarInspectionDetailInfoFragment
    private lateinit var photosFragment: CarInspectionDetailPhotosFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created enabled and tied to this fragment's lifecycle, so while the screen is active a
        // back press pops this destination off the navigation back stack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }

        activity?.onBackPressedDispatcher?.addCallback(this@CarInspectionDetailFragment, callback)

        // requireArguments throws IllegalStateException if the fragment was opened without
        // arguments.
        args = CarInspectionDetailFragmentArgs.fromBundle(requireArguments()).carInspectionDetailArgs

        // Uses the same "preferences" file that the 401 handlers later pass to killAuth. The cast
        // throws if the host activity is not an AppCompatActivity.
        val preferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val api = ApiService.getRetrofitApi()
        val apiTest = ApiService.getRetrofitApiTest()
        val db = getDatabase((activity as AppCompatActivity).application)
        val repository = UserRepository.getRepository(api, apiTest, db, preferences)
        val viewModelFactory = CarInspectionDetailViewModelFactory(repository, args)

        // The provider is scoped to this fragment, so the view model and its LiveData survive
        // configuration changes. The factory receives args only when the view model is first
        // created.
        viewModel = ViewModelProvider(this@CarInspectionDetailFragment, viewModelFactory)
            .get(CarInspectionDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCarInspectionDetailBinding.inflate(inflater, container, false)

        AppMetrica.reportEvent(getString(R.string.metrica_screen_car_inspection_detail))

        // On Android 15 and up, apps are laid out edge to edge by default. The top margin pushes
        // the toolbar below the status bar and the bottom margin keeps the refresh layout above
        // the navigation bar. Missing insets fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets =
                this@CarInspectionDetailFragment.context?.getScreenInsets(this@CarInspectionDetailFragment.activity)

            val toolbarContainerLParams =
                binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            toolbarContainerLParams.topMargin = screenInsets?.top ?: 0
            binding.toolbarContainer.layoutParams = toolbarContainerLParams

            val swipeRefreshLayoutLParams =
                binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            swipeRefreshLayoutLParams.bottomMargin = screenInsets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = swipeRefreshLayoutLParams
        }

        // The views are wired before the observers start, so any replayed LiveData value finds the
        // listeners and views ready.
        setupUI()

        observeCarInspectionDetailChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Both tabs are selected in turn, so the photos tab ends highlighted and
        // viewModel.selectedTab ends as PHOTOS.
        super.onViewCreated(view, savedInstanceState)

        infoFragment = CarInspectionDetailInfoFragment.newInstance()
        photosFragment = CarInspectionDetailPhotosFragment.newInstance()

        selectInfoTab()
        selectPhotosTab()
    }

    private fun setupUI() {
        // Formats the inspection id from args.item into the toolbar title string resource.
        binding.toolbarTitle.text = getString(R.string.car_inspections_list_item_id, args.item.id)

        // The swipe gesture is turned off, so the spinner shows only when observeLoadingChange
        // sets isRefreshing.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.isEnabled = false

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener {
            // Ignores taps until chat titles have loaded. The !! reads below rely on this check,
            // which runs on the same main thread.
            if (viewModel.parkChatTitles.value?.data == null) return@setOnClickListener

            createChatDialog(
                requireContext(),
                layoutInflater,
                viewModel.parkChatTitles.value!!.data!!,
                {
                    // newChatTitle is read by observeCreateChatChange when the create result
                    // arrives and is passed into ChatArgs.
                    viewModel.createChat(args.parkId, args.userId, it)
                    viewModel.newChatTitle = it
                }
            )
        }

        binding.infoTab.setOnClickListener {
            selectInfoTab()
        }

        binding.photosTab.setOnClickListener {
            selectPhotosTab()
        }
    }

    private fun selectInfoTab() {
        // The last child fragment counts as the visible tab. A transaction runs only when that is
        // not already the info fragment: add with no animation when nothing is hosted yet,
        // otherwise replace with slide and fade animations.
        val currentFragment = childFragmentManager.fragments.lastOrNull()

        if (currentFragment !is CarInspectionDetailInfoFragment) {
            val transaction = childFragmentManager.beginTransaction()
            if (childFragmentManager.fragments.isEmpty()) {
                transaction.add(binding.container.id, infoFragment, infoFragment.tag)
            } else {
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                transaction.replace(binding.container.id, infoFragment, infoFragment.tag)
            }
            // Each switch is pushed onto the child back stack.
            transaction.addToBackStack(infoFragment.tag)
            transaction.commit()
        }

        // Styling runs even when no transaction happened: both tabs are reset first, then only the
        // info tab gets the selected background, text colour and icon tint.
        unselectAllTabs()

        viewModel.selectedTab = CarInspectionDetailTabs.INFO
        binding.infoTab.setBackgroundResource(R.drawable.f_car_inspection_detail_selected_tab)
        binding.infoTabText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_car_inspection_detail_selected_tab
            )
        )
        // The icon drawable is wrapped before tinting so the tint works on older API levels.
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.infoTabIcon.drawable),
            ContextCompat.getColor(
                requireContext(),
                R.color.f_car_inspection_detail_selected_tab
            )
        )
    }

    private fun selectPhotosTab() {
        val currentFragment = childFragmentManager.fragments.lastOrNull()

        // Mirrors selectInfoTab, but for the photos fragment and the photos tab styling.
        if (currentFragment !is CarInspectionDetailPhotosFragment) {
            val transaction = childFragmentManager.beginTransaction()
            if (childFragmentManager.fragments.isEmpty()) {
                transaction.add(binding.container.id, photosFragment, photosFragment.tag)
            } else {
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                transaction.replace(binding.container.id, photosFragment, photosFragment.tag)
            }
            transaction.addToBackStack(photosFragment.tag)
            transaction.commit()
        }

        unselectAllTabs()

        viewModel.selectedTab = CarInspectionDetailTabs.PHOTOS
        binding.photosTab.setBackgroundResource(R.drawable.f_car_inspection_detail_selected_tab)
        binding.photosTabText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_car_inspection_detail_selected_tab
            )
        )
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.photosTabIcon.drawable),
            ContextCompat.getColor(
                requireContext(),
                R.color.f_car_inspection_detail_selected_tab
            )
        )
    }

    /**
     * Clears the background and applies the unselected colour to the text and icon of both tabs,
     * so the next select call leaves exactly one tab highlighted.
     */
    private fun unselectAllTabs() {
        binding.infoTab.background = null
        binding.infoTabText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_car_inspection_detail_unselected_tab
            )
        )
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.infoTabIcon.drawable),
            ContextCompat.getColor(
                requireContext(),
                R.color.f_car_inspection_detail_unselected_tab
            )
        )

        binding.photosTab.background = null
        binding.photosTabText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_car_inspection_detail_unselected_tab
            )
        )
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.photosTabIcon.drawable),
            ContextCompat.getColor(
                requireContext(),
                R.color.f_car_inspection_detail_unselected_tab
            )
        )
    }

    /**
     * A 401 shows a toast, reports it to AppMetrica, clears auth through killAuth, then finishes
     * this activity and starts MainActivity. It returns early, so stopLoading is skipped on that
     * path.
     */
    private fun observeCarInspectionDetailChange() {
        viewModel.carInspectionDetail.observe(viewLifecycleOwner) {
            it?.let {
                if (it.code == 401) {
                    val preferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(preferences)
                    (activity as AppCompatActivity).finish()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    startActivity(intent)
                    return@observe
                }

                viewModel.stopLoading()

                // This branch and the success branch below test exact opposites, so exactly one of
                // them runs for each non-401 result. A failure shows the server message, and its
                // OK action leaves the screen.
                if (!it.success || it.data == null) {
                    showOkDialog(
                        requireContext(),
                        null,
                        it.message,
                        {
                            findNavController().popBackStack()
                        },
                        {},
                        false
                    )

                    // Called after the dialog is shown, whether or not the user has dismissed it
                    // yet.
                    viewModel.resetCarInspectionSettings()
                }

                if (it.success && it.data != null) {
                    // A successful load switches to the info tab, then hides the loader after 0.3
                    // seconds (300 ms) on the main dispatcher.
                    selectInfoTab()

                    CoroutineScope(Dispatchers.Main).launch {
                        delay(0.3.seconds)
                        binding.loaderView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Follows the same 401 handling as observeCarInspectionDetailChange. A failure shows the
     * message in a dialog whose OK does nothing.
     */
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {
            it?.let {
                if (it.code == 401) {
                    val preferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(preferences)
                    (activity as AppCompatActivity).finish()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    startActivity(intent)
                    return@observe
                }

                viewModel.stopLoading()

                if (!it.success || it.data == null) {
                    showOkDialog(
                        requireContext(),
                        null,
                        it.message,
                        {
                            // do nothing
                        },
                        {}
                    )

                    viewModel.resetCreateChat()
                }

                if (it.success && it.data != null) {
                    // Reset runs before navigating, as it does in the failure branch, so each
                    // result is handled and then cleared through the view model.
                    viewModel.resetCreateChat()

                    // The chat screen gets the park and user ids from args, the created chat data
                    // from the response, and the title stored when the dialog was confirmed.
                    findNavController().navigate(
                        CarInspectionDetailFragmentDirections.toChatFragment(
                            ChatArgs(
                                args.parkId,
                                args.userId,
                                it.data,
                                viewModel.newChatTitle
                            )
                        )
                    )
                }
            }
        }
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            it?.let {
                // The menu shows only when the titles response reports success. INVISIBLE keeps
                // its space in the toolbar. This reads the LiveData's current value, which is the
                // same object the observer received.
                binding.createChatMenu.visibility =
                    if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                // A null loading value is skipped, so the spinner keeps its last state.
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }
}
