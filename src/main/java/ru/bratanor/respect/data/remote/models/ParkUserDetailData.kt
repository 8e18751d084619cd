package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

/**
 * server, user, balance and payout are required; every other section may be absent.
 */
@JsonClass(generateAdapter = true)
data class ParkUserDetailData(
    val server: ParkStatus,
    val user: UserStatus,
    val balance: ParkUserDetailBalance,
    val payout: UserPayout,
    val replenishment: ReplenishBalanceSettings? = null,
    val fuel: FuelSettings? = null,
    val accounts: List<UserAccount>? = null,
    val transfer_accounts: Boolean? = null,
    val menu: List<MenuItem>? = null,
    val auto_registration: ParkUserDetailAutoRegistration? = null,
    val announcements: List<Announcement>? = null,
    val banners: List<Banner>? = null,
    val banners_xl: List<BannerXL>? = null
)
