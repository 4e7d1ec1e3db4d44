/*
 * Static helpers used across the app: device identifiers and the line number, Korean-locale date
 * and currency text, a remaining-time label measured from today's midnight, media type checks with
 * a first video frame, and a logout routine. The methods keep no mutable state of their own.
 * getPhoneNumber falls back to getDeviceId2, and the two won formatters read the same unit tables.
 * Most helpers catch their own exceptions, print the stack trace and return null, false or a
 * fallback instead of throwing.
 */
package app.base;

import storage.AppPreferences;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.google.firebase.messaging.FirebaseMessaging;
import com.rendania.partners.db.PartnersDBApiHelper;
import com.dordavel.channel.plugin.android.ChannelIO;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class AppUtils {
    static {
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory());
        sb.append("");
    }

    /**
     * Returns Settings.Secure ANDROID_ID on API 29 and above and TelephonyManager.getDeviceId
     * below it. A null context or any exception, such as a missing phone permission on older
     * devices, yields null.
     */
    public static String getDeviceId2(Context context) {
        String string;
        if (context == null) {
            return null;
        }
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                string = Settings.Secure.getString(context.getContentResolver(), "android_id");
            } else {
                string = ((TelephonyManager) context.getSystemService("phone")).getDeviceId();
            }
            return string;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The argument goes between the bold tags unescaped, so any markup it contains is parsed as
     * well.
     */
    public static Spanned toBoldHtml(String str) {
        return Html.fromHtml("<b>" + str + "</b>");
    }

    /**
     * Grouping follows the default locale: 1234567 becomes "1,234,567" where the separator is a
     * comma.
     */
    public static String formatWithCommas(int value) {
        return String.format("%,d", Integer.valueOf(value));
    }

    /**
     * A new formatter is built on each call, so no SimpleDateFormat instance is shared between
     * calls; the default time zone applies.
     */
    public static String formatDotDate(long millis) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.KOREAN).format(new Date(millis));
    }

    public static String formatDashDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.KOREAN).format(new Date(millis));
    }

    /**
     * Lookup tables: digit words indexed 0 to 9, a unit for each position inside a four-digit
     * group, and a unit for each group of four digits. toKoreanWonLarge uses only the group units.
     */
    public static final String[] KOREAN_DIGITS = {"영", "일", "이", "삼", "사", "오", "육", "칠", "팔", "구"};
    public static final String[] KOREAN_SMALL_UNITS = {"", "십", "백", "천"};
    public static final String[] KOREAN_LARGE_UNITS = {"", "만", "억", "조"};

    // Builds the amount in reverse order and flips it at the end.
    public static String toKoreanWon(int amount) {
        String[] digits = KOREAN_DIGITS;
        // Zero returns early as the zero word plus the won suffix, because the loop below appends
        // nothing for it.
        if (amount == 0) {
            return digits[0] + "원";
        }
        StringBuffer stringBuffer = new StringBuffer();
        // Walks groups of four digits from the lowest, appending each unit before its digit. This
        // works because the buffer is reversed at the end and every table entry is a single
        // character.
        for (int group = 0; group < 4; group++) {
            if (amount % 10000 > 0) {
                stringBuffer.append(KOREAN_LARGE_UNITS[group]);
            }
            for (int position = 0; position < 4; position++) {
                int digit = amount % 10;
                if (digit > 0) {
                    stringBuffer.append(KOREAN_SMALL_UNITS[position]);
                    // A digit of one is written as a word only in the ones place. In the tens,
                    // hundreds and thousands place the unit just appended already makes the buffer
                    // non-empty, so 10 gives only the tens unit.
                    if (digit == 1) {
                        if (position == 0 || stringBuffer.toString().length() == 0) {
                            stringBuffer.append(digits[1]);
                        }
                    } else if (digit > 1) {
                        stringBuffer.append(digits[digit]);
                    }
                }
                amount /= 10;
                if (amount == 0) {
                    break;
                }
            }
            if (amount == 0) {
                break;
            }
        }
        // Example: 12 builds "이십" (two, then the tens unit), which reverses to "십이원". 10000 builds
        // "만일", which reverses to "일만원".
        return stringBuffer.reverse().toString() + "원";
    }

    /**
     * Same per-call formatter as the other date helpers, with Korean year, month and day suffixes.
     */
    public static String formatKoreanDate(long millis) {
        return new SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREAN).format(new Date(millis));
    }

    /**
     * Reads the SIM line number, formats it for the KR region and strips dashes. An empty number
     * or a formatter failure, including a missing class, falls back to getDeviceId2, and an empty
     * result from that becomes the fixed literal below.
     */
    public static String getPhoneNumber(Context context) {
        String number = null;
        try {
            String phoneNumber = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            if (!TextUtils.isEmpty(phoneNumber)) {
                try {
                    number = PhoneNumberUtils.formatNumber(phoneNumber, "KR").replace("-", "");
                } catch (Exception e) {
                    number = getDeviceId2(context);
                    e.printStackTrace();
                } catch (NoClassDefFoundError e2) {
                    number = getDeviceId2(context);
                    e2.printStackTrace();
                }
            } else {
                number = getDeviceId2(context);
            }
            return TextUtils.isEmpty(number) ? "01000000000" : number;
        } catch (Exception ignored) {
            // A failure before any number was obtained, such as reading the line number without
            // permission or a null context, returns null here.
            return number;
        }
    }

    /**
     * Writes each non-zero four-digit group as Arabic numerals followed by its group unit and
     * leaves zero groups out. Only the lowest four groups are rendered, so amounts of 10^16 and
     * above lose their higher digits.
     */
    public static String toKoreanWonLarge(long amount) {
        if (amount == 0) {
            return "0원";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < 4; i++) {
            long part = amount % 10000;
            if (part > 0) {
                // The space is prepended before reversal, so after reversing it follows the unit
                // and separates the groups.
                stringBuffer.append(" " + KOREAN_LARGE_UNITS[i]);
                for (int position = 0; position < 4; position++) {
                    stringBuffer.append(part % 10);
                    part /= 10;
                    if (part == 0) {
                        break;
                    }
                }
            }
            amount /= 10000;
            if (amount == 0) {
                break;
            }
        }
        // Example: 12345 builds " 5432 만1", which reverses and trims to "1만 2345", giving "1만
        // 2345원". 10005 gives "1만 5원".
        return stringBuffer.reverse().toString().trim() + "원";
    }

    /**
     * Returns "만료" when the expiry is at or before today's midnight. Otherwise it turns the gap
     * from midnight into a calendar date counted from the epoch and reads years, months and days
     * off it. With showMonths false it shows years plus leftover whole days instead.
     */
    public static String formatTimeRemaining(boolean showMonths, long expiryMillis) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        // Calendar fields 11 to 14 are hour of day, minute, second and millisecond, so the
        // reference point is today's local midnight.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        long timeInMillis = instance.getTimeInMillis();
        boolean notExpired = expiryMillis > timeInMillis;
        String str = "만료";
        if (notExpired) {
            // 32400000 ms = 9 hours, offsets the local time zone of the calendar
            instance.setTimeInMillis((expiryMillis - timeInMillis) - 32400000);
            str = new String();
            // Field 1 is the year, so years counts whole years past 1970 in the gap date.
            int year = instance.get(1);
            int years = Integer.parseInt(String.valueOf(year)) - 1970;
            boolean hasYears = years > 0;
            if (hasYears) {
                str = str + years + "년 ";
            }
            // Field 2 is the zero-based month, which here equals the number of whole months
            // elapsed.
            int months = instance.get(2);
            if (showMonths) {
                if (months > 0) {
                    str = str + months + "개월 ";
                }
                if (!hasYears) {
                    // Day of month starts at 1, so subtracting 1 gives the elapsed days. Days are
                    // shown only when there are no whole years.
                    int days = instance.get(5) - 1;
                    if (days > 0) {
                        str = str + days + "일";
                    }
                }
            } else {
                // Counts whole days of the raw gap and removes 365 for each year already shown,
                // ignoring leap days.
                int totalDays = ((int) ((expiryMillis - timeInMillis) / 86400000)) - (years * 365);
                if (totalDays > 0) {
                    str = str + totalDays + "일";
                }
            }
        }
        // Example with the calendar at UTC+9: an expiry 40 days after midnight gives "1개월 9일" with
        // showMonths and "40일" without. A gap under one day gives an empty string, and labels may
        // end with a space.
        return str;
    }

    /**
     * The loop sets scale to 100, so the value is rounded to two decimals and printed without
     * trailing zeros: 3.14159 gives "3.14" and 2.5 gives "2.5".
     */
    public static String formatDecimal(float f) {
        float scale = 1.0f;
        for (int i = 0; i < 2; i++) {
            scale *= 10.0f;
        }
        return new DecimalFormat("#.##").format(Math.round(f * ((int) scale)) / scale);
    }

    /**
     * Returns a frame near the start of the video, or null if the retriever rejects the source.
     * The retriever is released in every case, and a release failure is rethrown unchecked.
     */
    public static Bitmap getVideoFrame(Activity activity, Uri uri) {
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(activity, uri);
            // Time is in microseconds, so 1000 is one millisecond; option 2 picks the sync frame
            // closest to that time.
            bitmap = mediaMetadataRetriever.getFrameAtTime(1000L, 2);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return bitmap;
    }

    /**
     * True for null, empty, "0" and "00". Other zero spellings such as "000" or " 0" return false.
     */
    public static boolean isZeroString(String str) {
        return TextUtils.isEmpty(str) || str.equals("0") || str.equals("00");
    }

    /**
     * Content URIs ask the content resolver for the MIME type; other URIs guess it from the
     * lower-cased file extension. The type counts as video if it contains "video", and an unknown
     * type or any exception gives false.
     */
    public static boolean isVideoUri(Context context, Uri uri) {
        try {
            String type = "content".equals(uri.getScheme()) ? context.getContentResolver().getType(uri) : MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase());
            if (!TextUtils.isEmpty(type)) {
                return type.contains("video");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isVideoFile(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            // The type is guessed from the file name alone, so the file need not exist; only types
            // beginning with "video" count.
            String guessContentTypeFromName = URLConnection.guessContentTypeFromName(new File(str).getAbsolutePath());
            if (!TextUtils.isEmpty(guessContentTypeFromName)) {
                if (guessContentTypeFromName.startsWith("video")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Clears the stored login, key, member and token properties, the current partner and service
     * held in app.util6.AppUtils, and the saved partner, service and badge values. It then deletes
     * the Firebase messaging token and shuts ChannelIO down.
     */
    public static void logout(Context context) {
        try {
            // An exception in any step skips the rest of this block, but ChannelIO.shutdown below
            // still runs.
            try {
                PartnersDBApiHelper.setProperties("zid", "");
                PartnersDBApiHelper.setProperties("zid_key", "");
                PartnersDBApiHelper.setProperties("login_yn", "N");
                PartnersDBApiHelper.setProperties("member_no", "");
                PartnersDBApiHelper.setProperties("last_login_time", "0");
                PartnersDBApiHelper.setProperties("password_ch_date", "0");
                PartnersDBApiHelper.setProperties("last_new_assign_push", "");
                app.util6.AppUtils.currentPartner = null;
                app.util6.AppUtils.currentService = null;
                AppPreferences preferences = new AppPreferences(context);
                preferences.setPartnerInfo("");
                preferences.setServiceInfo("");
                preferences.setBadgeCount(0);
                // The push token of this login is dropped with it.
                FirebaseMessaging.getInstance().deleteToken();
                // The stored token property is emptied only after deleteToken is called, so an
                // exception thrown by that call leaves it in place.
                PartnersDBApiHelper.setProperties("token", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            ChannelIO.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
