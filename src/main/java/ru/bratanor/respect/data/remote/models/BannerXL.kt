package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * A full-screen banner; a null section means any screen.
 */
@JsonClass(generateAdapter = true)
data class BannerXL(
    val section: String? = null,
    val title: String? = null,
    val text: String? = null,
    val button: String,
    val destination_url: String,
    val banner_url: String,
    val views_counter_url: String,
    val banner_colors: BannerXLColors
)
