/*
 * Runs a car inspection screen: it reads its navigation arguments, builds the repository and view
 * model, asks for confirmation before a back press leaves the screen, and puts a first child
 * screen into the container. For a new inspection the car list is added in onViewCreated. For an
 * existing one, onCreate requests the settings and the settings observer opens the odometer screen
 * once they arrive. The observers set up in onCreateView take view-model responses for defect
 * uploads and deletions, general photos, odometer and approval, update the view model's maps and
 * flags, and refresh the top child fragment when it is a results or photo screen. Every way out of
 * the screen goes through popBackStack.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import io.appmetrica.analytics.AppMetrica

import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentCarInspectionBinding
import ru.bratanor.respect.domain.models.BottomNavigationArgs
import ru.bratanor.respect.domain.models.CarInspectionArgs
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.showYesNoDialog

class CarInspectionFragment : Fragment() {
    /**
     * Set in onCreate and read by every later callback, so nothing may touch it before onCreate
     * runs.
     */
    private lateinit var args: CarInspectionArgs

    /**
     * Assigned in onCreateView; the observers and showStartFragment use binding.container as the
     * host for child fragments.
     */
    lateinit var binding: FragmentCarInspectionBinding
    lateinit var viewModel: CarInspectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The generated Args class throws if the bundle lacks the carInspectionArgs entry.
        args = CarInspectionFragmentArgs.fromBundle(requireArguments()).carInspectionArgs

        // Перед выходом из осмотра спрашиваем подтверждение
        val callback = object : OnBackPressedCallback(
            true
        ) {
            // Only the yes button leaves the screen; the other two listeners are empty, so
            // dismissing the dialog keeps the inspection open.
            override fun handleOnBackPressed() {
                showYesNoDialog(
                    requireContext(),
                    title = getString(R.string.car_inspection_exit_title),
                    message = getString(R.string.car_inspection_exit_subtitle),
                    yesClickListener = { popBackStack() },
                    {},
                    {}
                )
            }
        }

        // The cast throws unless the host is an AppCompatActivity.
        val activity = activity as AppCompatActivity
        // Registering with the fragment as lifecycle owner removes the callback when the fragment
        // is destroyed.
        activity.onBackPressedDispatcher.addCallback(this, callback)

        val sp = activity.getSharedPreferences("preferences", AppCompatActivity.MODE_PRIVATE)
        val retrofit = ApiService.retrofitApi
        val retrofitTest = ApiService.retrofitApiTest
        val db = getDatabase(activity.application)
        val repo = UserRepository.getRepository(retrofit, retrofitTest, db, sp)

        // Scoped to this fragment, so the view model and its view stack and maps outlive view
        // recreation. The factory receives the repository and the arguments.
        viewModel = ViewModelProvider(
            this,
            CarInspectionViewModelFactory(repo, args)
        )[CarInspectionViewModel::class.java]

        // An existing inspection must come with both ids; the non-null assertions throw if either
        // is missing. The settings response arrives in observeInspectionSettingsChange.
        if (!args.isNew) {
            viewModel.currentInspectionId = args.inspectionId!!
            viewModel.currentCarId = args.carId!!
            viewModel.getCarInspectionSettings()
        }
    }

    fun popBackStack() {
        // Screens opened from a notification or a rental agreement go to the bottom navigation
        // screen with status 1, empty strings and totalParks 1, passing on the park and user ids.
        // Any other entry just pops the back stack.
        if (args.isNotification || args.fromRentalAgreement) {
            val navArgs = BottomNavigationArgs(
                args.parkId, args.userId,
                status = 1, domain = "", userPhoto = "",
                parkName = "", totalParks = 1,
                isNotification = args.isNotification
            )
            findNavController().navigate(
                CarInspectionFragmentDirections.toBottomNavigationFragment(
                    navArgs
                )
            )
        } else
            findNavController().popBackStack()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCarInspectionBinding.inflate(inflater, container, false)

        // On API 35 and above the container gets the screen's top and bottom insets as margins;
        // with no context both margins fall back to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val insets = context?.let { getScreenInsets(it, activity) }
            val layoutParams = binding.container.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = insets?.top
                ?: 0
            layoutParams.bottomMargin = insets?.bottom
                ?: 0
            binding.container.layoutParams = layoutParams
        }

        // The settings observer is only needed for an existing inspection. All observers use
        // viewLifecycleOwner, so they are registered again each time the view is recreated.
        if (!args.isNew) observeInspectionSettingsChange()
        observeUploadDefectPhotoChange()
        observeUploadGeneralPhotoChange()
        observeApproveChange()
        observeOdometerChange()
        observeDeleteDefectChange()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Для нового осмотра сначала показываем выбор автомобиля
        if (args.isNew && childFragmentManager.findFragmentById(binding.container.id) == null) showStartFragment(
            CarInspectionAvailableCarsFragment.newInstance(),
            CarInspectionView.AVAILABLE_CARS
        )
    }

    /**
     * Resets the view model's stack to this single view and adds the fragment under that view's
     * tag with add, not replace, so the stack and the child fragments start from the same entry.
     */
    private fun showStartFragment(startFragment: Fragment, inspectionView: CarInspectionView) {
        viewModel.currentViewStack.clear()
        viewModel.currentViewStack.add(inspectionView)

        childFragmentManager
            .beginTransaction()
            .add(
                binding.container.id,
                startFragment,
                viewModel.currentViewStack.lastOrNull()?.tag
            )
            .commit()
    }

    // Завершение загрузки фото и отображение ошибки, если она не сработала
    private fun observeUploadDefectPhotoChange() {
        viewModel.uploadDefect.observe(viewLifecycleOwner) { response ->
            response?.let {
                // The view can be null when the tag matches no car view; every later step allows
                // for that.
                val view = viewModel.getCarViewByTag(response.view)
                // On code 200 the defect id, or an empty string when data is missing, goes to the
                // photo fragment if it is on top and to the view model.
                if (response.code == 200) {
                    (childFragmentManager.fragments
                        .last() as? CarInspectionGeneralPhotoFragment)
                        ?.updateDefectPointId(
                            defectId = response.data?.defect_id ?: "", view = view,
                            x = response.x, y = response.y
                        )
                    viewModel.updateDefectId(
                        defectId = response.data?.defect_id ?: "",
                        view = view,
                        x = response.x, y = response.y
                    )

                    // The count per view starts at 0 when absent, so a view's first defect gives 0
                    // + 1 = 1; nothing is counted when view is null.
                    val viewNewDefectsCount = viewModel.newDefectsCount[view] ?: 0
                    if (view != null)
                        viewModel.newDefectsCount[view] = viewNewDefectsCount + 1
                } else {
                    // Удаляем дефекты на фрагменте с общими фотографиями
                    (childFragmentManager.fragments
                        .last() as? CarInspectionGeneralPhotoFragment)
                        ?.deleteErrorPointFromView(view = view, x = response.x, y = response.y)
                    // A failed upload removes the point at the same x and y from the photo
                    // fragment and from the view model, then names the view and area in the
                    // dialog.
                    viewModel.deleteErrorDefect(view = view, x = response.x, y = response.y)

                    showOkDialog(requireContext(),
                        message = getString(
                            R.string.car_inspection_upload_defect_failed,
                            view?.text ?: "",
                            response.area
                        ), okClickListener = {}, onCancelDialog = {}
                    )
                }

                (childFragmentManager.fragments
                    .last() as? CarInspectionGeneralResultsFragment)?.updateUI()

                // LiveData hands its latest value to each new observer, so the handled response is
                // passed to the reset here; otherwise it would be handled again after the view is
                // recreated.
                viewModel.resetUploadDefectPhoto()
            }
        }
    }

    private fun observeDeleteDefectChange() {
        viewModel.deleteDefect.observe(viewLifecycleOwner) { response ->
            response?.let {
                val view = viewModel.getCarViewByTag(response.view)
                // A failed deletion only shows the dialog; the points and the counter are left as
                // they were.
                if (response.code != 200) {
                    showOkDialog(requireContext(),
                        message = getString(
                            R.string.car_inspection_delete_defect_failed,
                            view?.text ?: "",
                            response.area
                        ), okClickListener = {}, onCancelDialog = {}
                    )
                } else {
                    showOkDialog(requireContext(), message = getString(
                        R.string.car_inspection_delete_defect_success,
                        view?.text ?: "",
                        response.area
                    ), okClickListener = {}, onCancelDialog = {}
                    )

                    // Удаляем дефекты на фрагменте с общими фотографиями
                    (childFragmentManager.fragments
                        .last() as? CarInspectionGeneralPhotoFragment)
                        ?.deleteErrorPointFromView(view = view, x = response.x, y = response.y)
                    // After a successful deletion the point at x and y leaves the photo fragment
                    // and the view model, and the count drops by one, for example from 2 to 1.
                    viewModel.deleteErrorDefect(view = view, x = response.x, y = response.y)

                    val viewNewDefectsCount = viewModel.newDefectsCount[view] ?: 0
                    if (view != null)
                        viewModel.newDefectsCount[view] = viewNewDefectsCount - 1
                }

                (childFragmentManager.fragments
                    .last() as? CarInspectionGeneralResultsFragment)?.updateUI()

                viewModel.resetDeleteDefect()
            }
        }
    }


    // Завершение загрузки общей фотографии и отображение ошибки, если она не сработала
    private fun observeUploadGeneralPhotoChange() {
        viewModel.uploadGeneral.observe(viewLifecycleOwner) { response ->
            response?.let {
                val view = viewModel.getCarViewByTag(response.view)
                // Success needs both code 200 and non-null data; the file URL is then stored for
                // the view.
                if (response.code == 200 && response.data != null) {
                    if (view != null) viewModel.generalPhotos[view] = response.data.file_url
                } else {
                    val title = view?.text ?: ""
                    // On failure the literal "error" is stored for the view instead of a URL, and
                    // the dialog names the view, or uses an empty title when the view is null.
                    if (view != null) viewModel.generalPhotos[view] = "error"
                    showOkDialog(requireContext(),
                        message = getString(R.string.car_inspection_upload_general_failed, title),
                        okClickListener = {}, onCancelDialog = {}
                    )
                }
                (childFragmentManager.fragments
                    .last() as? CarInspectionGeneralResultsFragment)?.updateUI()
                viewModel.resetUploadGeneralPhoto()
            }
        }
    }

    private fun observeOdometerChange() {
        viewModel.submitOdometer.observe(viewLifecycleOwner) { response ->
            response?.let {
                // The flag follows the response's success value each time; the results screen
                // reads it through updateUI.
                viewModel.odometerSubmitted = response.success
                (childFragmentManager.fragments
                    .last() as? CarInspectionGeneralResultsFragment)?.updateUI()
            }
        }
    }

    private fun observeInspectionSettingsChange() {
        viewModel.inspectionSettings.observe(viewLifecycleOwner) { response ->
            response?.let {
                // canApprove becomes false when the response has no data.
                viewModel.updateSettings(response.data)
                viewModel.stopLoading(CarInspectionLoadingParams.CREATE_SETTINGS)
                viewModel.resetInspectionSettings()
                viewModel.canApprove = response.data?.can_approve ?: false
                // Only an existing inspection reacts here: success opens the odometer step as the
                // new single stack entry, and failure shows the server message, whose OK leaves
                // the screen.
                if (!args.isNew) {
                    if (response.success) {
                        showStartFragment(
                            CarInspectionOdometerFragment.newInstance(),
                            CarInspectionView.ODOMETER
                        )
                    } else {
                        showOkDialog(requireContext(), message = response.message,
                            okClickListener = { popBackStack() }, onCancelDialog = {})
                    }
                }
            }
        }
    }

    private fun observeApproveChange() {
        viewModel.approveInspection.observe(viewLifecycleOwner) { response ->
            response?.let {
                viewModel.stopLoading(CarInspectionLoadingParams.APPROVE)

                // The error dialog is shown only for a failed response with a non-blank message.
                val error = if (!it.success) it.message else ""

                if (error.isNotBlank()) {
                    showOkDialog(requireContext(), message = error, okClickListener = {}, onCancelDialog = {})
                    viewModel.resetApproveInspection()
                    // Returning from the observe lambda skips the result dialog; the response has
                    // already been reset just above.
                    return@observe
                }

                val title: String
                val text: String

                // approveAgree chooses the dialog text, and only agreement sends the AppMetrica
                // event.
                if (viewModel.approveAgree) {
                    AppMetrica.reportEvent(
                        getString(R.string.metrica_event_car_inspection_approve)
                    )

                    title = getString(R.string.car_inspection_submit_responsible_success_title)
                    text = getString(R.string.car_inspection_submit_responsible_success)
                }
                else {
                    title = getString(R.string.car_inspection_approve_disagree_title)
                    text = getString(R.string.car_inspection_approve_disagree_message)
                }

                // OK leaves the screen through popBackStack and the cancel listener does nothing.
                showOkDialog(
                    requireContext(),
                    title = title,
                    message = text,
                    okClickListener = {
                        popBackStack()
                    },
                    {},
                    false
                )
                viewModel.resetApproveInspection()
            }
        }
    }
}
