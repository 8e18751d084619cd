/*
 * Shows and edits a user's main profile fields (names, gender, birth date, phone, email) from the
 * ProfileSettingsData passed in the arguments, and tracks which fields now differ from their
 * loaded values. onCreate reads the data and onCreateView inflates the binding.
 * updateProfileFields then saves a snapshot of the displayed strings and fills the views, and
 * setupUI applies the edit permission and attaches watchers and pickers. Each edit recomputes one
 * flag in ProfileMainSettingsChange and then asks the parent, which must be a
 * ProfileSettingsFragment because the listeners cast to it, to refresh its save button. The parent
 * can read the flags through isThereAnyChanges.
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
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.datetime.datePicker
import com.redmadrobot.inputmask.MaskedTextChangedListener
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.ProfileSettingsData
import ru.bratanor.respect.databinding.FragmentMainLayoutBinding
import ru.bratanor.respect.databinding.LayoutOneLineListBinding
import ru.bratanor.respect.domain.adapters.OneLineListAdapter
import ru.bratanor.respect.domain.adapters.OneLineListAdapterClickListener
import ru.bratanor.respect.utils.getDayMonthYearCalendar

class MainLayoutFragment : Fragment() {

    /**
     * Set only in onCreate, and only when arguments exist; without them the first read in
     * updateProfileFields throws UninitializedPropertyAccessException.
     */
    private lateinit var data: ProfileSettingsData

    /**
     * Assigned in onCreateView; outside callers should check isBindingInitialized before touching
     * it.
     */
    lateinit var binding: FragmentMainLayoutBinding

    /**
     * Stays null until updateProfileFields runs; the listeners use ?.apply, so an edit before that
     * only refreshes the parent.
     */
    private var observeChanges: ProfileMainSettingsChange? = null

    /**
     * Holds values already formatted the way the views show them, so the listeners can compare
     * view text with it directly.
     */
    private var originalSettings: ProfileMainSettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Throws NullPointerException if the bundle has no parcel under PARCELABLE_DATA;
            // newInstance always puts one.
            data = it.getParcelable(PARCELABLE_DATA)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainLayoutBinding.inflate(inflater, container, false)

        // Pads the bottom of the scroll container by the bottom inset of the system bars, display
        // cutout and keyboard combined, so the lower fields stay reachable while typing; returning
        // CONSUMED stops child views from applying the insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollContainer) { _, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime(),
            )
            binding.scrollContainer.updatePadding(bottom = insets.bottom)
            WindowInsetsCompat.CONSUMED
        }


        // Fills the fields before setupUI attaches the text watchers, so the initial setText calls
        // neither flag changes nor call the parent fragment.
        updateProfileFields()
        setupUI()


        return binding.root
    }

    private fun updateProfileFields() {

        // Birth date and gender go through the same formatters as the views, and missing values
        // become "", which both formatters treat as unspecified. For example, birthday
        // "1990-05-17" is stored as "17.05.1990".
        originalSettings = ProfileMainSettings(
            firstName = data.first_name,
            secondName = data.last_name,
            thirdName = data.middle_name,
            email = data.email ?: "",
            phone = formatPhone(data.phone),
            birthDate = formatDate(data.birthday ?: ""),
            gender = getGenderText(data.gender ?: ""),
            profilePhoto = data.user_photo ?: ""
        )

        observeChanges = ProfileMainSettingsChange()

        binding.apply {
            surnameText.setText(originalSettings?.secondName ?: "")
            nameText.setText(originalSettings?.firstName ?: "")
            thirdNameText.setText(originalSettings?.thirdName ?: "")

            genderText.setText(getGenderText(data.gender))
            birthdateText.setText(formatDate(data.birthday))
            phoneNumberText.setText(formatPhone(data.phone))
            emailText.setText(data.email)
        }
    }

    /**
     * Gender and birth date are not disabled here; their click handlers in setupUI check the
     * permission instead.
     */
    private fun disableEditing() {
        binding.apply {
            surnameText.isEnabled = false

            nameText.isEnabled = false

            thirdNameText.isEnabled = false


            phoneNumberText.isEnabled = false


            emailText.isEnabled = false
        }


    }

    private fun enableEditing() {
        binding.apply {
            surnameText.isEnabled = true

            nameText.isEnabled = true

            thirdNameText.isEnabled = true


            phoneNumberText.isEnabled = true


            emailText.isEnabled = true
        }


    }

    private fun setupUI() {
        // A missing key counts as permitted, so editing is blocked only when the map holds false
        // for it.
        val isUserHaveEditPermission = data.permissions["edit_own_personal_data"] ?: true



        binding.disableEditingContainer.visibility =
            if (!isUserHaveEditPermission) View.VISIBLE else View.GONE

        if (!isUserHaveEditPermission) {
            disableEditing()
        } else {
            enableEditing()
        }


        // The mask produces the same layout as formatPhone, so typed numbers can be compared with
        // the stored original.
        val editPhoneListener = MaskedTextChangedListener(
            "+7 ([000]) [000]-[00]-[00]",
            binding.phoneNumberText
        )

        binding.phoneNumberText.addTextChangedListener(editPhoneListener)


        // Opens the gender sheet and refreshes the parent at once; the selection callback
        // refreshes it again after a choice.
        binding.genderContainer.setOnClickListener {
            if (!isUserHaveEditPermission) return@setOnClickListener
            setupGenderList()

            (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()


        }


        binding.birthdateContainer.setOnClickListener {
            if (!isUserHaveEditPermission) return@setOnClickListener

            // Each pick recomputes the birthDate flag against the original, so picking the
            // original date again clears it.
            MaterialDialog(requireContext()).apply {
                cornerRadius(15f)
                datePicker { _, datetime ->

                    binding.birthdateText.setText(datetime.getDayMonthYearCalendar())

                    observeChanges?.apply {
                        birthDate = datetime.getDayMonthYearCalendar() != originalSettings?.birthDate
                    }

                    (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()

                }
                show()
            }

        }


        // Each watcher overwrites its flag with a full comparison rather than setting it once. For
        // example, original "abc" becomes "abcd" (flag true) and then "abc" again (flag false).
        binding.surnameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                observeChanges?.apply {
                    secondName = s.toString() != originalSettings?.secondName
                }
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }
        })

        binding.nameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.apply {
                    firstName = s.toString() != originalSettings?.firstName
                }
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }
        })


        binding.thirdNameText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.apply {
                    thirdName = s.toString() != originalSettings?.thirdName
                }
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }
        })



        binding.emailText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.apply {
                    email = s.toString() != originalSettings?.email
                }
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }
        })


        binding.phoneNumberText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                observeChanges?.apply {
                    phone = s.toString() != originalSettings?.phone
                }
                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()
            }
        })


    }

    /**
     * Lets the parent avoid touching binding before onCreateView has run.
     */
    fun isBindingInitialized() = ::binding.isInitialized

    /**
     * Returns false before updateProfileFields has created the change tracker.
     */
    fun isThereAnyChanges(): Boolean = observeChanges?.isThereAnyChanges() ?: false


    /**
     * Maps "1" to male and "2" to female; null and any other code give the unspecified label.
     */
    private fun getGenderText(gender: String?): String =
        when (gender) {
            null -> getString(R.string.f_profile_settings_gender_unspecified)
            "1" -> getString(R.string.f_profile_settings_gender_male)
            "2" -> getString(R.string.f_profile_settings_gender_female)
            else -> getString(R.string.f_profile_settings_gender_unspecified)
        }

    /**
     * Expects at least 11 characters; it drops the first and groups the rest as 3-3-2-2. For
     * example, "70001112233" becomes "+7 (000) 111-22-33". A shorter string throws
     * StringIndexOutOfBoundsException.
     */
    private fun formatPhone(phone: String?): String {
        if (phone != null) {
            return "+7 (${phone.substring(1, 4)}) ${phone.substring(4, 7)}-${
                phone.substring(7, 9)
            }-${phone.substring(9, 11)}"
        }
        return ""
    }

    // Converts "yyyy-MM-dd" into "dd.MM.yyyy"
    private fun formatDate(date: String?): String {
        // Null or empty gives the unspecified label. Input with fewer than three dash-separated
        // parts throws IndexOutOfBoundsException. For example, "2001-02-03" becomes "03.02.2001".
        if (!date.isNullOrEmpty()) {
            val parts = date.split("-")
            return "${parts[2]}.${parts[1]}.${parts[0]}"
        }
        return getString(R.string.f_profile_settings_date_unspecified)
    }


    private fun setupGenderList() {
        // Uses the same strings as getGenderText, so the chosen item can be compared with
        // originalSettings.gender without mapping.
        val list = listOf(
            getString(R.string.f_profile_settings_gender_unspecified),
            getString(R.string.f_profile_settings_gender_male),
            getString(R.string.f_profile_settings_gender_female),
        )

        val bindingList = LayoutOneLineListBinding.inflate(
            this.layoutInflater,
            null,
            false
        )
        // The sheet is shown before the recycler gets its layout manager and adapter, so the list
        // fills after it appears.
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
            .cornerRadius(15f)
            .customView(
                view = bindingList.root
            ).show {}

        dialog.apply {
            bindingList.titlesRecycler.setHasFixedSize(true)
            bindingList.titlesRecycler.layoutManager = LinearLayoutManager(bindingList.root.context)

            // The callback receives the chosen label. It shows the label, recomputes the gender
            // flag, refreshes the parent and closes the sheet.
            val adapter = OneLineListAdapter(OneLineListAdapterClickListener {
                binding.genderText.setText(it)

                observeChanges?.apply {
                    gender =
                        it != originalSettings?.gender
                }

                (parentFragment as ProfileSettingsFragment).setSaveButtonVisibility()

                dialog.dismiss()
            })

            bindingList.titlesRecycler.adapter = adapter
            adapter.submitList(list)
        }
    }

    /**
     * A snapshot of the values as first displayed, built once in updateProfileFields.
     */
    private data class ProfileMainSettings(
        var firstName: String?,
        var secondName: String?,
        var thirdName: String?,
        var email: String?,
        var phone: String?,
        var birthDate: String?,
        var gender: String?,
        var profilePhoto: String?
    )


    /**
     * One flag per field; true means the current value differs from the snapshot.
     */
    private data class ProfileMainSettingsChange(
        var firstName: Boolean = false,
        var secondName: Boolean = false,
        var thirdName: Boolean = false,
        var email: Boolean = false,
        var phone: Boolean = false,
        var birthDate: Boolean = false,
        var gender: Boolean = false,
        var profilePhoto: Boolean = false
    ) {
        /**
         * True as soon as any single flag is set.
         */
        fun isThereAnyChanges(): Boolean =
            firstName || secondName || thirdName || email || phone || birthDate
                    || gender || profilePhoto
    }

    companion object {
        private const val PARCELABLE_DATA = "data"

        /**
         * Stores the data under PARCELABLE_DATA, the key that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(
            data: ProfileSettingsData,
        ) =
            MainLayoutFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PARCELABLE_DATA, data)
                }
            }
    }
}
