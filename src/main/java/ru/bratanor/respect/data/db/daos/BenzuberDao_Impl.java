/*
 * Stores and reads Benzuber gas-station data in three SQLite tables through Room: station_info
 * rows keyed by a numeric stationId, plus fuel_info and location_info rows that each carry a
 * stationId. The constructor builds one insert adapter per table. Each adapter pairs an INSERT OR
 * REPLACE statement with a bind step that maps entity getters to numbered parameters, and the
 * insert methods pass these adapters a connection inside a write transaction. Reads run select *
 * and rebuild entities by looking up each column by name, while deletes clear a whole table at
 * once. Boolean fields are stored as 1 or 0 and read back the same way.
 */
package ru.bratanor.respect.data.db.daos;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.bratanor.respect.data.db.models.benzuber.FuelDb;
import ru.bratanor.respect.data.db.models.benzuber.LocationDb;
import ru.bratanor.respect.data.db.models.benzuber.StationDb;

@SuppressWarnings({"deprecation", "removal"})
public final class BenzuberDao_Impl implements BenzuberDao {
  // Database passed to DBUtil.performBlocking by every method; none of the statements prepared in
  // this class are kept between calls.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by each insertStation call; it holds the SQL and the
  // mapping from StationDb getters to its ten parameters.
  private final EntityInsertAdapter<StationDb> __insertAdapterOfStationDb;

  private final EntityInsertAdapter<FuelDb> __insertAdapterOfFuelDb;

  private final EntityInsertAdapter<LocationDb> __insertAdapterOfLocationDb;

  // Only sets up the adapters; no query runs until a DAO method is called.
  public BenzuberDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfStationDb = new EntityInsertAdapter<StationDb>() {
      @Override
      protected @NonNull String createQuery() {
        // OR REPLACE means an insert that breaks a uniqueness constraint, such as a repeated key,
        // replaces the stored row instead of raising an error. The column order here must match
        // bind indices 1 to 10 below.
        return "INSERT OR REPLACE INTO `station_info` (`stationId`,`name`,`city`,`address`,`fuels`,`location`,`postpay`,`enable`,`orderBefore`,`takeBefore`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StationDb entity) {
        // stationId is a primitive long, so it is bound directly with no null check, unlike the
        // text fields that follow.
        statement.bindLong(1, entity.getStationId());
        // Each nullable text field is bound as SQL NULL when absent, so a missing name is stored
        // as NULL and comes back from getStations as a Java null.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getCity() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getCity());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAddress());
        }
        if (entity.getFuels() == null) {
          statement.bindNull(5);
        } else {
          // Fuels and location are stored as plain text on the station row and are copied without
          // parsing; they are separate from the fuel_info and location_info tables.
          statement.bindText(5, entity.getFuels());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLocation());
        }
        // SQLite has no boolean type, so each flag is written as 1 for true and 0 for false;
        // getStations reads any nonzero value back as true.
        final int _tmp = entity.getPostpay() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.getEnable() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.getOrderBefore() ? 1 : 0;
        statement.bindLong(9, _tmp_2);
        final int _tmp_3 = entity.getTakeBefore() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
      }
    };
    this.__insertAdapterOfFuelDb = new EntityInsertAdapter<FuelDb>() {
      @Override
      protected @NonNull String createQuery() {
        // nullif(?, 0) turns a tableId of 0 into NULL before it reaches the table, so an entity
        // built with 0 is inserted with no explicit key. A nonzero tableId such as 12 is stored
        // unchanged.
        return "INSERT OR REPLACE INTO `fuel_info` (`tableId`,`fuelId`,`fuelMarka`,`fuelName`,`stationId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FuelDb entity) {
        // tableId is bound as is; the SQL above, not this line, maps 0 to NULL.
        statement.bindLong(1, entity.getTableId());
        if (entity.getFuelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFuelId());
        }
        if (entity.getFuelMarka() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFuelMarka());
        }
        if (entity.getFuelName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFuelName());
        }
        // stationId links each fuel row to a station; this code does not check that the station
        // exists.
        statement.bindLong(5, entity.getStationId());
      }
    };
    this.__insertAdapterOfLocationDb = new EntityInsertAdapter<LocationDb>() {
      @Override
      protected @NonNull String createQuery() {
        // Follows the same nullif rule for tableId as fuel_info: 0 becomes NULL and any other
        // value is kept.
        return "INSERT OR REPLACE INTO `location_info` (`tableId`,`lat`,`lon`,`stationId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocationDb entity) {
        statement.bindLong(1, entity.getTableId());
        // Latitude and longitude are bound as primitive doubles, so no null handling is needed.
        statement.bindDouble(2, entity.getLat());
        statement.bindDouble(3, entity.getLon());
        statement.bindLong(4, entity.getStationId());
      }
    };
  }

  @Override
  public void insertStation(@NonNull final StationDb station) {
    // The flags are read-only false and in-transaction true, so the insert runs on a writable
    // connection inside a transaction. It commits when the lambda returns and rolls back if it
    // throws. The lambda returns null because performBlocking needs a result and this method has
    // none.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfStationDb.insert(_connection, station);
      return null;
    });
  }

  @Override
  public void insertFuels(@NonNull final List<FuelDb> fuels) {
    // The whole list goes through one adapter call inside one transaction. An error on any element
    // rolls back the rows already written in this call, and an empty list writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfFuelDb.insert(_connection, fuels);
      return null;
    });
  }

  @Override
  public void insertLocation(@NonNull final LocationDb location) {
    // Uses the same write path as insertStation, for a single location row.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfLocationDb.insert(_connection, location);
      return null;
    });
  }

  @Override
  public long stationsCount() {
    final String _sql = "select count(*) from station_info";
    // Runs read-only and outside a transaction, since a single count query has nothing to roll
    // back.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        long _result;
        // count(*) yields exactly one row even for an empty table, where getLong returns 0. The 0L
        // branch only covers a statement that produces no row.
        if (_stmt.step()) {
          _result = _stmt.getLong(0);
        } else {
          _result = 0L;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when step or getLong throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<StationDb> getStations() {
    final String _sql = "select * from station_info";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are looked up by name, so the mapping does not depend on where each column sits
        // in the select * result. A missing column throws here, before any row is read.
        final int _columnIndexOfStationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stationId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "city");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfFuels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuels");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfPostpay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postpay");
        final int _columnIndexOfEnable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enable");
        final int _columnIndexOfOrderBefore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderBefore");
        final int _columnIndexOfTakeBefore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "takeBefore");
        final List<StationDb> _result = new ArrayList<StationDb>();
        // step moves to the next row and returns false after the last one; an empty table yields
        // an empty list, never null.
        while (_stmt.step()) {
          final long _tmpStationId;
          _tmpStationId = _stmt.getLong(_columnIndexOfStationId);
          final String _tmpName;
          // isNull is checked first so that a NULL text value reaches the entity as a Java null.
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpCity;
          if (_stmt.isNull(_columnIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _stmt.getText(_columnIndexOfCity);
          }
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          final String _tmpFuels;
          if (_stmt.isNull(_columnIndexOfFuels)) {
            _tmpFuels = null;
          } else {
            _tmpFuels = _stmt.getText(_columnIndexOfFuels);
          }
          final String _tmpLocation;
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation);
          }
          final boolean _tmpPostpay;
          final int _tmp;
          // Each flag comes back as a long, is narrowed to int and compared with 0, so a stored 1
          // reads as true and 0 as false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfPostpay));
          _tmpPostpay = _tmp != 0;
          final boolean _tmpEnable;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfEnable));
          _tmpEnable = _tmp_1 != 0;
          final boolean _tmpOrderBefore;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfOrderBefore));
          _tmpOrderBefore = _tmp_2 != 0;
          final boolean _tmpTakeBefore;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfTakeBefore));
          _tmpTakeBefore = _tmp_3 != 0;
          // Arguments follow the StationDb constructor order, which differs from the order of the
          // column lookups only in name, not position.
          _result.add(new StationDb(_tmpStationId,_tmpName,_tmpCity,_tmpAddress,_tmpFuels,_tmpLocation,_tmpPostpay,_tmpEnable,_tmpOrderBefore,_tmpTakeBefore));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<FuelDb> getFuels() {
    final String _sql = "select * from fuel_info";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfTableId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tableId");
        final int _columnIndexOfFuelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelId");
        final int _columnIndexOfFuelMarka = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelMarka");
        final int _columnIndexOfFuelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuelName");
        final int _columnIndexOfStationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stationId");
        final List<FuelDb> _result = new ArrayList<FuelDb>();
        // Builds one FuelDb per row, including tableId and stationId as stored.
        while (_stmt.step()) {
          final long _tmpTableId;
          _tmpTableId = _stmt.getLong(_columnIndexOfTableId);
          final String _tmpFuelId;
          if (_stmt.isNull(_columnIndexOfFuelId)) {
            _tmpFuelId = null;
          } else {
            _tmpFuelId = _stmt.getText(_columnIndexOfFuelId);
          }
          final String _tmpFuelMarka;
          if (_stmt.isNull(_columnIndexOfFuelMarka)) {
            _tmpFuelMarka = null;
          } else {
            _tmpFuelMarka = _stmt.getText(_columnIndexOfFuelMarka);
          }
          final String _tmpFuelName;
          if (_stmt.isNull(_columnIndexOfFuelName)) {
            _tmpFuelName = null;
          } else {
            _tmpFuelName = _stmt.getText(_columnIndexOfFuelName);
          }
          final long _tmpStationId;
          _tmpStationId = _stmt.getLong(_columnIndexOfStationId);
          // Rows are returned as one flat list in query order, not grouped by station; callers
          // match them to stations through stationId.
          _result.add(new FuelDb(_tmpTableId,_tmpFuelId,_tmpFuelMarka,_tmpFuelName,_tmpStationId));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<LocationDb> getLocations() {
    final String _sql = "select * from location_info";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfTableId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tableId");
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon");
        final int _columnIndexOfStationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stationId");
        final List<LocationDb> _result = new ArrayList<LocationDb>();
        while (_stmt.step()) {
          final long _tmpTableId;
          _tmpTableId = _stmt.getLong(_columnIndexOfTableId);
          final double _tmpLat;
          // Coordinates are read with getDouble at the indices found by name above.
          _tmpLat = _stmt.getDouble(_columnIndexOfLat);
          final double _tmpLon;
          _tmpLon = _stmt.getDouble(_columnIndexOfLon);
          final long _tmpStationId;
          _tmpStationId = _stmt.getLong(_columnIndexOfStationId);
          _result.add(new LocationDb(_tmpTableId,_tmpLat,_tmpLon,_tmpStationId));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteStations() {
    // The statement names only station_info; fuel_info and location_info are cleared by their own
    // delete methods.
    final String _sql = "delete from station_info";
    // Runs in a write transaction, like the inserts.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A delete returns no rows, so one step runs it to completion and its result is ignored.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteFuels() {
    final String _sql = "delete from fuel_info";
    // Removes every fuel row, whatever its stationId.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteLocations() {
    final String _sql = "delete from location_info";
    // Removes every location row, whatever its stationId.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Returns an empty list because every field here maps straight to a long, double, text or 0/1
  // integer, so Room needs no type converters for this DAO.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
