/*
 * Defines the Room database implementation that owns the app's SQLite schema and hands out its
 * data access objects. Room calls createOpenDelegate to get the callbacks that build the eight
 * tables on a fresh file, check an existing file against the expected column layout, and start
 * change tracking when a connection opens. Table names are repeated in the create, drop, validate,
 * tracking and clear steps, so a table added or renamed in one place must change in all of them.
 * Each DAO getter creates its object once per database instance and then reuses it.
 */
package ru.bratanor.respect.data.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.bratanor.respect.data.db.daos.BenzuberDao;
import ru.bratanor.respect.data.db.daos.BenzuberDao_Impl;
import ru.bratanor.respect.data.db.daos.FuelUpDao;
import ru.bratanor.respect.data.db.daos.FuelUpDao_Impl;
import ru.bratanor.respect.data.db.daos.ProfileDao;
import ru.bratanor.respect.data.db.daos.ProfileDao_Impl;
import ru.bratanor.respect.data.db.daos.RequisiteDao;
import ru.bratanor.respect.data.db.daos.RequisiteDao_Impl;

/**
 * Final because Room instantiates this subclass of AppDatabase itself; callers use the abstract
 * type and its DAO getters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field below is filled lazily by its getter and is volatile so that a thread taking
  // the unlocked fast path sees a fully constructed object, not a half-published reference.
  private volatile RequisiteDao _requisiteDao;

  private volatile ProfileDao _profileDao;

  private volatile BenzuberDao _benzuberDao;

  private volatile FuelUpDao _fuelUpDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 7 is compared with the version stored in the database file to decide whether
    // migrations run; the two strings are the current and legacy identity hashes Room compares
    // with the value kept in room_master_table.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(7, "70c7d6c5b851a592c5f469d2b024db4f", "f2cc8d01788c95d889a5030ee6ebaf1c") {
      // Runs only when the database file has no schema yet; every statement uses IF NOT EXISTS, so
      // a repeated call leaves existing tables and rows untouched.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after the newest row
        // is deleted; the same holds for the other tables keyed by id or tableId.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `bank_card` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cabinetId` TEXT NOT NULL, `userId` TEXT NOT NULL, `cardNumber` TEXT, `bankName` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `bank_account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cabinetId` TEXT NOT NULL, `userId` TEXT NOT NULL, `bic` TEXT, `bicDescription` TEXT, `accountNumber` TEXT, `accountNumberDescription` TEXT, `receiverName` TEXT, `receiverInn` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `qiwi_card` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cabinetId` TEXT NOT NULL, `userId` TEXT NOT NULL, `cardNumber` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `push_token` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cabinetId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isSaved` INTEGER NOT NULL)");
        // stationId here is a plain INTEGER with no foreign key, so fuel rows are not checked
        // against station_info and are not removed when a station is deleted.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `fuel_info` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fuelId` TEXT NOT NULL, `fuelMarka` TEXT NOT NULL, `fuelName` TEXT, `stationId` INTEGER NOT NULL)");
        // Unlike the tables above, stationId is the primary key with no AUTOINCREMENT, so the row
        // id comes from the inserted value and a second insert with the same stationId conflicts
        // with the first.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `station_info` (`stationId` INTEGER NOT NULL, `name` TEXT NOT NULL, `city` TEXT NOT NULL, `address` TEXT NOT NULL, `fuels` TEXT NOT NULL, `location` TEXT NOT NULL, `postpay` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `orderBefore` INTEGER NOT NULL, `takeBefore` INTEGER NOT NULL, PRIMARY KEY(`stationId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `location_info` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `stationId` INTEGER NOT NULL)");
        // This table keys stations by a TEXT stationId, while station_info uses INTEGER, so the
        // two kinds of station rows cannot share ids directly.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `station_info_fuel_up` (`stationId` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `fuels` TEXT NOT NULL, `location` TEXT NOT NULL, `postpay` INTEGER NOT NULL, `enable` INTEGER NOT NULL, `takeBefore` INTEGER NOT NULL, `columns` TEXT NOT NULL, PRIMARY KEY(`stationId`))");
        // room_master_table holds one row, id 42, whose identity_hash Room reads on later opens to
        // detect a schema that changed without a version bump.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single row, so recreating the schema always leaves
        // exactly one stored hash, matching the first hash passed to the delegate.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '70c7d6c5b851a592c5f469d2b024db4f')");
      }

      // Drops only the eight entity tables; room_master_table survives and is overwritten when
      // createAllTables runs again, as in Room's destructive-recreate path.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `bank_card`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `bank_account`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `qiwi_card`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `push_token`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `fuel_info`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `station_info`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `location_info`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `station_info_fuel_up`");
      }

      // Nothing extra is done after the tables are first created; no seed rows are inserted.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Runs on every open, after creation or migration and validation.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Sets up the invalidation tracker on this connection so that writes to the tables listed
        // in createInvalidationTracker notify observers.
        internalInitInvalidationTracker(connection);
      }

      // Called before any migration runs.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes Room's full-text-search sync triggers, which Room rebuilds later; with no FTS
        // tables in this schema there is nothing for them to sync.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // No work is needed once migrations finish; validation follows in onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Compares each table's live structure, read with TableInfo.read, against the layout built
      // here and stops at the first mismatch. The expected columns must match createAllTables
      // exactly: a column type, nullability or key change in one but not the other makes every
      // open fail. Room treats a false result as a failed migration and raises an error carrying
      // the Expected and Found text.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Capacity 5 equals the column count. Column arguments are name, SQL type, not-null flag,
        // primary key position, default and origin; position 1 marks the only key column and 0
        // means not in the key, so id is (INTEGER, not null, key 1) while cardNumber is (TEXT,
        // nullable, 0).
        final Map<String, TableInfo.Column> _columnsBankCard = new HashMap<String, TableInfo.Column>(5);
        _columnsBankCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankCard.put("cabinetId", new TableInfo.Column("cabinetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankCard.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankCard.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankCard.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean the live table must also have none; adding an
        // index in SQL without adding it here breaks validation.
        final Set<TableInfo.ForeignKey> _foreignKeysBankCard = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBankCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBankCard = new TableInfo("bank_card", _columnsBankCard, _foreignKeysBankCard, _indicesBankCard);
        // Reads the actual columns, foreign keys and indices from the open connection for
        // comparison.
        final TableInfo _existingBankCard = TableInfo.read(connection, "bank_card");
        if (!_infoBankCard.equals(_existingBankCard)) {
          // The message names the table and the entity class it maps to, then prints both layouts
          // so the differing column can be spotted.
          return new RoomOpenDelegate.ValidationResult(false, "bank_card(ru.bratanor.respect.data.db.models.BankCard).\n"
                  + " Expected:\n" + _infoBankCard + "\n"
                  + " Found:\n" + _existingBankCard);
        }
        // Nine columns: the key, the two not-null ownership columns and six nullable text fields,
        // matching the bank_account statement in createAllTables.
        final Map<String, TableInfo.Column> _columnsBankAccount = new HashMap<String, TableInfo.Column>(9);
        _columnsBankAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankAccount.put("cabinetId", new TableInfo.Column("cabinetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankAccount.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankAccount.put("bic", new TableInfo.Column("bic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankAccount.put("bicDescription", new TableInfo.Column("bicDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankAccount.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankAccount.put("accountNumberDescription", new TableInfo.Column("accountNumberDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankAccount.put("receiverName", new TableInfo.Column("receiverName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankAccount.put("receiverInn", new TableInfo.Column("receiverInn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBankAccount = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBankAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBankAccount = new TableInfo("bank_account", _columnsBankAccount, _foreignKeysBankAccount, _indicesBankAccount);
        final TableInfo _existingBankAccount = TableInfo.read(connection, "bank_account");
        if (!_infoBankAccount.equals(_existingBankAccount)) {
          return new RoomOpenDelegate.ValidationResult(false, "bank_account(ru.bratanor.respect.data.db.models.BankAccount).\n"
                  + " Expected:\n" + _infoBankAccount + "\n"
                  + " Found:\n" + _existingBankAccount);
        }
        // Four columns, with only cardNumber nullable.
        final Map<String, TableInfo.Column> _columnsQiwiCard = new HashMap<String, TableInfo.Column>(4);
        _columnsQiwiCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQiwiCard.put("cabinetId", new TableInfo.Column("cabinetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQiwiCard.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQiwiCard.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQiwiCard = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesQiwiCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQiwiCard = new TableInfo("qiwi_card", _columnsQiwiCard, _foreignKeysQiwiCard, _indicesQiwiCard);
        final TableInfo _existingQiwiCard = TableInfo.read(connection, "qiwi_card");
        if (!_infoQiwiCard.equals(_existingQiwiCard)) {
          return new RoomOpenDelegate.ValidationResult(false, "qiwi_card(ru.bratanor.respect.data.db.models.QiwiCard).\n"
                  + " Expected:\n" + _infoQiwiCard + "\n"
                  + " Found:\n" + _existingQiwiCard);
        }
        // isSaved is stored as a not-null INTEGER, so the entity field must map to a non-null
        // numeric or boolean value.
        final Map<String, TableInfo.Column> _columnsPushToken = new HashMap<String, TableInfo.Column>(4);
        _columnsPushToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushToken.put("cabinetId", new TableInfo.Column("cabinetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushToken.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushToken.put("isSaved", new TableInfo.Column("isSaved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPushToken = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPushToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushToken = new TableInfo("push_token", _columnsPushToken, _foreignKeysPushToken, _indicesPushToken);
        final TableInfo _existingPushToken = TableInfo.read(connection, "push_token");
        if (!_infoPushToken.equals(_existingPushToken)) {
          return new RoomOpenDelegate.ValidationResult(false, "push_token(ru.bratanor.respect.data.db.models.PushToken).\n"
                  + " Expected:\n" + _infoPushToken + "\n"
                  + " Found:\n" + _existingPushToken);
        }
        // The key column is tableId rather than id; fuelName is the only nullable column, so the
        // other fuel columns and stationId must always be set.
        final Map<String, TableInfo.Column> _columnsFuelInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsFuelInfo.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelInfo.put("fuelId", new TableInfo.Column("fuelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelInfo.put("fuelMarka", new TableInfo.Column("fuelMarka", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelInfo.put("fuelName", new TableInfo.Column("fuelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFuelInfo.put("stationId", new TableInfo.Column("stationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysFuelInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesFuelInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFuelInfo = new TableInfo("fuel_info", _columnsFuelInfo, _foreignKeysFuelInfo, _indicesFuelInfo);
        final TableInfo _existingFuelInfo = TableInfo.read(connection, "fuel_info");
        if (!_infoFuelInfo.equals(_existingFuelInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "fuel_info(ru.bratanor.respect.data.db.models.benzuber.FuelDb).\n"
                  + " Expected:\n" + _infoFuelInfo + "\n"
                  + " Found:\n" + _existingFuelInfo);
        }
        // stationId is expected as key position 1 without autoincrement, matching the explicit
        // PRIMARY KEY clause in the create statement; all ten columns are not null.
        final Map<String, TableInfo.Column> _columnsStationInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsStationInfo.put("stationId", new TableInfo.Column("stationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("fuels", new TableInfo.Column("fuels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("postpay", new TableInfo.Column("postpay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("orderBefore", new TableInfo.Column("orderBefore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("takeBefore", new TableInfo.Column("takeBefore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysStationInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesStationInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStationInfo = new TableInfo("station_info", _columnsStationInfo, _foreignKeysStationInfo, _indicesStationInfo);
        final TableInfo _existingStationInfo = TableInfo.read(connection, "station_info");
        if (!_infoStationInfo.equals(_existingStationInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "station_info(ru.bratanor.respect.data.db.models.benzuber.StationDb).\n"
                  + " Expected:\n" + _infoStationInfo + "\n"
                  + " Found:\n" + _existingStationInfo);
        }
        // lat and lon are REAL, so coordinates are stored as floating point values, and all four
        // columns are not null.
        final Map<String, TableInfo.Column> _columnsLocationInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsLocationInfo.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationInfo.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationInfo.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationInfo.put("stationId", new TableInfo.Column("stationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLocationInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLocationInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationInfo = new TableInfo("location_info", _columnsLocationInfo, _foreignKeysLocationInfo, _indicesLocationInfo);
        final TableInfo _existingLocationInfo = TableInfo.read(connection, "location_info");
        if (!_infoLocationInfo.equals(_existingLocationInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "location_info(ru.bratanor.respect.data.db.models.benzuber.LocationDb).\n"
                  + " Expected:\n" + _infoLocationInfo + "\n"
                  + " Found:\n" + _existingLocationInfo);
        }
        // The TEXT key type must stay in step with the create statement; changing it to INTEGER in
        // only one place fails validation.
        final Map<String, TableInfo.Column> _columnsStationInfoFuelUp = new HashMap<String, TableInfo.Column>(9);
        _columnsStationInfoFuelUp.put("stationId", new TableInfo.Column("stationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfoFuelUp.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfoFuelUp.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfoFuelUp.put("fuels", new TableInfo.Column("fuels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfoFuelUp.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfoFuelUp.put("postpay", new TableInfo.Column("postpay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfoFuelUp.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfoFuelUp.put("takeBefore", new TableInfo.Column("takeBefore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfoFuelUp.put("columns", new TableInfo.Column("columns", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysStationInfoFuelUp = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesStationInfoFuelUp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStationInfoFuelUp = new TableInfo("station_info_fuel_up", _columnsStationInfoFuelUp, _foreignKeysStationInfoFuelUp, _indicesStationInfoFuelUp);
        final TableInfo _existingStationInfoFuelUp = TableInfo.read(connection, "station_info_fuel_up");
        if (!_infoStationInfoFuelUp.equals(_existingStationInfoFuelUp)) {
          return new RoomOpenDelegate.ValidationResult(false, "station_info_fuel_up(ru.bratanor.respect.data.db.models.fuel_up.StationDbFuelUp).\n"
                  + " Expected:\n" + _infoStationInfoFuelUp + "\n"
                  + " Found:\n" + _existingStationInfoFuelUp);
        }
        // Reached only when all eight tables matched, so the open continues to onOpen.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    // Room keeps this delegate and calls its methods in its own order: create or migrate, then
    // validate, then onOpen.
    return _openDelegate;
  }

  // Lists the eight tables whose writes are tracked; a query observing a table left out here would
  // not be refreshed after changes.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text-search shadow tables and no views
    // built over other tables.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bank_card", "bank_account", "qiwi_card", "push_token", "fuel_info", "station_info", "location_info", "station_info_fuel_up");
  }

  // Deletes the rows of all eight tables while keeping their structure and room_master_table.
  @Override
  public void clearAllTables() {
    // The false argument states the schema has no foreign keys, so rows are deleted without
    // switching foreign key enforcement off first; the table order therefore does not matter.
    super.performClear(false, "bank_card", "bank_account", "qiwi_card", "push_token", "fuel_info", "station_info", "location_info", "station_info_fuel_up");
  }

  // Maps each DAO interface to the type converter classes its implementation reports as needed, so
  // Room can check at build time that those converters were supplied.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Four entries, one per DAO getter below.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RequisiteDao.class, RequisiteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BenzuberDao.class, BenzuberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FuelUpDao.class, FuelUpDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // An empty set means no auto-migration needs a spec class.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so no automatic migration steps are declared here; the passed spec map
  // is not read.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the first null check skips the lock once the DAO exists, and the
  // second check inside the lock stops two racing threads from both creating an instance, so one
  // RequisiteDao_Impl exists per database object.
  @Override
  public RequisiteDao getRequisiteDao() {
    if (_requisiteDao != null) {
      return _requisiteDao;
    } else {
      // Locks on the database object itself, the same monitor the other three getters use, so
      // concurrent first calls to different getters also wait on each other briefly.
      synchronized(this) {
        if(_requisiteDao == null) {
          _requisiteDao = new RequisiteDao_Impl(this);
        }
        return _requisiteDao;
      }
    }
  }

  // Same lazy, locked creation as getRequisiteDao, yielding one ProfileDao_Impl per database
  // instance.
  @Override
  public ProfileDao getProfileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  // Same lazy, locked creation as getRequisiteDao; the implementation gets this database for its
  // queries.
  @Override
  public BenzuberDao getBenzuberDao() {
    if (_benzuberDao != null) {
      return _benzuberDao;
    } else {
      synchronized(this) {
        if(_benzuberDao == null) {
          _benzuberDao = new BenzuberDao_Impl(this);
        }
        return _benzuberDao;
      }
    }
  }

  // Same lazy, locked creation as getRequisiteDao, covering the DAO whose converters are listed
  // last in getRequiredTypeConverters.
  @Override
  public FuelUpDao getFuelUpDao() {
    if (_fuelUpDao != null) {
      return _fuelUpDao;
    } else {
      synchronized(this) {
        if(_fuelUpDao == null) {
          // Built inside the lock and assigned once; later calls return this same object through
          // the unlocked fast path.
          _fuelUpDao = new FuelUpDao_Impl(this);
        }
        return _fuelUpDao;
      }
    }
  }
}
