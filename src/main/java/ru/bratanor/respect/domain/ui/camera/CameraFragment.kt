/*
 * Runs a one-shot CameraX capture. bindCamera binds a preview and a fresh ImageCapture to this
 * fragment's lifecycle, and takePhoto saves one picture to the cache directory and shows it. Done
 * then encodes that bitmap into a TookPhotoResult before popping back. bindCamera and takePhoto
 * share the imageCapture and camera fields, and the lens and torch controls act on whichever
 * camera was bound last. After a capture the live controls are hidden, leaving only done and
 * close.
 */
package ru.bratanor.respect.domain.ui.camera

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.floor

import ru.bratanor.respect.R
import ru.bratanor.respect.databinding.FragmentCameraBinding
import ru.bratanor.respect.utils.TookPhotoResult
import ru.bratanor.respect.utils.encodeAndUploadImage
import ru.bratanor.respect.utils.handleSamplingAndRotationBitmap
import ru.bratanor.respect.utils.scaleBitmap
import ru.bratanor.respect.utils.showOkDialog
import ru.bratanor.respect.utils.tookPhotoBase64

/**
 * The camera screen the park's screens open to take one photo. The photo goes back to them through
 * the shared tookPhotoBase64 value.
 */
class CameraFragment : Fragment() {

    /**
     * Records which lens is bound; selectLens compares against it to skip rebinding the same
     * camera.
     */
    private var isCurrentLensIsWide = false
    /**
     * Set once a photo is saved; the done button does nothing while it is null.
     */
    private var imageBitmap: Bitmap? = null
    private var imageUri: Uri? = null
    lateinit var binding: FragmentCameraBinding
    /**
     * Tracks the torch state that the icon shows; the torch is switched off after each capture and
     * after each capture error.
     */
    private var isFlashLightOn = false
    private var enableComment = false
    /**
     * Recreated by each bindCamera call; takePhoto does nothing while it is null.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * The bound camera, used for torch control; null until a binding succeeds.
     */
    private var camera: Camera? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so that enableComment is known before the view is built.
        enableComment = CameraFragmentArgs.fromBundle(requireArguments()).enableComment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCameraBinding.inflate(inflater, container, false)
        binding.commentLayout.isVisible = enableComment
        // The callers ask for the permission before they open this screen. Without it the camera
        // is never started, and closing the dialog leaves the screen.
        if (allPermissionsGranted()) {
            bindCamera()
        } else {
            showOkDialog(requireContext(), null, getString(R.string.f_camera_not_permission), { popBackStack() }, {})
        }

        binding.takePhotoButton.setOnClickListener {
            // Either capture callback hides the progress again.
            binding.takePhotoProgress.visibility = View.VISIBLE
            takePhoto()
        }

        binding.flashlightButton.setOnClickListener {
            // Toggles the torch; before binding, camera is null and only the icon changes.
            setTorchEnabled(!isFlashLightOn)
        }
        // Each lens button binds its own lens. isCurrentLensIsWide starts false, matching the
        // default lens that onCreateView binds.
        binding.defaultLensButton.setOnClickListener { selectLens(false) }
        binding.wideLensButton.setOnClickListener { selectLens(true) }

        binding.closeButton.setOnClickListener {
            popBackStack()
        }

        binding.doneButton.setOnClickListener {
            val bitmap = imageBitmap ?: return@setOnClickListener
            // The screen that opened the camera reads this value when it is shown again.
            tookPhotoBase64.value = TookPhotoResult(
                encodeAndUploadImage(bitmap),
                imageUri,
                if (enableComment) binding.commentText.text?.toString() else null
            )
            popBackStack()
        }
        return binding.root
    }

    private fun selectLens(isWide: Boolean) {
        if (isWide == isCurrentLensIsWide) return
        // bindCamera builds a new ImageCapture for the newly chosen lens.
        bindCamera(isWide)
        isCurrentLensIsWide = isWide
        // The selected background marks the active lens, and the other button gets the plain one.
        binding.defaultLensButton.background = ContextCompat.getDrawable(requireContext(),
            if (isWide) R.drawable.camera_zoom_lens_not_selected_bg else R.drawable.camera_zoom_lens_selected_bg)
        binding.wideLensButton.background = ContextCompat.getDrawable(requireContext(),
            if (isWide) R.drawable.camera_zoom_lens_selected_bg else R.drawable.camera_zoom_lens_not_selected_bg)
    }

    private fun setTorchEnabled(value: Boolean) {
        isFlashLightOn = value
        // The icon shows the action the next tap performs.
        binding.flashlightIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (value) R.drawable.ic_camera_flashlight_off else R.drawable.ic_camera_flashlight_on
            )
        )
        camera?.cameraControl?.enableTorch(value)
    }

    private fun popBackStack() {
        findNavController().popBackStack()
    }

    private fun takePhoto() {
        val imageCapture = imageCapture ?: return

        // A timestamp down to milliseconds names the file, so quick successive shots get distinct
        // names.
        val name = SimpleDateFormat(FILENAME_FORMAT, Locale.US)
            .format(System.currentTimeMillis())
        // The file's name is the last segment of its uri, which the chat sends as the file name.
        val file = File(requireContext().cacheDir, "$name.jpg")
        // The picture is written straight to that file.
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()

        // The callbacks run on the main thread, so they may touch views directly.
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    binding.takePhotoProgress.isVisible = false
                    showOkDialog(requireContext(), null, getString(R.string.f_camera_error_to_take_photo), {}, {})
                    // The torch also goes off after a failure.
                    setTorchEnabled(false)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // Falls back to the file's own uri when CameraX reports none.
                    val savedUri = output.savedUri ?: Uri.fromFile(file)
                    imageUri = savedUri
                    // Decodes the saved file with sampling and rotation handling, then scales it;
                    // this bitmap is what done encodes.
                    imageBitmap = scaleBitmap(handleSamplingAndRotationBitmap(requireContext(), savedUri))
                    setTorchEnabled(false)
                    // INVISIBLE keeps the button's space in the layout. With the preview and lens
                    // buttons also hidden, only done and close remain.
                    binding.takePhotoButton.visibility = View.INVISIBLE
                    binding.takePhotoProgress.isVisible = false
                    binding.cameraPreview.isVisible = false
                    binding.doneButton.isVisible = true
                    binding.flashlightButton.isVisible = false
                    binding.resultImage.isVisible = true
                    binding.defaultLensButton.isVisible = false
                    binding.wideLensButton.isVisible = false
                    binding.resultImage.setImageBitmap(imageBitmap)
                }
            }
        )
    }

    /** Binds the preview and a fresh ImageCapture to the default back camera, or to the widest one. */
    private fun bindCamera(isWide: Boolean = false) {
        // The provider future completes asynchronously; the listener below runs on the main
        // executor.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)

            // The back camera with the smallest intrinsic zoom ratio is the widest lens. Only a
            // ratio below 1.0 means it is wider than the default camera.
            val wideCamera = cameraProvider.availableCameraInfos
                .filter { it.lensFacing == CameraSelector.LENS_FACING_BACK }
                .minByOrNull { it.intrinsicZoomRatio }

            // For example, a ratio of 0.57 shows the button: floor(0.57 * 10) is 5, divided by 10
            // gives a label of 0.5x, so the label keeps one decimal, rounded down.
            if (wideCamera != null && wideCamera.intrinsicZoomRatio < 1.0) {
                binding.wideLensButton.isVisible = true
                binding.wideLensButtonText.text = "${floor(wideCamera.intrinsicZoomRatio * 10).toFloat() / 10}x"
            } else {
                binding.wideLensButton.isVisible = false
            }

            // The wide selector narrows the available cameras down to the one chosen above,
            // compared by equality.
            val cameraSelector = if (!isWide) {
                CameraSelector.DEFAULT_BACK_CAMERA
            } else {
                CameraSelector.Builder()
                    .addCameraFilter { list -> list.filter { it == wideCamera } }
                    .build()
            }

            try {
                // Unbinding everything first keeps only one camera and one set of use cases bound.
                cameraProvider.unbindAll()
                // bindToLifecycle ties the camera to this fragment's lifecycle, and its result is
                // kept for torch control.
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture!!)
            } catch (exc: Exception) {
            }
        }, ContextCompat.getMainExecutor(requireContext()))

        // Set before the listener runs on the main executor, which reads it.
        imageCapture = ImageCapture.Builder().build()
    }

    /**
     * True only when every entry of REQUIRED_PERMISSIONS, here only CAMERA, is granted.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        /**
         * Locale.US keeps the digits in the name ASCII whatever the device locale.
         */
        private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
