package com.rendania.partners.ui.detail.contract;

import app.chat.media.GalleryImagesSource;

import app.derived.ComposablesKt;
import app.derived.MainDispatcher;
import app.derived.MutableChatState;

import app.coroutines.CoroutineBuilders;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.album.PrefetchAlbumImages;

import java.util.ArrayList;

import app.estimate.ui2.EmptyList;

/**
 * Starts ds as an empty list and launches the image prefetch in the view model scope, so the
 * prefetch is cancelled when the view model is cleared.
 */
public final class AlbumViewModel extends ViewModel {
    public final MutableChatState ds;
    public final ArrayList photos = new ArrayList<>();

    public AlbumViewModel(Context context, GalleryImagesSource galleryImagesSource) {
        MutableChatState state = ComposablesKt.mutableStateOf(EmptyList.INSTANCE, MainDispatcher.main);
        this.ds = state;
        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(this), null, null, new PrefetchAlbumImages(galleryImagesSource, context, this, null), 3);
    }
}
