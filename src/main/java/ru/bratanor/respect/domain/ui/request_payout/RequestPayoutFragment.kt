/*
 * Drives the screen where a user requests a payout from a park: the user enters an amount, sees
 * the commission, picks a payout mode and a saved requisite, then submits. Data flows one way.
 * Click handlers and text watchers call RequestPayoutViewModel, its LiveData results reach the
 * observe* methods, and those render views and then call a matching reset method so the same
 * result is not handled again. Typing in either amount field triggers a one-second debounced
 * commission request, and the response fills the other field. Payout settings decide which
 * saved-requisite block (bank, card, qiwi or sbp) is drawn and which banners rotate in the pager.
 */
package ru.bratanor.respect.domain.ui.request_payout

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import io.appmetrica.analytics.AppMetrica
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.PayoutSettingsData
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentRequestPayoutBinding
import ru.bratanor.respect.databinding.LayoutChangeSavedPayoutRequisitesBinding
import ru.bratanor.respect.databinding.LayoutRequestPayoutSuccessBonusBinding
import ru.bratanor.respect.domain.adapters.SavedRequisitesItemListener
import ru.bratanor.respect.domain.adapters.SavedRequisitesListAdapter
import ru.bratanor.respect.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.respect.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PayoutSettingsArgs
import ru.bratanor.respect.domain.models.PayoutsListArgs
import ru.bratanor.respect.domain.models.RequestPayoutArgs
import ru.bratanor.respect.domain.ui.banners.BannersPagerAdapter
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs
import ru.bratanor.respect.domain.ui.request_payout.RequestPayoutViewModel.PayoutAmountType.AMOUNT
import ru.bratanor.respect.domain.ui.request_payout.RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION
import ru.bratanor.respect.utils.beautifyPhone
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.formatCardNumber
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.hideKeyboard
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.loadSvg
import ru.bratanor.respect.utils.setHtmlText
import ru.bratanor.respect.utils.showOkDialog

class RequestPayoutFragment : Fragment() {
    /**
     * Assigned in onCreateView, so every method that touches views must run after the view is
     * created.
     */
    private lateinit var binding: FragmentRequestPayoutBinding
    /**
     * Assigned only when the bonus success dialog is built, so it must not be read before
     * showBonusSuccessDialog runs.
     */
    private lateinit var successPayoutBonusBinding: LayoutRequestPayoutSuccessBonusBinding
    private lateinit var viewModel: RequestPayoutViewModel
    private lateinit var args: RequestPayoutArgs

    /**
     * Bound to the main looper, so the debounced commission runnable runs on the UI thread and can
     * read the amount fields directly.
     */
    private val getCommissionHandler = Handler(Looper.getMainLooper())

    // Requests the commission for whichever amount field is currently being edited
    private val getCommissionRunnable = Runnable {
        // payoutAmountType is read when the runnable fires, not when it was posted, so the field
        // the user typed in last decides which request is sent; if neither type matches, nothing
        // is requested.
        if (viewModel.payoutAmountType == RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION) {
            getPayoutCommissionAmountWithCommission()
        } else if (viewModel.payoutAmountType == RequestPayoutViewModel.PayoutAmountType.AMOUNT) {
            getPayoutCommissionAmount()
        }
    }

    /**
     * Holds the coroutine that rotates banners; it is cancelled before a new one starts so that
     * only one rotation loop is active at a time.
     */
    private var bannerChangerJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Navigation arguments carry the park, the user, the fallback amounts and the limits that
        // setupUI shows before server data arrives.
        args = RequestPayoutFragmentArgs.fromBundle(requireArguments()).requestPayoutArgs
        val preferencesHandler =
            (activity as AppCompatActivity)
                .getSharedPreferences("preferences", Context.MODE_PRIVATE)

        val api = ApiService.retrofitApi
        val apiTest = ApiService.retrofitApiTest
        val application = (activity as AppCompatActivity).application
        val db = getDatabase(application)

        // The repository is built from the shared API clients, the database and the "preferences"
        // store, and its request-payout state is reset before the view model is created from it.
        val repository = UserRepository.getRepository(api, apiTest, db, preferencesHandler)
        repository.resetRequestPayoutFragment()

        // The factory passes both the repository and the navigation arguments, and
        // ViewModelProvider keeps the view model for as long as this fragment instance lives.
        val viewModelFactory = RequestPayoutViewModelFactory(repository, args)
        viewModel = ViewModelProvider(this, viewModelFactory)[RequestPayoutViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRequestPayoutBinding.inflate(inflater, container, false)
        // Clears earlier results and then fetches payout settings each time the view is created,
        // so returning to this screen re-renders requisites from fresh data.
        viewModel.resetRequestPayoutFragment()
        viewModel.getPayoutSettings(args.parkId, args.userId)

        // Only on API 35 and above do the toolbar and the refresh layout get margins from the
        // screen insets; a missing context gives margins of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets =
                if (context != null) getScreenInsets(requireContext(), activity) else null

            binding.toolbarContainer.run {
                layoutParams =
                    (layoutParams as ConstraintLayout.LayoutParams)
                        .apply {
                            topMargin =
                                if (screenInsets != null) screenInsets.top else 0
                        }
            }
            binding.swipeRefreshLayout.run {
                layoutParams =
                    (layoutParams as ConstraintLayout.LayoutParams)
                        .apply {
                            bottomMargin =
                                if (screenInsets != null) screenInsets.bottom else 0
                        }
            }
        }

        // Pads the container's bottom by the largest combined bottom inset of system bars, display
        // cutout and keyboard, so the amount fields and the button stay above the on-screen
        // keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(binding.requestPayoutContainer) { view, insets ->
            val viewInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime()
            )

            binding.requestPayoutContainer.updatePadding(bottom = viewInsets.bottom)

            // Returning CONSUMED stops the insets from reaching child views, so they do not add
            // their own padding on top of this one.
            WindowInsetsCompat.CONSUMED
        }

        AppMetrica.reportEvent(getString(R.string.metrica_screen_request_payout))

        // Listeners and observers are all attached before the view is returned, so results posted
        // by the getPayoutSettings call above are rendered once the view lifecycle starts.
        setupUI()
        amountTextChange()
        amountWithCommissionTextChange()
        observePayoutSettingsChange()
        observePayoutCommissionChange()
        observeChangePayoutRequisitesChange()
        observeRequestPayoutChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()
        observeParkDetailChange()

        return binding.root
    }

    companion object {
        /**
         * Debounce delay in milliseconds between the last qualifying keystroke and the commission
         * request.
         */
        const val GET_COMMISSION_AFTER_INPUT_INTERVAL: Long = 1000L
        /**
         * Delay in milliseconds between automatic banner page changes.
         */
        private const val BANNER_CHANGE_INTERVAL: Long = 7000L
        private const val APP_FEEDBACK_CHAT_UNIQUE_ID: String = "app_rating_id"
    }

    /**
     * Wires every click handler and fills the balance, hold time, minimum and limit texts from the
     * navigation arguments; observeParkDetailChange later overwrites some of these with server
     * values.
     */
    private fun setupUI() {
        binding.navigateBackMenu.setOnClickListener { findNavController().popBackStack() }
        binding.createChatMenu.setOnClickListener {
            // The create-chat menu does nothing until chat titles have loaded with data.
            val parkChatTitles = viewModel.parkChatTitles.value?.data ?: return@setOnClickListener
            createChatDialog(
                requireContext(),
                layoutInflater,
                parkChatTitles
            ) { chatTitle ->
                viewModel.createChat(
                    args.parkId,
                    args.userId,
                    chatTitle
                )
                // The chosen title is kept in the view model so that observeCreateChatChange can
                // name the chat it opens once creation succeeds.
                viewModel.newChatTitle = chatTitle
            }
        }
        // Pull-to-refresh is disabled; the layout only shows the spinner, and observeLoadingChange
        // drives it.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.isEnabled = false
        binding.payoutButton.isEnabled = false
        // Switching mode changes the commission, so the request is repeated for whichever amount
        // field was edited last, without the debounce.
        binding.payoutsModeMoment.setOnClickListener {
            selectMomentPayoutsMode()
            if (viewModel.payoutAmountType == RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION) {
                getPayoutCommissionAmountWithCommission()
            } else {
                getPayoutCommissionAmount()
            }
        }
        binding.payoutsModeStandard.setOnClickListener {
            selectStandardPayoutsMode()
            if (viewModel.payoutAmountType == RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION) {
                getPayoutCommissionAmountWithCommission()
            } else {
                getPayoutCommissionAmount()
            }
        }
        // Fills the gross amount field with the largest allowed amount and requests its commission
        // at once.
        binding.allAmountButton.setOnClickListener {
            val maxAmount =
                viewModel.parkUserDetail.value?.data?.payout?.max_amount
            // A server max_amount of null or zero falls back to the argument; for example, "0"
            // parses to 0.0, so args.availableAmount is used instead.
            if (maxAmount != null && maxAmount.toDouble() != 0.0) {
                binding.amountWithCommissionText.setText(maxAmount)
            } else {
                binding.amountWithCommissionText.setText(args.availableAmount)
            }
            // The type is set before the request because the commission observer uses it to decide
            // which field receives the returned value.
            viewModel.payoutAmountType = RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION
            getPayoutCommissionAmountWithCommission()
            (activity as AppCompatActivity).hideKeyboard()
        }
        // The button is disabled on tap so that a second tap cannot send a duplicate request while
        // this one is pending.
        binding.payoutButton.setOnClickListener {
            binding.payoutButton.isEnabled = false
            // The amount sent is the text of the gross amount field (amount with commission),
            // together with the mode code "1" or "0".
            viewModel.requestPayout(
                args.parkId,
                args.userId,
                binding.amountWithCommissionText.text.toString(),
                viewModel.selectedPayoutsMode
            )
            (activity as AppCompatActivity).hideKeyboard()
        }
        binding.changeRequisitesContainer.setOnClickListener {
            changeRequisitesClicked()
        }
        // Initial values come from the navigation arguments; hold time is hidden when it is null
        // or empty.
        binding.availableAmountBalance.text = getString(R.string.ruble_sum_value, args.availableAmount)
        binding.holdTime.text = getString(R.string.f_request_payout_hold_time, args.holdTime)
        binding.holdTime.visibility = if(args.holdTime.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.minAmount.text = getString(R.string.f_request_payout_min_amount, args.minAmount)
        // The daily limit rows appear only when both values are present and the limit is not zero;
        // for example, a limit of "0" hides both rows.
        if(args.dailyPayoutLimit != null && args.dailyPayoutUsed != null && args.dailyPayoutLimit!!.toDouble() != 0.0) {
            binding.dailyLimit.visibility = View.VISIBLE
            binding.dailyUsed.visibility = View.VISIBLE
            binding.dailyLimit.text = getString(R.string.f_request_payout_daily_limit, args.dailyPayoutLimit)
            binding.dailyUsed.text = getString(R.string.f_request_payout_daily_used, args.dailyPayoutUsed)
        } else {
            binding.dailyLimit.visibility = View.GONE
            binding.dailyUsed.visibility = View.GONE
        }
        // The mode selector is shown only when the arguments allow a choice.
        if(args.payoutsModeSelect) {
            binding.payoutsModeContainer.visibility = View.VISIBLE
            // A mode of "1" or no mode selects the instant mode and "0" selects the standard mode;
            // any other value leaves both drawn as unselected.
            when(args.payoutsMode) {
                "1", null -> selectMomentPayoutsMode()
                "0" -> selectStandardPayoutsMode()
            }
        } else {
            binding.payoutsModeContainer.visibility = View.GONE
        }
        // Opens the add-requisites screen and passes the currently selected method type as the
        // preferred type.
        binding.addRequisitesContainer.setOnClickListener {
            // When payout settings have not loaded, or no method is selected, methodType is
            // passed as null.
            val methodSelectedType = viewModel.payoutSettings.value?.data?.methods?.let{ methods ->
                methods.firstOrNull { it.selected }?.type
            }
            findNavController().navigate(
                RequestPayoutFragmentDirections.toAddNewPayoutRequisitesFragment(
                    addNewPayoutRequisitesArgs = AddNewPayoutRequisitesArgs(
                        parkId = args.parkId,
                        userId = args.userId,
                        preferredType = methodSelectedType
                    )
                )
            )
        }
    }

    /**
     * Shows the create-chat menu only when loading the chat titles succeeded; INVISIBLE keeps its
     * space in the toolbar.
     */
    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.createChatMenu.visibility = if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * Handles park user details: a 401 ends the session, and any other response refreshes the
     * limits, hold time and balance texts from the server.
     */
    private fun observeParkDetailChange() {
        viewModel.parkUserDetail.observe(viewLifecycleOwner) {
            if (it != null) {
                // A 401 clears the stored auth, closes this activity and restarts from
                // MainActivity; several observers below repeat this same sequence.
                if (it.code == 401) {
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPreferences.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    if ((it.data?.payout?.min_amount?.toDouble() ?: 0.0) != 0.0) binding.minAmount.text =
                        getString(R.string.f_request_payout_min_amount, args.minAmount)
                    // A max_amount of zero or null keeps the balance text set from the arguments.
                    if ((it.data?.payout?.max_amount?.toDouble() ?: 0.0) != 0.0) binding.availableAmountBalance.text =
                        getString(R.string.ruble_sum_value, it.data?.payout?.max_amount)
                    binding.holdTime.text = getString(R.string.f_request_payout_hold_time, it.data?.payout?.hold_time)
                    // Hold time is hidden when the server value is null or empty, which replaces
                    // the visibility that setupUI set from the arguments.
                    binding.holdTime.visibility = if (it.data?.payout?.hold_time.isNullOrEmpty()) View.GONE else View.VISIBLE
                    val dailyPayoutLimit = it.data?.payout?.daily_payout_limit
                    val dailyPayoutUsed = it.data?.payout?.daily_payout_used
                    // Same rule as in setupUI, applied to server values: both present and a
                    // non-zero limit, otherwise both rows are hidden.
                    if (dailyPayoutLimit != null && dailyPayoutUsed != null && dailyPayoutLimit.toDouble() != 0.0) {
                        binding.dailyLimit.visibility = View.VISIBLE
                        binding.dailyUsed.visibility = View.VISIBLE
                        binding.dailyLimit.text = getString(R.string.f_request_payout_daily_limit, dailyPayoutLimit)
                        binding.dailyUsed.text = getString(R.string.f_request_payout_daily_used, dailyPayoutUsed)
                    } else {
                        binding.dailyLimit.visibility = View.GONE
                        binding.dailyUsed.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Mirrors the view model's loading flag onto the refresh spinner; null values are ignored.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    /**
     * Handles the payout submission result: a 401 ends the session, a failure shows the server
     * message, and a success reports analytics and shows a success dialog.
     */
    private fun observeRequestPayoutChange() {
        viewModel.requestPayout.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 401) {
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPreferences.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // Loading is stopped before any dialog is shown so that the spinner does not
                    // stay on behind it.
                    viewModel.stopLoadingRequestPayout()
                    if (!it.success) {
                        showOkDialog(
                            requireContext(),
                            message = it.message,
                            okClickListener = {},
                            onCancelDialog = {},
                            cancelable = true,
                        )
                        // Resetting clears the LiveData value so that a recreated view does not
                        // show the same error dialog again.
                        viewModel.resetRequestPayout()
                    } else {
                        // The analytics event carries the entered gross amount as a small JSON
                        // string.
                        AppMetrica.reportEvent(
                            getString(R.string.metrica_event_request_payout_success),
                            "{\"amount\":\"${binding.amountWithCommissionText.text}\"}",
                        )
                        processSuccessPayout()
                        viewModel.resetRequestPayout()
                    }
                }
            }
        }
    }

    /**
     * Counts the successful payout, then chooses the bonus dialog or the plain dialog from a
     * twelve-hour cooldown stored in preferences.
     */
    private fun processSuccessPayout() {
        updateRequestPayoutSuccessCount()
        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // A default of 0 means no bonus has been shown yet, so the first success passes the time
        // check.
        val lastBonusDateTime = sharedPreferences.getLong("request_payout_last_bonus_datetime", 0)
        val currentDateTime = Calendar.getInstance().timeInMillis
        // Evaluates to 43,200,000 milliseconds.
        val twelveHoursInMillis = 60 * 60 * 12 * 1000
        // For example, with a last bonus at time T, a payout at T+11h shows the simple dialog,
        // while one at T+12h shows the bonus again, provided the arguments enable it; the
        // timestamp is saved only when the bonus is shown.
        if (lastBonusDateTime + twelveHoursInMillis <= currentDateTime && args.isEnableBonusDialog) {
            showBonusSuccessDialog()
            sharedPreferences.edit().putLong("request_payout_last_bonus_datetime", currentDateTime).apply()
        } else {
            showSimpleSuccessDialog()
        }
    }

    /**
     * Builds a non-cancelable dialog from the bonus layout, so the user must leave it through one
     * of its three buttons.
     */
    private fun showBonusSuccessDialog() {
        successPayoutBonusBinding = LayoutRequestPayoutSuccessBonusBinding.inflate(layoutInflater, null, false)
        successPayoutBonusBinding?.subtitleMessage?.visibility = View.GONE
        successPayoutBonusBinding?.subtitle?.text = getString(R.string.f_requesst_payout_success_bonus_subtitle)
        // cancelOnTouchOutside(false) and cancelable(false) block outside taps and the back button
        // from closing the dialog.
        val dialog = MaterialDialog(requireContext()).apply {
            cornerRadius(15f)
            customView(
                view = successPayoutBonusBinding?.root,
            )
            cancelOnTouchOutside(false)
            cancelable(false)
        }
        dialog.show()
        // Closing returns to the previous screen, since the payout has already been requested.
        successPayoutBonusBinding?.closeButton?.setOnClickListener {
            dialog.dismiss()
            findNavController().popBackStack()
        }
        // Leaves this screen and opens the bonus page in an external viewer through an ACTION_VIEW
        // intent.
        successPayoutBonusBinding?.chooseBonusButton?.setOnClickListener {
            dialog.dismiss()
            findNavController().popBackStack()
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://share.flocktory.com/exchange/login?ssid=YOUR_SSID&bid=YOUR_BID"),
                ),
            )
        }
        // Navigates forward to the payout list instead of popping, so this screen stays on the
        // back stack.
        successPayoutBonusBinding?.payoutHistoryButton?.setOnClickListener {
            dialog.dismiss()
            val directions = RequestPayoutFragmentDirections.toPayoutsListFragment(
                PayoutsListArgs(
                    parkId = args.parkId,
                    userId = args.userId,
                ),
            )
            findNavController().navigate(directions)
        }
    }

  /**
   * Plain success dialog with an HTML message; OK returns to the previous screen and the second
   * button opens the payout list.
   */
  private fun showSimpleSuccessDialog() {
    val md = MaterialDialog(requireContext())
    md.cornerRadius(15.0f)
    md.message(text = resources.getString(R.string.f_request_payout_done)) { html() }
    md.positiveButton(text = getString(R.string.ok_button)) {
      findNavController().popBackStack()
    }
    // Builds payout-list arguments from the same park and user IDs used for the request.
    md.negativeButton(text = resources.getString(R.string.f_request_payout_goto_payouts_list)) {
      val payoutsListArgs = PayoutsListArgs(args.parkId, args.userId)
      val toPayoutsList = RequestPayoutFragmentDirections.toPayoutsListFragment(payoutsListArgs)
      findNavController().navigate(toPayoutsList)
    }
    // Non-cancelable, so the user has to choose one of the two buttons.
    md.cancelOnTouchOutside(false)
    md.cancelable(false)
    md.show()
  }

  /**
   * Increments a stored payout counter and clears a rating-dialog flag in the same preferences
   * edit; for example, a stored count of 3 becomes 4.
   */
  private fun updateRequestPayoutSuccessCount() {
    val sharedPreferences =
      (activity as AppCompatActivity).getSharedPreferences("preferences", MODE_PRIVATE)
    // A missing key reads as 0, so the first success stores 1.
    var requestPayoutCount = sharedPreferences?.getInt("requested_payout_count_redesign", 0) ?: 0
    requestPayoutCount++
    sharedPreferences?.edit()
      ?.putInt("requested_payout_count_redesign", requestPayoutCount)
      ?.putBoolean("is_shown_last_time_rating_dialog_redesign", false)
      ?.apply()
  }

  /**
   * Handles commission results: on success it shows the commission and writes the recalculated
   * amount into the field the user was not editing; on failure it shows the server error.
   */
  private fun observePayoutCommissionChange() {
    viewModel.payoutCommission.observe(viewLifecycleOwner) { data ->
      if (data != null) {
        // Same session-ending sequence as the other observers, here using the killAuth function
        // form instead of the extension.
        if (data.code == 401) {
          val sharedPreferences =
            (activity as AppCompatActivity).getSharedPreferences("preferences", MODE_PRIVATE)
          Toast.makeText(
            requireContext(),
            getString(R.string.kill_auth_toast),
            Toast.LENGTH_SHORT
          ).show()
          AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
          killAuth(sharedPreferences!!)
          (activity as AppCompatActivity).finish()
          startActivity(Intent(requireContext(), MainActivity::class.java))
        } else {
          // Loading is stopped before rendering so that the spinner does not stay on.
          viewModel.stopLoadingPayoutCommission()
          // hideError also enables the payout button, so submission becomes possible only after a
          // successful commission response.
          if (data.success && data.data != null) {
            hideError()
            setCommission(data.data!!.commission)
            // When the gross field was edited, the net result goes into amountText; otherwise the
            // gross amount goes into amountWithCommissionText. Writing the other field fires that
            // field's watcher, but a setText that replaces several characters does not pass the
            // single-character check, so no new request follows.
            if (viewModel.payoutAmountType == RequestPayoutViewModel.PayoutAmountType.AMOUNT_WITH_COMMISSION)
              binding.amountText.setText(data.data!!.amount_result)
            else
              binding.amountWithCommissionText.setText(data.data!!.amount)
            // Clearing the result stops a recreated view from applying the same commission again.
            viewModel.resetPayoutCommission()
          } else {
            data.error?.let { error ->
              showError(error)
            }
            viewModel.resetPayoutCommission()
          }
        }
      }
    }
  }

  /**
   * Hides every requisite row and the empty-state views; each saved*Visible method calls it first
   * so that rows left over from another method type do not stay visible.
   */
  private fun hideAllActiveRequisites() {
    binding.requisitesNameLabel.visibility = View.GONE
    binding.requisitesName.visibility = View.GONE

    binding.qiwiNumberLabel.visibility = View.GONE
    binding.qiwiNumber.visibility = View.GONE
    binding.sbpNumberLabel.visibility = View.GONE
    binding.sbpNumber.visibility = View.GONE
    binding.sbpBankNameLabel.visibility = View.GONE
    binding.sbpBankName.visibility = View.GONE
    binding.cardNumberLabel.visibility = View.GONE
    binding.cardNumber.visibility = View.GONE
    binding.cardBankNameLabel.visibility = View.GONE
    binding.cardBankName.visibility = View.GONE
    binding.bicLabel.visibility = View.GONE
    binding.bic.visibility = View.GONE
    binding.bicBankNameLabel.visibility = View.GONE
    binding.bicBankName.visibility = View.GONE
    binding.accountLabel.visibility = View.GONE
    binding.account.visibility = View.GONE
    binding.receiverLabel.visibility = View.GONE
    binding.receiver.visibility = View.GONE
    binding.receiverInnLabel.visibility = View.GONE
    binding.receiverInn.visibility = View.GONE

    // The empty-state text and the add button are hidden too; the caller shows them again only for
    // its own empty states.
    binding.noItemsText.visibility = View.GONE
    binding.addRequisitesContainer.visibility = View.GONE
  }

    /**
     * Controls the saved SBP requisites section: decides which of its states to show
     * and fills in its texts.
     */
    private fun savedSbpCardsVisible() {
        // A null payout response, a null methods list or no selected method yields null here, so
        // the check below returns without touching the views.
        val selectedSettingsType: String? = (viewModel.payoutSettings.value)?.data?.methods?.firstOrNull { it.selected }?.type
        // Returns before hideAllActiveRequisites, so a non-sbp selection leaves the requisite
        // block untouched.
        if (selectedSettingsType != "sbp") return
        // From here on, the block shows one of three states: a selected requisite, saved
        // requisites with none selected, or nothing saved.
        hideAllActiveRequisites()

        binding.apply {
            savedRequisitesContainer.visibility = VISIBLE
            savedRequisitesTitle.text = getString(R.string.f_payout_settings_saved_requisites_sbp_title)
            requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_sbp_title)
        }
        // sbp requisites always use the default styling, which also clears any branded-card colors
        // and background left from an earlier render.
        updateUIDefaultCard()

        // Each domain model is cast to Sbp; the helper is called once for the list and again for
        // the selected item.
        val sbpCards = viewModel.payoutSettings.value?.data?.settings?.saved_requisites?.sbpItemsToDomainModels()?.map { it as SavedRequisitesTypesDomain.Sbp }
        // The first sbp item whose isSelected is true becomes the default; null means none is
        // selected.
        val defaultSbpCard: SavedRequisitesTypesDomain.Sbp? = viewModel.payoutSettings.value?.data?.settings?.saved_requisites?.sbpItemsToDomainModels()?.filter { (it as SavedRequisitesTypesDomain.Sbp).sbp.isSelected == true }?.map { it as SavedRequisitesTypesDomain.Sbp }?.firstOrNull()

        // With none selected: saved items show the "not picked" text and the change button only,
        // while no saved items show the "no items" text and both the add and change buttons.
        if (defaultSbpCard == null) {
            if (!sbpCards.isNullOrEmpty()) {
                binding.apply {
                    noItemsText.text = getString(R.string.f_payout_settings_requisites_not_picked)
                    noItemsText.visibility = VISIBLE
                    changeRequisitesTitle.text = getString(R.string.f_payout_settings_change_or_pick_requisites_title)
                    addRequisitesContainer.visibility = GONE
                    changeRequisitesContainer.visibility = VISIBLE
                }
            } else {
                binding.apply {
                    noItemsText.text = getString(R.string.f_payout_settings_requisites_no_items)
                    noItemsText.visibility = VISIBLE
                    changeRequisitesTitle.text = getString(R.string.f_payout_settings_toolbar_title)
                    addRequisitesContainer.visibility = VISIBLE
                    changeRequisitesContainer.visibility = VISIBLE
                }
            }
            return
        }

        // A selected requisite shows its number formatted as a phone and its bank name; the name
        // row appears only for a non-empty title.
        binding.apply {
            changeRequisitesTitle.text = getString(R.string.f_payout_settings_change_requisites_title)
            changeRequisitesContainer.visibility = VISIBLE
            val cardName: String? = defaultSbpCard.sbp.requisiteTitle
            if (cardName?.isNotEmpty() == true) {
                requisitesNameLabel.visibility = VISIBLE
                requisitesName.visibility = VISIBLE
                requisitesName.text = cardName
            }
            sbpNumberLabel.visibility = VISIBLE
            sbpNumber.visibility = VISIBLE
            sbpBankNameLabel.visibility = VISIBLE
            sbpBankName.visibility = VISIBLE

            sbpNumber.text = defaultSbpCard.sbp.sbpNumber.beautifyPhone()
            sbpBankName.text = defaultSbpCard.sbp.sbpBankName
        }
    }

    private fun savedQiwiCardsVisible() {
        // qiwi were picked
        if (viewModel.payoutSettings.value?.data?.methods?.firstOrNull { it.selected }?.type == "qiwi") {
            // Same three-state layout as the sbp block, showing a qiwi number instead.
            hideAllActiveRequisites()

            binding.savedRequisitesContainer.visibility = View.VISIBLE
            binding.savedRequisitesTitle.text = getString(R.string.f_payout_settings_saved_requisites_qiwi_title)
            binding.requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_qiwi_title)

            // Resets any branded-card styling, since qiwi requisites are never drawn as branded.
            updateUIDefaultCard()

            val items = viewModel.payoutSettings.value?.data?.settings?.saved_requisites
                ?.qiwiItemsToDomainModels()
                ?.map { it as SavedRequisitesTypesDomain.Qiwi }
            val currentCardSelected = viewModel.payoutSettings.value?.data?.settings?.saved_requisites
                ?.qiwiItemsToDomainModels()
                ?.filter { (it as SavedRequisitesTypesDomain.Qiwi).qiwi.isSelected == true }
                ?.map { (it as SavedRequisitesTypesDomain.Qiwi) }
                ?.firstOrNull()

            // No selected qiwi item: the text and buttons depend on whether any qiwi items are
            // saved at all.
            if (currentCardSelected == null) {
                if (items.isNullOrEmpty()) {
                    binding.noItemsText.text = getString(R.string.f_payout_settings_requisites_no_items)
                    binding.noItemsText.visibility = View.VISIBLE

                    binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_toolbar_title)
                    binding.addRequisitesContainer.visibility = View.VISIBLE
                    binding.changeRequisitesContainer.visibility = View.VISIBLE
                } else {
                     // requisites not picked, but saved
                    binding.noItemsText.text = getString(R.string.f_payout_settings_requisites_not_picked)
                    binding.noItemsText.visibility = View.VISIBLE

                    binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_change_or_pick_requisites_title)
                    binding.addRequisitesContainer.visibility = View.GONE
                    binding.changeRequisitesContainer.visibility = View.VISIBLE
                }
            } else {
                // Selected item: shows the optional title and the number formatted as a phone.
                binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_change_requisites_title)
                binding.changeRequisitesContainer.visibility = View.VISIBLE

                if (!currentCardSelected.qiwi.requisiteTitle.isNullOrEmpty()) {
                    binding.requisitesNameLabel.visibility = View.VISIBLE
                    binding.requisitesName.visibility = View.VISIBLE
                    binding.requisitesName.text = currentCardSelected.qiwi.requisiteTitle
                }

                binding.qiwiNumberLabel.visibility = View.VISIBLE
                binding.qiwiNumber.visibility = View.VISIBLE
                binding.qiwiNumber.text = (currentCardSelected.qiwi.qiwiNumber.beautifyPhone())
            }
        }
    }

    // Shows the saved bank card block when the selected payout method is a card
    private fun savedBankCardsVisible() {

        // Only the first selected method is compared; a null list or no selected method returns at
        // once.
        val selectedPaymentMethod =
            viewModel.payoutSettings.value?.data?.methods?.filter { it.selected }

        // Returns before any view changes when the selected method is not a card.
        if (selectedPaymentMethod?.firstOrNull()?.type != "card") return

        // Resets rows before the title texts are set, so card rows start hidden.
        hideAllActiveRequisites()
        binding.savedRequisitesContainer.isVisible = true
        binding.requisitesNameLabel.text =
            getString(R.string.f_payout_settings_requisites_card_title)
        binding.savedRequisitesTitle.text =
            getString(R.string.f_payout_settings_saved_requisites_card_title)

        val savedRequisites =
            viewModel.payoutSettings.value?.data?.settings?.saved_requisites?.cardItemsToDomainModels()
                ?.map { it as SavedRequisitesTypesDomain.Card }

        // The first card with isSelected true; declared var but never reassigned here.
        var selectedRequisite =
            viewModel.payoutSettings.value?.data?.settings?.saved_requisites?.cardItemsToDomainModels()
                ?.filter { (it as SavedRequisitesTypesDomain.Card).card.isSelected == true }
                ?.map { it as SavedRequisitesTypesDomain.Card }
                ?.firstOrNull()

        // Same empty-state rules as the other blocks: saved but none picked shows only the change
        // button, nothing saved shows add and change.
        if (selectedRequisite == null) {
            if (!savedRequisites.isNullOrEmpty()) {
                binding.noItemsText.text =
                    getString(R.string.f_payout_settings_requisites_not_picked)
                binding.noItemsText.isVisible = true

                binding.changeRequisitesTitle.text =
                    getString(R.string.f_payout_settings_change_or_pick_requisites_title)
                binding.addRequisitesContainer.isVisible = false
                binding.changeRequisitesContainer.visibility = View.VISIBLE
            } else {
                binding.noItemsText.text = getString(R.string.f_payout_settings_requisites_no_items)
                binding.noItemsText.isVisible = true

                binding.changeRequisitesTitle.text =
                    getString(R.string.f_payout_settings_toolbar_title)
                binding.addRequisitesContainer.isVisible = true
                binding.changeRequisitesContainer.visibility = View.VISIBLE
            }
            return
        }

        binding.changeRequisitesTitle.text =
            getString(R.string.f_payout_settings_change_requisites_title)
        binding.changeRequisitesContainer.visibility = View.VISIBLE

        // брендовая карта
        if (selectedRequisite.card.background != null && selectedRequisite.card.image != null) {

            // A card counts as branded only when both background and image are present; the text
            // colors come from the card's textColor.
            updateUIBrandedCard(selectedRequisite.card.textColor)

            // The server value is prefixed with "#" to form a color string; for example, "1A2B3C"
            // becomes "#1A2B3C".
            val backgroundColor = "#" + selectedRequisite.card.background
            // An exact "#FFFFFF" gets an outlined drawable instead of a tint; the comparison is
            // case-sensitive, so "#ffffff" takes the tint branch.
            if (backgroundColor == "#FFFFFF") {
                binding.savedRequisitesContainer.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.background_blank_stroke_10dp
                    )
            } else {
                // mutate() gives this drawable its own state, so the tint does not spread to other
                // views that load the same resource.
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.background_blank_10dp
                )?.mutate()
                drawable?.setTint(Color.parseColor(backgroundColor))
                binding.savedRequisitesContainer.background = drawable
            }

            // The change-requisites text and icon take the card's background color.
            binding.changeRequisitesTitle.setTextColor(
                Color.parseColor(backgroundColor)
            )
            val wrappedDrawable = DrawableCompat.wrap(binding.changeRequisitesIcon.drawable)
            DrawableCompat.setTint(
                wrappedDrawable, Color.parseColor(
                    backgroundColor
                )
            )

            // The brand image is loaded as SVG, and the tint left by updateUIDefaultCard is
            // cleared so the image keeps its own colors.
            binding.savedRequisiteImage.loadSvg(selectedRequisite.card.image)
            ImageViewCompat.setImageTintList(binding.savedRequisiteImage, null)
        } else {
            // Non-branded cards get the default styling, which also resets a branded look from an
            // earlier render.
            updateUIDefaultCard()
        }

        // The name and bank rows appear only for non-empty values, while the card number row is
        // always shown for a selected card.
        val requisiteTitleNotNull = selectedRequisite.card.requisiteTitle.isNullOrEmpty() == false

        if (requisiteTitleNotNull) {
            binding.requisitesNameLabel.isVisible = true
            binding.requisitesName.isVisible = true
            binding.requisitesName.text = selectedRequisite.card.requisiteTitle
        }
        binding.cardNumberLabel.isVisible = true
        binding.cardNumber.isVisible = true
        binding.cardNumber.text = selectedRequisite.card.cardNumber.formatCardNumber()

        val bankNameNotNull = selectedRequisite.card.bankName.isNullOrEmpty() == false
        if (bankNameNotNull) {
            binding.cardBankNameLabel.isVisible = true
            binding.cardBankName.isVisible = true
            binding.cardBankName.text = selectedRequisite.card.bankName
        }

    }

	// Shows the saved bank requisites block when the selected payout method is "bank"
	private fun savedBankAccountsVisible() {
		// Takes the first selected method's type; the list is indexed directly rather than with
		// firstOrNull.
		val payoutMethodType = viewModel.payoutSettings.value?.data?.methods?.filter {
			it.selected
		}?.get(0)?.type
		// Every change below happens only for the "bank" method; other types leave the views
		// untouched.
		if (payoutMethodType == "bank") {
			hideAllActiveRequisites()
			binding.savedRequisitesContainer.isVisible = true

			binding.requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_bank_title)
			binding.savedRequisitesTitle.text = getString(R.string.f_payout_settings_saved_requisites_bank_title)
			// Bank requisites always use the default styling, which clears branded-card colors.
			this.updateUIDefaultCard()
			val allRequisites = viewModel.payoutSettings.value
				?.data
				?.settings
				?.saved_requisites
				?.bankItemsToDomainModels()
				?.map { it as SavedRequisitesTypesDomain.Bank }

			val requisites =
				viewModel
					.payoutSettings
					.value
					?.data
					?.settings
					?.saved_requisites
					?.bankItemsToDomainModels()
					?.filter {
						(it as SavedRequisitesTypesDomain.Bank).bankAccount.isSelected == true
					}
					?.map { it as SavedRequisitesTypesDomain.Bank }
					?.firstOrNull()


			// Same three-state layout as the other blocks: none saved, saved but none picked, or a
			// selected account.
			if (requisites == null) {
				if (allRequisites.isNullOrEmpty()) {
					binding.noItemsText.text = getString(R.string.f_payout_settings_requisites_no_items)
					binding.noItemsText.isVisible = true
					binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_toolbar_title)
					binding.addRequisitesContainer.isVisible = true
					binding.changeRequisitesContainer.visibility = View.VISIBLE
				}else{
					binding.noItemsText.text =
						getString(R.string.f_payout_settings_requisites_not_picked)
					binding.noItemsText.isVisible = true
					binding.changeRequisitesTitle.text =
						getString(R.string.f_payout_settings_change_or_pick_requisites_title)
					binding.addRequisitesContainer.isVisible = false
					binding.changeRequisitesContainer.visibility = View.VISIBLE
				}
			}else{
				// A selected account always shows BIC and account number; the bank name, receiver
				// and receiver INN rows appear only when their values are non-empty.
				binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_change_requisites_title)
				binding.changeRequisitesContainer.visibility = View.VISIBLE
				requisites.bankAccount.requisiteTitle?.let {
					if (it.isNotEmpty()){
						binding.requisitesNameLabel.isVisible = true
						binding.requisitesName.isVisible = true
						binding.requisitesName.text = requisites.bankAccount.requisiteTitle
					}
				}
				binding.bicLabel.isVisible = true
				binding.bic.isVisible = true
				binding.accountLabel.isVisible = true
				binding.account.isVisible = true
				binding.bic.text = requisites.bankAccount.bic
				binding.account.text = requisites.bankAccount.accountNumber
				requisites.bankAccount.bicBankName?.let {
					if (it.isNotEmpty()){
						binding.bicBankNameLabel.isVisible = true
						binding.bicBankName.isVisible = true
						binding.bicBankName.text = requisites.bankAccount.bicBankName
					}
				}

				requisites.bankAccount.receiver?.let {
					if (it.isNotEmpty()){
						binding.receiverLabel.isVisible = true
						binding.receiver.isVisible = true
						binding.receiver.text = requisites.bankAccount.receiver
					}
				}
				requisites.bankAccount.receiverInn?.let {
					if (it.isNotEmpty()){
						binding.receiverInnLabel.isVisible = true
						binding.receiverInn.isVisible = true
						binding.receiverInn.text = requisites.bankAccount.receiverInn
					}
				}
			}
		}
	}

    /**
     * Restores the standard background, text colors, bold label font, wallet icon and tints; every
     * non-branded path calls it so that a branded look from an earlier render does not persist.
     */
    private fun updateUIDefaultCard() {
        val robotoBold = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
        binding.apply {
            savedRequisitesContainer.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.f_payout_settings_saved_requisites_bg
            )
            savedRequisitesTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_saved_requisites_title
                )
            )
            requisitesNameLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_saved_requisites_title
                )
            )
            requisitesNameLabel.typeface = robotoBold
            requisitesName.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_saved_requisites_text
                )
            )
            cardNumberLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_saved_requisites_title
                )
            )
            cardNumberLabel.typeface = robotoBold
            cardNumber.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_saved_requisites_text
                )
            )
            cardBankNameLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_saved_requisites_title
                )
            )
            cardBankNameLabel.typeface = robotoBold
            cardBankName.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_saved_requisites_text
                )
            )
            changeRequisitesContainer.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.f_payout_settings_change_requisites_bg
            )
            // Sets the wallet icon first and then tints its drawable, so the tint applies to the
            // new image.
            savedRequisiteImage.setImageResource(R.drawable.ic_saved_requisites_wallet)
            DrawableCompat.setTint(
                DrawableCompat.wrap(savedRequisiteImage.drawable),
                ContextCompat.getColor(requireContext(), R.color.f_payout_settings_saved_requisites_icon)
            )
            DrawableCompat.setTint(
                DrawableCompat.wrap(changeRequisitesIcon.drawable),
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_change_requisites
                )
            )
            changeRequisitesTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_payout_settings_change_requisites
                )
            )
        }
    }

    /**
     * Applies the branded look: "white" selects the white color set, and any other value,
     * including null, selects the black set.
     */
    private fun updateUIBrandedCard(screenTheme: String?) {
        val robotoLight = ResourcesCompat.getFont(requireContext(), R.font.roboto_light)
        // Labels use the primary color and values the secondary color, both chosen by the same
        // theme test.
        val primaryTextColor = if (screenTheme == "white")
            R.color.f_payout_settings_saved_requisites_title_branded_white
        else
            R.color.f_payout_settings_saved_requisites_title_branded_black
        val secondaryTextColor = if (screenTheme == "white")
            R.color.f_payout_settings_saved_requisites_text_branded_white
        else
            R.color.f_payout_settings_saved_requisites_text_branded_black
        binding.apply {
            savedRequisitesTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    primaryTextColor
                )
            )
            requisitesNameLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    primaryTextColor
                )
            )
            requisitesNameLabel.typeface = robotoLight
            requisitesName.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    secondaryTextColor
                )
            )
            cardNumberLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    primaryTextColor
                )
            )
            cardNumberLabel.typeface = robotoLight
            cardNumber.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    secondaryTextColor
                )
            )
            cardBankNameLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    primaryTextColor
                )
            )
            cardBankNameLabel.typeface = robotoLight
            cardBankName.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    secondaryTextColor
                )
            )
            // The change-requisites button background is tinted by the same white-or-black rule.
            val changeRequisitesBgColor = if (screenTheme == "white")
                R.color.f_payout_settings_change_requisites_branded_white_bg
            else
                R.color.f_payout_settings_change_requisites_branded_black_bg
            // This drawable is tinted without mutate().
            val cardBackground = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.f_payout_settings_change_requisites_branded_bg
            )
            cardBackground?.setTint(
                ContextCompat.getColor(
                    requireContext(),
                    changeRequisitesBgColor
                )
            )
            changeRequisitesContainer.background = cardBackground
        }
    }

    /**
     * Handles the result of choosing a saved requisite: a 401 ends the session, a failure shows
     * the message, and a success refetches payout settings so the selected requisite is redrawn.
     */
    private fun observeChangePayoutRequisitesChange() {
        viewModel.changePayoutRequisites.observe(viewLifecycleOwner) { body ->
            if (body != null) {
                // Unauthorized: drop the stored session and restart from MainActivity
                if (body.code == 401) {
                    val sharedPreferences =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            Context.MODE_PRIVATE
                        )
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPreferences.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else if (!body.success) {
                    showOkDialog(requireContext(),
                        message = body.message,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    // Reset after the dialog so that the same failure is not shown again when the
                    // view is recreated.
                    viewModel.resetChangePayoutRequisites()
                } else {
                    // The refetch is the only path that updates the requisite block after a
                    // change, because payoutSettings drives the rendering.
                    viewModel.getPayoutSettings(args.parkId, args.userId)
                    viewModel.resetChangePayoutRequisites()
                }
            }
        }
    }

    /**
     * Handles payout settings: a 401 ends the session, a success sets up banners and the overlay
     * banner and renders requisites, and a failure shows the message and clears the result.
     */
    private fun observePayoutSettingsChange() {
        viewModel.payoutSettings.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 401) {
                    var sharedPref: SharedPreferences =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPref.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(
                        Intent(
                            requireContext(),
                            MainActivity::class.java
                        )
                    )
                } else {
                    // Loading is stopped before rendering and before any error dialog.
                    viewModel.stopLoadingPayoutSettings()
                    if (it.success && it.data != null) {
                        // Banners without a section are shown everywhere
                        var bannersForCurrentSection = it.data.banners?.filter {
                            (it.section == null) ||
                                    (it.section?.lowercase() == "любой") ||
                                    (it.section == "Базовый экран выплаты") ||
                                    (it.section == "request_payout")
                        }
                        // The pager is shown only when at least one banner matches; the view model
                        // keeps the filtered list, and the adapter reads it.
                        if (!bannersForCurrentSection.isNullOrEmpty()) {
                            binding.bannersViewPager.visibility = View.VISIBLE
                            // Banners are stored before setupBannersViewPager because the adapter
                            // and the rotation loop read viewModel.banners.
                            viewModel.updateBanners(bannersForCurrentSection)
                            setupBannersViewPager()
                        } else {
                            binding.bannersViewPager.visibility = View.GONE
                        }

                        // Large banners use the same section filter; only the first match opens as
                        // an overlay.
                        var bannersXlForCurrentSection = it.data.banners_xl?.filter {
                            (it.section == null) ||
                                    (it.section?.lowercase() == "любой") ||
                                    (it.section == "Базовый экран выплаты") ||
                                    (it.section == "request_payout")
                        }
                        if (!bannersXlForCurrentSection.isNullOrEmpty()) {
                            // bannerShown lives in the view model, so the overlay opens at most
                            // once even though settings are delivered again when the user returns
                            // to this screen.
                            if (!viewModel.bannerShown) {
                                // Null title, text and color strings are replaced with empty
                                // strings; the other fields pass through as they are.
                                var overlayBannerArgs = OverlayBannerArgs(
                                    args.parkId,
                                    args.userId,
                                    bannersXlForCurrentSection[0].title ?: "",
                                    bannersXlForCurrentSection[0].text ?: "",
                                    bannersXlForCurrentSection[0].banner_colors.banner_title_color
                                        ?: "",
                                    bannersXlForCurrentSection[0].banner_colors.banner_text_color
                                        ?: "",
                                    bannersXlForCurrentSection[0].button,
                                    bannersXlForCurrentSection[0].destination_url,
                                    bannersXlForCurrentSection[0].banner_colors.button_color_text,
                                    bannersXlForCurrentSection[0].banner_colors.button_bg_text,
                                    bannersXlForCurrentSection[0].banner_url,
                                    bannersXlForCurrentSection[0].views_counter_url
                                )
                                // The flag is set before navigating so that a settings value
                                // delivered again on return does not open the overlay a second
                                // time.
                                viewModel.bannerShown = true
                                findNavController().navigate(
                                    RequestPayoutFragmentDirections.toOverlayBannerFragment(
                                        overlayBannerArgs
                                    )
                                )
                            }
                        }

                        // Requisites are rendered after the banner handling, including when
                        // navigation to the overlay has just started.
                        updatePayoutSettings(it.data)
                    } else {
                        showOkDialog(
                            requireContext(),
                            message = it.message,
                            okClickListener = {},
                            onCancelDialog = {})
                        viewModel.resetPayoutSettings()
                    }
                }
            }
        }
    }

    /**
     * Sets the change button from the edit_payment_data permission and then hands off to the block
     * for the selected method type.
     */
    private fun updatePayoutSettings(data: PayoutSettingsData) {
        // A missing permission key counts as false.
        var editPaymentMethodsAvailable = data.permissions["edit_payment_data"] ?: false

        // INVISIBLE keeps the button's space; the saved*Visible methods called next set this same
        // container again in their own branches.
        binding.changeRequisitesContainer.visibility =
            if (editPaymentMethodsAvailable) View.VISIBLE else View.INVISIBLE

        // The first method with selected == true decides the block; no selection or an unknown
        // type renders nothing here.
        var currentPayoutMethod =
            data.methods?.filter { it.selected == true }?.firstOrNull()
        when (currentPayoutMethod?.type) {
            "bank" -> {
                savedBankAccountsVisible()
            }
            "card" -> {
                savedBankCardsVisible()
            }
            "qiwi" -> {
                savedQiwiCardsVisible()
            }
            "sbp" -> {
                savedSbpCardsVisible()
            }
            else -> {

            }
        }
    }

    /**
     * Handles chat creation: a 401 ends the session, a success opens the chat, and a failure shows
     * the message; both outcomes clear the pending title and feedback text.
     */
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 401) {
                    var sharedPref: SharedPreferences =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPref.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(
                        Intent(
                            requireContext(),
                            MainActivity::class.java
                        )
                    )
                } else {
                    if (it.success && it.data != null) {
                        // The result is reset before navigating so that returning to this screen
                        // does not open the chat again.
                        viewModel.resetCreateChat()
                        var chatArgs: ChatArgs
                        // Non-empty feedback text means createAppFeedbackChat started this chat:
                        // the text is sent as a message and the chat gets the feedback title;
                        // otherwise the title picked in the dialog is used.
                        if (viewModel.appFeedbackMessage.isNotEmpty()) {
                            viewModel.sendMessageToChat(
                                args.parkId,
                                args.userId,
                                it.data!!,
                                viewModel.appFeedbackMessage
                            )

                            chatArgs = ChatArgs(
                                args.parkId,
                                args.userId,
                                it.data!!,
                                getString(R.string.feedback_title)
                            )
                        } else {
                            chatArgs = ChatArgs(
                                args.parkId,
                                args.userId,
                                it.data!!,
                                viewModel.newChatTitle
                            )
                        }
                        // Both pending values are cleared so that the next chat does not reuse
                        // them.
                        viewModel.newChatTitle = ""
                        viewModel.appFeedbackMessage = ""
                        findNavController().navigate(
                            RequestPayoutFragmentDirections.toChatFragment(
                                chatArgs = chatArgs
                            )
                        )
                    } else {
                        showOkDialog(
                            requireContext(),
                            message = it.message,
                            okClickListener = {},
                            onCancelDialog = {})
                        viewModel.resetCreateChat()
                        viewModel.newChatTitle = ""
                        viewModel.appFeedbackMessage = ""
                    }
                }
            }
        }
    }

    /**
     * Runs only when settings have loaded and edit_payment_data is exactly true; a null permission
     * or null settings does nothing.
     */
    private fun changeRequisitesClicked() {
        viewModel.payoutSettings.value?.data?.let {
            if (it.permissions["edit_payment_data"] == true) {
                var type: String? = null
                it.methods?.let {
                    // If no method has selected = true, type stays null. If methods is null,
                    // type also stays null and no branch below runs.
                    type = it.firstOrNull { method -> method.selected }?.type
                }
                // For each known type, saved items of that type open the picker dialog, and no
                // saved items navigate to the payout settings screen; a null or unknown type does
                // nothing.
                when (type) {
                    "card" -> {
                        // The second condition is checked only when the first fails, and a
                        // non-negative size below 1 is 0, so it holds in every remaining case.
                        if ((it.settings?.saved_requisites?.cardItemsToDomainModels()?.size ?: 0) > 0)
                            showSavedRequisitesDialog(type!!)
                        else if ((it.settings?.saved_requisites?.cardItemsToDomainModels()?.size
                                ?: 0) == 0
                        ) {
                            findNavController().navigate(

                                RequestPayoutFragmentDirections.toPayoutSettingsFragment(
                                    PayoutSettingsArgs(
                                        args.parkId,
                                        args.userId
                                    )
                                )
                            )
                        }
                    }
                    "sbp" -> {
                        if ((it.settings?.saved_requisites?.sbpItemsToDomainModels()?.size ?: 0) > 0)
                            showSavedRequisitesDialog(type!!)
                        else if ((it.settings?.saved_requisites?.sbpItemsToDomainModels()?.size
                                ?: 0) == 0
                        ) {
                            findNavController().navigate(

                                RequestPayoutFragmentDirections.toPayoutSettingsFragment(
                                    PayoutSettingsArgs(
                                        args.parkId,
                                        args.userId
                                    )
                                )
                            )
                        }
                    }
                    "bank" -> {
                        if ((it.settings?.saved_requisites?.bankItemsToDomainModels()?.size ?: 0) > 0)
                            showSavedRequisitesDialog(type!!)
                        else if ((it.settings?.saved_requisites?.bankItemsToDomainModels()?.size
                                ?: 0) == 0
                        ) {
                            findNavController().navigate(

                                RequestPayoutFragmentDirections.toPayoutSettingsFragment(
                                    PayoutSettingsArgs(
                                        args.parkId,
                                        args.userId
                                    )
                                )
                            )
                        }
                    }
                    "qiwi" -> {
                        if ((it.settings?.saved_requisites?.qiwiItemsToDomainModels()?.size ?: 0) > 0)
                            showSavedRequisitesDialog(type!!)
                        else if ((it.settings?.saved_requisites?.qiwiItemsToDomainModels()?.size
                                ?: 0) == 0
                        ) {
                            findNavController().navigate(

                                RequestPayoutFragmentDirections.toPayoutSettingsFragment(
                                    PayoutSettingsArgs(
                                        args.parkId,
                                        args.userId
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
     * Bottom sheet that lists saved requisites of one type; tapping one sends the change request,
     * and the add row opens the add-requisites screen for that type.
     */
    private fun showSavedRequisitesDialog(type: String) {
        val dialogBinding = LayoutChangeSavedPayoutRequisitesBinding.inflate(layoutInflater, null, false)

        // WRAP_CONTENT sizes the bottom sheet to its list instead of the full screen height.
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            cornerRadius(15f)
            customView(view = dialogBinding.root)
        }

        val savedRequisites = viewModel.payoutSettings.value?.data?.settings?.saved_requisites
        // The title texts and the list depend on the type; an unknown type gives an empty list, so
        // the dialog is never shown.
        val items: List<SavedRequisitesTypesDomain> = when (type) {
            "card" -> {
                dialogBinding.title.text = getString(R.string.layout_change_saved_requisites_card_title)
                dialogBinding.addNewRequisiteTitle.text = getString(R.string.layout_change_saved_requisites_add_new_card)
                savedRequisites?.cardItemsToDomainModels() ?: listOf()
            }
            "sbp" -> {
                dialogBinding.title.text = getString(R.string.layout_change_saved_requisites_sbp_title)
                dialogBinding.addNewRequisiteTitle.text = getString(R.string.layout_change_saved_requisites_add_new_sbp)
                savedRequisites?.sbpItemsToDomainModels() ?: listOf()
            }
            "bank" -> {
                dialogBinding.title.text = getString(R.string.layout_change_saved_requisites_bank_title)
                dialogBinding.addNewRequisiteTitle.text = getString(R.string.layout_change_saved_requisites_add_new_bank)
                savedRequisites?.bankItemsToDomainModels() ?: listOf()
            }
            "qiwi" -> {
                dialogBinding.title.text = getString(R.string.layout_change_saved_requisites_qiwi_title)
                dialogBinding.addNewRequisiteTitle.text = getString(R.string.layout_change_saved_requisites_add_new_qiwi)
                savedRequisites?.qiwiItemsToDomainModels() ?: listOf()
            }
            else -> listOf()
        }

        // The add row is shown and the apply row hidden, because a tap on an item already applies
        // the choice.
        dialogBinding.addNewRequisiteContainer.visibility = View.VISIBLE
        dialogBinding.applySelectedContainer.visibility = View.GONE

        dialogBinding.savedRequisitesRecycler.setHasFixedSize(true)
        dialogBinding.savedRequisitesRecycler.layoutManager = LinearLayoutManager(requireContext())

        // Selecting an item starts the change request and closes the sheet; the list is updated
        // later by the settings refetch in observeChangePayoutRequisitesChange.
        val savedRequisitesItemListener = SavedRequisitesItemListener { selected ->
            changeSavedRequisiteSelected(selected)
            dialog.dismiss()
        }
        val adapter = SavedRequisitesListAdapter(savedRequisitesItemListener)
        dialogBinding.savedRequisitesRecycler.adapter = adapter
        // Layout is requested again after the list is submitted so that the wrap-content sheet
        // measures the new rows.
        adapter.submitList(items) {
            dialogBinding.savedRequisitesRecycler.requestLayout()
            dialogBinding.savedRequisitesRecycler.invalidate()
        }

        // The preferred type is passed so the add screen opens on the same method type.
        dialogBinding.addNewRequisiteContainer.setOnClickListener {
            findNavController().navigate(

                RequestPayoutFragmentDirections.toAddNewPayoutRequisitesFragment(
                    AddNewPayoutRequisitesArgs(
                        args.parkId,
                        args.userId,
                        type
                    )
                )
            )
            dialog.dismiss()
        }

        // Shown only when items exist; changeRequisitesClicked already navigates away when none
        // are saved.
        if (items.isNotEmpty()) dialog.show()
    }

    /**
     * Sends the tapped item's ID for any of the four requisite kinds; a null ID is sent as an
     * empty string.
     */
    private fun changeSavedRequisiteSelected(selected: SavedRequisitesTypesDomain) {
        when (selected) {
            is SavedRequisitesTypesDomain.Card -> {
                viewModel.changePayoutRequisites(args.parkId, args.userId, selected.card.id ?: "")
            }
            is SavedRequisitesTypesDomain.Bank -> {
                viewModel.changePayoutRequisites(args.parkId, args.userId, selected.bankAccount.id ?: "")
            }
            is SavedRequisitesTypesDomain.Qiwi -> {
                viewModel.changePayoutRequisites(args.parkId, args.userId, selected.qiwi.id ?: "")
            }
            is SavedRequisitesTypesDomain.Sbp -> {
                viewModel.changePayoutRequisites(args.parkId, args.userId, selected.sbp.id ?: "")
            }
        }
    }

    /**
     * Stores the mode code "1" that requestPayout and getPayoutCommission send, then draws the
     * instant option as selected.
     */
    private fun selectMomentPayoutsMode() {
        viewModel.selectedPayoutsMode = "1"
        selectPayoutsMode(binding.payoutsModeMomentText, binding.payoutsModeMomentIcon)
        unselectPayoutsMode(binding.payoutsModeStandardText, binding.payoutsModeStandardIcon)
    }

    /**
     * Stores the mode code "0" and draws the standard option as selected.
     */
    private fun selectStandardPayoutsMode() {
        viewModel.selectedPayoutsMode = "0"
        selectPayoutsMode(binding.payoutsModeStandardText, binding.payoutsModeStandardIcon)
        unselectPayoutsMode(binding.payoutsModeMomentText, binding.payoutsModeMomentIcon)
    }

    /**
     * Hides the commission, shows the HTML error and disables the payout button, so submission is
     * blocked until a later successful commission response calls hideError.
     */
    private fun showError(text: String) {
        binding.commissionLabel.visibility = View.GONE
        binding.commissionText.visibility = View.GONE
        binding.errorContainer.visibility = View.VISIBLE
        setHtmlText(binding.errorText, text)
        binding.payoutButton.isEnabled = false
    }

    /**
     * Enabling the button here is the only way, in this class, that a successful commission
     * response enables payout.
     */
    private fun hideError() {
        binding.errorContainer.visibility = View.GONE
        binding.payoutButton.isEnabled = true
    }

    /**
     * Shows the commission formatted as a ruble sum.
     */
    private fun setCommission(commission: String) {
        binding.commissionLabel.visibility = View.VISIBLE
        binding.commissionText.visibility = View.VISIBLE
        binding.commissionText.text = getString(R.string.ruble_sum_value, commission)
    }

    /**
     * Recolors the text and swaps the icon background to the selected state.
     */
    private fun selectPayoutsMode(text: TextView, icon: View) {
        text.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_request_payout_payouts_mode_selected
            )
        )
        icon.setBackgroundResource(R.drawable.f_request_payout_payouts_mode_selected)
    }

    private fun unselectPayoutsMode(text: TextView, icon: View) {
        text.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_request_payout_payouts_mode_unselected
            )
        )
        icon.setBackgroundResource(R.drawable.f_request_payout_payouts_mode_unselected)
    }

    /**
     * Editing the gross amount marks it as the source field, disables payout and restarts the
     * debounce timer.
     */
    private fun amountWithCommissionTextChange() {
        binding.amountWithCommissionText.addTextChangedListener(object : CommissionsTextWatcher() {
            override fun getPayoutCommission() {
                viewModel.payoutAmountType = AMOUNT_WITH_COMMISSION
                binding.payoutButton.isEnabled = false
                // Removing the pending runnable before reposting means a burst of keystrokes sends
                // only one request, one second after the last key.
                getCommissionHandler.removeCallbacks(getCommissionRunnable)
                getCommissionHandler.postDelayed(getCommissionRunnable, GET_COMMISSION_AFTER_INPUT_INTERVAL)
            }
        })
    }

    /**
     * Same debounce for the net amount field, which marks AMOUNT as the source.
     */
    private fun amountTextChange() {
        binding.amountText.addTextChangedListener(object : CommissionsTextWatcher() {
            override fun getPayoutCommission() {
                viewModel.payoutAmountType = AMOUNT
                binding.payoutButton.isEnabled = false
                getCommissionHandler.removeCallbacks(getCommissionRunnable)
                getCommissionHandler.postDelayed(getCommissionRunnable, GET_COMMISSION_AFTER_INPUT_INTERVAL)
            }
        })
    }

    /**
     * Parses the gross field and requests the commission with that amount and a null net amount;
     * any parse failure shows the format error instead.
     */
    private fun getPayoutCommissionAmountWithCommission() {
        try {
            // Commas become dots first, so "1,5" parses as 1.5.
            val text =
                binding.amountWithCommissionText.text
                    .toString()
                    .replace(',', '.')
            // More than one decimal separator is not a valid amount
            if (text.filter { it == '.' || it == ',' }.length > 1) throw NumberFormatException()
            val amountWithCommission = text.toDouble()

            // The parsed Double is sent back as a string; for example, typing "1500" sends
            // "1500.0".
            viewModel.getPayoutCommission(
                args.parkId,
                args.userId,
                amountWithCommission.toString(),
                null,
                viewModel.selectedPayoutsMode
            )
        } catch (e: NumberFormatException) {
            showError(getString(R.string.f_request_payout_amount_format_error))
        }
    }

    /**
     * Mirror of the gross version for the net field; the amount goes in the fourth argument and
     * the gross argument is null.
     */
    private fun getPayoutCommissionAmount() {
        try {
            val text = binding.amountText.text.toString().replace(',', '.')
            // More than one decimal separator is not a valid amount
            if (text.filter { it == '.' || it == ',' }.length > 1) throw NumberFormatException()
            val amount = text.toDouble()
            // For example, "2,5" becomes "2.5" and is sent as "2.5"; "1.2.3" has two separators
            // and shows the format error.
            viewModel.getPayoutCommission(
                args.parkId,
                args.userId,
                null,
                amount.toString(),
                viewModel.selectedPayoutsMode
            )

        } catch (e: NumberFormatException) {
            showError(getString(R.string.f_request_payout_amount_format_error))
        }
    }

    /**
     * Public entry point that starts a feedback chat: the text is stored first so that
     * observeCreateChatChange sends it once the chat exists.
     */
    fun createAppFeedbackChat(feedback: String) {
        val appFeedbackChatTitle = getString(R.string.feedback_title)

        // Must be set before createChat, because the create-chat observer uses a non-empty value
        // to choose the feedback branch.
        viewModel.appFeedbackMessage = feedback

        viewModel.createChat(
            args.parkId,
            args.userId,
            appFeedbackChatTitle,
            "app_rating_id"
        )
    }

    /**
     * Creates a new pager adapter over the view model's banner list and restarts rotation; it runs
     * each time matching banners arrive.
     */
    private fun setupBannersViewPager() {
        binding.bannersViewPager.apply {
            adapter = BannersPagerAdapter(
                viewModel.banners.size,
                viewModel.banners,
                this@RequestPayoutFragment
            )
        }

        // Restarting cancels any earlier loop first, so repeated settings updates do not stack
        // rotation loops.
        startChangingBanner()
    }

    /**
     * Each start advances the page once right away and then every seven seconds until cancelled.
     */
    private fun startChangingBanner() {
        bannerChangerJob?.cancel()
        bannerChangerJob = CoroutineScope(Dispatchers.Default).launch {
            while (true) {
                // Page changes are made on the main thread, while the waiting happens on the
                // default dispatcher.
                withContext(Dispatchers.Main) { changeCurrentBanner() }
                delay(BANNER_CHANGE_INTERVAL)
            }
        }
    }

    private fun stopChangingBanner() {
        bannerChangerJob?.cancel()
    }

    /**
     * Rotation resumes only when banners exist; onPause stops it, so pages do not change while the
     * screen is not visible.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.banners.size != 0) startChangingBanner()
    }

    override fun onPause() {
        super.onPause()
        stopChangingBanner()
    }

    /**
     * Advances to the next page and wraps from the last page to the first; for example, with 3
     * banners, page 2 goes to 0 and page 0 goes to 1.
     */
    internal fun changeCurrentBanner() {
        val count = viewModel.banners.size
        val currentPage = binding.bannersViewPager.currentItem
        // With one banner there is nowhere to move, so the page is left alone.
        if (count == 1) return
        binding.bannersViewPager.setCurrentItem(
            if (currentPage == count - 1) 0 else currentPage + 1,
            true
        )
    }

    /**
     * Text watcher that calls getPayoutCommission only for a single typed or deleted character, so
     * pastes and most programmatic setText calls do not trigger a commission request.
     */
    abstract class CommissionsTextWatcher : TextWatcher {

        /**
         * Arguments saved from beforeTextChanged, compared in afterTextChanged with those from
         * onTextChanged.
         */
        private var startBeforeTextChanged = 0
        private var countBeforeTextChanged = 0
        private var afterBeforeTextChanged = 0

        /**
         * Arguments saved from onTextChanged for the same comparison.
         */
        private var startOnTextChanged = 0
        private var beforeOnTextChanged = 0
        private var countOnTextChanged = 0

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            startBeforeTextChanged = start
            countBeforeTextChanged = count
            afterBeforeTextChanged = after
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            startOnTextChanged = start
            beforeOnTextChanged = before
            countOnTextChanged = count
        }

        /**
         * afterTextChanged runs after the other two callbacks for the same edit, so both sets of
         * saved values describe that edit.
         */
        override fun afterTextChanged(s: Editable?) {
            checkAfterChanged()
        }

        // Requests the commission only after a single character was inserted or deleted
        private fun checkAfterChanged() {
            // Matches one inserted character. For example, typing "5" after "10" gives
            // before(2,0,1) and on(2,0,1): the starts match, nothing is replaced and one character
            // is added.
            if (
                (startBeforeTextChanged == startOnTextChanged) &&
                (countBeforeTextChanged == beforeOnTextChanged) && (countBeforeTextChanged == 0) &&
                (afterBeforeTextChanged == countOnTextChanged) && (countOnTextChanged == 1)
            ) {
                getPayoutCommission()
                return
            }
            // Matches one deleted character: before(start,1,0) and on(start,1,0). Replacing "100"
            // with "5" gives count 3 and after 1, so neither check passes.
            if (
                (startBeforeTextChanged == startOnTextChanged) &&
                (countBeforeTextChanged == beforeOnTextChanged) && (beforeOnTextChanged == 1) &&
                (afterBeforeTextChanged == countOnTextChanged) && (countOnTextChanged == 0)
            ) {
                getPayoutCommission()
                return
            }
        }

        /**
         * Implemented per field to mark the source field, disable payout and restart the debounce.
         */
        abstract fun getPayoutCommission()

    }

}
