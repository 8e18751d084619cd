/*
 * Four constants that name which phone field listener is current.
 */
package ru.bratanor.respect.domain.ui.auth

enum class CurrentPhoneFieldListener {
    NONE,
    START,
    RUSSIAN,
    BELARUSIAN
}
