/*
 * Saves and looks up push-token records in the push_token table through Room. insertPushToken
 * writes through an INSERT OR REPLACE adapter inside a write transaction. getPushToken reads back
 * at most one row that matches both cabinetId and userId, or null. The isSaved flag is stored as 1
 * or 0.
 */
package ru.bratanor.respect.data.db.daos;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.bratanor.respect.data.db.models.PushToken;

@SuppressWarnings({"deprecation", "removal"})
public final class ProfileDao_Impl implements ProfileDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<PushToken> __insertAdapterOfPushToken;

  public ProfileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPushToken = new EntityInsertAdapter<PushToken>() {
      @Override
      protected @NonNull String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new token is inserted with no explicit id;
        // a nonzero id such as 5 is stored unchanged.
        return "INSERT OR REPLACE INTO `push_token` (`id`,`cabinetId`,`userId`,`isSaved`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PushToken entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCabinetId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCabinetId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUserId());
        }
        // isSaved is written as 1 for true and 0 for false.
        final int _tmp = entity.isSaved() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
  }

  @Override
  public void insertPushToken(@NonNull final PushToken pushToken) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPushToken.insert(_connection, pushToken);
      return null;
    });
  }

  @Override
  public PushToken getPushToken(final String cabinetId, final String userId) {
    // Matching uses =, so a null cabinetId or userId is bound as NULL, matches no row and makes
    // the method return null. LIMIT 1 keeps only the first match when several rows share both
    // values.
    final String _sql = "SELECT * FROM push_token where cabinetId = ? AND userId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (cabinetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cabinetId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfCabinetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cabinetId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfIsSaved = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSaved");
        final PushToken _result;
        // Only one step is taken: a row builds the PushToken, and no row gives null.
        if (_stmt.step()) {
          final int _tmpId;
          // The id is read as a long and narrowed to the int that PushToken takes.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpCabinetId;
          if (_stmt.isNull(_columnIndexOfCabinetId)) {
            _tmpCabinetId = null;
          } else {
            _tmpCabinetId = _stmt.getText(_columnIndexOfCabinetId);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final boolean _tmpIsSaved;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSaved));
          // Any nonzero stored value reads as true.
          _tmpIsSaved = _tmp != 0;
          _result = new PushToken(_tmpId,_tmpCabinetId,_tmpUserId,_tmpIsSaved);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  public static @NonNull List<Class<?>> getRequiredConverters() {
    // Returns an empty list because the int id, the text fields and the 0/1 flag need no type
    // converters.
    return Collections.emptyList();
  }
}
