/*
 * Holds a user's profile fields and permission flags, parsed from JSON by a Moshi-generated
 * adapter and passed between Android components as a Parcelable. The Parcel constructor must read
 * values in exactly the order writeToParcel writes them. That order is 24 nullable strings, then
 * the permissions map as a count followed by key and flag pairs, then an announcements presence
 * marker, count and items, and last the required parameters list. The platform rebuilds instances
 * through CREATOR, which delegates to that constructor.
 */
package ru.bratanor.respect.data.remote.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList
import java.util.LinkedHashMap

@JsonClass(generateAdapter = true)
data class ProfileSettingsData(
    val last_name: String?,
    val first_name: String?,
    val middle_name: String?,
    val region: String?,
    val gender: String?,
    val phone: String?,
    val email: String?,
    val birthday: String?,
    val user_photo: String?,
    val passport: String?,
    val inn: String?,
    val passport_issue: String?,
    val passport_issued_by: String?,
    val driver_license: String?,
    val driver_license_issue: String?,
    val passport_department_code: String?,
    val snils: String?,
    val registration_address: String?,
    val birth_place: String?,
    val ogrn: String?,
    val okpo: String?,
    val osgop: String?,
    val osgop_issue: String?,
    val address: String?,
    val permissions: Map<String, Boolean>,
    val announcements: List<Announcement>? = null,
    var required_parameters: List<String>? = null
): Parcelable{
    /**
     * If a field is added or reordered, both this constructor and writeToParcel must change, or
     * every later value is read from the wrong position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // The count read first sizes the map, and LinkedHashMap keeps keys in written order.
            // For example, a count of 2 followed by ("edit", 1) and ("view", 0) gives {edit=true,
            // view=false}.
            val map = LinkedHashMap<String, Boolean>(it)
            for (i in 0 until it) {
                // The key is asserted non-null, so a null key in the stream throws here; any
                // nonzero int reads as true.
                map[parcel.readString()!!] = parcel.readInt() != 0
            }
            map
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
            val list = ArrayList<Announcement>(count)
            for (i in 0 until count) {
                // Each announcement is rebuilt by its own creator from the values that follow in
                // the stream.
                list.add(Announcement.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(last_name)
        parcel.writeString(first_name)
        parcel.writeString(middle_name)
        parcel.writeString(region)
        parcel.writeString(gender)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(birthday)
        parcel.writeString(user_photo)
        parcel.writeString(passport)
        parcel.writeString(inn)
        parcel.writeString(passport_issue)
        parcel.writeString(passport_issued_by)
        parcel.writeString(driver_license)
        parcel.writeString(driver_license_issue)
        parcel.writeString(passport_department_code)
        parcel.writeString(snils)
        parcel.writeString(registration_address)
        parcel.writeString(birth_place)
        parcel.writeString(ogrn)
        parcel.writeString(okpo)
        parcel.writeString(osgop)
        parcel.writeString(osgop_issue)
        parcel.writeString(address)
        parcel.writeInt(permissions.size)
        permissions.forEach {
            parcel.writeString(it.key)
            // Booleans are stored as 1 or 0, which matches the != 0 check on read.
            parcel.writeInt(if(it.value) 1 else 0)
        }

        // The presence marker is written before the size, mirroring the branch in the constructor.
        if(announcements == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(announcements.size)
            announcements.forEach{
                it.writeToParcel(parcel, flags)
            }
        }

        // A null list is written in a form that createStringArrayList reads back as null.
        parcel.writeStringList(required_parameters)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object must be named CREATOR so the platform can find it when unparceling. newArray
     * returns null-filled arrays for typed array reads.
     */
    companion object CREATOR : Parcelable.Creator<ProfileSettingsData> {
        override fun createFromParcel(parcel: Parcel): ProfileSettingsData {
            return ProfileSettingsData(parcel)
        }

        override fun newArray(size: Int): Array<ProfileSettingsData?> {
            return arrayOfNulls(size)
        }
    }


}
