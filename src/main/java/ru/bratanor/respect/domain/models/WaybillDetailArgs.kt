package ru.bratanor.respect.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.bratanor.respect.data.remote.models.WaybillsListItem

/**
 * Аргументы для экрана детализации путевого листа: контекст (parkId/userId)
 * и сам путевой лист, передаваемый как Parcelable.
 */
@Parcelize
data class WaybillDetailArgs(
    val parkId: String,
    val userId: String,
    val waybill: WaybillsListItem
) : Parcelable
