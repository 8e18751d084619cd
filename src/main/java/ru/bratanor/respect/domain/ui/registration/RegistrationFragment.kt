/*
 * Shows the registration form, collects name, phone and promocode, and sends them through
 * RegistrationViewModel. onCreate wires back navigation, the nav args and the view model;
 * onCreateView sizes the layout and starts three LiveData observers. The phone field switches
 * between a +7 and a +375 input mask, chosen from the first digit typed and dropped when the field
 * is erased. A registration result leads to storing the token and opening the access-code screen
 * when args already carry a phone, or to the verification screen otherwise. A 401 on either result
 * restarts MainActivity.
 */
package ru.bratanor.respect.domain.ui.registration

import android.content.Intent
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
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.AuthRepository
import ru.bratanor.respect.databinding.FragmentRegistrationBinding
import ru.bratanor.respect.domain.models.RegistrationArgs
import ru.bratanor.respect.domain.ui.auth.AuthArgs
import ru.bratanor.respect.domain.ui.auth.CurrentPhoneFieldListener
import ru.bratanor.respect.domain.ui.auth_verification.AuthVerificationArgs
import ru.bratanor.respect.domain.ui.auth_verification.AuthVerificationRegistration
import ru.bratanor.respect.utils.getOnlyDigits
import ru.bratanor.respect.utils.hideKeyboard
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.getImageDimensions
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.pxToDp
import ru.bratanor.respect.utils.screenWidthInPx
import ru.bratanor.respect.utils.showOkDialog

/**
 * Most state lives in the view model; the fragment only keeps the binding, the nav args and which
 * phone mask is attached.
 */
class RegistrationFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every observer and helper must run after the view exists.
     */
    private lateinit var binding: FragmentRegistrationBinding
    private lateinit var viewModel: RegistrationViewModel
    /**
     * Read once in onCreate; when it carries both phone and authToken, the phone field is hidden
     * and that phone is used instead.
     */
    private var args: RegistrationArgs? = null
    /**
     * Tracks which mask listener is attached to the phone field, so the key listener removes the
     * matching instance and afterTextChanged adds at most one.
     */
    private var currentPhoneListener: CurrentPhoneFieldListener = CurrentPhoneFieldListener.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back always goes to the auth screen with default AuthArgs rather than popping the stack;
        // registering with this fragment as owner keeps the callback active only during its
        // lifecycle.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val action =
                        RegistrationFragmentDirections.toAuthFragment(
                            AuthArgs()
                        )
                    findNavController().navigate(action)
                }
            }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
        args =
            RegistrationFragmentArgs.fromBundle(
                requireArguments()
            ).registrationArgs
        // The repository gets the same "preferences" file that the token and phone are later
        // written to.
        val repository =
            AuthRepository.getRepository(
                ApiService.retrofitApi,
                ApiService.retrofitApiTest,
                (activity as AppCompatActivity)
                    .getSharedPreferences(
                        "preferences",
                        AppCompatActivity.MODE_PRIVATE
                    ),
                ApiService.ktorClient, ApiService.json
            )
        val factory =
            RegistrationViewModelFactory(repository)
        // Scoped to the fragment, so the view model and its LiveData survive view recreation and
        // configuration changes.
        viewModel =
            ViewModelProvider(this, factory)[RegistrationViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentRegistrationBinding.inflate(inflater, container, false)

        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(),
            R.color.f_registration_status_bar_bg
        )
        // A value of "black" turns on light-status-bar appearance, which draws dark icons over the
        // registration background colour.
        val isLightStatusBar =  getString(R.string.f_registration_status_bar) == "black"
        requireActivity().window.apply {
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = isLightStatusBar
        }
        hideKeyboard(requireActivity() as AppCompatActivity)

        val screenW = screenWidthInPx(requireContext())
        // Gives the media area a 16:9 height; the division truncates first, so a 1080 px width
        // gives 1080 / 16 = 67, then 67 * 9 = 603 px.
        val newH = screenW / 16 * 9
        val lp = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
        lp.height = newH
        binding.mediaContainer.layoutParams = lp

        // On API 35 and above the status-bar strip takes the top inset and the scroll view the
        // bottom inset as a margin; missing insets fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.getScreenInsets(activity)
            val statusBarLp = binding.statusBarHeightBackground.layoutParams as ConstraintLayout.LayoutParams
            statusBarLp.height = screenInsets?.top ?: 0
            binding.statusBarHeightBackground.layoutParams = statusBarLp
            val nestedScrollViewLp = binding.nestedScrollView.layoutParams as ConstraintLayout.LayoutParams
            nestedScrollViewLp.bottomMargin = screenInsets?.bottom ?: 0
            binding.nestedScrollView.layoutParams = nestedScrollViewLp
        }
        // Pads the scroll view by the largest bottom edge of system bars, cutout and keyboard, so
        // the form can scroll above the soft keyboard; returning CONSUMED stops the insets
        // reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.nestedScrollView) { view, insets ->
            val bottomNavigationMargin = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime()
            )
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                bottomNavigationMargin.bottom,
            )
            WindowInsetsCompat.CONSUMED
        }

        AppMetrica.reportEvent(getString(R.string.metrica_screen_registration))

        // The net result of the toggles below is that logo, logo background and form are visible
        // and the media container hidden, until the brand-media observer decides otherwise.
        setLogoImageSize()
        binding.logoImage.isVisible = false
        binding.logoBackground.isVisible = false
        binding.mediaContainer.isVisible = false
        binding.logoMediaContainer.isVisible = false
        binding.nestedScrollView.isVisible = false
        binding.swipeRefreshLayout.isRefreshing = false
        // Pull-to-refresh is disabled; the layout serves only as a spinner driven by isLoading.
        binding.swipeRefreshLayout.apply {
            isEnabled = false
        }
        binding.logoMediaContainer.isVisible = true
        binding.nestedScrollView.isVisible = true
        binding.logoImage.isVisible = true
        binding.logoBackground.isVisible = true
        binding.mediaContainer.isVisible = false

        // setupUI runs before the observers are attached, so listeners and the phone-field
        // visibility are in place before any result arrives.
        setupUI()

        observeRegistrationChange()
        observeBrandMediaChange()
        observeLoadingChange()

        return binding.root
    }

    private fun setupUI() {
        // Registration for an already known phone: the number comes from args, so the field is
        // hidden and the button gets another label.
        if (args?.authToken != null && args?.phone != null) {
            binding.phoneNumberLayout.isVisible = false
            binding.nextButtonText.text =
                getString(R.string.f_registration_next_fore_button)
        }

        currentPhoneListener = CurrentPhoneFieldListener.NONE

        // Both mask listeners are created once per setupUI call, so removeTextChangedListener
        // later gets the same instances that were added.
        val russianNumberListener = MaskedTextChangedListener(
            "+7 ([000]) [000]-[00]-[00]",
            binding.phoneNumberText
        )

        val belarusianNumberListener = MaskedTextChangedListener(
            "+375 ([00]) [000]-[00]-[00]",
            binding.phoneNumberText
        )

        var previousPhoneNumber = getOnlyDigits(
            binding.phoneNumberText.text.toString()
        )

        // Drop the active mask once the field has been erased completely
        binding.phoneNumberText.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                // ACTION_DOWN records the digits before the key acts, so ACTION_UP can tell
                // whether this delete emptied a field that had digits.
                previousPhoneNumber = getOnlyDigits(
                    binding.phoneNumberText.text.toString()
                )
            } else if (event.action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_DEL && previousPhoneNumber.isNotBlank()) {
                    val currentPhoneNumber = getOnlyDigits(
                        binding.phoneNumberText.text.toString()
                    )
                    // Once the field is empty, the attached mask is removed and the state reset to
                    // NONE, so the next first digit can pick a different country mask.
                    if (currentPhoneNumber.isBlank()) {
                        if (currentPhoneListener === CurrentPhoneFieldListener.RUSSIAN) {
                            binding.phoneNumberText.removeTextChangedListener(russianNumberListener)
                        } else if (currentPhoneListener === CurrentPhoneFieldListener.BELARUSIAN) {
                            binding.phoneNumberText.removeTextChangedListener(
                                belarusianNumberListener
                            )
                        }
                        currentPhoneListener = CurrentPhoneFieldListener.NONE
                    }
                }
                // Returning false does not consume the key, so the EditText still performs the
                // deletion itself.
                return@setOnKeyListener false
            }
            false
        }

        binding.phoneNumberText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Pick the phone mask from the first digit typed
            override fun afterTextChanged(s: Editable?) {
                // The guard runs only with no mask attached and at most one digit; the "+7 ("
                // prefix check matters because replace() below fires afterTextChanged again before
                // currentPhoneListener is updated.
                val phoneNumber = getOnlyDigits(s.toString())
                if (phoneNumber.length <= 1 && !s.toString().startsWith("+7 (")
                    && currentPhoneListener === CurrentPhoneFieldListener.NONE
                ) {
                    // When getOnlyDigits yields "8" or "7", the field becomes "+7 (" with the
                    // caret after it, and that digit is dropped as a country prefix rather than
                    // kept as the first digit.
                    if (phoneNumber == "8" || phoneNumber == "7") {

                        s?.replace(0, s.length, "+7 (")
                        binding.phoneNumberText.setSelection("+7 (".length)
                        binding.phoneNumberText.addTextChangedListener(russianNumberListener)
                        currentPhoneListener = CurrentPhoneFieldListener.RUSSIAN
                    } else if (phoneNumber == "3") {
                        s?.replace(0, s.length, "+375 (")
                        binding.phoneNumberText.setSelection("+375 (".length)
                        binding.phoneNumberText.addTextChangedListener(belarusianNumberListener)
                        currentPhoneListener = CurrentPhoneFieldListener.BELARUSIAN
                    } else if (phoneNumber >= "0" && phoneNumber <= "2"
                        || phoneNumber >= "4" && phoneNumber <= "6"
                        || phoneNumber == "9"
                    ) {

                        s?.replace(0, s.length, "+7 ($phoneNumber")
                        binding.phoneNumberText.setSelection("+7 ($phoneNumber".length)
                        binding.phoneNumberText.addTextChangedListener(russianNumberListener)
                        currentPhoneListener = CurrentPhoneFieldListener.RUSSIAN
                    }
                }
            }
        })

        // Middle name and promocode are sent as null only when exactly empty; the phone is
        // args.phone when present, otherwise the masked field text as shown.
        binding.nextButton.setOnClickListener {
            viewModel.register(
                binding.surnameText.text.toString(),
                binding.nameText.text.toString(),
                binding.thirdNameText.text.toString().ifEmpty { null },
                args?.phone ?: binding.phoneNumberText.text.toString(),
                binding.promocodeText.text.toString().ifEmpty { null },
            )
        }

        // JavaScript is enabled because a video brand media is shown as an iframe page in this
        // WebView.
        binding.mediaVideo.settings.javaScriptEnabled = true
    }

    private fun observeBrandMediaChange() {
        // A null value is skipped; otherwise the response picks between the server media and the
        // built-in logo.
        viewModel.brandMedia.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe
            // On 401 the user sees a toast, the event is reported, killAuth gets the shared
            // preferences, and the activity is finished and MainActivity started again.
            if (response.code == 401) {
                val sh = (requireActivity() as AppCompatActivity).getSharedPreferences(
                    "preferences",
                    AppCompatActivity.MODE_PRIVATE
                )
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(sh)
                (requireActivity() as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else {
                viewModel.stopLoading()
                binding.logoMediaContainer.isVisible = true
                binding.nestedScrollView.isVisible = true
                val brandMedia = response.media
                // Only a successful response with non-null media replaces the logo; any other
                // response keeps the logo visible.
                if (response.success && brandMedia != null) {
                    binding.logoImage.isVisible = false
                    binding.logoBackground.isVisible = false
                    binding.mediaContainer.isVisible = true
                    if (brandMedia.type == "video") {
                        binding.mediaVideo.isVisible = true
                        binding.mediaImage.isVisible = false
                        val parentLp = binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
                        // The container height set in onCreateView and the screen width are
                        // converted to dp for the iframe width and height attributes.
                        val newH = requireContext().pxToDp(parentLp.height)
                        val newW = requireContext().pxToDp(screenWidthInPx(requireContext()))
                        val urlLink =
                            "<body style=\"margin: 0; padding: 0\"><p>" +
                                    "<iframe frameborder=\"0\" src=\"${brandMedia.url}\" width=\"$newW\" " +
                                    "height=\"$newH\" class=\"note-video-clip\" " +
                                    "data-gtm-yt-inspected-31358727_90=\"true\" id=\"955616305\" " +
                                    "data-gtm-yt-inspected-31358727_93=\"true\" " +
                                    "data-gtm-yt-inspected-5=\"true\"></iframe></p></body>"
                        binding.mediaVideo.loadDataWithBaseURL(
                            "",
                            urlLink,
                            "text/html",
                            "UTF-8",
                            ""
                        )
                    } else {
                        binding.mediaVideo.isVisible = false
                        binding.mediaImage.isVisible = true
                        // Any media type other than "video" is treated as an image URL.
                        binding.mediaImage.loadImageNetwork(brandMedia.url)
                    }
                } else {
                    binding.logoImage.isVisible = true
                    binding.logoBackground.isVisible = true
                    binding.mediaContainer.isVisible = false
                }
            }
        }
    }

    private fun observeRegistrationChange() {
        viewModel.registration.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe
            // 401 handling is the same as in observeBrandMediaChange.
            if (response.code == 401) {
                val sh = (requireActivity() as AppCompatActivity).getSharedPreferences(
                    "preferences",
                    AppCompatActivity.MODE_PRIVATE
                )
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(sh)
                (requireActivity() as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else {
                viewModel.stopLoading()
                if (response.success) {
                    // The known-phone path relies on args carrying authToken whenever phone is
                    // set, matching the case setupUI checks; the token and phone are saved before
                    // navigating so the next screen can read them.
                    if (args?.phone != null) {
                        saveAuthTokenAndPhoneNumber(args!!.authToken!!, args!!.phone!!)
                        navigateToInputAccessCode()
                        // Reports an analytics event whose attributes are a hand-built JSON object
                        // holding the phone from args.
                        AppMetrica.reportEvent(
                            "Успешная регистрация",
                            "{\"Телефон\":\"" + args?.phone + "\"}"
                        )
                    } else {
                        // Without a known phone, verification receives the typed phone and the
                        // form fields, with an empty middle name or promocode as null, built the
                        // same way as in the register call.
                        val authVerificationArgs =
                            AuthVerificationArgs(
                                true,
                                binding.phoneNumberText.text.toString(),
                                "sms",
                                6,
                                registration =
                                    AuthVerificationRegistration(
                                        binding.surnameText.text.toString(),
                                        binding.nameText.text.toString(),
                                        binding.thirdNameText.text.toString().ifEmpty { null },
                                        binding.promocodeText.text.toString().ifEmpty { null },
                                    )
                            )
                        val action =
                            RegistrationFragmentDirections.toAuthVerificationFragment(
                                authVerificationArgs
                            )
                        findNavController().navigate(action)
                    }
                } else {
                    // A failed registration only shows the server message; the user stays on the
                    // form.
                    showOkDialog(
                        requireContext(),
                        message = response.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                }
                // Called after every non-401 result, success or failure; the null guard at the top
                // lets the observer skip a null value.
                viewModel.resetRegistration()
            }
        }
    }

    /**
     * Writes into the same "preferences" file the repository was given; edit {} from core-ktx
     * applies the changes asynchronously by default.
     */
    private fun saveAuthTokenAndPhoneNumber(authToken: String, phoneNumber: String) {
        (activity as AppCompatActivity).getSharedPreferences(
            "preferences",
            AppCompatActivity.MODE_PRIVATE
        )
            .edit {
                putString("token", authToken)
                putString("phone_number", phoneNumber)
            }
    }

    private fun navigateToInputAccessCode() {
        findNavController().navigate(
            RegistrationFragmentDirections.toAccessCodeFragment()
        )
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == null) return@observe
            // Mirrors the view model's loading flag onto the disabled refresh layout's spinner.
            binding.swipeRefreshLayout.isRefreshing = isLoading
        }
    }

    private fun setLogoImageSize() {
        // The resource must hold a plain integer, or toInt throws.
        val widthPercentage = getString(R.string.logo_width_percentage_registration).toInt()
        // Multiplying before dividing keeps precision: a 1080 px screen at 40 gives 43200 / 100 =
        // 432 px.
        val logoWidth = context?.let { screenWidthInPx(it) * widthPercentage / 100 }
        val widthHeight = context?.let { getImageDimensions(it, R.mipmap.logo) }
        val width = widthHeight?.width
        val height = widthHeight?.height
        // Aspect ratio comes from the logo mipmap's own size; a 200×100 image gives 2.0, so the
        // 432 px width above becomes 216 px high.
        val aspectRatio = if (width != null && height != null) {
            width.toDouble() / height
        } else {
            0.0
        }
        // Without a context or with unknown dimensions the logo keeps its layout size, which also
        // avoids dividing by zero.
        if (logoWidth == null || aspectRatio == 0.0) return
        val params = binding.logoImage.layoutParams as ConstraintLayout.LayoutParams
        params.width = logoWidth
        params.height = (logoWidth / aspectRatio).toInt()
        binding.logoImage.layoutParams = params
        // The new params are reassigned and a layout and redraw requested so the size applies
        // right away.
        binding.logoImage.requestLayout()
        binding.logoImage.invalidate()
    }

}
