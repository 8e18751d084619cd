/*
 * Two-value enum that tells a GET_AUTH_STATE step apart from a SUBMIT_AUTH step.
 */
package ru.bratanor.respect.domain.ui.auth

enum class AuthSubmitState {
    GET_AUTH_STATE,
    SUBMIT_AUTH,
}
