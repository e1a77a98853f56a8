/*
 * Keeps the sayings in a single SQLite table named facts, with the columns id, fact, pic and fav,
 * inside the database "ufacts" at version 1. When the database is first created, the table is
 * filled from the XML resource q: each fact element becomes one row, its ff attribute as the text,
 * its pic attribute as the picture and fav set to 0. The read methods turn rows into Fact lists in
 * table order, the count methods give the sizes that the activities wrap their indexes against,
 * and the mark and unmark methods set fav to 1 or 0 by id.
 */
package com.zalrera.confuciussayings;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FactDatabase extends SQLiteOpenHelper {
    private final Context context;
    /**
     * Holds the last handle obtained in onCreate, getFacts or getFavFacts.
     */
    private SQLiteDatabase db;

    FactDatabase(final Context con) {
        super(con, "ufacts", null, 1);
        this.context = con;
    }

    /**
     * Called by SQLiteOpenHelper only when the database file does not exist yet, on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    @Override
    public void onCreate(final SQLiteDatabase db) {
        this.db = db;

        final String CREATE_FACTS_TABLE = "CREATE TABLE IF NOT EXISTS facts ( "
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, " + "fact TEXT, " + "pic TEXT, " + "fav INTEGER)";
        db.execSQL(CREATE_FACTS_TABLE);
        Log.d("sql", CREATE_FACTS_TABLE + " \u0437\u0430\u043f\u0440\u043e\u0441");

       
        // Fill the table from the bundled XML resource
        try {
            final Resources res = context.getResources();
            final XmlResourceParser xrp = res.getXml(R.xml.q);
            int eventType = xrp.getEventType();
            // Walks the parser events until the end of the document; only start tags named fact
            // produce inserts, and all other events are skipped.
            while (eventType != XmlResourceParser.END_DOCUMENT) {
                if (eventType == XmlResourceParser.START_TAG) {
                    if (xrp.getName().equals("fact")) {
                        
                        String ff = xrp.getAttributeValue(null, "ff");
                        
                        // Single quotes are doubled so the text can sit inside a quoted SQL
                        // literal, for example "it's" becomes "it''s".
                        ff = ff.replaceAll("'", "''");
                        final String pic = xrp.getAttributeValue(null, "pic");

                        final String insertQuery = "INSERT INTO facts (fact,pic,fav) VALUES('" + ff + "','" + pic + "',0)";
                        db.execSQL(insertQuery);
                    }
                }

                // Advances the parser and then reads the new event type for the loop test.
                xrp.next();
                eventType = xrp.getEventType();
            }
        } catch (final Throwable t) {
        }
        

    }

    /**
     * With the version fixed at 1, this is never needed and does nothing.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {}

    /**
     * Columns are read by position, 0 to 3, which matches the order in the CREATE statement: id,
     * fact, pic, fav.
     */
    List<Fact> getFacts() {
        final List<Fact> factList = new ArrayList<Fact>();

        final String selectQuery = "SELECT  * FROM facts  ";
        Log.d("sql", selectQuery);

        final SQLiteDatabase db = getReadableDatabase();
        this.db = db;
        final Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst returns false on an empty table, so an empty list is returned instead of
        // reading a row.
        if (cursor.moveToFirst()) {
            do {
                final Fact fact = new Fact();
                fact.setId(cursor.getInt(0));
                fact.setFact(cursor.getString(1));
                fact.setPic(cursor.getString(2));
                fact.setFav(cursor.getInt(3));

                factList.add(fact);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return factList;
    }
    /**
     * Uses the same row-to-Fact mapping as getFacts, limited to rows whose fav is 1.
     */
    List<Fact> getFavFacts() {
        final List<Fact> factList = new ArrayList<Fact>();

        final String selectQuery = "SELECT  * FROM facts  WHERE fav=1";
        Log.d("sql", selectQuery);

        final SQLiteDatabase db = getReadableDatabase();
        this.db = db;
        final Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                final Fact fact = new Fact();
                fact.setId(cursor.getInt(0));
                fact.setFact(cursor.getString(1));
                fact.setPic(cursor.getString(2));
                fact.setFav(cursor.getInt(3));

                factList.add(fact);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return factList;
    }
    /**
     * Counts by running a full select and reading the cursor's row count.
     */
    int countFacts() {
        final String countQuery = "SELECT  * FROM facts ";
        final SQLiteDatabase db = this.getWritableDatabase();
        final Cursor cursor = db.rawQuery(countQuery, null);
        final int count = cursor.getCount();
        cursor.close();
        return count;
    }
    int countFavFacts() {
        final String countQuery = "SELECT  * FROM facts WHERE fav=1";
        final SQLiteDatabase db = this.getWritableDatabase();
        final Cursor cursor = db.rawQuery(countQuery, null);
        final int count = cursor.getCount();
        cursor.close();
        return count;
    }
    /**
     * For id 5 this runs "UPDATE facts SET fav=1 where id=5"; an id that matches no row changes
     * nothing.
     */
    void markFavorite(Integer id){
        final SQLiteDatabase db = this.getWritableDatabase();
        String upd="UPDATE facts SET fav=1 where id="+Integer.toString(id);
        db.execSQL(upd);
        Log.d("sql",upd);
    }
    void unmarkFavorite(Integer id){
        final SQLiteDatabase db = this.getWritableDatabase();
        String updt="UPDATE facts SET fav=0 where id="+Integer.toString(id);
        db.execSQL(updt);
        Log.d("sql",updt);
    }
   
}
