/*
 * Turns the camera screen's navigation Bundle into a typed value holding one flag, enableComment,
 * which the screen reads instead of the raw key.
 */
package ru.bratanor.respect.domain.ui.camera

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the camera screen. An absent key reads as false.
 */
data class CameraFragmentArgs(
    val enableComment: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraFragmentArgs {
            // Either branch assigns a plain Boolean, so the constructor never receives null.
            val enableComment: Boolean
            if (bundle.containsKey("enableComment")) {
                enableComment = bundle.getBoolean("enableComment")
            } else {
                enableComment = false
            }
            return CameraFragmentArgs(enableComment)
        }
    }
}
