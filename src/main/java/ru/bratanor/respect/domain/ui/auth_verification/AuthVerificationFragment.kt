/*
 * Runs the phone verification screen for three flows chosen by the navigation args: registration
 * with a typed code, login by confirmation call or code, and password change. onCreate builds the
 * repository and view model from those args and intercepts back presses. onCreateView lays out the
 * screen for the chosen flow, wires six one-digit fields that auto-advance and submit once the
 * digit at position codeLength is typed, and then subscribes to the view model's LiveData. The
 * observers turn each Result or response into either error text or a next step: a successful
 * create-password call leads to authLogin, whose token is saved before moving to the access code
 * screen, while a successful registration leads to password creation.
 */
package ru.bratanor.respect.domain.ui.auth_verification

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.AuthRepository
import ru.bratanor.respect.databinding.FragmentAuthVerificationBinding
import ru.bratanor.respect.domain.ui.auth.AuthArgs
import ru.bratanor.respect.domain.ui.auth_create_password.AuthCreatePasswordArgs
import ru.bratanor.respect.domain.ui.auth_create_password.AuthCreatePasswordType
import ru.bratanor.respect.utils.ErrorResourceType
import ru.bratanor.respect.utils.Result
import ru.bratanor.respect.utils.beautifyPhone
import ru.bratanor.respect.utils.focusAndShowKeyboard
import ru.bratanor.respect.utils.getImageDimensions
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.hideKeyboard
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.screenWidthInPx

/**
 * Holds no data of its own between views; all request state lives in the view model and the screen
 * is rebuilt from it in onCreateView.
 */
class AuthVerificationFragment : Fragment() {

    /**
     * Assigned again on every onCreateView, so observers and listeners always reach the current
     * view hierarchy.
     */
    private lateinit var binding: FragmentAuthVerificationBinding

    /**
     * Created once in onCreate and scoped to this fragment, so it outlives the view and its
     * LiveData is replayed to the observers each time the view is recreated.
     */
    private lateinit var viewModel: AuthVerificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collects the network clients, the JSON instance and the "preferences" store that
        // AuthRepository.getRepository combines into one repository.
        val remote = ApiService.retrofitApi
        val remoteTest = ApiService.retrofitApiTest
        val ktor = ApiService.ktorClient
        val json = ApiService.json
        val sharedPreferences =
            (requireActivity() as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)

        val repository =
            AuthRepository.getRepository(
                remote,
                remoteTest,
                sharedPreferences,
                ktor,
                json
            )

        // requireArguments throws if the fragment was opened without a bundle, so this screen must
        // always be reached through navigation with its args.
        val args = AuthVerificationFragmentArgs.fromBundle(requireArguments()).args
        // The factory hands the repository and args to the view model, which exposes them back as
        // viewModel.args for the rest of this class.
        val factory = AuthVerificationViewModelFactory(repository, args)
        viewModel = ViewModelProvider(this, factory)[AuthVerificationViewModel::class.java]

        // The callback is always enabled, so every back press lands here; only registration and
        // password change pop the stack, and in the login flow the press is consumed and nothing
        // happens.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if ((args.isRegistration || args.isChangePassword)) {
                    hideKeyboard(requireActivity() as AppCompatActivity)
                    findNavController().popBackStack()
                }
            }
        }
        // Registered with the fragment as lifecycle owner, so the callback is removed
        // automatically when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            onBackPressedCallback
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthVerificationBinding.inflate(inflater, container, false)

       // On API 35 and above the status bar background is sized by hand to the top inset, and the
       // swipe refresh layout gets a bottom margin of the bottom inset plus 10dp; with a 48px
       // inset and 10dp equal to 27.5px, the margin is 48 + 27 = 75px.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets = context?.let {
                it.getScreenInsets(
                    activity
                )
            }

            binding.statusBarHeightBackground.layoutParams =
                (binding.statusBarHeightBackground.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // When insets cannot be read, the bar height falls back to 0.
                    height = insets?.top ?: 0
                }

            binding.swipeRefreshLayout.layoutParams =
                (binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = insets?.let { it.bottom + (context?.dpToPx(10f) ?: 0f).toInt() } ?: 0
                }
        }

        // Only the bottom padding follows the largest of the system bar, cutout and keyboard
        // insets, which keeps the OTP fields above an open keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(binding.nestedScrollView) { v, insets ->
            val systemBarsInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.ime()
            )
            // Pad the bottom by the system bar, cutout and keyboard insets
            binding.nestedScrollView.setPadding(
                binding.nestedScrollView.paddingLeft,
                binding.nestedScrollView.paddingTop,
                binding.nestedScrollView.paddingRight,
                systemBarsInsets.bottom
            )

            // Returning CONSUMED stops these insets from reaching the scroll view's children, so
            // they do not pad themselves a second time.
            WindowInsetsCompat.CONSUMED
        }

        (requireActivity() as AppCompatActivity).window.setStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.f_v_auth_status_bar_bg)
        )

        // The icon style comes from a string resource: the value "black" requests a light status
        // bar, meaning dark icons, and any other value keeps light icons.
        val isLight = getString(R.string.f_v_auth_status_bar) == "black"
        WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView
        ).isAppearanceLightStatusBars =
            isLight

        // Logs one analytics event each time the view is created, including after a configuration
        // change.
        AppMetrica.reportEvent(
            getString(R.string.metrica_screen_verify_phone_number)
        )

        setLogoImageSize()

        // Registration starts with the OTP fields already shown and the keyboard on the first
        // digit, since the code was sent before this screen opened; every call confirmation widget
        // is hidden.
        if (viewModel.args.isRegistration) {
            binding.titleText.text =
                getString(R.string.f_auth_verification_registration_title)
            focusAndShowKeyboard(binding.otpDigit1Text)
            binding.phoneNumberDescription.visibility = View.GONE
            binding.navigateToInputPhoneNumberButton.visibility = View.GONE
            binding.setInfoContainer.visibility = View.GONE
            binding.callNumberLayout.visibility = View.GONE
            binding.confirmCallButton.visibility = View.GONE

            binding.registrationTitleDescription.visibility = View.VISIBLE
            binding.registrationNavigateToAuthButton.visibility = View.VISIBLE
            binding.otpContainer.visibility = View.VISIBLE
            binding.flashCallSmsButton.visibility = View.GONE
        } else {
            binding.titleText.text =
                getString(R.string.f_auth_verification_confirmation_title)
            binding.phoneNumberDescription.visibility = View.VISIBLE
            // Password change keeps the user on the current number, so the button that goes back
            // to phone input is hidden.
            binding.navigateToInputPhoneNumberButton.visibility = if (!viewModel.args.isChangePassword) View.VISIBLE else View.GONE
            binding.setInfoContainer.visibility = View.VISIBLE
            binding.callNumberLayout.visibility = View.VISIBLE
            binding.confirmCallButton.visibility = View.VISIBLE
            binding.callPhoneNumberText.text =
                beautifyPhone(viewModel.args.checkCallPhone)

            binding.registrationTitleDescription.visibility = View.GONE
            binding.registrationNavigateToAuthButton.visibility = View.GONE
            binding.otpContainer.visibility = View.GONE
            binding.flashCallSmsButton.visibility = View.VISIBLE
        }

        val phone = viewModel.args.phone
        // The subtitle is shown only during password change, whatever the registration flag is.
        binding.subtitleContainer.visibility = if (viewModel.args.isChangePassword) View.VISIBLE else View.GONE

        binding.phoneNumberDescription.text =
            getString(R.string.f_auth_verification_phone_number, phone)

        // The swipe refresh layout serves only as a loading spinner; it is disabled so a pull
        // gesture cannot start a refresh, and observeLoadingChange drives the spinner.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.isEnabled = false

        // Both back-to-auth buttons open the auth screen with default AuthArgs, so no phone number
        // is carried back.
        binding.navigateToInputPhoneNumberButton.setOnClickListener {
            hideKeyboard(requireActivity() as AppCompatActivity)
            findNavController().navigate(
                AuthVerificationFragmentDirections.toAuthFragment(
                    AuthArgs()
                )
            )
        }

        binding.registrationNavigateToAuthButton.setOnClickListener {
            hideKeyboard(requireActivity() as AppCompatActivity)
            findNavController().navigate(AuthVerificationFragmentDirections.toAuthFragment(AuthArgs()))
        }

        // A null code tells authCreatePassword that the user confirmed by making the call rather
        // than by typing digits; the result arrives in observeAuthCreatePassword.
        binding.confirmCallButton.setOnClickListener {
            binding.errorContainer.visibility = View.GONE
            viewModel.authCreatePassword(null)
        }

        // Requests a code by call or SMS; the response is handled in observeSendCodeChange, which
        // shows the OTP fields.
        binding.flashCallSmsButton.setOnClickListener {
            binding.errorContainer.visibility = View.GONE
            viewModel.sendAuthCode()
        }

        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in; the app does not
        // place the call itself.
        binding.callPhoneNumberContainer.setOnClickListener {
            binding.errorContainer.visibility = View.GONE
            val phoneNumberFormatted =
                beautifyPhone(viewModel.args.checkCallPhone)
            val dialIntent = Intent(Intent.ACTION_VIEW)
            val uri = "tel:$phoneNumberFormatted"
            dialIntent.data = Uri.parse(uri)
            startActivity(dialIntent)
        }

        when {
            // The service prefix sets the number of visible digits: "call" shows four fields and
            // "sms" shows six. If the service is null or has neither prefix, the layout's defaults
            // stay.
            viewModel.args.service?.startsWith("call") == true -> {
                binding.registrationTitleDescription.text =
                    getString(R.string.f_auth_verification_call_description)
                binding.otpDigit5Layout.visibility = View.GONE
                binding.otpDigit6Layout.visibility = View.GONE
            }

            viewModel.args.service?.startsWith("sms") == true -> {
                binding.registrationTitleDescription.text =
                    getString(R.string.f_auth_verification_sms_description)
                binding.otpDigit5Layout.visibility = View.VISIBLE
                binding.otpDigit6Layout.visibility = View.VISIBLE
            }
        }

        // The order of this list is the digit order: index 0 is the first digit, and the index
        // drives both focus movement and the submit check.
        val otpInputs = mutableListOf(
            binding.otpDigit1Text,
            binding.otpDigit2Text,
            binding.otpDigit3Text,
            binding.otpDigit4Text,
            binding.otpDigit5Text,
            binding.otpDigit6Text
        )

        // Each field gets a watcher, which advances and submits, and a key listener, which moves
        // back on delete.
        otpInputs.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Any edit hides the error from the previous attempt, so a retyped code starts
                    // with a clean screen.
                    binding.errorContainer.visibility = View.GONE

                    // Move focus to the next EditText field when a digit is entered
                    if (s?.length == 1 && index < otpInputs.size - 1) {
                        // The index guard keeps focus on the sixth field when it is filled,
                        // because no field follows it.
                        otpInputs[index + 1].requestFocus()
                    }

                    // The submit fires only when the field at index codeLength - 1 gets a digit;
                    // if codeLength is null, the comparison is false and nothing is sent. With
                    // codeLength 4, typing in the fourth field (index 3) joins the first four
                    // fields into "1234" and sends it, even if fields five and six hold text.
                    if (s?.length == 1 && index == viewModel.codeLength?.minus(1)) {
                        val code =
                            otpInputs.take(viewModel.codeLength ?: 4).joinToString("") { it.text.toString() }
                        // The same typed code goes to registration in the registration flow and to
                        // authCreatePassword in the other flows.
                        if (viewModel.args.isRegistration) {
                            viewModel.registration(code)
                        } else {
                            viewModel.authCreatePassword(code)
                        }
                    }
                }
            })

            // On delete in an empty field, clear the previous field and focus it
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    // The previous field is cleared only when the current one is already empty; a
                    // delete in a filled field just erases its own digit.
                    if (editText.text?.isEmpty() == true && index > 0) {
                        val prevIndex = index - 1
                        otpInputs[prevIndex].text?.clear()
                        otpInputs[prevIndex].requestFocus()
                    }
                }
                // Returning false lets the field handle the key as well, so normal deletion still
                // happens.
                false
            }
        }

        // Every observer uses viewLifecycleOwner, so they detach with the view. They are attached
        // after the layout is configured, so a replayed value lands on fully set-up widgets.
        observeLoadingChange()
        observeAuthCreatePassword()
        observeRegistrationChange()
        observeAuthLoginChange()
        observeResendTimerChange()
        observeSendCodeChange()

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    private fun observeResendTimerChange() {
        // While seconds remain, the code button is neither clickable nor focusable and shows a
        // countdown; at zero or below it is enabled again and the timer is hidden.
        viewModel.resendSecondsLeft.observe(viewLifecycleOwner) {
            if (it > 0) {
                binding.flashCallSmsButton.isClickable = false
                binding.flashCallSmsButton.isFocusable = false
                binding.flashCallSmsTimer.visibility = View.VISIBLE
                binding.flashCallSmsButtonText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.main_label_color
                    )
                )
                binding.flashCallSmsTimer.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.main_label_color
                    )
                )
                // The remaining seconds are split into zero-padded minutes and seconds: 75 becomes
                // "01:15" and 5 becomes "00:05".
                val minutes = it / 60
                val seconds = it % 60
                binding.flashCallSmsTimer.text =
                    "${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}"
            } else {
                binding.flashCallSmsButton.isClickable = true
                binding.flashCallSmsButton.isFocusable = true
                binding.flashCallSmsTimer.visibility = View.GONE
                binding.flashCallSmsButtonText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.f_v_auth_navigate_to_input_phone_number_button
                    )
                )
                binding.flashCallSmsTimer.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.f_v_auth_navigate_to_input_phone_number_button
                    )
                )
            }
        }
    }

    private fun observeSendCodeChange() {
        // Errors are shown from either a string resource id or a raw string; a response with
        // success false shows the server message and leaves the layout as it was.
        viewModel.authSendCode.observe(viewLifecycleOwner) { sendCodeResponse ->
            sendCodeResponse?.let {
                when (it) {
                    is Result.Error -> {
                        val error = it.error
                        showError(
                            when (error.resource) {
                                is ErrorResourceType.StringResourceId ->
                                    getString(error.resource.resourceId)

                                is ErrorResourceType.StringValue ->
                                    error.resource.string
                            }
                        )
                    }

                    is Result.Success -> {
                        // success false shows the server message instead of advancing.
                        val sendCodeResponseData = it.data
                        if (!sendCodeResponseData.success) {
                            showError(sendCodeResponseData.message)
                        } else {
                            // Only a response that carries data moves the screen on: it stores the
                            // code length used by the submit check, starts the resend countdown,
                            // and swaps the call step for the OTP fields. A null data object
                            // changes nothing.
                            sendCodeResponseData.data?.let {
                                viewModel.codeLength = it.codeLength
                                viewModel.startResendTimer()
                                binding.callNumberLayout.visibility = View.GONE
                                binding.confirmCallButton.visibility = View.GONE
                                binding.otpContainer.visibility = View.VISIBLE
                                when {
                                    // For a call code, four digits are shown and the button
                                    // becomes the send-SMS option, which stays disabled until the
                                    // countdown ends.
                                    it.service.startsWith("call") -> {
                                        viewModel.currentAuthServiceType =
                                            AuthVerificationAuthServiceType.SERVICE_FLASH_CALL_DIGITS
                                        binding.setInfoContainerText.text =
                                            getString(R.string.f_auth_verification_call_description)
                                        binding.flashCallSmsButtonText.text =
                                            getString(R.string.f_v_auth_send_sms_code)

                                        binding.otpDigit5Layout.visibility = View.GONE
                                        binding.otpDigit6Layout.visibility = View.GONE

                                    }

                                    // For SMS, six digits are shown and the button is hidden
                                    // entirely, so this branch offers no resend from the screen.
                                    it.service.startsWith("sms") -> {
                                        viewModel.currentAuthServiceType =
                                            AuthVerificationAuthServiceType.SERVICE_SMS
                                        binding.setInfoContainerText.text =
                                            getString(R.string.f_auth_verification_sms_description)
                                        binding.flashCallSmsButtonText.text =
                                            getString(R.string.f_v_auth_resend_sms_code)
                                        binding.flashCallSmsButton.visibility = View.GONE
                                        binding.otpDigit5Layout.visibility = View.VISIBLE
                                        binding.otpDigit6Layout.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun observeAuthLoginChange() {
        // A token is present only when the response succeeded and its data and authToken are
        // non-null; otherwise a success response does nothing beyond the reset below.
        viewModel.authLoginResponse.observe(viewLifecycleOwner) { authLoginResponse ->
            authLoginResponse?.let {
                when (it) {
                    is Result.Error -> {
                        val error = it.error
                        showError(
                            when (error.resource) {
                                is ErrorResourceType.StringResourceId ->
                                    getString(error.resource.resourceId)

                                is ErrorResourceType.StringValue ->
                                    error.resource.string
                            }
                        )
                    }

                    is Result.Success -> {
                        val responseSuccess = it.data
                        if (!responseSuccess.success) {
                            showError(responseSuccess.message)
                        } else {
                            responseSuccess.data?.authToken?.let { authToken ->
                                viewModel.saveAuthToken(authToken)
                                viewModel.savePhoneNumber()
                                // Navigation is skipped while the view model still reports
                                // loading, but the token has already been saved.
                                if (viewModel.isLoading.value != true) {
                                    findNavController().navigate(
                                        AuthVerificationFragmentDirections.toAccessCodeFragment()
                                    )
                                }
                            }
                        }
                    }
                }
                // Runs after every non-null result, whether error or success; the null check above
                // lets the observer pass over the cleared value.
                viewModel.resetAuthLogin()
            }
        }
    }

    private fun observeLoadingChange() {
        // A null loading value leaves the spinner in its current state.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    private fun observeRegistrationChange() {
        viewModel.registration.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // A 401 ends the session: it shows a toast, logs the same text as an event, clears the
            // stored auth with killAuth, finishes the activity and starts MainActivity again.
            if (it.code == 401) {
                val sharedPref =
                    (requireActivity() as AppCompatActivity).getSharedPreferences(
                        "preferences", Context.MODE_PRIVATE
                    )
                Toast.makeText(
                    requireContext(),
                    getString(R.string.kill_auth_toast),
                    Toast.LENGTH_SHORT
                ).show()
                AppMetrica.reportEvent(
                    getString(R.string.kill_auth_toast)
                )
                killAuth(sharedPref)
                (requireActivity() as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else {
                // Loading stops here before the result is read, because a registration result does
                // not go through the Result wrapper used by the other observers.
                viewModel.stopLoading()

                if (it.success) {
                    val phone = viewModel.args.phone
                    // A successful registration goes on to set a password for the same phone; the
                    // SET_PASSWORD type and the true flag are passed on to the next screen.
                    val passwordArgs =
                        AuthCreatePasswordArgs(
                            phone,
                            AuthCreatePasswordType.SET_PASSWORD,
                            true
                        )
                    hideKeyboard(requireActivity() as AppCompatActivity)
                    findNavController().navigate(
                        AuthVerificationFragmentDirections.toAuthCreatePasswordFragment(
                            passwordArgs
                        )
                    )
                } else {
                    showError(it.message)
                }
                // Reset on every non-401 result, so the same registration result is not acted on
                // twice when the view is recreated.
                viewModel.resetRegistration()
            }
        }
    }

    private fun observeAuthCreatePassword() {
        viewModel.authCreatePasswordResponse.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    is Result.Error -> {
                        val error = it.error
                        showError(
                            when (error.resource) {
                                is ErrorResourceType.StringResourceId ->
                                    getString(error.resource.resourceId)

                                is ErrorResourceType.StringValue ->
                                    error.resource.string
                            }
                        )
                    }

                    is Result.Success -> {
                        val response = it.data
                        if (!response.success) {
                            showError(response.message)
                        } else {
                            hideKeyboard(requireActivity() as AppCompatActivity)
                            // A confirmed password change clears the stored auth and sends the
                            // user to the auth screen with the phone filled in, so they log in
                            // again.
                            if (viewModel.args.isChangePassword) {
                                viewModel.killAuth()
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.kill_auth_toast),
                                    Toast.LENGTH_SHORT
                                ).show()
                                findNavController().navigate(
                                    AuthVerificationFragmentDirections.toAuthFragment(
                                        AuthArgs(
                                            viewModel.args.phone
                                        )
                                    )
                                )
                            } else {
                                // In every other flow a confirmed call or code is followed by a
                                // login request; its result arrives in observeAuthLoginChange.
                                viewModel.authLogin()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null text shows the error container with an empty message; the next digit typed or button
     * tapped hides it again.
     */
    private fun showError(text: String?) {
        binding.errorContainer.visibility = View.VISIBLE
        binding.errorContainerText.text = text
    }

    /**
     * Sizes the logo to a percentage of the screen width and keeps the image's aspect ratio.
     */
    private fun setLogoImageSize() {
        val logoPercentageWidth =
            getString(R.string.logo_width_percentage_input_phone_number).toInt()
        // The multiplication happens before the division, in integers: on a 1080px screen at 40,
        // the width is 1080 * 40 / 100 = 432.
        val width = context?.screenWidthInPx()?.times(logoPercentageWidth)?.div(100)
        val imageDimensions = context?.getImageDimensions(R.mipmap.logo)
        val imageWidth = imageDimensions?.width
        val imageHeight = imageDimensions?.height
        // A ratio of 0.0 marks dimensions that could not be read, and the layout is then left
        // unchanged.
        val imageRatio = if (imageWidth == null || imageHeight == null) {
            0.0
        } else {
            imageWidth.toDouble() / imageHeight.toDouble()
        }
        if (width != null && imageRatio != 0.0) {
            val params =
                binding.logoImage.layoutParams as ConstraintLayout.LayoutParams
            params.width = width
            // The height is the width divided by the ratio: a 200x100 image has ratio 2.0, so a
            // width of 432 gives a height of 216.
            params.height = (width / imageRatio).toInt()
            binding.logoImage.layoutParams = params
            // Setting the params and calling requestLayout makes the new size take effect on the
            // next layout pass.
            binding.logoImage.requestLayout()
            binding.logoImage.invalidate()
        }
    }
}
