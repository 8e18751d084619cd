/*
 * Keeps mutable state in top-level properties that any caller in the process can read and write.
 * Also offers a connectivity check and a logout helper that clears stored preferences. The
 * annotated setters and the extension give Java callers distinct method names.
 */
package ru.bratanor.respect.utils

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager

import androidx.lifecycle.MutableLiveData

import kotlin.Pair

var isAppResume = false

var currentCabinetId: String = ""

var currentUserId: String = ""

var isChatListScreenResume: Boolean = false

var isChatScreenResume: Boolean = false

var profilePhoto: String = ""

var firstOpenPark: Boolean = false

val openedParksIds = mutableListOf<Pair<String,String>>()

var appLanguage = APP_LANGUAGE_ENGLISH

val tookPhotoBase64 = MutableLiveData<TookPhotoResult>()

fun isInternetConnection(context: Context): Boolean {
    val connectivityManager = context
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    // A network that is still connecting counts as online, and having no active network gives
    // false.
    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
}

fun killAuth(sharedPrefs: SharedPreferences) {
    val prefsEditor = sharedPrefs.edit()
    val keys = sharedPrefs.all.keys
    for (key in keys) {
        // Keeps the device id, the language and the API selection; every other key, including the
        // auth token, is removed.
        if (key != DEVICE_ID_KEY && key != APP_LANGUAGE_KEY && key != CURRENT_API_KEY) {
            prefsEditor.remove(key)
        }
    }
    prefsEditor.apply()
}

@JvmName("currentAppLanguage")
fun getAppLanguage(): String = appLanguage

@JvmName("updateAppResume")
fun setAppResume(isResume: Boolean) {
    isAppResume = isResume
}

@JvmName("updateFirstOpenPark")
fun setFirstOpenPark(isFirst: Boolean) {
    firstOpenPark = isFirst
}

@JvmName("updateProfilePhoto")
fun setProfilePhoto(photo: String) {
    profilePhoto = photo
}

@JvmName("killAuthOf")
fun SharedPreferences.killAuth() = killAuth(this)
