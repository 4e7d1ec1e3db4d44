/*
 * Holds the suspension state for SettingsViewModel.loadSettings. The public fields keep that
 * method's working values across suspensions, and result and label carry the resume value and
 * progress. Resuming sends control straight back into loadSettings with this same object.
 */
package app.settings2;

import androidx.compose.runtime.MutableState;
import com.rendania.partners.ui.main.more.settings.SettingsViewModel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsViewModelContinuation extends ContinuationImpl {

    public SettingsViewModel viewModel;
    public SettingsUiState uiState;
    public ArrayList items;
    public String text;
    public MutableState state;

    public Object result;
    public int label;
    public final SettingsViewModel cachedModel;

    public SettingsViewModelContinuation(SettingsViewModel settingsViewModel, Continuation continuation) {
        super(continuation);
        this.cachedModel = settingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit and keeps the low bits, e.g. label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return SettingsViewModel.loadSettings(this.cachedModel, this);
    }

}
