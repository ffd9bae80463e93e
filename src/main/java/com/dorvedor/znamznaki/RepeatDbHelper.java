/*
 * Keeps a review queue in the SQLite table tabPowtorki, created with 396 rows, one per question.
 * In each row, numer is 0 when the question is not queued and otherwise its place in the queue.
 * Every method maps question index q to row id q + 1. setRepeatNumber appends a question with the
 * current maximum numer plus 1, getRepeatIds returns queued question indices in that order, and
 * resetRepeatNumber and clearRepeats set numer back to 0.
 */
package com.dorvedor.znamznaki;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

// Baza danych z informacjami o powtórkach
class RepeatDbHelper extends SQLiteOpenHelper {

    public RepeatDbHelper(Context context) {
        // Version 8; raising it runs onUpgrade, which drops the table and empties the queue.
        super(context, "dbPowtorki", null, 8);
    }

    // Funkcja dodająca pytanie do powtórki
    public void setRepeatNumber(int question) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Only a question not yet queued is appended, and one already queued keeps its place.
        // Example: with numbers 1 and 2 in use, question 40 gets numer 3 on row 41.
        int number = getRepeatNumber(question);
        if (number == 0) {
            number = getMaxRepeatNumber();
            number = number + 1;
            values.put("numer", number);
            db.update("tabPowtorki", values, "id=" + (question + 1), null);
        }
        db.close();
    }

    // Funkcja zwracająca numer pytania w danej powtórce
    public int getRepeatNumber(int question) {
        int number = 0;
        // id is the primary key, so at most one row matches; a missing row leaves 0, the same as
        // not queued.
        String countQuery = "SELECT  * FROM tabPowtorki WHERE id = " + (question + 1);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        if (cursor.moveToFirst()) {
            do {
                number = cursor.getInt(cursor.getColumnIndex("numer"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return number;
    }

    // Funkcja usuwająca pytanie z powtórki
    public void resetRepeatNumber(int question) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("numer", 0);
        db.update("tabPowtorki", values, "id=" + (question + 1), null);
    }

    // Funkcja tworząca tabelę
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_POWTORKI_TABLE = "CREATE TABLE tabPowtorki(id INTEGER PRIMARY KEY AUTOINCREMENT, numer INTEGER DEFAULT 0)";
        db.execSQL(CREATE_POWTORKI_TABLE);
        // AUTOINCREMENT ids start at 1, so the 396 inserts give ids 1–396 for question indices
        // 0–395. The other methods only update rows, so an index outside that range changes
        // nothing.
        for (int i = 1; i < 397; i++) {
            String sql = "INSERT INTO tabPowtorki (`numer`) VALUES (0)";
            db.execSQL(sql);
        }
    }

    // Funkcja usuwająca wcześniejszą wersję tabeli i tworząca nową
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tabPowtorki");
        onCreate(db);
    }

    // Funkcja usuwająca wszystkie pytania z powtórki
    public void clearRepeats() {
        String countQuery = "SELECT  * FROM tabPowtorki WHERE numer > 0";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                // id − 1 turns the row back into a question index, because resetRepeatNumber adds
                // 1 again.
                resetRepeatNumber(id - 1);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    // Funkcja zwracająca największy numer pytania w powtórce
    public int getMaxRepeatNumber() {
        int number = 0;
        // Descending numer puts the largest first, so only the first row is read. With nothing
        // queued it returns 0, so after clearRepeats numbering starts again at 1.
        String countQuery = "SELECT  * FROM tabPowtorki WHERE numer > 0 ORDER BY `numer` DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            number = cursor.getInt(cursor.getColumnIndex("numer"));
        }
        cursor.close();
        return number;
    }

    // Funkcja zwracająca listę ID pytań w powtórce, w kolejności ich dodania
    public ArrayList<Integer> getRepeatIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        // Ascending numer gives the order of addition, and each id is shifted back by 1 to a
        // question index.
        String countQuery = "SELECT  * FROM tabPowtorki WHERE numer > 0 ORDER BY `numer` ASC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                ids.add(id - 1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return ids;
    }

}
