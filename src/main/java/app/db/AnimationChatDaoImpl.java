/*
 * Implements Room access to the animation_chat table, which stores an animation string for each
 * localChatId. The constructor builds the statement objects once. Each write method checks that it
 * is not inside a suspending transaction, opens a transaction, runs its statement, marks success
 * and then ends the transaction, so a throw leaves nothing committed. Shared delete statements are
 * acquired before each call and released after it, so later calls reuse the compiled SQL.
 */
package app.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import quadalin.lovechat.db.room.entity.AnimationChat;

public final class AnimationChatDaoImpl implements AnimationChatDao {
  private final RoomDatabase database;

  /**
   * INSERT OR ABORT makes a conflicting insert fail with an error and undo that statement instead
   * of replacing the existing row.
   */
  private final EntityInsertionAdapter<AnimationChat> insertionAdapter;

  /**
   * Deletes the row whose localChatId matches the entity's, ignoring its animation value.
   */
  private final EntityDeletionOrUpdateAdapter<AnimationChat> deletionAdapter;

  /**
   * Compiled once and shared; every use must be bracketed by acquire and release.
   */
  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public AnimationChatDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AnimationChat>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `animation_chat` (`localChatId`,`animation`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AnimationChat entity) {
        statement.bindLong(1, entity.getLocalChatId());
        // A null animation is stored as SQL NULL, since bindString cannot take null.
        if (entity.getAnimation() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAnimation());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AnimationChat>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `animation_chat` WHERE `localChatId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AnimationChat entity) {
        statement.bindLong(1, entity.getLocalChatId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM animation_chat WHERE localChatId = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM animation_chat";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: this table needs no type converters supplied from outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteById(final long chatId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
    _stmt.bindLong(1, chatId);
    try {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the delete back.
      this.database.beginTransaction();
      try {
        // An id with no matching row deletes nothing and raises no error.
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      // Release runs even when the delete throws, returning the statement for reuse by the next
      // call.
      this.deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void insert(final AnimationChat chat) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(chat);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    // Empties the whole table in one statement with no bound arguments.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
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
