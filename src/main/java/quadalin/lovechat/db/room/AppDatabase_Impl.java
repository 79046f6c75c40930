/*
 * Builds the app's SQLite database for Room and hands out its DAOs. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops and validates the three tables. The open callback
 * stores the database and starts the invalidation tracker, which watches the same three tables.
 * clearAllTables empties them in one transaction, and each DAO getter creates its implementation
 * once under a lock.
 */
package quadalin.lovechat.db.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.AnimationChatDao;
import app.db.AnimationChatDaoImpl;
import app.db.ChatDao;
import app.db.ChatDaoImpl;
import app.db.InstallHistoryDao;
import app.db.InstallHistoryDaoImpl;

/**
 * The subclass Room's builder looks up by name: schema version 2 (chats, install_history and, since
 * the 1 to 2 migration, animation_chat), the invalidation tracker and the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Created lazily by the getters below; volatile so the unlocked first read sees a fully built
   * instance.
   */
  private volatile ChatDao _chatDao;

  private volatile InstallHistoryDao _installHistoryDao;

  private volatile AnimationChatDao _animationChatDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version; the string passed at the end is used as both identity hash
    // and legacy hash and must equal the one written into the master table below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only on a fresh database; IF NOT EXISTS leaves tables that are already there
        // untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `currentMessageIndex` INTEGER NOT NULL, `messages` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `install_history` (`localChatId` INTEGER NOT NULL, `serverChatId` TEXT NOT NULL, PRIMARY KEY(`localChatId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `animation_chat` (`localChatId` INTEGER NOT NULL, `animation` TEXT NOT NULL, PRIMARY KEY(`localChatId`))");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Records the schema's identity hash, so a later open can tell whether the file matches
        // this schema.
        _db.execSQL(RoomMasterTable.createInsertQuery("fff6473b64ed6f08b507e989c4b948e5"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration; callbacks are told only after all three tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `chats`");
        _db.execSQL("DROP TABLE IF EXISTS `install_history`");
        _db.execSQL("DROP TABLE IF EXISTS `animation_chat`");
        // mCallbacks is null when no callbacks were added to the builder, so each loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks run after the tables have been created.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the tracker is set up on it; callbacks see onOpen
        // only after both.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the expected chats table: every column is NOT NULL, and id is primary key
        // position 1; the map size of 5 matches the column count.
        final HashMap<String, TableInfo.Column> _columnsChats = new HashMap<String, TableInfo.Column>(5);
        _columnsChats.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("currentMessageIndex", new TableInfo.Column("currentMessageIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("messages", new TableInfo.Column("messages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoChats = new TableInfo("chats", _columnsChats, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingChats = TableInfo.read(_db, "chats");
        // The comparison covers columns, foreign keys and indices; the expected sets here are
        // empty.
        if (!_infoChats.equals(_existingChats)) {
          // The first mismatching table stops validation, with both the expected and the found
          // layout in the message.
          return new RoomOpenHelper.ValidationResult(false, "chats(quadalin.lovechat.db.room.entity.Chat).\n"
                  + " Expected:\n" + _infoChats + "\n"
                  + " Found:\n" + _existingChats);
        }
        final HashMap<String, TableInfo.Column> _columnsInstallHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsInstallHistory.put("localChatId", new TableInfo.Column("localChatId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstallHistory.put("serverChatId", new TableInfo.Column("serverChatId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoInstallHistory = new TableInfo("install_history", _columnsInstallHistory, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingInstallHistory = TableInfo.read(_db, "install_history");
        if (!_infoInstallHistory.equals(_existingInstallHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "install_history(quadalin.lovechat.db.room.entity.InstallHistory).\n"
                  + " Expected:\n" + _infoInstallHistory + "\n"
                  + " Found:\n" + _existingInstallHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsAnimationChat = new HashMap<String, TableInfo.Column>(2);
        _columnsAnimationChat.put("localChatId", new TableInfo.Column("localChatId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimationChat.put("animation", new TableInfo.Column("animation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoAnimationChat = new TableInfo("animation_chat", _columnsAnimationChat, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAnimationChat = TableInfo.read(_db, "animation_chat");
        if (!_infoAnimationChat.equals(_existingAnimationChat)) {
          return new RoomOpenHelper.ValidationResult(false, "animation_chat(quadalin.lovechat.db.room.entity.AnimationChat).\n"
                  + " Expected:\n" + _infoAnimationChat + "\n"
                  + " Found:\n" + _existingAnimationChat);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fff6473b64ed6f08b507e989c4b948e5", "fff6473b64ed6f08b507e989c4b948e5");
    // The file name comes from the Room configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory is whatever the configuration supplies, so the SQLite implementation can
    // be swapped.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker only watches writes to the three
    // tables listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chats", "install_history", "animation_chat");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chats`");
      _db.execSQL("DELETE FROM `install_history`");
      _db.execSQL("DELETE FROM `animation_chat`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the write-ahead log is flushed into the
      // main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while one is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters its implementation needs, so Room can check them
    // against the ones supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDao.class, ChatDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InstallHistoryDao.class, InstallHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AnimationChatDao.class, AnimationChatDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public ChatDao getChatDao() {
    // Fast path without locking; the re-check inside synchronized ensures only one ChatDaoImpl is
    // created even when several threads race here.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDaoImpl(this);
        }
        return _chatDao;
      }
    }
  }

  @Override
  @NonNull
  public InstallHistoryDao getInstallHistoryDao() {
    // Same lazy, double-checked creation as getChatDao.
    if (_installHistoryDao != null) {
      return _installHistoryDao;
    } else {
      synchronized(this) {
        if(_installHistoryDao == null) {
          _installHistoryDao = new InstallHistoryDaoImpl(this);
        }
        return _installHistoryDao;
      }
    }
  }

  @Override
  @NonNull
  public AnimationChatDao getAnimationChatDao() {
    // Same lazy, double-checked creation as getChatDao.
    if (_animationChatDao != null) {
      return _animationChatDao;
    } else {
      synchronized(this) {
        if(_animationChatDao == null) {
          _animationChatDao = new AnimationChatDaoImpl(this);
        }
        return _animationChatDao;
      }
    }
  }
}
