/*
 * Shows one user's payout settings for one park and lets them choose a payout period and method,
 * switch or add saved requisites, save the choice, open a park chat, and read announcements and
 * banners. onCreate builds the view model from the navigation args. onCreateView requests the
 * settings and registers one LiveData observer per request. Every observer treats code 401 the
 * same way: it clears the auth data, finishes the activity and starts MainActivity again.
 * Otherwise a failure shows the server message, and a successful change leads to another
 * getPayoutSettings call. The server's selected ids are stored in originalPeriodId and
 * originalMethodId, then compared with the view model's selectedPeriod and selectedMethod to
 * decide whether the save bar shows. The selected method's type decides which requisites block is
 * drawn.
 */
package ru.bratanor.respect.domain.ui.payout_settings

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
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
import ru.bratanor.respect.data.remote.models.Announcement
import ru.bratanor.respect.data.remote.models.PaymentMethod
import ru.bratanor.respect.data.remote.models.PaymentPeriod
import ru.bratanor.respect.data.remote.models.PayoutSettingsData
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentPayoutSettingsBinding
import ru.bratanor.respect.databinding.LayoutChangeSavedPayoutRequisitesBinding
import ru.bratanor.respect.databinding.LayoutDefaultFlocktoryDialogBinding
import ru.bratanor.respect.databinding.LayoutPayoutSettingsListBinding
import ru.bratanor.respect.domain.adapters.PayoutSettingsItemListener
import ru.bratanor.respect.domain.adapters.PayoutSettingsListAdapter
import ru.bratanor.respect.domain.adapters.SavedRequisitesItemListener
import ru.bratanor.respect.domain.adapters.SavedRequisitesListAdapter
import ru.bratanor.respect.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.respect.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.NewsDetailArgs
import ru.bratanor.respect.domain.models.PayoutSettingsArgs
import ru.bratanor.respect.domain.models.PayoutSettingsItem
import ru.bratanor.respect.domain.models.RequisitesListArgs
import ru.bratanor.respect.domain.models.SavedBankRequisiteDomain
import ru.bratanor.respect.domain.models.SavedCardRequisiteDomain
import ru.bratanor.respect.domain.models.SavedQiwiRequisiteDomain
import ru.bratanor.respect.domain.models.SavedSbpRequisiteDomain
import ru.bratanor.respect.domain.ui.banners.BannersPagerAdapter
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs
import ru.bratanor.respect.utils.beautifyPhone
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.dayText
import ru.bratanor.respect.utils.formatCardNumber
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.loadSvg
import ru.bratanor.respect.utils.setHtmlText
import ru.bratanor.respect.utils.showOkDialog

/**
 * Fragment for the payout settings screen. The view model holds the current selections and
 * per-request loading flags, and this class holds only the view binding, the args and the values
 * captured from the last load.
 */
class PayoutSettingsFragment : Fragment() {

    /**
     * Created in onCreate through a factory, so it outlives view recreation. It keeps
     * selectedPeriod, selectedMethod, selectedRequisites, the banner list and the loadings flags
     * that the click handlers check.
     */
    private lateinit var viewModel: PayoutSettingsViewModel
    /**
     * Reassigned on every onCreateView. Observers are bound to viewLifecycleOwner, so their
     * callbacks write into the binding of the current view.
     */
    private lateinit var binding: FragmentPayoutSettingsBinding
    /**
     * Read from the fragment arguments in onCreate. Its parkId and userId go into every request
     * this screen makes.
     */
    private lateinit var args: PayoutSettingsArgs

    /**
     * Id of the period the server marked selected in the last successful load, or "" when none is
     * marked. setSelectedPeriod and setSelectedMethod compare the current choice against it to
     * decide whether the save bar shows.
     */
    private var originalPeriodId = ""
    /**
     * Same as originalPeriodId, but for the payment method.
     */
    private var originalMethodId = ""
    /**
     * The running banner rotation loop, or null before the first start. startChangingBanner
     * cancels it before it launches a new loop, so this field tracks a single loop at a time.
     */
    private var bannerChangerJob: Job? = null
    /**
     * First announcement of the last successful load, or null when there were none. The
     * announcement click handler reads it, so the click opens the entry whose title is on screen.
     */
    private var shownAnnouncement: Announcement? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The args must be read before the factory below, because the factory takes them.
        args = PayoutSettingsFragmentArgs.fromBundle(requireArguments()).payoutSettingsArgs

        // This is the same "preferences" file that the 401 handlers pass to killAuth and that
        // checkShowFlocktoryDialog uses for its timestamp.
        val preferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE
        )

        // The repository receives both Retrofit APIs, the app database and the preferences. It is
        // built on each onCreate and handed to the factory.
        val repository = UserRepository.getRepository(
            ApiService.getRetrofitApi(),
            ApiService.getRetrofitApiTest(),
            getDatabase((activity as AppCompatActivity).application),
            preferences
        )

        val factory = PayoutSettingsViewModelFactory(repository, args)
        // ViewModelProvider scoped to this fragment returns the existing view model when there is
        // one. In that case the factory, and the args passed to it, are only used the first time.
        viewModel = ViewModelProvider(this, factory)[PayoutSettingsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is inflated without attaching it to the container. The fragment framework
        // attaches the returned view.
        binding = FragmentPayoutSettingsBinding.inflate(inflater, container, false)

        // Edge-to-edge: shift the toolbar and content away from the system bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // insets is null when there is no context. The margins below then fall back to 0.
            val insets = context?.let { getScreenInsets(it, activity) }

            val params = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = insets?.top ?: 0
            binding.toolbarContainer.layoutParams = params

            val params1 = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            params1.bottomMargin = insets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = params1
        }

        // The load starts before the observers are registered. LiveData hands the latest value to
        // an observer when it starts observing, so a fast response is still seen by
        // observePayoutSettingsChange.
        viewModel.getPayoutSettings(args.parkId, args.userId)

        // Reports one screen-view event each time the view is created.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_payout_settings))

        // Listeners are set before the observers. Both only read from the view model, so their
        // relative order does not change any result.
        setListeners()
        observePayoutSettingsChange()
        observeChangePayoutRequisitesChange()
        observeLoadingChange()
        observeSavePayoutSettingsChange()
        observeCreateChatChange()
        observeDeleteRequisitesChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    private fun observeDeleteRequisitesChange() {
        // Handles the result of deleting requisites. A null value means the LiveData was reset, so
        // it is ignored.
        viewModel.deletePayoutRequisites.observe(viewLifecycleOwner) {
            it ?: return@observe

            // The delete flag is cleared before branching, so it is false on every outcome,
            // including 401.
            viewModel.loadings.deleteRequisites = false

            // On 401 the session is dropped through killAuth, the hosting activity is finished and
            // MainActivity is started fresh. The LiveData is not reset on this path.
            if (it.code == 401) {
                val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences(
                    "preferences", Context.MODE_PRIVATE
                )
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT)
                    .show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(sharedPrefs)
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else if (!it.success) {
                // On failure the server message is shown. The value is then reset so that
                // re-observing after view recreation does not show the dialog again.
                showOkDialog(requireContext(), message = it.message, okClickListener = {}, onCancelDialog = {})
                viewModel.resetDeletePayoutRequisites()
            } else {
                // On success the default card styling is restored first, then a reload redraws the
                // requisites block from fresh data.
                updateUIDefaultCard()
                viewModel.getPayoutSettings(args.parkId, args.userId)
                viewModel.resetDeletePayoutRequisites()
            }
        }
    }

    private fun observeSavePayoutSettingsChange() {
        // Handles the result of saving the selected period and method.
        viewModel.savePayoutSettings.observe(viewLifecycleOwner) {
            it ?: return@observe

            // The save button's click handler ignores taps while loadings.save is true. Clearing
            // it here re-enables saving on every outcome.
            viewModel.loadings.save = false

            if (it.code == 401) {
                val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences(
                    "preferences", Context.MODE_PRIVATE
                )
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT)
                    .show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(sharedPrefs)
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else {
                // Loading stops on both success and failure. A failed save shows the server's message.
                viewModel.stopLoading()
                if (it.success) {
                    // A successful save reloads the data. The reload recaptures originalPeriodId
                    // and originalMethodId, so the save bar hides again. It also gives
                    // checkShowFlocktoryDialog a chance to show its dialog.
                    viewModel.getPayoutSettings(args.parkId, args.userId)
                    checkShowFlocktoryDialog()
                } else {
                    showOkDialog(requireContext(), message = it.message, okClickListener = {}, onCancelDialog = {})
                }
                // The value is reset after both success and failure, so a later re-observe does
                // not replay this result.
                viewModel.resetSavePayoutSettings()
            }
        }
    }

    private fun observeChangePayoutRequisitesChange() {
        // Handles the result of switching to another saved requisite, as picked in the bottom
        // sheet from changeRequisitesContainer.
        viewModel.changePayoutRequisites.observe(viewLifecycleOwner) {
            it ?: return@observe

            // Clearing loadings.changeRequisites re-enables the changeRequisitesContainer click,
            // which is ignored while this flag is true.
            viewModel.loadings.changeRequisites = false

            if (it.code == 401) {
                val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences(
                    "preferences", Context.MODE_PRIVATE
                )
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT)
                    .show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(sharedPrefs)
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else if (!it.success) {
                showOkDialog(requireContext(), message = it.message, okClickListener = {}, onCancelDialog = {})
                viewModel.resetChangePayoutRequisites()
            } else {
                // The reload brings back settings in which the newly chosen requisite is marked
                // isSelected. That is the flag the saved*Visible methods filter on.
                viewModel.getPayoutSettings(args.parkId, args.userId)
                viewModel.resetChangePayoutRequisites()
            }
        }
    }

    companion object {
        /**
         * Public names for setting kinds and method kinds. Within this class, the picker and the
         * type checks use TYPE_METHOD, the *_METHOD_TYPE_VAL values and string literals instead.
         */
        const val SETTING_PERIOD = "period"
        const val SETTING_METHOD = "method"
        const val METHOD_CARD = "card"
        const val METHOD_QIWI = "qiwi"
        const val METHOD_BANK = "bank"
        const val METHOD_SBP = "sbp"
        private const val BANNER_CHANGE_INTERVAL = 7_000L

        /**
         * createPayoutSettingsListDialog compares its type argument with this value. Any other
         * string, including "period", is treated as the period picker.
         */
        private const val TYPE_METHOD = "method"

        // Matched against PaymentMethod.type; a server value outside this set shows no requisites block.
        private const val SBP_METHOD_TYPE_VAL = "sbp"
        private const val BANK_CARD_METHOD_TYPE_VAL = "card"
        private const val BANK_METHOD_TYPE_VAL = "bank"
        private const val QIWI_METHOD_TYPE_VAL = "qiwi"
        /**
         * Pause in milliseconds between two automatic banner advances in startChangingBanner: 7000
         * ms, or 7 seconds.
         */
        private const val BANNER_CHANGER_DELAY = 7000L
    }

    private fun observeCreateChatChange() {
        // Handles the result of creating a chat from the chat menu.
        viewModel.createChat.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe
            // Unauthorized: drop the session and restart from the main screen
            if (response.code == 401) {
                val sharedPreferences = (activity as AppCompatActivity)
                    .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                Toast.makeText(
                    requireContext(), getString(R.string.kill_auth_toast),
                    Toast.LENGTH_SHORT
                ).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(sharedPreferences)
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                // This return skips stopLoading and the reset. The activity is being replaced at
                // this point.
                return@observe
            }

            viewModel.stopLoading()

            // A chat only opens when the response succeeded and carries data. Its data goes into
            // ChatArgs together with the title stored by setNewChatTitle when the user picked it.
            if (response.success && response.data != null) {
                // The value is reset before navigating. If it were not, coming back to this screen
                // would replay the old response to the new observer and navigate to the chat
                // again.
                viewModel.resetCreateChat()
                val chatArgs = ChatArgs(
                    args.parkId,
                    args.userId,
                    response.data,
                    viewModel.newChatTitle,
                )
                val toChatFragment =
                    PayoutSettingsFragmentDirections.toChatFragment(
                        chatArgs
                    )
                findNavController().navigate(toChatFragment)
            } else {
                showOkDialog(
                    context = requireContext(),
                    message = response.message,
                    okClickListener = {},
                    onCancelDialog = {},
                )
                // A failure shows the server message and is reset, so it is not shown again on
                // re-observe.
                viewModel.resetCreateChat()
            }
        }
    }


    /**
     * Wires the click and refresh listeners of the payout settings screen to their actions.
     */
    private fun setListeners() {

        // Pull-to-refresh triggers a full reload. The spinner state comes from
        // observeLoadingChange.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getPayoutSettings(args.parkId, args.userId)
        }

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener {
            // Taps do nothing until parkChatTitles holds data. observeParkChatTitlesChange also
            // controls whether this menu is visible at all.
            if (viewModel.parkChatTitles.value?.data == null) {

            } else {
                // The dialog offers the loaded titles. The callback receives the chosen title.
                createChatDialog(
                    requireContext(),
                    layoutInflater,
                    viewModel.parkChatTitles.value!!.data!!
                ) {
                    // The chosen title is stored in the view model. observeCreateChatChange reads
                    // it as newChatTitle when the response arrives.
                    viewModel.createChat(args.parkId, args.userId, it)
                    viewModel.setNewChatTitle(it)
                }
            }
        }

        // Built once here and reused on every tap of the requisites settings button.
        val requisitesListArgs = RequisitesListArgs(args.parkId, args.userId)
        binding.requisitesSettingsButton.setOnClickListener {
            // Comparing with == true means null data, a null map or an absent key all count as no
            // permission, and the no-rights dialog is shown instead.
            if ((viewModel.payoutSettings.value?.data?.permissions?.get("edit_payment_data") == true)) {
                findNavController().navigate(
                    PayoutSettingsFragmentDirections.toRequisitesListFragment(
                        requisitesListArgs
                    )
                )
            } else {
                showOkDialog(
                    requireContext(),
                    null,
                    getString(R.string.f_payout_settings_no_rights_to_change_requisites),
                    {}, {}
                )
            }
        }

        // Opens the shown announcement, the first in the list.
        binding.announcementDetail.setOnClickListener {
            // Nothing happens when no announcement was loaded.
            val announcement = shownAnnouncement ?: return@setOnClickListener
            findNavController().navigate(
                PayoutSettingsFragmentDirections.toNewsDetailFragment(
                    NewsDetailArgs(
                        args.parkId,
                        args.userId,
                        newsId = announcement.news_id,
                        newsTitle = announcement.title
                    )
                )
            )
        }

        binding.paymentPeriodContainer.setOnClickListener {
            // The period picker only opens with the edit_payment_settings permission. Without it
            // the tap does nothing and shows no message.
            if ((viewModel.payoutSettings.value?.data?.permissions?.get("edit_payment_settings") == true)) {
                if (viewModel.payoutSettings.value?.data != null) {
                    // Each item is built with selected = false. The adapter learns the current
                    // choice from the separate currentSelectedId that
                    // createPayoutSettingsListDialog passes.
                    val items =
                        viewModel.payoutSettings.value?.data?.periods?.map {
                            PayoutSettingsItem(
                                it.id,
                                it.type,
                                it.name,
                                it.description,
                                false
                            )
                        }
                    // "period" differs from TYPE_METHOD, so the dialog uses the period title and
                    // the period callback.
                    createPayoutSettingsListDialog("period", items.orEmpty())
                }
            }
        }

        binding.paymentMethodContainer.setOnClickListener {
            if ((viewModel.payoutSettings.value?.data?.permissions?.get("edit_payment_settings") == true)) {
                if (viewModel.payoutSettings.value?.data != null) {
                    val items =
                        viewModel.payoutSettings.value?.data?.methods?.map {
                            PayoutSettingsItem(
                                it.id,
                                it.type,
                                it.name,
                                it.description,
                                false
                            )
                        }
                    // "method" equals TYPE_METHOD, so the dialog uses the method title and
                    // setSelectedMethod.
                    createPayoutSettingsListDialog("method", items.orEmpty())
                }
            }
        }

        binding.changeRequisitesContainer.setOnClickListener {
            // While a change-requisites request is pending, taps are ignored.
            // observeChangePayoutRequisitesChange clears the flag when a result arrives.
            if (viewModel.loadings.changeRequisites) {

            } else {
                // Needs edit_payment_data. Without it a permissions dialog is shown instead of the
                // sheet.
                if ((viewModel.payoutSettings.value?.data?.permissions?.get("edit_payment_data") == true)) {

                    val dialogBinding = LayoutChangeSavedPayoutRequisitesBinding.inflate(
                        layoutInflater,
                        null,
                        false
                    )

                    // The bottom sheet wraps its content height and has rounded corners of 15.
                    val dialog = MaterialDialog(
                        requireContext(),
                        BottomSheet(LayoutMode.WRAP_CONTENT)
                    ).cornerRadius(15f)

                    dialog.customView(view = dialogBinding.root)

                    // The saved requisites from the last load. The when below converts only the
                    // entries for the selected method's type.
                    val savedRequisites =
                        viewModel.payoutSettings.value?.data?.settings?.saved_requisites

                    // The selected method's type picks both the sheet title and the converter. For
                    // example, type "qiwi" with two saved wallets gives a two-row list. An unknown
                    // type, or no selected method, gives an empty list and no title.
                    val savedRequisitesList = when (viewModel.selectedMethod?.type) {
                        "card" -> {
                            dialogBinding.title.text =
                                getString(R.string.layout_change_saved_requisites_card_title)
                            savedRequisites?.cardItemsToDomainModels().orEmpty()
                        }
                        "qiwi" -> {
                            dialogBinding.title.text =
                                getString(R.string.layout_change_saved_requisites_qiwi_title)
                            savedRequisites?.qiwiItemsToDomainModels().orEmpty()
                        }
                        "sbp" -> {
                            dialogBinding.title.text =
                                getString(R.string.layout_change_saved_requisites_sbp_title)
                            savedRequisites?.sbpItemsToDomainModels().orEmpty()
                        }
                        "bank" -> {
                            dialogBinding.title.text =
                                getString(R.string.layout_change_saved_requisites_bank_title)
                            savedRequisites?.bankItemsToDomainModels().orEmpty()
                        }
                        else -> {
                            emptyList()
                        }
                    }

                    // The add and apply rows are hidden because tapping a row applies the choice
                    // immediately through the listener below.
                    dialogBinding.addNewRequisiteContainer.visibility = View.GONE
                    dialogBinding.applySelectedContainer.visibility = View.GONE

                    dialogBinding.savedRequisitesRecycler.setHasFixedSize(true)
                    dialogBinding.savedRequisitesRecycler.layoutManager =
                        LinearLayoutManager(requireContext())
                    // A tap sends the change request for the tapped requisite and closes the
                    // sheet. The result comes back through observeChangePayoutRequisitesChange.
                    val listener = SavedRequisitesItemListener { selectedItem ->
                        changeSavedRequisiteSelected(selectedItem)
                        dialog.dismiss()
                    }
                    val adapter = SavedRequisitesListAdapter(listener)
                    dialogBinding.savedRequisitesRecycler.adapter = adapter
                    // The callback runs after the list has been applied, and it forces a layout
                    // pass so the sheet measures the new rows.
                    adapter.submitList(savedRequisitesList) {
                        dialogBinding.savedRequisitesRecycler.requestLayout()
                        dialogBinding.savedRequisitesRecycler.invalidate()
                    }

                    // Without saved requisites, go straight to adding a new one
                    if (savedRequisitesList.isNotEmpty()) {
                        dialog.show()
                    } else {
                        findNavController().navigate(
                            PayoutSettingsFragmentDirections.toAddNewPayoutRequisitesFragment(
                                AddNewPayoutRequisitesArgs(
                                    args.parkId,
                                    args.userId,
                                    viewModel.selectedMethod?.type
                                )
                            )
                        )
                    }
                } else {
                    showOkDialog(
                        requireContext(),
                        null,
                        getString(R.string.f_payout_settings_not_have_permissions),
                        {}, {}
                    )
                }
            }
        }

        binding.saveChangesContainer.setOnClickListener {
            // Ignores taps while a save is pending, so one click sends at most one request at a
            // time.
            if (viewModel.loadings.save) {

            } else {
                // Sends the chosen method and period ids together with the requisite fields from
                // the last loaded settings, with null fields sent as "". The ids are null if
                // nothing has been selected yet.
                viewModel.savePayoutSettings(
                    args.parkId,
                    args.userId,
                    viewModel.selectedMethod?.id,
                    viewModel.selectedPeriod?.id,
                    viewModel.payoutSettings.value?.data?.settings?.payment_bic.orEmpty(),
                    viewModel.payoutSettings.value?.data?.settings?.payment_account.orEmpty(),
                    viewModel.payoutSettings.value?.data?.settings?.payment_receiver.orEmpty(),
                    viewModel.payoutSettings.value?.data?.settings?.payment_receiver_inn.orEmpty(),
                    viewModel.payoutSettings.value?.data?.settings?.card_number.orEmpty(),
                    viewModel.payoutSettings.value?.data?.settings?.qiwi_number.orEmpty(),
                    viewModel.payoutSettings.value?.data?.settings?.sbp_number.orEmpty(),
                    viewModel.payoutSettings.value?.data?.settings?.sbp_bank_id.orEmpty()
                )
            }
        }
    }



    private fun observeParkChatTitlesChange(){
        // Fires whenever the chat titles load. Only a successful response makes the chat menu
        // visible.
        viewModel.parkChatTitles.observe(viewLifecycleOwner){

            it?.let{
                // INVISIBLE rather than GONE keeps the menu's space in the toolbar, so the layout
                // does not shift.
                binding.createChatMenu.visibility = if(viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * Maps the tapped requisite to its id and requests the switch. A null id is sent as "".
     */
    private fun changeSavedRequisiteSelected(selected: SavedRequisitesTypesDomain) {
        when(selected){
            is SavedRequisitesTypesDomain.Card -> {
                viewModel.changePayoutRequisites(args.parkId, args.userId, selected.card.id ?: "")
            }
            is SavedRequisitesTypesDomain.Qiwi -> {
                viewModel.changePayoutRequisites(args.parkId, args.userId, selected.qiwi.id ?: "")
            }
            is SavedRequisitesTypesDomain.Sbp -> {
                viewModel.changePayoutRequisites(args.parkId, args.userId, selected.sbp.id ?: "")
            }
            is SavedRequisitesTypesDomain.Bank -> {
                viewModel.changePayoutRequisites(args.parkId, args.userId, selected.bankAccount.id ?: "")
            }
        }
    }

    /**
     * Builds and shows a bottom-sheet picker for periods or methods. type selects the title, the
     * highlighted id and which setter the tap calls.
     */
    private fun createPayoutSettingsListDialog(type: String, items: List<PayoutSettingsItem>) {

        val layoutBinding = LayoutPayoutSettingsListBinding.inflate(
            layoutInflater, null, false
        )

        // The sheet is shown first. The title and list are filled in right after, on the same
        // call.
        val dialog = MaterialDialog(requireContext(), BottomSheet())
            .cornerRadius(15f)
            .customView(view = layoutBinding.root)
            .apply {
                show()
            }

        layoutBinding.apply {
            title.text = getString(if(type == TYPE_METHOD) R.string.layout_payout_settings_method_title else R.string.layout_payout_settings_period_title)
        }

        // This id lets the adapter mark the entry that is currently chosen in the view model,
        // which may differ from the saved one.
        val currentSelectedId =
            if(type == TYPE_METHOD) viewModel.selectedMethod?.id else viewModel.selectedPeriod?.id

        val listener = PayoutSettingsItemListener {
            // The tapped item is rebuilt as a PaymentMethod or PaymentPeriod with selected =
            // false. setSelectedMethod and setSelectedPeriod do not read that flag.
            if(type == TYPE_METHOD) setSelectedMethod(PaymentMethod(it.id, it.type, it.name, it.description, false))
            else setSelectedPeriod(PaymentPeriod(it.id, it.type, it.name, it.description, false))
            dialog.dismiss()
        }


        // The adapter gets the current id, the picker type and the tap listener.
        val listAdapter = PayoutSettingsListAdapter(currentSelectedId, type, listener)
        layoutBinding.apply {
            payoutSettingsRecycler.setHasFixedSize(true)
            payoutSettingsRecycler.layoutManager = LinearLayoutManager(root.context)
            payoutSettingsRecycler.adapter = listAdapter
            listAdapter.submitList(items)
        }

    }


    private fun observePayoutSettingsChange() {
        // The central observer: every getPayoutSettings call ends here and redraws the whole
        // screen from the response.
        viewModel.payoutSettings.observe(viewLifecycleOwner) {
            it?.let {
                if (it.code == 401) {
                    val sharedPrefs =
                        (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPrefs)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // Ends the refresh spinner for any non-401 response.
                    viewModel.stopLoading()
                    if (it.success == true && it.data != null) {
                        // Banners are processed last because updateBanners may navigate to the
                        // overlay banner screen.
                        updateAnnouncement(it.data!!.announcements)
                        updatePayoutSettings(it.data!!)
                        updateBanners(it.data!!)
                    } else {
                        showOkDialog(requireContext(), message = it.message, okClickListener = {}, onCancelDialog = {})
                        // A failed load is reset after its message, so it is not shown again when
                        // the view is recreated.
                        viewModel.resetPayoutSettings()
                    }
                }
            }
        }
    }

    private fun updateBanners(payoutSettingsData: PayoutSettingsData) {

        // Keep banners without a section or meant for any section or this screen
        val banners = payoutSettingsData.banners?.filter {
            // A banner with a null section is kept. The first literal is compared after
            // lowercasing, so its casing does not matter. The other two must match exactly. For
            // example, section "payout_settings" is kept but "Payout_Settings" is dropped.
            when {
                it.section == null -> true
                it.section?.lowercase() == "любой" -> true
                it.section == "Мои реквизиты" -> true
                it.section == "payout_settings" -> true
                else -> false
            }
        }

        // Covers both a null list and a list the filter emptied. In either case the pager is
        // hidden.
        if (!banners.isNullOrEmpty()) {
            binding.bannersViewPager.visibility = View.VISIBLE
            // The view model's list is updated before setupBannersViewPager, because the adapter
            // reads its size and items from the view model.
            viewModel.updateBanners(banners)
            setupBannersViewPager()
        } else {
            binding.bannersViewPager.visibility = View.GONE
        }

        // Applies the same section filter to the large banners.
        val bannersXL = payoutSettingsData.banners_xl?.filter {
            when {
                it.section == null -> true
                it.section?.lowercase() == "любой" -> true
                it.section == "Мои реквизиты" -> true
                it.section == "payout_settings" -> true
                else -> false
            }
        }

        bannersXL?.let {
            if (it.isNotEmpty()) {
                // The view model's bannerShown flag limits the overlay to one display. After the
                // first navigation this code sets it to true, so later reloads skip the overlay.
                if(viewModel.bannerShown == false) {
                    // Only the first large banner is used. Null title, text and colors become ""
                    // here, and the remaining fields are passed as they are.
                    val overlayBannerArgs = OverlayBannerArgs(
                        parkId = args.parkId,
                        userId = args.userId,
                        title = it.get(0).title ?: "",
                        subtitle = it.get(0).text ?: "",
                        titleColor = it.get(0).banner_colors.banner_title_color ?: "",
                        textColor = it.get(0).banner_colors.banner_text_color ?: "",
                        buttonText = it.get(0).button,
                        buttonUrl = it.get(0).destination_url,
                        buttonTextColor = it.get(0).banner_colors.button_color_text,
                        buttonBackgroundColor = it.get(0).banner_colors.button_bg_text,
                        backgroundImageUrl = it.get(0).banner_url,
                        counterUrl = it.get(0).views_counter_url
                    )

                    // The flag is set before navigating. That way a reload that arrives while the
                    // overlay is open does not push it a second time.
                    viewModel.bannerShown = true

                    findNavController().navigate(
                        PayoutSettingsFragmentDirections.toOverlayBannerFragment(
                            overlayBannerArgs
                        )
                    )
                }
            }
        }


    }

    private fun updatePayoutSettings(data: PayoutSettingsData) {
        // Originals must be captured before the setSelected* calls below, since those compare
        // against them; reversed, the save bar would show for unchanged data. The first selected
        // entry is used; with no period or method selected, none is shown.
        data.periods?.let { period ->
            originalPeriodId = period.firstOrNull { it.selected }?.id ?: ""
        }
        data.methods?.let { method ->
            originalMethodId = method.firstOrNull { it.selected }?.id ?: ""
        }

        data.periods?.let { period ->
            period.firstOrNull { it.selected }?.let { setSelectedPeriod(it) }
        }
        data.methods?.let { method ->
            method.firstOrNull { it.selected }?.let { setSelectedMethod(it) }
        }

        // A missing key means read-only.
        val editable = data.permissions["edit_payment_data"] ?: false

        // Example: with edit_payment_data true, the read-only notice hides and the action bar and
        // its shadow show. With false or absent, it is the other way round.
        binding.disableEditingRequisitesContainer.visibility = if(editable) View.GONE else View.VISIBLE
        binding.actionContainer.visibility = if(editable) View.VISIBLE else View.GONE
        binding.actionContainerShadow.visibility = if(editable) View.VISIBLE else View.GONE
    }

    /**
     * Stores the period and shows its name and HTML description. The save bar is visible when
     * either dimension differs from the captured originals. Example: originals p1 and m1; picking
     * p2 shows the bar, and picking p1 again while m1 is still chosen hides it.
     */
    private fun setSelectedPeriod(period: PaymentPeriod) {
        viewModel.selectedPeriod = period
        binding.paymentPeriodText.setText(period.name)
        binding.saveChangesContainer.visibility =
            if (originalPeriodId != period.id || originalMethodId != viewModel.selectedMethod?.id){
                View.VISIBLE
            } else {
                View.GONE
            }

        setHtmlText(binding.paymentPeriodDescription, period.description)
    }

    /**
     * Same as setSelectedPeriod but for the method. It also redraws the requisites block for the
     * method's type.
     */
    private fun setSelectedMethod(method: PaymentMethod) {
        viewModel.selectedMethod = method
        binding.paymentMethodText.setText(method.name)
        binding.saveChangesContainer.visibility =
            if (originalPeriodId != viewModel.selectedPeriod?.id || originalMethodId != method.id) {
                View.VISIBLE
            } else {
                View.GONE
            }

        setHtmlText(binding.paymentMethodDescription, method.description)


        // A type outside the four known values calls nothing, so the requisites block drawn for
        // the previous method stays as it was.
        when (method.type) {
            SBP_METHOD_TYPE_VAL -> savedSbpCardsVisible()
            BANK_METHOD_TYPE_VAL -> savedBankAccountsVisible()
            BANK_CARD_METHOD_TYPE_VAL -> savedBankCardsVisible()
            QIWI_METHOD_TYPE_VAL -> savedQiwiCardsVisible()
        }

    }

    /**
     * Hides every requisite row and the empty-state text. Each saved*Visible method calls this
     * first, then shows only the rows its type uses.
     */
    private fun hideAllActiveRequisites() {
        binding.requisitesNameLabel.visibility = View.GONE
        binding.requisitesName.visibility = View.GONE

        binding.sbpNumberLabel.visibility = View.GONE
        binding.sbpNumber.visibility = View.GONE
        binding.sbpBankNameLabel.visibility = View.GONE
        binding.sbpBankName.visibility = View.GONE

        binding.qiwiNumberLabel.visibility = View.GONE
        binding.qiwiNumber.visibility = View.GONE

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

        binding.noItemsText.visibility = View.GONE
    }

    private fun savedSbpCardsVisible() {
        // Draws the SBP requisites block. The guard reads the type stored in the view model, not
        // the argument passed to setSelectedMethod.
        if (viewModel.selectedMethod?.type != "sbp") return

        hideAllActiveRequisites()
        binding.apply {
            savedRequisitesContainer.visibility = View.VISIBLE
            savedRequisitesTitle.text = getString(R.string.f_payout_settings_saved_requisites_sbp_title)

            requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_sbp_title)
        }

        // Clears any branded card styling left by a previously shown card.
        updateUIDefaultCard()

        val payoutSettings = viewModel.payoutSettings.value
        // Keeps the first SBP entry whose isSelected is true. The casts assume
        // sbpItemsToDomainModels yields Sbp items.
        val savedRequisites = payoutSettings?.data?.settings?.saved_requisites?.sbpItemsToDomainModels()
            ?.filter { (it as SavedRequisitesTypesDomain.Sbp).sbp.isSelected == true }
            ?.map { it as SavedRequisitesTypesDomain.Sbp }
            ?.firstOrNull()

        // With no selected entry, the empty text shows and the button reads as "add" instead of
        // "change".
        if (savedRequisites == null) {
            binding.apply {
                noItemsText.visibility = View.VISIBLE
                changeRequisitesTitle.text = getString(R.string.f_payout_settings_add_requisite)
            }

            // A placeholder with only null fields keeps selectedRequisites typed as SBP even when
            // nothing is saved.
            viewModel.selectedRequisites = SavedRequisitesTypesDomain.Sbp(SavedSbpRequisiteDomain(
                null,
                null,
                null,
                null,
                null,
                null
                ))

            return
        } else {
            binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_change_requisites_title)
            binding.sbpNumberLabel.visibility = View.VISIBLE
            binding.sbpNumber.visibility = View.VISIBLE
            binding.sbpBankNameLabel.visibility = View.VISIBLE
            binding.sbpBankName.visibility = View.VISIBLE
        }

        viewModel.selectedRequisites = savedRequisites
        // The name row appears only for a non-empty title. Otherwise it stays hidden from
        // hideAllActiveRequisites.
        if (!savedRequisites.sbp.requisiteTitle.isNullOrEmpty()) {
            binding.requisitesNameLabel.visibility = View.VISIBLE
            binding.requisitesName.visibility = View.VISIBLE
            binding.requisitesName.text = savedRequisites.sbp.requisiteTitle
        }
        // The number is shown through beautifyPhone, and the bank name is shown as received.
        binding.sbpNumber.text = beautifyPhone(savedRequisites.sbp.sbpNumber)
        binding.sbpBankName.text = savedRequisites.sbp.sbpBankName
    }

    /**
     * Draws the QIWI requisites block. It follows the same steps as the SBP version, with a single
     * number row.
     */
    private fun savedQiwiCardsVisible() {
        if (viewModel.selectedMethod?.type != "qiwi") return

        hideAllActiveRequisites()
        binding.apply {
            savedRequisitesContainer.visibility = View.VISIBLE
            savedRequisitesTitle.text = getString(R.string.f_payout_settings_saved_requisites_qiwi_title)

            requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_qiwi_title)
        }

        updateUIDefaultCard()

        val payoutSettings = viewModel.payoutSettings.value
        // Keeps the first QIWI entry whose isSelected is true.
        val savedRequisites = payoutSettings?.data?.settings?.saved_requisites?.qiwiItemsToDomainModels()
            ?.filter { (it as SavedRequisitesTypesDomain.Qiwi).qiwi.isSelected == true }
            ?.map { it as SavedRequisitesTypesDomain.Qiwi }
            ?.firstOrNull()

        if (savedRequisites == null) {
            binding.apply {
                noItemsText.visibility = View.VISIBLE
                changeRequisitesTitle.text = getString(R.string.f_payout_settings_add_requisite)
            }

            // An all-null QIWI placeholder keeps the selected requisite type consistent with the
            // method.
            viewModel.selectedRequisites = SavedRequisitesTypesDomain.Qiwi(SavedQiwiRequisiteDomain(
                null,
                null,
                null,
                null,
                ))

            return
        } else {
            binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_change_requisites_title)
            binding.qiwiNumberLabel.visibility = View.VISIBLE
            binding.qiwiNumber.visibility = View.VISIBLE
        }

        viewModel.selectedRequisites = savedRequisites
        if (!savedRequisites.qiwi.requisiteTitle.isNullOrEmpty()) {
            binding.requisitesNameLabel.visibility = View.VISIBLE
            binding.requisitesName.visibility = View.VISIBLE
            binding.requisitesName.text = savedRequisites.qiwi.requisiteTitle
        }
        binding.qiwiNumber.text = beautifyPhone(savedRequisites.qiwi.qiwiNumber)
    }

    /**
     * Draws the bank card block. Unlike the other three, this one can apply branded colors and a
     * logo taken from the card data.
     */
    private fun savedBankCardsVisible() {
        viewModel.getSelectedMethod()?.let { method ->
            if (method.type == "card") {
                hideAllActiveRequisites()
                binding.savedRequisitesContainer.visibility = View.VISIBLE
                binding.requisitesNameLabel.text =
                    getString(R.string.f_payout_settings_requisites_card_title)
                binding.savedRequisitesTitle.text =
                    getString(R.string.f_payout_settings_saved_requisites_card_title)

                // The first saved card marked as selected, if any
                val selectedCard =
                    viewModel.payoutSettings.value?.data?.settings?.saved_requisites?.cardItemsToDomainModels()
                        ?.filter { (it as SavedRequisitesTypesDomain.Card).card.isSelected == true }
                        ?.map { it as SavedRequisitesTypesDomain.Card }
                        ?.firstOrNull()

                // With no selected card, the empty state shows and an all-null card placeholder
                // becomes the selected requisite. The styling stays as the previous method left
                // it.
                if (selectedCard == null) {
                    binding.noItemsText.visibility = View.VISIBLE
                    binding.changeRequisitesTitle.text =
                        getString(R.string.f_payout_settings_add_requisite)
                    viewModel.setSelectedRequisites(
                        SavedRequisitesTypesDomain.Card(
                            SavedCardRequisiteDomain(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                            ),
                        )
                    )
                } else {
                    binding.changeRequisitesTitle.text =
                        getString(R.string.f_payout_settings_change_requisites_title)
                    // Branded styling needs both background and image; a missing textColor
                    // takes the black palette.
                    if (selectedCard.card.background != null && selectedCard.card.image != null) {
                        updateUIBrandedCard(selectedCard.card.textColor)
                        // The background arrives without "#", so one is added. Example: "1A73E8"
                        // becomes "#1A73E8". A value that Color.parseColor cannot parse throws.
                        val colorString = "#${selectedCard.card.background}"
                        // Only the exact string "FFFFFF" gets the outlined background. Any other
                        // value, including "ffffff", takes the tinted path.
                        if (colorString == "#FFFFFF") {
                            binding.savedRequisitesContainer.background =
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.background_blank_stroke_10dp
                                )
                        } else {
                            // mutate() gives this drawable its own state, so tinting it does not
                            // recolor other users of the same resource.
                            val drawable = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.background_blank_10dp
                            )?.mutate()
                            drawable?.apply {
                                setTint(Color.parseColor(colorString))
                            }
                            binding.savedRequisitesContainer.background = drawable
                        }
                        // The "change" title takes the card's own color.
                        binding.changeRequisitesTitle.setTextColor(Color.parseColor(colorString))

                        var wrappedDrawable: Drawable =
                            DrawableCompat.wrap(binding.changeRequisitesIcon.getDrawable())
                        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorString))
                        // The card logo is loaded as SVG. Clearing the tint list stops the
                        // wallet-icon tint set by updateUIDefaultCard from recoloring the logo.
                        binding.savedRequisiteImage.loadSvg(selectedCard.card.image!!)
                        ImageViewCompat.setImageTintList(binding.savedRequisiteImage, null)
                    } else {
                        // A card without both background and image uses the default styling.
                        updateUIDefaultCard()
                    }

                    // The number row is always shown for a selected card. The name and bank rows
                    // depend on non-empty values.
                    binding.cardNumberLabel.visibility = View.VISIBLE
                    binding.cardNumber.visibility = View.VISIBLE
                    viewModel.setSelectedRequisites(selectedCard)
                    selectedCard.card.requisiteTitle?.let { title ->
                        if (title.isNotEmpty()) {
                            binding.requisitesNameLabel.visibility = View.VISIBLE
                            binding.requisitesName.visibility = View.VISIBLE
                            binding.requisitesName.text = selectedCard.card.requisiteTitle
                        }
                    }
                    // formatCardNumber decides the displayed grouping of the number.
                    binding.cardNumber.text = formatCardNumber(selectedCard.card.cardNumber)
                    selectedCard.card.bankName?.let { bankName ->
                        if (bankName.isNotEmpty()) {
                            binding.cardBankNameLabel.visibility = View.VISIBLE
                            binding.cardBankName.visibility = View.VISIBLE
                            binding.cardBankName.text = selectedCard.card.bankName
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the bank account block. BIC and account are always shown for a selected entry, and the
     * name, bank name, receiver and INN rows only when non-empty.
     */
    private fun savedBankAccountsVisible() {
        val method = viewModel.selectedMethod
        if (method?.type != "bank") return

        hideAllActiveRequisites()
        binding.savedRequisitesContainer.visibility = View.VISIBLE

        binding.requisitesNameLabel.text = getString(R.string.f_payout_settings_requisites_bank_title)
        binding.savedRequisitesTitle.text = getString(R.string.f_payout_settings_saved_requisites_bank_title)

        // Resets any branded card styling before the bank rows are filled.
        updateUIDefaultCard()

        val data = (viewModel.payoutSettings.value)?.data

        val savedBankItem = data?.settings?.saved_requisites?.bankItemsToDomainModels()
            ?.filter { bank -> (bank as SavedRequisitesTypesDomain.Bank).bankAccount.isSelected == true }
            ?.map { it as SavedRequisitesTypesDomain.Bank }
            ?.firstOrNull()
        // если нет выбранных аккаунтов - предлагаем добавить новый
        if (savedBankItem == null) {
            binding.noItemsText.visibility = View.VISIBLE
            binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_add_requisite)
            viewModel.setSelectedRequisites(
                SavedRequisitesTypesDomain.Bank(
                    SavedBankRequisiteDomain(
                        id = null,
                        requisiteTitle = null,
                        bic = null,
                        bicBankName = null,
                        accountNumber = null,
                        receiver = null,
                        receiverInn = null,
                        isSelected = null
                    )
                )
            )
            return
        }

        // Once a selected account exists, the button changes from "add" to "change".
        binding.changeRequisitesTitle.text = getString(R.string.f_payout_settings_change_requisites_title)

        if (savedBankItem.bankAccount.requisiteTitle.isNullOrEmpty().not()) {
            binding.requisitesNameLabel.visibility = View.VISIBLE
            binding.requisitesName.visibility = View.VISIBLE
            binding.requisitesName.text = savedBankItem.bankAccount.requisiteTitle
        }

        binding.bicLabel.visibility = View.VISIBLE
        binding.bic.visibility = View.VISIBLE

        binding.accountLabel.visibility = View.VISIBLE
        binding.account.visibility = View.VISIBLE

        // The found account becomes the requisite the view model holds for this method.
        viewModel.setSelectedRequisites(savedBankItem)

        binding.bic.text = savedBankItem.bankAccount.bic
        binding.account.text = savedBankItem.bankAccount.accountNumber

        if (savedBankItem.bankAccount.bicBankName.isNullOrEmpty().not()) {
            binding.bicBankNameLabel.visibility = View.VISIBLE
            binding.bicBankName.visibility = View.VISIBLE
            binding.bicBankName.text = savedBankItem.bankAccount.bicBankName
        }

        if (savedBankItem.bankAccount.receiver.isNullOrEmpty().not()) {
            binding.receiverLabel.visibility = View.VISIBLE
            binding.receiver.visibility = View.VISIBLE
            binding.receiver.text = savedBankItem.bankAccount.receiver
        }

        if (savedBankItem.bankAccount.receiverInn.isNullOrEmpty().not()) {
            binding.receiverInnLabel.visibility = View.VISIBLE
            binding.receiverInn.visibility = View.VISIBLE
            binding.receiverInn.text = savedBankItem.bankAccount.receiverInn
        }

    }

    /**
     * Restores the neutral look of the requisites card. It resets the background, label and text
     * colors, the bold label font, the wallet icon and its tint, and the change button colors.
     * Every non-card block and a plain card call it, so branded styling from an earlier card does
     * not stay.
     */
    private fun updateUIDefaultCard() {
        val font = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)

        binding.savedRequisitesContainer.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.f_payout_settings_saved_requisites_bg
        )

        binding.savedRequisitesTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_payout_settings_saved_requisites_title
            )
        )

        binding.requisitesNameLabel.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_payout_settings_saved_requisites_title
            )
        )
        binding.requisitesNameLabel.typeface = font

        binding.requisitesName.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_payout_settings_saved_requisites_text
            )
        )

        binding.cardNumberLabel.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_payout_settings_saved_requisites_title
            )
        )
        binding.cardNumberLabel.typeface = font

        binding.cardNumber.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_payout_settings_saved_requisites_text
            )
        )

        binding.cardBankNameLabel.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_payout_settings_saved_requisites_title
            )
        )
        binding.cardBankNameLabel.typeface = font

        binding.cardBankName.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_payout_settings_saved_requisites_text
            )
        )

        binding.changeRequisitesContainer.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.f_payout_settings_change_requisites_bg
        )

        // Replaces any SVG logo loaded for a branded card with the wallet icon.
        binding.savedRequisiteImage.setImageResource(R.drawable.ic_saved_requisites_wallet)

        // The drawable is wrapped before tinting so the tint also applies on older API levels
        // through DrawableCompat.
        val wrapDrawable = DrawableCompat.wrap(binding.savedRequisiteImage.drawable)
        DrawableCompat.setTint(
            wrapDrawable,
            ContextCompat.getColor(requireContext(), R.color.f_payout_settings_saved_requisites_icon)
        )

        // Tints the change icon and its title with the same default color.
        val wrapChangeDrawable = DrawableCompat.wrap(binding.changeRequisitesIcon.drawable)
        DrawableCompat.setTint(
            wrapChangeDrawable,
            ContextCompat.getColor(requireContext(), R.color.f_payout_settings_change_requisites)
        )
        binding.changeRequisitesTitle.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.f_payout_settings_change_requisites)
        )
    }

    /**
     * Styles the card for a branded background. "white" selects the white palette, and any other
     * value, including null, selects the black palette. Labels use the light font.
     */
    private fun updateUIBrandedCard(brand: String?) {
        val font = ResourcesCompat.getFont(requireContext(), R.font.roboto_light)

        val title = if (brand == "white") R.color.f_payout_settings_saved_requisites_title_branded_white
        else R.color.f_payout_settings_saved_requisites_title_branded_black
        val text = if (brand == "white") R.color.f_payout_settings_saved_requisites_text_branded_white
        else R.color.f_payout_settings_saved_requisites_text_branded_black

        binding.savedRequisitesTitle.setTextColor(ContextCompat.getColor(requireContext(), title))

        binding.requisitesNameLabel.setTextColor(ContextCompat.getColor(requireContext(), title))
        binding.requisitesNameLabel.typeface = font
        binding.requisitesName.setTextColor(ContextCompat.getColor(requireContext(), text))

        binding.cardNumberLabel.setTextColor(ContextCompat.getColor(requireContext(), title))
        binding.cardNumberLabel.typeface = font
        binding.cardNumber.setTextColor(ContextCompat.getColor(requireContext(), text))

        binding.cardBankNameLabel.setTextColor(ContextCompat.getColor(requireContext(), title))
        binding.cardBankNameLabel.typeface = font
        binding.cardBankName.setTextColor(ContextCompat.getColor(requireContext(), text))

        val buttonBg = if (brand == "white") R.color.f_payout_settings_change_requisites_branded_white_bg
        else R.color.f_payout_settings_change_requisites_branded_black_bg

        // The change button gets the branded shape, tinted with the palette's button color.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.f_payout_settings_change_requisites_branded_bg)
        drawable?.setTint(ContextCompat.getColor(requireContext(), buttonBg))

        binding.changeRequisitesContainer.background = drawable

    }

    /**
     * Only the first announcement is displayed. Storing it in shownAnnouncement keeps the detail
     * click consistent with what is on screen.
     */
    private fun updateAnnouncement(announcements: List<Announcement>?) {
        shownAnnouncement = announcements?.firstOrNull()
        if ((announcements != null) && (announcements.isNotEmpty())) {
            binding.announcementContainer.visibility = View.VISIBLE
            binding.announcementTitle.text = announcements[0].title
            binding.announcementAuthor.text = announcements[0].creator_name ?: ""
            // The date is rendered through dayText. A null author shows as "".
            binding.announcementCreatedDate.text = announcements[0].date.dayText()
            return
        }

        // Reached when the list is null or empty.
        binding.announcementContainer.visibility = View.GONE
    }

    private fun observeLoadingChange() {
        // Mirrors the view model's loading state onto the pull-to-refresh spinner. A null value
        // leaves it unchanged.
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading == null) return@observe
            binding.swipeRefreshLayout.isRefreshing = loading
        }
    }

    private fun setupBannersViewPager() {
        // The adapter is given the count and the list from the view model, which updateBanners
        // filled just before.
        binding.bannersViewPager.adapter = BannersPagerAdapter(viewModel.banners.size, viewModel.banners, this)
        // Every rebuild of the adapter restarts rotation from the current page.
        startChangingBanner()
    }

    private fun startChangingBanner() {
        // The previous loop is cancelled first, so reloads and resumes do not stack loops on this
        // field.
        bannerChangerJob?.cancel()
        // The loop advances right away, then every BANNER_CHANGER_DELAY ms. The page change itself
        // runs on the main thread because it touches the ViewPager.
        bannerChangerJob = CoroutineScope(Dispatchers.Default).launch {
            while (true) {
                withContext(Dispatchers.Main) {
                    changeCurrentBanner()
                }
                delay(BANNER_CHANGER_DELAY)
            }
        }
    }

    private fun stopChangingBanner() {
        bannerChangerJob?.cancel()
    }

    /**
     * Rotation resumes only when banners are loaded.
     */
    override fun onResume() {
        super.onResume()

        if (viewModel.banners.size != 0)
            startChangingBanner()
    }

    /**
     * Rotation stops whenever the screen is paused, and onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        stopChangingBanner()
    }

    /**
     * Advances one page and wraps at the end. Example: with 3 banners, position 2 goes to 0 and
     * position 0 goes to 1. A single banner is never moved.
     */
    private fun changeCurrentBanner() {
        val countBanners = viewModel.banners.size
        val currentBannerPosition = binding.bannersViewPager.currentItem
        if (countBanners == 1) return
        val newPos = if (currentBannerPosition == countBanners - 1) 0 else currentBannerPosition + 1
        binding.bannersViewPager.setCurrentItem(newPos, true)
    }

    private fun checkShowFlocktoryDialog() {
        // показываем флоктори не чаще чем раз в 12 часов

        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // Epoch milliseconds of the last display. The default 0 means a first-time check passes
        // the time test.
        val mills = sharedPreferences.getLong("payout_settings_shown_flocktory_datetime", 0)

        val currentDate = Calendar.getInstance().timeInMillis
        // A null response or null data counts as disabled.
        val parkSuccessDialogEnabled = viewModel.parkSuccessDialogEnabled.value?.data ?: false

        // 12 * 3600 * 1000 = 43,200,000 ms. Example: last shown at T, now T + 43,200,001 with the
        // setting enabled, so the dialog shows.
        if (((currentDate) > (mills + 12 * 3600 * 1000)) && (parkSuccessDialogEnabled)) {
            showFlocktoryDialog()
            // The timestamp is written only when the dialog is actually shown.
            with(sharedPreferences.edit()) {
                putLong("payout_settings_shown_flocktory_datetime", currentDate)
                apply()
            }
        }
    }

    /**
     * The local binding shadows the fragment's field. The dialog cannot be cancelled by touch or
     * back, so only its two buttons close it.
     */
    private fun showFlocktoryDialog() {
        val binding = LayoutDefaultFlocktoryDialogBinding.inflate(layoutInflater, null, false)

        val dialog = MaterialDialog(requireContext()).show {
            cornerRadius(15f)
            customView(view = binding.root)
            cancelOnTouchOutside(false)
            cancelable(false)
        }

        binding.closeButton.setOnClickListener {
            dialog.dismiss()
        }

        // Dismisses the dialog, then opens the URI in whatever app handles ACTION_VIEW.
        binding.chooseBonusButton.setOnClickListener {
            dialog.dismiss()
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://share.flocktory.com/exchange/login?ssid=YOUR_SSID&bid=YOUR_BID")
                )
            )
        }
    }
}
