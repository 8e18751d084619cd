/*
 * Holds two mutable loading flags, both false until set.
 */
package ru.bratanor.respect.domain.ui.rental_agreement_detail

data class RentalAgreementDetailLoadings(
    var document: Boolean = false,
    var code: Boolean = false,
)
