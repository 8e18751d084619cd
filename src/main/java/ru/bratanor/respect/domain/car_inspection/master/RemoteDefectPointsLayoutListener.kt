/*
 * Places defect points loaded for a view onto that view once it has been laid out, converting
 * their stored outline coordinates into view pixels. It acts as a one-shot global layout listener:
 * after scaling and offsetting every point in place, it redraws the view, removes itself and marks
 * the view as measured in the fragment's view model.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.view.View
import android.view.ViewTreeObserver

class RemoteDefectPointsLayoutListener(private val customView: CarInspectionCustomView,
                                       private val type: String,
                                       private val viewModelPoints: List<CarInspectionDefectDomain>,
                                       private val fragment: CarInspectionGeneralPhotoFragment,
                                       private val inspectionView: CarInspectionView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val view = customView as View
        val currentSizes = customView.getSize()
        // A horizontal view scales by width and any other type by height; a viewWidth of 1080
        // against an outline width of 266 gives about 4.06.
        val sizeCoefficientView = if (type == "horizontal") {
            currentSizes.viewWidth / customView.getOutSize().first
        } else {
            currentSizes.viewHeight / customView.getOutSize().second
        }
        // The offset centers the outline within the view along whichever axis it does not fill,
        // as the views draw it and read touches.
        val xOffset = if (type == "horizontal") {
            0f
        } else {
            (view.width - currentSizes.viewWidth) / 2f
        }
        val yOffset = if (type == "horizontal") {
            (view.height - currentSizes.viewHeight) / 2f
        } else {
            0f
        }
        viewModelPoints.forEach {
            // For RIGHT, points are reflected on both axes through the view's center.
            if (inspectionView == CarInspectionView.RIGHT) {
                it.pointX = view.width - ((it.outPointX * sizeCoefficientView) + xOffset)
                it.pointY = currentSizes.parentHeight - ((it.outPointY * sizeCoefficientView) + yOffset)
            } else {
                // Example: outline point (133, 102) with coefficient 4.06 and yOffset 86 becomes
                // view point (540, about 500), the touch mapping in reverse.
                it.pointX = (it.outPointX * sizeCoefficientView) + xOffset
                it.pointY = (it.outPointY * sizeCoefficientView) + yOffset
            }
        }
        view.invalidate()
        // Removing the listener here stops later layout passes from remapping the points.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.viewModel.measuredSizes[inspectionView] = true
    }
}
