/*
 * Wraps a ChConstraintLayout-rooted chat bubble layout and exposes seventeen typed child views: an
 * avatar, badges, media icons and images, containers, text views and a message view. Callers use
 * one of the two inflate overloads, which inflate the layout resource and hand the root to bind,
 * or they call bind directly on a tree they already have. bind checks the children one by one in a
 * fixed order and leaves at the first null. Only when all seventeen are present does it cast the
 * root and call the private constructor. Every public field of a returned binding is therefore
 * non-null and never reassigned.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.com.google.android.flexbox.ChFlexboxLayout;
import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChConstraintLayout;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

import j2.a_2;

public final class ChViewBubbleBinding implements a_2 {
  private final ChConstraintLayout rootView;

  /**
   * Like every public field here, this is final and set once by the constructor, so callers read
   * the child view directly instead of searching the tree again.
   */
  public final AvatarLayout chAvatarBubble;

  public final ChTextView chBadgeBubbleAlert;

  public final ChBorderLayout chBadgeBubbleUnread;

  public final ChImageView chIconBubbleMediaVideo;

  public final ChImageView chIconBubbleMediaYoutube;

  public final ChImageView chImageBubbleAi;

  public final ChImageView chImageBubbleMedia;

  public final ChFrameLayout chLayoutBubbleBadge;

  public final ChLinearLayout chLayoutBubbleContent;

  public final ChLinearLayout chLayoutBubbleLinkButtons;

  public final ChFlexboxLayout chLayoutBubbleProfileContent;

  public final ChTextView chTextBubbleFileName;

  public final ChTextView chTextBubbleName;

  public final ChTextView chTextBubbleTime;

  public final ChTextView chTextBubbleWebPageLink;

  public final ChCardView chViewBubbleMedia;

  public final TextMessageView chViewBubbleMessage;

  /**
   * Private, so bind is the only caller. Its parameters are positional and many share a type (four
   * ChImageView and five ChTextView). If the argument order in bind and this parameter list drift
   * apart, the code still compiles but fields point at the wrong views.
   */
  private ChViewBubbleBinding(ChConstraintLayout rootView,
      AvatarLayout chAvatarBubble, ChTextView chBadgeBubbleAlert,
      ChBorderLayout chBadgeBubbleUnread,
      ChImageView chIconBubbleMediaVideo,
      ChImageView chIconBubbleMediaYoutube, ChImageView chImageBubbleAi,
      ChImageView chImageBubbleMedia,
      ChFrameLayout chLayoutBubbleBadge,
      ChLinearLayout chLayoutBubbleContent,
      ChLinearLayout chLayoutBubbleLinkButtons,
      ChFlexboxLayout chLayoutBubbleProfileContent,
      ChTextView chTextBubbleFileName, ChTextView chTextBubbleName,
      ChTextView chTextBubbleTime, ChTextView chTextBubbleWebPageLink,
      ChCardView chViewBubbleMedia,
      TextMessageView chViewBubbleMessage) {
    this.rootView = rootView;
    this.chAvatarBubble = chAvatarBubble;
    this.chBadgeBubbleAlert = chBadgeBubbleAlert;
    this.chBadgeBubbleUnread = chBadgeBubbleUnread;
    this.chIconBubbleMediaVideo = chIconBubbleMediaVideo;
    this.chIconBubbleMediaYoutube = chIconBubbleMediaYoutube;
    this.chImageBubbleAi = chImageBubbleAi;
    this.chImageBubbleMedia = chImageBubbleMedia;
    this.chLayoutBubbleBadge = chLayoutBubbleBadge;
    this.chLayoutBubbleContent = chLayoutBubbleContent;
    this.chLayoutBubbleLinkButtons = chLayoutBubbleLinkButtons;
    this.chLayoutBubbleProfileContent = chLayoutBubbleProfileContent;
    this.chTextBubbleFileName = chTextBubbleFileName;
    this.chTextBubbleName = chTextBubbleName;
    this.chTextBubbleTime = chTextBubbleTime;
    this.chTextBubbleWebPageLink = chTextBubbleWebPageLink;
    this.chViewBubbleMedia = chViewBubbleMedia;
    this.chViewBubbleMessage = chViewBubbleMessage;
  }

  /**
   * Returns the same view bind received, already typed as the root's class, so callers need no
   * cast.
   */
  @Override
  public ChConstraintLayout getRoot() {
    return rootView;
  }

  public static ChViewBubbleBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout size attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static ChViewBubbleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is decided by the flag below so that bind
    // always receives the inflated root itself.
    View root = inflater.inflate(AppResources.layout.ch_view_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChViewBubbleBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks follow field order, and this order decides the error. For example, if both the
      // name and the time text views are absent, ch_textBubbleName is reported because its check
      // runs first.
      id = AppResources.ViewIds.ch_avatarBubble;
      // A null result passes the cast, so the null check that follows still works. A view with
      // this id but of another class fails here with ClassCastException rather than the
      // missing-view error.
      AvatarLayout chAvatarBubble = (AvatarLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chAvatarBubble == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_badgeBubbleAlert;
      ChTextView chBadgeBubbleAlert = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chBadgeBubbleAlert == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_badgeBubbleUnread;
      ChBorderLayout chBadgeBubbleUnread = (ChBorderLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chBadgeBubbleUnread == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_iconBubbleMediaVideo;
      ChImageView chIconBubbleMediaVideo = (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chIconBubbleMediaVideo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_iconBubbleMediaYoutube;
      ChImageView chIconBubbleMediaYoutube = (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chIconBubbleMediaYoutube == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_imageBubbleAi;
      ChImageView chImageBubbleAi = (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chImageBubbleAi == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_imageBubbleMedia;
      ChImageView chImageBubbleMedia = (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chImageBubbleMedia == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutBubbleBadge;
      ChFrameLayout chLayoutBubbleBadge = (ChFrameLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutBubbleBadge == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutBubbleContent;
      ChLinearLayout chLayoutBubbleContent = (ChLinearLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutBubbleContent == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutBubbleLinkButtons;
      ChLinearLayout chLayoutBubbleLinkButtons = (ChLinearLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutBubbleLinkButtons == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutBubbleProfileContent;
      ChFlexboxLayout chLayoutBubbleProfileContent = (ChFlexboxLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutBubbleProfileContent == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textBubbleFileName;
      ChTextView chTextBubbleFileName = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextBubbleFileName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textBubbleName;
      ChTextView chTextBubbleName = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextBubbleName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textBubbleTime;
      ChTextView chTextBubbleTime = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextBubbleTime == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textBubbleWebPageLink;
      ChTextView chTextBubbleWebPageLink = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextBubbleWebPageLink == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_viewBubbleMedia;
      ChCardView chViewBubbleMedia = (ChCardView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chViewBubbleMedia == null) {
        break missingId;
      }

      // This is the last of the seventeen checks. Reaching the return below means every child
      // lookup gave a non-null view.
      id = AppResources.ViewIds.ch_viewBubbleMessage;
      TextMessageView chViewBubbleMessage = (TextMessageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chViewBubbleMessage == null) {
        break missingId;
      }

      // The root cast happens only after all child checks. A root that is not a ChConstraintLayout
      // throws ClassCastException even when every child was found.
      return new ChViewBubbleBinding((ChConstraintLayout) rootView, chAvatarBubble,
          chBadgeBubbleAlert, chBadgeBubbleUnread, chIconBubbleMediaVideo, chIconBubbleMediaYoutube,
          chImageBubbleAi, chImageBubbleMedia, chLayoutBubbleBadge, chLayoutBubbleContent,
          chLayoutBubbleLinkButtons, chLayoutBubbleProfileContent, chTextBubbleFileName,
          chTextBubbleName, chTextBubbleTime, chTextBubbleWebPageLink, chViewBubbleMedia,
          chViewBubbleMessage);
    }
    // Reached only through a break. The id holds the value of the check that failed, and
    // getResourceName turns it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
