/*
 * Holds the onboarding screen state in one Compose MutableState, starting from a new
 * OnBoardingUiState; writing an equal value does not count as a change.
 */
package com.rendania.partners.ui.main.onboarding;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.lifecycle.ViewModel;

import onboarding.OnBoardingUiState;

public final class OnBoardingViewModel extends ViewModel {
    public final MutableState onBoardingState;

    public OnBoardingViewModel() {
        OnBoardingUiState mainTabUseCase = new OnBoardingUiState();
        this.onBoardingState = SnapshotStateKt.mutableStateOf(mainTabUseCase, SnapshotStateKt.structuralEqualityPolicy());
    }
}
