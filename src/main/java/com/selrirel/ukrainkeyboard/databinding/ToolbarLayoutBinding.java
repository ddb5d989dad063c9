/*
 * Binds the toolbar_layout layout: a ConstraintLayout root with an image and a text view, both
 * found by id. It is used on its own through inflate. SettingsScreenBinding also uses it through
 * bind, on a toolbar view found inside another layout.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.ukrainkeyboard.R;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtDashboard;

  private ToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView txtDashboard) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.txtDashboard = txtDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds imageView and txtDashboard, so it works on a toolbar
   * nested in another layout as well as on a freshly inflated one.
   */
  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtDashboard;
      TextView txtDashboard = ViewBindings.findChildViewById(rootView, id);
      if (txtDashboard == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a toolbar view of another type fails here with
      // ClassCastException even when both children exist.
      return new ToolbarLayoutBinding((ConstraintLayout) rootView, imageView, txtDashboard);
    }
    // Here id is imageView or txtDashboard, whichever absent view was checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
