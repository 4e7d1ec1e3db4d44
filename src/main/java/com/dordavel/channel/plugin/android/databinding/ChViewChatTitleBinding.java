/*
 * Collects typed references to the nine child views of the ch_view_chat_title layout, whose root
 * is a ChLoadingBox. Both inflate overloads pass the inflated root to bind. bind looks up the
 * avatars, the AI image, three frame layouts and two text views in a fixed order. It builds the
 * instance only when all nine are non-null, and otherwise throws naming the first ID found
 * missing.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.ChLoadingBox;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

import j2.a_2;

public final class ChViewChatTitleBinding implements a_2 {
  /**
   * Top view of the layout, returned by getRoot and expected to be a ChLoadingBox.
   */
  private final ChLoadingBox rootView;

  public final AvatarLayout chAvatarChatTitleBottomAvatar;

  public final AvatarLayout chAvatarChatTitleSingleAvatar;

  public final AvatarLayout chAvatarChatTitleTopAvatar;

  public final ChImageView chImageChatTitleAi;

  public final ChFrameLayout chLayoutChatTitleAvatar;

  public final ChFrameLayout chLayoutChatTitleDoubleAvatar;

  public final ChFrameLayout chLayoutChatTitleSingleAvatar;

  public final ChTextView chTextChatTitleOperationTime;

  public final ChTextView chTextChatTitleTitle;

  /**
   * Private, so an instance exists only after bind has checked all nine arguments for null.
   */
  private ChViewChatTitleBinding(ChLoadingBox rootView,
      AvatarLayout chAvatarChatTitleBottomAvatar,
      AvatarLayout chAvatarChatTitleSingleAvatar,
      AvatarLayout chAvatarChatTitleTopAvatar, ChImageView chImageChatTitleAi,
      ChFrameLayout chLayoutChatTitleAvatar,
      ChFrameLayout chLayoutChatTitleDoubleAvatar,
      ChFrameLayout chLayoutChatTitleSingleAvatar,
      ChTextView chTextChatTitleOperationTime, ChTextView chTextChatTitleTitle) {
    this.rootView = rootView;
    this.chAvatarChatTitleBottomAvatar = chAvatarChatTitleBottomAvatar;
    this.chAvatarChatTitleSingleAvatar = chAvatarChatTitleSingleAvatar;
    this.chAvatarChatTitleTopAvatar = chAvatarChatTitleTopAvatar;
    this.chImageChatTitleAi = chImageChatTitleAi;
    this.chLayoutChatTitleAvatar = chLayoutChatTitleAvatar;
    this.chLayoutChatTitleDoubleAvatar = chLayoutChatTitleDoubleAvatar;
    this.chLayoutChatTitleSingleAvatar = chLayoutChatTitleSingleAvatar;
    this.chTextChatTitleOperationTime = chTextChatTitleOperationTime;
    this.chTextChatTitleTitle = chTextChatTitleTitle;
  }

  @Override
  public ChLoadingBox getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes do not take effect until a
   * container adds it.
   */
  public static ChViewChatTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChViewChatTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if asked for, happens by hand so
    // the method always returns the title root.
    View root = inflater.inflate(AppResources.layout.ch_view_chat_title, parent, false);
    // With attachToParent true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Leaving the labeled block by break skips the return inside it, so the lines after the block
   * are reached only when some lookup returned null.
   */
  public static ChViewChatTitleBinding bind(View rootView) {
    // Updated before every lookup, so after a break it identifies the view that was missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.ch_avatarChatTitleBottomAvatar;
      // The lookup result is cast to AvatarLayout; a view of a different type throws
      // ClassCastException before the null check runs.
      AvatarLayout chAvatarChatTitleBottomAvatar = (AvatarLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chAvatarChatTitleBottomAvatar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_avatarChatTitleSingleAvatar;
      AvatarLayout chAvatarChatTitleSingleAvatar = (AvatarLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chAvatarChatTitleSingleAvatar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_avatarChatTitleTopAvatar;
      AvatarLayout chAvatarChatTitleTopAvatar = (AvatarLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chAvatarChatTitleTopAvatar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_imageChatTitleAi;
      ChImageView chImageChatTitleAi = (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chImageChatTitleAi == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutChatTitleAvatar;
      ChFrameLayout chLayoutChatTitleAvatar = (ChFrameLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutChatTitleAvatar == null) {
        break missingId;
      }

      // Both a double-avatar and a single-avatar frame are required; either one absent stops the
      // bind.
      id = AppResources.ViewIds.ch_layoutChatTitleDoubleAvatar;
      ChFrameLayout chLayoutChatTitleDoubleAvatar = (ChFrameLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutChatTitleDoubleAvatar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutChatTitleSingleAvatar;
      ChFrameLayout chLayoutChatTitleSingleAvatar = (ChFrameLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutChatTitleSingleAvatar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textChatTitleOperationTime;
      ChTextView chTextChatTitleOperationTime = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextChatTitleOperationTime == null) {
        break missingId;
      }

      // Ninth and last lookup; passing this check is the only path to the constructor.
      id = AppResources.ViewIds.ch_textChatTitleTitle;
      ChTextView chTextChatTitleTitle = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextChatTitleTitle == null) {
        break missingId;
      }

      // The root cast to ChLoadingBox comes last, so a wrong root type surfaces only after all
      // nine children were found.
      return new ChViewChatTitleBinding((ChLoadingBox) rootView, chAvatarChatTitleBottomAvatar,
          chAvatarChatTitleSingleAvatar, chAvatarChatTitleTopAvatar, chImageChatTitleAi,
          chLayoutChatTitleAvatar, chLayoutChatTitleDoubleAvatar, chLayoutChatTitleSingleAvatar,
          chTextChatTitleOperationTime, chTextChatTitleTitle);
    }
    // Example: if ch_layoutChatTitleAvatar, the fifth lookup, returns null, id still holds that
    // value, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
