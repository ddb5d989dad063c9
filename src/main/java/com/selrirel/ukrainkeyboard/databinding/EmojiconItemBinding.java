/*
 * Binds emojicon_item, a FrameLayout root with one required EmojiconTextView child found by ID.
 * Both inflate overloads inflate the layout detached and pass the root to bind. bind either
 * returns a complete binding or throws a NullPointerException that names the missing resource.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.ukrainkeyboard.R;
import com.selrirel.ukrainkeyboard.models.emojicon.EmojiconTextView;

public final class EmojiconItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found under the root by ID, not the root itself.
   */
  @NonNull
  public final EmojiconTextView emojiconIcon;

  private EmojiconItemBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiconTextView emojiconIcon) {
    this.rootView = rootView;
    this.emojiconIcon = emojiconIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emojicon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiconItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The break is the only way out of this block without returning, so the throw below always
    // reports R.id.emojicon_icon.
    missingId: {
      id = R.id.emojicon_icon;
      EmojiconTextView emojiconIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiconIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other type throws
      // ClassCastException.
      return new EmojiconItemBinding((FrameLayout) rootView, emojiconIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
