/*
 * Binds emoji_category, whose whole layout is a single ImageButton, so the binding holds just that
 * root and returns it from getRoot; there are no child lookups.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrirel.ukrainkeyboard.R;

public final class EmojiCategoryBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  private EmojiCategoryBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emoji_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiCategoryBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception naming the parameter, since no lookup here would
    // otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an ImageButton.
    return new EmojiCategoryBinding((ImageButton) rootView);
  }
}
