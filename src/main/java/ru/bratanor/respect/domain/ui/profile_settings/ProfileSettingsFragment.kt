/*
 * Shows one user's profile settings across three pager tabs (main data, documents, photos) and
 * sends edits back through ProfileSettingsViewModel. onCreate builds the repository and view model
 * from the navigation arguments. onCreateView wires the UI and attaches LiveData observers. Each
 * successful profile load replaces the pager adapter with new tab fragments built from that data.
 * On save, the fragment reads every field from a tab's binding, or from the last loaded data when
 * that tab has no binding yet. It then reacts to the server's reply by logging out, reloading, or
 * highlighting the field the server names. Any 401 reply clears the stored auth, finishes the
 * activity and starts MainActivity again.
 */
package ru.bratanor.respect.domain.ui.profile_settings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.afollestad.materialdialogs.MaterialDialog

import io.appmetrica.analytics.AppMetrica

import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.ProfileSettingsData
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentProfileSettingsBinding
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.ProfileSettingsArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

/**
 * The view model and binding are not private, and setSaveButtonVisibility,
 * getProfileSettingsPhotos and saveProfileSettingsPhoto are public, so code outside this class can
 * use them.
 */
class ProfileSettingsFragment : Fragment() {

  /**
   * Created in onCreate and scoped to this fragment, so it lives longer than any single view
   * created in onCreateView.
   */
  lateinit var viewModel: ProfileSettingsViewModel
  /**
   * Replaced on every onCreateView, so code that reads it must run only while a view exists.
   */
  lateinit var binding: FragmentProfileSettingsBinding
  /**
   * The "preferences" file that is passed to the repository and cleared by killAuth when a
   * response is 401.
   */
  private lateinit var sharedPrefs: SharedPreferences
  /**
   * Read once in onCreate. Every request and every ChatArgs built here uses its parkId and userId.
   */
  private lateinit var args: ProfileSettingsArgs

  /**
   * Holds the pager page to show after an adapter is rebuilt. It is -1 only until onCreate copies
   * args.navigateToTab into it. After that, the page callback in setupTabLayoutViewPager updates
   * it on each page change.
   */
  private var currentViewPagerPosition = -1

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // requireArguments throws if the fragment was started without arguments, so navigation must
    // always supply ProfileSettingsArgs.
    args = ProfileSettingsFragmentArgs.fromBundle(requireArguments()).profileSettingsArgs
    currentViewPagerPosition = args.navigateToTab
    sharedPrefs =
      (activity as AppCompatActivity).getSharedPreferences(
        "preferences",
        Context.MODE_PRIVATE
      )
    // Both the normal and the test Retrofit APIs go to the repository, and the repository chooses
    // between them.
    val apiService = ApiService.retrofitApi
    val testApiService = ApiService.retrofitApiTest
    val database = (activity as AppCompatActivity).application.getDatabase()
    val repository = UserRepository.getRepository(apiService, testApiService, database, sharedPrefs)
    val viewModelFactory = ProfileSettingsViewModelFactory(repository, args)
    // The factory is used only when no view model exists yet for this fragment, so args are
    // captured at that first creation.
    viewModel = ViewModelProvider(this, viewModelFactory).get(
      ProfileSettingsViewModel::class.java
    )
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View {
    binding = FragmentProfileSettingsBinding.inflate(inflater, container, false)
    AppMetrica.reportEvent(getString(R.string.metrica_screen_profile_settings))

    // Only on API 35 and newer is the toolbar pushed below the top system inset and the refresh
    // layout lifted above the bottom inset. On older devices the layout margins stay as inflated.
    // If no insets can be read, both margins fall back to 0.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      val insets = context?.getScreenInsets(activity)
      (binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
        topMargin = insets?.top ?: 0
        // The params are assigned back because setLayoutParams is what requests a new layout.
        // Changing the margin field on its own does not.
        binding.toolbarContainer.layoutParams = this
      }
      (binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
        bottomMargin = insets?.bottom ?: 0
        binding.swipeRefreshLayout.layoutParams = this
      }
    }

    // Observers are attached with viewLifecycleOwner, and LiveData hands its latest value to a new
    // observer. For that reason the handlers below reset the LiveData after consuming a response,
    // so a recreated view does not handle it a second time.
    setupUI()
    observeProfileSettingsChange()
    observeSaveSettingsChange()
    observeLoadingChange()
    observeCreateChatChange()
    observeParkChatTitlesChange()

    return binding.root
  }

  /**
   * The create-chat menu is shown only when the chat-titles request succeeded. INVISIBLE keeps the
   * menu's space in the toolbar.
   */
  private fun observeParkChatTitlesChange() {
    viewModel.parkChatTitles.observe(viewLifecycleOwner) { response ->
      response?.let { result ->
        binding.createChatMenu.visibility =
          if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE
          else View.INVISIBLE
      }
    }
  }

  /**
   * Handles the reply to a create-chat request. A 401 ends the session. A successful reply with
   * data opens the chat. Any other reply shows its message in a dialog.
   */
  private fun observeCreateChatChange() {
    viewModel.createChat.observe(viewLifecycleOwner) { response ->
      response?.let { result ->
        if (response.code == 401) {
          val sharedPreferences =
            (activity as AppCompatActivity).getSharedPreferences(
              "preferences",
              Context.MODE_PRIVATE
            )
          Toast.makeText(
              requireContext(),
              getString(R.string.kill_auth_toast),
              Toast.LENGTH_SHORT
            )
            .show()
          AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
          sharedPreferences.killAuth()
          (activity as AppCompatActivity).finish()
          startActivity(Intent(requireContext(), MainActivity::class.java))
        } else {
          // The refresh spinner is stopped for every non-401 reply, whether it succeeded or not.
          viewModel.stopLoading()
          if (response.success && response.data != null) {
            // The response is reset before navigating. This lets the observer consume it once
            // rather than process it again when the view is rebuilt after returning from the chat.
            viewModel.resetCreateChat()
            findNavController()
              .navigate(
                ProfileSettingsFragmentDirections.toChatFragment(
                  ChatArgs(
                    args.parkId,
                    args.userId,
                    response.data,
                    viewModel.newChatTitle
                  )
                )
              )
          } else {
            showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
            viewModel.resetCreateChat()
          }
        }
      }
    }
  }

  /**
   * Handles the reply to a save. Depending on the reply it logs out, reloads after success, or
   * shows the error and marks the offending field.
   */
  private fun observeSaveSettingsChange() {
    viewModel.saveProfileSettings.observe(viewLifecycleOwner) { response ->
      response?.let { result ->
        viewModel.loadings.save = false
        if (response.code == 401) {
          val sharedPreferences =
            (activity as AppCompatActivity).getSharedPreferences(
              "preferences",
              Context.MODE_PRIVATE
            )
          Toast.makeText(
              requireContext(),
              getString(R.string.kill_auth_toast),
              Toast.LENGTH_SHORT
            )
            .show()
          AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
          sharedPreferences.killAuth()
          (activity as AppCompatActivity).finish()
          startActivity(Intent(requireContext(), MainActivity::class.java))
        } else {
          viewModel.stopLoading()
          // Error backgrounds from the previous attempt are removed before a new error field can
          // be highlighted.
          clearErrors()
          if (response.success) {
            // logout is nullable, so only an explicit true takes this branch. Auth is cleared at
            // once, and the dialog below is the only way forward.
            if (response.logout != null && response.logout) {
              Toast.makeText(
                  requireContext(),
                  getString(R.string.kill_auth_toast),
                  Toast.LENGTH_SHORT
                )
                .show()
              AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
              sharedPrefs.killAuth()
              MaterialDialog(requireContext()).show {
                title(text = getString(R.string.f_profile_settings_logout_title))
                message(text = getString(R.string.f_profile_settings_logout_message))
                positiveButton(text = getString(R.string.ok_button)) {
                  (activity as AppCompatActivity).finish()
                  startActivity(
                    Intent(requireContext(), MainActivity::class.java)
                  )
                }
                // With cancel and outside-touch disabled, pressing OK is the only way out. OK
                // restarts MainActivity.
                cancelable(false)
                cancelOnTouchOutside(false)
              }
            } else {
              showOkDialog(requireContext(),
                message = getString(R.string.f_profile_settings_save_success),
                okClickListener = {},
                onCancelDialog = {})
              // Reloading after a successful save rebuilds the tab fragments from the saved data.
              // currentViewPagerPosition keeps the user on the same tab.
              viewModel.getProfileSettings(args.parkId, args.userId)
            }
          } else {
            // The adapter holds the tab fragment instances, so their bindings can be reached
            // directly to recolor the invalid field.
            val mainFragment =
              (binding.profileSettingsViewPager.adapter as ProfileSettingsAdapter)
                .mainTabFragment
            val documentsFragment =
              (binding.profileSettingsViewPager.adapter as ProfileSettingsAdapter)
                .documentsTabFragment
            // ViewPager2 creates page fragments only when it needs them, so a tab the user never
            // reached has no binding. Without this check, touching its views would fail.
            val isMainFragmentBindingInitialized = mainFragment.isBindingInitialized()
            val isDocumentsFragmentBindingInitialized = documentsFragment.isBindingInitialized()

            showOkDialog(requireContext(),
              message = "Ошибка: " + response.message, okClickListener = {}, onCancelDialog = {})
            // The server names the invalid field with a selector-like id. Main-tab ids recolor a
            // field on mainFragment, and document ids recolor one on documentsFragment. For
            // example, "#inn" turns innText red, but only if the documents tab has a binding. An
            // unknown id, or an id for an unbound tab, shows only the dialog.
            when (response.error_form_id) {
              "#last_name" -> {
                if (isMainFragmentBindingInitialized) {
                  mainFragment.binding.surnameText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#first_name" -> {
                if (isMainFragmentBindingInitialized) {
                  mainFragment.binding.nameText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#middle_name" -> {
                if (isMainFragmentBindingInitialized) {
                  mainFragment.binding.thirdNameText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#gender" -> {
                if (isMainFragmentBindingInitialized) {
                  mainFragment.binding.genderContainer.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#passport" -> {
                if (isDocumentsFragmentBindingInitialized) {
                  documentsFragment.binding.passportNumberText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#passport_issue" -> {
                if (isDocumentsFragmentBindingInitialized) {
                  documentsFragment.binding.issueDateContainer.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#passport_issued_by" -> {
                if (isDocumentsFragmentBindingInitialized) {
                  documentsFragment.binding.issuedByText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#passport_department_code" -> {
                if (isDocumentsFragmentBindingInitialized) {
                  documentsFragment.binding.departmentCodeText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#driver_license" -> {
                if (isDocumentsFragmentBindingInitialized) {
                  documentsFragment.binding.driverLicenseNumberText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#driver_license_issue" -> {
                if (isDocumentsFragmentBindingInitialized) {
                  documentsFragment.binding.driverLicenseIssueDateContainer
                    .setBackgroundResource(R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#address" -> {
                if (isDocumentsFragmentBindingInitialized) {
                  documentsFragment.binding.addressText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#inn" -> {
                if (isDocumentsFragmentBindingInitialized) {
                  documentsFragment.binding.innText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#snils" -> {
                if (isDocumentsFragmentBindingInitialized) {
                  documentsFragment.binding.snilsText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#registration_address" -> {
                if (isDocumentsFragmentBindingInitialized) {
                  documentsFragment.binding.registrationAddressText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#birth_place" -> {
                if (isDocumentsFragmentBindingInitialized) {
                  documentsFragment.binding.birthPlaceText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#ogrn" -> {
                if (isDocumentsFragmentBindingInitialized) {
                  documentsFragment.binding.ogrnText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#okpo" -> {
                if (isDocumentsFragmentBindingInitialized) {
                  documentsFragment.binding.okpoText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#osgop" -> {
                if (isDocumentsFragmentBindingInitialized) {
                  documentsFragment.binding.osgopText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#osgop_issue" -> {
                if (isDocumentsFragmentBindingInitialized) {
                  documentsFragment.binding.osgopIssueContainer.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#birthday" -> {
                if (isMainFragmentBindingInitialized) {
                  mainFragment.binding.birthdateContainer.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#phone" -> {
                if (isMainFragmentBindingInitialized) {
                  mainFragment.binding.phoneNumberText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
              "#email" -> {
                if (isMainFragmentBindingInitialized) {
                  mainFragment.binding.emailText.setBackgroundResource(
                    R.drawable.f_profile_settings_fields_error_bg)
                }
              }
            }
          }
          // Reached after a success or an error (not after a 401). Clearing the value stops a
          // rebuilt view from showing the same dialog or reload again.
          viewModel.resetSaveProfileSettings()
        }
      }
    }
  }

  /**
   * Wires the refresh, back, create-chat, tab and save controls. It runs once per created view.
   */
  private fun setupUI() {
    binding.swipeRefreshLayout.setOnRefreshListener {
      viewModel.getProfileSettings(args.parkId, args.userId)
    }

    binding.navigateBackMenu.setOnClickListener { findNavController().popBackStack() }

    binding.createChatMenu.setOnClickListener {
      // Nothing happens until the chat titles have loaded. The dialog needs that list to offer
      // choices.
      if (viewModel.parkChatTitles.value?.data == null) return@setOnClickListener
      createChatDialog(
        requireContext(),
        layoutInflater,
        viewModel.parkChatTitles.value?.data!!) {
          // The title chosen in the dialog is sent with the request and also stored.
          // observeCreateChatChange reads it back when it builds ChatArgs for the new chat.
          viewModel.createChat(args.parkId, args.userId, it)
          viewModel.newChatTitle = it
        }
    }

    // Keeps the tab highlight in step with swipes. It clears every tab and then marks the selected
    // page.
    binding.profileSettingsViewPager.registerOnPageChangeCallback(
      object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          super.onPageSelected(position)
          unselectAllTabs()
          selectTab(position)
        }
      })

    // Each tab click highlights its tab at once and then smoothly scrolls the pager. The resulting
    // onPageSelected applies the same highlight again.
    binding.mainTab.setOnClickListener {
      unselectAllTabs()
      selectTab(0)
      binding.profileSettingsViewPager.setCurrentItem(0, true)
    }

    binding.documentsTab.setOnClickListener {
      unselectAllTabs()
      selectTab(1)
      binding.profileSettingsViewPager.setCurrentItem(1, true)
    }

    binding.photosTab.setOnClickListener {
      unselectAllTabs()
      selectTab(2)
      binding.profileSettingsViewPager.setCurrentItem(2, true)
    }

    // Builds the full set of fields for a save. Each value comes from the tab's view when that tab
    // has a binding, otherwise from the last loaded profile data, and otherwise it is "". Tabs the
    // user never opened therefore send back their loaded values unchanged.
    binding.saveChangesButton.setOnClickListener {
      val mainFragment =
        (binding.profileSettingsViewPager.adapter as ProfileSettingsAdapter).mainTabFragment
      val documentsFragment =
        (binding.profileSettingsViewPager.adapter as ProfileSettingsAdapter).documentsTabFragment
      val isMainFragmentBindingInitialized = mainFragment.isBindingInitialized()
      val isDocumentsFragmentBindingInitialized = documentsFragment.isBindingInitialized()

      val surname =
        if (isMainFragmentBindingInitialized) {
          mainFragment.binding.surnameText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.last_name ?: ""
        }

      val name =
        if (isMainFragmentBindingInitialized) {
          mainFragment.binding.nameText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.first_name ?: ""
        }

      val thirdName =
        if (isMainFragmentBindingInitialized) {
          mainFragment.binding.thirdNameText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.middle_name ?: ""
        }

      // The displayed gender text is compared with the localized male and female labels, giving
      // "1" or "2". Any other text is sent as the literal string "NULL". When the main tab has no
      // binding, the stored gender value is resent as it is.
      val gender =
        if (isMainFragmentBindingInitialized) {
          when (mainFragment.binding.genderText.text.toString()) {
            getString(R.string.f_profile_settings_gender_male) -> "1"
            getString(R.string.f_profile_settings_gender_female) -> "2"
            else -> "NULL"
          }
        } else {
          viewModel.profileSettings.value?.data?.gender ?: ""
        }

      val birthdate =
        if (isMainFragmentBindingInitialized) {
          val tmp = mainFragment.binding.birthdateText.text.toString()
          // Date fields go through isCorrectDate. For example, "1-2-3" contains '-' and is sent as
          // "". Text made only of digits and dots, or an empty string, is sent as typed.
          if (isCorrectDate(tmp)) tmp else ""
        } else {
          viewModel.profileSettings.value?.data?.birthday ?: ""
        }

      val phone =
        if (isMainFragmentBindingInitialized) {
          mainFragment.binding.phoneNumberText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.phone ?: ""
        }

      val email =
        if (isMainFragmentBindingInitialized) {
          mainFragment.binding.emailText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.email ?: ""
        }

      val passportNumber =
        if (isDocumentsFragmentBindingInitialized) {
          documentsFragment.binding.passportNumberText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.passport ?: ""
        }

      val passportIssue =
        if (isDocumentsFragmentBindingInitialized) {
          val tmp = documentsFragment.binding.issueDateText.text.toString()
          if (isCorrectDate(tmp)) tmp else ""
        } else {
          viewModel.profileSettings.value?.data?.passport_issue ?: ""
        }

      val passportIssuedBy =
        if (isDocumentsFragmentBindingInitialized) {
          documentsFragment.binding.issuedByText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.passport_issued_by ?: ""
        }

      val passportDepartmentCode =
        if (isDocumentsFragmentBindingInitialized) {
          documentsFragment.binding.departmentCodeText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.passport_department_code ?: ""
        }

      val driverLicenseNumber =
        if (isDocumentsFragmentBindingInitialized) {
          documentsFragment.binding.driverLicenseNumberText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.driver_license ?: ""
        }

      val driverLicenseIssue =
        if (isDocumentsFragmentBindingInitialized) {
          val tmp = documentsFragment.binding.driverLicenseIssueDateText.text.toString()
          if (isCorrectDate(tmp)) tmp else ""
        } else {
          viewModel.profileSettings.value?.data?.driver_license_issue ?: ""
        }

      val address =
        if (isDocumentsFragmentBindingInitialized) {
          documentsFragment.binding.addressText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.address ?: ""
        }

      val inn =
        if (isDocumentsFragmentBindingInitialized) {
          documentsFragment.binding.innText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.inn ?: ""
        }

      val snils =
        if (isDocumentsFragmentBindingInitialized) {
          documentsFragment.binding.snilsText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.snils ?: ""
        }

      val registrationAddress =
        if (isDocumentsFragmentBindingInitialized) {
          documentsFragment.binding.registrationAddressText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.registration_address ?: ""
        }

      val birthPlace =
        if (isDocumentsFragmentBindingInitialized) {
          documentsFragment.binding.birthPlaceText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.birth_place ?: ""
        }

      val ogrn =
        if (isDocumentsFragmentBindingInitialized) {
          documentsFragment.binding.ogrnText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.ogrn ?: ""
        }

      val okpo =
        if (isDocumentsFragmentBindingInitialized) {
          documentsFragment.binding.okpoText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.okpo ?: ""
        }

      val osgop =
        if (isDocumentsFragmentBindingInitialized) {
          documentsFragment.binding.osgopText.text.toString()
        } else {
          viewModel.profileSettings.value?.data?.osgop ?: ""
        }

      val osgopIssue =
        if (isDocumentsFragmentBindingInitialized) {
          val tmp = documentsFragment.binding.osgopIssueText.text.toString()
          if (isCorrectDate(tmp)) tmp else ""
        } else {
          viewModel.profileSettings.value?.data?.osgop_issue ?: ""
        }

      // The guard runs after all the values are collected. While a save is in flight, further taps
      // do nothing until observeSaveSettingsChange clears the flag.
      if (viewModel.loadings.save) return@setOnClickListener

      saveSettings(
        surname,
        name,
        thirdName,
        gender,
        phone,
        email,
        birthdate,
        passportNumber,
        passportIssue,
        passportIssuedBy,
        passportDepartmentCode,
        driverLicenseNumber,
        driverLicenseIssue,
        address,
        inn,
        snils,
        registrationAddress,
        birthPlace,
        ogrn,
        okpo,
        osgop,
        osgopIssue
      )
    }
  }

  /**
   * Reports the analytics event and then forwards all 22 strings to the view model in the same
   * order. Every parameter is a String, so swapping two arguments would still compile and would
   * only show up as wrong data on the server. Note that phone and email come before birthdate.
   */
  private fun saveSettings(
    surname: String,
    name: String,
    thirdName: String,
    gender: String,
    phone: String,
    email: String,
    birthdate: String,
    passportNumber: String,
    passportIssue: String,
    passportIssuedBy: String,
    passportDepartmentCode: String,
    driverLicenseNumber: String,
    driverLicenseIssue: String,
    address: String,
    inn: String,
    snils: String,
    registrationAddress: String,
    birthPlace: String,
    ogrn: String,
    okpo: String,
    osgop: String,
    osgopIssue: String
  ) {
    AppMetrica.reportEvent(getString(R.string.metrica_event_profile_settings_changed))
    viewModel.saveSettings(
      surname,
      name,
      thirdName,
      gender,
      phone,
      email,
      birthdate,
      passportNumber,
      passportIssue,
      passportIssuedBy,
      passportDepartmentCode,
      driverLicenseNumber,
      driverLicenseIssue,
      address,
      inn,
      snils,
      registrationAddress,
      birthPlace,
      ogrn,
      okpo,
      osgop,
      osgopIssue
    )
  }

  /**
   * Handles a profile load. On success it hides the save bar, because fresh data has no unsaved
   * edits, and rebuilds the pager. On failure it shows the error dialog and the error screen
   * instead of the content.
   */
  private fun observeProfileSettingsChange() {
    viewModel.profileSettings.observe(viewLifecycleOwner) { response ->
      response?.let { result ->
        if (response.code == 401) {
          val sharedPreferences =
            (activity as AppCompatActivity).getSharedPreferences(
              "preferences",
              Context.MODE_PRIVATE
            )
          Toast.makeText(
              requireContext(),
              getString(R.string.kill_auth_toast),
              Toast.LENGTH_SHORT
            )
            .show()
          AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
          sharedPreferences.killAuth()
          (activity as AppCompatActivity).finish()
          startActivity(Intent(requireContext(), MainActivity::class.java))
        } else {
          viewModel.stopLoading()
          if (response.success && response.data != null) {
            binding.saveChangesContainer.visibility = View.GONE
            binding.saveChangesContainerShadow.visibility = View.GONE
            binding.content.visibility = View.VISIBLE
            binding.errorContainer.visibility = View.GONE
            // Builds new tab fragments from the reply, so any edits that were not saved in the old
            // tabs are discarded.
            setupTabLayoutViewPager(response.data)
          } else {
            showOkDialog(requireContext(), message = response.message, okClickListener = {}, onCancelDialog = {})
            binding.content.visibility = View.GONE
            binding.errorContainer.visibility = View.VISIBLE
            binding.errorText.setText(response.message)
            // Clearing the failed reply keeps a rebuilt view from showing the same dialog again.
            viewModel.resetProfileSettings()
          }
        }
      }
    }
  }

  /**
   * The loading flag drives the swipe-refresh spinner. A null value leaves the spinner as it is.
   */
  private fun observeLoadingChange() {
    viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
      isLoading?.let { binding.swipeRefreshLayout.isRefreshing = it }
    }
  }

  /**
   * Called on every successful load, each time with a new adapter and therefore new tab fragments.
   */
  private fun setupTabLayoutViewPager(data: ProfileSettingsData) {
    binding.profileSettingsViewPager.adapter = ProfileSettingsAdapter(data, this)
    // Records the selected page so the next adapter rebuild can return to it.
    binding.profileSettingsViewPager.registerOnPageChangeCallback(
      object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          super.onPageSelected(position)
          currentViewPagerPosition = position
        }
      })
    // This restores the tab the user was on after the adapter is replaced on reload. On the first
    // load, the value is the navigateToTab passed in the arguments. It jumps rather than scrolls:
    // a smooth scroll before the pager's first layout never moves.
    binding.profileSettingsViewPager.setCurrentItem(currentViewPagerPosition, false)
  }

  /**
   * Shows the save bar when the main or documents tab reports unsaved changes. The photos tab is
   * not consulted. The safe casts make this a no-op that hides the bar when no adapter exists yet.
   */
  fun setSaveButtonVisibility() {
    val mainFragment =
      (binding.profileSettingsViewPager.adapter as? ProfileSettingsAdapter)?.mainTabFragment
    val isMainChanged = mainFragment?.isThereAnyChanges()

    val documentsFragment =
      (binding.profileSettingsViewPager.adapter as? ProfileSettingsAdapter)?.documentsTabFragment
    val isDocumentsChanged = documentsFragment?.isThereAnyChanges()

    if (isMainChanged == true || isDocumentsChanged == true) {
      binding.saveChangesContainer.visibility = View.VISIBLE
      binding.saveChangesContainerShadow.visibility = View.VISIBLE
    } else {
      // When nothing has changed, red error backgrounds from an earlier failed save are removed
      // along with the bar.
      clearErrors()
      binding.saveChangesContainer.visibility = View.GONE
      binding.saveChangesContainerShadow.visibility = View.GONE
    }
  }

  /**
   * Restores the normal background on every field that the save-error handler can mark red.
   * Tappable containers get the clickable variants. A tab without a binding is skipped, because
   * its views do not exist yet.
   */
  private fun clearErrors() {
    val mainFragment =
      (binding.profileSettingsViewPager.adapter as? ProfileSettingsAdapter)?.mainTabFragment
    val documentsFragment =
      (binding.profileSettingsViewPager.adapter as? ProfileSettingsAdapter)?.documentsTabFragment
    if (mainFragment != null && mainFragment.isBindingInitialized()) {
      mainFragment.binding.surnameText.setBackgroundResource(
        R.drawable.f_profile_settings_main_fields_bg)
      mainFragment.binding.nameText.setBackgroundResource(
        R.drawable.f_profile_settings_main_fields_bg)
      mainFragment.binding.thirdNameText.setBackgroundResource(
        R.drawable.f_profile_settings_main_fields_bg)
      mainFragment.binding.genderContainer.setBackgroundResource(
        R.drawable.f_profile_settings_main_clickable_fields_bg)
      mainFragment.binding.birthdateContainer.setBackgroundResource(
        R.drawable.f_profile_settings_main_clickable_fields_bg)
      mainFragment.binding.phoneNumberText.setBackgroundResource(
        R.drawable.f_profile_settings_main_fields_bg)
      mainFragment.binding.emailText.setBackgroundResource(
        R.drawable.f_profile_settings_main_fields_bg)
    }
    if (documentsFragment != null && documentsFragment.isBindingInitialized()) {
      documentsFragment.binding.passportNumberText.setBackgroundResource(
        R.drawable.f_profile_settings_documents_fields_bg)
      documentsFragment.binding.issuedByText.setBackgroundResource(
        R.drawable.f_profile_settings_documents_fields_bg)
      documentsFragment.binding.issueDateContainer.setBackgroundResource(
        R.drawable.f_profile_settings_documents_clickable_fields_bg)
      documentsFragment.binding.departmentCodeText.setBackgroundResource(
        R.drawable.f_profile_settings_documents_clickable_fields_bg)
      documentsFragment.binding.driverLicenseNumberText.setBackgroundResource(
        R.drawable.f_profile_settings_documents_fields_bg)
      documentsFragment.binding.driverLicenseIssueDateContainer.setBackgroundResource(
        R.drawable.f_profile_settings_documents_clickable_fields_bg)
      documentsFragment.binding.addressText.setBackgroundResource(
        R.drawable.f_profile_settings_documents_fields_bg)
      documentsFragment.binding.innText.setBackgroundResource(
        R.drawable.f_profile_settings_documents_fields_bg)
      documentsFragment.binding.snilsText.setBackgroundResource(
        R.drawable.f_profile_settings_documents_fields_bg)
      documentsFragment.binding.registrationAddressText.setBackgroundResource(
        R.drawable.f_profile_settings_documents_fields_bg)
      documentsFragment.binding.ogrnText.setBackgroundResource(
        R.drawable.f_profile_settings_documents_fields_bg)
      documentsFragment.binding.okpoText.setBackgroundResource(
        R.drawable.f_profile_settings_documents_fields_bg)
      documentsFragment.binding.osgopText.setBackgroundResource(
        R.drawable.f_profile_settings_documents_fields_bg)
      documentsFragment.binding.osgopIssueContainer.setBackgroundResource(
        R.drawable.f_profile_settings_documents_fields_bg)
      documentsFragment.binding.birthPlaceText.setBackgroundResource(
        R.drawable.f_profile_settings_documents_fields_bg)
    }
  }

  /**
   * Resets all three tabs to the unselected look: no background, and the unselected color for both
   * the text and the icon tint.
   */
  private fun unselectAllTabs() {
    binding.mainTab.background = null
    binding.mainTabText.setTextColor(
      ContextCompat.getColor(requireContext(), R.color.f_profile_settings_unselected_tab)
    )
    // The icon's drawable is wrapped with DrawableCompat before tinting, so setTint applies to
    // that wrapped drawable.
    DrawableCompat.wrap(binding.mainTabIcon.drawable).apply {
      DrawableCompat.setTint(
        this,
        ContextCompat.getColor(requireContext(), R.color.f_profile_settings_unselected_tab)
      )
    }

    binding.documentsTab.background = null
    binding.documentsTabText.setTextColor(
      ContextCompat.getColor(requireContext(), R.color.f_profile_settings_unselected_tab)
    )
    DrawableCompat.wrap(binding.documentsTabIcon.drawable).apply {
      DrawableCompat.setTint(
        this,
        ContextCompat.getColor(requireContext(), R.color.f_profile_settings_unselected_tab)
      )
    }

    binding.photosTab.background = null
    binding.photosTabText.setTextColor(
      ContextCompat.getColor(requireContext(), R.color.f_profile_settings_unselected_tab)
    )
    DrawableCompat.wrap(binding.photosTabIcon.drawable).apply {
      DrawableCompat.setTint(
        this,
        ContextCompat.getColor(requireContext(), R.color.f_profile_settings_unselected_tab)
      )
    }
  }

  /**
   * Always called after unselectAllTabs. A position other than 0, 1 or 2 matches no branch, so
   * every tab stays unselected.
   */
  private fun selectTab(position: Int) {
    when (position) {
      0 -> {
        binding.mainTab.setBackgroundResource(R.drawable.f_profile_settings_selected_tab)
        binding.mainTabText.setTextColor(
          ContextCompat.getColor(
            requireContext(), R.color.f_profile_settings_selected_tab))
        DrawableCompat.wrap(binding.mainTabIcon.drawable).apply {
          DrawableCompat.setTint(
            this,
            ContextCompat.getColor(
              requireContext(),
              R.color.f_profile_settings_selected_tab
            )
          )
        }
      }
      1 -> {
        binding.documentsTab.setBackgroundResource(R.drawable.f_profile_settings_selected_tab)
        binding.documentsTabText.setTextColor(
          ContextCompat.getColor(
            requireContext(), R.color.f_profile_settings_selected_tab))
        DrawableCompat.wrap(binding.documentsTabIcon.drawable).apply {
          DrawableCompat.setTint(
            this,
            ContextCompat.getColor(
              requireContext(),
              R.color.f_profile_settings_selected_tab
            )
          )
        }
      }
      2 -> {
        binding.photosTab.setBackgroundResource(R.drawable.f_profile_settings_selected_tab)
        binding.photosTabText.setTextColor(
          ContextCompat.getColor(
            requireContext(), R.color.f_profile_settings_selected_tab))
        DrawableCompat.wrap(binding.photosTabIcon.drawable).apply {
          DrawableCompat.setTint(
            this,
            ContextCompat.getColor(
              requireContext(),
              R.color.f_profile_settings_selected_tab
            )
          )
        }
      }
    }
  }

  /**
   * Checks only which characters are present, not whether the text is a real date. Each character
   * must be a digit or '.'. For example, "1.2.3" passes and "1/2/3" fails. An empty string also
   * passes, because the loop has nothing to reject.
   */
  private fun isCorrectDate(data: String): Boolean {
    for (s in data) {
      if (!(s == '.' || s in '0'..'9')) {
        return false
      }
    }
    return true
  }

  /**
   * All three tab fragments are created once, when the adapter is built, and are kept in fields.
   * This lets the outer fragment read their bindings and ask them about unsaved changes.
   */
  class ProfileSettingsAdapter(data: ProfileSettingsData, fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    companion object {
      /**
       * Must match the number of branches in createFragment. A position outside 0..2 throws.
       */
      const val ITEMS_COUNT = 3
    }

    val mainTabFragment = MainLayoutFragment.newInstance(data)
    val documentsTabFragment = DocumentsLayoutFragment.newInstance(data)
    val photosTabFragment = PhotosLayoutFragment.newInstance(data)

    /**
     * Returns the stored instance rather than a new fragment, so mainTabFragment and
     * documentsTabFragment are the pages actually shown.
     */
    override fun createFragment(position: Int): Fragment {
      return when (position) {
        0 -> mainTabFragment
        1 -> documentsTabFragment
        2 -> photosTabFragment
        else -> throw IllegalArgumentException("Unknown tab position")
      }
    }

    override fun getItemCount() = ITEMS_COUNT
  }

  /**
   * Requests the photos for the user and park taken from this fragment's arguments.
   */
  fun getProfileSettingsPhotos() {
    viewModel.getProfileSettingsPhotos(args.parkId, args.userId)
  }

  /**
   * Saves one photo of the given type for the same user and park as the rest of this screen.
   */
  fun saveProfileSettingsPhoto(type: String, photo: String) {
    viewModel.saveProfileSettingsPhoto(args.parkId, args.userId, type, photo)
  }
}
