/*
 * Banner colours: the title and text colours may be absent, while the two button colours are
 * required by the parser.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerXLColors(
    val banner_title_color: String? = null,
    val banner_text_color: String? = null,
    val button_color_text: String,
    val button_bg_text: String
)
