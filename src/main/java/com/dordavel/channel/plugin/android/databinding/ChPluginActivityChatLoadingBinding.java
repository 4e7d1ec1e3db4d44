/*
 * Wraps a layout whose root is a shimmer frame layout with no child views bound, so bind only
 * checks and casts the root. The inflate overloads inflate the chat loading layout, optionally add
 * it to the parent, and pass the root to bind.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binding.RootViewBinding;

import com.dordavel.channel.plugin.android.AppResources;

import io.channel.libs.shimmer.ShimmerFrameLayout;

public final class ChPluginActivityChatLoadingBinding implements RootViewBinding {
  private final ShimmerFrameLayout rootView;

  private ChPluginActivityChatLoadingBinding(ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  public static ChPluginActivityChatLoadingBinding bind(View rootView) {
    // No child lookups happen here, so a null root is the only missing-view case, and it is
    // reported by name rather than by resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChPluginActivityChatLoadingBinding((ShimmerFrameLayout) rootView);
  }

  public static ChPluginActivityChatLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChPluginActivityChatLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.ch_plugin_activity_chat_loading, parent,
        false);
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
