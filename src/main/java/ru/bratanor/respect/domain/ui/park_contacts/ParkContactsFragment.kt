/*
 * Shows a park's contacts: five lists (phones, emails, WhatsApp, Telegram, websites), an optional
 * personal-manager card, a rotating banner pager and a one-time full-screen banner. onCreate
 * builds ParkContactsViewModel from the navigation args and a UserRepository. onCreateView
 * inflates the binding, wires the buttons, creates the adapters and then registers LiveData
 * observers that update the UI. A 401 from the contacts or create-chat calls ends the session and
 * restarts MainActivity. Banner rotation runs in a coroutine that starts after banners load and on
 * resume, and is cancelled on pause.
 */
package ru.bratanor.respect.domain.ui.park_contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.appmetrica.analytics.AppMetrica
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
import ru.bratanor.respect.data.remote.models.Email
import ru.bratanor.respect.data.remote.models.ParkContactsData
import ru.bratanor.respect.data.remote.models.ParkContactsItems
import ru.bratanor.respect.data.remote.models.Phone
import ru.bratanor.respect.data.remote.models.Telegram
import ru.bratanor.respect.data.remote.models.Website
import ru.bratanor.respect.data.remote.models.Whatsapp
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentParkContactsBinding
import ru.bratanor.respect.domain.adapters.ParkContactsAdapter
import ru.bratanor.respect.domain.adapters.ParkContactsType
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.ParkContactsArgs
import ru.bratanor.respect.domain.ui.banners.BannersPagerAdapter
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs
import ru.bratanor.respect.utils.beautifyPhone
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

class ParkContactsFragment: Fragment() {
    companion object {
        /**
         * Delay in milliseconds between automatic page changes, waited after each change inside
         * startChangingBanner's loop.
         */
        private const val BANNER_CHANGE_INTERVAL = 7000L //7s
    }

    /**
     * Assigned in onCreateView, so the observers and helpers below may only run after the view is
     * inflated.
     */
    private lateinit var binding: FragmentParkContactsBinding
    /**
     * Fragment-scoped view model that holds the LiveData observed here plus the bannerShown and
     * newChatTitle flags, which therefore survive view re-creation.
     */
    private lateinit var viewModel: ParkContactsViewModel
    /**
     * Navigation arguments; parkId and userId go into every request and every outgoing navigation
     * from this screen.
     */
    private lateinit var args: ParkContactsArgs
    /**
     * One adapter per contact kind, each fed a title row followed by that kind's items; all five
     * are created in setupRecyclers.
     */
    private lateinit var phonesAdapter: ParkContactsAdapter
    private lateinit var emailsAdapter: ParkContactsAdapter
    private lateinit var whatsappsAdapter: ParkContactsAdapter
    private lateinit var telegramsAdapter: ParkContactsAdapter
    private lateinit var websitesAdapter: ParkContactsAdapter

    /**
     * The running rotation coroutine, kept so a new start or onPause can cancel it; null until
     * banners first load.
     */
    private var bannerChangerJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was created without an argument bundle.
        args = ParkContactsFragmentArgs.fromBundle(requireArguments()).parkContactsArgs

        //create viewModel
        val prefs = (activity as AppCompatActivity)
            .getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val retrofitApi = ApiService.retrofitApi
        val retrofitApiTest = ApiService.retrofitApiTest
        val db = (activity as AppCompatActivity).application.getDatabase()
        // The repository gets both API instances, the database and the prefs, and the factory
        // passes it together with args to the view model.
        val repository = UserRepository.getRepository(retrofitApi, retrofitApiTest, db, prefs)
        val factory = ParkContactsViewModelFactory(
            userRepository = repository,
            args = args
        )
        // ViewModelProvider returns the already existing instance when the fragment is re-created,
        // so the factory only runs the first time.
        viewModel = ViewModelProvider(this, factory)[ParkContactsViewModel::class.java]
    }

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentParkContactsBinding.inflate(inflater, container, false)
        // Reported every time the view is created, including when the user returns here from the
        // back stack.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_contacts))

        // Only on API 35 and above, where apps draw edge to edge, the toolbar is pushed below the
        // top inset and the refresh area above the bottom inset; with no context both margins fall
        // back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.let { getScreenInsets(it, activity) }

            val toolbarLayoutParams = binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams
            toolbarLayoutParams.topMargin = screenInsets?.top ?: 0
            binding.toolbarContainer.layoutParams = toolbarLayoutParams

            val scrollLayoutParams = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            scrollLayoutParams.bottomMargin = screenInsets?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = scrollLayoutParams
        }

        // Pull-to-refresh asks for the contacts again; the reply arrives through the parkContacts
        // observer, and isLoading drives the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getParkContacts(args.parkId, args.userId)
        }

        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }

        // The dialog opens only once chat titles have loaded; before that a tap does nothing. The
        // picked title is stored so the create-chat observer can pass it on as the new chat's
        // title.
        binding.createChatMenu.setOnClickListener {
            viewModel.parkChatTitles.value?.data?.let { chatTitles ->
                createChatDialog(requireContext(),
                    layoutInflater = layoutInflater,
                    titles = chatTitles,
                    createChat = { chatTitle ->
                        viewModel.createChat(args.parkId, args.userId, chatTitle)
                        viewModel.newChatTitle = chatTitle
                    }
                )
            }
        }

        // Adapters must exist before the observers are registered, because LiveData can deliver a
        // stored value right away and submitContacts uses the lateinit adapters.
        setupRecyclers()
        observeLoadingChange()
        observeParkContactsChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) { result ->
            result?.let {
                // INVISIBLE rather than GONE keeps the button's space in the toolbar while titles
                // are missing or failed.
                binding.createChatMenu.visibility  =
                    if (viewModel.parkChatTitles.value?.success == true) VISIBLE
                    else INVISIBLE
            }
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) { result ->
            result?.let {
                // On 401 the user sees a toast, the event is reported, killAuth runs on the shared
                // prefs, and this activity is replaced by a new MainActivity.
                if (result.code == 401) { //kill auth
                    val prefs = (activity as AppCompatActivity)
                        .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))

                    prefs.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // The spinner is stopped for both success and failure replies.
                    viewModel.stopLoading()
                    if (!result.success || result.data == null) {
                        showOkDialog(requireContext(),
                            message = result.message,
                            okClickListener = { },
                            onCancelDialog = { }
                        )
                        // The result is reset in both branches, so a value kept in the LiveData is
                        // not handled again when the view is re-created and observes it anew.
                        viewModel.resetCreateChat()
                    } else {
                        viewModel.resetCreateChat()
                        // data is non-null in this branch and becomes the chat id; the title comes
                        // from the value stored when the dialog was used.
                        findNavController().navigate(
                            ParkContactsFragmentDirections.toChatFragment(
                                chatArgs = ChatArgs(
                                    parkId = args.parkId,
                                    userId = args.userId,
                                    chatId = result.data,
                                    title = viewModel.newChatTitle
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Each recycler gets its own vertical LinearLayoutManager. setHasFixedSize tells RecyclerView
     * that content changes don't alter its size, which is why submitContacts asks for layout again
     * by hand.
     */
    private fun setupRecyclers() {
        phonesAdapter = ParkContactsAdapter()
        binding.phonesRecycler.let { recycler ->
            recycler.setHasFixedSize(true)
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = phonesAdapter
        }

        emailsAdapter = ParkContactsAdapter()
        binding.emailsRecycler.let { recycler ->
            recycler.setHasFixedSize(true)
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = emailsAdapter
        }

        whatsappsAdapter = ParkContactsAdapter()
        binding.whatsappRecycler.let { recycler ->
            recycler.setHasFixedSize(true)
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = whatsappsAdapter
        }

        telegramsAdapter = ParkContactsAdapter()
        binding.telegramsRecycler.let { recycler ->
            recycler.setHasFixedSize(true)
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = telegramsAdapter
        }

        websitesAdapter = ParkContactsAdapter()
        binding.websitesRecycler.let { recycler ->
            recycler.setHasFixedSize(true)
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.adapter = websitesAdapter
        }
    }

    /**
     * A null list gives null, which leaves the adapter empty; an empty list gives only the title
     * row. For example, two phones give three rows: title, phone, phone.
     */
    private fun getPhoneItems(data: List<Phone>?): List<ParkContactsType>? {
        return data?.let { buildList {
            add(element = ParkContactsType.Title(contactsTitleImageId = null, contactsTitle = getString(R.string.f_p_contacts_phones)))
            data.forEach { phone ->
                add(element = ParkContactsType.ContactItem(
                    contactItemImageId = R.drawable.ic_contact_phone_call,
                    contact = phone.toDomainModel()
                ))
            }
        } }
    }

    /**
     * Same shape as getPhoneItems: an untitled-icon header, then one mail-icon row per address.
     */
    private fun getEmailItems(data: List<Email>?): List<ParkContactsType>? {
        return data?.let { buildList {
            add(element = ParkContactsType.Title(contactsTitleImageId = null, contactsTitle = getString(R.string.f_p_contacts_emails)))
            data.forEach { mail ->
                add(element = ParkContactsType.ContactItem(
                    contactItemImageId = R.drawable.ic_contact_mail,
                    contact = mail.toDomainModel()
                ))
            }
        } }
    }

    /**
     * WhatsApp and Telegram headers carry their own brand icons, while their rows reuse the
     * phone-call icon.
     */
    private fun getWhatsappItems(data: List<Whatsapp>?): List<ParkContactsType>? {
        return data?.let { buildList {
            add(element = ParkContactsType.Title(contactsTitleImageId = R.drawable.ic_whatsapp, contactsTitle = getString(R.string.f_p_contacts_whatsapp)))
            data.forEach { whatsapp ->
                add(element = ParkContactsType.ContactItem(
                    contactItemImageId = R.drawable.ic_contact_phone_call,
                    contact = whatsapp.toDomainModel()
                ))
            }
        } }
    }

    private fun getTelegramItems(data: List<Telegram>?): List<ParkContactsType>? {
        return data?.let { buildList {
            add(element = ParkContactsType.Title(contactsTitleImageId = R.drawable.ic_telegram, contactsTitle = getString(R.string.f_p_contacts_telegram)))
            data.forEach { telegram ->
                add(element = ParkContactsType.ContactItem(
                    contactItemImageId = R.drawable.ic_contact_phone_call,
                    contact = telegram.toDomainModel()
                ))
            }
        } }
    }

    /**
     * Website rows use the website icon; the header has no icon.
     */
    private fun getWebsitesItems(data: List<Website>?): List<ParkContactsType>? {
        return data?.let { buildList {
            add(element = ParkContactsType.Title(contactsTitleImageId = null, contactsTitle = getString(R.string.f_p_contacts_website)))
            data.forEach { website ->
                add(element = ParkContactsType.ContactItem(
                    contactItemImageId = R.drawable.ic_website,
                    contact = website.toDomainModel()
                ))
            }
        } }
    }

    /**
     * The phone is formatted with beautifyPhone for display. The name row is hidden when the
     * "name" key is absent or its value is null.
     */
    private fun setPersonalManager(personalManager: Map<String, String?>) {
        binding.personalManagerPhone.text = personalManager["phone"].beautifyPhone()

        val managerName = personalManager["name"]
        if (managerName == null) {
            binding.personalManagerName.visibility = GONE
        } else {
            binding.personalManagerName.visibility = VISIBLE
            binding.personalManagerName.text = personalManager["name"]
        }

        binding.personalManagerContainer.setOnClickListener {
            // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than
            // placing the call; a stored "70000000000" becomes "tel:+70000000000".
            val phoneCall = "tel:+${personalManager["phone"].toString()}"
            val callIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(phoneCall)
            }
            startActivity(callIntent)
        }
    }

    /**
     * Each adapter first gets null and then the new list, so the new rows replace the old ones
     * outright instead of being diffed against them. The commit callback re-measures the recycler,
     * which setHasFixedSize would otherwise skip.
     */
    private fun submitContacts(data: ParkContactsItems?) {
        phonesAdapter.submitList(null)
        phonesAdapter.submitList(getPhoneItems(data?.phones)) {
            binding.phonesRecycler.requestLayout()
            binding.phonesRecycler.invalidate()
        }

        emailsAdapter.submitList(null)
        emailsAdapter.submitList(getEmailItems(data?.emails)) {
            binding.emailsRecycler.requestLayout()
            binding.emailsRecycler.invalidate()
        }

        whatsappsAdapter.submitList(null)
        whatsappsAdapter.submitList(getWhatsappItems(data?.whatsapps)) {
            binding.whatsappRecycler.requestLayout()
            binding.whatsappRecycler.invalidate()
        }

        telegramsAdapter.submitList(null)
        telegramsAdapter.submitList(getTelegramItems(data?.telegrams)) {
            binding.telegramsRecycler.requestLayout()
            binding.telegramsRecycler.invalidate()
        }

        websitesAdapter.submitList(null)
        websitesAdapter.submitList(getWebsitesItems(data?.websites)) {
            binding.websitesRecycler.requestLayout()
            binding.websitesRecycler.invalidate()
        }
    }

    /**
     * Each flag shows or hides a recycler together with its divider; the websites section has no
     * divider to toggle.
     */
    private fun recyclerVisibilities(
        isPhoneVisible: Boolean,
        isEmailVisible: Boolean,
        isWhatsappVisible: Boolean,
        isTelegramVisible: Boolean,
        isWebsitesVisible: Boolean
    ) {
        binding.phonesRecycler.visibility =
            if (isPhoneVisible) VISIBLE
            else GONE
        binding.phonesDivider.visibility =
            if (isPhoneVisible) VISIBLE
            else GONE

        binding.emailsRecycler.visibility =
            if (isEmailVisible) VISIBLE
            else GONE
        binding.emailsDivider.visibility =
            if (isEmailVisible) VISIBLE
            else GONE

        binding.whatsappRecycler.visibility =
            if (isWhatsappVisible) VISIBLE
            else GONE
        binding.whatsappDivider.visibility =
            if (isWhatsappVisible) VISIBLE
            else GONE

        binding.telegramsRecycler.visibility =
            if (isTelegramVisible) VISIBLE
            else GONE
        binding.telegramsDivider.visibility =
            if (isTelegramVisible) VISIBLE
            else GONE

        binding.websitesRecycler.visibility =
            if (isWebsitesVisible) VISIBLE
            else GONE
    }

    private fun observeParkContactsChange() {
        viewModel.parkContacts.observe(viewLifecycleOwner) { result ->
            result?.let {
                // Same session-ending path as for create-chat: toast, report, killAuth, and a
                // restart of MainActivity.
                if (result.code == 401) { //kill auth
                    val prefs = (activity as AppCompatActivity)
                        .getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))

                    prefs.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()

                    // A failed reply or one without data hides the content and shows the server
                    // message, or a default text if the message is null. The result is then reset
                    // so it isn't shown again on re-observe.
                    if (!result.success || result.data == null) {
                        binding.content.visibility = GONE
                        binding.errorContainer.visibility = VISIBLE

                        val text = result.message ?: getString(R.string.f_park_contacts_no_contacts)
                        binding.errorText.text =text

                        viewModel.resetParkContacts()
                    } else {
                        val data = result.data

                        binding.content.visibility = VISIBLE
                        binding.errorContainer.visibility = GONE

                        // Top padding stays 24dp in both cases; only the bottom padding changes,
                        // 24dp without a manager and 156dp with one.
                        if (data.personal_manager == null) { //personal manager needs extra bottom padding
                            binding.nestedScrollView.setPadding(
                                dpToPx(requireContext(), 0f).toInt(),
                                dpToPx(requireContext(), 24f).toInt(),
                                dpToPx(requireContext(), 0f).toInt(),
                                dpToPx(requireContext(), 24f).toInt(),
                            )
                            binding.personalManagerContainer.visibility = GONE
                        } else {
                            binding.nestedScrollView.setPadding(
                                dpToPx(requireContext(), 0f).toInt(),
                                dpToPx(requireContext(), 24f).toInt(),
                                dpToPx(requireContext(), 0f).toInt(),
                                dpToPx(requireContext(), 156f).toInt(),
                            )
                            binding.personalManagerContainer.visibility = VISIBLE
                        }

                        // setPersonalManager runs only when the card is visible, so its click
                        // listener is never set on a hidden card.
                        data.personal_manager?.let { personalManager ->
                            setPersonalManager(personalManager)
                        }

                        // A section is shown whenever its list is non-null, even if empty, in
                        // which case it shows only its title row. Missing contacts hide all five
                        // sections.
                        val isPhonesVisible = (data.contacts?.phones != null)
                        val isEmailsVisible = (data.contacts?.emails != null)
                        val isWhatsappVisible = (data.contacts?.whatsapps != null)
                        val isTelegramVisible = (data.contacts?.telegrams != null)
                        val isWebsitesVisible = (data.contacts?.websites != null)
                        recyclerVisibilities(
                            isPhoneVisible = isPhonesVisible,
                            isEmailVisible = isEmailsVisible,
                            isWhatsappVisible = isWhatsappVisible,
                            isTelegramVisible = isTelegramVisible,
                            isWebsitesVisible = isWebsitesVisible
                        )

                        // Null contacts submit null to every adapter and clear all lists.
                        submitContacts(data.contacts)

                        updateBanners(data)

                    }
                }
            }
        }
    }

    /**
     * Only banners with a null section are used, for both kinds. Regular banners refill the view
     * model and rebuild the pager; an empty or missing list hides the pager.
     */
    private fun updateBanners(data: ParkContactsData) {
        //banners
        val bannersFiltered = data.banners?.filter {
            it.section == null
        }
        if (!bannersFiltered.isNullOrEmpty()) {
            binding.bannersViewPager.visibility = VISIBLE
            viewModel.updateBanners(bannersFiltered)
            setupBannersViewPager()
        } else {
            binding.bannersViewPager.visibility = GONE
        }

        //BANNER XL
        val bannersXlFiltered = data.banners_xl?.filter {
            it.section == null
        }
        if (!bannersXlFiltered.isNullOrEmpty()) { //banners xl
            // Only the first XL banner is used, and only once per view model. Missing title, text
            // and title or text colours become empty strings.
            if (!viewModel.bannerShown) {
                val overlayBannerArgs = OverlayBannerArgs(
                    parkId = args.parkId,
                    userId = args.userId,
                    title = bannersXlFiltered[0].title ?: "",
                    subtitle = bannersXlFiltered[0].text ?: "",
                    titleColor = bannersXlFiltered[0].banner_colors.banner_title_color ?: "",
                    textColor = bannersXlFiltered[0].banner_colors.banner_text_color ?: "",
                    buttonText = bannersXlFiltered[0].button,
                    buttonUrl = bannersXlFiltered[0].destination_url,
                    buttonTextColor = bannersXlFiltered[0].banner_colors.button_color_text,
                    buttonBackgroundColor = bannersXlFiltered[0].banner_colors.button_bg_text,
                    backgroundImageUrl = bannersXlFiltered[0].banner_url,
                    counterUrl = bannersXlFiltered[0].views_counter_url
                )

                // Set before navigating, so reloading or coming back to this screen does not open
                // the overlay again.
                viewModel.bannerShown = true

                findNavController().navigate(
                    ParkContactsFragmentDirections.toOverlayBannerFragment(
                        overlayBannerArgs = overlayBannerArgs
                    )
                )
            }
        }

    }

    private fun observeLoadingChange() {
        // Mirrors the view model's loading flag onto the pull-to-refresh spinner; a null value
        // leaves it unchanged.
        viewModel.isLoading.observe(viewLifecycleOwner) { result ->
            result?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    private fun setupBannersViewPager() {
        // A new adapter is built on every successful load, sized from the banners just stored in
        // the view model, and rotation then restarts.
        val pagerAdapter = BannersPagerAdapter(
            itemCount = viewModel.banners.size,
            banners = viewModel.banners,
            fragment = this
        )
        binding.bannersViewPager.adapter = pagerAdapter
        startChangingBanner()
    }

    private fun startChangingBanner() {
        // Any running loop is cancelled first, so repeated loads or resumes never leave two loops
        // moving the pager.
        bannerChangerJob?.cancel()
        // The scope is not tied to the fragment's lifecycle, so onPause is what stops the loop.
        // Each pass switches to the main thread to move the pager, then waits; the first change
        // comes at once and the next ones every 7 seconds.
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

    override fun onResume() {
        super.onResume()
        // Rotation resumes only if banners were loaded; the view model keeps them across view
        // re-creation.
        if (viewModel.banners.size != 0) {
            startChangingBanner()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops the loop from touching the pager while the fragment is not in the
        // foreground.
        stopChangingBanner()
    }

    /**
     * Advances one page and wraps from the last page back to the first. With three banners, page 2
     * goes to 0 and page 0 to 1; a single banner is never moved.
     */
    private fun changeCurrentBanner() {
        val bannersCount = viewModel.banners.size
        val page = binding.bannersViewPager.currentItem
        if (bannersCount == 1) return

        val nextPage = if (page == bannersCount - 1) 0
        else page + 1

        binding.bannersViewPager.setCurrentItem(nextPage, true)
    }
}
