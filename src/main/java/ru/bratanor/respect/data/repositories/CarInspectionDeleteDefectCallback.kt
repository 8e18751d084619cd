/*
 * Converts the reply to a delete-defect request into a CarInspectionDeleteDefectResponse and posts
 * it to the repository's _carInspectionDeleteDefectResponse holder. Unlike its sibling callbacks,
 * it carries the defect's view, area, comment and coordinates from the constructor into every
 * posted result, whether the result is a success, an error reply or a connection failure.
 */
package ru.bratanor.respect.data.repositories

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.bratanor.respect.data.remote.models.CarInspectionDeleteDefectResponse
import ru.bratanor.respect.utils.appLanguage

/**
 * These values come from the caller, not from the server, and are copied verbatim into each
 * result.
 */
class CarInspectionDeleteDefectCallback(
    private val view: String,
    private val area: String,
    private val comment: String,
    private val x: Float, private val y:Float,
    private val repository: UserRepository) : Callback<CarInspectionDeleteDefectResponse> {

    override fun onResponse(
        call: Call<CarInspectionDeleteDefectResponse?>,
        response: Response<CarInspectionDeleteDefectResponse?>
    ) {
        // The safe-call assignments do nothing when the body is null. On a non-200 code they are
        // overwritten, because res is replaced by a new object with the same five values.
        var res = response.body()
        res?.view = view
        res?.area = area
        res?.comment = comment
        res?.x = x
        res?.y = y
        if (response.code() != 200){
            val json = repository.makeErrorResponse(response)
            res = CarInspectionDeleteDefectResponse(
                isSuccess = false,
                message = json.getString("message"),
                serverTimestamp = json.getLong("timestamp"),
                errorCode = response.code(),
                area = area,
                comment = comment,
                view = view,
                x = x, y = y
            )
        }

        repository._carInspectionDeleteDefectResponse.postValue(res)
    }

    override fun onFailure(call: Call<CarInspectionDeleteDefectResponse?>, t: Throwable) {
        // A failure result still echoes the defect fields, so a failed deletion stays tied to its
        // defect.
        val res = CarInspectionDeleteDefectResponse(
            isSuccess = false,
            message = (if (appLanguage == "ru") "Ошибка подключения. Проверьте подключение к интернету или попробуйте позже! " else "Some internet connection problem.  Check the connection or try again later! ") + t.message.toString(),
            serverTimestamp = Date().time,
            errorCode = 480,
            area = area,
            comment = comment,
            view = view,
            x = x, y = y
        )
        repository._carInspectionDeleteDefectResponse.postValue(res)
    }


}
