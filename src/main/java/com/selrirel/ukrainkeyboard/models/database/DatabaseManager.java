package com.selrirel.ukrainkeyboard.models.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The word store behind suggestions: each word typed, its language ("english" for the qwerty
 * keyboard, "urdu" for the other one) and how often it was used. It starts empty and learns.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "words.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_WORDS = "words";
    private static final String COLUMN_WORD = "word";
    private static final String COLUMN_FREQUENCY = "frequency";
    private static final String COLUMN_LANGUAGE = "language";
    /** As many words as the suggestion strip shows. */
    private static final int SUGGESTION_LIMIT = 5;

    public DatabaseManager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_WORDS + " (" + COLUMN_WORD + " TEXT PRIMARY KEY, "
                + COLUMN_FREQUENCY + " INTEGER NOT NULL, " + COLUMN_LANGUAGE + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The words of subType that start with prefix, most frequent first. */
    public ArrayList<String> getAllRow(String prefix, String subType) {
        ArrayList<String> words = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT " + COLUMN_WORD + " FROM " + TABLE_WORDS
                        + " WHERE " + COLUMN_LANGUAGE + " = ? AND substr(" + COLUMN_WORD + ", 1, length(?)) = ?"
                        + " ORDER BY " + COLUMN_FREQUENCY + " DESC, " + COLUMN_WORD + " LIMIT " + SUGGESTION_LIMIT,
                new String[]{subType, prefix, prefix})) {
            while (cursor.moveToNext()) {
                words.add(cursor.getString(0));
            }
        }
        return words;
    }

    /** How often word was used, 0 when it is not stored. */
    public int getWordFrequency(String word) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT " + COLUMN_FREQUENCY + " FROM " + TABLE_WORDS
                + " WHERE " + COLUMN_WORD + " = ?", new String[]{word})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** Stores one more use of word on top of frequency. */
    public void updateRecord(String word, int frequency) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_FREQUENCY, frequency + 1);
        getWritableDatabase().update(TABLE_WORDS, values, COLUMN_WORD + " = ?", new String[]{word});
    }

    /** Stores word with one use, in the language its letters are written in. */
    public void insertNewRecord(String word) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_WORD, word);
        values.put(COLUMN_FREQUENCY, 1);
        values.put(COLUMN_LANGUAGE, isCyrillic(word) ? "urdu" : "english");
        getWritableDatabase().insert(TABLE_WORDS, null, values);
    }

    private static boolean isCyrillic(String word) {
        for (int i = 0; i < word.length(); i++) {
            if (Character.UnicodeBlock.of(word.charAt(i)) == Character.UnicodeBlock.CYRILLIC) {
                return true;
            }
        }
        return false;
    }
}
