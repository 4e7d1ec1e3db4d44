/*
 * Binds the ch_view_main_chat_card layout, whose root is a ChCardView, to a MessageInputButton, a
 * ChatView and a ManagerWorkingStateView found among its children by id. inflate builds the view
 * tree and calls bind; bind checks the three views in that order and either builds the binding,
 * whose references then stay fixed, or throws a NullPointerException naming the first id it could
 * not find.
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

import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView;
import io.channel.plugin.android.feature.lounge.screens.home.view.MessageInputButton;
import io.channel.plugin.android.presentation.common.message.view.ChatView;
import io.channel.plugin.android.view.base.ChCardView;

public final class ChViewMainChatCardBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ChCardView type; bind casts the passed view to ChCardView, so a
   * root of another class fails with ClassCastException.
   */
  @NonNull
  private final ChCardView rootView;

  @NonNull
  public final MessageInputButton chButtonMessageInputView;

  @NonNull
  public final ChatView chViewMainChat;

  @NonNull
  public final ManagerWorkingStateView chViewMainChatManagerWorkingState;

  private ChViewMainChatCardBinding(@NonNull ChCardView rootView,
      @NonNull MessageInputButton chButtonMessageInputView, @NonNull ChatView chViewMainChat,
      @NonNull ManagerWorkingStateView chViewMainChatManagerWorkingState) {
    this.rootView = rootView;
    this.chButtonMessageInputView = chButtonMessageInputView;
    this.chViewMainChat = chViewMainChat;
    this.chViewMainChatManagerWorkingState = chViewMainChatManagerWorkingState;
  }

  @Override
  @NonNull
  public ChCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewMainChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewMainChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card root itself rather than parent; when attachToParent is true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_view_main_chat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewMainChatCardBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // First of three checks; if the input button and the chat view were both missing, only
      // ch_buttonMessageInputView would be reported.
      id = R.id.ch_buttonMessageInputView;
      MessageInputButton chButtonMessageInputView = ViewBindings.findChildViewById(rootView, id);
      if (chButtonMessageInputView == null) {
        break missingId;
      }

      id = R.id.ch_viewMainChat;
      ChatView chViewMainChat = ViewBindings.findChildViewById(rootView, id);
      if (chViewMainChat == null) {
        break missingId;
      }

      id = R.id.ch_viewMainChatManagerWorkingState;
      ManagerWorkingStateView chViewMainChatManagerWorkingState = ViewBindings.findChildViewById(rootView, id);
      if (chViewMainChatManagerWorkingState == null) {
        break missingId;
      }

      return new ChViewMainChatCardBinding((ChCardView) rootView, chButtonMessageInputView,
          chViewMainChat, chViewMainChatManagerWorkingState);
    }
    // getResourceName maps the int held in id to its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
