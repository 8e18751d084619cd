/*
 * Drives the phone-and-password login screen in two modes: first it checks the state of the
 * entered phone number, then it asks for the password. The first submit calls getAuthState and the
 * second calls auth, and the fragment follows the view model's authSubmitState to pick between
 * them. Response LiveData observers show errors, switch the form to login mode, or navigate
 * onward, and then reset the response so it is handled only once. Text watchers and a key listener
 * on the phone field attach or detach a Russian or Belarusian input mask. The mask is chosen from
 * the first digit typed, and currentPhoneListener records which mask is active.
 */
package ru.bratanor.respect.domain.ui.auth

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.KeyEvent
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
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.AuthRepository
import ru.bratanor.respect.databinding.FragmentAuthBinding
import ru.bratanor.respect.domain.ui.auth_create_password.AuthCreatePasswordArgs
import ru.bratanor.respect.domain.ui.auth_create_password.AuthCreatePasswordType
import ru.bratanor.respect.utils.ErrorResourceType
import ru.bratanor.respect.utils.Result
import ru.bratanor.respect.utils.focusAndShowKeyboard
import ru.bratanor.respect.utils.getImageDimensions
import ru.bratanor.respect.utils.getOnlyDigits
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.screenWidthInPx
import ru.bratanor.respect.utils.setAppResume
import ru.bratanor.respect.utils.showYesNoDialog

/**
 * Builds its view model in onCreate, but all of its view wiring happens in onCreateView. This
 * means every listener and observer is set up again each time the view is recreated.
 */
class AuthFragment : Fragment() {

    private lateinit var binding: FragmentAuthBinding
    private lateinit var viewModel: AuthViewModel

    /**
     * Records which MaskedTextChangedListener is attached to the phone field. NONE means no mask
     * is attached, which is the only state in which the country-prefix watcher may rewrite the
     * text. It must match what is attached, so the backspace handler can remove the right
     * listener.
     */
    private var currentPhoneListener: CurrentPhoneFieldListener = CurrentPhoneFieldListener.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate with the fragment as lifecycle owner, so the back interception
        // exists once per fragment instance and not once per view.
        setupOnBackPressedDispatcher()

        val apiService = ApiService.retrofitApi
        val brandsApiService = ApiService.retrofitApiTest
        val ktorApiService = ApiService.ktorClient
        val json = ApiService.json
        // Tokens and the saved phone end up in the private shared preferences file named
        // "preferences" through the repository built below.
        val preferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val repository = AuthRepository.getRepository(apiService, brandsApiService, preferences, ktorApiService, json)
        // The navigation argument may carry a phone number. When it does, onCreateView pre-fills
        // the field and opens the form straight in login mode.
        val args = AuthFragmentArgs.fromBundle(requireArguments()).args
        val authViewModelFactory = AuthViewModelFactory(repository, args)
        // Scoped to the fragment, so authSubmitState and phoneNumber survive view recreation. The
        // SUBMIT_AUTH branch further down relies on this to restore login mode.
        viewModel = ViewModelProvider(this, authViewModelFactory)[AuthViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAuthBinding.inflate(inflater, container, false)

        // Only on API 35 and above is space for system bars added by hand. The status-bar
        // background view takes the top inset as its height. The refresh layout's bottom margin
        // becomes the bottom inset plus 10dp; for example, a 48px bottom inset at density 2 gives
        // 48 + 20 = 68px. A missing context or missing insets gives 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets = context?.let { getScreenInsets(it, activity) }
            val params1 = binding.statusBarHeightBackground.layoutParams as ConstraintLayout.LayoutParams
            params1.height = insets?.top ?: 0
            binding.statusBarHeightBackground.layoutParams = params1

            val params2 = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            params2.bottomMargin =
                insets?.let { it.bottom + (context?.let { c -> c.dpToPx(10f).toInt() } ?: 0) } ?: 0
            binding.swipeRefreshLayout.layoutParams = params2
        }

        // The insets of the combined types give the largest value per side. The scroll view's
        // bottom padding therefore follows the keyboard height when it is open, and the navigation
        // bar height otherwise. Returning CONSUMED stops these insets from reaching the scroll
        // view's children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.nestedScrollView) { v, insets ->
            val bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime()
            )
            binding.nestedScrollView.updatePadding(bottom = bars.bottom)
            WindowInsetsCompat.CONSUMED
        }

        // Reset on every view creation, before any observer is attached.
        viewModel.resetRegistrationBrandMedia()

        // Изменение цвета строки состояния
        (activity as AppCompatActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.f_ph_number_status_bar_bg)

        // The resource string selects dark status-bar icons when it equals "black"; any other
        // value keeps light icons over the colour set above.
        val statusBarColor = getString(R.string.f_ph_number_status_bar)
        var isAppearanceLight = if (statusBarColor == "black") true else false
        WindowInsetsControllerCompat(
            (activity as AppCompatActivity).window,
            (activity as AppCompatActivity).window.decorView
        ).isAppearanceLightStatusBars = isAppearanceLight

        // Reported on every view creation, so returning to this screen from the back stack counts
        // again.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_phone_number))

        setLogoImageSize()

        // Кнопка для перехода к контактам фирменного приложения
        binding.brandedContactsButton.visibility =
            if (getString(R.string.is_brand_app) == "true") View.VISIBLE else View.GONE
        // Both buttons depend on the same is_brand_app flag. setAuthStateToLogin hides the
        // registration button regardless of that flag, and setAuthStateToCheck shows it again
        // according to the flag.
        binding.registrationButton.visibility =
            if (getString(R.string.is_brand_app) == "true") View.VISIBLE else View.GONE

        binding.brandedContactsButton.setOnClickListener {
            // Navigation is ignored while a request is in progress, so the user cannot leave
            // mid-request.
            if (viewModel.isLoading.value != true) {
                findNavController().navigate(
                    AuthFragmentDirections.toBrandContactsFragment()
                )
            }
        }

        // Кнопка для перехода к экрану регистрации
        binding.registrationButton.setOnClickListener {
            if (viewModel.isLoading.value != true) {
                findNavController().navigate(
                    AuthFragmentDirections.toRegistrationFragment(registrationArgs = null)
                )
            }
        }

        // Кнопка для восстановления пароля
        binding.recoveryPasswordButton.setOnClickListener {
            // Passes the phone number held in the view model, not the text in the field, to the
            // password recovery screen.
            val args = AuthCreatePasswordArgs(
                viewModel.phoneNumber,
                AuthCreatePasswordType.RECOVERY_PASSWORD
            )
            findNavController().navigate(
                AuthFragmentDirections.toAuthCreatePasswordFragment(args)
            )
        }

        // Поведение при "потягивании вниз"
        binding.swipeRefreshLayout.isRefreshing = false
        // Refreshing by pulling down is turned off. The layout serves only as a spinner driven by
        // observeLoadingChange.
        binding.swipeRefreshLayout.isEnabled = false

        // Маска для ввода российского и белорусского номера телефона
        val russianNumberListener = MaskedTextChangedListener(
            "+7 ([000]) [000]-[00]-[00]",
            binding.phoneNumberText
        )
        // Both masks are created once per view and shared by the prefill code, the prefix watcher
        // and the backspace handler. The backspace handler can detach the same instance later
        // because it is the same object.
        val belarusianNumberListener = MaskedTextChangedListener(
            "+375 ([00]) [000]-[00]-[00]",
            binding.phoneNumberText
        )

        // The field is pre-filled before the message-clearing and prefix watchers are added below,
        // so this setText fires neither of them. The mask is then chosen from the digits, for
        // example "375291234567" starts with 375 and gets the Belarusian mask.
        if (viewModel.args.phone != null) {
            binding.phoneNumberText.setText(viewModel.args.phone)
            viewModel.setPhonNumber(viewModel.args.phone ?: "")

            setAuthStateToLogin()

            if (viewModel.args.phone?.getOnlyDigits()?.startsWith("375") == true) {
                binding.phoneNumberText.addTextChangedListener(belarusianNumberListener)
                currentPhoneListener = CurrentPhoneFieldListener.BELARUSIAN
            } else {
                binding.phoneNumberText.addTextChangedListener(russianNumberListener)
                currentPhoneListener = CurrentPhoneFieldListener.RUSSIAN
            }
        } else if (viewModel.authSubmitState == AuthSubmitState.SUBMIT_AUTH) {
            binding.phoneNumberText.setText(viewModel.phoneNumber)
            setAuthStateToLogin()

            if (viewModel.phoneNumber?.getOnlyDigits()?.startsWith("375") == true) {
                binding.phoneNumberText.addTextChangedListener(belarusianNumberListener)
                currentPhoneListener = CurrentPhoneFieldListener.BELARUSIAN
            } else {
                binding.phoneNumberText.addTextChangedListener(russianNumberListener)
                currentPhoneListener = CurrentPhoneFieldListener.RUSSIAN
            }
        }

        // Кнока отправки телефона
        binding.submitButton.setOnClickListener {
            submitPhoneNumber()
        }

        // Установка курсора в поле для ввода телефона
        focusAndShowKeyboard(binding.phoneNumberText)

        // Обработчик нажатий на клавиши
        var lastCharPhone: String = binding.phoneNumberText.text.toString().getOnlyDigits()
        // Key events come from hardware keyboards, and some soft keyboards, only.
        binding.phoneNumberText.setOnKeyListener { view, i, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER) {
                // При нажатии на клавишу "Enter" сработает отправка формы
                submitPhoneNumber()
                // Enter on key-down is consumed so the field does not also act on it. Every other
                // key returns false, and the field handles it as usual.
                return@setOnKeyListener true
            } else if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                // Получаем последние введённые символы в поле номера телефона
                lastCharPhone = binding.phoneNumberText.text.toString().getOnlyDigits()
                // Saved on key-down, before the deletion is applied, so on key-up the handler can
                // compare the digits before and after one Backspace.
                return@setOnKeyListener false
            } else if (keyEvent.action == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_DEL) {
                // При нажатии на клавишу "Backspace"
                // Считывается новое значение из поля ввода номера телефона,
                // после чего происходит проверка что последний символ был удалён
                // Таким образом можно корректно стирать символы в поле ввода с активным маскером
                if (lastCharPhone.isNotBlank() &&
                    binding.phoneNumberText.text.toString().getOnlyDigits().isBlank()
                ) {
                    // When one Backspace takes the field from some digits to none, the active mask
                    // is detached and the state reset to NONE. The prefix watcher can then pick a
                    // country again from the next first digit.
                    if (currentPhoneListener == CurrentPhoneFieldListener.RUSSIAN) {
                        binding.phoneNumberText.removeTextChangedListener(russianNumberListener)
                    } else if (currentPhoneListener == CurrentPhoneFieldListener.BELARUSIAN) {
                        binding.phoneNumberText.removeTextChangedListener(belarusianNumberListener)
                    }
                    currentPhoneListener = CurrentPhoneFieldListener.NONE
                }
            }
            false
        }

        // Слушатель изменения текста в поле для ввода номера телефона
        binding.phoneNumberText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Any edit of the phone number hides both the state message and the login error, so a
            // message never stays beside changed input.
            override fun afterTextChanged(p0: Editable?) {
                binding.messageContainer.visibility = View.GONE
                hideLoginError()
            }
        })

        // Слушатель изменения текста в поле для ввода пароля
        binding.passwordText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Editing the password clears the same messages as editing the phone number.
            override fun afterTextChanged(p0: Editable?) {
                binding.messageContainer.visibility = View.GONE
                hideLoginError()
            }
        })

        // Подстановка кода страны и маски в поле для ввода номера телефона
        binding.phoneNumberText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // p0.replace re-enters this method while currentPhoneListener is still NONE, so the
            // guard must stop the re-entry. For 8 or 7 the new text "+7 (" has one digit, and the
            // startsWith check rejects it. For "+375 (" there are three digits, and for "+7 (9"
            // there are two, so the length check rejects those.
            override fun afterTextChanged(p0: Editable?) {
                // Получение введённых номеров телефона
                val dirtyPhoneNumberText = p0.toString().getOnlyDigits()

                // Проверка, чтобы не происходила конфликтная замена цифр при использовании маскера
                if (dirtyPhoneNumberText.length <= 1 &&
                    !p0.toString().startsWith("+7 (") &&
                    currentPhoneListener == CurrentPhoneFieldListener.NONE
                ) {
                    // The single digit is compared as a string, which works because it is at most
                    // one character. An 8 or 7 becomes "+7 (" with the cursor after it at position
                    // 4. A 3 becomes "+375 (" with the cursor at 6. Any other digit is kept as the
                    // first digit of a Russian number; for example, 9 gives "+7 (9" and the cursor
                    // goes to 5.
                    if (dirtyPhoneNumberText == "8" || dirtyPhoneNumberText == "7") {
                        // Если первой введена 8 или 7,
                        // то считается что предполагается ввод 8-900 (или 7-900)
                        // Этот участок обрабатывает такой ввод

                        // Замена введённого текста на начало российского номера телефона
                        p0?.replace(0, p0.length, "+7 (")
                        // Установка маски на российский номер телефона
                        binding.phoneNumberText.setSelection(4)
                        // The mask is attached only after the prefix has been written and the
                        // cursor placed. The state is then marked RUSSIAN so this watcher stops
                        // rewriting on later edits.
                        binding.phoneNumberText.addTextChangedListener(russianNumberListener)
                        currentPhoneListener = CurrentPhoneFieldListener.RUSSIAN

                    } else if (dirtyPhoneNumberText == "3") {
                        // Если первой введена 3,
                        // то считается что предполагается ввод 375
                        // Этот участок обрабатывает такой ввод
                        p0?.replace(0, p0.length, "+375 (")
                        // Position 6 is just past "+375 (", the length of the inserted prefix.
                        binding.phoneNumberText.setSelection(6)
                        binding.phoneNumberText.addTextChangedListener(belarusianNumberListener)
                        currentPhoneListener = CurrentPhoneFieldListener.BELARUSIAN

                    } else if (dirtyPhoneNumberText >= "0" && dirtyPhoneNumberText <= "2" ||
                        dirtyPhoneNumberText >= "4" && dirtyPhoneNumberText <= "6" ||
                        dirtyPhoneNumberText == "9"
                    ) {
                        // Если введены цифры кроме 8, 7, 3, то считается что вводится российский номер без кода страны
                        // Этот участок обрабатывает такой ввод
                        p0?.replace(0, p0.length, "+7 ($dirtyPhoneNumberText")
                        // The cursor goes to the end of the inserted text, whose length depends on
                        // the digit kept.
                        binding.phoneNumberText.setSelection("+7 ($dirtyPhoneNumberText".length)
                        binding.phoneNumberText.addTextChangedListener(russianNumberListener)
                        currentPhoneListener = CurrentPhoneFieldListener.RUSSIAN

                    }
                }
            }
        })

        // Переключение видимости пароля при нажатии на кнопку
        binding.passwordLayout.setEndIconOnClickListener {
            // Only the view model is changed here; the field itself is updated by
            // observePasswordVisibilityChange.
            viewModel.togglePasswordVisibility()
        }

        // Возврат к редактированию телефона
        binding.editPhoneNumberButton.setOnClickListener {
            // Switching back to phone entry clears the password and any pending responses. The
            // keyboard then opens with the cursor at the end of the existing number.
            setAuthStateToCheck()
            focusAndShowKeyboard(binding.phoneNumberText)
            binding.phoneNumberText.setSelection(binding.phoneNumberText.text?.length ?: 0)
        }

        // All four observers use viewLifecycleOwner. They are removed with the view and attached
        // again to fresh bindings each time the view is recreated.
        observeLoadingChange()
        observeAuthStateChange()
        observeAuthLoginChange()
        observePasswordVisibilityChange()

        return binding.root
    }

    /**
     * Ignores the call while loading, so repeated Enter presses or taps on the button cannot start
     * a second request. The text is sent exactly as it appears in the field, including the mask's
     * characters, and the password is read even in check mode, where it is not used.
     */
    private fun submitPhoneNumber() {
        // Если идёт загрузка, то ничего не делать
        if (viewModel.isLoading.value == true) return

        val phoneNumber = binding.phoneNumberText.text.toString()
        val password = binding.passwordText.text.toString()

        // The mode set by setAuthStateToLogin or setAuthStateToCheck decides which request is
        // sent.
        if (viewModel.authSubmitState == AuthSubmitState.GET_AUTH_STATE) {
            viewModel.getAuthState(phoneNumber)
        } else {
            viewModel.auth(phoneNumber, password)
        }
    }

    private fun observePasswordVisibilityChange() {
        // HIDE gives a password input type and the "show" icon. Any other value gives plain text
        // and the "hide" icon.
        viewModel.passwordVisibility.observe(viewLifecycleOwner) { visibility ->
            if (visibility == AuthPasswordVisibility.HIDE) {
                binding.passwordLayout.endIconDrawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.f_auth_password_show_icon
                )
                binding.passwordText.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                binding.passwordLayout.endIconDrawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.f_auth_password_hide_icon
                )
                binding.passwordText.inputType = InputType.TYPE_CLASS_TEXT
            }

            // Changing inputType moves the cursor and can change the typeface. The cursor is moved
            // back to the end, and the font and colours are set again, so both modes look the
            // same.
            binding.passwordText.setSelection(binding.passwordText.text?.length ?: 0)
            binding.passwordText.typeface = ResourcesCompat.getFont(
                requireContext(),
                R.font.roboto_medium
            )
            binding.passwordText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.f_i_ph_number_phone_number_text)
            )
            binding.passwordText.setHintTextColor(
                ContextCompat.getColor(requireContext(), R.color.f_i_ph_number_phone_number_hint)
            )
        }
    }

    private fun observeLoadingChange() {
        // Null values are skipped, so the spinner keeps its last state until a real boolean
        // arrives.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    private fun observeAuthLoginChange() {
        viewModel.authLoginResponse.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    is Result.Error -> {
                        // Errors carry either a string resource id, resolved here with getString,
                        // or ready text. Both end up under the password field.
                        val message = when (val typedMessage = it.error.resource) {
                            is ErrorResourceType.StringResourceId ->
                                getString(typedMessage.resourceId)

                            is ErrorResourceType.StringValue ->
                                typedMessage.string
                        }
                        showLoginError(message)
                    }

                    is Result.Success -> {
                        // A reply can succeed at the transport level and still refuse the login.
                        // In that case its own message is shown as the login error.
                        if (!it.data.success) {
                            showLoginError(it.data.message)

                        } else {
                            // If no token is present, nothing is saved and the user stays on this
                            // screen. Only the reset below runs.
                            it.data.data?.authToken?.let { token ->
                                viewModel.saveAuthToken(token)
                                viewModel.savePhoneNumber()

                                // Navigation also requires that loading has finished, so a
                                // response that arrives while a new request is running does not
                                // move the user on.
                                if (viewModel.isLoading.value != true) {
                                    findNavController().navigate(
                                        AuthFragmentDirections.toAccessCodeFragment()
                                    )
                                }
                            }
                        }
                    }
                }

                // Reset after every handled response, so a held result is not handled again
                // when the view is recreated.
                viewModel.resetAuthLogin()
            }
        }
    }

    private fun observeAuthStateChange() {
        // Errors from the state check go to the message container, not under the password field,
        // because in check mode the password field is hidden.
        viewModel.authStateResponse.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    is Result.Error -> {
                        val message = when (val typedMessage = it.error.resource) {
                            is ErrorResourceType.StringResourceId -> getString(typedMessage.resourceId)
                            is ErrorResourceType.StringValue -> typedMessage.string
                        }

                        showMessageContainer(message)
                    }

                    is Result.Success -> {
                        // NEED_SET_PASSWORD opens password creation, and OK switches the form to
                        // login mode. Every other state, including a null one, shows the server's
                        // message.
                        when (it.data.data?.state) {
                            "NEED_SET_PASSWORD" -> {
                                val args = AuthCreatePasswordArgs(
                                    viewModel.phoneNumber,
                                    AuthCreatePasswordType.SET_PASSWORD
                                )
                                findNavController().navigate(
                                    AuthFragmentDirections.toAuthCreatePasswordFragment(args)
                                )
                            }

                            "OK" -> setAuthStateToLogin()
                            "NOT_REGISTERED" -> showMessageContainer(it.data.message)
                            "BLOCKED" -> showMessageContainer(it.data.message)
                            "INVALID" -> showMessageContainer(it.data.message)
                            else -> showMessageContainer(it.data.message)
                        }
                    }
                }

                // Cleared after each handled response, so a held value does not repeat its
                // navigation or message when the view is recreated.
                viewModel.resetAuthState()
            }
        }
    }

    // Изменяет состояние в режим авторизации (при вводе логина и пароля)
    private fun setAuthStateToLogin() {
        // The view model is updated first, so the next submit calls auth even if the views below
        // have not yet been redrawn. The phone field is disabled and greyed out, and it can only
        // be edited again through editPhoneNumberButton.
        viewModel.changeAuthSubmitState(AuthSubmitState.SUBMIT_AUTH)

        binding.passwordLabel.visibility = View.VISIBLE
        binding.passwordLayout.visibility = View.VISIBLE

        binding.phoneNumberText.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.f_i_ph_number_phone_number_hint)
        )
        binding.phoneNumberLayout.isEnabled = false
        binding.phoneNumberLabel.text =
            getString(R.string.f_auth_create_password_login_label)
        binding.recoveryPasswordButton.visibility = View.VISIBLE
        binding.titleText.text = getString(R.string.f_auth_title_auth)
        binding.submitButtonText.text = getString(R.string.f_auth_submit_auth)
        binding.editPhoneNumberButton.visibility = View.VISIBLE
        binding.registrationButton.visibility = View.GONE
    }

    // Изменяет состояние в режим проверки состояния (ввод только номера телефона)
    private fun setAuthStateToCheck() {
        // Besides restoring the phone-entry views, this clears both pending responses, the typed
        // password and the login error. Nothing from the last attempt stays visible or can fire
        // again.
        viewModel.changeAuthSubmitState(AuthSubmitState.GET_AUTH_STATE)

        binding.passwordLabel.visibility = View.GONE
        binding.passwordLayout.visibility = View.GONE
        binding.phoneNumberText.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.input_text_field_text_color)
        )
        binding.phoneNumberLayout.isEnabled = true
        binding.phoneNumberLabel.text =
            getString(R.string.f_i_ph_number_phone_number_label)
        binding.recoveryPasswordButton.visibility = View.GONE
        binding.titleText.text = getString(R.string.f_i_ph_number_title_text)
        binding.submitButtonText.text =
            getString(R.string.f_i_ph_number_send_phone_number)
        binding.editPhoneNumberButton.visibility = View.GONE
        binding.registrationButton.visibility =
            if (getString(R.string.is_brand_app) == "true") View.VISIBLE else View.GONE

        viewModel.resetAuthState()
        viewModel.resetAuthLogin()
        binding.passwordText.text = SpannableStringBuilder("")
        hideLoginError()
    }

    fun showMessageContainer(text: String) {
        // Used for state-check results and errors. It is hidden again by any edit of either field.
        binding.messageContainer.visibility = View.VISIBLE
        binding.messageContainerText.text = text
    }

    /**
     * Shows the error border and text beneath the password field. hideLoginError hides both again
     * but leaves the old text in place until the next error is shown.
     */
    fun showLoginError(text: String) {
        binding.passwordErrorBorder.visibility = View.VISIBLE
        binding.passwordErrorContainer.visibility = View.VISIBLE
        binding.passwordErrorText.text = text
    }

    fun hideLoginError() {
        binding.passwordErrorBorder.visibility = View.GONE
        binding.passwordErrorContainer.visibility = View.GONE
    }

    private fun setupOnBackPressedDispatcher() {
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    // Back never navigates from this screen. It asks whether to leave, and only
                    // the yes path reports the exit event, finishes the activity and calls
                    // setAppResume(false).
                    showYesNoDialog(
                        context = requireContext(),
                        title = getString(R.string.exit_app_title),
                        message = getString(R.string.exit_app_description),
                        yesClickListener = {
                            AppMetrica.reportEvent(getString(R.string.metrica_event_exit_app))
                            (activity as AppCompatActivity).finish()
                            setAppResume(false)
                        },
                        onCancelDialog = { },
                        noClickListener = { },
                    )
                }
            }
        // Tied to the fragment's lifecycle, so the dialog takes over back presses only while this
        // fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    // Метод для установки ширины логотипа на основе ширины экрана и соотношения картинки
    private fun setLogoImageSize() {
        // The percentage comes from a string resource, and toInt throws if that string is not a
        // whole number.
        val widthPercentageLogo = getString(R.string.logo_width_percentage_input_phone_number).toInt()
        val desiredWidth = context?.let { screenWidthInPx(it) * widthPercentageLogo / 100 }
        val dimensions = context?.let { getImageDimensions(it, R.mipmap.logo) }
        val originalWidth = dimensions?.width
        val originalHeight = dimensions?.height
        // The width is a share of the screen width, and the height keeps the image's aspect ratio.
        // For example, a 1080px screen at 50% gives a width of 540. A 400x200 image has a ratio of
        // 2.0, giving a height of 270.
        val aspectRatio = if (originalWidth != null && originalHeight != null){
            (originalWidth.toDouble() / originalHeight.toDouble())
        } else 0.0

        // If there is no context or no image size, the layout keeps its width and height.
        if(desiredWidth == null || aspectRatio == 0.0) return else {
            val layoutParams = binding.logoImage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = desiredWidth
            layoutParams.height = (desiredWidth / aspectRatio).toInt()
            binding.logoImage.layoutParams = layoutParams
            binding.logoImage.requestLayout()
            binding.logoImage.invalidate()
        }
    }
}
