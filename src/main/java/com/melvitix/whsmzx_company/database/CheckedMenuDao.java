/*
 * Keeps a second SQLite table, checked_menu_table, with the same columns as all_menu_table, so the
 * same MenuItem shape can be written here and read back. Each write runs in its own transaction,
 * marked successful only after the SQL executes and ended in finally. An SQLException is printed
 * and rolls back that call's changes without reaching the caller. Reads build a new MenuItem per
 * row by column name. Row ids come from this table's own AUTOINCREMENT sequence, so an _id read
 * from all_menu_table is not a key into this table; prd_id is the column the extra delete method
 * matches on.
 */
package com.melvitix.whsmzx_company.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.melvitix.whsmzx_company.bean.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class CheckedMenuDao {
	private static final String TABLE_NAME = "checked_menu_table";

	/**
	 * Used only to read cursors; the write statements name columns literally or bind by position,
	 * so changing a name here also needs the SQL strings changed.
	 */
	private static final String COLUMN_ID = "_id";
	private static final String COLUMN_DRAWABLE_ID = "drawable_id";
	private static final String COLUMN_HOT_FLAG = "hot_flag";
	private static final String COLUMN_ITEM_FLAG = "item_flag";
	private static final String COLUMN_CONTENT = "content";
	private static final String COLUMN_TARGET = "target";
	private static final String COLUMN_NAME = "name";
	private static final String COLUMN_CHILD_TAG = "child_tag";
	private static final String COLUMN_FATHER_TAG = "father_tag";
	private static final String COLUMN_PRD_ID = "prd_id";

	/**
	 * Same layout as all_menu_table; running it again on an existing table does nothing, and
	 * inserts with NULL in name, prd_id or an integer column fail with SQLException.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
			+ COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ COLUMN_DRAWABLE_ID + " INTEGER NOT NULL,"
			+ COLUMN_HOT_FLAG + " INTEGER NOT NULL,"
			+ COLUMN_ITEM_FLAG + " INTEGER NOT NULL,"
			+ COLUMN_CONTENT + " TEXT,"
			+ COLUMN_TARGET + " TEXT,"
			+ COLUMN_NAME + " TEXT NOT NULL,"
			+ COLUMN_CHILD_TAG + " TEXT,"
			+ COLUMN_FATHER_TAG + " TEXT,"
			+ COLUMN_PRD_ID + " TEXT NOT NULL)";

	/**
	 * IF EXISTS lets this run when the table is absent without failing.
	 */
	public static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

	/**
	 * One transaction covers the whole list, so a failure on any item discards every row inserted
	 * by this call, for example a list of two where the second has a null prdId stores nothing. An
	 * empty list inserts nothing.
	 */
	public static void insertAll(final Context context, final List<MenuItem> menuItemList) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();	//开启事务
		try {  
			for (MenuItem menuItem : menuItemList) {
				// The null lets SQLite assign _id; the nine values must stay in the table's column
				// order because the statement names no columns.
				db.execSQL("insert into " + TABLE_NAME + " values(null,?,?,?,?,?,?,?,?,?)", 
						new Object[]{
								menuItem.getDrawableId(),	//drawable_id
								menuItem.getHotFlag(),	//hot_flag
								menuItem.getItemFlag(),	//item_flag
								menuItem.getContent(),	//content
								menuItem.getTarget(),	//target
								menuItem.getName(),	//name
								menuItem.getChildTag(),	//child_tag
								menuItem.getFatherTag(),	//father_tag
								menuItem.getPrdId()	//prd_id
				});
			}
			db.setTransactionSuccessful();	//设置事务处理成功，不设置会自动回滚不提交  
		} catch (SQLException e) {  
			e.printStackTrace();
		} finally {  
			db.endTransaction();	//处理完成  
		}
	}

	/**
	 * The item's id is not used, and the generated _id is not copied back onto the item.
	 */
	public static void insert(final Context context, final MenuItem menuItem) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();	//开启事务
		try {  
			db.execSQL("insert into " + TABLE_NAME + " values(null,?,?,?,?,?,?,?,?,?)", 
					new Object[]{
							menuItem.getDrawableId(),	//drawable_id
							menuItem.getHotFlag(),	//hot_flag
							menuItem.getItemFlag(),	//item_flag
							menuItem.getContent(),	//content
							menuItem.getTarget(),	//target
							menuItem.getName(),	//name
							menuItem.getChildTag(),	//child_tag
							menuItem.getFatherTag(),	//father_tag
							menuItem.getPrdId()	//prd_id
			});
			db.setTransactionSuccessful();	//设置事务处理成功，不设置会自动回滚不提交  
		} catch (SQLException e) {  
			e.printStackTrace();
		} finally {  
			db.endTransaction();	//处理完成  
		}
	}

	/**
	 * The nine data columns are bound first and the item's id last, matching the where
	 * placeholder; an id with no matching row changes nothing and reports no error.
	 */
	public static void update(final Context context, final MenuItem menuItem) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();	//开启事务
		try {  
			db.execSQL("update "+TABLE_NAME+" set " + "drawable_id = ?," +
					"hot_flag = ?," +
					"item_flag = ?," +
					"content = ?," +
					"target = ?," +
					"name = ?," +
					"child_tag = ?," +
					"father_tag = ?," +
					"prd_id = ? "
					+ "where _id = ? ", 
					new Object[]{
							menuItem.getDrawableId(),	//drawable_id
							menuItem.getHotFlag(),	//hot_flag
							menuItem.getItemFlag(),	//item_flag
							menuItem.getContent(),	//content
							menuItem.getTarget(),	//target
							menuItem.getName(),	//name
							menuItem.getChildTag(),	//child_tag
							menuItem.getFatherTag(),	//father_tag
							menuItem.getPrdId(),	//prd_id
							menuItem.getId(),	//_id
					});
			db.setTransactionSuccessful();	//设置事务处理成功，不设置会自动回滚不提交  
		} catch (SQLException e) {  
			e.printStackTrace();
		} finally {  
			db.endTransaction();	//处理完成  
		}
	}

	/**
	 * Takes the id as an int, so nothing is parsed here; an id with no matching row deletes
	 * nothing.
	 */
	public static void deleteById(final Context context, final int id) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();	//开启事务
		try {  
			db.execSQL("delete from " + TABLE_NAME + " where _id = ?", 
					new Object[]{id});
			db.setTransactionSuccessful();	//设置事务处理成功，不设置会自动回滚不提交  
		} catch (SQLException e) {  
			e.printStackTrace();
		} finally {  
			db.endTransaction();	//处理完成  
		}
	}

	/**
	 * The schema does not make prd_id unique, so every row carrying this value is removed by one
	 * statement. A null prdId binds SQL NULL, and "= NULL" matches no row.
	 */
	public static void deleteByPrdId(final Context context, final String prdId) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();	//开启事务
		try {  
			db.execSQL("delete from " + TABLE_NAME + " where prd_id = ?", 
					new Object[]{prdId});
			db.setTransactionSuccessful();	//设置事务处理成功，不设置会自动回滚不提交  
		} catch (SQLException e) {  
			e.printStackTrace();
		} finally {  
			db.endTransaction();	//处理完成  
		}
	}

	/**
	 * An empty table gives an empty list; column indexes are looked up by name on each row, so the
	 * mapping does not depend on column order.
	 */
	public static List<MenuItem> queryAll(final Context context) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
		List<MenuItem> menuItemList = new ArrayList<MenuItem>();
		Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " ", null);
		while (cursor.moveToNext()) {
			MenuItem menuItem = new MenuItem();
			menuItem.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
			menuItem.setDrawableId(cursor.getInt(cursor.getColumnIndex(COLUMN_DRAWABLE_ID)));
			menuItem.setHotFlag(cursor.getInt(cursor.getColumnIndex(COLUMN_HOT_FLAG)));
			menuItem.setItemFlag(cursor.getInt(cursor.getColumnIndex(COLUMN_ITEM_FLAG)));
			menuItem.setContent(cursor.getString(cursor.getColumnIndex(COLUMN_CONTENT)));
			menuItem.setTarget(cursor.getString(cursor.getColumnIndex(COLUMN_TARGET)));
			menuItem.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
			menuItem.setChildTag(cursor.getString(cursor.getColumnIndex(COLUMN_CHILD_TAG)));
			menuItem.setFatherTag(cursor.getString(cursor.getColumnIndex(COLUMN_FATHER_TAG)));
			menuItem.setPrdId(cursor.getString(cursor.getColumnIndex(COLUMN_PRD_ID)));
			menuItemList.add(menuItem);

		}
		cursor.close();
		return menuItemList;
	}


	/**
	 * String.valueOf maps a null fatherTag to the text "null", so such a call matches only rows
	 * storing that text, never rows whose father_tag is SQL NULL.
	 */
	public static List<MenuItem> queryByFatherTag(final Context context, final String fatherTag) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
		List<MenuItem> menuItemList = new ArrayList<MenuItem>();
		Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where father_tag = ?", new String[]{String.valueOf(fatherTag)});
		while (cursor.moveToNext()) {
			MenuItem menuItem = new MenuItem();
			menuItem.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
			menuItem.setDrawableId(cursor.getInt(cursor.getColumnIndex(COLUMN_DRAWABLE_ID)));
			menuItem.setHotFlag(cursor.getInt(cursor.getColumnIndex(COLUMN_HOT_FLAG)));
			menuItem.setItemFlag(cursor.getInt(cursor.getColumnIndex(COLUMN_ITEM_FLAG)));
			menuItem.setContent(cursor.getString(cursor.getColumnIndex(COLUMN_CONTENT)));
			menuItem.setTarget(cursor.getString(cursor.getColumnIndex(COLUMN_TARGET)));
			menuItem.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
			menuItem.setChildTag(cursor.getString(cursor.getColumnIndex(COLUMN_CHILD_TAG)));
			menuItem.setFatherTag(cursor.getString(cursor.getColumnIndex(COLUMN_FATHER_TAG)));
			menuItem.setPrdId(cursor.getString(cursor.getColumnIndex(COLUMN_PRD_ID)));
			menuItemList.add(menuItem);

		}
		cursor.close();
		return menuItemList;
	}

	/**
	 * A missing id still returns a new MenuItem with its default field values, never null. The id
	 * is placed in the SQL as a quoted literal, and as _id is the primary key at most one row is
	 * copied.
	 */
	public static MenuItem queryById(final Context context, final int id) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
		MenuItem menuItem = new MenuItem();
		Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where _id = '" + id
				+ "'", null);
		while (cursor.moveToNext()) {
			menuItem.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
			menuItem.setDrawableId(cursor.getInt(cursor.getColumnIndex(COLUMN_DRAWABLE_ID)));
			menuItem.setHotFlag(cursor.getInt(cursor.getColumnIndex(COLUMN_HOT_FLAG)));
			menuItem.setItemFlag(cursor.getInt(cursor.getColumnIndex(COLUMN_ITEM_FLAG)));
			menuItem.setContent(cursor.getString(cursor.getColumnIndex(COLUMN_CONTENT)));
			menuItem.setTarget(cursor.getString(cursor.getColumnIndex(COLUMN_TARGET)));
			menuItem.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
			menuItem.setChildTag(cursor.getString(cursor.getColumnIndex(COLUMN_CHILD_TAG)));
			menuItem.setFatherTag(cursor.getString(cursor.getColumnIndex(COLUMN_FATHER_TAG)));
			menuItem.setPrdId(cursor.getString(cursor.getColumnIndex(COLUMN_PRD_ID)));

		}
		cursor.close();
		return menuItem;
	}

	/**
	 * Removes every row but keeps the table; AUTOINCREMENT keeps its counter, so later inserts get
	 * ids above any used before.
	 */
	public static void deleteAll(final Context context) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
		db.beginTransaction();	//开启事务
		try {  
			db.execSQL("delete from " + TABLE_NAME);
			db.setTransactionSuccessful();	//设置事务处理成功，不设置会自动回滚不提交  
		} catch (SQLException e) {  
			e.printStackTrace();
		} finally {  
			db.endTransaction();	//处理完成  
		}
	}
}
