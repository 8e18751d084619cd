/*
 * Shows the payout-settings screen: a horizontal pager of the user's saved requisites (card, qiwi,
 * bank and an add page), with the payment methods and payout periods for the current page's
 * requisite type below it. onCreate builds the view model from the navigation args, and
 * onCreateView wires the click listeners and LiveData observers. When payout settings arrive, the
 * view model builds the requisites list, and setupRequisitesViewPager fills the pager, picks the
 * first page, method and period, and registers a page callback that refills the method and period
 * sections on every swipe. A 401 from the settings or chat-creation response clears auth and
 * restarts MainActivity, and the create-chat menu navigates to a chat once the view model reports
 * it created.
 */
package ru.bratanor.respect.domain.ui.request_payout_settings

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import io.appmetrica.analytics.AppMetrica

import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.PaymentMethod
import ru.bratanor.respect.data.remote.models.PaymentPeriod
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentRequestPayoutSettingsBinding
import ru.bratanor.respect.domain.adapters.RequestPayoutSettingsItemListener
import ru.bratanor.respect.domain.adapters.RequestPayoutSettingsListAdapter
import ru.bratanor.respect.domain.models.AddNewPayoutRequisitesArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PayoutSettingsItem
import ru.bratanor.respect.domain.models.RequestPayoutSettingsArgs
import ru.bratanor.respect.domain.ui.request_payout.RequestPayoutFragmentDirections
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.setHtmlText
import ru.bratanor.respect.utils.showOkDialog

class RequestPayoutSettingsFragment : Fragment() {

    /**
     * Holds parkId and userId, which are used for chat creation and navigation; it is set in
     * onCreate before any view is built.
     */
    private lateinit var args: RequestPayoutSettingsArgs

    private lateinit var binding: FragmentRequestPayoutSettingsBinding
    private lateinit var viewModel: RequestPayoutSettingsViewModel

    private var isSetupViewPager = false

    /**
     * Both lists use the same adapter class, told apart by a string tag. Their click listeners
     * store the selection in the view model and then resubmit the list, so the highlighted item
     * follows the click.
     */
    private lateinit var methodsAdapter: RequestPayoutSettingsListAdapter
    private lateinit var periodsAdapter: RequestPayoutSettingsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Этот вызов нужен для получения аргументов в ViewModel - аргументы приходят во view при навигации,
        // а уже с view передаются во viewModel
        this.args = RequestPayoutSettingsFragmentArgs.fromBundle(requireArguments()).requestPayoutSettingsArgs

        // Shared preferences, the two API clients and the Room database are gathered only to build
        // the repository for the factory; the cast requires the host activity to be an
        // AppCompatActivity.
        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val retrofitApi = ApiService.retrofitApi
        val retrofitApiTest = ApiService.retrofitApiTest
        val roomDatabase = getDatabase((activity as AppCompatActivity).application)
        val userRepository = UserRepository.getRepository(retrofitApi, retrofitApiTest, roomDatabase, sharedPreferences)
        // The factory receives the navigation args, so the view model can load data for this park
        // and user without reading the bundle itself.
        val viewModelFactory = RequestPayoutSettingsViewModelFactory(userRepository, args)
        viewModel = ViewModelProvider(this, viewModelFactory)[RequestPayoutSettingsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRequestPayoutSettingsBinding.inflate(inflater, container, false)
        // setupUI must run before the observers: observePayoutSettingsChange can reach
        // setupRequisitesViewPager, which submits lists to methodsAdapter and periodsAdapter, and
        // reading those lateinit adapters before they are assigned would throw.
        setupUI()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()
        observePayoutSettingsChange()
        return binding.root
    }


    private fun setupUI() {
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        // The menu does nothing until chat titles have loaded. The dialog callback's title goes to
        // createChat and is also stored with setNewChatTitle, because observeCreateChatChange
        // later passes viewModel.newChatTitle to the chat screen.
        binding.createChatMenu.setOnClickListener {
            viewModel.parkChatTitles.value?.data?.let {
                createChatDialog(requireContext(), layoutInflater, it) {
                    viewModel.createChat(args.parkId, args.userId, it)
                    viewModel.setNewChatTitle(it)
                }
            }
        }

        // Swipe gestures are disabled, so this layout serves only as the loading spinner driven by
        // isLoading.
        binding.swipeRefreshLayout.apply {
            isRefreshing = false
            isEnabled = false

        }

        // The clicked item is stored as the selected method with selected set to false, because
        // the highlight is recomputed from ids rather than from that flag. The list is then
        // rebuilt for the requisite type of the current pager page. Example: on a Card page with
        // card methods 1 and 2, clicking 2 resubmits both, with only item 2 marked selected.
        methodsAdapter = RequestPayoutSettingsListAdapter("method", RequestPayoutSettingsItemListener {
            viewModel.setSelectedMethod(
                PaymentMethod(
                    id = it.id,
                    type = it.type,
                    name = it.name,
                    description = it.description,
                    selected = false
                )
            )

            // The page index reads payoutSettingsRequisites directly. On the add page no branch
            // below matches, so the list is left as it was.
            val cardType = when (viewModel.payoutSettingsRequisites[binding.cardRequisitesViewPager.currentItem]) {
                is RequestPayoutSettingsRequisitesType.Card -> {
                    "card"
                }
                is RequestPayoutSettingsRequisitesType.Qiwi -> {
                    "qiwi"
                }
                is RequestPayoutSettingsRequisitesType.Bank -> {
                    "bank"
                }
                is RequestPayoutSettingsRequisitesType.Add -> {
                    "add"
                }
            }

            when (cardType) {
                "card" -> {
                    methodsAdapter.submitList(viewModel.payoutSettings.value?.data?.methods?.filter { it.type == "card" }
                        ?.map { method -> PayoutSettingsItem(method.id, method.type, method.name, method.description, method.id == viewModel.selectedMethod?.id) })
                }
                "qiwi" -> {
                    methodsAdapter.submitList(viewModel.payoutSettings.value?.data?.methods?.filter { it.type == "qiwi" }
                        ?.map { method -> PayoutSettingsItem(method.id, method.type, method.name, method.description, method.id == viewModel.selectedMethod?.id) })
                }
                "bank" -> {
                    methodsAdapter.submitList(viewModel.payoutSettings.value?.data?.methods?.filter { it.type == "bank" }
                        ?.map { method -> PayoutSettingsItem(method.id, method.type, method.name, method.description, method.id == viewModel.selectedMethod?.id) })
                }
            }
        })
        binding.paymentMethodRecycler.setHasFixedSize(true)
        binding.paymentMethodRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.paymentMethodRecycler.adapter = methodsAdapter

        // Unlike methods, periods are not filtered by requisite type: after a click the whole
        // period list is resubmitted, with only the item whose id equals the stored period's id
        // marked.
        periodsAdapter = RequestPayoutSettingsListAdapter("period", RequestPayoutSettingsItemListener {
            viewModel.setSelectedPeriod(
                PaymentPeriod(
                    id = it.id,
                    type = it.type,
                    name = it.name,
                    description = it.description,
                    selected = false
                )
            )
            periodsAdapter.submitList(viewModel.payoutSettings.value?.data?.periods?.map { period -> PayoutSettingsItem(period.id, period.type, period.name, period.description, period.id == viewModel.selectedPeriod?.id) })
        })
        binding.paymentPeriodRecycler.setHasFixedSize(true)
        binding.paymentPeriodRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.paymentPeriodRecycler.adapter = periodsAdapter
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            it?.let {
                // INVISIBLE rather than GONE keeps the menu's space in the toolbar layout while
                // titles are unavailable.
                binding.createChatMenu.visibility = if (viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    private fun observePayoutSettingsChange() {
        viewModel.payoutSettings.observe(viewLifecycleOwner) {
            it?.let {
                // A 401 means the session is no longer valid: the user sees a toast, an analytics
                // event is reported, auth is cleared, and the host activity is finished and
                // started again, which leaves this screen.
                if (it.code == 401) {
                    // Убиваем авторизацию
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    // Перекидываем пользователя на страницу авторизации
                    (activity as AppCompatActivity).finish()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    startActivity(intent)
                } else {
                    // Any non-401 response ends the loading spinner, whether or not it succeeded.
                    viewModel.stopLoading()
                    if (it.success && it.data != null) {
                        // createRequisites must run first, because the pager adapter and the
                        // initial page choice in setupRequisitesViewPager read
                        // payoutSettingsRequisites.
                        viewModel.createRequisites(it.data)
                        setupRequisitesViewPager()
                    } else {
                        showOkDialog(requireContext(), null, it.message, {}, {
                            // ignored
                        })
                        viewModel.resetPayoutSettings()
                    }
                }
            }
        }
    }

    fun navigateToAddPayoutRequisites() {
        findNavController().navigate(RequestPayoutFragmentDirections.toAddNewPayoutRequisitesFragment(
            AddNewPayoutRequisitesArgs(args.parkId, args.userId)))
    }

    private fun setupRequisitesViewPager() {
        // The adapter receives the list as it is now, and the pager's page count equals its size.
        binding.cardRequisitesViewPager.adapter = CardRequisitesAdapter(viewModel.payoutSettingsRequisites, this)
        setupViewPagerMargins()

        // Чистим поля методом и периодом оплаты перед первым заполнением
        binding.paymentMethodDescription.visibility = View.GONE
        binding.paymentMethodDescriptionIcon.visibility = View.GONE
        binding.paymentMethodRecycler.visibility = View.GONE
        binding.paymentMethodTitle.visibility = View.GONE
        binding.paymentPeriodDescription.visibility = View.GONE
        binding.paymentPeriodDescriptionIcon.visibility = View.GONE
        binding.paymentPeriodRecycler.visibility = View.GONE
        binding.paymentPeriodTitle.visibility = View.GONE

        // Первое заполнение для начального типа
        val cardType = when (viewModel.payoutSettings.value?.data?.methods?.find { it.selected }?.type) {
            "qiwi" -> {
                if (viewModel.payoutSettingsRequisites.find { it is RequestPayoutSettingsRequisitesType.Qiwi && it.qiwi.isSelected == true } != null) {
                    "qiwi"
                } else {
                    null
                }
            }
            "card" -> {
                if (viewModel.payoutSettingsRequisites.find { it is RequestPayoutSettingsRequisitesType.Card && it.card.isSelected == true } != null) {
                    "card"
                } else {
                    null
                }
            }
            "bank" -> {
                if (viewModel.payoutSettingsRequisites.find { it is RequestPayoutSettingsRequisitesType.Bank && it.bankAccount.isSelected == true } != null) {
                    "bank"
                } else {
                    null
                }
            }
            else -> null
        }

        // For the initial method section, the first server-selected method becomes the selection.
        // If it is the only method of its type, its description is shown. Otherwise a list of all
        // methods of that type is shown, with the server's flags. Example: methods card(selected),
        // card, qiwi give two card methods, so the list is shown.
        val firstMethods = viewModel.payoutSettings.value?.data?.methods?.filter { it.selected }
        if (firstMethods != null && firstMethods.isNotEmpty()) {
            viewModel.setSelectedMethod(firstMethods[0])

            val secondMethods = viewModel.payoutSettings.value?.data?.methods?.filter { it.type == firstMethods[0].type }
            if (secondMethods == null || secondMethods.isEmpty() || secondMethods.size <= 1) {
                viewModel.setSelectedMethod(firstMethods[0])
                binding.paymentMethodDescription.setHtmlText(firstMethods[0].description)
                binding.paymentMethodDescription.visibility = View.VISIBLE
                binding.paymentMethodDescriptionIcon.visibility = View.VISIBLE
            } else {
                binding.paymentMethodRecycler.visibility = View.VISIBLE
                binding.paymentMethodTitle.visibility = View.VISIBLE
                methodsAdapter.submitList(secondMethods.map { method ->
                    PayoutSettingsItem(
                        method.id,
                        method.type,
                        method.name,
                        method.description,
                        method.selected
                    )
                })
            }
        } else {
            // When no method is flagged selected, the stored selection is cleared and every method
            // view stays hidden.
            viewModel.setSelectedMethod(null)
        }

        if (cardType != null) {
            // These are the requisites of the starting type that are flagged selected; the pager
            // is moved to the first of them.
            val firstViewPagerItem = when (cardType) {
                "card" -> {
                    viewModel.payoutSettingsRequisites.filter { it is RequestPayoutSettingsRequisitesType.Card && it.card.isSelected == true }
                }
                "qiwi" -> {
                    viewModel.payoutSettingsRequisites.filter { it is RequestPayoutSettingsRequisitesType.Qiwi && it.qiwi.isSelected == true }
                }
                "bank" -> {
                    viewModel.payoutSettingsRequisites.filter { it is RequestPayoutSettingsRequisitesType.Bank && it.bankAccount.isSelected == true }
                }
                else -> {
                    null
                }
            }

            if (firstViewPagerItem != null && firstViewPagerItem.isNotEmpty()) {
                // The loop compares with == and does not stop at a match, so if several entries
                // are equal the last matching index wins. smoothScroll is false, so the jump
                // happens without animation.
                for (index in 0 until viewModel.payoutSettingsRequisites.size) {
                    if (viewModel.payoutSettingsRequisites[index] == firstViewPagerItem[0]) {
                        binding.cardRequisitesViewPager.setCurrentItem(index, false)
                    }
                }
            }
        }

        // Первая установка выбранного периода
        val allPeriods = viewModel.payoutSettings.value?.data?.periods
        // The initial period section is filled only when at least one period is flagged selected.
        // A single period shows its description, and several periods show the full list. Example:
        // weekly(selected) and daily give two periods, so the list appears with weekly marked.
        val firstPeriods = allPeriods?.filter { it.selected }
        if (allPeriods != null && firstPeriods != null && firstPeriods.isNotEmpty()) {
            viewModel.setSelectedPeriod(firstPeriods[0])

            // Запоняем описание/адаптер periods
            if (allPeriods.size <= 1) {
                binding.paymentPeriodDescription.setHtmlText(firstPeriods[0].description)
                binding.paymentPeriodDescription.visibility = View.VISIBLE
                binding.paymentPeriodDescriptionIcon.visibility = View.VISIBLE
            } else {
                binding.paymentPeriodTitle.visibility = View.VISIBLE
                binding.paymentPeriodRecycler.visibility = View.VISIBLE
                periodsAdapter.submitList(allPeriods.map { period -> PayoutSettingsItem(period.id, period.type, period.name, period.description, period.selected) })
            }
        }

        // Перезаполнение значений на прокрутке
        binding.cardRequisitesViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Every page change first hides all method and period views, then rebuilds them for
            // the new page's requisite type using the server's selected flags, not earlier clicks.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Чистим поля методом и периодом оплаты перед каждой прокруткой
                binding.paymentMethodDescription.visibility = View.GONE
                binding.paymentMethodDescriptionIcon.visibility = View.GONE
                binding.paymentMethodRecycler.visibility = View.GONE
                binding.paymentMethodTitle.visibility = View.GONE
                binding.paymentPeriodDescription.visibility = View.GONE
                binding.paymentPeriodDescriptionIcon.visibility = View.GONE
                binding.paymentPeriodRecycler.visibility = View.GONE
                binding.paymentPeriodTitle.visibility = View.GONE

                val cardType = when (viewModel.payoutSettingsRequisites[position]) {
                    is RequestPayoutSettingsRequisitesType.Card -> {
                        "card"
                    }
                    is RequestPayoutSettingsRequisitesType.Qiwi -> {
                        "qiwi"
                    }
                    is RequestPayoutSettingsRequisitesType.Bank -> {
                        "bank"
                    }
                    is RequestPayoutSettingsRequisitesType.Add -> {
                        "add"
                    }
                }

                // On the add page both sections stay hidden, and the stored method and period
                // selections are left as they were.
                if (cardType == "add") {
                    return
                }

                // Заполняем описание/адаптер methods
                val methods = viewModel.payoutSettings.value?.data?.methods?.filter { it.type == cardType }

                // If no method matches this requisite type, the selection is cleared and a "method
                // disabled" text is shown. The early return also skips the period section, which
                // stays hidden.
                if (methods == null || methods.isEmpty()) {
                    viewModel.setSelectedMethod(null)
                    binding.paymentMethodDescription.visibility = View.VISIBLE
                    binding.paymentMethodDescriptionIcon.visibility = View.VISIBLE
                    binding.paymentMethodDescription.text = getString(R.string.f_request_payout_settings_disable_method)
                    return
                } else if (methods.size > 1) {
                    // With several methods, the selection moves to the first server-selected one.
                    // If none is flagged, the previous selection is kept even though it may belong
                    // to another type.
                    val selectedMethods = methods.filter { it.selected }
                    if (selectedMethods.isNotEmpty()) {
                        viewModel.setSelectedMethod(selectedMethods[0])
                    }

                    binding.paymentMethodRecycler.visibility = View.VISIBLE
                    binding.paymentMethodTitle.visibility = View.VISIBLE
                    methodsAdapter.submitList(
                        viewModel.payoutSettings.value?.data?.methods?.filter { it.type == cardType }
                            ?.map { method ->
                                PayoutSettingsItem(
                                    method.id,
                                    method.type,
                                    method.name,
                                    method.description,
                                    method.selected
                                )
                            }
                    )
                } else {
                    // Exactly one method of this type: it is selected implicitly and only its
                    // description is shown.
                    viewModel.setSelectedMethod(methods[0])
                    binding.paymentMethodDescription.setHtmlText(methods[0].description)
                    binding.paymentMethodDescription.visibility = View.VISIBLE
                    binding.paymentMethodDescriptionIcon.visibility = View.VISIBLE
                }

                // The periods are refilled by the same rule as the initial fill: a list when there
                // is more than one period, a description when there is one, and nothing when none
                // is flagged selected.
                val allPeriods = viewModel.payoutSettings.value?.data?.periods
                val periods = allPeriods?.filter { it.selected }
                if (allPeriods != null && periods != null && periods.isNotEmpty()) {
                    viewModel.setSelectedPeriod(periods[0])

                    // Запоняем описание/адаптер periods
                    if (allPeriods.size > 1) {
                        binding.paymentPeriodTitle.visibility = View.VISIBLE
                        binding.paymentPeriodRecycler.visibility = View.VISIBLE
                        periodsAdapter.submitList(allPeriods.map { period -> PayoutSettingsItem(period.id, period.type, period.name, period.description, period.selected) })
                    } else {
                        binding.paymentPeriodDescription.setHtmlText(periods[0].description)
                        binding.paymentPeriodDescription.visibility = View.VISIBLE
                        binding.paymentPeriodDescriptionIcon.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun setupViewPagerMargins() {
        // A limit of 1 keeps the neighbouring pages laid out, so they can peek in at the sides.
        binding.cardRequisitesViewPager.offscreenPageLimit = 1

        // The offset is 55dp in pixels. Each page is pulled toward the centre by offset × position
        // and its height shrinks by 20% per page of distance. Example: at position 1 a neighbour
        // moves 55dp left and is scaled to 0.8; at 0.5 it moves 27.5dp and is scaled to 0.9.
        val offsetPx = requireContext().dpToPx(20f) + requireContext().dpToPx(35f)
        // Сдвиг слайдов для видимости
        binding.cardRequisitesViewPager.setPageTransformer { page, position ->
            page.translationX = - (offsetPx * position)
            page.scaleY = 1 - (0.2f * kotlin.math.abs(position))
        }

        // Установка промежутков между соседними элементами
        val itemDecoration = HorizontalMarginItemDecoration(requireContext().dpToPx(35f).toInt())
        binding.cardRequisitesViewPager.addItemDecoration(itemDecoration)
    }

    private fun observeCreateChatChange() {
        // This uses the same 401 handling as the settings observer. On success the chat result is
        // reset before navigating, and the chat screen receives the returned data together with
        // the title stored when the dialog was confirmed.
        viewModel.createChat.observe(viewLifecycleOwner) {
            it?.let {
                if (it.code == 401) {
                    // Убиваем авторизацию
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    // Перекидываем пользователя на страницу авторизации
                    (activity as AppCompatActivity).finish()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    startActivity(intent)
                } else {
                    if (it.success && it.data != null) {
                        viewModel.resetCreateChat()

                        // Переходим к чату
                        findNavController().navigate(RequestPayoutSettingsFragmentDirections.toChatFragment(
                            ChatArgs(args.parkId, args.userId, it.data, viewModel.newChatTitle)))
                    } else {
                        showOkDialog(requireContext(), null, it.message, {}, {
                            // ignored
                        })
                        // The result is reset after showing the message, both here and on success.
                        viewModel.resetCreateChat()
                    }
                }
            }
        }
    }

    /**
     * Each pager page is a separate fragment built from its position and its requisite. Because it
     * extends FragmentStateAdapter, pages are managed through the host fragment's child fragment
     * manager and lifecycle.
     */
    class CardRequisitesAdapter(private val requisites: List<RequestPayoutSettingsRequisitesType>,
                                fragment: Fragment):
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return requisites.size
        }

        override fun createFragment(position: Int): Fragment {
            // Any position from 0 to requisites.size - 1 maps directly to the list entry, so the
            // page order matches payoutSettingsRequisites, which the page callback also indexes.
            return ItemRequestPayoutSettingsRequisiteCardFragment.newInstance(position, requisites[position])
        }
    }

    /**
     * This decoration gives every item the same horizontal inset in pixels, left and right, and
     * leaves top and bottom untouched.
     */
    class HorizontalMarginItemDecoration(private val horizontalMarginInPx: Int) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.right = horizontalMarginInPx
            outRect.left = horizontalMarginInPx
        }
    }
}
