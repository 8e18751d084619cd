/*
 * Shows the fifth auto-registration step, where the user picks order categories, toggles the brand
 * sticker and lightbox options and sees an optional image or embedded video. onCreate gets an
 * activity-scoped view model, so the choices made in earlier steps, such as account type and
 * category flags, are read and changed here and kept for later steps. onCreateView sets insets and
 * computes the 16:9 media height before setupUI runs, because setMedia reads that height. The next
 * and finish buttons check that at least one category is selected and then call submit("stage5").
 * The observed result either ends the session on a 401, moves cargo drivers to step six, or shows
 * a dialog and returns to a list screen.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import android.annotation.SuppressLint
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
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentAutoRegistrationStage5Binding
import ru.bratanor.respect.domain.models.AutoRegistrationArgs
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.pxToDp
import ru.bratanor.respect.utils.screenWidthInPx
import ru.bratanor.respect.utils.showOkDialog

class AutoRegistrationStage5Fragment : Fragment() {

    /**
     * Created with requireActivity() as owner, so every stage fragment in the same activity shares
     * this instance and its state.
     */
    private lateinit var viewModel: AutoRegistrationViewModel
    private lateinit var args: AutoRegistrationArgs

    /**
     * Media area height in pixels. It is 0 until onCreateView computes it, and setMedia reads it
     * from there.
     */
    private var mediaContainerHeight = 0
    private lateinit var binding: FragmentAutoRegistrationStage5Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per creation. The same object goes to the view model factory and is passed on
        // unchanged to step six.
        args = AutoRegistrationStage5FragmentArgs.fromBundle(requireArguments()).autoRegArgs
        val preferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE
        )
        val remoteDataSource = ApiService.retrofitApi
        val remoteDataSourceTest = ApiService.retrofitApiTest
        val localDataSource =
            getDatabase(context = (activity as AppCompatActivity).application)
        val userRepository = UserRepository.getRepository(
            remoteDataSource,
            remoteDataSourceTest,
            localDataSource,
            preferences
        )
        val viewModelFactory =
            AutoRegistrationViewModelFactory(userRepository, args)
        // ViewModelProvider returns the instance that already exists for the activity, and the
        // factory only runs when none exists yet, so the args given here matter only on first
        // creation.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[AutoRegistrationViewModel::class.java]
        // parkId and userId are set again on every onCreate, so they follow this fragment's
        // arguments even when an earlier stage created the view model.
        viewModel.parkId = args.parkId
        viewModel.userId = args.userId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAutoRegistrationStage5Binding.inflate(inflater, container, false)

        AppMetrica.reportEvent(getString(R.string.metrica_screen_auto_registration_stage5))

        // On Android 15 and newer, getScreenInsets supplies the top and bottom screen insets,
        // which push down the media container and lift the bottom bar. If the context or the
        // insets are null, both margins become 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets = context?.let { getScreenInsets(context = it, activity = activity) }

            val mediaLayoutParams =
                binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
            mediaLayoutParams.topMargin = insets?.top ?: 0
            binding.mediaContainer.layoutParams = mediaLayoutParams

            val bottomNavigationLayoutParams =
                binding.bottomContainer.layoutParams as ConstraintLayout.LayoutParams
            bottomNavigationLayoutParams.bottomMargin = insets?.bottom ?: 0
            binding.bottomContainer.layoutParams = bottomNavigationLayoutParams
        }

        // Combining system bars, display cutout and IME gives one bottom inset that also covers
        // the open keyboard, so the scroll content stays reachable. Returning CONSUMED stops these
        // insets from being dispatched to the child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollContainer) { view, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.ime()
            )

            binding.scrollContainer.updatePadding(bottom = insets.bottom)
            WindowInsetsCompat.CONSUMED
        }

        // Integer division runs before the multiplication. A 1080 px wide screen gives 1080 / 16 =
        // 67, then 67 * 9 = 603 px rather than 607.5.
        mediaContainerHeight = screenWidthInPx(context = requireContext()) / 16 * 9

        // Has to come after the height computation above, because setupUI calls setMedia, which
        // reads mediaContainerHeight.
        setupUI()
        observeSubmitAutoRegistration()
        observeLoadingChange()

        return binding.root
    }

    /**
     * Reacts to each submit result posted by the view model, ignoring null values. Non-401 results
     * stop loading, then lead to navigation or a dialog, and are then reset.
     */
    private fun observeSubmitAutoRegistration() {
        viewModel.autoRegistrationSubmit.observe(viewLifecycleOwner) {
            it?.let {
                // A 401 clears the stored auth through killAuth, closes the current activity and
                // starts MainActivity again. This branch does not call stopLoading or
                // resetSubmitAutoRegistration.
                if (it.code == 401) {
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )

                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()

                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    // The application id is stored only when the response carries one, so an
                    // absent id keeps any earlier value.
                    it.data?.application_id?.let { applicationId ->
                        viewModel.applicationId = applicationId
                    }
                    val currentAutoRegistrationData = viewModel.autoRegistrationData.value
                    // Comes from the registration data loaded earlier. When it is null, the
                    // success dialog falls back to f_auto_reg_success.
                    var finalMessage = currentAutoRegistrationData?.data?.final_message

                    if (it.success) {
                        // Cargo drivers continue to step six with the same args. Every other
                        // account type finishes the flow here with a dialog.
                        if (viewModel.accountType == "cargo_driver") {
                            findNavController().navigate(
                                AutoRegistrationStage5FragmentDirections.toStage6Fragment(args)
                            )
                        } else {
                            // Not cancelable, so the only way out is OK. OK pops to
                            // autoRegListFragment if it appears anywhere in the back stack,
                            // otherwise to parksListFragment. Passing false keeps that destination
                            // on screen.
                            showOkDialog(
                                context = requireContext(),
                                message = finalMessage ?: getString(R.string.f_auto_reg_success),
                                okClickListener = {
                                    var isAutoRegListFragment = false
                                    for (backStackEntry in findNavController().currentBackStack.value) {
                                        if (backStackEntry.destination.id == R.id.autoRegListFragment) {
                                            isAutoRegListFragment = true
                                        }
                                    }
                                    if (isAutoRegListFragment) {
                                        findNavController().popBackStack(
                                            R.id.autoRegListFragment,
                                            false
                                        )
                                    } else {
                                        findNavController().popBackStack(
                                            R.id.parksListFragment,
                                            false
                                        )
                                    }
                                },
                                onCancelDialog = {},
                                cancelable = false
                            )
                        }
                    } else {
                        // On failure the server's message is shown and the user stays on this
                        // step, with all choices kept in the view model, to try again.
                        showOkDialog(
                            context = requireContext(),
                            message = it.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                    }
                    // Runs after either the success or the failure handling, but not on the 401
                    // path.
                    viewModel.resetSubmitAutoRegistration()
                }
            }
        }
    }

    /**
     * Binds the view model state to the views and wires every click handler. Because it runs on
     * each view creation, coming back to this step restores the earlier choices.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupUI() {
        // JavaScript is turned on for the WebView that setMedia fills with an iframe when the
        // media is not an image.
        binding.mediaVideo.settings.javaScriptEnabled = true

        // The swipe layout serves only as a loading spinner. Pulling is disabled, and
        // observeLoadingChange drives isRefreshing.
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.isRefreshing = false

        // Only one of next and finish is shown. Both submit the same stage, and the account type
        // decides what follows success.
        if (viewModel.accountType == "cargo_driver") {
            binding.nextButton.visibility = View.VISIBLE
            binding.finishButton.visibility = View.GONE
        } else {
            binding.nextButton.visibility = View.GONE
            binding.finishButton.visibility = View.VISIBLE
        }

        setMedia()

        // Checkmarks mirror the two flags. INVISIBLE, rather than GONE, keeps the checkbox area
        // the same size either way.
        binding.brandStickerCheckmarkImage.visibility = if (!viewModel.isBrandSticker) View.INVISIBLE else View.VISIBLE
        binding.lightboxCheckmarkImage.visibility = if (viewModel.isLightBox) View.VISIBLE else View.INVISIBLE

        // With absentCar set, both option rows are removed, but their flags keep whatever values
        // the view model already holds.
        if (viewModel.absentCar) {
            binding.brandStickerLayout.visibility = View.GONE
            binding.lightboxLayout.visibility = View.GONE
        } else {
            binding.brandStickerLayout.visibility = View.VISIBLE
            binding.lightboxLayout.visibility = View.VISIBLE
        }

        // Chips are first reset to the unselected look, and then the selected ones are repainted.
        // setSelectedOrderType only paints selected chips, so skipping the reset would leave a
        // deselected chip looking selected.
        clearAllOrderType()
        setSelectedOrderType()

        // Same back stack search as in the success dialog: return to autoRegListFragment when
        // present, otherwise to parksListFragment.
        binding.dismissButton.setOnClickListener {
            var isAutoRegListFragment = false
            for (backStackEntry in findNavController().currentBackStack.value) {
                if (backStackEntry.destination.id == R.id.autoRegListFragment) {
                    isAutoRegListFragment = true
                }
            }
            if (isAutoRegListFragment) {
                findNavController().popBackStack(R.id.autoRegListFragment, false)
            } else {
                findNavController().popBackStack(R.id.parksListFragment, false)
            }
        }

        // Flips the flag and the checkmark together, so the view and the view model stay in step.
        binding.brandStickerCheckmarkContainer.setOnClickListener {
            viewModel.isBrandSticker = if (viewModel.isBrandSticker) {
                binding.brandStickerCheckmarkImage.visibility = View.INVISIBLE
                false
            } else {
                binding.brandStickerCheckmarkImage.visibility = View.VISIBLE
                true
            }
        }

        binding.lightboxCheckmarkContainer.setOnClickListener {
            viewModel.isLightBox = if (viewModel.isLightBox) {
                binding.lightboxCheckmarkImage.visibility = View.INVISIBLE
                false
            } else {
                binding.lightboxCheckmarkImage.visibility = View.VISIBLE
                true
            }
        }

        // Indices 0 to 5 map to Eco, Comfort, ComfortPlus, Business, Children and Mini, in the
        // same order setSelectedOrderType checks them. Each chip toggles on its own, so several
        // can be selected. Tapping Eco twice sets index 0 to true and then back to false.
        binding.chipOrderTypeEco.setOnClickListener {
            viewModel.orderCategoriesSelected[0] = !viewModel.orderCategoriesSelected[0]
            clearAllOrderType()
            setSelectedOrderType()
        }

        binding.chipOrderTypeComfort.setOnClickListener {
            viewModel.orderCategoriesSelected[1] = !viewModel.orderCategoriesSelected[1]
            clearAllOrderType()
            setSelectedOrderType()
        }

        binding.chipOrderTypeComfortPlus.setOnClickListener {
            viewModel.orderCategoriesSelected[2] = !viewModel.orderCategoriesSelected[2]
            clearAllOrderType()
            setSelectedOrderType()
        }

        binding.chipOrderTypeBusiness.setOnClickListener {
            viewModel.orderCategoriesSelected[3] = !viewModel.orderCategoriesSelected[3]
            clearAllOrderType()
            setSelectedOrderType()
        }

        binding.chipOrderTypeChildren.setOnClickListener {
            viewModel.orderCategoriesSelected[4] = !viewModel.orderCategoriesSelected[4]
            clearAllOrderType()
            setSelectedOrderType()
        }

        binding.chipOrderTypeMini.setOnClickListener {
            viewModel.orderCategoriesSelected[5] = !viewModel.orderCategoriesSelected[5]
            clearAllOrderType()
            setSelectedOrderType()
        }

        // Pops one entry to the previous step. Choices stay in the shared view model.
        binding.prevButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.nextButton.setOnClickListener {
            // validate shows its own dialog when nothing is selected, so this handler only
            // returns.
            if (!validate()) {
                return@setOnClickListener
            }
            viewModel.submit("stage5")
        }

        binding.finishButton.setOnClickListener {
            if (!validate()) {
                return@setOnClickListener
            }
            viewModel.submit("stage5")
        }
    }

    /**
     * Asks the view model for the media of step "5". When media exists, the container gets the
     * 16:9 height. When it does not, the height is set to 0 so the area takes no space.
     */
    private fun setMedia() {
        // Uses the computed 16:9 height that the container is given further down.
        val mediaHeightDp = pxToDp(requireContext(), mediaContainerHeight)
        val mediaWidthDp = pxToDp(requireContext(), screenWidthInPx(requireContext()))
        val mediaResponse = viewModel.getMediaFor("5")
        if (mediaResponse != null) {
            val containerLayoutParams = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
            containerLayoutParams.height = mediaContainerHeight
            binding.mediaContainer.layoutParams = containerLayoutParams

            // Any type other than "image" is loaded as an iframe URL in the WebView. The iframe
            // gets the width and height converted from pixels to dp above.
            if (mediaResponse.type == "image") {
                binding.mediaVideo.visibility = View.GONE
                binding.mediaImage.visibility = View.VISIBLE
                binding.mediaImage.loadImageNetwork(mediaResponse.url)
            } else {
                binding.mediaVideo.visibility = View.VISIBLE
                binding.mediaImage.visibility = View.GONE
                binding.mediaVideo.loadDataWithBaseURL(
                    "",
                    "<body style=\"margin: 0; padding: 0\">" +
                            "<p>" +
                            "<iframe frameborder=\"0\" src=\"" +
                            mediaResponse.url +
                            "\" width=\"" +
                            mediaWidthDp +
                            "\" height=\"" +
                            mediaHeightDp +
                            "\" class=\"note-video-clip\" data-gtm-yt-inspected-31358727_90=\"true\" id=\"955616305\" data-gtm-yt-inspected-31358727_93=\"true\" data-gtm-yt-inspected-5=\"true\"></iframe></p></body>",
                    "text/html",
                    "UTF-8",
                    ""
                )
            }
        } else {
            // With no media the container's height is set to 0 here, collapsing it; the WebView
            // and ImageView visibility are left unchanged.
            val layoutParams = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = 0
            binding.mediaContainer.layoutParams = layoutParams
        }
    }

    /**
     * Returns true as soon as any category flag is true and stops at the first one. If all six are
     * false, it shows f_auto_reg_stage5_incorrect_categories and returns false, which blocks the
     * submit.
     */
    private fun validate(): Boolean {
        var result = false
        for (selected in viewModel.orderCategoriesSelected) {
            if (selected) {
                result = true
                break
            }
        }

        if (!result) {
            showOkDialog(
                context = requireContext(),
                message = getString(R.string.f_auto_reg_stage5_incorrect_categories),
                okClickListener = {},
                onCancelDialog = {}
            )
        }

        return result
    }

    /**
     * Puts all six chips back to the unselected background and text color. Callers run this before
     * setSelectedOrderType.
     */
    private fun clearAllOrderType() {
        binding.chipOrderTypeEco.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_bg)
        binding.chipOrderTypeEcoText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_text))

        binding.chipOrderTypeComfort.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_bg)
        binding.chipOrderTypeComfortText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_text))

        binding.chipOrderTypeComfortPlus.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_bg)
        binding.chipOrderTypeComfortPlusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_text))

        binding.chipOrderTypeBusiness.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_bg)
        binding.chipOrderTypeBusinessText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_text))

        binding.chipOrderTypeChildren.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_bg)
        binding.chipOrderTypeChildrenText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_text))

        binding.chipOrderTypeMini.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_bg)
        binding.chipOrderTypeMiniText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_text))
    }

    /**
     * Paints only the chips whose flag is true and leaves the others as they are, which is why
     * clearAllOrderType has to run first.
     */
    private fun setSelectedOrderType() {
        if (viewModel.orderCategoriesSelected[0]) {
            binding.chipOrderTypeEco.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_selected_bg)
            binding.chipOrderTypeEcoText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_selected_text))
        }
        if (viewModel.orderCategoriesSelected[1]) {
            binding.chipOrderTypeComfort.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_selected_bg)
            binding.chipOrderTypeComfortText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_selected_text))
        }
        if (viewModel.orderCategoriesSelected[2]) {
            binding.chipOrderTypeComfortPlus.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_selected_bg)
            binding.chipOrderTypeComfortPlusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_selected_text))
        }
        if (viewModel.orderCategoriesSelected[3]) {
            binding.chipOrderTypeBusiness.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_selected_bg)
            binding.chipOrderTypeBusinessText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_selected_text))
        }
        if (viewModel.orderCategoriesSelected[4]) {
            binding.chipOrderTypeChildren.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_selected_bg)
            binding.chipOrderTypeChildrenText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_selected_text))
        }
        if (viewModel.orderCategoriesSelected[5]) {
            binding.chipOrderTypeMini.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_selected_bg)
            binding.chipOrderTypeMiniText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_selected_text))
        }
    }

    /**
     * Mirrors the view model's loading flag on the spinner, skipping null values. It is bound to
     * the view lifecycle, so a recreated view picks up the current value.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }
}
