/*
 * Serves as one shared implementation of many unrelated callbacks, with its behaviour chosen by
 * the kind tag and the payload object that a constructor sets. Most methods cast payload to the
 * single type they expect, so an instance must be built with a matching payload or the cast throws
 * ClassCastException. When payload is a Bundle of notification data, the typed getters go through
 * getRawString and parse its strings, returning null on missing or bad input. The other methods
 * forward to the activities, dialogs, pools and zoom state held in payload.
 */
package app.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.picker.ActionClickListener;
import app.picker.ConfirmDialog;
import app.picker.ConstructFilePopup;
import app.picker.DateSelectedListener;
import app.picker.DialogCallback;
import app.picker.StringClickListener;
import app.attach.task.PhotoChangeListener;
import app.base.BaseActivity2;
import app.util5.SchedulerPool;
import app.ui.support2.AppUtils;
import ui.dialogs.CancelListener;
import ui.dialogs.CommonDialogFragment;
import ui.dialogs.DismissListener;
import callbacks.Callback;
import save.SaveListener;
import encode.EncodeOptions;
import encode.ResourceDecoder;
import client.TaskRunner;
import arraypool.ByteArrayPool;
import objectpool.ObjectPool;
import loader.DrawableLoader;
import zoom.ImageZoomAttacher;
import dialog.DialogListener;
import partner.api.CounselStatusRequest;
import partner.api.InquiryReplyRequest;
import service.ServiceDelegate;
import broadcast.BroadcastSender;
import config.ConfigBuilder;
import instanceid.InstanceIdStore;
import threads.ThreadPool;
import ratelimit.RateLimiter;
import executor.TaskExecutor;

import com.rendania.partners.R;
import com.rendania.partners.data.serviceinfo.Category;
import com.rendania.partners.ui.detail.ConstructFileActivity;
import com.rendania.partners.ui.detail.DetailActivity;
import com.rendania.partners.ui.detail.IssueWriteActivity;
import com.rendania.partners.ui.detail.estimate.EstimateFragment;
import com.rendania.partners.ui.login.WebviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.MissingFormatArgumentException;

import org.json.JSONArray;
import org.json.JSONException;

public class ChatMessagesFlow implements StringClickListener, DateSelectedListener, Callback, DialogCallback, SaveListener, PhotoChangeListener, DismissListener, CancelListener, ResourceDecoder {
    /**
     * Only onDecline branches on it; it is fixed by each constructor.
     */
    public final int kind;
    /**
     * The object that the callbacks and getters cast and act on. Its runtime type must match the
     * method called: a Bundle for the notification getters, or a ConstructFileController for
     * onClick and onDateSelected.
     */
    public Object payload;

    /**
     * Builds its own payload from the kind. Kinds 23, 25 and 26 make a rate limiter, a thread pool
     * or an object pool with fixed arguments. Any other kind makes a TaskExecutor on API 24 and
     * above, or a SchedulerPool of 3 below that.
     */
    public ChatMessagesFlow(int i) {
        this.kind = i;
        switch (i) {
            case 23:
                payload = new RateLimiter(500L, 1);
                return;
            case 25:
                payload = new ThreadPool(10);
                return;
            case 26:
                payload = new ObjectPool();
                return;
            default:
                if (Build.VERSION.SDK_INT >= 24) {
                    payload = new TaskExecutor();
                    return;
                } else {
                    payload = new SchedulerPool(3);
                    return;
                }
        }
    }

    /**
     * Takes the payload as given, with no copy or type check; the kind must match the onDecline
     * branch that will read it.
     */
    public ChatMessagesFlow(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    public ChatMessagesFlow(int presetId, boolean useRedirect) {
        this.kind = presetId;
    }

    /**
     * Kind 17 loads the appid shared preferences as payload and checks a marker file in the
     * no-backup directory; every other kind wraps the context in an InstanceIdStore.
     */
    public ChatMessagesFlow(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 17:
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                this.payload = sharedPreferences;
                File noBackupDir = DrawableLoader.noBackupDir(context);
                File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
                // A missing marker file with stored prefs means the data was restored from a backup
                if (!file.exists()) {
                    try {
                        // createNewFile returns true only when it made the marker, so the check
                        // runs only while the marker is absent; non-empty prefs are then cleared.
                        if (file.createNewFile()) {
                            boolean empty;
                            // Locks on this, the same monitor clearPrefs uses, so reading and
                            // clearing the prefs do not interleave.
                            synchronized (this) {
                                empty = sharedPreferences.getAll().isEmpty();
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state");
                                clearPrefs();
                            }
                        }
                        return;
                    } catch (IOException e5) {
                        // A failure to create the marker is only logged at debug level, and the
                        // prefs are left as they are.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e5.getMessage());
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                this.payload = new InstanceIdStore(context);
                return;
        }
    }

    /**
     * Copies the builder's options into a new map and wraps it read-only, so later changes to the
     * builder do not show here.
     */
    public ChatMessagesFlow(ConfigBuilder configBuilder) {
        this.kind = 13;
        this.payload = Collections.unmodifiableMap(new HashMap(configBuilder.options));
    }

    /**
     * Copies the bundle so that later puts or removes on the caller's bundle do not reach the
     * getters; a null bundle throws at once.
     */
    public ChatMessagesFlow(Bundle bundle) {
        this.kind = 16;
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        this.payload = new Bundle(bundle);
    }

    private void reservedA() {
    }

    private void reservedB() {
    }

    private void reservedC() {
    }

    private void reservedD() {
    }

    private void reservedE() {
    }

    private void reservedF() {
    }

    private void reservedG() {
    }

    private void reservedH() {
    }

    /**
     * 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title"; other keys come back
     * unchanged.
     */
    public static String stripGcmPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    /**
     * For ("a", "b") the result is "a|T|b|*"; the capacity reserves room for both separators.
     */
    public static String buildTopicKey(String str, String str2) {
        StringBuilder sb = new StringBuilder(str.length() + 3 + str2.length() + 3);
        sb.append(str);
        sb.append("|T|");
        sb.append(str2);
        sb.append("|*");
        return sb.toString();
    }

    /**
     * True when either "gcm.n.e" or its "gcm.notification.e" form holds exactly "1"; any other
     * value, or a missing key, gives false.
     */
    public static boolean isEventFlagSet(Bundle bundle) {
        if ("1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")))) {
            return true;
        }
        return false;
    }

    private void reservedY() {
    }

    private void reservedZ() {
    }

    public void applyZoom(float scaleFactor, float focusX, float focusY) {
        ImageZoomAttacher imageZoomAttacher = (ImageZoomAttacher) this.payload;
        // Only zoom in while below the maximum scale; zooming out is always allowed
        if (imageZoomAttacher.getScale() < imageZoomAttacher.maxScale || scaleFactor < 1.0f) {
            // The limit is tested before the step, so from scale 2.5 a factor of 1.5 still applies
            // and ends at 3.75 when maxScale is 3.
            imageZoomAttacher.scaleMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            imageZoomAttacher.applyMatrix();
        }
    }

    /**
     * Returns a copy holding only "from" and the keys that start with "google.c.a."; the payload
     * itself is left unchanged.
     */
    public Bundle filterBundle() {
        Bundle bundle = new Bundle((Bundle) this.payload);
        // Walks the original's key set while removing from the copy, so the set being iterated is
        // never modified.
        for (String str : ((Bundle) this.payload).keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    @Override
    public void onConfirm() {
        int i = this.kind;
    }

    /**
     * Stores the three lists on the IssueWriteActivity by reference. onDecline kind 5 later prunes
     * draftPhotos and tempPhotos as a pair, so the two lists must line up index by index.
     */
    @Override
    public void onPhotosChanged(List list, List list2, List list3) {
        IssueWriteActivity issueWriteActivity = (IssueWriteActivity) this.payload;
        issueWriteActivity.images = list;
        issueWriteActivity.draftPhotos = list2;
        issueWriteActivity.tempPhotos = list3;
    }

    @Override
    public void onSubmit() {
        ActionHelper.submit((ActionHelper) this.payload);
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after its host has saved state, where a
     * plain dismiss would throw.
     */
    @Override
    public void cancel() {
        ((CommonDialogFragment) this.payload).dismissAllowingStateLoss();
    }

    /**
     * Stores the picked date on the activity and shows str in the date field. It then sets
     * workDate to the date's epoch millis, or to -1 when the year is not above 0 or the conversion
     * throws.
     */
    @Override
    public void onDateSelected(int i, int i2, int i3, String str) {
        ConstructFileController controller = (ConstructFileController) this.payload;
        ConstructFileActivity constructFileActivity = controller.activity;
        int i4 = ConstructFileActivity.defaultValue;
        try {
            constructFileActivity.selectedYear = i;
            constructFileActivity.selectedMonth = i2;
            constructFileActivity.selectedDay = i3;
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        ConstructFileActivity constructFileActivity2 = controller.activity;
        constructFileActivity2.binding.dateText.setSelected(true);
        constructFileActivity2.binding.dateText.setText(str);
        long j5 = -1;
        try {
            if (constructFileActivity2.selectedYear > 0) {
                // Calendar.getInstance starts from the current moment and set changes only year,
                // month and day, so workDate keeps the current time of day. The month is passed as
                // given, and Calendar counts January as 0.
                Calendar calendar = Calendar.getInstance();
                calendar.set(constructFileActivity2.selectedYear, constructFileActivity2.selectedMonth, constructFileActivity2.selectedDay);
                j5 = calendar.getTimeInMillis();
            }
        } catch (Exception e6) {
            e6.printStackTrace();
        }
        constructFileActivity2.workDate = j5;
    }

    /**
     * Synchronized with the check in the kind 17 constructor; commit writes the cleared prefs
     * before returning.
     */
    public synchronized void clearPrefs() {
        ((SharedPreferences) this.payload).edit().clear().commit();
    }

    /**
     * Finishes the whole host activity of the EstimateFragment held in payload, not just the
     * fragment.
     */
    @Override
    public void finishActivity() {
        ((EstimateFragment) this.payload).requireActivity().finish();
    }

    /**
     * Copies the input stream into the file through a 64 KiB buffer borrowed from the payload's
     * ByteArrayPool. It returns true on success and false after logging an IOException, and
     * rethrows any other throwable. The buffer goes back to the pool on all three paths, and the
     * input stream is not closed here.
     */
    @Override
    public boolean encodeStream(Object obj, File file, EncodeOptions encodeOptions) {
        InputStream inputStream = (InputStream) obj;
        ByteArrayPool byteArrayPool = (ByteArrayPool) this.payload;
        byte[] bArr = (byte[]) byteArrayPool.get(byte[].class, 65536);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // read returns -1 at end of stream; each chunk writes only the count read, so a
                // short read of 100 bytes copies just those bytes.
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            outputStream.close();
            try {
                outputStream.close();
            } catch (IOException unused3) {
            }
            byteArrayPool.put(bArr);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            byteArrayPool.put(bArr);
            return false;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused2) {
                }
            }
            byteArrayPool.put(bArr);
            throw th;
        }
    }

    public ObjectPool getPool() {
        return (ObjectPool) this.payload;
    }

    /**
     * True for "1" or any letter case of "true"; a missing key gives null, which both tests
     * reject, so the result is false.
     */
    public boolean getBoolean(String str) {
        String rawString = getRawString(str);
        if ("1".equals(rawString) || Boolean.parseBoolean(rawString)) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for a missing or empty value, and also, after a warning, for text that is not
     * an int, such as "12a".
     */
    public Integer getInteger(String str) {
        String rawString = getRawString(str);
        if (TextUtils.isEmpty(rawString)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(rawString));
        } catch (NumberFormatException unused) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(str) + "(" + rawString + ") into an int");
            return null;
        }
    }

    @Override
    public void onDismissRequest() {
        int i = this.kind;
    }

    /**
     * Parses the raw value as a JSON array. A missing or empty value gives null quietly, and
     * malformed text gives null with a warning.
     */
    public JSONArray getJsonArray(String str) {
        String rawString = getRawString(str);
        if (TextUtils.isEmpty(rawString)) {
            return null;
        }
        try {
            return new JSONArray(rawString);
        } catch (JSONException unused) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(str) + ": " + rawString + ", falling back to default");
            return null;
        }
    }

    /**
     * Expects a three-entry array: a color string for Color.parseColor followed by two ints. For
     * ["#00FF00", 300, 1000] it returns the parsed color, 300 and 1000, and optInt turns a
     * non-numeric entry into 0. A wrong length, an unknown color string or a parsed color of
     * -16777216 each logs and returns null.
     */
    public int[] getLightSettings() {
        JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }
        int[] iArr = new int[3];
        try {
            if (jsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            int parseColor = Color.parseColor(jsonArray.optString(0));
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            iArr[0] = parseColor;
            iArr[1] = jsonArray.optInt(1);
            iArr[2] = jsonArray.optInt(2);
            return iArr;
        } catch (JSONException unused) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings");
            return null;
        } catch (IllegalArgumentException e5) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + e5.getMessage() + ". Skipping setting LightSettings");
            return null;
        }
    }

    /**
     * Handles a category picked by name and looks up its code in the filtered category list. For
     * most codes it updates the construct-file form and opens ConstructFilePopup; for code "19990"
     * it asks for confirmation first. An empty name does nothing, and any exception is printed
     * rather than thrown.
     */
    @Override
    public void onClick(String str) {
        boolean equals;
        String str2 = null;
        try {
            if (TextUtils.isEmpty(str)) {
                return;
            }
            // Takes the first category whose name matches exactly. When none matches, str2 stays
            // null and the normal path runs with a null code.
            Iterator it2 = AppUtils.getFilteredCategories().iterator();
            while (true) {
                if (it2.hasNext()) {
                    Category category = (Category) it2.next();
                    if (category.getCategory_name().equals(str)) {
                        str2 = category.getCategory_code();
                        equals = "19990".equals(str2);
                        break;
                    }
                } else {
                    equals = false;
                    break;
                }
            }
            ConstructFileController controller = (ConstructFileController) this.payload;
            if (!equals) {
                ConstructFileActivity constructFileActivity = controller.activity;
                constructFileActivity.categoryCode = str2;
                constructFileActivity.categoryName = str;
                constructFileActivity.binding.categoryText.setSelected(true);
                controller.activity.binding.categoryText.setText(str);
                ConstructFileActivity constructFileActivity2 = controller.activity;
                // The popup gets the chosen code and is shown at the bottom of the window (gravity
                // 80 is Gravity.BOTTOM), with its content sliding up over 600 ms.
                ConstructFilePopup constructFilePopup = new ConstructFilePopup(constructFileActivity2, str2);
                Activity activity = constructFilePopup.activity;
                Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
                loadAnimation.setDuration(600L);
                constructFilePopup.showAtLocation(activity.getWindow().getDecorView(), 80, 0, 0);
                constructFilePopup.binding.contentView.startAnimation(loadAnimation);
                return;
            }
            // Category "19990" needs a confirmation before it can be chosen
            ConstructFileActivity constructFileActivity3 = controller.activity;
            ConfirmDialog confirmDialog = new ConfirmDialog(constructFileActivity3);
            // This path leaves categoryCode, categoryName and the category text untouched; the
            // dialog's listener receives this object and the code.
            confirmDialog.callback = new DialogListener(24, this, str2, false);
            confirmDialog.positiveVisible = true;
            confirmDialog.negativeVisible = true;
            confirmDialog.cancelable = true;
            confirmDialog.show();
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }

    /**
     * Reads key + "_loc_args" as a JSON array and turns each entry into a string; returns null
     * when the array is absent or malformed.
     */
    public Object[] getLocalizationArgs(String str) {
        JSONArray jsonArray = getJsonArray(str.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        String[] objArr = new String[jsonArray.length()];
        for (int i = 0; i < objArr.length; i++) {
            objArr[i] = jsonArray.optString(i);
        }
        return objArr;
    }

    /**
     * Each case casts payload to a different type, so kind and payload must have been set
     * together.
     */
    @Override
    public void onDecline() {
        switch (this.kind) {
            // Sends the intent held in taskRunner.extra through BroadcastSender and logs the
            // returned flag, then finishes the DetailActivity whatever that flag is.
            case 3:
                TaskRunner taskRunner = (TaskRunner) this.payload;
                DetailActivity detailActivity = (DetailActivity) taskRunner.target;
                int i = BaseActivity2.DEFAULT_INDEX;
                boolean sent = BroadcastSender.getInstance(detailActivity).sendBroadcast((Intent) taskRunner.extra);
                StringBuilder sb = new StringBuilder("sendBroadcastReceiver : ");
                sb.append(sent);
                Log.d("a", sb.toString());
                ((DetailActivity) taskRunner.target).finish();
                return;
            case 5:
                IssueWriteActivity issueWriteActivity = ((IssueWriteHolder) this.payload).activity;
                int i6 = IssueWriteActivity.DEFAULT_VALUE;
                issueWriteActivity.showLoading();
                // Drop empty files together with their paired entries
                for (int i7 = 0; i7 < issueWriteActivity.draftPhotos.size(); i7++) {
                    if (((File) issueWriteActivity.draftPhotos.get(i7)).length() == 0) {
                        issueWriteActivity.draftPhotos.remove(i7);
                        issueWriteActivity.tempPhotos.remove(i7);
                        i7--;
                    }
                }
                InquiryReplyRequest inquiryReplyRequest = new InquiryReplyRequest(issueWriteActivity);
                inquiryReplyRequest.estimateNo = 0;
                inquiryReplyRequest.content = null;
                inquiryReplyRequest.files = null;
                inquiryReplyRequest.tempFiles = null;
                EstimateCallback estimateCallback = new EstimateCallback(issueWriteActivity);
                int estimate_no = issueWriteActivity.estimate.getEstimate_no();
                String trim = issueWriteActivity.contentInput.getText().toString().trim();
                List draftPhotos = issueWriteActivity.draftPhotos;
                List tempPhotos = issueWriteActivity.tempPhotos;
                inquiryReplyRequest.estimateNo = estimate_no;
                inquiryReplyRequest.content = trim;
                inquiryReplyRequest.files = draftPhotos;
                inquiryReplyRequest.tempFiles = tempPhotos;
                // Sends the estimate number, the trimmed text and the pruned lists, with
                // EstimateCallback as the callback.
                inquiryReplyRequest.request(1, estimateCallback);
                return;
            // Does nothing without an estimate. Otherwise it shows loading and sends a
            // CounselStatusRequest for that estimate with status 0, printing any exception.
            case 7:
                AnswerView answerView = ((EstimateHolder) this.payload).answerView;
                int i8 = AnswerView.NO_VALUE;
                try {
                    if (answerView.estimate != null) {
                        answerView.showLoading();
                        CounselStatusRequest counselStatusRequest = new CounselStatusRequest(answerView.activity);
                        EstimateResponseCallback estimateResponseCallback = new EstimateResponseCallback(answerView);
                        counselStatusRequest.estimateNo = answerView.estimate.getEstimate_no();
                        counselStatusRequest.status = 0;
                        counselStatusRequest.request(1, estimateResponseCallback);
                        return;
                    }
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
            // Kind 28 holds the WebviewActivity directly; the default case reaches it through an
            // ActionClickListener's target.
            case 28:
                ((WebviewActivity) this.payload).finish();
                return;
            default:
                ((WebviewActivity) ((ActionClickListener) this.payload).target).finish();
                return;
        }
    }

    /**
     * Raw value under key + "_loc_key", the resource name that getLocalizedString looks up.
     */
    public String getLocKey(String str) {
        return getRawString(str.concat("_loc_key"));
    }

    /**
     * Returns null for a missing value, and also, after a warning, for text that does not parse as
     * a long.
     */
    public Long getEventTime() {
        String rawString = getRawString("gcm.n.event_time");
        if (TextUtils.isEmpty(rawString)) {
            return null;
        }
        try {
            return Long.valueOf(Long.parseLong(rawString));
        } catch (NumberFormatException unused) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + rawString + ") into a long");
            return null;
        }
    }

    /**
     * Prefers the literal text under str2. Otherwise it looks up the string resource named by str2
     * + "_loc_key" in package str and formats it with the _loc_args array when one is present.
     * Example: with no "gcm.n.title", a "gcm.n.title_loc_key" of "greeting" and args ["3"], the
     * result is getString(id of greeting, "3"). A missing resource or too few arguments logs and
     * returns null.
     */
    public String getLocalizedString(Resources resources, String str, String str2) {
        String rawString = getRawString(str2);
        if (!TextUtils.isEmpty(rawString)) {
            return rawString;
        }
        String locKey = getLocKey(str2);
        if (TextUtils.isEmpty(locKey)) {
            return null;
        }
        // getIdentifier returns 0 when the package has no resource of that name and type.
        int identifier = resources.getIdentifier(locKey, "string", str);
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix(str2.concat("_loc_key")) + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        Object[] localizationArgs = getLocalizationArgs(str2);
        if (localizationArgs == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, localizationArgs);
        } catch (MissingFormatArgumentException e5) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(str2) + ": " + Arrays.toString(localizationArgs) + " Default value will be used.", e5);
            return null;
        }
    }

    /**
     * Reads a key directly when it is present or lacks the "gcm.n." prefix. Otherwise it retries
     * with the "gcm.notification." prefix, so "gcm.n.title" falls back to
     * "gcm.notification.title"; a key missing in both forms gives null.
     */
    public String getRawString(String str) {
        if (((Bundle) this.payload).containsKey(str) || !str.startsWith("gcm.n.")) {
            return ((Bundle) this.payload).getString(str);
        }
        // Fall back to the legacy "gcm.notification." prefix
        return ((Bundle) this.payload).getString(!str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification."));
    }

    /**
     * Needs at least two entries, each read with optLong, which gives 0 for a non-numeric entry,
     * so [0, 200, 100] becomes {0, 200, 100}. An array of one entry or fewer logs and returns
     * null.
     */
    public long[] getVibrateTimings() {
        JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            if (jsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = jsonArray.length();
            long[] jArr = new long[length];
            for (int i = 0; i < length; i++) {
                jArr[i] = jsonArray.optLong(i);
            }
            return jArr;
        } catch (JSONException | NumberFormatException unused) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    /**
     * True only when payload is null; a non-null payload of another type throws at the cast.
     */
    public boolean isDataNull() {
        return ((ServiceDelegate) this.payload) == null;
    }
}
