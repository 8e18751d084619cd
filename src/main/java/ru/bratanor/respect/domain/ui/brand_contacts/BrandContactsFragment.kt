/*
 * Fragment that shows a brand's contacts: a personal manager card and five lists of phones,
 * emails, WhatsApp, Telegram and websites. onCreate builds the repository and view model, and
 * onCreateView wires the view: logo size, system bar insets, pull-to-refresh, the five recyclers,
 * then observers on the view model's isLoading and brandContacts LiveData. Each brandContacts
 * value takes one of three routes: a 401 code logs the user out and restarts MainActivity, a
 * successful response with data fills the content, and anything else shows the error container.
 * The adapters are lateinit and are created in setupRecyclers, so that call has to stay ahead of
 * the observers that submit lists into them.
 */
package ru.bratanor.respect.domain.ui.brand_contacts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.Email
import ru.bratanor.respect.data.remote.models.ParkContactsItems
import ru.bratanor.respect.data.remote.models.Phone
import ru.bratanor.respect.data.remote.models.Telegram
import ru.bratanor.respect.data.remote.models.Website
import ru.bratanor.respect.data.remote.models.Whatsapp
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentBrandContactsBinding
import ru.bratanor.respect.domain.adapters.ParkContactsAdapter
import ru.bratanor.respect.domain.adapters.ParkContactsType
import ru.bratanor.respect.domain.ui.auth.AuthArgs
import ru.bratanor.respect.utils.beautifyPhone
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.getImageDimensions
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.screenWidthInPx

/**
 * The binding is replaced on every onCreateView, while the view model lives as long as the
 * fragment itself.
 */
class BrandContactsFragment : Fragment() {
    private lateinit var binding: FragmentBrandContactsBinding
    private lateinit var viewModel: BrandContactsViewModel

    /**
     * One adapter per recycler, each holding a section title followed by its contact rows.
     */
    private lateinit var phonesAdapter: ParkContactsAdapter
    private lateinit var emailsAdapter: ParkContactsAdapter
    private lateinit var whatsappsAdapter: ParkContactsAdapter
    private lateinit var telegramsAdapter: ParkContactsAdapter
    private lateinit var websitesAdapter: ParkContactsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled from the start and registered with this fragment as owner, so it
        // is removed with the fragment. Back goes to the auth screen with default AuthArgs instead
        // of popping the back stack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(
                    BrandContactsFragmentDirections.toAuthFragment(AuthArgs())
                )
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)

        // The "preferences" file opened here is the same one handed to killAuth on a 401 response.
        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)

        // The repository gets both Retrofit APIs, the app database and the preferences, and only
        // reaches the view model through the factory.
        val repository = UserRepository.getRepository(
            ApiService.retrofitApi,
            ApiService.retrofitApiTest,
            (activity as AppCompatActivity).application.getDatabase(),
            sharedPreferences
        )

        val viewModelFactory = BrandContactsViewModelFactory(repository)
        // The owner is the fragment, not its view, so the view model and its LiveData outlive view
        // recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[BrandContactsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBrandContactsBinding.inflate(inflater, container, false)

        // Runs every time the view is built, before any observer is attached below.
        viewModel.resetBrandContacts()

        // report open screen to metrica
        AppMetrica.reportEvent(getString(R.string.metrica_screen_brand_contacts))

        // set logo image size
        setLogoImageSize()

        // set padding by notches for Android 15 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Get screen insets, set status bar background height and bottom margin for swipe refresh layout
            val systemBarsInsetsCompat = context?.getScreenInsets(activity as Activity?)
            // On Android 15 and above, the status bar background is sized to the top inset and the
            // refresh layout is lifted by the bottom inset. If no insets are returned, both fall
            // back to 0.
            val statusBarLayoutParams = binding.statusBarHeightBackground.layoutParams as ConstraintLayout.LayoutParams
            statusBarLayoutParams.height = systemBarsInsetsCompat?.top ?: 0
            binding.statusBarHeightBackground.layoutParams = statusBarLayoutParams

            val swipeRefreshLayoutParams = binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
            swipeRefreshLayoutParams.bottomMargin = systemBarsInsetsCompat?.bottom ?: 0
            binding.swipeRefreshLayout.layoutParams = swipeRefreshLayoutParams
        }

        // Setup swipe refresh layout
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh only asks the view model to load; the spinner itself is driven by
            // the isLoading observer.
            viewModel.loadBrandContacts()
        }

        // Setup recyclers
        setupRecyclers()

        // Observe loading progress change
        observeLoadingChange()

        // Observe brand contacts change
        observeBrandContactsChange()

        return binding.root
    }

    private fun setupRecyclers() {
        // setHasFixedSize(true) keeps a recycler from resizing itself when its adapter content
        // changes, which is why submitContacts requests a new layout after each list commits.
        binding.phonesRecycler.setHasFixedSize(true)
        binding.phonesRecycler.layoutManager = LinearLayoutManager(this.context)
        phonesAdapter = ParkContactsAdapter()
        binding.phonesRecycler.adapter = phonesAdapter

        binding.emailsRecycler.setHasFixedSize(true)
        binding.emailsRecycler.layoutManager = LinearLayoutManager(this.context)
        emailsAdapter = ParkContactsAdapter()
        binding.emailsRecycler.adapter = emailsAdapter

        binding.whatsappRecycler.setHasFixedSize(true)
        binding.whatsappRecycler.layoutManager = LinearLayoutManager(this.context)
        whatsappsAdapter = ParkContactsAdapter()
        binding.whatsappRecycler.adapter = whatsappsAdapter

        binding.telegramsRecycler.setHasFixedSize(true)
        binding.telegramsRecycler.layoutManager = LinearLayoutManager(this.context)
        telegramsAdapter = ParkContactsAdapter()
        binding.telegramsRecycler.adapter = telegramsAdapter

        binding.websitesRecycler.setHasFixedSize(true)
        binding.websitesRecycler.layoutManager = LinearLayoutManager(this.context)
        websitesAdapter = ParkContactsAdapter()
        binding.websitesRecycler.adapter = websitesAdapter
    }

    private fun observeLoadingChange() {
        // Null values are ignored; any other value is copied straight to the refresh spinner.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let { binding.swipeRefreshLayout.isRefreshing = it }
        }
    }

    private fun observeBrandContactsChange() {
        viewModel.brandContacts.observe(viewLifecycleOwner) {
            it?.let {
                // A 401 shows a toast, reports the same string to AppMetrica, clears the stored
                // auth through killAuth, finishes the host activity and starts a fresh
                // MainActivity.
                if (it.code == 401) {
                    val sharedPreferences = (activity as AppCompatActivity)
                        .getSharedPreferences("preferences", Context.MODE_PRIVATE)

                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // Every response other than 401, success or not, ends the loading state here.
                    viewModel.stopLoading()

                    if (it.success && it.data != null) {
                        binding.content.visibility = View.VISIBLE
                        binding.errorContainer.visibility = View.GONE

                        // The bottom padding is 24 dp without a personal manager and 156 dp with
                        // one, so the scroll content leaves room for the manager container when it
                        // is visible.
                        if (it.data.personal_manager == null) {
                            binding.nestedScrollView.setPadding(
                                dpToPx(requireContext(), 0f).toInt(),
                                dpToPx(requireContext(), 24f).toInt(),
                                dpToPx(requireContext(), 0f).toInt(),
                                dpToPx(requireContext(), 24f).toInt()
                            )
                            binding.personalManagerContainer.visibility = View.GONE
                        } else {
                            binding.nestedScrollView.setPadding(
                                dpToPx(requireContext(), 0f).toInt(),
                                dpToPx(requireContext(), 24f).toInt(),
                                dpToPx(requireContext(), 0f).toInt(),
                                dpToPx(requireContext(), 156f).toInt()
                            )
                            binding.personalManagerContainer.visibility = View.VISIBLE
                        }

                        // The card's text and click handling are set only when a manager is
                        // present; otherwise the container just stays hidden.
                        it.data.personal_manager?.let { pm -> setPersonalManager(pm) }
                        // Each list is shown only when its field is non-null. A non-null but empty
                        // list still shows its recycler, holding just the title row.
                        recyclerVisibilities(
                            it.data.contacts?.phones != null,
                            it.data.contacts?.emails != null,
                            it.data.contacts?.whatsapps != null,
                            it.data.contacts?.telegrams != null,
                            it.data.contacts?.websites != null
                        )
                        // Submitted after the visibility change, so the recyclers are already
                        // visible when their new content commits.
                        submitContacts(it.data.contacts)
                    } else {
                        binding.content.visibility = View.GONE
                        binding.errorContainer.visibility = View.VISIBLE
                        // The server message is shown when present, otherwise a generic
                        // no-contacts string.
                        binding.errorText.text = it.message ?: getString(R.string.f_brand_contacts_no_contacts)
                        // Called right after the error is shown.
                        viewModel.resetBrandContacts()
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null list, which submitContacts hands to the adapter as an empty list.
     * Otherwise the result is one Title followed by one ContactItem per entry, so two phones give
     * three items.
     */
    private fun getPhoneItems(data: List<Phone>?): List<ParkContactsType>? {
        if (data == null) return null
        val items = mutableListOf<ParkContactsType>(
            ParkContactsType.Title(
                contactsTitleImageId = null,
                contactsTitle = getString(R.string.f_p_contacts_phones)
            )
        )

        data.forEach {
            items.add(
                ParkContactsType.ContactItem(
                    contactItemImageId = R.drawable.ic_contact_phone_call,
                    contact = it.toDomainModel()
                )
            )
        }

        return items
    }

    /**
     * Same layout as the phone list: a title without an icon, and every row with the mail icon.
     */
    private fun getEmailItems(data: List<Email>?): List<ParkContactsType>? {
        if (data == null) return null
        val items = mutableListOf<ParkContactsType>(
            ParkContactsType.Title(
                contactsTitleImageId = null,
                contactsTitle = getString(R.string.f_p_contacts_emails)
            )
        )

        data.forEach { items.add(
            ParkContactsType.ContactItem(
                contactItemImageId = R.drawable.ic_contact_mail,
                contact = it.toDomainModel()
            )
        ) }

        return items
    }

    /**
     * Only the WhatsApp and Telegram titles carry an icon; their rows reuse the phone call icon.
     */
    private fun getWhatsappItems(data: List<Whatsapp>?): List<ParkContactsType>? {
        if (data == null) return null
        val items = mutableListOf<ParkContactsType>(
            ParkContactsType.Title(
                contactsTitleImageId = R.drawable.ic_whatsapp,
                contactsTitle = getString(R.string.f_p_contacts_whatsapp)
            )
        )

        data.forEach { items.add(
            ParkContactsType.ContactItem(
                contactItemImageId = R.drawable.ic_contact_phone_call,
                contact = it.toDomainModel()
            )
        ) }

        return items
    }

    private fun getTelegramItems(data: List<Telegram>?): List<ParkContactsType>? {
        if (data == null) return null
        val items = mutableListOf<ParkContactsType>(
            ParkContactsType.Title(
                contactsTitleImageId = R.drawable.ic_telegram,
                contactsTitle = getString(R.string.f_p_contacts_telegram)
            )
        )

        data.forEach { items.add(
            ParkContactsType.ContactItem(
                contactItemImageId = R.drawable.ic_contact_phone_call,
                contact = it.toDomainModel()
            )
        ) }

        return items
    }

    /**
     * Website rows use the website icon and the title has no icon.
     */
    private fun getWebsitesItems(data: List<Website>?): List<ParkContactsType>? {
        if (data == null) return null
        val items = mutableListOf<ParkContactsType>(
            ParkContactsType.Title(
                contactsTitleImageId = null,
                contactsTitle = getString(R.string.f_p_contacts_website)
            )
        )

        data.forEach { items.add(
            ParkContactsType.ContactItem(
                contactItemImageId = R.drawable.ic_website,
                contact = it.toDomainModel()
            )
        ) }

        return items
    }

    /**
     * Reads the "phone" and "name" keys. A missing name hides the name view instead of leaving the
     * text from an earlier response.
     */
    private fun setPersonalManager(personalManager: Map<String, String?>) {
        binding.personalManagerPhone.text = personalManager["phone"].beautifyPhone()

        if (personalManager["name"] == null)
            binding.personalManagerName.visibility = View.GONE
        else {
            binding.personalManagerName.visibility = View.VISIBLE
            binding.personalManagerName.text = personalManager["name"]
        }

        binding.personalManagerContainer.setOnClickListener {
            // A "+" is put in front of the stored number to build the tel: URI, and ACTION_VIEW
            // opens it in the dialer rather than calling directly.
            val uri = Uri.parse("tel:+${personalManager["phone"]}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    /**
     * Each adapter first gets null to drop its old list, so the new list is not diffed against the
     * previous response. The commit callback then requests a new layout and a redraw, because the
     * fixed-size recyclers would not do that on their own.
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
     * Every list except websites has a divider that follows the visibility of its recycler.
     */
    private fun recyclerVisibilities(
        isPhoneRecyclerVisible: Boolean,
        isEmailRecyclerVisible: Boolean,
        isWhatsappRecyclerVisible: Boolean,
        isTelegramRecyclerVisible: Boolean,
        isWebsitesRecyclerVisible: Boolean
    ) {
        binding.phonesRecycler.visibility = if (isPhoneRecyclerVisible) View.VISIBLE else View.GONE
        binding.phonesDivider.visibility = if (isPhoneRecyclerVisible) View.VISIBLE else View.GONE
        binding.emailsRecycler.visibility = if (isEmailRecyclerVisible) View.VISIBLE else View.GONE
        binding.emailsDivider.visibility = if (isEmailRecyclerVisible) View.VISIBLE else View.GONE
        binding.whatsappRecycler.visibility = if (isWhatsappRecyclerVisible) View.VISIBLE else View.GONE
        binding.whatsappDivider.visibility = if (isWhatsappRecyclerVisible) View.VISIBLE else View.GONE
        binding.telegramsRecycler.visibility = if (isTelegramRecyclerVisible) View.VISIBLE else View.GONE
        binding.telegramsDivider.visibility = if (isTelegramRecyclerVisible) View.VISIBLE else View.GONE
        binding.websitesRecycler.visibility = if (isWebsitesRecyclerVisible) View.VISIBLE else View.GONE
    }

    /**
     * Sizes the logo to a share of the screen width and keeps its aspect ratio. Example: a 1080 px
     * wide screen at 60 percent gives 1080 * 60 / 100 = 648 px. A 400x200 logo has a ratio of 2.0,
     * so its height is 324 px.
     */
    private fun setLogoImageSize() {
        // The percentage is stored as a string resource and parsed here as an integer.
        val screenWidthPercentForLogo = getString(R.string.logo_width_percentage_brand_contacts).toInt()
        val screenWidth = context?.screenWidthInPx()
        // Integer math: the multiplication comes before the division by 100, so only the final
        // result is truncated.
        val requiredImageWidth = screenWidth?.times(screenWidthPercentForLogo)?.div(100)
        val imageDimensions = context?.getImageDimensions(R.mipmap.logo)
        val imageWidth = imageDimensions?.width
        val imageHeight = imageDimensions?.height
        // A missing width or height gives a ratio of 0.0, which skips the resize below.
        val imageAspectRatio = if (imageWidth != null && imageHeight != null)
            imageWidth.toDouble() / imageHeight else 0.0

        // The layout params are left alone when the context is gone or the logo size cannot be
        // read.
        if (requiredImageWidth != null && imageAspectRatio != 0.0) {
            // Height is derived from the width to keep the logo's aspect ratio
            val layoutParams = binding.logoImage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = requiredImageWidth
            layoutParams.height = (requiredImageWidth / imageAspectRatio).toInt()
            binding.logoImage.layoutParams = layoutParams

            binding.logoImage.requestLayout()
            binding.logoImage.invalidate()
        }
    }
}
