/*
 * Binds the layout_loading_ad layout: a ConstraintLayout root holding a progress bar and a text
 * view. inflate expands the layout and passes it to bind, which finds the two children by id and
 * builds the binding through the private constructor.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.ukrainkeyboard.R;

public final class LayoutLoadingAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout myAnim;

  @NonNull
  public final ProgressBar progressAd;

  @NonNull
  public final TextView txtLoading;

  private LayoutLoadingAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout myAnim, @NonNull ProgressBar progressAd,
      @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.myAnim = myAnim;
    this.progressAd = progressAd;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // myAnim is taken from the root by a cast instead of a lookup, so it can never be the
      // missing view; only progressAd and txtLoading can trigger the exception.
      ConstraintLayout myAnim = (ConstraintLayout) rootView;

      id = R.id.progressAd;
      ProgressBar progressAd = ViewBindings.findChildViewById(rootView, id);
      if (progressAd == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      return new LayoutLoadingAdBinding((ConstraintLayout) rootView, myAnim, progressAd, txtLoading);
    }
    // Reached only through a break, with id naming whichever of progressAd or txtLoading was
    // checked first and found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
