/*
 * Binds the full-screen error layout: a root frame holding a close button and an error view. The
 * inflate overloads inflate without attaching, optionally add the root to the parent, and end in
 * bind. bind resolves both children by id and either builds the binding or throws, naming the
 * missing id.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.AppResources;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.button.CancelButton;
import io.channel.plugin.android.view.error.ChannelErrorView;

public final class ChPluginViewFullscreenErrorBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final CancelButton chButtonErrorFullScreenClose;

  @NonNull
  public final ChannelErrorView chErrorFullScreen;

  /**
   * Private: only bind creates instances, once both children have been found.
   */
  private ChPluginViewFullscreenErrorBinding(@NonNull ChFrameLayout rootView,
      @NonNull CancelButton chButtonErrorFullScreenClose,
      @NonNull ChannelErrorView chErrorFullScreen) {
    this.rootView = rootView;
    this.chButtonErrorFullScreenClose = chButtonErrorFullScreenClose;
    this.chErrorFullScreen = chErrorFullScreen;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewFullscreenErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewFullscreenErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the root itself; a true attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.ch_plugin_view_fullscreen_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewFullscreenErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The close button is checked first. If it is missing, the error view is never looked up, and
    // only the button's id appears in the message, even when both are absent.
    missingId: {
      id = AppResources.ViewIds.ch_buttonErrorFullScreenClose;
      CancelButton chButtonErrorFullScreenClose = (CancelButton) android.support.v4.media.session.a_2.u(id, rootView);
      if (chButtonErrorFullScreenClose == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_errorFullScreen;
      ChannelErrorView chErrorFullScreen = (ChannelErrorView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chErrorFullScreen == null) {
        break missingId;
      }

      // Casting the root to the frame layout type throws ClassCastException for a root of another
      // type.
      return new ChPluginViewFullscreenErrorBinding((ChFrameLayout) rootView,
          chButtonErrorFullScreenClose, chErrorFullScreen);
    }
    // getResourceName yields the package:type/entry form of the id and throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
