package com.rendania.partners.ui.main.onboarding;

import app.derived.ComposablesKt;
import app.derived.MutableChatState;
import derived.StateSharing;

import androidx.lifecycle.ViewModel;

import tabs.MainTabUseCase;

public final class OnBoardingViewModel extends ViewModel {
    public final MutableChatState onBoardingState;

    public OnBoardingViewModel() {
        MainTabUseCase mainTabUseCase = new MainTabUseCase();
        // Each view model instance builds its state from its own new MainTabUseCase.
        this.onBoardingState = ComposablesKt.stateIn(mainTabUseCase, StateSharing.DEFAULT);
    }
}
