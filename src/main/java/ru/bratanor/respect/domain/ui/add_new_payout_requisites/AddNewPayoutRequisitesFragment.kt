/*
 * Shows a form for adding a payout requisite (card, bank account, QIWI number or SBP phone plus
 * bank) and sends it to the view model, which holds the network state. onCreate builds the view
 * model from the navigation arguments and a shared repository. onCreateView sets up insets, calls
 * setupUI and then attaches observers for loading, chat creation, the save result and chat titles.
 * The current method lives in paymentMethod and decides which field groups are visible and which
 * values the save button sends. Each result observer resets its LiveData after handling it, and a
 * 401 on either request logs the user out and restarts MainActivity.
 */
package ru.bratanor.respect.domain.ui.add_new_payout_requisites

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentAddNewPayoutRequisitesBinding
import ru.bratanor.respect.databinding.LayoutAddNewRequisitesSbpBanksListBinding
import ru.bratanor.respect.databinding.LayoutOneLineListBinding
import ru.bratanor.respect.domain.adapters.OneLineListAdapter
import ru.bratanor.respect.domain.adapters.OneLineListAdapterClickListener
import ru.bratanor.respect.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

/**
 * Screen for entering a new payout requisite; its view-model state outlives the view, but
 * paymentMethod lives on the fragment instance.
 */
class AddNewPayoutRequisitesFragment : Fragment() {

    private lateinit var viewModel: AddNewPayoutRequisitesViewModel
    /**
     * Navigation arguments read in onCreate; parkId and userId go into every request, and
     * preferredType picks the starting method.
     */
    private lateinit var args: AddNewPayoutRequisitesArgs
    /**
     * Assigned in onCreateView, so listeners and observers may only touch it after that point.
     */
    private lateinit var binding: FragmentAddNewPayoutRequisitesBinding
    /**
     * Holds one of "sbp", "card", "qiwi" or "bank" in normal flow, and the save button compares
     * against exactly these strings. It starts as "sbp", and setupPaymentMethod overwrites it
     * before any click can happen.
     */
    private var paymentMethod = "sbp"

    /**
     * Arguments and the view model are set up here rather than in onCreateView, so they already
     * exist when the view is built. Scoping the provider to this fragment keeps one view model,
     * and its LiveData, across view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = AddNewPayoutRequisitesFragmentArgs.fromBundle(requireArguments()).addNewPayoutRequisitesArgs
        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val apiService = ApiService.retrofitApi
        val apiServiceTest = ApiService.retrofitApiTest
        val application = (activity as AppCompatActivity).application
        val db = getDatabase(application)
        // The repository is given the live API, the test API, the database and the "preferences"
        // store; how it picks between the two APIs is its own concern.
        val repository = UserRepository.getRepository(apiService, apiServiceTest, db, sharedPreferences)
        val viewModelFactory = AddNewPayoutRequisitesViewModelFactory(repository, args)
        viewModel = ViewModelProvider(this, viewModelFactory)[AddNewPayoutRequisitesViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentAddNewPayoutRequisitesBinding.inflate(inflater, container, false)
        AppMetrica.reportEvent(getString(R.string.metrica_screen_add_new_payout_requisites))

        //android 15
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.let { getScreenInsets(it, activity) }
            binding.toolbarContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = screenInsets?.top ?: 0
            }
            binding.swipeRefreshLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = screenInsets?.bottom ?: 0
            }
        }

        //insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollContainer) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime()
            )
            binding.scrollContainer.setPadding(
                binding.scrollContainer.paddingLeft,
                systemBars.top,
                binding.scrollContainer.paddingRight,
                systemBars.bottom
            )
            // Returning CONSUMED stops the insets here, so child views do not pad for the same
            // bars a second time.
            WindowInsetsCompat.CONSUMED
        }

        // Listeners and the handed method (SBP without one) are set before the observers are attached.
        setupUI()
        observeLoadingChange()
        observeCreateChatChange()
        observeAddNewPayoutRequisitesChange()
        observeParkChatTitlesChange()
        return binding.root
    }

    private fun observeAddNewPayoutRequisitesChange() {
        // A null value means there is nothing to handle; the reset calls after each handled
        // response keep LiveData from delivering an old result again when a new view re-observes.
        viewModel.addNewPayoutRequisites.observe(viewLifecycleOwner, { response ->
            if (response != null) {
                viewModel.stopLoading()
                // A 401 clears the stored auth through killAuth, closes this activity and opens a
                // fresh MainActivity. The fragment does nothing more after that.
                if (response.code == 401) {
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    val message = getString(R.string.kill_auth_toast)
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(message)
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    startActivity(intent)
                }
                else {
                    // Old highlights are cleared before a new result is shown, so only the field
                    // named in this response stays marked.
                    clearErrors()
                    if (response.success) {
                        // The dialog is not cancelable, so the user must press OK, which pops the
                        // screen and returns to the previous one.
                        showOkDialog(requireContext(), null, getString(R.string.f_add_new_payout_requisite_success), {
                            findNavController().popBackStack()
                        }, {}, cancelable = false)
                        viewModel.resetAddNewPayoutRequisites()
                    }
                    else {
                        val errorMessage = getString(R.string.f_add_payout_requisites_error_description, response.message)
                        showOkDialog(requireContext(), null, errorMessage, {}, {})
                        // error_form_id names the field the server rejected, and only that field's
                        // background is changed. For example, "#sbp_bank_id" marks the bank picker
                        // container. An id not in this list leaves every field unmarked, and the
                        // dialog alone reports the error.
                        when (response.error_form_id) {
                            "#payment_bic" -> binding.bicText.setBackgroundResource(R.drawable.f_add_new_payout_requisites_fields_error_bg)
                            "#payment_account" -> binding.accountText.setBackgroundResource(R.drawable.f_add_new_payout_requisites_fields_error_bg)
                            "#card_number" -> binding.cardNumberText.setBackgroundResource(R.drawable.f_add_new_payout_requisites_fields_error_bg)
                            "#qiwi_number" -> binding.qiwiNumberText.setBackgroundResource(R.drawable.f_add_new_payout_requisites_fields_error_bg)
                            "#sbp_number" -> binding.sbpPhoneNumberText.setBackgroundResource(R.drawable.f_add_new_payout_requisites_fields_error_bg)
                            "#requisite_name" -> binding.requisitesNameText.setBackgroundResource(R.drawable.f_add_new_payout_requisites_fields_error_bg)
                            "#sbp_bank_id" -> binding.sbpBankNameContainer.setBackgroundResource(R.drawable.f_add_new_payout_requisites_fields_error_bg)
                        }
                        viewModel.resetAddNewPayoutRequisites()
                    }
                }
            }
        })
    }

    /**
     * Puts the normal background back on the same seven views that the error branch can mark. It
     * is called both before each save and when a result arrives.
     */
    private fun clearErrors() {
        binding.requisitesNameText.setBackgroundResource(R.drawable.f_payout_settings_requisite_bg)
        binding.cardNumberText.setBackgroundResource(R.drawable.f_payout_settings_requisite_bg)
        binding.qiwiNumberText.setBackgroundResource(R.drawable.f_payout_settings_requisite_bg)
        binding.bicText.setBackgroundResource(R.drawable.f_payout_settings_requisite_bg)
        binding.accountText.setBackgroundResource(R.drawable.f_payout_settings_requisite_bg)
        binding.sbpPhoneNumberText.setBackgroundResource(R.drawable.f_payout_settings_requisite_bg)
        binding.sbpBankNameContainer.setBackgroundResource(R.drawable.f_payout_settings_requisite_bg)
    }

    /**
     * Wires up every control once per view. setupPaymentMethod runs first so the correct field
     * group is visible before any listener can fire.
     */
    private fun setupUI() {
        setupPaymentMethod()
        binding.toolbarTitle.text = getString(R.string.f_add_new_payout_requisite_title)
        binding.requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_name_label)
        binding.requisitesNameText.hint = getString(R.string.f_payout_settings_requisites_name_hint)
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.createChatMenu.setOnClickListener {
            // The chat button does nothing until chat titles have loaded. The chosen title is
            // saved in the view model so observeCreateChatChange can pass it to ChatArgs when the
            // chat opens.
            if (viewModel.parkChatTitles.value?.data != null) {
                createChatDialog(requireContext(), layoutInflater, viewModel.parkChatTitles.value?.data!!) { parkChatTitle ->
                    viewModel.createChat(args.parkId, args.userId, parkChatTitle)
                    viewModel.newChatTitle = parkChatTitle
                }
            }
        }
        // All fields are read, but only those of the current method are sent, and the rest become
        // empty strings. For example, with "bank" the BIC, account, receiver and INN are sent,
        // while card, QIWI and both SBP values are "". Masked fields are read as shown, so a phone
        // is sent in the form "+7 (912) 345-67-89".
        binding.saveRequisitesButton.setOnClickListener {
            val requisitesName = binding.requisitesNameText.text.toString()
            val cardNumber = binding.cardNumberText.text.toString()
            val qiwiNumber = binding.qiwiNumberText.text.toString()
            val bic = binding.bicText.text.toString() //shown bank
            val account = binding.accountText.text.toString() // shown bank
            val receiver = binding.receiverText.text.toString() // Получатель - shown bank
            val receiverInn = binding.receiverInnText.text.toString() // ИНН, если есть - shown bank
            val sbpPhoneNumber = binding.sbpPhoneNumberText.text.toString() // если тип сбп
            val sbpBankId = viewModel.selectedSbpBankId // если тип сбп

            clearErrors()
            viewModel.addRequisites(args.parkId, args.userId, paymentMethod,requisitesName,
                if (paymentMethod == "card") cardNumber else "",
                if (paymentMethod == "qiwi") qiwiNumber else "",
                if (paymentMethod == "bank") bic else "",
                if (paymentMethod == "bank") account else "",
                if (paymentMethod == "bank") receiver else "",
                if (paymentMethod == "bank") receiverInn else "",
                if (paymentMethod == "sbp") sbpPhoneNumber else "",
                if (paymentMethod == "sbp") sbpBankId else ""
            )
        }
        // A pull does not reload data. It stops the spinner at once and resets the form to its
        // starting state: all text cleared, the selected SBP bank id emptied, and the method set
        // back to SBP.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            binding.requisitesNameText.setText("")
            binding.bicText.setText("")
            binding.accountText.setText("")
            binding.receiverText.setText("")
            binding.receiverInnText.setText("")
            binding.cardNumberText.setText("")
            binding.qiwiNumberText.setText("")
            binding.sbpPhoneNumberText.setText("")
            viewModel.selectedSbpBankId = ""
            paymentMethod = "sbp"
            showSbpFields()
            binding.paymentMethodText.text = getString(R.string.f_add_new_payout_requisites_sbp_type)
        }
        // With the input-mask library, each [0] stands for one required digit. This mask allows
        // exactly 20 digits and no separators.
        binding.accountText.addTextChangedListener(MaskedTextChangedListener(
            "[00000000000000000000]",
            binding.accountText
        ))
        // The BIC mask allows exactly 9 digits.
        binding.bicText.addTextChangedListener(MaskedTextChangedListener(
            "[000000000]",
            binding.bicText
        ))
        // Four groups of 4, 4, 4 and 7 digits, up to 19 digits in total, shown with spaces between
        // groups.
        binding.cardNumberText.addTextChangedListener(MaskedTextChangedListener(
            "[0000] [0000] [0000] [0000000]",
            binding.cardNumberText
        ))
        // The +7 prefix is fixed and the user types 10 digits. Typing 9123456789 shows "+7 (912)
        // 345-67-89".
        binding.qiwiNumberText.addTextChangedListener(MaskedTextChangedListener(
            "+7 ([000]) [000]-[00]-[00]",
            binding.qiwiNumberText
        ))
        binding.sbpPhoneNumberText.addTextChangedListener(MaskedTextChangedListener(
            "+7 ([000]) [000]-[00]-[00]",
            binding.sbpPhoneNumberText
        ))
        // Opens a bottom sheet with the four method names. A new list binding and adapter are
        // built on every click, so no dialog state is kept between openings.
        binding.paymentMethodContainer.setOnClickListener {
            val paymentTypeOptions = listOf(
                getString(R.string.f_add_new_payout_requisites_card_type),
                getString(R.string.f_add_new_payout_requisites_bank_type),
                getString(R.string.f_add_new_payout_requisites_qiwi_type),
                getString(R.string.f_add_new_payout_requisites_sbp_type)
            )
            val paymentTypeOptionsListBinding = LayoutOneLineListBinding.inflate(layoutInflater, null, false)
            val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                cornerRadius(15f)
                customView(view = paymentTypeOptionsListBinding.root)
            }
            paymentTypeOptionsListBinding.titlesRecycler.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(paymentTypeOptionsListBinding.root.context)
            }
            // The picked text is matched back to a method by comparing it with the same localized
            // strings. That both shows the matching field group and sets paymentMethod. Any text
            // that does not match falls back to card, and the sheet closes after each pick.
            val paymentTypeClickListener: (title: String) -> Unit = { title ->
                binding.paymentMethodText.text = title
                paymentMethod = when (title) {
                    getString(R.string.f_add_new_payout_requisites_qiwi_type) -> {
                        showQiwiFields()
                        "qiwi"
                    }
                    getString(R.string.f_add_new_payout_requisites_card_type) -> {
                        showCardFields()
                        "card"
                    }
                    getString(R.string.f_add_new_payout_requisites_bank_type) -> {
                        showBankFields()
                        "bank"
                    }
                    getString(R.string.f_add_new_payout_requisites_sbp_type) -> {
                        showSbpFields()
                        "sbp"
                    }
                    else -> {
                        showCardFields()
                        "card"
                    }
                }
                dialog.dismiss()
            }
            val paymentTypeAdapterClickListener = OneLineListAdapterClickListener(paymentTypeClickListener)
            val paymentTypeAdapter = OneLineListAdapter(paymentTypeAdapterClickListener)
            paymentTypeOptionsListBinding.titlesRecycler.adapter = paymentTypeAdapter
            paymentTypeAdapter.submitList(paymentTypeOptions)
        }
        // The bank list comes from the payout settings already loaded in the view model. Null or
        // empty settings show a message instead of a sheet.
        binding.sbpBankNameContainer.setOnClickListener {
            val sbpBanks = viewModel.payoutSettings.value?.data?.sbp_banks
            if (sbpBanks.isNullOrEmpty()) {
                showOkDialog(requireContext(), null, getString(R.string.f_add_new_payout_requisites_sbp_no_banks), {}, {})
            }
            else {
                val sbpBanksListBinding = LayoutAddNewRequisitesSbpBanksListBinding.inflate(layoutInflater, null, false)
                val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                    cornerRadius(15f)
                    customView(view = sbpBanksListBinding.root)
                }
                sbpBanksListBinding.banksList.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(sbpBanksListBinding.root.context)
                }
                // The list shows only Russian names, so a tap is turned back into a bank by
                // finding the first bank with that memberNameRus. The id is what the save button
                // sends, and the name is shown in the picker. If no bank matches, nothing changes
                // and the sheet stays open.
                val sbpBanksAdapterClickListener: (title: String) -> Unit = { title ->
                    val pickedBank = sbpBanks.find { it.memberNameRus == title }
                    if (pickedBank != null) {
                        viewModel.selectedSbpBankId = pickedBank.memberId
                        viewModel.selectedSbpBankName = pickedBank.memberNameRus
                        binding.sbpBankNameText.text = pickedBank.memberNameRus
                        dialog.dismiss()
                    }
                }
                val sbpBanksAdapterCL = OneLineListAdapterClickListener(sbpBanksAdapterClickListener)
                val sbpBanksAdapter = OneLineListAdapter(sbpBanksAdapterCL)
                sbpBanksListBinding.banksList.adapter = sbpBanksAdapter
                // Each keystroke filters the full bank list by Russian or other name, ignoring
                // case, and shows the Russian names of the matches. An empty query matches every
                // bank, so clearing the search brings back the whole list.
                sbpBanksListBinding.searchText.addTextChangedListener {
                    val filteredBanks = sbpBanks.filter { bank ->
                        bank.memberNameRus.contains(it.toString(), ignoreCase = true) ||
                                bank.memberName.contains(it.toString(), ignoreCase = true)
                    }
                    sbpBanksAdapter.submitList(filteredBanks.map { it.memberNameRus })
                }
                // The full list is submitted once when the sheet opens, before any search text is
                // typed.
                sbpBanksAdapter.submitList(sbpBanks.map { it.memberNameRus })
            }
        }
    }

    private fun observeParkChatTitlesChange() {
        // The chat button is shown only when the titles response reports success. INVISIBLE keeps
        // the button's space in the toolbar.
        viewModel.parkChatTitles.observe(viewLifecycleOwner, { response ->
            if (response != null) {
                binding.createChatMenu.visibility = if (viewModel.parkChatTitles.value?.success == true) VISIBLE
                else INVISIBLE
            }
        })
    }

    /**
     * Each show* helper sets all eight field layouts, so exactly one method's group stays visible
     * whatever was shown before. Card and QIWI show one layout each, SBP shows two and bank shows
     * four.
     */
    private fun showCardFields() {
        binding.bicLayout.visibility = GONE
        binding.accountLayout.visibility = GONE
        binding.receiverLayout.visibility = GONE
        binding.receiverInnLayout.visibility = GONE
        binding.cardNumberLayout.visibility = VISIBLE
        binding.qiwiNumberLayout.visibility = GONE
        binding.sbpPhoneNumberLayout.visibility = GONE
        binding.sbpBankNameLayout.visibility = GONE
    }
    private fun showQiwiFields() {
        binding.bicLayout.visibility = GONE
        binding.accountLayout.visibility = GONE
        binding.receiverLayout.visibility = GONE
        binding.receiverInnLayout.visibility = GONE
        binding.cardNumberLayout.visibility = GONE
        binding.qiwiNumberLayout.visibility = VISIBLE
        binding.sbpPhoneNumberLayout.visibility = GONE
        binding.sbpBankNameLayout.visibility = GONE
    }
    private fun showSbpFields() {
        binding.bicLayout.visibility = GONE
        binding.accountLayout.visibility = GONE
        binding.receiverLayout.visibility = GONE
        binding.receiverInnLayout.visibility = GONE
        binding.cardNumberLayout.visibility = GONE
        binding.qiwiNumberLayout.visibility = GONE
        binding.sbpPhoneNumberLayout.visibility = VISIBLE
        binding.sbpBankNameLayout.visibility = VISIBLE
    }
    private fun showBankFields() {
        binding.bicLayout.visibility = VISIBLE
        binding.accountLayout.visibility = VISIBLE
        binding.receiverLayout.visibility = VISIBLE
        binding.receiverInnLayout.visibility = VISIBLE
        binding.qiwiNumberLayout.visibility = GONE
        binding.cardNumberLayout.visibility = GONE
        binding.sbpPhoneNumberLayout.visibility = GONE
        binding.sbpBankNameLayout.visibility = GONE
    }
    /**
     * Picks the starting method from args.preferredType and shows its fields and label. A null
     * value means SBP. Any string other than the four known ones shows the card fields and label.
     */
    private fun setupPaymentMethod() {
        val startMethod = args.preferredType
        if (startMethod != null) {
            paymentMethod = startMethod
            binding.paymentMethodText.text = when (paymentMethod) {
                "card" -> {
                    showCardFields()
                    getString(R.string.f_add_new_payout_requisites_card_type)
                }
                "qiwi" -> {
                    showQiwiFields()
                    getString(R.string.f_add_new_payout_requisites_qiwi_type)
                }
                "bank" -> {
                    showBankFields()
                    getString(R.string.f_add_new_payout_requisites_bank_type)
                }
                "sbp" -> {
                    showSbpFields()
                    getString(R.string.f_add_new_payout_requisites_sbp_type)
                }
                else -> {
                    showCardFields()
                    getString(R.string.f_add_new_payout_requisites_card_type)
                }
            }
        } else {
            paymentMethod = "sbp"
            showSbpFields()
            binding.paymentMethodText.text = getString(R.string.f_add_new_payout_requisites_sbp_type)
        }
    }

    private fun observeCreateChatChange() {
        // Handles the chat-creation result. A 401 logs out the same way as the save observer does.
        viewModel.createChat.observe(viewLifecycleOwner, { response ->
            if (response != null) {
                viewModel.stopLoading()
                if (response.code == 401) {
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    val message = getString(R.string.kill_auth_toast)
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(message)
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                }
                else {
                    // The view model is reset before navigating, so coming back to this screen
                    // does not open the same chat again. response.data goes into ChatArgs together
                    // with the title saved when the chat was requested.
                    if (response.success && response.data != null) {
                        viewModel.resetCreateChat()
                        val chatArgs = ChatArgs(args.parkId, args.userId, response.data!!, viewModel.newChatTitle)
                        findNavController().navigate(AddNewPayoutRequisitesFragmentDirections.toChatFragment(chatArgs))

                    }
                    else {
                        // On failure, the server's message is shown as is and the result is reset
                        // so the dialog appears only once.
                        showOkDialog(requireContext(), null, response.message, {}, {})
                        viewModel.resetCreateChat()
                    }
                }
            }
        })
    }

    private fun observeLoadingChange() {
        // The view model's loading flag drives the refresh spinner, so save and chat requests show
        // progress in the same place as a pull. Null values are ignored.
        viewModel.isLoading.observe(viewLifecycleOwner, {
            if (it != null) {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        })
    }


}
