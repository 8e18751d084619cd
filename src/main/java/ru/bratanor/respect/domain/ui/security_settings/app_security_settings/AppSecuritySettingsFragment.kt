/*
 * Drives a password-change screen: it builds the user and auth repositories from shared API
 * clients, a private preferences file and the app database, then gets its view model from a
 * factory that also receives the navigation args. The change runs in two steps: the save button
 * sends the three field values to checkPassword; a successful check triggers sendAuthCheckCall,
 * and a successful call with data opens the verification screen. Each result observer resets its
 * LiveData after handling a value. Password visibility, loading and chat-title state flow one way,
 * from view-model LiveData into the views.
 */
package ru.bratanor.respect.domain.ui.security_settings.app_security_settings

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.AuthRepository
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentAppSecuritySettingsBinding
import ru.bratanor.respect.domain.ui.auth.AuthPasswordVisibility
import ru.bratanor.respect.domain.ui.auth_create_password.AuthCreatePasswordType
import ru.bratanor.respect.domain.ui.auth_verification.AuthVerificationArgs
import ru.bratanor.respect.domain.ui.auth_verification.AuthVerificationPassword
import ru.bratanor.respect.utils.ErrorResourceType
import ru.bratanor.respect.utils.Result
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import io.appmetrica.analytics.AppMetrica

class AppSecuritySettingsFragment : Fragment() {
    /**
     * Set in onCreate and used by every observer and click handler; reading it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: AppSecuritySettingsViewModel
    /**
     * Replaced on each onCreateView, so it always points at the current view hierarchy.
     */
    private lateinit var binding: FragmentAppSecuritySettingsBinding

    /**
     * Dependencies are rebuilt on every create, but ViewModelProvider returns the existing view
     * model when one is already stored for this fragment, so the factory and its repositories
     * matter only on first creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val retrofitApi = ApiService.retrofitApi
        val retrofitApiTest = ApiService.retrofitApiTest
        val ktorClient = ApiService.ktorClient
        val json = ApiService.json
        // The same "preferences" file is handed to both repositories.
        val preferences =
            (requireActivity() as AppCompatActivity).getSharedPreferences(
                "preferences",
                Context.MODE_PRIVATE
            )
        val database =
            (requireActivity() as AppCompatActivity).application.getDatabase()
        val userRepository =
            UserRepository.getRepository(retrofitApi, retrofitApiTest, database, preferences)
        val authRepository = AuthRepository.getRepository(
            retrofitApi,
            retrofitApiTest,
            preferences,
            ktorClient,
            json
        )
        // requireArguments throws if the fragment was opened without a bundle; the args are passed
        // to the view model through the factory.
        val args = AppSecuritySettingsFragmentArgs.fromBundle(requireArguments()).args
        val viewModelFactory = AppSecuritySettingsViewModelFactory(
            userRepository,
            authRepository,
            args
        )
        viewModel = ViewModelProvider(this, viewModelFactory)[AppSecuritySettingsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppSecuritySettingsBinding.inflate(inflater, container, false)
        AppMetrica.reportEvent(getString(R.string.metrica_screen_security_settings))
        // From API 35 the toolbar is pushed below the top inset and the swipe layout above the
        // bottom inset. If the context is null, the insets are null and both margins fall back to
        // 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets = context?.let { getScreenInsets(it, activity) }
            val layoutParams = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = insets?.top ?: 0
            binding.toolbarContainer.layoutParams = layoutParams
            val layoutParams1 = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams1.bottomMargin = insets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = layoutParams1
        }
        (requireActivity() as AppCompatActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.primaryDarkColor)
        // The status bar gets dark icons only when this resource string is exactly "black"; any
        // other value gives light icons.
        val isPrimaryStatusBarBlack = getString(R.string.primary_status_bar) == "black"
        WindowInsetsControllerCompat((requireActivity() as AppCompatActivity).window, (requireActivity() as AppCompatActivity).window.decorView).isAppearanceLightStatusBars =
            isPrimaryStatusBarBlack
        // Listeners are attached before the observers, so the fields exist and are wired before
        // any LiveData value is applied to them.
        setupUI()
        observeCurrentPasswordVisibilityChange()
        observeAuthCheckCall()
        observePasswordVisibilityChange()
        observePasswordRepeatVisibilityChange()
        observeChangeCheckResponse()
        observeLoadingChange()
        observeParkChatTitlesChange()
        return binding.root
    }

    private fun setupUI() {
        // Pull-to-refresh is disabled, so the layout serves only as a spinner driven by isLoading.
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.isRefreshing = false
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.createChatMenu.setOnClickListener {
            // Taps are ignored until park chat titles have loaded; the menu's visibility is set
            // separately in observeParkChatTitlesChange.
            if (viewModel.parkChatTitles.value?.data == null) return@setOnClickListener
            createChatDialog(
                requireContext(),
                layoutInflater,
                viewModel.parkChatTitles.value!!.data!!
            ) { trouble ->
                viewModel.createChat(trouble)
                // The chosen title is stored on the view model after createChat has been called
                // with it.
                viewModel.newChatTitle = trouble
            }
        }
        binding.currentPasswordLayout.setEndIconOnClickListener {
            viewModel.toggleCurrentPasswordVisibility()
        }
        binding.passwordLayout.setEndIconOnClickListener {
            viewModel.togglePasswordVisibility()
        }
        binding.passwordRepeatLayout.setEndIconOnClickListener {
            viewModel.togglePasswordRepeatVisibility()
        }
        // An edit in any of the three fields clears the whole error state, both error borders
        // included, not just the message for that field.
        binding.currentPasswordText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                hideError()
            }
        })
        binding.passwordText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                hideError()
            }
        })
        binding.passwordRepeatText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                hideError()
            }
        })
        // Raw field text is sent unchecked; empty strings go through as they are, and the view
        // model decides what counts as valid.
        binding.saveButton.setOnClickListener {
            val currentPassword = binding.currentPasswordText.text.toString()
            val password = binding.passwordText.text.toString()
            val repeatPassword = binding.passwordRepeatText.text.toString()
            viewModel.checkPassword(currentPassword, password, repeatPassword)
        }
    }

    /**
     * First step of the change. When the check reports success false, the server message is shown
     * and the flow stops there. When it reports success true, the fragment asks the view model to
     * start the auth check call.
     */
    private fun observeChangeCheckResponse() {
        viewModel.checkPasswordResponse.observe(viewLifecycleOwner) { result ->
            result?.let {
                when (it) {
                    is Result.Success -> {
                        if (!it.data.success) {
                            showError(it.data.message)
                        } else {
                            viewModel.sendAuthCheckCall()
                        }
                    }
                    is Result.Error -> {
                        // An error carries either a string resource id, resolved here, or a ready
                        // string shown as is.
                        val error = when (val resource = it.error.resource) {
                            is ErrorResourceType.StringResourceId -> getString(resource.resourceId)
                            is ErrorResourceType.StringValue -> resource.string
                        }
                        showError(error)
                    }
                }
                // Runs after every non-null result, success or error; the null check above means a
                // reset value is ignored on later emissions or re-observation.
                viewModel.resetChangeCheck()
            }
        }
    }

    /**
     * Second step, reached only when observeChangeCheckResponse has triggered sendAuthCheckCall.
     */
    private fun observeAuthCheckCall() {
        viewModel.authSendCheckCall.observe(viewLifecycleOwner) { result ->
            result?.let {
                when (it) {
                    is Result.Success -> {
                        if (!it.data.success) {
                            showError(it.data.message)
                        } else {
                            // A successful response with null data neither navigates nor shows an
                            // error, so the screen stays as it is.
                            if (it.data.data != null) {
                                val phoneNumber = viewModel.phoneNumber
                                val checkId = it.data.data!!.checkId
                                val callPhone = it.data.data!!.callPhone
                                val type = AuthCreatePasswordType.SET_PASSWORD
                                // The passwords come from the view model, not the fields, so
                                // checkPassword must have stored them before this call returns.
                                val password = AuthVerificationPassword(
                                    password = viewModel.password,
                                    confirmPassword = viewModel.repeatPassword
                                )
                                // isRegistration false together with isChangePassword true and
                                // SET_PASSWORD tells the verification screen this is a change for
                                // an existing phone, not a sign-up.
                                val args = AuthVerificationArgs(
                                    isRegistration = false,
                                    phone = phoneNumber,
                                    checkId = checkId,
                                    checkCallPhone = callPhone,
                                    createType = type,
                                    password = password,
                                    isChangePassword = true
                                )
                                findNavController().navigate(
                                    AppSecuritySettingsFragmentDirections.toAuthVerificationFragment(
                                        args
                                    )
                                )
                            }
                        }
                    }
                    is Result.Error -> {
                        val error = when (val resource = it.error.resource) {
                            is ErrorResourceType.StringResourceId -> getString(resource.resourceId)
                            is ErrorResourceType.StringValue -> resource.string
                        }
                        showError(error)
                    }
                }
                // Cleared after handling so the navigation or error is not repeated when this
                // fragment's view is created again.
                viewModel.resetSendAuthCheckCall()
            }
        }
    }

    /**
     * Shows only the shared message container; the per-field error borders that hideError clears
     * are never made visible here.
     */
    private fun showError(text: String) {
        binding.errorContainer.visibility = View.VISIBLE
        binding.errorText.text = text
    }

    private fun hideError() {
        binding.passwordErrorBorder.visibility = View.GONE
        binding.passwordRepeatErrorBorder.visibility = View.GONE
        binding.errorContainer.visibility = View.GONE
    }

    /**
     * HIDE shows the "show" icon and masks the text; any other value shows the "hide" icon and
     * plain text. The other two visibility observers follow the same pattern for their fields.
     */
    private fun observeCurrentPasswordVisibilityChange() {
        viewModel.currentPasswordVisibility.observe(viewLifecycleOwner) {
            if (it == AuthPasswordVisibility.HIDE) {
                binding.currentPasswordLayout.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.f_auth_password_show_icon)
                binding.currentPasswordText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                binding.currentPasswordLayout.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.f_auth_password_hide_icon)
                binding.currentPasswordText.inputType = InputType.TYPE_CLASS_TEXT
            }
            // Moves the cursor to the end of the text after the input type change; when the text
            // is null the position is 0.
            binding.currentPasswordText.setSelection(
                binding.currentPasswordText.text?.length ?: 0
            )
            // Setting a password input type can switch a TextView to a monospace font, so the font
            // and colours are set again after every toggle to keep masked and plain text looking
            // the same.
            binding.currentPasswordText.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)
            binding.currentPasswordText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_i_ph_number_phone_number_text
                )
            )
            binding.currentPasswordText.setHintTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_i_ph_number_phone_number_hint
                )
            )
        }
    }

    /**
     * Same steps as the current-password observer, applied to the new-password field.
     */
    private fun observePasswordVisibilityChange() {
        viewModel.passwordVisibility.observe(viewLifecycleOwner) {
            if (it == AuthPasswordVisibility.HIDE) {
                binding.passwordLayout.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.f_auth_password_show_icon)
                binding.passwordText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                binding.passwordLayout.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.f_auth_password_hide_icon)
                binding.passwordText.inputType = InputType.TYPE_CLASS_TEXT
            }
            binding.passwordText.setSelection(
                binding.passwordText.text?.length ?: 0
            )
            binding.passwordText.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)
            binding.passwordText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_i_ph_number_phone_number_text
                )
            )
            binding.passwordText.setHintTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_i_ph_number_phone_number_hint
                )
            )
        }
    }

    /**
     * Same steps again, for the repeat field; the three observers must be kept in step when one is
     * changed.
     */
    private fun observePasswordRepeatVisibilityChange() {
        viewModel.passwordRepeatVisibility.observe(viewLifecycleOwner) {
            if (it == AuthPasswordVisibility.HIDE) {
                binding.passwordRepeatLayout.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.f_auth_password_show_icon)
                binding.passwordRepeatText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                binding.passwordRepeatLayout.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.f_auth_password_hide_icon)
                binding.passwordRepeatText.inputType = InputType.TYPE_CLASS_TEXT
            }
            binding.passwordRepeatText.setSelection(
                binding.passwordRepeatText.text?.length ?: 0
            )
            binding.passwordRepeatText.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.roboto_medium)
            binding.passwordRepeatText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_i_ph_number_phone_number_text
                )
            )
            binding.passwordRepeatText.setHintTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_i_ph_number_phone_number_hint
                )
            )
        }
    }

    private fun observeLoadingChange() {
        // A null value leaves the spinner as it is; true and false start and stop it.
        viewModel.isLoading.observe(viewLifecycleOwner) { bool ->
            bool?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    /**
     * A null response changes nothing. Otherwise the menu is shown only when success is true, and
     * INVISIBLE keeps its space in the toolbar, so the layout does not shift.
     */
    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe
            binding.createChatMenu.visibility =
                if (viewModel.parkChatTitles.value?.success == true) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
        }
    }
}
