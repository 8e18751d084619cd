/*
 * Shows a finished car inspection's photos and its defects drawn on five car outlines (front,
 * back, top, left, right), with no editing. onCreate takes the parent's view model; onCreateView
 * subscribes to its carInspectionDetail and to finishedMeasuring. A successful result goes to
 * updateUI, which hides sections for absent photo types, loads photos, builds the five point lists
 * and registers one layout callback per outline to turn stored coordinates into view pixels. Each
 * callback flags its side in finishedMeasuring; the observer then hands that side's points to the
 * outline view. Tapping an outline opens a bottom sheet for the defect under the finger.
 */
package ru.bratanor.respect.domain.ui.car_inspection_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.Glide

import ru.bratanor.respect.data.remote.models.CarInspectionDefectItem
import ru.bratanor.respect.data.remote.models.CarInspectionSettingsData
import ru.bratanor.respect.data.remote.models.CarInspectionsListItem
import ru.bratanor.respect.databinding.FragmentCarInspectionDetailPhotosBinding
import ru.bratanor.respect.databinding.LayoutCarInspectionExistingDefectInfoBinding
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionCustomView
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionDefectDomain
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionGeneralPhotoFragment
import ru.bratanor.respect.domain.car_inspection.master.CarInspectionView
import ru.bratanor.respect.domain.car_inspection.master.carInspectionDefectRadius
import ru.bratanor.respect.domain.car_inspection.master.isPointInsideCircle
import ru.bratanor.respect.utils.dpToPx
import ru.bratanor.respect.utils.loadImageNetwork
import ru.bratanor.respect.utils.screenHeightInPx
import ru.bratanor.respect.utils.screenWidthInPx

/**
 * Must be added as a child of CarInspectionDetailFragment: onCreate and showDefectInfo both cast
 * parentFragment to that type, and any other parent throws ClassCastException.
 */
class CarInspectionDetailPhotosFragment : Fragment() {

    /**
     * Shared by all five outline listeners, so a tap on any outline within DEFECT_CLICK_TIMEOUT ms
     * of the last accepted tap is ignored. Starting at 0 lets the first tap through.
     */
    private var lastClickTime = 0L

    /**
     * Defect points per side. getDefectsDomain fills each list once, updateFromRemoteDefectPoints
     * rewrites pointX and pointY on these same objects, and the measuring observer adds them to
     * the outline views. The tap listeners also hit-test against these lists.
     */
    private val frontViewPoints: MutableList<CarInspectionDefectDomain> = mutableListOf()
    val leftViewPoints: MutableList<CarInspectionDefectDomain> = mutableListOf()
    val rightViewPoints: MutableList<CarInspectionDefectDomain> = mutableListOf()
    val topViewPoints: MutableList<CarInspectionDefectDomain> = mutableListOf()
    val backViewPoints: MutableList<CarInspectionDefectDomain> = mutableListOf()

    /**
     * Per-side flag, false until that side's layout callback has mapped its points to pixels. The
     * map is changed in place and then assigned again, because only assigning the value makes
     * LiveData notify observers.
     */
    val finishedMeasuring = MutableLiveData(mutableMapOf<CarInspectionView,Boolean>(
        CarInspectionView.FRONT to false,
        CarInspectionView.BACK to false,
        CarInspectionView.TOP to false,
        CarInspectionView.LEFT to false,
        CarInspectionView.RIGHT to false,
    ))

    private lateinit var binding: FragmentCarInspectionDetailPhotosBinding
    private lateinit var viewModel: CarInspectionDetailViewModel

    companion object {
        @JvmStatic
        fun newInstance() =
            CarInspectionDetailPhotosFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is shared with the parent, which supplies both carInspectionDetail and
        // args. It must be set here, before onCreateView subscribes to it.
        viewModel = (parentFragment as CarInspectionDetailFragment).viewModel
        arguments?.let {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflated before both observers are registered, because both use binding and
        // viewLifecycleOwner.
        binding = FragmentCarInspectionDetailPhotosBinding.inflate(inflater, container, false)

        // The detail observer registers the layout callbacks that later set the flags read by the
        // measuring observer. When the fragment starts, the measuring observer also receives the
        // initial all-false map and adds nothing.
        observeCarInspectionDetailChange()
        observeMeasuringChange()

        return binding.root
    }

    private fun observeMeasuringChange() {
        // Runs on each assignment to finishedMeasuring. For every side whose flag is true, it
        // calls addAll with that side's list on the outline view's defectPoints and redraws the
        // view.
        finishedMeasuring.observe(viewLifecycleOwner) {
            if (it != null){
                if (it[CarInspectionView.FRONT] == true){
                    binding.defectsFrontView.defectPoints.addAll(frontViewPoints)
                    binding.defectsFrontView.invalidate()
                }

                if (it[CarInspectionView.BACK] == true){
                    binding.defectsBackView.defectPoints.addAll(backViewPoints)
                    binding.defectsBackView.invalidate()
                }

                if (it[CarInspectionView.LEFT] == true){
                    binding.defectsLeftView.defectPoints.addAll(leftViewPoints)
                    binding.defectsLeftView.invalidate()
                }

                if (it[CarInspectionView.RIGHT] == true){
                    binding.defectsRightView.defectPoints.addAll(rightViewPoints)
                    binding.defectsRightView.invalidate()
                }

                if (it[CarInspectionView.TOP] == true){
                    binding.defectsTopView.defectPoints.addAll(topViewPoints)
                    binding.defectsTopView.invalidate()
                }
            }
        }
    }

    private fun observeCarInspectionDetailChange() {
        // Only a response with success true and non-null data reaches updateUI. A failure or a
        // null result leaves the screen as it was.
        viewModel.carInspectionDetail.observe(viewLifecycleOwner) {
            val data = it?.data
            if (it?.success == true && data != null ) {
                updateUI(data, viewModel.args.item)
            }
        }
    }

    private fun updateUI(data: CarInspectionSettingsData, item: CarInspectionsListItem) {

        // A section is hidden when photo_types has no entry with that file_name. If photo_types
        // itself is null, every find yields null, so every section below is hidden.
        if (data.photo_types?.find { el -> el.file_name == "front" } == null) {
            binding.generalPhotosFrontSubtitle.visibility = View.GONE
            binding.generalPhotoFrontImage.visibility = View.GONE
            binding.generalPhotoFrontDivider.visibility = View.GONE
            binding.defectsFrontView.visibility = View.GONE
        }

        if (data.photo_types?.find { el -> el.file_name == "left" } == null) {
            binding.generalPhotosLeftSubtitle.visibility = View.GONE
            binding.generalPhotoLeftImage.visibility = View.GONE
            binding.generalPhotoLeftDivider.visibility = View.GONE
            binding.defectsLeftView.visibility = View.GONE
        }

        if (data.photo_types?.find { el -> el.file_name == "right" } == null) {
            binding.generalPhotosRightSubtitle.visibility = View.GONE
            binding.generalPhotoRightImage.visibility = View.GONE
            binding.generalPhotoRightDivider.visibility = View.GONE
            binding.defectsRightView.visibility = View.GONE
        }

        if (data.photo_types?.find { el -> el.file_name == "back" } == null) {
            binding.generalPhotosBackSubtitle.visibility = View.GONE
            binding.generalPhotoBackImage.visibility = View.GONE
            binding.generalPhotoBackDivider.visibility = View.GONE
            binding.defectsBackView.visibility = View.GONE
        }

        // The top side has no general photo, so only its subtitle, divider and outline are hidden.
        if (data.photo_types?.find { el -> el.file_name == "top" } == null) {
            binding.defectsTopSubtitle.visibility = View.GONE
            binding.defectsTopDivider.visibility = View.GONE
            binding.defectsTopView.visibility = View.GONE
        }

        // These photo types have a photo section but no defect outline.
        if (data.photo_types?.find { el -> el.file_name == "front_driver" } == null) {
            binding.generalPhotosFrontDriverSubtitle.visibility = View.GONE
            binding.generalPhotoFrontDriverImage.visibility = View.GONE
            binding.generalPhotoFrontDriverDivider.visibility = View.GONE
        }

        if (data.photo_types?.find { el -> el.file_name == "front_passenger" } == null) {
            binding.generalPhotosFrontPassengerSubtitle.visibility = View.GONE
            binding.generalPhotoFrontPassengerImage.visibility = View.GONE
            binding.generalPhotoFrontPassengerDivider.visibility = View.GONE
        }

        if (data.photo_types?.find { el -> el.file_name == "dashboard" } == null) {
            binding.generalPhotosDashboardSubtitle.visibility = View.GONE
            binding.generalPhotoDashboardImage.visibility = View.GONE
            binding.generalPhotoDashboardDivider.visibility = View.GONE
        }

        if (data.photo_types?.find { el -> el.file_name == "back_passenger" } == null) {
            binding.generalPhotosBackPassengerSubtitle.visibility = View.GONE
            binding.generalPhotoBackPassengerImage.visibility = View.GONE
            binding.generalPhotoBackPassengerDivider.visibility = View.GONE
        }

        if (data.photo_types?.find { el -> el.file_name == "additional" } == null) {
            binding.generalPhotosAdditionalSubtitle.visibility = View.GONE
            binding.generalPhotoAdditionalImage.visibility = View.GONE
            binding.generalPhotoAdditionalDivider.visibility = View.GONE
        }

        if (data.photo_types?.find { el -> el.file_name == "trunk" } == null) {
            binding.generalPhotosTrunkSubtitle.visibility = View.GONE
            binding.generalPhotoTrunkImage.visibility = View.GONE
            binding.generalPhotoTrunkDivider.visibility = View.GONE
        }

        if (data.photo_types?.find { el -> el.file_name == "engine" } == null) {
            binding.generalPhotosEngineSubtitle.visibility = View.GONE
            binding.generalPhotoEngineImage.visibility = View.GONE
            binding.generalPhotoEngineDivider.visibility = View.GONE
        }

        // Only non-null URLs are loaded. A missing photo leaves its image view untouched.
        data.general_photos?.front?.let {
            loadImageNetwork(binding.generalPhotoFrontImage, it)
        }

        data.general_photos?.back?.let {
            loadImageNetwork(binding.generalPhotoBackImage, it)
        }

        data.general_photos?.left?.let {
            loadImageNetwork(binding.generalPhotoLeftImage, it)
        }

        data.general_photos?.right?.let {
            loadImageNetwork(binding.generalPhotoRightImage, it)
        }

        data.general_photos?.front_driver?.let {
            loadImageNetwork(binding.generalPhotoFrontDriverImage, it)
        }

        data.general_photos?.front_passenger?.let {
            loadImageNetwork(binding.generalPhotoFrontPassengerImage, it)
        }

        data.general_photos?.dashboard?.let {
            loadImageNetwork(binding.generalPhotoDashboardImage, it)
        }

        data.general_photos?.back_passenger?.let {
            loadImageNetwork(binding.generalPhotoBackPassengerImage, it)
        }

        data.general_photos?.additional?.let {
            loadImageNetwork(binding.generalPhotoAdditionalImage, it)
        }

        data.general_photos?.trunk?.let {
            loadImageNetwork(binding.generalPhotoTrunkImage, it)
        }

        data.general_photos?.engine?.let {
            loadImageNetwork(binding.generalPhotoEngineImage, it)
        }

        // Clears the outline views before their points are rebuilt and mapped below.
        binding.defectsFrontView.clearAllDefects()
        binding.defectsBackView.clearAllDefects()
        binding.defectsLeftView.clearAllDefects()
        binding.defectsRightView.clearAllDefects()
        binding.defectsTopView.clearAllDefects()

        // getDefectsDomain fills a list only while it is empty. On a later delivery the existing
        // points, with coordinates already mapped, stay as they are and the new server defects are
        // not taken.
        getDefectsDomain(data.current_defects?.front, frontViewPoints)
        getDefectsDomain(data.current_defects?.back, backViewPoints)
        getDefectsDomain(data.current_defects?.top, topViewPoints)
        getDefectsDomain(data.current_defects?.left, leftViewPoints)
        getDefectsDomain(data.current_defects?.right, rightViewPoints)

        // "horizontal" scales by width and "vertical" by height. Front and back use width; top,
        // left and right use height.
        updateFromRemoteDefectPoints(CarInspectionView.FRONT, binding.defectsFrontView, frontViewPoints, "horizontal")
        updateFromRemoteDefectPoints(CarInspectionView.BACK, binding.defectsBackView, backViewPoints, "horizontal")
        updateFromRemoteDefectPoints(CarInspectionView.TOP, binding.defectsTopView, topViewPoints, "vertical")
        updateFromRemoteDefectPoints(CarInspectionView.LEFT, binding.defectsLeftView, leftViewPoints, "vertical")
        updateFromRemoteDefectPoints(CarInspectionView.RIGHT, binding.defectsRightView, rightViewPoints, "vertical")

        // Only the touch point is used. Every defect is tested, and the last one in list order
        // whose circle contains the touch wins, so overlapping defects open the later one.
        // lastClickTime is updated even when no defect is hit.
        binding.defectsBackView.listener = {it, _, _ ->
            if (lastClickTime + CarInspectionGeneralPhotoFragment.DEFECT_CLICK_TIMEOUT < System.currentTimeMillis()){

                lastClickTime = System.currentTimeMillis()
                var target:CarInspectionDefectDomain? = null
                backViewPoints.forEach {point ->
                    if (isPointInsideCircle(it.x, it.y, point.pointX, point.pointY, carInspectionDefectRadius)){
                        target = point
                    }
                }

                target?.let { data -> showDefectInfo(data) }
            }
        }

        // Same hit test as the back outline, against leftViewPoints.
        binding.defectsLeftView.listener = {it, _, _ ->
            if (lastClickTime + CarInspectionGeneralPhotoFragment.DEFECT_CLICK_TIMEOUT < System.currentTimeMillis()){

                lastClickTime = System.currentTimeMillis()
                var target:CarInspectionDefectDomain? = null
                leftViewPoints.forEach {point ->
                    if (isPointInsideCircle(it.x, it.y, point.pointX, point.pointY, carInspectionDefectRadius)){
                        target = point
                    }
                }

                target?.let { data -> showDefectInfo(data) }
            }
        }

        // Hits are tested against rightViewPoints after they have been mirrored, so taps match
        // where the points are drawn.
        binding.defectsRightView.listener = {it, _, _ ->
            if (lastClickTime + CarInspectionGeneralPhotoFragment.DEFECT_CLICK_TIMEOUT < System.currentTimeMillis()){

                lastClickTime = System.currentTimeMillis()
                var target:CarInspectionDefectDomain? = null
                rightViewPoints.forEach {point ->
                    if (isPointInsideCircle(it.x, it.y, point.pointX, point.pointY, carInspectionDefectRadius)){
                        target = point
                    }
                }

                target?.let { data -> showDefectInfo(data) }
            }
        }

        // Same hit test as the back outline, against topViewPoints.
        binding.defectsTopView.listener = {it, _, _ ->
            if (lastClickTime + CarInspectionGeneralPhotoFragment.DEFECT_CLICK_TIMEOUT < System.currentTimeMillis()){

                lastClickTime = System.currentTimeMillis()
                var target:CarInspectionDefectDomain? = null
                topViewPoints.forEach {point ->
                    if (isPointInsideCircle(it.x, it.y, point.pointX, point.pointY, carInspectionDefectRadius)){
                        target = point
                    }
                }

                target?.let { data -> showDefectInfo(data) }
            }
        }

        // Same hit test as the back outline, against frontViewPoints.
        binding.defectsFrontView.listener = {it, _, _ ->
            if (lastClickTime + CarInspectionGeneralPhotoFragment.DEFECT_CLICK_TIMEOUT < System.currentTimeMillis()){

                lastClickTime = System.currentTimeMillis()
                var target:CarInspectionDefectDomain? = null
                frontViewPoints.forEach {point ->
                    if (isPointInsideCircle(it.x, it.y, point.pointX, point.pointY, carInspectionDefectRadius)){
                        target = point
                    }
                }

                target?.let { data -> showDefectInfo(data) }
            }
        }
    }

    /**
     * Converts server defect items into domain points marked local = true and appends them to
     * result. A null or empty defects list leaves result unchanged, and a result that already has
     * entries is never refilled.
     */
    private fun getDefectsDomain(defects: List<CarInspectionDefectItem>?,
                                 result: MutableList<CarInspectionDefectDomain>)
    {
        if (result.isNotEmpty()) return
        if (!defects.isNullOrEmpty()){
            result.clear()
            val newValue = defects.map { carInspectionDefectItem ->
                val domain = carInspectionDefectItem.toDomainDefect()
                domain.local = true
                domain
            }
            result.addAll(newValue)
        }
    }

    /**
     * Registers a one-shot global layout callback only while the side's flag is false. If
     * finishedMeasuring holds null, the comparison null == false fails and nothing is registered.
     * Example for a horizontal view: viewWidth 300 against an out width of 600 gives a coefficient
     * of 0.5. With height 250 and viewHeight 150, paddingY is 50, so the stored point (200, 100)
     * becomes (100, 100).
     */
    private fun updateFromRemoteDefectPoints(inspectionView: CarInspectionView, customView: CarInspectionCustomView,
                                             viewModelPoints:MutableList<CarInspectionDefectDomain>, type: String)
    {
        if (finishedMeasuring.value?.get(inspectionView) == false){
            (customView as View).viewTreeObserver.addOnGlobalLayoutListener(object:
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    // Read inside onGlobalLayout so the view has real laid-out dimensions rather
                    // than zeros.
                    val size = customView.getSize()

                    // Ratio of drawn size to source size on one axis, taken from the first or
                    // second value of getOutSize(). Both axes use this same ratio, so aspect is
                    // kept. A zero out size makes this float division give Infinity or NaN.
                    val modeCoefficient = if (type == "horizontal"){(size.viewWidth / customView.getOutSize().first.toFloat())}
                    else {(size.viewHeight / customView.getOutSize().second.toFloat())}

                    val isHorizontalType = type == "horizontal"

                    // Centres the drawing inside the view along the axis that was not used for
                    // scaling, as the view draws it. Example: a vertical view laid out 400 wide
                    // with viewWidth 300 gets paddingX 50.
                    val paddingX = if (isHorizontalType) 0f else ((customView as View).width - size.viewWidth)/2f
                    val paddingY = if (isHorizontalType) ((customView as View).height - size.viewHeight)/2f else 0f

                    viewModelPoints.forEach {
                        // The right side is mirrored on both axes against the view size. For
                        // example, a point mapped to 150 in a 400-wide view is drawn at 250.
                        if (inspectionView == CarInspectionView.RIGHT){
                            // The X mirror uses the view's own laid-out width, while the Y mirror
                            // uses size.parentHeight.
                            it.pointX = (customView as View).width - ((it.outPointX * modeCoefficient + paddingX))
                            it.pointY = size.parentHeight - ((it.outPointY * modeCoefficient + paddingY))
                        }else{
                            // The other sides only scale and add padding. Example: outPoint (200,
                            // 100) with coefficient 0.5 and paddingX 50 gives (150, 50).
                            it.pointX = (it.outPointX * modeCoefficient + paddingX)
                            it.pointY = (it.outPointY * modeCoefficient + paddingY)
                        }
                    }

                    (customView as View).invalidate()

                    (customView as View).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Removing the listener first keeps the mapping from running on later layout
                    // passes. The flag is then set in the existing map and the map is set again
                    // so observers are told, and updateFromRemoteDefectPoints skips this side from
                    // now on.
                    finishedMeasuring.value?.put(inspectionView, true)
                    finishedMeasuring.value = finishedMeasuring.value
                }
            })
        }
    }

    /**
     * A null defect does nothing. The local binding belongs to the dialog layout and hides the
     * fragment's binding inside this method.
     */
    private fun showDefectInfo(defect: CarInspectionDefectDomain?) {
        if (defect != null) {

            val binding = LayoutCarInspectionExistingDefectInfoBinding.inflate(layoutInflater, null, false)
            // Uses the parent fragment's context. The peek height is set to the full screen
            // height, and the sheet is shown before its fields are filled in below.
            val dialog = MaterialDialog((parentFragment as CarInspectionDetailFragment).requireContext(), BottomSheet()).apply {
                setPeekHeight(screenHeightInPx(requireContext()))
                cornerRadius(15f)
                customView(view = binding.root)
                show()
            }

            binding.areaText.setText(defect.area)
            binding.defectGradeText.setText(defect.defectGrade)
            binding.commentText.setText(defect.comment)

            val params = binding.defectImage.layoutParams as ConstraintLayout.LayoutParams

            val screenWidth = screenWidthInPx(binding.root.context)
            // The image is given the screen width less 40dp.
            val availableImageWidth = screenWidth - dpToPx(binding.root.context, 40f)
            // Height keeps the image's aspect ratio. Example: 1080px available less 110px (40dp at
            // density 2.75) is 970; a 800×600 image gives 727.5, stored as 727.
            val realImageHeight = availableImageWidth * (defect.image?.height?.toFloat() ?: 0f) /(defect.image?.width?.toFloat() ?: 1f)
            // With no in-memory image, the box is given 1.4 times the available width as its
            // height.
            if (defect.image != null) params.height = realImageHeight.toInt() else params.height = (availableImageWidth * 1.4f).toInt()
            binding.defectImage.layoutParams = params

            binding.root.invalidate()
            // An in-memory image takes precedence over image_url. When neither exists, the image
            // view stays empty at the height set above.
            if (defect.image !=null) {
                Glide.with(binding.defectImage).load(defect.image).into(binding.defectImage)
            }else if (defect.image_url !=null){
                loadImageNetwork(binding.defectImage, defect.image_url!!)
            }

            // The close button only dismisses the dialog; nothing is saved.
            binding.closeButton.setOnClickListener {
                dialog.dismiss()
            }
        }
    }
}
