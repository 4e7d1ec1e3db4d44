/*
 * Gives typed access to the ch_view_command_overlay_item layout, a ChCardView root holding two
 * ChTextView children for the description and the name. inflate builds the tree and calls bind,
 * which fetches each child by id through a_2.u in a fixed order. It then either builds the binding
 * or throws, naming the first id whose result came back null.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;

import binding.RootBinding;

public final class ChViewCommandOverlayItemBinding implements RootBinding {
  private final ChCardView rootView;

  public final ChTextView chTextCommandOverlayItemDescription;

  public final ChTextView chTextCommandOverlayItemName;

  private ChViewCommandOverlayItemBinding(ChCardView rootView,
      ChTextView chTextCommandOverlayItemDescription,
      ChTextView chTextCommandOverlayItemName) {
    this.rootView = rootView;
    this.chTextCommandOverlayItemDescription = chTextCommandOverlayItemDescription;
    this.chTextCommandOverlayItemName = chTextCommandOverlayItemName;
  }

  public static ChViewCommandOverlayItemBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each null result breaks out of this block to the throw below, skipping the return; for
    // example, a non-null description but a null name leaves id at ch_textCommandOverlayItemName.
    missingId: {
      id = AppResources.ViewIds.ch_textCommandOverlayItemDescription;
      ChTextView chTextCommandOverlayItemDescription =
          (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextCommandOverlayItemDescription == null) {
          break missingId;
      }
      id = AppResources.ViewIds.ch_textCommandOverlayItemName;
      ChTextView chTextCommandOverlayItemName =
          (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextCommandOverlayItemName == null) {
          break missingId;
      }

      return new ChViewCommandOverlayItemBinding((ChCardView) rootView,
          chTextCommandOverlayItemDescription, chTextCommandOverlayItemName);
    }
    // Reached only by a break, so id names the first missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ChViewCommandOverlayItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChViewCommandOverlayItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view itself; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.ch_view_command_overlay_item, parent, false);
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
