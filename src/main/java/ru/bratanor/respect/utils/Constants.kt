/*
 * Declares compile-time constants: SharedPreferences key names, app identity strings, rating
 * timing and count limits, and language codes. Only APP_LANGUAGE_KEY, DEVICE_ID_KEY and
 * CURRENT_API_KEY survive killAuth in AppStates.kt; every other stored key is removed on logout.
 */
package ru.bratanor.respect.utils

const val APP_LANGUAGE_KEY = "lang"
const val DEVICE_ID_KEY = "device_id"
/**
 * Cleared by killAuth, so a logout drops the stored token.
 */
const val AUTH_TOKEN_KEY = "token"
const val DELAYED_RATING_COUNT = "delayed_rating_count"
const val LAST_TIME_DELAYED = "last_time_delayed"
const val IS_RATED = "is_rated"
const val IS_SHOWN_LAST_TIME_RATING_DIALOG = "is_shown_last_time_rating_dialog"
/**
 * The _REDESIGN keys are separate names, so their counters and flags are stored apart from the
 * matching keys above.
 */
const val DELAYED_RATING_COUNT_REDESIGN = "delayed_rating_count_redesign"
const val LAST_TIME_DELAYED_REDESIGN = "last_time_delayed_redesign"
const val IS_RATED_REDESIGN = "is_rated_redesign"
const val IS_SHOWN_LAST_TIME_RATING_DIALOG_REDESIGN = "is_shown_last_time_rating_dialog_redesign"

const val REQUESTED_PAYOUT_COUNT = "requested_payout_count"
const val REQUESTED_PAYOUT_COUNT_REDESIGN = "requested_payout_count_redesign"
const val REQUEST_PAYOUT_LAST_BONUS_DATETIME = "request_payout_last_bonus_datetime"
const val PAYOUT_SETTINGS_SHOWN_FLOCKTORY_DATETIME = "payout_settings_shown_flocktory_datetime"
const val WAYBILLS_LIST_SHOWN_FLOCKTORY_DATETIME = "waybills_shown_flocktory_datetime"
const val TRIPS_SHOWN_FLOCKTORY_DATETIME = "trips_shown_flocktory_datetime"
const val TRANSACTIONS_SHOWN_FLOCKTORY_DATETIME = "transactions_shown_flocktory_datetime"
const val OVER_SPEED_LIST_SHOWN_FLOCKTORY_DATETIME = "over_speed_shown_flocktory_datetime"

const val FINGERPRINT_KEY = "fingerprint"
const val CURRENT_API_KEY = "api"
const val PHONE_NUMBER_KEY = "phone_number"
const val ACCESS_CODE_KEY = "access_code"

const val APP_PREFERENCES_NAME = "preferences"
const val SECRET_KEY = "YOUR_SECRET_KEY"
const val FIREBASE_KEY = "2"
const val APP_ID = "YOUR_APP_ID"
const val APP_VERSION_NAME = "2.2.93"
const val APP_OS = "android"
const val APP_STORE_NAME = "play_market"

/**
 * Worked out as 2 × 24 × 60 × 60 × 1000 = 172800000.
 */
const val RATING_DELAY_PERIOD = 172800000L // 2 days in milliseconds

const val TIMES_ALLOWED_SHOW_RATING_DIALOG = 3

const val TAG = "fatal"

const val APP_LANGUAGE_RUSSIAN = "ru"
const val APP_LANGUAGE_ENGLISH = "en"
/**
 * Resolves to "ru", while appLanguage in AppStates.kt starts as APP_LANGUAGE_ENGLISH rather than
 * this value.
 */
const val APP_DEFAULT_LANGUAGE = APP_LANGUAGE_RUSSIAN

const val APP_METRICA_KEY = "YOUR_APP_METRICA_KEY"
