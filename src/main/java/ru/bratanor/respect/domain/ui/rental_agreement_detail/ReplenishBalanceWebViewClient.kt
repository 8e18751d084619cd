/*
 * Watches navigation in the balance top-up WebView: a URL containing the payment success marker
 * opens a confirmation dialog and consumes the load, and any other URL goes to the default
 * WebViewClient handling.
 */
package ru.bratanor.respect.domain.ui.rental_agreement_detail

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import ru.bratanor.respect.R
import ru.bratanor.respect.utils.showOkDialog

class ReplenishBalanceWebViewClient(
    private val fragment: RentalAgreementDetailFragment
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request turns into the string "null", which never matches, so it falls through to
        // super.
        val url = request?.url.toString()
        return if (url.contains(".payments.example/profile#success")) {
            showOkDialog(
                fragment.requireContext(),
                fragment.getString(R.string.f_replenish_balance_success_title),
                fragment.getString(R.string.f_rental_agreement_attach_card_success_message),
                {
                    // This first callback reloads the documents for the same park, user and
                    // contract, then shows the refreshable list again in place of the card
                    // container.
                    fragment.viewModel.getRentalAgreementDocuments(
                        fragment.args.parkId,
                        fragment.args.userId,
                        fragment.args.contractId)
                    fragment.binding.swipeRefreshLayout.visibility = View.VISIBLE
                    fragment.binding.attachCardContainer.visibility = View.GONE
                },
                { },
                false
            )
            // Returning true stops the WebView from loading the success URL itself.
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
