package ru.bratanor.respect.domain.ui.open_shift

/**
 * These are the upload states of a photo. The summary list uses null where a photo has no state.
 */
enum class UploadStatus{
    COMPLETED,
    UPLOADING,
    FAILED
}
