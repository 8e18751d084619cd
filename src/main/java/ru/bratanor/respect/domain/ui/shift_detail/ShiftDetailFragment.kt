/*
 * Shows the details of one driver shift: car, times, tariff and commission rules, income
 * breakdown, transactions, trip counts, distance and per-hour and per-km figures.
 * ShiftDetailViewModel is built in onCreate from a UserRepository and the navigation arguments,
 * and onCreateView wires the views and registers four LiveData observers. Each observer first
 * checks for HTTP 401, which signs the user out and restarts MainActivity; otherwise it calls
 * stopLoading and shows either the data or a dialog with the response message. A successful shift
 * response flows into updateShiftDetail, which fills every section and sets its visibility from
 * which optional fields are present. Park chat titles gate the create-chat menu, and a created
 * chat navigates to the chat screen using the title saved in the ViewModel.
 */
package ru.bratanor.respect.domain.ui.shift_detail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.ShiftDetailData
import ru.bratanor.respect.data.remote.models.ShiftDetailStats
import ru.bratanor.respect.data.remote.models.ShiftDetailTariffCommissionType
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentShiftDetailBinding
import ru.bratanor.respect.domain.adapters.NegativeTransactionsAdapter
import ru.bratanor.respect.domain.adapters.ShiftTariffCompensationsAdapter
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.ShiftDetailArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.showOkDialog
import java.net.HttpURLConnection
import kotlin.math.abs

/**
 * Fragment with no state of its own beyond the lateinit fields below; all loaded data lives in the
 * ViewModel, so it is kept when this view is rebuilt. The observers are tied to
 * viewLifecycleOwner, so they stop when the view is destroyed even though the fragment itself
 * lives on in the back stack.
 */
class ShiftDetailFragment: Fragment() {

    /**
     * Replaced on each onCreateView call, so it always points at the current view hierarchy; it
     * must not be touched before onCreateView runs.
     */
    private lateinit var binding: FragmentShiftDetailBinding
    /**
     * Assigned in onCreate, before onCreateView, so every observer set up in onCreateView can rely
     * on it.
     */
    private lateinit var viewModel: ShiftDetailViewModel
    /**
     * Holds parkId and userId; these are reused when creating a chat and when building the
     * ChatArgs for navigation.
     */
    private lateinit var args: ShiftDetailArgs
    /**
     * Gets the list of compensation rows built from the tariff's compensation_types in
     * updateShiftDetail.
     */
    private lateinit var tariffCompensationsAdapter: ShiftTariffCompensationsAdapter
    /**
     * Gets the rows produced by getNegativeTransactions when the shift has income params.
     */
    private lateinit var negativeTransactionsAdapter: NegativeTransactionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Safe Args reads the ShiftDetailArgs parcel from the fragment arguments; requireArguments
        // throws if the fragment was opened without any.
        args = ShiftDetailFragmentArgs.fromBundle(requireArguments()).shiftDetailArgs

        val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val prodApi = ApiService.retrofitApi
        val testApi = ApiService.retrofitApiTest
        val userDatabase = getDatabase((activity as AppCompatActivity).application)
        // The repository gets both the production and test Retrofit clients plus the database and
        // preferences.
        val userRepository = UserRepository.getRepository(prodApi, testApi, userDatabase, sharedPrefs)
        val viewModelFactory = ShiftDetailViewModelFactory(userRepository, args)
        // ViewModelProvider scoped to this fragment returns the same ViewModel across
        // configuration changes, so the factory and its args are only used the first time.
        viewModel = ViewModelProvider(this, viewModelFactory)[ShiftDetailViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentShiftDetailBinding.inflate(inflater, container, false)

        // Runs on every view creation, including when the user comes back to this screen from the
        // back stack, so each return counts as a new screen event.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_shift_detail))

        // Only on this SDK level and above are the margins changed; on older versions the layout's
        // own margins apply unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Offset toolbar and content by the screen insets
            val inset = context?.let { getScreenInsets(it, activity) }
            // If context is null the inset is null and both margins fall back to 0. The updated
            // params are assigned back so the view relayouts with them.
            val toolbarParams = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            toolbarParams.topMargin = inset?.top ?: 0
            binding.toolbarContainer.layoutParams = toolbarParams
            val refreshParams = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            refreshParams.bottomMargin = inset?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = refreshParams
        }

        // Views and adapters are set up before any observer is registered, because LiveData may
        // deliver a stored value at once to a new observer and updateShiftDetail needs the
        // adapters to exist.
        setupUI()
        initTariffCompensationsRecycler()
        initNegativeTransactionsRecycler()
        observeShiftDetailChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    private fun setupUI() {
        // The refresh layout is never pulled by the user; it serves only as a spinner driven by
        // observeLoadingChange.
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.isRefreshing = false

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        // Clicks do nothing until chat titles have loaded; observeParkChatTitlesChange keeps the
        // menu invisible until then.
        binding.createChatMenu.setOnClickListener {
            if (viewModel.parkChatTitles.value?.data == null) return@setOnClickListener
            // The dialog lets the user pick one of the loaded titles; the callback sends the
            // create request and records the chosen title.
            createChatDialog(requireContext(), layoutInflater, viewModel.parkChatTitles.value?.data!!) { title ->
                viewModel.createChat(args.parkId, args.userId, title)
                // Read later by observeCreateChatChange to build ChatArgs, so it must be set for
                // every create request.
                viewModel.newChatTitle = title
            }
        }

        binding.infoMenu.setOnClickListener {
            val dialog = MaterialDialog(requireContext())
            dialog.cornerRadius(15f)
            // The two tags are passed as format arguments, and html() makes the dialog render them
            // as superscript instead of showing them as text.
            dialog.message(text = getString(R.string.f_shifts_info_dirty_income, "<sup><small>", "</small></sup>")) {
                html()
            }
            dialog.positiveButton(R.string.ok_button)
            dialog.show()
        }
    }

    /**
     * Called once per view creation, so a new adapter is built every time the view is recreated
     * and any old list is discarded.
     */
    private fun initTariffCompensationsRecycler() {
        tariffCompensationsAdapter = ShiftTariffCompensationsAdapter()
        binding.tariffCompensationsRecycler.apply {
            // With a fixed size the RecyclerView does not relayout itself when items change, which
            // is why each submitList below is followed by requestLayout.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = tariffCompensationsAdapter
        }
    }

    /**
     * Same setup as the tariff recycler, for transaction rows that are negative or zero.
     */
    private fun initNegativeTransactionsRecycler() {
        negativeTransactionsAdapter = NegativeTransactionsAdapter()
        binding.negativeTransactionsRecycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = negativeTransactionsAdapter
        }
    }

    /**
     * Handles three outcomes: 401 signs the user out, a success with data fills the screen, and
     * anything else shows the message both in a dialog and in the inline error container.
     */
    private fun observeShiftDetailChange() {
        viewModel.shiftDetail.observe(viewLifecycleOwner) { response ->
            response ?: return@observe

            // Clears the stored auth, closes the current activity and starts MainActivity afresh;
            // stopLoading is not called on this path.
            if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(sharedPrefs)
                (activity as AppCompatActivity).finish()
                // requireContext still works here because finish() does not detach the fragment
                // right away.
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else {
                // Called for both success and error, so the spinner always stops once a non-401
                // response arrives.
                viewModel.stopLoading()
                // success alone is not enough; a success with null data is handled as an error and
                // shows the message.
                if (response.success && response.data != null) {
                    binding.content.visibility = View.VISIBLE
                    binding.errorContainer.visibility = View.GONE
                    updateShiftDetail(response.data)
                } else {
                    showOkDialog(requireContext(),
                        message = response.message,
                        okClickListener = { },
                        onCancelDialog = { }
                    )
                    binding.content.visibility = View.GONE
                    binding.errorContainer.visibility = View.VISIBLE
                    binding.errorText.text = response.message

                    // Called once the error is on screen; the null guard at the top of the
                    // observer is what lets an emptied value pass without effect.
                    viewModel.resetShiftDetail()
                }
            }
        }
    }

    /**
     * Fills every section from one response, in order: warning, general info, tariff, income,
     * compensations, stats, trips, distance and per-hour or per-km income. It sets both visibility
     * and text for each section, so a later response fully replaces an earlier one. The last block
     * may return early.
     */
    private fun updateShiftDetail(data: ShiftDetailData) {
        // Exactly 1 shows the plain warning; any other value, including 0, shows the red one.
        when (data.shift.calculate_shift) {
            1 -> {
                binding.warningContainer.visibility = View.VISIBLE
                binding.warningRedContainer.visibility = View.GONE
            }
            else -> {
                binding.warningContainer.visibility = View.GONE
                binding.warningRedContainer.visibility = View.VISIBLE
            }
        }

        binding.shiftGeneralInfoContainer.visibility = View.VISIBLE
        // The photo view is made visible regardless of whether the photo URL loads.
        binding.carPhoto.loadImageNetwork(data.car.photo)
        binding.carPhoto.visibility = View.VISIBLE
        binding.carText.text = data.car.name
        binding.startDatetimeText.text = data.shift.start
        binding.endDatetimeText.text = data.shift.end
        binding.durationText.text = data.shift.duration

        // Trips data
        binding.shiftEmptyTripsErrorText.visibility = if (data.info?.trips == null) View.VISIBLE else View.GONE

        // Tariff data
        binding.shiftEmptyTariffErrorText.visibility = if (data.tariff == null) View.VISIBLE else View.GONE
        // The tariff block and its empty message are opposite states of the same null check.
        binding.shiftTariffInfoContainer.visibility = if (data.tariff != null) View.VISIBLE else View.GONE
        data.tariff?.let { tariff ->
            binding.tariffNameText.text = tariff.tariff_name

            // Each tariff type adds one part. For a type with key K and value 5 the part gets
            // "<b>-5%</b>" and K; the parts are later placed in the dirty-income description and
            // read as HTML.
            var typesText = ""
            if (!tariff.types.isNullOrEmpty()) {
                for (tariffType in tariff.types) {
                    typesText += getString(R.string.f_shifts_tariff_name_part, "<b>-${tariffType.value}%</b>", tariffType.key) + "\n"
                }
            }

            // The extra commission line is shown only when amount, transaction type and commission
            // type are all present; if any one is missing it is hidden.
            if (tariff.different_park_commission_amount != null
                && tariff.different_park_commission_transaction_type != null
                && tariff.different_park_commission_type != null
            ) {
                binding.differentParkCommissionText.visibility = View.VISIBLE
                // The string "0" picks the ruble sign; every other value, including other numbers,
                // picks the percent text.
                val commissionUnit = if (tariff.different_park_commission_type == "0") {
                    "₽"
                } else {
                    getString(R.string.f_shifts_different_park_commission_text_percent)
                }
                var commissionText = getString(
                    R.string.f_shifts_different_park_commission_text,
                    tariff.different_park_commission_amount,
                    commissionUnit,
                    tariff.different_park_commission_transaction_type
                )
                // The optional description is appended after the main sentence, so it only ever
                // adds to the text.
                if (tariff.different_park_commission_description != null) {
                    commissionText += getString(
                        R.string.f_shifts_different_park_commission_text_with_comment,
                        tariff.different_park_commission_description
                    )
                }
                binding.differentParkCommissionText.text = commissionText
            } else {
                binding.differentParkCommissionText.visibility = View.GONE
            }

            // The superscript "1" and the tariff type parts go into the format string, and
            // Html.fromHtml turns the bold and superscript tags into styled text.
            val dirtyIncomeDescription = getString(R.string.f_shifts_dirty_income_desc, "<sup><small><i>1</i></small></sup>", typesText)
            binding.dirtyIncomeDescriptionText.text = Html.fromHtml(dirtyIncomeDescription, Html.FROM_HTML_MODE_COMPACT)

            // With one entry there are no ranges to list, so the single rate goes into the title
            // and the range and commission columns are hidden.
            if (tariff.percents.size == 1) {
                // Single commission value
                val percent = tariff.percents[tariff.percents.keys.first()]
                // The value field picks trips-based or income-based wording, and the type field
                // picks park_fix, user_fix or percent wording. Only the fallback differs between
                // the two branches here, because the fixed types use the same strings in both.
                val commissionTitle = if (tariff.commission_type_description?.value == "trips") {
                    when (tariff.commission_type_description?.type) {
                        "park_fix" -> getString(R.string.f_shifts_commission_type_park_fix, percent)
                        "user_fix" -> getString(R.string.f_shifts_commission_type_user_fix, percent)
                        else -> getString(R.string.f_shifts_commission_from_trips, percent, "%")
                    }
                } else {
                    when (tariff.commission_type_description?.type) {
                        "park_fix" -> getString(R.string.f_shifts_commission_type_park_fix, percent)
                        "user_fix" -> getString(R.string.f_shifts_commission_type_user_fix, percent)
                        else -> getString(R.string.f_shifts_commission_from_income, percent, "%")
                    }
                }
                // When without_park_commission_from_trips is exactly true an extra sentence is
                // appended; null and false add nothing.
                binding.tariffParkCommissionTitleLabel.text = commissionTitle +
                    if (tariff.without_park_commission_from_trips == true) getString(R.string.f_shifts_commission_label_additional) else ""
                // All four range views are hidden here and shown in the multi-entry branch, so
                // switching between the two layouts needs no other cleanup.
                binding.tariffParkIncomeLabel.visibility = View.GONE
                binding.tariffParkIncomeText.visibility = View.GONE
                binding.tariffParkCommissionLabel.visibility = View.GONE
                binding.tariffParkCommissionText.visibility = View.GONE
            } else {
                // Commission depends on income or trips ranges
                val commissionTitle = if (tariff.commission_type_description?.value == "trips") {
                    when (tariff.commission_type_description?.type) {
                        "park_fix" -> getString(R.string.f_shifts_commission_type_park_fix_from_trips)
                        "user_fix" -> getString(R.string.f_shifts_commission_type_user_fix_from_trips)
                        else -> getString(R.string.f_shifts_commission_type_from_trips)
                    }
                } else {
                    when (tariff.commission_type_description?.type) {
                        "park_fix" -> getString(R.string.f_shifts_commission_type_park_fix_from_income)
                        "user_fix" -> getString(R.string.f_shifts_commission_type_user_fix_from_income)
                        else -> getString(R.string.f_shifts_commission_type_from_income)
                    }
                }
                binding.tariffParkCommissionTitleLabel.text = commissionTitle
                binding.tariffParkIncomeLabel.visibility = View.VISIBLE
                binding.tariffParkIncomeText.visibility = View.VISIBLE
                binding.tariffParkCommissionLabel.visibility = View.VISIBLE
                binding.tariffParkCommissionText.visibility = View.VISIBLE

                // The map is copied to a list so the loop can read the next entry's key by index.
                // Ranges follow the map's iteration order.
                val percents = ArrayList<Pair<String, String>>()
                for (entry in tariff.percents) {
                    percents.add(Pair(entry.key, entry.value))
                }

                // Trips-based tariffs label the ranges by trip count; every other value, including
                // null, labels them by income.
                binding.tariffParkIncomeLabel.text = if (tariff.commission_type_description?.value == "trips") {
                    getString(R.string.f_shifts_driver_trips_trips_label)
                } else {
                    getString(R.string.f_shifts_driver_income_trips_label)
                }
                binding.tariffParkCommissionLabel.text = when (tariff.commission_type_description?.type) {
                    "park_fix" -> getString(R.string.f_shifts_tariff_park_commission_park_fix_label)
                    "user_fix" -> getString(R.string.f_shifts_tariff_park_commission_user_fix_label)
                    else -> getString(R.string.f_shifts_tariff_park_commission_label)
                }

                // Only type "percent" shows "%"; park_fix, user_fix and a null type all show " ₽".
                val commissionUnit = if (tariff.commission_type_description?.type != "percent") " ₽" else "%"
                var rangesText = ""
                var commissionsText = ""
                // Each range runs from its own key to the next entry's key, and the last range is
                // open-ended. Example with keys 0, 1000, 3000 and values 10, 12, 15 as percent:
                // ranges "0 to 1000", "1000 to 3000", "from 3000", commissions "10%", "12%",
                // "15%".
                percents.forEachIndexed { index, pair ->
                    val rangeUnit = if (tariff.commission_type_description?.value != "trips") " ₽" else ""
                    if (percents.size == 0) {
                        rangesText += getString(R.string.f_shifts_tariff_park_commission_range_from, pair.first, rangeUnit) + "\n"
                        commissionsText += "${pair.second}$commissionUnit\n"
                    } else if (index != percents.size - 1) {
                        // The next key is parsed as Int and printed back, so keys must be whole
                        // numbers; "1000.5" would throw NumberFormatException.
                        val nextFrom = percents[index + 1].first.toInt().toString()
                        rangesText += getString(R.string.f_shifts_tariff_park_commission_range_from_to, pair.first, nextFrom, rangeUnit) + "\n"
                        commissionsText += "${pair.second}$commissionUnit\n"
                    } else {
                        rangesText += getString(R.string.f_shifts_tariff_park_commission_range_from, pair.first, rangeUnit) + "\n"
                        commissionsText += "${pair.second}$commissionUnit\n"
                    }
                }
                binding.tariffParkIncomeText.text = rangesText
                binding.tariffParkCommissionText.text = commissionsText
                // Only in the range layout; the single-entry layout shows this flag in the title
                // suffix instead.
                binding.withoutCommissionFromTrips.visibility =
                    if (tariff.without_park_commission_from_trips == true) View.VISIBLE else View.GONE
            }

            if (!tariff.compensation_types.isNullOrEmpty()) {
                binding.driverCompensationTariffText.visibility = View.VISIBLE
                // Each row carries the tariff's commission type so the adapter can format values.
                // When the tariff has no commission type, a default built from "percent" and
                // "income" is used instead.
                val compensations = ArrayList<Triple<ShiftDetailTariffCommissionType, String, Map<String, String>>>()
                for (entry in tariff.compensation_types) {
                    compensations.add(
                        Triple(
                            tariff.commission_type_description ?: ShiftDetailTariffCommissionType("percent", "income"),
                            entry.key,
                            entry.value
                        )
                    )
                }
                // The callback runs after the list diff is applied, and the forced relayout makes
                // the fixed-size RecyclerView measure its new rows.
                tariffCompensationsAdapter.submitList(compensations) {
                    binding.tariffCompensationsRecycler.requestLayout()
                    binding.tariffCompensationsRecycler.invalidate()
                }
            } else {
                binding.driverCompensationTariffText.visibility = View.GONE
            }

            // A null count_bonus leaves this view's visibility as it was; "1" shows it and any
            // other value hides it.
            tariff.count_bonus?.let { countBonus ->
                binding.tariffCountBonusDescription.visibility = if (countBonus == "1") View.VISIBLE else View.GONE
            }
            binding.tariffAdditionalTransactionsDescription.visibility =
                if (tariff.additional_transactions_json != null) View.VISIBLE else View.GONE
        }

        // Income data
        binding.shiftDriverIncomeContainer.visibility = if (data.info?.params != null) View.VISIBLE else View.GONE
        // Both income containers depend on params alone, so a shift with trips but no params shows
        // neither.
        binding.parkCommissionIncomeContainer.visibility = if (data.info?.params != null) View.VISIBLE else View.GONE
        data.info?.let { info ->
            info.params?.let { params ->
                binding.generalIncomeText.text = resources.getString(R.string.ruble_sum_value, params.tariff)

                // Example: payed "1200" with payed_percent_from_tariff 60 gives the formatted
                // ruble sum followed by " (60%)"; without the percent only the sum is shown.
                var payedText = resources.getString(R.string.ruble_sum_value, params.payed)
                if (params.payed_percent_from_tariff != null) {
                    payedText += " (${params.payed_percent_from_tariff}%)"
                }
                binding.factIncomeText.text = payedText

                var nonCashText = resources.getString(R.string.ruble_sum_value, params.non_cash)
                if (params.non_cash_percent_from_tariff != null) {
                    nonCashText += " (${params.non_cash_percent_from_tariff}%)"
                }
                binding.noncashIncomeText.text = nonCashText

                var cashText = resources.getString(R.string.ruble_sum_value, params.cash)
                if (params.cash_percent_from_tariff != null) {
                    cashText += " (${params.cash_percent_from_tariff}%)"
                }
                binding.cashIncomeText.text = cashText

                binding.bonusIncomeText.text = resources.getString(R.string.ruble_sum_value, params.bonus)
                binding.subsidiesIncomeText.text = resources.getString(R.string.ruble_sum_value, params.subsidy)
                binding.tipsIncomeText.text = resources.getString(R.string.ruble_sum_value, params.tips)
                binding.allDirtyIncomeText.text = resources.getString(R.string.ruble_sum_value, params.user_dirty_amount)

                // Built from the same info that fills the transactions column below; see
                // getNegativeTransactions for which entries are kept.
                negativeTransactionsAdapter.submitList(getNegativeTransactions(info)) {
                    binding.negativeTransactionsRecycler.requestLayout()
                    binding.negativeTransactionsRecycler.invalidate()
                }

                binding.netDriverIncomeText.text = resources.getString(R.string.ruble_sum_value, params.user_income)

                // Labels and values are built as two parallel columns, one line per transaction,
                // each ending in a newline.
                var transactionsLabels = ""
                var transactionsValues = ""
                info.transactions?.let { transactions ->
                    for (entry in transactions) {
                        transactionsLabels += "${entry.key}\n"
                        // Values are parsed to Double and printed back, so "-150" shows as
                        // "-150.0"; a non-numeric value throws NumberFormatException.
                        transactionsValues += resources.getString(R.string.ruble_sum_value, entry.value.toDouble().toString()) + "\n"
                    }
                }
                binding.transactionsLabel.text = transactionsLabels
                binding.transactionsText.text = transactionsValues

                // The total dirty amount goes first in bold, then each minus type adds a part
                // whose small tags and bold amount are rendered when the text is parsed as HTML.
                var driverIncomeDescription = getString(
                    R.string.f_shifts_driver_income_description,
                    "<b>" + getString(R.string.ruble_sum_value, params.user_dirty_amount) + "</b>"
                )
                params.minus_types_amounts?.let { minusTypesAmounts ->
                    for (entry in minusTypesAmounts) {
                        driverIncomeDescription += getString(
                            R.string.f_shifts_driver_income_description_part,
                            "<small>",
                            "</small>",
                            "<b>" + getString(R.string.ruble_sum_value, entry.value) + "</b>",
                            entry.key
                        )
                    }
                }
                binding.driverIncomeDescriptionOnParkCommissionText.text =
                    Html.fromHtml(driverIncomeDescription, Html.FROM_HTML_MODE_COMPACT)

                // Same rule as the range layout but without a leading space: only "percent" gives
                // "%", and a missing tariff or type gives "₽".
                val commissionUnit = if (data.tariff?.commission_type_description?.type != "percent") "₽" else "%"
                binding.dirtyText.text = getString(R.string.ruble_sum_value, params.user_dirty_commission_amount)
                // The tariff share in rubles is added only for percent commissions. Example:
                // park_commission_percent 20 and shift_park_commission_from_tariff 500 give "20 %
                // (500 ₽)".
                binding.parkCommissionTariffText.text =
                    if (info.shift_park_commission_from_tariff != null && commissionUnit == "%") {
                        "${params.park_commission_percent} $commissionUnit (${info.shift_park_commission_from_tariff} ₽)"
                    } else {
                        "${params.park_commission_percent} $commissionUnit"
                    }

                // The total is shown as an absolute value, so "-42.5" shows as 42.5; text that
                // does not parse shows as 0.0.
                if (!info.trips_park_commission_total.isNullOrEmpty()) {
                    binding.parkCommissionTripsText.visibility = View.VISIBLE
                    binding.parkCommissionTripsLabel.visibility = View.VISIBLE
                    binding.parkCommissionTripsText.text = getString(
                        R.string.ruble_sum_value,
                        abs(info.trips_park_commission_total.toDoubleOrNull() ?: 0.0).toString()
                    )
                } else {
                    binding.parkCommissionTripsText.visibility = View.GONE
                    binding.parkCommissionTripsLabel.visibility = View.GONE
                }

                // The sign is dropped, so "-320.5" and "320.5" both show 320.5. A non-numeric
                // park_commission throws NumberFormatException here.
                val parkCommission = abs(params.park_commission.toDouble())
                binding.dirtyParkIncomeText.text = resources.getString(R.string.ruble_sum_value, parkCommission.toString())
                // Net park income is shown only when see_park_income is exactly true; null or
                // false shows "-".
                binding.netParkIncomeText.text = if (params.see_park_income == true) {
                    resources.getString(R.string.ruble_sum_value, params.park_income)
                } else {
                    "-"
                }

                // The same sum is shown with opposite signs for driver and park. Example: "150"
                // shows 150.0 for the driver and -150.0 for the park; text that does not parse
                // hides all four views.
                val additionalSum = params.additional_sum?.toDoubleOrNull()
                if (additionalSum != null) {
                    binding.additionalTransactionsParkText.visibility = View.VISIBLE
                    binding.additionalTransactionsParkLabel.visibility = View.VISIBLE
                    binding.additionalTransactionsDriverText.visibility = View.VISIBLE
                    binding.additionalTransactionsDriverLabel.visibility = View.VISIBLE
                    binding.additionalTransactionsDriverText.text = additionalSum.toString()
                    binding.additionalTransactionsParkText.text = (-additionalSum).toString()
                } else {
                    binding.additionalTransactionsParkText.visibility = View.GONE
                    binding.additionalTransactionsParkLabel.visibility = View.GONE
                    binding.additionalTransactionsDriverText.visibility = View.GONE
                    binding.additionalTransactionsDriverLabel.visibility = View.GONE
                }
            }
        }

        // Compensations to driver
        val compensationTransactions = data.info?.compensation_transactions
        // Rows are joined by newlines, with none after the last row. Example: two entries give
        // "A\nB" and their two formatted values. An empty map still shows the title with blank
        // columns.
        if (compensationTransactions != null) {
            binding.compensationToDriverTitleLabel.visibility = View.VISIBLE
            binding.compensationToDriverLabel.visibility = View.VISIBLE
            binding.compensationToDriverText.visibility = View.VISIBLE
            var compensationLabels = ""
            var compensationValues = ""
            compensationTransactions.entries.forEachIndexed { index, entry ->
                compensationLabels += entry.key
                // Values are printed as Double, so "300" shows as "300.0"; a non-numeric value
                // throws NumberFormatException.
                compensationValues += resources.getString(R.string.ruble_sum_value, entry.value.toDouble().toString())
                if (index != compensationTransactions.size - 1) {
                    compensationLabels += "\n"
                    compensationValues += "\n"
                }
            }
            binding.compensationToDriverLabel.text = compensationLabels
            binding.compensationToDriverText.text = compensationValues
        } else {
            binding.compensationToDriverTitleLabel.visibility = View.GONE
            binding.compensationToDriverLabel.visibility = View.GONE
            binding.compensationToDriverText.visibility = View.GONE
        }

        // Shift stats
        binding.shiftStatsContainer.visibility = if (data.info?.trips != null) View.VISIBLE else View.GONE
        // A percent is appended only when present. Example: "2 h 10 min" with percent 65 becomes
        // "2 h 10 min (65%)".
        data.info?.stats?.let { stats ->
            binding.shiftDurationText.text = stats.total_time_text
            var tripsTimeText = stats.trips_total_time_text
            if (stats.trips_total_time_percent != null) {
                tripsTimeText += " (${stats.trips_total_time_percent}%)"
            }
            binding.shiftDurationInTripText.text = tripsTimeText
            var outOfTripsTimeText = stats.out_of_trips_total_time_text
            if (stats.out_of_trips_total_time_percent != null) {
                outOfTripsTimeText += " (${stats.out_of_trips_total_time_percent}%)"
            }
            binding.shiftDurationOutTripText.text = outOfTripsTimeText
        }

        val trips = data.info?.trips
        // All six trip views share one null check, so they are always shown or hidden together.
        if (trips == null) {
            binding.allTripsCountLabel.visibility = View.GONE
            binding.allTripsCountText.visibility = View.GONE
            binding.tripsSuccessfulLabel.visibility = View.GONE
            binding.tripsSuccessfulText.visibility = View.GONE
            binding.tripsFailedLabel.visibility = View.GONE
            binding.tripsFailedText.visibility = View.GONE
        } else {
            binding.allTripsCountLabel.visibility = View.VISIBLE
            binding.allTripsCountText.visibility = View.VISIBLE
            binding.tripsSuccessfulLabel.visibility = View.VISIBLE
            binding.tripsSuccessfulText.visibility = View.VISIBLE
            binding.tripsFailedLabel.visibility = View.VISIBLE
            binding.tripsFailedText.visibility = View.VISIBLE
            binding.allTripsCountText.text = trips.trips_total
            binding.tripsSuccessfulText.text = trips.trips_success
            binding.tripsFailedText.text = trips.trips_errors
        }

        // Distance, values in meters are shown in km
        val distance = data.shift.distance
        // Values are in meters and shown in km as a Double string. Example: "12500" shows "12.5"
        // and "7000" shows "7.0". A zero or missing odometer distance falls through to the
        // trips-only distance.
        if (distance != null && distance.toDouble() != 0.0) {
            binding.odometerLabel.visibility = View.VISIBLE
            binding.odometerText.visibility = View.VISIBLE
            binding.odometerInTripsLabel.visibility = View.VISIBLE
            binding.odometerInTripsText.visibility = View.VISIBLE
            binding.odometerWithoutTripsLabel.visibility = View.VISIBLE
            binding.odometerWithoutTripsText.visibility = View.VISIBLE
            binding.odometerText.text = getString(R.string.f_shifts_distance_km, (distance.toDouble() / 1000).toString())
            val tripsDistance = data.info?.trips?.trips_distance
            val totalOdometerDistance = data.info?.stats?.total_odometer_distance
            // Out-of-trip distance is the total odometer distance minus trip distance. Example:
            // 30000 and 12500 give 17.5 km. If either value is missing, both texts keep their
            // previous content while staying visible.
            if (tripsDistance != null && totalOdometerDistance != null) {
                val totalDistanceValue = totalOdometerDistance.toDouble()
                val tripsDistanceValue = tripsDistance.toDouble()
                val outOfTripsDistance = totalDistanceValue - tripsDistanceValue
                binding.odometerInTripsText.text = getString(R.string.f_shifts_distance_km, (tripsDistanceValue / 1000).toString())
                binding.odometerWithoutTripsText.text = getString(R.string.f_shifts_distance_km, (outOfTripsDistance / 1000).toString())
            }
        } else {
            val tripsDistance = data.info?.trips?.trips_distance
            // Used only when there is no odometer distance: the trip distance is shown alone and
            // all odometer views are hidden. A zero or missing trip distance hides every distance
            // view.
            if (tripsDistance != null && tripsDistance.toDouble() != 0.0) {
                binding.tripsDistanceLabel.visibility = View.VISIBLE
                binding.tripsDistanceText.visibility = View.VISIBLE
                binding.odometerLabel.visibility = View.GONE
                binding.odometerText.visibility = View.GONE
                binding.odometerInTripsLabel.visibility = View.GONE
                binding.odometerInTripsText.visibility = View.GONE
                binding.odometerWithoutTripsLabel.visibility = View.GONE
                binding.odometerWithoutTripsText.visibility = View.GONE
                binding.tripsDistanceText.text = getString(R.string.f_shifts_distance_km, (tripsDistance.toDouble() / 1000).toString())
            } else {
                binding.tripsDistanceLabel.visibility = View.GONE
                binding.tripsDistanceText.visibility = View.GONE
                binding.odometerLabel.visibility = View.GONE
                binding.odometerText.visibility = View.GONE
                binding.odometerInTripsLabel.visibility = View.GONE
                binding.odometerInTripsText.visibility = View.GONE
                binding.odometerWithoutTripsLabel.visibility = View.GONE
                binding.odometerWithoutTripsText.visibility = View.GONE
            }
        }

        // Income per hour and per km
        val stats = data.info?.stats
        // Without stats every per-hour and per-km view is hidden and the method returns, so any
        // section added after this point would be skipped for such shifts.
        if (stats == null) {
            binding.incomeHourStatsLabel.visibility = View.GONE
            binding.tariffIncomePerHourLabel.visibility = View.GONE
            binding.tariffIncomePerHourText.visibility = View.GONE
            binding.incomeUserPerHourLabel.visibility = View.GONE
            binding.incomeUserPerHourText.visibility = View.GONE
            binding.incomeParkPerHourLabel.visibility = View.GONE
            binding.incomeParkPerHourText.visibility = View.GONE
            binding.incomeKmStatsLabel.visibility = View.GONE
            binding.tariffIncomePerKmLabel.visibility = View.GONE
            binding.tariffIncomePerKmText.visibility = View.GONE
            binding.incomeUserPerKmLabel.visibility = View.GONE
            binding.incomeUserPerKmText.visibility = View.GONE
            binding.incomeParkPerKmLabel.visibility = View.GONE
            binding.incomeParkPerKmText.visibility = View.GONE
            return
        }

        binding.incomeHourStatsLabel.visibility = View.VISIBLE
        binding.tariffIncomePerHourLabel.visibility = View.VISIBLE
        binding.tariffIncomePerHourText.visibility = View.VISIBLE
        binding.incomeUserPerHourLabel.visibility = View.VISIBLE
        binding.incomeUserPerHourText.visibility = View.VISIBLE
        binding.incomeParkPerHourLabel.visibility = View.VISIBLE
        binding.incomeParkPerHourText.visibility = View.VISIBLE
        // The per-hour values are shown whenever stats exist, even if a single value is null.
        binding.tariffIncomePerHourText.text = resources.getString(R.string.income_per_hour, stats.tariff_per_hour)
        binding.incomeUserPerHourText.text = resources.getString(R.string.income_per_hour, stats.user_income_per_hour)
        binding.incomeParkPerHourText.text = resources.getString(R.string.income_per_hour, stats.park_income_per_hour)

        // The per-km block needs all three values; if any one is null the whole block is hidden.
        if (stats.tariff_per_km != null && stats.user_income_per_km != null && stats.park_income_per_km != null) {
            binding.incomeKmStatsLabel.visibility = View.VISIBLE
            binding.tariffIncomePerKmLabel.visibility = View.VISIBLE
            binding.tariffIncomePerKmText.visibility = View.VISIBLE
            binding.incomeUserPerKmLabel.visibility = View.VISIBLE
            binding.incomeUserPerKmText.visibility = View.VISIBLE
            binding.incomeParkPerKmLabel.visibility = View.VISIBLE
            binding.incomeParkPerKmText.visibility = View.VISIBLE
            binding.tariffIncomePerKmText.text = resources.getString(R.string.income_per_km, stats.tariff_per_km)
            binding.incomeUserPerKmText.text = resources.getString(R.string.income_per_km, stats.user_income_per_km)
            binding.incomeParkPerKmText.text = resources.getString(R.string.income_per_km, stats.park_income_per_km)
        } else {
            binding.incomeKmStatsLabel.visibility = View.GONE
            binding.tariffIncomePerKmLabel.visibility = View.GONE
            binding.tariffIncomePerKmText.visibility = View.GONE
            binding.incomeUserPerKmLabel.visibility = View.GONE
            binding.incomeUserPerKmText.visibility = View.GONE
            binding.incomeParkPerKmLabel.visibility = View.GONE
            binding.incomeParkPerKmText.visibility = View.GONE
        }
    }

    // Non-positive transactions except cash, paired with their compensation if any
    private fun getNegativeTransactions(stats: ShiftDetailStats): List<Triple<String, String, String?>> {
        // Entry order follows the transactions map. With no transactions map the result is an
        // empty list.
        val list = ArrayList<Triple<String, String, String?>>()
        stats.transactions?.let { transactions ->
            for (entry in transactions) {
                // The cash entry is skipped under either of the two literal keys. The negated
                // comparison also skips NaN values, because NaN <= 0.0 is false; a non-numeric
                // value throws NumberFormatException.
                if ((entry.key == "Наличные" || entry.key == "Cash") || !(entry.value.toDouble() <= 0.0)) {
                    continue
                }
                // The third element is the compensation with the same key, or null when there is
                // none or no compensation map.
                list.add(Triple(entry.key, entry.value, stats.compensation_transactions?.get(entry.key)))
            }
        }
        return list
    }

    private fun observeLoadingChange() {
        // Drives the refresh spinner only, since pull-to-refresh is disabled in setupUI; a null
        // value leaves the spinner as it is.
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    /**
     * Runs after a chat create request: 401 signs out, success opens the chat, anything else shows
     * the message in a dialog.
     */
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { response ->
            response ?: return@observe

            if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val sharedPrefs = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                killAuth(sharedPrefs)
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
            } else {
                viewModel.stopLoading()
                if (response.success && response.data != null) {
                    // Reset happens before navigate. The observer is re-registered whenever this
                    // view is recreated, and LiveData hands its current value to a new observer,
                    // so whatever is left in createChat then is processed again.
                    viewModel.resetCreateChat()
                    // The response data becomes the chat identifier in ChatArgs, along with this
                    // shift's park and user ids and the title picked in the dialog.
                    val chatArgs = ChatArgs(args.parkId, args.userId, response.data, viewModel.newChatTitle)
                    findNavController().navigate(ShiftDetailFragmentDirections.toChatFragment(chatArgs))
                } else {
                    showOkDialog(requireContext(),
                        message = response.message,
                        okClickListener = { },
                        onCancelDialog = { }
                    )
                    // Reset on failure as well, so the error dialog is shown only for this
                    // response.
                    viewModel.resetCreateChat()
                }
            }
        }
    }

    private fun observeParkChatTitlesChange() {
        // The click handler in setupUI reads the same LiveData, so the menu's visibility and its
        // click guard stay in step.
        viewModel.parkChatTitles.observe(viewLifecycleOwner) { response ->
            response ?: return@observe

            val titles = viewModel.parkChatTitles.value
            // INVISIBLE rather than GONE keeps the menu's space in the toolbar, so the other menu
            // items do not move when titles load or fail.
            binding.createChatMenu.visibility = if (titles != null && titles.success) View.VISIBLE else View.INVISIBLE
        }
    }
}
