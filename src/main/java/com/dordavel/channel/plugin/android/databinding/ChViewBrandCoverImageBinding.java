/*
 * Creates a holder for a brand cover layout: a gradient view and an image view under a
 * ChConstraintLayout root, plus the root again under a second field name. Inflation always passes
 * through bind. bind reports the first absent child by its resource name and otherwise builds the
 * holder through the private constructor. No binding exists with a null child.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;

import io.channel.plugin.android.view.base.ChConstraintLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChView;

import j2.a_2;

public final class ChViewBrandCoverImageBinding implements a_2 {
  private final ChConstraintLayout rootView;

  public final ChView chBackgroundBrandCoverGradient;

  public final ChImageView chImageBrandCoverImage;

  public final ChConstraintLayout chLayoutBrandCover;

  private ChViewBrandCoverImageBinding(ChConstraintLayout rootView,
      ChView chBackgroundBrandCoverGradient,
      ChImageView chImageBrandCoverImage,
      ChConstraintLayout chLayoutBrandCover) {
    this.rootView = rootView;
    this.chBackgroundBrandCoverGradient = chBackgroundBrandCoverGradient;
    this.chImageBrandCoverImage = chImageBrandCoverImage;
    this.chLayoutBrandCover = chLayoutBrandCover;
  }

  @Override
  public ChConstraintLayout getRoot() {
    return rootView;
  }

  public static ChViewBrandCoverImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChViewBrandCoverImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater take layout params from the
    // parent without adding the view. addView below does the adding, and only when asked.
    View root = inflater.inflate(AppResources.layout.ch_view_brand_cover_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChViewBrandCoverImageBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.ch_backgroundBrandCoverGradient;
      // The lookups run in field order, so when both children are absent the message names the
      // gradient view.
      ChView chBackgroundBrandCoverGradient = (ChView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chBackgroundBrandCoverGradient == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_imageBrandCoverImage;
      ChImageView chImageBrandCoverImage = (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chImageBrandCoverImage == null) {
        break missingId;
      }

      // This field is not looked up by id; it is the root object itself, so chLayoutBrandCover and
      // getRoot() return the same view.
      ChConstraintLayout chLayoutBrandCover = (ChConstraintLayout) rootView;

      return new ChViewBrandCoverImageBinding((ChConstraintLayout) rootView,
          chBackgroundBrandCoverGradient, chImageBrandCoverImage, chLayoutBrandCover);
    }
    // The saved id is turned into its resource name so the exception text names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
