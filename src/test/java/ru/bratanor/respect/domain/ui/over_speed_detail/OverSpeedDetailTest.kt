package ru.bratanor.respect.domain.ui.over_speed_detail

import android.os.Bundle
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.bratanor.respect.AppTestSupport
import ru.bratanor.respect.AppTestSupport.texts
import ru.bratanor.respect.AppTestSupport.waitFor
import ru.bratanor.respect.R
import ru.bratanor.respect.domain.models.OverSpeedDetailArgs

@RunWith(RobolectricTestRunner::class)
class OverSpeedDetailTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(signedIn = true)
        AppTestSupport.freshRepository()
    }

    @Test
    fun showsTheRecordedOverSpeed() {
        val activity = AppTestSupport.launchAt(R.id.overSpeedDetailFragment,
            Bundle().apply { putParcelable("overSpeedDetailArgs", OverSpeedDetailArgs("park-1", "user-1", "o-1")) })
        waitFor { "City" in texts(activity.findViewById(R.id.content)!!) }
        val shown = texts(activity.findViewById(R.id.content)!!).joinToString()
        assertTrue(shown, "Kia Rio (А123ВС777)" in shown && "500 ₽" in shown && "1120" in shown)
    }
}
