/*
 * Wraps the ch_view_integrated_messenger_card layout: a ChFrameLayout root plus a ChBorderLayout
 * and a ChLinearLayout found among its children by id. Instances come only from bind, reached
 * directly or through either inflate overload, and bind either returns a binding with both views
 * present or throws a NullPointerException naming the first id not found.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChLinearLayout;

public final class ChViewIntegratedMessengerCardBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChBorderLayout chButtonIntegratedMessengersMore;

  @NonNull
  public final ChLinearLayout chLayoutIntegratedMessengersContainer;

  /**
   * Stores the three views as given; private access keeps callers on bind, where the presence
   * checks live.
   */
  private ChViewIntegratedMessengerCardBinding(@NonNull ChFrameLayout rootView,
      @NonNull ChBorderLayout chButtonIntegratedMessengersMore,
      @NonNull ChLinearLayout chLayoutIntegratedMessengersContainer) {
    this.rootView = rootView;
    this.chButtonIntegratedMessengersMore = chButtonIntegratedMessengersMore;
    this.chLayoutIntegratedMessengersContainer = chLayoutIntegratedMessengersContainer;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewIntegratedMessengerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewIntegratedMessengerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card's own root; parent, if given, only
    // informs the inflater, and addView below attaches the root when asked, requiring a non-null
    // parent.
    View root = inflater.inflate(R.layout.ch_view_integrated_messenger_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewIntegratedMessengerCardBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The more button is checked first, so if both views are missing the exception names
      // ch_buttonIntegratedMessengersMore.
      id = R.id.ch_buttonIntegratedMessengersMore;
      ChBorderLayout chButtonIntegratedMessengersMore = ViewBindings.findChildViewById(rootView, id);
      if (chButtonIntegratedMessengersMore == null) {
        break missingId;
      }

      id = R.id.ch_layoutIntegratedMessengersContainer;
      ChLinearLayout chLayoutIntegratedMessengersContainer = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutIntegratedMessengersContainer == null) {
        break missingId;
      }

      return new ChViewIntegratedMessengerCardBinding((ChFrameLayout) rootView,
          chButtonIntegratedMessengersMore, chLayoutIntegratedMessengersContainer);
    }
    // id still holds the value of the lookup that failed, since each assignment comes before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
