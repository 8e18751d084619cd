/*
 * Shows one fuel station's detail screen, where the user picks a column and a fuel on two pager
 * stages, places a fueling order and follows it to the end. onCreate builds the repository and
 * view model from the navigation args, and onCreateView wires the listeners, asks for the active
 * order and balance, and subscribes to the view model's LiveData. Order state lives in this
 * fragment's fields: a non-empty orderId drives a loop that calls checkOrderStatus about every two
 * seconds while the fragment is resumed, and each status reply redraws the fueling dialog held in
 * createOrderBinding. Several observers clear their LiveData through the view model's reset
 * methods after handling it, so each reply is acted on once.
 */
package ru.bratanor.respect.domain.ui.fuel_station_detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.ApiServiceBenzuber
import ru.bratanor.respect.data.remote.ApiServiceFuelUp
import ru.bratanor.respect.data.remote.models.CheckBenzuberOrderStatusData
import ru.bratanor.respect.data.repositories.FuelsRepository
import ru.bratanor.respect.databinding.FragmentFuelStationDetailBinding
import ru.bratanor.respect.databinding.LayoutFuelProcessCompletedBinding
import ru.bratanor.respect.databinding.LayoutFuelingProcessBinding
import ru.bratanor.respect.domain.models.AzsMarkerItem
import ru.bratanor.respect.domain.models.ColumnInfoDomain
import ru.bratanor.respect.domain.models.FuelInfoDomain
import ru.bratanor.respect.domain.models.FuelStationDetailArgs
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.showYesNoDialog

class FuelStationDetailFragment : Fragment() {

    /**
     * Set in onCreateView and used by every observer and stage method; touching it before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFuelStationDetailBinding
    /**
     * Created in onCreate, so it is ready before onCreateView wires any observer.
     */
    lateinit var viewModel: FuelStationDetailViewModel

    /**
     * Read from the fragment arguments in onCreate; its service, stationId, apiKey, parkId and
     * userId feed every request made here.
     */
    lateinit var args: FuelStationDetailArgs

    /**
     * Filled only when args.service is "fuelup", decoded from args.columnFuels; for any other
     * service it stays null in this class.
     */
    var fuels: List<FuelInfoDomain>? = null
    /**
     * Appended from args.columns in onCreateView for "fuelup" stations.
     */
    var columns: MutableList<ColumnInfoDomain> = mutableListOf()

    /**
     * Together with selectedFuel, gates the first stage: makeOrder needs both, and swiping off
     * stage 0 stays locked while either is null.
     */
    var selectedColumn: ColumnInfoDomain? = null
    var selectedFuel: FuelInfoDomain? = null
    /**
     * Compared only with ORDER_TYPE_LITRES in makeOrder; any other value, the empty default
     * included, is handled as a money amount.
     */
    var orderType: String = ""
    /**
     * Means litres or rubles depending on orderType; makeOrder derives the other quantity from the
     * fuel price.
     */
    var orderVolume: Double = 0.0

    /**
     * Null or empty means there is no order to poll, and the polling loop ends when it sees that.
     */
    private var orderId: String? = ""
    /**
     * Wall-clock milliseconds when an order was created or found active; the long-wait notice
     * compares it with SHOW_LONG_TIME_ORDER_MESSAGE_PERIOD.
     */
    private var orderStartedTime: Long = 0

    /**
     * True after the user confirms cancelling and before a Canceled or Completed status arrives;
     * status updates use it to swap the cancel and close buttons.
     */
    private var isCancelled: Boolean = false

    companion object {
        /**
         * Delay in milliseconds between two order status requests in updatingCheckOrderStatus.
         */
        const val UPDATING_PERIOD_TIME = 2000L
        /**
         * 60,000 ms: how long an order may stay at zero litres before the long-process notice
         * appears.
         */
        const val SHOW_LONG_TIME_ORDER_MESSAGE_PERIOD = 60 * 1000L

        /**
         * Passed unchanged as the type of a new order in initOrderAndId.
         */
        const val ORDER_TYPE_MONEY = "Money"
        const val ORDER_TYPE_LITRES = "Liters"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the fragment was started without arguments, since requireArguments does.
        args = FuelStationDetailFragmentArgs.fromBundle(requireArguments()).args

        val retrofitApiBenzuber = ApiServiceBenzuber.retrofitApi
        val retrofitApiFuelUp = ApiServiceFuelUp.retrofitApi
        val retrofitApi = ApiService.retrofitApi
        val retrofitApiTest = ApiService.retrofitApiTest
        // Casts the host activity, so a host that is not an AppCompatActivity throws
        // ClassCastException here.
        val prefs = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val application = (activity as AppCompatActivity).application
        val db = getDatabase(application)
        val repository = FuelsRepository.getRepository(
            retrofitApiBenzuber,
            retrofitApiFuelUp,
            retrofitApi,
            retrofitApiTest,
            db,
            prefs
        )
        val factory = FuelStationDetailViewModelFactory(repository, args)
        // Scoped to this fragment, so the same view model and its LiveData survive a configuration
        // change while the fragment is retained.
        viewModel = ViewModelProvider(this, factory)[FuelStationDetailViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFuelStationDetailBinding.inflate(inflater, container, false)

        // Analytics payload naming the station by address and name, sent each time the view is
        // created.
        val data = JSONObject()
            .put("address", args.address)
            .put("name", args.name)
            .toString()
        AppMetrica.reportEvent(getString(R.string.metrica_screen_fuel_station_detail), data)

        binding.toolbarTitle.text = args.title
        // For "fuelup" stations the fuel and column lists come straight from the args rather than
        // from a request.
        if (args.service == "fuelup") {
            fuels = AzsMarkerItem.decodeFuels(args.columnFuels)
            columns.addAll(AzsMarkerItem.decodeColumns(args.columns, args.columnFuels))
        }

        // Pull-to-refresh reloads station data through the call that matches the service, then the
        // active order and balance; the spinner is driven by isLoading in observeLoadingChange.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (args.service == "benzuber") {
                viewModel.getAzsStructure(
                    stationId = args.stationId,
                    apiKey = args.apiKey
                )
            }
            if (args.service == "fuelup") {
                viewModel.getAzsFuelPrice(
                    stationId = args.stationId,
                    apiKey = args.apiKey
                )
            }
            viewModel.getActiveOrder(
                parkId = args.parkId,
                userId = args.userId
            )

            viewModel.getUserBalance(
                parkId = args.parkId,
                userId = args.userId
            )
        }

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        // Tapping the active-order banner opens a fresh fueling dialog that later status polls
        // fill in.
        binding.activeOrderContainer.setOnClickListener {
            showProcessDialog()
        }

        // Initial requests; their replies reach activeOrder and the balance LiveData handled by
        // the view model.
        viewModel.getActiveOrder(
            parkId = args.parkId,
            userId = args.userId
        )

        viewModel.getUserBalance(
            parkId = args.parkId,
            userId = args.userId
        )

        // Observers are bound to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed and get the current value again when a new view subscribes.
        observePingStatusCodeChange()
        observeStationFuelPricesChange()
        observeLoadingChange()
        observeStationStructureChange()
        observeInitOrderAndIdChange()
        observeCheckOrderStatus()
        observeActiveOrderChanged()
        observeCancelStatus()

        return binding.root
    }

    /**
     * The fueling dialog now on screen; showProcessDialog replaces it and its binding, and the
     * null-safe calls in the observers turn into no-ops while no dialog exists.
     */
    private var createOrderDialog: MaterialDialog? = null
    private var createOrderBinding: LayoutFuelingProcessBinding? = null

    /**
     * Paints the first stage indicator as done only when both a fuel and a column are selected,
     * and as empty otherwise.
     */
    fun progressFirstStageStatus() {
        if (selectedFuel != null && selectedColumn != null) {
            // success
            binding.progressFirstStage.setBackgroundResource(R.drawable.f_fuel_station_detail_success_progress_bg)
        } else {
            binding.progressFirstStage.setBackgroundResource(R.drawable.f_fuel_station_detail_empty_progress_bg)
        }
    }

    /**
     * Builds the order from the current selection. For litres, orderVolume 20 at price 55.5 gives
     * orderSum 1110.0; for money, orderVolume 1000 at price 50 gives 20.0 litres. If the price,
     * fuel id, fuel name, column id or column number is missing, only an error dialog appears and
     * nothing is sent.
     */
    fun makeOrder() {
        val fuel = selectedFuel
        val name = fuel?.name
        val price = fuel?.price
        val fuelId = fuel?.id
        val columnId = selectedColumn?.columnId
        val columnNumberString = selectedColumn?.columnNumber
        var orderVolumeLiters = 0.0
        var orderSum = 0.0
        if (orderType == ORDER_TYPE_LITRES) {
            orderVolumeLiters = orderVolume
            if (price != null)
                orderSum = orderVolume * price.toDouble()
        } else {
            orderSum = orderVolume
            if (price != null)
                orderVolumeLiters = orderSum / price.toDouble()
        }
        // Checked after the arithmetic, which skips the division or product when price is null, so
        // a missing price leaves that quantity at 0.0 before this check stops the order.
        if (price == null || fuelId == null || name == null || columnId == null || columnNumberString == null) {
            showOkDialog(
                requireContext(),
                title = getString(R.string.f_fuel_station_detail_make_order_error_title),
                message = getString(R.string.f_fuel_station_detail_make_order_error_message),
                okClickListener = {},
                onCancelDialog = {},
            )
        } else {
            // amount carries the litres, amountFuel the sum, and sumPrice the raw orderVolume
            // whatever the order type.
            viewModel.initOrderAndId(
                parkId = args.parkId,
                userId = args.userId,
                amount = orderVolumeLiters.toString(),
                columnId = columnId,
                columnNumberString = columnNumberString,
                amountFuel = orderSum.toString(),
                type = orderType,
                price = price,
                asuAzsId = args.stationId,
                sumPrice = orderVolume.toString(),
                fuelExtId = fuelId,
                fuelName = name,
                azsName = args.address,
                azsLatitude = args.latitude,
                azsLongitude = args.longitude,
                asuStationId = args.name,
                apiKey = args.apiKey
            )
            // Opened before the reply arrives, so observeInitOrderAndIdChange can show the pistol
            // step or close it on error.
            showProcessDialog()
        }
    }

    /**
     * Shows the summary of a finished order; a null price, litre count or sum is shown through its
     * format string as an empty value.
     */
    private fun showCompletedDialog(data: CheckBenzuberOrderStatusData) {
        val completedBinding = LayoutFuelProcessCompletedBinding.inflate(layoutInflater, null, false)
        completedBinding.apply {
            address.text = data.station_address
            column.text = "№${data.column_number}"
            fuel.text = data.fuel_name
            price.text = getString(R.string.ruble_sum_value, data.price_fuel ?: "")
            volume.text = getString(R.string.fuel_volume_value, data.litre_completed ?: "")
            sum.text = getString(R.string.ruble_sum_value, data.sum_completed ?: "")
        }
        val dialog = MaterialDialog(requireContext())
            .customView(view = completedBinding.root)

        dialog.cornerRadius(15f)
        dialog.cancelable(true)
        dialog.cancelOnTouchOutside(false)
        dialog.show()

        // Closing the summary clears the order status in the view model and leaves this screen.
        completedBinding.closeButton.setOnClickListener {
            dialog.dismiss()
            viewModel.resetOrderStatus()
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Polling stops whenever the fragment leaves RESUMED, so it is started again here when an
        // order is still pending.
        updatingCheckOrderStatus()
    }

    /**
     * Runs on Dispatchers.Default and switches to Main only for the view model call. While the
     * fragment stays RESUMED and orderId is set, it asks for the status at once and then every
     * 2000 ms; an empty or null orderId ends the loop.
     */
    private fun updatingCheckOrderStatus() {
        CoroutineScope(Dispatchers.Default).launch {
            while (lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (orderId.isNullOrEmpty()) {
                    return@launch
                } else {
                    withContext(Dispatchers.Main) {
                        orderId?.let {
                            viewModel.checkOrderStatus(
                                parkId = args.parkId,
                                userId = args.userId,
                                orderId = it
                            )
                        }
                    }
                    delay(UPDATING_PERIOD_TIME)
                }
            }
        }
    }

    /**
     * A successful reply with data stores the new order id, shows the banner, sets the start time
     * and starts polling; a failure closes the fueling dialog and shows the message in a new
     * dialog built from the same layout.
     */
    private fun observeInitOrderAndIdChange() {
        viewModel.initOrderAndIdResponse.observe(viewLifecycleOwner) { response ->
            response?.let {
                if (it.success && it.data != null) {
                    if (args.orderBefore)
                        // When the order is placed before fueling, the pistol step is shown until
                        // a Fueling status hides it.
                        createOrderBinding?.pistolActionContainer?.visibility = View.VISIBLE
                    it.order?.let { order ->
                        orderId = order.id

                        binding.activeOrderContainer.visibility = View.VISIBLE
                        orderStartedTime = System.currentTimeMillis()
                        updatingCheckOrderStatus()
                    }
                } else {
                    createOrderDialog?.dismiss()
                    val errorDialogBinding = LayoutFuelingProcessBinding.inflate(layoutInflater, null, false)
                    val dialog = MaterialDialog(requireContext())
                        .customView(view = errorDialogBinding.root)
                    dialog.cornerRadius(15f)
                    dialog.cancelOnTouchOutside(false)
                    dialog.cancelable(false)

                    dialog.show()

                    errorDialogBinding.progressIndicatorUndefined.visibility = View.GONE
                    errorDialogBinding.okButton.visibility = View.VISIBLE
                    errorDialogBinding.errorContainer.visibility = View.VISIBLE
                    errorDialogBinding.errorText.text = it.message
                    // Acknowledging the error reloads the station structure.
                    errorDialogBinding.okButton.setOnClickListener {
                        dialog.dismiss()
                        viewModel.getAzsStructure(
                            stationId = args.stationId,
                            apiKey = args.apiKey
                        )
                    }
                }
                // Cleared after handling so the same reply is not handled again when a new view
                // subscribes.
                viewModel.resetInitOrderAndId()
            }
        }
    }

    private fun observeCheckOrderStatus() {
        viewModel.checkOrderStatus.observe(viewLifecycleOwner) { response ->
            response?.let {
                // Once a cancel is requested, the cancel button gives way to the close button on
                // every update.
                createOrderBinding?.cancelButton?.visibility = if (isCancelled) View.GONE else View.VISIBLE
                createOrderBinding?.closeButton?.visibility = if (isCancelled) View.VISIBLE else View.GONE

                // The defined progress bar works in hundredths of a litre: litre 40 and
                // litre_completed 12.345 give max 4000, progress 1234 and the label "12.35" of
                // "40.00". It stays hidden while nothing has been dispensed.
                if (it.data?.litre_completed != null && it.data.litre != null && it.data.litre_completed.toDouble() != 0.0) {
                    createOrderBinding?.progressDefined?.visibility = View.VISIBLE
                    createOrderBinding?.progressDefinedLabel?.visibility = View.VISIBLE
                    createOrderBinding?.progressIndicatorDefined?.visibility = View.VISIBLE
                    createOrderBinding?.progressIndicatorUndefined?.visibility = View.GONE
                    createOrderBinding?.progressIndicatorDefined?.max = (it.data.litre.toDouble() * 100.0).toInt()
                    createOrderBinding?.progressIndicatorDefined?.progress =
                        (it.data.litre_completed.toDouble() * 100.0).toInt()
                    createOrderBinding?.progressDefined?.text = getString(
                        R.string.f_fuel_station_detail_process_defined,
                        String.format("%.2f", it.data.litre_completed.toDouble()).replace(',', '.'),
                        String.format("%.2f", it.data.litre.toDouble()).replace(',', '.'),
                    )
                } else {
                    createOrderBinding?.progressDefined?.visibility = View.GONE
                    createOrderBinding?.progressDefinedLabel?.visibility = View.GONE
                    createOrderBinding?.progressIndicatorDefined?.visibility = View.GONE
                }

                if (it.data?.status == "Fueling") {
                    if (args.orderBefore)
                        createOrderBinding?.pistolActionContainer?.visibility = View.GONE
                    // The notice shows only if litre_completed parses to exactly 0.0 and more than
                    // 60 s have passed since orderStartedTime; a value that does not parse gives
                    // null and keeps it hidden.
                    createOrderBinding?.longProcessContainer?.visibility =
                        if ((it.data.litre_completed?.toDoubleOrNull() == 0.0)
                            && (orderStartedTime + SHOW_LONG_TIME_ORDER_MESSAGE_PERIOD < System.currentTimeMillis())
                        ) View.VISIBLE else View.GONE

                    // While a cancel is pending, the fueling view keeps showing the cancelling
                    // message.
                    createOrderBinding?.errorContainer?.visibility = if (isCancelled) View.VISIBLE else View.GONE
                    createOrderBinding?.errorText?.text =
                        getString(R.string.f_fuel_station_detail_cancelled_order_message)
                }

                // Clearing orderId ends the polling loop on its next pass; the dialog is left with
                // only the OK button and the server's message.
                if (it.data?.status == "Canceled") {
                    orderId = null
                    isCancelled = false

                    binding.activeOrderContainer.visibility = View.GONE
                    createOrderBinding?.errorContainer?.visibility = View.VISIBLE
                    createOrderBinding?.errorText?.text =
                        getString(R.string.f_fuel_station_detail_cancelled_order, response.message)
                    createOrderBinding?.progressIndicatorUndefined?.visibility = View.GONE
                    createOrderBinding?.closeButton?.visibility = View.GONE
                    createOrderBinding?.cancelButton?.visibility = View.GONE
                    createOrderBinding?.okButton?.visibility = View.VISIBLE
                }

                // Reports the completed sum to analytics, clears the order state, and swaps the
                // fueling dialog for the summary.
                if (it.data?.status == "Completed") {
                    AppMetrica.reportEvent(getString(R.string.metrica_event_completed_fueling), "{\"Сумма\":${it.data.sum_completed}}")
                    orderId = null
                    isCancelled = false
                    binding.activeOrderContainer.visibility = View.GONE
                    createOrderDialog?.dismiss()
                    showCompletedDialog(it.data)
                }
            }
        }
    }

    /**
     * Each call inflates a new binding and a dialog that cannot be dismissed by back or outside
     * taps, so the buttons are the only way out.
     */
    private fun showProcessDialog() {
        createOrderBinding = LayoutFuelingProcessBinding.inflate(layoutInflater, null, false)
        val dialog = MaterialDialog(requireContext())
            .customView(view = createOrderBinding?.root)


        dialog.cornerRadius(15f)
        dialog.cancelOnTouchOutside(false)
        dialog.cancelable(false)

        dialog.show()

        createOrderDialog = dialog

        createOrderBinding?.okButton?.setOnClickListener {
            createOrderDialog?.dismiss()
        }
        createOrderBinding?.closeButton?.setOnClickListener {
            createOrderDialog?.dismiss()
            // Pops back to bottomNavigationFragment and removes it too, because inclusive is true.
            findNavController().popBackStack(R.id.bottomNavigationFragment, true)
        }
        // The yes callback hides the pressed cancel button, shows close, sets isCancelled and
        // sends the cancel for the current orderId; the final state comes from the next status
        // poll.
        createOrderBinding?.cancelButton?.setOnClickListener {
            showYesNoDialog(
                requireContext(),
                title = getString(R.string.f_fuel_station_detail_cancelling_order_title),
                message = getString(R.string.f_fuel_station_detail_cancelling_order_message),
                yesClickListener = {
                    it.visibility = View.GONE
                    createOrderBinding?.closeButton?.visibility = View.VISIBLE
                    isCancelled = true
                    createOrderBinding?.errorContainer?.visibility = View.VISIBLE
                    createOrderBinding?.errorText?.text =
                        getString(R.string.f_fuel_station_detail_cancelled_order_message)
                    viewModel.cancelOrder(orderId, args.apiKey)
                },
                noClickListener = {},
                onCancelDialog = {},
            )
        }
    }

    /**
     * Any reply ends the loading spinner; only a 200 code with a body builds the stage pager, and
     * anything else shows an error dialog.
     */
    private fun observeStationFuelPricesChange() {
        viewModel.stationFuelPrices.observe(viewLifecycleOwner) { response ->
            viewModel.stopLoading()
            response?.let {
                if (it.response != null && it.code == 200) {
                    setupViewPager()
                } else {
                    showOkDialog(
                        requireContext(),
                        message = getString(R.string.f_fuel_station_detail_error_get_station),
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                }
            }
        }
    }

    /**
     * Same handling as the fuel price reply, for the station structure requested on "benzuber"
     * refreshes.
     */
    private fun observeStationStructureChange() {
        viewModel.stationStructure.observe(viewLifecycleOwner) { response ->
            viewModel.stopLoading()
            response?.let {
                if (it.response != null && it.code == 200) {
                    setupViewPager()
                } else {
                    showOkDialog(
                        requireContext(),
                        message = getString(R.string.f_fuel_station_detail_error_get_station),
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                }
            }
        }
    }

    /**
     * A 200 ping moves the pager to the second stage; the value is reset so the move is not
     * repeated for a new view.
     */
    private fun observePingStatusCodeChange() {
        viewModel.pingStatusCode.observe(viewLifecycleOwner) { status ->
            viewModel.stopLoading()
            status?.let {
                if (status.code == 200) {
                    binding.stagesViewPager.setCurrentItem(1, true)
                } else {
                    showOkDialog(
                        requireContext(),
                        message = getString(R.string.f_fuel_station_detail_error_ping_column),
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                }
                viewModel.resetPingStatusCode()
            }
        }
    }

    /**
     * Only a successful reply with status Fueling restores the order; orderStartedTime is set to
     * now, so the long-wait notice counts from when the order was found.
     */
    private fun observeActiveOrderChanged() {
        viewModel.activeOrder.observe(viewLifecycleOwner) { response ->
            response?.let {
                if (it.success && it.data?.status == "Fueling") {
                    binding.activeOrderContainer.visibility = View.VISIBLE
                    orderId = it.data.order_id
                    orderStartedTime = System.currentTimeMillis()
                    updatingCheckOrderStatus()
                }
                viewModel.resetActiveOrder()
            }
        }
    }

    /**
     * The cancel reply is only cleared; the cancelled state reaches the UI through the status
     * poll.
     */
    private fun observeCancelStatus() {
        viewModel.cancelStatus.observe(viewLifecycleOwner) { response ->
            response?.let {
                viewModel.resetCancelStatus()
            }
        }
    }

    /**
     * A null value leaves the refresh spinner as it is.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    /**
     * Installs a new adapter, which recreates both stage pages, and routes page changes to
     * onStageSelected.
     */
    private fun setupViewPager() {
        val pagerAdapter = FuelingStagesPagerAdapter(this)
        binding.stagesViewPager.adapter = pagerAdapter
        binding.stagesViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onStageSelected(position)
            }
        })
    }

    /**
     * Swiping stays locked on stage 0 until both a column and a fuel are selected, and the toolbar
     * up arrow is hidden on stage 1.
     */
    private fun onStageSelected(position: Int) {
        binding.stagesViewPager.apply {
            isUserInputEnabled = !(position == 0 && (selectedColumn == null || selectedFuel == null))
        }

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
            position != 1
        )

        // Stage 1 paints the last indicator as loading; the check below resets it to the empty
        // color on any other page.
        when (position) {
            0 -> progressFirstStageStatus()
            1 -> {
                progressFirstStageStatus()
                binding.progressLastStage.setBackgroundResource(R.drawable.f_fuel_station_detail_loading_progress_bg)
            }
        }
        if (position != 1) {
            binding.progressLastStage.setBackgroundResource(R.color.f_fuel_station_detail_empty_progress_bg)
        }
    }

    /**
     * Moves to the first stage with a smooth scroll.
     */
    fun previousStage() {
        binding.stagesViewPager.setCurrentItem(0, true)
    }

    /**
     * Moves to the second stage with a smooth scroll, the same move a 200 ping makes.
     */
    fun nextStage() {
        binding.stagesViewPager.setCurrentItem(1, true)
    }

    /**
     * Two fixed pages: position 0 is the selection stage, position 1 the last stage, and any other
     * position throws IllegalArgumentException.
     */
    class FuelingStagesPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        companion object {
            private const val STAGES_COUNT = 2
        }

        override fun getItemCount(): Int = STAGES_COUNT

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> FirstStageFragment.newInstance()
                1 -> LastStageFragment.newInstance()
                else -> throw IllegalArgumentException("Unknown ViewPager adapter position")
            }
        }

    }

}
