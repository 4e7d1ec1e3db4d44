/*
 * Binds the app widget card layout: a root card holding a nested card, two image views, and title
 * and description text views. inflate always ends in bind. bind resolves the five child ids in a
 * fixed order and returns a binding only if all five are present. Otherwise it throws, naming the
 * first id that is missing.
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
import io.channel.plugin.android.view.base.ChImageView;

public final class ChViewAppWidgetBinding implements ViewBinding {
  @NonNull
  private final ChCardView rootView;

  @NonNull
  public final ChImageView chIconAppWidget;

  @NonNull
  public final ChImageView chIconAppWidgetChevron;

  @NonNull
  public final ChCardView chLayoutAppWidgetIcon;

  @NonNull
  public final ChTextView chTextAppWidgetDescription;

  @NonNull
  public final ChTextView chTextAppWidgetTitle;

  /**
   * Private constructor; every argument reaching it has already been checked for null in bind.
   */
  private ChViewAppWidgetBinding(@NonNull ChCardView rootView,
      @NonNull ChImageView chIconAppWidget, @NonNull ChImageView chIconAppWidgetChevron,
      @NonNull ChCardView chLayoutAppWidgetIcon,
      @NonNull ChTextView chTextAppWidgetDescription, @NonNull ChTextView chTextAppWidgetTitle) {
    this.rootView = rootView;
    this.chIconAppWidget = chIconAppWidget;
    this.chIconAppWidgetChevron = chIconAppWidgetChevron;
    this.chLayoutAppWidgetIcon = chLayoutAppWidgetIcon;
    this.chTextAppWidgetDescription = chTextAppWidgetDescription;
    this.chTextAppWidgetTitle = chTextAppWidgetTitle;
  }

  @Override
  @NonNull
  public ChCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the root is returned and can be bound;
    // parent only supplies layout params.
    View root = inflater.inflate(AppResources.layout.ch_view_app_widget, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewAppWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Labeled block: a break jumps to the error path with id holding the failed id. The order is
    // icon, chevron, inner card, description, title. Example: if only the title is absent, the
    // first four lookups succeed and id ends as ch_textAppWidgetTitle.
    missingId: {
      id = AppResources.ViewIds.ch_IconAppWidget;
      // A value of the wrong type fails at this cast with ClassCastException before the null check
      // runs.
      ChImageView chIconAppWidget = (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chIconAppWidget == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_iconAppWidgetChevron;
      ChImageView chIconAppWidgetChevron = (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chIconAppWidgetChevron == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutAppWidgetIcon;
      ChCardView chLayoutAppWidgetIcon = (ChCardView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutAppWidgetIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textAppWidgetDescription;
      ChTextView chTextAppWidgetDescription = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextAppWidgetDescription == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textAppWidgetTitle;
      ChTextView chTextAppWidgetTitle = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextAppWidgetTitle == null) {
        break missingId;
      }

      // The root is cast to the card type, so a root of another type throws ClassCastException.
      return new ChViewAppWidgetBinding((ChCardView) rootView, chIconAppWidget,
          chIconAppWidgetChevron, chLayoutAppWidgetIcon, chTextAppWidgetDescription,
          chTextAppWidgetTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id does not belong to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
