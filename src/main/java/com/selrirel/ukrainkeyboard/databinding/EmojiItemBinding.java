/*
 * Binds emoji_item, whose root is itself an EmojiconTextView, so bind needs no lookups and fills
 * both fields with that same view.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrirel.ukrainkeyboard.R;
import com.selrirel.ukrainkeyboard.models.emojicon.EmojiconTextView;

public final class EmojiItemBinding implements ViewBinding {
  @NonNull
  private final EmojiconTextView rootView;

  /**
   * Refers to the same object as the root, so changes made through emojiImage or getRoot act on
   * one view.
   */
  @NonNull
  public final EmojiconTextView emojiImage;

  private EmojiItemBinding(@NonNull EmojiconTextView rootView,
      @NonNull EmojiconTextView emojiImage) {
    this.rootView = rootView;
    this.emojiImage = emojiImage;
  }

  @Override
  @NonNull
  public EmojiconTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiItemBinding bind(@NonNull View rootView) {
    // Checked explicitly because nothing else would dereference a null root before the binding is
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the emojiImage view, so a cast replaces an ID lookup. A root of any
    // other class throws ClassCastException here.
    EmojiconTextView emojiImage = (EmojiconTextView) rootView;

    return new EmojiItemBinding((EmojiconTextView) rootView, emojiImage);
  }
}
