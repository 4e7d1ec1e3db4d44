/*
 * Adapts EventListener to a remote M_2 listener, passing each event's timestamp, parameters, name
 * and origin straight through; a RemoteException from the remote side is caught and logged through
 * the service's TalkRequestParams logger.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.M_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventForwarder implements EventListener {
    public final M_2 listener;
    public final AppMeasurementDynamiteService service;

    public EventForwarder(AppMeasurementDynamiteService service, M_2 listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String name, String origin) {
        try {
            this.listener.f(timestamp, params, name, origin);
        } catch (RemoteException e) {
            TalkRequestParams talkParams = this.service.c;
            // With no TalkRequestParams on the service, the failure is dropped without logging.
            if (talkParams != null) {
                TalkRequestParams.requireInitialized(talkParams.logger);
                talkParams.logger.exceptionLog.log("Event listener threw exception", e);
            }
        }
    }
}
