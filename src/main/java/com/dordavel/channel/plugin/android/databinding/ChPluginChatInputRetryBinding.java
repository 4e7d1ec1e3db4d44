/*
 * Binds the chat input retry layout, whose card-view root contains one retry card found by ID.
 * bind throws a NullPointerException naming that ID if the card is absent; otherwise it builds the
 * instance with the root also serving as the block card. Both inflate overloads reach bind after
 * inflating and optionally attaching the layout.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binding.RootViewBinding;

import com.dordavel.channel.plugin.android.AppResources;

import io.channel.plugin.android.view.base.ChCardView;

public final class ChPluginChatInputRetryBinding implements RootViewBinding {
  private final ChCardView rootView;

  public final ChCardView chButtonChatInputRetry;

  /**
   * Same object as rootView; no lookup backs this field, so it cannot be missing.
   */
  public final ChCardView chCardChatInputBlock;

  private ChPluginChatInputRetryBinding(ChCardView rootView, ChCardView chButtonChatInputRetry,
      ChCardView chCardChatInputBlock) {
    this.rootView = rootView;
    this.chButtonChatInputRetry = chButtonChatInputRetry;
    this.chCardChatInputBlock = chCardChatInputBlock;
  }

  public static ChPluginChatInputRetryBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.ch_buttonChatInputRetry;
      ChCardView chButtonChatInputRetry = (ChCardView) a_2.u(id, rootView);
      if (chButtonChatInputRetry == null) {
        break missingId;
      }

      // Only the retry card can trigger the error path, so id at the break always holds
      // ch_buttonChatInputRetry.
      ChCardView chCardChatInputBlock = (ChCardView) rootView;

      return new ChPluginChatInputRetryBinding((ChCardView) rootView, chButtonChatInputRetry,
          chCardChatInputBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChPluginChatInputRetryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChPluginChatInputRetryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes null and false here, so parent is only touched when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.ch_plugin_chat_input_retry, parent, false);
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
