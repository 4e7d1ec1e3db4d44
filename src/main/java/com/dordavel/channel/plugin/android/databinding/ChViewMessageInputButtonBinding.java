/*
 * Binds the ch_view_message_input_button layout, whose root is a ChFrameLayout, to two typed
 * fields: a ChCardView and a ChTextView. The inflate overloads create the view tree and optionally
 * attach it before calling bind. bind looks up both children by id, throws naming the first one
 * that is missing, and otherwise builds the instance, so neither field is ever null.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChFrameLayout;

import j2.a_2;

public final class ChViewMessageInputButtonBinding implements a_2 {
  /**
   * bind casts the root to ChFrameLayout, so this layout's top element must be of that type.
   */
  private final ChFrameLayout rootView;

  public final ChCardView chButtonStartNewChat;

  public final ChTextView chTextButtonStartNewChat;

  private ChViewMessageInputButtonBinding(ChFrameLayout rootView,
      ChCardView chButtonStartNewChat, ChTextView chTextButtonStartNewChat) {
    this.rootView = rootView;
    this.chButtonStartNewChat = chButtonStartNewChat;
    this.chTextButtonStartNewChat = chTextButtonStartNewChat;
  }

  @Override
  public ChFrameLayout getRoot() {
    return rootView;
  }

  public static ChViewMessageInputButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChViewMessageInputButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching happens on the next lines and
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.ch_view_message_input_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChViewMessageInputButtonBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // If the card lookup yields null, the text lookup is skipped and the message names
    // ch_buttonStartNewChat.
    missingId: {
      id = AppResources.ViewIds.ch_buttonStartNewChat;
      ChCardView chButtonStartNewChat = (ChCardView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chButtonStartNewChat == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textButtonStartNewChat;
      ChTextView chTextButtonStartNewChat = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextButtonStartNewChat == null) {
        break missingId;
      }

      // The root cast here is the only check left after both lookups succeed.
      return new ChViewMessageInputButtonBinding((ChFrameLayout) rootView, chButtonStartNewChat,
          chTextButtonStartNewChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
