/*
 * Builds a holder for a toast layout rooted in a ChCardView that carries one icon view and one
 * title text view, either by inflating the layout resource or by binding a view tree that already
 * exists. Both inflate overloads end in bind. bind checks each required child in a fixed order and
 * calls the private constructor only after every check passes, so a returned binding never holds a
 * null child field.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChImageView;

import j2.a_2;

public final class ChViewBezierToastBinding implements a_2 {
  private final ChCardView rootView;

  public final ChImageView chIconBezierToast;

  public final ChTextView chTextBezierToastTitle;

  private ChViewBezierToastBinding(ChCardView rootView,
      ChImageView chIconBezierToast, ChTextView chTextBezierToastTitle) {
    this.rootView = rootView;
    this.chIconBezierToast = chIconBezierToast;
    this.chTextBezierToastTitle = chTextBezierToastTitle;
  }

  @Override
  public ChCardView getRoot() {
    return rootView;
  }

  public static ChViewBezierToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChViewBezierToastBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. The view is
    // attached by hand next, and passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(AppResources.layout.ch_view_bezier_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChViewBezierToastBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.ch_iconBezierToast;
      // Casting a null result is legal, so the null check below still runs; a non-null view of
      // another class throws ClassCastException here instead.
      ChImageView chIconBezierToast = (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chIconBezierToast == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textBezierToastTitle;
      ChTextView chTextBezierToastTitle = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextBezierToastTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a ChCardView, even
      // though both children were found.
      return new ChViewBezierToastBinding((ChCardView) rootView, chIconBezierToast,
          chTextBezierToastTitle);
    }
    // The id still holds the value of the check that failed, so its resource name tells which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
