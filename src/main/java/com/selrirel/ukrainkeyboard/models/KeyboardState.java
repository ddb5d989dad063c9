/*
 * Static keyboard slots; LatinKeyboardView compares the shown keyboard against phoneKeyboard.
 */
package com.selrirel.ukrainkeyboard.models;

import com.selrirel.ukrainkeyboard.models.android.LatinKeyboard;

public class KeyboardState {
    public static LatinKeyboard phoneKeyboard;
    public static LatinKeyboard keyboard;
}
