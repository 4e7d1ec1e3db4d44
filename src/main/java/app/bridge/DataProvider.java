/*
 * Extends StateDefaults with one accessor that supplies an AlarmSettingParams instance.
 */
package app.bridge;

import app.state.StateDefaults;
import alarm.AlarmSettingParams;

public abstract interface DataProvider extends StateDefaults {
    public abstract AlarmSettingParams getProvider();
}
