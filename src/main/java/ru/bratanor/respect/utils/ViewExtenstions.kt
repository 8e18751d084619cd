/*
 * Loads images into an ImageView: through Glide for resources and URLs, one variant bypassing both
 * caches, and through Coil for SVG markup. For SVG, the markup is first written to a randomly
 * named file in the app's external cache directory, then a Coil ImageLoader with an SVG decoder
 * reads that file into the view.
 */
package ru.bratanor.respect.utils

import android.content.Context
import android.widget.ImageView
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import kotlin.random.Random
import ru.bratanor.respect.R

fun ImageView.loadFromLocal(resourceId: Int) {
    Glide.with(this).load(resourceId).into(this)
}

fun ImageView.loadImageNetwork(imageUrl: String) {
    Glide.with(this).load(imageUrl).into(this)
}

@JvmName("loadImageNetworkOf")
fun loadImageNetwork(imageView: ImageView, imageUrl: String?) {
    Glide.with(imageView).load(imageUrl).into(imageView)
}

fun ImageView.loadImageNetworkWithoutCaching(imageUrl: String) {
    // Neither disk nor memory cache is used, so each call fetches the URL again; the same image
    // shows while loading and on failure.
    Glide.with(this)
            .load(imageUrl)
            .placeholder(R.mipmap.no_user)
            .error(R.mipmap.no_user)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .skipMemoryCache(true)
            .into(this)
}

fun ImageView.loadSvg(svg: String) {
    val tempFile = createTempImageFile(context, svg)

    // A new ImageLoader is built on every call, and enqueue returns at once while the image
    // reaches the view later.
    val imageLoader = ImageLoader.Builder(context)
            .components {
                add(SvgDecoder.Factory())
            }
            .build()
    val request = ImageRequest.Builder(context)
            .data(tempFile)
            .target(this)
            .build()
    imageLoader.enqueue(request)
}

/**
 * If externalCacheDir is null, File(parent, name) treats the name as a relative path. Any
 * IOException is swallowed and the File is returned regardless.
 */
private fun createTempImageFile(context: Context, svgData: String): File {
    // Create an image file name
    val storageDir: File? = context.externalCacheDir
    val tempFile = File(
            storageDir, "TEMP_BANK_CARD_${Random.nextInt()}.svg"
    )
    try {
        tempFile.createNewFile()
        val outputStream = FileOutputStream(tempFile)
        // Closing the writer flushes its buffered characters into the file.
        OutputStreamWriter(outputStream).apply {
            append(svgData)
            close()
        }
        outputStream.flush()
        outputStream.close()
    } catch (_: IOException) {
    }
    return tempFile
}
