/*
 * Shows the partner program screen. It loads the program data through a fragment-scoped view
 * model, lays it out as three swipeable tabs (info, conditions, stats), rotates the banner strip
 * and shows the first matching XL banner once as an overlay. It also offers dialogs to add a user,
 * apply a promocode and open a chat. onCreate builds the repository and view model, and
 * onCreateView wires the listeners and the LiveData observers. The partner-program, add-user,
 * promocode and chat observers each read a result with code, success, data and message: 401 clears
 * auth and restarts MainActivity, while any other result is shown to the user. Flags in
 * viewModel.loadings block repeated taps until a result arrives. The banner rotation coroutine
 * starts when banners load and on resume, and stops on pause.
 */
package ru.bratanor.respect.domain.ui.partner_program

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.redmadrobot.inputmask.MaskedTextChangedListener

import io.appmetrica.analytics.AppMetrica

import java.util.ArrayList
import java.util.Locale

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
import ru.bratanor.respect.data.remote.models.Banner
import ru.bratanor.respect.data.remote.models.BannerXL
import ru.bratanor.respect.data.remote.models.PartnerProgramData
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentPartnerProgramBinding
import ru.bratanor.respect.databinding.LayoutAttachPromocodePartnerProgramBinding
import ru.bratanor.respect.databinding.LayoutPartnerProgramAddUserBinding
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PartnerProgramArgs
import ru.bratanor.respect.domain.ui.banners.BannersPagerAdapter
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs
import ru.bratanor.respect.utils.ScreenInsets
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.hideKeyboard
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class PartnerProgramFragment : Fragment() {

    /**
     * Inflated in onCreateView. Because it is lateinit, reading it before the view exists throws.
     */
    lateinit var binding: FragmentPartnerProgramBinding
    /**
     * Obtained through ViewModelProvider(this), so one instance outlives view recreation and keeps
     * bannerShown, banners, the loading flags and pending chat text between views.
     */
    internal lateinit var viewModel: PartnerProgramViewModel
    /**
     * Navigation arguments. parkId and userId go into every request, and domain is only handed to
     * the stats tab.
     */
    lateinit var args: PartnerProgramArgs

    /**
     * Holds the running rotation coroutine so that a new start can cancel it first and two loops
     * never advance the pager together.
     */
    private var bannerChangerJob: Job? = null

    /**
     * Kept so the add-user observer can close the sheet after a success. On failure it stays open
     * with the typed fields intact.
     */
    private var addUserBindingDialog: MaterialDialog? = null
    /**
     * Closed by its cancel button and by the promocode observer after both success and failure.
     */
    private var usePromocodeDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Args must be read before the factory below, which needs them.
        args = PartnerProgramFragmentArgs.fromBundle(requireArguments()).partnerProgramArgs

        // This is the same preferences file the 401 handlers open and pass to killAuth.
        val preferences = (activity as AppCompatActivity).getSharedPreferences(
            "preferences",
            Context.MODE_PRIVATE
        )

        val api = ApiService.retrofitApi
        val apiTest = ApiService.retrofitApiTest
        val application = (activity as AppCompatActivity).application
        val database = getDatabase(application)
        // The repository gets both Retrofit APIs, the Room-style database from getDatabase and the
        // preferences. It then goes with args into the view model factory.
        val repository = UserRepository.getRepository(api, apiTest, database, preferences)
        val viewModelFactory = PartnerProgramViewModelFactory(repository, args)
        // On recreation the provider returns the existing view model instead of calling the
        // factory again.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PartnerProgramViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPartnerProgramBinding.inflate(inflater, container, false)

        // Reported every time the view is created, including when the user comes back to this
        // screen from the back stack.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_partner_program))

        // On API 35 and above, the toolbar gets a top margin equal to the top screen inset and the
        // refresh layout a bottom margin equal to the bottom inset. If insets are null, both
        // margins are 0.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets: ScreenInsets? = context?.getScreenInsets(activity)
            // The casts assume both views sit directly in a ConstraintLayout. Any other parent
            // would throw ClassCastException.
            val layoutParams = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = insets?.top ?: 0
            binding.toolbarContainer.layoutParams = layoutParams
            val layoutParams2 = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.bottomMargin = insets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = layoutParams2
        }

        // Observers use viewLifecycleOwner, so they are dropped with the view and registered again
        // on the next onCreateView. LiveData then hands them its latest value again, which is why
        // the handlers reset results they have consumed.
        setupUI()
        observeLoadingChange()
        observeAddUserChange()
        observePartnerProgramChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()
        observeAttachPromocodeChange()

        return binding.root
    }

    /**
     * Replaces the adapter on every successful load, so the three tab fragments are rebuilt with
     * the new data.
     */
    private fun setupVewPager(partnerProgramData: PartnerProgramData) {
        binding.partnerProgramViewPager.adapter = PPFragmentAdapter(partnerProgramData, args.domain, this)
    }

    /**
     * Handles the result of attachPromocode, started from the dialog in showUsePromocodeDialog.
     */
    private fun observeAttachPromocodeChange() {
        viewModel.attachPromocode.observe(viewLifecycleOwner) {
            if (it != null) {
                // Cleared before any branch, including 401, so the apply button accepts taps again
                // whatever the outcome.
                viewModel.loadings.attachPromocode = false

                // A 401 shows a toast and reports it, then clears auth through killAuth. It
                // finishes this activity and starts MainActivity fresh.
                if (it.code == 401) { // Срок авторизации вышел
                    val preferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                    Toast.makeText(requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(preferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // On success, a confirmation is shown and the program is reloaded so the tabs
                    // reflect the attached promocode.
                    if (it.success) {
                        showOkDialog(
                            context = requireContext(),
                            message = getString(R.string.f_p_program_attach_promocode_success),
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        viewModel.getPartnerProgram(
                            parkId = args.parkId,
                            userId = args.userId
                        )
                        usePromocodeDialog?.dismiss()
                    } else {
                        showOkDialog(
                            context = requireContext(),
                            message = it.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        usePromocodeDialog?.dismiss()
                    }
                    // Resetting stops a recreated view from receiving this value again and showing
                    // the dialog a second time.
                    viewModel.resetAttachPromocode()
                }
            }
        }
    }

    /**
     * Serves both chat creation from the header menu and the app feedback chat from
     * createAppFeedbackChat. appFeedbackMessage tells the two cases apart.
     */
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 401) { // Срок авторизации вышел
                    val preferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                    Toast.makeText(requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(preferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                }else {
                    // stopLoading ends the spinner through isLoading before either outcome is
                    // shown.
                    viewModel.stopLoading()
                    if (it.success && it.data != null) {
                        // The result is reset before navigating, so coming back to this screen
                        // does not replay it and navigate again.
                        viewModel.resetCreateChat()
                        // Feedback case: if createAppFeedbackChat stored "Great app", that text is
                        // sent into the new chat, which opens titled feedback_title. Otherwise the
                        // chat opens with the title picked in the create-chat dialog.
                        val chatArgs = if (viewModel.appFeedbackMessage.isNotEmpty()) {
                            viewModel.sendMessageToChat(
                                parkId = args.parkId,
                                userId = args.userId,
                                chatId = it.data,
                                message = viewModel.appFeedbackMessage
                            )
                            ChatArgs(
                                parkId = args.parkId,
                                userId = args.userId,
                                chatId = it.data,
                                title = getString(R.string.feedback_title)
                            )
                        } else {
                            ChatArgs(
                                parkId = args.parkId,
                                userId = args.userId,
                                chatId = it.data,
                                title = viewModel.newChatTitle
                            )
                        }
                        // Both fields are cleared so the next chat creation does not inherit this
                        // title or feedback text.
                        viewModel.newChatTitle =""
                        viewModel.appFeedbackMessage =""
                        val directions = PartnerProgramFragmentDirections.toChatFragment(chatArgs)
                        findNavController().navigate(directions)
                    } else {
                        showOkDialog(
                            context = requireContext(),
                            message = it.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        // Failure clears the same state as success, so a retry starts clean.
                        viewModel.resetCreateChat()
                        viewModel.newChatTitle =""
                        viewModel.appFeedbackMessage =""
                    }
                }
            }
        }
    }


    /**
     * Main data observer. It fills the banners, may open the overlay banner, and builds the tab
     * pager.
     */
    private fun observePartnerProgramChange() {
        viewModel.partnerProgram.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 401) { // Срок авторизации вышел
                    val preferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                    Toast.makeText(requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(preferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                }else {
                    viewModel.stopLoading()
                    if (it.success && it.data != null) {
                        // On success the content is shown and the inline error container is
                        // hidden, undoing an earlier failure state.
                        binding.content.visibility = View.VISIBLE
                        binding.errorContainer.visibility = View.GONE

                        // Keeps banners whose section is null, equals "любой" ignoring case
                        // (lowercased with Locale.ROOT), or exactly equals "Партнерская программа"
                        // or "partner_program". Only the first test ignores case, so "ЛЮБОЙ" is
                        // kept but "Partner_Program" is dropped.
                        val allBanners: List<Banner>? = it.data.banners
                        val filteredBanners = allBanners?.filter { banner ->
                            // Если раздел отсутствует ИЛИ содержит указанные значения
                            banner.section == null ||
                                    banner.section?.lowercase(Locale.ROOT) == "любой" ||
                                    banner.section == "Партнерская программа" ||
                                    banner.section == "partner_program"
                        }
                        // A null or empty list hides the banner pager, and no rotation is started.
                        if (filteredBanners != null && filteredBanners.isNotEmpty()) {
                            binding.bannersViewPager.visibility = View.VISIBLE
                            // Banners are stored in the view model before setupBannersViewPager
                            // because the adapter and rotation read viewModel.banners.
                            viewModel.updateBanners(filteredBanners)
                            setupBannersViewPager()
                        } else {
                            binding.bannersViewPager.visibility = View.GONE
                        }

                        // XL banners pass the same section filter as the small ones.
                        val allBannersXL: List<BannerXL>? = it.data.banners_xl
                        val filteredBannersXL = allBannersXL?.filter { banner ->
                            // Если раздел отсутствует ИЛИ содержит указанные значения
                            banner.section == null ||
                                    banner.section?.lowercase(Locale.ROOT) == "любой" ||
                                    banner.section == "Партнерская программа" ||
                                    banner.section == "partner_program"
                        }
                        // Only the first filtered XL banner is used, and only while bannerShown is
                        // false. Because the flag lives in the view model, refreshes and returns
                        // to this screen do not show it again.
                        if (filteredBannersXL != null && filteredBannersXL.isNotEmpty()
                            && !viewModel.bannerShown) {
                            // Missing title, text, title color and text color become empty
                            // strings. The button and image fields are passed through as they are.
                            val overlayBannerArgs = OverlayBannerArgs(
                                parkId = args.parkId,
                                userId = args.userId,
                                title = filteredBannersXL[0].title ?: "",
                                subtitle = filteredBannersXL[0].text ?: "",
                                titleColor = filteredBannersXL[0].banner_colors.banner_title_color ?: "",
                                textColor = filteredBannersXL[0].banner_colors.banner_text_color ?: "",
                                buttonText = filteredBannersXL[0].button,
                                buttonUrl = filteredBannersXL[0].destination_url,
                                buttonTextColor = filteredBannersXL[0].banner_colors.button_color_text,
                                buttonBackgroundColor = filteredBannersXL[0].banner_colors.button_bg_text,
                                backgroundImageUrl = filteredBannersXL[0].banner_url,
                                counterUrl = filteredBannersXL[0].views_counter_url
                            )
                            // The flag is set before navigating, so the value that LiveData hands
                            // back again on return cannot trigger a second overlay.
                            viewModel.bannerShown = true
                            val directions = PartnerProgramFragmentDirections.toOverlayBannerFragment(overlayBannerArgs)
                            findNavController().navigate(directions)
                        }

                        // The pager is still built after an overlay navigation, so the tabs are
                        // ready when the user comes back.
                        setupVewPager(it.data)
                    } else {
                        // Failure shows the message twice, in a dialog and in the inline error
                        // text that replaces the content. It then resets the value so recreation
                        // does not show the dialog again.
                        showOkDialog(
                            context = requireContext(),
                            message = it.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        binding.content.visibility = View.GONE
                        binding.errorContainer.visibility = View.VISIBLE
                        binding.errorText.text = it.message
                        viewModel.resetPartnerProgram()
                    }
                }
            }
        }
    }

    private fun setupUI() {
        // Pull to refresh reloads the program. The spinner is driven by isLoading and turned off
        // by stopLoading in the observers.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getPartnerProgram(
                parkId = args.parkId,
                userId = args.userId
            )
        }
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.createChatMenu.setOnClickListener {
            // The menu does nothing until chat titles have loaded with data. The titles observer
            // also hides it when loading was not successful.
            if (viewModel.parkChatTitles.value?.data == null) return@setOnClickListener
            createChatDialog(requireContext(),
                layoutInflater = layoutInflater,
                titles = viewModel.parkChatTitles.value?.data!!
            ) { title ->
                viewModel.createChat(
                    parkId = args.parkId,
                    userId = args.userId,
                    title = title
                )
                // The chosen title is stored so the createChat observer can use it as the chat
                // screen title.
                viewModel.newChatTitle = title
            }
        }
        // Swiping updates the tab highlight here. Tab taps do the same and then scroll, so both
        // paths end with the same highlight.
        binding.partnerProgramViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                unselectAllTabs()
                selectTab(position)
            }
        })
        // Tab indexes 0, 1 and 2 must match the page positions in PPFragmentAdapter.
        binding.infoTab.setOnClickListener {
            unselectAllTabs()
            selectTab(0)
            binding.partnerProgramViewPager.setCurrentItem(0, true)
        }
        binding.conditionsTab.setOnClickListener {
            unselectAllTabs()
            selectTab(1)
            binding.partnerProgramViewPager.setCurrentItem(1, true)
        }
        binding.statsTab.setOnClickListener {
            unselectAllTabs()
            selectTab(2)
            binding.partnerProgramViewPager.setCurrentItem(2, true)
        }
        // Each tap inflates a new layout and bottom sheet, so the fields start empty. The stored
        // dialog reference is overwritten with the newest one.
        binding.addUserButton.setOnClickListener {
            val addUserBinding = LayoutPartnerProgramAddUserBinding.inflate(layoutInflater, null, false)
            // The input mask formats digits as they are typed. For example, typing 9161234567
            // shows "+7 (916) 123-45-67".
            val phoneNumberFormatter = MaskedTextChangedListener(
                "+7 ([000]) [000]-[00]-[00]",
                addUserBinding.phoneNumberText
            )
            addUserBinding.phoneNumberText.addTextChangedListener(phoneNumberFormatter)
            val materialDialog = MaterialDialog(requireContext(), BottomSheet(LayoutMode.MATCH_PARENT))
                .cornerRadius(15f)
                .customView(view = addUserBinding.root)
                .cancelable(true)
                .cancelOnTouchOutside(true)
            materialDialog.show()
            addUserBindingDialog = materialDialog
            addUserBinding.addUserButton.setOnClickListener {
                // Ignores taps while an add-user request is in flight. observeAddUserChange clears
                // the flag.
                if (viewModel.loadings.addUser) return@setOnClickListener
                val surname = addUserBinding.surnameText.text.toString()
                val name = addUserBinding.nameText.text.toString()
                // An empty third name is sent as null, so it is optional. Surname, name and phone
                // are sent even when empty.
                val thirdName = addUserBinding.thirdNameText.text.toString()
                    .let { text ->
                        if (text.isEmpty()) null else text
                    }
                // The phone number is sent in its masked, displayed form.
                val phoneNumber = addUserBinding.phoneNumberText.text.toString()
                viewModel.addUser(
                    surname = surname,
                    name = name,
                    thirdName = thirdName,
                    phoneNumber = phoneNumber
                )
                // The keyboard is hidden after submitting so the result dialog is not covered.
                hideKeyboard(activity as AppCompatActivity)
            }
        }
    }

    /**
     * Handles the result of the add-user sheet.
     */
    private fun observeAddUserChange() {
        viewModel.addUser.observe(viewLifecycleOwner) {
            if (it != null) {
                // Cleared first in every branch, so the add button in the sheet works again after
                // any result.
                viewModel.loadings.addUser = false
                if (it.code == 401) { // Срок авторизации вышел
                    val preferences = (activity as AppCompatActivity).getSharedPreferences(
                        "preferences",
                        Context.MODE_PRIVATE
                    )
                    Toast.makeText(requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(preferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                }else {
                    viewModel.stopLoading()
                    if (it.success) {
                        // Only success closes the sheet. On failure the sheet and its inputs stay
                        // open behind the error dialog so the user can correct them.
                        addUserBindingDialog?.dismiss()
                        showOkDialog(
                            context = requireContext(),
                            message = getString(R.string.f_p_program_add_user_success),
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        // Reloads the program so the stats tab includes the new user.
                        viewModel.getPartnerProgram(
                            parkId = args.parkId,
                            userId = args.userId
                        )
                        viewModel.resetAddUser()
                    } else {
                        showOkDialog(
                            context = requireContext(),
                            message = it.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        viewModel.resetAddUser()
                    }
                }
            }
        }
    }

    /**
     * INVISIBLE keeps the create-chat menu's layout space, unlike GONE, so the toolbar does not
     * shift when the titles fail to load.
     */
    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.createChatMenu.visibility = if (viewModel.parkChatTitles.value?.success == true) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
        }
    }

    /**
     * Clears the background and applies the unselected color to the text and the wrapped icon of
     * all three tabs. selectTab then highlights one of them.
     */
    private fun unselectAllTabs() {
        binding.infoTab.background = null
        binding.infoTabText.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.f_p_program_unselected_tab)
        )
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.infoTabIcon.drawable),
            ContextCompat.getColor(requireContext(), R.color.f_p_program_unselected_tab)
        )
        binding.conditionsTab.background = null
        binding.conditionsTabText.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.f_p_program_unselected_tab)
        )
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.conditionsTabIcon.drawable),
            ContextCompat.getColor(requireContext(), R.color.f_p_program_unselected_tab)
        )
        binding.statsTab.background = null
        binding.statsTabText.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.f_p_program_unselected_tab)
        )
        DrawableCompat.setTint(
            DrawableCompat.wrap(binding.statsTabIcon.drawable),
            ContextCompat.getColor(requireContext(), R.color.f_p_program_unselected_tab)
        )
    }

    /**
     * Highlights one tab and hides the filter menu. A position outside 0 to 2 matches no branch
     * and leaves every tab unselected.
     */
    private fun selectTab(position: Int) {
        when (position) {
            0 -> {
                binding.filterMenu.visibility = View.GONE
                binding.infoTab.setBackgroundResource(R.drawable.f_p_program_selected_tab)
                binding.infoTabText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.f_p_program_selected_tab)
                )
                DrawableCompat.setTint(
                    DrawableCompat.wrap(binding.infoTabIcon.drawable),
                    ContextCompat.getColor(requireContext(), R.color.f_p_program_selected_tab)
                )
            }
            1 -> {
                binding.filterMenu.visibility = View.GONE
                binding.conditionsTab.setBackgroundResource(R.drawable.f_p_program_selected_tab)
                binding.conditionsTabText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.f_p_program_selected_tab)
                )
                DrawableCompat.setTint(
                    DrawableCompat.wrap(binding.conditionsTabIcon.drawable),
                    ContextCompat.getColor(requireContext(), R.color.f_p_program_selected_tab)
                )
            }
            2 -> {
                binding.filterMenu.visibility = View.GONE
                binding.statsTab.setBackgroundResource(R.drawable.f_p_program_selected_tab)
                binding.statsTabText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.f_p_program_selected_tab)
                )
                DrawableCompat.setTint(
                    DrawableCompat.wrap(binding.statsTabIcon.drawable),
                    ContextCompat.getColor(requireContext(), R.color.f_p_program_selected_tab)
                )
            }
        }
    }

    /**
     * Opens the promocode dialog, which can be closed by its cancel button or by the promocode
     * observer after a result.
     */
    fun showUsePromocodeDialog() {
        val usePromocodeBinding = LayoutAttachPromocodePartnerProgramBinding.inflate(layoutInflater, null, false)

        val materialDialog = MaterialDialog(requireContext())
            .cornerRadius(15f)
            .customView(view = usePromocodeBinding.root)

        materialDialog.show()
        usePromocodeDialog = materialDialog

        usePromocodeBinding.cancelButton.setOnClickListener {
            usePromocodeDialog?.dismiss()
        }
        usePromocodeBinding.applyButton.setOnClickListener {
            // Ignores taps while a promocode request is in flight. observeAttachPromocodeChange
            // clears the flag.
            if (viewModel.loadings.attachPromocode) return@setOnClickListener
            val promocode = usePromocodeBinding.promocodeText.text.toString()
            // The code is sent exactly as typed, without trimming, and empty text is sent too.
            viewModel.attachPromocode(promocode)
        }
    }

    /**
     * appFeedbackMessage is set before createChat so the chat observer finds it and posts the
     * feedback into the new chat. APP_FEEDBACK_CHAT_UNIQUE_ID is passed as uniqueId.
     */
    fun createAppFeedbackChat(feedback: String) {
        val title = getString(R.string.feedback_title)
        viewModel.appFeedbackMessage = feedback
        viewModel.createChat(
            parkId = args.parkId,
            userId = args.userId,
            title = title,
            uniqueId = APP_FEEDBACK_CHAT_UNIQUE_ID
        )
    }

    /**
     * The adapter gets the count and list from the view model, then rotation is restarted from the
     * current page.
     */
    private fun setupBannersViewPager() {
        binding.bannersViewPager.adapter = BannersPagerAdapter(
            viewModel.banners.size,
            viewModel.banners,
            this
        )
        startChangingBanner()
    }

    /**
     * Cancels any running loop, then advances the banner on the Main dispatcher right away and
     * again every BANNER_CHANGE_INTERVAL. The job runs until onPause or the next start cancels it.
     */
    private fun startChangingBanner() {
        bannerChangerJob?.cancel()
        bannerChangerJob = CoroutineScope(Dispatchers.Default).launch {
            while (true) {
                // Pager changes must run on the main thread, while the delay runs on
                // Dispatchers.Default.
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

    override fun onResume() {
        super.onResume()
        // Banners are kept in the view model, so rotation resumes without waiting for a reload. It
        // is only started when banners exist.
        if (viewModel.banners.size != 0) startChangingBanner()
    }

    override fun onPause() {
        super.onPause()
        stopChangingBanner()
    }

    /**
     * Moves to the next banner and wraps at the end. With 3 banners the pages go 0→1→2→0. A single
     * banner stays where it is.
     */
    internal fun changeCurrentBanner() {
        val maxItems = viewModel.banners.size
        var curItem = binding.bannersViewPager.currentItem
        if (maxItems == 1) return
        curItem = if (curItem == maxItems - 1) 0 else curItem + 1
        binding.bannersViewPager.setCurrentItem(curItem, true)
    }

    /**
     * Mirrors isLoading onto the refresh spinner and ignores null values.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    /**
     * Supplies the three tab pages from one PartnerProgramData snapshot. A new snapshot needs a
     * new adapter, which setupVewPager creates.
     */
    class PPFragmentAdapter(
        private val data: PartnerProgramData,
        private val domain: String,
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            // Every field is read on each page creation, although each page uses only part of
            // them.
            val referralCode = data.referrer_promocode
            val referralUrl = data.referral_url
            val referersList = data.referers_list
            // The stats and rules maps become lists of their values in the maps' iteration order,
            // and the keys are dropped.
            val statsList = ArrayList(data.stats.values)
            val conditionsList = ArrayList(data.rules.values)
            // Descriptions are looked up by the keys "rules", "info" and "stats". A missing key
            // gives null.
            val description = data.descriptions["rules"]
            val descriptionInfo = data.descriptions["info"]
            val descriptionStats = data.descriptions["stats"]
            // Position 0 is info, where usePromocodeStatus falls back to false when button_promo
            // is null. Position 1 is conditions and 2 is stats. Any other position throws
            // IllegalArgumentException.
            return when(position) {
                0 -> InfoLayoutFragment.newInstance(
                    url = referralUrl,
                    description = descriptionInfo,
                    promocode = referralCode,
                    usePromocodeStatus = data.button_promo ?: false,
                    usePromocodeText = data.button_promo_message,
                    referrerName = data.referer_name,
                )
                1 -> ConditionsLayoutFragment.newInstance(
                    rules = conditionsList,
                    description = description
                )
                2 -> StatsLayoutFragment.newInstance(
                    stats = statsList,
                    domain = domain,
                    description = descriptionStats,
                    referrersList=referersList
                )
                else -> throw IllegalArgumentException("Unknown tab position")
            }
        }

        override fun getItemCount(): Int {
            // ITEMS_COUNT must match the positions handled in createFragment and the three tab
            // click handlers.
            return ITEMS_COUNT
        }

        companion object {
            const val ITEMS_COUNT = 3
        }
    }

    companion object {
        /**
         * 7000 ms, so each banner stays for 7 seconds before the next one.
         */
        private const val BANNER_CHANGE_INTERVAL = 7000L
        /**
         * Sent as uniqueId when the app feedback chat is created.
         */
        private const val APP_FEEDBACK_CHAT_UNIQUE_ID = "app_rating_id"
    }
}
