/*
 * Holds typed references to the views of the input layout, so callers reach them as fields instead
 * of searching the view tree. The inflate overloads expand R.layout.input and pass the result to
 * bind. bind looks up twenty-two child views by id in a fixed order and hands them to the private
 * constructor, so bind is the only way an instance gets made. Every field is final and set once,
 * which ties a binding to the single view tree it was built from.
 */
package com.selrirel.ukrainkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selrirel.ukrainkeyboard.R;
import com.selrirel.ukrainkeyboard.models.android.LatinKeyboardView;

public final class InputBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; bind casts it to
   * LinearLayout, so a root of any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, like topBar, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomBar;

  @NonNull
  public final Button btnThemes;

  @NonNull
  public final RelativeLayout emojiKeyboardLayout;

  @NonNull
  public final ImageButton emojisBackspace;

  @NonNull
  public final ViewPager emojisPager;

  @NonNull
  public final RelativeLayout emojisTab;

  /**
   * Each of the seven numbered tabs and emojisTabKeyboard is a separate field; nothing in this
   * class groups them or links a tab to a page of emojisPager.
   */
  @NonNull
  public final ImageButton emojisTab0Recents;

  @NonNull
  public final ImageButton emojisTab1People;

  @NonNull
  public final ImageButton emojisTab2Nature;

  @NonNull
  public final ImageButton emojisTab3Foods;

  @NonNull
  public final ImageButton emojisTab4Objects;

  @NonNull
  public final ImageButton emojisTab5Cars;

  @NonNull
  public final ImageButton emojisTab6Punctuation;

  @NonNull
  public final ImageButton emojisTabKeyboard;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LatinKeyboardView keyboard;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llSuggessions;

  @NonNull
  public final RelativeLayout rlKeyboard;

  @NonNull
  public final RelativeLayout rlKeyboard1;

  @NonNull
  public final ConstraintLayout svSuggessions;

  @NonNull
  public final View topBar;

  /**
   * Private, so instances come only from bind; it stores each reference as given and checks
   * nothing, relying on bind having already rejected missing views.
   */
  private InputBinding(@NonNull LinearLayout rootView, @NonNull View bottomBar,
      @NonNull Button btnThemes, @NonNull RelativeLayout emojiKeyboardLayout,
      @NonNull ImageButton emojisBackspace, @NonNull ViewPager emojisPager,
      @NonNull RelativeLayout emojisTab, @NonNull ImageButton emojisTab0Recents,
      @NonNull ImageButton emojisTab1People, @NonNull ImageButton emojisTab2Nature,
      @NonNull ImageButton emojisTab3Foods, @NonNull ImageButton emojisTab4Objects,
      @NonNull ImageButton emojisTab5Cars, @NonNull ImageButton emojisTab6Punctuation,
      @NonNull ImageButton emojisTabKeyboard, @NonNull ImageView ivBackground,
      @NonNull LatinKeyboardView keyboard, @NonNull LinearLayout llKeyboard,
      @NonNull LinearLayout llSuggessions, @NonNull RelativeLayout rlKeyboard,
      @NonNull RelativeLayout rlKeyboard1, @NonNull ConstraintLayout svSuggessions,
      @NonNull View topBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnThemes = btnThemes;
    this.emojiKeyboardLayout = emojiKeyboardLayout;
    this.emojisBackspace = emojisBackspace;
    this.emojisPager = emojisPager;
    this.emojisTab = emojisTab;
    this.emojisTab0Recents = emojisTab0Recents;
    this.emojisTab1People = emojisTab1People;
    this.emojisTab2Nature = emojisTab2Nature;
    this.emojisTab3Foods = emojisTab3Foods;
    this.emojisTab4Objects = emojisTab4Objects;
    this.emojisTab5Cars = emojisTab5Cars;
    this.emojisTab6Punctuation = emojisTab6Punctuation;
    this.emojisTabKeyboard = emojisTabKeyboard;
    this.ivBackground = ivBackground;
    this.keyboard = keyboard;
    this.llKeyboard = llKeyboard;
    this.llSuggessions = llSuggessions;
    this.rlKeyboard = rlKeyboard;
    this.rlKeyboard1 = rlKeyboard1;
    this.svSuggessions = svSuggessions;
    this.topBar = topBar;
  }

  /**
   * Satisfies ViewBinding by returning the same root view that was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout root itself
    // rather than the parent. parent is used only to build layout params, and any attaching is
    // done below by addView.
    View root = inflater.inflate(R.layout.input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout holding every id below; the
   * first absent id ends the search.
   */
  @NonNull
  public static InputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if emojis_pager is absent, id equals
    // R.id.emojis_pager when the break fires, and the message names that resource.
    missingId: {
      // findChildViewById returns the view unchecked. If a view with this id has a different
      // class, the assignment throws ClassCastException instead of the missing-view exception.
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnThemes;
      Button btnThemes = ViewBindings.findChildViewById(rootView, id);
      if (btnThemes == null) {
        break missingId;
      }

      id = R.id.emoji_keyboard_layout;
      RelativeLayout emojiKeyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiKeyboardLayout == null) {
        break missingId;
      }

      id = R.id.emojis_backspace;
      ImageButton emojisBackspace = ViewBindings.findChildViewById(rootView, id);
      if (emojisBackspace == null) {
        break missingId;
      }

      id = R.id.emojis_pager;
      ViewPager emojisPager = ViewBindings.findChildViewById(rootView, id);
      if (emojisPager == null) {
        break missingId;
      }

      id = R.id.emojis_tab;
      RelativeLayout emojisTab = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab == null) {
        break missingId;
      }

      id = R.id.emojis_tab_0_recents;
      ImageButton emojisTab0Recents = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab0Recents == null) {
        break missingId;
      }

      id = R.id.emojis_tab_1_people;
      ImageButton emojisTab1People = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab1People == null) {
        break missingId;
      }

      id = R.id.emojis_tab_2_nature;
      ImageButton emojisTab2Nature = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab2Nature == null) {
        break missingId;
      }

      id = R.id.emojis_tab_3_foods;
      ImageButton emojisTab3Foods = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab3Foods == null) {
        break missingId;
      }

      id = R.id.emojis_tab_4_objects;
      ImageButton emojisTab4Objects = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab4Objects == null) {
        break missingId;
      }

      id = R.id.emojis_tab_5_cars;
      ImageButton emojisTab5Cars = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab5Cars == null) {
        break missingId;
      }

      id = R.id.emojis_tab_6_punctuation;
      ImageButton emojisTab6Punctuation = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab6Punctuation == null) {
        break missingId;
      }

      id = R.id.emojis_tab_keyboard;
      ImageButton emojisTabKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emojisTabKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.keyboard;
      LatinKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_suggessions;
      LinearLayout llSuggessions = ViewBindings.findChildViewById(rootView, id);
      if (llSuggessions == null) {
        break missingId;
      }

      id = R.id.rl_keyboard;
      RelativeLayout rlKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rlKeyboard == null) {
        break missingId;
      }

      id = R.id.rl_keyboard1;
      RelativeLayout rlKeyboard1 = ViewBindings.findChildViewById(rootView, id);
      if (rlKeyboard1 == null) {
        break missingId;
      }

      id = R.id.sv_suggessions;
      ConstraintLayout svSuggessions = ViewBindings.findChildViewById(rootView, id);
      if (svSuggessions == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view; the cast of rootView still throws
      // ClassCastException if the root is not a LinearLayout.
      return new InputBinding((LinearLayout) rootView, bottomBar, btnThemes, emojiKeyboardLayout,
          emojisBackspace, emojisPager, emojisTab, emojisTab0Recents, emojisTab1People,
          emojisTab2Nature, emojisTab3Foods, emojisTab4Objects, emojisTab5Cars,
          emojisTab6Punctuation, emojisTabKeyboard, ivBackground, keyboard, llKeyboard, llSuggessions,
          rlKeyboard, rlKeyboard1, svSuggessions, topBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
