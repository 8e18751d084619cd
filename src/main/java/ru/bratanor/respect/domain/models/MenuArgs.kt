/*
 * Bundles a user's park session details and menu entries to pass between screens through a Parcel.
 * Strings and the account count are written first and the menu list last, and createFromParcel
 * reads them back in that order.
 */
package ru.bratanor.respect.domain.models

import android.os.Parcel
import android.os.Parcelable
import ru.bratanor.respect.data.remote.models.MenuItem

data class MenuArgs(
    val parkId: String,
    val userId: String,
    var userPhoto: String,
    var parkName: String,
    var domain: String,
    var userName: String?,
    var totalAccountsCount: Int,
    val menus: MutableList<MenuItem> = mutableListOf()
) : Parcelable {

    /**
     * Replaces contents in place rather than the list reference, so holders of menus see the new
     * items; passing menus itself clears it first and leaves it empty.
     */
    fun addMenus(menu: List<MenuItem>) {
        menus.clear()
        menus.addAll(menu)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parkId)
        dest.writeString(userId)
        dest.writeString(userPhoto)
        dest.writeString(parkName)
        dest.writeString(domain)
        dest.writeString(userName)
        dest.writeInt(totalAccountsCount)
        // writeList writes each element by its runtime type, so every MenuItem must be a type
        // Parcel can write.
        dest.writeList(menus)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MenuArgs> {
        override fun createFromParcel(parcel: Parcel): MenuArgs {
            // Only userName may be null; readList needs MenuItem's class loader to rebuild the
            // items.
            return MenuArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                mutableListOf<MenuItem>().apply { parcel.readList(this, MenuItem::class.java.classLoader) }
            )
        }

        override fun newArray(size: Int): Array<MenuArgs?> = arrayOfNulls(size)
    }
}
