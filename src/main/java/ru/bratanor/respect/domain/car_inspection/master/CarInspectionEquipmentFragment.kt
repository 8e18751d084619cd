/*
 * Shows the equipment step of a car inspection inside a parent CarInspectionFragment, reading and
 * writing state on the parent's shared view model. The list shows viewModel.equipments, and
 * changing an item's current value writes status_after on that entry and then recomputes the
 * equipment diff. The navigation buttons push or pop fragments in the parent's child fragment
 * manager and keep viewModel.currentViewStack in step with that back stack. When the inspection is
 * not editable, a message is shown, and a disagree button lets a user who can approve reject the
 * inspection.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentCarInspectionEquipmentBinding
import ru.bratanor.respect.domain.adapters.CarInspectionEquipmentsAdapter
import ru.bratanor.respect.domain.adapters.CarInspectionEquipmentsItemListener
import ru.bratanor.respect.utils.showYesNoDialog

class CarInspectionEquipmentFragment : Fragment() {

    private lateinit var binding: FragmentCarInspectionEquipmentBinding
    private lateinit var viewModel: CarInspectionViewModel

    private lateinit var equipmentsAdapter: CarInspectionEquipmentsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires this fragment to be hosted by CarInspectionFragment, so it shares one
        // view model with the parent and the other steps.
        viewModel = (parentFragment as CarInspectionFragment).viewModel
        arguments?.let {}
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentCarInspectionEquipmentBinding.inflate(inflater, container, false)

        setupRecycler()

        // The adapter gets the view model's own list, so the entries the item listener changes are
        // the same objects the adapter shows.
        equipmentsAdapter.submitList(viewModel.equipments)

        // Read-only mode shows the check-equipment message, and the disagree button appears only
        // when canApprove is also true.
        if (!viewModel.isEditable) {
            binding.infoText.setText(getString(R.string.f_car_inspection_check_equipment))
            binding.messageContainer.visibility = View.VISIBLE
            binding.disagreeButton.visibility = if (viewModel.canApprove) View.VISIBLE else View.GONE
        } else {
            binding.messageContainer.visibility = View.GONE
            binding.disagreeButton.visibility = View.GONE
        }


        binding.nextButton.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.let { parent ->
                val fragmentManager = parent.childFragmentManager
                // The park's tasks, when it sets any, come before the general results.
                val tasks = viewModel.businessTasks.isNotEmpty()
                val nextFragment = if (tasks) CarInspectionBusinessTasksFragment.newInstance() else CarInspectionGeneralResultsFragment.newInstance()
                // When goGeneralResults is set, "next" goes back to the screen already on the
                // stack instead of pushing a new one, and the flag is cleared.
                if (viewModel.goGeneralResults) {
                    viewModel.goGeneralResults = false
                    // The view-stack entry is removed together with the fragment back stack pop so
                    // the two stay the same depth.
                    viewModel.currentViewStack.removeAt(viewModel.currentViewStack.lastIndex)
                    fragmentManager.popBackStack()
                } else {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out_right
                    )
                    // Added before replace so the transaction tag is read from the new top entry,
                    // BUSINESS_TASKS or GENERAL_RESULTS.
                    viewModel.currentViewStack.add(if (tasks) CarInspectionView.BUSINESS_TASKS else CarInspectionView.GENERAL_RESULTS)
                    transaction.replace(
                        parent.binding.container.id,
                        nextFragment,
                        viewModel.currentViewStack.lastOrNull()?.tag
                    )
                    // The same back stack name is used whether the business tasks or the general
                    // results step is pushed.
                    transaction.addToBackStack("general_results")
                    transaction.commit()
                }
            }
        }

        // Hidden while returning to the general results is pending, so only "prev" is offered in
        // that state.
        binding.nextButton.visibility = if (viewModel.goGeneralResults) View.GONE else View.VISIBLE

        binding.prevButton.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.let { parent ->
                val fragmentManager = parent.childFragmentManager
                // Each back stack pop is matched by removing the top view-stack entry, so a later
                // tag lookup reads the right screen.
                viewModel.currentViewStack.removeAt(viewModel.currentViewStack.lastIndex)
                fragmentManager.popBackStack()
            }
            // Cleared on every press, including when the parent cast fails and nothing is popped.
            viewModel.goGeneralResults = false
        }

        binding.disagreeButton.setOnClickListener {
            // Only "yes" acts, calling approveInspection(false) to record disagreement; "no" and
            // cancel close the dialog with no change.
            showYesNoDialog(
                requireContext(),
                message = getString(R.string.f_car_inspection_disagree_equipment),
                yesClickListener = {
                    viewModel.approveInspection(false)
                },
                noClickListener = {},
                onCancelDialog = {}
            )
        }

        return binding.root
    }

    private fun setupRecycler() {
        binding.equipmentsRecycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@CarInspectionEquipmentFragment.context)
        }

        val listener = CarInspectionEquipmentsItemListener(
            wasBeforeValue = { _, _ -> },
            isNowValue = { item, selected ->
                viewModel.equipments.firstOrNull { it is CarInspectionEquipmentType.Item && it.item.id == item.id }
                    ?.let {
                        val item = (it as? CarInspectionEquipmentType.Item)
                        item?.item?.status_after = selected
                    }
                viewModel.calculateEquipmentDiff()

                (childFragmentManager.fragments.lastOrNull() as? CarInspectionGeneralResultsFragment)?.updateUI()
            }
        )

        // The adapter receives isEditable along with the listener, so it gets the same mode as the
        // message setup above.
        equipmentsAdapter =
            CarInspectionEquipmentsAdapter(listener = listener, viewModel.isEditable)

        binding.equipmentsRecycler.adapter = equipmentsAdapter
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment CarInspectionEquipmentFragment.
         */
        @JvmStatic
        fun newInstance() =
            CarInspectionEquipmentFragment().apply {
                // Empty bundle, because the step takes all its data from the parent's view model.
                arguments = Bundle().apply {}
            }
    }
}
