/*
 * Collects typed references to the ch_view_chat_command_chip layout, whose root ChCardView is also
 * exposed as chLayoutChatCommandChip. Inflating hands the root to bind, which looks up two child
 * views and throws a NullPointerException naming the first one that comes back null.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChEditText;

import j2.a_2;

public final class ChViewChatCommandChipBinding implements a_2 {
  private final ChCardView rootView;

  public final ChEditText chEditChatCommandChipValue;

  public final ChCardView chLayoutChatCommandChip;

  public final ChTextView chTextChatCommandChipName;

  private ChViewChatCommandChipBinding(ChCardView rootView,
      ChEditText chEditChatCommandChipValue, ChCardView chLayoutChatCommandChip,
      ChTextView chTextChatCommandChipName) {
    this.rootView = rootView;
    this.chEditChatCommandChipValue = chEditChatCommandChipValue;
    this.chLayoutChatCommandChip = chLayoutChatCommandChip;
    this.chTextChatCommandChipName = chTextChatCommandChipName;
  }

  @Override
  public ChCardView getRoot() {
    return rootView;
  }

  public static ChViewChatCommandChipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChViewChatCommandChipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, when asked for, happens on the next
    // lines and then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.ch_view_chat_command_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChViewChatCommandChipBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.ch_editChatCommandChipValue;
      ChEditText chEditChatCommandChipValue = (ChEditText) android.support.v4.media.session.a_2.u(id, rootView);
      if (chEditChatCommandChipValue == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as this field, so it needs no ID or null check, and
      // a root that is not a ChCardView fails with ClassCastException.
      ChCardView chLayoutChatCommandChip = (ChCardView) rootView;

      // id is reassigned before the lookup so that, if this view is absent, the error names it
      // rather than the earlier ID.
      id = AppResources.ViewIds.ch_textChatCommandChipName;
      ChTextView chTextChatCommandChipName = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextChatCommandChipName == null) {
        break missingId;
      }

      // rootView and chLayoutChatCommandChip are the same object, so getRoot and the field return
      // one view.
      return new ChViewChatCommandChipBinding((ChCardView) rootView, chEditChatCommandChipValue,
          chLayoutChatCommandChip, chTextChatCommandChipName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
