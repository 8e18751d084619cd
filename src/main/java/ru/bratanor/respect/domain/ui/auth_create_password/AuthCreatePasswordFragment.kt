/*
 * Shows the screen where a user types a new password twice, either to set one or to recover one.
 * onCreate builds the view model from the shared repository and the navigation arguments, and
 * onCreateView binds the views, forwards clicks to the view model and subscribes to its LiveData.
 * Submitting is a two-step chain: checkPassword publishes a result, a successful result makes the
 * fragment call sendAuthCheckCall, and a successful call result with data navigates to the
 * verification screen carrying the phone, check id, call phone, create type and the view model's
 * passwords. Both steps report failures through one shared error block, which any edit of either
 * field hides again. System back is always swallowed, and the in-screen back controls pop only
 * outside registration.
 */
package ru.bratanor.respect.domain.ui.auth_create_password

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.AuthRepository
import ru.bratanor.respect.databinding.FragmentAuthCreatePasswordBinding
import ru.bratanor.respect.domain.ui.auth.AuthPasswordVisibility
import ru.bratanor.respect.domain.ui.auth_verification.AuthVerificationArgs
import ru.bratanor.respect.domain.ui.auth_verification.AuthVerificationPassword
import ru.bratanor.respect.utils.ErrorResourceType
import ru.bratanor.respect.utils.Result
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.getImageDimensions
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.screenWidthInPx

/**
 * binding is replaced on every onCreateView, while viewModel is created once in onCreate; because
 * onCreate runs before onCreateView, viewModel.args is ready when the view code reads it.
 */
class AuthCreatePasswordFragment : Fragment() {

    /**
     * Only valid between onCreateView and view destruction; every observer below uses
     * viewLifecycleOwner, so callbacks touching it stop with the view.
     */
    private lateinit var binding: FragmentAuthCreatePasswordBinding
    /**
     * Scoped to the fragment through ViewModelProvider(this), so it outlives view re-creation and
     * keeps password visibility and loading state across it.
     */
    private lateinit var viewModel: AuthCreatePasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was opened without arguments, so this screen
        // must always be reached through its navigation action carrying args.
        val factory = AuthCreatePasswordViewModelFactory(
            AuthRepository.getRepository(
                ApiService.retrofitApi,
                ApiService.retrofitApiTest,
                (requireActivity() as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE),
                ApiService.ktorClient,
                ApiService.json,
            ),
            AuthCreatePasswordFragmentArgs.fromBundle(requireArguments()).args,
        )
        // On re-creation the provider returns the existing instance and the factory is not used
        // again.
        viewModel = ViewModelProvider(this, factory)[AuthCreatePasswordViewModel::class.java]

        // Enabled from the start with an empty handler, so it consumes every system back press and
        // the user cannot leave this way.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // System back is swallowed on this screen
            }
        }
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed; if activity is null nothing is registered.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentAuthCreatePasswordBinding.inflate(inflater, container, false)

        // Only on API 35 and above are the insets applied by hand. Example: a top inset of 24 px
        // sets the spacer height to 24; a bottom inset of 48 px plus 10 dp at density 3 (30 px)
        // gives a bottom margin of 78. A null context or null insets gives 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.let { getScreenInsets(it, activity) }

            binding.statusBarHeightBackground.layoutParams =
                (binding.statusBarHeightBackground.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.height = screenInsets?.top ?: 0
                }

            binding.swipeRefreshLayout.layoutParams =
                (binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.bottomMargin =
                        screenInsets?.bottom?.plus(context?.let { dpToPx(it, 10.0f).toInt() } ?: 0) ?: 0
                }
        }

        // Pads the scroll view's bottom by the bottom inset of system bars, cutout and keyboard
        // together, so the fields can scroll above the keyboard; the other three paddings are kept
        // as they are.
        ViewCompat.setOnApplyWindowInsetsListener(binding.nestedScrollView) { v, insets ->
            val systemInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.ime()
            )
            binding.nestedScrollView.setPadding(
                binding.nestedScrollView.paddingLeft,
                binding.nestedScrollView.paddingTop,
                binding.nestedScrollView.paddingRight,
                systemInsets.bottom,
            )
            // Returning CONSUMED stops these insets from being dispatched further down to the
            // scroll view's children.
            WindowInsetsCompat.CONSUMED
        }

        (requireActivity() as AppCompatActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.f_v_auth_status_bar_bg)

        // Any string value other than "black" gives false; true makes the status bar icons dark
        // for a light background.
        val isLightStatusBar: Boolean = getString(R.string.f_v_auth_status_bar) == "black"
        WindowInsetsControllerCompat(
            (activity as AppCompatActivity).window,
            (activity as AppCompatActivity).window.decorView
        ).isAppearanceLightStatusBars = isLightStatusBar

        // Runs on every view creation, so returning to this screen reports the event again.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_verify_phone_number))

        setLogoImageSize()

        // The swipe layout serves only as a loading spinner: pulling is disabled, and
        // observeLoadingChange alone turns refreshing on and off.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.isEnabled = false

        // A create type other than these two leaves the texts defined in the layout.
        if (viewModel.args.createType == AuthCreatePasswordType.SET_PASSWORD) {
            binding.titleText.text =
                getString(R.string.f_auth_create_password_title)
            binding.passwordLabel.text =
                getString(R.string.f_auth_create_password_password_label)
            binding.passwordRepeatLabel.text =
                getString(R.string.f_auth_create_password_password_repeat_label)
            binding.passwordText.hint =
                getString(R.string.f_auth_create_password_password_placeholder)
            binding.passwordRepeatText.hint =
                getString(R.string.f_auth_create_password_password_repeat_placeholder)
            binding.subtitleText.text =
                getString(R.string.f_auth_create_password_create_subtitle)
        } else if (viewModel.args.createType == AuthCreatePasswordType.RECOVERY_PASSWORD) {
            binding.titleText.text =
                getString(R.string.f_auth_create_password_recovery_title)
            binding.passwordLabel.text =
                getString(R.string.f_auth_create_password_password_recovery_label)
            binding.passwordRepeatLabel.text =
                getString(R.string.f_auth_create_password_password_repeat_recovery_label)
            binding.passwordText.hint =
                getString(R.string.f_auth_create_password_password_recovery_placeholder)
            binding.passwordRepeatText.hint =
                getString(R.string.f_auth_create_password_password_repeat_recovery_placeholder)
            binding.subtitleText.text =
                getString(R.string.f_auth_create_password_recovery_subtitle)
        }

        // The phone from the arguments is displayed only; it is not read back when submitting.
        binding.loginText.setText(viewModel.args.phone)

        // The end icon only flips view-model state; the icon and input type actually change in
        // observePasswordVisibilityChange.
        binding.passwordLayout.setEndIconOnClickListener {
            viewModel.togglePasswordVisibility()
        }

        binding.passwordRepeatLayout.setEndIconOnClickListener {
            viewModel.togglePasswordRepeatVisibility()
        }

        // Any edit clears the shared error block, even when the other field caused the error.
        binding.passwordText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                hideError()
            }

        })

        binding.passwordRepeatText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                hideError()
            }

        })

        // During registration this button and navigateBackMenu do nothing, which together with the
        // swallowed system back keeps the user on this screen.
        binding.editPhoneNumberButton.setOnClickListener {
            if (!viewModel.args.isRegistration) {
                findNavController().popBackStack()
            }
        }

        // Values go unchecked to the view model; the outcome arrives through
        // checkPasswordResponse.
        binding.submitButton.setOnClickListener {
            val password = binding.passwordText.text.toString()
            val repeatPassword = binding.passwordRepeatText.text.toString()
            viewModel.checkPassword(password, repeatPassword)
        }

        binding.navigateBackMenu.setOnClickListener {
            if (!viewModel.args.isRegistration) {
                findNavController().popBackStack()
            }
        }

        // LiveData hands each new observer its latest value once the view starts, so stored
        // visibility, loading and result values are applied again whenever the view is re-created.
        observePasswordVisibilityChange()
        observePasswordRepeatVisibilityChange()
        observeCheckPasswordChange()
        observeAuthCheckCall()
        observeLoadingChange()

        return binding.root
    }

    /**
     * First submit step. Null is skipped. An error turns into text from either a resource id or a
     * literal string; a success with success false shows the server message; only success true
     * starts the call step.
     */
    private fun observeCheckPasswordChange() {
        viewModel.checkPasswordResponse.observe(viewLifecycleOwner) { result ->
            if (result == null) {
                return@observe
            }
            when (result) {
                is Result.Error -> {
                    val errorMessage = when (val resource = result.error.resource) {
                        is ErrorResourceType.StringResourceId -> getString(resource.resourceId)
                        is ErrorResourceType.StringValue -> resource.string
                    }
                    showError(errorMessage)
                }

                is Result.Success -> {
                    if (!result.data.success) {
                        showError(result.data.message)
                    } else {
                        viewModel.sendAuthCheckCall()
                    }
                }
            }
        }
    }

    /**
     * Second step. Navigation happens only for success true with non-null data; success true with
     * null data changes nothing on screen. isRegistration is always passed as false to the next
     * screen.
     */
    private fun observeAuthCheckCall() {
        viewModel.authSendCheckCall.observe(viewLifecycleOwner) { result ->
            if (result == null) {
                return@observe
            }
            when (result) {
                is Result.Error -> {
                    val errorMessage = when (val resource = result.error.resource) {
                        is ErrorResourceType.StringResourceId -> getString(resource.resourceId)
                        is ErrorResourceType.StringValue -> resource.string
                    }
                    showError(errorMessage)
                }

                is Result.Success -> {
                    if (!result.data.success) {
                        showError(result.data.message)
                    } else {
                        if (result.data.data != null) {
                            findNavController().navigate(
                                AuthCreatePasswordFragmentDirections.toAuthVerificationFragment(
                                    args = AuthVerificationArgs(
                                        isRegistration = false,
                                        phone = viewModel.args.phone,
                                        checkId = result.data.data!!.checkId,
                                        checkCallPhone = result.data.data!!.callPhone,
                                        createType = viewModel.args.createType,
                                        password = AuthVerificationPassword(
                                            viewModel.password,
                                            viewModel.repeatPassword
                                        )
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * HIDE shows the show icon and masks the text; any other value shows the hide icon and plain
     * text. Changing inputType can move the cursor and swap the typeface, so after each switch the
     * cursor goes to the end (0 for empty text) and the font and colors are set again.
     */
    private fun observePasswordVisibilityChange() {
        viewModel.passwordVisibility.observe(viewLifecycleOwner) { visibility ->
            if (visibility == AuthPasswordVisibility.HIDE) {
                binding.passwordLayout.setEndIconDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.f_auth_password_show_icon
                    )
                )
                binding.passwordText.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                binding.passwordLayout.setEndIconDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.f_auth_password_hide_icon
                    )
                )
                binding.passwordText.inputType =
                    InputType.TYPE_CLASS_TEXT
            }
            binding.passwordText.setSelection(
                binding.passwordText.text?.length
                    ?: 0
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
     * Same handling for the repeat field, driven by its own visibility state so the two fields
     * toggle independently.
     */
    private fun observePasswordRepeatVisibilityChange() {
        viewModel.passwordRepeatVisibility.observe(viewLifecycleOwner) { visibility ->
            if (visibility == AuthPasswordVisibility.HIDE) {
                binding.passwordRepeatLayout.setEndIconDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.f_auth_password_show_icon
                    )
                )
                binding.passwordRepeatText.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                binding.passwordRepeatLayout.setEndIconDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.f_auth_password_hide_icon
                    )
                )
                binding.passwordRepeatText.inputType =
                    InputType.TYPE_CLASS_TEXT
            }
            binding.passwordRepeatText.setSelection(
                binding.passwordRepeatText.text?.length
                    ?: 0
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

    /**
     * Null values are skipped so the spinner keeps its current state.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
        }
    }

    /**
     * Marks both fields with error borders whichever field caused the failure, and shows the
     * message in the shared container.
     */
    private fun showError(text: String) {
        binding.passwordErrorBorder.visibility = View.VISIBLE
        binding.passwordRepeatErrorBorder.visibility = View.VISIBLE
        binding.errorContainer.visibility = View.VISIBLE
        binding.errorText.setText(text)
    }

    /**
     * Only hides the views; errorText keeps its old text until showError sets a new one.
     */
    private fun hideError() {
        binding.passwordErrorBorder.visibility = View.GONE
        binding.passwordRepeatErrorBorder.visibility = View.GONE
        binding.errorContainer.visibility = View.GONE
    }

    /**
     * Logo width is a percentage of screen width taken from an integer string resource, and height
     * follows the image's aspect ratio. Example: 1080 px screen at 40 gives 1080 * 40 / 100 = 432;
     * a 600x300 image gives ratio 2.0 and height 216. A resource that is not an integer makes
     * toInt throw.
     */
    private fun setLogoImageSize() {
        val logoWidthPercentage = getString(R.string.logo_width_percentage_input_phone_number).toInt()
        val screenWidth = context?.let { screenWidthInPx(it) }
        val maxWidth = screenWidth?.times(logoWidthPercentage)?.div(100)
        val imageDimensions = context?.let { getImageDimensions(it, R.mipmap.logo) }
        val imageWidth = imageDimensions?.width
        val imageHeight = imageDimensions?.height
        // 0.0 marks unknown dimensions; with it, or with no context, the sizing is skipped and the
        // layout's own size stays.
        val aspectRatio = if(imageWidth != null && imageHeight != null) {
            imageWidth.toDouble() / imageHeight.toDouble()
        } else {
            0.0
        }

        if(maxWidth != null && aspectRatio != 0.0) {
            binding.logoImage.layoutParams =
                (binding.logoImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = maxWidth
                    this.height = (maxWidth / aspectRatio).toInt()
                }

            // requestLayout re-measures with the new size, and invalidate redraws the image.
            binding.logoImage.requestLayout()
            binding.logoImage.invalidate()
        }
    }
}
