/*
 * Writes bank cards and a fuel station through the app's Room database and reads them back. Writes
 * and direct reads go through offMain. The LiveData query is observed on the main thread, whose
 * looper is pumped until a value arrives.
 */
package ru.bratanor.respect.data.db

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.bratanor.respect.data.db.models.BankCard
import ru.bratanor.respect.data.db.models.fuel_up.StationDbFuelUp

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    /** Room refuses queries on the main thread, as the app's own calls run off it. */
    private fun <T> offMain(block: () -> T): T {
        // The worker thread fills this, and join() makes the write visible here before it is
        // returned.
        var result: T? = null
        Thread { result = block() }.apply { start(); join() }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Test
    fun storesAndReadsBackRequisitesAndStations() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val db = getDatabase(app)
        // getDatabase and the Context extension give the same instance, so both paths share one
        // database.
        assertSame(db, app.getDatabase())

        offMain {
            db.requisiteDao.insertBankCard(BankCard(0, "park", "user", "4276 0000 0000 1234", "Bank"))
            // This card belongs to another park and has a null bank name, so the query below must
            // leave it out.
            db.requisiteDao.insertBankCard(BankCard(0, "other park", "user", "4276 0000 0000 5678", null))
        }
        var cards: List<BankCard>? = null
        db.requisiteDao.bankCards("park", "user").observeForever { cards = it }
        // Runs up to 400 rounds of idling the main looper and sleeping 25 ms, about 10 s in all.
        // Once the observer has set cards, each round does nothing.
        repeat(400) { if (cards == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        assertEquals(listOf("4276 0000 0000 1234"), cards?.map { it.cardNumber })

        val station = StationDbFuelUp(stationId = "s1", name = "North", address = "Main st. 1", fuels = "92#55.1",
            location = "55.7#37.6", postpay = true, enable = true, takeBefore = false, columns = "1#92*")
        offMain { db.getFuelUpDao().insertStation(station) }
        // The list read back must equal the inserted station, so every field has to survive the
        // round trip.
        assertEquals(listOf(station), offMain { db.getFuelUpDao().getStations() })
    }
}
