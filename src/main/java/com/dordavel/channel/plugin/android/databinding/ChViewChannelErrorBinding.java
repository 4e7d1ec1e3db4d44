/*
 * Builds a holder for an error screen layout rooted in a ChFrameLayout, with an avatar, two
 * BezierButton buttons, an image, title and description text views and a ChLinearLayout container.
 * Both inflate overloads inflate the layout resource unattached, optionally add it to the parent,
 * and finish in bind. bind checks the seven children in a fixed order, leaves at the first null
 * with that id, and otherwise casts the root and calls the private constructor. Callers therefore
 * receive either a binding with every field non-null or an exception naming the first absent view.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

import j2.a_2;

public final class ChViewChannelErrorBinding implements a_2 {
  private final ChFrameLayout rootView;

  public final AvatarLayout chAvatarChannelError;

  public final BezierButton chButtonChannelErrorRefresh;

  public final BezierButton chButtonChannelErrorStatus;

  public final ChImageView chImageChannelError;

  public final ChTextView chTextChannelErrorDescription;

  public final ChTextView chTextChannelErrorTitle;

  public final ChLinearLayout chViewHomeScreenError;

  /**
   * The two BezierButton parameters are adjacent and share a type. Their argument order in bind
   * must match this list, or the refresh and status fields silently swap.
   */
  private ChViewChannelErrorBinding(ChFrameLayout rootView,
      AvatarLayout chAvatarChannelError,
      BezierButton chButtonChannelErrorRefresh,
      BezierButton chButtonChannelErrorStatus,
      ChImageView chImageChannelError,
      ChTextView chTextChannelErrorDescription,
      ChTextView chTextChannelErrorTitle,
      ChLinearLayout chViewHomeScreenError) {
    this.rootView = rootView;
    this.chAvatarChannelError = chAvatarChannelError;
    this.chButtonChannelErrorRefresh = chButtonChannelErrorRefresh;
    this.chButtonChannelErrorStatus = chButtonChannelErrorStatus;
    this.chImageChannelError = chImageChannelError;
    this.chTextChannelErrorDescription = chTextChannelErrorDescription;
    this.chTextChannelErrorTitle = chTextChannelErrorTitle;
    this.chViewHomeScreenError = chViewHomeScreenError;
  }

  @Override
  public ChFrameLayout getRoot() {
    return rootView;
  }

  public static ChViewChannelErrorBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the root is returned detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  public static ChViewChannelErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. The manual addView that follows does
    // the attaching, and it throws NullPointerException if the flag is true but parent is null.
    View root = inflater.inflate(AppResources.layout.ch_view_channel_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChViewChannelErrorBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.ch_avatarChannelError;
      AvatarLayout chAvatarChannelError = (AvatarLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chAvatarChannelError == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_buttonChannelErrorRefresh;
      // Both buttons share a type but each has its own id. The refresh button is checked before
      // the status button, so it is named first when both are absent.
      BezierButton chButtonChannelErrorRefresh = (BezierButton) android.support.v4.media.session.a_2.u(id, rootView);
      if (chButtonChannelErrorRefresh == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_buttonChannelErrorStatus;
      BezierButton chButtonChannelErrorStatus = (BezierButton) android.support.v4.media.session.a_2.u(id, rootView);
      if (chButtonChannelErrorStatus == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_imageChannelError;
      ChImageView chImageChannelError = (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chImageChannelError == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textChannelErrorDescription;
      ChTextView chTextChannelErrorDescription = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextChannelErrorDescription == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textChannelErrorTitle;
      ChTextView chTextChannelErrorTitle = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextChannelErrorTitle == null) {
        break missingId;
      }

      // Unlike the root, this container is taken from the value returned for its own id, so it is
      // a separate object from getRoot().
      id = AppResources.ViewIds.ch_viewHomeScreenError;
      ChLinearLayout chViewHomeScreenError = (ChLinearLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chViewHomeScreenError == null) {
        break missingId;
      }

      // The root cast to ChFrameLayout throws ClassCastException if the top view has another
      // class, even after all seven children were found.
      return new ChViewChannelErrorBinding((ChFrameLayout) rootView, chAvatarChannelError,
          chButtonChannelErrorRefresh, chButtonChannelErrorStatus, chImageChannelError,
          chTextChannelErrorDescription, chTextChannelErrorTitle, chViewHomeScreenError);
    }
    // The id holds the value of the check that failed. Its resource name goes into the exception
    // text so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
