/*
 * Implements Room access to the chats table. Each row holds an id, an image URL, a name, a current
 * message index and the message list, which ChatDataConverter stores as one string. Writes go
 * through insert, update and delete adapters or shared statements, each wrapped in a transaction
 * that commits only when setTransactionSuccessful is reached. getById and getAll return LiveData
 * that reruns its query whenever chats changes, while getLast reads once on the calling thread.
 * Every reader maps a cursor row to Chat the same way, turning NULL columns into null and decoding
 * messages with the converter.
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

import quadalin.lovechat.db.room.entity.Chat;
import quadalin.lovechat.db.room.entity.ChatDataConverter;
import quadalin.lovechat.db.room.entity.ChatMessage;

public final class ChatDaoImpl implements ChatDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Chat> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Chat> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Chat> updateAdapter;

  /**
   * Converts the message list to and from the single string kept in the messages column; both
   * write adapters and all three readers use it.
   */
  private final ChatDataConverter converter = new ChatDataConverter();

  /**
   * Despite its name, this statement adds one to currentMessageIndex inside SQL, so the increment
   * needs no prior read of the current value.
   */
  private final SharedSQLiteStatement updateLastMessageIndexStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public ChatDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Chat>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) binds NULL when the id is 0 and the id itself otherwise, so an id of 0
        // leaves the key for SQLite to fill in, while an id of 7 is written as 7.
        return "INSERT OR ABORT INTO `chats` (`id`,`imageUrl`,`name`,`currentMessageIndex`,`messages`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Chat entity) {
        statement.bindLong(1, entity.getId());
        // Nullable text fields become SQL NULL, since bindString cannot take null.
        if (entity.getImageUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImageUrl());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getCurrentMessageIndex());
        // A null string from the converter is stored as NULL in the messages column.
        final String _tmp = ChatDaoImpl.this.converter.fromChatMessageList(entity.getMessages());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Chat>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is used to find the row; the other fields of the passed Chat are ignored.
        return "DELETE FROM `chats` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Chat entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Chat>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column, the id included, is overwritten from the entity, and the WHERE id comes
        // from the same getter, so this update can never move a row to another id.
        return "UPDATE OR ABORT `chats` SET `id` = ?,`imageUrl` = ?,`name` = ?,`currentMessageIndex` = ?,`messages` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Chat entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getImageUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImageUrl());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getCurrentMessageIndex());
        final String _tmp = ChatDaoImpl.this.converter.fromChatMessageList(entity.getMessages());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // Parameter 6 is the WHERE key and repeats the id bound as parameter 1.
        statement.bindLong(6, entity.getId());
      }
    };
    this.updateLastMessageIndexStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE chats SET currentMessageIndex = currentMessageIndex + 1 WHERE id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM chats";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final Chat chat) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is discarded here, so deleting a Chat
      // that is not stored is a silent no-op.
      this.deletionAdapter.handle(chat);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public long insertAndReturnId(final Chat chat) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The new row id is read inside the transaction and returned after the finally block ends
      // it; if the insert aborts, the exception propagates and nothing is committed.
      final long _result = this.insertionAdapter.insertAndReturnId(chat);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void incrementMessageIndex(final long chatId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateLastMessageIndexStatement.acquire();
    _stmt.bindLong(1, chatId);
    try {
      this.database.beginTransaction();
      try {
        // Each call adds exactly one to the stored index, so 3 becomes 4; an unknown chatId
        // changes no row and raises no error.
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.updateLastMessageIndexStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<Chat> getById(final long id) {
    // The query is acquired once per returned LiveData and reused each time the callable reruns;
    // finalize below releases it when the callable is garbage collected, not when the LiveData
    // stops being observed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chats WHERE id = ?", 1);
    _statement.bindLong(1, id);
    // Observation is tied to the chats table only, and false means the query runs outside a
    // transaction; any write to chats triggers a fresh read.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"chats"}, false, new Callable<Chat>() {
      @Override
      @Nullable
      public Chat call() throws Exception {
        // Each rerun opens a new cursor over the shared query and closes it in the finally block,
        // so no cursor outlives one emission.
        final Cursor _cursor = DBUtil.query(ChatDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCurrentMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMessageIndex");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
          final Chat _result;
          // moveToFirst fails when no chat has this id, so the LiveData emits null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpCurrentMessageIndex;
            _tmpCurrentMessageIndex = _cursor.getInt(_cursorIndexOfCurrentMessageIndex);
            final String _tmpMessages;
            if (_cursor.isNull(_cursorIndexOfMessages)) {
              _tmpMessages = null;
            } else {
              _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
            }
            // The converter is handed null when the messages column is NULL.
            final List<ChatMessage> _tmpMessages_1 = ChatDaoImpl.this.converter.toChatMessageList(_tmpMessages);
            _result = new Chat(_tmpId,_tmpImageUrl,_tmpName,_tmpCurrentMessageIndex,_tmpMessages_1);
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
  public LiveData<List<Chat>> getAll() {
    // Rows come with the newest id first: ids 1, 2 and 5 are emitted as 5, 2, 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chats ORDER BY id DESC", 0);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"chats"}, false, new Callable<List<Chat>>() {
      @Override
      @Nullable
      public List<Chat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(ChatDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCurrentMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMessageIndex");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
          // Presized from the row count; an empty table yields an empty list, never null.
          final List<Chat> _result = new ArrayList<Chat>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Chat _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpCurrentMessageIndex;
            _tmpCurrentMessageIndex = _cursor.getInt(_cursorIndexOfCurrentMessageIndex);
            final String _tmpMessages;
            if (_cursor.isNull(_cursorIndexOfMessages)) {
              _tmpMessages = null;
            } else {
              _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
            }
            final List<ChatMessage> _tmpMessages_1 = ChatDaoImpl.this.converter.toChatMessageList(_tmpMessages);
            _item = new Chat(_tmpId,_tmpImageUrl,_tmpName,_tmpCurrentMessageIndex,_tmpMessages_1);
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
  public Chat getLast() {
    // Runs once on the calling thread and returns the chat with the highest id, or null for an
    // empty table; unlike getAll, it does not observe later changes.
    final String _sql = "SELECT * FROM chats ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCurrentMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMessageIndex");
      final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
      final Chat _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpCurrentMessageIndex;
        _tmpCurrentMessageIndex = _cursor.getInt(_cursorIndexOfCurrentMessageIndex);
        final String _tmpMessages;
        if (_cursor.isNull(_cursorIndexOfMessages)) {
          _tmpMessages = null;
        } else {
          _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
        }
        final List<ChatMessage> _tmpMessages_1 = this.converter.toChatMessageList(_tmpMessages);
        _result = new Chat(_tmpId,_tmpImageUrl,_tmpName,_tmpCurrentMessageIndex,_tmpMessages_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released together here, because no LiveData keeps this
      // statement alive.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeAll() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        // Every row of chats is removed in one statement with no bound arguments.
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
