/*
 * Shows the park user's saved payout requisites grouped by kind. The view model is built over the
 * shared user repository, the settings are loaded on view creation and on pull to refresh, and
 * each response is flattened into title and requisite rows. A tap on a requisite row starts its
 * deletion, and a successful deletion reloads the settings. The chat menu creates a chat with the
 * park, an optional feedback message is sent into it, and the screen then opens it. A 401 from any
 * call restarts the app.
 */
package ru.bratanor.respect.domain.ui.requisites_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.PayoutSettingsData
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentRequisitesListBinding
import ru.bratanor.respect.domain.adapters.RequisitesListAdapter
import ru.bratanor.respect.domain.adapters.RequisitesListListener
import ru.bratanor.respect.domain.adapters.RequisitesListTypesDomain
import ru.bratanor.respect.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.respect.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.RequisitesListArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

/** The park user's saved payout requisites by kind; each can be deleted, and new ones added. */
class RequisitesListFragment : Fragment() {
    private lateinit var args: RequisitesListArgs
    private lateinit var binding: FragmentRequisitesListBinding
    private lateinit var viewModel: RequisitesListViewModel
    private lateinit var adapter: RequisitesListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must be read before the view model is built, because its factory needs
        // them.
        args = RequisitesListFragmentArgs.fromBundle(requireArguments()).requisitesListArgs
        val preferences = requireActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val repository = UserRepository.getRepository(
            ApiService.retrofitApi, ApiService.retrofitApiTest, getDatabase(requireActivity().application), preferences
        )
        viewModel = ViewModelProvider(this, RequisitesListViewModelFactory(repository, args))[RequisitesListViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRequisitesListBinding.inflate(inflater, container, false)
        AppMetrica.reportEvent(getString(R.string.metrica_screen_requisites_list))
        binding.navigateBackMenu.setOnClickListener { findNavController().popBackStack() }
        binding.createChatMenu.setOnClickListener {
            // Nothing opens until chat titles have loaded. The chosen title is stored before the
            // call, because navigation to the new chat reads it from the view model.
            viewModel.parkChatTitles.value?.data?.let { titles ->
                createChatDialog(requireContext(), layoutInflater, titles) { title ->
                    viewModel.newChatTitle = title
                    viewModel.createChat(title)
                }
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.getPayoutSettings() }
        binding.addRequisiteButton.setOnClickListener {
            findNavController().navigate(
                RequisitesListFragmentDirections.toAddNewPayoutRequisitesFragment(AddNewPayoutRequisitesArgs(args.parkId, args.userId))
            )
        }
        adapter = RequisitesListAdapter(RequisitesListListener { item ->
            if (viewModel.loadings.delete) return@RequisitesListListener
            val id = when (item) {
                is RequisitesListTypesDomain.Bank -> item.bankAccount.id
                is RequisitesListTypesDomain.Card -> item.card.id
                is RequisitesListTypesDomain.Qiwi -> item.qiwi.id
                is RequisitesListTypesDomain.Sbp -> item.sbp.id
                is RequisitesListTypesDomain.Title -> null
            }
            // Title rows give a null id, so tapping them does nothing.
            id?.let { viewModel.deletePayoutRequisites(it) }
        })
        binding.requisitesListRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.requisitesListRecycler.adapter = adapter
        observeChanges()
        viewModel.getPayoutSettings()
        return binding.root
    }

    private fun observeChanges() {
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
        viewModel.payoutSettings.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            viewModel.stopLoading()
            if (killedAuth(response.code)) return@observe
            val data = response.data
            // Failure shows the server message in the error block. Success hides the block and
            // replaces the rows, while a successful response without data keeps the old rows.
            binding.errorContainer.visibility = if (response.success) View.GONE else View.VISIBLE
            binding.errorText.text = response.message
            if (response.success && data != null) adapter.submitList(rows(data))
        }
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            // INVISIBLE keeps the menu's space in the bar, so the layout does not shift when
            // titles fail.
            binding.createChatMenu.visibility = if (it?.success == true) View.VISIBLE else View.INVISIBLE
        }
        viewModel.createChat.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            viewModel.stopLoading()
            if (killedAuth(response.code)) return@observe
            // The create-chat stream is cleared before the checks below, so a returning view does
            // not navigate to the same chat again.
            viewModel.resetCreateChat()
            val chatId = response.data
            if (!response.success || chatId == null) return@observe showOkDialog(requireContext(), null, response.message, {}, {})
            // The feedback is sent only once the chat id exists, and is then cleared so that a
            // later chat does not send it again.
            if (viewModel.appFeedbackMessage.isNotEmpty()) viewModel.sendMessageToChat(chatId, viewModel.appFeedbackMessage)
            viewModel.appFeedbackMessage = ""
            findNavController().navigate(
                RequisitesListFragmentDirections.toChatFragment(ChatArgs(args.parkId, args.userId, chatId, viewModel.newChatTitle))
            )
        }
        viewModel.deletePayoutRequisites.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            // The pending-deletion guard is lifted before the auth check, so taps work again
            // whatever the outcome.
            viewModel.loadings.delete = false
            viewModel.stopLoading()
            if (killedAuth(response.code)) return@observe
            viewModel.resetDeletePayoutRequisites()
            // Success reloads the list from the server instead of removing the row locally.
            if (response.success) viewModel.getPayoutSettings()
            else showOkDialog(requireContext(), null, response.message, {}, {})
        }
    }

    /** Called by a banner's rating dialog: the feedback opens a chat with the park as its first message. */
    fun createAppFeedbackChat(feedback: String) {
        // The message and title are stored before the call, because the create-chat observer reads
        // both once the chat id arrives.
        viewModel.appFeedbackMessage = feedback
        viewModel.newChatTitle = getString(R.string.feedback_title)
        viewModel.createChat(viewModel.newChatTitle, APP_FEEDBACK_CHAT_UNIQUE_ID)
    }

    /** A title row, then the rows of each kind that has saved requisites. */
    private fun rows(data: PayoutSettingsData): List<RequisitesListTypesDomain> {
        // Null saved requisites give an empty list, so the adapter shows nothing. For example, two
        // cards, no SBP, no wallets and one bank account give Title(card), Card, Card,
        // Title(bank), Bank. Kinds with no items get no title.
        val saved = data.settings?.saved_requisites ?: return emptyList()
        return listOf(
            R.string.f_payout_settings_saved_requisites_card_title to saved.cardItemsToDomainModels(),
            R.string.f_payout_settings_saved_requisites_sbp_title to saved.sbpItemsToDomainModels(),
            R.string.f_payout_settings_saved_requisites_qiwi_title to saved.qiwiItemsToDomainModels(),
            R.string.f_payout_settings_saved_requisites_bank_title to saved.bankItemsToDomainModels()
        ).filter { it.second.isNotEmpty() }.flatMap { (title, items) ->
            listOf(RequisitesListTypesDomain.Title(getString(title))) + items.map {
                // The when is exhaustive over SavedRequisitesTypesDomain, so a new subtype fails
                // to compile until it is mapped here.
                when (it) {
                    is SavedRequisitesTypesDomain.Card -> RequisitesListTypesDomain.Card(it.card)
                    is SavedRequisitesTypesDomain.Sbp -> RequisitesListTypesDomain.Sbp(it.sbp)
                    is SavedRequisitesTypesDomain.Qiwi -> RequisitesListTypesDomain.Qiwi(it.qiwi)
                    is SavedRequisitesTypesDomain.Bank -> RequisitesListTypesDomain.Bank(it.bankAccount)
                }
            }
        }
    }

    /** A 401 ends the session and starts the app again. */
    private fun killedAuth(code: Int): Boolean {
        // Any other code leaves the caller to handle the response.
        if (code != 401) return false
        val preferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
        AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
        killAuth(preferences)
        (activity as AppCompatActivity).finish()
        // The activity is finished first, and then MainActivity is started again from this
        // fragment's context.
        startActivity(Intent(requireContext(), MainActivity::class.java))
        return true
    }

    companion object {
        /**
         * Sent as the unique id of the feedback chat that createAppFeedbackChat opens.
         */
        private const val APP_FEEDBACK_CHAT_UNIQUE_ID = "app_rating_id"
    }
}
