/*
 * Runs the second step of an automatic registration flow, where the user enters a driver licence
 * number, its issue and end dates, its issuing country and the year driving started. onCreate
 * builds a UserRepository and gets an AutoRegistrationViewModel scoped to the activity.
 * onCreateView adjusts the layout for window insets, refills the form from values the view model
 * already holds, and starts observing submit results and the loading flag. Every edit is written
 * straight into the view model, so the view model rather than the views holds the form state. The
 * next button runs validate and then submits; the observer then moves to step three, shows the
 * server message, or on a 401 clears auth and restarts MainActivity.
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
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.datetime.datePicker
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentAutoRegistrationStage2Binding
import ru.bratanor.respect.databinding.LayoutOneLineListBinding
import ru.bratanor.respect.domain.adapters.OneLineListAdapter
import ru.bratanor.respect.domain.adapters.OneLineListAdapterClickListener
import ru.bratanor.respect.domain.models.AutoRegistrationArgs
import ru.bratanor.respect.utils.getDayMonthYearCalendar
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.isValidDate
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.pxToDp
import ru.bratanor.respect.utils.screenWidthInPx
import ru.bratanor.respect.utils.showOkDialog

class AutoRegistrationStage2Fragment : Fragment() {

    private lateinit var binding: FragmentAutoRegistrationStage2Binding

    private lateinit var args: AutoRegistrationArgs
    private lateinit var viewModel: AutoRegistrationViewModel

    /**
     * Height in pixels for the media block at the top, set in onCreateView before setupUI reads it
     * in setMedia.
     */
    private var mediaContainerHeight: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments come from the navigation bundle, and requireArguments throws if the
        // fragment was opened without one.
        args = AutoRegistrationStage2FragmentArgs.fromBundle(requireArguments()).autoRegArgs

        val sp = (activity as AppCompatActivity).getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE
        )
        val repo = UserRepository.getRepository(
            ApiService.retrofitApi,
            ApiService.retrofitApiTest,
            (activity as AppCompatActivity).application.getDatabase(),
            sp
        )

        // The view model is scoped to the activity, so the factory and these args are used only
        // when no instance exists yet. Later stage fragments in the same activity get the same
        // object and the values typed on earlier visits.
        viewModel = ViewModelProvider(
            requireActivity(),
            AutoRegistrationViewModelFactory(repo, args)
        )[AutoRegistrationViewModel::class.java]

        // Park and user ids are pushed on every onCreate, so a shared view model always carries
        // the ids from this fragment's own args.
        viewModel.setParkId(args.parkId)
        viewModel.setUserId(args.userId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAutoRegistrationStage2Binding.inflate(inflater, container, false)

        AppMetrica.reportEvent(getString(R.string.metrica_screen_auto_registration_stage2))

        // Only on API 35 and above are the top and bottom containers pushed inward by the screen
        // insets. If the context is null, paddings stays null and both margins fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val paddings = context?.let {
                getScreenInsets(
                    it,
                    activity
                )
            }

            val params = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = paddings?.top ?: 0
            binding.mediaContainer.layoutParams = params
            val params2 = binding.bottomContainer.layoutParams as ConstraintLayout.LayoutParams
            params2.bottomMargin = paddings?.bottom ?: 0
            binding.bottomContainer.layoutParams = params2
        }
        // Asking for system bars, display cutout and IME together gives, for each side, the
        // largest of those insets, so the bottom padding also grows while the keyboard is open.
        // Returning CONSUMED stops the insets reaching the scroll container's children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollContainer) { view, insets ->
            val systemBars =
                insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            or WindowInsetsCompat.Type.displayCutout()
                            or WindowInsetsCompat.Type.ime()
                )
            binding.scrollContainer.updatePadding(bottom = systemBars.bottom)

            WindowInsetsCompat.CONSUMED
        }

        // The division runs before the multiply, in integers, for a 16:9 box. For example a 1080
        // px wide screen gives 1080 / 16 = 67, then 67 * 9 = 603 px, not 607.
        mediaContainerHeight = screenWidthInPx(requireContext()) / 16 * 9

        setupUI()

        observeSubmitAutoRegistration()
        observeLoadingChange()

        return binding.root
    }

    private fun observeSubmitAutoRegistration() {
        // Observed with the view lifecycle, so the callback stops when the view is destroyed. Null
        // values are skipped.
        viewModel.autoRegistrationSubmit.observe(viewLifecycleOwner) { responseData ->
            responseData?.let { response ->
                if (response.code == 401) {
                    val sp = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sp)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    return@observe
                }

                viewModel.stopLoading()

                // The application id is stored whenever the response carries one, even when
                // success is false.
                response.data?.application_id?.let { appId ->
                    viewModel.setApplicationId(appId)
                }

                if (response.success) {
                    findNavController().navigate(
                        AutoRegistrationStage2FragmentDirections.toStage3Fragment(args)
                    )
                } else {
                    showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
                }
                // Reached for every handled response except a 401, after both the success and the
                // failure branch.
                viewModel.resetSubmitAutoRegistration()
            }
        }

    }

    private fun setupUI() {
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.isRefreshing = false

        // These values survive navigation because the view model is activity-scoped. They are set
        // before the mask and TextWatchers below are attached, so restoring them neither passes
        // through the mask nor writes back.
        if (viewModel.driverLicenseNumber.isNotEmpty()) {
            binding.driverLicenseNumberText.setText(viewModel.driverLicenseNumber)
        }
        if (viewModel.experienceFromYear.isNotEmpty()) {
            binding.drivingExperienceFromText.setText(viewModel.experienceFromYear)
        }

        binding.dismissButton.setOnClickListener {
            // Returns to the auto registration list if it is somewhere in the back stack,
            // otherwise to the parks list. Passing false keeps that destination on the stack.
            if (findNavController().currentBackStack.value.any { it.destination.id == R.id.autoRegListFragment }) {
                findNavController().popBackStack(R.id.autoRegListFragment, false)
            } else {
                findNavController().popBackStack(R.id.parksListFragment, false)
            }
        }
        setMedia()

        // The placeholder text is only shown and is never written into the view model, so validate
        // still sees an empty date until one is picked.
        binding.driverLicenseIssueDateText.setText(viewModel.driverLicenseIssue.ifEmpty {getString(R.string.f_auto_reg_stage_2_driver_license_issue_date_unspecified)})
        binding.driverLicenseEndDateText.setText(viewModel.driverLicenseEnd.ifEmpty {  getString(R.string.f_auto_reg_stage_2_driver_license_end_date_unspecified)})
        // The stored id is looked up in the countries map of the loaded data. If that data or the
        // id is missing, the field is blank.
        binding.driverLicenseCountryText.setText(
            if (viewModel.selectedDriverLicenseCountryId.isNotEmpty())
                viewModel.autoRegistrationData.value?.data?.countries?.get(viewModel.selectedDriverLicenseCountryId) ?: ""
            else
                getString(R.string.f_auto_reg_stage2_driver_license_country_unspecified)
        )

        // The mask lets in at most four digits. validate separately requires exactly four
        // characters.
        val emptyYearsMask = MaskedTextChangedListener("[0000]", binding.drivingExperienceFromText)
        binding.drivingExperienceFromText.addTextChangedListener(emptyYearsMask)

        // Any value other than "form" shows the photo section.
        if (viewModel.stage2CurrentDataType == "form") {
            dataTypeForm()
        } else {
            dataTypePhoto()
        }
        // The toggle is hidden here, so its listener only runs if the button is made visible.
        binding.changeTypeButton.visibility = View.GONE
        binding.changeTypeButton.setOnClickListener {
            // Only "form" and "photo" are swapped; any other stored value leaves the mode
            // unchanged.
            if (viewModel.stage2CurrentDataType == "form") {
                viewModel.stage2CurrentDataType = "photo"
                dataTypePhoto()
            } else if (viewModel.stage2CurrentDataType == "photo") {
                viewModel.stage2CurrentDataType = "form"
                dataTypeForm()
            }
        }

        binding.driverLicenseIssueDateContainer.setOnClickListener {
            MaterialDialog(requireContext()).cornerRadius(15f).show {
                // The same formatted string goes to the view and the view model. validate later
                // checks that string with isValidDate.
                datePicker { _, datetime ->
                    binding.driverLicenseIssueDateText.text = datetime.getDayMonthYearCalendar()
                    viewModel.driverLicenseIssue = datetime.getDayMonthYearCalendar()
                }
            }
        }
        binding.driverLicenseEndDateContainer.setOnClickListener {
            MaterialDialog(requireContext()).cornerRadius(15f).show {
                datePicker { _, datetime ->
                    binding.driverLicenseEndDateText.text = datetime.getDayMonthYearCalendar()
                    viewModel.driverLicenseEnd = datetime.getDayMonthYearCalendar()
                }
            }
        }
        binding.driverLicenseNumberText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    // The whole current text is copied on every edit, so the view model always
                    // matches the field.
                    viewModel.driverLicenseNumber = s.toString()
                }
            }
        )
        binding.drivingExperienceFromText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.experienceFromYear = s.toString()
                }
            }
        )
        binding.driverLicenseCountryContainer.setOnClickListener {
            setupDriverLicenseCountriesList()
        }

        binding.prevButton.setOnClickListener {
            findNavController().popBackStack()
        }
        // Nothing is sent unless every check passes. The submit result comes back through
        // observeSubmitAutoRegistration.
        binding.nextButton.setOnClickListener {
            if (!validate()) {
                return@setOnClickListener
            }

            viewModel.submit("stage2")
        }
    }

    private fun setMedia() {
        // The iframe is sized from mediaContainerHeight, the height the container is given below.
        val heightInDp = requireContext().pxToDp(mediaContainerHeight)
        val widthInDp = requireContext().pxToDp(screenWidthInPx(requireContext()))

        // If there is no media entry for this step, the run branch sets the container height to 0
        // so the block collapses.
        viewModel.getMediaFor("2")?.let { mediaData ->
            val params = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
            params.height = mediaContainerHeight
            binding.mediaContainer.layoutParams = params

            if (mediaData.type == "image") {
                binding.mediaVideo.visibility = View.GONE
                binding.mediaImage.visibility = View.VISIBLE
                binding.mediaImage.loadImageNetwork(mediaData.url)
            } else {
                binding.mediaVideo.visibility = View.VISIBLE
                binding.mediaImage.visibility = View.GONE

                // The iframe is sized in dp, using the screen width and the container height.
                val html = "<body style=\"margin: 0; padding: 0\"><p><iframe frameborder=\"0\" src=\"${mediaData.url}\" width=\"${widthInDp}\" height=\"${heightInDp}\" class=\"note-video-clip\" data-gtm-yt-inspected-31358727_90=\"true\" id=\"955616305\" data-gtm-yt-inspected-31358727_93=\"true\" data-gtm-yt-inspected-5=\"true\"></iframe></p></body>"

                // JavaScript is turned on for the embedded player, which is loaded from an inline
                // HTML string with an empty base URL.
                binding.mediaVideo.settings.javaScriptEnabled = true
                binding.mediaVideo.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
            }
        } ?: run {
            val params = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
            params.height = 0
            binding.mediaContainer.layoutParams = params
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is shown before returning false. For
     * example "A" as the licence number fails on length. A year like "199" fails, while any four
     * characters pass because no range is checked.
     */
    private fun validate(): Boolean {
        if (viewModel.driverLicenseNumber.length < 2) {
            showOkDialog(requireContext(), message = getString(R.string.f_auto_reg_stage2_incorrect_driver_license_number), okClickListener = {}, onCancelDialog = {})
            return false
        }
        if (!isValidDate(viewModel.driverLicenseIssue)) {
            showOkDialog(requireContext(), message = getString(R.string.f_auto_reg_stage2_incorrect_driver_license_issue), okClickListener = {}, onCancelDialog = {})
            return false
        }
        if (!isValidDate(viewModel.driverLicenseEnd)) {
            showOkDialog(requireContext(), message = getString(R.string.f_auto_reg_stage2_incorrect_driver_license_end), okClickListener = {}, onCancelDialog = {})
            return false
        }
        if (viewModel.selectedDriverLicenseCountryId.isEmpty()) {
            showOkDialog(requireContext(), message = getString(R.string.f_auto_reg_stage2_incorrect_driver_license_country), okClickListener = {}, onCancelDialog = {})
            return false
        }
        if (viewModel.experienceFromYear.length != 4) {
            showOkDialog(requireContext(), message = getString(R.string.f_auto_reg_stage2_incorrect_experience_from_year), okClickListener = {}, onCancelDialog = {})
            return false
        }
        return true
    }

    private fun setupDriverLicenseCountriesList() {
        // With no loaded countries the method returns without opening the sheet.
        val driverLicenseCountries = viewModel.autoRegistrationData.value?.data?.countries ?: return

        val list = driverLicenseCountries.values.toList()

        // This local binding hides the fragment's binding field, which is why the click handler
        // below reaches the field through this@AutoRegistrationStage2Fragment.
        val binding = LayoutOneLineListBinding.inflate(this.layoutInflater, null, false)
        // The sheet is shown before the adapter is attached, and the list fills in once submitList
        // runs below.
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).cornerRadius(15f).apply {
            customView(view = binding.root)
            show()
        }
        binding.titlesRecycler.setHasFixedSize(true)
        binding.titlesRecycler.layoutManager = LinearLayoutManager(binding.root.context)
        val adapter = OneLineListAdapter(OneLineListAdapterClickListener { countryText ->
            this@AutoRegistrationStage2Fragment.binding.driverLicenseCountryText.text = countryText
            // The id is found by matching the display name. The loop does not stop early, so if
            // two ids share a name the last one in iteration order is kept.
            for (country in driverLicenseCountries.entries) {
                if (country.value == countryText) {
                    viewModel.selectedDriverLicenseCountryId = country.key
                }
            }
            dialog.dismiss()
        })
        binding.titlesRecycler.adapter = adapter
        adapter.submitList(list)


    }

    /**
     * Shows the form section and labels the toggle with the photo option and icon, the mode it
     * would switch to.
     */
    private fun dataTypeForm() {
        binding.dataTypePhoto.visibility = View.GONE
        binding.dataTypeForms.visibility = View.VISIBLE
        binding.changeTypeText.text = getString(R.string.f_auto_reg_change_type_photo)
        binding.changeTypeIcon.setImageResource(R.drawable.ic_auto_reg_type_photo)
    }

    /**
     * The reverse of dataTypeForm: photo section shown, toggle labelled with the form option.
     */
    private fun dataTypePhoto() {
        binding.dataTypePhoto.visibility = View.VISIBLE
        binding.dataTypeForms.visibility = View.GONE
        binding.changeTypeText.text = getString(R.string.f_auto_reg_change_type_form)
        binding.changeTypeIcon.setImageResource(R.drawable.ic_auto_reg_type_form)
    }

    private fun observeLoadingChange() {
        // Pull-to-refresh is disabled in setupUI, so the refresh spinner only serves here as a
        // loading indicator driven by the view model's flag.
        viewModel.isLoading.observe(this.viewLifecycleOwner) {
            it?.let { isLoading ->
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
        }
    }
}
