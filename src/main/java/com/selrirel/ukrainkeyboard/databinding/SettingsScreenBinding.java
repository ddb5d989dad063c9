/*
 * Binds the settings_screen layout: a ConstraintLayout root holding a toolbar and a frame. bind
 * finds the toolbar view by id, wraps it in a nested ToolbarLayoutBinding, and then finds the
 * frame. Callers therefore reach the toolbar's children through constToolbar rather than through
 * the toolbar view directly.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.ukrainkeyboard.R;

public final class SettingsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; the toolbar's own root is reached through
   * constToolbar.getRoot().
   */
  @NonNull
  public final ToolbarLayoutBinding constToolbar;

  @NonNull
  public final FrameLayout frameSettings;

  private SettingsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding constToolbar, @NonNull FrameLayout frameSettings) {
    this.rootView = rootView;
    this.constToolbar = constToolbar;
    this.frameSettings = frameSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.constToolbar;
      View constToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constToolbar == null) {
        break missingId;
      }
      // ToolbarLayoutBinding.bind runs before frameSettings is checked. If the toolbar lacks its
      // children, it throws its own exception naming imageView or txtDashboard. It also requires
      // the toolbar root to be a ConstraintLayout.
      ToolbarLayoutBinding binding_constToolbar = ToolbarLayoutBinding.bind(constToolbar);

      id = R.id.frameSettings;
      FrameLayout frameSettings = ViewBindings.findChildViewById(rootView, id);
      if (frameSettings == null) {
        break missingId;
      }

      return new SettingsScreenBinding((ConstraintLayout) rootView, binding_constToolbar,
          frameSettings);
    }
    // Here id is constToolbar or frameSettings; failures inside the nested bind never reach this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
