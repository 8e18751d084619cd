/*
 * Shows an informational screen about registering as a sole entrepreneur, with a year-to-date
 * turnover block, a monthly chart, application banners, a bank comparison table and a lead form
 * with name, phone and INN. The screen state lives in a view model created once in onCreate.
 * onCreateView builds the static parts, wires listeners and subscribes observers in a fixed order.
 * Profile, chat-title, turnover and submit results come back through LiveData and are turned into
 * views here. The submit button stays enabled only while all three fields pass validation, consent
 * is checked and no submit is running. A 401 code or a NotAuthentication error clears stored auth
 * and restarts MainActivity.
 */
package ru.bratanor.respect.domain.ui.individual_entrepreneur

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.redmadrobot.inputmask.MaskedTextChangedListener

import io.appmetrica.analytics.AppMetrica

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.roundToInt

import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.IpTurnoverData
import ru.bratanor.respect.data.remote.models.ProfileSettingsData
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentIndividualEntrepreneurBinding
import ru.bratanor.respect.databinding.ItemFIeFaqBinding
import ru.bratanor.respect.databinding.LayoutFIeSubmitSuccessBinding
import ru.bratanor.respect.domain.models.BottomNavigationArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.IndividualEntrepreneurArgs
import ru.bratanor.respect.utils.ErrorResourceType
import ru.bratanor.respect.utils.RemoteError
import ru.bratanor.respect.utils.Result
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.focusAndShowKeyboard
import ru.bratanor.respect.utils.getOnlyDigits
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

/**
 * Fragment whose view can be destroyed and rebuilt while the view model keeps bank choice, consent
 * and profile values, so every setup step reads those back from the view model instead of keeping
 * them in the fragment.
 */
class IndividualEntrepreneurFragment : Fragment() {

    /**
     * Assigned in onCreateView; any call that touches it before then throws.
     */
    private lateinit var binding: FragmentIndividualEntrepreneurBinding
    private lateinit var args: IndividualEntrepreneurArgs
    private lateinit var viewModel: IndividualEntrepreneurViewModel

    /**
     * Latest validation result per profile input, keyed by the EditText itself; updateSubmitState
     * requires exactly three entries, all true.
     */
    private val fieldValidity = mutableMapOf<EditText, Boolean>()
    /**
     * One closure per profile field that re-runs its validation and badge logic, kept so
     * applyProfileData can revalidate all fields after filling them programmatically.
     */
    private val profileFieldRefreshers = mutableListOf<() -> Unit>()

    /**
     * Runs before onCreateView, so args and viewModel are ready by the time the view code and the
     * back callback use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Safe Args bundle; requireArguments throws if the fragment was opened without arguments.
        args = IndividualEntrepreneurFragmentArgs.fromBundle(requireArguments()).args

        // The callback is tied to this fragment's lifecycle and starts enabled, so it overrides
        // system back only while the fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When opened from a notification there may be nothing useful below on the
                    // back stack, so back goes to the bottom navigation screen with fixed
                    // arguments instead of popping.
                    if (args.isNotification) {
                        findNavController().navigate(
                            IndividualEntrepreneurFragmentDirections.toBottomNavigationFragment(
                                BottomNavigationArgs(
                                    args.parkId,
                                    args.userId,
                                    1,
                                    null,
                                    null,
                                    "",
                                    "",
                                    "",
                                    1,
                                    true
                                )
                            )
                        )
                    } else findNavController().popBackStack()
                }
            }
        )

        // Same preferences file name as the auth reset code further down, so the repository and
        // killAuth work on the same store.
        val sharedPreferences =
            (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)

        // The repository is built from both API clients, the app database and preferences; the
        // factory then passes it and the screen args to the view model.
        val userRepository = UserRepository.getRepository(
            apiService = ApiService.retrofitApi,
            apiServiceTest = ApiService.retrofitApiTest,
            database = getDatabase((activity as AppCompatActivity).application),
            preferences = sharedPreferences
        )

        val factory =
            IndividualEntrepreneurViewModelFactory(
                userRepository = userRepository,
                args = args
            )

        // Scoped to this fragment, so the same view model instance is returned after view
        // recreation and configuration changes.
        viewModel =
            ViewModelProvider(
                owner = this,
                factory = factory
            ).get(IndividualEntrepreneurViewModel::class.java)
    }

    /**
     * Rebuilds the whole view hierarchy each time; all setup and observer calls below run again on
     * every recreation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentIndividualEntrepreneurBinding.inflate(inflater, container, false)

        // On API 35 and above the toolbar is pushed below the status area by a top margin taken
        // from getScreenInsets; a null context or null insets result gives a margin of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.let { getScreenInsets(it, activity) }
            binding.toolbarContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = screenInsets?.top ?: 0
            }
        }

        // Bottom padding equals the largest bottom inset among system bars, display cutout and
        // keyboard, so the form stays reachable when the keyboard is open.
        ViewCompat.setOnApplyWindowInsetsListener(binding.ieScrollView) { v, insets ->
            val inset = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.ime()
            )
            v.updatePadding(bottom = inset.bottom)
            // Consuming the insets stops them from being dispatched further to the scroll view's
            // children.
            WindowInsetsCompat.CONSUMED
        }

        // The pull gesture is disabled; the spinner is driven only by the isLoading observer
        // below.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.isEnabled = false
        binding.toolbarTitle.text = getString(R.string.f_individual_entrepreneur_title)

        // Reloads the screen data through the view model; it can fire only while the swipe layout
        // is enabled.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getIndividualEntrepreneurInfo(
                parkId = args.parkId,
                userId = args.userId
            )
        }

        // Same navigation rule as the system back callback in onCreate.
        binding.navigateBackMenu.setOnClickListener {
            if (args.isNotification) {
                findNavController().navigate(
                    IndividualEntrepreneurFragmentDirections.toBottomNavigationFragment(
                        BottomNavigationArgs(
                            args.parkId,
                            args.userId,
                            1,
                            null,
                            null,
                            "",
                            "",
                            "",
                            1,
                            true
                        )
                    )
                )
            } else findNavController().popBackStack()
        }

        // Opens the chat-topic picker; the chosen title starts chat creation and is stored on the
        // view model for the chat screen arguments built in observeCreateChatChange.
        binding.createChatMenu.setOnClickListener {
            // If the topic list has not loaded (null value or null data), the tap does nothing.
            val parkChatTitles = viewModel.parkChatTitles.value?.data ?: return@setOnClickListener

            createChatDialog(requireContext(), layoutInflater, parkChatTitles) { chatTitle ->
                viewModel.createChat(args.parkId, args.userId, chatTitle)
                viewModel.newChatTitle = chatTitle
            }
        }

        // UI setup comes before the observers, so field refreshers, bank tabs and the table exist
        // when the first LiveData values arrive.
        setupIndividualEntrepreneurUi()

        observeLoadingChange()
        observeParkChatTitlesChange()
        observeCreateChatChange()
        observeProfileSettingsChange()
        observeSubmit()
        observeIpTurnover()

        return binding.root
    }

    /**
     * setupBankTabs runs before setupProfileFields so the submit label is set first; each field's
     * initial refresh then recomputes the enabled state.
     */
    private fun setupIndividualEntrepreneurUi() {
        setupBenefits()
        setupSteps()
        setupFaq()
        setupBankTable()
        setupBankTabs()
        setupProfileFields()
        setupConsent()

        binding.applyButton.setOnClickListener { scrollToForm() }
        binding.submitButton.setOnClickListener { submitApplication() }
        // Final recompute also draws the consent checkmark from the view model, which restores it
        // after view recreation.
        updateSubmitState()
    }

    // ---------------------------------------------------------------------
    // Turnover / limit block — rendered by observeIpTurnover()
    // ---------------------------------------------------------------------

    private fun renderTurnover(data: IpTurnoverData) {
        // The UI model is built once and then applied by four independent steps, each touching its
        // own views.
        val ui = mapTurnover(data)
        applyTurnoverBlock(ui)
        setupLimitWarn(ui)
        setupApplications(ui)
        setupMonthlyChart(ui)
    }

    // --- mapping: server contract -> localized UI model --------------------

    private fun mapTurnover(data: IpTurnoverData): TurnoverUi {
        // The limit counts as reached when the year total equals or exceeds it, e.g. turnoverYear
        // 20 500 000 with limit 20 500 000 gives true.
        val limitReached = data.turnoverYear >= data.limit
        val short = resources.getStringArray(R.array.f_individual_entrepreneur_month_short)
        // Months are sorted by their number, so the last element is the latest month whatever
        // order the server used.
        val ordered = data.monthly.sortedBy { it.month }
        // Only set when the limit is reached and at least one month exists; the chart title and
        // legend then name that month.
        val lastMonth = if (limitReached) ordered.lastOrNull()?.month else null

        // Month numbers are 1-based indexes into the short-name array; a number outside the array
        // gives an empty name. Values are truncated to thousands by formatShortK, e.g. 1 135 732
        // becomes "1135к", and the last month gets a flag suffix when the limit is reached.
        val months = ordered.mapIndexed { i, m ->
            MonthPoint(
                name = short.getOrElse(m.month - 1) { "" },
                value = formatShortK(m.amount) + if (i == ordered.lastIndex && limitReached) " ⚑" else "",
                marker = when {
                    // Only the last month gets a marker: FLAG when the limit is reached, CURRENT
                    // otherwise; every earlier month is NONE.
                    i != ordered.lastIndex -> MonthMarker.NONE
                    limitReached -> MonthMarker.FLAG
                    else -> MonthMarker.CURRENT
                }
            )
        }

        val currentValue = formatRub(data.turnoverYear)
        val ofText = if (limitReached)
            getString(R.string.f_individual_entrepreneur_turnover_of_reached, formatMln(data.limit))
        else
            getString(R.string.f_individual_entrepreneur_turnover_of, formatRub(data.limit))
        // Fraction to whole percent, clamped to the indicator range: 0.734 gives 73, 1.2 gives 120
        // then 100, a negative value gives 0.
        val progress = (data.progress * 100).roundToInt().coerceIn(0, 100)
        val remainingText =
            getString(R.string.f_individual_entrepreneur_turnover_remaining, formatRub(data.left))
        val footEnd = formatMln(data.limit)

        // The reached title uses the dative month-name array and the reached legend the full-name
        // array, both indexed the same way as the short names.
        val mobTitle = if (lastMonth != null)
            getString(
                R.string.f_individual_entrepreneur_mob_title_reached,
                monthName(R.array.f_individual_entrepreneur_month_dative, lastMonth)
            )
        else getString(R.string.f_individual_entrepreneur_mob_title)
        val mobSubtitle = if (limitReached)
            getString(R.string.f_individual_entrepreneur_mob_subtitle_reached, formatRub(data.turnoverYear))
        else
            getString(R.string.f_individual_entrepreneur_mob_subtitle, formatRub(data.turnoverYear))
        // When lastMonth is null the generic legend is used even if the limit was reached, which
        // happens only when monthly is empty; the chart is hidden in that case anyway.
        val mobLegend = if (lastMonth != null)
            getString(
                R.string.f_individual_entrepreneur_mob_legend_reached,
                monthName(R.array.f_individual_entrepreneur_month_full, lastMonth),
                formatMln(data.limit)
            )
        else getString(R.string.f_individual_entrepreneur_mob_legend)

        // Copies server applications in server order; the banner list keeps that order.
        val applications = data.applications.map { ApplicationUi(it.bank, it.status, it.sentAt) }

        return TurnoverUi(
            isLimitReached = limitReached,
            currentValue = currentValue,
            ofText = ofText,
            progress = progress,
            footStart = "0 ₽",
            remainingText = remainingText,
            footEnd = footEnd,
            chartTitle = mobTitle,
            chartSubtitle = mobSubtitle,
            chartLegend = mobLegend,
            months = months,
            applications = applications
        )
    }

    /**
     * The reached state switches both the container background and the badge; the rest is plain
     * text binding.
     */
    private fun applyTurnoverBlock(state: TurnoverUi) {
        binding.limitContainer.setBackgroundResource(
            if (state.isLimitReached) R.drawable.f_ie_turnover_reached_bg
            else R.drawable.f_ie_turnover_bg
        )
        binding.limitBadge.visibility = if (state.isLimitReached) View.VISIBLE else View.GONE
        binding.limitText.text = state.currentValue
        binding.limitOf.text = state.ofText
        binding.limitProgressIndicator.progress = state.progress
        binding.limitProgressStart.text = state.footStart
        binding.limitProgressRemain.text = state.remainingText
        binding.limitProgressEnd.text = state.footEnd
    }

    /**
     * The warning shows under the same condition as the badge in applyTurnoverBlock.
     */
    private fun setupLimitWarn(state: TurnoverUi) {
        binding.limitWarn.visibility = if (state.isLimitReached) View.VISIBLE else View.GONE
    }

    /**
     * Clears old banners first so repeated turnover results, such as the refresh after a submit,
     * do not stack duplicates.
     */
    private fun setupApplications(state: TurnoverUi) {
        binding.sentBannersContainer.removeAllViews()
        for (app in state.applications) {
            binding.sentBannersContainer.addView(buildApplicationBanner(app))
        }
    }

    /**
     * Known bank keys map to localized names; any other key is shown as received.
     */
    private fun bankDisplayName(bank: String): String = when (bank) {
        "sber" -> getString(R.string.f_individual_entrepreneur_bank_name_sber)
        "alfa" -> getString(R.string.f_individual_entrepreneur_bank_name_alfa)
        else -> bank
    }

    /**
     * Builds one banner from the item layout, styled by status and labelled with the bank display
     * name and a relative sent date.
     */
    private fun buildApplicationBanner(app: ApplicationUi): View {
        val ctx = requireContext()
        val bankName = bankDisplayName(app.bank)
        val st = applicationStyle(app.status)

        // Inflated with the container as parent but not attached, so it gets the container's
        // layout params; setupApplications adds it.
        val banner = layoutInflater.inflate(
            R.layout.item_f_ie_application,
            binding.sentBannersContainer,
            false
        )
        banner.setBackgroundResource(st.bannerBg)

        // The non-null assertions require these view IDs to exist in the item layout; a missing ID
        // throws here.
        banner.findViewById<TextView>(R.id.appIcon)!!.apply {
            text = st.icon
            setBackgroundResource(st.circleBg)
        }
        banner.findViewById<View>(R.id.appIconWaiting)!!.visibility =
            if (st.isWaiting) View.VISIBLE else View.GONE

        banner.findViewById<TextView>(R.id.appTitle)!!.apply {
            text = getString(st.titleRes, bankName)
            setTextColor(ContextCompat.getColor(ctx, st.titleColor))
        }
        banner.findViewById<TextView>(R.id.appDesc)!!.apply {
            setText(st.descRes)
            setTextColor(ContextCompat.getColor(ctx, st.descColor))
        }
        banner.findViewById<TextView>(R.id.appDate)!!.text = sentAtText(app.sentAt)

        return banner
    }

    /**
     * Visual description of one application status: texts, icon glyph, waiting indicator and
     * background and color resources.
     */
    private data class ApplicationStyle(
        val titleRes: Int,
        val descRes: Int,
        val icon: String,
        val isWaiting: Boolean,
        val bannerBg: Int,
        val circleBg: Int,
        val titleColor: Int,
        val descColor: Int
    )

    /**
     * Three statuses have their own style; any other value, including unknown ones, is shown as
     * sent with the waiting indicator and an empty icon glyph.
     */
    private fun applicationStyle(status: String): ApplicationStyle = when (status) {
        "approved" -> ApplicationStyle(
            R.string.f_ie_app_approved_title, R.string.f_ie_app_approved_desc, "✓",
            false, R.drawable.f_ie_appst_bnr_bg, R.drawable.f_ie_circle_green,
            R.color.f_ie_appst_bnr_title, R.color.f_ie_appst_bnr_text
        )
        "canceled" -> ApplicationStyle(
            R.string.f_ie_app_canceled_title, R.string.f_ie_app_canceled_desc, "•",
            false, R.drawable.f_ie_appst_neutral_bg, R.drawable.f_ie_circle_gray,
            R.color.f_ie_ink, R.color.f_ie_muted
        )
        "rejected" -> ApplicationStyle(
            R.string.f_ie_app_rejected_title, R.string.f_ie_app_rejected_desc, "✕",
            false, R.drawable.f_ie_limitwarn_bg, R.drawable.f_ie_circle_red,
            R.color.f_ie_ink, R.color.f_ie_muted
        )
        else -> ApplicationStyle( // any other status
            R.string.f_ie_app_sent_title, R.string.f_ie_app_sent_desc, "",
            true, R.drawable.f_ie_appst_sent_bg, R.drawable.f_ie_circle_org,
            R.color.f_ie_ink, R.color.f_ie_muted
        )
    }

    /**
     * Null from daysSince gives an empty date; 0 days reads as today, 1 as yesterday, and larger
     * counts use the day-count string, e.g. 5 gives that string with 5.
     */
    private fun sentAtText(sentAt: String): String {
        val days = daysSince(sentAt) ?: return ""
        return when {
            days <= 0 -> getString(R.string.f_ie_app_date_today)
            days == 1 -> getString(R.string.f_ie_app_date_yesterday)
            else -> getString(R.string.f_ie_app_date_days, days)
        }
    }

    /**
     * Parses the timestamp in the device's default time zone and counts whole elapsed days by
     * integer division: sent 2 days and 3 hours ago gives 2; a future date gives a negative count
     * that is raised to 0.
     */
    private fun daysSince(sentAt: String): Int? = try {
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val date = fmt.parse(sentAt)
        // parse declares a nullable result, so null is handled as well as the parse exception
        // caught below.
        if (date == null) null
        else (((System.currentTimeMillis() - date.time) / 86_400_000L).toInt()).coerceAtLeast(0)
    } catch (_: Exception) {
        null
    }

    // --- formatting -------------------------------------------------------

    /** 14 177 740 -> "14 177 740 ₽" */
    private fun formatRub(amount: Int): String {
        // Inserts a space before each digit whose distance from the end is a multiple of three:
        // for "14177740" (length 8) spaces go before index 2 (6 left) and index 5 (3 left), giving
        // "14 177 740 ₽".
        val digits = amount.toString()
        val sb = StringBuilder()
        for (i in digits.indices) {
            if (i > 0 && (digits.length - i) % 3 == 0) sb.append(' ')
            sb.append(digits[i])
        }
        return "$sb ₽"
    }

    /** 20 500 000 -> "20,5 млн ₽" */
    private fun formatMln(amount: Int): String {
        // Rounds to tenths of a million: 20 500 000 / 100 000 = 205 gives whole 20 and frac 5; 20
        // 000 000 gives 200 and the fraction is dropped; 1 234 567 gives 12.35, rounded to 12,
        // shown as "1,2".
        val tenths = Math.round(amount / 100_000.0)
        val whole = tenths / 10
        val frac = tenths % 10
        val s = if (frac == 0L) whole.toString() else "$whole,$frac"
        return "$s млн ₽"
    }

    /** 1135732 -> "1135к" */
    private fun formatShortK(amount: Int): String = "${amount / 1000}к"

    /**
     * month is 1-based; an index outside the array gives an empty string rather than throwing.
     */
    private fun monthName(arrayRes: Int, month: Int): String =
        resources.getStringArray(arrayRes).getOrElse(month - 1) { "" }

    // --- monthly chart ----------------------------------------------------

    private fun setupMonthlyChart(state: TurnoverUi) {
        // With no monthly data the whole card is hidden and nothing else is bound.
        binding.mobCard.visibility =
            if (state.months.isNotEmpty()) View.VISIBLE else View.GONE
        if (state.months.isEmpty()) return

        // The reached state turns the legend text, the legend dot and the connecting line red
        // instead of the normal accent colors.
        val limitReached = state.isLimitReached
        binding.mobTitle.text = state.chartTitle
        binding.mobSubtitle.text = state.chartSubtitle
        binding.mobLegendText.text = state.chartLegend
        binding.mobLegendText.setTextColor(
            ContextCompat.getColor(requireContext(), if (limitReached) R.color.f_ie_red else R.color.f_ie_muted)
        )
        binding.mobLegendDot.setBackgroundResource(
            if (limitReached) R.drawable.f_ie_mob_dot_flag else R.drawable.f_ie_mob_dot_cur
        )

        val lineColor = ContextCompat.getColor(
            requireContext(), if (limitReached) R.color.f_ie_red else R.color.f_ie_org
        )

        // The track is rebuilt from scratch on each render, one fixed-width cell per month, left
        // to right in month order.
        binding.mobTrack.removeAllViews()
        state.months.forEachIndexed { index, point ->
            binding.mobTrack.addView(
                buildMonthCell(
                    point = point,
                    reached = limitReached,
                    isFirst = index == 0,
                    isLast = index == state.months.lastIndex,
                    lineColor = lineColor
                )
            )
        }
        // Posted so the scroll runs after the new cells are measured; run directly, the scroll
        // range would not yet include them and the latest month could stay out of view.
        binding.mobScroll.post {
            binding.mobScroll.fullScroll(View.FOCUS_RIGHT)
        }
    }

    /**
     * Each cell is a vertical stack: month name, a rail with the line and a centered dot, then the
     * value; the line segments of neighbouring cells join into one line.
     */
    private fun buildMonthCell(
        point: MonthPoint,
        reached: Boolean,
        isFirst: Boolean,
        isLast: Boolean,
        lineColor: Int
    ): View {
        val ctx = requireContext()

        // Every cell is 46 dp wide; the 23 dp line margins below are half of this so the line
        // begins and ends at the first and last dot centers.
        val cell = LinearLayout(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(dpToPx(46), LinearLayout.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }

        // Only marked months get an accent color for their texts; null means the default colors
        // below are used.
        val emphasis = when (point.marker) {
            MonthMarker.CURRENT -> ContextCompat.getColor(ctx, R.color.f_ie_org)
            MonthMarker.FLAG -> ContextCompat.getColor(ctx, R.color.f_ie_red)
            MonthMarker.NONE -> null
        }

        // Month name
        cell.addView(
            TextView(ctx).apply {
                text = point.name
                textSize = 10f
                gravity = Gravity.CENTER
                setTextColor(emphasis ?: ContextCompat.getColor(ctx, R.color.f_ie_muted))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = dpToPx(9) }
            }
        )

        // Rail: connecting line + centered dot
        val rail = FrameLayout(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(22)
            )
        }
        rail.addView(
            View(ctx).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    dpToPx(3),
                    Gravity.CENTER_VERTICAL
                ).apply {
                    // On the first cell the line starts at the dot center, on the last it stops
                    // there; a single month gets both margins and only a dot is visible.
                    if (isFirst) leftMargin = dpToPx(23)
                    if (isLast) rightMargin = dpToPx(23)
                }
                setBackgroundColor(lineColor)
            }
        )
        // Marked months get a 21 dp dot, others 13 dp; unmarked dots are red when the limit is
        // reached.
        val (dotSize, dotBg) = when (point.marker) {
            MonthMarker.CURRENT -> 21 to R.drawable.f_ie_mob_dot_cur
            MonthMarker.FLAG -> 21 to R.drawable.f_ie_mob_dot_flag
            MonthMarker.NONE -> 13 to (if (reached) R.drawable.f_ie_mob_dot_red else R.drawable.f_ie_mob_dot)
        }
        rail.addView(
            View(ctx).apply {
                val px = dpToPx(dotSize)
                layoutParams = FrameLayout.LayoutParams(px, px, Gravity.CENTER)
                setBackgroundResource(dotBg)
            }
        )
        cell.addView(rail)

        // Value under the dot
        cell.addView(
            TextView(ctx).apply {
                text = point.value
                textSize = 10.5f
                gravity = Gravity.CENTER
                typeface = ResourcesCompat.getFont(ctx, R.font.roboto_bold)
                setTextColor(emphasis ?: ContextCompat.getColor(ctx, R.color.f_ie_mob_value))
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = dpToPx(9) }
            }
        )

        return cell
    }


    /**
     * Fills the four benefit blocks with fixed string resources.
     */
    private fun setupBenefits() {
        binding.benefit1.apply {
            benefitTitle.setText(R.string.f_individual_entrepreneur_benefits_1_title)
            benefitText.setText(R.string.f_individual_entrepreneur_benefits_1_text)
        }
        binding.benefit2.apply {
            benefitTitle.setText(R.string.f_individual_entrepreneur_benefits_2_title)
            benefitText.setText(R.string.f_individual_entrepreneur_benefits_2_text)
        }
        binding.benefit3.apply {
            benefitTitle.setText(R.string.f_individual_entrepreneur_benefits_3_title)
            benefitText.setText(R.string.f_individual_entrepreneur_benefits_3_text)
        }
        binding.benefit4.apply {
            benefitTitle.setText(R.string.f_individual_entrepreneur_benefits_4_title)
            benefitText.setText(R.string.f_individual_entrepreneur_benefits_4_text)
        }
    }

    /**
     * Fills the four step blocks with their number and fixed texts.
     */
    private fun setupSteps() {
        binding.step1.apply {
            stepNumber.text = "1"
            stepTitle.setText(R.string.f_individual_entrepreneur_steps_1_title)
            stepText.setText(R.string.f_individual_entrepreneur_steps_1_text)
        }
        binding.step2.apply {
            stepNumber.text = "2"
            stepTitle.setText(R.string.f_individual_entrepreneur_steps_2_title)
            stepText.setText(R.string.f_individual_entrepreneur_steps_2_text)
        }
        binding.step3.apply {
            stepNumber.text = "3"
            stepTitle.setText(R.string.f_individual_entrepreneur_steps_3_title)
            stepText.setText(R.string.f_individual_entrepreneur_steps_3_text)
        }
        binding.step4.apply {
            stepNumber.text = "4"
            stepTitle.setText(R.string.f_individual_entrepreneur_steps_4_title)
            stepText.setText(R.string.f_individual_entrepreneur_steps_4_text)
        }
    }

    /**
     * Only the first FAQ item starts open.
     */
    private fun setupFaq() {
        setupFaqItem(
            item = binding.faq1,
            questionRes = R.string.f_individual_entrepreneur_faq_1_q,
            answerRes = R.string.f_individual_entrepreneur_faq_1_a,
            isOpen = true
        )
        setupFaqItem(
            item = binding.faq2,
            questionRes = R.string.f_individual_entrepreneur_faq_2_q,
            answerRes = R.string.f_individual_entrepreneur_faq_2_a,
            isOpen = false
        )
        setupFaqItem(
            item = binding.faq3,
            questionRes = R.string.f_individual_entrepreneur_faq_3_q,
            answerRes = R.string.f_individual_entrepreneur_faq_3_a,
            isOpen = false
        )
        setupFaqItem(
            item = binding.faq4,
            questionRes = R.string.f_individual_entrepreneur_faq_4_q,
            answerRes = R.string.f_individual_entrepreneur_faq_4_a,
            isOpen = false
        )
        // The last item hides its divider so no line is drawn under the list.
        binding.faq4.faqDivider.visibility = View.GONE
    }

    /**
     * Binds the texts, sets the initial state, and toggles on header taps.
     */
    private fun setupFaqItem(
        item: ItemFIeFaqBinding,
        questionRes: Int,
        answerRes: Int,
        isOpen: Boolean
    ) {
        item.faqQuestion.setText(questionRes)
        item.faqAnswer.setText(answerRes)
        setFaqOpen(item, isOpen)
        // The current open state is read from the answer's visibility, so no separate flag is kept
        // and the state resets to the given isOpen when the view is rebuilt.
        item.faqHeader.setOnClickListener {
            setFaqOpen(item, item.faqAnswer.visibility != View.VISIBLE)
        }
    }

    /**
     * The answer's visibility and the toggle glyph always change together.
     */
    private fun setFaqOpen(item: ItemFIeFaqBinding, isOpen: Boolean) {
        item.faqAnswer.visibility = if (isOpen) View.VISIBLE else View.GONE
        item.faqToggle.text = if (isOpen) "–" else "+"
    }

    /**
     * Cell kinds for the bank table; the kind picks the text color, and YES also gets the bold
     * font.
     */
    private enum class IeCell { YES, NO, OTHER, TEXT, HEADER }

    /**
     * One table cell: its text, its kind and an optional header color that falls back to the muted
     * color in styleHeader.
     */
    private data class Cell(
        @StringRes val textRes: Int,
        val kind: IeCell,
        @ColorRes val headerColorRes: Int? = null
    )

    /**
     * One comparison row: a parameter label plus the "alfa" column cell and the other-banks column
     * cell.
     */
    private data class BankRow(
        @StringRes val paramRes: Int,
        val alfa: Cell,
        val other: Cell
    )

    /**
     * Builds the comparison table in code: a header row, then 16 data rows, with one-pixel-high
     * dividers between rows.
     */
    private fun setupBankTable() {
        fun yes() = Cell(R.string.f_individual_entrepreneur_bank_yes, IeCell.YES)
        fun yesShort() = Cell(R.string.f_individual_entrepreneur_bank_yes_short, IeCell.YES)
        fun no() = Cell(R.string.f_individual_entrepreneur_bank_no_short, IeCell.NO)
        fun other() = Cell(R.string.f_individual_entrepreneur_bank_other_pay, IeCell.OTHER)

        /**
         * The helper functions create a new Cell for each use; data classes compare by value, so
         * this only avoids repeating constructor calls.
         */
        val rows = listOf(
            BankRow(R.string.f_individual_entrepreneur_bank_row_1, yes(), other()),
            BankRow(R.string.f_individual_entrepreneur_bank_row_2, yes(), other()),
            BankRow(R.string.f_individual_entrepreneur_bank_row_3, yes(), other()),
            BankRow(
                R.string.f_individual_entrepreneur_bank_row_4,
                Cell(R.string.f_individual_entrepreneur_bank_row_4_alfa, IeCell.TEXT),
                other()
            ),
            BankRow(R.string.f_individual_entrepreneur_bank_row_5, yes(), other()),
            BankRow(R.string.f_individual_entrepreneur_bank_row_6, yes(), other()),
            BankRow(R.string.f_individual_entrepreneur_bank_row_7, yes(), other()),
            BankRow(R.string.f_individual_entrepreneur_bank_row_8, no(), other()),
            BankRow(R.string.f_individual_entrepreneur_bank_row_9, yesShort(), no()),
            BankRow(R.string.f_individual_entrepreneur_bank_row_10, yesShort(), no()),
            BankRow(R.string.f_individual_entrepreneur_bank_row_11, yesShort(), no()),
            BankRow(R.string.f_individual_entrepreneur_bank_row_12, yesShort(), no()),
            BankRow(R.string.f_individual_entrepreneur_bank_row_13, yesShort(), no()),
            BankRow(R.string.f_individual_entrepreneur_bank_row_14, yes(), other()),
            BankRow(R.string.f_individual_entrepreneur_bank_row_15, yesShort(), other()),
            BankRow(R.string.f_individual_entrepreneur_bank_row_16, yesShort(), yesShort())
        )

        val table = binding.bankTable
        /**
         * Cleared first so rebuilding the view or calling this again does not append a second copy
         * of the rows.
         */
        table.removeAllViews()

        table.addView(
            buildTableRow(
                paramCell = Cell(R.string.f_individual_entrepreneur_bank_col_param, IeCell.HEADER),
                alfaCell = Cell(
                    R.string.f_individual_entrepreneur_bank_col_alfa,
                    IeCell.HEADER,
                    R.color.f_ie_alfa
                ),
                otherCell = Cell(R.string.f_individual_entrepreneur_bank_col_other, IeCell.HEADER)
            )
        )
        table.addView(buildDivider())

        /**
         * A divider goes after the header and between data rows but not after the last one: 16
         * rows give 15 inner dividers plus the one after the header.
         */
        rows.forEachIndexed { index, row ->
            table.addView(buildTableRow(row.alfa, row.other, row.paramRes))
            if (index != rows.lastIndex) {
                table.addView(buildDivider())
            }
        }
    }

    /**
     * Either paramCell (header row) or paramRes (data row) must be given; a data row without
     * paramRes throws on the non-null assertion.
     */
    private fun buildTableRow(
        alfaCell: Cell,
        otherCell: Cell,
        paramRes: Int? = null,
        paramCell: Cell? = null
    ): TableRow {
        val row = TableRow(requireContext()).apply {
            layoutParams = TableRow.LayoutParams(
                TableLayout.LayoutParams.WRAP_CONTENT,
                TableLayout.LayoutParams.WRAP_CONTENT
            )
        }
        // The header flag depends only on whether paramCell was passed, not on its kind.
        val isHeader = paramCell != null
        val param = paramCell ?: Cell(paramRes!!, IeCell.TEXT)
        row.addView(buildParamCell(param, isHeader))
        row.addView(buildValueCell(alfaCell))
        row.addView(buildValueCell(otherCell))
        return row
    }

    /**
     * Parameter column: start-aligned and capped at 150 dp wide so long labels wrap instead of
     * squeezing the value columns.
     */
    private fun buildParamCell(cell: Cell, isHeader: Boolean): TextView = baseCell(cell).apply {
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        maxWidth = dpToPx(150)
        if (isHeader) styleHeader(this, cell) else setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.f_ie_ink
            )
        )
    }

    /**
     * Value columns are centered with a 64 dp minimum width; color comes from the kind.
     */
    private fun buildValueCell(cell: Cell): TextView = baseCell(cell).apply {
        gravity = Gravity.CENTER
        minWidth = dpToPx(64)
        when (cell.kind) {
            IeCell.HEADER -> styleHeader(this, cell)
            IeCell.YES -> setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_ie_green
                )
            )
            IeCell.NO -> setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_ie_table_no
                )
            )
            IeCell.OTHER -> setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_ie_table_other
                )
            )
            IeCell.TEXT -> setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.f_ie_ink
                )
            )
        }
        // Applied after baseCell set the regular font, so YES cells end up bold.
        if (cell.kind == IeCell.YES) {
            typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
        }
    }

    /**
     * Shared base for all table cells: text, size, padding and the regular font; callers then
     * override color, alignment and, where needed, font.
     */
    private fun baseCell(cell: Cell): TextView = TextView(requireContext()).apply {
        setText(cell.textRes)
        textSize = 11f
        setPadding(dpToPx(6), dpToPx(8), dpToPx(6), dpToPx(8))
        typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto)
    }

    /**
     * Header text uses the cell's own color when present, otherwise the muted color, in bold,
     * upper-case and slightly smaller than body cells.
     */
    private fun styleHeader(tv: TextView, cell: Cell) {
        tv.setTextColor(
            ContextCompat.getColor(requireContext(), cell.headerColorRes ?: R.color.f_ie_muted)
        )
        tv.setTypeface(
            ResourcesCompat.getFont(requireContext(), R.font.roboto_bold),
            Typeface.NORMAL
        )
        tv.isAllCaps = true
        tv.textSize = 10f
    }

    /**
     * A full-width, one-pixel-high line added directly to the table as a row separator.
     */
    private fun buildDivider(): View = View(requireContext()).apply {
        layoutParams =
            TableRow.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, dpToPx(1))
        setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.f_ie_line))
    }

    /**
     * The tab choice is restored from the view model, so a rebuilt view shows the previously
     * selected bank.
     */
    private fun setupBankTabs() {
        binding.bankTabAlfa.setOnClickListener { selectBank(true) }
        binding.bankTabSber.setOnClickListener { selectBank(false) }
        selectBank(viewModel.isBankAlfaSelected)
    }

    /**
     * Stores the choice, swaps the two tab backgrounds, and sets the submit label for the chosen
     * bank; submitApplication later reads the same flag to pick the bank key.
     */
    private fun selectBank(isAlfa: Boolean) {
        viewModel.isBankAlfaSelected = isAlfa
        binding.bankTabAlfa.setBackgroundResource(
            if (isAlfa) R.drawable.f_ie_banktab_selected_bg else R.drawable.f_ie_banktab_bg
        )
        binding.bankTabSber.setBackgroundResource(
            if (isAlfa) R.drawable.f_ie_banktab_bg else R.drawable.f_ie_banktab_selected_bg
        )
        binding.submitButton.setText(
            if (isAlfa) R.string.f_individual_entrepreneur_form_submit_alfa
            else R.string.f_individual_entrepreneur_form_submit_sber
        )
    }

    /**
     * Clears old validity entries and refreshers first, because a rebuilt view brings new EditText
     * objects and stale keys would break the count of three in updateSubmitState.
     */
    private fun setupProfileFields() {
        fieldValidity.clear()
        profileFieldRefreshers.clear()
        // The mask rewrites phone input as "+7 (XXX) XXX-XX-XX", the exact shape
        // isValidRussianPhone accepts.
        binding.phoneInput.addTextChangedListener(
            MaskedTextChangedListener("+7 ([000]) [000]-[00]-[00]", binding.phoneInput)
        )

        setupProfileField(
            input = binding.nameInput,
            badge = binding.nameAutoBadge,
            container = binding.nameFieldContainer,
            systemValueProvider = { viewModel.systemName },
            validator = ::isValidFullName
        )
        setupProfileField(
            input = binding.phoneInput,
            badge = binding.phoneAutoBadge,
            container = binding.phoneFieldContainer,
            systemValueProvider = { viewModel.systemPhone },
            validator = ::isValidRussianPhone
        )
        setupProfileField(
            input = binding.innInput,
            badge = binding.innAutoBadge,
            container = binding.innFieldContainer,
            systemValueProvider = { viewModel.systemInn },
            validator = ::isValidIndividualInn
        )
    }

    /**
     * Wires one input: remembers its refresher, validates once now, revalidates after every edit,
     * and lets a tap on the container focus the field.
     */
    private fun setupProfileField(
        input: EditText,
        badge: View,
        container: View,
        systemValueProvider: () -> String,
        validator: (String) -> Boolean
    ) {
        val refresh: () -> Unit = {
            refreshProfileField(
                input = input,
                badge = badge,
                container = container,
                systemValueProvider = systemValueProvider,
                validator = validator
            )
        }
        // Kept so applyProfileData can revalidate this field after setting its text in code.
        profileFieldRefreshers.add(refresh)
        // Initial run records this field in fieldValidity, so an empty field counts as invalid and
        // the submit stays disabled until it is filled.
        refresh()
        input.doAfterTextChanged { refresh() }
        // The whole container acts as a tap target; the cursor goes to the end of the existing
        // text.
        container.setOnClickListener {
            input.focusAndShowKeyboard()
            input.setSelection(input.text?.length ?: 0)
        }
    }

    /**
     * Validates the current text, shows the autofill badge while the text equals a non-empty
     * system value, and paints the container as filled or error.
     */
    private fun refreshProfileField(
        input: EditText,
        badge: View,
        container: View,
        systemValueProvider: () -> String,
        validator: (String) -> Boolean
    ) {
        val value = input.text.toString()
        val systemValue = systemValueProvider()
        val isValid = validator(value)

        // Any edit that changes the text away from the system value hides the badge; an empty
        // system value never shows it.
        val isAutofilled = systemValue.isNotEmpty() && value == systemValue
        badge.visibility = if (isAutofilled) View.VISIBLE else View.GONE
        container.setBackgroundResource(
            if (isValid) R.drawable.f_ie_field_filled_bg else R.drawable.f_ie_field_error_bg
        )

        // Each call recomputes the submit state, so every edit can enable or disable the button.
        fieldValidity[input] = isValid
        updateSubmitState()
    }

    /**
     * Runs every registered refresher in registration order: name, phone, INN.
     */
    private fun refreshAllProfileFields() {
        profileFieldRefreshers.forEach { it.invoke() }
    }

    /**
     * Fills the form from the loaded profile and records those values as the system values used
     * for the autofill badge.
     */
    private fun applyProfileData(data: ProfileSettingsData) {
        viewModel.systemName = buildFullName(data.last_name, data.first_name, data.middle_name)
        viewModel.systemPhone = formatPhone(data.phone)
        viewModel.systemInn = data.inn?.trim().orEmpty()

        binding.nameInput.setText(viewModel.systemName)
        binding.phoneInput.setText(viewModel.systemPhone)
        binding.innInput.setText(viewModel.systemInn)

        // Values are read back from the inputs because the phone mask listener can rewrite text
        // set in code; storing what the field actually shows keeps the badge's equality test true
        // for untouched fields.
        viewModel.systemName = binding.nameInput.text.toString()
        viewModel.systemPhone = binding.phoneInput.text.toString()
        viewModel.systemInn = binding.innInput.text.toString()

        refreshAllProfileFields()
    }

    /**
     * Trims each part and drops null or blank ones before joining with single spaces, e.g. (" Ab
     * ", null, "") gives "Ab".
     */
    private fun buildFullName(lastName: String?, firstName: String?, middleName: String?): String {
        return listOf(lastName, firstName, middleName)
            .mapNotNull { it?.trim() }
            .filter { it.isNotEmpty() }
            .joinToString(" ")
    }

    /**
     * Null gives an empty field; fewer than 11 digits returns the input unchanged.
     */
    private fun formatPhone(phone: String?): String {
        if (phone == null) return ""

        val digits = phone.getOnlyDigits()
        if (digits.length < 11) return phone

        // The first digit is dropped and digits 1 to 10 are grouped; any digits after the eleventh
        // are ignored, e.g. "71234567890" gives "+7 (123) 456-78-90".
        return "+7 (${digits.substring(1, 4)}) ${digits.substring(4, 7)}-${digits.substring(7, 9)}-${digits.substring(9, 11)}"
    }

    /**
     * Requires at least two whitespace-separated words.
     */
    private fun isValidFullName(value: String): Boolean {
        val fragments = value.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (fragments.size < 2) return false

        // Each word must start with an upper-case character, contain at least two letters and
        // consist only of letters and hyphens: "Ab Cd-Ef" passes, "ab Cd" and "A Bc" fail.
        return fragments.all { fragment ->
            fragment.first().isUpperCase() &&
                    fragment.count { it.isLetter() } >= 2 &&
                    fragment.all { it.isLetter() || it == '-' }
        }
    }

    /**
     * Accepts only the exact masked shape, e.g. "+7 (123) 456-78-90"; raw digits without the mask
     * fail.
     */
    private fun isValidRussianPhone(value: String): Boolean {
        return value.matches(Regex("^\\+7 \\(\\d{3}\\) \\d{3}-\\d{2}-\\d{2}$"))
    }

    /**
     * Exactly 12 digit characters, with no spaces or other symbols allowed.
     */
    private fun isValidIndividualInn(value: String): Boolean {
        return value.length == 12 && value.all { it.isDigit() }
    }

    /**
     * Consent lives on the view model so it survives view recreation; each tap flips it and
     * recomputes the submit state.
     */
    private fun setupConsent() {
        binding.consentContainer.setOnClickListener {
            viewModel.isConsentChecked = !viewModel.isConsentChecked
            binding.consentCheck.text = if (viewModel.isConsentChecked) "✓" else ""
            updateSubmitState()
        }
    }

    /**
     * Single place that decides whether the submit button is usable; it also redraws the consent
     * mark from the view model.
     */
    private fun updateSubmitState() {
        binding.consentCheck.text = if (viewModel.isConsentChecked) "✓" else ""
        // Requires all three fields to be registered and valid; fewer entries, such as before
        // setup finishes, keep the button disabled.
        val allValid = fieldValidity.size == 3 && fieldValidity.values.all { it }
        val enabled =
            viewModel.isConsentChecked && allValid && viewModel.submitLoading.value != true
        binding.submitButton.isEnabled = enabled
        binding.submitButton.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * Posted so the form card has its laid-out position before scrolling to its top.
     */
    private fun scrollToForm() {
        binding.ieScrollView.post {
            binding.ieScrollView.smoothScrollTo(0, binding.formCard.top)
        }
    }

    /**
     * Sends the bank key chosen by the tabs and the raw field texts; the phone is sent in its
     * masked form.
     */
    private fun submitApplication() {
        // Extra guard so the request runs only when the button's enabled state allows it.
        if (!binding.submitButton.isEnabled) return
        val bank = if (viewModel.isBankAlfaSelected) "alfa" else "sber"
        viewModel.submitLead(
            bank = bank,
            fio = binding.nameInput.text.toString(),
            inn = binding.innInput.text.toString(),
            phone = binding.phoneInput.text.toString()
        )
    }

    /**
     * While a submit runs, the button is disabled and shows the progress label; when it ends, the
     * bank label returns and the normal rules decide the enabled state.
     */
    private fun observeSubmit() {
        viewModel.submitLoading.observe(viewLifecycleOwner) { loading ->
            if (loading == null) return@observe
            // updateSubmitState also checks this same value, so any field edit during the submit
            // cannot re-enable the button.
            if (loading) {
                binding.submitButton.isEnabled = false
                binding.submitButton.alpha = 0.5f
                binding.submitButton.setText(R.string.f_individual_entrepreneur_form_submit_progress)
            } else {
                // Restores the label chosen in selectBank, which the progress label replaced.
                binding.submitButton.setText(
                    if (viewModel.isBankAlfaSelected) R.string.f_individual_entrepreneur_form_submit_alfa
                    else R.string.f_individual_entrepreneur_form_submit_sber
                )
                updateSubmitState()
            }
        }

        // Success shows the confirmation dialog and reloads turnover data so the new application
        // banner appears; errors show the mapped message.
        viewModel.submitResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    showSubmitSuccessDialog(viewModel.submittedBank)
                    // Reloading turnover re-runs renderTurnover through observeIpTurnover, which
                    // rebuilds the banner list.
                    viewModel.refreshIpTurnover()
                }
                is Result.Error -> {
                    showOkDialog(requireContext(), null, remoteErrorMessage(result.error), {}, {})
                }
                else -> return@observe
            }
            // Reached only after a success or error was handled; any other value returns early
            // without clearing.
            viewModel.resetSubmitResult()
        }
    }

    /**
     * The dialog title uses the same sent-title string as the banners, with the bank's display
     * name.
     */
    private fun showSubmitSuccessDialog(source: String) {
        val dialogBinding = LayoutFIeSubmitSuccessBinding.inflate(layoutInflater)
        dialogBinding.dialogTitle.text =
            getString(R.string.f_ie_app_sent_title, bankDisplayName(source))

        val dialog = MaterialDialog(requireContext())
        dialog.cornerRadius(22f)
        dialog.customView(
            view = dialogBinding.root,
            noVerticalPadding = true
        )
        dialog.show()

        dialogBinding.dialogOk.setOnClickListener { dialog.dismiss() }
    }

    /**
     * An error carries either a string resource or a ready string; both become displayable text.
     */
    private fun remoteErrorMessage(error: RemoteError): String = when (val r = error.resource) {
        is ErrorResourceType.StringResourceId -> getString(r.resourceId)
        is ErrorResourceType.StringValue -> r.string
    }

    /**
     * Converts by screen density and truncates, e.g. 46 dp at density 2.75 gives 126.5, stored as
     * 126 px.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density).toInt()

    /**
     * A successful call can still carry a failure flag or no data; then the server message is
     * shown, or the generic unknown-error text when it is blank.
     */
    private fun observeIpTurnover() {
        viewModel.ipTurnover.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    val payload = result.data.data
                    // The body is rendered only when the success flag is set and data is present.
                    if (result.data.success && payload != null) {
                        renderTurnover(payload)
                    } else {
                        showOkDialog(
                            requireContext(),
                            null,
                            result.data.message.ifBlank { getString(R.string.error_remote_unknown) },
                            {},
                            {}
                        )
                    }
                }
                is Result.Error -> {
                    // An authentication error logs the user out instead of showing a dialog; every
                    // other error shows its message.
                    if (result.error is RemoteError.NotAuthentication) reauthenticate()
                    else showOkDialog(requireContext(), null, remoteErrorMessage(result.error), {}, {})
                }
                else -> Unit
            }
        }
    }

    /**
     * Shows the notice, reports it to AppMetrica, clears stored auth, closes the current activity
     * and starts MainActivity.
     */
    private fun reauthenticate() {
        val sharedPreferences =
            (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
        AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
        sharedPreferences.killAuth()
        (activity as AppCompatActivity).finish()
        startActivity(Intent(requireContext(), MainActivity::class.java))
    }

    /**
     * A 401 code triggers the same logout steps as reauthenticate; any other response stops
     * loading and, if successful with data, fills the form.
     */
    private fun observeProfileSettingsChange() {
        viewModel.profileSettings.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe

            // Returns right after restarting, so loading is not stopped and the form is not filled
            // for an unauthorized response.
            if (response.code == 401) {
                val sharedPreferences =
                    (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                sharedPreferences.killAuth()
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                return@observe
            }

            // Loading is stopped even when the response failed, so the content becomes visible
            // again.
            viewModel.stopLoading()

            val data = response.data
            if (response.success && data != null) {
                applyProfileData(data)
            }
        }
    }

    /**
     * A 401 code logs out; otherwise a successful response with a chat id opens the chat screen,
     * and a failure shows the server message.
     */
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe

            if (response.code == 401) {
                val sharedPreferences =
                    (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                sharedPreferences.killAuth()
                (activity as AppCompatActivity).finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
                return@observe
            }

            viewModel.stopLoading()

            if (response.success && response.data != null) {
                // The create-chat result is reset in both branches, before navigating or after
                // showing the error.
                viewModel.resetCreateChat()

                findNavController().navigate(
                    IndividualEntrepreneurFragmentDirections.toChatFragment(
                        ChatArgs(
                        parkId = args.parkId,
                        userId = args.userId,
                        chatId = response.data,
                        title = viewModel.newChatTitle
                    )
                    )
                )
            } else {
                showOkDialog(requireContext(), null, response.message, {}, {})
                viewModel.resetCreateChat()
            }
        }
    }

    /**
     * Shows the create-chat menu only when the topic list loaded successfully.
     */
    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe

            // INVISIBLE rather than GONE keeps the menu's space in the toolbar, so the layout does
            // not shift when it appears.
            binding.createChatMenu.visibility =
                if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * While loading, the swipe spinner shows and the main content is hidden; a null value leaves
     * both as they are.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == null) return@observe

            binding.swipeRefreshLayout.isRefreshing = isLoading
            binding.content.visibility = if (isLoading) View.GONE else View.VISIBLE
        }
    }
}
