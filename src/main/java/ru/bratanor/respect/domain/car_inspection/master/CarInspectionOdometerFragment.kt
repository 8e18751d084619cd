/*
 * Runs the odometer step of a car inspection wizard that lives inside CarInspectionFragment and
 * keeps all its state in that parent's view model. In editable mode the user types a reading, and
 * every valid edit is copied into the view model. Save sends the reading with submitOdometer, and
 * the result comes back through LiveData. A successful result either returns to the general
 * results screen or moves on, while a failure shows its message. In read-only mode only the next
 * and disagree controls stay useful. Moving forward pushes the fragment for the head of
 * availableViewsQueue onto the parent's child fragment manager and adds a matching entry to
 * currentViewStack.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentCarInspectionOdometerBinding
import ru.bratanor.respect.utils.hideKeyboard
import ru.bratanor.respect.utils.showYesNoDialog

class CarInspectionOdometerFragment : Fragment() {
    private lateinit var binding: FragmentCarInspectionOdometerBinding
    private lateinit var viewModel: CarInspectionViewModel

    companion object{
        fun newInstance() = CarInspectionOdometerFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from the parent, so this fragment must be attached as a child of
        // CarInspectionFragment, or this cast throws.
        viewModel = (parentFragment as CarInspectionFragment).viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCarInspectionOdometerBinding.inflate(inflater, container, false)

        binding.prevButton.setOnClickListener {
            // goGeneralResults marks that this step was opened from the general results screen.
            // Going back clears the flag, drops the top of currentViewStack and pops the parent's
            // child back stack, so the stack and the back stack stay the same length.
            if (viewModel.goGeneralResults) {
                viewModel.goGeneralResults = false
                viewModel.currentViewStack.removeAt(viewModel.currentViewStack.lastIndex)

                (parentFragment as? CarInspectionFragment)?.childFragmentManager?.popBackStack()
            } else {
                (parentFragment as? CarInspectionFragment)?.popBackStack()
            }
        }

        binding.saveButton.setOnClickListener {
            hideKeyboard(activity as AppCompatActivity)
            // toIntOrNull returns null for empty text, non-digits or values beyond Int range, such
            // as "12a" or "3000000000", so those show the input error instead of being submitted.
            val odometerValue = binding.odometerText.text.toString().toIntOrNull()
            if(odometerValue == null){
                binding.errorContainer.isVisible = true
                binding.errorText.text = getString(R.string.car_inspection_odometer_input_error)
            }else{
                viewModel.submitOdometer(odometerValue)
            }
        }

        // The field is filled with the stored value before the watcher is attached, so this
        // setText does not trigger a write back into the view model.
        binding.odometerText.setText(viewModel.odometerValue.toString())
        binding.odometerText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val odometerValue = binding.odometerText.text.toString().toIntOrNull()
                // Empty or invalid text leaves the last valid reading in the view model, while any
                // edit hides the error.
                if(odometerValue != null){
                    viewModel.odometerValue = odometerValue
                }
                binding.errorContainer.isVisible = false
            }
        })

        binding.nextButton.setOnClickListener {
            goToNext()
        }

        binding.disagreeButton.setOnClickListener {
            showYesNoDialog(requireContext(), message = getString(R.string.f_car_inspection_disagree_odometer), yesClickListener = {
                viewModel.approveInspection(false)
            }, noClickListener = { }, onCancelDialog = {})
        }

        // && binds tighter than ||, so read-only mode always shows the button. Editable mode shows
        // it only after a successful submit when not returning to results: for example,
        // odometerSubmitted true and goGeneralResults false makes it visible.
        binding.nextButton.isVisible = viewModel.odometerSubmitted && !viewModel.goGeneralResults || !viewModel.isEditable

        if (viewModel.isEditable) {
            binding.odometerText.isEnabled = true

            binding.disagreeButton.isVisible = false

            binding.messageContainer.isVisible = false

            binding.saveButton.isVisible = true
            binding.messageContainer.isVisible = true
            binding.messageText.text = getString(R.string.f_car_inspection_odometer_message)
        } else {
            binding.odometerText.isEnabled = false

            binding.saveButton.isVisible = false

            // Disagree appears only in read-only mode when canApprove is true, and confirming the
            // dialog calls approveInspection(false).
            binding.disagreeButton.isVisible = viewModel.canApprove

            binding.messageContainer.isVisible = true
            binding.messageText.text = getString(R.string.f_car_inspection_check_odometer)
        }

        observeSubmitOdometerChange()

        return binding.root
    }

    private fun observeSubmitOdometerChange() {
        viewModel.submitOdometer.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                viewModel.stopLoading(CarInspectionLoadingParams.SUBMIT_ODOMETER)
                // On success this takes the same return path as the previous button, otherwise it
                // advances. On failure odometerSubmitted is cleared and the result's message is
                // shown. Every non-null result is followed by resetOdometer.
                if (result.success) {
                    viewModel.odometerSubmitted = true
                    if (viewModel.goGeneralResults) {
                        viewModel.goGeneralResults = false
                        viewModel.currentViewStack.removeAt(viewModel.currentViewStack.lastIndex)

                        (parentFragment as? CarInspectionFragment)?.childFragmentManager?.popBackStack()
                    } else {
                        goToNext()
                    }
                } else {
                    viewModel.odometerSubmitted = false
                    binding.errorContainer.isVisible = true
                    binding.errorText.text = result.message
                }
                viewModel.resetOdometer()
            }
        }
    }

    private fun goToNext() {
        val carInspectionFragment = parentFragment as? CarInspectionFragment
        if (carInspectionFragment != null) {
            val fm = carInspectionFragment.childFragmentManager
            // The queue must be non-empty, because first() throws on an empty list. The head is
            // read but not removed.
            val viewTag = viewModel.availableViewsQueue.first()

            // The five exterior tags open the general photo screen, "top" with the DEFECT photo
            // type and the rest with GENERAL. Any other tag opens the custom photo screen.
            val f = when(viewTag){
                "top" -> CarInspectionGeneralPhotoFragment.newInstance(CarInspectionView.TOP, CarInspectionPhotoType.DEFECT)
                "left" -> CarInspectionGeneralPhotoFragment.newInstance(CarInspectionView.LEFT, CarInspectionPhotoType.GENERAL)
                "front" -> CarInspectionGeneralPhotoFragment.newInstance(CarInspectionView.FRONT, CarInspectionPhotoType.GENERAL)
                "right" -> CarInspectionGeneralPhotoFragment.newInstance(CarInspectionView.RIGHT, CarInspectionPhotoType.GENERAL)
                "back" -> CarInspectionGeneralPhotoFragment.newInstance(CarInspectionView.BACK, CarInspectionPhotoType.GENERAL)
                else -> CarInspectionCustomPhotoFragment.newInstance(viewTag)
            }

            val nextView = when(viewTag){
                "top" -> CarInspectionView.TOP
                "left" -> CarInspectionView.LEFT
                "front" -> CarInspectionView.FRONT
                "right" -> CarInspectionView.RIGHT
                "back" -> CarInspectionView.BACK
                else -> getViewByTag(viewTag)
            }

            // A tag that getViewByTag does not know yields null, so nothing is committed and the
            // fragment built above is dropped.
            if (nextView != null) {
                fm.beginTransaction().run {
                    setCustomAnimations(
                        R.anim.slide_in_right, R.anim.fade_out,
                        R.anim.fade_in, R.anim.slide_out_right
                    )
                    // The stack is pushed in the same transaction step that adds a back stack
                    // entry, so each later pop can match removing the last stack entry.
                    viewModel.currentViewStack.add(nextView)

                    // viewTag is used as the fragment tag, so the shown screen can be looked up by
                    // the same string.
                    replace(carInspectionFragment.binding.container.id, f, viewTag)
                    addToBackStack(null)
                    commit()
                }
            }
        }
    }

    /**
     * Maps the interior tags to their views and returns null for any tag not listed.
     */
    private fun getViewByTag(viewTag: String) = when(viewTag){
        "engine" -> CarInspectionView.ENGINE
        "dashboard" -> CarInspectionView.DASHBOARD
        "front_driver" -> CarInspectionView.FRONT_DRIVER
        "front_passenger" -> CarInspectionView.FRONT_PASSENGER
        "back_passenger" -> CarInspectionView.BACK_PASSENGER
        "trunk" -> CarInspectionView.TRUNK
        "additional" -> CarInspectionView.ADDITIONAL
        else -> null
    }
}
