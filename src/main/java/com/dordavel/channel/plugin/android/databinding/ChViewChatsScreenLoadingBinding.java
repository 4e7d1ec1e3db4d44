/*
 * Gives typed access to the ch_view_chats_screen_loading layout. inflate builds the tree and
 * passes its root to bind, which fetches the one required GlobalNavigation child by id through
 * a_2.u. It throws a NullPointerException naming that id when the result is null, and otherwise
 * pairs the child with the root cast to ChLinearLayout.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;

import io.channel.plugin.android.view.base.ChLinearLayout;

import binding.RootBinding;

public final class ChViewChatsScreenLoadingBinding implements RootBinding {
  private final ChLinearLayout rootView;

  public final GlobalNavigation chGnbChatsScreenLoading;

  private ChViewChatsScreenLoadingBinding(ChLinearLayout rootView,
      GlobalNavigation chGnbChatsScreenLoading) {
    this.rootView = rootView;
    this.chGnbChatsScreenLoading = chGnbChatsScreenLoading;
  }

  @Override
  public ChLinearLayout getRoot() {
    return rootView;
  }

  public static ChViewChatsScreenLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChViewChatsScreenLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.ch_view_chats_screen_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChViewChatsScreenLoadingBinding bind(View rootView) {
    int id;
      id = AppResources.ViewIds.ch_gnbChatsScreenLoading;
      GlobalNavigation chGnbChatsScreenLoading =
          (GlobalNavigation) android.support.v4.media.session.a_2.u(id, rootView);
      if (chGnbChatsScreenLoading == null) {
          // getResourceName gives the full name, such as package:id/ch_gnbChatsScreenLoading, so
          // the crash says which view the layout lacks.
          throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(id)));
      }

    return new ChViewChatsScreenLoadingBinding((ChLinearLayout) rootView, chGnbChatsScreenLoading);
  }
}
