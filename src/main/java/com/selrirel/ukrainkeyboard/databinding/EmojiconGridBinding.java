/*
 * Binds emojicon_grid, whose root is itself a GridView. bind casts the root rather than searching
 * for children, so getRoot and EmojiGridView return the same view.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrirel.ukrainkeyboard.R;

public final class EmojiconGridBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView EmojiGridView;

  private EmojiconGridBinding(@NonNull GridView rootView, @NonNull GridView EmojiGridView) {
    this.rootView = rootView;
    this.EmojiGridView = EmojiGridView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiconGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiconGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emojicon_grid, parent, false);
    if (attachToParent) {
      // The root is added by hand after inflating with attach set to false, so it is in parent
      // only when asked for. A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiconGridBinding bind(@NonNull View rootView) {
    // Null is rejected up front with an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the grid, so a cast stands in for an ID lookup. A root that is not a GridView
    // throws ClassCastException.
    GridView EmojiGridView = (GridView) rootView;

    return new EmojiconGridBinding((GridView) rootView, EmojiGridView);
  }
}
