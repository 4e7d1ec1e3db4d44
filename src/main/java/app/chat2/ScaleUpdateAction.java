/*
 * Suspend lambda that saves a new scale factor and pushes it into the chat UI state. invoke builds
 * a fresh instance through create and runs invokeSuspend directly; that never suspends, so invoke
 * returns Unit. invokeSuspend writes the factor to the preference delegate first, then replaces
 * mutableUiState with a copy of the current ChatUiState that carries the new factor.
 */
package app.chat2;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.reflect.KProperty;
import kotlin.ResultKt;
import com.rendania.partners.ui.main.chat.ChatViewModel;

import storage.AppPreferences;

public final class ScaleUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel $viewModel;
    public final float scaleFactor;

    public ScaleUpdateAction(ChatViewModel chatViewModel, float f, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = chatViewModel;
        this.scaleFactor = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The captured view model and factor are copied into the new instance, so each run works
        // on its own object.
        return new ScaleUpdateAction(this.$viewModel, this.scaleFactor, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ScaleUpdateAction action = (ScaleUpdateAction) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ChatViewModel chatViewModel = this.$viewModel;
        AppPreferences access$getSharedPreferenceStorage$p = chatViewModel.sharedPreferenceStorage;
        // The property at index 6 of delegatedProperties is passed to the preference delegate's
        // setValue together with the storage object.
        KProperty property = AppPreferences.delegatedProperties[6];
        access$getSharedPreferenceStorage$p.scaleFactorPreference.setValue(access$getSharedPreferenceStorage$p, property, Float.valueOf(this.scaleFactor));
        MutableState access$getMutableUiState$p = chatViewModel.mutableUiState;
        // The mask 23 is binary 10111, so only bit 3 is clear; that bit matches the fourth
        // argument, which carries scaleFactor.
        access$getMutableUiState$p.setValue(ChatUiState.copy((ChatUiState) access$getMutableUiState$p.getValue(), null, null, 0, this.scaleFactor, false, 23));
        return Unit.INSTANCE;
    }
}
