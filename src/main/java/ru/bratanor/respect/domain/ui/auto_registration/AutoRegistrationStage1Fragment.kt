/*
 * Runs the first step of the auto-registration form: personal data, phone, birth date, region,
 * self-employment and account type. onCreate builds the repository and an activity-scoped
 * AutoRegistrationViewModel, then starts the data fetch. onCreateView fits the layout to window
 * insets, wires the inputs and observes three LiveData streams. The fetched response fills the
 * fields once, and every later edit is copied into the view model by listeners, so validate and
 * submit read only view-model state. The submit result either moves on to stage 2 or ends the flow
 * with a dialog, depending on the account type, and a 401 from either request signs the user out.
 */
package ru.bratanor.respect.domain.ui.auto_registration

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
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
import com.afollestad.materialdialogs.datetime.datePicker
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentAutoRegistrationStage1Binding
import ru.bratanor.respect.databinding.LayoutOneLineListBinding
import ru.bratanor.respect.domain.adapters.OneLineListAdapter
import ru.bratanor.respect.domain.adapters.OneLineListAdapterClickListener
import ru.bratanor.respect.domain.models.AutoRegistrationArgs
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.beautifyPhone
import ru.bratanor.respect.utils.getDatetimeAutoReg
import ru.bratanor.respect.utils.getDayMonthYearCalendar
import ru.bratanor.respect.utils.isValidDate
import ru.bratanor.respect.utils.isValidPhoneNumber
import ru.bratanor.respect.utils.pxToDp
import ru.bratanor.respect.utils.screenWidthInPx
import ru.bratanor.respect.utils.showOkDialog

class AutoRegistrationStage1Fragment : Fragment() {

    /**
     * Navigation arguments. The view-model factory, the stage 2 navigation and the park, user and
     * application ids all come from here.
     */
    private lateinit var args: AutoRegistrationArgs
    private lateinit var binding: FragmentAutoRegistrationStage1Binding
    private lateinit var viewModel: AutoRegistrationViewModel
    /**
     * Pixel height for a 16:9 media area at full screen width. It is set in onCreateView and read
     * by setMedia, which collapses the area to 0 when there is no media.
     */
    private var mediaContainerHeight: Int = 0

    /**
     * Args must be read before the factory is built, because the factory takes them. The view
     * model must exist before onCreateView, which reads its fields in setupUI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = AutoRegistrationStage1FragmentArgs.fromBundle(requireArguments()).autoRegArgs

        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences", Context.MODE_PRIVATE
        )
        val application = (activity as AppCompatActivity).application

        val api = ApiService.retrofitApi
        val apiTest = ApiService.retrofitApiTest
        val roomDb = application.getDatabase()
        val repo = UserRepository.getRepository(api, apiTest, roomDb, sharedPreferences)

        val viewModelFactory = AutoRegistrationViewModelFactory(repo, args)
        // The view model is scoped to the activity, not the fragment, so the same instance and its
        // form state are shared with the next stage and survive fragment recreation.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[AutoRegistrationViewModel::class.java]

        // The park and user ids are pushed again on every creation, whether or not the state was
        // restored.
        viewModel.setParkId(args.parkId)
        viewModel.setUserId(args.userId)
        // The form is reset only on a fresh start. After a configuration change the kept view
        // model still holds the user's input, and resetting it would wipe that input.
        if (savedInstanceState == null) {
            viewModel.resetAll()
        }

        // A null or empty applicationId becomes "". A non-empty one is also replaced later by the
        // id a successful submit returns.
        val applicationId = if (!args.applicationId.isNullOrEmpty()) args.applicationId!! else ""
        viewModel.applicationId = applicationId

        // Fetching also happens on a restored start when no response is held, for example after a
        // failed load was reset.
        if (savedInstanceState == null || viewModel.autoRegistrationData.value == null) {
            viewModel.fetchAutoRegistrationData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAutoRegistrationStage1Binding.inflate(inflater, container, false)

        // The screen event is reported on every view creation, not only on the first visit.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_auto_registration_stage1))

        // On API 35 and above the top and bottom containers get the system-bar insets as margins.
        // If the context or insets are unavailable, both margins fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets = getContext()?.let { getScreenInsets(it, activity) }
            binding.mediaContainer.layoutParams = (binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = insets?.top ?: 0
            }
            binding.bottomContainer.layoutParams = (binding.bottomContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = insets?.bottom ?: 0
            }
        }

        // The bottom padding of the scroll container follows the largest bottom inset of the
        // system bars, cutout and keyboard, so the last fields can scroll above the keyboard.
        // Returning CONSUMED stops the child views from applying the same insets a second time.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollContainer) { _, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout() or
                WindowInsetsCompat.Type.ime()
            )
            binding.scrollContainer.setPadding(
                binding.scrollContainer.paddingLeft,
                binding.scrollContainer.paddingTop,
                binding.scrollContainer.paddingRight,
                systemBars.bottom,
            )
            WindowInsetsCompat.CONSUMED
        }

        // Integer division truncates before multiplying. For a 1080 px wide screen, 1080 / 16 =
        // 67, and 67 * 9 = 603, slightly less than the exact 607.5.
        mediaContainerHeight = screenWidthInPx(requireContext()) / 16 * 9

        // setupUI runs before the observers are attached. The fields are first restored from
        // view-model state, and the response can then fill them only if dataUpdated is still
        // false.
        setupUI()
        observeSubmitAutoRegistration()
        observeAutoRegistrationData()
        observeLoadingChange()

        return binding.root
    }

    /**
     * Handles the registration-data response. It signs the user out on 401 and shows a blocking
     * error on failure, and it always refreshes the media area. On the first response that has a
     * user, it fills the form.
     */
    private fun observeAutoRegistrationData() {
        viewModel.autoRegistrationData.observe(viewLifecycleOwner) {
            if (it != null) {
                // A 401 clears the stored auth through killAuth, finishes the current activity and
                // starts MainActivity fresh. No other handling runs for this response.
                if (it.code == 401) {
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)

                    (activity as AppCompatActivity).finish()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    startActivity(intent)
                } else {
                    viewModel.stopLoading()
                    // A failed or empty response shows a dialog that cannot be cancelled, and
                    // pressing OK leaves the screen. The held response is then reset through the
                    // view model.
                    if (!it.success || it.data == null) {
                        showOkDialog(requireContext(), null, it.message, {
                            findNavController().popBackStack()
                        }, {}, cancelable = false)
                        viewModel.resetAutoRegistrationData()
                    }
                }
            }
            // This runs for every emission, including null, so the media area always matches the
            // currently held data.
            setMedia()
            // The form is filled at most once per view-model lifetime, guarded by dataUpdated.
            // Later emissions or a recreated view therefore do not overwrite what the user typed.
            // Fields the response lacks keep their current values.
            it?.data?.user?.let { user ->
                if (!viewModel.dataUpdated) {
                    viewModel.dataUpdated = true
                    val applicationData = it?.data?.application_data
                    // Параметры пользователя для автозаполнения
                    if (applicationData?.last_name != null) {
                        viewModel.surname = applicationData.last_name
                        binding.surnameText.setText(applicationData.last_name)
                    } else if (user.last_name != null) {
                        viewModel.surname = user.last_name
                        binding.surnameText.setText(user.last_name)
                    }
                    if (applicationData?.first_name != null) {
                        viewModel.name = applicationData.first_name
                        binding.nameText.setText(applicationData.first_name)
                    } else if (user.first_name != null) {
                        viewModel.name = user.first_name
                        binding.nameText.setText(user.first_name)
                    }
                    if (applicationData?.middle_name != null) {
                        viewModel.thirdName = applicationData.middle_name
                        binding.thirdNameText.setText(applicationData.middle_name)
                    } else if (user.middle_name != null) {
                        viewModel.thirdName = user.middle_name
                        binding.thirdNameText.setText(user.middle_name)
                    }
                    // A phone from the application data is used as it is. A phone from the profile
                    // is passed through beautifyPhone first, and the formatted result is stored.
                    if (applicationData?.phone != null) {
                        viewModel.phone = applicationData.phone
                        binding.phoneNumberText.setText(applicationData.phone)
                    } else if (user.phone != null) {
                        viewModel.phone = beautifyPhone(user.phone)
                        binding.phoneNumberText.setText(viewModel.phone)
                    }
                    // Both birthday sources go through getDatetimeAutoReg, so the view model holds
                    // the same display format that the date picker writes.
                    if (applicationData?.birthday != null) {
                        viewModel.birthdate = getDatetimeAutoReg(applicationData.birthday)
                        binding.birthdateText.setText(viewModel.birthdate)
                    } else if (user.birthday != null) {
                        viewModel.birthdate = getDatetimeAutoReg(user.birthday)
                        binding.birthdateText.setText(viewModel.birthdate)
                    }
                    // A region of "0" in the application data leaves the selection untouched and
                    // does not fall back to the profile region. The shown name is looked up in the
                    // regions map by id, and a missing id yields null text.
                    if (applicationData?.region != null) {
                        if (applicationData.region != "0") {
                            viewModel.selectedRegionId = applicationData.region
                            binding.regionText.setText(viewModel.autoRegistrationData.value?.data?.regions?.get(viewModel.selectedRegionId))
                        }
                    } else if (user.region != null && user.region != "0") {
                        viewModel.selectedRegionId = user.region
                        binding.regionText.setText(viewModel.autoRegistrationData.value?.data?.regions?.get(viewModel.selectedRegionId))
                    }
                    // The account type is applied through the same setters as the chips, so the
                    // highlight and the Next/Finish button match. An unrecognised value clears
                    // every chip but stays stored in the view model.
                    if (applicationData?.account_type != null) {
                        viewModel.accountType = applicationData.account_type
                        when (viewModel.accountType) {
                            "courier_driver" -> setAccountTypeCarMotoCourier()
                            "rent" -> setAccountTypeRent()
                            "agent" -> setAccountTypeAgent()
                            "cargo_driver" -> setAccountTypeCargoDriver()
                            "taxi_driver" -> setAccountTypeTaxiDriver()
                            "courier_walk" -> setAccountTypeWalkCourier()
                            else -> clearAccountType()
                        }
                    }
                    if (applicationData?.is_self_employed != null) {
                        viewModel.isSelfEmployed = applicationData.is_self_employed != "1"
                        binding.selfEmployedCheckmarkImage.visibility = if (viewModel.isSelfEmployed) View.VISIBLE else View.INVISIBLE
                    }

                    // The licence, vehicle and cargo values below have no field on this screen.
                    // They are stored in the shared view model for later stages to read.
                    if (applicationData?.driver_license != null) {
                        viewModel.setDriverLicenseNumber(applicationData.driver_license)
                    } else if (user.documents?.driver_license != null) {
                        viewModel.setDriverLicenseNumber(user.documents.driver_license)
                    }
                    if (applicationData?.driver_license_issue != null) {
                        viewModel.setDriverLicenseIssue(getDatetimeAutoReg(applicationData.driver_license_issue))
                    } else if (user.documents?.driver_license_issue != null) {
                        viewModel.setDriverLicenseIssue(getDatetimeAutoReg(user.documents.driver_license_issue))
                    }
                    if (applicationData?.driver_license_expire != null) {
                        viewModel.setDriverLicenseEnd(getDatetimeAutoReg(applicationData.driver_license_expire))
                    } else if (user.documents?.driver_license_expire != null) {
                        viewModel.setDriverLicenseEnd(getDatetimeAutoReg(user.documents.driver_license_expire))
                    }
                    if (applicationData?.driver_license_issue_country != null) {
                        viewModel.setSelectedDriverLicenseCountryId(applicationData.driver_license_issue_country)
                    } else if (user.documents?.driver_license_issue_country != null) {
                        viewModel.setSelectedDriverLicenseCountryId(user.documents.driver_license_issue_country)
                    }
                    // Only the first four characters are kept as the experience year, for example
                    // "2015-03-20" becomes "2015". A shorter string would throw.
                    if (applicationData?.driver_license_since_date != null) {
                        val year = applicationData.driver_license_since_date.substring(0, 4)
                        viewModel.setExperienceFromYear(year)
                    }
                    if (applicationData?.number != null) {
                        viewModel.setCarNumber(applicationData.number)
                    }
                    if (applicationData?.brand != null) {
                        viewModel.setCarBrand(applicationData.brand)
                    }
                    if (applicationData?.model != null) {
                        viewModel.setCarModel(applicationData.model)
                    }
                    if (applicationData?.year != null) {
                        viewModel.setCarYear(applicationData.year)
                    }
                    if (applicationData?.color != null) {
                        viewModel.setCarColor(applicationData.color)
                    }
                    if (applicationData?.sts != null) {
                        viewModel.setStsNumber(applicationData.sts)
                    }
                    if (applicationData?.vin != null) {
                        viewModel.setVinNumber(applicationData.vin)
                    }
                    if (applicationData?.transportation_license != null) {
                        viewModel.setPermission(applicationData.transportation_license)
                    }
                    if (applicationData?.transportation_license != null) {
                        viewModel.setPermission(applicationData.transportation_license)
                    }
                    // The sticker and lightbox flags are set by whether those words appear in the
                    // amenities list. An empty or missing list leaves both flags as they were.
                    if (applicationData?.amenities?.isNotEmpty() == true) {
                        viewModel.setBrandSticker(applicationData.amenities?.contains("sticker") ?: false)
                        viewModel.setLightBox(applicationData.amenities?.contains("lightbox") ?: false)
                    }

                    if (applicationData?.length != null) {
                        viewModel.setCargoLength(applicationData.length)
                    }
                    if (applicationData?.width != null) {
                        viewModel.setCargoWidth(applicationData.width)
                    }
                    if (applicationData?.weight != null) {
                        viewModel.setCargoWeight(applicationData.weight)
                    }
                    if (applicationData?.height != null) {
                        viewModel.setCargoHeight(applicationData.height)
                    }
                    if (applicationData?.cargo_loaders != null) {
                        viewModel.setLoaderCount(applicationData.cargo_loaders)
                    }

                    // Each known category name sets a fixed slot from 0 to 5 in
                    // orderCategoriesSelected. Unknown names are ignored, and slots are only ever
                    // set to true here, never cleared.
                    if (applicationData?.categories?.isNotEmpty() == true) {
                        applicationData.categories?.forEach { category ->
                            when (category) {
                                "econom" -> viewModel.orderCategoriesSelected[0] = true
                                "comfort" -> viewModel.orderCategoriesSelected[1] = true
                                "comfort_plus" -> viewModel.orderCategoriesSelected[2] = true
                                "business" -> viewModel.orderCategoriesSelected[3] = true
                                "child_tariff" -> viewModel.orderCategoriesSelected[4] = true
                                "minivan" -> viewModel.orderCategoriesSelected[5] = true
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * The iframe size is given in dp, as the WebView expects. It is the full screen width by the
     * truncated 16:9 height.
     */
    private fun setMedia() {
        val h = pxToDp(requireContext(), mediaContainerHeight)
        val w = pxToDp(requireContext(), screenWidthInPx(requireContext()))

        // When there is no media for this stage, the container height is set to 0 and the area
        // collapses.
        val media = viewModel.getMediaFor("1")
        if (media != null) {
            binding.mediaContainer.layoutParams = (binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = mediaContainerHeight
            }
            // Only the type "image" shows the image view. Any other type is treated as a video and
            // embedded as an iframe in the WebView.
            if (media.type == "image") {
                binding.mediaVideo.visibility = View.GONE
                binding.mediaImage.visibility = View.VISIBLE
                binding.mediaImage.loadImageNetwork(media.url)
            } else {
                binding.mediaVideo.visibility = View.VISIBLE
                binding.mediaImage.visibility = View.GONE
                // The URL is escaped so it cannot break out of the src attribute
                val videoUrl = media.url?.let { TextUtils.htmlEncode(it) }
                val html = "<body style=\"margin: 0; padding: 0\"><p><iframe frameborder=\"0\" src=\"$videoUrl\" width=\"$w\" height=\"$h\" class=\"note-video-clip\" data-gtm-yt-inspected-31358727_90=\"true\" id=\"955616305\" data-gtm-yt-inspected-31358727_93=\"true\" data-gtm-yt-inspected-5=\"true\"></iframe></p></body>"
                // The page is loaded from an HTML string with an empty base URL. The iframe then
                // fetches the video itself, which is why JavaScript is enabled in setupUI.
                binding.mediaVideo.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
            }
        } else {
            binding.mediaContainer.layoutParams = (binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = 0
            }
        }
    }

    /**
     * Handles the result of submit("stage1"). It signs the user out on 401 exactly as the data
     * observer does, and otherwise routes by success and account type.
     */
    private fun observeSubmitAutoRegistration() {
        viewModel.autoRegistrationSubmit.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 401) {
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)

                    (activity as AppCompatActivity).finish()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    startActivity(intent)
                } else {
                    viewModel.stopLoading()
                    // The returned application id is stored so that later submits and stages refer
                    // to the same application. It is stored even when success is false.
                    if (it.data?.application_id != null) {
                        viewModel.applicationId = it.data.application_id
                    }

                    if (it.success) {
                        // On success, the driver types go on to stage 2 with the same args. The
                        // rent, agent and walking-courier types finish here with the server's
                        // final message, or the default text if there is none, and the dialog
                        // leaves the screen. Any other type stays on this screen.
                        when (viewModel.accountType) {
                            "courier_driver", "cargo_driver", "taxi_driver" -> {
                                findNavController().navigate(
                                    AutoRegistrationStage1FragmentDirections.toStage2Fragment(args)
                                )
                            }
                            "rent", "agent", "courier_walk" -> {
                                val final_message = viewModel.autoRegistrationData.value?.data?.final_message
                                showOkDialog(requireContext(), null, final_message ?: getString(R.string.f_auto_reg_success), {
                                    findNavController().popBackStack()
                                }, {}, cancelable = false)
                            }
                        }
                    } else {
                        // A failed submit shows a dialog that can be cancelled and keeps the form
                        // for correction.
                        showOkDialog(requireContext(), null, it.message, {}, {})
                    }
                    // LiveData hands its latest value to each new observer, so the handled result
                    // is reset here after it has been dealt with.
                    viewModel.resetSubmitAutoRegistration()
                }
            }
        }
    }

    /**
     * Restores the form from view-model state and attaches all click and text listeners. The view
     * model keeps the values, and the views only reflect them.
     */
    private fun setupUI() {
        // The video iframe in the WebView needs JavaScript.
        binding.mediaVideo.settings.javaScriptEnabled = true

        // The pull-to-refresh gesture is turned off. The layout is used only as a loading spinner,
        // driven by observeLoadingChange.
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.isRefreshing = false

        // Only non-empty values are restored, so empty fields keep the layout's defaults.
        if (viewModel.surname.isNotEmpty()) {
            binding.surnameText.setText(viewModel.surname)
        }
        if (viewModel.name.isNotEmpty()) {
            binding.nameText.setText(viewModel.name)
        }
        if (viewModel.thirdName.isNotEmpty()) {
            binding.thirdNameText.setText(viewModel.thirdName)
        }
        if (viewModel.phone.isNotEmpty()) {
            binding.phoneNumberText.setText(viewModel.phone)
        }

        // The chip highlight and the Next/Finish button are reapplied from the stored type. Unlike
        // the data observer, an unknown or empty type leaves the chips as inflated.
        when (viewModel.accountType) {
            "courier_driver" -> setAccountTypeCarMotoCourier()
            "rent" -> setAccountTypeRent()
            "agent" -> setAccountTypeAgent()
            "cargo_driver" -> setAccountTypeCargoDriver()
            "taxi_driver" -> setAccountTypeTaxiDriver()
            "courier_walk" -> setAccountTypeWalkCourier()
        }

        setMedia()

        // Closing returns to the registration list if it is anywhere on the back stack, and
        // otherwise to the parks list. Passing false keeps that destination open.
        binding.dismissButton.setOnClickListener {
            var hasAutoRegListFragment = false
            findNavController().currentBackStack.value.forEach {
                if (it.destination.id == R.id.autoRegListFragment) {
                    hasAutoRegListFragment = true
                }
            }
            if (hasAutoRegListFragment) {
                findNavController().popBackStack(R.id.autoRegListFragment, false)
            } else {
                findNavController().popBackStack(R.id.parksListFragment, false)
            }
        }
        binding.selfEmployedCheckmarkImage.visibility = if (viewModel.isSelfEmployed) View.VISIBLE else View.INVISIBLE
        // Region "0" shows the "unspecified" text. Any other id is looked up in the loaded regions
        // and shows null text if the data is not there yet.
        binding.regionText.setText(if (viewModel.selectedRegionId != "0") viewModel.autoRegistrationData.value?.data?.regions?.get(viewModel.selectedRegionId) else getString(R.string.f_auto_reg_stage1_region_unspecified))
        binding.birthdateText.setText(viewModel.birthdate.ifEmpty { getString(R.string.f_auto_reg_stage1_birthday_unknown) })

        // Next and Finish do the same thing, and only one of them is visible at a time. The
        // account-type setters choose which one, and the submit observer decides where to go.
        binding.nextButton.setOnClickListener {
            if (!validate()) {
                return@setOnClickListener
            }
            viewModel.submit("stage1")
        }

        binding.finishButton.setOnClickListener {
            if (!validate()) {
                return@setOnClickListener
            }
            viewModel.submit("stage1")
        }

        // The phone mask fixes the +7 prefix and groups the ten digits, so typing 9991234567 shows
        // "+7 (999) 123-45-67". The watcher below stores this formatted text, not raw digits.
        val phoneListener = MaskedTextChangedListener("+7 ([000]) [000]-[00]-[00]", binding.phoneNumberText)
        binding.phoneNumberText.addTextChangedListener(phoneListener)

        // Flips isSelfEmployed and shows or hides the checkmark to match. The checkmark's
        // visibility always mirrors the flag.
        binding.selfEmployedCheckmarkContainer.setOnClickListener {
            if (viewModel.isSelfEmployed) {
                viewModel.isSelfEmployed = false
                binding.selfEmployedCheckmarkImage.visibility = View.INVISIBLE
            } else {
                viewModel.isSelfEmployed = true
                binding.selfEmployedCheckmarkImage.visibility = View.VISIBLE
            }
        }

        // The picked date is formatted with getDayMonthYearCalendar. It is written both to the
        // field and to the view model, which isValidDate later checks.
        binding.birthdateContainer.setOnClickListener {
            MaterialDialog(requireContext()).cornerRadius(15f).datePicker { _, datetime ->
                binding.birthdateText.setText(getDayMonthYearCalendar(datetime))
                viewModel.birthdate = getDayMonthYearCalendar(datetime)
            }.show()
        }

        binding.chipTaxiDriver.setOnClickListener {
            setAccountTypeTaxiDriver()
        }
        binding.chipCargoDriver.setOnClickListener {
            setAccountTypeCargoDriver()
        }
        binding.chipWalkCourier.setOnClickListener {
            setAccountTypeWalkCourier()
        }
        binding.chipCarMotoCourier.setOnClickListener {
            setAccountTypeCarMotoCourier()
        }
        binding.chipAgent.setOnClickListener {
            setAccountTypeAgent()
        }
        binding.chipRent.setOnClickListener {
            setAccountTypeRent()
        }

        // Opens the region picker only if the regions have loaded. Otherwise the tap does nothing.
        binding.regionContainer.setOnClickListener {
            setupRegionsList()
        }

        // Each text watcher copies every change into the view model, including text set in code
        // during prefill. validate and submit therefore always see what is on screen.
        binding.surnameText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.surname = editable.toString()
            }
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })
        binding.nameText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.name = editable.toString()
            }
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })
        binding.thirdNameText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.thirdName = editable.toString()
            }
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })
        binding.phoneNumberText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.phone = editable.toString()
            }
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one dialog for
     * it. The surname, name and third name need at least two characters, so "Li" passes and "L"
     * fails. After that come the masked phone, the birth date and a chosen account type. Region
     * and self-employment are not checked.
     */
    private fun validate(): Boolean {
        if (viewModel.surname.length < 2) {
            showOkDialog(requireContext(), null, getString(R.string.f_auto_reg_stage1_incorrect_surname), {}, {})
            return false
        }
        if (viewModel.name.length < 2) {
            showOkDialog(requireContext(), null, getString(R.string.f_auto_reg_stage1_incorrect_name), {}, {})
            return false
        }
        if (viewModel.thirdName.length < 2) {
            showOkDialog(requireContext(), null, getString(R.string.f_auto_reg_stage1_incorrect_third_name), {}, {})
            return false
        }
        if (!isValidPhoneNumber(viewModel.phone)) {
            showOkDialog(requireContext(), null, getString(R.string.f_auto_reg_stage1_incorrect_phone), {}, {})
            return false
        }
        if (!isValidDate(viewModel.birthdate)) {
            showOkDialog(requireContext(), null, getString(R.string.f_auto_reg_stage1_incorrect_birthdate), {}, {})
            return false
        }
        if (viewModel.accountType.isEmpty()) {
            showOkDialog(requireContext(), null, getString(R.string.f_auto_reg_stage1_incorrect_account_type), {}, {})
            return false
        }
        return true
    }

    /**
     * Shows the region names in a bottom sheet. When one is tapped, its id is found by comparing
     * names, so if two regions share a name, the last matching key in map order is selected.
     */
    private fun setupRegionsList() {
        val regions = viewModel.autoRegistrationData.value?.data?.regions
        if (regions != null) {
            val items = regions.values.toList()
            val dialogBinding = LayoutOneLineListBinding.inflate(layoutInflater, null, false)
            val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
            dialog.cornerRadius(15f).customView(
                view = dialogBinding.root,
            )
            dialog.show()

            dialogBinding.titlesRecycler.setHasFixedSize(true)
            dialogBinding.titlesRecycler.layoutManager = LinearLayoutManager(dialogBinding.root.context)
            // The click sets the shown text, stores the matching id in the view model and closes
            // the sheet.
            val adapter = OneLineListAdapter(OneLineListAdapterClickListener {
                binding.regionText.setText(it)
                regions.forEach {region ->
                    if (region.value == it) {
                        viewModel.selectedRegionId = region.key
                    }
                }
                dialog.dismiss()
            })
            dialogBinding.titlesRecycler.adapter = adapter
            adapter.submitList(items)
        }
    }

    /**
     * Each account-type setter first resets all six chips, then highlights one and stores its type
     * string. The taxi, cargo and car/moto courier types show Next, because they continue to stage
     * 2. The walking courier, agent and rent types show Finish.
     */
    private fun setAccountTypeTaxiDriver() {
        clearAccountType()
        binding.finishButton.visibility = View.GONE
        binding.nextButton.visibility = View.VISIBLE
        viewModel.accountType = "taxi_driver"
        binding.chipTaxiDriver.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_selected_bg)
        binding.chipTaxiDriverText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_selected_text))
    }

    private fun setAccountTypeCargoDriver() {
        clearAccountType()
        binding.finishButton.visibility = View.GONE
        binding.nextButton.visibility = View.VISIBLE
        viewModel.accountType = "cargo_driver"
        binding.chipCargoDriver.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_selected_bg)
        binding.chipCargoDriverText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_selected_text))
    }

    private fun setAccountTypeWalkCourier() {
        clearAccountType()
        binding.finishButton.visibility = View.VISIBLE
        binding.nextButton.visibility = View.GONE
        viewModel.accountType = "courier_walk"
        binding.chipWalkCourier.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_selected_bg)
        binding.chipWalkCourierText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_selected_text))
    }

    private fun setAccountTypeCarMotoCourier() {
        clearAccountType()
        binding.finishButton.visibility = View.GONE
        binding.nextButton.visibility = View.VISIBLE
        viewModel.accountType = "courier_driver"
        binding.chipCarMotoCourier.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_selected_bg)
        binding.chipCarMotoCourierText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_selected_text))
    }

    private fun setAccountTypeAgent() {
        clearAccountType()
        binding.finishButton.visibility = View.VISIBLE
        binding.nextButton.visibility = View.GONE
        viewModel.accountType = "agent"
        binding.chipAgent.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_selected_bg)
        binding.chipAgentText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_selected_text))
    }

    private fun setAccountTypeRent() {
        clearAccountType()
        binding.finishButton.visibility = View.VISIBLE
        binding.nextButton.visibility = View.GONE
        viewModel.accountType = "rent"
        binding.chipRent.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_selected_bg)
        binding.chipRentText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_selected_text))
    }

    /**
     * Gives all six chips the unselected background and text colour. The stored account type is
     * not changed here.
     */
    private fun clearAccountType() {
        binding.chipTaxiDriver.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_bg)
        binding.chipTaxiDriverText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_text))
        binding.chipCargoDriver.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_bg)
        binding.chipCargoDriverText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_text))
        binding.chipWalkCourier.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_bg)
        binding.chipWalkCourierText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_text))
        binding.chipCarMotoCourier.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_bg)
        binding.chipCarMotoCourierText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_text))
        binding.chipAgent.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_bg)
        binding.chipAgentText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_text))
        binding.chipRent.background = ContextCompat.getDrawable(requireContext(), R.drawable.f_auto_reg_chip_bg)
        binding.chipRentText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_chip_text))
    }

    /**
     * The spinner follows isLoading. A null value is ignored, and the spinner keeps its last
     * state.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }
}
