/*
 * Opens the app's SQLite database through OrmLite. On first creation it makes one table for each
 * class in TABLE_CLASSES inside a single transaction. On any version change it drops those tables
 * and recreates them, so an upgrade discards all stored rows. A single process-wide helper is
 * handed out by instance(Context), and onOpen turns on foreign-key enforcement for writable
 * connections.
 */
package com.calbevel.pubchase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.concurrent.Callable;

final public class DBHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "pubchase.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Every class listed here gets a table in onCreate and is dropped in onUpgrade, so a new table
     * class only needs adding here.
     */
    private static final Class[] TABLE_CLASSES = {
            PreferenceField.class
    };
    private static DBHelper instance;

    /**
     * Creates the helper on the first call only, so only the Context from that first call is ever
     * passed to the constructor.
     */
    public static DBHelper instance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context);
        }
        return instance;
    }

    private DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, final ConnectionSource connectionSource) {
        try {
            // All tables are created in one transaction, so a failure on any table rolls back the
            // ones already made.
            TransactionManager.callInTransaction(connectionSource, new Callable<Object>() {
                public Object call() throws Exception {
                    for (Class<?> clazz : TABLE_CLASSES) {
                        TableUtils.createTable(connectionSource, clazz);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            // onCreate cannot declare SQLException, so the exception is wrapped and thrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys = 1");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, final ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TransactionManager.callInTransaction(connectionSource, new Callable<Object>() {
                public Object call() throws Exception {
                    for (Class<?> clazz : TABLE_CLASSES) {
                        // The true argument makes the drop ignore errors, so a table that does not
                        // exist yet does not stop the upgrade.
                        TableUtils.dropTable(connectionSource, clazz, true);
                    }
                    return null;
                }
            });
            // Runs after the drop transaction has finished, so every table comes back empty, and
            // onCreate opens a transaction of its own.
            onCreate(sqLiteDatabase, connectionSource);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

}
