/*
 * Binds the auto-complete overlay item layout: a root card holding title and description text
 * views. The inflate overloads inflate without attaching, optionally add the root to the parent,
 * and end in bind. bind resolves both text views by id and either builds the binding or throws,
 * naming the first id that is missing.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;

public final class ChViewAutoCompleteOverlayItemBinding implements ViewBinding {
  @NonNull
  private final ChCardView rootView;

  @NonNull
  public final ChTextView chTextAutoCompleteOverlayItemDescription;

  @NonNull
  public final ChTextView chTextAutoCompleteOverlayItemTitle;

  /**
   * Private, so a binding exists only after bind has found both text views.
   */
  private ChViewAutoCompleteOverlayItemBinding(@NonNull ChCardView rootView,
      @NonNull ChTextView chTextAutoCompleteOverlayItemDescription,
      @NonNull ChTextView chTextAutoCompleteOverlayItemTitle) {
    this.rootView = rootView;
    this.chTextAutoCompleteOverlayItemDescription = chTextAutoCompleteOverlayItemDescription;
    this.chTextAutoCompleteOverlayItemTitle = chTextAutoCompleteOverlayItemTitle;
  }

  @Override
  @NonNull
  public ChCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewAutoCompleteOverlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewAutoCompleteOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated card root and not the parent;
    // parent only provides layout params.
    View root = inflater.inflate(AppResources.layout.ch_view_auto_complete_overlay_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewAutoCompleteOverlayItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The description is checked before the title. When both are missing, id holds
    // ch_textAutoCompleteOverlayItemDescription at the throw, and the title id is never examined.
    missingId: {
      id = AppResources.ViewIds.ch_textAutoCompleteOverlayItemDescription;
      // The result is cast before the null check, so a view of another type throws
      // ClassCastException here instead of reaching the missing-id message.
      ChTextView chTextAutoCompleteOverlayItemDescription =
          (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextAutoCompleteOverlayItemDescription == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textAutoCompleteOverlayItemTitle;
      ChTextView chTextAutoCompleteOverlayItemTitle = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextAutoCompleteOverlayItemTitle == null) {
        break missingId;
      }

      // The root is cast to the card type, which throws ClassCastException for a root of any other
      // type.
      return new ChViewAutoCompleteOverlayItemBinding((ChCardView) rootView,
          chTextAutoCompleteOverlayItemDescription, chTextAutoCompleteOverlayItemTitle);
    }
    // getResourceName gives the package:type/entry name for the message and throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
