/*
 * Shows a CameraX preview, saves a shot to MediaStore, and reads it back downsampled and turned
 * upright by its EXIF orientation. It then shows the result so the user can draw over it, and the
 * Done button burns those strokes onto the bitmap in green. The finished photo goes to the parent
 * CarInspectionFragment's view model, and the fragment pops itself. The capture callback and the
 * Done handler share imageBitmap and resultImageHeight, so Done does nothing until a capture has
 * been decoded. takePhoto also returns early until startCamera or changeCameraLens has assigned
 * imageCapture.
 */
package ru.bratanor.respect.domain.car_inspection.master

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.floor

import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentCarInspectionCameraBinding
import ru.bratanor.respect.utils.encodeAndUploadImage
import ru.bratanor.respect.utils.scaleBitmap
import ru.bratanor.respect.utils.screenWidthInPx
import ru.bratanor.respect.utils.showOkDialog

class CarInspectionCameraFragment : Fragment() {

    /**
     * Tracks which lens is bound, so the lens buttons rebind only when the selection actually
     * changes.
     */
    private var isCurrentLensIsWide = false
    /**
     * Scaled, upright capture set in onImageSaved; the Done handler draws on this same bitmap and
     * hands it on.
     */
    private var imageBitmap: Bitmap? = null
    lateinit var binding: FragmentCarInspectionCameraBinding
    /**
     * Measured height of the drawing view once the result is laid out; stays 0 until that layout
     * pass has run.
     */
    internal var resultImageHeight = 0
    private var isFlashLightOn = false
    private var photoType: CarInspectionPhotoType? = null
    private var inspectionView: CarInspectionView? = null
    /**
     * Replaced by a fresh instance on every startCamera or changeCameraLens call; takePhoto uses
     * whichever one is current.
     */
    private var imageCapture: ImageCapture? = null
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Set by bindToLifecycle; while it is null, the torch calls in setTorchEnabled do nothing.
     */
    private var camera: Camera? = null
    /**
     * True when a back camera with intrinsic zoom below 1.0 exists; used to restore the wide
     * button when leaving the result view.
     */
    private var isEnabledWideLens = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are put in by newInstance; if either is missing, showInspectionView shows no
        // outline.
        arguments?.let {
            photoType = it.getParcelable(ARG_PHOTO_TYPE)
            inspectionView = it.getParcelable(ARG_INSPECTION_VIEW)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCarInspectionCameraBinding.inflate(inflater, container, false)
        hideAllInspectionViews()
        showInspectionView()
        // Permissions are only checked here, not requested; without them the dialog's OK callback
        // leaves the screen.
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            showOkDialog(requireContext(), null, getString(R.string.f_camera_not_permission), { popBackStack() }, {})
        }

        binding.takePhotoButton.setOnClickListener {
            // The progress indicator stays up until the saved image has been decoded and
            // displayed.
            binding.takePhotoProgress.visibility = View.VISIBLE
            takePhoto()
        }

        binding.flashlightButton.setOnClickListener {
            setTorchEnabled(!isFlashLightOn)
        }
        binding.defaultLensButton.setOnClickListener {
            // Rebinds only when the wide lens is currently in use, so tapping the already selected
            // lens does nothing.
            if (isCurrentLensIsWide) {
                changeCameraLens(false)
                isCurrentLensIsWide = false

                binding.defaultLensButton.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.camera_zoom_lens_selected_bg)
                binding.wideLensButton.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.camera_zoom_lens_not_selected_bg)
            }
        }

        binding.wideLensButton.setOnClickListener {
            if (!isCurrentLensIsWide) {
                changeCameraLens(true)
                isCurrentLensIsWide = true

                binding.defaultLensButton.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.camera_zoom_lens_not_selected_bg)
                binding.wideLensButton.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.camera_zoom_lens_selected_bg)
            }
        }

        binding.closeButton.setOnClickListener {
            // A visible result image means a capture is under review, so Close discards it and
            // returns to live preview without leaving the fragment.
            if (binding.resultImage.isVisible) {
                binding.resultDrawableView.isVisible = false
                binding.resultDrawableView.clear()
                binding.resultImage.isVisible = false
                binding.defectHelperInfo.isVisible = false
                binding.cameraPreview.isVisible = true
                binding.doneButton.isVisible = false
                binding.flashlightButton.isVisible = true
                binding.takePhotoProgress.isVisible = false
                binding.takePhotoButton.isVisible = true
                binding.defaultLensButton.isVisible = true
                binding.wideLensButton.isVisible = isEnabledWideLens
                hideAllInspectionViews()
                showInspectionView()
            } else {
                // With no capture under review, Close clears the parent's current photo and its
                // move-to-next flag before popping.
                parentViewModel()?.setCurrentPhoto(null)
                parentViewModel()?.setPhotoDoneMoveToNext(false)
                hideAllInspectionViews()
                popBackStack()
            }
        }

        binding.doneButton.setOnClickListener {
            val bitmap = imageBitmap ?: return@setOnClickListener

            // Maps touch points from the drawing view onto the bitmap. The math assumes the image
            // fills the screen width and is centred vertically. Example: a 1536x2048 bitmap on a
            // 1080 px wide screen shows 1440 px tall; with resultImageHeight 1800, additionalSpace
            // is 180 and the scale is about 1.422. The touch point (540, 900) then maps to (768,
            // 1024), the bitmap centre.
            val ratio = bitmap.height.toFloat() / bitmap.width

            val resultImageUiHeight = screenWidthInPx(binding.root.context) * ratio

            val additionalSpace = (resultImageHeight - resultImageUiHeight) / 2

            val ratioBitmapToResult =
                bitmap.width.toFloat() / screenWidthInPx(binding.root.context)

            // The canvas draws onto bitmap itself, so the strokes become part of the image that is
            // shown and passed to the view model.
            val canvas = Canvas(bitmap)
            val paint = Paint()

            paint.color = Color.GREEN
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 10F

            val path = Path()

            // Each stroke becomes its own polyline within one path: moveTo starts it without
            // joining the previous stroke, and empty strokes are skipped.
            binding.resultDrawableView.getDrawablePoints().forEach { points ->
                if (points.isNotEmpty()) {
                    path.moveTo(points[0].x * ratioBitmapToResult, (points[0].y - additionalSpace) * ratioBitmapToResult)
                    for (i in 1 until points.size) {
                        path.lineTo(points[i].x * ratioBitmapToResult, (points[i].y - additionalSpace) * ratioBitmapToResult)
                    }
                }
            }
            canvas.drawPath((path), paint)

            binding.resultDrawableView.clear()
            binding.resultImage.setImageBitmap(imageBitmap)

            // The first argument is true only for DEFECT photos; encodeAndUploadImage receives the
            // bitmap after the strokes have been drawn.
            parentViewModel()?.setCurrentPhoto(
                CarInspectionPhoto(
                    photoType == CarInspectionPhotoType.DEFECT,
                    bitmap,
                    encodeAndUploadImage(bitmap)
                )
            )
            // Only GENERAL photos tell the parent to advance to the next step.
            if (photoType == CarInspectionPhotoType.GENERAL) {
                parentViewModel()?.setPhotoDoneMoveToNext(true)
            }
            parentViewModel()?.uploadPhoto()
            popBackStack()
        }

        // Created once per view and shut down in onDestroyView.
        cameraExecutor = Executors.newSingleThreadExecutor()
        return binding.root
    }

    /**
     * Keeps the flag, the icon and the torch state in step; the icon is swapped to the opposite
     * drawable from the new state.
     */
    private fun setTorchEnabled(value: Boolean) {
        if (value) {
            isFlashLightOn = true
            binding.flashlightIcon.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_camera_flashlight_off)
            )
            camera?.cameraControl?.enableTorch(true)
        } else {
            isFlashLightOn = false
            binding.flashlightIcon.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_camera_flashlight_on)
            )
            camera?.cameraControl?.enableTorch(false)
        }
    }

    /**
     * Hides all five car outlines; callers then show at most one again through showInspectionView.
     */
    private fun hideAllInspectionViews() {
        binding.carInspectionBack.isVisible = false
        binding.carInspectionFront.isVisible = false
        binding.carInspectionTop.isVisible = false
        binding.carInspectionLeft.isVisible = false
        binding.carInspectionRight.isVisible = false
    }

    /**
     * Shows the outline that matches inspectionView, only for non-DEFECT photos and only when both
     * arguments were supplied.
     */
    private fun showInspectionView() {
        val inspectionView = inspectionView ?: return
        val photoType = photoType ?: return
        if (photoType == CarInspectionPhotoType.DEFECT) return
        when (inspectionView) {
            CarInspectionView.FRONT -> binding.carInspectionFront.isVisible = true
            CarInspectionView.LEFT -> binding.carInspectionLeft.isVisible = true
            CarInspectionView.RIGHT -> binding.carInspectionRight.isVisible = true
            CarInspectionView.TOP -> binding.carInspectionTop.isVisible = true
            CarInspectionView.BACK -> binding.carInspectionBack.isVisible = true
            else -> {}
        }
    }

    /**
     * Navigation goes through the parent's child fragment manager; if the parent is not a
     * CarInspectionFragment, nothing happens.
     */
    private fun popBackStack() {
        (parentFragment as? CarInspectionFragment)
            ?.childFragmentManager
            ?.popBackStack()
    }

    private fun parentViewModel(): CarInspectionViewModel? {
        return (parentFragment as? CarInspectionFragment)?.viewModel
    }

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return

        // Millisecond precision makes the names of shots taken within the same second differ.
        val name = SimpleDateFormat(FILENAME_FORMAT, Locale.US)
            .format(System.currentTimeMillis())
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from API 29, where it puts the file in a Pictures
            // subfolder named after the app. Older versions instead list WRITE_EXTERNAL_STORAGE in
            // REQUIRED_PERMISSIONS.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + getString(R.string.app_name))
            }
        }

        val outputOptions = ImageCapture.OutputFileOptions
            .Builder(
                requireContext().contentResolver,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            .build()

        // The callbacks run on the main executor, so they can touch views directly.
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    showOkDialog(requireContext(), null, getString(R.string.f_camera_error_to_take_photo), {}, {})
                    // The torch is turned off after a failed shot as well as after a successful
                    // one.
                    setTorchEnabled(false)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val savedUri = output.savedUri

                    // A null URI or a failed decode leaves the screen as it is.
                    if (savedUri != null) {
                        val bitmap = handleSamplingAndRotationBitmap(requireContext(), savedUri)
                        if (bitmap != null) {
                            imageBitmap = scaleBitmap(bitmap)
                            setTorchEnabled(false)
                            // INVISIBLE keeps the button's space in the layout, unlike isVisible =
                            // false, which sets GONE.
                            binding.takePhotoButton.visibility = View.INVISIBLE
                            binding.takePhotoProgress.isVisible = false
                            binding.cameraPreview.isVisible = false
                            binding.doneButton.isVisible = true
                            binding.flashlightButton.isVisible = false
                            binding.resultDrawableView.isVisible = true
                            binding.resultImage.isVisible = true
                            binding.defaultLensButton.isVisible = false
                            binding.wideLensButton.isVisible = false
                            // The drawing hint is shown only for DEFECT photos.
                            binding.defectHelperInfo.isVisible = photoType == CarInspectionPhotoType.DEFECT


                            binding.resultImage.setImageBitmap(imageBitmap)

                            // Remember the laid-out height of the drawing area to map touch points onto the bitmap
                            binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                // The listener removes itself after its first call, so the height
                                // is measured once per capture.
                                override fun onGlobalLayout() {
                                    resultImageHeight = binding.resultDrawableView.measuredHeight
                                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                }
                            })
                            // The car outlines are hidden over the result; Close on the result
                            // view shows them again.
                            hideAllInspectionViews()
                        }
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cameraExecutor.shutdown()
    }

    private fun startCamera() {
        // getInstance returns a future, and the listener below is posted to the main executor once
        // the provider is ready.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            // Picks the back camera with the smallest intrinsic zoom ratio; a ratio below 1.0
            // means a lens wider than the default one.
            val wideCamera = cameraProvider.availableCameraInfos
                .filter { it.lensFacing == CameraSelector.LENS_FACING_BACK }
                .minByOrNull { it.intrinsicZoomRatio }

            if (wideCamera != null && wideCamera.intrinsicZoomRatio < 1.0) {
                binding.wideLensButton.isVisible = true
                isEnabledWideLens = true
                // Truncates to one decimal: 0.55 gives floor(5.5) = 5, so the label reads "0.5x";
                // 0.69 gives "0.6x".
                binding.wideLensButtonText.text = "${floor(wideCamera.intrinsicZoomRatio * 10).toFloat() / 10}x"
            } else {
                isEnabledWideLens = false
                binding.wideLensButton.isVisible = false
            }

            try {
                // unbindAll comes first, so only the new preview and capture use cases stay bound.
                cameraProvider.unbindAll()

                // The listener is posted through the main-thread handler, so it runs after
                // imageCapture is assigned at the end of this method.
                camera = cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture!!)

            } catch (exc: Exception) {

            }
        }, ContextCompat.getMainExecutor(requireContext()))

        // Assigned after addListener but before the posted listener runs, which is the instance
        // that gets bound.
        imageCapture = ImageCapture.Builder().build()
    }

    /**
     * Builds a new preview and a new ImageCapture and binds them to either the default back camera
     * or the widest back camera, chosen the same way as in startCamera.
     */
    private fun changeCameraLens(isWide: Boolean = false) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)

            val cameraSelector = if (!isWide) {
                CameraSelector.DEFAULT_BACK_CAMERA
            } else {
                val wideCamera = cameraProvider.availableCameraInfos
                    .filter { it.lensFacing == CameraSelector.LENS_FACING_BACK }
                    .minByOrNull { it.intrinsicZoomRatio }

                // The filter keeps only the CameraInfo equal to the widest one found above.
                CameraSelector.Builder()
                    .addCameraFilter { list ->
                        list.filter { it == wideCamera }
                    }
                    .build()
            }

            try {
                cameraProvider.unbindAll()
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture!!)
            } catch (exc: Exception) {
            }
        }, ContextCompat.getMainExecutor(requireContext()))

        imageCapture = ImageCapture.Builder().build()
    }

    /**
     * Every permission in REQUIRED_PERMISSIONS must be granted; the list differs by API level.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    fun handleSamplingAndRotationBitmap(context: Context, selectedImage: Uri): Bitmap? {
        // The first pass reads only the dimensions. The second pass reuses the same options with
        // bounds-only turned off and a sample size that halves the image while its shorter side
        // stays above 1536, so scaleBitmap still gives the same size.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        var imageStream = context.contentResolver.openInputStream(selectedImage)
        BitmapFactory.decodeStream(imageStream, null, options)
        imageStream?.close()
        // Example: for 6000x8000 the shorter side is 6000; 6000/2 = 3000 > 1536, so the sample
        // size becomes 2; 6000/4 = 1500 stops the loop, and the decode gives 3000x4000. For
        // 4000x3000 the sample size stays 1.
        options.inSampleSize = 1
        while (minOf(options.outWidth, options.outHeight) / (options.inSampleSize * 2) > 1536) options.inSampleSize *= 2

        options.inJustDecodeBounds = false
        imageStream = context.contentResolver.openInputStream(selectedImage)
        val img = BitmapFactory.decodeStream(imageStream, null, options)
        // A failed decode returns null, which onImageSaved treats as no capture.
        img ?: return null
        return rotateImageIfRequired(context, img, selectedImage)
    }

    @Throws(IOException::class)
    private fun rotateImageIfRequired(context: Context, img: Bitmap, selectedImage: Uri): Bitmap {
        // Opens the URI again, this time only to read the EXIF orientation tag; a missing tag
        // counts as ORIENTATION_NORMAL.
        val ei = ExifInterface(context.contentResolver.openInputStream(selectedImage) ?: object: InputStream(){
            override fun read(): Int {
                return 0
            }
        })
        val orientation: Int =
            ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        // Rotates by the angle in the tag so the bitmap is upright; any other orientation value
        // returns the image unchanged.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                // For GENERAL shots of the LEFT or RIGHT view, the 90-degree tag is ignored and
                // the image is kept as captured; every other photo type and view is rotated by 90.
                if (photoType != CarInspectionPhotoType.GENERAL) rotateImage(img, 90)
                else if (inspectionView == CarInspectionView.LEFT || inspectionView == CarInspectionView.RIGHT) img
                else rotateImage(img, 90)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                rotateImage(img, 180)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotateImage(img, 270)
            }
            else -> img
        }
    }

    /**
     * createBitmap with this matrix returns a new bitmap, so the source is recycled and the caller
     * must use only the return value.
     */
    private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        img.recycle()
        return rotatedImg
    }

    companion object {
        /**
         * Pattern for the MediaStore display name of each capture.
         */
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val ARG_PHOTO_TYPE = "photo_type"
        private const val ARG_INSPECTION_VIEW = "car_inspection_view_camera"
        /**
         * WRITE_EXTERNAL_STORAGE is added only up to API 28, matching the RELATIVE_PATH branch in
         * takePhoto.
         */
        private val REQUIRED_PERMISSIONS = mutableListOf(Manifest.permission.CAMERA).apply {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()

        /**
         * Puts in both arguments that onCreate reads.
         */
        @JvmStatic
        fun newInstance(type: CarInspectionPhotoType, inspectionView: CarInspectionView) =
            CarInspectionCameraFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PHOTO_TYPE, type)
                    putParcelable(ARG_INSPECTION_VIEW, inspectionView)
                }
            }
    }

}
