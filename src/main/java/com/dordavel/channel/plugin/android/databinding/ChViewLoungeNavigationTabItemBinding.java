/*
 * Binds the ch_view_lounge_navigation_tab_item layout, whose root is a ChConstraintLayout rather
 * than a ChFrameLayout, to two ChImageViews and two ChTextViews found by id. Either inflate
 * overload builds the tree and passes it to bind; bind checks the four children in a fixed order
 * and returns a binding only when all are present, else it throws a NullPointerException naming
 * the first missing id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChConstraintLayout;
import io.channel.plugin.android.view.base.ChImageView;

public final class ChViewLoungeNavigationTabItemBinding implements ViewBinding {
  @NonNull
  private final ChConstraintLayout rootView;

  @NonNull
  public final ChImageView chImageTabItem;

  /**
   * Same ChImageView type as chImageTabItem; the two are distinguished only by their ids, so the
   * constructor's argument order matters.
   */
  @NonNull
  public final ChImageView chImageUnread;

  @NonNull
  public final ChTextView chTextAlert;

  @NonNull
  public final ChTextView chTextTabItem;

  private ChViewLoungeNavigationTabItemBinding(@NonNull ChConstraintLayout rootView,
      @NonNull ChImageView chImageTabItem, @NonNull ChImageView chImageUnread,
      @NonNull ChTextView chTextAlert, @NonNull ChTextView chTextTabItem) {
    this.rootView = rootView;
    this.chImageTabItem = chImageTabItem;
    this.chImageUnread = chImageUnread;
    this.chTextAlert = chTextAlert;
    this.chTextTabItem = chTextTabItem;
  }

  @Override
  @NonNull
  public ChConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewLoungeNavigationTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewLoungeNavigationTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root comes back for bind; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ch_view_lounge_navigation_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewLoungeNavigationTabItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ch_imageTabItem;
      ChImageView chImageTabItem = ViewBindings.findChildViewById(rootView, id);
      if (chImageTabItem == null) {
        break missingId;
      }

      id = R.id.ch_imageUnread;
      ChImageView chImageUnread = ViewBindings.findChildViewById(rootView, id);
      if (chImageUnread == null) {
        break missingId;
      }

      id = R.id.ch_textAlert;
      ChTextView chTextAlert = ViewBindings.findChildViewById(rootView, id);
      if (chTextAlert == null) {
        break missingId;
      }

      id = R.id.ch_textTabItem;
      ChTextView chTextTabItem = ViewBindings.findChildViewById(rootView, id);
      if (chTextTabItem == null) {
        break missingId;
      }

      // The root must be a ChConstraintLayout for this cast; both image views and both text views
      // share types, so swapped arguments would compile, and the order must follow the
      // constructor's parameters.
      return new ChViewLoungeNavigationTabItemBinding((ChConstraintLayout) rootView,
          chImageTabItem, chImageUnread, chTextAlert, chTextTabItem);
    }
    // Example: if only ch_textTabItem is missing, the first three lookups pass and id holds its
    // value when the block is left, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
