/*
 * Runs the shift-opening flow: it loads shift settings, builds a pager with a car and odometer
 * page, one page per required photo and a summary page, then uploads photos and opens the shift.
 * Each view-model response arrives through a LiveData observer; a 401 code on any of them clears
 * auth and restarts MainActivity. Upload state is kept in uploadingStatus, keyed by photo id, and
 * every repaint of the progress strip, error banner and open-shift button reads it together with
 * carId and the odometer check. Settings must arrive before the pager exists, so most pager
 * helpers assume the adapter is set.
 */
package ru.bratanor.respect.domain.ui.open_shift

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.remote.models.PhotoControlPhotoItem
import ru.bratanor.respect.data.remote.models.ShiftSettingsCar
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentOpenShiftBinding
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.OpenShiftArgs
import ru.bratanor.respect.utils.FLAG_TAKE_PHOTO
import ru.bratanor.respect.utils.REQUEST_TO_TAKE_PICTURE_AND_SAVE
import ru.bratanor.respect.utils.checkPermissionToTakePhotoAndSave
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.encodeAndUploadImage
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.handleSamplingAndRotationBitmap
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.scaleBitmap
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.showYesNoDialog
import ru.bratanor.respect.utils.takePhotoUri
import ru.bratanor.respect.utils.tookPhotoBase64

class OpenShiftFragment : Fragment() {

    /**
     * Created in onCreate from a factory over UserRepository and the navigation args, so it is
     * ready before any observer in onCreateView is registered.
     */
    lateinit var viewModel: OpenShiftViewModel
    internal lateinit var binding: FragmentOpenShiftBinding
    internal lateinit var args: OpenShiftArgs
    /**
     * Odometer text to send when opening the shift; an empty value is sent as null by the
     * open-shift button.
     */
    var odometer: String = ""
    /**
     * Selected car id, first filled from default_car_id; an empty string means no car is chosen,
     * which checkErrors and setOdometerProgress both treat as an error.
     */
    var carId: String = ""

    /**
     * When true, the next photo taken jumps straight to the summary page instead of the next photo
     * page; every page move and upload resets it to false.
     */
    var navigateToSummary: Boolean = false

    /**
     * Загружаемые Id фотографий
     */
    val uploadingStatus: MutableList<Triple<String, UploadStatus, String?>> = mutableListOf()

    /**
     * Set to true after every local status change so that anything observing it can redraw; its
     * starting value is null.
     */
    val photoUploadingStatusChanged = MutableLiveData<Boolean>(null)

    /**
     * Progress strip segments in creation order; for n photos each settings response appends n + 1
     * views, and the indexes used elsewhere count from the end of the list so they hit the most
     * recently added set.
     */
    val progressViews: MutableList<View> = mutableListOf()
    /**
     * Required photos in pager order: the photo at index i is shown on pager page i + 1, because
     * page 0 is the car page.
     */
    val photosList: MutableList<PhotoControlPhotoItem> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Args are read here rather than in onCreateView because the back callback, the view-model
        // factory and every request below need parkId and userId.
        args = OpenShiftFragmentArgs.fromBundle(requireArguments()).openShiftArgs

        // While enabled, this callback takes every back press: on the car page it pops the screen,
        // and on any other page the press does nothing.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewPagerCurrentPosition() == 0) {
                    findNavController().popBackStack()
                }
            }
        }
        //Вот здесь вот добавите колбек на вашу активити:)
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)

        // The same "preferences" file is passed to the repository and is the one killAuth clears
        // on a 401.
        val prefs =
            (activity as AppCompatActivity).getSharedPreferences(
                "preferences",
                AppCompatActivity.MODE_PRIVATE
            )

        val viewModelFactory =
            OpenShiftViewModelFactory(
                UserRepository.getRepository(
                    ApiService.retrofitApi,
                    ApiService.retrofitApiTest,
                    (activity as AppCompatActivity).application.getDatabase(),
                    prefs
                ), args
            )
        // Scoped to this fragment, so the view model and its LiveData values outlive view
        // recreation, for example while the camera screen is on top.
        viewModel = ViewModelProvider(this, viewModelFactory)[OpenShiftViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is inflated on every view creation, so the observers below get a fresh
        // view each time the screen comes back.
        binding = FragmentOpenShiftBinding.inflate(inflater, container, false)

        AppMetrica.reportEvent(getString(R.string.metrica_screen_open_shift))
        // From Android 15 on, the toolbar gets the top screen inset as its margin and the refresh
        // layout gets the bottom one; with no context both stay at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.let { getScreenInsets(it, activity) }
            (binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = screenInsets?.top ?: 0
                binding.toolbarContainer.layoutParams = this
            }
            (binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = screenInsets?.bottom ?: 0
                binding.swipeRefreshLayout.layoutParams = this
            }
        }

        // setupUI runs before the observers so that the listeners and the disabled refresh state
        // are in place before any cached LiveData value is replayed.
        setupUI()
        observeShiftSettingsChange()
        observeOdometerCheckChange()
        observeUploadCarPhotoChange()
        observeOpenShiftChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()
        observeTakePhotoChange()

        return binding.root
    }

    private fun observeOpenShiftChange() {
        viewModel.openShift.observe(viewLifecycleOwner) { response ->
            response?.let {
                // Clearing this flag lets the open-shift button send a request again once a
                // response, good or bad, has arrived.
                viewModel.loadings.openShift = false
                if (response.code == 401) {
                    val prefs =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            AppCompatActivity.MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(prefs)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    if (response.success && response.data != null) {
                        AppMetrica.reportEvent(getString(R.string.metrica_event_shift_opened))
                        // The photo-control event is only reported when the shift needed photos.
                        if (photosList.isNotEmpty()) AppMetrica.reportEvent(getString(R.string.metrica_event_shift_photocontrol_passed))
                        // The shift list is refreshed before popping back so that the previous
                        // screen can show the new shift.
                        viewModel.getShiftsList(args.parkId, args.userId)
                        viewModel.resetOpenShift()
                        findNavController().popBackStack()
                    } else {
                        showOkDialog(
                            requireContext(), message = response.message, okClickListener = {},
                            onCancelDialog = {}
                        )
                        viewModel.resetOpenShift()
                    }
                }
            }
        }
    }

    /**
     * Shows "completed of total" over photosList; for example, 5 photos with 2 COMPLETED entries
     * give 2 and 5 as the string arguments, and the label is hidden when no photos are required.
     */
    private fun setProgressLabel() {
        val uploads = photosList.size
        val uploadsCompleted = uploadingStatus.count { it.second == UploadStatus.COMPLETED }

        binding.progressText.visibility =
            if (uploads > 0)
                View.VISIBLE
            else
                View.GONE

        binding.progressText.text =
            getString(R.string.f_shifts_progress_text, uploadsCompleted.toString(), uploads.toString())
    }

    private fun observeOdometerCheckChange() {
        // After each odometer check the banner, the odometer segment and the button are updated in
        // that order, because the button visibility reads the banner that checkErrors has just
        // set.
        viewModel.checkOdometer.observe(viewLifecycleOwner) { response ->
            response?.let {
                if (response.code == 401) {
                    val prefs =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            AppCompatActivity.MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(prefs)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    checkErrors()
                    setOdometerProgress()
                    setOpenShiftButtonVisibility()
                }
            }
        }
    }

    private fun observeUploadCarPhotoChange() {
        viewModel.uploadShiftCarPhoto.observe(viewLifecycleOwner) { response ->
            response?.let {
                if (response.code == 401) {
                    val prefs =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            AppCompatActivity.MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(prefs)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else if (response.success && response.data != null) {
                    // The server's photo_type is used as the key to find the uploadingStatus
                    // entry, so it must match the photo id that was sent as aspect.
                    setCompletedStatus(response.data.photo_type, response.data.file_url)
                    setTakePhotoButtonText()
                    setProgressLabel()
                    checkErrors()
                    // Stops the spinner only once no upload is still pending, then sends the
                    // status-changed signal.
                    updateLoadingStatus()
                    setOpenShiftButtonVisibility()
                } else {
                    showOkDialog(
                        requireContext(), message = response.message, okClickListener = {},
                        onCancelDialog = {}
                    )
                    // On failure the aspect named by the server is marked FAILED, or every pending
                    // upload is marked FAILED for code 480.
                    setErrorStatus(response.aspect, response.code)
                    updateLoadingStatus()
                    setOpenShiftButtonVisibility()
                    viewModel.resetUploadShiftCarPhoto()
                }
            }
        }
    }

    private fun updateLoadingStatus() {
        if (!isLoading()) binding.swipeRefreshLayout.isRefreshing = false
        photoUploadingStatusChanged.value = true
    }

    /**
     * Only photo pages get a label: the car page (0) and the summary (last) are skipped. Page p
     * shows photosList[p - 1], and it reads "retake" once that photo has a COMPLETED entry.
     */
    private fun setTakePhotoButtonText() {
        if (viewPagerCurrentPosition() != viewPagerItemCount() - 1
            && viewPagerCurrentPosition() != 0
        ) {
            binding.takePhotoText.text =
                if (uploadingStatus.firstOrNull { it.second == UploadStatus.COMPLETED && it.first == photosList[viewPagerCurrentPosition() - 1].id } != null)
                    getString(R.string.f_shifts_photocontrols_retake_photo_text)
                else
                    getString(R.string.f_shifts_photocontrols_take_photo_text)
        }
    }

    private fun observeShiftSettingsChange() {
        viewModel.shiftSettings.observe(viewLifecycleOwner) { response ->
            response?.let {
                if (response.code == 401) {
                    val prefs =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            AppCompatActivity.MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(prefs)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    if (response.success && response.data != null) {
                        // With no free cars the flow cannot go on, so the dialog's OK handler pops
                        // back out of the screen.
                        if (response.data.cars.isEmpty()) {
                            showOkDialog(
                                requireContext(),
                                null,
                                getString(R.string.f_open_shift_no_free_car),
                                { findNavController().popBackStack() },
                                {},
                                false
                            )
                            viewModel.resetShiftSettings()
                        } else {
                            response.data.default_car_id?.let {
                                carId = it
                            }
                            val context = binding.root.context
                            // photos_new replaces the list in full; when it is absent, the list
                            // built by an earlier response is kept.
                            response.data.photos_new?.let { photos ->
                                photosList.clear()
                                photos.forEach { photo -> photosList.add(photo) }
                            }
                            // The inclusive range makes photosList.size + 1 segments: index 0 is
                            // the car and odometer segment and index i is photo i. For example, 3
                            // photos give 4 segments of equal weight, each 6dp high with a 3dp gap
                            // before all but the first.
                            for (i in 0..photosList.size) {
                                val view = View(context)
                                val layoutParams = LinearLayout.LayoutParams(
                                    0,
                                    (context.dpToPx(6f)).toInt(),
                                    1f
                                ).apply {
                                    if (i != 0)
                                        marginStart = (context.dpToPx(3f)).toInt()
                                }
                                view.setBackgroundResource(R.drawable.f_shifts_empty_progress_bg)
                                view.layoutParams = layoutParams
                                view.tag = i
                                binding.progressContainer.addView(view)
                                progressViews.add(view)
                            }
                            setProgressLabel()
                            // The adapter is built only after photosList is filled, because its
                            // page count and page contents come from that list.
                            setupViewPager()
                        }
                    } else {
                        showOkDialog(
                            requireContext(), message = response.message, okClickListener = {},
                            onCancelDialog = {}
                        )
                        viewModel.resetShiftSettings()
                    }
                }
            }
        }
    }

    /**
     * The odometer segment sits at size - photos - 1, the first segment of the newest set. It is
     * red when no car is chosen, green when the odometer is not required (flag 0) or the last
     * check succeeded, and red otherwise.
     */
    fun setOdometerProgress() {
        val isNotNecessaryOdometer = viewModel.shiftSettings.value?.data?.is_odometer_necessary == 0
        val odometerSuccess = viewModel.checkOdometer.value?.success == true
        if (carId.isEmpty()) {
            // With no car chosen, the odometer state is ignored.
            progressViews[progressViews.size - photosList.size - 1].setBackgroundResource(R.drawable.f_shifts_photocontrols_error_progress_bg)
        } else if (isNotNecessaryOdometer || odometerSuccess)
            progressViews[progressViews.size - photosList.size - 1].setBackgroundResource(R.drawable.f_shifts_photocontrols_success_progress_bg)
        else progressViews[progressViews.size - photosList.size - 1].setBackgroundResource(R.drawable.f_shifts_photocontrols_error_progress_bg)
    }

    /**
     * Repaints the photo segments for pages 1 through the current page, so photos not reached yet
     * stay empty. A passed page with no upload entry stays in the loading look, and entries
     * override it with green, red or loading.
     */
    private fun setPhotosProgress() {
        // On the car page the range 1..0 is empty, so nothing is painted.
        for (i in 1..viewPagerCurrentPosition()) {
            // Stops at the summary page, which has no segment of its own.
            if (i == viewPagerItemCount() - 1) break
            progressViews[progressViews.size - photosList.size + i - 1].setBackgroundResource(R.drawable.f_shifts_photocontrols_loading_progress_bg)
            val statusPhoto = uploadingStatus.filter { it.first == photosList[i - 1].id }
            if (statusPhoto.isNotEmpty()) {
                when (statusPhoto.first().second) {
                    UploadStatus.COMPLETED -> progressViews[progressViews.size - photosList.size + i - 1].setBackgroundResource(
                        R.drawable.f_shifts_photocontrols_success_progress_bg
                    )

                    UploadStatus.FAILED -> progressViews[progressViews.size - photosList.size + i - 1].setBackgroundResource(
                        R.drawable.f_shifts_photocontrols_error_progress_bg
                    )

                    UploadStatus.UPLOADING -> progressViews[progressViews.size - photosList.size + i - 1].setBackgroundResource(
                        R.drawable.f_shifts_photocontrols_loading_progress_bg
                    )
                }
            }
        }
    }

    /**
     * Sends the current carId, so the car must be picked before this is called for the check to
     * refer to it.
     */
    fun checkOdometer(odometer: String) {
        viewModel.checkOdometer(args.parkId, args.userId, carId, odometer)
    }

    private fun setupViewPager() {
        // Without a cars list no adapter is set, and viewPagerItemCount then returns 0.
        viewModel.shiftSettings.value?.data?.cars?.let { cars ->
            binding.carPhotosDetailViewPager.adapter = CarPhotosDetailAdapter(
                photos = photosList,
                isNecessaryOdometer = viewModel.shiftSettings.value?.data?.is_odometer_necessary == 1,
                cars = cars,
                fragment = this
            )
            binding.carPhotosDetailViewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Every page change redraws the banner, progress strip and buttons from the
                    // current state.
                    currentPhotoDetailPosition(position)
                }
            })
        }
    }

    fun setOpenShiftButtonVisibility() {
        binding.openShiftButton.visibility =
            if (showOpenShiftButton())
                View.VISIBLE
            else
                View.GONE
    }

    /**
     * Redraws all page-dependent UI. The strip is reset to empty first, so segments past the
     * current page are cleared when going back. Then the buttons are set per page: for 3 photos
     * there are 5 items, page 0 shows only Next, pages 1 to 3 show Previous, Next and Take photo,
     * and page 4 shows only Previous and hides the strip.
     */
    private fun currentPhotoDetailPosition(position: Int) {
        checkErrors()
        setProgressLabel()
        progressViews.forEach {
            it.setBackgroundResource(R.drawable.f_shifts_empty_progress_bg)
        }
        setOdometerProgress()
        setPhotosProgress()
        setTakePhotoButtonText()
        setOpenShiftButtonVisibility()

        // Defaults for a middle page; the branches below hide what the car and summary pages do
        // not use.
        binding.takePhotoButton.visibility = View.VISIBLE
        binding.progressContainer.visibility = View.VISIBLE
        binding.navigateBackMenu.visibility = View.VISIBLE

        if (position == 0) {
            binding.takePhotoButton.visibility = View.INVISIBLE
            binding.nextButton.visibility =
                if (viewPagerItemCount() > 1)
                    View.VISIBLE
                else
                    View.GONE
            binding.previousButton.visibility = View.GONE
        }
        // The position != 0 test keeps the single-page case on the car-page layout above.
        if (position == viewPagerItemCount() - 1 && position != 0) {
            binding.previousButton.visibility = View.VISIBLE
            binding.nextButton.visibility = View.GONE
            binding.takePhotoButton.visibility = View.INVISIBLE
            binding.progressContainer.visibility = View.GONE
        }
        if (position != 0 && position != viewPagerItemCount() - 1 && viewPagerItemCount() > 2) {
            binding.previousButton.visibility = View.VISIBLE
            binding.nextButton.visibility = View.VISIBLE
            binding.takePhotoButton.visibility = View.VISIBLE
        }
    }

    /**
     * Shows at most one error, in this order of precedence: no car chosen, then a required
     * odometer that failed or has not been checked (using the server message when there is one),
     * then, on the summary page only, photos not all uploaded.
     */
    fun checkErrors() {
        // Hiding the banner first matters: showOpenShiftButton returns false while the banner is
        // visible, so the last branch would always fire if the banner were left visible from an
        // earlier call.
        binding.errorContainer.visibility = View.GONE
        val isNotNecessaryOdometer = viewModel.shiftSettings.value?.data?.is_odometer_necessary == 0
        val odometerSuccess = viewModel.checkOdometer.value?.success ?: false
        if (carId.isEmpty()) {
            binding.errorContainer.visibility = View.VISIBLE
            binding.errorText.text = getString(R.string.f_open_shift_no_car_choosen)
        } else if (!isNotNecessaryOdometer && !odometerSuccess) {
            binding.errorContainer.visibility = View.VISIBLE
            binding.errorText.text =
                viewModel.checkOdometer.value?.message ?: getString(R.string.f_open_shift_odometer_error)
        } else if (viewPagerCurrentPosition() == viewPagerItemCount() - 1
            && !showOpenShiftButton()
        ) {
            binding.errorContainer.visibility = View.VISIBLE
            binding.errorText.text = getString(R.string.f_open_shift_no_uploaded_all_photos)
        }
    }

    /**
     * True only when no error banner is showing and every required photo has a COMPLETED entry.
     * With an empty photosList, only the banner decides.
     */
    private fun showOpenShiftButton(): Boolean {
        if (binding.errorContainer.visibility == View.VISIBLE)
            return false
        for (i in 0 until photosList.size) {
            val photoStatus = uploadingStatus.filter { photosList[i].id == it.first }
            if (photoStatus.isEmpty()) return false
            if (photoStatus[0].second != UploadStatus.COMPLETED)
                return false
        }
        return true
    }

    /**
     * True while any entry is still UPLOADING; used to keep the refresh spinner running until the
     * last pending upload settles.
     */
    private fun isLoading(): Boolean {
        uploadingStatus.forEach {
            if (it.second == UploadStatus.UPLOADING)
                return true
        }
        return false
    }

    /**
     * Replaces the entry for aspect if there is one, otherwise appends, so repeated uploads of the
     * same photo never create duplicate entries.
     */
    internal fun setAspectStatus(aspect: String, status: UploadStatus, photoUrl: String?) {
        for (i in 0 until uploadingStatus.size) {
            if (uploadingStatus[i].first == aspect) {
                uploadingStatus[i] = Triple(aspect, status, photoUrl)
                return
            }
        }
        uploadingStatus.add(Triple(aspect, status, photoUrl))
    }

    /**
     * A null aspect changes no status, but the strip is repainted anyway.
     */
    private fun setCompletedStatus(aspect: String?, photoUrl: String?) {
        aspect?.let {
            setAspectStatus(aspect, UploadStatus.COMPLETED, photoUrl)
        }
        setPhotosProgress()
    }

    private fun setErrorStatus(aspect: String?, code: Int) {
        aspect?.let {
            // Code 480 carries no single photo to blame, so every pending upload is marked FAILED
            // and its URL cleared.
            if (code == 480) {
                for (i in 0 until uploadingStatus.size) {
                    if (uploadingStatus[i].second == UploadStatus.UPLOADING)
                        uploadingStatus[i] = Triple(uploadingStatus[i].first, UploadStatus.FAILED, null)
                }
            } else {
                setAspectStatus(aspect, UploadStatus.FAILED, null)
            }
        }
        setPhotosProgress()
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }
    }

    /**
     * Pages map to content as 0 = car and odometer, 1..n = photo n-1 of photosList, and n + 1 =
     * summary.
     */
    internal fun viewPagerCurrentPosition(): Int {
        return binding.carPhotosDetailViewPager.currentItem
    }

    internal fun viewPagerItemCount(): Int {
        return binding.carPhotosDetailViewPager.adapter?.itemCount ?: 0
    }

    private fun setupUI() {
        // The swipe layout is used only as a loading spinner, so pull-to-refresh is turned off.
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.isRefreshing = false

        binding.navigateBackMenu.setOnClickListener {
            showYesNoDialog(
                requireContext(),
                getString(R.string.f_open_shift_exit_title),
                getString(R.string.f_open_shift_exit_message),
                { findNavController().popBackStack() },
                {},
                {}
            )
        }

        binding.createChatMenu.setOnClickListener {
            // Ignored until the park chat titles have loaded.
            if (viewModel.parkChatTitles.value?.data == null)
                return@setOnClickListener
            createChatDialog(
                requireContext(),
                layoutInflater,
                viewModel.parkChatTitles.value?.data!!,
                createChat = {
                    viewModel.createChat(args.parkId, args.userId, it)
                    viewModel.newChatTitle = it
                }
            )
        }

        binding.takePhotoButton.setOnClickListener {
            // The comments flag is read on each click, and the camera screen gets false when
            // settings lack it.
            val photoControlCommentsEnabled = viewModel.shiftSettings.value?.data?.photo_control_comments_enabled
            checkPermissionToTakePhotoAndSave(
                requireContext(),
                permissionGranted = {
                    findNavController().navigate(
                        OpenShiftFragmentDirections.toCameraFragment(
                            photoControlCommentsEnabled ?: false
                        )
                    )
                },
                permissionNotGranted = {
                    requestPermissions(arrayOf(CAMERA, WRITE_EXTERNAL_STORAGE), REQUEST_TO_TAKE_PICTURE_AND_SAVE)
                }
            )
        }

        binding.openShiftButton.setOnClickListener {
            // Skipped while an open-shift request is marked as in flight; the open-shift observer
            // clears the mark when a response arrives.
            if (!viewModel.loadings.openShift)
                viewModel.shiftSettings.value?.data?.shift_id?.let {
                    viewModel.openShift(
                        args.parkId,
                        args.userId,
                        it,
                        carId,
                        odometer.ifEmpty { null }
                    )
                }
        }

        binding.nextButton.setOnClickListener {
            // Moving pages by button cancels any pending jump to the summary.
            binding.carPhotosDetailViewPager.setCurrentItem(viewPagerCurrentPosition() + 1, true)
            navigateToSummary = false
        }

        binding.previousButton.setOnClickListener {
            binding.carPhotosDetailViewPager.setCurrentItem(viewPagerCurrentPosition() - 1, true)
            navigateToSummary = false
        }
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            it?.let {
                binding.createChatMenu.visibility =
                    if (viewModel.parkChatTitles.value?.success == true)
                        View.VISIBLE
                    else
                        View.INVISIBLE
            }
        }
    }

    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {
            it?.let {
                if (it.code == 401) {
                    val prefs =
                        (activity as AppCompatActivity).getSharedPreferences(
                            "preferences",
                            AppCompatActivity.MODE_PRIVATE
                        )
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kill_auth_toast),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    killAuth(prefs)
                    (activity as AppCompatActivity).finish()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                } else {
                    viewModel.stopLoading()
                    if (it.success && it.data != null) {
                        // The newChatTitle stored on click is passed along with the returned chat
                        // data.
                        viewModel.resetCreateChat()
                        findNavController().navigate(
                            OpenShiftFragmentDirections.toChatFragment(
                                ChatArgs(args.parkId, args.userId, it.data, viewModel.newChatTitle)
                            )
                        )
                    } else {
                        showOkDialog(
                            requireContext(),
                            message = it.message,
                            okClickListener = {},
                            onCancelDialog = {}
                        )
                        viewModel.resetCreateChat()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles a photo returned by a camera intent, whose file location is stored in
        // takePhotoUri.
        if (resultCode == Activity.RESULT_OK
            && requestCode == FLAG_TAKE_PHOTO)
        {
                // Without a saved URI there is nothing to upload, so the result is dropped.
                val selectedImage = takePhotoUri ?: return

                //Меняем размер, сжимаем и получаем байтовое представление изображения
                val bitmap = handleSamplingAndRotationBitmap(requireContext(), selectedImage)

                // The picture is sampled and rotated, scaled, then encoded into the string payload
                // for upload.
                val image = encodeAndUploadImage(scaleBitmap(bitmap))

                viewModel.shiftSettings.value?.data?.apply {
                    shift_id?.let {
                        // The photo belongs to the current page, which must be a photo page: page
                        // p maps to photosList[p - 1].
                        val photoUuid = photosList[viewPagerCurrentPosition() - 1].id
                        // The photo is marked UPLOADING before the request so that the strip and
                        // isLoading see it as pending right away.
                        setAspectStatus(photoUuid, UploadStatus.UPLOADING, null)
                        photoUploadingStatusChanged.value = true
                        viewModel.uploadCarPhoto(
                            parkId = args.parkId,
                            userId = args.userId,
                            aspect = photoUuid,
                            image = image,
                            shiftId = it
                        )

                        // After the upload starts, the pager moves on, either to the summary or to
                        // the next page.
                        if (navigateToSummary)
                            binding.carPhotosDetailViewPager.setCurrentItem(viewPagerItemCount() - 1, false)
                        else
                            binding.carPhotosDetailViewPager.setCurrentItem(viewPagerCurrentPosition() + 1, true)

                        navigateToSummary = false
                        // Clearing the URI prevents the same file from being uploaded again by a
                        // later result.
                        takePhotoUri = null
                    }
                }
            }
        }

    private fun observeTakePhotoChange() {
        // Handles photos delivered by the in-app camera screen through the shared tookPhotoBase64
        // LiveData, following the same upload path as onActivityResult.
        tookPhotoBase64.observe(viewLifecycleOwner) { result ->
            result?.let {
                result.fileBase64?.let { fileBase64 ->
                    CoroutineScope(Dispatchers.Default).launch {
                        // The body runs on the main thread because it changes LiveData values and
                        // the pager.
                        withContext(Dispatchers.Main) {
                            viewModel.shiftSettings.value?.data?.shift_id?.let { shiftId ->
                                val photoUuid = photosList[viewPagerCurrentPosition() - 1].id
                                setAspectStatus(photoUuid, UploadStatus.UPLOADING, null)
                                photoUploadingStatusChanged.value = true
                                viewModel.uploadCarPhoto(
                                    parkId = args.parkId,
                                    userId = args.userId,
                                    aspect = photoUuid,
                                    image = fileBase64,
                                    shiftId = shiftId
                                )

                                if (navigateToSummary)
                                    binding.carPhotosDetailViewPager.setCurrentItem(viewPagerItemCount() - 1, false)
                                else
                                    binding.carPhotosDetailViewPager.setCurrentItem(viewPagerCurrentPosition() + 1, true)

                                navigateToSummary = false
                                // Clearing the shared value stops this observer from uploading the
                                // same photo again when the view is recreated and it
                                // re-subscribes.
                                tookPhotoBase64.value = null
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Jumps to the page of the photo with this id, offset by one for the car page; an unknown id
     * does nothing.
     */
    fun navigateToAspect(aspect: String) {
        val index = photosList.indexOfFirst { it.id == aspect }
        if (index != -1)
            binding.carPhotosDetailViewPager.setCurrentItem(index + 1, true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_TO_TAKE_PICTURE_AND_SAVE -> {
                val photoControlCommentsEnabled = viewModel.shiftSettings.value?.data?.photo_control_comments_enabled
                // Only the first result, for CAMERA, decides; any other outcome, including an
                // empty result from a cancelled request, shows the denied toast.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    findNavController().navigate(
                        OpenShiftFragmentDirections.toCameraFragment(photoControlCommentsEnabled ?: false)
                    )
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.permissions_denied),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
    }

    /**
     * Pages come from the fragment's photo list and car list. The odometer flag is passed to each
     * car-photo page.
     */
    class CarPhotosDetailAdapter(
        private val photos: List<PhotoControlPhotoItem>,
        private val isNecessaryOdometer: Boolean,
        private val cars: List<ShiftSettingsCar>,
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            // With no photos there is only the car page, with no summary; otherwise the pages are
            // car + photos + summary, so 3 photos give 5 pages.
            return if (photos.isEmpty()) 1 else photos.size + 2
        }

        override fun createFragment(position: Int): Fragment {
            // Page 0 gets no photo, the page after the last photo is the summary, and page p in
            // between gets photos[p - 1].
            return if (position == 0) CarPhotoDetailFragment.newInstance(position, null, isNecessaryOdometer, cars)
            else if (position == photos.size + 1) ShiftPhotocontrolSummaryFragment.newInstance()
            else CarPhotoDetailFragment.newInstance(position, photos[position - 1], isNecessaryOdometer, cars)
        }
    }
}
