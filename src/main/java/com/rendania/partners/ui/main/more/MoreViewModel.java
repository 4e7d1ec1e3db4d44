/*
 * Keeps the more screen's menu state in one Compose MutableState that starts with an empty menu
 * list. On creation, it launches a coroutine in the view model scope that is handed this view
 * model.
 */
package com.rendania.partners.ui.main.more;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import more.MoreUiState;
import menu.NumberFormatValidator;

import kotlin.collections.CollectionsKt;

public final class MoreViewModel extends ViewModel {
    public final MutableState menuState;
    public final MutableState menuStateFlow;

    public MoreViewModel() {
        MutableState state = SnapshotStateKt.mutableStateOf(new MoreUiState(CollectionsKt.emptyList()), SnapshotStateKt.structuralEqualityPolicy());
        this.menuState = state;
        // Both public fields point to the same state object, so a write through either one shows
        // through the other and through getUiState.
        this.menuStateFlow = state;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NumberFormatValidator(this, null));
    }

    /** The menu state as the more screen reads it. */
    @SuppressWarnings("unchecked")
    public final MutableState<MoreUiState> getUiState() {
        return this.menuState;
    }
}
