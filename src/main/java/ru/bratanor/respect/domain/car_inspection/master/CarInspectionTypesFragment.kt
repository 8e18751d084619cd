/*
 * Lets the user pick an inspection type and has the shared view model create that inspection. On
 * success it loads the inspection's settings and opens the info step. State is shared with the
 * parent CarInspectionFragment through its view model. Control runs from a click, to the
 * createInspection observer, to the inspectionSettings observer, to navigation, while the
 * CREATE_SETTINGS loading flag drives the spinner.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentCarInspectionTypesBinding
import ru.bratanor.respect.utils.showOkDialog

class CarInspectionTypesFragment : Fragment() {
    private lateinit var viewModel: CarInspectionViewModel
    private lateinit var binding: FragmentCarInspectionTypesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast requires this fragment to be a child of CarInspectionFragment. The view model
        // is taken from that parent, so the type, the inspection id and currentViewStack are
        // shared with the other steps.
        viewModel = (parentFragment as CarInspectionFragment).viewModel
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCarInspectionTypesBinding.inflate(inflater, container, false)
        // The swipe layout serves only as a progress spinner, so pull-to-refresh is turned off.
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.isRefreshing = false
        binding.prevButton.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.childFragmentManager?.run {
                // The last stack entry is dropped before popping, so currentViewStack stays in
                // step with the child back stack. The stack must hold at least one entry here.
                viewModel.currentViewStack.removeAt(viewModel.currentViewStack.lastIndex)
                popBackStack()
            }
        }
        binding.returnContainer.setOnClickListener {
            viewModel.currentInspectionType = InspectionType.RETURN
            viewModel.createCarInspection()
        }
        binding.supplyContainer.setOnClickListener {
            viewModel.currentInspectionType = InspectionType.SUPPLY
            viewModel.createCarInspection()
        }
        binding.routineContainer.setOnClickListener {
            viewModel.currentInspectionType = InspectionType.ROUTINE
            viewModel.createCarInspection()
        }
        observeCreateInspectionChange()
        observeInspectionSettingsChange()
        observeLoadingChange()
        return binding.root
    }

    private fun observeCreateInspectionChange() {
        viewModel.createInspection.observe(viewLifecycleOwner) { response ->
            response?.run {
                // Three cases decide the message. If success is true and checkup_id is "" or null,
                // the local error string is used. If success is true and checkup_id is "42", the
                // message is "" and the flow goes on. If success is false, the response's own
                // message is used.
                val message = if (success && data != null) {
                    if (data?.checkup_id.isNullOrBlank()) {
                        getString(R.string.car_inspection_create_inspection_error)
                    } else {
                        ""
                    }
                } else {
                    this.message
                }
                // A blank message means success, so the id is stored and the settings request
                // follows. Otherwise loading stops and the dialog is shown.
                if (message.isNotBlank()) {
                    viewModel.stopLoading(CarInspectionLoadingParams.CREATE_SETTINGS)
                    showOkDialog(requireContext(), message = message, okClickListener = { }, onCancelDialog = {})
                    viewModel.resetCreateInspection()
                } else {
                    viewModel.currentInspectionId = data?.checkup_id.orEmpty()
                    viewModel.resetCreateInspection()
                    viewModel.getCarInspectionSettings()
                }
            }
        }
    }

    private fun observeInspectionSettingsChange() {
        viewModel.inspectionSettings.observe(viewLifecycleOwner) { response ->
            response?.let {
                // Settings are applied and the response is reset before navigating, so the same
                // response is not handled twice.
                viewModel.updateSettings(it.data)
                viewModel.stopLoading(CarInspectionLoadingParams.CREATE_SETTINGS)
                viewModel.resetInspectionSettings()
                goToInfoFragment()
            }
        }
    }

    private fun goToInfoFragment() {
        (parentFragment as? CarInspectionFragment)?.run {
            val fragmentManager = childFragmentManager
            val fragment = CarInspectionInfoFragment.newInstance()
            fragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                // INFO is pushed before replace so that lastOrNull() yields its tag "info" as the
                // transaction tag.
                viewModel.currentViewStack.add(CarInspectionView.INFO)
                replace(
                    binding.container.id,
                    fragment,
                    viewModel.currentViewStack.lastOrNull()?.tag
                )
                // Adding to the back stack lets prevButton on the info step pop back to this
                // screen.
                addToBackStack(null)
                commit()
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // The spinner shows only while the create-and-load-settings sequence runs.
            binding.swipeRefreshLayout.isRefreshing = it.createSettings
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            CarInspectionTypesFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
