/*
 * Shows an instruction step inside CarInspectionFragment, sharing the parent's view model. Going
 * forward requires the instruction checkbox; it pushes the front general-photo step onto the
 * parent's child back stack and adds FRONT to currentViewStack. Going back in a new inspection
 * undoes both together, which keeps that stack and the back stack in step.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentCarInspectionInfoBinding

class CarInspectionInfoFragment : Fragment() {

    private lateinit var binding: FragmentCarInspectionInfoBinding
    private lateinit var viewModel: CarInspectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A hard cast, so this throws if the parent is anything other than a
        // CarInspectionFragment.
        viewModel = (parentFragment as CarInspectionFragment).viewModel
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCarInspectionInfoBinding.inflate(inflater, container, false)
        binding.prevButton.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.run {
                // For a new inspection, the last view entry is dropped together with the child
                // back stack pop; otherwise the parent's own popBackStack handles going back.
                if (this@CarInspectionInfoFragment.viewModel.args.isNew) {
                    childFragmentManager.apply {
                        this@CarInspectionInfoFragment.viewModel.currentViewStack.removeAt(this@CarInspectionInfoFragment.viewModel.currentViewStack.lastIndex)
                        popBackStack()
                    }
                } else {
                    popBackStack()
                }
            }
        }
        binding.nextButton.setOnClickListener {
            // If the checkbox is not ticked, the tap does nothing.
            if (binding.readInstructionCheckBox.isChecked) {
                (parentFragment as? CarInspectionFragment)?.run {
                    childFragmentManager.apply {
                        val front = CarInspectionGeneralPhotoFragment.newInstance(CarInspectionView.FRONT, CarInspectionPhotoType.GENERAL)
                        val transaction = beginTransaction()
                        // The new step slides in from the right while this one fades out; the pop
                        // pair plays when going back.
                        transaction.setCustomAnimations(
                            R.anim.slide_in_right,
                            R.anim.fade_out,
                            R.anim.fade_in,
                            R.anim.slide_out_right)
                        this@CarInspectionInfoFragment.viewModel.currentViewStack.add(CarInspectionView.FRONT)
                        transaction.replace(binding.container.id, front, "front")
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                }
            }
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance() = CarInspectionInfoFragment().apply {
            arguments = Bundle()
        }
    }
}
