/*
 * Binds the loading box layout, whose root frame holds content, progress and error frames, plus a
 * default progress indicator and a default error view. inflate always ends in bind. bind resolves
 * the five child ids in a fixed order and throws, naming the first id that is missing. The root is
 * exposed twice, privately as rootView for getRoot and publicly as chRootLoadingBox, and both hold
 * the same object.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.AppResources;

import io.channel.plugin.android.view.base.ChCircularProgressIndicator;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.error.ChannelErrorView;

public final class ChPluginLayoutLoadingBoxBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  /**
   * Looked up first in bind, so when several children are missing, this id is the one reported if
   * it is among them.
   */
  @NonNull
  public final ChannelErrorView chErrorLoadingBoxDefault;

  @NonNull
  public final ChFrameLayout chLayoutLoadingBoxContent;

  @NonNull
  public final ChFrameLayout chLayoutLoadingBoxError;

  @NonNull
  public final ChFrameLayout chLayoutLoadingBoxProgress;

  @NonNull
  public final ChCircularProgressIndicator chProgressLoadingBoxDefault;

  /**
   * Not resolved by id: bind fills it with the root view itself, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final ChFrameLayout chRootLoadingBox;

  private ChPluginLayoutLoadingBoxBinding(@NonNull ChFrameLayout rootView,
      @NonNull ChannelErrorView chErrorLoadingBoxDefault,
      @NonNull ChFrameLayout chLayoutLoadingBoxContent,
      @NonNull ChFrameLayout chLayoutLoadingBoxError,
      @NonNull ChFrameLayout chLayoutLoadingBoxProgress,
      @NonNull ChCircularProgressIndicator chProgressLoadingBoxDefault,
      @NonNull ChFrameLayout chRootLoadingBox) {
    this.rootView = rootView;
    this.chErrorLoadingBoxDefault = chErrorLoadingBoxDefault;
    this.chLayoutLoadingBoxContent = chLayoutLoadingBoxContent;
    this.chLayoutLoadingBoxError = chLayoutLoadingBoxError;
    this.chLayoutLoadingBoxProgress = chLayoutLoadingBoxProgress;
    this.chProgressLoadingBoxDefault = chProgressLoadingBoxDefault;
    this.chRootLoadingBox = chRootLoadingBox;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginLayoutLoadingBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginLayoutLoadingBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, which bind needs; attaching
    // happens by hand below.
    View root = inflater.inflate(AppResources.layout.ch_plugin_layout_loading_box, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginLayoutLoadingBoxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Labeled block: a break leaves it with id set to the id that failed. Example: if the error
    // view and the content frame resolve but the error frame yields null, id holds
    // ch_layoutLoadingBoxError at the throw.
    missingId: {
      id = AppResources.ViewIds.ch_errorLoadingBoxDefault;
      ChannelErrorView chErrorLoadingBoxDefault =
          (ChannelErrorView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chErrorLoadingBoxDefault == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutLoadingBoxContent;
      ChFrameLayout chLayoutLoadingBoxContent = (ChFrameLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutLoadingBoxContent == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutLoadingBoxError;
      ChFrameLayout chLayoutLoadingBoxError = (ChFrameLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutLoadingBoxError == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutLoadingBoxProgress;
      ChFrameLayout chLayoutLoadingBoxProgress = (ChFrameLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutLoadingBoxProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_progressLoadingBoxDefault;
      ChCircularProgressIndicator chProgressLoadingBoxDefault =
          (ChCircularProgressIndicator) android.support.v4.media.session.a_2.u(id, rootView);
      if (chProgressLoadingBoxDefault == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing. It is cast directly, which throws
      // ClassCastException if it is not a frame layout.
      ChFrameLayout chRootLoadingBox = (ChFrameLayout) rootView;

      return new ChPluginLayoutLoadingBoxBinding((ChFrameLayout) rootView,
          chErrorLoadingBoxDefault, chLayoutLoadingBoxContent, chLayoutLoadingBoxError,
          chLayoutLoadingBoxProgress, chProgressLoadingBoxDefault, chRootLoadingBox);
    }
    // getResourceName converts the id to its package:type/entry name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
