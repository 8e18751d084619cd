/*
 * Three verification service kinds: phone call, flash-call digits, or SMS.
 */
package ru.bratanor.respect.domain.ui.auth_verification

enum class AuthVerificationAuthServiceType {
    SERVICE_CALL_TO_PHONE,
    SERVICE_FLASH_CALL_DIGITS,
    SERVICE_SMS
}
