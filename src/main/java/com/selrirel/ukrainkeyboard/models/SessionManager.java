/*
 * Reads and writes the keyboard's selected layout and appearance settings in the private
 * "keyboard_prefs" preferences file. Every setter writes through the one editor created in the
 * constructor and calls apply, so the next getter sees the new value at once. The key and
 * special-key color strings are drawable resource names that LatinKeyboardView looks up by name.
 * The foreground strings are parsed there as colors, and the opacity is used as a drawable alpha.
 */
package com.selrirel.ukrainkeyboard.models;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
    Context mContext;
    private SharedPreferences mPrefs;
    private SharedPreferences.Editor editor;
    /**
     * Holds the value last read by getSelectedKeyboard; setSelectedKeyboard does not update it.
     */
    private String selectedKeyboard;
    private static final String PREFS_NAME = "keyboard_prefs";
    private String selectedKeyboardKey = "SELECTED_KEYBOARD";
    private static final String BACKGROUND_COLOR = "background_color";
    private static final String FOREGROUND_COLOR = "foreground_color";
    private static final String SPECIAL_KEY_FOREGROUND_COLOR = "special_foreground_color";
    private static final String FORGROUND_OPECITY = "forground_opecity";
    private static final String BACKGROUND_OPECITY = "background_opecity";
    private static final String NORMAL_KEY_COLOR = "normal_key_color";
    private static final String PRESSED_KEY_COLOR = "pressed_key_color";
    private static final String SPECIAL_NORMAL_KEY_COLOR = "special_normal_key_color";
    private static final String SPECIAL_PRESSED_KEY_COLOR = "special_pressed_key_color";


    public SessionManager(Context context) {
        this.mContext = context;
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = mPrefs.edit();
    }

    public String getSelectedKeyboard() {
        selectedKeyboard = mPrefs.getString(selectedKeyboardKey, "URDU");
        return selectedKeyboard;
    }

    public void setSelectedKeyboard(String selectedKeyboard) {
        editor.putString(selectedKeyboardKey, selectedKeyboard);
        editor.apply();
    }

    public String getBackgroundColor() {
        return mPrefs.getString(BACKGROUND_COLOR, "b1");
    }

    public void setBackgroundColor(String color) {
        editor.putString(BACKGROUND_COLOR, color);
        editor.apply();
    }

    /**
     * Must hold a string that Color.parseColor accepts, such as the default "#FFFFFF";
     * LatinKeyboardView parses it on every draw and would throw on anything else.
     */
    public String getForegroundColor() {
        return mPrefs.getString(FOREGROUND_COLOR, "#FFFFFF");
    }

    public void setForegroundColor(String color) {
        editor.putString(FOREGROUND_COLOR, color);
        editor.apply();
    }

    public String getSpecialKeyForegroundColor() {
        return mPrefs.getString(SPECIAL_KEY_FOREGROUND_COLOR, "#FFFFFF");
    }

    public void setSpecialKeyForegroundColor(String color) {
        editor.putString(SPECIAL_KEY_FOREGROUND_COLOR, color);
        editor.apply();
    }

    /**
     * Returns a drawable resource name, not a color value; LatinKeyboardView resolves it with
     * getIdentifier, so a stored name must match an existing drawable.
     */
    public String getNormalKeyColor() {
        return mPrefs.getString(NORMAL_KEY_COLOR, "black_normal");
    }

    public void setNormalKeyColor(String color) {
        editor.putString(NORMAL_KEY_COLOR, color);
        editor.apply();
    }

    public String getPressedKeyColor() {
        return mPrefs.getString(PRESSED_KEY_COLOR, "black_pressed");
    }

    public void setPressedKeyColor(String color) {
        editor.putString(PRESSED_KEY_COLOR, color);
        editor.apply();
    }

    /**
     * Modifier keys use this pair instead of the normal and pressed names.
     */
    public String getSpecialNormalKeyColor() {
        return mPrefs.getString(SPECIAL_NORMAL_KEY_COLOR, "black_normal");
    }

    public void setSpecialNormalKeyColor(String color) {
        editor.putString(SPECIAL_NORMAL_KEY_COLOR, color);
        editor.apply();
    }

    public String getSpecialPressedKeyColor() {
        return mPrefs.getString(SPECIAL_PRESSED_KEY_COLOR, "black_pressed");
    }

    public void setSpecialPressedKeyColor(String color) {
        editor.putString(SPECIAL_PRESSED_KEY_COLOR, color);
        editor.apply();
    }

    /**
     * Used directly as the key background alpha, so values belong in 0 to 255; the default 250 is
     * nearly opaque.
     */
    public int getForgroundOpecity() {
        return mPrefs.getInt(FORGROUND_OPECITY, 250);
    }

    public void setForgroundOpecity(int color) {
        editor.putInt(FORGROUND_OPECITY, color);
        editor.apply();
    }
}
