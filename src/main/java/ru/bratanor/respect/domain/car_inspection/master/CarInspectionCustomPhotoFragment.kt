/*
 * Shows one general inspection photo step, chosen by a photo type string passed in the arguments,
 * and moves the user along the inspection. The view model comes from the parent
 * CarInspectionFragment, so this fragment works only as that fragment's child. onCreateView sets
 * the buttons from three inputs: whether a usable photo exists, whether the inspection is editable
 * and whether the user may approve. Navigation runs through the parent's childFragmentManager, and
 * viewModel.currentViewStack is kept paired with its back stack: each forward step adds one entry
 * and each pop removes the last one.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentCarInspectionCustomPhotoBinding
import ru.bratanor.respect.utils.REQUEST_TO_TAKE_PICTURE
import ru.bratanor.respect.utils.checkPermissionToTakePhoto
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.showYesNoDialog

class CarInspectionCustomPhotoFragment : Fragment() {
    private lateinit var binding: FragmentCarInspectionCustomPhotoBinding
    private lateinit var viewModel: CarInspectionViewModel
    /**
     * Empty until onCreate reads the argument; a value that getViewByTag does not know leaves the
     * title, the photo lookup and the camera step empty.
     */
    private var photoType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws unless this fragment is a child of CarInspectionFragment, so it must be
        // created inside that parent's child manager.
        viewModel = (parentFragment as CarInspectionFragment).viewModel

        arguments?.let { it ->
            photoType = it.getString(PHOTO_TYPE, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCarInspectionCustomPhotoBinding.inflate(inflater, container, false)

        // These are only defaults; the checks below overwrite every one of them except prevButton.
        binding.nextButton.visibility = View.VISIBLE
        binding.prevButton.visibility = View.VISIBLE
        binding.takePhotoButton.visibility = View.GONE
        binding.retakePhotoButton.visibility = View.GONE
        binding.disagreeButton.visibility = View.GONE

        // The flag is consumed once: it is cleared before moving on, so a later recreation of this
        // view does not skip ahead again.
        if (viewModel.photoDoneMoveToNext) {
            viewModel.photoDoneMoveToNext = false
            moveToNext()
        }

        var uriPath: String?

        var existPhoto = false
        // The stored values "", "error" and "uploading" all count as no usable photo, so only the
        // take-photo button and the preview image are shown for them.
        uriPath = viewModel.generalPhotos[getViewByTag(photoType)]
        if (uriPath != "" && uriPath != "error" && uriPath != "uploading") {
            binding.retakePhotoButton.visibility = View.VISIBLE
            binding.takePhotoButton.visibility = View.GONE

            binding.previewPhoto.visibility = View.GONE

            binding.generalPhoto.visibility = View.VISIBLE
            uriPath?.apply { loadImageNetwork(binding.generalPhoto, this) }
            existPhoto = true
        } else {
            binding.retakePhotoButton.visibility = View.GONE
            binding.takePhotoButton.visibility = View.VISIBLE

            binding.previewPhoto.visibility = View.VISIBLE

            binding.generalPhoto.visibility = View.GONE
            existPhoto = false
        }

        // In normal flow, Next appears only once this step has a photo; while goGeneralResults is
        // set it stays hidden.
        if (!viewModel.goGeneralResults && existPhoto)
            binding.nextButton.visibility = View.VISIBLE
        else
            binding.nextButton.visibility = View.GONE

        // In read-only mode a missing photo does not block Next, no photo can be taken, and
        // disagree appears only for users with canApprove.
        if (!viewModel.isEditable) {
            binding.nextButton.visibility = if (!viewModel.goGeneralResults) View.VISIBLE else View.GONE

            binding.takePhotoButton.visibility = View.GONE
            binding.retakePhotoButton.visibility = View.GONE

            binding.disagreeButton.visibility = if (viewModel.canApprove) View.VISIBLE else View.GONE

            binding.messageText.text = getString(R.string.f_car_inspection_check_general)
        } else {
            binding.disagreeButton.visibility = View.GONE
        }

        val view = getViewByTag(photoType)
        view?.apply {
            binding.titleText.text = view.text
        }

        binding.nextButton.setOnClickListener {
            moveToNext()
        }

        // The stack entry is removed before popBackStack so the two stay paired; goGeneralResults
        // is cleared so the next screen behaves as normal flow.
        binding.prevButton.setOnClickListener {
            if (parentFragment is CarInspectionFragment) {
                (parentFragment as CarInspectionFragment).apply {
                    childFragmentManager.apply {
                        viewModel.currentViewStack.removeAt(viewModel.currentViewStack.lastIndex)
                        popBackStack()
                    }
                }
            }
            viewModel.goGeneralResults = false
        }

        binding.disagreeButton.setOnClickListener {
            showYesNoDialog(requireContext(),
                null,
                getString(R.string.f_car_inspection_disagree_general),
                {
                    // Only the yes choice acts, rejecting the inspection; the other two callbacks
                    // do nothing.
                    viewModel.approveInspection(false)
                },
                {},
                {}
            )
        }

        binding.takePhotoButton.setOnClickListener {
            // The button is already hidden when the inspection is not editable; this check also
            // stops the camera from opening in that state.
            if (viewModel.isEditable)
                startCameraFragment()
        }

        binding.retakePhotoButton.setOnClickListener {
            if (viewModel.isEditable)
                startCameraFragment()
        }

        // The preview is the sample image for this photo type; for an unknown type the empty
        // string is passed to loadImageNetwork.
        uriPath = ""
        when (photoType) {
            "additional" -> {
                uriPath = viewModel.availableViewsInfo.additionalImage
            }
            "engine" -> {
                uriPath = viewModel.availableViewsInfo.engineImage
            }
            "dashboard" -> {
                uriPath = viewModel.availableViewsInfo.dashboardImage
            }
            "front_passenger" -> {
                uriPath = viewModel.availableViewsInfo.frontPassengerImage
            }
            "trunk" -> {
                uriPath = viewModel.availableViewsInfo.trunkImage
            }
            "front_driver" -> {
                uriPath = viewModel.availableViewsInfo.frontDriverImage
            }
            "back_passenger" -> {
                uriPath = viewModel.availableViewsInfo.backPassengerImage
            }
        }
        loadImageNetwork(binding.previewPhoto, uriPath)

        return binding.root
    }

    /**
     * Inside the apply blocks, childFragmentManager, binding and viewModel resolve to the parent
     * fragment, so the next screen replaces the parent's container.
     */
    private fun moveToNext() {
        if (parentFragment is CarInspectionFragment) {
            (parentFragment as CarInspectionFragment).apply {
                childFragmentManager.apply {
                    // When this step was opened from the general results, Next returns there by
                    // popping instead of advancing, and clears the flag.
                    if (viewModel.goGeneralResults) {
                        viewModel.goGeneralResults = false
                        viewModel.currentViewStack.removeAt(viewModel.currentViewStack.lastIndex)
                        childFragmentManager.popBackStack()
                        return
                    }
                    // Example: with the queue ["engine", "trunk"], "engine" has index 0 and opens
                    // "trunk", while "trunk" has index 1, which is the last index, so the
                    // equipment screen opens. A type missing from the queue gives -1 and opens the
                    // queue's first entry.
                    val index = viewModel.availableViewsQueue.indexOf(photoType)
                    if (index != viewModel.availableViewsQueue.lastIndex) {
                        val nextFragment = newInstance(viewModel.availableViewsQueue[index + 1])
                        val view = this@CarInspectionCustomPhotoFragment.getViewByTag(viewModel.availableViewsQueue[index + 1])
                        // If the next type has no matching view, nothing is pushed and the screen
                        // stays put.
                        view?.apply {
                            viewModel.currentViewStack.add(this)

                            this@CarInspectionCustomPhotoFragment.navigateToNextAndAddToBackStack(
                                childFragmentManager,
                                binding.container.id,
                                nextFragment,
                                viewModel.currentViewStack.last().tag
                            )
                        }
                    } else {
                        val nextFragment = CarInspectionEquipmentFragment.newInstance()

                        // Equipment is pushed onto the stack like any photo step, so Back from
                        // there pops it the same way.
                        viewModel.currentViewStack.add(CarInspectionView.EQUIPMENT)

                        this@CarInspectionCustomPhotoFragment.navigateToNextAndAddToBackStack(
                            childFragmentManager,
                            binding.container.id,
                            nextFragment,
                            viewModel.currentViewStack.last().tag
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Argument key written by newInstance and read in onCreate.
         */
        const val PHOTO_TYPE = "photo_type"

        fun newInstance(
            customPhoto: String
        ) =
            CarInspectionCustomPhotoFragment().apply {
                arguments = Bundle().apply {
                    putString(PHOTO_TYPE, customPhoto)
                }
            }
    }

    /**
     * Opens the camera for this step's view with the GENERAL photo type; an unknown photo type
     * opens nothing.
     */
    private fun startCameraFragment() {
        var view: CarInspectionView? = null
        if (parentFragment is CarInspectionFragment) {
            (parentFragment as CarInspectionFragment).apply inspection@{

                val type = CarInspectionPhotoType.GENERAL

                view = this@CarInspectionCustomPhotoFragment.getViewByTag(photoType)

                view?.apply {
                    val fragment =
                        CarInspectionCameraFragment.newInstance(type, this)


                    // Labelled reference to the parent fragment, because inside the view's apply
                    // block this refers to the CarInspectionView.
                    val inspectionFragment = this@inspection
                    // The camera opens only once permission is granted. Otherwise the parent
                    // fragment requests it with code REQUEST_TO_TAKE_PICTURE, so the result is
                    // delivered to the parent.
                    checkPermissionToTakePhoto(requireContext(), {

                        // The camera is tagged "camera" and goes on the back stack, so Back from
                        // it returns to this step.
                        this@CarInspectionCustomPhotoFragment.navigateToNextAndAddToBackStack(
                            inspectionFragment.childFragmentManager,
                            inspectionFragment.binding.container.id,
                            fragment,
                            "camera",
                            true
                        )
                    }, {
                        inspectionFragment.requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            REQUEST_TO_TAKE_PICTURE
                        )
                    })
                }
            }
        }
    }

    /**
     * Maps each known photo type string to its CarInspectionView; any other string gives null.
     */
    private fun getViewByTag(tag: String): CarInspectionView? {
        return when (tag) {
            "additional" -> CarInspectionView.ADDITIONAL
            "engine" -> CarInspectionView.ENGINE
            "dashboard" -> CarInspectionView.DASHBOARD
            "front_passenger" -> CarInspectionView.FRONT_PASSENGER
            "trunk" -> CarInspectionView.TRUNK
            "front_driver" -> CarInspectionView.FRONT_DRIVER
            "back_passenger" -> CarInspectionView.BACK_PASSENGER
            else -> {
                null
            }
        }
    }

    /**
     * Replaces whatever fragment is in the container, with a slide-in and fade-out going forward
     * and a fade-in and slide-out on pop. The back stack entry has no name, so popBackStack
     * removes only the newest one.
     */
    private fun navigateToNextAndAddToBackStack(
        fragmentManager: FragmentManager,
        containerId: Int,
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean = true
    ) {
        fragmentManager.apply {
            beginTransaction().apply {
                setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_out_right
                )
                replace(containerId, fragment, tag)
                if (addToBackStack)
                    addToBackStack(null)
                commit()
            }
        }
    }
}
