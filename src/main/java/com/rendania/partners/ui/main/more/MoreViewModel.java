package com.rendania.partners.ui.main.more;

import app.derived.ComposablesKt;
import app.derived.MutableChatState;
import derived.StateSharing;

import coroutines.CoroutineBuilders;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import menu.ChannelType;
import menu.NumberFormatValidator;

import collections.EmptyItems;

public final class MoreViewModel extends ViewModel {
    public final MutableChatState menuState;
    public final MutableChatState menuStateFlow;

    public MoreViewModel() {
        // menuState and menuStateFlow hold the same object, so a change seen through one is seen
        // through the other.
        MutableChatState state = ComposablesKt.stateIn(new ChannelType(EmptyItems.EMPTY), StateSharing.DEFAULT);
        this.menuState = state;
        this.menuStateFlow = state;
        // Runs in the view model scope, so the coroutine is cancelled when this view model is
        // cleared.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new NumberFormatValidator(this, null), 3);
    }
}
