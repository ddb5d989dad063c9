/*
 * Binds the activity_themes layout, in which only the grid is required. The ad container and the
 * included toolbar may be absent, so their fields can be null and callers must check them. inflate
 * hands the new tree to bind, which looks up each child by ID and fails only when simpleListView
 * is missing.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.ukrainkeyboard.R;

public final class ActivityThemesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final FrameLayout adViewContainerTheme;

  /**
   * Holds a nested binding built from the included toolbar view rather than the view itself, or
   * null when that view is not in the tree.
   */
  @Nullable
  public final ToolbarLayoutBinding constToolbar;

  @NonNull
  public final GridView simpleListView;

  private ActivityThemesBinding(@NonNull View rootView,
      @Nullable FrameLayout adViewContainerTheme, @Nullable ToolbarLayoutBinding constToolbar,
      @NonNull GridView simpleListView) {
    this.rootView = rootView;
    this.adViewContainerTheme = adViewContainerTheme;
    this.constToolbar = constToolbar;
    this.simpleListView = simpleListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // No null check follows, so a layout without this container still binds and leaves the field
      // null.
      id = R.id.ad_view_container_theme;
      FrameLayout adViewContainerTheme = ViewBindings.findChildViewById(rootView, id);

      id = R.id.constToolbar;
      View constToolbar = ViewBindings.findChildViewById(rootView, id);
      ToolbarLayoutBinding constToolbarBinding = null;
      // The nested bind runs only on a view that was found, so it is never called with null and a
      // missing toolbar simply leaves the field null.
      if (constToolbar != null) {
        constToolbarBinding = ToolbarLayoutBinding.bind(constToolbar);
      }

      id = R.id.simpleListView;
      GridView simpleListView = ViewBindings.findChildViewById(rootView, id);
      // The grid is the one required view, so at this break id always holds R.id.simpleListView,
      // even though earlier IDs were assigned first.
      if (simpleListView == null) {
        break missingId;
      }

      // The root is passed uncast as a View, so any root type is accepted here.
      return new ActivityThemesBinding(rootView, adViewContainerTheme, constToolbarBinding,
          simpleListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
