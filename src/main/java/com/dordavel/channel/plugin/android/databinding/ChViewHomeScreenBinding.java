/*
 * Inflates the ch_view_home_screen layout, or takes one already inflated, and holds typed
 * references to fourteen of its child views plus the root ChFrameLayout. Both inflate overloads
 * end in bind, the only caller of the private constructor, so every instance has passed the check
 * that each listed view exists. bind looks the views up one at a time in a fixed order and stops
 * at the first one absent, turning its id into a resource name for a NullPointerException. Once
 * built, the binding keeps no other state and its references never change.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media.LoungeMediaErrorCardView;
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramView;

import io.channel.plugin.android.feature.lounge.screens.home.view.AppWidgetsView;
import io.channel.plugin.android.feature.lounge.screens.home.view.BrandCoverImageView;
import io.channel.plugin.android.feature.lounge.screens.home.view.ChannelNameView;
import io.channel.plugin.android.feature.lounge.screens.home.view.IntegratedMessengersCardView;
import io.channel.plugin.android.feature.lounge.screens.home.view.MainChatCardView;
import io.channel.plugin.android.feature.lounge.screens.home.view.WelcomeChatCardView;
import io.channel.plugin.android.feature.lounge.screens.home.view.notifications.UnreadNotificationCardsView;
import io.channel.plugin.android.view.ChLoadingBox;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.button.CancelButton;

public final class ChViewHomeScreenBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the passed view to ChFrameLayout, so a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final CancelButton chButtonHomeScreenClose;

  /**
   * Same CancelButton type as the field above; the two are told apart only by their ids,
   * ch_buttonHomeScreenClose and ch_buttonHomeScreenErrorClose.
   */
  @NonNull
  public final CancelButton chButtonHomeScreenErrorClose;

  @NonNull
  public final AppWidgetsView chCardHomeScreenAppWidgets;

  @NonNull
  public final IntegratedMessengersCardView chCardHomeScreenIntegratedMessengers;

  @NonNull
  public final MainChatCardView chCardHomeScreenMainChatCard;

  @NonNull
  public final WelcomeChatCardView chCardHomeScreenWelcomeChatCard;

  @NonNull
  public final ChLoadingBox chLoadingBoxHomeScreen;

  /**
   * A second ChLoadingBox, distinct from chLoadingBoxHomeScreen and bound by
   * ch_loadingBoxHomeScreenMediaInstagram; the two share a type and differ only by id.
   */
  @NonNull
  public final ChLoadingBox chLoadingBoxHomeScreenMediaInstagram;

  @NonNull
  public final NestedScrollView chScrollHomeScreen;

  @NonNull
  public final UnreadNotificationCardsView chStackHomeScreenUnreadChats;

  @NonNull
  public final BrandCoverImageView chViewHomeScreenBrandCoverImage;

  @NonNull
  public final ChannelNameView chViewHomeScreenChannelName;

  @NonNull
  public final InstagramView chViewHomeScreenInstagram;

  @NonNull
  public final LoungeMediaErrorCardView chViewHomeScreenInstagramError;

  /**
   * Private so instances come only from bind; it stores each argument unchanged and does no checks
   * of its own, relying on bind having rejected missing views.
   */
  private ChViewHomeScreenBinding(@NonNull ChFrameLayout rootView,
      @NonNull CancelButton chButtonHomeScreenClose,
      @NonNull CancelButton chButtonHomeScreenErrorClose,
      @NonNull AppWidgetsView chCardHomeScreenAppWidgets,
      @NonNull IntegratedMessengersCardView chCardHomeScreenIntegratedMessengers,
      @NonNull MainChatCardView chCardHomeScreenMainChatCard,
      @NonNull WelcomeChatCardView chCardHomeScreenWelcomeChatCard,
      @NonNull ChLoadingBox chLoadingBoxHomeScreen,
      @NonNull ChLoadingBox chLoadingBoxHomeScreenMediaInstagram,
      @NonNull NestedScrollView chScrollHomeScreen,
      @NonNull UnreadNotificationCardsView chStackHomeScreenUnreadChats,
      @NonNull BrandCoverImageView chViewHomeScreenBrandCoverImage,
      @NonNull ChannelNameView chViewHomeScreenChannelName,
      @NonNull InstagramView chViewHomeScreenInstagram,
      @NonNull LoungeMediaErrorCardView chViewHomeScreenInstagramError) {
    this.rootView = rootView;
    this.chButtonHomeScreenClose = chButtonHomeScreenClose;
    this.chButtonHomeScreenErrorClose = chButtonHomeScreenErrorClose;
    this.chCardHomeScreenAppWidgets = chCardHomeScreenAppWidgets;
    this.chCardHomeScreenIntegratedMessengers = chCardHomeScreenIntegratedMessengers;
    this.chCardHomeScreenMainChatCard = chCardHomeScreenMainChatCard;
    this.chCardHomeScreenWelcomeChatCard = chCardHomeScreenWelcomeChatCard;
    this.chLoadingBoxHomeScreen = chLoadingBoxHomeScreen;
    this.chLoadingBoxHomeScreenMediaInstagram = chLoadingBoxHomeScreenMediaInstagram;
    this.chScrollHomeScreen = chScrollHomeScreen;
    this.chStackHomeScreenUnreadChats = chStackHomeScreenUnreadChats;
    this.chViewHomeScreenBrandCoverImage = chViewHomeScreenBrandCoverImage;
    this.chViewHomeScreenChannelName = chViewHomeScreenChannelName;
    this.chViewHomeScreenInstagram = chViewHomeScreenInstagram;
    this.chViewHomeScreenInstagramError = chViewHomeScreenInstagramError;
  }

  /**
   * Returns the same object bind received, narrowed to ChFrameLayout by a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it somewhere itself.
   */
  @NonNull
  public static ChViewHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null and is used only by the inflater.
   */
  @NonNull
  public static ChViewHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root rather
    // than parent, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.ch_view_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child still throws after the root has been
    // attached to parent.
    return bind(root);
  }

  /**
   * Wraps rootView itself and creates no views; any ChFrameLayout whose descendants carry these
   * fourteen ids is accepted.
   */
  @NonNull
  public static ChViewHomeScreenBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the failed value, skipping
    // the return and reaching the throw below; a full pass returns from inside.
    missingId: {
      // Lookups run in this order and stop at the first miss; e.g. if both the app widgets card
      // and the scroll view are absent, only ch_cardHomeScreenAppWidgets is reported.
      id = R.id.ch_buttonHomeScreenClose;
      CancelButton chButtonHomeScreenClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonHomeScreenClose == null) {
        break missingId;
      }

      id = R.id.ch_buttonHomeScreenErrorClose;
      CancelButton chButtonHomeScreenErrorClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonHomeScreenErrorClose == null) {
        break missingId;
      }

      id = R.id.ch_cardHomeScreenAppWidgets;
      AppWidgetsView chCardHomeScreenAppWidgets = ViewBindings.findChildViewById(rootView, id);
      if (chCardHomeScreenAppWidgets == null) {
        break missingId;
      }

      id = R.id.ch_cardHomeScreenIntegratedMessengers;
      IntegratedMessengersCardView chCardHomeScreenIntegratedMessengers = ViewBindings.findChildViewById(rootView, id);
      if (chCardHomeScreenIntegratedMessengers == null) {
        break missingId;
      }

      id = R.id.ch_cardHomeScreenMainChatCard;
      MainChatCardView chCardHomeScreenMainChatCard = ViewBindings.findChildViewById(rootView, id);
      if (chCardHomeScreenMainChatCard == null) {
        break missingId;
      }

      id = R.id.ch_cardHomeScreenWelcomeChatCard;
      WelcomeChatCardView chCardHomeScreenWelcomeChatCard = ViewBindings.findChildViewById(rootView, id);
      if (chCardHomeScreenWelcomeChatCard == null) {
        break missingId;
      }

      id = R.id.ch_loadingBoxHomeScreen;
      ChLoadingBox chLoadingBoxHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (chLoadingBoxHomeScreen == null) {
        break missingId;
      }

      id = R.id.ch_loadingBoxHomeScreenMediaInstagram;
      ChLoadingBox chLoadingBoxHomeScreenMediaInstagram = ViewBindings.findChildViewById(rootView, id);
      if (chLoadingBoxHomeScreenMediaInstagram == null) {
        break missingId;
      }

      id = R.id.ch_scrollHomeScreen;
      NestedScrollView chScrollHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (chScrollHomeScreen == null) {
        break missingId;
      }

      id = R.id.ch_stackHomeScreenUnreadChats;
      UnreadNotificationCardsView chStackHomeScreenUnreadChats = ViewBindings.findChildViewById(rootView, id);
      if (chStackHomeScreenUnreadChats == null) {
        break missingId;
      }

      id = R.id.ch_viewHomeScreenBrandCoverImage;
      BrandCoverImageView chViewHomeScreenBrandCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (chViewHomeScreenBrandCoverImage == null) {
        break missingId;
      }

      id = R.id.ch_viewHomeScreenChannelName;
      ChannelNameView chViewHomeScreenChannelName = ViewBindings.findChildViewById(rootView, id);
      if (chViewHomeScreenChannelName == null) {
        break missingId;
      }

      id = R.id.ch_viewHomeScreenInstagram;
      InstagramView chViewHomeScreenInstagram = ViewBindings.findChildViewById(rootView, id);
      if (chViewHomeScreenInstagram == null) {
        break missingId;
      }

      id = R.id.ch_viewHomeScreenInstagramError;
      LoungeMediaErrorCardView chViewHomeScreenInstagramError = ViewBindings.findChildViewById(rootView, id);
      if (chViewHomeScreenInstagramError == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; arguments must follow the constructor's
      // parameter order, and since two CancelButtons and two ChLoadingBoxes share types, a swap
      // would still compile.
      return new ChViewHomeScreenBinding((ChFrameLayout) rootView, chButtonHomeScreenClose,
          chButtonHomeScreenErrorClose, chCardHomeScreenAppWidgets,
          chCardHomeScreenIntegratedMessengers, chCardHomeScreenMainChatCard,
          chCardHomeScreenWelcomeChatCard, chLoadingBoxHomeScreen,
          chLoadingBoxHomeScreenMediaInstagram, chScrollHomeScreen, chStackHomeScreenUnreadChats,
          chViewHomeScreenBrandCoverImage, chViewHomeScreenChannelName, chViewHomeScreenInstagram,
          chViewHomeScreenInstagramError);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, e.g. ending in
    // id/ch_scrollHomeScreen when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate or bind need not declare it; the
    // message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
