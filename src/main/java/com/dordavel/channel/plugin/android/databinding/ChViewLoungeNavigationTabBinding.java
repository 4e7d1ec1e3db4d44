/*
 * Binds the ch_view_lounge_navigation_tab layout: a ChFrameLayout root holding a ChTabLayout and a
 * ChBlurView, both required. bind finds them by id in that order, stops at the first one absent
 * and throws a NullPointerException with its resource name; otherwise it wraps the root and the
 * two views, which then stay fixed.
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

import io.channel.libs.blurview.ChBlurView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChTabLayout;

public final class ChViewLoungeNavigationTabBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChTabLayout chNavigationTab;

  @NonNull
  public final ChBlurView chViewNavigationBackground;

  private ChViewLoungeNavigationTabBinding(@NonNull ChFrameLayout rootView,
      @NonNull ChTabLayout chNavigationTab, @NonNull ChBlurView chViewNavigationBackground) {
    this.rootView = rootView;
    this.chNavigationTab = chNavigationTab;
    this.chViewNavigationBackground = chViewNavigationBackground;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewLoungeNavigationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewLoungeNavigationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; if attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.ch_view_lounge_navigation_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewLoungeNavigationTabBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ch_navigationTab;
      ChTabLayout chNavigationTab = ViewBindings.findChildViewById(rootView, id);
      if (chNavigationTab == null) {
        break missingId;
      }

      id = R.id.ch_viewNavigationBackground;
      ChBlurView chViewNavigationBackground = ViewBindings.findChildViewById(rootView, id);
      if (chViewNavigationBackground == null) {
        break missingId;
      }

      // Casting to ChFrameLayout ties bind to roots of that class; another root type fails here
      // with ClassCastException even when both children are found.
      return new ChViewLoungeNavigationTabBinding((ChFrameLayout) rootView, chNavigationTab,
          chViewNavigationBackground);
    }
    // Example: with ch_navigationTab present and ch_viewNavigationBackground absent, id holds the
    // second value when the block is left and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
