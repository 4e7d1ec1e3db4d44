/*
 * Gives typed access to the ch_view_chats_screen_loading_item layout, whose root is a
 * ChLinearLayout with no bound children; inflate creates the view, and bind null-checks and casts
 * it.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;

import io.channel.plugin.android.view.base.ChLinearLayout;

import binding.RootBinding;

public final class ChViewChatsScreenLoadingItemBinding implements RootBinding {
  private final ChLinearLayout rootView;

  private ChViewChatsScreenLoadingItemBinding(ChLinearLayout rootView) {
    this.rootView = rootView;
  }

  public static ChViewChatsScreenLoadingItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is changed to another view class.
    return new ChViewChatsScreenLoadingItemBinding((ChLinearLayout) rootView);
  }

  public static ChViewChatsScreenLoadingItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChViewChatsScreenLoadingItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachToRoot is false; adding is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.ch_view_chats_screen_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ChLinearLayout getRoot() {
    return rootView;
  }
}
