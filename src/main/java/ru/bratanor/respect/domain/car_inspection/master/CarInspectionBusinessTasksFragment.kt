/*
 * Shows the business-task step of a car inspection as a list and writes each edit back into the
 * task list of the view model it shares with its parent `CarInspectionFragment`. Every edit
 * callback finds the matching task, updates its `value` and resubmits the list to the adapter. The
 * next and previous buttons move through steps with the parent's child fragment manager. They keep
 * the view model's `currentViewStack` in step with that manager's back stack.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import kotlin.jvm.JvmStatic

import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentCarInspectionBusinessTasksBinding
import ru.bratanor.respect.domain.adapters.CarInspectionBusinessTasksAdapter
import ru.bratanor.respect.domain.adapters.CarInspectionBusinessTasksItemListener

class CarInspectionBusinessTasksFragment : Fragment() {
    private lateinit var viewModel: CarInspectionViewModel
    private lateinit var binding: FragmentCarInspectionBusinessTasksBinding
    private lateinit var adapter: CarInspectionBusinessTasksAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is borrowed from the parent before `super.onCreate`, so edits here are
        // visible to the parent and the other steps. The cast is unchecked, so this fragment must
        // be a child of `CarInspectionFragment` or it throws `ClassCastException`.
        viewModel = (parentFragment as CarInspectionFragment).viewModel

        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCarInspectionBusinessTasksBinding.inflate(inflater, container, false)

        // This must run before `submitList`, because it creates the `lateinit` adapter.
        setupRecycler()
        adapter.submitList(viewModel.businessTasks)

        binding.nextButton.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.run {
                // Inside `run` the receiver is the parent, so the transaction uses the parent's
                // child manager and replaces this step in the parent's container.
                val fragmentManager = childFragmentManager
                val fragment = CarInspectionGeneralResultsFragment.newInstance()
                val ownViewModel = this@CarInspectionBusinessTasksFragment.viewModel

                fragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out_right
                    )
                    // The push happens before `replace`, so `lastOrNull()` yields the
                    // `GENERAL_RESULTS` tag. Each push here pairs with one back-stack entry.
                    ownViewModel.currentViewStack.add(CarInspectionView.GENERAL_RESULTS)
                    // Container view of the parent fragment's layout
                    replace(
                        binding.container.id,
                        fragment,
                        ownViewModel.currentViewStack.lastOrNull()?.tag
                    )
                    addToBackStack("general_results")
                    commit()
                }
            }
        }

        binding.prevButton.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.run {
                val ownViewModel = this@CarInspectionBusinessTasksFragment.viewModel
                // This undoes the push made when this step was shown, then pops the matching
                // transaction. If the stack is empty, `removeAt(lastIndex)` throws
                // `IndexOutOfBoundsException`.
                ownViewModel.currentViewStack.removeAt(ownViewModel.currentViewStack.lastIndex)
                childFragmentManager.popBackStack()
            }
        }

        return binding.root
    }

    private fun setupRecycler() {
        binding.businessTasksRecycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@CarInspectionBusinessTasksFragment.context)
        }

        // All four callbacks follow one pattern: find the first task of the same subtype with an
        // equal `title`, set its `value`, and resubmit the shared list.
        adapter = CarInspectionBusinessTasksAdapter(CarInspectionBusinessTasksItemListener(
            checkboxChanged = { checkboxItem, isChecked ->
                val businessTasks = viewModel.businessTasks
                val item =
                    businessTasks.firstOrNull { if (it is CarInspectionBusinessTaskType.Checkbox) it.title == checkboxItem.title else false }
                item?.run {
                    (this as CarInspectionBusinessTaskType.Checkbox).value = isChecked
                    // This resubmits the same list instance the view model holds, now carrying the
                    // updated value.
                    adapter.submitList(businessTasks)
                }
            },
            inputChanged = { inputItem, text ->
                val businessTasks = viewModel.businessTasks
                val item =
                    businessTasks.firstOrNull { if (it is CarInspectionBusinessTaskType.Input) it.title == inputItem.title else false }
                item?.run {
                    (this as CarInspectionBusinessTaskType.Input).value = text
                    adapter.submitList(businessTasks)
                }
            },
            singleItemChanged = { singleItem, selectedItem ->
                val businessTasks = viewModel.businessTasks
                val item =
                    businessTasks.firstOrNull { if (it is CarInspectionBusinessTaskType.SingleItem) it.title == singleItem.title else false }
                item?.run {
                    (this as CarInspectionBusinessTaskType.SingleItem).value = selectedItem
                    adapter.submitList(businessTasks)
                }
            },
            multipleItemChanged = { itemsItem, selectedItems ->
                val businessTasks = viewModel.businessTasks
                val item =
                    businessTasks.firstOrNull { if (it is CarInspectionBusinessTaskType.MultipleItem) it.title == itemsItem.title else false }
                item?.run {
                    (this as CarInspectionBusinessTaskType.MultipleItem).value = selectedItems
                    adapter.submitList(businessTasks)
                }
            }
        ))

        binding.businessTasksRecycler.adapter = adapter
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            CarInspectionBusinessTasksFragment().apply {
                // The arguments bundle is empty, and `onCreate` reads nothing from it.
                arguments = Bundle().apply {

                }
            }
    }
}
