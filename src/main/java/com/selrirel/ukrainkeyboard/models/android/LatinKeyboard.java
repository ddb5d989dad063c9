package com.selrirel.ukrainkeyboard.models.android;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

import com.selrirel.ukrainkeyboard.R;

/**
 * A keyboard layout from res/xml. The mode id picks the rows whose keyboardMode matches it; the
 * enter key (code 10) names the editor's action when there is one.
 */
public class LatinKeyboard extends Keyboard {
    private Key mEnterKey;
    private CharSequence mEnterLabel;

    public LatinKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    public LatinKeyboard(Context context, int xmlLayoutResId, int modeId) {
        super(context, xmlLayoutResId, modeId);
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        Key key = super.createKeyFromXml(res, parent, x, y, parser);
        if (key.codes[0] == 10) {
            mEnterKey = key;
            mEnterLabel = key.label;
        }
        return key;
    }

    /**
     * Go, next, search and send show as a word on the enter key; any other action, or an editor
     * that asks for no enter action, keeps the layout's own label.
     */
    public void setImeOptions(Resources res, int options) {
        if (mEnterKey == null) {
            return;
        }
        switch (options & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            case EditorInfo.IME_ACTION_GO:
                mEnterKey.label = res.getText(R.string.label_go_key);
                break;
            case EditorInfo.IME_ACTION_NEXT:
                mEnterKey.label = res.getText(R.string.label_next_key);
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                mEnterKey.label = res.getText(R.string.label_search_key);
                break;
            case EditorInfo.IME_ACTION_SEND:
                mEnterKey.label = res.getText(R.string.label_send_key);
                break;
            default:
                mEnterKey.label = mEnterLabel;
                break;
        }
    }
}
