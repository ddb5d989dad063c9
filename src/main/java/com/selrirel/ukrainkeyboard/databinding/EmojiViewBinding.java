/*
 * Binds emoji_view, which is inflated straight into a caller's container rather than having a root
 * of its own. The layout's children join parent, and the binding then treats parent as its root.
 * bind finds the pager and the tab strip under that view and throws, naming the first ID it cannot
 * find.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selrirel.ukrainkeyboard.R;

public final class EmojiViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager emojisPager;

  @NonNull
  public final LinearLayout emojisTab;

  private EmojiViewBinding(@NonNull View rootView, @NonNull ViewPager emojisPager,
      @NonNull LinearLayout emojisTab) {
    this.rootView = rootView;
    this.emojisPager = emojisPager;
    this.emojisTab = emojisTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is required here despite the @Nullable mark, because the layout's views are added
    // into it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. bind then searches parent rather
    // than the return value, so the pager and tabs must be found among the parent's descendants.
    inflater.inflate(R.layout.emoji_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmojiViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emojis_pager;
      ViewPager emojisPager = ViewBindings.findChildViewById(rootView, id);
      if (emojisPager == null) {
        break missingId;
      }

      id = R.id.emojis_tab;
      LinearLayout emojisTab = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View type can serve as the root.
      return new EmojiViewBinding(rootView, emojisPager, emojisTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
