/*
 * Builds two MPAndroidChart bar charts from hard-coded lists of BarEntry values: a single-series
 * income chart and a grouped chart with one series per user level. All the work happens in
 * onCreateView, which inflates the view binding, wraps each list in a BarDataSet under a localized
 * label, assigns the chart data and then sets axis, legend-description and touch options. The
 * binding is lateinit and is assigned only in onCreateView, so nothing may read it before the view
 * is created. newInstance returns a new instance that carries an empty arguments bundle.
 */
package ru.bratanor.respect.domain.ui.partner_program

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentPProgramStatsItemBinding

class PartnerProgramStatsItemFragment : Fragment() {

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPProgramStatsItemBinding
    /**
     * The x values 0 to 7 are bar positions and the y values are bar heights, giving eight income
     * bars.
     */
    private val income = listOf(
        BarEntry(0f, 12.5f),
        BarEntry(1f, 13.1f),
        BarEntry(2f, 0f),
        BarEntry(3f, 25.3f),
        BarEntry(4f, 45.5f),
        BarEntry(5f, 8.2f),
        BarEntry(6f, 3.1f),
        BarEntry(7f, 28f)
    )
    /**
     * Every level list has the same eight x positions, so groupBars can place one bar per level in
     * each of eight groups.
     */
    private val level1Users = listOf(
        BarEntry(0f, 1f),
        BarEntry(1f, 2f),
        BarEntry(2f, 3f),
        BarEntry(3f, 4f),
        BarEntry(4f, 5f),
        BarEntry(5f, 6f),
        BarEntry(6f, 7f),
        BarEntry(7f, 28f)
    )
    private val level2Users = listOf(
        BarEntry(0f, 8f),
        BarEntry(1f, 9f),
        BarEntry(2f, 10f),
        BarEntry(3f, 11f),
        BarEntry(4f, 12f),
        BarEntry(5f, 13f),
        BarEntry(6f, 14f),
        BarEntry(7f, 28f)
    )
    private val level3Users = listOf(
        BarEntry(0f, 15f),
        BarEntry(1f, 16f),
        BarEntry(2f, 17f),
        BarEntry(3f, 18f),
        BarEntry(4f, 19f),
        BarEntry(5f, 20f),
        BarEntry(6f, 21f),
        BarEntry(7f, 28f)
    )
    private val level4Users = listOf(
        BarEntry(0f, 22f),
        BarEntry(1f, 23f),
        BarEntry(2f, 24f),
        BarEntry(3f, 25f),
        BarEntry(4f, 26f),
        BarEntry(5f, 27f),
        BarEntry(6f, 28f),
        BarEntry(7f, 28f)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPProgramStatsItemBinding.inflate(inflater, container, false)

        val incomeLabel = getString(R.string.f_p_program_stats_item_income_label_chart)
        val incomeDataSet = BarDataSet(income, incomeLabel)
        // The data set keeps the library's default colour because no colour is set on it.
        binding.incomeChart.data = BarData(incomeDataSet)
        // Touch is off for this chart only, so it cannot be dragged or zoomed.
        binding.incomeChart.setTouchEnabled(false)
        binding.incomeChart.axisLeft.setDrawGridLines(false)
        binding.incomeChart.xAxis.setDrawGridLines(false)
        binding.incomeChart.axisRight.isEnabled = false
        binding.incomeChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.incomeChart.description.isEnabled = false
        // Pinning the axis at 0 makes the bars start from zero, so the 0f entry at x = 2 draws as
        // an empty slot.
        binding.incomeChart.axisLeft.setAxisMinimum(0f)

        val users1Label = getString(R.string.f_p_program_stats_item_users_label_chart_level1)
        // Level 1 keeps the default colour, while the other three levels get explicit colours so
        // they can be told apart.
        val users1DataSet = BarDataSet(level1Users, users1Label)
        val users2Label = getString(R.string.f_p_program_stats_item_users_label_chart_level2)
        val users2DataSet = BarDataSet(level2Users, users2Label)
        users2DataSet.setColor(Color.GREEN)
        val users3Label = getString(R.string.f_p_program_stats_item_users_label_chart_level3)
        val users3DataSet = BarDataSet(level3Users, users3Label)
        users3DataSet.setColor(Color.MAGENTA)
        val users4Label = getString(R.string.f_p_program_stats_item_users_label_chart_level4)
        val users4DataSet = BarDataSet(level4Users, users4Label)
        users4DataSet.setColor(Color.RED)
        val data = BarData(users1DataSet, users2DataSet, users3DataSet, users4DataSet)
        // The width must be set before groupBars, because grouping reads the bar width from this
        // data object.
        data.setBarWidth(0.15f)
        binding.levelUsersChart.data = data
        // Each group spans 4 × (0.15 width + 0.1 space) + 0.5 group space = 1.5 x units. Starting
        // at 0, the eight groups therefore cover 0 to 12.
        binding.levelUsersChart.groupBars(0f, 0.5f, 0.1f);
        // Unlike the income chart, the rest of touch input stays enabled here.
        binding.levelUsersChart.setDoubleTapToZoomEnabled(false)
        binding.levelUsersChart.description.isEnabled = false
        binding.levelUsersChart.axisLeft.setAxisMinimum(0f)
        binding.levelUsersChart.axisLeft.setDrawGridLines(false)
        binding.levelUsersChart.axisRight.isEnabled = false
        binding.levelUsersChart.xAxis.setDrawGridLines(false)
        // Centred labels sit in the middle of each group interval rather than at its left edge.
        binding.levelUsersChart.xAxis.setCenterAxisLabels(true)
        binding.levelUsersChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.levelUsersChart.xAxis.granularity = 1f
        binding.levelUsersChart.xAxis.isGranularityEnabled = true

        return binding.root
    }

    companion object {
        fun newInstance() =
            PartnerProgramStatsItemFragment().apply {
                // The bundle is empty, so no fragment reads any arguments from it.
                arguments = Bundle().apply {

                }
            }
    }
}
