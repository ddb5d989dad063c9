/*
 * Binds the activity_listview layout, whose root must be a RelativeLayout holding a CardView with
 * id card_view and an ImageView with id icon. Both inflate overloads inflate that layout and pass
 * the root to bind. bind checks the two required children in order, so every field of a returned
 * instance is non-null; otherwise it throws, naming the first id that is absent.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.ukrainkeyboard.R;

public final class ActivityListviewBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final CardView cardView;
   /**
    * Refers to the root itself, the same object as rootView, exposed under its own name.
    */
   @NonNull
   public final RelativeLayout homeListview;
   @NonNull
   public final ImageView icon;

   private ActivityListviewBinding(
      @NonNull RelativeLayout rootView,
      @NonNull CardView cardView,
      @NonNull RelativeLayout homeListview,
      @NonNull ImageView icon
   ) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.homeListview = homeListview;
      this.icon = icon;
   }

   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityListviewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityListviewBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      View root = inflater.inflate(R.layout.activity_listview, parent, false);
      // attachToParent true requires a non-null parent.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityListviewBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup so that on failure it still holds the id that was
      // missing; for example, if card_view is found but icon is not, the message names icon.
      int id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView != null) {
         RelativeLayout homeListview = (RelativeLayout) rootView;
         id = R.id.icon;
         ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (icon != null) {
            return new ActivityListviewBinding((RelativeLayout) rootView, cardView, homeListview, icon);
         }
      }

      // The numeric id is turned into its resource name only on this failure path, and the error
      // is raised as a NullPointerException.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
