/*
 * Gives typed access to the views of the activity_home layout without ever failing because a view
 * is absent. Both inflate overloads build the tree from that layout and pass its root to bind.
 * bind looks up each child by id, wraps the two included layouts in their own binding objects, and
 * hands every result, null or not, to the private constructor. The object then keeps the root plus
 * one final field per view, so callers must null-check any field before using it.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.ukrainkeyboard.R;

/**
 * Holds references only and creates no views itself; every field is fixed at construction, so a
 * view added to the tree after bind runs is never picked up.
 */
public final class ActivityHomeBinding implements ViewBinding {
   /**
    * Root of the bound tree exactly as passed to bind; kept as a plain View because bind never
    * casts it, so a root of any type is accepted here.
    */
   @NonNull
   private final View rootView;
   /**
    * Null when the tree has no child with id ad_view_container_home; each field below follows the
    * same rule for its own id.
    */
   @Nullable
   public final FrameLayout adViewContainerHome;
   /**
    * Binding for the included banner layout, built from the child with id bannerAdView; null when
    * that child is absent, and in that case none of the banner's inner views are looked up.
    */
   @Nullable
   public final BannerLayoutBinding bannerAdView;
   @Nullable
   public final CardView cardDisable;
   @Nullable
   public final CardView cardExit;
   @Nullable
   public final CardView cardFeedBack;
   @Nullable
   public final CardView cardPrivacy;
   @Nullable
   public final CardView cardRateUs;
   @Nullable
   public final CardView cardSettings;
   @Nullable
   public final CardView cardShare;
   @Nullable
   public final CardView cardTest;
   @Nullable
   public final CardView cardTestKeyboard;
   @Nullable
   public final CardView cardThemes;
   @Nullable
   public final EditText editTextTest;
   @Nullable
   public final EditText edtTest;
   @Nullable
   public final ImageView imgDisable;
   @Nullable
   public final ImageView imgExit;
   @Nullable
   public final ImageView imgFeedBack;
   @Nullable
   public final ImageView imgItems;
   @Nullable
   public final ImageView imgPrivacy;
   @Nullable
   public final ImageView imgRateUs;
   @Nullable
   public final ImageView imgSettings;
   @Nullable
   public final ImageView imgShare;
   @Nullable
   public final ImageView imgTestKeyboard;
   /**
    * Typed as a GridView although it is looked up under the id list_view, so code using this field
    * gets GridView methods.
    */
   @Nullable
   public final GridView listView;
   /**
    * Binding for the included toolbar layout, found under id toolbar; null when that child is
    * missing.
    */
   @Nullable
   public final ToolbarLayoutBinding toolbar;
   @Nullable
   public final TextView txtDisable;
   @Nullable
   public final TextView txtExit;
   @Nullable
   public final TextView txtFeedBack;
   @Nullable
   public final TextView txtPrivacy;
   @Nullable
   public final TextView txtRateUs;
   @Nullable
   public final TextView txtSettings;
   @Nullable
   public final TextView txtShare;
   @Nullable
   public final TextView txtTestKeyboard;
   @Nullable
   public final TextView txtThemes;

   /**
    * Only stores its arguments; being private, instances come solely from bind, which alone
    * decides which fields are null.
    */
   private ActivityHomeBinding(
      @NonNull View rootView,
      @Nullable FrameLayout adViewContainerHome,
      @Nullable BannerLayoutBinding bannerAdView,
      @Nullable CardView cardDisable,
      @Nullable CardView cardExit,
      @Nullable CardView cardFeedBack,
      @Nullable CardView cardPrivacy,
      @Nullable CardView cardRateUs,
      @Nullable CardView cardSettings,
      @Nullable CardView cardShare,
      @Nullable CardView cardTest,
      @Nullable CardView cardTestKeyboard,
      @Nullable CardView cardThemes,
      @Nullable EditText editTextTest,
      @Nullable EditText edtTest,
      @Nullable ImageView imgDisable,
      @Nullable ImageView imgExit,
      @Nullable ImageView imgFeedBack,
      @Nullable ImageView imgItems,
      @Nullable ImageView imgPrivacy,
      @Nullable ImageView imgRateUs,
      @Nullable ImageView imgSettings,
      @Nullable ImageView imgShare,
      @Nullable ImageView imgTestKeyboard,
      @Nullable GridView listView,
      @Nullable ToolbarLayoutBinding toolbar,
      @Nullable TextView txtDisable,
      @Nullable TextView txtExit,
      @Nullable TextView txtFeedBack,
      @Nullable TextView txtPrivacy,
      @Nullable TextView txtRateUs,
      @Nullable TextView txtSettings,
      @Nullable TextView txtShare,
      @Nullable TextView txtTestKeyboard,
      @Nullable TextView txtThemes
   ) {
      this.rootView = rootView;
      this.adViewContainerHome = adViewContainerHome;
      this.bannerAdView = bannerAdView;
      this.cardDisable = cardDisable;
      this.cardExit = cardExit;
      this.cardFeedBack = cardFeedBack;
      this.cardPrivacy = cardPrivacy;
      this.cardRateUs = cardRateUs;
      this.cardSettings = cardSettings;
      this.cardShare = cardShare;
      this.cardTest = cardTest;
      this.cardTestKeyboard = cardTestKeyboard;
      this.cardThemes = cardThemes;
      this.editTextTest = editTextTest;
      this.edtTest = edtTest;
      this.imgDisable = imgDisable;
      this.imgExit = imgExit;
      this.imgFeedBack = imgFeedBack;
      this.imgItems = imgItems;
      this.imgPrivacy = imgPrivacy;
      this.imgRateUs = imgRateUs;
      this.imgSettings = imgSettings;
      this.imgShare = imgShare;
      this.imgTestKeyboard = imgTestKeyboard;
      this.listView = listView;
      this.toolbar = toolbar;
      this.txtDisable = txtDisable;
      this.txtExit = txtExit;
      this.txtFeedBack = txtFeedBack;
      this.txtPrivacy = txtPrivacy;
      this.txtRateUs = txtRateUs;
      this.txtSettings = txtSettings;
      this.txtShare = txtShare;
      this.txtTestKeyboard = txtTestKeyboard;
      this.txtThemes = txtThemes;
   }

   /**
    * Returns the same view that was passed to bind, which is what a caller sets as an activity's
    * content.
    */
   @NonNull
   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * Inflates with no parent, so the root gets no layout params from a container and is left
    * unattached for the caller to place.
    */
   @NonNull
   public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityHomeBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // Always passes false for attaching, so the parent only supplies layout params during
      // inflation; attaching is done by hand just after.
      View root = inflater.inflate(R.layout.activity_home, parent, false);
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after any attach, so its lookups see the same tree whether or not the root was
      // added to parent.
      return bind(root);
   }

   /**
    * Each lookup goes through ViewBindings.findChildViewById, which searches rootView's
    * descendants and yields null when none has the id. Each result is then cast to the expected
    * widget type, so a view of a different type under one of these ids fails with
    * ClassCastException instead of becoming null.
    */
   @NonNull
   public static ActivityHomeBinding bind(@NonNull View rootView) {
      // Every view is optional here; missing ones are passed on as null.
      FrameLayout adViewContainerHome = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ad_view_container_home);

      // The included banner is wrapped only if its view was found, so BannerLayoutBinding.bind is
      // never called with null.
      View bannerAdView = ViewBindings.findChildViewById(rootView, R.id.bannerAdView);
      BannerLayoutBinding bannerAdViewBinding;
      if (bannerAdView != null) {
         bannerAdViewBinding = BannerLayoutBinding.bind(bannerAdView);
      } else {
         bannerAdViewBinding = null;
      }

      CardView cardDisable = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardDisable);
      CardView cardExit = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardExit);
      CardView cardFeedBack = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardFeedBack);
      CardView cardPrivacy = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardPrivacy);
      CardView cardRateUs = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardRateUs);
      CardView cardSettings = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardSettings);
      CardView cardShare = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardShare);
      CardView cardTest = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardTest);
      CardView cardTestKeyboard = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardTestKeyboard);
      CardView cardThemes = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardThemes);
      EditText editTextTest = (EditText) ViewBindings.findChildViewById(rootView, R.id.editTextTest);
      EditText edtTest = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtTest);
      ImageView imgDisable = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgDisable);
      ImageView imgExit = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgExit);
      ImageView imgFeedBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgFeedBack);
      ImageView imgItems = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgItems);
      ImageView imgPrivacy = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgPrivacy);
      ImageView imgRateUs = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgRateUs);
      ImageView imgSettings = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgSettings);
      ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgShare);
      ImageView imgTestKeyboard = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgTestKeyboard);
      GridView listView = (GridView) ViewBindings.findChildViewById(rootView, R.id.list_view);

      // Same pattern as the banner: ToolbarLayoutBinding.bind runs only on a found view, otherwise
      // the field stays null.
      View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      ToolbarLayoutBinding toolbarBinding;
      if (toolbarView != null) {
         toolbarBinding = ToolbarLayoutBinding.bind(toolbarView);
      } else {
         toolbarBinding = null;
      }

      TextView txtDisable = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtDisable);
      TextView txtExit = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtExit);
      TextView txtFeedBack = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtFeedBack);
      TextView txtPrivacy = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtPrivacy);
      TextView txtRateUs = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtRateUs);
      TextView txtSettings = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtSettings);
      TextView txtShare = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtShare);
      TextView txtTestKeyboard = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTestKeyboard);
      TextView txtThemes = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtThemes);

      // Arguments must follow the constructor's order exactly; many share a type (ten CardViews,
      // nine ImageViews, nine TextViews), so two swapped neighbours would still compile but bind
      // the wrong views.
      return new ActivityHomeBinding(
         rootView,
         adViewContainerHome,
         bannerAdViewBinding,
         cardDisable,
         cardExit,
         cardFeedBack,
         cardPrivacy,
         cardRateUs,
         cardSettings,
         cardShare,
         cardTest,
         cardTestKeyboard,
         cardThemes,
         editTextTest,
         edtTest,
         imgDisable,
         imgExit,
         imgFeedBack,
         imgItems,
         imgPrivacy,
         imgRateUs,
         imgSettings,
         imgShare,
         imgTestKeyboard,
         listView,
         toolbarBinding,
         txtDisable,
         txtExit,
         txtFeedBack,
         txtPrivacy,
         txtRateUs,
         txtSettings,
         txtShare,
         txtTestKeyboard,
         txtThemes
      );
   }
}
