package ru.bratanor.respect.domain.ui.waybill_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.domain.models.WaybillDetailArgs

@RunWith(RobolectricTestRunner::class)
class WaybillDetailTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(signedIn = true)
        AppTestSupport.freshRepository()
    }

    /** The waybill as the server lists it; the list screen hands the same item to the detail. */
    @Test
    fun showsTheListedWaybillAndOpensItsDocument() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val repository = UserRepository.getRepository(ApiService.retrofitApi, ApiService.retrofitApiTest, app.getDatabase(),
            app.getSharedPreferences("preferences", Context.MODE_PRIVATE))
        repository.getWaybillsList("park-1", "user-1")
        waitFor { repository.waybillsListResponse.value != null }
        val waybill = repository.waybillsListResponse.value!!.data!!.list!!.first { it.id == 5002L }
        val activity = AppTestSupport.launchAt(R.id.waybillDetailFragment,
            Bundle().apply { putParcelable("waybillDetailArgs", WaybillDetailArgs("park-1", "user-1", waybill)) })
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("#5002", "А123ВС777")))
        activity.findViewById<android.view.View>(R.id.taxiCRMLinkButton)!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://waybills.fleet-backend.example/w/5002.pdf", opened.action to opened.dataString)
    }
}
