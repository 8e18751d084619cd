/*
 * Holds a taken photo's Base64 content, Uri and comment, each nullable.
 */
package ru.bratanor.respect.utils

import android.net.Uri

data class TookPhotoResult(
        val fileBase64: String?,
        val uri: Uri?,
        val comment: String?
)
