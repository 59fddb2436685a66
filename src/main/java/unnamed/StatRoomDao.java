/*
 * Reads and writes Stat records in a Room database for StatEventDao callers, with every SQL text
 * and column name taken from StringDecryptor at call time. Inserts go through an
 * EntityInsertionAdapter that binds seven columns from a Stat. The two fixed update statements are
 * shared objects, acquired and released around each use. Each write runs in its own transaction
 * that commits only if execution does not throw. getPendingStats maps cursor rows back to new Stat
 * objects, countNotUploaded reads one integer, and markUploading and markUploaded compile a fresh
 * statement sized to their list of session ids.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

public final class StatRoomDao implements StatEventDao {
	public final RoomDatabase __db;
	public final EntityInsertionAdapter<Stat> statInsertionAdapter;
	public final SharedSQLiteStatement deleteUploadedStatement;
	public final SharedSQLiteStatement resetUploadFlagsStatement;
	public StatRoomDao(RoomDatabase __db) {
		this.__db = __db;
		this.statInsertionAdapter = new EntityInsertionAdapter<Stat>(__db) {
			@Override
			public String createQuery() {
				return StringDecryptor.decrypt("");
			}
			@Override
			public void bind(SupportSQLiteStatement stmt, Stat value) {
				// Bind order must match the insert query's columns: id, sessionId, eventName,
				// content, statCacheTime, uploadEnable, uploadSuccess. Null strings bind as SQL
				// NULL and booleans as 1 or 0.
				stmt.bindLong(1, value.id);
				if (value.sessionId == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.sessionId);
				}
				if (value.eventName == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.eventName);
				}
				if (value.content == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.content);
				}
				stmt.bindLong(5, value.statCacheTime);
				final int _tmp;
				_tmp = value.uploadEnable ? 1 : 0;
				stmt.bindLong(6, _tmp);
				final int _tmp_1;
				_tmp_1 = value.uploadSuccess ? 1 : 0;
				stmt.bindLong(7, _tmp_1);
			}
		};
		this.deleteUploadedStatement = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = StringDecryptor.decrypt("");
				return StringDecryptor.decrypt("");
			}
		};
		this.resetUploadFlagsStatement = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = StringDecryptor.decrypt("");
				return StringDecryptor.decrypt("");
			}
		};
	}
	@Override
	public void insertStat(final Stat stat) {
		// setTransactionSuccessful is reached only if insert returns, so a throw rolls the insert
		// back in endTransaction.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			statInsertionAdapter.insert(stat);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}
	@Override
	public void insertStats(final List<Stat> stats) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// The whole list is inserted in one transaction, so a failure on any row leaves none
			// of them written.
			statInsertionAdapter.insert(stats);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}
	@Override
	public void deleteUploaded() {
		__db.assertNotSuspendingTransaction();
		// The shared statement is acquired before the transaction and released in finally, after
		// endTransaction, so the next call can reuse it.
		final SupportSQLiteStatement _stmt = deleteUploadedStatement.acquire();
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			deleteUploadedStatement.release(_stmt);
		}
	}
	@Override
	public List<Stat> getPendingStats() {
		StringDecryptor.decrypt("");
		final String _sql = StringDecryptor.decrypt("");
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotSuspendingTransaction();
		// Runs without a cancellation signal; the cursor and pooled query are both released in
		// finally even if mapping throws.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// Column positions are looked up by name once before the loop; a missing column throws
			// at once.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(""));
			final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(""));
			final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(""));
			final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(""));
			final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(""));
			final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(""));
			final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecryptor.decrypt(""));
			// Presized to the row count the cursor reports.
			final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final Stat _item;
				_item = new Stat();
				_item.id = _cursor.getInt(_cursorIndexOfId);
				_item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
				_item.eventName = _cursor.getString(_cursorIndexOfEventName);
				_item.content = _cursor.getString(_cursorIndexOfContent);
				_item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
				final int _tmp;
				_tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
				// Integer flags map back to booleans: any nonzero value becomes true, the inverse
				// of the 1 or 0 written by bind.
				_item.uploadEnable = _tmp != 0;
				final int _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
				_item.uploadSuccess = _tmp_1 != 0;
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}
	@Override
	public int countNotUploaded() {
		StringDecryptor.decrypt("");
		final String _sql = StringDecryptor.decrypt("");
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _result;
			// An empty result gives 0 rather than throwing; otherwise the first column of the
			// first row is returned.
			if (_cursor.moveToFirst()) {
				_result = _cursor.getInt(0);
			} else {
				_result = 0;
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}
	@Override
	public void resetUploadFlags() {
		__db.assertNotSuspendingTransaction();
		// Same acquire, transaction and release order as deleteUploaded.
		final SupportSQLiteStatement _stmt = resetUploadFlagsStatement.acquire();
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			resetUploadFlagsStatement.release(_stmt);
		}
	}
	@Override
	public void markUploading(final List<String> sessionIds) {
		__db.assertNotSuspendingTransaction();
		final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append(StringDecryptor.decrypt(""));
		// One placeholder per session id, so the statement is compiled fresh on each call instead
		// of shared; an empty list yields no placeholders.
		StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
		_stringBuilder.append(StringDecryptor.decrypt(""));
		final String _sql = _stringBuilder.toString();
		final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
		int _argIndex = 1;
		for (String _item : sessionIds) {
			// Arguments are bound in list order starting at index 1, so for three ids they fill 1
			// to 3; null ids bind as SQL NULL.
			if (_item == null) {
				_stmt.bindNull(_argIndex);
			} else {
				_stmt.bindString(_argIndex, _item);
			}
			_argIndex++;
		}
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}
	@Override
	public void markUploaded(final List<String> sessionIds) {
		__db.assertNotSuspendingTransaction();
		final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append(StringDecryptor.decrypt(""));
		// Built the same way as in markUploading: the placeholder count matches the list size, and
		// a new statement is compiled for every call.
		StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
		_stringBuilder.append(StringDecryptor.decrypt(""));
		final String _sql = _stringBuilder.toString();
		final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
		int _argIndex = 1;
		for (String _item : sessionIds) {
			if (_item == null) {
				_stmt.bindNull(_argIndex);
			} else {
				_stmt.bindString(_argIndex, _item);
			}
			_argIndex++;
		}
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}
}
