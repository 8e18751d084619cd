/*
 * Shows one side of a car (front, back, top, left or right) as a step of the inspection flow,
 * either as a general-photo step or as a defect-marking step; newInstance sets the side and the
 * mode as arguments. All lasting state sits in the parent CarInspectionFragment's viewModel:
 * photos per side, defect point lists per side, the pending defect point and photo, the view stack
 * and the queue of step tags. In defect mode a tap on a side drawing either opens an existing
 * defect or, when editable, opens a dialog that stores a pending point and opens the camera. When
 * this view is built again after the camera step, checkForNewDefectAndUpdate attaches the photo to
 * that point. Navigation replaces the parent's container through its childFragmentManager and
 * pushes back-stack entries. currentViewStack is kept in step by adding an entry on each forward
 * move and removing one before each pop.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.Glide
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentCarInspectionGeneralPhotoBinding
import ru.bratanor.respect.databinding.LayoutCarInspectionExistingDefectInfoBinding
import ru.bratanor.respect.databinding.LayoutCarInspectionNewDefectBinding
import ru.bratanor.respect.databinding.LayoutOneLineListBinding
import ru.bratanor.respect.domain.adapters.OneLineListAdapter
import ru.bratanor.respect.domain.adapters.OneLineListAdapterClickListener
import ru.bratanor.respect.utils.REQUEST_TO_TAKE_PICTURE
import ru.bratanor.respect.utils.checkPermissionToTakePhoto
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.screenHeightInPx
import ru.bratanor.respect.utils.screenWidthInPx
import ru.bratanor.respect.utils.showYesNoDialog
import kotlin.jvm.JvmStatic

/**
 * Must be hosted as a child of CarInspectionFragment, because onCreate casts parentFragment to
 * that type without a check.
 */
class CarInspectionGeneralPhotoFragment :  Fragment() {

    /**
     * Set in onCreateView, so the public methods below must only be called once the view exists;
     * before that, Kotlin throws on access to this lateinit property.
     */
    private lateinit var binding: FragmentCarInspectionGeneralPhotoBinding
    /**
     * Read from the arguments in onCreate; if there are no arguments both stay null, the side
     * switch in onCreateView shows no drawing, and moveToNext and startCameraFragment do nothing.
     */
    private var inspectionView: CarInspectionView? = null
    private var inspectionPhotoType: CarInspectionPhotoType? = null

    /**
     * Taken from the parent rather than created here, so points, photos and stack entries survive
     * this fragment being replaced and rebuilt.
     */
    lateinit var viewModel: CarInspectionViewModel

    /**
     * One timestamp shared by all five side listeners, so a tap on any side starts the debounce
     * window for every side.
     */
    private var lastClickTime = 0L




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            inspectionView = it.getParcelable("car_inspection_view")
            inspectionPhotoType = it.getParcelable("car_inspection_photo_type")
        }
        // Throws if the parent is missing or is of another type; the later uses of parentFragment
        // use a safe cast instead.
        viewModel = (parentFragment as CarInspectionFragment).viewModel
    }

    /**
     * Runs again each time the fragment comes back from the back stack, such as after the camera
     * step, so every visibility and text is reset here, not only on first creation.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCarInspectionGeneralPhotoBinding.inflate(inflater, container, false)

        binding.submitButton.visibility = View.GONE

        // True once this step counts as done: always in defect mode, and in general mode only when
        // a usable photo exists; it controls the next button below.
        var existGeneralPhoto = false

        // The flag is reset before moveToNext so that it triggers a single navigation; the rest of
        // the view is still built and returned.
        if (viewModel.photoDoneMoveToNext) {
            viewModel.photoDoneMoveToNext = false
            moveToNext()
        }

        // Each side's list is cleared before the viewModel's list is copied in, so a rebuilt view
        // does not draw the same point twice.
        if (inspectionPhotoType == CarInspectionPhotoType.DEFECT) {
            binding.carInspectionLeft.clearAllDefects()
            binding.carInspectionRight.clearAllDefects()
            binding.carInspectionTop.clearAllDefects()
            binding.carInspectionBack.clearAllDefects()
            binding.carInspectionFront.clearAllDefects()
            binding.carInspectionLeft.defectPoints.addAll(viewModel.leftViewPoints)
            binding.carInspectionRight.defectPoints.addAll(viewModel.rightViewPoints)
            binding.carInspectionTop.defectPoints.addAll(viewModel.topViewPoints)
            binding.carInspectionBack.defectPoints.addAll(viewModel.backViewPoints)
            binding.carInspectionFront.defectPoints.addAll(viewModel.frontViewPoints)
            binding.infoText.text = getString(R.string.f_car_inspection_take_photo_defect)
            binding.takePhotoButton.visibility = View.GONE
            // The defect step needs no photo of its own, so the next button is allowed at once.
            existGeneralPhoto = true
        } else {
            binding.infoText.text = getString(R.string.f_car_inspection_take_photo_general)
            val currentPhoto = viewModel.generalPhotos[inspectionView]
            // These three values, like a missing map entry (null), mean "no usable photo", as in
            // setTitleAndView.
            if (currentPhoto == null || currentPhoto == "" || currentPhoto == "error" || currentPhoto == "uploading") {
                binding.retakePhotoButton.visibility = View.GONE
                binding.takePhotoButton.visibility = View.VISIBLE
            } else {
                binding.retakePhotoButton.visibility = View.VISIBLE
                binding.takePhotoButton.visibility = View.GONE
                existGeneralPhoto = true
            }
        }

        // All five drawings are hidden first; setTitleAndView then shows at most the one for this
        // side.
        hideAllInspectionViews()
        when (inspectionView) {
            CarInspectionView.FRONT -> {
                setTitleAndView(getString(R.string.car_inspection_front_title), binding.carInspectionFront)
                if (inspectionPhotoType == CarInspectionPhotoType.DEFECT)  {
                    // Front and back pass "horizontal", the other three sides pass "vertical"; the
                    // string is only handed on to RemoteDefectPointsLayoutListener.
                    updateFromRemoteDefectPoints(CarInspectionView.FRONT, binding.carInspectionFront, viewModel.frontViewPoints, "horizontal")
                    // Runs after the remote points are scheduled, so a defect that was just
                    // photographed is added to this side's list on return from the camera.
                    checkForNewDefectAndUpdate(viewModel.frontViewPoints, binding.carInspectionFront)
                }
            }
            CarInspectionView.BACK -> {
                setTitleAndView(getString(R.string.car_inspection_back_title), binding.carInspectionBack)
                if (inspectionPhotoType == CarInspectionPhotoType.DEFECT)  {
                    updateFromRemoteDefectPoints(CarInspectionView.BACK, binding.carInspectionBack, viewModel.backViewPoints, "horizontal")
                    checkForNewDefectAndUpdate(viewModel.backViewPoints, binding.carInspectionBack)
                }
            }
            CarInspectionView.TOP -> {
                setTitleAndView(getString(R.string.car_inspection_top_title), binding.carInspectionTop)
                if (inspectionPhotoType == CarInspectionPhotoType.DEFECT)  {
                    updateFromRemoteDefectPoints(CarInspectionView.TOP, binding.carInspectionTop, viewModel.topViewPoints, "vertical")
                    checkForNewDefectAndUpdate(viewModel.topViewPoints, binding.carInspectionTop)
                }
            }
            CarInspectionView.LEFT -> {
                setTitleAndView(getString(R.string.car_inspection_left_title), binding.carInspectionLeft)
                if (inspectionPhotoType == CarInspectionPhotoType.DEFECT)  {
                    updateFromRemoteDefectPoints(CarInspectionView.LEFT, binding.carInspectionLeft, viewModel.leftViewPoints, "vertical")
                    checkForNewDefectAndUpdate(viewModel.leftViewPoints, binding.carInspectionLeft)
                }
            }
            CarInspectionView.RIGHT -> {
                setTitleAndView(getString(R.string.car_inspection_right_title), binding.carInspectionRight)
                if (inspectionPhotoType == CarInspectionPhotoType.DEFECT) {
                    updateFromRemoteDefectPoints(CarInspectionView.RIGHT, binding.carInspectionRight, viewModel.rightViewPoints, "vertical")
                    checkForNewDefectAndUpdate(viewModel.rightViewPoints, binding.carInspectionRight)
                }
            }
            else -> {}
        }

        // Debounce: with lastClickTime 1000 ms, a tap at 1200 fails because 1000 + 250 is not
        // below 1200, while a tap at 1300 passes. The time is updated even in general mode, where
        // the tap is otherwise ignored.
        binding.carInspectionBack.listener = { point, area, outPoint ->
            if (lastClickTime + DEFECT_CLICK_TIMEOUT < System.currentTimeMillis()) {
                lastClickTime = System.currentTimeMillis()
                if (inspectionPhotoType == CarInspectionPhotoType.DEFECT) {
                    var existPoint: CarInspectionDefectDomain? = null
                    // The loop does not stop at the first hit, so when a tap falls inside several
                    // defect circles, the last matching point in the list is the one shown.
                    for (p in viewModel.backViewPoints) {
                        if (isPointInsideCircle(point.x, point.y, p.pointX, p.pointY, carInspectionDefectRadius)) {
                            existPoint = p
                        }
                    }
                    if (existPoint != null) {
                        showDefectInfo(existPoint)
                    } else {
                        // Existing defects can be viewed in any mode, but a new defect can only be
                        // started when the inspection is editable.
                        if (viewModel.isEditable)
                            newDefectDialog(point, outPoint, area, binding.carInspectionBack)
                    }
                }
            }
        }

        // Same handling as the back listener, checked against leftViewPoints.
        binding.carInspectionLeft.listener = { point, area, outPoint ->
            if (lastClickTime + DEFECT_CLICK_TIMEOUT < System.currentTimeMillis()) {
                lastClickTime = System.currentTimeMillis()
                if (inspectionPhotoType == CarInspectionPhotoType.DEFECT) {
                    var existPoint: CarInspectionDefectDomain? = null
                    for (p in viewModel.leftViewPoints) {
                        if (isPointInsideCircle(point.x, point.y, p.pointX, p.pointY, carInspectionDefectRadius)) {
                            existPoint = p
                        }
                    }
                    if (existPoint != null) {
                        showDefectInfo(existPoint)
                    } else {
                        if (viewModel.isEditable)
                            newDefectDialog(point, outPoint, area, binding.carInspectionLeft)
                    }
                }
            }
        }

        // Same handling as the back listener, checked against rightViewPoints.
        binding.carInspectionRight.listener = { point, area, outPoint ->
            if (lastClickTime + DEFECT_CLICK_TIMEOUT < System.currentTimeMillis()) {
                lastClickTime = System.currentTimeMillis()
                if (inspectionPhotoType == CarInspectionPhotoType.DEFECT) {
                    var existPoint: CarInspectionDefectDomain? = null
                    for (p in viewModel.rightViewPoints) {
                        if (isPointInsideCircle(point.x, point.y, p.pointX, p.pointY, carInspectionDefectRadius)) {
                            existPoint = p
                        }
                    }
                    if (existPoint != null) {
                        showDefectInfo(existPoint)
                    } else {
                        if (viewModel.isEditable)
                            newDefectDialog(point, outPoint, area, binding.carInspectionRight)
                    }
                }
            }

        }

        // Same handling as the back listener, checked against topViewPoints.
        binding.carInspectionTop.listener = { point, area, outPoint ->
            if (lastClickTime + DEFECT_CLICK_TIMEOUT < System.currentTimeMillis()) {
                lastClickTime = System.currentTimeMillis()
                if (inspectionPhotoType == CarInspectionPhotoType.DEFECT) {
                    var existPoint: CarInspectionDefectDomain? = null
                    for (p in viewModel.topViewPoints) {
                        if (isPointInsideCircle(point.x, point.y, p.pointX, p.pointY, carInspectionDefectRadius)) {
                            existPoint = p
                        }
                    }
                    if (existPoint != null) {
                        showDefectInfo(existPoint)
                    } else {
                        if (viewModel.isEditable)
                            newDefectDialog(point, outPoint, area, binding.carInspectionTop)
                    }
                }
            }

        }

        // Same handling as the back listener, checked against frontViewPoints.
        binding.carInspectionFront.listener = { point, area, outPoint ->
            if (lastClickTime + DEFECT_CLICK_TIMEOUT < System.currentTimeMillis()) {
                lastClickTime = System.currentTimeMillis()
                if (inspectionPhotoType == CarInspectionPhotoType.DEFECT) {
                    var existPoint: CarInspectionDefectDomain? = null
                    for (p in viewModel.frontViewPoints) {
                        if (isPointInsideCircle(point.x, point.y, p.pointX, p.pointY, carInspectionDefectRadius)) {
                            existPoint = p
                        }
                    }
                    if (existPoint != null) {
                        showDefectInfo(existPoint)
                    } else {
                        if (viewModel.isEditable)
                            newDefectDialog(point, outPoint, area, binding.carInspectionFront)
                    }
                }
            }
        }

        // Hidden while goGeneralResults is set, and in general mode also hidden until this side
        // has a usable photo.
        binding.nextButton.visibility = (if (!viewModel.goGeneralResults && existGeneralPhoto) View.VISIBLE else View.GONE)

        // In read-only mode the next button depends only on goGeneralResults, not on whether a
        // photo exists, and both photo buttons are hidden.
        if (!viewModel.isEditable) {
            binding.nextButton.visibility = (if (!viewModel.goGeneralResults) View.VISIBLE else View.GONE)
            binding.takePhotoButton.visibility = View.GONE
            binding.retakePhotoButton.visibility = View.GONE
            binding.disagreeButton.visibility = (if (viewModel.canApprove) View.VISIBLE else View.GONE)
            binding.infoText.text = (if (inspectionPhotoType == CarInspectionPhotoType.DEFECT) getString(R.string.f_car_inspection_check_defects) else getString(R.string.f_car_inspection_check_general))
        } else {
            binding.disagreeButton.visibility = View.GONE
        }

        binding.prevButton.setOnClickListener {
            (parentFragment as? CarInspectionFragment)?.let { carInspectionFragment ->
                carInspectionFragment.childFragmentManager.apply {
                    // The stack entry is removed before popping so that currentViewStack keeps
                    // matching the back stack; this assumes the stack holds at least one entry.
                    viewModel.currentViewStack.removeAt(viewModel.currentViewStack.lastIndex)
                    popBackStack()
                }
            }
            // A back step always leaves results mode, so the next button shows again on the step
            // that is reached.
            viewModel.goGeneralResults = false
        }

        binding.disagreeButton.setOnClickListener {
            val text = (if (inspectionPhotoType == CarInspectionPhotoType.DEFECT) getString(
                R.string.f_car_inspection_disagree_defects
            ) else getString(
                R.string.f_car_inspection_disagree_general
            ))

            // Only the yes answer acts, by rejecting the inspection through
            // approveInspection(false); no and cancel close the dialog without change.
            showYesNoDialog(requireContext(), message = text, yesClickListener = {
                viewModel.approveInspection(false)
            }, noClickListener = {}, onCancelDialog = {})
        }

        binding.nextButton.setOnClickListener {
            moveToNext()
        }

        binding.takePhotoButton.setOnClickListener {
            // The editable check is repeated here although read-only mode already hides this
            // button.
            if (viewModel.isEditable) {
                startCameraFragment()
            }
        }

        binding.retakePhotoButton.setOnClickListener {
            if (viewModel.isEditable) {
                startCameraFragment()
            }
        }

        return binding.root
    }

    /**
     * Removes the drawn point at the given coordinates from the matching side drawing; a null
     * view, or a view other than the five sides, does nothing.
     */
    fun deleteErrorPointFromView(view: CarInspectionView?, x: Float, y: Float) {
        view?.let {
            val point = PointF(x, y)
            when(it) {
                CarInspectionView.FRONT -> {
                    binding.carInspectionFront.deleteDefectPoint(point)
                }
                CarInspectionView.BACK -> {
                    binding.carInspectionBack.deleteDefectPoint(point)
                }
                CarInspectionView.TOP -> {
                    binding.carInspectionTop.deleteDefectPoint(point)
                }
                CarInspectionView.LEFT -> {
                    binding.carInspectionLeft.deleteDefectPoint(point)
                }
                CarInspectionView.RIGHT -> {
                    binding.carInspectionRight.deleteDefectPoint(point)
                }
                else -> {}
            }
        }
    }

    /**
     * Passes a defect id and coordinates to the matching side drawing, with the same handling of
     * null and non-side views as deleteErrorPointFromView.
     */
    fun updateDefectPointId(defectId: String, view: CarInspectionView?, x: Float, y: Float) {
        view?.let {
            val point = PointF(x, y)
            when(it) {
                CarInspectionView.FRONT -> {
                    binding.carInspectionFront.updateDefectPoint(defectId, point)
                }
                CarInspectionView.BACK -> {
                    binding.carInspectionBack.updateDefectPoint(defectId, point)
                }
                CarInspectionView.TOP -> {
                    binding.carInspectionTop.updateDefectPoint(defectId, point)
                }
                CarInspectionView.LEFT -> {
                    binding.carInspectionLeft.updateDefectPoint(defectId, point)
                }
                CarInspectionView.RIGHT -> {
                    binding.carInspectionRight.updateDefectPoint(defectId, point)
                }
                else -> {}
            }
        }
    }

    /**
     * The stored photo replaces the side drawing only in general mode and only when it is usable;
     * in defect mode the drawing is always shown so points can be tapped.
     */
    private fun setTitleAndView(title: String, view: View) {
        binding.titleText.text = title
        val currentPhoto = viewModel.generalPhotos[inspectionView]
        if (currentPhoto != "" && currentPhoto != "error" && currentPhoto != "uploading" && currentPhoto != null && inspectionPhotoType == CarInspectionPhotoType.GENERAL) {
            binding.generalPhoto.visibility = View.VISIBLE
            loadImageNetwork(binding.generalPhoto, currentPhoto)
            view.visibility = View.GONE
        } else {
            binding.generalPhoto.visibility = View.GONE
            view.visibility = View.VISIBLE
        }
    }

    /**
     * The listener is registered only when measuredSizes has false for this side; a missing entry
     * (null) registers nothing. It waits for layout so that the view's size is known before points
     * are placed.
     */
    private fun updateFromRemoteDefectPoints(inspectionView: CarInspectionView, customView: CarInspectionCustomView, viewModelPoints: MutableList<CarInspectionDefectDomain>, type: String) {
        if (viewModel.measuredSizes[inspectionView] == false) {
            (customView as View).viewTreeObserver.addOnGlobalLayoutListener(
                RemoteDefectPointsLayoutListener(customView, type, viewModelPoints, this, inspectionView))
        }
    }

    /**
     * Finds the next step from availableViewsQueue. If this side's tag sits at index 2, the
     * general step gives nextViewIndex 2 and reads entry 3, while the defect step assumes its
     * entry follows the general one and gives 3, reading entry 4. "top" has a single entry, so it
     * never adds 1.
     */
    private fun moveToNext() {

        (parentFragment as? CarInspectionFragment)?.let { carInspectionFragment ->

            carInspectionFragment.childFragmentManager.apply {

                val currentInspectionView = inspectionView
                val currentCarInspectionPhotoType = inspectionPhotoType

                // Opened from the results screen, the next button returns there by popping,
                // instead of moving forward through the queue.
                if (viewModel.goGeneralResults) {
                    viewModel.goGeneralResults = false
                    viewModel.currentViewStack.removeAt(viewModel.currentViewStack.lastIndex)
                    popBackStack()
                    return
                }

                if (currentInspectionView != null && currentCarInspectionPhotoType != null) {
                    val currentViewTag = currentInspectionView.tag
                    val currentViewIndex = viewModel.availableViewsQueue.indexOf(currentViewTag)

                    val nextViewIndex = if (currentCarInspectionPhotoType == CarInspectionPhotoType.GENERAL || currentViewTag== "top") currentViewIndex else currentViewIndex + 1
                    // Reaching the last queue index leads to the equipment step: with 10 entries,
                    // nextViewIndex 9 opens CarInspectionEquipmentFragment instead of reading
                    // entry 10.
                    if (nextViewIndex == viewModel.availableViewsQueue.size - 1) {
                        val fragment = CarInspectionEquipmentFragment.newInstance()
                        carInspectionFragment.viewModel.currentViewStack.add(CarInspectionView.EQUIPMENT)
                        navigateToNextAndAddToBackStack(this, carInspectionFragment.binding.container.id, fragment, carInspectionFragment.viewModel.currentViewStack.last().tag)
                    } else {
                        // Side tags go through getNextFragmentParams to another instance of this
                        // fragment; any other tag opens the custom-photo fragment, but only if
                        // getViewByTag knows it.
                        when(viewModel.availableViewsQueue[nextViewIndex + 1]) {
                            "front", "left", "back",  "right",  "top", "left_defect", "back_defect", "right_defect", "front_defect" -> {
                                val fragmentParams = getNextFragmentParams(currentInspectionView, currentCarInspectionPhotoType)
                                fragmentParams?.let {
                                    // The Triple holds the back-stack tag, then the photo mode,
                                    // then the side; the side is also pushed onto
                                    // currentViewStack.
                                    val generalPhotoNewFragment = newInstance(it.third, it.second)
                                    carInspectionFragment.viewModel.currentViewStack.add(it.third)
                                    navigateToNextAndAddToBackStack(this, carInspectionFragment.binding.container.id, generalPhotoNewFragment, it.first)
                                }
                            }
                            else -> {
                                getViewByTag(viewModel.availableViewsQueue[nextViewIndex + 1])?.let {
                                    val customPhotoNewFragment = CarInspectionCustomPhotoFragment.newInstance(viewModel.availableViewsQueue[nextViewIndex + 1])
                                    carInspectionFragment.viewModel.currentViewStack.add(it)
                                    navigateToNextAndAddToBackStack(this, carInspectionFragment.binding.container.id, customPhotoNewFragment, carInspectionFragment.viewModel.currentViewStack.last().tag)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps only the custom-photo tags; side tags such as "front" give null here.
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
            else -> null
        }
    }

    /**
     * Shows a bottom sheet for a tapped defect. Only a local defect in editable mode offers
     * deletion, which closes the sheet and calls deleteRemoteDefect.
     */
    private fun showDefectInfo(defect: CarInspectionDefectDomain?) {
        defect?.let {

            // This local binding hides the fragment's own binding inside the block, so the names
            // below refer to the sheet's layout.
            val binding = LayoutCarInspectionExistingDefectInfoBinding.inflate(layoutInflater, null, false)

            val dialog = MaterialDialog(
                (parentFragment as CarInspectionFragment).requireContext(),
                BottomSheet()
            ).show {
                setPeekHeight(screenHeightInPx(requireContext()))
                cornerRadius(15f)
                customView(view = binding.root)
            }

            binding.deleteButton.visibility = (if (defect.local && viewModel.isEditable) View.VISIBLE else View.GONE)

            binding.areaText.text = defect.area
            binding.defectGradeText.text = defect.defectGrade
            binding.commentText.text = defect.comment

            val imageParams = binding.defectImage.layoutParams as ConstraintLayout.LayoutParams
            // The image spans the screen width minus 40 dp of side margin.
            val imageWidth = (screenWidthInPx(binding.root.context) - dpToPx(binding.root.context, 40f))
            // Keeps the photo's proportions: a 800 px wide, 600 px high bitmap at an imageWidth of
            // 1000 px gives 600 × 1000 / 800 = 750 px. The 0f and 1f fallbacks keep the division
            // defined when there is no bitmap, and the result is then not used.
            val ratio = (defect.image?.height?.toFloat() ?: 0f) * imageWidth / (defect.image?.width?.toFloat() ?: 1f)

            if (defect.image != null) {
                imageParams.height = ratio.toInt()
            } else {
                // With no bitmap, the height is fixed at 1.4 times the width, such as 1400 px for
                // 1000 px, whether or not a URL image loads.
                imageParams.height = (imageWidth * 1.4f).toInt()
            }

            binding.defectImage.layoutParams = imageParams
            binding.root.invalidate()

            // A bitmap from the camera takes priority over image_url; if both are null the image
            // stays empty.
            if (defect.image != null) {
                Glide.with(binding.defectImage)
                    .load(defect.image)
                    .into(binding.defectImage);
            } else if (defect.image_url != null) {
                loadImageNetwork(binding.defectImage, defect.image_url!!)
            }

            binding.closeButton.setOnClickListener {
                dialog.dismiss()
            }

            binding.deleteButton.setOnClickListener {
                dialog.dismiss()
                viewModel.deleteRemoteDefect(defect)
            }
        }
    }

    /**
     * Turns the next queue entry into the back-stack tag, the photo mode and the side for the next
     * instance of this fragment. The plain "top" entry maps to the defect mode under the tag
     * "top_defect".
     */
    private fun getNextFragmentParams(carInspectionView: CarInspectionView, currentPhotoType: CarInspectionPhotoType): Triple<String, CarInspectionPhotoType, CarInspectionView>? {
        val currentViewTag = carInspectionView.tag
        // This repeats the index rule of moveToNext, including the special case for "top".
        // It returns null for tags missing from this list, such as "front", and moveToNext then
        // does not navigate at all.
        val currentViewIndex = if (currentPhotoType == CarInspectionPhotoType.GENERAL || currentViewTag == "top") viewModel.availableViewsQueue.indexOf(currentViewTag) else viewModel.availableViewsQueue.indexOf(currentViewTag) + 1
        return when(viewModel.availableViewsQueue[currentViewIndex + 1]) {
            "left" -> Triple("left", CarInspectionPhotoType.GENERAL, CarInspectionView.LEFT)
            "left_defect" -> Triple("left_defect", CarInspectionPhotoType.DEFECT, CarInspectionView.LEFT)
            "back" -> Triple("back", CarInspectionPhotoType.GENERAL, CarInspectionView.BACK)
            "back_defect" -> Triple("back_defect", CarInspectionPhotoType.DEFECT, CarInspectionView.BACK)
            "right" -> Triple("right", CarInspectionPhotoType.GENERAL, CarInspectionView.RIGHT)
            "right_defect" -> Triple("right_defect", CarInspectionPhotoType.DEFECT, CarInspectionView.RIGHT)
            "top" -> Triple("top_defect", CarInspectionPhotoType.DEFECT, CarInspectionView.TOP)
            "front_defect" -> Triple("front_defect", CarInspectionPhotoType.DEFECT, CarInspectionView.FRONT)
            else -> null
        }
    }

    /**
     * Completes a defect begun in newDefectDialog: it acts only when both the pending point and
     * the photo are set. Both are cleared afterwards, so the same defect is added once, to the
     * viewModel's list and to the view's own list.
     */
    private fun checkForNewDefectAndUpdate(viewModelDefectPoints: MutableList<CarInspectionDefectDomain>?, view: View) {
        val customView = (view as CarInspectionCustomView)
        val viewPoints = customView.getViewDefectPoints()
        val currentPoint = viewModel.currentDefectPoint
        val currentPhoto = viewModel.currentPhoto
        if (currentPoint != null && currentPhoto != null) {
            currentPoint.image = currentPhoto.bitmap
            viewModelDefectPoints?.add(currentPoint)
            viewPoints.add(currentPoint)
            view.invalidate()
            viewModel.currentPhoto = null
            viewModel.currentDefectPoint = null
        }
    }


    /**
     * A temporary marker is drawn at once. The dialog cannot be dismissed by back or by an outside
     * touch, so it closes only through cancel or a valid take-photo press.
     */
    private fun newDefectDialog(point: PointF, outPoint: PointF, area: TouchArea, view: CarInspectionCustomView) {

        view.addNewPoint(point)
        val localBinding = LayoutCarInspectionNewDefectBinding.inflate(layoutInflater, null, false)

        val dialog = MaterialDialog(
            requireContext()
        ).show {
            cornerRadius(15f)
            customView(view = localBinding.root)
            cancelable(false)
            cancelOnTouchOutside(false)
        }

        // The fixed grade options offered in the grade picker; the chosen label becomes the
        // defect's grade text.
        val titles = listOf(
            "Вмятина",
            "Царапина",
            "Трещина",
            "Повреждено",
            "Скол",
            "Затертость",
            "Отсутствует",
            "Прожжено",
            "Погнуто",
            "Не работает",
            "Порез",
            "Прокол",
            "Порвано",
            "Пятна"
        )

        val layout = LayoutOneLineListBinding.inflate(layoutInflater, null, false)

        // Grade picker is created hidden and shown when the grade field is tapped
        val dialogDefectGrade =  MaterialDialog(
            requireContext(),
            BottomSheet(LayoutMode.WRAP_CONTENT)
        ).apply {
            cornerRadius(15f)
            customView(view = layout.root)
        }

        layout.titlesRecycler.setHasFixedSize(true)
        layout.titlesRecycler.layoutManager = LinearLayoutManager(layout.root.context)

        // Choosing a grade also hides any error from an earlier attempt and closes the picker.
        val onClickListener: ((String) -> Unit) = {
            localBinding.defectGradeText.text = (it)
            localBinding.errorContainer.visibility = View.GONE
            dialogDefectGrade.dismiss()
        }
        val adapter = OneLineListAdapter(OneLineListAdapterClickListener(onClickListener))
        layout.titlesRecycler.adapter = adapter
        adapter.submitList(titles)

        localBinding.commentText.addTextChangedListener(NewDefectTextWatcher(localBinding))

        localBinding.defectGradeContainer.setOnClickListener {
            dialogDefectGrade.show()
        }

        localBinding.cancelButton.setOnClickListener {
            // Cancel redraws the side view through customInvalidate and closes the dialog without
            // storing a defect.
            view.customInvalidate()
            dialog.dismiss()
        }

        // The title includes the text of the touched area.
        localBinding.title.text = getString(R.string.layout_car_inspection_new_defect, area.touchText)

        localBinding.takePhotoButton.setOnClickListener {
            val commentText = localBinding.commentText.text.toString()
            val gradeText = localBinding.defectGradeText.text.toString()
            // The grade is checked first: the text still equal to the unknown-grade placeholder
            // means no grade has been picked. A blank comment is checked second.
            if (gradeText == getString(R.string.car_inspection_defect_unknown)) {
                localBinding.errorContainer.visibility = View.VISIBLE
                localBinding.errorText.text = getString(R.string.car_inspection_new_defect_blank_grade)
            } else if (commentText.isBlank()) {
                localBinding.errorContainer.visibility = View.VISIBLE
                localBinding.errorText.text = getString(R.string.car_inspection_new_defect_blank_comment)
            } else {
                // The defect is stored as pending in the viewModel with both touch points and the
                // area text, marked as local so it can be deleted later; it is only added to the
                // lists once the camera step returns a photo.
                viewModel.currentDefectPoint = CarInspectionDefectDomain("", point.x, point.y, outPoint.x, outPoint.y, localBinding.commentText.text.toString(), localBinding.defectGradeText.text.toString(), area.touchText, local = true)
                dialog.dismiss()
                startCameraFragment()
            }
        }
    }

    /**
     * Opens the camera for this side and mode. Nothing happens unless the parent, the mode and the
     * side are all set. The camera is pushed on the back stack without a currentViewStack entry,
     * so popping returns to this step.
     */
    private fun startCameraFragment() {
        (parentFragment as? CarInspectionFragment)?.let { parentFragment ->
            inspectionPhotoType?.let { inspectionPhotoType ->
                inspectionView?.let { inspectionView ->
                    val nextFragment = CarInspectionCameraFragment.newInstance(inspectionPhotoType, inspectionView)
                    parentFragment.childFragmentManager.also { parentFragmentManager ->
                        checkPermissionToTakePhoto(requireContext(), permissionGranted = {
                            navigateToNextAndAddToBackStack(parentFragmentManager, parentFragment.binding.container.id, nextFragment, "camera", true)
                        }, permissionNotGranted = {
                            parentFragment.requestPermissions(arrayOf(android.Manifest.permission.CAMERA), REQUEST_TO_TAKE_PICTURE)
                        })
                    }
                }
            }
        }
    }

    /**
     * Replaces the parent's container with the given fragment under the given tag. When
     * addToBacStack is true, the back-stack entry has a null name.
     */
    private fun navigateToNextAndAddToBackStack(fragmentManager: FragmentManager, container: Int, fragment: Fragment, tag: String, addToBacStack: Boolean = true) {
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // The four animations play, in this order, for enter, exit, pop enter and pop exit.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right)
        fragmentTransaction.replace(container, fragment, tag)
        if (addToBacStack) {
            fragmentTransaction.addToBackStack(null)
        }
        // commit is asynchronous, so the new fragment is not yet attached when this method
        // returns.
        fragmentTransaction.commit()
    }

    private fun hideAllInspectionViews() {
        binding.carInspectionBack.visibility = View.GONE
        binding.carInspectionFront.visibility = View.GONE
        binding.carInspectionTop.visibility = View.GONE
        binding.carInspectionLeft.visibility = View.GONE
        binding.carInspectionRight.visibility = View.GONE
    }

    companion object {

        /**
         * The minimum gap in milliseconds between two accepted taps on the side drawings.
         */
        val DEFECT_CLICK_TIMEOUT = 250L

        /**
         * The bundle keys must match the ones read in onCreate; both values are put as
         * Parcelables.
         */
        @JvmStatic
        fun newInstance(view: CarInspectionView, photoType: CarInspectionPhotoType) =
            CarInspectionGeneralPhotoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("car_inspection_view", view)
                    putParcelable("car_inspection_photo_type", photoType)
                }
            }
    }


}
