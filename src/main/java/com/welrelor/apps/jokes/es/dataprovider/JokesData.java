/*
 * Stores favourite jokes as text rows in one SQLite table and returns them as a list. A single
 * static database handle serves all instances. Adding skips text already present; deleting by list
 * position reads the list, clears the table and reinserts the others.
 */
package com.welrelor.apps.jokes.es.dataprovider;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class JokesData extends SQLiteOpenHelper {

    public static final String KEY_ID ="_id";
    public static final String []FROM = {KEY_ID,Constants.JOKE};
    private static final String DATABASE_NAME = "jokes.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Opened once, by the first constructor call, then reused.
     */
    private static SQLiteDatabase db;
    private String [] jokes;

    public JokesData(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        if(db==null){
            db=getReadableDatabase();
        }


    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + Constants.TABLE_NAME + " ("
                + Constants._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Constants.JOKE + " TEXT NOT NULL);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, discarding all stored jokes, before recreating it.
        db.execSQL("DROP TABLE IF EXISTS " + Constants.TABLE_NAME);
        onCreate(db);
    }

    public boolean addFavJoke(Activity activity,String value)
    {
        // Returns true without inserting when the exact text is already stored, so each joke is
        // kept once.
        for(String s: getFavJokes(activity)){
            if(s.equals(value)){
                return true;
            }
        }
        ContentValues values = new ContentValues();
        values.put(Constants.JOKE, value);
        db.insertOrThrow(Constants.TABLE_NAME, null, values);
        return false;
    }

    // Rebuilds the table without the joke at list position id.
    public void delete_byID(int id){
        ArrayList<String> list = getFavJokes(null);
        jokes = list.toArray(new String[list.size()]);
        db.beginTransaction();
        try{
            // A null where-clause removes every row; the remaining jokes are then reinserted with
            // new ids, e.g. [a,b,c] with id 1 leaves a and c.
            db.delete(Constants.TABLE_NAME, null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        for(int i=0 ;i<jokes.length;i++){
            if(id!=i){
                addFavJoke(null,jokes[i]);
            }
        }
    }

    public ArrayList<String> getFavJokes(Activity activity)
    {
        ArrayList<String> jokesList = new ArrayList<String>();
        Cursor cursor = db.query(Constants.TABLE_NAME, FROM, null, null, null, null, null);
        while(cursor.moveToNext()){
            // Index 1 is the joke text column, following the FROM order of id then text.
            jokesList.add(cursor.getString(1));
        }
        cursor.close();
        return jokesList;
    }

}
