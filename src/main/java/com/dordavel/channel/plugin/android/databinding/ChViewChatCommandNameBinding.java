/*
 * Wraps the ch_view_chat_command_name layout, whose root is a single ChTextView that doubles as
 * chTextChatCommandName. With no child lookups, bind fails only on a null root or one of the wrong
 * type.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import j2.a_2;

public final class ChViewChatCommandNameBinding implements a_2 {
  private final ChTextView rootView;

  public final ChTextView chTextChatCommandName;

  private ChViewChatCommandNameBinding(ChTextView rootView,
      ChTextView chTextChatCommandName) {
    this.rootView = rootView;
    this.chTextChatCommandName = chTextChatCommandName;
  }

  @Override
  public ChTextView getRoot() {
    return rootView;
  }

  public static ChViewChatCommandNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChViewChatCommandNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the inflater itself never attaches, so
    // the result is always the text view.
    View root = inflater.inflate(AppResources.layout.ch_view_chat_command_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChViewChatCommandNameBinding bind(View rootView) {
    // A cast of null succeeds, so without this check bind would return a binding whose two fields
    // are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself; a root that is not a ChTextView throws ClassCastException
    // here.
    ChTextView chTextChatCommandName = (ChTextView) rootView;

    return new ChViewChatCommandNameBinding((ChTextView) rootView, chTextChatCommandName);
  }
}
