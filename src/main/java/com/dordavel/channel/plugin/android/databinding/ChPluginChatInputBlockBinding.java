/*
 * Binds the chat input block layout, a card-view root carrying a new-chat button, a start-chat
 * card and a text view. bind looks those three up by ID and throws a NullPointerException naming
 * the first missing one; it reuses the root itself as the block card. The inflate overloads
 * inflate the layout, optionally add it to the parent and finish in bind.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binding.RootViewBinding;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.button.NewChatButton;

public final class ChPluginChatInputBlockBinding implements RootViewBinding {
  private final ChCardView rootView;

  public final NewChatButton chButtonChatInputBlockNewChat;

  public final ChCardView chButtonChatInputBlockStartChat;

  /**
   * Refers to the same object as rootView, so changes made through this field affect the view
   * returned by getRoot.
   */
  public final ChCardView chCardChatInputBlock;

  public final ChTextView chTextChatInputBlock;

  private ChPluginChatInputBlockBinding(ChCardView rootView,
      NewChatButton chButtonChatInputBlockNewChat, ChCardView chButtonChatInputBlockStartChat,
      ChCardView chCardChatInputBlock, ChTextView chTextChatInputBlock) {
    this.rootView = rootView;
    this.chButtonChatInputBlockNewChat = chButtonChatInputBlockNewChat;
    this.chButtonChatInputBlockStartChat = chButtonChatInputBlockStartChat;
    this.chCardChatInputBlock = chCardChatInputBlock;
    this.chTextChatInputBlock = chTextChatInputBlock;
  }

  public static ChPluginChatInputBlockBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.ch_buttonChatInputBlockNewChat;
      NewChatButton chButtonChatInputBlockNewChat = (NewChatButton) a_2.u(id, rootView);
      if (chButtonChatInputBlockNewChat == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_buttonChatInputBlockStartChat;
      ChCardView chButtonChatInputBlockStartChat = (ChCardView) a_2.u(id, rootView);
      if (chButtonChatInputBlockStartChat == null) {
        break missingId;
      }

      // This assignment needs no null check because it is the root cast again, not a lookup; it
      // sits between the start-chat and text lookups without changing id.
      ChCardView chCardChatInputBlock = (ChCardView) rootView;

      id = AppResources.ViewIds.ch_textChatInputBlock;
      ChTextView chTextChatInputBlock = (ChTextView) a_2.u(id, rootView);
      if (chTextChatInputBlock == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as the block card.
      return new ChPluginChatInputBlockBinding((ChCardView) rootView, chButtonChatInputBlockNewChat,
          chButtonChatInputBlockStartChat, chCardChatInputBlock, chTextChatInputBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChPluginChatInputBlockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChPluginChatInputBlockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(AppResources.layout.ch_plugin_chat_input_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ChCardView getRoot() {
    return rootView;
  }
}
