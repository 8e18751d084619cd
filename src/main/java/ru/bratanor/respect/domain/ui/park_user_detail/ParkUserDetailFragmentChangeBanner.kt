package ru.bratanor.respect.domain.ui.park_user_detail

import kotlinx.coroutines.CoroutineScope

// Coroutine body launched by startChangingBanner to switch to the next banner.
internal fun ParkUserDetailFragment.changeBannerNow(): suspend CoroutineScope.() -> Unit = {
    changeCurrentBanner()
}
