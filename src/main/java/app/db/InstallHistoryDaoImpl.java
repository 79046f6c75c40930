/*
 * Implements Room access to the install_history table, which pairs a local chat id with a nullable
 * server chat id. Inserts and deletes run inside transactions that roll back if the statement
 * throws, and shared delete statements are acquired and released around each call. A lookup by
 * local chat id is offered both as a one-shot read on the calling thread and as LiveData that
 * rereads whenever install_history changes; getAll observes the whole table the same way. Each
 * reader builds an InstallHistory from the localChatId and serverChatId columns, mapping NULL to
 * null.
 */
package app.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import quadalin.lovechat.db.room.entity.InstallHistory;

public final class InstallHistoryDaoImpl implements InstallHistoryDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<InstallHistory> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<InstallHistory> deletionAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public InstallHistoryDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<InstallHistory>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR ABORT raises an error instead of replacing a conflicting row, so an insert
        // that breaks a key or constraint fails and leaves the table unchanged.
        return "INSERT OR ABORT INTO `install_history` (`localChatId`,`serverChatId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final InstallHistory entity) {
        statement.bindLong(1, entity.getLocalChatId());
        // A missing server chat id is stored as SQL NULL, since bindString cannot take null.
        if (entity.getServerChatId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getServerChatId());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<InstallHistory>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches rows by localChatId alone; the server chat id plays no part.
        return "DELETE FROM `install_history` WHERE `localChatId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final InstallHistory entity) {
        statement.bindLong(1, entity.getLocalChatId());
      }
    };
    // Shared compiled statement; every use is bracketed by acquire and release.
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM install_history WHERE localChatId = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM install_history";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteById(final long localChatId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
    _stmt.bindLong(1, localChatId);
    try {
      this.database.beginTransaction();
      try {
        // A local chat id with no matching row deletes nothing and raises no error.
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public InstallHistory getByLocalChatId(final long localChatId) {
    // Runs once on the calling thread; only the first matching row is read, and null is returned
    // when none exists.
    final String _sql = "SELECT * FROM install_history WHERE localChatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, localChatId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfLocalChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "localChatId");
      final int _cursorIndexOfServerChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverChatId");
      final InstallHistory _result;
      if (_cursor.moveToFirst()) {
        final long _tmpLocalChatId;
        // localChatId is read as a long, and a NULL serverChatId becomes null, mirroring how
        // insert binds it.
        _tmpLocalChatId = _cursor.getLong(_cursorIndexOfLocalChatId);
        final String _tmpServerChatId;
        if (_cursor.isNull(_cursorIndexOfServerChatId)) {
          _tmpServerChatId = null;
        } else {
          _tmpServerChatId = _cursor.getString(_cursorIndexOfServerChatId);
        }
        _result = new InstallHistory(_tmpLocalChatId,_tmpServerChatId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the query are released together, since nothing reuses this one-shot
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<InstallHistory> observeByLocalChatId(final long localChatId) {
    // Acquired once for the returned LiveData, reused on each rerun, and released only in finalize
    // when the callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM install_history WHERE localChatId = ?", 1);
    _statement.bindLong(1, localChatId);
    // Any change to install_history reruns the query, so the observer sees inserts and deletes for
    // this local chat id, and null once its row is gone.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"install_history"}, false, new Callable<InstallHistory>() {
      @Override
      @Nullable
      public InstallHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(InstallHistoryDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfLocalChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "localChatId");
          final int _cursorIndexOfServerChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverChatId");
          final InstallHistory _result;
          if (_cursor.moveToFirst()) {
            final long _tmpLocalChatId;
            _tmpLocalChatId = _cursor.getLong(_cursorIndexOfLocalChatId);
            final String _tmpServerChatId;
            if (_cursor.isNull(_cursorIndexOfServerChatId)) {
              _tmpServerChatId = null;
            } else {
              _tmpServerChatId = _cursor.getString(_cursorIndexOfServerChatId);
            }
            _result = new InstallHistory(_tmpLocalChatId,_tmpServerChatId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final InstallHistory install) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The insert is committed only if setTransactionSuccessful is reached; an aborted insert is
      // rolled back and its exception reaches the caller.
      this.insertionAdapter.insert(install);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<List<InstallHistory>> getAll() {
    // There is no ORDER BY, so rows come in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM install_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"install_history"}, false, new Callable<List<InstallHistory>>() {
      @Override
      @Nullable
      public List<InstallHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(InstallHistoryDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfLocalChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "localChatId");
          final int _cursorIndexOfServerChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverChatId");
          // An empty table produces an empty list, not null.
          final List<InstallHistory> _result = new ArrayList<InstallHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InstallHistory _item;
            final long _tmpLocalChatId;
            _tmpLocalChatId = _cursor.getLong(_cursorIndexOfLocalChatId);
            final String _tmpServerChatId;
            if (_cursor.isNull(_cursorIndexOfServerChatId)) {
              _tmpServerChatId = null;
            } else {
              _tmpServerChatId = _cursor.getString(_cursorIndexOfServerChatId);
            }
            _item = new InstallHistory(_tmpLocalChatId,_tmpServerChatId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void removeAll() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        // Clears every install record in one statement with no bound arguments.
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteAllStatement.release(_stmt);
    }
  }
}
