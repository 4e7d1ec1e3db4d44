/*
 * Binds the views of one inflated layout, a linear-layout root holding an image, two text views
 * and a frame container, into final fields so callers reach them without repeated lookups. Both
 * inflate overloads inflate the layout resource, optionally add it to a parent, then pass the root
 * to bind. bind looks up each required child ID in a fixed order and builds the instance only when
 * every lookup returns non-null. A missing child stops binding with a NullPointerException naming
 * the resource of the first ID that failed, so no field is ever left null.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binding.RootViewBinding;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

public final class ChLayoutAlfReferenceBinding implements RootViewBinding {
  private final ChLinearLayout rootView;

  public final ChImageView chIconAlfReferenceClickable;

  public final ChTextView chTextAlfReferenceIndex;

  public final ChFrameLayout chTextAlfReferenceIndexContainer;

  public final ChTextView chTextAlfReferenceTitle;

  private ChLayoutAlfReferenceBinding(ChLinearLayout rootView, ChImageView chIconAlfReferenceClickable, ChTextView chTextAlfReferenceIndex, ChFrameLayout chTextAlfReferenceIndexContainer, ChTextView chTextAlfReferenceTitle) {
    this.rootView = rootView;
    this.chIconAlfReferenceClickable = chIconAlfReferenceClickable;
    this.chTextAlfReferenceIndex = chTextAlfReferenceIndex;
    this.chTextAlfReferenceIndexContainer = chTextAlfReferenceIndexContainer;
    this.chTextAlfReferenceTitle = chTextAlfReferenceTitle;
  }

  public static ChLayoutAlfReferenceBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup break out past the return to the shared error path
    // below; id keeps the last ID tried, so the message names the first missing view.
    missingId: {
      id = AppResources.ViewIds.ch_IconAlfReferenceClickable;
      ChImageView chIconAlfReferenceClickable = (ChImageView) a_2.u(id, rootView);
      if (chIconAlfReferenceClickable == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_TextAlfReferenceIndex;
      ChTextView chTextAlfReferenceIndex = (ChTextView) a_2.u(id, rootView);
      if (chTextAlfReferenceIndex == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_TextAlfReferenceIndexContainer;
      ChFrameLayout chTextAlfReferenceIndexContainer = (ChFrameLayout) a_2.u(id, rootView);
      if (chTextAlfReferenceIndexContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_TextAlfReferenceTitle;
      ChTextView chTextAlfReferenceTitle = (ChTextView) a_2.u(id, rootView);
      if (chTextAlfReferenceTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed in is not a ChLinearLayout,
      // even when all four children were found.
      return new ChLayoutAlfReferenceBinding((ChLinearLayout) rootView, chIconAlfReferenceClickable, chTextAlfReferenceIndex, chTextAlfReferenceIndexContainer, chTextAlfReferenceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChLayoutAlfReferenceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChLayoutAlfReferenceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.ch_layout_alf_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ChLinearLayout getRoot() {
    return rootView;
  }
}
