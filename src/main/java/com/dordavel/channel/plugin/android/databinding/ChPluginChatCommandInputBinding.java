/*
 * Collects the eight child views of the chat command input layout under a linear-layout root:
 * cancel and execute buttons, a flexbox of command items, the input container, its blur
 * background, an inverse round-corner content layout, and a progress indicator inside a card. bind
 * resolves each ID in field order and constructs the binding only after all eight are non-null.
 * The first absent view ends the lookup and produces a NullPointerException carrying that ID's
 * resource name. The inflate overloads inflate the layout detached, attach it to parent when asked
 * and delegate to bind.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binding.RootViewBinding;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;

import io.channel.com.google.android.flexbox.ChFlexboxLayout;
import io.channel.libs.blurview.ChBlurView;
import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChCircularProgressIndicator;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.round_corner.ChInverseRoundCornerLayout;

public final class ChPluginChatCommandInputBinding implements RootViewBinding {
  private final ChLinearLayout rootView;

  public final BezierButton chButtonChatCommandInputCancel;

  public final BezierButton chButtonChatCommandInputExecute;

  public final ChFlexboxLayout chFlexLayoutChatCommandItems;

  /**
   * Obtained by its own ID lookup, separately from the rootView field that getRoot returns, even
   * though both share the ChLinearLayout type.
   */
  public final ChLinearLayout chLayoutChatInput;

  public final ChBlurView chLayoutChatInputBackground;

  public final ChInverseRoundCornerLayout chLayoutChatInputContent;

  public final ChCircularProgressIndicator chProgressChatCommandInputExecute;

  public final ChCardView chProgressChatCommandInputExecuteLayout;

  private ChPluginChatCommandInputBinding(ChLinearLayout rootView,
      BezierButton chButtonChatCommandInputCancel, BezierButton chButtonChatCommandInputExecute,
      ChFlexboxLayout chFlexLayoutChatCommandItems, ChLinearLayout chLayoutChatInput,
      ChBlurView chLayoutChatInputBackground, ChInverseRoundCornerLayout chLayoutChatInputContent,
      ChCircularProgressIndicator chProgressChatCommandInputExecute,
      ChCardView chProgressChatCommandInputExecuteLayout) {
    this.rootView = rootView;
    this.chButtonChatCommandInputCancel = chButtonChatCommandInputCancel;
    this.chButtonChatCommandInputExecute = chButtonChatCommandInputExecute;
    this.chFlexLayoutChatCommandItems = chFlexLayoutChatCommandItems;
    this.chLayoutChatInput = chLayoutChatInput;
    this.chLayoutChatInputBackground = chLayoutChatInputBackground;
    this.chLayoutChatInputContent = chLayoutChatInputContent;
    this.chProgressChatCommandInputExecute = chProgressChatCommandInputExecute;
    this.chProgressChatCommandInputExecuteLayout = chProgressChatCommandInputExecuteLayout;
  }

  public static ChPluginChatCommandInputBinding bind(View rootView) {
    int id;
    // Each step overwrites id before its lookup, so on a break id names exactly the view that
    // failed. For example, if the buttons and flexbox are found but the input container is not,
    // the message carries the ch_layoutChatInput resource name and the later four IDs are never
    // tried.
    missingId: {
      id = AppResources.ViewIds.ch_buttonChatCommandInputCancel;
      BezierButton chButtonChatCommandInputCancel = (BezierButton) a_2.u(id, rootView);
      if (chButtonChatCommandInputCancel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_buttonChatCommandInputExecute;
      BezierButton chButtonChatCommandInputExecute = (BezierButton) a_2.u(id, rootView);
      if (chButtonChatCommandInputExecute == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_flexLayoutChatCommandItems;
      ChFlexboxLayout chFlexLayoutChatCommandItems = (ChFlexboxLayout) a_2.u(id, rootView);
      if (chFlexLayoutChatCommandItems == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutChatInput;
      ChLinearLayout chLayoutChatInput = (ChLinearLayout) a_2.u(id, rootView);
      if (chLayoutChatInput == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutChatInputBackground;
      ChBlurView chLayoutChatInputBackground = (ChBlurView) a_2.u(id, rootView);
      if (chLayoutChatInputBackground == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutChatInputContent;
      ChInverseRoundCornerLayout chLayoutChatInputContent = (ChInverseRoundCornerLayout) a_2.u(id, rootView);
      if (chLayoutChatInputContent == null) {
        break missingId;
      }

      // The progress indicator is checked before its card container, so if both are absent the
      // error names the indicator.
      id = AppResources.ViewIds.ch_progressChatCommandInputExecute;
      ChCircularProgressIndicator chProgressChatCommandInputExecute = (ChCircularProgressIndicator) a_2.u(id, rootView);
      if (chProgressChatCommandInputExecute == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_progressChatCommandInputExecuteLayout;
      ChCardView chProgressChatCommandInputExecuteLayout = (ChCardView) a_2.u(id, rootView);
      if (chProgressChatCommandInputExecuteLayout == null) {
        break missingId;
      }

      // Constructor arguments follow field order; the two BezierButton parameters share a type, so
      // swapping cancel and execute here would still compile but bind the wrong buttons.
      return new ChPluginChatCommandInputBinding((ChLinearLayout) rootView,
          chButtonChatCommandInputCancel, chButtonChatCommandInputExecute,
          chFlexLayoutChatCommandItems, chLayoutChatInput, chLayoutChatInputBackground,
          chLayoutChatInputContent, chProgressChatCommandInputExecute,
          chProgressChatCommandInputExecuteLayout);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not a valid resource, and
    // that exception would then replace the intended NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChPluginChatCommandInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChPluginChatCommandInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent to inflate while attachToRoot is false lets the root take layout parameters
    // from parent. The result is then always the inflated root, which is the view bind needs to
    // cast to ChLinearLayout.
    View root = inflater.inflate(AppResources.layout.ch_plugin_chat_command_input, parent, false);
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
