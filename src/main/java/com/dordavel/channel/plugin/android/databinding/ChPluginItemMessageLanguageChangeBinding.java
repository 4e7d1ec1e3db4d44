/*
 * Wraps a layout made of a single text view and nothing else, so the binding keeps only that view
 * as its root. The inflate overloads inflate without attaching, optionally add the root to the
 * parent, and hand it to bind.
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

public final class ChPluginItemMessageLanguageChangeBinding implements ViewBinding {
  @NonNull
  private final ChTextView rootView;

  private ChPluginItemMessageLanguageChangeBinding(@NonNull ChTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginItemMessageLanguageChangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginItemMessageLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent, while
    // inflate still returns the root itself.
    View root = inflater.inflate(AppResources.layout.ch_plugin_item_message_language_change, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginItemMessageLanguageChangeBinding bind(@NonNull View rootView) {
    // An explicit null check gives the error the message "rootView". The cast below throws
    // ClassCastException if the root is not the text view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChPluginItemMessageLanguageChangeBinding((ChTextView) rootView);
  }
}
