/*
 * Members of TaskRunner (an R8-merged Runnable) that copy library internals (socket.io, Firebase measurement,
 * Crashlytics, androidx font request executor); moved out unchanged and kept out of the build.
 */
package client;

import measurement.AnalyticsFrontend;
import measurement.ChatHistoryFlow;
import measurement.ConditionalPropertyParcel;
import measurement.ConsentType;
import measurement.ContractResponseListener;
import measurement.ErrorEventSender;
import measurement.EstimateCallback;
import measurement.EstimateResponseCallback;
import measurement.EventConverter;
import measurement.EventParams;
import measurement.EventParcel;
import measurement.HttpResultTask;
import measurement.IssueWriteHolder;
import measurement.JobCallback;
import measurement.MeasurementDatabase;
import measurement.MeasurementEngine;
import measurement.MeasurementPreferences;
import measurement.MeasurementService;
import measurement.MeasurementServiceImpl;
import measurement.MeasurementUtils;
import measurement.NetworkClient;
import measurement.PipelineStage;
import measurement.SendAlarmTalkContinuation;
import measurement.ServiceClient;
import measurement.TalkRequestParams;
import measurement.UserPropertyParcel;
import callback.ResultConsumer;
import engine.EngineSocket;
import logging.LogChannel;
import parser.Packet;
import report.SessionReport;
import app.stats.EmojiConfig;
import tasks.DispatchRunnable;
import tasks.RpcCallback;
import thread.EventThread;
import transport.TransportHolder;
import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.G0_2;
import com.google.android.gms.internal.measurement.H0_2;
import com.google.android.gms.internal.measurement.J0_2;
import com.google.android.gms.internal.measurement.K0_2;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.y0_2;

final class TaskRunnerLibraryCopies {
    /**
     * Dispatches on kind, which each constructor fixes, and reads the three untyped slots target,
     * data and extra with casts that differ from case to case. A slot holding the wrong type for
     * its kind fails with ClassCastException. Every case returns or throws on its own, so no case
     * falls through into the next.
     */
    public final void run() {
            switch (this.kind) {
                case 0: {
                    // A trailing acknowledgement callback is split off from the event arguments.
                    Object[] args = (Object[]) this.extra;
                    int last = args.length - 1;
                    AckCallback ack;
                    // Checking the length first keeps args[last] from reading index -1 on an empty
                    // array. With no trailing callback the arguments pass unchanged and ack stays
                    // null. Example: ["room", 5, cb] becomes ["room", 5] with cb as ack.
                    if (args.length > 0 && args[last] instanceof AckCallback) {
                        Object[] trimmedArgs = new Object[last];
                        for (int i = 0; i < last; i++) {
                            trimmedArgs[i] = args[i];
                        }
                        ack = (AckCallback) args[last];
                        args = trimmedArgs;
                    } else {
                        ack = null;
                    }
                    EventSocket socket = (EventSocket) this.target;
                    String event = (String) this.data;
                    // The emit is handed to EventThread.exec rather than done here, and the
                    // UseCase carries the trimmed arguments and the split-off callback together.
                    EventThread.exec(new UseCase(socket, event, args, ack, 0));
                    return;
                }
                case 1: {
                    // Sends a text payload as a "message" packet. extra is the completion
                    // Runnable, which the string constructor leaves null.
                    EngineSocket socket = (EngineSocket) this.target;
                    String message = (String) this.data;
                    socket.sendPacket(new Packet("message", message), (Runnable) this.extra);
                    return;
                }
                case 2: {
                    // In the binary variant the bytes sit in extra and the completion Runnable in
                    // data, the reverse of kind 1. The byte-array constructor leaves data null.
                    EngineSocket socket = (EngineSocket) this.target;
                    byte[] message = (byte[]) this.extra;
                    socket.sendPacket(new Packet("message", message), (Runnable) this.data);
                    return;
                }
                case 3: {
                    // The database is reached through the service's engine. ensureInitialized and
                    // the two assert calls run on it before any parameter is touched.
                    MeasurementDatabase database = ((MeasurementServiceImpl) this.extra).engine.database;
                    MeasurementEngine.ensureInitialized(database);
                    database.assertWorkerThread();
                    database.assertInitialized();
                    String appId = (String) this.data;
                    Preconditions.checkNotEmpty(appId);
                    Preconditions.checkNotEmpty("dep");
                    TextUtils.isEmpty("");
                    Bundle bundle = (Bundle) this.target;
                    TalkRequestParams owner = (TalkRequestParams) database.owner;
                    EventParams params;
                    // A null or empty bundle skips the cleaning loop and stores an empty parameter
                    // set. Otherwise the loop works on a copy, so removing entries through the
                    // iterator leaves the caller's bundle as it was.
                    if (bundle != null && !bundle.isEmpty()) {
                        Bundle copy = new Bundle(bundle);
                        Iterator<String> iterator = copy.keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // A null key cannot be stored, so it is logged as an error and
                            // dropped, and continue skips normalisation for it.
                            if (key == null) {
                                ChatHistoryFlow logger = owner.logger;
                                TalkRequestParams.ensureInitialized(logger);
                                logger.error.log("Param name can't be null");
                                iterator.remove();
                                continue;
                            }
                            MeasurementUtils utils = owner.utils;
                            TalkRequestParams.ensureCreated(utils);
                            // normalizeParamValue may turn a value into null, and such a parameter
                            // is dropped with a warning. A non-null result is written back under
                            // the same key by putParam, replacing the raw value in the copy.
                            Object value = utils.normalizeParamValue(copy.get(key), key);
                            if (value == null) {
                                ChatHistoryFlow logger = owner.logger;
                                TalkRequestParams.ensureInitialized(logger);
                                String paramName = owner.logFormatter.formatParamName(key);
                                logger.warning.log("Param value can't be null", paramName);
                                iterator.remove();
                                continue;
                            }
                            MeasurementUtils paramUtils = owner.utils;
                            TalkRequestParams.ensureCreated(paramUtils);
                            paramUtils.putParam(copy, key, value);
                        }
                        params = new EventParams(copy);
                    } else {
                        Bundle empty = new Bundle();
                        params = new EventParams(empty);
                    }
                    EventConverter converter = database.engine.converter;
                    MeasurementEngine.ensureInitialized(converter);
                    G0_2 builder = H0_2.u();
                    builder.d();
                    H0_2.F(0L, (H0_2) builder.d);
                    BaseBundle paramsBundle = params.bundle;
                    // Every key left here has a non-null value, because the loop above removed
                    // null keys and null values. checkNotNull relies on that before setParamValue
                    // fills the per-parameter builder, which is then added to the outer one.
                    for (String key : paramsBundle.keySet()) {
                        J0_2 paramBuilder = K0_2.u();
                        paramBuilder.g(key);
                        Object value = paramsBundle.get(key);
                        Preconditions.checkNotNull(value);
                        converter.setParamValue(paramBuilder, value);
                        builder.h(paramBuilder);
                    }
                    // The built message is encoded to bytes. Their length is only logged, while
                    // the bytes themselves become the parameters column.
                    byte[] encoded = ((H0_2) builder.b()).c();
                    ChatHistoryFlow logger = owner.logger;
                    TalkRequestParams.ensureInitialized(logger);
                    String formattedAppId = owner.logFormatter.formatAppId(appId);
                    Integer size = encoded.length;
                    logger.verbose.log("Saving default event parameters, appId, data size", formattedAppId, size);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("app_id", appId);
                    contentValues.put("parameters", encoded);
                    try {
                        // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                        // clashes on a unique constraint is replaced instead of failing. A -1
                        // return and an SQLiteException are both logged and swallowed, so the task
                        // returns normally either way.
                        if (database.getWritableDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                            TalkRequestParams.ensureInitialized(logger);
                            logger.error.log("Failed to insert default event parameters (got -1). appId", ChatHistoryFlow.wrapAppId(appId));
                        }
                    } catch (SQLiteException exception) {
                        TalkRequestParams.ensureInitialized(logger);
                        ContractResponseListener wrappedAppId = ChatHistoryFlow.wrapAppId(appId);
                        logger.error.log("Error storing default event parameters. appId", wrappedAppId, exception);
                    }
                    return;
                }
                case 4: {
                    MeasurementServiceImpl service = (MeasurementServiceImpl) this.target;
                    // prepare() runs before the property is read, as it does in kinds 6 and 7.
                    service.engine.prepare();
                    ConditionalPropertyParcel property = (ConditionalPropertyParcel) this.extra;
                    Object value = property.property.getValue();
                    MeasurementEngine engine = service.engine;
                    PipelineStage appInfo = (PipelineStage) this.data;
                    // A null value means removal: the conditional property is cleared for appInfo
                    // instead of being set.
                    if (value == null) {
                        engine.clearConditionalProperty(property, appInfo);
                    } else {
                        engine.setConditionalProperty(property, appInfo);
                    }
                    return;
                }
                case 5: {
                    MeasurementServiceImpl service = (MeasurementServiceImpl) this.target;
                    EventParcel event = (EventParcel) this.extra;
                    // Campaign events whose _cis source is "referrer broadcast" or "referrer API"
                    // are rebuilt as _cmpx, keeping params, origin and timestamp. A null or empty
                    // params bundle leaves the event as it was.
                    boolean isCampaign = "_cmp".equals(event.name);
                    MeasurementEngine engine = service.engine;
                    if (isCampaign) {
                        EventParams params = event.params;
                        if (params != null) {
                            BaseBundle bundle = params.bundle;
                            if (bundle.size() != 0) {
                                String source = bundle.getString("_cis");
                                if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                    ChatHistoryFlow logger = engine.getLogger();
                                    String description = event.toString();
                                    logger.debug.log("Event has been filtered ", description);
                                    String origin = event.origin;
                                    long timestamp = event.timestamp;
                                    EventParams filteredParams = event.params;
                                    event = new EventParcel("_cmpx", filteredParams, origin, timestamp);
                                }
                            }
                        }
                    }
                    // name is read after the possible rename, so the config lookup path and every
                    // log line below use _cmpx for a filtered campaign event.
                    String name = event.name;
                    SendAlarmTalkContinuation configStore = engine.configStore;
                    EventConverter converter = engine.converter;
                    MeasurementEngine.ensureInitialized(configStore);
                    PipelineStage appInfo = (PipelineStage) this.data;
                    String packageName = appInfo.packageName;
                    // With no package name, no config for it, or a config whose q() returns 0, the
                    // event goes straight to processEvent unchanged, the same as the final
                    // fallback.
                    if (!TextUtils.isEmpty(packageName)) {
                        y0_2 config = (y0_2) configStore.configs.get(packageName);
                        if (config != null && config.q() != 0) {
                            LogChannel verbose = engine.getLogger().verbose;
                            String configPackage = appInfo.packageName;
                            verbose.log("EES config found for", configPackage);
                            SendAlarmTalkContinuation store = engine.configStore;
                            MeasurementEngine.ensureInitialized(store);
                            F_2 runtime;
                            if (TextUtils.isEmpty(configPackage)) {
                                runtime = null;
                            } else {
                                // The cached runtime is looked up by the same package name. If
                                // none is cached, the event is processed unchanged after a verbose
                                // log.
                                runtime = (F_2) store.eesCache.lookup(configPackage);
                            }
                            if (runtime != null) {
                                com.google.android.gms.internal.measurement.c_2 result = null;
                                boolean applied = false;
                                // result is read from runtime.c before runtime.b is called with
                                // the mapped name, the timestamp and the parameter map. If
                                // runtime.b throws W_2, the error is logged and applied stays
                                // false. The original event is then processed, and result is never
                                // dereferenced on that path.
                                try {
                                    result = runtime.c;
                                    MeasurementEngine.ensureInitialized(converter);
                                    HashMap map = EventConverter.toMap(event.params.toBundle(), true);
                                    // mapName translates name through the paired sourceNames and
                                    // targetNames tables. When it returns null, the original name
                                    // is passed on.
                                    String mappedName = EstimateResponseCallback.mapName(name, EstimateResponseCallback.sourceNames, EstimateResponseCallback.targetNames);
                                    String eesName = mappedName == null ? name : mappedName;
                                    long timestamp = event.timestamp;
                                    applied = runtime.b(new com.google.android.gms.internal.measurement.b_2(eesName, timestamp, map));
                                } catch (W_2 exception) {
                                    ChatHistoryFlow logger = engine.getLogger();
                                    String appId = appInfo.appId;
                                    logger.error.log("EES error. appId, eventName", appId, name);
                                }
                                if (!applied) {
                                    engine.getLogger().verbose.log("EES was not applied to event", name);
                                    service.processEvent(event, appInfo);
                                    return;
                                }
                                // When result.b differs from result.a, the event is rebuilt from
                                // result.b and that version is processed in place of the original.
                                // Otherwise the original event is processed.
                                if (!result.b.equals(result.a)) {
                                    engine.getLogger().verbose.log("EES edited event", name);
                                    MeasurementEngine.ensureInitialized(converter);
                                    service.processEvent(EventConverter.toEvent(result.b), appInfo);
                                } else {
                                    service.processEvent(event, appInfo);
                                }
                                // Each entry of result.c is converted with EventConverter.toEvent
                                // and processed as an extra event, after the main one and with the
                                // same appInfo.
                                if (!result.c.isEmpty()) {
                                    for (com.google.android.gms.internal.measurement.b_2 createdEvent : (ArrayList<com.google.android.gms.internal.measurement.b_2>) result.c) {
                                        ChatHistoryFlow logger = engine.getLogger();
                                        String createdName = createdEvent.a;
                                        logger.verbose.log("EES logging created event", createdName);
                                        MeasurementEngine.ensureInitialized(converter);
                                        service.processEvent(EventConverter.toEvent(createdEvent), appInfo);
                                    }
                                }
                                return;
                            }
                            engine.getLogger().verbose.log("EES not loaded for", configPackage);
                            service.processEvent(event, appInfo);
                            return;
                        }
                    }
                    service.processEvent(event, appInfo);
                    return;
                }
                case 6: {
                    MeasurementServiceImpl service = (MeasurementServiceImpl) this.target;
                    service.engine.prepare();
                    EventParcel event = (EventParcel) this.extra;
                    // Unlike kinds 4, 5 and 7, this path passes an app id string to
                    // engine.logEvent rather than an appInfo.
                    String appId = (String) this.data;
                    service.engine.logEvent(event, appId);
                    return;
                }
                case 7: {
                    MeasurementServiceImpl service = (MeasurementServiceImpl) this.target;
                    service.engine.prepare();
                    UserPropertyParcel property = (UserPropertyParcel) this.extra;
                    Object value = property.getValue();
                    MeasurementEngine engine = service.engine;
                    PipelineStage appInfo = (PipelineStage) this.data;
                    // This applies the same set-or-clear rule as kind 4, here to a plain user
                    // property.
                    if (value == null) {
                        engine.clearUserProperty(property, appInfo);
                    } else {
                        engine.setUserProperty(property, appInfo);
                    }
                    return;
                }
                case 8: {
                    // The client, URL and callback come from the four-argument constructor.
                    // checkOnWorkerThread runs on the scheduler before any connection is opened.
                    NetworkClient client = (NetworkClient) this.data;
                    TalkRequestParams owner = (TalkRequestParams) client.owner;
                    IssueWriteHolder scheduler = owner.scheduler;
                    TalkRequestParams.ensureInitialized(scheduler);
                    scheduler.checkOnWorkerThread();
                    HttpURLConnection httpURLConnection = null;
                    Map<String, List<String>> headers = null;
                    int responseCode = 0;
                    byte[] body;
                    try {
                        URL url = (URL) this.extra;
                        URLConnection urlConnection = url.openConnection();
                        // A connection that is not HTTP is turned into an IOException, so it goes
                        // through the same error reporting as a network failure.
                        if (!(urlConnection instanceof HttpURLConnection)) {
                            throw new IOException("Failed to obtain HTTP connection");
                        }
                        HttpURLConnection connection = (HttpURLConnection) urlConnection;
                        connection.setDefaultUseCaches(false);
                        // Connect waits up to 60000 ms and read up to 61000 ms. Redirects are not
                        // followed, so a 3xx response is reported with its own code and headers.
                        connection.setConnectTimeout(60000);
                        connection.setReadTimeout(61000);
                        connection.setInstanceFollowRedirects(false);
                        connection.setDoInput(true);
                        httpURLConnection = connection;
                        // getResponseCode performs the request. responseCode and headers are saved
                        // before the body is read, so an error while reading still reports them.
                        responseCode = connection.getResponseCode();
                        headers = connection.getHeaderFields();
                        InputStream inputStream = null;
                        try {
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            inputStream = connection.getInputStream();
                            byte[] buffer = new byte[1024];
                            int read;
                            // Reads in 1024-byte chunks until read returns 0 or -1, appending each
                            // chunk to the buffer. The inner catch closes the stream on failure
                            // and rethrows to the outer handlers.
                            while ((read = inputStream.read(buffer)) > 0) {
                                outputStream.write(buffer, 0, read);
                            }
                            body = outputStream.toByteArray();
                        }
                        catch (Throwable throwable) {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            throw throwable;
                        }
                        inputStream.close();
                    }
                    catch (IOException exception) {
                        // An IOException disconnects and reports the code and headers gathered so
                        // far, with the exception and no body. responseCode stays 0 if the failure
                        // came before a response arrived.
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                        }
                        this.onHttpResult(responseCode, exception, null, headers);
                        return;
                    }
                    catch (Throwable throwable) {
                        // Any other Throwable is reported with neither exception nor body, and is
                        // rethrown after the connection is dropped.
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                        }
                        this.onHttpResult(responseCode, null, null, headers);
                        throw throwable;
                    }
                    // On success the connection is closed first, then the body, code and headers
                    // are reported.
                    httpURLConnection.disconnect();
                    onHttpResult(responseCode, null, body, headers);
                    return;
                }
                case 9: {
                    AtomicReference result = (AtomicReference) this.extra;
                    // The lock is on the AtomicReference that a caller waits on. notify in finally
                    // wakes that caller on every path, including a RemoteException, which leaves
                    // the reference holding whatever value it held before.
                    synchronized (result) {
                        try {
                            MeasurementPreferences preferences = ((TalkRequestParams) ((ServiceClient) this.target).owner).preferences;
                            TalkRequestParams.ensureCreated(preferences);
                            // Without analytics storage consent the id is never fetched. The
                            // frontend and stored preferences are cleared and the result is set to
                            // null.
                            if (preferences.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                                ServiceClient client = (ServiceClient) this.target;
                                MeasurementService service = client.service;
                                if (service == null) {
                                    ChatHistoryFlow logger = ((TalkRequestParams) client.owner).logger;
                                    TalkRequestParams.ensureInitialized(logger);
                                    logger.error.log("Failed to get app instance id");
                                } else {
                                    Preconditions.checkNotNull((PipelineStage) this.data);
                                    ((AtomicReference) this.extra).set(service.getAppInstanceId((PipelineStage) this.data));
                                    String appInstanceId = (String) ((AtomicReference) this.extra).get();
                                    // A non-null id is cached in the frontend and in preferences,
                                    // while a null id leaves both as they were. markServiceActive
                                    // runs in either case once the service has answered.
                                    if (appInstanceId != null) {
                                        AnalyticsFrontend frontend = ((TalkRequestParams) ((ServiceClient) this.target).owner).frontend;
                                        TalkRequestParams.ensureStarted(frontend);
                                        frontend.appInstanceId.set(appInstanceId);
                                        MeasurementPreferences storedPreferences = ((TalkRequestParams) ((ServiceClient) this.target).owner).preferences;
                                        TalkRequestParams.ensureCreated(storedPreferences);
                                        storedPreferences.appInstanceId.set(appInstanceId);
                                    }
                                    ((ServiceClient) this.target).markServiceActive();
                                }
                            } else {
                                ChatHistoryFlow logger = ((TalkRequestParams) ((ServiceClient) this.target).owner).logger;
                                TalkRequestParams.ensureInitialized(logger);
                                logger.info.log("Analytics storage consent denied; will not get app instance id");
                                AnalyticsFrontend frontend = ((TalkRequestParams) ((ServiceClient) this.target).owner).frontend;
                                TalkRequestParams.ensureStarted(frontend);
                                frontend.appInstanceId.set(null);
                                MeasurementPreferences storedPreferences = ((TalkRequestParams) ((ServiceClient) this.target).owner).preferences;
                                TalkRequestParams.ensureCreated(storedPreferences);
                                storedPreferences.appInstanceId.set(null);
                                ((AtomicReference) this.extra).set(null);
                            }
                        }
                        catch (RemoteException exception) {
                            ChatHistoryFlow logger = ((TalkRequestParams) ((ServiceClient) this.target).owner).logger;
                            TalkRequestParams.ensureInitialized(logger);
                            logger.error.log("Failed to get app instance id", exception);
                        }
                        finally {
                            ((AtomicReference) this.extra).notify();
                        }
                    }
                    return;
                }
                case 10: {
                    PipelineStage appInfo = (PipelineStage) this.extra;
                    com.google.android.gms.internal.measurement.K_2 receiver = (com.google.android.gms.internal.measurement.K_2) this.data;
                    ServiceClient client = (ServiceClient) this.target;
                    String appInstanceId = null;
                    // Uses the same consent and service logic as kind 9, but the answer goes to
                    // receiver instead of an AtomicReference. appInstanceId starts null, so denied
                    // consent, a missing service or a RemoteException all reply null.
                    try {
                        MeasurementPreferences preferences = ((TalkRequestParams) client.owner).preferences;
                        TalkRequestParams.ensureCreated(preferences);
                        boolean granted = preferences.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE);
                        TalkRequestParams owner = (TalkRequestParams) client.owner;
                        if (!granted) {
                            ChatHistoryFlow logger = owner.logger;
                            TalkRequestParams.ensureInitialized(logger);
                            logger.info.log("Analytics storage consent denied; will not get app instance id");
                            AnalyticsFrontend frontend = owner.frontend;
                            TalkRequestParams.ensureStarted(frontend);
                            frontend.appInstanceId.set(null);
                            MeasurementPreferences storedPreferences = owner.preferences;
                            TalkRequestParams.ensureCreated(storedPreferences);
                            storedPreferences.appInstanceId.set(null);
                        } else {
                            MeasurementService service = client.service;
                            if (service == null) {
                                ChatHistoryFlow logger = owner.logger;
                                TalkRequestParams.ensureInitialized(logger);
                                logger.error.log("Failed to get app instance id");
                            } else {
                                Preconditions.checkNotNull(appInfo);
                                appInstanceId = service.getAppInstanceId(appInfo);
                                if (appInstanceId != null) {
                                    AnalyticsFrontend frontend = owner.frontend;
                                    TalkRequestParams.ensureStarted(frontend);
                                    frontend.appInstanceId.set(appInstanceId);
                                    MeasurementPreferences storedPreferences = owner.preferences;
                                    TalkRequestParams.ensureCreated(storedPreferences);
                                    storedPreferences.appInstanceId.set(appInstanceId);
                                }
                                client.markServiceActive();
                            }
                        }
                    }
                    catch (RemoteException exception) {
                        ChatHistoryFlow logger = ((TalkRequestParams) client.owner).logger;
                        TalkRequestParams.ensureInitialized(logger);
                        logger.error.log("Failed to get app instance id", exception);
                    }
                    finally {
                        // The finally block sends the reply on every path, so the receiver gets an
                        // answer even when the lookup failed.
                        MeasurementUtils utils = ((TalkRequestParams) client.owner).utils;
                        TalkRequestParams.ensureCreated(utils);
                        utils.sendStringResponse(appInstanceId, receiver);
                    }
                    return;
                }
                case 11: {
                    PipelineStage appInfo = (PipelineStage) this.extra;
                    ServiceClient client = (ServiceClient) this.target;
                    // Passes the bundle of default event parameters from data to the bound
                    // service. With no service, or on a RemoteException, the failure is only
                    // logged.
                    MeasurementService service = client.service;
                    if (service == null) {
                        ChatHistoryFlow logger = ((TalkRequestParams) client.owner).logger;
                        TalkRequestParams.ensureInitialized(logger);
                        logger.error.log("Failed to send default event parameters to service");
                    } else {
                        try {
                            Preconditions.checkNotNull(appInfo);
                            service.setDefaultEventParameters((Bundle) this.data, appInfo);
                        }
                        catch (RemoteException exception) {
                            ChatHistoryFlow logger = ((TalkRequestParams) client.owner).logger;
                            TalkRequestParams.ensureInitialized(logger);
                            logger.error.log("Failed to send default event parameters to service", exception);
                        }
                    }
                    return;
                }
                case 12: {
                    // Logs the finished upload and hands the JobParameters from target back
                    // through finishJob on the config's callback.
                    EmojiConfig config = (EmojiConfig) this.extra;
                    ((ChatHistoryFlow) this.data).verbose.log("AppMeasurementJobService processed last upload request.");
                    ((JobCallback) config.callback).finishJob((JobParameters) this.target);
                    return;
                }
                case 13:
                    reportError();
                    return;
                case 14:
                    sleepBeforeRetry();
                    return;
                default: {
                    // The Callable runs here, and its result is posted to the Handler's thread
                    // inside a DispatchRunnable of kind 15 for the consumer. An exception from
                    // call() is dropped and null is delivered instead.
                    Object result = null;
                    try {
                        result = ((Callable) this.extra).call();
                    }
                    catch (Exception exception) {}
                    ResultConsumer consumer = (ResultConsumer) this.data;
                    DispatchRunnable dispatch = new DispatchRunnable(15, consumer, result, false);
                    ((Handler) this.target).post(dispatch);
                    return;
                }
            }
    }

    /**
     * Kind 8 stores client in data, url in extra and callback in target, matching the casts of
     * case 8. name, url and callback are checked before url and callback are stored.
     */
    public TaskRunner(NetworkClient client, String name, URL url, EstimateCallback callback) {
        this.kind = 8;
        this.data = client;
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(callback);
        this.extra = url;
        this.target = callback;
    }

    /**
     * Kind 1 stores the string in data and sets extra to null, so case 1 sends with no completion
     * Runnable.
     */
    public TaskRunner(NumberFormatValidator socket, String message) {
        this.kind = 1;
        this.target = socket;
        this.data = message;
        this.extra = null;
    }

    /**
     * Kind 2 stores the bytes in extra and sets data to null, so case 2 sends with no completion
     * Runnable.
     */
    public TaskRunner(NumberFormatValidator socket, byte[] message) {
        this.kind = 2;
        this.target = socket;
        this.extra = message;
        this.data = null;
    }

    /**
     * The result is not handled on the calling thread. An HttpResultTask that carries this runner
     * and the response is posted to the owner's scheduler.
     */
    public void onHttpResult(int responseCode, IOException exception, byte[] body, Map headers) {
        IssueWriteHolder scheduler = ((TalkRequestParams) ((NetworkClient) this.data).owner).scheduler;
        TalkRequestParams.ensureInitialized(scheduler);
        scheduler.post(new HttpResultTask(this, responseCode, exception, body, headers));
    }

    /**
     * Logs an _err event built from the bundle in extra, with origin "auto" and the engine clock's
     * current time, under the app id in data. checkNotNull requires createEvent to return a
     * non-null event.
     */
    private final void reportError() {
        ErrorEventSender sender = (ErrorEventSender) this.target;
        MeasurementUtils utils = sender.engine.getUtils();
        MeasurementEngine engine = sender.engine;
        long now = engine.getClock().currentTimeMillis();
        engine.logEvent(Preconditions.checkNotNull(utils.createEvent("_err", (Bundle) this.extra, "auto", now, false)), (String) this.data);
    }

    /**
     * Sends the report, resets the dropped counter to 0 and then blocks the calling thread for the
     * computed delay.
     */
    private final void sleepBeforeRetry() {
        TransportHolder transportHolder = (TransportHolder) this.target;
        SessionReport report = (SessionReport) this.extra;
        transportHolder.send(report, (RpcCallback) this.data);
        ((AtomicInteger) transportHolder.counter.droppedCount).set(0);
        // interval is the spacing in milliseconds that ratePerMinute implies, and the delay scales
        // it by base raised to retryStep(). Example: ratePerMinute 10 gives 6000 ms, and with base
        // 2 and step 3 the delay is 8 × 6000 = 48000 ms, logged as 48.00 s.
        double interval = 60000.0 / transportHolder.ratePerMinute;
        double step = transportHolder.retryStep();
        // Exponential backoff, capped at one hour.
        double delay = Math.min(3.6E06, Math.pow(transportHolder.base, step) * interval);
        String message = "Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0)) + " s for report: " + report.sessionId;
        // Log level 3 is Log.DEBUG, so the delay line is written only when debug logging is
        // enabled for the FirebaseCrashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // An interrupt ends the sleep early and is swallowed, so the method returns normally.
        try {
            Thread.sleep((long) delay);
        }
        catch (InterruptedException interruptedException) {
        }
    }
}
