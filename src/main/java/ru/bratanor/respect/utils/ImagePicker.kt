/*
 * Launches gallery, camera and document pickers from a fragment, turns picked images into
 * downscaled, upright JPEG Base64 text, and downloads or opens chat attachments. The picker
 * functions only start activities with the FLAG_* request codes. The fragment's result handler
 * must then call handleSamplingAndRotationBitmap, scaleBitmap and encodeAndUploadImage, in that
 * order, for the full image path. takePhoto records its output location in the shared
 * takePhotoUri, because the camera writes to that file rather than returning the image. The
 * checkPermission functions only test grants and pick a callback; they never request permissions.
 */
package ru.bratanor.respect.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

import ru.bratanor.respect.R

/**
 * REQUEST_TO_* codes are not used in this file; the FLAG_* codes below are the request codes
 * passed to startActivityForResult here.
 */
const val REQUEST_TO_WRITE_STORAGE = 1
const val REQUEST_TO_TAKE_PICTURE_AND_SAVE = 2
const val REQUEST_TO_TAKE_PICTURE = 3
const val FLAG_TAKE_PHOTO = 3
const val FLAG_PICK_IMAGE = 4
const val FLAG_PICK_DOCUMENT = 5

/**
 * Top-level and mutable so the content URI of the last camera target outlives takePhoto and can be
 * read once the FLAG_TAKE_PHOTO result arrives; it stays null until a temp file is created, and
 * each call overwrites it.
 */
var takePhotoUri: Uri? = null

fun checkPermissionToWriteStorage(
    context: Context,
    permissionGranted: () -> Unit,
    permissionNotGranted: () -> Unit
) {
    // Only checks the current grant; asking for the permission is left to permissionNotGranted.
    if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissionNotGranted()
    } else {
        permissionGranted()
    }
}

fun checkPermissionToTakePhoto(
    context: Context,
    permissionGranted: () -> Unit,
    permissionNotGranted: () -> Unit
) {
    if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissionNotGranted()
    } else {
        permissionGranted()
    }
}

fun checkPermissionToTakePhotoAndSave(
    context: Context,
    permissionGranted: () -> Unit,
    permissionNotGranted: () -> Unit
) {
    // Both camera and storage must be granted; if either one is missing, control goes to
    // permissionNotGranted.
    if (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
        ||
        (ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED)
    ) {
        permissionNotGranted()
    } else {
        permissionGranted()
    }
}

fun chooseImage(fragment: Fragment) {
    val intent = Intent()
    // The picked image comes back as a content URI in the FLAG_PICK_IMAGE result, in the form
    // handleSamplingAndRotationBitmap reads.
    intent.type = "image/*"
    intent.action = Intent.ACTION_GET_CONTENT
    fragment.startActivityForResult(intent, FLAG_PICK_IMAGE)
}

fun takePhoto(context: Context, fragment: Fragment, activity: AppCompatActivity) {
    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // Without a camera app to handle the intent, the call does nothing and shows no message.
    if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
        // Create the File where the photo should go
        var photoFile: File? = null
        try {
            photoFile = createImageFile(activity)
        } catch (ex: IOException) {
            // Error occurred while creating the File
            Toast.makeText(
                context,
                context.getString(R.string.layout_image_picker_cannot_take_picture),
                Toast.LENGTH_LONG
            ).show()
        }
        // Continue only if the File was successfully created
        photoFile?.also {
            // The authority must match a FileProvider declared for the app, otherwise
            // getUriForFile throws; the content URI lets the camera app write into the private
            // cache file.
            val photoFileUri: Uri = FileProvider.getUriForFile(
                context,
                "ru.bratanor.respect.fileprovider",
                it
            )
            takePhotoUri = photoFileUri
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoFileUri)
            // With EXTRA_OUTPUT set, the result intent carries no image; the photo is in the file
            // behind takePhotoUri.
            fragment.startActivityForResult(takePictureIntent, FLAG_TAKE_PHOTO)
        }
    }
}

@Throws(IOException::class)
private fun createImageFile(activity: AppCompatActivity): File {
    // If external cache is unavailable this is null, and createTempFile then falls back to the
    // default temporary directory; each call inserts a unique part between "JPEG_" and ".jpg".
    val storageDir: File? = activity.externalCacheDir
    return File.createTempFile(
        "JPEG_",
        ".jpg",
        storageDir
    )
}

@Throws(IOException::class)
fun handleSamplingAndRotationBitmap(context: Context, selectedImage: Uri): Bitmap {
    val options = BitmapFactory.Options()
    // Bounds-only decode: it returns no bitmap but fills outWidth and outHeight, so the sample
    // size can be picked before any pixels are allocated.
    options.inJustDecodeBounds = true
    val input: InputStream? = context.contentResolver.openInputStream(selectedImage)
    BitmapFactory.decodeStream(input, null, options)
    // The bounds pass consumes the stream, so the real decode below opens a fresh one.
    input?.close()
    // Halves the decoded size while the shorter side stays above 1536, so scaleBitmap still
    // gives the same size from fewer decoded pixels.
    options.inSampleSize = 1
    // Example: 8000x6000 gives 6000/2=3000 > 1536, so the size becomes 2; then 6000/4=1500 stops
    // the loop, decoding at 4000x3000. A 4000x3000 source keeps 1, since 1500 is not above 1536.
    while (minOf(options.outWidth, options.outHeight) / (options.inSampleSize * 2) > 1536) options.inSampleSize *= 2

    options.inJustDecodeBounds = false
    // The !! turns a failed decode of unreadable or non-image content into a NullPointerException
    // rather than an IOException.
    val img: Bitmap = BitmapFactory.decodeStream(
        context.contentResolver.openInputStream(selectedImage),
        null,
        options
    )!!
    // Orientation is read from the URI's EXIF data, not from the bitmap, because decoding drops
    // that tag.
    return rotateImageIfRequired(context, img, selectedImage)
}

@Throws(IOException::class)
private fun rotateImageIfRequired(context: Context, img: Bitmap, selectedImage: Uri): Bitmap {

    val input: InputStream? = context.contentResolver.openInputStream(selectedImage)
    // Fall back to an empty stream when the content cannot be opened
    val ei = ExifInterface(input ?: object : InputStream() {
        override fun read(): Int = 0
    })
    // Missing or unreadable tags give ORIENTATION_NORMAL; flip and transpose values fall through
    // to else and are left as is.
    val orientation: Int = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

    return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270)
        else -> img
    }
}

private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degree.toFloat())
    // Filtering smooths the resample; for 90 and 270 degrees the result has width and height
    // swapped.
    val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    // The input is recycled, so callers must use only the returned bitmap.
    img.recycle()
    return rotatedImg
}

fun scaleBitmap(bitmap: Bitmap): Bitmap {
    val widthOriginal = bitmap.width
    val heightOriginal = bitmap.height
    val maxSide = 1536
    // Only images whose shorter side exceeds 1536 are scaled, and then the longer side is the one
    // set to 1536.
    if (Math.min(widthOriginal, heightOriginal) > maxSide) {
        // Example: 4000x3000 gives a ratio of 1.333, so width 1536 and height 1536/1.333 = 1152.
        // 3000x1000 is returned unchanged, since 1000 is not above 1536. A square 2000x2000
        // becomes 1536x1536, because both branches see the maximum.
        val ratio: Double =
            Math.max(widthOriginal, heightOriginal).toDouble() / Math.min(widthOriginal, heightOriginal)
        return Bitmap.createScaledBitmap(
            bitmap,
            if (Math.max(widthOriginal, heightOriginal) == widthOriginal) maxSide  else (maxSide /ratio).toInt(),
            if (Math.max(widthOriginal, heightOriginal) == heightOriginal) maxSide  else (maxSide /ratio).toInt(),
            true
        )
    } else return bitmap
}

fun encodeAndUploadImage(bitmap: Bitmap): String {
    val outputStream = ByteArrayOutputStream()
    // Quality 35 keeps the payload small at the cost of visible artifacts; the bitmap is not
    // recycled here.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 35, outputStream)
    // Base64.DEFAULT wraps its output with newline characters, so the string contains line breaks.
    return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
}

/**
 * The name a downloaded copy is saved under. A name without a '.' gets the id appended and no
 * extension. Example: "report.v2.pdf" with id "17" gives "report.v2_17.pdf".
 */
fun downloadedFileName(name: String, downloadFileId: String): String {
    val tempName = if (name.contains('.')) name.substring(0, name.lastIndexOf('.')) else name
    return tempName+"_"+downloadFileId+(if (name.contains('.')) "."+name.split(".").last() else "")
}

fun downloadFile(
    fragment: Fragment,
    context: Context,
    url: String,
    name: String,
    downloadFileId: String
) {
    // The id suffix keeps attachments with equal names in separate files and lets an earlier
    // download be found and reused.
    val newName = downloadedFileName(name, downloadFileId)
    val downloadsPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
    val path = "$downloadsPath/$newName"

    //if isExists
    val file = File(path)
    // Canonical paths resolve ".." and links, so a name such as "../x" that would land outside the
    // downloads folder is refused before anything is written.
    if (!isInsideFolder(File("$downloadsPath"), file)) {
        Toast.makeText(
            context,
            context.getString(R.string.f_chat_attachment_item_download_error),
            Toast.LENGTH_SHORT
        ).show()
        return
    }
    // An existing file is opened straight away instead of being downloaded again.
    if(file.exists()) {
        var ext: String = newName.split(".").last()
        // An unknown extension gives a null type, which leaves the choice of viewer to the system.
        var type: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        val uri = FileProvider.getUriForFile(
            context,
            "ru.bratanor.respect.fileprovider",
            file
        )
        val openFileIntent = Intent(Intent.ACTION_VIEW)
        // Grants the viewer temporary read access to the FileProvider URI; without it the other
        // app cannot open the file.
        openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        openFileIntent.setDataAndType(uri, type)
        try {
            fragment.startActivity(openFileIntent)
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.f_chats_cant_open_file), Toast.LENGTH_SHORT).show()
        }
    } else {
        // Shared by the listener callbacks so that completed can cancel the "downloading" toast
        // that pending showed.
        var currentToast : Toast? = null
        if (isInternetConnection(context)) {

            // The download runs asynchronously; this function returns at once, and the listener
            // does the opening.
            FileDownloader.getImpl().create(url)
                .setPath(path)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(object : FileDownloadSampleListener() {
                    override fun pending(
                        task: BaseDownloadTask?,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                        super.pending(task, soFarBytes, totalBytes)
                        currentToast = Toast.makeText(
                            context,
                            context.getString(R.string.f_chat_attachment_item_downloading),
                            Toast.LENGTH_SHORT
                        )
                        currentToast?.show()
                    }

                    override fun progress(
                        task: BaseDownloadTask?,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                        super.progress(task, soFarBytes, totalBytes)
                    }

                    // A failure only shows a toast; the "downloading" toast is not cancelled here
                    // and simply expires.
                    override fun error(task: BaseDownloadTask?, e: Throwable?) {
                        super.error(task, e)
                        Toast.makeText(
                            context,
                            context.getString(R.string.f_chat_attachment_item_download_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun completed(task: BaseDownloadTask?) {
                        super.completed(task)

                        currentToast?.cancel()

                        // The extension is taken from the original name, which matches newName's
                        // extension for names containing '.'.
                        var ext: String = name.split(".").last()
                        var type: String? =
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);

                        // Uses the path reported by the task; a null task or path skips opening
                        // without any message.
                        task?.targetFilePath?.let {
                            var uri = FileProvider.getUriForFile(
                                context,
                                "ru.bratanor.respect.fileprovider",
                                File(it)
                            )
                            val openFileIntent = Intent(Intent.ACTION_VIEW)
                            openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            openFileIntent.setDataAndType(uri, type)
                            try {
                                fragment
                                    .startActivity(openFileIntent)
                            } catch (e: Exception) {
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.f_chat_attachment_item_cannot_open_file),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                }).start()
        } else {
            // Offline requests never start a download; the user only sees the no-internet toast.
            currentToast = Toast.makeText(
                context,
                context.getString(R.string.f_chats_file_no_internet),
                Toast.LENGTH_LONG
            )
            currentToast?.show()
        }
    }
}

private fun isInsideFolder(folder: File, file: File): Boolean {
    val basePath = folder.canonicalPath
    val filePath = file.canonicalPath
    // Appending the separator stops a sibling such as ".../Download2/x" from matching a base of
    // ".../Download"; the folder itself does not count as inside.
    return filePath.startsWith(basePath + File.separator)
}

fun chooseDocument(fragment: Fragment) {
    val intent = Intent()
    intent.action = Intent.ACTION_GET_CONTENT
    intent.addCategory(Intent.CATEGORY_OPENABLE)
    intent.type = "*/*"
    intent.putExtra(
        Intent.EXTRA_MIME_TYPES, arrayOf(
            "text/*",
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        )
    )
    fragment.startActivityForResult(intent, FLAG_PICK_DOCUMENT)
}
