/*
 * Wraps the ch_view_chat_command_placeholder layout, whose root is a single ChEditText exposed
 * both by getRoot and as chEditCommandPlaceholder. With no child lookups, bind fails only on a
 * null root or one that is not a ChEditText.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;

import io.channel.plugin.android.view.base.ChEditText;

import j2.a_2;

public final class ChViewChatCommandPlaceholderBinding implements a_2 {
  private final ChEditText rootView;

  public final ChEditText chEditCommandPlaceholder;

  private ChViewChatCommandPlaceholderBinding(ChEditText rootView,
      ChEditText chEditCommandPlaceholder) {
    this.rootView = rootView;
    this.chEditCommandPlaceholder = chEditCommandPlaceholder;
  }

  @Override
  public ChEditText getRoot() {
    return rootView;
  }

  public static ChViewChatCommandPlaceholderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChViewChatCommandPlaceholderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields layout params without attaching; addView below then
    // requires parent to be non-null.
    View root = inflater.inflate(AppResources.layout.ch_view_chat_command_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChViewChatCommandPlaceholderBinding bind(View rootView) {
    // A cast of null succeeds, so this check is the only thing that keeps a binding with null
    // fields from being returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself; any other view type throws ClassCastException.
    ChEditText chEditCommandPlaceholder = (ChEditText) rootView;

    return new ChViewChatCommandPlaceholderBinding((ChEditText) rootView, chEditCommandPlaceholder);
  }
}
