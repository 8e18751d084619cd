/*
 * Shows a read-only list of upcoming shifts that is handed in through the fragment's arguments.
 * The list goes in through newInstance, which packs it into a Bundle under one key. onCreate reads
 * it back into futureShifts, and onCreateView then builds a vertical RecyclerView and gives it
 * that list. Reading the list in onCreate first is what lets onCreateView submit it.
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
import ru.bratanor.respect.databinding.FragmentFutureShiftsLayoutBinding
import ru.bratanor.respect.domain.adapters.ShiftsListAdapter
import ru.bratanor.respect.domain.adapters.ShiftsListItemClickListener

class FutureShiftsLayoutFragment: Fragment() {

    private lateinit var binding: FragmentFutureShiftsLayoutBinding
    private lateinit var adapter: ShiftsListAdapter
    /**
     * Stays null when the fragment was created without arguments, and in that case null is what
     * goes to submitList.
     */
    private var futureShifts: ArrayList<ShiftCompact>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            futureShifts = it.getParcelableArrayList(FUTURE_SHIFTS_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFutureShiftsLayoutBinding.inflate(inflater, container, false)

        with(binding) {
            shiftsListRecycler.setHasFixedSize(true)
            shiftsListRecycler.layoutManager = LinearLayoutManager(requireContext())
            // The "future" tag and the empty click handler mean that tapping a row leads nowhere
            // here, unlike the past-shifts list.
            adapter = ShiftsListAdapter("future", ShiftsListItemClickListener {
                // Clicks on future shifts do nothing
            })
            shiftsListRecycler.adapter = adapter
            adapter.submitList(futureShifts)
        }
        return binding.root
    }

    companion object {

        private const val FUTURE_SHIFTS_KEY = "shifts"

        fun newInstance(shifts: List<ShiftCompact>) = FutureShiftsLayoutFragment().apply {
            val bundle = Bundle()
            // The cast only succeeds when the caller's List is actually an ArrayList at runtime,
            // and its elements must be Parcelable for the Bundle to store them.
            bundle.putParcelableArrayList(FUTURE_SHIFTS_KEY, shifts as ArrayList<out Parcelable>)
            arguments = bundle
        }
    }
}
