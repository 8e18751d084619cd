package ru.bratanor.respect.domain.ui.payout_settings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentPayoutSettingsBinding
import ru.bratanor.respect.databinding.LayoutChangeSavedPayoutRequisitesBinding
import ru.bratanor.respect.domain.adapters.SavedRequisitesItemListener
import ru.bratanor.respect.domain.adapters.SavedRequisitesListAdapter
import ru.bratanor.respect.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.respect.domain.models.NewsDetailArgs
import ru.bratanor.respect.domain.models.PayoutSettingsArgs
import ru.bratanor.respect.domain.models.PayoutSettingsItem
import ru.bratanor.respect.domain.models.RequisitesListArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.showOkDialog

class PayoutSettingsFragment : Fragment() {

    companion object

    /**
     * binding, args and viewModel are lateinit, so all three must be assigned before setListeners
     * runs, or the first access throws.
     */
    private lateinit var binding: FragmentPayoutSettingsBinding
    private lateinit var args: PayoutSettingsArgs
    private lateinit var viewModel: PayoutSettingsViewModel

    /**
     * Wires the click and refresh listeners of the payout settings screen to their actions.
     */
    private fun setListeners() {

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getPayoutSettings(args.parkId, args.userId)
        }

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.createChatMenu.setOnClickListener {
            // If the chat titles have not loaded yet, the click does nothing.
            if (viewModel.parkChatTitles.value?.data == null) {

            } else {
                createChatDialog(
                    requireContext(),
                    layoutInflater,
                    viewModel.parkChatTitles.value!!.data!!
                ) {
                    // The chosen title is used to create the chat and is also kept as the new chat
                    // title.
                    viewModel.createChat(args.parkId, args.userId, it)
                    viewModel.setNewChatTitle(it)
                }
            }
        }

        // These args are built once, when the listeners are set, from the park and user ids
        // current at that moment.
        val requisitesListArgs = RequisitesListArgs(args.parkId, args.userId)
        binding.requisitesSettingsButton.setOnClickListener {
            // Only an explicit true grants access; a missing map, a missing key or false all show
            // the no-rights dialog.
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

        // Always opens the first announcement in the list.
        binding.announcementDetail.setOnClickListener {
            findNavController().navigate(
                PayoutSettingsFragmentDirections.toNewsDetailFragment(
                    NewsDetailArgs(
                        args.parkId,
                        args.userId,
                        newsId = viewModel.payoutSettings.value?.data?.announcements!![0].news_id,
                        title = viewModel.payoutSettings.value?.data?.announcements!![0].title
                    )
                )
            )
        }

        binding.paymentPeriodContainer.setOnClickListener {
            if ((viewModel.payoutSettings.value?.data?.permissions?.get("edit_payment_settings") == true)) {
                if (viewModel.payoutSettings.value?.data != null) {
                    val items =
                        viewModel.payoutSettings.value?.data?.periods?.map {
                            // Every option starts unselected; the dialog is given no current
                            // choice.
                            PayoutSettingsItem(
                                it.id,
                                it.type,
                                it.name,
                                it.description,
                                false
                            )
                        }
                    // The "period" and "method" keys tell the shared dialog which kind of list it
                    // is showing.
                    createPayoutSettingsListDialog("period", items)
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
                    createPayoutSettingsListDialog("method", items)
                }
            }
        }

        binding.changeRequisitesContainer.setOnClickListener {
            // While a requisites change is loading, the click is ignored.
            if (viewModel.loadings.changeRequisites) {

            } else {
                if ((viewModel.payoutSettings.value?.data?.permissions?.get("edit_payment_data") == true)) {

                    val binding2 = LayoutChangeSavedPayoutRequisitesBinding.inflate(
                        layoutInflater,
                        null,
                        false
                    )

                    val dialog = MaterialDialog(
                        requireContext(),
                        BottomSheet(LayoutMode.WRAP_CONTENT)
                    ).cornerRadius(15f)

                    dialog.customView(view = binding2.root)

                    val savedRequisites =
                        viewModel.payoutSettings.value?.data?.settings?.saved_requisites

                    // The selected method type sets both the title and the source list. A null or
                    // unknown type leaves the layout's default title and gives an empty list,
                    // which leads to the add-new screen below.
                    val savedRequisitesList = when (viewModel.selectedMethod?.type) {
                        "card" -> {
                            binding2.title.text =
                                getString(R.string.layout_change_saved_requisites_card_title)
                            savedRequisites?.cardItemsToDomainModels().orEmpty()
                        }
                        "qiwi" -> {
                            binding2.title.text =
                                getString(R.string.layout_change_saved_requisites_qiwi_title)
                            savedRequisites?.qiwiItemsToDomainModels().orEmpty()
                        }
                        "sbp" -> {
                            binding2.title.text =
                                getString(R.string.layout_change_saved_requisites_sbp_title)
                            savedRequisites?.sbpItemsToDomainModels().orEmpty()
                        }
                        "bank" -> {
                            binding2.title.text =
                                getString(R.string.layout_change_saved_requisites_bank_title)
                            savedRequisites?.bankItemsToDomainModels().orEmpty()
                        }
                        else -> {
                            emptyList()
                        }
                    }

                    // Add and apply are hidden here; tapping an item both applies it and closes
                    // the sheet.
                    binding2.addNewRequisiteContainer.visibility = View.GONE
                    binding2.applySelectedContainer.visibility = View.GONE

                    // With a fixed size, adapter changes do not resize the recycler. Layout is
                    // therefore requested again once the list is committed, so the wrap-content
                    // sheet can fit it.
                    binding2.savedRequisitesRecycler.setHasFixedSize(true)
                    binding2.savedRequisitesRecycler.layoutManager =
                        LinearLayoutManager(requireContext())
                    val listener = SavedRequisitesItemListener { selectedItem ->
                        changeSavedRequisiteSelected(selectedItem)
                        dialog.dismiss()
                    }
                    val adapter = SavedRequisitesListAdapter(listener)
                    binding2.savedRequisitesRecycler.adapter = adapter
                    adapter.submitList(savedRequisitesList) {
                        binding2.savedRequisitesRecycler.requestLayout()
                        binding2.savedRequisitesRecycler.invalidate()
                    }

                    // Without saved requisites, go straight to adding a new one
                    if (savedRequisitesList.isNotEmpty()) {
                        dialog.show()
                    } else {
                        // The selected type is passed on, so the add screen opens for the same
                        // method. It may be null when no method is selected.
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
            // While a save is in progress, further clicks are ignored, so only one request is sent
            // at a time.
            if (viewModel.loadings.save) {

            } else {
                // Only the method and period ids come from the current selection. Every requisite
                // field is resent as last loaded, with null sent as an empty string.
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
}
