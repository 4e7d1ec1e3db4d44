/*
 * Collects typed references to the eleven child views of the ch_view_chat_message layout under a
 * ChConstraintLayout root. Both inflate overloads end in bind. bind runs the lookups in a fixed
 * order and stops at the first null, throwing a NullPointerException that carries that view's
 * resource name. Only when every lookup succeeds does it call the private constructor, so each
 * public field of a returned instance is non-null and stays the same view for the instance's life.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChConstraintLayout;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.base.ChView;

import j2.a_2;

public final class ChViewChatMessageBinding implements a_2 {
  /**
   * The layout's top view, returned by getRoot; it holds the eleven views below.
   */
  private final ChConstraintLayout rootView;

  public final AvatarLayout chAvatarChatItem;

  public final ChFrameLayout chBadgeChatItem;

  public final ChImageView chImageChatItemAi;

  public final ChLinearLayout chLayoutChatItemContent;

  public final ChTextView chTextChatItemAlert;

  public final TextMessageView chTextChatItemMessageBlock;

  public final ChTextView chTextChatItemMessageOgWebPageLink;

  public final ChTextView chTextChatItemMessagePlainText;

  public final ChTextView chTextChatItemName;

  public final ChTextView chTextChatItemTime;

  public final ChView chViewChatItemUnread;

  /**
   * Private, so every instance passes through bind's eleven null checks first.
   */
  private ChViewChatMessageBinding(ChConstraintLayout rootView,
      AvatarLayout chAvatarChatItem, ChFrameLayout chBadgeChatItem,
      ChImageView chImageChatItemAi, ChLinearLayout chLayoutChatItemContent,
      ChTextView chTextChatItemAlert,
      TextMessageView chTextChatItemMessageBlock,
      ChTextView chTextChatItemMessageOgWebPageLink,
      ChTextView chTextChatItemMessagePlainText, ChTextView chTextChatItemName,
      ChTextView chTextChatItemTime, ChView chViewChatItemUnread) {
    this.rootView = rootView;
    this.chAvatarChatItem = chAvatarChatItem;
    this.chBadgeChatItem = chBadgeChatItem;
    this.chImageChatItemAi = chImageChatItemAi;
    this.chLayoutChatItemContent = chLayoutChatItemContent;
    this.chTextChatItemAlert = chTextChatItemAlert;
    this.chTextChatItemMessageBlock = chTextChatItemMessageBlock;
    this.chTextChatItemMessageOgWebPageLink = chTextChatItemMessageOgWebPageLink;
    this.chTextChatItemMessagePlainText = chTextChatItemMessagePlainText;
    this.chTextChatItemName = chTextChatItemName;
    this.chTextChatItemTime = chTextChatItemTime;
    this.chViewChatItemUnread = chViewChatItemUnread;
  }

  @Override
  public ChConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_* attributes are not applied until it is added to a
   * container.
   */
  public static ChViewChatMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChViewChatMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it create matching layout params, while attach false
    // keeps the return value the message root, not the parent.
    View root = inflater.inflate(AppResources.layout.ch_view_chat_message, parent, false);
    // attachToParent true with a null parent fails in addView, so callers wanting attachment must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run inside the labeled block; any null breaks out to the throw after it, and a full
   * pass returns from within.
   */
  public static ChViewChatMessageBinding bind(View rootView) {
    // Assigned before each lookup, so after a break it is the ID of the view that was not found.
    int id;
    missingId: {
      id = AppResources.ViewIds.ch_avatarChatItem;
      // Each result is cast to its field type; a view of another type raises ClassCastException,
      // not the missing-ID error.
      AvatarLayout chAvatarChatItem = (AvatarLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chAvatarChatItem == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_badgeChatItem;
      ChFrameLayout chBadgeChatItem = (ChFrameLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chBadgeChatItem == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_imageChatItemAi;
      ChImageView chImageChatItemAi = (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chImageChatItemAi == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutChatItemContent;
      ChLinearLayout chLayoutChatItemContent = (ChLinearLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutChatItemContent == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textChatItemAlert;
      ChTextView chTextChatItemAlert = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextChatItemAlert == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textChatItemMessageBlock;
      // Cast to TextMessageView, not ChTextView, despite the ChText prefix in its name; the
      // declared field type decides the cast.
      TextMessageView chTextChatItemMessageBlock = (TextMessageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextChatItemMessageBlock == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textChatItemMessageOgWebPageLink;
      ChTextView chTextChatItemMessageOgWebPageLink = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextChatItemMessageOgWebPageLink == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textChatItemMessagePlainText;
      ChTextView chTextChatItemMessagePlainText = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextChatItemMessagePlainText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textChatItemName;
      ChTextView chTextChatItemName = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextChatItemName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textChatItemTime;
      ChTextView chTextChatItemTime = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextChatItemTime == null) {
        break missingId;
      }

      // Last of the eleven lookups; the constructor is reached only when this one and the ten
      // before it are all non-null.
      id = AppResources.ViewIds.ch_viewChatItemUnread;
      ChView chViewChatItemUnread = (ChView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chViewChatItemUnread == null) {
        break missingId;
      }

      // rootView is cast to ChConstraintLayout here, so a root of another type fails even after
      // every child was found.
      return new ChViewChatMessageBinding((ChConstraintLayout) rootView, chAvatarChatItem,
          chBadgeChatItem, chImageChatItemAi, chLayoutChatItemContent, chTextChatItemAlert,
          chTextChatItemMessageBlock, chTextChatItemMessageOgWebPageLink,
          chTextChatItemMessagePlainText, chTextChatItemName, chTextChatItemTime,
          chViewChatItemUnread);
    }
    // Example: if the fifth lookup, ch_textChatItemAlert, returns null, the four views already
    // found are dropped and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
