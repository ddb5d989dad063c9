/*
 * Binds the activity_privacy layout, whose root must be a ConstraintLayout containing an included
 * toolbar with id constToolbar and a TextView with id textPrivacy. bind wraps the included view in
 * a ToolbarLayoutBinding before it looks up the text. When either child is absent it throws,
 * naming the first id it could not find.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.ukrainkeyboard.R;

public final class ActivityPrivacyBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   /**
    * Nested binding over the included toolbar; its views are reached through that binding's own
    * fields.
    */
   @NonNull
   public final ToolbarLayoutBinding constToolbar;
   @NonNull
   public final TextView textPrivacy;

   private ActivityPrivacyBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding constToolbar,
      @NonNull TextView textPrivacy
   ) {
      this.rootView = rootView;
      this.constToolbar = constToolbar;
      this.textPrivacy = textPrivacy;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityPrivacyBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      View root = inflater.inflate(R.layout.activity_privacy, parent, false);
      // attachToParent true requires a non-null parent.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityPrivacyBinding bind(@NonNull View rootView) {
      int id = R.id.constToolbar;
      View constToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (constToolbarView != null) {
         // The toolbar binding is built as soon as its view is found, before textPrivacy is
         // checked, so it is created even on a path that later throws.
         ToolbarLayoutBinding constToolbar = ToolbarLayoutBinding.bind(constToolbarView);
         id = R.id.textPrivacy;
         TextView textPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (textPrivacy != null) {
            // The root is cast without a check, so a root that is not a ConstraintLayout fails
            // here with ClassCastException even when both children exist.
            return new ActivityPrivacyBinding((ConstraintLayout) rootView, constToolbar, textPrivacy);
         }
      }

      // Reached when either lookup returns null; id holds whichever one failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
