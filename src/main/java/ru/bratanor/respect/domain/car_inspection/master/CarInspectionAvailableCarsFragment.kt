/*
 * Lists the cars available for inspection, using the view model of the parent
 * CarInspectionFragment, and lets the user filter them by name and pick one. Picking a car stores
 * its id; a car with several inspection types opens the type screen, otherwise a routine
 * inspection is created at once. The results then flow through chained observers: a created
 * inspection stores its id and requests settings, and loaded settings open the odometer screen. A
 * view stack in the view model and the parent's back stack are pushed together on each move
 * forward. Failures show a dialog and reset the stored response.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentCarInspectionAvailableCarsBinding
import ru.bratanor.respect.domain.adapters.CarInspectionCarsListAdapter
import ru.bratanor.respect.utils.showOkDialog

class CarInspectionAvailableCarsFragment : Fragment() {

    private lateinit var viewModel: CarInspectionViewModel
    private lateinit var binding: FragmentCarInspectionAvailableCarsBinding
    private lateinit var carsAdapter: CarInspectionCarsListAdapter

    companion object {
        @JvmStatic
        fun newInstance() =
            CarInspectionAvailableCarsFragment().apply {
                arguments = Bundle()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent must be a CarInspectionFragment. The view model is taken here, before
        // onCreateView, because the search filter and every observer read it.
        viewModel = (parentFragment as CarInspectionFragment).viewModel
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCarInspectionAvailableCarsBinding.inflate(inflater, container, false)
        // Pull-to-refresh is turned off, so the layout only serves as the loading indicator driven
        // by observeLoadingChange.
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.isRefreshing = false

        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The filter always runs on the full list held by the view model, not on the
                // adapter's current list, so deleting characters widens the results again.
                // Matching is a case-insensitive substring test: "kia" matches "KIA Rio", and
                // empty text matches every car.
                viewModel.carsList.value?.data?.cars
                    ?.filter { it.name.lowercase().contains(s.toString().lowercase()) }
                    ?.let { carsAdapter.submitList(it) }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        with(binding.carsListRecycler) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@CarInspectionAvailableCarsFragment.context)
            carsAdapter = CarInspectionCarsListAdapter { carItem ->
                binding.searchText.setText("")
                viewModel.setCurrentCarId(carItem.car_id)
                // A car that can be given more than one inspection type: the driver picks it first.
                if (carItem.types.orEmpty().size > 1) return@CarInspectionCarsListAdapter goToTypesFragment()
                // With no types or a single type, ROUTINE is assumed; the created inspection comes
                // back through observeCreateInspectionChange.
                viewModel.setCurrentInspectionType(InspectionType.ROUTINE)
                viewModel.createCarInspection()
            }
            binding.prevButton.setOnClickListener {
                (parentFragment as? CarInspectionFragment)?.popBackStack()
            }
            adapter = carsAdapter
            // The observers are attached only after carsAdapter is assigned, because the cars-list
            // observer submits to it.
            observeCarsListChange()
            observeLoadingChange()
            observeCreateInspectionChange()
            observeInspectionSettingsChange()
        }
        return binding.root
    }

    private fun observeCarsListChange() {
        with(viewModel.carsList) {
            observe(viewLifecycleOwner) { response ->
                response?.let {
                    viewModel.stopLoading(loadingParam = CarInspectionLoadingParams.CARS_LIST)
                    // An empty message means the list can be shown. A successful response with
                    // zero cars still becomes an error message, so an empty list ends in the
                    // dialog and its OK goes back.
                    val message = if (it.success.and(it.data != null)) {
                        if (it.data!!.cars.isEmpty()) {
                            resources.getString(R.string.car_inspection_cars_list_empty)
                        } else { "" }
                    } else {
                        it.message
                    }
                    if (message.isBlank()) {
                        carsAdapter.submitList(it.data?.cars)
                    } else {
                        showOkDialog(requireContext(),
                            message = message,
                            okClickListener = {
                                (parentFragment as? CarInspectionFragment)?.popBackStack()
                            },
                            onCancelDialog = {},
                            cancelable = false
                        )
                        viewModel.resetCarsList()
                    }
                }
            }
        }
    }

    private fun observeCreateInspectionChange() {
        with(viewModel.createInspection) {
            observe(viewLifecycleOwner) { response ->
                response?.let {
                    // A success that carries a blank checkup_id is treated as a failure.
                    val message = if (it.success.and(it.data != null)) {
                        if (it.data!!.checkup_id.isNullOrBlank()) {
                            resources.getString(R.string.car_inspection_create_inspection_error)
                        } else { "" }
                    } else {
                        it.message
                    }
                    if (message.isNotBlank()) {
                        // Loading is stopped here only on failure. On success it stays on while
                        // settings load, and observeInspectionSettingsChange stops it.
                        viewModel.stopLoading(loadingParam = CarInspectionLoadingParams.CREATE_SETTINGS)
                        showOkDialog(requireContext(),
                            message = message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        viewModel.resetCreateInspection()
                    } else {
                        // The inspection id is stored before the settings request starts.
                        viewModel.setCurrentInspectionId(response.data?.checkup_id ?: "")
                        viewModel.resetCreateInspection()
                        viewModel.getCarInspectionSettings()
                    }
                }
            }
        }
    }

    private fun observeInspectionSettingsChange() {
        with(viewModel.inspectionSettings) {
            observe(viewLifecycleOwner) {
                it?.let {
                    if (it.success) {
                        // Settings are applied and the response reset before moving to the
                        // odometer screen.
                        viewModel.updateSettings(it.data)
                        viewModel.stopLoading(loadingParam = CarInspectionLoadingParams.CREATE_SETTINGS)
                        viewModel.resetInspectionSettings()
                        goToOdometerFragment()
                    } else {
                        viewModel.stopLoading(loadingParam = CarInspectionLoadingParams.CREATE_SETTINGS)
                        showOkDialog(requireContext(),
                            message = it.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        viewModel.resetInspectionSettings()
                    }
                }
            }
        }
    }

    private fun goToTypesFragment() {
        (parentFragment as? CarInspectionFragment)?.let { parent ->
            viewModel.currentViewStack.add(CarInspectionView.TYPE)
            // The transaction runs in the parent's child manager and replaces this fragment in the
            // parent's container. addToBackStack lets the back action return to this list.
            parent.childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right)
                .replace(parent.binding.container.id, CarInspectionTypesFragment.newInstance(), CarInspectionView.TYPE.tag)
                .addToBackStack(null)
                .commit()
        }
    }

    private fun goToOdometerFragment() {
        (parentFragment as? CarInspectionFragment)?.let { parent ->
            val fragmentManager = parent.childFragmentManager
            val odometerFragment = CarInspectionOdometerFragment.newInstance()
            val fragmentTransaction = fragmentManager.beginTransaction()

            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out_right)

            // Same push as in goToTypesFragment, here for the odometer screen.
            viewModel.currentViewStack.add(CarInspectionView.ODOMETER)
            fragmentTransaction.replace(
                parent.binding.container.id,
                odometerFragment,
                "odometer"
            )

            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }

    private fun observeLoadingChange() {
        with(viewModel.isLoading) {
            observe(viewLifecycleOwner) {
                // The indicator shows while either the cars list or the create-and-settings chain
                // is loading.
                binding.swipeRefreshLayout.isRefreshing = (it.carsList || it.createSettings)
            }
        }
    }
}
