/*
 * Two-value flag: the password is either hidden (HIDE) or shown (VISIBLE).
 */
package ru.bratanor.respect.domain.ui.auth

enum class AuthPasswordVisibility {
    HIDE,
    VISIBLE,
}
