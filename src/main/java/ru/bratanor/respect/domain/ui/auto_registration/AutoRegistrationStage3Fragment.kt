/*
 * Runs the car-details step of an auto-registration flow. The user picks brand, model and colour
 * from bottom-sheet lists, types the plate, year, sts and vin numbers, or ticks that there is no
 * car, then submits. Every edit goes straight into an activity-scoped AutoRegistrationViewModel,
 * so values outlive this view and setupUI writes them back on return. onCreate must build the view
 * model before onCreateView sizes the layout and wires listeners and observers. The submit result
 * comes back through autoRegistrationSubmit: a 401 logs out and restarts MainActivity, success
 * either ends the flow or moves to stage 4, and failure shows the server message.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.AutoRegMedia
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentAutoRegistrationStage3Binding
import ru.bratanor.respect.databinding.LayoutOneLineListBinding
import ru.bratanor.respect.domain.adapters.OneLineListAdapter
import ru.bratanor.respect.domain.adapters.OneLineListAdapterClickListener
import ru.bratanor.respect.domain.models.AutoRegistrationArgs
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.pxToDp
import ru.bratanor.respect.utils.screenWidthInPx
import ru.bratanor.respect.utils.showOkDialog

class AutoRegistrationStage3Fragment : Fragment() {

    /**
     * Scoped to the activity rather than this fragment, so every stage that asks the same activity
     * gets the same instance and the same collected values.
     */
    private lateinit var viewModel: AutoRegistrationViewModel
    private lateinit var binding: FragmentAutoRegistrationStage3Binding
    private lateinit var args: AutoRegistrationArgs

    /**
     * Height of the media area in pixels. It stays 0 until onCreateView computes it, and setMedia
     * reads it for both the container and the iframe.
     */
    private var mediaContainerHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was opened without a bundle, so navigation to
        // this screen must always pass autoRegArgs.
        args = AutoRegistrationStage3FragmentArgs.fromBundle(requireArguments()).autoRegArgs

        // The same "preferences" file is opened again in the 401 branch and handed to killAuth.
        val sp = (activity as AppCompatActivity).getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE
        )

        val userRepository = UserRepository.getRepository(
            ApiService.retrofitApi,
            ApiService.retrofitApiTest,
            (activity as AppCompatActivity).application.getDatabase(),
            sp
        )
        val viewModelFactory = AutoRegistrationViewModelFactory(userRepository, args)
        // ViewModelProvider uses the factory only when no instance exists yet in the activity's
        // store, so args given to the factory take effect only the first time.
        viewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[AutoRegistrationViewModel::class.java]

        // Reassigned on every creation because the factory above may have been skipped, which
        // would leave the ids from whichever stage created the instance first.
        viewModel.parkId = args.parkId
        viewModel.userId = args.userId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAutoRegistrationStage3Binding.inflate(inflater, container, false)
        // Reported each time the view is created, including when the user comes back to this
        // screen from the back stack.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_auto_registration_stage3))

        // On API 35 and up the media container gets a top margin and the bottom container a bottom
        // margin equal to the screen insets. If the context is null both margins fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.let { getScreenInsets(it, activity) }

            val mediaLayoutParams =
                binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
            mediaLayoutParams.topMargin = screenInsets?.top ?: 0
            binding.mediaContainer.layoutParams = mediaLayoutParams

            val bottomLayoutParams =
                binding.bottomContainer.layoutParams as ConstraintLayout.LayoutParams
            bottomLayoutParams.bottomMargin = screenInsets?.bottom ?: 0
            binding.bottomContainer.layoutParams = bottomLayoutParams
        }

        // The insets of the three types are merged side by side. With the keyboard open its bottom
        // inset is usually the largest, so the padding lets the form scroll above it. CONSUMED
        // keeps child views from applying the same insets a second time.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollContainer) { v, insets ->
            val bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime()
            )
            binding.scrollContainer.setPadding(
                binding.scrollContainer.paddingLeft,
                binding.scrollContainer.paddingTop,
                binding.scrollContainer.paddingRight,
                bars.bottom
            )
            WindowInsetsCompat.CONSUMED
        }

        // 16:9 media area across the screen width
        mediaContainerHeight = screenWidthInPx(requireContext()) / 16 * 9

        // setupUI must run after the height is set, because setMedia reads mediaContainerHeight.
        // The division truncates before the multiply: a width of 1080 px gives 1080 / 16 = 67,
        // times 9 = 603 px rather than 607.
        setupUI()
        observeSubmitAutoRegistration()
        observeLoadingChange()

        return binding.root
    }

    private fun observeLoadingChange() {
        // The swipe gesture is turned off in setupUI, so the refresh spinner only shows loading
        // state. Null values are ignored.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) binding.swipeRefreshLayout.isRefreshing = it
        }
    }

    private fun observeSubmitAutoRegistration() {
        // A null value means there is no result to handle. Any other value is one submit response
        // and is processed once per delivery.
        viewModel.autoRegistrationSubmit.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                // An unauthorized response clears the saved auth via killAuth, closes this
                // activity and starts MainActivity fresh. This branch neither stops loading nor
                // resets the result.
                if (it.code == 401) {
                    val sp = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sp)
                    (activity as AppCompatActivity).finish()
                    startActivity(
                        Intent(
                            requireContext(),
                            MainActivity::class.java
                        )
                    )
                } else {
                    viewModel.stopLoading()

                    // The id is kept only when the response carries one, so a response without it
                    // leaves any earlier applicationId in place.
                    if (it.data?.application_id != null) {
                        viewModel.applicationId = it.data.application_id
                    }

                    if (it.success) {
                        // courier_driver accounts end the flow here. The dialog cannot be
                        // dismissed by cancelling, only by OK. OK pops back to autoRegListFragment
                        // if it is on the back stack, otherwise to parksListFragment, keeping that
                        // destination (inclusive = false).
                        if (viewModel.accountType == "courier_driver") {
                            showOkDialog(
                                requireContext(),
                                message = viewModel.autoRegistrationData.value?.data?.final_message
                                    ?: getString(R.string.f_auto_reg_success),
                                okClickListener = {
                                    if (findNavController().currentBackStack.value.any { navBackStackEntry -> navBackStackEntry.destination.id == R.id.autoRegListFragment }) {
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
                        } else {
                            // Every other account type goes on to stage 4 with the same navigation
                            // args.
                            findNavController().navigate(
                                AutoRegistrationStage3FragmentDirections.toStage4Fragment(args)
                            )
                        }
                    } else {
                        // A failed submit shows the server's message and leaves the user on this
                        // screen with their input intact.
                        showOkDialog(
                            requireContext(),
                            message = it.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                    }

                    // Runs after every non-401 result. LiveData hands its latest value to each new
                    // observer, so a result left in place would be handled again when this view is
                    // recreated.
                    viewModel.resetSubmitAutoRegistration()
                }
            }
        }
    }

    private fun setupUI() {
        // JavaScript is needed by the embedded player that setMedia loads into this WebView as an
        // iframe.
        binding.mediaVideo.settings.javaScriptEnabled = true

        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.isRefreshing = false
        // The type toggle is hidden here, and nothing in this file shows it again, so its click
        // listener below only matters if the view is made visible elsewhere.
        binding.changeTypeButton.visibility = GONE
        // The two buttons do the same thing on click. Only the label and which one shows depend on
        // the account type.
        if (viewModel.accountType == "courier_driver") {
            binding.nextButton.visibility = GONE
            binding.finishButton.visibility = VISIBLE
        } else {
            binding.nextButton.visibility = VISIBLE
            binding.finishButton.visibility = GONE
        }
        // Hidden only when can_add_without_car is explicitly false. If the data has not loaded yet
        // (null), the option stays visible.
        binding.absentCarLayout.visibility =
            if (viewModel.autoRegistrationData.value?.data?.can_add_without_car == false) GONE else VISIBLE

        // Any value other than "form", including an unset one, shows the photo panel.
        if (viewModel.stage3CurrentDataType == "form") dataTypeForm()
        else dataTypePhoto()

        // Must run after the panel choice above, because a ticked no-car box hides whichever panel
        // was just shown.
        if (viewModel.absentCar) {
            binding.absentCarCheckmarkImage.visibility = VISIBLE
            binding.dataTypePhoto.visibility = GONE
            binding.dataTypeForms.visibility = GONE
        } else binding.absentCarCheckmarkImage.visibility = INVISIBLE

        setMedia()

        // Uses the same back-stack rule as the courier success dialog: the list screen if present,
        // otherwise the parks list.
        binding.dismissButton.setOnClickListener {
            if (findNavController().currentBackStack.value.any { navBackStackEntry -> navBackStackEntry.destination.id == R.id.autoRegListFragment }) {
                findNavController().popBackStack(R.id.autoRegListFragment, false)
            } else {
                findNavController().popBackStack(R.id.parksListFragment, false)
            }
        }

        // The mask is attached before the restoring setText calls, so restored text is shaped by
        // it too. "[0000]" below keeps the year to at most four digits.
        val vinListener =
            MaskedTextChangedListener("[_________________]", binding.vinNumberText)
        binding.vinNumberText.addTextChangedListener(vinListener)

        val yearListener =
            MaskedTextChangedListener("[0000]", binding.manufactureYearText)
        binding.manufactureYearText.addTextChangedListener(yearListener)

        // Empty values show a placeholder string instead. validate reads the view model, not these
        // labels, so the placeholder never counts as a choice.
        binding.carBrandText.text =
            viewModel.carBrand.ifEmpty { getString(R.string.f_auto_reg_stage3_car_brand_unspecified) }
        binding.carModelText.text =
            viewModel.carModel.ifEmpty { getString(R.string.f_auto_reg_stage3_car_model_unspecified) }
        binding.colorText.text =
            viewModel.carColor.ifEmpty { getString(R.string.f_auto_reg_stage3_car_color_unspecified) }

        // Only non-empty values are restored, so empty fields keep their hints. These setText
        // calls run before the TextWatchers below are attached, so they do not write back into the
        // view model.
        if (viewModel.carNumber.isNotEmpty()) binding.carNumberText.setText(viewModel.carNumber)
        if (viewModel.carYear.isNotEmpty()) binding.manufactureYearText.setText(viewModel.carYear)
        if (viewModel.stsNumber.isNotEmpty()) binding.stsNumberText.setText(viewModel.stsNumber)
        if (viewModel.vinNumber.isNotEmpty()) binding.vinNumberText.setText(viewModel.vinNumber)

        // Switches between the two panels and saves the choice. Any value other than "form" or
        // "photo" is left unchanged.
        binding.changeTypeButton.setOnClickListener {
            if (viewModel.stage3CurrentDataType == "form") {
                viewModel.stage3CurrentDataType = "photo"
                dataTypePhoto()
            } else if (viewModel.stage3CurrentDataType == "photo") {
                viewModel.stage3CurrentDataType = "form"
                dataTypeForm()
            }
        }

        // Unticking brings back the panel for the saved data type. Ticking hides both panels. The
        // flag lives in the view model, so setupUI can restore it later.
        binding.absentCarCheckmarkContainer.setOnClickListener {
            if (viewModel.absentCar) {
                if (viewModel.stage3CurrentDataType == "form") dataTypeForm()
                else dataTypePhoto()
                binding.absentCarCheckmarkImage.visibility = INVISIBLE
                viewModel.absentCar = false

            } else {
                binding.dataTypePhoto.visibility = GONE
                binding.dataTypeForms.visibility = GONE
                binding.absentCarCheckmarkImage.visibility = VISIBLE
                viewModel.absentCar = true
            }
        }

        binding.carBrandContainer.setOnClickListener { setupCarBrandsList() }
        binding.carModelContainer.setOnClickListener { setupCarModelsList() }
        binding.colorContainer.setOnClickListener { setupCarColorsList() }

        // Each watcher copies the full text into the view model after every change, so validate
        // and submit always see the current input.
        binding.carNumberText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.carNumber = s.toString()
            }
        })

        binding.manufactureYearText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.carYear = s.toString()
            }
        })

        binding.stsNumberText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.stsNumber = s.toString()
            }
        })

        binding.vinNumberText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.vinNumber = s.toString()
            }
        })

        // Pops one entry, going back to the previous stage. The values already entered stay in the
        // shared view model.
        binding.prevButton.setOnClickListener { findNavController().popBackStack() }

        binding.nextButton.setOnClickListener {
            // Nothing is sent until validate passes. On failure the dialog it showed is the only
            // feedback.
            if (!validate()) return@setOnClickListener
            viewModel.submit("stage3")
        }
        binding.finishButton.setOnClickListener {
            if (!validate()) return@setOnClickListener
            viewModel.submit("stage3")
        }
    }

    /**
     * Shows the stage-3 media as an image or an embedded iframe. The container is sized to the
     * 16:9 height when media exists and collapsed to 0 when it does not.
     */
    private fun setMedia() {
        // The iframe takes its height from mediaContainerHeight, the same value the container is
        // set to below.
        val mediaHeight = pxToDp(requireContext(), mediaContainerHeight)
        // Both sizes are converted to dp because the iframe's width and height are CSS pixels,
        // which the WebView scales by screen density.
        val mediaWidth = pxToDp(requireContext(), screenWidthInPx(requireContext()))

        // Asks the view model for the media tied to stage "3". Null means this stage has none.
        val currentMedia: AutoRegMedia? = viewModel.getMediaFor("3")
        if (currentMedia != null) {
            val mediaLayoutParams =
                binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
            mediaLayoutParams.height = mediaContainerHeight
            binding.mediaContainer.layoutParams = mediaLayoutParams
            // Only the type "image" uses the ImageView. Any other type is treated as a URL to
            // embed in the iframe.
            if (currentMedia.type == "image") {
                binding.mediaVideo.visibility = GONE
                binding.mediaImage.visibility = VISIBLE
                binding.mediaImage.loadImageNetwork(currentMedia.url)
            } else {
                binding.mediaVideo.visibility = VISIBLE
                binding.mediaImage.visibility = GONE

                val videoContent =
                    "<body style=\"margin: 0; padding: 0\">" +
                            "<p><iframe frameborder=\"0\" " +
                            "src=\"${currentMedia.url}\" " +
                            "width=\"${mediaWidth}\" " +
                            "height=\"${mediaHeight}\" " +
                            "class=\"note-video-clip\" data-gtm-yt-inspected-31358727_90=\"true\" id=\"955616305\" data-gtm-yt-inspected-31358727_93=\"true\" data-gtm-yt-inspected-5=\"true\">" +
                            "</iframe></p></body>"

                // The HTML is loaded with an empty base URL and an empty history URL.
                binding.mediaVideo.loadDataWithBaseURL(
                    "",
                    videoContent,
                    "text/html",
                    "UTF-8",
                    ""
                )
            }
        } else {
            val mediaLayoutParams =
                binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
            mediaLayoutParams.height = 0
            binding.mediaContainer.layoutParams = mediaLayoutParams
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its own dialog and returns false,
     * so the user sees one problem at a time. A ticked no-car box skips every check. Rules: plate
     * at least 3 characters; brand, model and colour non-empty; year exactly 4 characters; sts and
     * vin more than 3 characters. For example, "AB1" passes as a plate but would fail as an sts
     * number.
     */
    private fun validate(): Boolean {
        if (viewModel.absentCar) return true

        if (viewModel.carNumber.length < 3) {
            showOkDialog(
                requireContext(),
                message = getString(R.string.f_auto_reg_stage3_incorrect_car_number),
                okClickListener = {},
                onCancelDialog = {}
            )
            return false
        }

        if (viewModel.carBrand.isEmpty()) {
            showOkDialog(
                requireContext(),
                message = getString(R.string.f_auto_reg_stage3_incorrect_car_brand),
                okClickListener = {},
                onCancelDialog = {}
            )
            return false
        }

        if (viewModel.carModel.isEmpty()) {
            showOkDialog(
                requireContext(),
                message = getString(R.string.f_auto_reg_stage3_incorrect_car_model),
                okClickListener = {},
                onCancelDialog = {}
            )
            return false
        }

        if (viewModel.carYear.length != 4) {
            showOkDialog(
                requireContext(),
                message = getString(R.string.f_auto_reg_stage3_incorrect_car_year),
                okClickListener = {},
                onCancelDialog = {}
            )
            return false
        }

        if (viewModel.carColor.isEmpty()) {
            showOkDialog(
                requireContext(),
                message = getString(R.string.f_auto_reg_stage3_incorrect_car_color),
                okClickListener = {},
                onCancelDialog = {}
            )
            return false
        }

        if (viewModel.stsNumber.length <= 3) {
            showOkDialog(
                requireContext(),
                message = getString(R.string.f_auto_reg_stage3_incorrect_sts_number),
                okClickListener = {},
                onCancelDialog = {}
            )
            return false
        }

        if (viewModel.vinNumber.length <= 3) {
            showOkDialog(
                requireContext(),
                message = getString(R.string.f_auto_reg_stage3_incorrect_vin_number),
                okClickListener = {},
                onCancelDialog = {}
            )
            return false
        }

        return true
    }

    private fun setupCarBrandsList() {
        // Returns silently when the registration data has not loaded, so tapping the brand row
        // then does nothing. The brand list is the key set of car_brands_models.
        val carBrandsModels = viewModel.autoRegistrationData.value?.data?.car_brands_models ?: return
        val carBrands = carBrandsModels.keys.toList()
        val titlesDialogBinding = LayoutOneLineListBinding.inflate(layoutInflater, null, false)

        // The dialog is created and shown before the list is wired, so the click listener below
        // can capture it and dismiss it.
        val dialog = MaterialDialog(
            requireContext(),
            BottomSheet(LayoutMode.WRAP_CONTENT)
        ).cornerRadius(15f)
            .customView(view = titlesDialogBinding.root)
        dialog.show()

        titlesDialogBinding.titlesRecycler.setHasFixedSize(true)
        titlesDialogBinding.titlesRecycler.layoutManager =
            LinearLayoutManager(titlesDialogBinding.root.context)
        val titlesAdapter = OneLineListAdapter(OneLineListAdapterClickListener { element: String ->
            binding.carBrandText.text = element
            viewModel.carBrand = element

            // A new brand invalidates the previously chosen model
            binding.carModelText.text = getString(R.string.f_auto_reg_stage3_car_model_unspecified)
            viewModel.carModel = ""

            dialog.dismiss()
        })
        titlesDialogBinding.titlesRecycler.adapter = titlesAdapter
        titlesAdapter.submitList(carBrands)
    }

    private fun setupCarModelsList() {
        val carBrandsModels = viewModel.autoRegistrationData.value?.data?.car_brands_models ?: return
        // Does nothing until a brand is chosen. If the stored brand is not a key of the map,
        // carModels is null and is passed to the adapter unchanged.
        if (viewModel.carBrand.isEmpty()) return
        val carModels = carBrandsModels[viewModel.carBrand]
        val titlesDialogBinding = LayoutOneLineListBinding.inflate(layoutInflater, null, false)

        val dialog = MaterialDialog(
            requireContext(),
            BottomSheet(LayoutMode.WRAP_CONTENT)
        ).cornerRadius(15f)
            .customView(view = titlesDialogBinding.root)
        dialog.show()

        titlesDialogBinding.titlesRecycler.setHasFixedSize(true)
        titlesDialogBinding.titlesRecycler.layoutManager =
            LinearLayoutManager(titlesDialogBinding.root.context)
        val titlesAdapter = OneLineListAdapter(OneLineListAdapterClickListener { element: String ->
            binding.carModelText.text = element
            viewModel.carModel = element
            dialog.dismiss()
        })
        titlesDialogBinding.titlesRecycler.adapter = titlesAdapter
        titlesAdapter.submitList(carModels)
    }

    private fun setupCarColorsList() {
        // Returns silently when the colour list has not loaded. Otherwise it opens the same
        // bottom-sheet list pattern as brands, without any dependent field to clear.
        val carColors = viewModel.autoRegistrationData.value?.data?.colors ?: return
        val titlesDialogBinding = LayoutOneLineListBinding.inflate(layoutInflater, null, false)

        val dialog = MaterialDialog(
            requireContext(),
            BottomSheet(LayoutMode.WRAP_CONTENT)
        ).cornerRadius(15f)
            .customView(view = titlesDialogBinding.root)
        dialog.show()

        titlesDialogBinding.titlesRecycler.setHasFixedSize(true)
        titlesDialogBinding.titlesRecycler.layoutManager =
            LinearLayoutManager(titlesDialogBinding.root.context)
        val titlesAdapter = OneLineListAdapter(OneLineListAdapterClickListener { element: String ->
            binding.colorText.text = element
            viewModel.carColor = element
            dialog.dismiss()
        })
        titlesDialogBinding.titlesRecycler.adapter = titlesAdapter
        titlesAdapter.submitList(carColors)
    }

    /**
     * The toggle's text and icon name the other mode, the one the user would switch to. In this
     * form state they advertise photo.
     */
    private fun dataTypeForm() {
        binding.dataTypePhoto.visibility = GONE
        binding.dataTypeForms.visibility = VISIBLE
        binding.changeTypeText.text = getString(R.string.f_auto_reg_change_type_photo)
        binding.changeTypeIcon.setImageResource(R.drawable.ic_auto_reg_type_photo)
    }

    /**
     * The reverse of dataTypeForm: the photo panel shows and the toggle advertises form.
     */
    private fun dataTypePhoto() {
        binding.dataTypePhoto.visibility = VISIBLE
        binding.dataTypeForms.visibility = GONE
        binding.changeTypeText.text = getString(R.string.f_auto_reg_change_type_form)
        binding.changeTypeIcon.setImageResource(R.drawable.ic_auto_reg_type_form)
    }
}
