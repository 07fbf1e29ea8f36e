/*
 * Stores favorite titles in the SQLite table Data_Record, which has an autoincrement _id and a
 * Title text column. SQLiteOpenHelper calls onCreate when the database is first opened and
 * onUpgrade when the version changes. The instance methods insert, list, delete and test rows,
 * with Title used as the lookup key.
 */
package whatsup.status.whatsupstatus.statu;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class database extends SQLiteOpenHelper {

   public static  String DataBaseName = "data";
    public static String TableName="Data_Record";
    public static String Col1 = "_id";
    public static String Col2 = "Title";

    public static final String Create = "CREATE TABLE if not exists " +TableName+
            "(" +Col1+ " INTEGER PRIMARY KEY AUTOINCREMENT," +Col2+ " TEXT)";
    public database(Context context) {

        // Schema version 1. Raising it makes onUpgrade drop and recreate the table, which discards
        // every saved row.
        super(context, DataBaseName,null,1);

    }

    public void onCreate(SQLiteDatabase db) {

        db.execSQL(Create);
    }


    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS "+TableName);
        onCreate(db);

    }

    public boolean insert_data(String title){
        SQLiteDatabase database = getWritableDatabase();
         ContentValues contentValues = new ContentValues();
        contentValues.put(Col2, title);
        // insert returns the new row id, or -1 on failure, and -1 maps to false.
        long check = database.insert(TableName, null, contentValues);
        if(check == -1){
            return false;
        }else {
            return true;
        }

    }
    public Cursor show_data(){
        SQLiteDatabase database = getWritableDatabase();
       // The caller owns the returned cursor and must close it; favoritelistview closes it in
       // onDestroy.
       Cursor res = database.rawQuery(" Select * from "+TableName, null);
        return res;
    }

    public Integer Delete(String Title){
        SQLiteDatabase database = getWritableDatabase();
        // Titles are not unique in the schema, so this removes every row with an equal Title. The
        // method always returns null.
        database.delete(TableName,"Title = ?",new String[]{Title});
        return null;
    }
    public boolean recordExits(String Title){

        String wherClause = "Title = ?";
        String[] argumentClause = { Title };
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(TableName, null, wherClause, argumentClause, null, null, null);

        // One or more matching rows, including duplicates, count as present.
        boolean exists = (cursor.getCount() > 0);

        cursor.close();
        return exists;
    }


}
