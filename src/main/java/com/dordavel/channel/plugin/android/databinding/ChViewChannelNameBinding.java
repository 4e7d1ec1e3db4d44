/*
 * Collects typed references to the views of the ch_view_channel_name layout. Either inflate
 * overload inflates that layout and passes its root to bind. bind fetches seven child views in a
 * fixed order and builds the instance only when every lookup returns a non-null view. Otherwise it
 * throws, naming the first ID that came back empty. The root must be a ChLinearLayout, and each
 * field keeps the view it was given for the life of the instance.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.button.OperationTimeView;

import j2.a_2;

public final class ChViewChannelNameBinding implements a_2 {
  /**
   * Top view of the inflated layout, returned by getRoot; like every field here it is set once in
   * the constructor and never reassigned.
   */
  private final ChLinearLayout rootView;

  public final AvatarLayout chAvatarDefaultTypeChannelProfile;

  public final OperationTimeView chButtonDefaultTypeShowOperationTime;

  public final OperationTimeView chButtonEmptyCoverAreaTypeShowOperationTime;

  public final ChLinearLayout chLayoutDefaultType;

  public final ChLinearLayout chLayoutEmptyCoverAreaType;

  public final ChTextView chTextDefaultTypeChannelName;

  public final ChTextView chTextEmptyCoverAreaTypeChannelName;

  /**
   * Private, so instances come only from bind, which reaches this call only after all seven
   * lookups returned non-null.
   */
  private ChViewChannelNameBinding(ChLinearLayout rootView,
      AvatarLayout chAvatarDefaultTypeChannelProfile,
      OperationTimeView chButtonDefaultTypeShowOperationTime,
      OperationTimeView chButtonEmptyCoverAreaTypeShowOperationTime,
      ChLinearLayout chLayoutDefaultType, ChLinearLayout chLayoutEmptyCoverAreaType,
      ChTextView chTextDefaultTypeChannelName,
      ChTextView chTextEmptyCoverAreaTypeChannelName) {
    this.rootView = rootView;
    this.chAvatarDefaultTypeChannelProfile = chAvatarDefaultTypeChannelProfile;
    this.chButtonDefaultTypeShowOperationTime = chButtonDefaultTypeShowOperationTime;
    this.chButtonEmptyCoverAreaTypeShowOperationTime = chButtonEmptyCoverAreaTypeShowOperationTime;
    this.chLayoutDefaultType = chLayoutDefaultType;
    this.chLayoutEmptyCoverAreaType = chLayoutEmptyCoverAreaType;
    this.chTextDefaultTypeChannelName = chTextDefaultTypeChannelName;
    this.chTextEmptyCoverAreaTypeChannelName = chTextEmptyCoverAreaTypeChannelName;
  }

  @Override
  public ChLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes are not
   * turned into layout params until some container adds it.
   */
  public static ChViewChannelNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChViewChannelNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below, so the returned view is always the layout root
    // rather than the parent.
    View root = inflater.inflate(AppResources.layout.ch_view_channel_name, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block is left by break as soon as a lookup yields null. A full pass returns from
   * inside the block, so the lines after it run only on failure.
   */
  public static ChViewChannelNameBinding bind(View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    missingId: {
      id = AppResources.ViewIds.ch_avatarDefaultTypeChannelProfile;
      // Each result is cast to its field's type; a view of another type raises ClassCastException
      // instead of the missing-ID error.
      AvatarLayout chAvatarDefaultTypeChannelProfile = (AvatarLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chAvatarDefaultTypeChannelProfile == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_buttonDefaultTypeShowOperationTime;
      OperationTimeView chButtonDefaultTypeShowOperationTime = (OperationTimeView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chButtonDefaultTypeShowOperationTime == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_buttonEmptyCoverAreaTypeShowOperationTime;
      OperationTimeView chButtonEmptyCoverAreaTypeShowOperationTime = (OperationTimeView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chButtonEmptyCoverAreaTypeShowOperationTime == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutDefaultType;
      ChLinearLayout chLayoutDefaultType = (ChLinearLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutDefaultType == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutEmptyCoverAreaType;
      ChLinearLayout chLayoutEmptyCoverAreaType = (ChLinearLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutEmptyCoverAreaType == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textDefaultTypeChannelName;
      ChTextView chTextDefaultTypeChannelName = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextDefaultTypeChannelName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textEmptyCoverAreaTypeChannelName;
      ChTextView chTextEmptyCoverAreaTypeChannelName = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextEmptyCoverAreaTypeChannelName == null) {
        break missingId;
      }

      // Casting rootView here means a root that is not a ChLinearLayout fails with
      // ClassCastException even when all seven children were found.
      return new ChViewChannelNameBinding((ChLinearLayout) rootView,
          chAvatarDefaultTypeChannelProfile, chButtonDefaultTypeShowOperationTime,
          chButtonEmptyCoverAreaTypeShowOperationTime, chLayoutDefaultType,
          chLayoutEmptyCoverAreaType, chTextDefaultTypeChannelName,
          chTextEmptyCoverAreaTypeChannelName);
    }
    // Example: if the third lookup, ch_buttonEmptyCoverAreaTypeShowOperationTime, returns null, id
    // still holds that value, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
