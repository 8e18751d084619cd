/*
 * Lets a user turn password protection on or off, set or change that password, reset
 * authorization, and open a new park chat from the toolbar. onCreate builds a repository and view
 * model from the navigation arguments, and onCreateView applies insets and wires listeners and
 * LiveData observers. The nullable password flag records whether a password is currently set.
 * updateUI draws the form from that flag, checkmarkClicked toggles the form locally, and
 * saveSettings validates input before handing it to the view model. Each observer reacts to one
 * request result: on a 401 it clears stored auth and restarts MainActivity, and otherwise it shows
 * the outcome and resets that LiveData.
 */
package ru.bratanor.respect.domain.ui.security_settings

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
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentSecuritySettingsBinding
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.SecuritySettingsArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.showYesNoDialog

class SecuritySettingsFragment : Fragment() {
	private lateinit var binding : FragmentSecuritySettingsBinding
	private lateinit var viewModel: SecuritySettingsViewModel
	private lateinit var args: SecuritySettingsArgs
	/**
	 * Whether the account already has a password. It is copied from the arguments and overwritten
	 * after a successful save, and while it is null, updateUI changes nothing.
	 */
	private var password: Boolean? = null


	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		// The arguments are read in onCreate, before any view exists, because the view model
		// factory needs them.
		args = SecuritySettingsFragmentArgs.fromBundle(requireArguments()).securitySettingsArgs
		password = args.password

		// This is the same preferences file that the 401 handlers later clear with killAuth.
		val sharedPreferences: SharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)

		val retrofitApi = ApiService.retrofitApi
		val retrofitApiTest = ApiService.retrofitApiTest
		val app = (activity as AppCompatActivity).application
		val database = getDatabase(app)
		val repository = UserRepository.getRepository(retrofitApi, retrofitApiTest, database, sharedPreferences)
		val viewModelFactory = SecuritySettingsViewModelFactory(repository, args)
		// Scoping the view model to this fragment keeps it across configuration changes, so
		// pending results and loading flags survive a rotation.
		viewModel = ViewModelProvider(this, viewModelFactory)[SecuritySettingsViewModel::class.java]
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View
	{
		// attachToRoot is false because the fragment manager attaches the returned root itself.
		binding = FragmentSecuritySettingsBinding.inflate(inflater, container, false)

		// MetricaCounter
		AppMetrica.reportEvent(getString(R.string.metrica_screen_security_settings))


		// Setting UI insets
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			// Only on API 35 and newer are the toolbar and refresh layout pushed inward by hand.
			// If the context is already gone, insets is null and both margins fall back to 0.
			val insets = context?.getScreenInsets(activity)
			val lpHeader = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
			lpHeader.topMargin = insets?.top ?: 0
			binding.toolbarContainer.layoutParams = lpHeader
			val lpSwipe = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
			lpSwipe.bottomMargin = insets?.bottom ?: 0
			binding.swipeRefreshLayout.layoutParams = lpSwipe
		}
		// Bottom padding follows whichever of the system bars, display cutout or keyboard reaches
		// furthest, so the fields stay reachable while typing. Returning CONSUMED stops child
		// views from also receiving these insets.
		ViewCompat.setOnApplyWindowInsetsListener(binding.scrollContainer) { v, insets ->
			val systemInsets = insets.getInsets(
				WindowInsetsCompat.Type.systemBars()
						or WindowInsetsCompat.Type.displayCutout()
						or WindowInsetsCompat.Type.ime()
			)
			binding.scrollContainer.setPadding(
				binding.scrollContainer.paddingLeft,
				binding.scrollContainer.paddingTop,
				binding.scrollContainer.paddingRight,
				systemInsets.bottom          // ← всегда, и IME и панель
			)
			WindowInsetsCompat.CONSUMED
		}

		// setupUI runs before the observers, so the form already reflects the password flag when
		// any stored result is delivered.
		setupUI()
		observeLoadingChange()
		observeCreateChatChange()
		observeParkChatTitlesChange()
		observeSaveSettingsChange()
		observeResetAuthChange()

		return binding.root
	}

	private fun setupUI() {
		updateUI()

		// The refresh layout serves only as a loading spinner, so pull-to-refresh is switched off.
		binding.swipeRefreshLayout.isEnabled = false
		binding.swipeRefreshLayout.isRefreshing = false

		binding.navigateBackMenu.setOnClickListener {
			findNavController().popBackStack()
		}

		binding.createChatMenu.setOnClickListener {
			// Without loaded chat titles the dialog has nothing to offer, so the tap is ignored.
			if(viewModel.parkChatTitles.value?.data == null) return@setOnClickListener

			createChatDialog(requireContext(), layoutInflater, viewModel.parkChatTitles.value?.data!!) {
				viewModel.createChat(args.parkId, args.userId, it)
				// The title is remembered so the create-chat observer can put it into ChatArgs.
				viewModel.setNewChatTitle(it)
			}
		}

		binding.saveButton.setOnClickListener {
			// While this flag is set, taps are ignored. The save observer clears it when a result
			// arrives.
			if(viewModel.loadings.save) return@setOnClickListener
			saveSettings()
		}

		binding.securityCheckmarkContainer.setOnClickListener { checkmarkClicked() }
		binding.securityCheckmarkLabel.setOnClickListener { checkmarkClicked() }

		binding.resetAuthButton.setOnClickListener {
			// Repeated taps are blocked in the same way until the reset observer clears
			// loadings.resetAuth.
			if(viewModel.loadings.resetAuth) return@setOnClickListener
			showYesNoDialog(requireContext(),
				getString(R.string.fragment_security_settings_reset_dialog_title),
				getString(R.string.fragment_security_settings_reset_dialog_message),
				{ viewModel.resetAuth() },
				{},
				{}
			)
		}
	}

	/**
	 * Clears all three password fields, then lays out the form from the flag. When it is true, the
	 * checkmark and every field show with the editing texts. When it is false, all fields are
	 * hidden and the adding texts are set, ready for when the checkmark is toggled on.
	 */
	private fun updateUI()
	{
		password?.let {
			binding.passwordText.setText("")
			binding.passwordRepeatText.setText("")
			binding.currentPasswordText.setText("")

			if(it) {
				binding.securityCheckmarkImage.visibility = View.VISIBLE

				binding.addingPasswordTitle.text = getString(R.string.f_security_settings_editing_password_title)
				binding.passwordLabel.text = getString(R.string.f_security_settings_password_editing_label)
				binding.passwordRepeatLabel.text = getString(R.string.f_security_settings_password_repeat_editing_label)

				binding.addingPasswordTitle.visibility = View.VISIBLE
				binding.passwordLayout.visibility = View.VISIBLE
				binding.passwordRepeatLayout.visibility = View.VISIBLE
				binding.securityEditPasswordMessageContainer.visibility = View.VISIBLE
				binding.currentPasswordLayout.visibility = View.VISIBLE
			} else {
				binding.securityCheckmarkImage.visibility = View.INVISIBLE

				binding.addingPasswordTitle.text = getString(R.string.f_security_settings_adding_password_title)
				binding.passwordLabel.text = getString(R.string.f_security_settings_password_label)
				binding.passwordRepeatLabel.text = getString(R.string.f_security_settings_repeat_password_label)

				binding.addingPasswordTitle.visibility = View.GONE
				binding.passwordLayout.visibility = View.GONE
				binding.passwordRepeatLayout.visibility = View.GONE
				binding.securityEditPasswordMessageContainer.visibility = View.GONE
				binding.currentPasswordLayout.visibility = View.GONE
			}
		}
	}

	/**
	 * Toggles the checkmark and the new-password fields. The current-password field and its
	 * message follow only the stored flag: with a password set, unchecking still asks for the
	 * current password, which is how protection gets switched off.
	 */
	private fun checkmarkClicked()
	{
		if(binding.securityCheckmarkImage.visibility == View.VISIBLE) {
			binding.securityCheckmarkImage.visibility = View.INVISIBLE

			binding.addingPasswordTitle.visibility = View.GONE
			binding.passwordLayout.visibility = View.GONE
			binding.passwordRepeatLayout.visibility = View.GONE

			if(password == true) {
				binding.securityEditPasswordMessageContainer.visibility = View.VISIBLE
				binding.currentPasswordLayout.visibility = View.VISIBLE
			} else {
				binding.securityEditPasswordMessageContainer.visibility = View.GONE
				binding.currentPasswordLayout.visibility = View.GONE
			}
		} else {
			binding.securityCheckmarkImage.visibility = View.VISIBLE
			binding.addingPasswordTitle.visibility = View.VISIBLE
			binding.passwordLayout.visibility = View.VISIBLE
			binding.passwordRepeatLayout.visibility = View.VISIBLE

			if(password == true) {
				binding.securityEditPasswordMessageContainer.visibility = View.VISIBLE
				binding.currentPasswordLayout.visibility = View.VISIBLE
			} else {
				binding.securityEditPasswordMessageContainer.visibility = View.GONE
				binding.currentPasswordLayout.visibility = View.GONE
			}
		}
	}

	private fun saveSettings()
	{
		// These locals shadow the field, so this.password below still refers to the stored flag.
		var password: String? = null
		var passwordRepeat: String? = null
		var currentPassword: String? = null
		// The checkmark's visibility is the only record of whether protection is wanted.
		val isChecked = binding.securityCheckmarkImage.visibility == View.VISIBLE

		// Проверка введенных паролей
		binding.passwordText.text ?.let { password = binding.passwordText.text.toString() }
		// Each non-null Editable is turned into a string, so an empty field yields an empty string
		// rather than null.
		binding.passwordRepeatText.text ?.let { passwordRepeat = binding.passwordRepeatText.text.toString() }
		binding.currentPasswordText.text ?.let { currentPassword = binding.currentPasswordText.text.toString() }

		// For example, with the box checked, "abcd" is rejected at length 4, which is below 5.
		// "abcde" repeated as "abcdf" is rejected as a mismatch.
		if(isChecked) {
			if(password == null || password!!.length < 5) {
				showOkDialog(requireContext(), null, getString(R.string.f_security_settings_error_length), {}, {})
				return
			}

			if(password != passwordRepeat) {
				showOkDialog(requireContext(), null, getString(R.string.f_security_settings_passwords_not_matched_error), {}, {})
				return
			}
		}

		// When a password already exists, the current one must be at least five characters,
		// whatever the checkmark shows.
		if(this.password == true && (currentPassword == null || currentPassword!!.length < 5)) {
			showOkDialog(requireContext(), null, getString(R.string.f_security_settings_error_current_length), {}, {})
			return
		}

		// The new password pair is sent only when enabling protection, and the current password
		// only when one already exists.
		viewModel.saveSettings(
			isChecked,
			if(isChecked) password else null,
			if(isChecked) passwordRepeat else null,
			if(this.password == true) currentPassword else null
		)
	}

	/**
	 * Mirrors the view model's loading state on the refresh spinner; a null value leaves the
	 * spinner as it is.
	 */
	private fun observeLoadingChange() {
		viewModel
			.isLoading()
			.observe(viewLifecycleOwner) {
				if (it != null) {
					binding.swipeRefreshLayout.isRefreshing = it
				}
			}
	}

	/**
	 * Метод наблюдения за HTTP-запросом создания чата
	 */
	private fun observeCreateChatChange() {
		viewModel
			.createChat
			.observe(viewLifecycleOwner)
			{
				if(it != null) {

					// On a 401, stored auth is cleared, this activity is finished and MainActivity
					// is started anew. The return skips stopLoading and the rest because the
					// screen is closing.
					if(it.code == 401) {
						val sharedPref: SharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
							"preferences",
							Context.MODE_PRIVATE
						)
						Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
						// MetricaCounter
						AppMetrica.reportEvent(getString(R.string.kill_auth_toast))

						sharedPref.killAuth()
						(activity as AppCompatActivity).finish()
						startActivity(Intent(requireContext(), MainActivity::class.java))
						return@observe
					}

					// Завершаем загрузку
					viewModel.stopLoading()

					// Success requires non-null data, which becomes the third ChatArgs value. The
					// LiveData is reset before navigating, so coming back to this screen does not
					// navigate again.
					if (it.success && it.data != null) {
						viewModel.resetCreateChat()
						val chatArgs = ChatArgs(
							args.parkId,
							args.userId,
							it.data!!,
							viewModel.newChatTitle
						)
						findNavController().navigate(
							SecuritySettingsFragmentDirections.toChatFragment(chatArgs)
						)

					} else {
						showOkDialog(requireContext(),
							message = it.message, okClickListener = {}, onCancelDialog = {}
						)
						// The LiveData is reset on failure too, so the error dialog does not
						// reappear when the view is recreated.
						viewModel.resetCreateChat()
					}
				}
			}
	}

	/**
	 * Метод наблюдения за HTTP-запросом получения списка чатов
	 */
	private fun observeParkChatTitlesChange() {
		viewModel
			.parkChatTitles
			.observe(viewLifecycleOwner)
			{
				if(it != null) {
					// The create-chat menu shows only after a successful titles response.
					// Otherwise it is set to INVISIBLE, which keeps its space in the layout.
					binding.createChatMenu.visibility = if(viewModel.parkChatTitles.value?.success == true) {
						View.VISIBLE
					} else {
						View.INVISIBLE
					}
				}
			}
	}

	private fun observeSaveSettingsChange()
	{
		viewModel
			.saveSecuritySettings
			.observe(viewLifecycleOwner)
			{
				if(it != null) {
					// The flag is cleared before the 401 check, so the save button accepts taps
					// again whatever the outcome.
					viewModel.loadings.save = false

					if(it.code == 401) {
						val sharedPref: SharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
							"preferences",
							Context.MODE_PRIVATE
						)
						Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
						// MetricaCounter
						AppMetrica.reportEvent(getString(R.string.kill_auth_toast))

						sharedPref.killAuth()
						(activity as AppCompatActivity).finish()
						startActivity(Intent(requireContext(), MainActivity::class.java))
						return@observe
					}

					// Завершаем загрузку
					viewModel.stopLoading()

					if(!it.success) {
						showOkDialog(requireContext(), null, it.message, {}, {})
						viewModel.resetSaveSettings()
						return@observe
					}

					// Clears any error state and shows the main content after a successful save.
					binding.errorContainer.visibility = View.GONE
					binding.content.visibility = View.VISIBLE

					// The result's isChecked becomes the stored flag. For example, enabling
					// protection returns true, so updateUI switches the form to the editing texts
					// with empty fields.
					password = it.isChecked

					updateUI()

					showOkDialog(requireContext(), null, getString(R.string.f_security_settings_changed_success), {}, {})
					viewModel.resetSaveSettings()
				}
			}
	}

	private fun observeResetAuthChange()
	{
		viewModel
			.resetAuth
			.observe(viewLifecycleOwner)
			{
				if(it != null) {
					// The flag is cleared before anything else, so the reset button works again
					// after any result.
					viewModel.loadings.resetAuth = false

					if(it.code == 401) {
						val sharedPref: SharedPreferences = (activity as AppCompatActivity).getSharedPreferences(
							"preferences",
							Context.MODE_PRIVATE
						)
						Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
						// MetricaCounter
						AppMetrica.reportEvent(getString(R.string.kill_auth_toast))

						sharedPref.killAuth()
						(activity as AppCompatActivity).finish()
						startActivity(Intent(requireContext(), MainActivity::class.java))
						return@observe
					}

					// Завершаем загрузку
					viewModel.stopLoading()

					// A failed reset shows the server message and clears the LiveData so it is not
					// shown twice.
					if(!it.success) {
						showOkDialog(requireContext(), null, it.message, {}, {})
						viewModel.resetResetAuth()
						return@observe
					}

					showOkDialog(requireContext(), null, getString(R.string.f_security_settings_reset_auth_success), {}, {})
					viewModel.resetResetAuth()
				}
			}
	}
}
