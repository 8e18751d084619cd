/*
 * Ignores the outcome of saving the push token: both the reply and any transport failure are
 * dropped without posting, reporting or logging.
 */
package ru.bratanor.respect.data.repositories

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.SavePushTokenResponse

class SavePushTokenCallback () : Callback<SavePushTokenResponse> {
    override fun onResponse(call: Call<SavePushTokenResponse>, response: Response<SavePushTokenResponse>) {
    }

    override fun onFailure(call: Call<SavePushTokenResponse>, t: Throwable) {
    }
}
