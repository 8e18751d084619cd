/*
 * Collects a hand-drawn signature at the end of a car inspection, turns it into a cropped bitmap
 * and sends it through the view model it shares with its parent CarInspectionFragment. The submit
 * button runs the strokes through drawSignAndGetBitmap and encodeAndUploadImage, then either opens
 * a comment dialog and calls carInspectionSubmit or calls approveInspection directly. The submit
 * observer shows an error, a success dialog, or, for editable non-routine inspections, sets
 * waitingForUser and starts a polling coroutine. The ping observer stops that polling once a
 * status of "0" or "1" arrives. The waitingForUser flag lives in the view model, so onResume and
 * onCreateView restore the waiting state after the screen is paused or its view is recreated.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentCarInspectionFinishSignBinding
import ru.bratanor.respect.databinding.LayoutCarInspectionSubmitCommentBinding
import ru.bratanor.respect.utils.encodeAndUploadImage
import ru.bratanor.respect.utils.showOkDialog

class CarInspectionFinishSignFragment : Fragment() {
    private lateinit var viewModel: CarInspectionViewModel
    private lateinit var binding: FragmentCarInspectionFinishSignBinding

    /**
     * Holds the running ping loop from startPinging; onPause and the ping observer cancel it, and
     * it is null until the first submit that needs to wait.
     */
    internal var pingingJob: Job? = null

    companion object {
        /**
         * Milliseconds, since the value goes to delay, so there is one ping every 10 seconds.
         */
        const val PING_REPEATING_INTERVAL = 10000L

        @JvmStatic
        fun newInstance() = CarInspectionFinishSignFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hard cast makes hosting inside CarInspectionFragment a precondition; any other
        // parent throws ClassCastException here.
        viewModel = (parentFragment as CarInspectionFragment).viewModel
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCarInspectionFinishSignBinding.inflate(inflater, container, false)

        // The swipe layout serves only as a loading spinner, so the pull gesture is switched off
        // and observeLoadingChange drives isRefreshing.
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.isRefreshing = false

        // If the view is rebuilt while still waiting for the user, the signature pad stays locked.
        if (viewModel.waitingForUser) {
            binding.signDrawableView.setEnabledDrawing(false)
        }

        binding.prevButton.setOnClickListener {
            // Going back is blocked while waiting; otherwise the top entry of currentViewStack is
            // removed before popping so the list keeps matching the child back stack.
            if (!viewModel.waitingForUser) {
                (parentFragment as? CarInspectionFragment)?.apply {
                    childFragmentManager.apply {
                        this@CarInspectionFinishSignFragment.viewModel.currentViewStack.apply {
                            removeAt(this@CarInspectionFinishSignFragment.viewModel.currentViewStack.lastIndex)
                        }
                        popBackStack()
                    }
                }
            }
        }

        binding.submitButton.setOnClickListener {
            if (viewModel.waitingForUser) {
                return@setOnClickListener
            }
            // Returns null when no strokes were drawn, which leads to the no-signature dialog
            // below.
            val bitmap = drawSignAndGetBitmap(binding.signDrawableView.drawablePoints)
            if (bitmap != null) {
                val encodedImage = encodeAndUploadImage(bitmap)
                // Editable inspections ask for a comment before submitting; otherwise the
                // signature is sent as an approval with true.
                if (viewModel.isEditable) {
                    val commentBinding = LayoutCarInspectionSubmitCommentBinding.inflate(layoutInflater, null, false)
                    val dialog = MaterialDialog(requireContext()).apply {
                        cornerRadius(15f)
                        customView(view = commentBinding.root)
                        // With outside taps and back presses disabled, the dialog's own submit
                        // button holds the only dismiss call shown here.
                        cancelOnTouchOutside(false)
                        cancelable(false)
                        show()
                    }

                    // Pads the scroll content by the bars, cutout and keyboard insets so the
                    // comment field stays visible while typing; CONSUMED stops the insets from
                    // reaching child views.
                    ViewCompat.setOnApplyWindowInsetsListener(commentBinding.scrollContent) { _, insets ->
                        val bars = insets.getInsets(
                            WindowInsetsCompat.Type.systemBars()
                                    or WindowInsetsCompat.Type.displayCutout()
                                    or WindowInsetsCompat.Type.ime()
                        )
                        commentBinding.scrollContent.updatePadding(top = bars.top, bottom = bars.bottom)
                        WindowInsetsCompat.CONSUMED
                    }

                    commentBinding.submitButton.setOnClickListener {
                        // encodedImage was computed once, outside this listener, and is reused
                        // here.
                        viewModel.carInspectionSubmit(encodedImage, comment = commentBinding.commentText.text.toString())
                        dialog.dismiss()
                    }
                } else {
                    viewModel.approveInspection(true, encodedImage)
                }
            } else {
                showOkDialog(
                    requireContext(),
                    title = getString(R.string.car_inspection_finish_sign_no_sign_title),
                    message = getString(R.string.car_inspection_finish_sign_no_sign_message),
                    {}, {}
                )
            }
        }

        observeLoadingChange()
        observeSubmitChange()
        observePingChange()

        return binding.root
    }

    private fun observePingChange() {
        viewModel.ping.observe(viewLifecycleOwner) {
            it?.apply {
                // A null result is skipped by the safe call, and any status other than "0" or "1"
                // changes nothing, so polling continues.
                when (data?.status) {
                    "0" -> {
                        viewModel.waitingForUser = false
                        binding.waitingForUserLoadingContainer.visibility = View.GONE
                        // cancelAndJoin is a suspend function, so it runs in a new Main scope that
                        // is not tied to the fragment's lifecycle.
                        CoroutineScope(Dispatchers.Main).launch {
                            pingingJob?.cancelAndJoin()
                        }
                        showOkDialog(
                            requireContext(),
                            title = getString(R.string.car_inspection_submit_user_not_commit_title),
                            message = getString(R.string.car_inspection_submit_user_not_commit_message),
                            {}, {}
                        )
                        // The result is reset once handled, just as in the "1" branch below.
                        viewModel.resetPing()
                    }
                    "1" -> {
                        viewModel.waitingForUser = false
                        binding.waitingForUserLoadingContainer.visibility = View.GONE
                        CoroutineScope(Dispatchers.Main).launch {
                            pingingJob?.cancelAndJoin()
                        }
                        showOkDialog(
                            requireContext(),
                            title = getString(R.string.car_inspection_submit_responsible_success_title),
                            message = getString(R.string.car_inspection_submit_responsible_success),
                            okClickListener = {
                                (parentFragment as? CarInspectionFragment)?.apply { popBackStack() }
                            },
                            onCancelDialog = { },
                            isHtml = false
                        )
                        viewModel.resetPing()
                    }
                }
            }
        }
    }

    private fun observeSubmitChange() {
        viewModel.submit.observe(viewLifecycleOwner) {
            it?.apply {
                // Loading stops before the result is checked, so the spinner clears on success and
                // on failure alike.
                viewModel.stopLoading(CarInspectionLoadingParams.SUBMIT)
                var noSuccessMessage = ""
                if (!success) {
                    // Only a failed result carries a message forward; for example, success=false
                    // with message "Timeout" shows that text in a plain dialog.
                    noSuccessMessage = message
                }
                if (noSuccessMessage.isNotBlank()) {
                    showOkDialog(
                        requireContext(),
                        message = noSuccessMessage,
                        okClickListener = {},
                        onCancelDialog = {}
                    )
                    viewModel.resetSubmit()
                } else {
                    // Editable inspections that are not ROUTINE wait for the other party by
                    // polling; all other successful submits finish at once with the success
                    // dialog.
                    if (viewModel.currentInspectionType != InspectionType.ROUTINE &&
                        viewModel.isEditable) {
                        binding.waitingForUserLoadingContainer.visibility = View.VISIBLE
                        viewModel.waitingForUser = true
                        startPinging()
                    } else {
                        showOkDialog(
                            requireContext(),
                            title = getString(R.string.car_inspection_submit_responsible_success_title),
                            message = getString(R.string.car_inspection_submit_responsible_success),
                            okClickListener = {
                                (parentFragment as? CarInspectionFragment)?.apply { popBackStack() }
                            },
                            onCancelDialog = { },
                            isHtml = false
                        )
                    }
                    viewModel.resetSubmit()
                }
            }
        }
    }

    // Pings the server repeatedly until the job is cancelled
    private fun startPinging(timeInterval: Long = PING_REPEATING_INTERVAL) {
        // The loop pings once immediately and then once per interval on the IO dispatcher; delay
        // is cancellable, so cancelAndJoin stops it during the wait.
        pingingJob = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                viewModel.ping()
                delay(timeInterval)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The current job is copied first because the launched coroutine runs later, by which time
        // onResume may already have put a new job in pingingJob.
        val job = pingingJob
        CoroutineScope(Dispatchers.Main).launch {
            job?.cancelAndJoin()
        }
    }

    override fun onResume() {
        super.onResume()
        // Polling resumes only when a submit is still waiting for the user.
        if (viewModel.waitingForUser) {
            startPinging()
        }
    }

    private fun observeLoadingChange() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // The spinner shows while either the submit or the approve request is loading.
            binding.swipeRefreshLayout.isRefreshing = it.submit || it.approve
        }
    }

    // Crops the signature to its bounding box and renders it on a white bitmap
    private fun drawSignAndGetBitmap(points: List<List<PointF>>): Bitmap? {
        // No strokes means no signature, and the caller then shows the no-signature dialog.
        if (points.isEmpty()) {
            return null
        }
        // These four values form the bounding box of all points across every stroke.
        val minX = points.flatten().minOf { it.x }
        val maxX = points.flatten().maxOf { it.x }
        val minY = points.flatten().minOf { it.y }
        val maxY = points.flatten().maxOf { it.y }

        // Shifts the given PointF objects in place; for example, x 40..240 and y 100..180 become
        // 0..200 and 0..80, giving a 200x80 bitmap.
        for (sublist in points) {
            for (point in sublist) {
                point.x -= minX
                point.y -= minY
            }
        }

        // toInt truncates, and coerceAtLeast(1) keeps both sizes positive for a single dot or a
        // straight horizontal or vertical line, where the span is 0.
        val bitmap = Bitmap.createBitmap((maxX - minX).toInt().coerceAtLeast(1), (maxY - minY).toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)

        // The 10px stroke is centred on the path, so strokes along the crop edges lose about half
        // their width.
        val paint = Paint().apply {
            color = Color.GREEN
            style = Paint.Style.STROKE
            strokeWidth = 10f
        }

        // A single Path holds every stroke, and moveTo starts each stroke fresh so separate
        // strokes are not joined by lines.
        val path = Path()

        for (sublist in points) {
            if (sublist.isNotEmpty()) {
                val startPoint = sublist[0]
                path.moveTo(startPoint.x, startPoint.y)
                for (i in 1 until sublist.size) {
                    val nextPoint = sublist[i]
                    path.lineTo(nextPoint.x, nextPoint.y)
                }
            }
        }
        canvas.drawPath(path, paint)
        return bitmap
    }
}
