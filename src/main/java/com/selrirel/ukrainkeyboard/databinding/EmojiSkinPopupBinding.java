/*
 * Binds emoji_skin_popup, a FrameLayout root holding a required LinearLayout with the container
 * ID. Inflating always goes through bind, so a returned binding always has both views. If
 * container is missing, bind throws a NullPointerException naming the resource instead of
 * returning.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.ukrainkeyboard.R;

public final class EmojiSkinPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by ID under the root, not the root itself.
   */
  @NonNull
  public final LinearLayout container;

  private EmojiSkinPopupBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiSkinPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiSkinPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters are resolved. Attaching happens
    // separately, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.emoji_skin_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiSkinPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded. The cast assumes the root is a FrameLayout.
      return new EmojiSkinPopupBinding((FrameLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
