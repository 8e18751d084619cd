/*
 * Reports the result of uploading a general inspection photo by posting a
 * CarInspectionUploadGeneralPhotoResponse to _carInspectionUploadGeneralPhotoResponse. Each result
 * is tagged with the view the callback was created for, so several uploads running at once can be
 * told apart by the observer.
 */
package ru.bratanor.respect.data.repositories

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.CarInspectionUploadGeneralPhotoResponse
import ru.bratanor.respect.utils.appLanguage
import java.util.Date

class CarInspectionUploadGeneralPhotoCallback(
    private val repository: UserRepository,
    private val view: String
): Callback<CarInspectionUploadGeneralPhotoResponse> {
    override fun onResponse(
        call: Call<CarInspectionUploadGeneralPhotoResponse>,
        response: Response<CarInspectionUploadGeneralPhotoResponse>
    ) {
        val res: CarInspectionUploadGeneralPhotoResponse?
        if(response.code() == 200) {
            res = response.body()
        } else {
            val errorObj = repository.makeErrorResponse(response)
            res = CarInspectionUploadGeneralPhotoResponse(
                success = false,
                message = (errorObj.getString("message")),
                timestamp = errorObj.getLong("timestamp"),
                code = response.code()
            )
        }
        // The view is set after either branch, so server results and error results both carry it.
        // If a 200 reply's body is null, the safe call skips it and null is posted.
        res?.view = view
        repository._carInspectionUploadGeneralPhotoResponse.postValue(res)
    }

    override fun onFailure(call: Call<CarInspectionUploadGeneralPhotoResponse>, t: Throwable) {
        // A network-level failure still carries the view, along with code 480, the current device
        // time and a localized connection message ending with the throwable's message.
        repository._carInspectionUploadGeneralPhotoResponse.postValue(
            CarInspectionUploadGeneralPhotoResponse(
                success = false,
                message = if(appLanguage == UserLanguage.ru.name) {
                    "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! ${t.message}"
                } else {
                    "Some internet connection problem.  Check the connection or try again later! ${t.message}"
                },
                timestamp = Date().time,
                code = 480,
                view = view
            )
        )
    }
}
