/*
 * Exposes the message link button layout, a constraint-layout root with a frame content area and a
 * text label, as typed final fields. Callers go through either inflate overload, which inflates
 * the layout without attaching, adds the root to parent on request and then calls bind. bind
 * resolves the content frame before the label. It returns an instance only if both are present and
 * otherwise throws with the resource name of the missing ID.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binding.RootViewBinding;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChConstraintLayout;
import io.channel.plugin.android.view.base.ChFrameLayout;

public final class ChLayoutMessageLinkButtonViewBinding implements RootViewBinding {
  private final ChConstraintLayout rootView;

  public final ChFrameLayout chLayoutMessageLinkButtonContent;

  public final ChTextView chTextMessageLinkButton;

  private ChLayoutMessageLinkButtonViewBinding(ChConstraintLayout rootView,
      ChFrameLayout chLayoutMessageLinkButtonContent, ChTextView chTextMessageLinkButton) {
    this.rootView = rootView;
    this.chLayoutMessageLinkButtonContent = chLayoutMessageLinkButtonContent;
    this.chTextMessageLinkButton = chTextMessageLinkButton;
  }

  public static ChLayoutMessageLinkButtonViewBinding bind(View rootView) {
    int id;
    // If the content frame is missing, the label is never looked up; the break skips straight to
    // building the error from the current id.
    missingId: {
      id = AppResources.ViewIds.ch_layoutMessageLinkButtonContent;
      ChFrameLayout chLayoutMessageLinkButtonContent = (ChFrameLayout) a_2.u(id, rootView);
      if (chLayoutMessageLinkButtonContent == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textMessageLinkButton;
      ChTextView chTextMessageLinkButton = (ChTextView) a_2.u(id, rootView);
      if (chTextMessageLinkButton == null) {
        break missingId;
      }

      return new ChLayoutMessageLinkButtonViewBinding((ChConstraintLayout) rootView,
          chLayoutMessageLinkButtonContent, chTextMessageLinkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChLayoutMessageLinkButtonViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChLayoutMessageLinkButtonViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The single-argument overload passes a null parent and false, so the root gets no layout
    // parameters from a parent and stays detached until the caller adds it.
    View root = inflater.inflate(AppResources.layout.ch_layout_message_link_button_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ChConstraintLayout getRoot() {
    return rootView;
  }
}
