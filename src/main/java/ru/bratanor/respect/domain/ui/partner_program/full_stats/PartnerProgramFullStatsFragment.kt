/*
 * Shows a partner's full statistics for one park: a summary of payouts and per-level amounts, a
 * reversed list of chart entries, date filtering, pull-to-refresh and a way to open a new chat.
 * onCreate builds the view model from the navigation arguments and a repository, and onCreateView
 * inflates the layout, wires the controls and starts the observers. The chosen filter chip and
 * dates live in the view model, and every stats request reads them, sending "FALSE" where a date
 * is missing. A 401 in the stats or create-chat response clears auth, finishes the activity and
 * starts MainActivity again, while other failures show a dialog and reset the matching state.
 */
package ru.bratanor.respect.domain.ui.partner_program.full_stats

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.PartnerProgramStatsFilters
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentPartnerProgramFullStatsBinding
import ru.bratanor.respect.domain.adapters.PartnerProgramStatsAdapter
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PartnerProgramFullStatsArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.createFilterDialog
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class PartnerProgramFullStatsFragment: Fragment() {

    private lateinit var binding: FragmentPartnerProgramFullStatsBinding

    private lateinit var viewModel: PartnerProgramFullStatsViewModel

    private lateinit var statsAdapter: PartnerProgramStatsAdapter

    private lateinit var args: PartnerProgramFullStatsArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read here, before the factory below needs them; requireArguments
        // throws if the fragment was created without a bundle.
        args = PartnerProgramFullStatsFragmentArgs.fromBundle(requireArguments()).fullStatsArgs
        // The same "preferences" file in private mode is opened again in both 401 handlers and
        // passed to killAuth.
        val prefs = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val repository = UserRepository.getRepository(
            ApiService.retrofitApi,
            ApiService.retrofitApiTest,
            getDatabase((activity as AppCompatActivity).application),
            prefs
        )
        val viewModelFactory = PartnerProgramFullStatsViewModelFactory(repository, args)
        // The provider is scoped to this fragment, so the factory only builds the view model when
        // none exists yet; later calls return the existing instance with its filter fields intact.
        viewModel = ViewModelProvider(this, viewModelFactory)[PartnerProgramFullStatsViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with attachToRoot false because the fragment attaches the
        // returned root itself.
        binding = FragmentPartnerProgramFullStatsBinding.inflate(inflater, container, false)
        // setupUI must run before the observers can deliver stats, because it creates
        // statsAdapter, which the stats observer submits lists to; it also sends the first stats
        // request.
        setupUI()
        observeStatsChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()
        return binding.root
    }

    private fun setupUI() {
        binding.statsRecycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@PartnerProgramFullStatsFragment.context)
        }
        statsAdapter = PartnerProgramStatsAdapter()
        binding.statsRecycler.adapter = this.statsAdapter


        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener {
            // Clicks do nothing until chat titles have loaded, and this early return is what keeps
            // the !! on the next line from throwing.
            viewModel.parkChatTitles.value?.data ?: return@setOnClickListener
            createChatDialog(requireContext(), layoutInflater, viewModel.parkChatTitles.value?.data!!){ title ->
                viewModel.createChat(args.parkId, args.userId, title)
                // The chosen title is stored so the create-chat observer can put it into ChatArgs
                // once the server answers.
                viewModel.newChatTitle = title
            }
        }

        binding.filterMenu.setOnClickListener {
            val lastChipSelected = viewModel.filterSelectedChip
            // The dialog opens with the last chip and dates, so reopening it shows the filter
            // currently applied.
            createFilterDialog(requireContext(),
                layoutInflater,
                lastChipSelected,
                viewModel.filterStartDate,
                viewModel.filterEndDate,
                applyFilter = { startDate, endDate, selectedChip, _, _, _, _ ->
                    viewModel.filterSelectedChip = selectedChip
                    viewModel.filterStartDate = startDate
                    viewModel.filterEndDate = endDate
                    viewModel.getStats(PartnerProgramStatsFilters(startDate ?: "FALSE", endDate ?: "FALSE"))
                },
                resetFilter = {
                    viewModel.filterSelectedChip = null
                    viewModel.filterStartDate = null
                    viewModel.filterEndDate = null
                    viewModel.getStats(PartnerProgramStatsFilters())
                }
            )
        }

        // The first load uses the stored filter dates, so a recreated view asks for the same
        // period as before.
        viewModel.getStats(PartnerProgramStatsFilters(viewModel.filterStartDate ?: "FALSE", viewModel.filterEndDate ?: "FALSE"))

        // Pull-to-refresh repeats the request with the stored filter rather than resetting it.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getStats(PartnerProgramStatsFilters(viewModel.filterStartDate ?: "FALSE", viewModel.filterEndDate ?: "FALSE"))
        }
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            if (it != null) {
                // INVISIBLE rather than GONE keeps the menu's space in the layout when the titles
                // response was not successful.
                binding.createChatMenu.visibility =
                    if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun observeStatsChange() {
        viewModel.stats.observe(viewLifecycleOwner) { client ->
            if (client != null) {
                // Any 401 ends the session on this screen; the remaining UI is not updated because
                // the activity is finishing.
                if (client.code == 401) {
                    val prefs = (activity as AppCompatActivity).getSharedPreferences("preferences",
                        Context.MODE_PRIVATE
                    )
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(prefs)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // Loading stops for both success and failure, which clears the swipe-refresh
                    // spinner through the isLoading observer.
                    viewModel.stopLoading()
                    if (client.success && client.data != null) {
                        val data = client.data!!
                        // With no summary object the whole summary block is hidden instead of
                        // showing empty values.
                        if (data.sum == null) {
                            binding.summaryContainer.isVisible = false
                        } else {
                            binding.summaryContainer.isVisible = true
                            binding.income.text = getString(R.string.f_p_program_full_stats_income_item, data.sum!!.payouts)
                            binding.level1.text = getString(R.string.f_p_program_full_stats_level1, data.sum!!.lvl1)
                            binding.level2.text = getString(R.string.f_p_program_full_stats_level2, data.sum!!.lvl2)
                            binding.level3.text = getString(R.string.f_p_program_full_stats_level3, data.sum!!.lvl3)
                            binding.level4.text = getString(R.string.f_p_program_full_stats_level4, data.sum!!.lvl4)
                        }
                        // When the chart list is null or empty, the placeholder text is shown and
                        // the adapter is emptied.
                        if (data.chart_data == null || data.chart_data.isEmpty()) {
                            binding.noItemsText.isVisible = true
                            statsAdapter.submitList(emptyList())
                        } else {
                            // The chart entries are copied into a new ArrayList before reversing,
                            // so the list held in data is left unchanged; entries A, B, C are
                            // shown as C, B, A.
                            val statsList = ArrayList(data.chart_data)
                            statsList.reverse()
                            // This branch only runs for a non-empty list, so the placeholder is
                            // always hidden here.
                            binding.noItemsText.isVisible = statsList.isEmpty()
                            statsAdapter.submitList(statsList)
                        }
                    } else {
                        // The dialog cannot be dismissed by cancelling, so the only way out is OK,
                        // which leaves this screen.
                        showOkDialog(requireContext(), message = client.message, okClickListener = {
                            findNavController().popBackStack()
                        }, onCancelDialog = {}, cancelable = false)
                        viewModel.resetStats()
                    }
                }
            }
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { client ->
            if (client != null) {
                if (client.code == 401) {
                    val prefs = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(prefs)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    // A success needs both the flag and non-null data, because the returned data
                    // becomes part of ChatArgs.
                    if (client.success && client.data != null) {
                        // The create-chat state is reset before navigating away, and on failure as
                        // well.
                        viewModel.resetCreateChat()
                        // ChatArgs combines the park and user from this screen's arguments, the
                        // data returned by the server and the title saved when the dialog was
                        // confirmed.
                        val chatArgs = ChatArgs(args.parkId, args.userId, client.data, viewModel.newChatTitle)
                        findNavController().navigate(PartnerProgramFullStatsFragmentDirections.toChatFragment(chatArgs))
                    } else {
                        // Unlike the stats failure, this dialog stays on the screen and its
                        // buttons do nothing more than close it.
                        showOkDialog(requireContext(), message = client.message, okClickListener = {}, onCancelDialog = {})
                        viewModel.resetCreateChat()
                    }
                }
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                // The refresh spinner mirrors isLoading directly, and null values are ignored.
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }
}
