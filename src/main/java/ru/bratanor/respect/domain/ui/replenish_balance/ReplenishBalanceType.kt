/*
 * Payment methods for topping up the balance, each with its string value.
 */
package ru.bratanor.respect.domain.ui.replenish_balance

enum class ReplenishBalanceType(val value: String) {
    SBP("sbp"),
    CARD("card")
}
