/*
 * Holds loading flags for profile settings; save is mutable and starts false.
 */
package ru.bratanor.respect.domain.ui.profile_settings

data class ProfileSettingsLoadings(var save: Boolean = false)
