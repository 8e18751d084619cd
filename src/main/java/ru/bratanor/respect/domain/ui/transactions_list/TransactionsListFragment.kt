/*
 * Shows a user's transactions for one park, with summary totals, an announcement, rotating
 * banners, an optional overlay banner, chat creation, a date filter and a local filter by
 * transaction type. Arguments come from navigation or from the parent BottomNavigationFragment,
 * and the view model is built from them in onCreate. Loaded responses flow from view-model
 * LiveData into the observers, which fill the totals, re-run the type filter and update banners.
 * Date-filter state lives in the view model, while the type-filter bitmask is a fragment field
 * that only filters the already loaded list on the client.
 */
package ru.bratanor.respect.domain.ui.transactions_list

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

import io.appmetrica.analytics.AppMetrica

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.Announcement
import ru.bratanor.respect.data.remote.models.TransactionsListData
import ru.bratanor.respect.data.remote.models.TransactionsListFilter
import ru.bratanor.respect.data.remote.models.TransactionsListItem
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentTransactionsListBinding
import ru.bratanor.respect.databinding.LayoutDefaultFlocktoryDialogBinding
import ru.bratanor.respect.domain.adapters.TransactionsListAdapter
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.TransactionsListArgs
import ru.bratanor.respect.domain.ui.banners.BannersPagerAdapter
import ru.bratanor.respect.domain.ui.bottom_navigation.BottomNavigationFragment
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.createFilterDialog
import ru.bratanor.respect.utils.dayText
import ru.bratanor.respect.utils.getDayMonthYearCalendar
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

/**
 * Needs a parent BottomNavigationFragment whenever it has no navigation arguments, or when those
 * arguments carry no TransactionsListArgs, because both paths cast parentFragment to it.
 */
class TransactionsListFragment : Fragment() {
    private lateinit var args: TransactionsListArgs
    private lateinit var binding: FragmentTransactionsListBinding
    private lateinit var viewModel: TransactionsListViewModel
    private lateinit var adapter: TransactionsListAdapter
    /**
     * True only when the fragment was created without arguments. It then hides the back button and
     * sends navigation to the chat and overlay banner through the parent instead of this
     * fragment's NavController.
     */
    private var isChildFragment: Boolean = false
    /**
     * Holds the one banner rotation loop, so that a restart can cancel the previous loop first.
     */
    private var bannerChangerJob: Job? = null


    companion object {
        @JvmStatic
        fun newInstance() = TransactionsListFragment()

        /**
         * The four flags are single bits at positions 0 to 3, in the order getBit reads them:
         * expense 1, income 2, hold 4, block 8.
         */
        const val INCOME_TRANSACTIONS_FLAG: Int = 2
        const val EXPENSE_TRANSACTIONS_FLAG: Int = 1
        const val HOLD_TRANSACTIONS_FLAG: Int = 4
        const val BLOCK_TRANSACTIONS_FLAG: Int = 8

        /**
         * Milliseconds between automatic banner page changes.
         */
        private const val BANNER_CHANGE_INTERVAL = 7000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With arguments present but no TransactionsListArgs in them, the parent's args are used
        // while isChildFragment stays false, so the back button and NavController routing remain
        // in effect.
        args = if (arguments != null) {
            TransactionsListFragmentArgs.fromBundle(requireArguments()).transactionsListArgs
                ?: (parentFragment as BottomNavigationFragment).transactionsListArgs
        } else {
            isChildFragment = true
            (parentFragment as BottomNavigationFragment).transactionsListArgs
        }

        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", AppCompatActivity.MODE_PRIVATE)
        val repository = UserRepository.getRepository(
            ApiService.retrofitApi, ApiService.retrofitApiTest, getDatabase(
                (activity as AppCompatActivity).application
            ),
            sharedPreferences)
        val viewModelFactory =
            TransactionsListViewModelFactory(repository, args)
        // Scoped to this fragment, so the date filter, chip, banners and bannerShown survive view
        // recreation, unlike filterTransactionType.
        viewModel = ViewModelProvider(this, viewModelFactory)[TransactionsListViewModel::class.java]
    }

    /**
     * Bitmask of the selected type flags. 0 means nothing is selected, and applyFilter then shows
     * every type.
     */
    private var filterTransactionType: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransactionsListBinding.inflate(inflater, container, false)

        // On API 35 and above the toolbar is pushed below the top inset. If there is no context,
        // the margin falls back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.let { getScreenInsets(it, activity) }
            val toolbarLayoutParams = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            toolbarLayoutParams.topMargin = screenInsets?.top ?: 0

            binding.toolbarContainer.layoutParams = toolbarLayoutParams
        }

        AppMetrica.reportEvent(getString(R.string.metrica_screen_transactions_list))

        binding.filterLabel.text = getString(R.string.f_t_list_filter_last_7_day)

        val parkId = args.parkId
        val userId = args.userId
        // A missing date is sent as the literal "FALSE", both here and on refresh.
        val filterStartDate = viewModel.filterStartDate ?: "FALSE"
        val filterEndDate = viewModel.filterEndDate ?: "FALSE"
        viewModel.getTransactionsList(parkId, userId, TransactionsListFilter(date_start = filterStartDate, date_end = filterEndDate))

        binding.swipeRefreshLayout.setOnRefreshListener {
            val parkId = args.parkId
            val userId = args.userId
            val filterStartDate = viewModel.filterStartDate ?: "FALSE"
            val filterEndDate = viewModel.filterEndDate ?: "FALSE"
            viewModel.getTransactionsList(parkId, userId, TransactionsListFilter(date_start = filterStartDate, date_end = filterEndDate))
        }

        binding.navigateBackMenu.visibility = if (isChildFragment) View.GONE else View.VISIBLE
        binding.navigateBackMenu.setOnClickListener{
            findNavController().popBackStack()
        }

        // Restores the check marks from the bitmask, so they match the filter after the view is
        // recreated.
        binding.checkedExpense.visibility = if (getBit(filterTransactionType, 0) == 1) View.VISIBLE else View.GONE
        binding.checkedIncome.visibility = if (getBit(filterTransactionType, 1) == 1) View.VISIBLE else View.GONE
        binding.checkedHold.visibility = if (getBit(filterTransactionType, 2) == 1) View.VISIBLE else View.GONE
        binding.checkedBlock.visibility = if (getBit(filterTransactionType, 3) == 1) View.VISIBLE else View.GONE

        // Each type row toggles its mark and its bit and re-filters the loaded list without a new
        // request. For example, tapping expense with a mask of 4 gives 4 xor 1 = 5.
        binding.expenseLayout.setOnClickListener {
            binding.checkedExpense.visibility = if (binding.checkedExpense.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // The check mark and the bit are flipped together. They stay in step because the
            // marks are set from filterTransactionType each time the view is created.
            filterTransactionType = filterTransactionType xor EXPENSE_TRANSACTIONS_FLAG
            applyFilter(filterTransactionType)
        }

        binding.incomeLayout.setOnClickListener {
            binding.checkedIncome.visibility = if (binding.checkedIncome.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            filterTransactionType = filterTransactionType xor INCOME_TRANSACTIONS_FLAG
            applyFilter(filterTransactionType)
        }

        binding.holdLayout.setOnClickListener {
            binding.checkedHold.visibility = if (binding.checkedHold.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            filterTransactionType = filterTransactionType xor HOLD_TRANSACTIONS_FLAG
            applyFilter(filterTransactionType)
        }

        binding.blockLayout.setOnClickListener {
            binding.checkedBlock.visibility = if (binding.checkedBlock.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            filterTransactionType = filterTransactionType xor BLOCK_TRANSACTIONS_FLAG
            applyFilter(filterTransactionType)
        }

        // Does nothing until the chat titles have loaded. The chosen title is stored in
        // newChatTitle so that observeCreateChatChange can put it into ChatArgs.
        binding.createChatMenu.setOnClickListener {
            if (viewModel.parkChatTitles.value?.data == null) return@setOnClickListener
            val parkChatTitles = viewModel.parkChatTitles.value?.data!!
            createChatDialog(requireContext(), layoutInflater, parkChatTitles) { title ->
                viewModel.createChat(args.parkId, args.userId, title)
                viewModel.newChatTitle = title
            }
        }

        // The first callback applies a chosen range. The second resets it to the last seven days.
        binding.filterMenu.setOnClickListener {
            createFilterDialog(
                requireContext(),
                layoutInflater,
                viewModel.filterSelectedChip,
                viewModel.filterStartDate,
                viewModel.filterEndDate,
                null,
                null,
                null,
                null,
                { selectedStartDate, selectedEndDate, selectedChipTag, _, _, _, _ ->
                    viewModel.filterSelectedChip = selectedChipTag

                    // Any tag not listed, including null, shows the last-month label.
                    binding.filterLabel.text = when (selectedChipTag) {
                        "today" -> getString(R.string.f_t_list_filter_today)
                        "this_week" -> getString(R.string.f_t_list_filter_this_week)
                        "this_month" -> getString(R.string.f_t_list_filter_this_month)
                        "last_week" -> getString(R.string.f_t_list_filter_last_week)
                        "last_month" -> getString(R.string.f_t_list_filter_last_month)
                        "tomorrow" -> getString(R.string.f_t_list_filter_tomorrow)
                        else -> getString(R.string.f_t_list_filter_last_month)
                    }
                    // Stored in the view model so that swipe refresh and a recreated view reuse
                    // the same range.
                    viewModel.filterStartDate = selectedStartDate
                    viewModel.filterEndDate = selectedEndDate

                    viewModel.getTransactionsList(
                        args.parkId,
                        args.userId,
                        TransactionsListFilter(selectedStartDate ?: "FALSE", selectedEndDate ?: "FALSE"))
                },
                {
                    // The stored dates are set to today minus seven days through today, and
                    // Calendar.add carries across month starts, so day 3 minus 7 lands in the
                    // previous month. The request itself uses TransactionsListFilter's defaults
                    // rather than these dates.
                    binding.filterLabel.text = getString(R.string.f_t_list_filter_last_7_day)
                    viewModel.filterSelectedChip = null
                    val sevenDaysAgoCalendar = Calendar.getInstance()
                    sevenDaysAgoCalendar.add(Calendar.DAY_OF_MONTH, -7)
                    val today = Calendar.getInstance()
                    viewModel.filterEndDate = getDayMonthYearCalendar(today)
                    viewModel.filterStartDate = getDayMonthYearCalendar(sevenDaysAgoCalendar)
                    viewModel.getTransactionsList(args.parkId, args.userId, TransactionsListFilter())
                }
            )
        }

        // Reads the view model's current flag only once, at view creation. If that value is not
        // loaded yet, no dialog is shown.
        checkShowFlocktoryDialog()

        setupRecycler()
        observeLoadingChange()
        observeTransactionsListChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) { parkChatTitlesResponse ->
            if (parkChatTitlesResponse != null) {
                // INVISIBLE rather than GONE keeps the menu's space in the toolbar when loading
                // the titles fails.
                binding.createChatMenu.visibility =
                    if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE
                    else View.INVISIBLE
            }
        }
    }

    private fun observeCreateChatChange() {
        // Responses that arrive while the fragment is not resumed are skipped. Each handled
        // response is reset so that it is not acted on again.
        viewModel.createChat.observe(viewLifecycleOwner) { createChatResponse ->
            if (createChatResponse != null && Lifecycle.State.RESUMED == lifecycle.currentState) {
                // A 401 clears the stored auth, closes this activity and starts MainActivity
                // again.
                if (createChatResponse.code == 401) {
                    val authSharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", AppCompatActivity.MODE_PRIVATE)

                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(authSharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else{
                    viewModel.stopLoading()

                    if (createChatResponse.success && createChatResponse.data != null) {
                        // Reset before navigating, so coming back to this screen does not reopen
                        // the same chat.
                        viewModel.resetCreateChat()
                        val chatArgs = ChatArgs(
                            parkId = args.parkId,
                            userId = args.userId,
                            chatId = createChatResponse.data,
                            title = viewModel.newChatTitle)

                        if (isChildFragment)
                            (parentFragment as BottomNavigationFragment).navigateToChat(chatArgs)
                        else
                            findNavController().navigate(
                                TransactionsListFragmentDirections.toChatFragment(
                                    chatArgs
                                )
                            )
                    } else {
                        showOkDialog(
                            context = requireContext(),
                            message = createChatResponse.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        viewModel.resetCreateChat()
                    }
                }
            }
        }
    }

    // Keeps the transactions that match at least one selected type; no selection means all types
    private fun applyFilter(filterType: Int) {
        // 15 sets all four bits. For example, a mask of 5 keeps amounts below zero plus rows with
        // antifraud_block 1. A mask of 8 keeps antifraud_block 2 or payouts_block 1.
        val effectiveFilterType = if (filterType == 0) 15 else filterType
        val allList = viewModel.transactionsList.value?.data?.transactions
        val filteredList = allList?.filter{
            (getBit(effectiveFilterType, 0) == 1 && it.amount.toDouble() < 0) ||
                    (getBit(effectiveFilterType, 1) == 1 && it.amount.toDouble() > 0) ||
                    (getBit(effectiveFilterType, 2) == 1 && it.antifraud_block == 1) ||
                    (getBit(effectiveFilterType, 3) == 1 && (it.antifraud_block == 2 || it.payouts_block == 1))
        }

        // Nothing is submitted until a list has loaded.
        if (filteredList != null)
            submitList(filteredList)
    }

    private fun setupRecycler() {
        binding.transactionsListRecycler.setHasFixedSize(true)
        binding.transactionsListRecycler.layoutManager = LinearLayoutManager(context)
        adapter = TransactionsListAdapter()
        binding.transactionsListRecycler.adapter = adapter
    }

    private fun observeTransactionsListChange() {
        // Handles every list response: a 401 logs out, success fills the screen, and any other
        // result shows its message and is reset.
        viewModel.transactionsList.observe(viewLifecycleOwner) { transactionsListResponse ->
            if (transactionsListResponse != null) {
                if (transactionsListResponse.code == 401) {
                    val authSharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", AppCompatActivity.MODE_PRIVATE)

                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(authSharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else{
                    viewModel.stopLoading()

                    if (transactionsListResponse.data != null && transactionsListResponse.success) {
                        // Income gets a "+" unless it is zero, and expense gets a "-" unless it is
                        // zero. The total gets "+" only when positive, so "1500" shows as "+1500"
                        // and "0" stays "0".
                        binding.incomeValue.text = getString(
                            R.string.ruble_sum_value,
                            if (transactionsListResponse.data.income.toDouble() == 0.0) transactionsListResponse.data.income else "+${transactionsListResponse.data.income}")
                        binding.holdValue.text = getString(
                            R.string.ruble_sum_value,
                            transactionsListResponse.data.total_hold)
                        binding.blockValue.text = getString(
                            R.string.ruble_sum_value,
                            transactionsListResponse.data.total_block)
                        binding.totalValue.text = getString(
                            R.string.ruble_sum_value,
                            if (transactionsListResponse.data.total.toDouble() > 0.0) "+${transactionsListResponse.data.total}" else transactionsListResponse.data.total)
                        binding.expenseValue.text = getString(
                            R.string.ruble_sum_value,
                            if (transactionsListResponse.data.expense.toDouble() == 0.0) transactionsListResponse.data.expense else "-${transactionsListResponse.data.expense}")

                        // Re-applies the current type selection to the newly loaded list.
                        applyFilter(filterTransactionType)
                        updateAnnouncement(transactionsListResponse.data.announcements)
                        updateBanners(transactionsListResponse.data)

                    } else {
                        showOkDialog(
                            context = requireContext(),
                            message = transactionsListResponse.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        viewModel.resetTransactionsList()
                    }
                }
            }
        }
    }

    private fun updateBanners(data: TransactionsListData) {
        // Only banners without a section are shown here. Storing them in the view model lets
        // onResume restart rotation.
        val listBanners = data.banners?.filter { it.section == null }
        if (listBanners.isNullOrEmpty() == false) {
            binding.bannersViewPager.visibility = View.VISIBLE
            viewModel.updateBanners(listBanners)
            setupBannersViewPager()
        } else {
            binding.bannersViewPager.visibility = View.GONE
        }

        val listBannersXl = data.banners_xl?.filter { it.section == null }
        if (listBannersXl.isNullOrEmpty() == false) {
            // Only the first XL banner is used, and only once per view model. The flag is set
            // before navigating, so a later delivery of the same data does not open it again.
            if (!viewModel.bannerShown) {
                val bannerData = OverlayBannerArgs(
                    parkId = args.parkId,
                    userId = args.userId,
                    title = listBannersXl[0].title ?: "",
                    subtitle = listBannersXl[0].text ?: "",
                    titleColor = listBannersXl[0].banner_colors.banner_title_color ?: "",
                    textColor = listBannersXl[0].banner_colors.banner_text_color ?: "",
                    buttonText = listBannersXl[0].button,
                    buttonUrl = listBannersXl[0].destination_url,
                    buttonTextColor = listBannersXl[0].banner_colors.button_color_text,
                    buttonBackgroundColor = listBannersXl[0].banner_colors.button_bg_text,
                    backgroundImageUrl = listBannersXl[0].banner_url,
                    counterUrl = listBannersXl[0].views_counter_url
                )
                viewModel.bannerShown = true
                if (isChildFragment)
                    (parentFragment as BottomNavigationFragment)
                        .navigateToOverlayBanner(bannerData)
                else findNavController().navigate(TransactionsListFragmentDirections.toOverlayBannerFragment(bannerData))
            }
        }
    }

    /**
     * Returns 1 when the bit at position is set, else 0. For example, value 5, position 2 gives (5
     * shr 2) and 1 = 1.
     */
    private fun getBit(value: Int, position: Int): Int {
        return (value shr position) and 1
    }

    private fun submitList(list: List<TransactionsListItem>) {
        // Emptying the adapter first means each call replaces the shown list outright with the
        // given one.
        adapter.submitList(null)
        adapter.submitList(list)
    }

    /**
     * Only the first announcement is displayed. A missing creator name shows as empty text.
     */
    private fun updateAnnouncement(announcements: List<Announcement>?) {
        if (announcements.isNullOrEmpty()) {
            binding.announcementContainer.visibility = View.GONE
        } else {
            binding.announcementContainer.visibility = View.VISIBLE
            binding.announcementTitle.text = announcements[0].title
            binding.announcementAuthor.text = announcements[0].creator_name ?: ""
            binding.announcementCreatedDate.text = dayText(announcements[0].date)
        }
    }

    private fun observeLoadingChange() {
        // Drives the refresh spinner. The observers clear it through stopLoading once a response
        // arrives.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null)
                binding.swipeRefreshLayout.isRefreshing = isLoading
        }
    }

    private fun setupBannersViewPager() {
        // A new adapter is built from the current banners on every update, and rotation is
        // restarted.
        binding.bannersViewPager.adapter =
            BannersPagerAdapter(
                viewModel.banners.size,
                viewModel.banners,
                this
            )

        startChangingBanner()
    }

    private fun startChangingBanner() {
        bannerChangerJob?.cancel()
        // Loops until cancelled and switches to the main thread for each pager change. The first
        // change happens right away, so a restart advances one page immediately.
        bannerChangerJob = CoroutineScope(Dispatchers.Default).launch {
            while (true) {
                withContext(Dispatchers.Main) {
                    changeCurrentBanner()
                }
                delay(BANNER_CHANGE_INTERVAL)
            }
        }
    }

    private fun stopChangingBanner() {
        bannerChangerJob?.cancel()
    }

    /**
     * Rotation runs only while the fragment is resumed, and it restarts here only when banners are
     * held.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.banners.size != 0)
            startChangingBanner()
    }

    override fun onPause() {
        super.onPause()
        stopChangingBanner()
    }

    private fun changeCurrentBanner() {
        val bannerCount = viewModel.banners.size
        val currentBannerNumber = binding.bannersViewPager.currentItem
        // With a single banner there is nothing to rotate. Otherwise the last page wraps to 0, so
        // with 3 banners page 2 goes to 0.
        if (bannerCount == 1) return
        binding.bannersViewPager.setCurrentItem(
            if (currentBannerNumber == bannerCount - 1) 0 else currentBannerNumber + 1,
            true)
    }

    private fun checkShowFlocktoryDialog() {
        val preferences =
            (activity as AppCompatActivity).getSharedPreferences(
                "preferences", Context.MODE_PRIVATE
            )
        val lastShownDatetime = preferences.getLong("transactions_shown_flocktory_datetime", 0L)
        val timeNow = Calendar.getInstance().timeInMillis
        // A missing value counts as disabled.
        val enableFlocktoryDialog = viewModel.parkSuccessDialogEnabled.value?.data ?: false

        // shown at most once every 12 hours
        if (lastShownDatetime + 43_200_000L < timeNow && enableFlocktoryDialog) {
            showFlocktoryDialog()

            // The time is saved only when the dialog is shown, so the twelve-hour wait counts from
            // the last display.
            val editor = preferences.edit()
            editor.putLong("transactions_shown_flocktory_datetime", timeNow)
            editor.apply()
        }
    }

    private fun showFlocktoryDialog() {
        val dialogBinding = LayoutDefaultFlocktoryDialogBinding
            .inflate(layoutInflater, null, false)

        // The dialog cannot be dismissed by touching outside or by pressing back, so only the two
        // buttons close it.
        val dialog = MaterialDialog(requireContext()).apply {
            cornerRadius(15f)
            customView(view = dialogBinding.root)
            cancelOnTouchOutside(false)
            cancelable(false)
            show()
        }

        dialogBinding.closeButton.setOnClickListener {
            dialog.dismiss()
        }

        // Closes the dialog and opens the fixed link with ACTION_VIEW.
        dialogBinding.chooseBonusButton.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://share.flocktory.com/exchange/login?ssid=YOUR_SSID&bid=YOUR_BID")
            )
            startActivity(intent)
        }
    }
}
