/*
 * Holds a decoded transactions-list response: summary amounts as strings, optional breakdown maps
 * by type and account, the transaction items, and optional announcements and banners.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsListData(
	val total: String,
	val income: String,
	val expense: String,
	val total_hold: String = "0.0",
	val total_block: String = "0.0",
    val transactions_income_by_types: Map<String, String>? = null,
    val transactions_expense_by_types: Map<String, String>? = null,
    val transactions_income_by_accounts: Map<String, String>? = null,
    val transactions_expense_by_accounts: Map<String, String>? = null,
	val transactions: List<TransactionsListItem>,
	val announcements: List<Announcement>? = null,
	val banners: List<Banner>? = null,
	val banners_xl: List<BannerXL>? = null,

)
