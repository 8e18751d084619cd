/*
 * Private suspend extension on RequestPayoutFragment that calls changeCurrentBanner a single time.
 */
package ru.bratanor.respect.domain.ui.request_payout

private suspend fun RequestPayoutFragment.changeBannerOnce() {
    changeCurrentBanner()
}
