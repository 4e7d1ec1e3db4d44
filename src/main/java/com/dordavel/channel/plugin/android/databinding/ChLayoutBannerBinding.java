/*
 * Holds a card-view root together with its image button and description text, found by ID once so
 * callers can use the fields directly. The inflate overloads inflate the banner layout, optionally
 * attach it to a parent and hand the root to bind. bind requires both children and throws a
 * NullPointerException naming the first missing ID.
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
import io.channel.plugin.android.view.base.ChImageView;

public final class ChLayoutBannerBinding implements RootViewBinding {
  private final ChCardView rootView;

  public final ChImageView chButtonBanner;

  public final ChTextView chTextBannerDescription;

  private ChLayoutBannerBinding(ChCardView rootView, ChImageView chButtonBanner, ChTextView chTextBannerDescription) {
    this.rootView = rootView;
    this.chButtonBanner = chButtonBanner;
    this.chTextBannerDescription = chTextBannerDescription;
  }

  public static ChLayoutBannerBinding bind(View rootView) {
    int id;
    // Lookup order matters only for the error: the button is checked first, so if both are absent
    // the message names the button's ID.
    missingId: {
      id = AppResources.ViewIds.ch_buttonBanner;
      ChImageView chButtonBanner = (ChImageView) a_2.u(id, rootView);
      if (chButtonBanner == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textBannerDescription;
      ChTextView chTextBannerDescription = (ChTextView) a_2.u(id, rootView);
      if (chTextBannerDescription == null) {
        break missingId;
      }

      return new ChLayoutBannerBinding((ChCardView) rootView, chButtonBanner, chTextBannerDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChLayoutBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise addView is called on
   * null.
   */
  public static ChLayoutBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.ch_layout_banner, parent, false);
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
