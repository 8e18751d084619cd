/*
 * Manages the document-photo section of the profile settings screen: fourteen document slots, each
 * shown either as an empty tap target or as a loaded image with an optional confirmation badge.
 * The fragment reads and writes photos only through its parent ProfileSettingsFragment: it calls
 * getProfileSettingsPhotos and saveProfileSettingsPhoto on the parent and observes the two
 * matching LiveData fields of the parent's viewModel. Tapping an empty slot opens a picker;
 * tapping a filled slot opens a full-screen viewer whose update button opens the same picker.
 * Picked or captured images arrive through onActivityResult or the shared tookPhotoBase64
 * LiveData. They are queued in uploadingQueue and sent to the parent, and each save response pops
 * the queue, shows a result dialog and triggers a refetch that redraws the slots.
 */
package ru.bratanor.respect.domain.ui.profile_settings

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.makeramen.roundedimageview.RoundedImageView
import com.stfalcon.imageviewer.StfalconImageViewer
import io.appmetrica.analytics.AppMetrica
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.remote.models.ProfileSettingsData
import ru.bratanor.respect.databinding.FragmentPhotosLayoutBinding
import ru.bratanor.respect.databinding.LayoutProfileSettingsPhotoOverlayBinding
import ru.bratanor.respect.utils.checkPermissionToTakePhotoAndSave
import ru.bratanor.respect.utils.checkPermissionToWriteStorage
import ru.bratanor.respect.utils.chooseImage
import ru.bratanor.respect.utils.createImagePickerDialog
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.encodeAndUploadImage
import ru.bratanor.respect.utils.handleSamplingAndRotationBitmap
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.navigationBarHeight
import ru.bratanor.respect.utils.scaleBitmap
import ru.bratanor.respect.utils.screenWidthInPx
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.statusBarHeight
import ru.bratanor.respect.utils.takePhotoUri
import ru.bratanor.respect.utils.tookPhotoBase64

/**
 * Needs a parent that is a ProfileSettingsFragment, because most parent accesses use a hard cast,
 * which throws ClassCastException for any other parent. Create it through newInstance so the
 * arguments bundle carries the ProfileSettingsData.
 */
class PhotosLayoutFragment : Fragment() {

    /**
     * Descriptions of the document slots, filled in onCreateView. Lookups go through getById,
     * which returns the first entry with a matching id, so entries appended again by a later
     * onCreateView give the same results.
     */
    private val photos = mutableListOf<PhotoDescription>()
    /**
     * Slot id of the picker opened last. Every upload path sends to this slot, so
     * imagePickerDialog must set it before a photo comes back. Before any picker opens, it matches
     * no description id and getById returns its fallback.
     */
    private var currentClickedImage = ""
    private lateinit var binding: FragmentPhotosLayoutBinding
    /**
     * Set only in onCreate from the arguments. setupUI reads its permissions, so a fragment
     * created without arguments fails there with UninitializedPropertyAccessException.
     */
    private lateinit var data: ProfileSettingsData
    /**
     * The full-screen viewer opened by updateProfileSettingsPhoto. It is kept so the camera,
     * permission and upload paths can dismiss it before leaving the screen or sending a photo.
     */
    private var currentImageViewer: StfalconImageViewer<String>? = null
    /**
     * Upload requests waiting for a response, in send order. Every upload path appends one
     * description right before saveProfileSettingsPhoto, and the save observer removes the head on
     * each response, success or failure. Example: uploading passport_main and then snils before
     * any reply gives [passport_main, snils]; the first reply shows the passport_main result text
     * and leaves [snils].
     */
    private val uploadingQueue = mutableListOf<PhotoDescription>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the bundle lacks the parcelable. When arguments itself is null, the
            // block is skipped and data stays uninitialized.
            data = it.getParcelable(PARCELABLE_DATA)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A new binding is inflated each time the view is created, and all the sizes, listeners
        // and observers set up below attach to it.
        binding = FragmentPhotosLayoutBinding.inflate(inflater, container, false)

        // Fourteen slot descriptions, one per companion type id. Each pairs an id with the title
        // used by the picker dialog, the overlay and metrics, and with the text shown after a
        // successful upload.
        photos.add(
            PhotoDescription(
                PASSPORT_MAIN,
                getString(R.string.f_profile_settings_photos_passport_main_title),
                getString(R.string.f_profile_settings_photos_passport_main_result)
            )
        )
        photos.add(
            PhotoDescription(
                PASSPORT_ADDRESS,
                getString(R.string.f_profile_settings_photos_passport_address_title),
                getString(R.string.f_profile_settings_photos_passport_address_result)
            )
        )
        photos.add(
            PhotoDescription(
                DRIVER_LICENSE_FRONT,
                getString(R.string.f_profile_settings_photos_driver_license_front_title),
                getString(R.string.f_profile_settings_photos_driver_license_front_result)
            )
        )
        photos.add(
            PhotoDescription(
                DRIVER_LICENSE_BACK,
                getString(R.string.f_profile_settings_photos_driver_license_back_title),
                getString(R.string.f_profile_settings_photos_driver_license_back_result)
            )
        )
        photos.add(
            PhotoDescription(
                CAR_STS_FRONT,
                getString(R.string.f_profile_settings_photos_car_sts_front_title),
                getString(R.string.f_profile_settings_photos_car_sts_front_result)
            )
        )
        photos.add(
            PhotoDescription(
                CAR_STS_BACK,
                getString(R.string.f_profile_settings_photos_car_sts_back_title),
                getString(R.string.f_profile_settings_photos_car_sts_back_result)
            )
        )
        photos.add(
            PhotoDescription(
                CAR_OSAGO_FRONT,
                getString(R.string.f_profile_settings_photos_car_osago_front_title),
                getString(R.string.f_profile_settings_photos_car_osago_front_result)
            )
        )
        photos.add(
            PhotoDescription(
                CAR_OSAGO_BACK,
                getString(R.string.f_profile_settings_photos_car_osago_back_title),
                getString(R.string.f_profile_settings_photos_car_osago_back_result)
            )
        )
        photos.add(
            PhotoDescription(
                FORM,
                getString(R.string.f_profile_settings_photos_form_title),
                getString(R.string.f_profile_settings_photos_form_result)
            )
        )
        photos.add(
            PhotoDescription(
                SNILS,
                getString(R.string.f_profile_settings_photos_snils_title),
                getString(R.string.f_profile_settings_photos_snils_result)
            )
        )
        photos.add(
            PhotoDescription(
                RECEIPT,
                getString(R.string.f_profile_settings_photos_receipt_title),
                getString(R.string.f_profile_settings_photos_receipt_result)
            )
        )
        photos.add(
            PhotoDescription(
                CONTRACT,
                getString(R.string.f_profile_settings_photos_contract_title),
                getString(R.string.f_profile_settings_photos_contract_result)
            )
        )
        photos.add(
            PhotoDescription(
                ACCEPTANCE_CERTIFICATE,
                getString(R.string.f_profile_settings_photos_acceptance_certificate_title),
                getString(R.string.f_profile_settings_photos_acceptance_certificate_result)
            )
        )
        photos.add(
            PhotoDescription(
                APPLICATION_RETURN_DEPOSIT,
                getString(R.string.f_profile_settings_photos_application_return_deposit_title),
                getString(R.string.f_profile_settings_photos_application_return_deposit_result)
            )
        )

        // setupUI requests the photo list from the parent before the observers attach. The
        // response still reaches them, because LiveData hands its latest value to an observer once
        // that observer becomes active.
        setupUI()
        observeProfileSettingsPhotosChange()
        observeSaveProfileSettingsPhotoChange()
        // Each observer is bound to viewLifecycleOwner, so LiveData drops it when this view is
        // destroyed. A recreated view therefore does not stack extra observers on the parent's
        // LiveData.
        observeTakePhotoChange()

        return binding.root
    }

    /**
     * Handles the parent's save response for the head of uploadingQueue. On success it shows that
     * slot's result text, reports a metrics event and refetches the photo list, so the photos
     * observer redraws the slot. On failure it shows the server message. Both branches stop the
     * parent's loading state, pop the queue head and reset the LiveData.
     */
    private fun observeSaveProfileSettingsPhotoChange(){
        (parentFragment as ProfileSettingsFragment).viewModel.saveProfileSettingsPhoto.observe(viewLifecycleOwner) {
            it?.let {
                (parentFragment as ProfileSettingsFragment).viewModel.stopLoading()
                // A response counts as success only when success is set and data is non-null. A
                // success flag without data takes the failure branch and shows its message.
                if (it.success && it.data != null) {
                    // The head of uploadingQueue is the upload this response answers, because
                    // every upload path appends its description just before calling
                    // saveProfileSettingsPhoto. Its resultTitle is shown here, and the head is
                    // removed once the response is handled.
                    uploadingQueue.firstOrNull()?.let { uploaded ->
                        showOkDialog(requireContext(), null, uploaded.resultTitle, {}, {})
                        // The event attribute is a small JSON object whose type is the localized
                        // slot title, not the slot id, so its value depends on the device
                        // language.
                        AppMetrica.reportEvent(
                            getString(R.string.metrica_event_uploaded_document_photo),
                            "{\"type\":\"${uploaded.title}\"}"
                        )
                    }
                    (parentFragment as ProfileSettingsFragment).getProfileSettingsPhotos()
                    // The guard keeps removeAt from throwing on an empty queue. In that case no
                    // dialog or event appears, but the refetch and the reset still run.
                    if (uploadingQueue.isNotEmpty()) {
                        // Popping after the dialog and metrics keeps first() pointing at the
                        // finished upload for both calls above. On failure the head is removed
                        // too.
                        uploadingQueue.removeAt(0)
                    }
                    (parentFragment as ProfileSettingsFragment).viewModel.resetSaveProfileSettingsPhoto()
                } else {
                    if (uploadingQueue.isNotEmpty()) {
                        uploadingQueue.removeAt(0)
                    }
                    // The message is shown as the response carries it. Both dialog callbacks are
                    // empty, so closing the dialog does nothing further.
                    showOkDialog(requireContext(), null, it.message, {}, {})
                    (parentFragment as ProfileSettingsFragment).viewModel.resetSaveProfileSettingsPhoto()
                }
            }
        }
    }

    /**
     * Applies the parent's photo list to the slots. A 401 code logs the user out and restarts
     * MainActivity. Any other code stops loading and, on success, sets each slot's badge and image
     * from the map keyed by the type ids. Slots missing from the map show no badge and show the
     * empty tap container.
     */
    private fun observeProfileSettingsPhotosChange() {
        (parentFragment as ProfileSettingsFragment).viewModel.profileSettingsPhotos.observe(
            viewLifecycleOwner
        ) {
            it?.let {
                // check auth
                if (it.code == 401) {
                    // Clears the stored session through killAuth on the private preferences file,
                    // then finishes the host activity and starts MainActivity afresh. The toast
                    // text and the metrics event name come from the same string resource.
                    val sharedPreferences =
                        (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(sharedPreferences)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    (parentFragment as ProfileSettingsFragment).viewModel.stopLoading()
                    // Only a response with success set and non-null data redraws the slots. An
                    // error shows the message and resets the LiveData, leaving every slot as the
                    // last successful response drew it.
                    if (it.success && it.data != null) {
                        // A badge is visible only when confirmed equals 1. Any other value, a null
                        // entry or a missing key hides it.
                        it.data!!.photos.let { photos ->
                            binding.passportMainConfirmation.visibility =
                                if (photos[PASSPORT_MAIN]?.confirmed == 1) View.VISIBLE else View.GONE
                            binding.passportAddressConfirmation.visibility =
                                if (photos[PASSPORT_ADDRESS]?.confirmed == 1) View.VISIBLE else View.GONE
                            binding.driverLicenseFrontConfirmation.visibility =
                                if (photos[DRIVER_LICENSE_FRONT]?.confirmed == 1) View.VISIBLE else View.GONE
                            binding.driverLicenseBackConfirmation.visibility =
                                if (photos[DRIVER_LICENSE_BACK]?.confirmed == 1) View.VISIBLE else View.GONE
                            binding.carSTSFrontConfirmation.visibility =
                                if (photos[CAR_STS_FRONT]?.confirmed == 1) View.VISIBLE else View.GONE
                            binding.carSTSBackConfirmation.visibility =
                                if (photos[CAR_STS_BACK]?.confirmed == 1) View.VISIBLE else View.GONE
                            binding.carOsagoFrontConfirmation.visibility =
                                if (photos[CAR_OSAGO_FRONT]?.confirmed == 1) View.VISIBLE else View.GONE
                            binding.carOsagoBackConfirmation.visibility =
                                if (photos[CAR_OSAGO_BACK]?.confirmed == 1) View.VISIBLE else View.GONE
                            binding.snilsConfirmation.visibility =
                                if (photos[SNILS]?.confirmed == 1) View.VISIBLE else View.GONE
                            binding.formConfirmation.visibility =
                                if (photos[FORM]?.confirmed == 1) View.VISIBLE else View.GONE
                            binding.receiptConfirmation.visibility =
                                if (photos[RECEIPT]?.confirmed == 1) View.VISIBLE else View.GONE
                            binding.contractConfirmation.visibility =
                                if (photos[CONTRACT]?.confirmed == 1) View.VISIBLE else View.GONE
                            binding.acceptanceCertificateConfirmation.visibility =
                                if (photos[ACCEPTANCE_CERTIFICATE]?.confirmed == 1) View.VISIBLE else View.GONE
                            binding.applicationReturnDepositConfirmation.visibility =
                                if (photos[APPLICATION_RETURN_DEPOSIT]?.confirmed == 1) View.VISIBLE else View.GONE

                            // The elvis calls the hide helper only when the entry or its url is
                            // null. The let branch returns Unit, which is never null, so a present
                            // url never falls through to the hide call. Example: a map holding
                            // only passport_main with a url shows that image and leaves the other
                            // thirteen slots on their empty containers.
                            photos[PASSPORT_MAIN]?.url?.let {
                                showPassportMainImage(it)
                            } ?: hidePassportMainImage()
                            photos[PASSPORT_ADDRESS]?.url?.let {
                                showPassportAddressImage(it)
                            } ?: hidePassportAddressImage()
                            photos[DRIVER_LICENSE_FRONT]?.url?.let {
                                showDriverLicenseFrontImage(it)
                            } ?: hideDriverLicenseFrontImage()
                            photos[DRIVER_LICENSE_BACK]?.url?.let {
                                showDriverLicenseBackImage(it)
                            } ?: hideDriverLicenseBackImage()
                            photos[CAR_STS_FRONT]?.url?.let {
                                showCarSTSFrontImage(it)
                            } ?: hideCarSTSFrontImage()
                            photos[CAR_STS_BACK]?.url?.let {
                                showCarSTSBackImage(it)
                            } ?: hideCarSTSBackImage()
                            photos[CAR_OSAGO_FRONT]?.url?.let {
                                showCarOsagoFrontImage(it)
                            } ?: hideCarOsagoFrontImage()
                            photos[CAR_OSAGO_BACK]?.url?.let {
                                showCarOsagoBackImage(it)
                            } ?: hideCarOsagoBackImage()
                            photos[SNILS]?.url?.let {
                                showSnilsImage(it)
                            } ?: hideSnilsImage()
                            photos[FORM]?.url?.let {
                                showFormImage(it)
                            } ?: hideFormImage()
                            photos[RECEIPT]?.url?.let {
                                showReceiptImage(it)
                            } ?: hideReceiptImage()
                            photos[CONTRACT]?.url?.let {
                                showContractImage(it)
                            } ?: hideContractImage()
                            photos[ACCEPTANCE_CERTIFICATE]?.url?.let {
                                showAcceptanceCertificateImage(it)
                            } ?: hideAcceptanceCertificateImage()
                            photos[APPLICATION_RETURN_DEPOSIT]?.url?.let {
                                showApplicationReturnDepositImage(it)
                            } ?: hideApplicationReturnDepositImage()
                        }
                    } else {
                        // Null values never reach this point, because the outer null check skips
                        // them.
                        showOkDialog(requireContext(), null, it.message, {}, {})
                        (parentFragment as ProfileSettingsFragment).viewModel.resetProfileSettingsPhotos()
                    }
                }
            }
        }
    }

    /**
     * Requests the photo list, applies the edit permission and sizes every slot from the screen
     * width. It then wires two click paths per slot: the empty container opens the picker
     * directly, and the loaded image opens the viewer.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupUI() {
        (parentFragment as ProfileSettingsFragment).getProfileSettingsPhotos()
        // A missing or null edit_own_personal_data entry counts as allowed. The value is captured
        // once here, so a permission change after setup does not reach the listeners.
        val editingAllowed = data.permissions["edit_own_personal_data"] ?: true

        // When editing is off, the disableEditingContainer is shown. The container listeners and
        // the overlay update button below check the same flag.
        binding.disableEditingContainer.visibility = if (editingAllowed) View.GONE else View.VISIBLE

        // set width/height of view
        var screenWidth = screenWidthInPx(requireContext()).toFloat()
        // Worked example: if the screen is 720 px and dpToPx gives 80 for the 40 dp margin,
        // screenWidth is 640. That is not below 600, so the passport and STS slots keep their
        // layout sizes.
        val marginFromParentInPx = dpToPx(requireContext(), START_AND_END_MARGINS)
        screenWidth -= marginFromParentInPx
        // Only on narrow screens are the passport and STS slots resized, width and height both, to
        // the usable width at a 1.5 height ratio. Example: a usable width of 420 gives 420 by 630
        // for each of those four containers and their images.
        if (screenWidth < PHOTO_WIDTH_IN_PX) {
            // Container and image get identical sizes, so a slot keeps the same size whichever of
            // the two the show and hide helpers leave visible.
            val lp = binding.passportMainContainer.layoutParams
            lp.width = screenWidth.toInt()
            lp.height = (screenWidth * PHOTO_RATIO_1).toInt()
            binding.passportMainContainer.layoutParams = lp
            val lpImage = binding.passportMainImage.layoutParams
            lpImage.width = screenWidth.toInt()
            lpImage.height = (screenWidth * PHOTO_RATIO_1).toInt()
            binding.passportMainImage.layoutParams = lpImage

            val lp1 = binding.passportAddressContainer.layoutParams
            lp1.width = screenWidth.toInt()
            lp1.height = (screenWidth * PHOTO_RATIO_1).toInt()
            binding.passportAddressContainer.layoutParams = lp1
            val lp1Image = binding.passportAddressImage.layoutParams
            lp1Image.width = screenWidth.toInt()
            lp1Image.height = (screenWidth * PHOTO_RATIO_1).toInt()
            binding.passportAddressImage.layoutParams = lp1Image

            val lp3 = binding.carSTSFrontContainer.layoutParams
            lp3.width = screenWidth.toInt()
            lp3.height = (screenWidth * PHOTO_RATIO_1).toInt()
            binding.carSTSFrontContainer.layoutParams = lp3
            val lp3Image = binding.carSTSFrontImage.layoutParams
            lp3Image.width = screenWidth.toInt()
            lp3Image.height = (screenWidth * PHOTO_RATIO_1).toInt()
            binding.carSTSFrontImage.layoutParams = lp3Image

            val lp4 = binding.carSTSBackContainer.layoutParams
            lp4.width = screenWidth.toInt()
            lp4.height = (screenWidth * PHOTO_RATIO_1).toInt()
            binding.carSTSBackContainer.layoutParams = lp4
            val lp4Image = binding.carSTSBackImage.layoutParams
            lp4Image.width = screenWidth.toInt()
            lp4Image.height = (screenWidth * PHOTO_RATIO_1).toInt()
            binding.carSTSBackImage.layoutParams = lp4Image
        }
        // The remaining slots get only a height from the usable width, on narrow and wide screens
        // alike, and keep their layout widths. Example at 640: the driver license slots get 320,
        // and the OSAGO, receipt, contract, acceptance certificate and deposit application slots
        // get 960.
        val lp2 = binding.driverLicenseFrontContainer.layoutParams
        lp2.height = (screenWidth * PHOTO_RATIO_2).toInt()
        binding.driverLicenseFrontContainer.layoutParams = lp2
        val lp2Image = binding.driverLicenseFrontImage.layoutParams
        lp2Image.height = (screenWidth * PHOTO_RATIO_2).toInt()
        binding.driverLicenseFrontImage.layoutParams = lp2Image

        val lp4 = binding.driverLicenseBackContainer.layoutParams
        lp4.height = (screenWidth * PHOTO_RATIO_2).toInt()
        binding.driverLicenseBackContainer.layoutParams = lp4
        val lp4Image = binding.driverLicenseBackImage.layoutParams
        lp4Image.height = (screenWidth * PHOTO_RATIO_2).toInt()
        binding.driverLicenseBackImage.layoutParams = lp4Image

        val lp5 = binding.carOsagoFrontContainer.layoutParams
        lp5.height = (screenWidth * PHOTO_RATIO_1).toInt()
        binding.carOsagoFrontContainer.layoutParams = lp5
        val lp5Image = binding.carOsagoFrontImage.layoutParams
        lp5Image.height = (screenWidth * PHOTO_RATIO_1).toInt()
        binding.carOsagoFrontImage.layoutParams = lp5Image

        val lp6 = binding.carOsagoBackContainer.layoutParams
        lp6.height = (screenWidth * PHOTO_RATIO_1).toInt()
        binding.carOsagoBackContainer.layoutParams = lp6
        val lp6Image = binding.carOsagoBackImage.layoutParams
        lp6Image.height = (screenWidth * PHOTO_RATIO_1).toInt()
        binding.carOsagoBackImage.layoutParams = lp6Image

        // PHOTO_RATIO_FORM is a Double, so the product is a Double before truncation. At 640 it is
        // 746.88, which gives 746.
        val lp7 = binding.formContainer.layoutParams
        lp7.height = (screenWidth * PHOTO_RATIO_FORM).toInt()
        binding.formContainer.layoutParams = lp7
        val lp7Image = binding.formImage.layoutParams
        lp7Image.height = (screenWidth * PHOTO_RATIO_FORM).toInt()
        binding.formImage.layoutParams = lp7Image

        // At 640 the SNILS height is 640 times 0.667, which is 426.88, truncated to 426.
        val lp8 = binding.snilsContainer.layoutParams
        lp8.height = (screenWidth * PHOTO_RATIO_SNILS).toInt()
        binding.snilsContainer.layoutParams = lp8
        val lp8Image = binding.snilsImage.layoutParams
        lp8Image.height = (screenWidth * PHOTO_RATIO_SNILS).toInt()
        binding.snilsImage.layoutParams = lp8Image

        val lp9 = binding.receiptImage.layoutParams
        lp9.height = (screenWidth * PHOTO_RATIO_1).toInt()
        binding.receiptImage.layoutParams = lp9
        val lp9Container = binding.receiptContainer.layoutParams
        lp9Container.height = (screenWidth * PHOTO_RATIO_1).toInt()
        binding.receiptContainer.layoutParams = lp9Container

        val lp10 = binding.contractImage.layoutParams
        lp10.height = (screenWidth * PHOTO_RATIO_1).toInt()
        binding.contractImage.layoutParams = lp10
        val lp10Container = binding.contractContainer.layoutParams
        lp10Container.height = (screenWidth * PHOTO_RATIO_1).toInt()
        binding.contractContainer.layoutParams = lp10Container

        val lp11 = binding.acceptanceCertificateImage.layoutParams
        lp11.height = (screenWidth * PHOTO_RATIO_1).toInt()
        binding.acceptanceCertificateImage.layoutParams = lp11
        val lp11Container = binding.acceptanceCertificateContainer.layoutParams
        lp11Container.height = (screenWidth * PHOTO_RATIO_1).toInt()
        binding.acceptanceCertificateContainer.layoutParams = lp11Container

        val lp12 = binding.applicationReturnDepositImage.layoutParams
        lp12.height = (screenWidth * PHOTO_RATIO_1).toInt()
        binding.applicationReturnDepositImage.layoutParams = lp12
        val lp12Container = binding.applicationReturnDepositContainer.layoutParams
        lp12Container.height = (screenWidth * PHOTO_RATIO_1).toInt()
        binding.applicationReturnDepositContainer.layoutParams = lp12Container

        // setup image view listeners
        binding.passportMainContainer.setOnClickListener {
            // Containers are visible only while a slot has no photo, as set by the show and hide
            // helpers, so this is the path for a first upload. With editing off, the tap is
            // ignored.
            if (!editingAllowed) return@setOnClickListener
            imagePickerDialog(PASSPORT_MAIN)
        }

        binding.passportAddressContainer.setOnClickListener {
            if (!editingAllowed) return@setOnClickListener
            imagePickerDialog(PASSPORT_ADDRESS)
        }

        binding.driverLicenseFrontContainer.setOnClickListener {
            if (!editingAllowed) return@setOnClickListener
            imagePickerDialog(DRIVER_LICENSE_FRONT)
        }

        binding.driverLicenseBackContainer.setOnClickListener {
            if (!editingAllowed) return@setOnClickListener
            imagePickerDialog(DRIVER_LICENSE_BACK)
        }

        binding.carSTSFrontContainer.setOnClickListener {
            if (!editingAllowed) return@setOnClickListener
            imagePickerDialog(CAR_STS_FRONT)
        }

        binding.carSTSBackContainer.setOnClickListener {
            if (!editingAllowed) return@setOnClickListener
            imagePickerDialog(CAR_STS_BACK)
        }

        binding.carOsagoFrontContainer.setOnClickListener {
            if (!editingAllowed) return@setOnClickListener
            imagePickerDialog(CAR_OSAGO_FRONT)
        }

        binding.carOsagoBackContainer.setOnClickListener {
            if (!editingAllowed) return@setOnClickListener
            imagePickerDialog(CAR_OSAGO_BACK)
        }

        binding.snilsContainer.setOnClickListener {
            if (!editingAllowed) return@setOnClickListener
            imagePickerDialog(SNILS)
        }

        binding.formContainer.setOnClickListener {
            if (!editingAllowed) return@setOnClickListener
            imagePickerDialog(FORM)
        }

        binding.receiptContainer.setOnClickListener {
            if (!editingAllowed) return@setOnClickListener
            imagePickerDialog(RECEIPT)
        }

        binding.contractContainer.setOnClickListener {
            if (!editingAllowed) return@setOnClickListener
            imagePickerDialog(CONTRACT)
        }

        binding.acceptanceCertificateContainer.setOnClickListener {
            if (!editingAllowed) return@setOnClickListener
            imagePickerDialog(ACCEPTANCE_CERTIFICATE)
        }

        binding.applicationReturnDepositContainer.setOnClickListener {
            if (!editingAllowed) return@setOnClickListener
            imagePickerDialog(APPLICATION_RETURN_DEPOSIT)
        }

        // set image view show
        binding.passportMainImage.setOnClickListener {
            // Images become visible only once a url is loaded. Tapping one opens the viewer
            // whatever the permission; the permission only decides whether the overlay offers an
            // update button.
            updateProfileSettingsPhoto(editingAllowed, binding.passportMainImage, PASSPORT_MAIN)
        }

        binding.passportAddressImage.setOnClickListener {
            updateProfileSettingsPhoto(editingAllowed, binding.passportAddressImage, PASSPORT_ADDRESS)
        }

        binding.driverLicenseFrontImage.setOnClickListener {
            updateProfileSettingsPhoto(editingAllowed, binding.driverLicenseFrontImage, DRIVER_LICENSE_FRONT)
        }

        binding.driverLicenseBackImage.setOnClickListener {
            updateProfileSettingsPhoto(editingAllowed, binding.driverLicenseBackImage, DRIVER_LICENSE_BACK)
        }

        binding.carSTSFrontImage.setOnClickListener {
            updateProfileSettingsPhoto(editingAllowed, binding.carSTSFrontImage, CAR_STS_FRONT)
        }

        binding.carSTSBackImage.setOnClickListener {
            updateProfileSettingsPhoto(editingAllowed, binding.carSTSBackImage, CAR_STS_BACK)
        }

        binding.carOsagoFrontImage.setOnClickListener {
            updateProfileSettingsPhoto(editingAllowed, binding.carOsagoFrontImage, CAR_OSAGO_FRONT)
        }

        binding.carOsagoBackImage.setOnClickListener {
            updateProfileSettingsPhoto(editingAllowed, binding.carOsagoBackImage, CAR_OSAGO_BACK)
        }

        binding.snilsImage.setOnClickListener {
            updateProfileSettingsPhoto(editingAllowed, binding.snilsImage, SNILS)
        }

        binding.formImage.setOnClickListener {
            updateProfileSettingsPhoto(editingAllowed, binding.formImage, FORM)
        }

        binding.receiptImage.setOnClickListener {
            updateProfileSettingsPhoto(editingAllowed, binding.receiptImage, RECEIPT)
        }

        binding.contractImage.setOnClickListener {
            updateProfileSettingsPhoto(editingAllowed, binding.contractImage, CONTRACT)
        }

        binding.acceptanceCertificateImage.setOnClickListener {
            updateProfileSettingsPhoto(editingAllowed, binding.acceptanceCertificateImage, ACCEPTANCE_CERTIFICATE)
        }

        binding.applicationReturnDepositImage.setOnClickListener {
            updateProfileSettingsPhoto(editingAllowed, binding.applicationReturnDepositImage, APPLICATION_RETURN_DEPOSIT)
        }
    }

    /**
     * Opens the full-screen viewer for one slot's current photo. Its overlay holds the slot title
     * and, when editing is allowed, an update button that opens the picker for the same slot.
     */
    private fun updateProfileSettingsPhoto(
        editingAllowed: Boolean,
        view: RoundedImageView,
        photoType: String
    ) {
        // A new overlay is inflated for each viewer, so its text and click listener belong to this
        // slot only.
        val overlayView = inflateOverlayView()
        overlayView.findViewById<TextView>(R.id.photoDescriptionText)!!.text =
            getById(photos, photoType).title
        // The update view is hidden rather than disabled. A GONE view receives no clicks, so the
        // listener below fires only when editing is allowed.
        overlayView.findViewById<View>(R.id.updatePhoto)!!.visibility =
            if (editingAllowed) View.VISIBLE else View.GONE
        overlayView.findViewById<ConstraintLayout>(R.id.updatePhoto)!!
            .setOnClickListener {
                imagePickerDialog(photoType)
            }
        // The url comes from the LiveData's current value at tap time, not from the image view. If
        // that value was reset or lacks this slot, the viewer gets an empty url.
        val url = (parentFragment as ProfileSettingsFragment).viewModel.profileSettingsPhotos.value?.data?.photos?.get(photoType)?.url
            ?: ""
        // The viewer shows a one-item list and loads it through loadImage. withTransitionFrom
        // animates the opening from the tapped thumbnail.
        val imageViewer = StfalconImageViewer.Builder(context, listOf(url), ::loadImage)
            .withTransitionFrom(view)
            .withOverlayView(overlayView)
            .withHiddenStatusBar(false)
            .show()
        // Stored so that choosing the camera, granting camera permission or starting an upload
        // closes this viewer.
        currentImageViewer = imageViewer
    }

    /**
     * Matches the viewer's loader signature, which takes the view and the list item, so it can be
     * passed as ::loadImage.
     */
    private fun loadImage(imageView: ImageView, image: String) {
        loadImageNetwork(imageView, image)
    }

    /**
     * Shows the picker dialog for one slot. The slot is recorded first, because every later result
     * handler reads currentClickedImage instead of receiving the id.
     */
    private fun imagePickerDialog(where: String) {
        currentClickedImage = where
        createImagePickerDialog(requireContext(),
            layoutInflater, title = getById(photos, where).title,
            cameraClick = {
                checkPermissionToTakePhotoAndSave(requireContext(), {
                    // With camera permission already held, any open viewer is closed before
                    // navigating away.
                    currentImageViewer?.dismiss()
                    (parentFragment as? ProfileSettingsFragment)?.also {
                        // The action comes from the parent's generated Directions, so it runs on
                        // the parent's NavController. The as? cast skips navigation when the
                        // parent is of another type.
                        it.findNavController().navigate(
                            ProfileSettingsFragmentDirections.toCameraFragment()
                        )
                    }
                }, {
                    // Request code 2 asks for both CAMERA and WRITE_EXTERNAL_STORAGE.
                    // onRequestPermissionsResult repeats the close-and-navigate step once the
                    // first of these, CAMERA, is granted.
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), 2
                    )
                })
            },
            storageClick = {
                checkPermissionToWriteStorage(requireContext(), {
                    chooseImage(this)
                }, {
                    // Request code 1 asks for storage only. A grant in onRequestPermissionsResult
                    // calls chooseImage at once.
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                })
            },
            documentClick = {}
        )
    }

    /**
     * Returns the first description whose id matches. For an id not in the list it returns a fresh
     * description with the PASSPORT_MAIN id and empty texts, so callers always get an object, and
     * an unknown id yields an untitled picker and an empty result dialog.
     */
    private fun getById(photoDescriptions: MutableList<PhotoDescription>, id: String): PhotoDescription {
        photoDescriptions.forEach {
            if (it.id == id) {
                return photoDescriptions.filter { photoDescription -> photoDescription.id == id }[0]
            }
        }
        return PhotoDescription(PASSPORT_MAIN, "", "")
    }

    /**
     * Each show helper switches the slot to its image view, hides the tap container and starts
     * loading the url; each hide helper does the reverse. On every successful response, the photos
     * observer calls exactly one helper of the pair for each slot.
     */
    private fun showPassportMainImage(url: String) {
        binding.passportMainImage.visibility = View.VISIBLE
        binding.passportMainContainer.visibility = View.GONE
        loadImageNetwork(binding.passportMainImage, url)
    }

    private fun hidePassportMainImage() {
        binding.passportMainImage.visibility = View.GONE
        binding.passportMainContainer.visibility = View.VISIBLE
    }

    private fun showPassportAddressImage(url: String) {
        binding.passportAddressImage.visibility = View.VISIBLE
        binding.passportAddressContainer.visibility = View.GONE
        loadImageNetwork(binding.passportAddressImage, url)
    }

    private fun hidePassportAddressImage() {
        binding.passportAddressImage.visibility = View.GONE
        binding.passportAddressContainer.visibility = View.VISIBLE
    }

    private fun showDriverLicenseFrontImage(url: String) {
        binding.driverLicenseFrontImage.visibility = View.VISIBLE
        binding.driverLicenseFrontContainer.visibility = View.GONE
        loadImageNetwork(binding.driverLicenseFrontImage, url)
    }

    private fun hideDriverLicenseFrontImage() {
        binding.driverLicenseFrontImage.visibility = View.GONE
        binding.driverLicenseFrontContainer.visibility = View.VISIBLE
    }

    private fun showDriverLicenseBackImage(url: String) {
        binding.driverLicenseBackImage.visibility = View.VISIBLE
        binding.driverLicenseBackContainer.visibility = View.GONE
        loadImageNetwork(binding.driverLicenseBackImage, url)
    }

    private fun hideDriverLicenseBackImage() {
        binding.driverLicenseBackImage.visibility = View.GONE
        binding.driverLicenseBackContainer.visibility = View.VISIBLE
    }

    private fun showCarSTSFrontImage(url: String) {
        binding.carSTSFrontImage.visibility = View.VISIBLE
        binding.carSTSFrontContainer.visibility = View.GONE
        loadImageNetwork(binding.carSTSFrontImage, url)
    }

    private fun hideCarSTSFrontImage() {
        binding.carSTSFrontImage.visibility = View.GONE
        binding.carSTSFrontContainer.visibility = View.VISIBLE
    }

    private fun showCarSTSBackImage(url: String) {
        binding.carSTSBackImage.visibility = View.VISIBLE
        binding.carSTSBackContainer.visibility = View.GONE
        loadImageNetwork(binding.carSTSBackImage, url)
    }

    private fun hideCarSTSBackImage() {
        binding.carSTSBackImage.visibility = View.GONE
        binding.carSTSBackContainer.visibility = View.VISIBLE
    }

    private fun showCarOsagoFrontImage(url: String) {
        binding.carOsagoFrontImage.visibility = View.VISIBLE
        binding.carOsagoFrontContainer.visibility = View.GONE
        loadImageNetwork(binding.carOsagoFrontImage, url)
    }

    private fun hideCarOsagoFrontImage() {
        binding.carOsagoFrontImage.visibility = View.GONE
        binding.carOsagoFrontContainer.visibility = View.VISIBLE
    }

    private fun showCarOsagoBackImage(url: String) {
        binding.carOsagoBackImage.visibility = View.VISIBLE
        binding.carOsagoBackContainer.visibility = View.GONE
        loadImageNetwork(binding.carOsagoBackImage, url)
    }

    private fun hideCarOsagoBackImage() {
        binding.carOsagoBackImage.visibility = View.GONE
        binding.carOsagoBackContainer.visibility = View.VISIBLE
    }

    private fun showSnilsImage(url: String) {
        binding.snilsImage.visibility = View.VISIBLE
        binding.snilsContainer.visibility = View.GONE
        loadImageNetwork(binding.snilsImage, url)
    }

    private fun hideSnilsImage() {
        binding.snilsImage.visibility = View.GONE
        binding.snilsContainer.visibility = View.VISIBLE
    }

    private fun showFormImage(url: String) {
        binding.formImage.visibility = View.VISIBLE
        binding.formContainer.visibility = View.GONE
        loadImageNetwork(binding.formImage, url)
    }

    private fun hideFormImage() {
        binding.formImage.visibility = View.GONE
        binding.formContainer.visibility = View.VISIBLE
    }

    private fun showReceiptImage(url: String) {
        binding.receiptImage.visibility = View.VISIBLE
        binding.receiptContainer.visibility = View.GONE
        loadImageNetwork(binding.receiptImage, url)
    }

    private fun hideReceiptImage() {
        binding.receiptImage.visibility = View.GONE
        binding.receiptContainer.visibility = View.VISIBLE
    }

    private fun showContractImage(url: String) {
        binding.contractImage.visibility = View.VISIBLE
        binding.contractContainer.visibility = View.GONE
        loadImageNetwork(binding.contractImage, url)
    }

    private fun hideContractImage() {
        binding.contractImage.visibility = View.GONE
        binding.contractContainer.visibility = View.VISIBLE
    }

    private fun showAcceptanceCertificateImage(url: String) {
        binding.acceptanceCertificateImage.visibility = View.VISIBLE
        binding.acceptanceCertificateContainer.visibility = View.GONE
        loadImageNetwork(binding.acceptanceCertificateImage, url)
    }

    private fun hideAcceptanceCertificateImage() {
        binding.acceptanceCertificateImage.visibility = View.GONE
        binding.acceptanceCertificateContainer.visibility = View.VISIBLE
    }

    private fun showApplicationReturnDepositImage(url: String) {
        binding.applicationReturnDepositImage.visibility = View.VISIBLE
        binding.applicationReturnDepositContainer.visibility = View.GONE
        loadImageNetwork(binding.applicationReturnDepositImage, url)
    }

    private fun hideApplicationReturnDepositImage() {
        binding.applicationReturnDepositImage.visibility = View.GONE
        binding.applicationReturnDepositContainer.visibility = View.VISIBLE
    }

    /**
     * Builds the viewer overlay. The bottom action bar is padded by the navigation bar height. The
     * description text is padded by 16 dp on each side, plus the status bar height on top.
     * Example: if dpToPx gives 32 and the status bar is 48 px, the text gets 80 px on top and 32
     * px elsewhere.
     */
    private fun inflateOverlayView(): View {
        val overlayBinding = LayoutProfileSettingsPhotoOverlayBinding.inflate(
            layoutInflater, null, false
        )
        val padding = dpToPx(requireContext(), 16f).toInt()
        overlayBinding.actionBar.setPadding(0, 0, 0, navigationBarHeight(requireContext()))
        overlayBinding.photoDescriptionText.setPadding(
            padding, statusBarHeight(requireContext()) + padding,
            padding, padding
        )
        return overlayBinding.root
    }

    /**
     * Acts on two result codes, and only when the activity returned RESULT_OK. Code 3 reads the
     * image from takePhotoUri, and code 4 reads it from the returned Intent's data Uri. Both
     * branches decode, scale and encode the image, close the viewer, queue the slot and send the
     * base64 to the parent for the slot in currentClickedImage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                3 -> {
                    takePhotoUri?.let {
                        // The bitmap passes through handleSamplingAndRotationBitmap and then
                        // scaleBitmap. The string returned by encodeAndUploadImage is what gets
                        // sent to the parent.
                        val scaledBitmap = scaleBitmap(handleSamplingAndRotationBitmap(requireContext(), it))
                        val base64 = encodeAndUploadImage(scaledBitmap)
                        currentImageViewer?.dismiss()
                        // The queue entry must be added before the save call, because the save
                        // observer reads the head to choose the success text.
                        uploadingQueue.add(getById(photos, currentClickedImage))
                        (parentFragment as ProfileSettingsFragment).saveProfileSettingsPhoto(currentClickedImage, base64)
                        // Cleared after sending, so a later result with this code finds no Uri and
                        // does nothing instead of resending the same photo.
                        takePhotoUri = null
                    }
                }
                4 -> {
                    data?.let {
                        // Expects the returned Intent to carry a Uri; the !! throws when it has
                        // none. Unlike code 3, this branch clears no shared state.
                        val scaledBitmap = scaleBitmap(handleSamplingAndRotationBitmap(requireContext(), it.data!!))
                        val base64 = encodeAndUploadImage(scaledBitmap)
                        currentImageViewer?.dismiss()
                        uploadingQueue.add(getById(photos, currentClickedImage))
                        (parentFragment as ProfileSettingsFragment).saveProfileSettingsPhoto(currentClickedImage, base64)
                    }
                }
            }
        }
    }

    /**
     * Uploads a base64 image posted to the shared tookPhotoBase64 LiveData, for the slot in
     * currentClickedImage. A value without fileBase64 is ignored and left in place.
     */
    private fun observeTakePhotoChange() {
        tookPhotoBase64.observe(viewLifecycleOwner) {
            it?.let {
                val base64 = it.fileBase64
                base64?.let {
                    currentImageViewer?.dismiss()
                    uploadingQueue.add(getById(photos, currentClickedImage))
                    (parentFragment as ProfileSettingsFragment).saveProfileSettingsPhoto(currentClickedImage, base64)
                    // Setting the value to null after sending keeps the same photo from uploading
                    // again. LiveData replays its last value to an observer attached later, for
                    // example after this view is recreated. The null that this assignment delivers
                    // is skipped by the null check.
                    tookPhotoBase64.value = null
                }
            }
        }
    }

    /**
     * Resumes the action the picker began once the user answers the permission prompt. Any other
     * request code is ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                // Code 1 requested only storage, so the single result decides. A denial, or an
                // empty result array as after a cancelled prompt, shows a long toast.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    chooseImage(this)
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.permissions_denied),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            2 -> {
                // Only grantResults[0], the CAMERA result, is checked. The storage result
                // requested alongside it does not affect navigation.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    currentImageViewer?.dismiss()
                    (parentFragment as? ProfileSettingsFragment)?.also {
                        it.findNavController().navigate(
                            ProfileSettingsFragmentDirections.toCameraFragment()
                        )
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.permissions_denied),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

    }

    /**
     * id is one of the companion type ids and the key into the server photos map. title labels the
     * picker, the overlay and the metrics event, and resultTitle is the dialog text after a
     * successful upload.
     */
    private data class PhotoDescription(
        val id: String,
        val title: String,
        val resultTitle: String
    )

    companion object {

        /**
         * Bundle key shared by newInstance and onCreate.
         */
        private const val PARCELABLE_DATA = "data"
        /**
         * Margin in dp subtracted from the screen width to get the usable slot width.
         */
        const val START_AND_END_MARGINS = 40f
        /**
         * Usable width, in px, below which the passport and STS slots are resized to fit.
         */
        const val PHOTO_WIDTH_IN_PX = 600
        /**
         * Each ratio is height divided by width: 1.5 makes a slot one and a half times as tall as
         * it is wide, and 0.5 makes it half as tall.
         */
        const val PHOTO_RATIO_1 = 1.5f
        const val PHOTO_RATIO_2 = 0.5f
        const val PHOTO_RATIO_3 = 1.5f
        /**
         * The form and SNILS ratios are Double constants, unlike the Float ratios above. setupUI
         * truncates their products to Int the same way.
         */
        const val PHOTO_RATIO_FORM = 1.167
        const val PHOTO_RATIO_SNILS = 0.667
        /**
         * Slot ids: the keys read from the server photos map, the ids sent with each upload and
         * the ids in the photos list.
         */
        const val PASSPORT_MAIN = "passport_main"
        const val PASSPORT_ADDRESS = "passport_address"
        const val DRIVER_LICENSE_FRONT = "driver_license_front"
        const val DRIVER_LICENSE_BACK = "driver_license_back"
        const val CAR_STS_FRONT = "car_sts_front"
        const val CAR_STS_BACK = "car_sts_back"
        const val CAR_OSAGO_FRONT = "car_osago_front"
        const val CAR_OSAGO_BACK = "car_osago_back"
        const val FORM = "form"
        const val SNILS = "snils"
        const val RECEIPT = "receipt"
        const val CONTRACT = "contract"
        const val ACCEPTANCE_CERTIFICATE = "acceptance_certificate"
        const val APPLICATION_RETURN_DEPOSIT = "application_return_deposit"

        /**
         * Puts the data under PARCELABLE_DATA, where onCreate reads it back with !!.
         */
        @JvmStatic
        fun newInstance(
            data: ProfileSettingsData
        ) = PhotosLayoutFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PARCELABLE_DATA, data)
            }
        }
    }
}
