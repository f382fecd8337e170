package com.norvenia.dailyazkar;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteAssetHelper {
	@SuppressLint("SdCardPath")
	public static final String DBLOCATION = "/data/data/com.norvenia.dailyazkar/databases/";

    public static final String DATABASE_NAME = "Duav10.db";

    public static final int DATABASE_VERSION = 2;

    public static final String TABLE_NAME = "DataTable";

    public static final String CAT_TABLE = "CatTable";

    private static final String ID = "id";

    public static final String TITLE = "title";

    public static final String ARAB = "arab";

    public static final String DHIVEHI = "dhivehi";

    public static final String REF = "reference";

    private static final String INFO = "moreinfo";

    private static final String FAV = "favorite";

    private static final String CAT = "category";

    private static final String AUDIO = "audio";

    private static final String COUNT = "count";

    /**
     * Both tables share the same column layout, which is why the same projections work on either.
     */
    public static final String QUERY_FOR_CREATE_TABLE = "create table " + TABLE_NAME +
            "(" + ID + " integer PRIMARY KEY AUTOINCREMENT," + TITLE +
            " text," + ARAB + " text," +DHIVEHI + " text,"+ INFO +" text," + REF + " text,"
            + FAV + " integer," + CAT + " integer," + AUDIO + " text," + COUNT + " integer);";

    public static final String QUERY_FOR_CREATE_CATTABLE = "create table " + CAT_TABLE +
            "(" + ID + " integer PRIMARY KEY AUTOINCREMENT," + TITLE +
            " text," + ARAB + " text," +DHIVEHI + " text,"+ INFO+" text," + REF + " text," +FAV + " integer," + CAT + " integer,"
            + AUDIO + " text," + COUNT + " integer);";

    private Context mContext;
    private SQLiteDatabase mDatabase;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
        // With no argument, any installed copy older than DATABASE_VERSION is replaced by a fresh
        // copy of the bundled asset, so rows changed on the device, such as favorites, do not
        // survive a version bump.
        setForcedUpgrade();
        try {
            // This opens a second connection beside the helper's own. If the asset has not been
            // copied yet, the open fails, the error is only printed, and mDatabase stays null.
            openDatabase();
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
    }

	public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DATABASE_NAME).getPath();
        // Reopening is skipped while the earlier connection is still open, so repeated calls reuse
        // one handle.
        if(mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Numeric fields arrive as strings; the integer affinity of the fav, cat and count columns
     * stores numeric text like "1" as an integer. The caller owns db, and the insert result is
     * ignored.
     */
    public void insertCat(String title, String arab, String dhivehi, String info, String ref,String fav, String cat, String audio, String count, SQLiteDatabase db) {

        ContentValues contentValues = new ContentValues();
        contentValues.put(TITLE, title);
        contentValues.put(ARAB, arab);
        contentValues.put(DHIVEHI, dhivehi);
        contentValues.put(INFO, info);
        contentValues.put(REF, ref);
        contentValues.put(FAV, fav);
        contentValues.put(CAT, cat);
        contentValues.put(AUDIO, audio);
        contentValues.put(COUNT, count);
        db.insert(CAT_TABLE, null, contentValues);


    }

    public void insertData(String title, String arab, String dhivehi, String info, String ref,String fav, String cat, String audio, String count, SQLiteDatabase db) {

        ContentValues contentValues = new ContentValues();
        contentValues.put(TITLE, title);
        contentValues.put(ARAB, arab);
        contentValues.put(DHIVEHI, dhivehi);
        contentValues.put(INFO, info);
        contentValues.put(REF, ref);
        contentValues.put(FAV, fav);
        contentValues.put(CAT, cat);
        contentValues.put(AUDIO, audio);
        contentValues.put(COUNT, count);
        db.insert(TABLE_NAME, null, contentValues);


	}

	public void updateData(String id, String title, String arab, String dhivehi, String info, String ref,String fav, String cat, String audio, String count, SQLiteDatabase db) {
		
		ContentValues contentValues = new ContentValues();
		contentValues.put(TITLE, title);
	    contentValues.put(ARAB, arab);
	    contentValues.put(DHIVEHI, dhivehi);
	    contentValues.put(INFO, info);
	    contentValues.put(REF, ref);
	    contentValues.put(FAV, fav);
	    contentValues.put(CAT, cat);
	    contentValues.put(AUDIO, audio);
	    contentValues.put(COUNT, count);
		// The id is bound as text but still matches, because SQLite gives the bound value the
		// column's integer affinity when comparing.
		db.update(TABLE_NAME, contentValues, "id=?", new String[] { id });


	}

	public void setFavorite(String id, String fav)
	{
		    // This uses the helper's own connection, not mDatabase, and leaves it open.
		    SQLiteDatabase db=this.getWritableDatabase();
		    db.execSQL("UPDATE "+TABLE_NAME+" SET "+FAV+"=? WHERE id=?", new Object[] { fav, id });
		
	}

	public void updateFavorite(String id, String fav, SQLiteDatabase db) {
		ContentValues values = new ContentValues();
        values.put(FAV, fav);
        // LIKE compares the id as text, so "5" matches only 5, but a value containing % or _ would
        // match several rows.
        String selection = ID + " LIKE ?";
        String[] selectionArgs = { id };

        db.update(TABLE_NAME, values, selection, selectionArgs);
        // This closes the connection the caller passed in, so the caller cannot use db again after
        // this call.
        db.close();

	}

	/**
	 * This returns an empty cursor when no row matches, and the caller must close it.
	 */
	public Cursor searchFav(String idContent, SQLiteDatabase db) {

		String[] projection = { FAV };

        String selection = ID + " LIKE ?";
        String[] selectionArgs = { idContent };       

        Cursor cursor = db.query(
                TABLE_NAME,   // The table to query
                projection,             // The columns to return
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                null               // The sort order
        );

        return cursor;
	}
	
	public Cursor searchDua(String query, SQLiteDatabase db) {


        String[] projection = { TITLE, ARAB, DHIVEHI };
        // The query is used as a LIKE pattern exactly as given, with the same value bound to all
        // three placeholders. The caller must add wildcards for a substring search, for example
        // "%night%". Without them, only whole-field matches are found, ignoring ASCII case.
        String selection = TITLE + " LIKE ?" + " OR " +ARAB + " LIKE ?" +" OR " +DHIVEHI + " LIKE ?";
        String[] selectionArgs = { query, query,query };

        Cursor cursor = db.query(
                TABLE_NAME,   // The table to query
                projection,             // The columns to return
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                null               // The sort order
        );


        return cursor;

    }

	public int getCount(String cat) {

		SQLiteDatabase db = this.getWritableDatabase();
		// COUNT always yields exactly one row, so moveToFirst cannot fail and an unknown category
		// gives 0.
		String countQuery = "SELECT COUNT (*) FROM " + TABLE_NAME + " WHERE " + CAT + "=?";
		String[] selectionArgs = { cat };
		Cursor cursor = db.rawQuery(countQuery, selectionArgs);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		 return count;

	}

	 /**
	  * This reads every row of CAT_TABLE, not of TABLE_NAME.
	  */
	 public Cursor getAll(SQLiteDatabase db) {
	     String[] projection = {
	         ID,
	         TITLE,
	         ARAB,
	         DHIVEHI,
	         INFO,
	         REF,
	         FAV,
	         CAT,
             AUDIO,
             COUNT
	     };


	     Cursor cursor = db.query(
	    		 CAT_TABLE,  // The table to query
	            projection,            // The array of columns to return (pass null to get all)
	            null,             // The columns for the WHERE clause
	            null,          // The values for the WHERE clause
	            null,                   // don't group the rows
	            null,                   // don't filter by row groups
	            null               // The sort order
	         );
	     
	     return cursor;
	 }

    public Cursor getEvening(SQLiteDatabase db) {
        String[] projection = {
                ID,
                TITLE,
                ARAB,
                DHIVEHI,
                INFO,
                REF,
                FAV,
                CAT,
                AUDIO,
                COUNT
        };
        // The category is fixed to "2" and compared against the integer column through affinity.
        String selection = CAT + "=?" ;
        String[] selectionArgs = { "2" };

        Cursor cursor = db.query(
                TABLE_NAME,  // The table to query
                projection,            // The array of columns to return (pass null to get all)
                selection,             // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        return cursor;
    }

	 /**
	  * This filters TABLE_NAME by category. getGroup applies the same filter to CAT_TABLE.
	  */
	 public Cursor getList(String cat, SQLiteDatabase db) {
	     String[] projection = {
	         ID,
	         TITLE,
	         ARAB,
	         DHIVEHI,
	         INFO,
	         REF,
	         FAV,
	         CAT,
             AUDIO,
             COUNT
	     };
	  
	    String selection = CAT + "=?" ;
	    String[] selectionArgs = { cat };
	    
	    Cursor cursor = db.query(
	        TABLE_NAME,  // The table to query
	        projection,            // The array of columns to return (pass null to get all)
	        selection,             // The columns for the WHERE clause
	        selectionArgs,          // The values for the WHERE clause
	        null,                   // don't group the rows
	        null,                   // don't filter by row groups
	        null               // The sort order
	        );
	    return cursor;
	 }

     public Cursor getGroup(String cat, SQLiteDatabase db) {
         String[] projection = {
                 ID,
                 TITLE,
                 ARAB,
                 DHIVEHI,
                 INFO,
                 REF,
                 FAV,
                 CAT,
                 AUDIO,
                 COUNT
         };

         String selection = CAT + "=?" ;
         String[] selectionArgs = { cat };

         Cursor cursor = db.query(
                 CAT_TABLE,  // The table to query
                 projection,            // The array of columns to return (pass null to get all)
                 selection,             // The columns for the WHERE clause
                 selectionArgs,          // The values for the WHERE clause
                 null,                   // don't group the rows
                 null,                   // don't filter by row groups
                 null               // The sort order
         );
         return cursor;
     }

	 public Cursor getFavorites(SQLiteDatabase db) {
	     String[] projection = {
	         ID,
	         TITLE,
	         ARAB,
	         DHIVEHI,
	         INFO,
	         REF,
	         FAV,
	         CAT,
             AUDIO,
             COUNT
	     };
	  
	    // Favorites are the rows whose fav column holds 1.
	    String selection = FAV + "=?" ;
	    String[] selectionArgs = { "1" };
	    

	    Cursor cursor = db.query(
	        TABLE_NAME,  // The table to query
	        projection,            // The array of columns to return (pass null to get all)
	        selection,             // The columns for the WHERE clause
	        selectionArgs,          // The values for the WHERE clause
	        null,                   // don't group the rows
	        null,                   // don't filter by row groups
	        null               // The sort order
	        );
	    return cursor;
	 }
	 
	 public Cursor searchAddUpdate(String idContent, SQLiteDatabase db) {

		// ID is left out, so column index 0 is TITLE and index 8 is COUNT.
		String[] projection = {
				TITLE,
				ARAB,
				DHIVEHI,
				INFO,
				REF,
				FAV,
				CAT,
                AUDIO,
                COUNT

		};

        String selection = ID + " LIKE ?";
        String[] selectionArgs = { idContent };

        Cursor cursor = db.query(
                TABLE_NAME,   // The table to query
                projection,             // The columns to return
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                null               // The sort order
        );

        return cursor;

      }
  	
	 public Cursor searchIDTitle(String idContent, SQLiteDatabase db) {

        String[] projection = { TITLE };

        // This gives the same result as getCat except that it uses LIKE, with the wildcard
        // behaviour noted for updateFavorite.
        String selection = ID + " LIKE ?";
        String[] selectionArgs = { idContent };

        Cursor cursor = db.query(
                CAT_TABLE,   // The table to query
                projection,             // The columns to return
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                null               // The sort order
        );

        return cursor;
	 }

     public Cursor getCat(String idContent, SQLiteDatabase db) {

         String[] projection = { TITLE };

         String selection = ID + "=?";
         String[] selectionArgs = { idContent };

         Cursor cursor = db.query(
                 CAT_TABLE,   // The table to query
                 projection,             // The columns to return
                 selection,              // The columns for the WHERE clause
                 selectionArgs,          // The values for the WHERE clause
                 null,           // don't group the rows
                 null,            // don't filter by row groups
                 null               // The sort order
         );

         return cursor;
     }

	 public List<String> getAllLabels(){
		    List<String> labels = new ArrayList<String>();
		    // There is no ORDER BY, so if these labels are paired by index with getAllIds, that
		    // pairing relies on both scans returning CAT_TABLE rows in the same order.
		    String selectQuery = " SELECT " + TITLE + " FROM " + CAT_TABLE;
		    SQLiteDatabase db = this.getReadableDatabase();
		    Cursor cursor = db.rawQuery(selectQuery, null);
		     
		    if (cursor.moveToFirst()) {
		        do {
		            labels.add(cursor.getString(0));
		        } while (cursor.moveToNext());
		    }
		     
		    cursor.close();
		    // This closes the helper's shared connection. Later calls to getReadableDatabase or
		    // getWritableDatabase open a new one.
		    db.close();
		      

		    return labels;
		}
     public List<String> getAllIds(){
         List<String> labels = new ArrayList<String>();
         String selectQuery = " SELECT " + ID + " FROM " + CAT_TABLE;
         SQLiteDatabase db = this.getReadableDatabase();
         Cursor cursor = db.rawQuery(selectQuery, null);

         if (cursor.moveToFirst()) {
             do {
                 labels.add(cursor.getString(0));
             } while (cursor.moveToNext());
         }

         cursor.close();
         db.close();


         return labels;
     }

    /**
     * Only the extra connection from openDatabase is closed here; the helper's own connection is
     * unaffected.
     */
    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

}
