/*
 * Stores the questions of saved tests in one SQLite table, tabCalyTest, with one row per question:
 * the test number, the sign, the four option signs, the answer and a test type. insertResult adds
 * a row, getTestQuestions reads back every row of one test as QuestionRecord objects, and
 * resetTable empties everything by recreating the table. insertResult and getTestQuestions each
 * open their own database handle and close it before returning.
 */
package com.dorvedor.znamznaki;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

class TestDatabaseHelper extends SQLiteOpenHelper {
    public TestDatabaseHelper(Context context) {
        // Raising the version from 8 makes onUpgrade run, which drops all stored rows.
        super(context, "dbCalyTest", null, 8);
    }

    public void insertResult(int testNumber, int sign, int option1, int option2, int option3, int option4, int answer, int testType) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues rows = new ContentValues();
        rows.put("numer_testu", Integer.valueOf(testNumber));
        rows.put("numer_znaku", Integer.valueOf(sign));
        rows.put("wariant1", Integer.valueOf(option1));
        rows.put("wariant2", Integer.valueOf(option2));
        rows.put("wariant3", Integer.valueOf(option3));
        rows.put("wariant4", Integer.valueOf(option4));
        rows.put("odp", Integer.valueOf(answer));
        rows.put("rodzaj_testu", Integer.valueOf(testType));
        db.insert("tabCalyTest", null, rows);
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_HIGHSCORES_TABLE;
        CREATE_HIGHSCORES_TABLE = "CREATE TABLE tabCalyTest(id INTEGER PRIMARY KEY AUTOINCREMENT,numer_testu INTEGER DEFAULT 0,numer_znaku INTEGER DEFAULT 0,wariant1 INTEGER DEFAULT 0,wariant2 INTEGER DEFAULT 0,wariant3 INTEGER DEFAULT 0,wariant4 INTEGER DEFAULT 0,odp INTEGER DEFAULT 0,rodzaj_testu INTEGER DEFAULT 0)";

        db.execSQL(CREATE_HIGHSCORES_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tabCalyTest");
        this.onCreate(db);
    }

    public ArrayList<QuestionRecord> getTestQuestions(int test) {
        ArrayList<QuestionRecord> returnArray = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // SELECT * returns columns in table order, which the indices below rely on: 0 is the id, 2
        // the sign, 3 to 6 the options, 7 the answer and 8 the test type; column 1, the test
        // number, is not read and is set to 0.
        String selectQuery = "SELECT  * FROM tabCalyTest WHERE numer_testu = " + test;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // An unknown test number yields no rows and an empty list.
        if(cursor.moveToFirst()) {
            do {
                QuestionRecord row = new QuestionRecord();
                row.setId((long)Integer.parseInt(cursor.getString(0)));
                row.setSignNumber(cursor.getInt(2));
                row.setTestNumber(0);
                row.setOption1(cursor.getInt(3));
                row.setOption2(cursor.getInt(4));
                row.setOption3(cursor.getInt(5));
                row.setOption4(cursor.getInt(6));
                row.setAnswer(cursor.getInt(7));
                row.setTestType(cursor.getInt(8));
                returnArray.add(row);
            } while(cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return returnArray;
    }

    public void resetTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Unlike onUpgrade this runs on demand, and the table comes back empty with its default
        // columns.
        db.execSQL("DROP TABLE IF EXISTS tabCalyTest");
        this.onCreate(db);
    }
}
