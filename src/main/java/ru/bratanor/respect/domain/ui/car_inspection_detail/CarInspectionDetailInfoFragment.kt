/*
 * Shows a read-only summary of one car inspection: header fields, a coloured status badge,
 * signatures, a defect count and an equipment table. It takes the view model from its parent
 * CarInspectionDetailFragment, so it only works as a child of that fragment and reads the same
 * LiveData. onCreateView sets up the binding and the equipment adapter, then subscribes to
 * carInspectionDetail. Each successful emission calls updateUI, which combines the fetched
 * settings data with the list item stored in the view model's args.
 */
package ru.bratanor.respect.domain.ui.car_inspection_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.CarInspectionSettingsData
import ru.bratanor.respect.data.remote.models.CarInspectionsListItem
import ru.bratanor.respect.databinding.FragmentCarInspectionDetailInfoBinding
import ru.bratanor.respect.domain.adapters.CarInspectionEquipmentsAdapter
import ru.bratanor.respect.domain.adapters.CarInspectionEquipmentsItemListener
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionEquipmentType
import ru.bratanor.respect.utils.getCarName
import ru.bratanor.respect.utils.getCarNumber
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.timeDayYearText
import java.util.Locale

class CarInspectionDetailInfoFragment : Fragment() {

    private lateinit var binding: FragmentCarInspectionDetailInfoBinding
    private lateinit var viewModel: CarInspectionDetailViewModel
    private lateinit var equipmentsAdapter: CarInspectionEquipmentsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if this fragment is not hosted inside CarInspectionDetailFragment. Doing
        // it in onCreate makes the view model ready before onCreateView subscribes to it.
        viewModel = (parentFragment as CarInspectionDetailFragment).viewModel
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCarInspectionDetailInfoBinding.inflate(inflater, container, false)

        binding.equipmentsRecycler.setHasFixedSize(true)
        binding.equipmentsRecycler.layoutManager = LinearLayoutManager(context)

        // Both listener callbacks ignore their arguments, so any change a row reports is dropped
        // on this screen.
        equipmentsAdapter = CarInspectionEquipmentsAdapter(
            CarInspectionEquipmentsItemListener(
                wasBeforeValue = { _, _ -> },
                isNowValue = { _, _ -> }),
            false
        )

        binding.equipmentsRecycler.adapter = equipmentsAdapter

        // Subscribing comes after the binding and adapter exist, because updateUI writes to both.
        // viewLifecycleOwner detaches the observer when the view is destroyed, so a recreated view
        // registers again here.
        observeCarInspectionDetailChange()

        return binding.root
    }

    private fun observeCarInspectionDetailChange() {
        viewModel.carInspectionDetail.observe(viewLifecycleOwner, { data ->
            if (data != null && data.success && data.data != null) {
                updateUI(data.data!!, viewModel.args.item)
            }
        })
    }

    private fun updateUI(data: CarInspectionSettingsData, item: CarInspectionsListItem) {
        // Header fields come from the list item in the args, not from the fetched settings data.
        binding.carName.text = getCarName(item.car_name)
        binding.carNumber.text = getCarNumber(item.car_name)

        binding.created.text = timeDayYearText(item.date_created)
        binding.submitted.text = timeDayYearText(item.date_committed)
        binding.statusText.text = item.status_text
        binding.inspectionId.text = getString(R.string.car_inspections_list_item_id, item.id)
        binding.type.text = item.type

        binding.odometer.text = data.odometer_value.toString()
        binding.comment.text = data.description

        // status_id is compared as a string: "0" selects the waiting styling, "1" the success
        // styling, and any other value falls to the error styling. Each branch sets the
        // background, icon and text colour together.
        when (item.status_id) {
            "0" -> {
                binding.statusLayout.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.car_inspection_general_results_status_waiting_bg
                )
                binding.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.car_inspection_general_results_status_waiting_icon
                    )
                )
                binding.statusText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.car_inspection_general_results_status_waiting
                    )
                )
            }
            "1" -> {
                binding.statusLayout.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.car_inspection_general_results_status_success_bg
                )
                binding.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.car_inspection_general_results_status_success_icon
                    )
                )
                binding.statusText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.car_inspection_general_results_status_success
                    )
                )
            }
            else -> {
                binding.statusLayout.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.car_inspection_general_results_status_error_bg
                )
                binding.statusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.car_inspection_general_results_status_error_icon
                    )
                )
                binding.statusText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.car_inspection_general_results_status_error
                    )
                )
            }
        }

        // isDone is true when the lowercased type contains "плановый", or when user_id is non-null
        // and equals respondent_id. For example, user_id "7" and respondent_id "7" give true, so
        // only the responsible person's signature and name are shown.
        val isDone = data.type.lowercase(Locale.ROOT).contains("плановый") ||
                (data.user_id != null && data.user_id == data.respondent_id)

        if (isDone) {
            binding.userSignImage.visibility = View.GONE
            binding.userSignLabel.visibility = View.GONE
            binding.userName.visibility = View.GONE

            loadImageNetwork(
                binding.userResponsibleSignImage,
                data.signs?.user_responsible_sign ?: ""
            )
            binding.userResponsibleName.text = data.users?.respondent_fio

        } else {
            // The user rows are made visible again explicitly, because an earlier emission with
            // isDone true may have hidden them.
            binding.userName.visibility = View.VISIBLE
            binding.userSignImage.visibility = View.VISIBLE
            binding.userSignLabel.visibility = View.VISIBLE

            loadImageNetwork(
                binding.userSignImage,
                data.signs?.user_sign ?: ""
            )
            binding.userName.text = data.users?.user_fio

            loadImageNetwork(
                binding.userResponsibleSignImage,
                data.signs?.user_responsible_sign ?: ""
            )
            binding.userResponsibleName.text = data.users?.respondent_fio
        }

        // Adds the sizes of the five per-side defect lists. A null current_defects or a null list
        // adds nothing. For example, back with 2 entries and top with 1 entry give 3.
        var defectsCount = 0
        data.current_defects?.back?.let { if (it.isNotEmpty()) defectsCount += it.size }
        data.current_defects?.front?.let { if (it.isNotEmpty()) defectsCount += it.size }
        data.current_defects?.left?.let { if (it.isNotEmpty()) defectsCount += it.size }
        data.current_defects?.right?.let { if (it.isNotEmpty()) defectsCount += it.size }
        data.current_defects?.top?.let { if (it.isNotEmpty()) defectsCount += it.size }

        binding.defectsCountStatusText.text = defectsCount.toString()
        // If the equipment map is null or empty, the table and its labels are hidden.
        // equipmentDiffStatusText is not written in that case and keeps whatever it showed before.
        if (data.current_equipment.isNullOrEmpty()) {
            // Скрыть таблицу с оборудованием
            binding.equipmentsRecycler.visibility = View.GONE
            binding.equipmentTitle.visibility = View.GONE
            binding.itemLabel.visibility = View.GONE
            binding.wasLabel.visibility = View.GONE
            binding.isLabel.visibility = View.GONE
        } else {
            // Flattens the map into adapter rows: one Title per group, followed by one Item per
            // entry, in the map's iteration order. countDiffs counts items whose status differs
            // from status_after. For example, a group of 3 items with one changed yields 4 rows
            // and a count of 1.
            var countDiffs = 0
            val items: MutableList<CarInspectionEquipmentType> = mutableListOf()
            data.current_equipment?.forEach {
                items.add(CarInspectionEquipmentType.Title(it.value.group_name))
                it.value.items?.forEach { item ->
                    items.add(CarInspectionEquipmentType.Item(item))
                    if (item.status != item.status_after) {
                        countDiffs++
                    }
                }
            }
            binding.equipmentDiffStatusText.text = countDiffs.toString()

            // The commit callback runs once the list diff has been applied. It then forces a
            // relayout and redraw of the recycler.
            equipmentsAdapter.submitList(items) {
                binding.equipmentsRecycler.requestLayout()
                binding.equipmentsRecycler.invalidate()
            }
        }
    }


    companion object {

        @JvmStatic
        fun newInstance() = CarInspectionDetailInfoFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}
