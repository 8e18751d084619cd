/*
 * Lazily creates an ApiInterface on retrofitSavePushToken, which uses BASE_URL.
 */
package ru.bratanor.respect.data.remote

internal object ApiServiceSavePushToken {
    val retrofitApi: ApiInterface by lazy {
        retrofitSavePushToken.create(ApiInterface::class.java)
    }
}
