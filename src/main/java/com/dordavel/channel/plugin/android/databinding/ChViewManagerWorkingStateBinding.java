/*
 * Holds typed references to the views of the ch_view_manager_working_state layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree from resources,
 * optionally add it to a parent, and hand the root to bind. bind fetches each of thirteen child
 * views by id in a fixed order, stops at the first null result and throws with that id's resource
 * name. When every view is found, it passes them all to the private constructor. Because bind is
 * the only caller of that constructor, every public field is non-null and fixed for the life of
 * the object.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.AppResources;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

import j2.a_2;

public final class ChViewManagerWorkingStateBinding implements a_2 {
  /**
   * The layout's top view. bind casts it to ChLinearLayout, so the layout's root element must be
   * of that type, or a ClassCastException is thrown before any instance exists.
   */
  private final ChLinearLayout rootView;

  /**
   * The three avatar slots must all be present in the layout for bind to succeed, however many the
   * caller later fills.
   */
  public final AvatarLayout chAvatarManagerWorkingStateFirst;

  public final AvatarLayout chAvatarManagerWorkingStateSecond;

  public final AvatarLayout chAvatarManagerWorkingStateThird;

  /**
   * These are paired by suffix with the avatars above, and all three are equally required by bind.
   */
  public final ChCardView chBackgroundManagerWorkingStateFirst;

  public final ChCardView chBackgroundManagerWorkingStateSecond;

  public final ChCardView chBackgroundManagerWorkingStateThird;

  public final ChImageView chIconInOperationState;

  public final ChImageView chIconOutOfOperationState;

  /**
   * These three containers are typed ChLinearLayout, and bind casts to exactly that class, so
   * changing the element type in the layout breaks binding.
   */
  public final ChLinearLayout chLayoutInOperation;

  public final ChLinearLayout chLayoutManagerAvatars;

  public final ChLinearLayout chLayoutOutOfOperation;

  public final ChTextView chTextExpectedResponseDelay;

  public final ChTextView chTextOutOfOperationState;

  /**
   * The constructor only stores its arguments. Since it is private, bind is the single path that
   * creates instances, and each argument has already passed its null check there.
   */
  private ChViewManagerWorkingStateBinding(ChLinearLayout rootView,
      AvatarLayout chAvatarManagerWorkingStateFirst,
      AvatarLayout chAvatarManagerWorkingStateSecond,
      AvatarLayout chAvatarManagerWorkingStateThird,
      ChCardView chBackgroundManagerWorkingStateFirst,
      ChCardView chBackgroundManagerWorkingStateSecond,
      ChCardView chBackgroundManagerWorkingStateThird,
      ChImageView chIconInOperationState, ChImageView chIconOutOfOperationState,
      ChLinearLayout chLayoutInOperation, ChLinearLayout chLayoutManagerAvatars,
      ChLinearLayout chLayoutOutOfOperation,
      ChTextView chTextExpectedResponseDelay,
      ChTextView chTextOutOfOperationState) {
    this.rootView = rootView;
    this.chAvatarManagerWorkingStateFirst = chAvatarManagerWorkingStateFirst;
    this.chAvatarManagerWorkingStateSecond = chAvatarManagerWorkingStateSecond;
    this.chAvatarManagerWorkingStateThird = chAvatarManagerWorkingStateThird;
    this.chBackgroundManagerWorkingStateFirst = chBackgroundManagerWorkingStateFirst;
    this.chBackgroundManagerWorkingStateSecond = chBackgroundManagerWorkingStateSecond;
    this.chBackgroundManagerWorkingStateThird = chBackgroundManagerWorkingStateThird;
    this.chIconInOperationState = chIconInOperationState;
    this.chIconOutOfOperationState = chIconOutOfOperationState;
    this.chLayoutInOperation = chLayoutInOperation;
    this.chLayoutManagerAvatars = chLayoutManagerAvatars;
    this.chLayoutOutOfOperation = chLayoutOutOfOperation;
    this.chTextExpectedResponseDelay = chTextExpectedResponseDelay;
    this.chTextOutOfOperationState = chTextOutOfOperationState;
  }

  @Override
  public ChLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the tree unattached, so the caller must add getRoot() to
   * a container itself.
   */
  public static ChViewManagerWorkingStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only informs the root's layout params during inflation; attaching is
   * done by hand afterwards. A non-null parent is required whenever attachToParent is true.
   */
  public static ChViewManagerWorkingStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than the parent,
    // and bind needs that root to search for the children.
    View root = inflater.inflate(AppResources.layout.ch_view_manager_working_state, parent, false);
    // Adding after inflation matches attaching during inflation while keeping root as the value
    // passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated elsewhere; rootView is both searched and stored
   * as the root.
   */
  public static ChViewManagerWorkingStateBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each null check breaks out of this block, skipping the remaining lookups and the return, so
    // control reaches the throw only when a view is absent. For example, if the first two avatars
    // are found but the third is null, id is ch_avatarManagerWorkingStateThird and the later ten
    // lookups never run.
    missingId: {
      id = AppResources.ViewIds.ch_avatarManagerWorkingStateFirst;
      // A view with this id but a different class fails at this cast with ClassCastException, not
      // with the descriptive NullPointerException below.
      AvatarLayout chAvatarManagerWorkingStateFirst = (AvatarLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chAvatarManagerWorkingStateFirst == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_avatarManagerWorkingStateSecond;
      AvatarLayout chAvatarManagerWorkingStateSecond = (AvatarLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chAvatarManagerWorkingStateSecond == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_avatarManagerWorkingStateThird;
      AvatarLayout chAvatarManagerWorkingStateThird = (AvatarLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chAvatarManagerWorkingStateThird == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_backgroundManagerWorkingStateFirst;
      ChCardView chBackgroundManagerWorkingStateFirst = (ChCardView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chBackgroundManagerWorkingStateFirst == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_backgroundManagerWorkingStateSecond;
      ChCardView chBackgroundManagerWorkingStateSecond = (ChCardView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chBackgroundManagerWorkingStateSecond == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_backgroundManagerWorkingStateThird;
      ChCardView chBackgroundManagerWorkingStateThird = (ChCardView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chBackgroundManagerWorkingStateThird == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_iconInOperationState;
      ChImageView chIconInOperationState = (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chIconInOperationState == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_iconOutOfOperationState;
      ChImageView chIconOutOfOperationState = (ChImageView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chIconOutOfOperationState == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutInOperation;
      ChLinearLayout chLayoutInOperation = (ChLinearLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutInOperation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutManagerAvatars;
      ChLinearLayout chLayoutManagerAvatars = (ChLinearLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutManagerAvatars == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_layoutOutOfOperation;
      ChLinearLayout chLayoutOutOfOperation = (ChLinearLayout) android.support.v4.media.session.a_2.u(id, rootView);
      if (chLayoutOutOfOperation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textExpectedResponseDelay;
      ChTextView chTextExpectedResponseDelay = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextExpectedResponseDelay == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ch_textOutOfOperationState;
      ChTextView chTextOutOfOperationState = (ChTextView) android.support.v4.media.session.a_2.u(id, rootView);
      if (chTextOutOfOperationState == null) {
        break missingId;
      }

      // All thirteen views are non-null at this point; the root cast to ChLinearLayout is the last
      // step that can fail.
      return new ChViewManagerWorkingStateBinding((ChLinearLayout) rootView,
          chAvatarManagerWorkingStateFirst, chAvatarManagerWorkingStateSecond,
          chAvatarManagerWorkingStateThird, chBackgroundManagerWorkingStateFirst,
          chBackgroundManagerWorkingStateSecond, chBackgroundManagerWorkingStateThird,
          chIconInOperationState, chIconOutOfOperationState, chLayoutInOperation,
          chLayoutManagerAvatars, chLayoutOutOfOperation, chTextExpectedResponseDelay,
          chTextOutOfOperationState);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
