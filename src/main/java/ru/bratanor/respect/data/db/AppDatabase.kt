/*
 * Room database over eight entity tables exposing four DAOs, plus one lazily built instance per
 * process: every caller goes through getDatabase, which builds the database once under a lock and
 * then returns the cached one.
 */
package ru.bratanor.respect.data.db

import android.app.Application
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ru.bratanor.respect.data.db.daos.BenzuberDao
import ru.bratanor.respect.data.db.daos.FuelUpDao
import ru.bratanor.respect.data.db.daos.ProfileDao
import ru.bratanor.respect.data.db.daos.RequisiteDao
import ru.bratanor.respect.data.db.models.BankAccount
import ru.bratanor.respect.data.db.models.BankCard
import ru.bratanor.respect.data.db.models.PushToken
import ru.bratanor.respect.data.db.models.QiwiCard
import ru.bratanor.respect.data.db.models.benzuber.FuelDb
import ru.bratanor.respect.data.db.models.benzuber.LocationDb
import ru.bratanor.respect.data.db.models.benzuber.StationDb
import ru.bratanor.respect.data.db.models.fuel_up.StationDbFuelUp

/**
 * Changing any entity requires raising version together with a matching migration on the builder;
 * with exportSchema false no schema file is written.
 */
@Database(
    entities = [BankCard::class, BankAccount::class, QiwiCard::class, PushToken::class,
        FuelDb::class, StationDb::class, LocationDb::class, StationDbFuelUp::class],
    version = 7,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract val requisiteDao: RequisiteDao
    abstract val profileDao: ProfileDao
    abstract fun getBenzuberDao(): BenzuberDao
    abstract fun getFuelUpDao(): FuelUpDao
}

/**
 * Volatile so a thread that reads a non-null instance also sees it fully built.
 */
@Volatile
private var INSTANCE: AppDatabase? = null

fun getDatabase(context: Context): AppDatabase =
    INSTANCE ?: synchronized(AppDatabase::class) {
        // Checked again under the lock, so when two threads race the first call only one database
        // is built; applicationContext keeps the singleton from holding an activity alive.
        INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "respect_database")
            .build()
            .also { INSTANCE = it }
    }

fun Application.getDatabase(): AppDatabase = getDatabase(context = this)
