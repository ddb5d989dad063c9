/*
 * Binds the activity_splash layout: a ConstraintLayout root with a Button, an ImageView, three
 * TextViews and a RoundedProgressBar, each required. bind checks the six children strictly in the
 * order of its nested ifs and stops at the first one missing, throwing with that view's resource
 * name. Only when all six are present does it build the binding, so every field of a returned
 * instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.ukrainkeyboard.R;
import com.selrirel.ukrainkeyboard.ui.views.RoundedProgressBar;

public final class ActivitySplashBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final Button btnSplashStart;
   @NonNull
   public final ImageView imgSplash;
   @NonNull
   public final TextView loading;
   /**
    * Project-defined view class; the cast in bind requires the view under id progressBar to be a
    * RoundedProgressBar or a subclass of it.
    */
   @NonNull
   public final RoundedProgressBar progressBar;
   @NonNull
   public final TextView textView;
   @NonNull
   public final TextView txtActionStart;

   /**
    * Private; reached only from bind, after all six lookups have succeeded.
    */
   private ActivitySplashBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Button btnSplashStart,
      @NonNull ImageView imgSplash,
      @NonNull TextView loading,
      @NonNull RoundedProgressBar progressBar,
      @NonNull TextView textView,
      @NonNull TextView txtActionStart
   ) {
      this.rootView = rootView;
      this.btnSplashStart = btnSplashStart;
      this.imgSplash = imgSplash;
      this.loading = loading;
      this.progressBar = progressBar;
      this.textView = textView;
      this.txtActionStart = txtActionStart;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivitySplashBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      View root = inflater.inflate(R.layout.activity_splash, parent, false);
      // attachToParent true requires a non-null parent.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivitySplashBinding bind(@NonNull View rootView) {
      // Because the lookups are nested, later ids are never queried once an earlier one fails; for
      // example, if imgSplash is missing, id stays imgSplash and loading, progressBar, textView
      // and txtActionStart are never looked up.
      int id = R.id.btnSplashStart;
      Button btnSplashStart = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSplashStart != null) {
         id = R.id.imgSplash;
         ImageView imgSplash = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (imgSplash != null) {
            id = R.id.loading;
            TextView loading = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loading != null) {
               id = R.id.progressBar;
               RoundedProgressBar progressBar = (RoundedProgressBar) ViewBindings.findChildViewById(rootView, id);
               if (progressBar != null) {
                  id = R.id.textView;
                  TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (textView != null) {
                     id = R.id.txtActionStart;
                     TextView txtActionStart = (TextView) ViewBindings.findChildViewById(rootView, id);
                     if (txtActionStart != null) {
                        // The root is cast without a check, so a root of another type fails here
                        // with ClassCastException even when all six children exist.
                        return new ActivitySplashBinding(
                           (ConstraintLayout) rootView,
                           btnSplashStart,
                           imgSplash,
                           loading,
                           progressBar,
                           textView,
                           txtActionStart
                        );
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the failing id into a package-qualified name for the message; this
      // runs only on the failure path.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
