package ru.bratanor.respect.domain.ui.regular_payments

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.RegularPaymentsArgs

@RunWith(RobolectricTestRunner::class)
class SessionEndTest {
    @Test
    fun aRejectedTokenEndsTheSessionAndStartsTheAppAgain() {
        AppTestSupport.prepare(signedIn = true)
        val prefs = androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("preferences", Context.MODE_PRIVATE)
        prefs.edit().putString("token", "expired-token").commit()
        val activity = AppTestSupport.open(R.id.regularPaymentsFragment, "regularPaymentsArgs", RegularPaymentsArgs("park-1", "user-1"))
        AppTestSupport.waitFor { activity.isFinishing }
        assertNull(prefs.getString("token", null))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
