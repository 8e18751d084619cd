/*
 * Runs the balance top-up screen. It builds its view model over the shared user repository, asks
 * for top-up info, and redraws the account, card and commission views from three repository
 * streams: info, payment start and card deletion. The chosen tab, account, saved card id and
 * remember flag are kept in the view model, and the UI reads them back after each response. A
 * payment response loads the bank page into the web view, and each finished page load schedules a
 * ReplenishBalanceTimerTask on the fragment's timer two seconds later. A 401 from any of the calls
 * restarts the app.
 */
package ru.bratanor.respect.domain.ui.replenish_balance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import io.appmetrica.analytics.AppMetrica
import java.util.Timer
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.UserAccount
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentReplenishBalanceBinding
import ru.bratanor.respect.databinding.LayoutOneLineListBinding
import ru.bratanor.respect.databinding.LayoutRequestPayoutSuccessBonusBinding
import ru.bratanor.respect.domain.adapters.OneLineListAdapter
import ru.bratanor.respect.domain.adapters.OneLineListAdapterClickListener
import ru.bratanor.respect.domain.adapters.ReplenishBalanceAccountsListAdapter
import ru.bratanor.respect.domain.adapters.ReplenishBalanceAccountsListAdapterClickListener
import ru.bratanor.respect.domain.models.ReplenishBalanceAccountsListItem
import ru.bratanor.respect.domain.models.ReplenishBalanceArgs
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

/**
 * Tops up a balance account by card (a saved card or a new one, which can be saved) or by SBP:
 * the server gives the bank's payment page, shown in the web view, and the screen then closes.
 */
class ReplenishBalanceFragment : Fragment() {
    /**
     * Read in onCreate from the navigation bundle; its availableCards and availableSbp flags
     * decide which tabs exist, and the view model factory takes the same object.
     */
    lateinit var args: ReplenishBalanceArgs
    private lateinit var binding: FragmentReplenishBalanceBinding
    private lateinit var viewModel: ReplenishBalanceViewModel
    /**
     * Shared by every check that page loads schedule; onDestroy cancels it, which drops the tasks
     * that have not run yet.
     */
    private val timer = Timer()
    /** The card chooser's text for paying with a new card, as the layout gives it. */
    private var newCardText: CharSequence = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must be read before the view model is built, because its factory needs
        // them.
        args = ReplenishBalanceFragmentArgs.fromBundle(requireArguments()).replenishBalanceArgs
        val preferences = requireActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE)
        // The view model exposes this repository's own LiveData rather than fresh streams, which
        // is why onCreateView clears some of them before observing.
        val repository = UserRepository.getRepository(
            ApiService.retrofitApi, ApiService.retrofitApiTest, getDatabase(requireActivity().application), preferences
        )
        // Scoped to this fragment, so the view model and the choices it holds survive a rebuild of
        // the view.
        viewModel = ViewModelProvider(this, ReplenishBalanceViewModelFactory(repository, args))[ReplenishBalanceViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReplenishBalanceBinding.inflate(inflater, container, false)
        AppMetrica.reportEvent(getString(R.string.metrica_screen_replenish_balance))
        // Clears the stored payment and deletion responses before the observers attach. Without
        // this, a value left from an earlier visit would reopen the web view or repeat the
        // deletion follow-up. The info response is not cleared, so a stored one is drawn until the
        // new request answers.
        viewModel.resetReplenishBalance()
        // setupUI must run before observeChanges. It captures newCardText from the layout before
        // updateCard can replace that text with a card number.
        setupUI()
        observeChanges()
        viewModel.getReplenishBalanceInfo()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    /**
     * Wires the tab, chooser, toggle and pay controls. It ends by applying the type stored in the
     * view model, so a rebuilt view reopens on the same tab.
     */
    private fun setupUI() = with(binding) {
        navigateBackMenu.setOnClickListener { findNavController().popBackStack() }
        createChatMenu.visibility = View.GONE
        // A tab whose payment kind the park does not offer is removed entirely.
        tabCardContainer.visibility = if (args.availableCards) View.VISIBLE else View.GONE
        tabSbpContainer.visibility = if (args.availableSbp) View.VISIBLE else View.GONE
        tabCardContainer.setOnClickListener { selectType(ReplenishBalanceType.CARD) }
        tabSbpContainer.setOnClickListener { selectType(ReplenishBalanceType.SBP) }
        newCardText = chooseCardText.text
        // The SBP side has no card choice, so its card chooser, save toggle and delete button are
        // always hidden.
        sbpChooseCardLayout.visibility = View.GONE
        sbpSaveCardContainer.visibility = View.GONE
        sbpDeleteCardButtonButton.visibility = View.GONE
        swipeRefreshLayout.setOnRefreshListener { viewModel.getReplenishBalanceInfo() }
        chooseAccountContainer.setOnClickListener { chooseAccount() }
        sbpChooseAccountContainer.setOnClickListener { chooseAccount() }
        chooseCardContainer.setOnClickListener { chooseCard() }
        // Flips the remember flag that replenishBalance sends. updateCard then redraws the toggle
        // at full opacity when the flag is on and at 0.3 when it is off.
        saveCardContainer.setOnClickListener {
            viewModel.rememberCard = !viewModel.rememberCard
            updateCard()
        }
        deleteCardButtonButton.setOnClickListener { viewModel.deleteSavedCard() }
        // The trimmed text is sent unparsed, so an empty field goes to the view model as an empty
        // string. Each tab reads its own amount field.
        replenishBalanceButton.setOnClickListener { viewModel.replenishBalance(amountText.text.toString().trim()) }
        sbpReplenishBalanceButton.setOnClickListener { viewModel.replenishBalance(sbpAmountText.text.toString().trim()) }
        replenishBalanceWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs after every page that finishes in the web view, including later pages of
                // the bank flow. Each one adds another task, delayed by PAYMENT_CHECK_DELAY.
                timer.schedule(ReplenishBalanceTimerTask(this@ReplenishBalanceFragment), PAYMENT_CHECK_DELAY)
            }
        }
        selectType(viewModel.type)
    }

    /**
     * Stores the type first, because replenishBalance reads it from the view model to choose the
     * method and whether a card id is sent. It then shows only the matching settings block.
     */
    private fun selectType(type: ReplenishBalanceType) {
        viewModel.type = type
        val card = type == ReplenishBalanceType.CARD
        binding.cardSettingsLayout.visibility = if (card) View.VISIBLE else View.GONE
        binding.sbpSettingsLayout.visibility = if (card) View.GONE else View.VISIBLE
        styleTab(binding.tabCardContainer, binding.tabCardText, card)
        styleTab(binding.tabSbpContainer, binding.tabSbpText, !card)
    }

    /**
     * Paints a tab with the selected or unselected background and text color.
     */
    private fun styleTab(tab: View, text: TextView, selected: Boolean) {
        tab.setBackgroundResource(if (selected) R.drawable.f_replenish_balance_tab_selected_bg else R.drawable.f_replenish_balance_tab_not_selected_bg)
        text.setTextColor(ContextCompat.getColor(requireContext(),
            if (selected) R.color.f_replenish_balance_tab_selected_text else R.color.f_replenish_balance_tab_not_selected_text))
    }

    private fun observeChanges() {
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
        viewModel.replenishBalanceInfo.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            viewModel.stopLoading()
            if (killedAuth(response.httpcode)) return@observe
            val data = response.data
            // On failure or missing data, an error dialog is shown and the rest of the redraw is
            // skipped.
            if (!response.success || data == null) return@observe showError(response.message)
            binding.message.text = data.message
            binding.messageContainer.visibility = if (data.message.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.sbpMessage.text = data.sbp_message
            binding.sbpMessageContainer.visibility = if (data.sbp_message.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A commission of 2.5 shows as "2.5 %", and a null commission hides the whole row. The
            // SBP commission below follows the same rule.
            binding.cardCommissionText.text = data.commission?.let { "$it %" }
            binding.cardCommissionLayout.visibility = if (data.commission == null) View.GONE else View.VISIBLE
            binding.sbpCommissionText.text = data.sbp_commission?.let { "$it %" }
            binding.sbpCommissionLayout.visibility = if (data.sbp_commission == null) View.GONE else View.VISIBLE
            val accounts = data.accounts.orEmpty()
            // Keeps the chosen account if an account of the same type still exists, and otherwise
            // falls back to the first one. For example, a chosen type that is no longer in the
            // list selects accounts[0], and an empty list sets the account to null.
            setAccount(accounts.firstOrNull { it.type == viewModel.account?.type } ?: accounts.firstOrNull())
            // Forgets a saved card id that the new list no longer contains, for example after a
            // deletion, so the choice falls back to a new card.
            if (data.cards.orEmpty().none { it.id == viewModel.cardId }) viewModel.cardId = ""
            updateCard()
        }
        viewModel.replenishBalance.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            viewModel.stopLoading()
            // This response carries its status in code, while the info response uses httpcode.
            if (killedAuth(response.code)) return@observe
            val data = response.data
            if (!response.success || data == null) return@observe showError(response.message)
            binding.replenishBalanceWebViewContainer.visibility = View.VISIBLE
            // The bank's payment form is loaded into the web view container, which becomes visible
            // here.
            binding.replenishBalanceWebView.loadUrl(data.formUrl)
        }
        viewModel.deleteSavedCard.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            viewModel.stopLoading()
            if (killedAuth(response.code)) return@observe
            if (!response.success) return@observe showError(response.message)
            // The deleted card's id is cleared before refetching, so the refreshed list no longer
            // includes that card.
            viewModel.cardId = ""
            viewModel.getReplenishBalanceInfo()
        }
    }

    /** A 401 ends the session and starts the app again. */
    private fun killedAuth(code: Int): Boolean {
        // Any code other than 401 leaves the caller to handle the response normally.
        if (code != 401) return false
        val preferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
        AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
        killAuth(preferences)
        (activity as AppCompatActivity).finish()
        // The activity is finished before MainActivity is started from this fragment's context, so
        // the app opens again at its start screen.
        startActivity(Intent(requireContext(), MainActivity::class.java))
        return true
    }

    /**
     * Shows the server message in an OK dialog, then clears the payment and deletion responses so
     * the failed one is not delivered again when the view is rebuilt.
     */
    private fun showError(message: String) {
        showOkDialog(requireContext(), null, message, {}, {})
        viewModel.resetReplenishBalance()
    }

    /**
     * Both tabs have their own account row, and both are filled so that switching tabs keeps the
     * same account. A null account blanks both rows.
     */
    private fun setAccount(account: UserAccount?) {
        viewModel.account = account
        for ((title, subtitle) in listOf(
            binding.chooseAccountTitle to binding.chooseAccountSubtitle,
            binding.sbpChooseAccountTitle to binding.sbpChooseAccountSubtitle
        )) {
            title.text = account?.name
            subtitle.text = account?.let { getString(R.string.f_replenish_balance_accounts_list_subtitle, it.balance) }
        }
    }

    /**
     * Looks up the chosen card in the latest info. If no card matches, which includes an empty id,
     * the chooser shows newCardText, the save toggle appears and the delete button is hidden. A
     * found card shows its number and the delete button.
     */
    private fun updateCard() {
        val card = viewModel.replenishBalanceInfo.value?.data?.cards?.firstOrNull { it.id == viewModel.cardId }
        binding.chooseCardText.text = card?.number ?: newCardText
        binding.deleteCardButtonButton.visibility = if (card != null) View.VISIBLE else View.GONE
        binding.saveCardContainer.visibility = if (card == null) View.VISIBLE else View.GONE
        binding.saveCardImage.alpha = if (viewModel.rememberCard) 1f else 0.3f
    }

    /**
     * Does nothing until info with accounts has arrived. Each list row carries the account's type
     * as its id, and the click maps that id back to the first account of that type.
     */
    private fun chooseAccount() {
        val accounts = viewModel.replenishBalanceInfo.value?.data?.accounts ?: return
        val dialogBinding = LayoutOneLineListBinding.inflate(layoutInflater, null, false)
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
            .cornerRadius(15F).customView(view = dialogBinding.root).apply { show() }
        val adapter = ReplenishBalanceAccountsListAdapter(ReplenishBalanceAccountsListAdapterClickListener { item ->
            setAccount(accounts.firstOrNull { it.type == item.id })
            dialog.dismiss()
        })
        dialogBinding.titlesRecycler.layoutManager = LinearLayoutManager(requireContext())
        dialogBinding.titlesRecycler.adapter = adapter
        adapter.submitList(accounts.map { ReplenishBalanceAccountsListItem(id = it.type, name = it.name, balance = it.balance) })
    }

    /**
     * Lists the saved card numbers with the new card text as the last row. A click maps the chosen
     * title back to the first card with that number, so the last row matches no card and sets
     * cardId to "".
     */
    private fun chooseCard() {
        val cards = viewModel.replenishBalanceInfo.value?.data?.cards.orEmpty()
        val dialogBinding = LayoutOneLineListBinding.inflate(layoutInflater, null, false)
        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
            .cornerRadius(15F).customView(view = dialogBinding.root).apply { show() }
        val adapter = OneLineListAdapter(OneLineListAdapterClickListener { title ->
            viewModel.cardId = cards.firstOrNull { it.number == title }?.id ?: ""
            updateCard()
            dialog.dismiss()
        })
        dialogBinding.titlesRecycler.layoutManager = LinearLayoutManager(requireContext())
        dialogBinding.titlesRecycler.adapter = adapter
        adapter.submitList(cards.map { it.number } + newCardText.toString())
    }

    /** After a payment with the park's success dialog on: the bonus offer; closing it leaves the screen. */
    fun showBonusSuccessDialog() {
        val dialogBinding = LayoutRequestPayoutSuccessBonusBinding.inflate(layoutInflater, null, false)
        dialogBinding.title.setText(R.string.f_replenish_balance_success_title)
        dialogBinding.subtitleMessage.visibility = View.GONE
        dialogBinding.payoutHistoryButton.visibility = View.GONE
        // The dialog cannot be cancelled, so only its two buttons close it, and both leave the
        // screen the same way.
        val dialog = MaterialDialog(requireContext()).cornerRadius(15f).customView(view = dialogBinding.root)
            .cancelOnTouchOutside(false).cancelable(false)
        dialog.show()
        dialogBinding.closeButton.setOnClickListener {
            dialog.dismiss()
            findNavController().popBackStack()
        }
        dialogBinding.chooseBonusButton.setOnClickListener {
            dialog.dismiss()
            findNavController().popBackStack()
        }
    }

    companion object {
        /**
         * Milliseconds from a page finishing to its scheduled ReplenishBalanceTimerTask.
         */
        private const val PAYMENT_CHECK_DELAY = 2000L
    }
}
