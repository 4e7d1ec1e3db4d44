/*
 * Keeps album data for a screen: an observable snapshot state that starts as an empty list, and a
 * plain photo list. On creation it launches a PrefetchAlbumImages coroutine, passing the gallery
 * source, the context and this model itself.
 */
package com.rendania.partners.ui.detail.contract;

import app.chat.media.GalleryImagesSource;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.album.PrefetchAlbumImages;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class AlbumViewModel extends ViewModel {
    public final MutableState ds;
    public final ArrayList photos = new ArrayList<>();

    public AlbumViewModel(Context context, GalleryImagesSource galleryImagesSource) {
        // Structural equality means that assigning a list equal to the current one does not notify
        // readers of the state.
        MutableState state = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        this.ds = state;
        // Launching in the view-model scope ties the job's lifetime to this model, so the job is
        // cancelled when the model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrefetchAlbumImages(galleryImagesSource, context, this, null));
    }
}
