/*
 * Reports the result of uploading a defect photo to _carInspectionAddNewDefectResponse. Each
 * result is tagged with the area, comment, view and x/y position this callback was built with, so
 * an observer can tell which defect marker the reply belongs to. One instance holds the data of
 * one upload, so each enqueued call needs its own callback.
 */
package ru.bratanor.respect.data.repositories

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.bratanor.respect.data.remote.models.CarInspectionUploadNewDefectResponse
import ru.bratanor.respect.utils.appLanguage
import java.util.Date

class CarInspectionUploadDefectPhotoCallback(
    private val repository: UserRepository,
    private val area: String,
    private val comment: String,
    private val view: String,
    private val x: Float,
    private val y: Float,
): Callback<CarInspectionUploadNewDefectResponse> {
    override fun onResponse(
        call: Call<CarInspectionUploadNewDefectResponse>,
        response: Response<CarInspectionUploadNewDefectResponse>
    ) {
        val res: CarInspectionUploadNewDefectResponse?
        if(response.code() == 200) {
            res = response.body()
        } else {
            val errorObj = repository.makeErrorResponse(response)
            res = CarInspectionUploadNewDefectResponse(
                success = false,
                message = (errorObj.getString("message")),
                timestamp = errorObj.getLong("timestamp"),
                code = response.code()
            )
        }
        // These safe-call assignments copy the defect details onto the result, overwriting
        // anything the server put there. When a 200 reply has an empty body, res is null, the
        // assignments are skipped and null is posted without the defect details.
        res?.area = area
        res?.comment = comment
        res?.view = view
        res?.x = x
        res?.y = y
        repository._carInspectionAddNewDefectResponse.postValue(res)
    }

    override fun onFailure(call: Call<CarInspectionUploadNewDefectResponse>, t: Throwable) {
        // Even on a transport failure the same area, comment, view and coordinates are attached,
        // so the observer can still tie the failure, with code 480 and a local timestamp, to its
        // defect.
        repository._carInspectionAddNewDefectResponse.postValue(
            CarInspectionUploadNewDefectResponse(
                success = false,
                message = if(appLanguage == UserLanguage.ru.name) {
                    "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! ${t.message}"
                } else {
                    "Some internet connection problem.  Check the connection or try again later! ${t.message}"
                },
                timestamp = Date().time,
                code = 480,
                area = area,
                comment = comment,
                view = view,
                x = x,
                y = y
            )
        )
    }
}
