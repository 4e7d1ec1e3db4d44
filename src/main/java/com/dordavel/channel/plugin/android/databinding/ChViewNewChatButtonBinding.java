/*
 * Binds the ch_view_new_chat_button layout to eight typed child views under a ChLinearLayout root.
 * Both inflate overloads build the tree from resources and optionally add it to a parent, then
 * delegate to bind. bind fetches each child by id in declaration order and throws a
 * NullPointerException naming the first absent one. Otherwise it constructs the binding through
 * the private constructor, so every field is non-null once an instance exists.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

import j2.a_2;

public final class ChViewNewChatButtonBinding implements a_2 {
  /**
   * Cast from the view handed to bind, so the layout's top element must be a ChLinearLayout.
   */
  private final ChLinearLayout rootView;

  /**
   * Typed ChLinearLayout, while chLayoutOutOfOperationButton below is a ChCardView. The casts in
   * bind use these exact classes, so swapping the element types in the layout throws
   * ClassCastException.
   */
  public final ChLinearLayout chButtonOutOfOperationButton;

  public final ChCardView chCardChatStartButton;

  /**
   * The two image fields and the two text fields are each required separately; a layout that drops
   * either icon fails in bind.
   */
  public final ChImageView chImageNewChatButtonIcon;

  public final ChImageView chImageOutOfOperationIcon;

  public final ChLinearLayout chLayoutChatStartButton;

  public final ChCardView chLayoutOutOfOperationButton;

  public final ChTextView chTextNewChatButton;

  public final ChTextView chTextOutOfOperation;

  /**
   * The constructor is private and only stores its arguments, so every instance comes from bind
   * with all eight views already checked.
   */
  private ChViewNewChatButtonBinding(ChLinearLayout rootView,
      ChLinearLayout chButtonOutOfOperationButton,
      ChCardView chCardChatStartButton, ChImageView chImageNewChatButtonIcon,
      ChImageView chImageOutOfOperationIcon,
      ChLinearLayout chLayoutChatStartButton,
      ChCardView chLayoutOutOfOperationButton, ChTextView chTextNewChatButton,
      ChTextView chTextOutOfOperation) {
    this.rootView = rootView;
    this.chButtonOutOfOperationButton = chButtonOutOfOperationButton;
    this.chCardChatStartButton = chCardChatStartButton;
    this.chImageNewChatButtonIcon = chImageNewChatButtonIcon;
    this.chImageOutOfOperationIcon = chImageOutOfOperationIcon;
    this.chLayoutChatStartButton = chLayoutChatStartButton;
    this.chLayoutOutOfOperationButton = chLayoutOutOfOperationButton;
    this.chTextNewChatButton = chTextNewChatButton;
    this.chTextOutOfOperation = chTextOutOfOperation;
  }

  @Override
  public ChLinearLayout getRoot() {
    return rootView;
  }

  public static ChViewNewChatButtonBinding inflate(LayoutInflater inflater) {
    // With no parent, the result is left unattached, and its root must be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  public static ChViewNewChatButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the returned view, which bind then searches and stores.
    View root = inflater.inflate(AppResources.layout.ch_view_new_chat_button, parent, false);
    // Manual attaching needs a non-null parent. It happens before bind, so the view is already in
    // the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChViewNewChatButtonBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run top to bottom and the first null ends the block. For example, if
    // chImageOutOfOperationIcon is missing, the four lookups after it are skipped and id still
    // holds ch_imageOutOfOperationIcon.
    missingId: {
      id = AppResources.ViewIds.ch_buttonOutOfOperationButton;
      ChLinearLayout chButtonOutOfOperationButton = (ChLinearLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chButtonOutOfOperationButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_cardChatStartButton;
      ChCardView chCardChatStartButton = (ChCardView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chCardChatStartButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_imageNewChatButtonIcon;
      ChImageView chImageNewChatButtonIcon = (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chImageNewChatButtonIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_imageOutOfOperationIcon;
      ChImageView chImageOutOfOperationIcon = (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chImageOutOfOperationIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutChatStartButton;
      ChLinearLayout chLayoutChatStartButton = (ChLinearLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutChatStartButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutOutOfOperationButton;
      ChCardView chLayoutOutOfOperationButton = (ChCardView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutOutOfOperationButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textNewChatButton;
      ChTextView chTextNewChatButton = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextNewChatButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textOutOfOperation;
      ChTextView chTextOutOfOperation = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextOutOfOperation == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ChViewNewChatButtonBinding((ChLinearLayout) rootView, chButtonOutOfOperationButton,
          chCardChatStartButton, chImageNewChatButtonIcon, chImageOutOfOperationIcon,
          chLayoutChatStartButton, chLayoutOutOfOperationButton, chTextNewChatButton,
          chTextOutOfOperation);
    }
    // Converts the recorded id to its package:type/entry name for a readable error instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, and no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
