/*
 * Runs a step-by-step photo control: a ViewPager2 shows one page for each required photo and then
 * a summary page. Each photo taken for the current page is uploaded through the view model. The
 * control can be submitted only after every photo has finished uploading. Upload state is kept
 * locally in uploadingStatus, keyed by photo id. The progress segments, progress label, take-photo
 * text, error banner and submit button are redrawn from that list and photosList whenever a page
 * is selected or an upload result arrives. After a successful submit, a shift control goes on to
 * close the shift, and other controls open the rental agreement or photo control detail screen;
 * any 401 response from these calls logs the user out.
 */
package ru.bratanor.respect.domain.ui.photocontrol_passing

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentPhotocontrolPassingBinding
import ru.bratanor.respect.databinding.LayoutCloseShiftBinding
import ru.bratanor.respect.domain.models.BottomNavigationArgs
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.PhotocontrolDetailArgs
import ru.bratanor.respect.domain.models.PhotocontrolPassingArgs
import ru.bratanor.respect.domain.models.PhotocontrolsListArgs
import ru.bratanor.respect.domain.models.RentalAgreementDetailArgs
import ru.bratanor.respect.domain.models.ShiftDetailArgs
import ru.bratanor.respect.domain.ui.open_shift.UploadStatus
import ru.bratanor.respect.utils.checkPermissionToTakePhotoAndSave
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.encodeAndUploadImage
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.handleSamplingAndRotationBitmap
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.scaleBitmap
import ru.bratanor.respect.utils.setHtmlText
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.showYesNoDialog
import ru.bratanor.respect.utils.takePhotoUri
import ru.bratanor.respect.utils.tookPhotoBase64
import ru.bratanor.respect.data.remote.models.PhotoControlPhotoItem
import ru.bratanor.respect.data.remote.models.PhotocontrolsListFilter

class PhotocontrolPassingFragment : Fragment() {

    lateinit var viewModel: PhotocontrolPassingViewModel
    private lateinit var binding: FragmentPhotocontrolPassingBinding
    private lateinit var args: PhotocontrolPassingArgs

    /**
     * One Triple per photo id: (photo id, upload status, file URL). setAspectStatus keeps at most
     * one entry per id by replacing it in place. Entries follow insertion order, not photosList
     * order. A photo that was never attempted has no entry, and showSubmitButton counts that as
     * not done.
     */
    val uploadingStatus = mutableListOf<Triple<String, UploadStatus, String?>>()
    /**
     * Set to true whenever an upload starts or a result has been applied to uploadingStatus; this
     * class only writes it and never observes it.
     */
    val photoUploadingStatusChanged = MutableLiveData<Boolean?>(null)
    /**
     * Bar segments appended by the settings observer, one per photo on each delivery.
     * setPhotosProgress indexes from the end of this list, so when settings arrive more than once,
     * the newest segments are the ones that get coloured.
     */
    val progressViews = mutableListOf<View>()
    /**
     * Ordered required photos: pager page i shows photosList[i], and page photosList.size is the
     * summary. The adapter receives this same list object, so clearing and refilling it changes
     * what the adapter reads.
     */
    val photosList = mutableListOf<PhotoControlPhotoItem>()

    /**
     * Lives on the fragment instance, not the view, so the shift notice in setupUI is shown once
     * even though setupUI runs again on every view recreation.
     */
    var isShowedShiftNotification = false
    /**
     * When true, a result from onActivityResult jumps straight to the summary page instead of the
     * next page. This class only ever resets it to false, after the next/previous buttons or a
     * handled photo.
     */
    var navigateToSummary = false


    /**
     * Must run before onCreateView, because it fills the lateinit args and viewModel that every
     * later method reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        args = PhotocontrolPassingFragmentArgs.fromBundle(requireArguments()).photocontrolPassingArgs

        // Enabled for the fragment's lifetime, so it consumes every back press. On any page other
        // than the first it does nothing, which means back can leave the screen only from page 0.
        // There, a notification launch opens the photo control list, a rental agreement launch
        // opens the bottom navigation on tab 1, and any other launch pops the stack.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewPagerCurrentPosition() == 0) {

                    if (args.isNotification) {
                        findNavController().navigate(
                            PhotocontrolPassingFragmentDirections.toPhotocontrolsListFragment(
                                PhotocontrolsListArgs(
                                    args.parkId,
                                    args.userId,
                                    true
                                )
                            )
                        )
                    } else if (args.fromRentalAgreement) {
                        findNavController().navigate(
                            PhotocontrolPassingFragmentDirections.toBottomNavigationFragment(
                                BottomNavigationArgs(
                                    args.parkId,
                                    args.userId,
                                    1,
                                    domain = "", userPhoto = "", parkName = "", totalParks = 1
                                )
                            )
                        )
                    } else findNavController().popBackStack()

                }
            }
        })

        // The same "preferences" file is later passed to killAuth when a 401 response arrives.
        val sharedPrefs =
            (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)

        val repository = UserRepository.getRepository(
            ApiService.retrofitApi,
            ApiService.retrofitApiTest,
            (activity as AppCompatActivity).application.getDatabase(),
            sharedPrefs
        )
        // A ViewModelProvider scoped to this fragment returns the same view model when the view is
        // recreated, so loading flags and results survive navigation to the camera and back.
        viewModel = ViewModelProvider(this, PhotocontrolPassingViewModelFactory(repository, args))
            .get(PhotocontrolPassingViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotocontrolPassingBinding.inflate(inflater, container, false)

        // On API 35 and above, the refresh layout gets top and bottom margins from
        // getScreenInsets. A null context or null insets gives margins of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val screenInsets = context?.getScreenInsets(activity)
            binding.swipeRefreshLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = screenInsets?.bottom ?: 0
                topMargin = screenInsets?.top ?: 0
            }
        }

        // The observers below are tied to viewLifecycleOwner, so they are attached again on every
        // view recreation. LiveData hands each new observer the current value, which is why
        // handlers reset results once they have used them.
        viewModel.resetPhotocontrolDetail()
        setupUI()
        observeLoadingChange()
        observePhotocontrolSettingsChange()
        observeUploadCarPhotoChange()
        observeSubmitPhotocontrolChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()
        observeTakePhotoChange()
        return binding.root
    }

    /**
     * Handles the submit result; a null value means it has been reset and is skipped.
     */
    private fun observeSubmitPhotocontrolChange() {
        viewModel.submitPhotocontrol.observe(viewLifecycleOwner) {

            if (it != null) {

                // A 401 response shows a toast, reports the event, calls killAuth on the
                // preferences, finishes this activity and starts MainActivity again.
                if (it.code == 401) {
                    val sharedPrefs =
                        (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPrefs.killAuth()
                    (activity as AppCompatActivity).finish()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    startActivity(intent)
                } else {
                    // Stops the view model spinner for every non-401 result before the result is
                    // used.
                    viewModel.stopLoading()

                    if (it.success && it.data != null) {
                        AppMetrica.reportEvent(getString(R.string.metrica_event_passed_photocontrol))

                        // For a shift control, a successful submit is followed by closing the
                        // shift. The odometer dialog is used when a reading is required; otherwise
                        // a yes/no confirmation is shown.
                        if (args.isShift) {
                            if (args.isOdometerNecessary) {
                                // The dialog cannot be dismissed by back or by tapping outside, so
                                // the user must either submit a reading or cancel.
                                val dialogBinding = LayoutCloseShiftBinding.inflate(layoutInflater, null, false)
                                val confirmModal = MaterialDialog(requireContext()).apply {
                                    cornerRadius(15f)
                                    customView(view = dialogBinding.root)
                                    cancelable(false)
                                    cancelOnTouchOutside(false)
                                    show()
                                }

                                // The input-mask pattern lets the field accept digits only, six at
                                // most.
                                val odometerMask =
                                    MaskedTextChangedListener("[000000]", dialogBinding.odometerText)
                                dialogBinding.odometerText.addTextChangedListener(odometerMask)

                                // Cancel clears the submit-in-progress flag and leaves the screen;
                                // the photo control itself has already been submitted at this
                                // point.
                                dialogBinding.cancelButton.setOnClickListener {
                                    confirmModal.dismiss()
                                    viewModel.loadings.submit = false
                                    this@PhotocontrolPassingFragment.findNavController().popBackStack()
                                }

                                dialogBinding.submitButton.setOnClickListener {
                                    val odometer = dialogBinding.odometerText.text.toString()

                                    // Digits are checked before toInt. Six digits at most always
                                    // fit in an Int: "004512" becomes 4512. An empty field shows
                                    // the odometer error in the dialog and keeps it open.
                                    if (odometer.isNotEmpty() && TextUtils.isDigitsOnly(odometer)) {
                                        viewModel.closeShift(args.parkId, args.userId, odometer.toInt())
                                    } else {
                                        dialogBinding.errorContainer.visibility = View.VISIBLE
                                        dialogBinding.errorText.text = getString(R.string.f_shifts_list_close_error_odometer)
                                    }
                                }

                                // On success the dialog closes and the shift detail screen opens
                                // with the returned shift id. On error the message is rendered as
                                // HTML inside the dialog, so the user can correct the reading and
                                // submit again.
                                this@PhotocontrolPassingFragment.observeCloseShift({
                                    confirmModal.dismiss()
                                    this@PhotocontrolPassingFragment.findNavController().navigate(
                                        PhotocontrolPassingFragmentDirections.toShiftDetailFragment(
                                            ShiftDetailArgs(args.parkId, args.userId, it)
                                        )
                                    )
                                }, {
                                    dialogBinding.errorContainer.visibility = View.VISIBLE
                                    dialogBinding.errorText.setHtmlText(it)
                                })

                            } else {
                                // Yes closes the shift without an odometer value. No clears the
                                // submit flag and leaves the screen.
                                showYesNoDialog(requireContext(),
                                    getString(R.string.f_shifts_list_close_shift_title),
                                    getString(R.string.f_shifts_list_close_shift_message),
                                    {
                                        viewModel.closeShift(args.parkId, args.userId)
                                    },
                                    {
                                        viewModel.loadings.submit = false
                                        this@PhotocontrolPassingFragment.findNavController().popBackStack()
                                    },
                                    {},
                                    false
                                )

                                // Close-shift results for the no-odometer path go to the shift
                                // detail screen on success, or to an OK dialog on error.
                                this@PhotocontrolPassingFragment.observeCloseShift({
                                    this@PhotocontrolPassingFragment.findNavController().navigate(
                                        PhotocontrolPassingFragmentDirections.toShiftDetailFragment(
                                            ShiftDetailArgs(args.parkId, args.userId, it)
                                        )
                                    )
                                }, {
                                    showOkDialog(requireContext(), null, it, {}, {})
                                })
                            }
                        } else {
                            // A non-shift submit is finished here, so the flag is cleared to allow
                            // another submit.
                            viewModel.loadings.submit = false

                            if (args.fromRentalAgreement) {
                                // A rental agreement launch returns to that agreement with
                                // fromPhotoControl set; a null rentalAgreementId is passed as an
                                // empty string.
                                findNavController().navigate(
                                    PhotocontrolPassingFragmentDirections.toRentalAgreementDetailFragment(
                                        RentalAgreementDetailArgs(
                                            args.parkId,
                                            args.userId,
                                            args.rentalAgreementId.orEmpty(),
                                            statusId = 0,
                                            isNotification = args.isNotification,
                                            fromPhotoControl = true
                                        )
                                    )
                                )
                            } else {
                                // Any other launch opens the detail of the photo control that was
                                // just submitted, using the id returned by the server.
                                findNavController().navigate(
                                    PhotocontrolPassingFragmentDirections.toPhotocontrolDetailFragment(
                                        PhotocontrolDetailArgs(
                                            args.parkId,
                                            args.userId,
                                            it.data.photo_control_id,
                                            getString(R.string.f_photocontrols_toolbar_title),
                                            isNotification = args.isNotification
                                        )
                                    )
                                )
                            }
                        }

                        // Every successful submit refreshes the photo control list with a default
                        // filter. The submit result is then reset, so a later redelivery does not
                        // run the navigation again.
                        viewModel.getPhotocontrolsList(
                            args.parkId,
                            args.userId,
                            PhotocontrolsListFilter()
                        )
                        viewModel.resetSubmitPhotocontrol()
                    } else {
                        // A failed submit only shows the server message. The result is reset so
                        // the dialog does not appear again when the view is recreated.
                        showOkDialog(requireContext(), null, it.message, {}, {})
                        viewModel.resetSubmitPhotocontrol()
                    }
                }
            }
        }
    }

    /**
     * Registers a closeShift observer for the current view; it is called from the shift branch of
     * a successful submit. Each non-null result clears the submit flag and the spinner before the
     * matching callback runs. resetCloseShift runs afterwards, so the same result is not handled
     * again.
     */
    private fun observeCloseShift(
        onSuccess: (shiftId: String) -> Unit,
        onError: (message: String) -> Unit
    ) {
        viewModel.closeShift.observe(viewLifecycleOwner) {

            if (it != null) {
                with(viewModel) {
                    loadings.submit = false
                    stopLoading()

                    if (it.success && it.data != null) {
                        AppMetrica.reportEvent(getString(R.string.metrica_event_shift_closed))
                        onSuccess(it.data)
                        resetCloseShift()
                    } else {
                        onError(it.message)
                        resetCloseShift()
                    }
                }
            }

        }
    }

    /**
     * Counts COMPLETED entries against the number of required photos; for example, 3 uploaded of 5
     * passes "3" and "5" to the format string.
     */
    private fun setProgressLabel() {
        val max = photosList.count()
        val complete = uploadingStatus.count { it.second == UploadStatus.COMPLETED }
        binding.progressText.text = getString(R.string.f_shifts_progress_text, complete.toString(), max.toString())
    }

    /**
     * Applies upload results to the local status list and redraws every piece of UI that depends
     * on it.
     */
    private fun observeUploadCarPhotoChange() {
        viewModel.uploadPhotocontrolCarPhoto.observe(viewLifecycleOwner) {

            if (it != null) {

                if (it.code == 401) {
                    val sharedPrefs =
                        (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPrefs.killAuth()
                    (activity as AppCompatActivity).finish()

                    val intent = Intent(requireContext(), MainActivity::class.java)
                    startActivity(intent)
                } else {

                    if (it.success && it.data != null) {
                        // The server echoes photo_type, and that value is used as the photo id to
                        // mark as completed, together with the stored file URL.
                        setCompletedStatus(it.data.photo_type, it.data.file_url)
                        setTakePhotoButtonText()
                        setProgressLabel()
                        checkErrors()
                        updateLoadingStatus()

                        // checkErrors has just run, so on the summary page a missing photo shows
                        // the banner and hides the submit button.
                        if (!showSubmitButton()) {
                            binding.submitButton.visibility = GONE
                        } else {
                            binding.submitButton.visibility = VISIBLE
                        }
                    } else {
                        // A failed upload shows the message, marks the affected entries FAILED and
                        // resets the result so it is not shown twice.
                        showOkDialog(requireContext(), null, it.message, {}, {})
                        setErrorStatus(it.aspect, it.code)
                        updateLoadingStatus()
                        viewModel.resetUploadPhotocontrolCarPhoto()
                    }
                }
            }

        }
    }

    /**
     * Stops the refresh spinner only when no entry is still UPLOADING. With two uploads in flight,
     * the first result leaves the spinner running.
     */
    private fun updateLoadingStatus() {
        if (!isLoading()) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        photoUploadingStatusChanged.value = true
    }

    /**
     * The summary page has no photosList entry at its index, so returning early avoids reading
     * photosList[photosList.size]. The button reads "retake" once the current photo is COMPLETED.
     */
    private fun setTakePhotoButtonText() {
        if (viewPagerCurrentPosition() == (viewPagerItemCount() - 1)) {
            return
        }

        val takePhotoText = binding.takePhotoText
        val photo =
            uploadingStatus.firstOrNull { it.second == UploadStatus.COMPLETED && it.first == photosList[viewPagerCurrentPosition()].id }

        if (photo != null) {
            takePhotoText.text = getString(R.string.f_shifts_photocontrols_retake_photo_text)
        } else {
            takePhotoText.text = getString(R.string.f_shifts_photocontrols_take_photo_text)
        }
    }

    /**
     * Builds the photo list and the segmented bar from the settings. Each segment is 6dp high with
     * width 0 and weight 1, so all segments share the width equally; every segment except the
     * first gets a 3dp start margin. For example, 4 photos give 4 equal segments and 3 gaps.
     */
    private fun observePhotocontrolSettingsChange() {
        viewModel.photocontrolSettings.observe(viewLifecycleOwner) {

            if (it != null) {

                if (it.code == 401) {
                    val sharedPrefs =
                        (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPrefs.killAuth()
                    (activity as AppCompatActivity).finish()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    startActivity(intent)
                } else {

                    viewModel.stopLoading()

                    if (it.success && it.data != null) {
                        val context = binding.root.context
                        val photosNew = it.data.photos_new

                        // A null photos_new keeps the current photosList, and segments are still
                        // added for it.
                        if (photosNew != null) {
                            photosList.clear()
                            photosNew.forEach { photo: PhotoControlPhotoItem ->
                                photosList.add(photo)
                            }
                        }

                        for (i in 0 until photosList.size) {
                            val line = View(context)
                            val layoutParams = LinearLayout.LayoutParams(
                                0,
                                context.dpToPx(6f).toInt(),
                                1f
                            )

                            if (i != 0) {
                                layoutParams.marginStart = context.dpToPx(3f).toInt()
                            }

                            line.layoutParams = layoutParams
                            line.setBackgroundResource(R.drawable.f_shifts_empty_progress_bg)
                            binding.progressContainer.addView(line)
                            progressViews.add(line)
                        }

                        setProgressLabel()
                        // The adapter is created only after photosList is filled, because its page
                        // count is photos.size + 1.
                        setupViewPager()
                    } else {
                        showOkDialog(requireContext(), null, it.message, {}, {})
                        viewModel.resetPhotocontrolSettings()
                    }
                }
            }

        }
    }

    /**
     * Colours the segments for pages 0 up to the current page and stops there; later segments keep
     * their current background. The loop bound is itemCount - 1, which equals photosList.size, so
     * on the summary page every segment is coloured. A photo with no status entry shows the
     * loading background.
     */
    private fun setPhotosProgress() {
        val viewPagerCurrentPosition = viewPagerCurrentPosition()

        if (viewPagerCurrentPosition < 0) return

        for (i in 0 until (viewPagerItemCount() - 1)) {
            // rest valuable photocontrolProgressViews positions
            val num = progressViews.size - photosList.size + i

            progressViews[num].setBackgroundResource(R.drawable.f_shifts_photocontrols_loading_progress_bg)

            // setAspectStatus keeps ids unique, so this filter finds at most one entry.
            val photoStatus = uploadingStatus.filter { it.first == photosList[i].id }
            if (photoStatus.isNotEmpty()) {
                when (photoStatus.first().second) {
                    UploadStatus.COMPLETED -> progressViews[num].setBackgroundResource(R.drawable.f_shifts_photocontrols_success_progress_bg)
                    UploadStatus.FAILED -> progressViews[num].setBackgroundResource(R.drawable.f_shifts_photocontrols_error_progress_bg)
                    UploadStatus.UPLOADING -> progressViews[num].setBackgroundResource(R.drawable.f_shifts_photocontrols_loading_progress_bg)
                }
            }

            if (i == viewPagerCurrentPosition) {
                break
            }
        }
    }

    /**
     * Page selection drives all refreshing of buttons, progress and errors through
     * currentPhotoDetailPosition.
     */
    private fun setupViewPager() {
        val adapter = PhotocontrolCarPhotosDetailAdapter(photosList, this@PhotocontrolPassingFragment)
        binding.carPhotosDetailViewPager.adapter = adapter
        binding.carPhotosDetailViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPhotoDetailPosition(position)
            }

        })
    }


    /**
     * checkErrors must run before showSubmitButton, because showSubmitButton returns false while
     * the banner is visible. All segments are reset to empty before setPhotosProgress recolours up
     * to the current page.
     */
    private fun currentPhotoDetailPosition(position: Int) {
        checkErrors()
        setProgressLabel()

        progressViews.forEach {
            it.setBackgroundResource(R.drawable.f_shifts_empty_progress_bg)
        }

        setPhotosProgress()
        setTakePhotoButtonText()

        if (showSubmitButton()) {
            binding.submitButton.visibility = VISIBLE
        } else {
            binding.submitButton.visibility = GONE
        }

        binding.takePhotoButton.visibility = View.VISIBLE
        binding.progressContainer.visibility = View.VISIBLE
        binding.navigateBackMenu.visibility = View.VISIBLE

        // With 3 photos there are 4 pages. Page 0 shows only Next, pages 1 and 2 show both arrows,
        // and page 3 (the summary) shows only Previous and hides the take-photo button and the
        // bar. With no photos, the single page shows neither arrow.
        if (position == 0) {
            binding.nextButton.visibility = if (viewPagerItemCount() > 1) View.VISIBLE else View.GONE
            binding.previousButton.visibility = View.GONE
        }

        if (position == (viewPagerItemCount() - 1) && position != 0) {
            binding.previousButton.visibility = View.VISIBLE
            binding.nextButton.visibility = View.GONE
            binding.takePhotoButton.visibility = View.INVISIBLE
            binding.progressContainer.visibility = View.GONE
        }

        if (position != 0 && position != (viewPagerItemCount() - 1)) {
            if (viewPagerItemCount() > 2) {
                binding.previousButton.visibility = View.VISIBLE
                binding.nextButton.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Hiding the banner first keeps an old banner from blocking showSubmitButton. The "not all
     * photos uploaded" message appears only on the summary page while some photo is not COMPLETED.
     */
    private fun checkErrors() {
        binding.errorContainer.visibility = View.GONE

        if (viewPagerCurrentPosition() == (viewPagerItemCount() - 1)
            && !showSubmitButton()
        ) {
            binding.errorContainer.visibility = View.VISIBLE
            binding.errorText.text =
                getString(R.string.f_open_shift_no_uploaded_all_photos)
        }
    }

    /**
     * Every photo in photosList needs an entry whose status is COMPLETED; a missing, UPLOADING or
     * FAILED entry returns false. An empty photosList returns true unless the banner is visible.
     */
    private fun showSubmitButton(): Boolean {
        if (binding.errorContainer.visibility == View.VISIBLE) {
            return false
        } else {
            for (i in 0 until photosList.size) {
                val photoStatus = uploadingStatus.filter { photosList[i].id == it.first }

                if (photoStatus.isEmpty()) {
                    return false
                } else if (photoStatus[0].second != UploadStatus.COMPLETED) {
                    return false
                }
            }
        }

        return true
    }

    private fun isLoading(): Boolean {
        return uploadingStatus.any { it.second == UploadStatus.UPLOADING }
    }


    /**
     * Used by the toolbar back button. Unlike the system back handler, a launch that is both a
     * notification and a rental agreement goes to the bottom navigation rather than the list. A
     * rental agreement launch alone pops back to each rentalAgreementFragment entry found in the
     * back stack and keeps that entry.
     */
    private fun popBackStack() {
        when {
            args.isNotification && args.fromRentalAgreement -> {
                with(findNavController()) {
                    navigate(
                        PhotocontrolPassingFragmentDirections.toBottomNavigationFragment(
                            BottomNavigationArgs(
                                args.parkId,
                                args.userId,
                                1,
                                domain = "", userPhoto = "", parkName = "", totalParks = 1
                            )
                        )
                    )
                }
            }
            args.fromRentalAgreement -> {
                findNavController().currentBackStack.value.forEach {
                    if (it.destination.id == R.id.rentalAgreementFragment) {
                        findNavController().popBackStack(it.destination.id, false)
                    }
                }
            }
            else -> {

                if (args.isNotification) {
                    findNavController().navigate(
                        PhotocontrolPassingFragmentDirections.toPhotocontrolsListFragment(
                            PhotocontrolsListArgs(
                                args.parkId,
                                args.userId,
                                isNotification = true
                            )
                        )
                    )
                } else {
                    findNavController().popBackStack()
                }

            }
        }
    }

    private fun setupUI() {
        with(binding) {
            // Pull-to-refresh is disabled, so the layout serves only as a loading spinner driven
            // by code.
            swipeRefreshLayout.isEnabled = false
            swipeRefreshLayout.isRefreshing = false

            navigateBackMenu.setOnClickListener {
                // Leaving after the first page asks for confirmation first, because photos may
                // already have been taken.
                if (viewPagerCurrentPosition() != 0) {
                    showYesNoDialog(requireContext(),
                        getString(R.string.f_photocontrol_exit_title),
                        getString(R.string.f_photocontrol_exit_message),
                        {
                            popBackStack()
                        },
                        {},
                        {})
                } else {
                    popBackStack()
                }
            }
            createChatMenu.setOnClickListener {
                // Show dialog to choose title to create a chat
                val listOfChatTitles = viewModel.parkChatTitles.value?.data ?: return@setOnClickListener
                createChatDialog(requireContext(),
                    layoutInflater,
                    listOfChatTitles
                ) {
                    viewModel.createChat(args.parkId, args.userId, it)
                    viewModel.setNewChatTitle(it)
                }
            }
            takePhotoButton.setOnClickListener {
                // The comments flag is read at click time from the latest settings; null is
                // treated as false.
                val photoControlCommentsEnabled =
                    viewModel.photocontrolSettings.value?.data?.photo_control_comments_enabled
                // Request code 2 here matches the code that onRequestPermissionsResult checks.
                checkPermissionToTakePhotoAndSave(requireContext(),
                    permissionGranted = {
                        findNavController().navigate(
                            PhotocontrolPassingFragmentDirections.toCameraFragment(
                                photoControlCommentsEnabled ?: false
                            )
                        )
                    },
                    permissionNotGranted = {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ),
                            2
                        )
                    }
                )

            }

            // On a shift control the notice is shown once per fragment instance, and the submit
            // label is changed to the shift wording.
            if (args.isShift && !isShowedShiftNotification) {
                showOkDialog(requireContext(),
                    null,
                    getString(R.string.f_photocontrols_passing_shift_notification),
                    {},
                    {},
                    false)
                isShowedShiftNotification = true

                submitText.text =
                    getString(R.string.f_photocontrols_passing_submit_shift)
            }
            submitButton.setOnClickListener {
                // The result handlers clear loadings.submit, so repeated taps are ignored until
                // the current submit has been handled.
                if (viewModel.loadings.submit) {
                    return@setOnClickListener
                }
                viewModel.submitPhotocontrol(args.parkId, args.userId, args.photocontrolId)
            }
            nextButton.setOnClickListener {
                // Moves one page with animation and cancels any pending jump to the summary page.
                carPhotosDetailViewPager.setCurrentItem(viewPagerCurrentPosition() + 1, true)
                navigateToSummary = false
            }
            previousButton.setOnClickListener {
                carPhotosDetailViewPager.setCurrentItem(viewPagerCurrentPosition() - 1, true)
                navigateToSummary = false
            }
        }
    }

    private fun observeParkChatTitlesChange() {
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {

            if (it != null) {
                // INVISIBLE rather than GONE keeps the menu's space in the toolbar when chat
                // titles fail to load.
                binding.createChatMenu.visibility =
                    if (viewModel.parkChatTitles.value?.success == true)
                        VISIBLE
                    else INVISIBLE
            }

        }
    }

    /**
     * On success the result is reset before navigating, so coming back to this screen does not
     * open the chat again. The chat receives the title stored by setNewChatTitle.
     */
    private fun observeCreateChatChange() {
        viewModel.createChat.observe(viewLifecycleOwner) {

            if (it != null) {

                if (it.code == 401) {
                    val sharedPrefs =
                        (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    sharedPrefs.killAuth()
                    (activity as AppCompatActivity).finish()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    startActivity(intent)
                } else {

                    viewModel.stopLoading()

                    if (it.success && it.data != null) {
                        viewModel.resetCreateChat()
                        findNavController().navigate(
                            PhotocontrolPassingFragmentDirections.toChatFragment(
                                ChatArgs(
                                    args.parkId,
                                    args.userId,
                                    it.data,
                                    viewModel.getNewChatTitle()
                                )
                            )
                        )
                    } else {
                        showOkDialog(requireContext(), null, it.message, {}, {})
                    }
                }
            }

        }
    }

    /**
     * The view model's loading LiveData also drives the spinner, in addition to
     * updateLoadingStatus.
     */
    private fun observeLoadingChange() {
        viewModel.isLoading().observe(viewLifecycleOwner) {

            if (it != null) {
                binding.swipeRefreshLayout.isRefreshing = it
            }

        }
    }

    private fun viewPagerCurrentPosition(): Int {
        return binding.carPhotosDetailViewPager.currentItem
    }

    /**
     * Returns 0 until the adapter is set, so viewPagerItemCount() - 1 is -1 before settings have
     * loaded.
     */
    private fun viewPagerItemCount(): Int {
        return binding.carPhotosDetailViewPager.adapter?.itemCount ?: 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Take photo
                3 -> takePhotoUri?.let { photoUri ->
                    val sourceBitmap = handleSamplingAndRotationBitmap(requireContext(), photoUri)
                    val scaledBitmap = scaleBitmap(sourceBitmap)
                    val fileBase64 = encodeAndUploadImage(scaledBitmap)
                    val photoId = photosList[viewPagerCurrentPosition()].id
                    // The id is marked UPLOADING before the pager moves, because it was read from
                    // the current position.
                    setAspectStatus(photoId, UploadStatus.UPLOADING, null)
                    photoUploadingStatusChanged.value = true
                    viewModel.uploadPhotocontrolCarPhoto(
                        args.parkId,
                        args.userId,
                        photoId,
                        fileBase64,
                        args.photocontrolId
                    )

                    // After the upload starts, the pager either jumps to the summary page without
                    // animation or moves to the next page.
                    if (navigateToSummary) {
                        binding.carPhotosDetailViewPager
                            .setCurrentItem((viewPagerItemCount() - 1), false)
                    } else {
                        binding.carPhotosDetailViewPager
                            .setCurrentItem(viewPagerCurrentPosition() + 1, true)
                    }

                    navigateToSummary = false
                    // Clearing the URI stops a later result from reusing the same file.
                    takePhotoUri = null
                }
            }
        }
    }

    /**
     * Replaces the first entry with a matching id, or appends a new one. For example, [(A,
     * UPLOADING)] updated with A COMPLETED becomes [(A, COMPLETED, url)], while an update for B is
     * appended.
     */
    private fun setAspectStatus(aspect: String, status: UploadStatus, photoUrl: String?) {
        for (i in 0 until uploadingStatus.size) {
            if (uploadingStatus[i].first == aspect) {
                uploadingStatus[i] = Triple(
                    aspect,
                    status,
                    photoUrl
                )
                return
            }
        }

        uploadingStatus.add(Triple(aspect, status, photoUrl))
    }

    /**
     * A null aspect changes no status, but the bar is still redrawn.
     */
    private fun setCompletedStatus(aspect: String?, photoUrl: String?) {
        if (aspect != null) {
            setAspectStatus(aspect, UploadStatus.COMPLETED, photoUrl)
        }

        setPhotosProgress()
    }

    /**
     * For error code 480, every entry that is still UPLOADING is marked FAILED, not only the
     * reported aspect. Any other code marks only that aspect. A null aspect changes nothing but
     * still redraws the bar.
     */
    private fun setErrorStatus(aspect: String?, errorCode: Int) {
        if (aspect != null) {
            if (errorCode == 480) {
                for (i in 0 until uploadingStatus.size) {
                    if (uploadingStatus[i].second == UploadStatus.UPLOADING) {
                        uploadingStatus[i] = Triple(
                            uploadingStatus[i].first,
                            UploadStatus.FAILED,
                            null
                        )
                    }
                }
            } else {
                setAspectStatus(aspect, UploadStatus.FAILED, null)
            }
        }

        setPhotosProgress()
    }

    private fun observeTakePhotoChange() {
        // Receives photos from the camera screen through the shared tookPhotoBase64 LiveData. A
        // result whose fileBase64 is null is ignored and left unchanged.
        tookPhotoBase64.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // The work switches straight to Main, so the status change, the LiveData writes
                // and the pager read all run on the main thread, as setting a LiveData value and
                // touching views requires.
                result.fileBase64?.let { fileBase64 ->
                    CoroutineScope(Dispatchers.Default).launch {
                        // Upload the photo taken by the camera screen for the current aspect
                        withContext(Dispatchers.Main) {
                            val photoId = photosList[viewPagerCurrentPosition()].id
                            setAspectStatus(photoId, UploadStatus.UPLOADING, null)
                            photoUploadingStatusChanged.value = true
                            viewModel.uploadPhotocontrolCarPhoto(
                                args.parkId,
                                args.userId,
                                photoId,
                                fileBase64,
                                args.photocontrolId
                            )
                            // Clearing the shared value stops the same photo from being uploaded
                            // again when the observer is attached on the next view recreation.
                            tookPhotoBase64.value = null
                        }
                    }
                }
            }
        }
    }

    /**
     * Only request code 2 is handled, and only the first result (the camera permission) decides
     * whether the camera screen opens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 2) {
            val photoControlCommentsEnabled =
                viewModel.photocontrolSettings.value?.data?.photo_control_comments_enabled

            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                findNavController().navigate(
                    PhotocontrolPassingFragmentDirections.toCameraFragment(
                        photoControlCommentsEnabled ?: false
                    )
                )
            } else {
                Toast.makeText(requireContext(), getString(R.string.permissions_denied), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Public entry point to jump to a photo's page by its id; for example, the id of the third
     * photo selects page 2. An unknown id is ignored.
     */
    fun navigateToAspect(aspect: String) {
        val positionAspect = photosList.indexOfFirst { it.id == aspect }

        if (positionAspect != -1) {
            binding.carPhotosDetailViewPager
                .setCurrentItem(positionAspect, true)
        }
    }


    /**
     * One page per photo plus a final summary page; for example, 4 photos give 5 pages, and
     * position 4 is the summary. The count is read from the shared list on every call.
     */
    class PhotocontrolCarPhotosDetailAdapter(
        private val photos: List<PhotoControlPhotoItem>,
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return photos.size + 1
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == photos.size) PhotocontrolSummaryFragment.newInstance()
            else PhotocontrolCarPhotosDetailFragment.newInstance(position, photos[position])
        }
    }
}
