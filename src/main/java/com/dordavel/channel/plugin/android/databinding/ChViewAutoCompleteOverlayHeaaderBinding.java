/*
 * Binds a layout made of one text view and nothing else. The binding exposes that view both as the
 * private root and as chTextAutoCompleteOverlayHeader. The inflate overloads inflate without
 * attaching, add the root to the parent when asked, and call bind, which only checks for null and
 * casts.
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

public final class ChViewAutoCompleteOverlayHeaaderBinding implements ViewBinding {
  @NonNull
  private final ChTextView rootView;

  /**
   * The same object as rootView. It is set from the root in bind rather than looked up by id, so
   * it can never be reported as missing.
   */
  @NonNull
  public final ChTextView chTextAutoCompleteOverlayHeader;

  private ChViewAutoCompleteOverlayHeaaderBinding(@NonNull ChTextView rootView,
      @NonNull ChTextView chTextAutoCompleteOverlayHeader) {
    this.rootView = rootView;
    this.chTextAutoCompleteOverlayHeader = chTextAutoCompleteOverlayHeader;
  }

  @Override
  @NonNull
  public ChTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewAutoCompleteOverlayHeaaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewAutoCompleteOverlayHeaaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root text view itself, which bind casts.
    View root = inflater.inflate(AppResources.layout.ch_view_auto_complete_overlay_heaader, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewAutoCompleteOverlayHeaaderBinding bind(@NonNull View rootView) {
    // The null root is the only failure checked. A root that is not the text view type throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ChTextView chTextAutoCompleteOverlayHeader = (ChTextView) rootView;

    return new ChViewAutoCompleteOverlayHeaaderBinding((ChTextView) rootView,
        chTextAutoCompleteOverlayHeader);
  }
}
