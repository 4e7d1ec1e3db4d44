/*
 * Wraps a layout whose root is a flow layout with no named children, so the binding holds only the
 * root. Both inflate overloads inflate without attaching, add the root to the parent when asked,
 * and pass it to bind, which checks it for null and casts it.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.layout.ChEndFlowLayout;

public final class ChPluginItemMessageHandlingButtonBinding implements ViewBinding {
  @NonNull
  private final ChEndFlowLayout rootView;

  private ChPluginItemMessageHandlingButtonBinding(@NonNull ChEndFlowLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChEndFlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginItemMessageHandlingButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginItemMessageHandlingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root and not the parent.
    View root = inflater.inflate(AppResources.layout.ch_plugin_item_message_handling_button, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginItemMessageHandlingButtonBinding bind(@NonNull View rootView) {
    // There is no child id lookup that can fail here, so a null root is the only case checked. A
    // root of the wrong type still fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChPluginItemMessageHandlingButtonBinding((ChEndFlowLayout) rootView);
  }
}
