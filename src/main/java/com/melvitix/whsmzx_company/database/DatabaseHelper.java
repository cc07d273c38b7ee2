/*
 * Opens the app's SQLite database through one shared helper, created lazily; the first creation
 * runs the create-table SQL from AllMenuDao and CheckedMenuDao, and an upgrade drops and rebuilds
 * both tables.
 */
package com.melvitix.whsmzx_company.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static DatabaseHelper instance;
    /**
     * The first call builds the helper; later calls return that same object and ignore their
     * context argument.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
        	instance = new DatabaseHelper(context);
        }
        return instance;
    }
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "whsmzx_app_db";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(AllMenuDao.CREATE_TABLE_SQL);
		db.execSQL(CheckedMenuDao.CREATE_TABLE_SQL);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping the tables discards all stored rows before onCreate rebuilds empty tables.
		db.execSQL(AllMenuDao.DROP_TABLE_SQL);
		db.execSQL(CheckedMenuDao.DROP_TABLE_SQL);
		onCreate(db);
	}
}
