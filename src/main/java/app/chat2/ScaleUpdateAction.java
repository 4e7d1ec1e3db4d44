package app.chat2;

import com.rendania.partners.ui.main.chat.ChatViewModel;

import app.preferences.AppPreferences;

public final class ScaleUpdateAction extends Fc.j implements Lc.e_2 {
    public final ChatViewModel $viewModel;
    public final float scaleFactor;

    public ScaleUpdateAction(ChatViewModel chatViewModel, float f, Dc.d_2 continuation) {
        super(2, continuation);
        this.$viewModel = chatViewModel;
        this.scaleFactor = f;
    }

    @Override
    public final Dc.d_2 create(Object obj, Dc.d_2 continuation) {
        return new ScaleUpdateAction(this.$viewModel, this.scaleFactor, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The result of invokeSuspend is discarded, so the body must finish without suspending.
        ScaleUpdateAction action = (ScaleUpdateAction) create((Wc.y_2) obj, (Dc.d_2) continuation);
        yc.l_2 unit = yc.l_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        io.channel.com.bumptech.glide.c_2.J(obj);
        ChatViewModel chatViewModel = this.$viewModel;
        AppPreferences access$getSharedPreferenceStorage$p = chatViewModel.sharedPreferenceStorage;
        // Index 6 must stay aligned with scaleFactorPreference's place in delegatedProperties.
        Sc.m_2 property = AppPreferences.delegatedProperties[6];
        // The scale is stored first, then mirrored into UI state.
        access$getSharedPreferenceStorage$p.scaleFactorPreference.setValue(access$getSharedPreferenceStorage$p, property, Float.valueOf(this.scaleFactor));
        P.e0_2 access$getMutableUiState$p = chatViewModel.mutableUiState;
        // Mask 23 (binary 10111) keeps every field but the fourth, the scale factor, at its
        // current value.
        access$getMutableUiState$p.setValue(ChatUiState.copy((ChatUiState) access$getMutableUiState$p.getValue(), null, null, 0, this.scaleFactor, false, 23));
        return yc.l_2.a;
    }
}
