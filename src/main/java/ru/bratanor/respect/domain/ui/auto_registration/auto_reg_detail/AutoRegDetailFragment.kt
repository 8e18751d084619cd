/*
 * Shows one auto-registration application. The status, dates and aggregator logo come straight
 * from the navigation arguments, while the applicant, document, car and cargo sections are filled
 * from the result the view model fetches. onCreate builds the view model and its repository once
 * per fragment instance. onCreateView inflates a fresh binding, wires the UI and registers four
 * LiveData observers before returning the root view. The detail and create-chat observers share
 * one pattern: a 401 code clears the stored auth and restarts MainActivity; any other code stops
 * loading, then either renders or navigates on success, or shows a dialog and resets the value on
 * failure.
 */
package ru.bratanor.respect.domain.ui.auto_registration.auto_reg_detail

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.AutoRegistrationData
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentAutoRegDetailBinding
import ru.bratanor.respect.domain.models.AutoRegDetailArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.dateTimeFull
import ru.bratanor.respect.utils.dayWithYearText
import ru.bratanor.respect.utils.beautifyPhone
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog

/**
 * args is read in onCreate, before the view model is built, because the factory needs it and the
 * click handlers and status rendering read it later.
 */
class AutoRegDetailFragment : Fragment() {

    private lateinit var args: AutoRegDetailArgs
    /**
     * Reassigned on every onCreateView. The observers are bound to viewLifecycleOwner, so they
     * only run while the binding they write into belongs to the live view.
     */
    private lateinit var binding: FragmentAutoRegDetailBinding
    private lateinit var viewModel: AutoRegDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, so this screen
        // must be opened through navigation with AutoRegDetailArgs attached.
        args = AutoRegDetailFragmentArgs.fromBundle(requireArguments()).autoRegDetailArgs

        // The same "preferences" file is opened again in the 401 handlers, where its auth data is
        // cleared.
        val pref: SharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val api = ApiService.getRetrofitApi()
        val apiTest = ApiService.getRetrofitApiTest()
        val database = getDatabase((activity as AppCompatActivity).application)
        val repository = UserRepository.getRepository(api, apiTest, database, pref)
        val viewModelFactory = AutoRegDetailViewModelFactory(repository, args)
        // ViewModelProvider(this, ...) scopes the view model to the fragment, not its view. Its
        // LiveData values survive a view rebuild while the fragment sits on the back stack, and
        // the factory is only used when no instance exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AutoRegDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAutoRegDetailBinding.inflate(inflater, container, false)
        // Runs on every view creation, including each return from the back stack.
        AppMetrica.reportEvent(getString(R.string.metrica_screen_auto_reg_detail))

        // setupUI already starts the detail request. LiveData still hands its current value to
        // each observer when it is registered below, so this order does not drop a result.
        setupUI()
        observeAutoRegDetailChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()

        return binding.root
    }

    private fun setupUI() {
        binding.navigateBackMenu.setOnClickListener { findNavController().popBackStack() }
        binding.createChatMenu.setOnClickListener {
            // The chat dialog needs the list of park chat titles. Until that list has loaded, a
            // tap does nothing.
            if (viewModel.parkChatTitles.value?.data == null) {
                return@setOnClickListener
            }
            // The lambda receives the title picked in the dialog.
            createChatDialog(requireContext(), layoutInflater, viewModel.parkChatTitles.value?.data!!) {
                viewModel.createChat(args.parkId, args.userId, it)
                // The chosen title is kept in the view model so the create-chat observer can put
                // it into ChatArgs when the result arrives.
                viewModel.setNewChatTitle(it)
            }
        }
        // Because this sits in setupUI, the detail is fetched again every time the view is
        // recreated, for example when coming back from the chat screen.
        viewModel.getApplicationDetail()

        // Pull-to-refresh repeats the same request. The spinner is switched off through the
        // isLoading observer, not here.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getApplicationDetail()
        }

        binding.statusText.text = args.statusText
        binding.createdText.text = args.created.dateTimeFull()
        // A null successDateTime means the application has not been processed yet. GONE hides both
        // the label and the value and collapses their space.
        if (args.successDateTime == null) {
            binding.processedLabel.visibility = View.GONE
            binding.processedText.visibility = View.GONE
        } else {
            binding.processedLabel.visibility = View.VISIBLE
            binding.processedText.visibility = View.VISIBLE
            binding.processedText.text = args.successDateTime.dateTimeFull()
        }

        // An aggregator string not listed here leaves whatever logo the layout itself defines.
        when (args.aggregator) {
            "yandex" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_yandex_rounded_square)
            "yamiyami" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_yamiyami_rounded_square)
            "bolt" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_bolt_rounded_square)
            "citymobil" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_citymobil_rounded_square)
            "didi" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_didi_rounded_square)
            "gett" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_gett_rounded_square)
            "taxovichkof" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_taxovichkof_rounded_square)
            "dostavista" -> binding.aggregatorLogo.setImageResource(R.mipmap.logo_dostavista_rouded_square)
        }
        // "0" - waiting, "9" - failed, anything else - success
        when(args.statusId) {
            "0" -> {
                binding.statusLayout.setBackgroundResource(R.drawable.f_auto_reg_list_item_waiting_bg)
                binding.statusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_list_item_waiting))
                binding.statusIcon.setImageResource(R.drawable.ic_auto_reg_list_item_waiting)
            }
            "9" -> {
                binding.statusLayout.setBackgroundResource(R.drawable.f_auto_reg_list_item_failed_bg)
                binding.statusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_list_item_failed))
                binding.statusIcon.setImageResource(R.drawable.ic_auto_reg_list_item_failed)
            }
            else -> {
                binding.statusLayout.setBackgroundResource(R.drawable.f_auto_reg_list_item_success_bg)
                binding.statusText.setTextColor(ContextCompat.getColor(requireContext(), R.color.f_auto_reg_list_item_success))
                binding.statusIcon.setImageResource(R.drawable.ic_auto_reg_list_item_success)
            }
        }
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            if (it != null) {
                // A null value is ignored and keeps the previous visibility. Otherwise the menu
                // shows only when the titles request succeeded. INVISIBLE, unlike GONE, keeps the
                // menu's space in the layout.
                binding.createChatMenu.visibility = if (viewModel.parkChatTitles.value != null && viewModel.parkChatTitles.value!!.success) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun observeAutoRegDetailChange() {
        viewModel.autoRegDetail.observe(viewLifecycleOwner) {
            if (it != null) {
                // 401 is handled before stopLoading, so on this path the spinner is left as is
                // while the app restarts.
                if (it.code == 401) {
                    val pref: SharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    pref.killAuth()
                    (activity as AppCompatActivity).finish()
                    // startActivity still works after finish(), because finish only schedules the
                    // activity's destruction and the fragment is attached while this callback
                    // runs.
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    // Every non-401 outcome ends the loading state, whether or not data arrived.
                    viewModel.stopLoading()

                    if (it.success && it.data != null) {
                        // Success alone is not enough: a success flag with null data falls through
                        // to the error dialog below.
                        updateUI(it.data!!)
                    } else {
                        // Pressing OK on the error dialog leaves this screen, so a failed load
                        // never shows the empty sections.
                        showOkDialog(requireContext(), null, it.message, {
                            findNavController().popBackStack()
                        }, {}, false)

                        // LiveData replays its latest value to each new observer, and this screen
                        // registers observers anew on each view creation. The reset is therefore
                        // called right after the dialog is shown.
                        viewModel.resetApplicationDetail()
                    }
                }
            }
        }
    }

    private fun updateUI(data: AutoRegistrationData) {
        // Each section and its divider are shown only if at least one of its fields is non-null.
        // If application_data itself is null, all four checks are false and every section is GONE.
        binding.driverInfoContainer.visibility = if (isVisibleUserInfo(data)) View.VISIBLE else View.GONE
        binding.driverInfoDivider.visibility = if (isVisibleUserInfo(data)) View.VISIBLE else View.GONE
        // Every field falls back to the shared "unknown" string when its value is missing.
        binding.surnameText.text = data.application_data?.last_name ?: getString(R.string.f_auto_reg_detail_unknown)
        binding.nameText.text = data.application_data?.first_name ?: getString(R.string.f_auto_reg_detail_unknown)
        binding.thirdNameText.text = data.application_data?.middle_name ?: getString(R.string.f_auto_reg_detail_unknown)
        binding.birthdayText.text = data.application_data?.birthday?.dayWithYearText() ?: getString(R.string.f_auto_reg_detail_unknown)
        // The unknown text is used whenever beautifyPhone returns an empty string.
        binding.phoneText.text = data.application_data?.phone.beautifyPhone().ifEmpty { getString(R.string.f_auto_reg_detail_unknown) }
        // region holds a key into the regions map sent with the same response. The map lookup
        // turns it into display text.
        binding.regionText.text = if (data.application_data?.region == null) { getString(R.string.f_auto_reg_detail_unknown) } else { data.regions[data.application_data?.region]  }
        // Maps the server's account type code to the label used in the registration form. An
        // unlisted code or null shows the unknown text.
        binding.accountTypeText.text =
            when(data.application_data?.account_type) {
                "agent" -> getString(R.string.f_auto_reg_stage1_chip_agent)
                "courier_driver" -> getString(R.string.f_auto_reg_stage1_chip_car_moto_courier)
                "taxi_driver" -> getString(R.string.f_auto_reg_stage1_chip_taxi_driver)
                "courier_walk" -> getString(R.string.f_auto_reg_stage1_chip_wal_courier)
                "cargo_driver" -> getString(R.string.f_auto_reg_stage1_chip_cargo_driver)
                else -> getString(R.string.f_auto_reg_detail_unknown)
            }
        binding.selfEmployedText.text = data.application_data?.is_self_employed?.let { if (it == "1") getString(
                            R.string.no
                        ) else getString(
                            R.string.yes
                        ) } ?: getString(R.string.f_auto_reg_detail_unknown)

        binding.driverDocsContainer.visibility = if (isVisibleUserDocs(data)) View.VISIBLE else View.GONE
        binding.driverDocsDivider.visibility = if (isVisibleUserDocs(data)) View.VISIBLE else View.GONE
        binding.driverLicenseNumberText.text = data.application_data?.driver_license ?: getString(R.string.f_auto_reg_detail_unknown)
        binding.driverLicenseDateText.text = data.application_data?.driver_license_issue?.dayWithYearText() ?: getString(R.string.f_auto_reg_detail_unknown)
        // driver_license_issue_country is a key into the countries map of the same response.
        binding.driverLicenseCountryText.text = if (data.application_data?.driver_license_issue_country == null) { getString(R.string.f_auto_reg_detail_unknown) } else { data.countries[data.application_data?.driver_license_issue_country] }
        binding.driverExperienceYearText.text = data.application_data?.driver_license_since_date?.dayWithYearText() ?: getString(R.string.f_auto_reg_detail_unknown)

        binding.carInfoContainer.visibility = if (isVisibleCarInfo(data)) View.VISIBLE else View.GONE
        binding.carInfoDivider.visibility = if (isVisibleCarInfo(data)) View.VISIBLE else View.GONE
        binding.numberText.text = data.application_data?.number ?: getString(R.string.f_auto_reg_detail_unknown)
        binding.brandText.text = data.application_data?.brand ?: getString(R.string.f_auto_reg_detail_unknown)
        binding.modelText.text = data.application_data?.model ?: getString(R.string.f_auto_reg_detail_unknown)
        binding.yearText.text = data.application_data?.year ?: getString(R.string.f_auto_reg_detail_unknown)
        binding.colorText.text = data.application_data?.color ?: getString(R.string.f_auto_reg_detail_unknown)
        binding.transmissionText.text = data.application_data?.transmission ?: getString(R.string.f_auto_reg_detail_unknown)
        binding.boosterText.text = data.application_data?.booster_count ?: getString(R.string.f_auto_reg_detail_unknown)
        // The unknown text appears when amenities is null, empty, or holds only codes that
        // amentitiesToString does not recognise, since all of these produce an empty string.
        binding.amentitiesText.text = amentitiesToString(data.application_data?.amenities).ifEmpty { getString(R.string.f_auto_reg_detail_unknown) }
        binding.stsText.text = data.application_data?.sts ?: getString(R.string.f_auto_reg_detail_unknown)
        binding.vinText.text = data.application_data?.vin ?: getString(R.string.f_auto_reg_detail_unknown)
        binding.transportLicenseText.text = data.application_data?.transportation_license ?: getString(R.string.f_auto_reg_detail_unknown)
        // Same fallback as amenities. An unrecognised category contributes nothing.
        binding.categoriesText.text = categoriesToString(data.application_data?.categories).ifEmpty { getString(R.string.f_auto_reg_detail_unknown) }

        binding.cargoInfoContainer.visibility = if (isVisibleCargoInfo(data)) View.VISIBLE else View.GONE
        binding.cargoDivider.visibility = if (isVisibleCargoInfo(data)) View.VISIBLE else View.GONE
        // The raw value is formatted through a resource string that adds the unit: centimetres
        // here and for width and height, kilograms for weight.
        binding.lengthText.text = data.application_data?.length?.let { getString(R.string.f_auto_reg_detail_cargo_cm, it)} ?: getString(R.string.f_auto_reg_detail_unknown)
        binding.widthText.text = data.application_data?.width?.let { getString(R.string.f_auto_reg_detail_cargo_cm, it)} ?: getString(R.string.f_auto_reg_detail_unknown)
        binding.heightText.text = data.application_data?.height?.let { getString(R.string.f_auto_reg_detail_cargo_cm, it)} ?: getString(R.string.f_auto_reg_detail_unknown)
        binding.capacityText.text = data.application_data?.weight?.let { getString(R.string.f_auto_reg_detail_cargo_kg, it)} ?: getString(R.string.f_auto_reg_detail_unknown)
        binding.cargoCountText.text = data.application_data?.cargo_loaders ?: getString(R.string.f_auto_reg_detail_unknown)
    }

    /**
     * The user info section is visible if any one of these applicant fields is non-null.
     */
    private fun isVisibleUserInfo(data: AutoRegistrationData) =
                data.application_data?.first_name != null ||
                data.application_data?.last_name != null ||
                data.application_data?.middle_name != null ||
                data.application_data?.birthday != null ||
                data.application_data?.phone != null ||
                data.application_data?.region != null ||
                data.application_data?.account_type != null ||
                data.application_data?.is_self_employed != null

    /**
     * The documents section is visible if any driver licence field is present.
     */
    private fun isVisibleUserDocs(data: AutoRegistrationData) =
                data.application_data?.driver_license != null ||
                data.application_data?.driver_license_issue != null ||
                data.application_data?.driver_license_issue_country != null ||
                data.application_data?.driver_license_since_date != null

    /**
     * && binds tighter than ||, so booster_count only counts when it is non-null and not "0".
     * Example: booster_count "0" with every other car field null hides the section, even though
     * boosterText would show "0".
     */
    private fun isVisibleCarInfo(data: AutoRegistrationData) =
                data.application_data?.number != null ||
                data.application_data?.brand != null ||
                data.application_data?.model != null ||
                data.application_data?.year != null ||
                data.application_data?.color != null ||
                data.application_data?.transmission != null ||
                data.application_data?.booster_count != null && data.application_data?.booster_count != "0" ||
                data.application_data?.amenities != null ||
                data.application_data?.sts != null ||
                data.application_data?.vin != null ||
                data.application_data?.transportation_license != null

    /**
     * The cargo section is visible if any size, weight or loader field is present.
     */
    private fun isVisibleCargoInfo(data: AutoRegistrationData) =
                data.application_data?.length != null ||
                data.application_data?.width != null ||
                data.application_data?.height != null ||
                data.application_data?.weight != null ||
                data.application_data?.cargo_loaders != null

    /**
     * Concatenates one localized fragment per recognised amenity code, keeping the list order.
     * Null, empty or unknown codes add nothing, so the result can be "".
     */
    private fun amentitiesToString(amentities: List<String>?): String {
        var res = ""
        amentities?.forEach {
            res += when(it) {
                "sticker" -> " " + getString(R.string.f_auto_reg_detail_amentity_sticker) + ", "
                "charge" -> " " +  getString(R.string.f_auto_reg_detail_amentity_charge) + ", "
                "rug" -> " " +  getString(R.string.f_auto_reg_detail_amentity_rug) + ", "
                "lightbox" -> " " +  getString(R.string.f_auto_reg_detail_amentity_lightbox) + ", "
                else -> ""
            }
        }
        return res
    }

    /**
     * Works like amentitiesToString, but for tariff category codes. Its labels reuse the
     * order-type strings from the registration stage screen.
     */
    private fun categoriesToString(categories: List<String>?): String {
        var res = ""
        categories?.forEach {
            res += when(it) {
                "econom" -> " " +  getString(R.string.f_auto_reg_stage5_order_type_eco) + ", "
                "business" -> " " +  getString(R.string.f_auto_reg_stage5_order_type_business) + ", "
                "comfort_plus" -> " " +  getString(R.string.f_auto_reg_stage5_order_type_comfort_plus) + ", "
                "child_tariff" -> " " +  getString(R.string.f_auto_reg_stage5_order_type_children) + ", "
                "comfort" -> " " +  getString(R.string.f_auto_reg_stage5_order_type_comfort) + ", "
                "minivan" -> " " +  getString(R.string.f_auto_reg_stage5_order_type_mini) + ", "
                else -> ""
            }
        }
        return res
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 401) {
                    val pref: SharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    pref.killAuth()
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()

                    if (it.success && it.data != null) {
                        // Reset happens before navigating. Otherwise, when the view is recreated
                        // on return, the replayed value would reach the new observer again.
                        viewModel.resetCreateChat()
                        // ChatArgs combines the park and user from this screen's arguments, the
                        // returned data, and the title saved when the dialog was confirmed.
                        val chatArgs = ChatArgs(args.parkId, args.userId, it.data!!, viewModel.newChatTitle)
                        findNavController().navigate(AutoRegDetailFragmentDirections.toChatFragment(chatArgs))
                    } else {
                        // On failure the dialog only informs the user. The screen stays open, and
                        // the value is reset so it is not shown again.
                        showOkDialog(requireContext(), message = it.message, okClickListener = {}, onCancelDialog = {})
                        viewModel.resetCreateChat()
                    }
                }
            }
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                // The refresh spinner mirrors isLoading exactly; a null value leaves it unchanged.
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }
}
