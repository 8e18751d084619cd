/*
 * Holds two mutable in-progress flags, both false until set.
 */
package ru.bratanor.respect.domain.ui.partner_program

data class PartnerProgramLoadings(
    var addUser: Boolean = false,
    var attachPromocode: Boolean = false
)
