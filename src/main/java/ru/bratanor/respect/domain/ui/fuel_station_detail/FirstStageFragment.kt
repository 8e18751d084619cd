/*
 * Shows a station's address, a grid of its columns and a grid of fuels for the chosen column, and
 * lets the user pick one of each before moving to the next stage. The selected column and fuel,
 * the column list, the view model, the navigation args and the stages pager all live on the parent
 * FuelStationDetailFragment, reached by casting parentFragment. Choosing a column refills the fuel
 * grid and clears the fuel choice. Choosing a fuel records it and pings the view model when a
 * column is already set. Two LiveData observers either rebuild the column list from a station
 * structure result or patch fuel prices, then reset the whole selection; a 401 price result logs
 * the user out and restarts MainActivity.
 */
package ru.bratanor.respect.domain.ui.fuel_station_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models_fuels.findFuelById
import ru.bratanor.respect.databinding.FragmentFuelStationDetailFirstStageBinding
import ru.bratanor.respect.domain.adapters.ColumnFuelClickListener
import ru.bratanor.respect.domain.adapters.ColumnsListAdapter
import ru.bratanor.respect.domain.adapters.FuelsListAdapter
import ru.bratanor.respect.domain.adapters.StationColumnItemListener
import ru.bratanor.respect.domain.models.ColumnInfoDomain
import ru.bratanor.respect.domain.models.FuelInfoDomain
import ru.bratanor.respect.utils.killAuth

class FirstStageFragment : Fragment() {
    /**
     * Assigned in setupColumnsRecycler and read by the observers through updateUIWithNewData, so
     * the recyclers must be set up before observing starts.
     */
    private lateinit var columnsAdapter: ColumnsListAdapter
    private lateinit var fuelsAdapter: FuelsListAdapter

    private lateinit var binding: FragmentFuelStationDetailFirstStageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFuelStationDetailFirstStageBinding.inflate(inflater, container, false)

        // Every parentFragment cast here and below throws if this fragment is not hosted inside a
        // FuelStationDetailFragment.
        binding.address.text = (parentFragment as FuelStationDetailFragment).args.address

        binding.nextButton.setOnClickListener {
            (parentFragment as FuelStationDetailFragment).nextStage()
        }

        // Adapters are created before the observers are registered, because a LiveData value can
        // be delivered to updateUIWithNewData, which touches both adapters.
        setupFuelsRecycler()
        setupColumnsRecycler()
        // The parent may still hold a column and fuel chosen earlier, so the button and pager
        // state is derived from them instead of assumed empty.
        setNextButtonVisibility()

        observeStationStructureChange()
        observeStationFuelPriceChange()

        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(): FirstStageFragment {
            return FirstStageFragment()
        }
    }

    private fun setupFuelsRecycler() {
        binding.fuelRecycler.setHasFixedSize(true)

        // Fuels are laid out four per row.
        binding.fuelRecycler.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)

        // Restyles the previously selected fuel cell back to normal and the tapped one to
        // selected, records the choice on the parent, then updates the button and the parent's
        // progress.
        fuelsAdapter = FuelsListAdapter(ColumnFuelClickListener { fuel, position ->
            fuelsAdapter.selectedItemPosition.let { lastPosition ->
                // from previous states
                val previousFuel =
                    if (lastPosition != null) {
                        // Returns null when the old cell is not currently laid out, for example
                        // scrolled away, and the restyle of that cell is then skipped.
                        binding.fuelRecycler.findViewHolderForAdapterPosition(lastPosition)
                            ?.let { it as? FuelsListAdapter.FuelViewHolder }
                    } else {
                        null
                    }

                val currentFuel = binding.fuelRecycler
                    .findViewHolderForAdapterPosition(position)
                    ?.let { it as? FuelsListAdapter.FuelViewHolder }

                previousFuel?.binding?.root?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.f_fuels_list_item_row_bg)
                previousFuel?.binding?.fuelPrice?.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.f_fuels_list_item_title
                ))
                previousFuel?.binding?.fuelTitle?.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.f_fuels_list_item_title
                ))

                currentFuel?.binding?.root?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.f_fuels_list_item_row_selected_bg)
                currentFuel?.binding?.fuelPrice?.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.f_fuels_list_item_title_selected
                ))
                currentFuel?.binding?.fuelTitle?.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.f_fuels_list_item_title_selected
                ))

                // Saved only after restyling, so the next tap can find this cell as the previous
                // one.
                fuelsAdapter.selectedItemPosition = position

                (parentFragment as FuelStationDetailFragment).selectedFuel = fuel

                val selectedColumn = (parentFragment as FuelStationDetailFragment).selectedColumn
                val viewModel = (parentFragment as FuelStationDetailFragment).viewModel
                // Without a column there is nothing to ping; the fuel grid is only shown after a
                // column tap, so a column is normally set by now.
                if (selectedColumn != null) {
                    viewModel.pingColumn(
                        (parentFragment as FuelStationDetailFragment).args.stationId,
                        selectedColumn.columnId,
                        fuel.id,
                        (parentFragment as FuelStationDetailFragment).args.apiKey,
                        (parentFragment as FuelStationDetailFragment).args.service
                    )
                }

                setNextButtonVisibility()
                (parentFragment as FuelStationDetailFragment).progressFirstStageStatus()
            }
        })
        binding.fuelRecycler.adapter = fuelsAdapter

        binding.columnRecycler.isNestedScrollingEnabled = false
    }

    private fun setupColumnsRecycler() {
        binding.columnRecycler.setHasFixedSize(true)

        // Columns are laid out five per row.
        binding.columnRecycler.layoutManager = GridLayoutManager(requireContext(), 5, GridLayoutManager.VERTICAL, false)

        columnsAdapter = ColumnsListAdapter(StationColumnItemListener { column, position ->
            columnsAdapter.selectedPosition.let { lastPosition ->
                // from previous states
                val previousColumn =
                    if (lastPosition != null) {
                        binding.columnRecycler.findViewHolderForAdapterPosition(lastPosition)
                            ?.let { it as? ColumnsListAdapter.ColumnViewHolder }
                    } else {
                        null
                    }
                // current column, changing view appearance
                val currentColumn = binding.columnRecycler
                    .findViewHolderForAdapterPosition(position)
                    ?.let { it as? ColumnsListAdapter.ColumnViewHolder }
                previousColumn?.binding?.root?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.f_fuels_list_item_row_bg)
                previousColumn?.binding?.columnNumber?.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.f_columns_list_item_title
                ))
                currentColumn?.binding?.root?.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.f_fuels_list_item_row_selected_bg)
                currentColumn?.binding?.columnNumber?.setTextColor(ContextCompat.getColor(requireContext(),
                    R.color.f_columns_list_item_title_selected
                ))

                // The fuel label and grid start hidden after each data refresh and appear on the
                // first column tap.
                showFuelRelatedViews()

                // Cleared before the new list arrives, because the old fuel position refers to the
                // previous column's fuels.
                fuelsAdapter.selectedItemPosition = null
                // ListAdapter ignores a submitList call with the same list instance it already
                // holds; emptying it first makes a re-tapped column, or a fuel list updated in
                // place, display again.
                fuelsAdapter.submitList(null) // reset list
                fuelsAdapter.submitList(column.fuels)
                // Recorded so the next column tap can restore this cell's normal look.
                columnsAdapter.selectedPosition = position
                binding.fuelLabel.requestLayout()
                binding.fuelLabel.invalidate()
                binding.fuelRecycler.requestLayout()
                binding.fuelRecycler.invalidate()

                // reset active fuel
                (parentFragment as FuelStationDetailFragment).selectedFuel = null
                (parentFragment as FuelStationDetailFragment).selectedColumn = column

                setNextButtonVisibility()
                (parentFragment as FuelStationDetailFragment).progressFirstStageStatus()
            }
        })
        binding.columnRecycler.adapter = columnsAdapter

        binding.columnRecycler.isNestedScrollingEnabled = false
    }

    private fun setNextButtonVisibility() {
        val column = (parentFragment as FuelStationDetailFragment).selectedColumn
        val fuel = (parentFragment as FuelStationDetailFragment).selectedFuel
        // Both choices are required: with a column but no fuel, for example right after a column
        // tap, the button is GONE and swiping the stages pager is disabled.
        binding.nextButton.visibility = if (fuel != null && column != null) View.VISIBLE else View.GONE
        (parentFragment as FuelStationDetailFragment).binding.stagesViewPager.isUserInputEnabled = fuel != null && column != null
    }

    private fun showFuelRelatedViews() {
        binding.fuelLabel.visibility = View.VISIBLE
        binding.fuelRecycler.visibility = View.VISIBLE
    }

    private fun hideFuelRelateViews() {
        binding.fuelLabel.visibility = View.GONE
        binding.fuelRecycler.visibility = View.GONE
    }

    /**
     * Ignores null results and any code other than 200; a valid result replaces the parent's
     * column list and re-renders it.
     */
    private fun observeStationStructureChange() {
        (parentFragment as FuelStationDetailFragment).viewModel.stationStructure.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                val responseData = result.response
                if (responseData != null && result.code == 200) {
                    (parentFragment as FuelStationDetailFragment).columns.clear()
                    for (response in responseData) {
                        (parentFragment as FuelStationDetailFragment).columns.add(ColumnInfoDomain(
                            "${response.columnId}",
                            "${response.columnNumber}",
                            response.columnLocked,
                            response.postpay,
                            response.products.map {
                                // The price is turned into a string with a template, matching the
                                // string fields of the domain models.
                                FuelInfoDomain(
                                    it.productId,
                                    it.productName,
                                    "${it.productPrice}"
                                )
                            }))
                    }
                    updateUIWithNewData((parentFragment as FuelStationDetailFragment).columns)
                }
            }
        }
    }

    /**
     * Runs after every structure or price update and drops any selection, so the user must choose
     * a column and fuel again after each refresh.
     */
    private fun updateUIWithNewData(data: List<ColumnInfoDomain>) {
        // reset columns and fuels selection data
        (parentFragment as FuelStationDetailFragment).selectedFuel = null
        (parentFragment as FuelStationDetailFragment).selectedColumn = null

        // reset fuel and columns selected position state
        columnsAdapter.selectedPosition = null
        fuelsAdapter.selectedItemPosition = null

        // reset lists
        fuelsAdapter.submitList(null)
        // The parent's columns list is the same instance on every call, so it is emptied first;
        // otherwise ListAdapter would skip the update as an identical list.
        columnsAdapter.submitList(null)
        // submit new data
        columnsAdapter.submitList(data)

        // trigger re-draw
        binding.columnRecycler.requestLayout()
        binding.columnRecycler.invalidate()

        // reset fuel recycler active state
        hideFuelRelateViews()
        setNextButtonVisibility()
    }

    private fun observeStationFuelPriceChange() {
        (parentFragment as FuelStationDetailFragment).viewModel.stationFuelPrices.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // A 401 shows and reports the logout message, clears auth data from the
                // "preferences" store via killAuth, finishes the host activity and starts
                // MainActivity.
                if (result.code == 401) {
                    val prefs = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(prefs)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    val responseData = result.response
                    // Non-200 codes and empty responses leave the current prices and selection
                    // untouched.
                    if (responseData != null && result.code == 200) {

                        // update column fuel prices from api response data
                        for (col in  (parentFragment as FuelStationDetailFragment).columns) {
                            // Each fuel of each column is matched by id in the response; a fuel
                            // absent from the response gets a null price, so a column with two
                            // fuels where only one is returned ends up with one price and one
                            // null.
                            for (fuelItem in col.fuels) {
                                // find by id fuel from response for price update
                                val updatedFuelData = findFuelById(responseData, fuelItem.id)

                                // update fuel price
                                fuelItem.price = updatedFuelData?.price
                            }
                        }

                        // The prices were changed in place inside the same list, which is why
                        // updateUIWithNewData resubmits via an empty list.
                        updateUIWithNewData((parentFragment as FuelStationDetailFragment).columns)
                    }
                }
            }

        }
    }

}
