/*
 * Binds the ch_view_home_screen_loading layout, whose single required child is a
 * BrandCoverImageView, to its ChFrameLayout root. inflate creates the view tree and hands it to
 * bind, which looks the child up by id and either builds the binding or throws a
 * NullPointerException naming the missing id.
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

import io.channel.plugin.android.feature.lounge.screens.home.view.BrandCoverImageView;
import io.channel.plugin.android.view.base.ChFrameLayout;

public final class ChViewHomeScreenLoadingBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final BrandCoverImageView chViewHomeScreenLoadingBrandCoverImage;

  private ChViewHomeScreenLoadingBinding(@NonNull ChFrameLayout rootView,
      @NonNull BrandCoverImageView chViewHomeScreenLoadingBrandCoverImage) {
    this.rootView = rootView;
    this.chViewHomeScreenLoadingBrandCoverImage = chViewHomeScreenLoadingBrandCoverImage;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewHomeScreenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewHomeScreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent;
    // attaching, when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_view_home_screen_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewHomeScreenLoadingBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ch_viewHomeScreenLoadingBrandCoverImage;
      BrandCoverImageView chViewHomeScreenLoadingBrandCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (chViewHomeScreenLoadingBrandCoverImage == null) {
        break missingId;
      }

      // The cast requires the root to be a ChFrameLayout; any other class throws
      // ClassCastException instead of the missing-view error.
      return new ChViewHomeScreenLoadingBinding((ChFrameLayout) rootView,
          chViewHomeScreenLoadingBrandCoverImage);
    }
    // With a single lookup, id here can only hold ch_viewHomeScreenLoadingBrandCoverImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
