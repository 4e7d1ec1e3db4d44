/*
 * Wraps a form-style bubble layout rooted in a ChConstraintLayout with seven typed children: two
 * badges, a card, an image, a badge container and title and description text views. The inflate
 * overloads inflate the layout resource, attach it to a parent only when asked, and pass the root
 * to bind. bind looks the children up one at a time in a fixed order and stops at the first null.
 * It calls the private constructor only when all seven are present, so a returned binding holds no
 * null field.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChConstraintLayout;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

import j2.a_2;

public final class ChViewBubbleFormBinding implements a_2 {
  private final ChConstraintLayout rootView;

  public final ChTextView chBadgeBubbleFormAlert;

  public final ChBorderLayout chBadgeBubbleFormUnread;

  public final ChCardView chCardBubbleForm;

  public final ChImageView chImageBubbleForm;

  public final ChFrameLayout chLayoutBubbleFormBadge;

  public final ChTextView chTextBubbleFormDescription;

  public final ChTextView chTextBubbleFormTitle;

  /**
   * Only bind calls this constructor. Three of its parameters are ChTextView, so swapping the
   * alert, description or title arguments would still compile while binding the wrong views.
   */
  private ChViewBubbleFormBinding(ChConstraintLayout rootView,
      ChTextView chBadgeBubbleFormAlert,
      ChBorderLayout chBadgeBubbleFormUnread, ChCardView chCardBubbleForm,
      ChImageView chImageBubbleForm,
      ChFrameLayout chLayoutBubbleFormBadge,
      ChTextView chTextBubbleFormDescription,
      ChTextView chTextBubbleFormTitle) {
    this.rootView = rootView;
    this.chBadgeBubbleFormAlert = chBadgeBubbleFormAlert;
    this.chBadgeBubbleFormUnread = chBadgeBubbleFormUnread;
    this.chCardBubbleForm = chCardBubbleForm;
    this.chImageBubbleForm = chImageBubbleForm;
    this.chLayoutBubbleFormBadge = chLayoutBubbleFormBadge;
    this.chTextBubbleFormDescription = chTextBubbleFormDescription;
    this.chTextBubbleFormTitle = chTextBubbleFormTitle;
  }

  @Override
  public ChConstraintLayout getRoot() {
    return rootView;
  }

  public static ChViewBubbleFormBinding inflate(LayoutInflater inflater) {
    // A null parent with attach false gives a root with no parent layout params. It is up to the
    // caller to add it to a container later.
    return inflate(inflater, null, false);
  }

  public static ChViewBubbleFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. If attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.ch_view_bubble_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChViewBubbleFormBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order here decides which id the error names. For example, if the alert badge
      // and the title are both absent, ch_badgeBubbleFormAlert is reported because it is checked
      // first.
      id = AppResources.ViewIds.ch_badgeBubbleFormAlert;
      ChTextView chBadgeBubbleFormAlert = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chBadgeBubbleFormAlert == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_badgeBubbleFormUnread;
      ChBorderLayout chBadgeBubbleFormUnread = (ChBorderLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chBadgeBubbleFormUnread == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_cardBubbleForm;
      ChCardView chCardBubbleForm = (ChCardView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chCardBubbleForm == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_imageBubbleForm;
      ChImageView chImageBubbleForm = (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chImageBubbleForm == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutBubbleFormBadge;
      ChFrameLayout chLayoutBubbleFormBadge = (ChFrameLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutBubbleFormBadge == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textBubbleFormDescription;
      ChTextView chTextBubbleFormDescription = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextBubbleFormDescription == null) {
        break missingId;
      }

      // This is the last of the seven checks. Getting past it means every child was non-null.
      id = AppResources.ViewIds.ch_textBubbleFormTitle;
      ChTextView chTextBubbleFormTitle = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextBubbleFormTitle == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of the wrong class throws
      // ClassCastException only once every child has been found.
      return new ChViewBubbleFormBinding((ChConstraintLayout) rootView, chBadgeBubbleFormAlert,
          chBadgeBubbleFormUnread, chCardBubbleForm, chImageBubbleForm, chLayoutBubbleFormBadge,
          chTextBubbleFormDescription, chTextBubbleFormTitle);
    }
    // The id kept from the failed check is turned into its resource name, so the exception text
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
