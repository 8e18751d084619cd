/*
 * Shows finished shifts that are passed in through the fragment's arguments, and opens a shift's
 * detail screen when a row is tapped. newInstance stores the list in a Bundle, onCreate reads it
 * back into pastShifts, and onCreateView wires a vertical RecyclerView to a ShiftsListAdapter. The
 * click handler goes through the parent fragment, so this fragment must be hosted as a child of
 * ShiftsListFragment.
 */
package ru.bratanor.respect.domain.ui.shifts_list

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import ru.bratanor.respect.data.remote.models.ShiftCompact
import ru.bratanor.respect.databinding.FragmentPastShiftsLayoutBinding
import ru.bratanor.respect.domain.adapters.ShiftsListAdapter
import ru.bratanor.respect.domain.adapters.ShiftsListItemClickListener

class PastShiftsLayoutFragment: Fragment() {

    private lateinit var binding: FragmentPastShiftsLayoutBinding
    private lateinit var adapter: ShiftsListAdapter
    /**
     * Stays null when no arguments were set, and that null is then passed to submitList.
     */
    private var pastShifts: ArrayList<ShiftCompact>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pastShifts = it.getParcelableArrayList(PAST_SHIFTS_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPastShiftsLayoutBinding.inflate(inflater, container, false)

        with(binding) {
            shiftsListRecycler.setHasFixedSize(true)
            shiftsListRecycler.layoutManager = LinearLayoutManager(requireContext())
            adapter = ShiftsListAdapter("past", ShiftsListItemClickListener {
                (parentFragment as ShiftsListFragment).navigateToShiftDetail(it.shift_id)
            })
            shiftsListRecycler.adapter = adapter
            adapter.submitList(pastShifts)
        }
        return binding.root
    }

    companion object {
        private const val PAST_SHIFTS_KEY = "shifts"

        fun newInstance(shifts: List<ShiftCompact>) = PastShiftsLayoutFragment().apply {
            val bundle = Bundle()
            // The cast needs the runtime List to be an ArrayList, and it needs ShiftCompact to be
            // Parcelable so the Bundle can write it.
            bundle.putParcelableArrayList(PAST_SHIFTS_KEY, shifts as ArrayList<out Parcelable>)
            arguments = bundle
        }
    }
}
