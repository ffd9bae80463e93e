/*
 * Stores finished quiz results in the SQLite table tabWynikiQuizu and maps its rows to
 * ResultRecord objects. saveResult inserts one row per quiz, and getResults reads all rows in an
 * order chosen by a sort code, which the result-screen sort listeners pass. getTotals sums dobre
 * and zle over every row, and getLatestId returns the highest id. clearResults and onUpgrade both
 * drop and recreate the table, losing every saved result.
 */
package com.dorvedor.znamznaki;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ResultsDbHelper extends SQLiteOpenHelper {

    public ResultsDbHelper(Context context) {
        // Version 8; a higher number makes onUpgrade drop all saved results.
        super(context, "dbWyniki", null, 8);
    }

    // Funkcja zeruje tabelę wyników i tworzy ją ponownie
    public void clearResults() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Dropping the table, instead of deleting its rows, also removes its AUTOINCREMENT
        // counter, so new ids start again at 1.
        db.execSQL("DROP TABLE IF EXISTS tabWynikiQuizu");
        onCreate(db);
    }

    // Funkcja usuwająca wybrany wynik
    public void deleteResult(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // An id with no row deletes nothing.
        db.delete("tabWynikiQuizu", "id = " + id, null);
    }

    // Funkcja zapisująca wynik do bazy danych
    public void saveResult(ResultRecord result) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // id is omitted so SQLite assigns the next AUTOINCREMENT value.
        values.put("data", result.getData());
        values.put("dobre", result.getCorrect());
        values.put("zle", result.getWrong());
        values.put("datajakodata", result.getTimestamp());
        db.insert("tabWynikiQuizu", null, values);
    }

    // Funkcja tworząca tabelę z wynikami
    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order fixes the positions 0–4 that getResults reads with getString, getInt
        // and getLong, so reordering columns means changing those reads.
        String CREATE_WYNIKI_TABLE = "CREATE TABLE tabWynikiQuizu(id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "data STRING DEFAULT 0,dobre INTEGER DEFAULT 0,zle INTEGER DEFAULT 0,datajakodata DATE DEFAULT 0)";
        db.execSQL(CREATE_WYNIKI_TABLE);
    }

    // Funkcja nadpisująca wcześniejszą wersję tabeli i tworząca jej nową wersję
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tabWynikiQuizu");
        onCreate(db);
    }

    // Funkcja zwracająca sumy ogólnej ilości poprawnych i błędnych odpowiedzi
    public ResultRecord getTotals () {
        ResultRecord result = new ResultRecord();
        SQLiteDatabase db = this.getWritableDatabase();
        // An aggregate query without GROUP BY returns exactly one row, so moveToFirst succeeds
        // even when the table is empty.
        Cursor cursor = db.rawQuery("SELECT SUM(`dobre`), SUM(`zle`) FROM tabWynikiQuizu", null);
        cursor.moveToFirst();
        result.setCorrect(cursor.getInt(0));
        result.setWrong(cursor.getInt(1));
        cursor.close();
        return result;
    }

    // Funkcja otwierająca bazę danych do zapisu, a w razie błędu do odczytu
    public ResultsDbHelper openDatabase() {
        // Falls back to a read-only handle only if opening for writing throws SQLException; the
        // helper is returned either way so calls can be chained.
        try {
            getWritableDatabase();
        } catch (SQLException ex) {
            getReadableDatabase();
        }
        return this;
    }

    // Funkcja zwracająca listę wyników, posortowaną wg wartości parametru sort
    public List<ResultRecord> getResults(int sort) {
        List<ResultRecord> resultList = new ArrayList<>();
        String selectQuery;
        // Odd codes sort descending and even codes ascending, in pairs: 2 id, 3–4 dobre+zle, 5–6
        // dobre, 7–8 zle, 9–10 datajakodata, 11–12 share of correct answers. Code 1 and any
        // unknown code fall to id DESC.
        switch(sort) {
            case 2:
                selectQuery = "SELECT  * FROM tabWynikiQuizu ORDER BY `id` ASC";
                break;
            case 3:
                selectQuery = "SELECT  * FROM tabWynikiQuizu ORDER BY (`dobre`+`zle`)  DESC";
                break;
            case 4:
                selectQuery = "SELECT  * FROM tabWynikiQuizu ORDER BY  (`dobre`+`zle`)  ASC";
                break;
            case 5:
                selectQuery = "SELECT  * FROM tabWynikiQuizu ORDER BY `dobre` DESC";
                break;
            case 6:
                selectQuery = "SELECT  * FROM tabWynikiQuizu ORDER BY `dobre` ASC";
                break;
            case 7:
                selectQuery = "SELECT  * FROM tabWynikiQuizu ORDER BY `zle` DESC";
                break;
            case 8:
                selectQuery = "SELECT  * FROM tabWynikiQuizu ORDER BY `zle` ASC";
                break;
            case 9:
                selectQuery = "SELECT  * FROM tabWynikiQuizu ORDER BY `datajakodata` DESC";
                break;
            case 10:
                selectQuery = "SELECT  * FROM tabWynikiQuizu ORDER BY `datajakodata` ASC";
                break;
            case 11:
                // Multiplying by 1.0 forces real division, so 7 correct out of 10 ranks as 0.7
                // rather than 0. A row with dobre+zle of 0 gives NULL in SQLite, which sorts
                // before every number.
                selectQuery = "SELECT  * FROM tabWynikiQuizu ORDER BY ((`dobre`)*1.0/(`dobre`+`zle`)) DESC";
                break;
            case 12:
                selectQuery = "SELECT  * FROM tabWynikiQuizu ORDER BY ((`dobre`)*1.0/(`dobre`+`zle`)) ASC";
                break;
            default:
                selectQuery = "SELECT  * FROM tabWynikiQuizu ORDER BY `id` DESC";
                break;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ResultRecord result = new ResultRecord();
                // Columns are read by position, matching the table layout in onCreate; id is read
                // as text and parsed to an int.
                result.setId(Integer.parseInt(cursor.getString(0)));
                result.setData(cursor.getString(1));
                result.setCorrect(cursor.getInt(2));
                result.setWrong(cursor.getInt(3));
                result.setTimestamp(cursor.getLong(4));
                resultList.add(result);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return resultList;

    }

    // Funkcja zwracająca ID ostatnio wykonanego quizu
    public int getLatestId () {
        int id = 0;
        // Newest id comes first, so only the first row is read; an empty table gives 0.
        String selectQuery = "SELECT  * FROM tabWynikiQuizu ORDER BY `id` DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) id = cursor.getInt(0);
        cursor.close();
        return id;
    }

}
