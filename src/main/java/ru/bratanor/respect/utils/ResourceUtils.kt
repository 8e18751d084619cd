/*
 * Reads an image resource's pixel size without decoding pixels, as an extension or a plain
 * function.
 */
package ru.bratanor.respect.utils

import android.content.Context
import android.graphics.BitmapFactory

fun Context.getImageDimensions(id: Int): ImageDimensions {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeResource(resources, id, options)
    return ImageDimensions(options.outWidth, options.outHeight)
}

/**
 * The extension compiles to a static method with this same JVM signature, so this one needs
 * another JVM name.
 */
@JvmName("getImageDimensionsOf")
fun getImageDimensions(context: Context, id: Int): ImageDimensions = context.getImageDimensions(id)

data class ImageDimensions(val width: Int, val height: Int)
