/*
 * Saves and reads three kinds of requisites (BankCard, BankAccount and QiwiCard rows) in SQLite
 * through Room, always scoped by a user id and a cabinet id. Writes go through three insert
 * adapters built once in the constructor. Each adapter pairs an INSERT OR REPLACE statement with a
 * bind method that fills its placeholders from an entity, and the insert methods run it in a
 * blocking write transaction. The list queries return LiveData that the database's invalidation
 * tracker re-runs when the queried table changes. The count queries run once on the calling thread
 * and report how many stored rows already carry a given card number, or a given bic and account
 * number pair.
 */
package ru.bratanor.respect.data.db.daos;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.bratanor.respect.data.db.models.BankAccount;
import ru.bratanor.respect.data.db.models.BankCard;
import ru.bratanor.respect.data.db.models.QiwiCard;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RequisiteDao_Impl implements RequisiteDao {
  // Shared by every method: it supplies connections for the blocking calls and the invalidation
  // tracker that drives the LiveData queries.
  private final RoomDatabase __db;

  // Each adapter is created once in the constructor and reused by its insert method, so its SQL
  // and bind logic must always agree on column order.
  private final EntityInsertAdapter<BankCard> __insertAdapterOfBankCard;

  private final EntityInsertAdapter<BankAccount> __insertAdapterOfBankAccount;

  private final EntityInsertAdapter<QiwiCard> __insertAdapterOfQiwiCard;

  public RequisiteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBankCard = new EntityInsertAdapter<BankCard>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The nullif turns an id of 0 into NULL, so a new entity with id 0 is written without an
        // id and the table chooses one if id is its integer primary key. Any other id, say 7, is
        // written as given, and OR REPLACE overwrites an existing row that conflicts with it
        // rather than failing.
        return "INSERT OR REPLACE INTO `bank_card` (`id`,`cabinetId`,`userId`,`cardNumber`,`bankName`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final BankCard entity) {
        // Placeholders are 1-based and follow the column list in createQuery: 1 is id, 5 is
        // bankName. Adding or reordering a column means changing both places together.
        statement.bindLong(1, entity.getId());
        // Each nullable text field is bound as SQL NULL when absent, because bindText is only
        // called with a real string.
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
        if (entity.getCardNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCardNumber());
        }
        if (entity.getBankName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getBankName());
        }
      }
    };
    this.__insertAdapterOfBankAccount = new EntityInsertAdapter<BankAccount>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Same pattern over nine columns: id through nullif, then eight text columns in the order
        // listed here.
        return "INSERT OR REPLACE INTO `bank_account` (`id`,`cabinetId`,`userId`,`bic`,`bicDescription`,`accountNumber`,`accountNumberDescription`,`receiverName`,`receiverInn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final BankAccount entity) {
        // Indexes 1 to 9 must line up with the nine columns named in the query above. For example,
        // receiverInn is the ninth column and is bound at 9.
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
        if (entity.getBic() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getBic());
        }
        if (entity.getBicDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getBicDescription());
        }
        if (entity.getAccountNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getAccountNumber());
        }
        if (entity.getAccountNumberDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAccountNumberDescription());
        }
        if (entity.getReceiverName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getReceiverName());
        }
        if (entity.getReceiverInn() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getReceiverInn());
        }
      }
    };
    this.__insertAdapterOfQiwiCard = new EntityInsertAdapter<QiwiCard>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Four columns. An id of 0 again becomes NULL, so the table may assign one.
        return "INSERT OR REPLACE INTO `qiwi_card` (`id`,`cabinetId`,`userId`,`cardNumber`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final QiwiCard entity) {
        // Binding order is id, cabinetId, userId, cardNumber, which matches the column list of
        // this adapter's query.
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
        if (entity.getCardNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCardNumber());
        }
      }
    };
  }

  @Override
  public void insertBankCard(final BankCard bankCard) {
    // Runs on a writable connection inside a transaction (isReadOnly false, inTransaction true)
    // and blocks the caller until the insert finishes. The lambda returns null only because the
    // block must yield a value. Once the write commits, the invalidation tracker can re-run any
    // observed bankCards query.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfBankCard.insert(_connection, bankCard);
      return null;
    });
  }

  @Override
  public void insertBankAccount(final BankAccount bankAccount) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfBankAccount.insert(_connection, bankAccount);
      return null;
    });
  }

  @Override
  public void insertQiwiCard(final QiwiCard qiwiCard) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfQiwiCard.insert(_connection, qiwiCard);
      return null;
    });
  }

  @Override
  public LiveData<List<BankCard>> bankCards(final String cabinetId, final String userId) {
    // The SQL binds userId first and cabinetId second, the reverse of the method's parameter
    // order. A null argument is bound as NULL, and since `userId = NULL` never holds in SQL, it
    // yields an empty list.
    final String _sql = "SELECT * FROM bank_card WHERE userId = ? AND cabinetId = ?";
    // Passing only bank_card as the watched table means the list is recomputed after changes to
    // that table while the LiveData is observed. The false flag runs the query outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"bank_card"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 2;
        if (cabinetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cabinetId);
        }
        // Column positions are resolved by name once, before stepping through rows. A missing
        // column throws here instead of producing a wrong mapping.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfCabinetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cabinetId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfCardNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardNumber");
        final int _cursorIndexOfBankName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bankName");
        final List<BankCard> _result = new ArrayList<BankCard>();
        while (_stmt.step()) {
          final BankCard _item;
          final int _tmpId;
          // The id is stored as a 64-bit integer and narrowed to int, so a value above
          // Integer.MAX_VALUE would wrap.
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final String _tmpCabinetId;
          // The null check comes before getText, so a NULL column becomes a null field rather than
          // being read as text.
          if (_stmt.isNull(_cursorIndexOfCabinetId)) {
            _tmpCabinetId = null;
          } else {
            _tmpCabinetId = _stmt.getText(_cursorIndexOfCabinetId);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          final String _tmpCardNumber;
          if (_stmt.isNull(_cursorIndexOfCardNumber)) {
            _tmpCardNumber = null;
          } else {
            _tmpCardNumber = _stmt.getText(_cursorIndexOfCardNumber);
          }
          final String _tmpBankName;
          if (_stmt.isNull(_cursorIndexOfBankName)) {
            _tmpBankName = null;
          } else {
            _tmpBankName = _stmt.getText(_cursorIndexOfBankName);
          }
          _item = new BankCard(_tmpId,_tmpCabinetId,_tmpUserId,_tmpCardNumber,_tmpBankName);
          _result.add(_item);
        }
        // With no matching rows the loop never runs, and the result is an empty list, never null.
        return _result;
      } finally {
        // The statement is closed in finally so it is released even when binding or mapping
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<BankAccount>> bankAccounts(final String cabinetId, final String userId) {
    // As in bankCards, userId fills the first placeholder and cabinetId the second.
    final String _sql = "SELECT * FROM bank_account WHERE userId = ? AND cabinetId = ?";
    // Only bank_account is watched, so inserts of cards do not trigger a recompute of this list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"bank_account"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 2;
        if (cabinetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cabinetId);
        }
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfCabinetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cabinetId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfBic = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bic");
        final int _cursorIndexOfBicDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bicDescription");
        final int _cursorIndexOfAccountNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountNumber");
        final int _cursorIndexOfAccountNumberDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountNumberDescription");
        final int _cursorIndexOfReceiverName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiverName");
        final int _cursorIndexOfReceiverInn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiverInn");
        final List<BankAccount> _result = new ArrayList<BankAccount>();
        while (_stmt.step()) {
          final BankAccount _item;
          final int _tmpId;
          // The id is narrowed from long to int, the same as for bank cards.
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final String _tmpCabinetId;
          if (_stmt.isNull(_cursorIndexOfCabinetId)) {
            _tmpCabinetId = null;
          } else {
            _tmpCabinetId = _stmt.getText(_cursorIndexOfCabinetId);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          final String _tmpBic;
          if (_stmt.isNull(_cursorIndexOfBic)) {
            _tmpBic = null;
          } else {
            _tmpBic = _stmt.getText(_cursorIndexOfBic);
          }
          final String _tmpBicDescription;
          if (_stmt.isNull(_cursorIndexOfBicDescription)) {
            _tmpBicDescription = null;
          } else {
            _tmpBicDescription = _stmt.getText(_cursorIndexOfBicDescription);
          }
          final String _tmpAccountNumber;
          if (_stmt.isNull(_cursorIndexOfAccountNumber)) {
            _tmpAccountNumber = null;
          } else {
            _tmpAccountNumber = _stmt.getText(_cursorIndexOfAccountNumber);
          }
          final String _tmpAccountNumberDescription;
          if (_stmt.isNull(_cursorIndexOfAccountNumberDescription)) {
            _tmpAccountNumberDescription = null;
          } else {
            _tmpAccountNumberDescription = _stmt.getText(_cursorIndexOfAccountNumberDescription);
          }
          final String _tmpReceiverName;
          if (_stmt.isNull(_cursorIndexOfReceiverName)) {
            _tmpReceiverName = null;
          } else {
            _tmpReceiverName = _stmt.getText(_cursorIndexOfReceiverName);
          }
          final String _tmpReceiverInn;
          if (_stmt.isNull(_cursorIndexOfReceiverInn)) {
            _tmpReceiverInn = null;
          } else {
            _tmpReceiverInn = _stmt.getText(_cursorIndexOfReceiverInn);
          }
          // Constructor arguments follow the column order of the table: id, cabinetId, userId,
          // bic, bicDescription, accountNumber, accountNumberDescription, receiverName,
          // receiverInn.
          _item = new BankAccount(_tmpId,_tmpCabinetId,_tmpUserId,_tmpBic,_tmpBicDescription,_tmpAccountNumber,_tmpAccountNumberDescription,_tmpReceiverName,_tmpReceiverInn);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<QiwiCard>> qiwiCards(final String cabinetId, final String userId) {
    // Same filter and binding order as the other list queries, here over qiwi_card.
    final String _sql = "SELECT * FROM qiwi_card WHERE userId = ? AND cabinetId = ?";
    // Recomputes only when qiwi_card changes while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"qiwi_card"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 2;
        if (cabinetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cabinetId);
        }
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfCabinetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cabinetId");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfCardNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cardNumber");
        final List<QiwiCard> _result = new ArrayList<QiwiCard>();
        while (_stmt.step()) {
          final QiwiCard _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          final String _tmpCabinetId;
          if (_stmt.isNull(_cursorIndexOfCabinetId)) {
            _tmpCabinetId = null;
          } else {
            _tmpCabinetId = _stmt.getText(_cursorIndexOfCabinetId);
          }
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          final String _tmpCardNumber;
          if (_stmt.isNull(_cursorIndexOfCardNumber)) {
            _tmpCardNumber = null;
          } else {
            _tmpCardNumber = _stmt.getText(_cursorIndexOfCardNumber);
          }
          _item = new QiwiCard(_tmpId,_tmpCabinetId,_tmpUserId,_tmpCardNumber);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int qiwiCardsCount(final String cabinetId, final String userId, final String cardNumber) {
    // count(cardNumber) counts only non-null values, but the equality filter already excludes
    // NULL, so this is the number of matching rows. A null cardNumber argument therefore always
    // gives 0. For example, two stored rows with the same user, cabinet and card number give 2.
    final String _sql = "SELECT count(cardNumber) FROM qiwi_card WHERE userId = ? AND cabinetId = ? AND cardNumber = ?";
    // Runs read-only without a transaction (isReadOnly true, inTransaction false) and blocks the
    // calling thread until the count is read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 2;
        if (cabinetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cabinetId);
        }
        _argIndex = 3;
        if (cardNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cardNumber);
        }
        final int _result;
        // An aggregate query always returns one row, so the else branch is only a fallback. The
        // single value sits at column 0, and it is narrowed from long to int.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int bankCardsCount(final String cabinetId, final String userId, final String cardNumber) {
    // Same counting rule over bank_card. Matching requires the same user, cabinet and card number,
    // and a null card number never matches.
    final String _sql = "SELECT count(cardNumber) FROM bank_card WHERE userId = ? AND cabinetId = ? AND cardNumber = ?";
    // Blocking read on the caller's thread, with no transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 2;
        if (cabinetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cabinetId);
        }
        _argIndex = 3;
        if (cardNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cardNumber);
        }
        final int _result;
        // Reads the one aggregate row, with 0 as the fallback if no row comes back.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int bankAccountsCount(final String cabinetId, final String userId, final String bic,
      final String accountNumber) {
    // A row counts only when bic and accountNumber both match. For example, a row with the same
    // bic but a different account number is not counted. A null for either argument yields 0.
    final String _sql = "SELECT count(bic) FROM bank_account WHERE userId = ? AND cabinetId = ? AND bic = ? AND accountNumber = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        _argIndex = 2;
        if (cabinetId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, cabinetId);
        }
        _argIndex = 3;
        if (bic == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, bic);
        }
        // The account number fills the fourth placeholder, after userId, cabinetId and bic,
        // matching the order in the WHERE clause.
        _argIndex = 4;
        if (accountNumber == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, accountNumber);
        }
        final int _result;
        // As with the card counts, the aggregate returns one row, and its column 0 is narrowed to
        // int.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column handled here is bound and read directly as
    // integer or text, so no type converters are involved.
    return Collections.emptyList();
  }
}
