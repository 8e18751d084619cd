/*
 * A four-digit access-code screen with two modes: creating a code, where it is entered twice, and
 * checking an entered code against the one passed in navigation arguments, optionally through
 * biometrics. Key presses append to viewModel.inputAccessCode and fill four circle flags kept in
 * the view model. When four digits are present, create mode starts the view model timer, whose
 * finish event turns the first entry into the expected code; check mode compares the two codes and
 * then calls verifyAuthToken. LiveData observers registered in onCreateView react to the
 * verification, exit and loading results, navigate or clear auth, and then reset the value so it
 * is not handled again.
 */
package ru.bratanor.respect.domain.ui.access_code

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.messaging.FirebaseMessaging
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.AuthRepository
import ru.bratanor.respect.databinding.FragmentAccessCodeBinding
import ru.bratanor.respect.domain.models.ParksListArgs
import ru.bratanor.respect.domain.ui.auth.AuthArgs
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.setAppResume
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.showYesNoDialog
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.screenWidthInPx
import ru.bratanor.respect.utils.getImageDimensions

class AccessCodeFragment : Fragment() {
    private lateinit var binding: FragmentAccessCodeBinding
    private lateinit var viewModel: AccessCodeViewModel
    /**
     * Expected code from the arguments. Null or empty means create mode; in that mode
     * observeTimerFinished later fills it with the first entry, so the second entry is compared
     * against it.
     */
    private var accessCode: String? = null
    /**
     * Same "preferences" file handed to AuthRepository; this class reads and writes the
     * "access_code" and "fingerprint" keys in it.
     */
    private lateinit var sharedPrefs: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

//  Этот код для блокирования кнопки назад и закрытия приложения из фрагмента входа по коду Доступа
        val callback = object : OnBackPressedCallback(true) {
            // Back press closes the hosting activity instead of popping the back stack. The
            // callback is enabled from the start and registered with this fragment as owner, so it
            // is removed when the fragment is destroyed.
            override fun handleOnBackPressed() {
                activity?.finish()
                setAppResume(false)
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)

        // Read once here; the notification fields are read from the same arguments later, when
        // verification succeeds.
        accessCode = AccessCodeFragmentArgs.fromBundle(requireArguments()).accessCode
        sharedPrefs = (activity as AppCompatActivity).getSharedPreferences("preferences", MODE_PRIVATE)
        // The repository gets the shared ApiService clients and these prefs and reaches the view
        // model through the factory.
        val repository = AuthRepository.getRepository(
            ApiService.retrofitApi,
            ApiService.retrofitApiTest,
            sharedPrefs,
            ApiService.ktorClient,
            ApiService.json
        )
        val factory = AccessCodeViewModelFactory(repository)
        // The view model is scoped to the fragment, so the input string and circle flags survive
        // recreation of the view.
        viewModel = ViewModelProvider(this, factory)[AccessCodeViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccessCodeBinding.inflate(inflater, container, false)

        // On API 35 and above insets are applied by hand: the status bar background gets the top
        // inset as height, and the exit button gets the bottom inset plus 10dp as margin. For
        // example, a 48px inset and 10dp at density 2.625 (26.25, truncated to 26) give a 74px
        // margin; if the insets are null, both values become 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.getScreenInsets(activity as Activity?)

            (binding.statusBarHeightBackground.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = screenInsets?.top ?: 0
                // Assigning the params back makes the view pick up the changed height; the same
                // holds for the exit button below.
                binding.statusBarHeightBackground.layoutParams = this
            }

            (binding.exitButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = screenInsets?.bottom?.plus(context?.dpToPx(10f)?.toInt() ?: 0) ?: 0
                binding.exitButton.layoutParams = this
            }
        }


        /*------------------*/
        /*BACKGROUND BY STATUS BAR*/
        /*------------------*/
        (activity as AppCompatActivity).window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.f_a_code_status_bar_bg)

        // Определить цвет иконок статус-бара
        val statusBarColor = getString(R.string.f_a_code_status_bar)
        // A resource value of "black" requests a light status bar appearance, which means dark
        // icons; any other value leaves the icons light.
        val isLightStatusBar = statusBarColor == "black"
        val windowInsetsController = WindowInsetsControllerCompat((activity as AppCompatActivity).window, (activity as AppCompatActivity).window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = isLightStatusBar


        /*------------------*/
        /*Metrica*/
        /*------------------*/
        AppMetrica.reportEvent(getString(R.string.metrica_screen_access_code))

        /*------------------*/
        /*logo image adapt to screen*/
        /*------------------*/
        setLogoImageSize()


        /*------------------*/
        /*Swipe to Refresh*/
        /*------------------*/
        binding.swipeRefreshLayout.isRefreshing = false
        // The swipe gesture is disabled; the layout only shows the loading spinner driven by
        // observeLoadingChange.
        binding.swipeRefreshLayout.isEnabled = false


        /*------------------*/
        /*Set onClick listener for Keys*/
        /*------------------*/
        binding.apply {
            // Each key passes its digit as a one-character string; keyDigitClicked does all length
            // and timer checks.
            keyOne.setOnClickListener { keyDigitClicked("1") }
            keyTwo.setOnClickListener { keyDigitClicked("2") }
            keyThree.setOnClickListener { keyDigitClicked("3") }
            keyFour.setOnClickListener { keyDigitClicked("4") }
            keyFive.setOnClickListener { keyDigitClicked("5") }
            keySix.setOnClickListener { keyDigitClicked("6") }
            keySeven.setOnClickListener { keyDigitClicked("7") }
            keyEight.setOnClickListener { keyDigitClicked("8") }
            keyNine.setOnClickListener { keyDigitClicked("9") }
            keyZero.setOnClickListener { keyDigitClicked("0") }
            keyDel.setOnClickListener { deleteKeyClicked() }
        }

        /*------------------*/
        /*Если код доступа получен через аргументы, то сверяем значение кода и вводимые числа*/
        /*------------------*/
        if (accessCode.isNullOrEmpty()) {
            binding.titleText.text = getString(R.string.f_a_code_create_code)
            binding.titleDescription.visibility = View.VISIBLE
            binding.titleDescription.text = getString(R.string.f_a_code_title_description)
        } else {
            binding.titleText.text = getString(R.string.f_a_code_input_title_text)
            binding.titleDescription.visibility = View.GONE
            setupAuthenticationWithBiometric()
        }

        /*------------------*/
        /*Exit method*/
        /*------------------*/

        binding.exitButton.setOnClickListener {

            // Exit only goes ahead after confirmation, and it needs the messaging token. A failed
            // task or a null token shows the cannot-exit dialog and makes no server call;
            // otherwise the answer arrives through observeKillAuthChange.
            showYesNoDialog(requireContext(),
                null,
                getString(R.string.f_a_code_confirm_exit),
                {
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->

                        if (!task.isSuccessful) {
                            showOkDialog(requireContext(), null, getString(R.string.f_a_code_cannot_exit), { }, { })
                            return@addOnCompleteListener
                        }
                        val token = task.result

                        token?.let { viewModel.killAuth(it) } ?: run {
                            showOkDialog(requireContext(), null, getString(R.string.f_a_code_cannot_exit), { }, { })
                        }
                    }
                },
                { },
                { }
            )
        }

        /*------------------*/
        /*Observers*/
        /*------------------*/
        observeTimerFinished()
        // Each observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed
        // and added again with the next onCreateView.
        observeLoadingChange()
        observeVerifyAuthTokenChange()
        observeKillAuthChange()

        /*------------------*/

        return binding.root
    }

    /*------------------*/
    /*METHODS*/
    /*------------------*/
    private fun setupAuthenticationWithBiometric() {
        val biometricManager = BiometricManager.from(requireContext())
        availableBiometric(biometricManager)

        val biometricPrompt = createBiometricPrompt(
            doOnSuccess = {
                viewModel.verifyAuthToken()
            },
            doOnError = {}
        )
        val promptInfo = getBiometricPromptInfo()

        // The prompt opens automatically only if the user chose fingerprint login earlier.
        // Otherwise the fingerprint key gets no click listener.
        if (sharedPrefs.getBoolean("fingerprint", false))
            doAuthenticate(biometricPrompt, promptInfo)
    }

    private fun availableBiometric(biometricManager: BiometricManager) {
        // Both strong and weak biometrics are accepted. Any other status, such as no hardware or
        // nothing enrolled, hides the icon, so it shows only when biometrics are available and the
        // user opted in.
        when (biometricManager.canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                binding.iconFingerprint.visibility =
                    if (sharedPrefs.getBoolean("fingerprint", false)) View.VISIBLE
                    else View.GONE
            }
            else -> {
                binding.iconFingerprint.visibility = View.GONE
            }
        }
    }

    private fun createBiometricPrompt(
        doOnSuccess: () -> Unit,
        doOnError: () -> Unit,
    ): BiometricPrompt {
        // The main-thread executor lets the callbacks touch views and the view model directly.
        val executor = ContextCompat.getMainExecutor(requireContext())

        return BiometricPrompt(this, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // BiometricPrompt also reports the negative button as an error, so a cancel shows
                // the system message in a toast and runs doOnError. Failed matches are not handled
                // here, so the prompt stays open for another try.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    context?.apply {
                        Toast.makeText(this, errString.toString(), Toast.LENGTH_SHORT).show()
                    }
                    doOnError.invoke()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    doOnSuccess.invoke()
                }
            })
    }

    private fun doAuthenticate(biometricPrompt: BiometricPrompt, promptInfo: BiometricPrompt.PromptInfo) {
        // The prompt opens once right away, and the fingerprint key is wired to reopen it after a
        // cancel.
        biometricPrompt.authenticate(promptInfo)
        binding.keyFingerprint.setOnClickListener {
            biometricPrompt.authenticate(promptInfo)
        }
    }

    /**
     * A negative button text is required when device credentials are not allowed; the builder
     * would throw without it.
     */
    private fun getBiometricPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.f_a_code_login))
            .setNegativeButtonText(getString(R.string.f_a_code_cancel))
            .build()
    }

    private fun deleteKeyClicked() {
        // Input is frozen while the timer runs. An empty string is a no-op; otherwise the last
        // character goes, e.g. "123" becomes "12" and the third circle is cleared.
        with(viewModel) {
            if (!isTimerRunning) {
                if (inputAccessCode.isEmpty()) return
                inputAccessCode = inputAccessCode.replaceRange(inputAccessCode.length - 1, inputAccessCode.length, "")
                setCircleStateOnDelete()
            }
        }
    }

    private fun keyDigitClicked(digit: String) {
        with(viewModel) {
            if (!isTimerRunning) {
                // Digits past four are ignored. The string stays full until a reset, which comes
                // from the timer-finish event, a mismatch or a verification branch.
                if (inputAccessCode.length != 4) {

                    inputAccessCode += digit
                    setCircleStateOnEnterDigit()

                    // Create mode, e.g. "123" plus "4": the timer starts and the early return
                    // skips the match below.
                    if (inputAccessCode.length == 4) {
                        if (accessCode.isNullOrEmpty()) {
                            startTimer()
                            return
                        }
                    }

                    // Check mode: the fourth digit triggers the comparison with the expected code.
                    if (inputAccessCode.length == 4) {
                        matchAccessCodes()
                    }
                }
            }
        }
    }

    @SuppressLint("CommitPrefEdits")
    private fun matchAccessCodes() {
        // On a mismatch the input is cleared but accessCode is kept, so in create mode the user
        // has to repeat the same first entry again.
        if (accessCode != viewModel.inputAccessCode) {
            showOkDialog(requireContext(), null, getString(R.string.f_a_code_not_matched), { }, { })
            resetInputAccessCode()
        } else {
            //читаем сохранённый код из sharedPrefs
            val savedAccessCode = sharedPrefs.getString("access_code", "")

            //Если код доступа уже в SharedPrefs, то проверяем токен
            if (!savedAccessCode.isNullOrEmpty()) {
                viewModel.verifyAuthToken()
            } else {
                //если код доступа в SharedPrefs нет, то предлагаем использовать отпечаток и сохраняем в SharedPrefs и проверяем токен
                sharedPrefs.edit().putString("access_code", accessCode).apply()

                val biometricManager = BiometricManager.from(requireContext())
                when (biometricManager.canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK)) {
                    BiometricManager.BIOMETRIC_SUCCESS -> {
                        // The dialog cannot be dismissed by back press or outside touch. Every
                        // path writes the "fingerprint" flag, calls verifyAuthToken and clears the
                        // input.
                        MaterialDialog(requireContext()).show {
                            icon(R.drawable.ic_fingerprint)
                            cornerRadius(15f)
                            title(null, resources.getString(R.string.f_a_code_login_with_fingerprint))
                            message(null, resources.getString(R.string.f_a_code_login_with_fingerprint_message))
                            positiveButton(null, resources.getString(R.string.yes_button)) {
                                // A successful scan turns fingerprint login on. An error,
                                // including pressing cancel, turns it off; both outcomes still go
                                // on to token verification.
                                val biometricPrompt = createBiometricPrompt(
                                    doOnSuccess = {
                                        sharedPrefs.edit().putBoolean("fingerprint", true).apply()
                                        viewModel.verifyAuthToken()
                                        resetInputAccessCode()
                                    },
                                    doOnError = {
                                        sharedPrefs.edit().putBoolean("fingerprint", false).apply()
                                        viewModel.verifyAuthToken()
                                        resetInputAccessCode()
                                    }
                                )
                                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                                    .setTitle(resources.getString(R.string.f_a_code_confirm_fingerprint))
                                    .setNegativeButtonText(resources.getString(R.string.f_a_code_cancel))
                                    .build()
                                biometricPrompt.authenticate(promptInfo)

                            }
                            negativeButton(null, resources.getString(R.string.no_button)) {
                                // Declining turns fingerprint login off and continues the same way
                                // as a failed scan.
                                sharedPrefs.edit().putBoolean("fingerprint", false).apply()
                                viewModel.verifyAuthToken()
                                resetInputAccessCode()
                            }
                            cancelable(false)
                            cancelOnTouchOutside(false)
                        }
                    }
                    else -> {
                        // Without usable biometrics the flag is set to false and verification goes
                        // ahead at once.
                        sharedPrefs.edit().putBoolean("fingerprint", false).apply()
                        viewModel.verifyAuthToken()
                        resetInputAccessCode()
                    }
                }
            }
        }
    }

    /*------------------*/
    /*OBSERVERS*/
    /*------------------*/
    private fun observeTimerFinished() {
        // The timer-finish event turns the first entry into the expected code and switches the
        // title to the repeat prompt. The event is reset because LiveData replays its last value
        // to a new observer, such as after view recreation.
        viewModel.eventUpdateOnTimerFinish.observe(viewLifecycleOwner, {
            if (it) {
                binding.titleText.text = getString(R.string.f_a_code_repeat_code)
                accessCode = viewModel.inputAccessCode
                resetInputAccessCode()
                viewModel.resetEventUpdateFinish()
            }
        })
    }
    @SuppressLint("CommitPrefEdits")
    private fun observeKillAuthChange() {
        // A null value, which is the state after resetKillAuth, is ignored.
        viewModel.killVerificationAuth.observe(viewLifecycleOwner, { result ->
            result?.let {
                viewModel.stopLoading()
                if (it.success) {
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    // On success the stored auth data is cleared through the prefs extension, and
                    // the app navigates to the auth screen with default AuthArgs.
                    sharedPrefs.killAuth()

                    // Создаем AuthArgs для перехода на экран аутентификации
                    val authArgs = AuthArgs()

                    // Переходим на фрагмент аутентификации
                    findNavController().navigate(AccessCodeFragmentDirections.toAuthFragment(authArgs))
                } else {
                    // A failed server answer keeps the user on this screen with the cannot-exit
                    // dialog.
                    showOkDialog(requireContext(), null, getString(R.string.f_a_code_cannot_exit), { }, { })
                }
                // Reset in both branches so the same result is not handled twice.
                viewModel.resetKillAuth()
            }

        })
    }
    private fun observeVerifyAuthTokenChange() {
        // On success the notification flag and bundle from the arguments are forwarded to the
        // parks list.
        viewModel.verificationAuthToken.observe(viewLifecycleOwner, { result ->
            result?.let {
                viewModel.stopLoading()
                if (it.success) {
                    //данные уведомления, если экран открыт из него
                    val isNotification = AccessCodeFragmentArgs.fromBundle(requireArguments()).isNotification
                    val notificationBundle = AccessCodeFragmentArgs.fromBundle(requireArguments()).notificationBundle
                    val parkListArgs = ParksListArgs(isNotification, notificationBundle)

                    // Проверяем, открыт ли экран из уведомления
                    if (AccessCodeFragmentArgs.fromBundle(requireArguments()).isNotification) {
                        val action = AccessCodeFragmentDirections.toParksListFragment(parkListArgs)
                        findNavController().navigate(action)
                    } else {
                        val action = AccessCodeFragmentDirections.toParksListFragment(parkListArgs)
                        findNavController().navigate(action)
                    }
                } else {
                    //Code 401 Unauthorised and others
                    showOkDialog(requireContext(), null, it.message, { }, { })
                    // Any failure shows the server message. A 401 also clears the stored auth,
                    // finishes the activity and starts MainActivity fresh.
                    if(it.code == 401) {
                        Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                        AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                        sharedPrefs.killAuth()
                        (activity as AppCompatActivity).finish()
                        startActivity(Intent(requireContext(), MainActivity::class.java))
                    }
                }
                // Cleared after handling so a recreated view does not navigate or show the dialog
                // again.
                viewModel.resetVerifyAuthToken()
            }
        })
    }

    private fun observeLoadingChange() {
        // The spinner follows the loading state; a null value leaves it unchanged.
        viewModel.isLoading.observe(viewLifecycleOwner, {
            it?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        })
    }

    /*------------------*/
    /*СТИЛИЗАЦИЯ*/
    /*------------------*/
    private fun resetInputAccessCode() {
        // Both the string and the four flags are cleared together, because the circle methods walk
        // the flags, not the string length, and the two must stay in step.
        viewModel.inputAccessCode = ""
        binding.firstCircle.setBackgroundResource(R.drawable.f_a_code_circle_empty)
        binding.secondCircle.setBackgroundResource(R.drawable.f_a_code_circle_empty)
        binding.thirdCircle.setBackgroundResource(R.drawable.f_a_code_circle_empty)
        binding.fourthCircle.setBackgroundResource(R.drawable.f_a_code_circle_empty)
        viewModel.apply {
            isFilledFirstCircle = false
            isFilledSecondCircle = false
            isFilledThirdCircle = false
            isFilledFourthCircle = false
        }
    }
    /**
     * Clears the highest filled circle, checking from fourth down to first, so with N digits left
     * the Nth circle empties.
     */
    private fun setCircleStateOnDelete() {
        with(viewModel) {
            if (isFilledFourthCircle) {
                isFilledFourthCircle = false
                binding.fourthCircle.setBackgroundResource(R.drawable.f_a_code_circle_empty)
                return
            }
            if (isFilledThirdCircle) {
                isFilledThirdCircle = false
                binding.thirdCircle.setBackgroundResource(R.drawable.f_a_code_circle_empty)
                return
            }
            if (isFilledSecondCircle) {
                isFilledSecondCircle = false
                binding.secondCircle.setBackgroundResource(R.drawable.f_a_code_circle_empty)
                return
            }
            if (isFilledFirstCircle) {
                isFilledFirstCircle = false
                binding.firstCircle.setBackgroundResource(R.drawable.f_a_code_circle_empty)
                return
            }
        }
    }
    /**
     * Fills the lowest empty circle, so the Nth digit fills the Nth circle.
     */
    private fun setCircleStateOnEnterDigit() {
        with(viewModel) {
            if (!isFilledFirstCircle) {
                isFilledFirstCircle = true
                binding.firstCircle.setBackgroundResource(R.drawable.f_a_code_circle_full)
                return
            }
            if (!isFilledSecondCircle) {
                isFilledSecondCircle = true
                binding.secondCircle.setBackgroundResource(R.drawable.f_a_code_circle_full)
                return
            }
            if (!isFilledThirdCircle) {
                isFilledThirdCircle = true
                binding.thirdCircle.setBackgroundResource(R.drawable.f_a_code_circle_full)
                return
            }
            if (!isFilledFourthCircle) {
                isFilledFourthCircle = true
                binding.fourthCircle.setBackgroundResource(R.drawable.f_a_code_circle_full)
                return
            }
        }
    }

    private fun setLogoImageSize() {
        // The resource must hold a plain integer, or toInt throws.
        val widthPercentage = getString(R.string.logo_width_percentage_access_code).toInt() // получаем процент ширины экрана из ресурсов
        val screenWidth = getContext()?.screenWidthInPx() // получаем ширину экрана в px
        // Multiplying before dividing keeps integer precision: a 1080px screen at 60 percent gives
        // 1080*60/100 = 648.
        val imageParams = screenWidth?.times(widthPercentage)?.div(100) // вычисляем ширину логотипа в px

        val logoImage = getContext()?.getImageDimensions(R.mipmap.logo)
        val originalWidth = logoImage?.width
        val originalHeight = logoImage?.height
        // A missing width or height yields 0.0, which skips the resize below and leaves the layout
        // size from XML.
        val aspectRatio = if (originalWidth != null && originalHeight != null) {
            originalWidth.toDouble() / originalHeight.toDouble()
        } else {
            0.0
        }



        if (imageParams != null && aspectRatio != 0.0) {
            val params = binding.logoImage.layoutParams as ConstraintLayout.LayoutParams // получаем LayoutParams для логотипа
            params.width = imageParams // устанавливаем новую ширину логотипа
            // Height keeps the logo's proportions and truncates: a 512x256 logo has ratio 2.0, so
            // a width of 648 gives a height of 324.
            params.height = (imageParams / aspectRatio).toInt() // устанавливаем новую высоту логотипа, сохраняя пропорции

            binding.logoImage.layoutParams = params

            // запрашиваем layout для обновления параметров
            binding.logoImage.requestLayout()
            // запрашиваем перерисовку изображения
            binding.logoImage.invalidate()
        }
    }
}
