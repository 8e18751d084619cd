package ru.bratanor.respect.domain.ui.request_payout

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentRequestPayoutBinding
import ru.bratanor.respect.databinding.LayoutChangeSavedPayoutRequisitesBinding
import ru.bratanor.respect.domain.adapters.SavedRequisitesItemListener
import ru.bratanor.respect.domain.adapters.SavedRequisitesListAdapter
import ru.bratanor.respect.domain.adapters.SavedRequisitesTypesDomain
import ru.bratanor.respect.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.respect.domain.models.PayoutSettingsArgs
import ru.bratanor.respect.domain.models.RequestPayoutArgs

// This file is an excerpt of the fragment class: it holds the part that handles the
// saved payout requisites dialog, the choice of a saved requisite, and the payouts mode switch.
// Members used here that are declared elsewhere in the class:
//   private fun selectPayoutsMode(text: TextView, icon: View)
//   private fun unselectPayoutsMode(text: TextView, icon: View)
class RequestPayoutFragment : Fragment() {
    private lateinit var binding: FragmentRequestPayoutBinding
    private lateinit var viewModel: RequestPayoutViewModel
    private lateinit var args: RequestPayoutArgs

    companion object

    private fun changeRequisitesClicked() {
        viewModel.payoutSettings.value?.data?.let {
            // Nothing happens unless edit_payment_data is exactly true; a missing key or false
            // leaves the click without effect.
            if (it.permissions["edit_payment_data"] == true) {
                var type: String? = null
                it.methods?.let {
                    // Assumes at least one method has selected = true; if none does, the filtered
                    // list is empty and [0] throws. If methods is null, type stays null and no
                    // branch below runs.
                    type = it.filter { method -> method.selected }[0].type
                }
                // Every known type follows the same rule: with saved requisites of that type, open
                // the picker; with none, go to payout settings. An unknown type does nothing.
                when (type) {
                    "card" -> {
                        // A null settings or saved_requisites counts as zero items through ?: 0,
                        // so it also leads to payout settings. type!! holds because type just
                        // matched a string literal.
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
     * The dialog is shown only when the list for this type is non-empty. An unknown type gives an
     * empty list, so no dialog appears, though the view is still built.
     */
    private fun showSavedRequisitesDialog(type: String) {
        val layoutInflater = layoutInflater
        val dialogBinding = LayoutChangeSavedPayoutRequisitesBinding.inflate(layoutInflater, null, false)

        val dialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
            cornerRadius(15f)
            customView(view = dialogBinding.root)
        }

        val savedRequisites = viewModel.payoutSettings.value?.data?.settings?.saved_requisites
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

        // The add-new entry is always offered and the apply button stays hidden, because tapping a
        // saved item applies it at once.
        dialogBinding.addNewRequisiteContainer.visibility = View.VISIBLE
        dialogBinding.applySelectedContainer.visibility = View.GONE

        // With a fixed size, list changes do not resize the RecyclerView itself. The callback on
        // submitList therefore requests a new layout, so the wrap-content bottom sheet fits the
        // rows.
        dialogBinding.savedRequisitesRecycler.setHasFixedSize(true)
        dialogBinding.savedRequisitesRecycler.layoutManager = LinearLayoutManager(requireContext())

        // One tap both sends the chosen requisite to the view model and closes the sheet.
        val savedRequisitesItemListener = SavedRequisitesItemListener { selected ->
            changeSavedRequisiteSelected(selected)
            dialog.dismiss()
        }
        val adapter = SavedRequisitesListAdapter(savedRequisitesItemListener)
        dialogBinding.savedRequisitesRecycler.adapter = adapter
        // This callback runs only after the adapter has committed the list, so the layout sees the
        // final rows.
        adapter.submitList(items) {
            dialogBinding.savedRequisitesRecycler.requestLayout()
            dialogBinding.savedRequisitesRecycler.invalidate()
        }

        // The requisite type goes along, so the add screen creates an entry of the same kind the
        // dialog listed.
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

        if (items.isNotEmpty()) dialog.show()
    }

    /**
     * Each kind holds its id in a different field. A null id is sent as an empty string instead of
     * skipping the call.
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
     * Stores the mode in the view model and flips both highlights, so only the moment option
     * appears selected.
     */
    private fun selectMomentPayoutsMode() {
        viewModel.setSelectedPayoutsMode("1")
        selectPayoutsMode(binding.payoutsModeMomentText, binding.payoutsModeMomentIcon)
        unselectPayoutsMode(binding.payoutsModeStandardText, binding.payoutsModeStandardIcon)
    }
}
