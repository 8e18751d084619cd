/*
 * Stores and reads FuelUp stations in the single SQLite table station_info_fuel_up through Room.
 * One insert adapter, built in the constructor, maps the nine StationDbFuelUp getters to INSERT OR
 * REPLACE parameters. insertStation runs this adapter in a write transaction. stationsCount and
 * getStations run read-only queries, and deleteStations empties the table. Unlike the Benzuber
 * station, stationId here is nullable text; flags are stored as 1 or 0.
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

import ru.bratanor.respect.data.db.models.fuel_up.StationDbFuelUp;

@SuppressWarnings({"deprecation", "removal"})
public final class FuelUpDao_Impl implements FuelUpDao {
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insertStation call.
  private final EntityInsertAdapter<StationDbFuelUp> __insertAdapterOfStationDbFuelUp;

  public FuelUpDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfStationDbFuelUp = new EntityInsertAdapter<StationDbFuelUp>() {
      @Override
      protected @NonNull String createQuery() {
        // The nine column names must stay in the same order as the bind indices below. An insert
        // that clashes on a unique value replaces the stored row instead of failing.
        return "INSERT OR REPLACE INTO `station_info_fuel_up` (`stationId`,`name`,`address`,`fuels`,`location`,`postpay`,`enable`,`takeBefore`,`columns`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StationDbFuelUp entity) {
        // stationId is a nullable String here, so a missing id is written as NULL rather than
        // rejected.
        if (entity.getStationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getStationId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAddress());
        }
        if (entity.getFuels() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFuels());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getLocation());
        }
        // postpay, enable and takeBefore become 1 or 0; this table has no orderBefore column.
        final int _tmp = entity.getPostpay() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.getEnable() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.getTakeBefore() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        // columns is a single text value, bound last as parameter 9, or as NULL when absent.
        if (entity.getColumns() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getColumns());
        }
      }
    };
  }

  @Override
  public void insertStation(@NonNull final StationDbFuelUp station) {
    // With read-only false and transaction true, the insert commits when the lambda returns and
    // rolls back if it throws.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfStationDbFuelUp.insert(_connection, station);
      return null;
    });
  }

  @Override
  public long stationsCount() {
    final String _sql = "select count(*) from station_info_fuel_up";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        long _result;
        // count(*) returns one row even for an empty table, where getLong gives 0. The else branch
        // covers only a statement that returns no row.
        if (_stmt.step()) {
          _result = _stmt.getLong(0);
        } else {
          _result = 0L;
        }
        return _result;
      } finally {
        // finally closes the statement after both success and failure.
        _stmt.close();
      }
    });
  }

  @Override
  public List<StationDbFuelUp> getStations() {
    final String _sql = "select * from station_info_fuel_up";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Looking columns up by name makes the mapping independent of column order in select *. A
        // column missing from the table throws before any row is read.
        final int _columnIndexOfStationId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stationId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfFuels = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fuels");
        final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
        final int _columnIndexOfPostpay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "postpay");
        final int _columnIndexOfEnable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enable");
        final int _columnIndexOfTakeBefore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "takeBefore");
        final int _columnIndexOfColumns = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "columns");
        final List<StationDbFuelUp> _result = new ArrayList<StationDbFuelUp>();
        // Loops until step returns false; a table with no rows gives an empty list.
        while (_stmt.step()) {
          final String _tmpStationId;
          // A NULL stationId comes back as a Java null, mirroring how insertStation stores a
          // missing id.
          if (_stmt.isNull(_columnIndexOfStationId)) {
            _tmpStationId = null;
          } else {
            _tmpStationId = _stmt.getText(_columnIndexOfStationId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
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
          // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfPostpay));
          _tmpPostpay = _tmp != 0;
          final boolean _tmpEnable;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfEnable));
          _tmpEnable = _tmp_1 != 0;
          final boolean _tmpTakeBefore;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfTakeBefore));
          _tmpTakeBefore = _tmp_2 != 0;
          final String _tmpColumns;
          if (_stmt.isNull(_columnIndexOfColumns)) {
            _tmpColumns = null;
          } else {
            _tmpColumns = _stmt.getText(_columnIndexOfColumns);
          }
          // Arguments match the StationDbFuelUp constructor order, with columns last.
          _result.add(new StationDbFuelUp(_tmpStationId,_tmpName,_tmpAddress,_tmpFuels,_tmpLocation,_tmpPostpay,_tmpEnable,_tmpTakeBefore,_tmpColumns));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteStations() {
    final String _sql = "delete from station_info_fuel_up";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step executes the unfiltered delete, removing every row of station_info_fuel_up.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  public static @NonNull List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every field maps to text or a 0/1 integer without type
    // converters.
    return Collections.emptyList();
  }
}
