/*
 * Carries one profile-save payload: session identifiers, personal and document fields, app
 * metadata and a timestamp. Moshi generates its JSON adapter. Callers fill the constructor, and
 * app_id, version, store and lang fall back to their defaults when left out. toStringBody gives
 * key=value text, toString gives hand-built JSON-like text, and equals and hashCode are written
 * out over the constructor properties. The var properties can be changed after construction, and
 * any such change also changes the results of equals, hashCode and both string forms.
 */
package ru.bratanor.respect.data.remote.models

import com.squareup.moshi.JsonClass

import ru.bratanor.respect.utils.appLanguage

/**
 * Moshi codegen builds the adapter from the primary constructor at compile time, so JSON keys are
 * the property names exactly as written, underscores included. The lang default reads appLanguage
 * each time an instance is constructed.
 */
@JsonClass(generateAdapter = true)
data class SaveProfileSettingsBody(
    var auth_token: String? = null,
    var cabinet_id: String,
    var user_id: String,
    val last_name: String?,
    val first_name: String?,
    val middle_name: String?,
    val gender: String?,
    val phone: String?,
    val email: String?,
    val birthday: String?,
    val passport: String?,
    val passport_issue: String?,
    val passport_issued_by: String?,
    val passport_department_code: String?,
    val driver_license: String?,
    val driver_license_issue: String?,
    val address: String?,
    val inn: String?,
    val snils: String?,
    val registration_address: String?,
    val birth_place: String?,
    val ogrn: String?,
    val okpo: String?,
    val osgop: String?,
    val osgop_issue: String?,
    val app_id: String = "demo_partner",
    val version: String = "2.2.93",
    val store: String = "play_market",
    val lang: String = appLanguage,
    var timestamp: Long,
): StringBody {
    /**
     * Joins key=value pairs with a comma and space, with no surrounding braces. A null value is
     * written as the text null, so a missing middle name appears as middle_name=null.
     */
    override fun toStringBody(): String {
        return "auth_token=${auth_token}, cabinet_id=${cabinet_id}, user_id=${user_id}, " +
                "last_name=${last_name}, first_name=${first_name}, middle_name=${middle_name}, gender=${gender}, phone=${phone}, email=${email}, birthday=${birthday}, " +
                "passport=${passport}, passport_issue=${passport_issue}, passport_issued_by=${passport_issued_by}, " +
                "driver_license=${driver_license}, driver_license_issue=${driver_license_issue}, " +
                "address=${address}, " +
                "app_id=${app_id}, version=${version}, store=${store}, timestamp=${timestamp}"
    }

    /**
     * Builds the JSON-like text with string templates rather than through the Moshi adapter. Every
     * value except timestamp is wrapped in quotes, so a null phone becomes "phone":"null" and a
     * timestamp of 5 becomes "timestamp":5. Because this override exists, the data class does not
     * generate its own toString.
     */
    override fun toString(): String {
        return "{\"auth_token\":\"$auth_token\", \"cabinet_id\":\"$cabinet_id\", \"user_id\":\"$user_id\", " +
                "\"last_name\":\"$last_name\", \"first_name\":\"$first_name\", \"middle_name\":\"$middle_name\", \"gender\":\"$gender\", \"phone\":\"$phone\", \"email\":\"$email\", \"birthday\":\"$birthday\", " +
                "\"passport\":\"$passport\", \"passport_issue\":\"$passport_issue\", \"passport_issued_by\":\"$passport_issued_by\", \"passport_department_code\":\"$passport_department_code\", " +
                "\"driver_license\":\"$driver_license\", \"driver_license_issue\":\"$driver_license_issue\", " +
                "\"address\":\"$address\", \"inn\":\"$inn\", " +
                "\"snils\":\"$snils\", " +
                "\"registration_address\":\"$registration_address\", " +
                "\"birth_place\":\"$birth_place\", " +
                "\"ogrn\":\"$ogrn\", \"okpo\":\"$okpo\", " +
                "\"osgop\":\"$osgop\", \"osgop_issue\":\"$osgop_issue\", " +
                "\"app_id\":\"$app_id\", \"version\":\"$version\", \"store\":\"$store\", " +
                "\"lang\":\"$lang\", \"timestamp\":$timestamp}"
    }

    /**
     * Replaces the data-class generated equality. The identity check is a shortcut, and the type
     * check rejects null and any other type. After that, == is applied to each property, and two
     * nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is SaveProfileSettingsBody)
            return false
        return (auth_token==other.auth_token) && (cabinet_id==other.cabinet_id) && (user_id==other.user_id) &&
                (last_name==other.last_name) && (first_name==other.first_name) && (middle_name==other.middle_name) && (gender==other.gender)
                && (phone==other.phone) && (email==other.email) && (birthday==other.birthday) &&
                (passport==other.passport) && (passport_issue==other.passport_issue) && (passport_issued_by==other.passport_issued_by)&& (passport_department_code==other.passport_department_code)
                && (driver_license==other.driver_license) && (driver_license_issue==other.driver_license_issue) &&
                (address==other.address) && (inn==other.inn) &&
                (snils==other.snils) && (registration_address==other.registration_address) && (birth_place==other.birth_place) && (ogrn==other.ogrn) &&(okpo==other.okpo)
                && (osgop==other.osgop) && (osgop_issue==other.osgop_issue) &&
                (app_id==other.app_id)&&(version==other.version)&&(store==other.store)&&(lang==other.lang)&&(timestamp==other.timestamp)

    }

    /**
     * Folds each property in constructor order as 31 * result plus that property's hash, with null
     * contributing 0. It uses the same properties as equals, so equal objects give equal hashes.
     * Int arithmetic wraps silently on overflow. For example, with auth_token null the seed is 0,
     * so after the cabinet_id step the result is exactly cabinet_id.hashCode().
     */
    override fun hashCode(): Int {
        var result = auth_token?.hashCode() ?: 0
        result = 31 * result + cabinet_id.hashCode()
        result = 31 * result + user_id.hashCode()
        result = 31 * result + (last_name?.hashCode() ?: 0)
        result = 31 * result + (first_name?.hashCode() ?: 0)
        result = 31 * result + (middle_name?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (passport?.hashCode() ?: 0)
        result = 31 * result + (passport_issue?.hashCode() ?: 0)
        result = 31 * result + (passport_issued_by?.hashCode() ?: 0)
        result = 31 * result + (passport_department_code?.hashCode() ?: 0)
        result = 31 * result + (driver_license?.hashCode() ?: 0)
        result = 31 * result + (driver_license_issue?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (inn?.hashCode() ?: 0)
        result = 31 * result + (snils?.hashCode() ?: 0)
        result = 31 * result + (registration_address?.hashCode() ?: 0)
        result = 31 * result + (birth_place?.hashCode() ?: 0)
        result = 31 * result + (ogrn?.hashCode() ?: 0)
        result = 31 * result + (okpo?.hashCode() ?: 0)
        result = 31 * result + (osgop?.hashCode() ?: 0)
        result = 31 * result + (osgop_issue?.hashCode() ?: 0)
        result = 31 * result + app_id.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + store.hashCode()
        result = 31 * result + lang.hashCode()
        // Long.hashCode xors the upper and lower 32 bits of the timestamp, so both halves feed
        // into the result.
        result = 31 * result + timestamp.hashCode()
        return result
    }
}
