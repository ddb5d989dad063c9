/*
 * Binds the main layout: a ConstraintLayout root with a card, two buttons, an image and two text
 * views, each found by id. The inflate overloads expand R.layout.main and delegate to bind. bind
 * performs the six lookups in order and passes the results to the private constructor, and callers
 * then reach the views through the public final fields.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.ukrainkeyboard.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardEnable;

  @NonNull
  public final Button configureImesSetupBtn;

  @NonNull
  public final ImageView imgIconEnable;

  @NonNull
  public final Button setupInputLang;

  @NonNull
  public final TextView txtEnable;

  @NonNull
  public final TextView txtSelect;

  /**
   * Private, and bind is its only caller, so every instance has all six views non-null.
   */
  private MainBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardEnable,
      @NonNull Button configureImesSetupBtn, @NonNull ImageView imgIconEnable,
      @NonNull Button setupInputLang, @NonNull TextView txtEnable, @NonNull TextView txtSelect) {
    this.rootView = rootView;
    this.cardEnable = cardEnable;
    this.configureImesSetupBtn = configureImesSetupBtn;
    this.imgIconEnable = imgIconEnable;
    this.setupInputLang = setupInputLang;
    this.txtEnable = txtEnable;
    this.txtSelect = txtSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; when attachToParent is true it must be non-null, since
   * addView is called on it.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout root, which is what bind expects; attaching to
    // parent happens by hand afterwards.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so when several ids are absent, only the first one checked is
    // reported, starting from cardEnable.
    int id;
    missingId: {
      id = R.id.cardEnable;
      CardView cardEnable = ViewBindings.findChildViewById(rootView, id);
      if (cardEnable == null) {
        break missingId;
      }

      id = R.id.configure_imes_setup_btn;
      Button configureImesSetupBtn = ViewBindings.findChildViewById(rootView, id);
      if (configureImesSetupBtn == null) {
        break missingId;
      }

      id = R.id.imgIconEnable;
      ImageView imgIconEnable = ViewBindings.findChildViewById(rootView, id);
      if (imgIconEnable == null) {
        break missingId;
      }

      id = R.id.setup_input_lang;
      Button setupInputLang = ViewBindings.findChildViewById(rootView, id);
      if (setupInputLang == null) {
        break missingId;
      }

      id = R.id.txtEnable;
      TextView txtEnable = ViewBindings.findChildViewById(rootView, id);
      if (txtEnable == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the main layout's root is not a
      // ConstraintLayout, even after every child was found.
      return new MainBinding((ConstraintLayout) rootView, cardEnable, configureImesSetupBtn,
          imgIconEnable, setupInputLang, txtEnable, txtSelect);
    }
    // The resource name is resolved only on failure, so a successful bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
