/*
 * Wraps the floating-button layout, a card-view root with a single image icon. bind checks that
 * the icon ID yields a non-null view before building the instance, and both inflate overloads
 * funnel into bind after inflating the layout and optionally adding it to the given parent.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binding.RootViewBinding;

import com.dordavel.channel.plugin.android.AppResources;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChImageView;

public final class ChLayoutFloatingButtonBinding implements RootViewBinding {
  private final ChCardView rootView;

  public final ChImageView chIconFloatingButton;

  private ChLayoutFloatingButtonBinding(ChCardView rootView, ChImageView chIconFloatingButton) {
    this.rootView = rootView;
    this.chIconFloatingButton = chIconFloatingButton;
  }

  public static ChLayoutFloatingButtonBinding bind(View rootView) {
    int id;
    // With one required child, the ID reported on failure is always the icon's.
    missingId: {
      id = AppResources.ViewIds.ch_iconFloatingButton;
      ChImageView chIconFloatingButton = (ChImageView) a_2.u(id, rootView);
      if (chIconFloatingButton == null) {
        break missingId;
      }

      // The root is cast to ChCardView, so binding a view of another type fails with
      // ClassCastException after the icon lookup.
      return new ChLayoutFloatingButtonBinding((ChCardView) rootView, chIconFloatingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChLayoutFloatingButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChLayoutFloatingButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.ch_layout_floating_button, parent, false);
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
