/*
 * Holds typed references to the chat text input layout: three buttons, an edit field, and the
 * linear, blur and inverse-round-corner containers around them. Both inflate overloads end in
 * bind, and bind can also be called directly on a root that is already inflated. bind resolves
 * every child id before it calls the constructor, so a built binding never holds a null field. If
 * any child is absent, bind throws instead of returning. The root is kept private and is exposed
 * only through getRoot.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.view.layout.WatchedEditText;

import io.channel.libs.blurview.ChBlurView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.round_corner.ChInverseRoundCornerLayout;

public final class ChPluginChatTextInputBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is cast to the linear layout type in bind, and each public
   * field below is resolved beneath it.
   */
  @NonNull
  private final ChLinearLayout rootView;

  @NonNull
  public final BezierButton chButtonChatInputAttach;

  @NonNull
  public final BezierButton chButtonChatInputCommand;

  @NonNull
  public final BezierButton chButtonChatInputSend;

  @NonNull
  public final WatchedEditText chEditChatInput;

  @NonNull
  public final ChLinearLayout chLayoutChatInput;

  @NonNull
  public final ChBlurView chLayoutChatInputBackground;

  @NonNull
  public final ChInverseRoundCornerLayout chLayoutChatInputContent;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ChPluginChatTextInputBinding(@NonNull ChLinearLayout rootView,
      @NonNull BezierButton chButtonChatInputAttach, @NonNull BezierButton chButtonChatInputCommand,
      @NonNull BezierButton chButtonChatInputSend, @NonNull WatchedEditText chEditChatInput,
      @NonNull ChLinearLayout chLayoutChatInput, @NonNull ChBlurView chLayoutChatInputBackground,
      @NonNull ChInverseRoundCornerLayout chLayoutChatInputContent) {
    this.rootView = rootView;
    this.chButtonChatInputAttach = chButtonChatInputAttach;
    this.chButtonChatInputCommand = chButtonChatInputCommand;
    this.chButtonChatInputSend = chButtonChatInputSend;
    this.chEditChatInput = chEditChatInput;
    this.chLayoutChatInput = chLayoutChatInput;
    this.chLayoutChatInputBackground = chLayoutChatInputBackground;
    this.chLayoutChatInputContent = chLayoutChatInputContent;
  }

  @Override
  @NonNull
  public ChLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginChatTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot generate layout params for the root, so the root's
    // own XML layout attributes have no parent to apply to until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginChatTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself rather than
    // the parent; parent is passed only so the root gets layout params generated from it.
    View root = inflater.inflate(AppResources.layout.ch_plugin_chat_text_input, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginChatTextInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Labeled block: any break skips the return and falls through to the error path with id still
    // holding the id that failed. Example: if attach and command resolve but send yields null, id
    // equals ch_buttonChatInputSend when the block is left, and the later ids are never checked.
    missingId: {
      id = AppResources.ViewIds.ch_buttonChatInputAttach;
      // The returned value is cast to the field's type before the null check, so a view of another
      // type fails here with ClassCastException rather than reaching the missing-id message.
      BezierButton chButtonChatInputAttach = (BezierButton) android.support.v4.media.session.a_2.u(id, rootView);
      if (chButtonChatInputAttach == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_buttonChatInputCommand;
      BezierButton chButtonChatInputCommand = (BezierButton) android.support.v4.media.session.a_2.u(id, rootView);
      if (chButtonChatInputCommand == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_buttonChatInputSend;
      BezierButton chButtonChatInputSend = (BezierButton) android.support.v4.media.session.a_2.u(id, rootView);
      if (chButtonChatInputSend == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_editChatInput;
      WatchedEditText chEditChatInput = (WatchedEditText) android.support.v4.media.session.a_2.u(id, rootView);
      if (chEditChatInput == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutChatInput;
      ChLinearLayout chLayoutChatInput = (ChLinearLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutChatInput == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutChatInputBackground;
      ChBlurView chLayoutChatInputBackground = (ChBlurView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutChatInputBackground == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutChatInputContent;
      ChInverseRoundCornerLayout chLayoutChatInputContent =
          (ChInverseRoundCornerLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutChatInputContent == null) {
        break missingId;
      }

      // The root is cast to the linear layout type, so bind on a root of any other type throws
      // ClassCastException.
      return new ChPluginChatTextInputBinding((ChLinearLayout) rootView, chButtonChatInputAttach,
          chButtonChatInputCommand, chButtonChatInputSend, chEditChatInput, chLayoutChatInput,
          chLayoutChatInputBackground, chLayoutChatInputContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
