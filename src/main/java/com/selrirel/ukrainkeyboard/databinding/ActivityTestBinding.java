/*
 * Gives typed access to the views of the activity_test layout. inflate turns the layout resource
 * into a view tree and passes it to bind, which finds five required children by ID and wraps them,
 * with the root, in one object whose fields never change. The root itself must be a
 * ConstraintLayout, since bind casts it. If a child is missing, bind throws a NullPointerException
 * naming its resource rather than returning a partly filled binding.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.ukrainkeyboard.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyNew;

  @NonNull
  public final ConstraintLayout constToolbar;

  @NonNull
  public final EditText edtTest;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtDashboard;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApplyNew,
      @NonNull ConstraintLayout constToolbar, @NonNull EditText edtTest,
      @NonNull ImageView imageView, @NonNull TextView txtDashboard) {
    this.rootView = rootView;
    this.btnApplyNew = btnApplyNew;
    this.constToolbar = constToolbar;
    this.edtTest = edtTest;
    this.imageView = imageView;
    this.txtDashboard = txtDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container resolves the root's layout parameters and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout attributes be resolved
    // against it. Attaching is then done by hand with addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labelled block gives every failed lookup one exit: break skips the return and falls
    // through to the throw, with id still holding the ID that failed. For example, if edtTest is
    // absent, id is R.id.edtTest at the break, and the message names that resource.
    missingId: {
      id = R.id.btnApplyNew;
      Button btnApplyNew = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyNew == null) {
        break missingId;
      }

      id = R.id.constToolbar;
      ConstraintLayout constToolbar = ViewBindings.findChildViewById(rootView, id);
      if (constToolbar == null) {
        break missingId;
      }

      id = R.id.edtTest;
      EditText edtTest = ViewBindings.findChildViewById(rootView, id);
      if (edtTest == null) {
        break missingId;
      }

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

      // Reached only when all five lookups found a view. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityTestBinding((ConstraintLayout) rootView, btnApplyNew, constToolbar,
          edtTest, imageView, txtDashboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
