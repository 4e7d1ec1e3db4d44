/*
 * Gives typed access to the ch_view_full_screen_popup_content layout: a ChLinearLayout root with
 * fourteen required children, including five ChTextViews, a ViewPager2 for media and a
 * TextMessageView. inflate builds the tree and passes the root to bind, which fetches each child
 * by id through a_2.u in a fixed order, writing id before every fetch. The first null result
 * breaks out to a single throw naming that id. The binding is built only when all fourteen results
 * are non-null, so a caller never receives a partly filled binding.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.com.google.android.flexbox.ChFlexboxLayout;
import io.channel.plugin.android.view.base.ChConstraintLayout;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

import binding.RootBinding;

public final class ChViewFullScreenPopupContentBinding implements RootBinding {
  private final ChLinearLayout rootView;

  public final ChFrameLayout chButtonFullScreenPopupContentVolume;

  public final ChImageView chImageFullScreenPopupContentVolume;

  public final ChConstraintLayout chLayoutFullScreenPopupContentBody;

  public final ChFrameLayout chLayoutFullScreenPopupContentImageMultiple;

  public final ChLinearLayout chLayoutFullScreenPopupContentLinkButtons;

  public final ChLinearLayout chLayoutFullScreenPopupContentMessage;

  public final ChFlexboxLayout chLayoutFullScreenPopupContentProfile;

  public final ChTextView chTextFullScreenPopupContentFileName;

  public final ChTextView chTextFullScreenPopupContentImageMultiple;

  public final ChTextView chTextFullScreenPopupContentName;

  public final ChTextView chTextFullScreenPopupContentTime;

  public final ChTextView chTextFullScreenPopupContentWebPageLink;

  public final ViewPager2 chViewFullScreenPopupContentMedia;

  public final TextMessageView chViewFullScreenPopupContentMessage;

  /**
   * Five parameters share the ChTextView type, and two each share ChFrameLayout and
   * ChLinearLayout, so swapping two of them still compiles; this order must match the constructor
   * call at the end of bind.
   */
  private ChViewFullScreenPopupContentBinding(ChLinearLayout rootView,
      ChFrameLayout chButtonFullScreenPopupContentVolume,
      ChImageView chImageFullScreenPopupContentVolume,
      ChConstraintLayout chLayoutFullScreenPopupContentBody,
      ChFrameLayout chLayoutFullScreenPopupContentImageMultiple,
      ChLinearLayout chLayoutFullScreenPopupContentLinkButtons,
      ChLinearLayout chLayoutFullScreenPopupContentMessage,
      ChFlexboxLayout chLayoutFullScreenPopupContentProfile,
      ChTextView chTextFullScreenPopupContentFileName,
      ChTextView chTextFullScreenPopupContentImageMultiple,
      ChTextView chTextFullScreenPopupContentName,
      ChTextView chTextFullScreenPopupContentTime,
      ChTextView chTextFullScreenPopupContentWebPageLink,
      ViewPager2 chViewFullScreenPopupContentMedia,
      TextMessageView chViewFullScreenPopupContentMessage) {
    this.rootView = rootView;
    this.chButtonFullScreenPopupContentVolume = chButtonFullScreenPopupContentVolume;
    this.chImageFullScreenPopupContentVolume = chImageFullScreenPopupContentVolume;
    this.chLayoutFullScreenPopupContentBody = chLayoutFullScreenPopupContentBody;
    this.chLayoutFullScreenPopupContentImageMultiple = chLayoutFullScreenPopupContentImageMultiple;
    this.chLayoutFullScreenPopupContentLinkButtons = chLayoutFullScreenPopupContentLinkButtons;
    this.chLayoutFullScreenPopupContentMessage = chLayoutFullScreenPopupContentMessage;
    this.chLayoutFullScreenPopupContentProfile = chLayoutFullScreenPopupContentProfile;
    this.chTextFullScreenPopupContentFileName = chTextFullScreenPopupContentFileName;
    this.chTextFullScreenPopupContentImageMultiple = chTextFullScreenPopupContentImageMultiple;
    this.chTextFullScreenPopupContentName = chTextFullScreenPopupContentName;
    this.chTextFullScreenPopupContentTime = chTextFullScreenPopupContentTime;
    this.chTextFullScreenPopupContentWebPageLink = chTextFullScreenPopupContentWebPageLink;
    this.chViewFullScreenPopupContentMedia = chViewFullScreenPopupContentMedia;
    this.chViewFullScreenPopupContentMessage = chViewFullScreenPopupContentMessage;
  }

  @Override
  public ChLinearLayout getRoot() {
    return rootView;
  }

  public static ChViewFullScreenPopupContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChViewFullScreenPopupContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params only; the addView below runs on request
    // and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.ch_view_full_screen_popup_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a root built elsewhere as well as from inflate; the root must be a
   * ChLinearLayout for the final cast to succeed.
   */
  public static ChViewFullScreenPopupContentBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each step sets id, fetches, then null-checks. A break jumps past the return to the throw, so
    // a null ch_layoutFullScreenPopupContentBody result, for example, stops there with id on that
    // value, and no later fetch runs.
    missingId: {
      id = AppResources.ViewIds.ch_buttonFullScreenPopupContentVolume;
      // Casts come before the null checks, so a null result passes the cast, while a view of a
      // different class at an id throws ClassCastException instead of the missing-view message.
      ChFrameLayout chButtonFullScreenPopupContentVolume =
          (ChFrameLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chButtonFullScreenPopupContentVolume == null) {
          break missingId;
      }
      id = AppResources.ViewIds.ch_imageFullScreenPopupContentVolume;
      ChImageView chImageFullScreenPopupContentVolume =
          (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chImageFullScreenPopupContentVolume == null) {
          break missingId;
      }
      // ChConstraintLayout is used for this child only; changing its class in the layout means
      // changing the field, the constructor parameter and this cast together.
      id = AppResources.ViewIds.ch_layoutFullScreenPopupContentBody;
      ChConstraintLayout chLayoutFullScreenPopupContentBody =
          (ChConstraintLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutFullScreenPopupContentBody == null) {
          break missingId;
      }
      // Both this child and the volume button are ChFrameLayout, so if their ids were swapped the
      // casts would still succeed and each field would hold the other view, with no error.
      id = AppResources.ViewIds.ch_layoutFullScreenPopupContentImageMultiple;
      ChFrameLayout chLayoutFullScreenPopupContentImageMultiple =
          (ChFrameLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutFullScreenPopupContentImageMultiple == null) {
          break missingId;
      }
      id = AppResources.ViewIds.ch_layoutFullScreenPopupContentLinkButtons;
      ChLinearLayout chLayoutFullScreenPopupContentLinkButtons =
          (ChLinearLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutFullScreenPopupContentLinkButtons == null) {
          break missingId;
      }
      // Kept apart from ch_viewFullScreenPopupContentMessage, which is fetched last; this id
      // yields a ChLinearLayout, and that one a TextMessageView.
      id = AppResources.ViewIds.ch_layoutFullScreenPopupContentMessage;
      ChLinearLayout chLayoutFullScreenPopupContentMessage =
          (ChLinearLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutFullScreenPopupContentMessage == null) {
          break missingId;
      }
      id = AppResources.ViewIds.ch_layoutFullScreenPopupContentProfile;
      ChFlexboxLayout chLayoutFullScreenPopupContentProfile =
          (ChFlexboxLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutFullScreenPopupContentProfile == null) {
          break missingId;
      }
      // The five ChTextView fetches run from here through WebPageLink; a break in any of them
      // leaves id on that text view's id.
      id = AppResources.ViewIds.ch_textFullScreenPopupContentFileName;
      ChTextView chTextFullScreenPopupContentFileName =
          (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextFullScreenPopupContentFileName == null) {
          break missingId;
      }
      // ch_textFullScreenPopupContentImageMultiple is a different id from
      // ch_layoutFullScreenPopupContentImageMultiple fetched earlier; the two give a ChTextView
      // and a ChFrameLayout.
      id = AppResources.ViewIds.ch_textFullScreenPopupContentImageMultiple;
      ChTextView chTextFullScreenPopupContentImageMultiple =
          (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextFullScreenPopupContentImageMultiple == null) {
          break missingId;
      }
      id = AppResources.ViewIds.ch_textFullScreenPopupContentName;
      ChTextView chTextFullScreenPopupContentName =
          (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextFullScreenPopupContentName == null) {
          break missingId;
      }
      id = AppResources.ViewIds.ch_textFullScreenPopupContentTime;
      ChTextView chTextFullScreenPopupContentTime =
          (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextFullScreenPopupContentTime == null) {
          break missingId;
      }
      id = AppResources.ViewIds.ch_textFullScreenPopupContentWebPageLink;
      ChTextView chTextFullScreenPopupContentWebPageLink =
          (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextFullScreenPopupContentWebPageLink == null) {
          break missingId;
      }
      id = AppResources.ViewIds.ch_viewFullScreenPopupContentMedia;
      // Cast directly to the androidx ViewPager2 class; a null here still throws even after the
      // twelve earlier fetches succeeded, and the views already fetched are dropped with the
      // failed bind.
      ViewPager2 chViewFullScreenPopupContentMedia =
          (ViewPager2) android.support.v4.media.session.a_2.u(id, rootView);
      if (chViewFullScreenPopupContentMedia == null) {
          break missingId;
      }
      id = AppResources.ViewIds.ch_viewFullScreenPopupContentMessage;
      // This is the last fetch: when it is non-null, id is never read again and the return below
      // runs.
      TextMessageView chViewFullScreenPopupContentMessage =
          (TextMessageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chViewFullScreenPopupContentMessage == null) {
          break missingId;
      }

      // The root cast to ChLinearLayout happens only after every child was found, so a wrong root
      // class fails only after all fourteen fetches.
      return new ChViewFullScreenPopupContentBinding((ChLinearLayout) rootView,
          chButtonFullScreenPopupContentVolume, chImageFullScreenPopupContentVolume,
          chLayoutFullScreenPopupContentBody, chLayoutFullScreenPopupContentImageMultiple,
          chLayoutFullScreenPopupContentLinkButtons, chLayoutFullScreenPopupContentMessage,
          chLayoutFullScreenPopupContentProfile, chTextFullScreenPopupContentFileName,
          chTextFullScreenPopupContentImageMultiple, chTextFullScreenPopupContentName,
          chTextFullScreenPopupContentTime, chTextFullScreenPopupContentWebPageLink,
          chViewFullScreenPopupContentMedia, chViewFullScreenPopupContentMessage);
    }
    // Reached only through a break; getResourceName turns id into a name such as
    // package:id/ch_textFullScreenPopupContentTime for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
