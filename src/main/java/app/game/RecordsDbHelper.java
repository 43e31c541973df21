/*
 * Opens the records database at schema version 1 and creates one records table, each row holding
 * mode, board width and height, moves, time, a hard-mode flag and a timestamp.
 */
package app.game;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordsDbHelper extends SQLiteOpenHelper {
	
	/**
	 * Creates new helper object
	 * @param ctx    current context
	 */
	public RecordsDbHelper(Context ctx) {
		
		super(ctx, "GujNumberPuzzle", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		final String query = "CREATE TABLE records (id INTEGER PRIMARY KEY AUTOINCREMENT," +
				"mode INTEGER,puzzle_width INTEGER,puzzle_height INTEGER,moves INTEGER," +
				"time INTEGER,hardmode INTEGER,timestamp INTEGER);";
		db.execSQL(query);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		final String query1 = "DROP TABLE IF EXISTS records";
		final String query2 = "CREATE TABLE records (id INTEGER PRIMARY KEY AUTOINCREMENT,"+
				"mode INTEGER,puzzle_width INTEGER,puzzle_height INTEGER,moves INTEGER,"+
				"time INTEGER,hardmode INTEGER,timestamp INTEGER);";
		// On any version increase the table is dropped and recreated, so every stored record is
		// lost; dropping must come first because the create statement fails if the table still
		// exists.
		if (oldVersion < newVersion) {
			db.execSQL(query1);
			db.execSQL(query2);
		}
	}
}
