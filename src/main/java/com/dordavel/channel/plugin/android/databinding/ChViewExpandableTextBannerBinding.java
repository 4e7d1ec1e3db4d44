/*
 * Gives typed access to the ch_view_expandable_text_banner layout: a ChFrameLayout root with a
 * ChTextView, a ChCardView and an ExpandableTextView child. inflate builds the tree and hands the
 * root to bind, which fetches the three children by id through a_2.u in that order. bind throws a
 * NullPointerException naming the first id with a null result, and creates the binding only when
 * all three results are non-null.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.feature.chat.view.ExpandableTextView;
import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChFrameLayout;

import binding.RootBinding;

public final class ChViewExpandableTextBannerBinding implements RootBinding {
  private final ChFrameLayout rootView;

  public final ChTextView chButtonExpandableTextBanner;

  public final ChCardView chCardExpandableTextBanner;

  public final ExpandableTextView chTextExpandableTextBanner;

  private ChViewExpandableTextBannerBinding(ChFrameLayout rootView,
      ChTextView chButtonExpandableTextBanner, ChCardView chCardExpandableTextBanner,
      ExpandableTextView chTextExpandableTextBanner) {
    this.rootView = rootView;
    this.chButtonExpandableTextBanner = chButtonExpandableTextBanner;
    this.chCardExpandableTextBanner = chCardExpandableTextBanner;
    this.chTextExpandableTextBanner = chTextExpandableTextBanner;
  }

  public static ChViewExpandableTextBannerBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // The labeled block lets every null check share one throw. id is overwritten before each
    // fetch, so at a break it holds the id just tried, for example ch_cardExpandableTextBanner
    // when the button was found but the card was not.
    missingId: {
      id = AppResources.ViewIds.ch_buttonExpandableTextBanner;
      ChTextView chButtonExpandableTextBanner =
          (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chButtonExpandableTextBanner == null) {
          break missingId;
      }
      id = AppResources.ViewIds.ch_cardExpandableTextBanner;
      ChCardView chCardExpandableTextBanner =
          (ChCardView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chCardExpandableTextBanner == null) {
          break missingId;
      }
      id = AppResources.ViewIds.ch_textExpandableTextBanner;
      ExpandableTextView chTextExpandableTextBanner =
          (ExpandableTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextExpandableTextBanner == null) {
          break missingId;
      }

      // Arguments follow the field order; the root cast throws ClassCastException if the layout
      // root is not a ChFrameLayout.
      return new ChViewExpandableTextBannerBinding((ChFrameLayout) rootView,
          chButtonExpandableTextBanner, chCardExpandableTextBanner, chTextExpandableTextBanner);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ChViewExpandableTextBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChViewExpandableTextBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attachment is done below and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.ch_view_expandable_text_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ChFrameLayout getRoot() {
    return rootView;
  }
}
