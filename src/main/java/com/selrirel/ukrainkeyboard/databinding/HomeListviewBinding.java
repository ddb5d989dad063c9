/*
 * Binds one home_listview row: a LinearLayout root holding a CardView, an image and a title, each
 * found by ID. bind checks them in the order card, image, title and throws at the first one that
 * is missing, naming its resource. The root is also exposed a second time as homeListView.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirel.ukrainkeyboard.R;

public final class HomeListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * The same object as the root, kept so callers can reach it by this name as well as through
   * getRoot.
   */
  @NonNull
  public final LinearLayout homeListView;

  @NonNull
  public final ImageView listviewImage;

  @NonNull
  public final TextView listviewItemTitle;

  private HomeListviewBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout homeListView, @NonNull ImageView listviewImage,
      @NonNull TextView listviewItemTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.homeListView = homeListView;
    this.listviewImage = listviewImage;
    this.listviewItemTitle = listviewItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it cannot be missing, and id still
      // holds R.id.card_view with no break following. A root that is not a LinearLayout throws
      // ClassCastException here, before the image and title are checked.
      LinearLayout homeListView = (LinearLayout) rootView;

      id = R.id.listview_image;
      // For example, if the card exists but the image does not, the break leaves id at
      // R.id.listview_image, and the message names that resource rather than the card.
      ImageView listviewImage = ViewBindings.findChildViewById(rootView, id);
      if (listviewImage == null) {
        break missingId;
      }

      id = R.id.listview_item_title;
      TextView listviewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listviewItemTitle == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which matches the @NonNull marks on the fields.
      return new HomeListviewBinding((LinearLayout) rootView, cardView, homeListView, listviewImage,
          listviewItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
