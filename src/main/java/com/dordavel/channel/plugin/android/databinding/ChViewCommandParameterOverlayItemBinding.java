/*
 * Gives typed access to the ch_view_command_parameter_overlay_item layout, a ChCardView root with
 * one ChTextView child and one ChImageView child. bind, reached directly or from inflate, fetches
 * both children by id through a_2.u, the text child first. It throws a NullPointerException with
 * the resource name of the first id whose result is null.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChImageView;

import binding.RootBinding;

public final class ChViewCommandParameterOverlayItemBinding implements RootBinding {
  private final ChCardView rootView;

  public final ChTextView chImageCommandParameterOverlayItemName;

  public final ChImageView chImageCommandParameterOverlayItemRequirement;

  private ChViewCommandParameterOverlayItemBinding(ChCardView rootView,
      ChTextView chImageCommandParameterOverlayItemName,
      ChImageView chImageCommandParameterOverlayItemRequirement) {
    this.rootView = rootView;
    this.chImageCommandParameterOverlayItemName = chImageCommandParameterOverlayItemName;
    this.chImageCommandParameterOverlayItemRequirement = chImageCommandParameterOverlayItemRequirement;
  }

  public static ChViewCommandParameterOverlayItemBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = AppResources.ViewIds.ch_imageCommandParameterOverlayItemName;
      // The cast runs before the null check: a null result passes through it, but a view of
      // another class at this id throws ClassCastException instead of the missing-view message.
      ChTextView chImageCommandParameterOverlayItemName =
          (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chImageCommandParameterOverlayItemName == null) {
          break missingId;
      }
      id = AppResources.ViewIds.ch_imageCommandParameterOverlayItemRequirement;
      ChImageView chImageCommandParameterOverlayItemRequirement =
          (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chImageCommandParameterOverlayItemRequirement == null) {
          // Here id already holds ch_imageCommandParameterOverlayItemRequirement, so the message
          // names that id even though the first view was found.
          break missingId;
      }

      return new ChViewCommandParameterOverlayItemBinding((ChCardView) rootView,
          chImageCommandParameterOverlayItemName, chImageCommandParameterOverlayItemRequirement);
    }
    // Only reached through a break; when both fetches succeed, the method returns above.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ChViewCommandParameterOverlayItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChViewCommandParameterOverlayItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added to parent below only when asked, and that step throws if parent is null.
    View root = inflater.inflate(AppResources.layout.ch_view_command_parameter_overlay_item, parent, false);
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
