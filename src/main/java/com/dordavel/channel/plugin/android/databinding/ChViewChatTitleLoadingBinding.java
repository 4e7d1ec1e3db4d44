/*
 * Gives typed access to the ch_view_chat_title_loading layout, whose root is cast to
 * ShimmerFrameLayout. Both inflate overloads end in bind, which only checks the root for null and
 * casts it, as this layout exposes no child views.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;

import io.channel.libs.shimmer.ShimmerFrameLayout;

import binding.RootBinding;

public final class ChViewChatTitleLoadingBinding implements RootBinding {
  private final ShimmerFrameLayout rootView;

  private ChViewChatTitleLoadingBinding(ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  public static ChViewChatTitleLoadingBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here.
    return new ChViewChatTitleLoadingBinding((ShimmerFrameLayout) rootView);
  }

  public static ChViewChatTitleLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChViewChatTitleLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the inflater only takes layout params from parent; the view is
    // added below only on request, and attachToParent true with a null parent throws.
    View root = inflater.inflate(AppResources.layout.ch_view_chat_title_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
