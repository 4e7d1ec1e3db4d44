package com.rendania.partners.ui.main.onboarding;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.lifecycle.ViewModel;

import tabs.MainTabUseCase;

public final class OnBoardingViewModel extends ViewModel {
    public final MutableState onBoardingState;

    public OnBoardingViewModel() {
        MainTabUseCase mainTabUseCase = new MainTabUseCase();
        // Each view model instance builds its state from its own new MainTabUseCase.
        this.onBoardingState = SnapshotStateKt.mutableStateOf(mainTabUseCase, SnapshotStateKt.structuralEqualityPolicy());
    }
}
