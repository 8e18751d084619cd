/*
 * Shows a profile's document details from a ProfileSettingsData passed in the fragment arguments,
 * lets the user edit them, and tracks which fields now differ from what was first shown.
 * newInstance puts the data into arguments, onCreate reads it back, and onCreateView fills the
 * views, takes a snapshot of the shown values, builds the required-parameters notice and then
 * wires the listeners. Every text watcher and date picker compares the new value with the
 * snapshot, sets that field's flag and asks the parent ProfileSettingsFragment to update its save
 * button. Callers can read the combined flag through isThereAnyChanges and check the view state
 * through isBindingInitialized.
 */
package ru.bratanor.respect.domain.ui.profile_settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.ProfileSettingsData
import ru.bratanor.respect.databinding.FragmentDocumentsLayoutBinding
import ru.bratanor.respect.utils.getDayMonthYearCalendar

/**
 * Must be a child of ProfileSettingsFragment: every edit listener casts parentFragment to that
 * type, so any other host throws ClassCastException on the first edit.
 */
class DocumentsLayoutFragment: Fragment() {

    /**
     * Set only in onCreate; if arguments are null it stays unset, and the first read in
     * onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var data: ProfileSettingsData
    /**
     * Public lateinit; outside code should call isBindingInitialized before touching it, since it
     * exists only after onCreateView.
     */
    lateinit var binding: FragmentDocumentsLayoutBinding
    /**
     * Per-field dirty flags; null until updateProfileFields runs, so isThereAnyChanges reports
     * false before the view is created.
     */
    private var observeChanges: ProfileDocumentsSettingsChange? = null
    /**
     * Values as they looked when loaded, in the same form the views display them, so an untouched
     * field compares equal.
     */
    private var originalSettings: ProfileDocumentsSettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws NullPointerException when the arguments hold no entry under the key.
            data = it.getParcelable(PARCELABLE_DATA)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentDocumentsLayoutBinding.inflate(inflater,container,false)

        // getInsets with several types combined gives the union per side, so the bottom padding is
        // the largest of the system bar, cutout and keyboard bottoms, keeping the last fields
        // scrollable above the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollContainer) { _, insets ->
            val systemBarsInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime()
            )
            // Only the bottom padding follows the insets; left, top and right keep their layout
            // values.
            binding.scrollContainer.setPadding(
                binding.scrollContainer.paddingLeft,
                binding.scrollContainer.paddingTop,
                binding.scrollContainer.paddingRight,
                systemBarsInsets.bottom
            )
            // Returning CONSUMED stops the same insets from also being passed to the child views.
            WindowInsetsCompat.CONSUMED
        }

        // The order matters: fields get their text before setupUI adds the watchers, so the
        // initial setText calls do not mark any field as changed.
        updateProfileFields()
        updateRequiredParamsUI()
        setupUI()

        return binding.root
    }

    /**
     * Only covers the typed fields; the three date fields are display text guarded by isEditable
     * in their click listeners instead.
     */
    private fun disableEditing(){
        binding.apply {
            departmentCodeText.isEnabled = false
            snilsText.isEnabled = false
            passportNumberText.isEnabled = false
            issuedByText.isEnabled = false
            driverLicenseNumberText.isEnabled = false
            addressText.isEnabled = false
            innText.isEnabled = false
            registrationAddressText.isEnabled = false
            birthPlaceText.isEnabled = false
            ogrnText.isEnabled = false
            okpoText.isEnabled = false
            osgopText.isEnabled = false
        }
    }

    /**
     * Mirror of disableEditing over the same twelve fields.
     */
    private fun enableEditing(){
        binding.apply {
            departmentCodeText.isEnabled = true
            snilsText.isEnabled = true
            passportNumberText.isEnabled = true
            issuedByText.isEnabled = true
            driverLicenseNumberText.isEnabled = true
            addressText.isEnabled = true
            innText.isEnabled = true
            registrationAddressText.isEnabled = true
            birthPlaceText.isEnabled = true
            ogrnText.isEnabled = true
            okpoText.isEnabled = true
            osgopText.isEnabled = true
        }
    }

    /**
     * A null value becomes "" and a date goes through formatDate, which gives the same strings
     * that are put into the views below. A user who leaves a field alone therefore leaves its flag
     * false.
     */
    private fun updateProfileFields(){
        val passportNumber = data.passport?:""
        // An absent date is stored as the unspecified label, so later comparisons run against that
        // label text.
        val passportIssue = formatDate(data.passport_issue?:"")
        val passportIssuedBy = data.passport_issued_by?:""
        val passportDepartmentCode = data.passport_department_code?:""
        val snils = data.snils?:""
        val driverLicenseNumber = data.driver_license?:""
        val driverLicenseIssue = formatDate(data.driver_license_issue?:"")
        val address = data.address?:""
        val inn = data.inn?:""
        val registrationAddress = data.registration_address?:""
        val birthPlace = data.birth_place?:""
        val ogrn = data.ogrn?:""
        val okpo = data.okpo?:""
        val osgop = data.osgop?:""
        val osgopIssue = formatDate(data.osgop_issue?:"")
        originalSettings = ProfileDocumentsSettings(passportNumber, passportIssue, passportIssuedBy, passportDepartmentCode, snils,
            driverLicenseNumber, driverLicenseIssue, address, inn, registrationAddress, birthPlace, ogrn, okpo, osgop, osgopIssue
        )
        // A new object with every flag false, so each rebuild of the view starts with no pending
        // changes.
        observeChanges = ProfileDocumentsSettingsChange()

        // Views are filled from data again, not from the snapshot, but through the same null and
        // date conversions, so both hold identical strings.
        binding.apply {
            passportNumberText.setText(data.passport ?: "")
            // Date fields take plain text rather than setText on an editable, since they change
            // only through the date picker.
            issueDateText.text = formatDate(data.passport_issue?:"")
            issuedByText.setText(data.passport_issued_by ?: "")
            departmentCodeText.setText(data.passport_department_code ?: "")
            driverLicenseNumberText.setText(data.driver_license ?: "")
            driverLicenseIssueDateText.text = formatDate(data.driver_license_issue?:"")
            addressText.setText(data.address ?: "")
            innText.setText(data.inn ?: "")
            snilsText.setText(data.snils ?: "")
            registrationAddressText.setText(data.registration_address ?: "")
            birthPlaceText.setText(data.birth_place ?: "")
            ogrnText.setText(data.ogrn ?: "")
            okpoText.setText(data.okpo ?: "")
            osgopText.setText(data.osgop ?: "")
            osgopIssueText.text = formatDate(data.osgop_issue?:"")
        }
    }

    /**
     * Lists the labels of required keys in one sentence, or hides the notice when there are none.
     */
    private fun updateRequiredParamsUI(){
        val requiredParams = data.required_parameters
        // Null and empty both hide the container.
        if(!requiredParams.isNullOrEmpty()){
            binding.requiredParamsContainer.visibility = View.VISIBLE
            var requiredParamsString = ""
            // An unknown key adds nothing and a repeated key repeats its label. If every key is
            // unknown, the container still shows, with an empty list in the template.
            requiredParams.forEach{
                requiredParamsString += when(it){
                    "#passport" -> getString(R.string.f_profile_settings_required_params_passport_number) + ", "
                    "#registration_address" -> getString(R.string.f_profile_settings_required_params_registration_address) + ", "
                    "#inn" -> getString(R.string.f_profile_settings_required_params_inn) + ", "
                    "#snils" -> getString(R.string.f_profile_settings_required_params_snils) + ", "
                    "#address" -> getString(R.string.f_profile_settings_required_params_address) + ", "
                    "#driver_license" -> getString(R.string.f_profile_settings_required_params_driver_license) + ", "
                    "#birth_place" -> getString(R.string.f_profile_settings_required_params_birth_place) + ", "
                    "#osgop_issue" -> getString(R.string.f_profile_settings_required_params_osgop_issue) + ", "
                    "#passport_department_code" -> getString(R.string.f_profile_settings_required_params_passport_department_code) + ", "
                    "#ogrn" -> getString(R.string.f_profile_settings_required_params_ogrn) + ", "
                    "#osgop" -> getString(R.string.f_profile_settings_required_params_osgop) + ", "
                    "#passport_issue" -> getString(R.string.f_profile_settings_required_params_passport_issue) + ", "
                    "#passport_issued_by" -> getString(R.string.f_profile_settings_required_params_passport_issued_by) + ", "
                    "#okpo" -> getString(R.string.f_profile_settings_required_params_okpo) + ", "
                    "#driver_license_issue" -> getString(R.string.f_profile_settings_required_params_driver_license_issue) + ", "
                    else -> ""
                }
            }
            // Each matched entry ends with ", ", so the trailing ", " is cut. For example,
            // "Passport, INN, " becomes "Passport, INN".
            binding.requiredParamsText.text = getString(R.string.f_profile_settings_required_params, requiredParamsString.removeSuffix(", "))
        }
        else{
            // GONE rather than INVISIBLE, so the notice takes no space.
            binding.requiredParamsContainer.visibility = View.GONE
        }
    }

    private fun setupUI(){
        // A missing permission key counts as allowed, so editing is on unless the map explicitly
        // holds false.
        val permissionEditProfile =
            data.permissions["edit_own_personal_data"] ?: true
        // The "editing disabled" banner is shown exactly when editing is forbidden.
        binding.disableEditingContainer.visibility = if (permissionEditProfile) View.GONE else View.VISIBLE

        if(!permissionEditProfile){
            disableEditing()
        }
        else {
            enableEditing()
        }

        // Read once here and captured by the date listeners; a later permission change does not
        // reach them.
        val isEditable = permissionEditProfile

        // Opens a date picker for the passport issue date. The flag compares the picked text with
        // the snapshot, so picking the original date back clears it.
        binding.issueDateContainer.setOnClickListener {
            if(!isEditable) return@setOnClickListener
            MaterialDialog(requireContext()).show {
                cornerRadius(15f)
                datePicker{_, datetime ->
                    binding.issueDateText.text= getDayMonthYearCalendar(datetime)
                    // The comparison is between strings, so the flag stays false only when
                    // getDayMonthYearCalendar's text matches the snapshot string character for
                    // character.
                    observeChanges?.passportIssue = (getDayMonthYearCalendar(datetime) != originalSettings?.passportIssue)
                    (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
                }
            }
        }

        // Same flow as the passport date, for the driver license issue date.
        binding.driverLicenseIssueDateContainer.setOnClickListener {
            if(!isEditable) return@setOnClickListener
            MaterialDialog(requireContext()).show {
                cornerRadius(15f)
                datePicker{ _, datetime ->
                    binding.driverLicenseIssueDateText.text= getDayMonthYearCalendar(datetime)
                    observeChanges?.driverLicenseIssue = (getDayMonthYearCalendar(datetime) != originalSettings?.driverLicenseIssue)
                    (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
                }
            }
        }

        // Only afterTextChanged acts. Typing back the original text resets the flag to false, so
        // the save button can hide again.
        binding.passportNumberText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes the string "null" through Kotlin's toString, which
                // compares as changed.
                observeChanges?.passportNumber = (s.toString() != originalSettings?.passportNumber)
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The watchers below repeat the same pattern, each setting only its own flag.
        binding.issuedByText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.passportIssuedBy = (s.toString() != originalSettings?.passportIssuedBy)
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.departmentCodeText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.passportDepartmentCode = (s.toString() != originalSettings?.passportDepartmentCode)
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Compares against the snapshot's SNILS value as shown, with no trimming or formatting, so
        // one added space counts as a change.
        binding.snilsText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.snils = (s.toString() != originalSettings?.snils)
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.driverLicenseNumberText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.driverLicenseNumber = (s.toString() != originalSettings?.driverLicenseNumber)
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The residential address and the registration address below are tracked apart, each with
        // its own flag.
        binding.addressText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.address = (s.toString() != originalSettings?.address)
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.innText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.inn = (s.toString() != originalSettings?.inn)
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.registrationAddressText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.registrationAddress = (s.toString() != originalSettings?.registrationAddress)
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.birthPlaceText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.birthPlace = (s.toString() != originalSettings?.birthPlace)
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The flag is true whenever the text differs from the snapshot, even when the new text is
        // empty.
        binding.ogrnText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.ogrn = (s.toString() != originalSettings?.ogrn)
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.okpoText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.okpo = (s.toString() != originalSettings?.okpo)
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.osgopText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.osgop = (s.toString() != originalSettings?.osgop)
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Same picker flow for the OSGOP issue date, again only while isEditable.
        binding.osgopIssueContainer.setOnClickListener {
            if(!isEditable) return@setOnClickListener
            MaterialDialog(requireContext()).show {
                cornerRadius(15f)
                datePicker{ _, datetime ->
                    binding.osgopIssueText.text= getDayMonthYearCalendar(datetime)
                    observeChanges?.osgopIssue = (getDayMonthYearCalendar(datetime) != originalSettings?.osgopIssue)
                    (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
                }
            }
        }
    }

    /**
     * Lets the parent check before reading binding, since the lateinit throws if read before
     * onCreateView.
     */
    fun isBindingInitialized(): Boolean {
        return ::binding.isInitialized
    }


    fun isThereAnyChanges(): Boolean{
        // A null observeChanges, before the view is built, counts as no changes.
        return observeChanges?.isThereAnyChanges()?:false
    }

    companion object {
        private const val PARCELABLE_DATA = "data"

        /**
         * Puts the data into arguments, so onCreate can read it back after the fragment is
         * recreated.
         */
        @JvmStatic
        fun newInstance(
            data: ProfileSettingsData
        ) = DocumentsLayoutFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PARCELABLE_DATA, data)
            }
        }
    }

    // Turns "year-month-day" into "day.month.year"
    private fun formatDate(date: String): String {
        // Splits on "-" and swaps the order: "1-2-3" becomes "3.2.1". Fewer than three parts
        // throws IndexOutOfBoundsException, extra parts are dropped, and any text after the day
        // part stays attached to it.
        return if(date.isNotEmpty()) {
            val parts = date.split("-")
            val year = parts[0]
            val month = parts[1]
            val day = parts[2]
            "$day.$month.$year"
        }
        else{
            // Empty input, including a null value turned into "" by the callers, shows the
            // localized unspecified label.
            getString(R.string.f_profile_settings_date_unspecified)
        }
    }

    /**
     * Snapshot of the fifteen displayed values; the fields are nullable and mutable, though
     * updateProfileFields fills them only with non-null strings.
     */
    private data class ProfileDocumentsSettings(
        var passportNumber: String?,
        var passportIssue: String?,
        var passportIssuedBy: String?,
        var passportDepartmentCode: String?,
        var snils: String?,
        var driverLicenseNumber: String?,
        var driverLicenseIssue: String?,
        var address: String?,
        var inn: String?,
        var registrationAddress: String?,
        var birthPlace: String?,
        var ogrn: String?,
        var okpo: String?,
        var osgop: String?,
        var osgopIssue: String?
    )

    /**
     * One flag per field of ProfileDocumentsSettings, all false at first; each listener writes
     * only its own flag.
     */
    private data class ProfileDocumentsSettingsChange(
        var passportNumber: Boolean = false,
        var passportIssue: Boolean = false,
        var passportIssuedBy: Boolean = false,
        var passportDepartmentCode: Boolean = false,
        var snils: Boolean = false,
        var driverLicenseNumber: Boolean = false,
        var driverLicenseIssue: Boolean = false,
        var address: Boolean = false,
        var inn: Boolean = false,
        var registrationAddress: Boolean = false,
        var birthPlace: Boolean = false,
        var ogrn: Boolean = false,
        var okpo: Boolean = false,
        var osgop: Boolean = false,
        var osgopIssue: Boolean = false
    ){
        /**
         * True if any of the fifteen flags is set; a field edited and then restored no longer
         * counts.
         */
        fun isThereAnyChanges(): Boolean{
            return passportNumber || passportIssue || passportIssuedBy || passportDepartmentCode || snils ||
                    driverLicenseNumber || driverLicenseIssue || address || inn || registrationAddress ||
                    birthPlace || ogrn || okpo || osgop || osgopIssue
        }
    }
}
