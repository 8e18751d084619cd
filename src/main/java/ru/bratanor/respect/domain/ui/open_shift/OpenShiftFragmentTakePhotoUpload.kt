/*
 * After a photo is taken, the code waits 500 ms and then, on the main thread, marks the current
 * photo item as uploading and starts its upload. It then moves the pager on.
 */
package ru.bratanor.respect.domain.ui.open_shift

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import ru.bratanor.respect.utils.TookPhotoResult
import ru.bratanor.respect.utils.tookPhotoBase64

internal suspend fun OpenShiftFragment.delayThenUploadTakenPhoto(result: TookPhotoResult, fileBase64: String) {
    delay(500)
    withContext(Dispatchers.Main) { uploadTakenPhoto(result, fileBase64) }
}

private fun OpenShiftFragment.uploadTakenPhoto(result: TookPhotoResult, fileBase64: String) {
    // If there is no shift id in the settings, nothing happens: no status change and no upload.
    viewModel.shiftSettings.value?.data?.shift_id?.let { shiftId ->
        val lastPosition = viewPagerCurrentPosition() - 1
        // The photo belongs to the page before the current one. For example, a pager at position 3
        // uploads photosList[2].
        val item = photosList[lastPosition]

        setAspectStatus(item.id, UploadStatus.UPLOADING, null)
        photoUploadingStatusChanged.value = true

        result.comment?.let {
            // Only a non-empty comment is stored, keyed by the item id.
            if (it.isNotEmpty()) viewModel.comments[item.id] = result.comment
        }

        viewModel.uploadCarPhoto(args.parkId, args.userId, item.id, fileBase64, shiftId)

        if (navigateToSummary) {
            // A summary jump goes straight to the last page without animation. Otherwise the pager
            // advances one page with animation.
            binding.carPhotosDetailViewPager.setCurrentItem(viewPagerItemCount() - 1, false)
        } else {
            binding.carPhotosDetailViewPager.setCurrentItem(viewPagerCurrentPosition() + 1, true)
        }

        // Resets the summary flag and clears the shared taken-photo value once the upload has been
        // started.
        navigateToSummary = false
        tookPhotoBase64.value = null
    }
}
