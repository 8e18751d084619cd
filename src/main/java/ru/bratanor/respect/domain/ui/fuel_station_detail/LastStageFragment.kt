/*
 * Runs the last step of a fuel order: the user picks a preset sum or volume, or types one, the
 * other field is worked out from the selected fuel's price, and the order is confirmed through
 * dialogs. Order state (selected fuel and column, orderType, orderVolume, args, viewModel) lives
 * in the parent FuelStationDetailFragment, which this fragment reads and writes by casting
 * parentFragment each time. onCreateView wires the buttons, the preset rows, the two text watchers
 * and the balance observer. The sum and volume fields write into each other through
 * setTextSilently, and the isSettingText flag stops the watchers from reacting to those writes.
 * onResume recomputes the fields from the current selection.
 */
package ru.bratanor.respect.domain.ui.fuel_station_detail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView

import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentFuelStationDetailLastStageBinding
import ru.bratanor.respect.databinding.LayoutFFuelsDetailGasTerms1Binding
import ru.bratanor.respect.databinding.LayoutFFuelsDetailGasTerms2Binding
import ru.bratanor.respect.utils.focusAndShowKeyboard
import ru.bratanor.respect.utils.hideKeyboard
import ru.bratanor.respect.utils.showOkCancelDialog

/**
 * Must be hosted as a child of FuelStationDetailFragment, because every parentFragment cast to
 * that type fails with an exception otherwise.
 */
class LastStageFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be touched before the view is created.
     */
    private lateinit var binding: FragmentFuelStationDetailLastStageBinding
    /**
     * The one highlighted option across both the sum row and the volume row. onResume reads its
     * tag to decide how to restore the fields.
     */
    private var selectedView: TextView? = null
    /**
     * True only while setTextSilently runs, so the watchers can tell the fragment's own writes
     * from user edits.
     */
    private var isSettingText = false

    companion object {

        @JvmStatic
        fun newInstance() = LastStageFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFuelStationDetailLastStageBinding.inflate(inflater, container, false)

        binding.previousButton.setOnClickListener {
            (parentFragment as FuelStationDetailFragment).previousStage()
        }

        // Hidden only when args.orderBefore is true and args.takeBefore is false; for example
        // orderBefore=true and takeBefore=false gives GONE, and any other pair gives VISIBLE.
        val pistolActionAllowedContainer = binding.pistolActionAllowedContainer
        pistolActionAllowedContainer.visibility =
            if ((parentFragment as FuelStationDetailFragment).args.orderBefore && !(parentFragment as FuelStationDetailFragment).args.takeBefore) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // Always the opposite of the container above, so exactly one of the two is shown.
        val pistolActionContainer = binding.pistolActionContainer
        pistolActionContainer.visibility =
            if (pistolActionAllowedContainer.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // Validates the raw text of both fields, checking volume before sum, so when both are bad
        // only the volume error is shown. makeOrder itself relies on orderType and orderVolume
        // already stored in the parent by the click and text handlers.
        binding.makeOrderButton.setOnClickListener {
            val orderVolume = binding.orderVolume.text.toString()
            val orderSum = binding.orderSum.text.toString()
            if (!isCorrectVolumeOrSum(orderVolume)) {
                binding.errorText.text = getString(R.string.f_fuel_station_detail_incorrect_volume)
                binding.errorContainer.visibility = View.VISIBLE
                return@setOnClickListener
            }
            if (!isCorrectVolumeOrSum(orderSum)) {
                binding.errorText.text = getString(R.string.f_fuel_station_detail_incorrect_sum)
                binding.errorContainer.visibility = View.VISIBLE
                return@setOnClickListener
            }
            // For propane or metan a non-cancelable terms dialog comes first, and the confirmation
            // appears only after that dialog is closed.
            val fuelId = (parentFragment as FuelStationDetailFragment).selectedFuel?.id
            if (fuelId == "propane" || fuelId == "metan") {
                val bindingGasTerms =
                    LayoutFFuelsDetailGasTerms1Binding.inflate(layoutInflater, null, false)
                val dialogGasTerms = MaterialDialog(requireContext())
                dialogGasTerms.customView(view = bindingGasTerms.root)
                dialogGasTerms.cornerRadius(15.0F)
                dialogGasTerms.cancelOnTouchOutside(false)
                dialogGasTerms.cancelable(false)
                dialogGasTerms.show()
                // Opens a second terms sheet over the first one, which stays open until its own
                // close button is pressed.
                bindingGasTerms.termsButton.setOnClickListener {
                    val bindingGasTerms2 =
                        LayoutFFuelsDetailGasTerms2Binding.inflate(layoutInflater, null, false)
                    val dialogGasTerms2 =
                        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
                    dialogGasTerms2.customView(view = bindingGasTerms2.root)
                    dialogGasTerms2.cornerRadius(15.0F)
                    dialogGasTerms2.show()
                    bindingGasTerms2.closeButton.setOnClickListener { dialogGasTerms2.dismiss() }
                }
                bindingGasTerms.closeButton.setOnClickListener {
                    dialogGasTerms.dismiss()
                    // Commas become dots in the message, so a typed "1,5" is shown as "1.5". The
                    // empty cancel callback leaves everything as it was.
                    showOkCancelDialog(
                        requireContext(),
                        getString(R.string.f_fuel_station_detail_make_order_confirmation_title),
                        getString(
                            R.string.f_fuel_station_detail_make_order_confirmation_message,
                            orderVolume.replace(',', '.'),
                            orderSum.replace(',', '.')
                        ),
                        { (this.parentFragment as FuelStationDetailFragment).makeOrder() },
                        {
                        }
                    )
                }
            } else {
                // Any other fuel goes straight to the same confirmation without the terms dialogs.
                showOkCancelDialog(
                    requireContext(),
                    getString(R.string.f_fuel_station_detail_make_order_confirmation_title),
                    getString(
                        R.string.f_fuel_station_detail_make_order_confirmation_message,
                        orderVolume.replace(',', '.'),
                        orderSum.replace(',', '.')
                    ),
                    { (this.parentFragment as FuelStationDetailFragment).makeOrder() },
                    {
                    }
                )
            }
        }

        // setSelectedFuelInfo reads the parent's current selections. The listeners are attached
        // before the view is returned, so every edit after creation is handled.
        setSelectedFuelInfo()
        sumsClicked()
        volumesClicked()
        sumChanged()
        volumeChanged()

        observeUserBalanceChange()

        return binding.root
    }

    /**
     * Tied to viewLifecycleOwner, so updates stop when the view is destroyed. A null response is
     * ignored. A successful one with data shows the balance through the ruble format. Anything
     * else hides the balance and shows the response message.
     */
    private fun observeUserBalanceChange() {
        (parentFragment as FuelStationDetailFragment).viewModel.userBalance.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                if (response.success && response.data != null) {
                    binding.availableBalanceContainer.visibility = View.VISIBLE
                    binding.availableBalance.text = getString(R.string.ruble_sum_value, response.data)
                } else {
                    binding.availableBalanceContainer.visibility = View.GONE
                    binding.errorContainer.visibility = View.VISIBLE
                    binding.errorText.text = response.message
                }
            }
        }
    }

    private fun setSelectedFuelInfo() {
        // The column number is shown with a numero-sign prefix.
        binding.column.text =
            "\u2116" + (parentFragment as FuelStationDetailFragment).selectedColumn?.columnNumber
        binding.fuel.text =
            (parentFragment as FuelStationDetailFragment).selectedFuel?.name.toString()
    }

    private fun sumsClicked() {
        // The four preset sum buttons share this listener. Each button's tag must parse as a
        // Double, because it is used as the amount in rubles.
        val sumClick = View.OnClickListener {
            hideKeyboard((parentFragment as FuelStationDetailFragment).activity as AppCompatActivity)
            updateDataOnSumClicked(it as TextView)
        }

        binding.thousandRubles.setOnClickListener(sumClick)

        binding.thousandAndHalfRubles.setOnClickListener(sumClick)

        binding.twoThousandRubles.setOnClickListener(sumClick)

        binding.twoThousandAndHalfRubles.setOnClickListener(sumClick)

        // Selects the free-entry option and clears the sum field silently, so the watcher does not
        // run and the volume field keeps its last value until the user types.
        binding.otherSum.setOnClickListener {
            unselectPrevAndSelectThis(it as TextView)
            setTextSilently(binding.orderSum, "")
            focusAndShowKeyboard(binding.orderSum)
        }
    }

    private fun volumesClicked() {
        val volumeClick = View.OnClickListener {
            hideKeyboard((parentFragment as FuelStationDetailFragment).activity as AppCompatActivity)
            updateDataOnVolumeClicked(it as TextView)
        }

        binding.twentyLitres.setOnClickListener(volumeClick)

        binding.thirtyLitres.setOnClickListener(volumeClick)

        binding.fortyLitres.setOnClickListener(volumeClick)

        binding.fiftyLitres.setOnClickListener(volumeClick)

        binding.otherVolume.setOnClickListener {
            unselectPrevAndSelectThis(it as TextView)
            setTextSilently(binding.orderVolume, "")
            focusAndShowKeyboard(binding.orderVolume)
        }
    }

    /**
     * For money orders, orderVolume holds the sum rather than litres, for example 1000.0 for a
     * 1000 preset.
     */
    private fun updateDataOnSumClicked(textView: TextView) {
        binding.errorText.visibility = View.GONE
        (parentFragment as FuelStationDetailFragment).orderType = "Money"
        (parentFragment as FuelStationDetailFragment).orderVolume = textView.tag.toString().toDouble()
        unselectPreviousAndSelectThisSum(textView)
    }

    private fun updateDataOnVolumeClicked(textView: TextView) {
        binding.errorText.visibility = View.GONE
        (parentFragment as FuelStationDetailFragment).orderType = "Liters"
        (parentFragment as FuelStationDetailFragment).orderVolume = textView.tag.toString().toDouble()
        unselectPreviousAndSelectThisVolume(textView)
    }

    /**
     * Highlights the view, fills the volume from the tag and then writes the sum. For example, tag
     * "1000" puts "1000.00" in the sum field. String.format follows the default locale and can
     * produce a comma, which is replaced with a dot.
     */
    private fun unselectPreviousAndSelectThisSum(textView: TextView) {
        unselectPrevAndSelectThis(textView)
        orderTypeMoney(textView.tag.toString())
        val sum = textView.tag.toString().toDouble()
        setTextSilently(binding.orderSum, String.format("%.2f", sum).replace(',', '.'))
    }

    /**
     * Mirror of the sum case, for example tag "30" gives "30.00" in the volume field and the
     * matching sum.
     */
    private fun unselectPreviousAndSelectThisVolume(textView: TextView) {
        unselectPrevAndSelectThis(textView)
        orderTypeLiters(textView.tag.toString())
        val vol = textView.tag.toString().toDouble()
        setTextSilently(binding.orderVolume, String.format("%.2f", vol).replace(',', '.'))
    }

    /**
     * Litres are the sum divided by the fuel price; for example 1000 at a price of 50 gives
     * "20.00". The result is rounded to two places for display only, while orderVolume keeps the
     * unrounded sum.
     */
    private fun orderTypeMoney(money: String) {
        val sum = money.replace(',', '.').toDouble()
        val liters = (parentFragment as FuelStationDetailFragment).selectedFuel?.price?.let { sum / it.toDouble() }
        setTextSilently(binding.orderVolume, String.format("%.2f", liters).replace(',', '.'))
        (parentFragment as FuelStationDetailFragment).orderType = "Money"
        (parentFragment as FuelStationDetailFragment).orderVolume = sum
    }

    /**
     * The sum is the price times the litres; for example 30 at a price of 52.5 gives "1575.00".
     * orderType becomes "Liters" and orderVolume keeps the litres.
     */
    private fun orderTypeLiters(volume: String) {
        val vol = volume.replace(',', '.').toDouble()
        val sum = (parentFragment as FuelStationDetailFragment).selectedFuel?.price?.let { it.toDouble() * vol }
        setTextSilently(binding.orderSum, String.format("%.2f", sum).replace(',', '.'))
        (parentFragment as FuelStationDetailFragment).orderType = "Liters"
        (parentFragment as FuelStationDetailFragment).orderVolume = vol
    }

    /**
     * Clears the old highlight before applying the new one, so only one option in either row looks
     * selected.
     */
    private fun unselectPrevAndSelectThis(textView: TextView) {
        unselect()
        textView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_fuel_station_detail_item_title_selected
            )
        )

        textView.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.f_fuel_station_detail_item_row_selected_bg
        )

        selectedView = textView
    }

    /**
     * Restores the default colours on the last selected view. selectedView itself is left for the
     * caller to overwrite.
     */
    private fun unselect() {
        selectedView?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_fuel_station_detail_item_title
            )
        )

        selectedView?.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.f_fuel_station_detail_item_row_bg
        )
    }

    private fun sumChanged() {
        // On Enter release the keyboard is hidden. Returning false lets the key event go on to the
        // field as usual.
        binding.orderSum.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                hideKeyboard(activity as AppCompatActivity)
            }
            false
        }

        // Any user edit moves the highlight to the free-entry sum option. Valid text recomputes
        // the volume and hides the error, while invalid text shows the incorrect-sum message.
        binding.orderSum.addTextChangedListener(object : SumOrVolumeTextWatcher() {
            override fun action(text: String) {
                // Skips writes made through setTextSilently, which keeps the two fields from
                // updating each other without end.
                if (isSettingText) return
                unselectPrevAndSelectThis(binding.otherSum)

                val isCorrect = isCorrectVolumeOrSum(text)

                if (isCorrect) {
                    if (text.isEmpty()) {
                        setTextSilently(binding.orderVolume, "")
                    } else {
                        orderTypeMoney(text)
                    }
                    binding.errorText.visibility = View.GONE
                } else {
                    binding.errorText.visibility = View.VISIBLE
                    binding.errorText.text = getString(R.string.f_fuel_station_detail_incorrect_sum)
                }
            }
        })
    }

    private fun volumeChanged() {
        binding.orderVolume.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                hideKeyboard(activity as AppCompatActivity)
            }
            false
        }

        // Same flow as the sum watcher, but it selects the free-entry volume option and recomputes
        // the sum from the typed litres.
        binding.orderVolume.addTextChangedListener(object : SumOrVolumeTextWatcher() {
            override fun action(text: String) {
                if (isSettingText) return
                unselectPrevAndSelectThis(binding.otherVolume)

                val isCorrect = isCorrectVolumeOrSum(text)

                if (isCorrect) {
                    if (text.isEmpty()) {
                        setTextSilently(binding.orderSum, "")
                    } else {
                        orderTypeLiters(text)
                    }
                    binding.errorText.visibility = View.GONE
                } else {
                    binding.errorText.visibility = View.VISIBLE
                    binding.errorText.text =
                        getString(R.string.f_fuel_station_detail_incorrect_volume)
                }
            }
        })
    }

    /**
     * Runs after creation and on every return, so the displayed fuel and both fields follow any
     * change of selection or price in the parent. A preset is reapplied from its tag according to
     * orderType. The free-entry options, marked by the tags "other_sum" and "other_volume", are
     * recomputed from whichever field matches orderType. For example, a 1000 preset with a new
     * price of 40 shows 25.00 litres.
     */
    override fun onResume() {
        super.onResume()

        setSelectedFuelInfo()

        if (selectedView != null && selectedView?.tag != "other_sum" && selectedView?.tag != "other_volume") {
            if ((parentFragment as FuelStationDetailFragment).orderType == "Liters") {
                unselectPreviousAndSelectThisVolume(selectedView!!)
            } else {
                unselectPreviousAndSelectThisSum(selectedView!!)
            }
        } else if (selectedView != null && (selectedView?.tag == "other_sum" || selectedView?.tag == "other_volume")) {
            unselectPrevAndSelectThis(selectedView!!)
            if ((parentFragment as FuelStationDetailFragment).orderType == "Liters") {
                val volume = binding.orderVolume.text?.toString() ?: ""
                // an empty field holds no number to recalculate from
                if (volume.isNotEmpty()) {
                    orderTypeLiters(volume)
                }
            } else {
                val sum = binding.orderSum.text?.toString() ?: ""
                if (sum.isNotEmpty()) {
                    orderTypeMoney(sum)
                }
            }
        }
    }

    /**
     * Valid means non-empty, not a lone decimal separator, with at most one decimal separator,
     * counting commas and dots together.
     * For example "1,5" passes, while "1.5,2", "." and "" fail. No other characters are checked here.
     */
    private fun isCorrectVolumeOrSum(data: String): Boolean {
        return data.replace(',', '.').count { it == '.' } < 2 && data.isNotEmpty() && data != "." && data != ","
    }

    /**
     * TextView calls its watchers synchronously inside setText, so they see the flag as true. The
     * flag is cleared straight after, so later user edits are handled again.
     */
    private fun setTextSilently(field: TextView, text: String) {
        isSettingText = true
        field.setText(text)
        isSettingText = false
    }

    /**
     * Runs action on every edit, typed or pasted. Text the fragment sets itself is skipped by its
     * action, so the fields writing into each other (orderTypeMoney / orderTypeLiters) don't set
     * off a recalculation loop.
     */
    abstract class SumOrVolumeTextWatcher : TextWatcher {
        /**
         * Unused hooks; only the final text after an edit matters.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Passes the whole field text after the change, not just the edited part.
            action(s.toString())
        }

        abstract fun action(text: String)
    }
}
