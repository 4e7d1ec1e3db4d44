/*
 * Static helpers that store and read the app's local records: notices, push messages, stopped
 * estimates with their location history, agreement and issue drafts with photos, dismissed
 * dialogs, promotions, downloaded-file info and key/value properties. Every method creates a fresh
 * table object from the db layer, sets its key fields, then calls select, insert, update, delete
 * or cursor on it; a few pass raw SQL text instead. Readers walk a Cursor, map columns by name
 * into model objects and close the cursor. The stop-estimate methods cooperate: setStopEstimate
 * chooses update or insert through getStopEstimate, setEnterDate clears and reseeds the stop
 * history, and setStopHistory throttles inserts against the newest history row.
 */
package com.rendania.partners.db;

import util.HashHelper;

import text.ErrorMessageFormatter;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.rendania.partners.http.json.JSDoubtReq;
import com.rendania.partners.http.json.JSEstimateV3;
import com.rendania.partners.http.json.JSNotice;
import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.http.json.JSPush;
import com.rendania.partners.model.FileInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.rendania.zddb.db.TABLE;

/**
 * Holds no mutable state: every method is static and builds its own table object, so calls share
 * nothing but the database.
 */
public class PartnersDBApiHelper {
    /**
     * Column and key names as strings. The constant name and its string differ in places (ZNAME is
     * "name", ACCEPT_ONCE_YN is "accept_yn"), so match columns by the string, not by the constant
     * name.
     */
    public static final String ZID = "zid";
    public static final String CREATE_DATE = "create_date";
    public static final String ZNAME = "name";
    public static final String ZACCOUNT = "account";
    public static final String ZID_KEY = "zid_key";
    public static final String TOKEN = "token";
    public static final String IMAGE_URL = "image_url";
    public static final String THUMBNAIL_URL = "thumbnail_url";
    public static final String LAST_LOGIN_TIME = "last_login_time";
    public static final String NOTICE_VIEW_DATE = "notice_view_date";
    public static final String NOTI_NEW_YN = "noti_new_yn";
    public static final String NOTI_VIEW_DATE = "noti_view_date";
    public static final String TERMS_SHOW_YN = "terms_show_yn";
    public static final String TUTORIAL_SHOW_YN = "tutorial_show_yn";
    public static final String AGREEMENT_SHOW_YN = "agreement_show_yn";
    public static final String PERMISSION_GUIDE = "permission_guide";
    public static final String ISSUE_SHOW_YN = "issue_show_yn";
    public static final String TOKEN_VER = "token_ver";
    public static final String LAST_NEW_ASSIGN_PUSH = "last_new_assign_push";
    public static final String ALARM_VISIT = "alarm_visit";
    public static final String ALARM_ESTIMATE = "alarm_estimate";
    public static final String ALARM_PAY = "alarm_pay";
    public static final String ACCOUNT_TYPE = "account_type";
    public static final String ZPASSWORD = "password";
    public static final String PASSWORD_CH_DATE = "password_ch_date";
    public static final String ADMIN_YN = "admin_yn";
    public static final String PUSH_CHANNEL = "push_channel";
    public static final String ALARM_SETTING_WAY = "alarm_setting_way";
    public static final String ALARM_SETTING_TYPE = "alarm_setting_type";
    public static final String ALARM_SETTING_INTERVAL = "alarm_setting_interval";
    public static final String PARTNER_ID = "partner_id";
    public static final String ZIPDOCMAN_NAME = "zipdocman_name";
    public static final String ZIPDOCMAN_PHONE = "zipdocman_phone";
    public static final String ACCEPT_ONCE_YN = "accept_yn";
    public static final String SMS_MESSAGE = "sms_message";
    public static final String SUBS_TYPE = "subs_type";
    public static final String CHANNELTALK_USE = "channeltalk_use";

    /**
     * CNO and NEW_YN are the only constants this class itself reads, as cursor column names in
     * getNotice(int).
     */
    public static final String MEMBER_NO = "member_no";
    public static final String CONTENT = "content";
    public static final String CNO = "cno";
    public static final String NEW_YN = "new_yn";
    public static final String LOGIN_YN = "login_yn";
    public static final String ADMIN_URL = "admin_url";

    /**
     * Deletes this member's push rows created before a cutoff 30 calendar days back from now. For
     * example, now = 3,000,000,000 ms gives a cutoff of 408,000,000 ms (30 × 86,400,000 earlier),
     * shifted only if a daylight-saving change falls in between.
     */
    public static void delete30DaysAgoPush(int member_no) {
        final TBL_PUSH table = new TBL_PUSH(true);
        table.member_no = member_no;
        final long nowtime = System.currentTimeMillis();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowtime);
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        // The cutoff is kept in create_date and then appended to the WHERE text built by
        // ErrorMessageFormatter.buildCondition.
        table.create_date = calendar.getTimeInMillis();
        final String condition = ErrorMessageFormatter.buildCondition(member_no, "member_no = '", "' AND create_date < '")
                + table.create_date + "';";
        table.delete(condition);
    }

    /**
     * Prunes the stop-estimate rows for one zid. Calendar.MONTH clamps to the last valid day, so a
     * call on the 31st gets a cutoff on the last day of the shorter month six months back.
     */
    public static void deleteOldEstimate(int zid) {
        final TABLE table = new TBL_STOP_ESTIMATE(true);
        final long nowtime = System.currentTimeMillis();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowtime);
        calendar.add(Calendar.MONTH, -6);
        final long monthsAgoTime = calendar.getTimeInMillis();

        // Removes entries stopped more than 6 months ago or not updated within the last 10 seconds
        final String condition = "zid=" + "'" + zid + "'" + " AND" +
                " (" + "stop_date < '" + monthsAgoTime + "'" + " OR " + "update_date < '" + (System.currentTimeMillis() - (10 * 1000)) + "'" + ")";
        // For the ten-second clause, now = 100,000 ms gives a threshold of 90,000, so a row
        // refreshed at 95,000 is kept unless its stop_date is past the six-month cutoff.
        table.delete(condition);
    }

    /**
     * Deletes stop-history rows for this zid and estimate_no; the WHERE text is assembled by
     * HashHelper.buildString from both ids and the quoted fragments. setEnterDate calls this
     * before it writes a new enter date.
     */
    public static void deleteStopHistory(int zid, int estimate_no) {
        final TBL_STOP_HISTORY table = new TBL_STOP_HISTORY(true);
        final String condition = HashHelper.buildString("zid='", zid, estimate_no, "' AND estimate_no='", "'");
        table.delete(condition);
    }


    /**
     * Records notice cno for the member with new_yn = 1, marking it as new.
     */
    public static void setNotice(int member_no, int cno) {
        final TBL_NOTICE table = new TBL_NOTICE(true);
        table.cno = cno;
        table.member_no = member_no;
        table.new_yn = 1;
        table.insert();
    }

    /**
     * One table object is reused for the whole list: its fields are overwritten and insert runs
     * once per notice, between lock and unlock. An empty list only locks and unlocks.
     */
    public static void setNotice(int member_no, List<JSNotice> noticeList) {
        final TBL_NOTICE table = new TBL_NOTICE(true);
        table.lock();
        for (JSNotice ntc : noticeList) {
            table.cno = ntc.getCno();
            table.member_no = member_no;
            table.new_yn = 1;
            table.insert();
        }
        table.unlock();
    }

    /**
     * Changes the flag of an existing notice through update rather than insert: check true stores
     * 1 and false stores 0.
     */
    public static void setNotice(int member_no, int cno, boolean check) {
        final TBL_NOTICE table = new TBL_NOTICE(true);
        table.cno = cno;
        table.member_no = member_no;
        if (!check) {
            table.new_yn = 0;
        } else {
            table.new_yn = 1;
        }
        table.update();

    }

    /**
     * Always returns a JSNotice. When no row matches, the object is left as the JSNotice
     * constructor built it, so callers cannot tell a missing notice from one holding those
     * defaults.
     */
    public static JSNotice getNotice(int member_no, int cno) {
        final JSNotice notice = new JSNotice();
        final TBL_NOTICE table = new TBL_NOTICE(true);
        table.cno = cno;
        table.member_no = member_no;
        final TBL_NOTICE item = table.select();
        if (item != null) {
            notice.setCno(item.cno);
            notice.setNew(item.new_yn == 1);
        }
        return notice;
    }

    /**
     * Builds a cno-keyed map from table.cursor() with member_no set. If two rows share a cno, the
     * one read later replaces the earlier entry.
     */
    public static Map<Integer, JSNotice> getNotice(int member_no) {
        final Map<Integer, JSNotice> noticeMap = new HashMap<Integer, JSNotice>();
        final TBL_NOTICE table = new TBL_NOTICE(true);
        table.member_no = member_no;
        final Cursor c = table.cursor();
        while (c.moveToNext()) {
            final JSNotice notice = new JSNotice();
            notice.setCno(c.getInt(c.getColumnIndex(CNO)));
            notice.setNew(c.getInt(c.getColumnIndex(NEW_YN)) == 1);
            noticeMap.put(new Integer(notice.getCno()), notice);
        }
        c.close();
        return noticeMap;
    }

    /**
     * Batch insert on one reused table object between lock and unlock. Each item gets its own
     * currentTimeMillis, so items in one call can share a timestamp or differ by a few ms. Unlike
     * setPush(int, JSPush), content is not assigned.
     */
    public static void setPush(int member_no, List<JSPush> pushList) {
        final TBL_PUSH table = new TBL_PUSH(true);
        table.lock();
        for (JSPush push : pushList) {
            table.member_no = member_no;
            table.msg_type = push.getMsg_type();
            table.epid = push.getEpid();
            table.create_date = System.currentTimeMillis();
            table.title = push.getTitle();
            table.body = push.getBody();
            table.image_url = push.getImage_url();
            table.action_url = push.getAction_url();
            table.insert();
        }
        table.unlock();
    }

    /**
     * Stores only type, title, body and the insert time; epid, image_url, action_url and content
     * are not assigned here.
     */
    public static void setSendbirdPush(int member_no, JSPush push) {
        final TBL_PUSH table = new TBL_PUSH(true);
        table.member_no = member_no;
        table.msg_type = push.getMsg_type();
        table.create_date = System.currentTimeMillis();
        table.title = push.getTitle();
        table.body = push.getBody();
        table.insert();
    }

    /**
     * Single-push insert that also copies body into content, which the list and Sendbird variants
     * do not do.
     */
    public static void setPush(int member_no, JSPush push) {
        final TBL_PUSH table = new TBL_PUSH(true);
        table.member_no = member_no;
        table.msg_type = push.getMsg_type();
        table.epid = push.getEpid();
        table.create_date = System.currentTimeMillis();
        table.title = push.getTitle();
        table.body = push.getBody();
        table.image_url = push.getImage_url();
        table.action_url = push.getAction_url();
        table.content = push.getBody();
        table.insert();
    }

    /**
     * Maps push extras by key. A missing or non-numeric epid makes Integer.parseInt throw; the
     * exception is printed and nothing is inserted. Other missing keys come back from getString as
     * null and are stored that way.
     */
    public static void setPush(int member_no, Bundle extras) {
        try {
            final TBL_PUSH table = new TBL_PUSH(true);
            table.member_no = member_no;
            table.msg_type = extras.getString("msg_type");
            table.epid = Integer.parseInt(extras.getString("epid"));
            table.create_date = System.currentTimeMillis();
            table.title = extras.getString("title");
            table.body = extras.getString("body");
            table.content = extras.getString("body");
            table.image_url = extras.getString("image_url");
            table.action_url = extras.getString("action_url");
            table.insert();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All pushes for the member, newest create_date first.
     */
    public static List<JSPush> getPush(int member_no) {
        final TBL_PUSH table = new TBL_PUSH(true);
        table.member_no = member_no;
        Cursor cursor = table.cursor("SELECT * FROM tbl_push WHERE member_no = '" + member_no + "' ORDER BY create_date DESC");
        return getPushResult(cursor);
    }

    /**
     * Pushes with create_date strictly between fromTime and toTime, newest first. With fromTime
     * 1,000 and toTime 2,000, a row at 2,000 is excluded. The prefix comes from
     * buildRangeCondition with fromTime, and the rest is appended to the builder it returns.
     */
    public static List<JSPush> getPush(int member_no, long fromTime, long toTime) {
        final TBL_PUSH table = new TBL_PUSH(true);
        String query = ErrorMessageFormatter.buildRangeCondition("SELECT * FROM TBL_PUSH WHERE CREATE_DATE > '", "' AND CREATE_DATE < '", fromTime)
                .append(toTime)
                .append("' AND MEMBER_NO = '").append(member_no).append("' ORDER BY CREATE_DATE DESC").toString();
        Cursor cursor = table.cursor(query);
        return getPushResult(cursor);
    }

    /**
     * Pushes created strictly after fromTime. There is no ORDER BY, so row order is whatever the
     * database returns.
     */
    public static List<JSPush> getPush(int member_no, long fromTime) {
        final TBL_PUSH table = new TBL_PUSH(true);
        String query = "SELECT * FROM TBL_PUSH WHERE CREATE_DATE > '" + fromTime + "' AND MEMBER_NO = '" + member_no + "'";

        Cursor cursor = table.cursor(query);
        return getPushResult(cursor);
    }

    /**
     * Shared reader for the getPush variants. It maps each row by column name into a JSPush and
     * closes the cursor, so callers must not reuse it. The content column is not read. Returns an
     * empty list, not null, when no rows match.
     */
    private static List<JSPush> getPushResult(Cursor c) {
        List<JSPush> pushs = new ArrayList<JSPush>();
        while (c.moveToNext()) {
            JSPush push = new JSPush();
            push.setMsg_type(c.getString(c.getColumnIndex("msg_type")));
            push.setEpid(c.getInt(c.getColumnIndex("epid")));
            push.setCreate_date(c.getLong(c.getColumnIndex("create_date")));
            push.setTitle(c.getString(c.getColumnIndex("title")));
            push.setBody(c.getString(c.getColumnIndex("body")));
            push.setImage_url(c.getString(c.getColumnIndex("image_url")));
            push.setAction_url(c.getString(c.getColumnIndex("action_url")));
            pushs.add(push);
        }
        c.close();
        return pushs;
    }

    // Escapes single quotes for use inside a quoted SQL literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Upsert keyed by zid and estimate_no: a non-null getStopEstimate result selects the raw
     * UPDATE, otherwise an insert. The estimate's update_date is stored as stop_date, and
     * getStopEstimate maps it back the same way. Dashes are stripped from the phone number, so
     * "12-34-56" is stored as "123456". Neither branch writes enter_date; setEnterDate sets it.
     */
    public static void setStopEstimate(int zid, JSEstimateV3 estimate) {
        JSEstimateV3 stopEstimate = getStopEstimate(zid, estimate.getEstimate_no());
        if (stopEstimate != null) {
            TBL_STOP_ESTIMATE table = new TBL_STOP_ESTIMATE(true);
            // Text values pass through escapeSql so a quote survives inside the quoted literal; a
            // latitude of 1'2 is written as 1''2.
            table.execute("UPDATE TBL_STOP_ESTIMATE SET " +
                    "latitude='" + escapeSql(estimate.getLatitude()) + "', " +
                    "longitude='" + escapeSql(estimate.getLongitude()) + "', " +
                    "stop_date='" + estimate.getUpdate_date() + "', " +
                    "phone_no='" + escapeSql(estimate.getPhone_no().replace("-", "")) + "', " +
                    "is_side='" + estimate.getIs_side() + "', " +
                    "update_date='" + System.currentTimeMillis() + "' " +
                    "WHERE estimate_no=" + "'" + estimate.getEstimate_no() + "'" +
                    " AND zid=" + "'" + zid + "'");
        } else {
            // On the insert path any exception is printed and swallowed, so a failed insert leaves
            // no row and gives the caller no signal.
            try {
                TBL_STOP_ESTIMATE table = new TBL_STOP_ESTIMATE(true);
                table.zid = zid;
                table.estimate_no = estimate.getEstimate_no();
                table.latitude = estimate.getLatitude();
                table.longitude = estimate.getLongitude();
                table.stop_date = estimate.getUpdate_date();
                table.phone_no = estimate.getPhone_no().replace("-", "");
                table.is_side = estimate.getIs_side();
                table.update_date = System.currentTimeMillis();
                table.insert();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when no row exists; setStopEstimate relies on that to choose insert over
     * update.
     */
    public static JSEstimateV3 getStopEstimate(int zid, int estimate_no) {
        final TBL_STOP_ESTIMATE table = new TBL_STOP_ESTIMATE(true);
        table.zid = zid;
        table.estimate_no = estimate_no;
        final TBL_STOP_ESTIMATE stopEstimate = table.select();
        if (stopEstimate != null) {
            final JSEstimateV3 estimate = new JSEstimateV3();
            estimate.setEstimate_no(stopEstimate.estimate_no);
            estimate.setLatitude(stopEstimate.latitude);
            estimate.setLongitude(stopEstimate.longitude);
            estimate.setUpdate_date(stopEstimate.stop_date);
            estimate.setEnter_date(stopEstimate.enter_date);
            estimate.setIs_side(stopEstimate.is_side);
            estimate.setPhone_no(stopEstimate.phone_no);
            return estimate;
        }
        return null;
    }

    public static void setStopHistory(int zid, int estimate_no, String latitude, String longitude, long create_date) {
        final List<JSDoubtReq> history = getStopHistory(zid, estimate_no);
        // Skip when the latest entry is within 30 seconds of this one
        if (null != history && history.size() > 0) {
            // Index 0 is the newest row because getStopHistory orders by create_date DESC.
            // Math.abs makes the window two-sided: with a last value of 1,000,000 ms, a new
            // create_date of 1,025,000 or 975,000 is dropped (25,000 ≤ 30,000), while 1,031,000 is
            // stored.
            long lastCreateDate = history.get(0).getStaying_time();
            if (Math.abs(lastCreateDate - create_date) <= 30 * 1000) {
                return;
            }
        }
        final TBL_STOP_HISTORY table = new TBL_STOP_HISTORY(true);
        table.zid = zid;
        table.estimate_no = estimate_no;
        table.latitude = latitude;
        table.longitude = longitude;
        table.create_date = create_date;
        table.insert();
    }

    /**
     * History for one estimate, newest first. Returns null rather than an empty list when nothing
     * is stored, so callers must check for null, as setStopHistory does.
     */
    public static List<JSDoubtReq> getStopHistory(int zid, int estimate_no) {
        final TBL_STOP_HISTORY table = new TBL_STOP_HISTORY(true);
        String query = HashHelper.buildString("SELECT * FROM tbl_stop_history WHERE zid='", zid, estimate_no, "' AND estimate_no='",
                "' ORDER BY create_date DESC");
        final Cursor cursor = table.cursor(query);
        final List<JSDoubtReq> history = new ArrayList<JSDoubtReq>();
        while (cursor.moveToNext()) {
            history.add(new JSDoubtReq(cursor.getString(cursor.getColumnIndex("latitude")),
                    cursor.getString(cursor.getColumnIndex("longitude")), cursor.getLong(cursor.getColumnIndex("create_date"))));
        }
        cursor.close();
        return history.size() == 0 ? null : history;
    }

    /**
     * Order matters. History is cleared first, then enter_date is written, then one history point
     * is seeded. Because the old rows are already gone, the 30-second check in setStopHistory
     * cannot suppress the seed.
     */
    public static void setEnterDate(int zid, int estimate_no, String latitude, String longitude, long enterDate) {
        deleteStopHistory(zid, estimate_no);

        TBL_STOP_ESTIMATE table = new TBL_STOP_ESTIMATE(true);
        table.execute("UPDATE TBL_STOP_ESTIMATE SET enter_date='" + enterDate + "' WHERE estimate_no=" + "'" + estimate_no + "'" +
                " AND zid=" + "'" + zid + "'");

        // A zero or negative enterDate still clears the history and is written to enter_date, but
        // no history point is seeded.
        if (enterDate > 0) {
            setStopHistory(zid, estimate_no, latitude, longitude, enterDate);
        }
    }

    /**
     * All stopped estimates for zid, latest stop_date first. Returns null when there are none.
     */
    public static List<JSEstimateV3> getStopEstimateList(int zid) {

        final TBL_STOP_ESTIMATE table = new TBL_STOP_ESTIMATE(true);
        String query = "SELECT * FROM tbl_stop_estimate WHERE zid='" + zid + "' ORDER BY stop_date DESC";
        Cursor cursor = table.cursor(query);
        final List<JSEstimateV3> stopEstimates = new ArrayList<JSEstimateV3>();
        while (cursor.moveToNext()) {
            final JSEstimateV3 estimate = new JSEstimateV3();
            estimate.setEstimate_no(cursor.getInt(cursor.getColumnIndex("estimate_no")));
            estimate.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
            estimate.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
            estimate.setUpdate_date(cursor.getLong(cursor.getColumnIndex("stop_date")));
            estimate.setEnter_date(cursor.getLong(cursor.getColumnIndex("enter_date")));
            estimate.setPhone_no(cursor.getString(cursor.getColumnIndex("phone_no")));
            estimate.setIs_side(cursor.getInt(cursor.getColumnIndex("is_side")));
            stopEstimates.add(estimate);
        }
        cursor.close();
        return stopEstimates.size() == 0 ? null : stopEstimates;
    }

    /**
     * Returns the saved draft for the member and contract, or default_val when no row exists. A
     * found row's content is returned as stored, even if null.
     */
    public static String getAgreementContent(int member_no, int contract_no, String default_val) {
        final TBL_AGREEMENT_CONTENT table = new TBL_AGREEMENT_CONTENT(true);
        table.member_no = member_no;
        table.contract_no = contract_no;
        final TBL_AGREEMENT_CONTENT item = table.select();
        if (item != null) {
            return item.content;
        }
        return default_val;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so clearing the text deletes the row instead of
     * storing an empty draft.
     */
    public static void setAgreementContent(int member_no, int contract_no, String content) {
        if (TextUtils.isEmpty(content)) {
            TBL_AGREEMENT_CONTENT table = new TBL_AGREEMENT_CONTENT(true);
            table.member_no = member_no;
            table.contract_no = contract_no;
            table.delete();
        } else {
            TBL_AGREEMENT_CONTENT table = new TBL_AGREEMENT_CONTENT(true);
            table.member_no = member_no;
            table.contract_no = contract_no;
            table.content = content;
            table.insert();
        }
    }

    /**
     * A null or empty list deletes the photos for the member and contract. Otherwise each photo is
     * inserted with the same key fields between lock and unlock, and no delete runs first in that
     * branch.
     */
    public static void setAgreementPhotos(int member_no, int contract_no, List<JSPhoto> photoList) {
        if (photoList == null || photoList.size() == 0) {
            final TBL_AGREEMENT_PHOTO table = new TBL_AGREEMENT_PHOTO(true);
            table.member_no = member_no;
            table.contract_no = contract_no;
            table.delete();
        } else {
            final TBL_AGREEMENT_PHOTO table = new TBL_AGREEMENT_PHOTO(true);
            table.lock();
            table.member_no = member_no;
            table.contract_no = contract_no;
            for (JSPhoto contract_photo : photoList) {
                table.image_url = contract_photo.getImage_url();
                table.thumbnail_url = contract_photo.getThumbnail_url();
                table.insert();
            }
            table.unlock();
        }
    }

    /**
     * Returns null, not an empty list, when no photos are stored.
     */
    public static List<JSPhoto> getAgreementPhotos(int member_no, int contract_no) {
        List<JSPhoto> photoList = new ArrayList<JSPhoto>();
        final TBL_AGREEMENT_PHOTO table = new TBL_AGREEMENT_PHOTO(true);
        table.member_no = member_no;
        table.contract_no = contract_no;
        Cursor cursor = table.cursor();
        while (cursor.moveToNext()) {
            JSPhoto photo = new JSPhoto();
            photo.setImage_url(cursor.getString(cursor.getColumnIndex("image_url")));
            photo.setThumbnail_url(cursor.getString(cursor.getColumnIndex("thumbnail_url")));
            photoList.add(photo);
        }
        cursor.close();
        return photoList.size() == 0 ? null : photoList;
    }

    /**
     * Same lookup as getAgreementContent, keyed by estimate_no; default_val is returned only when
     * no row exists.
     */
    public static String getIssueContent(int member_no, int estimate_no, String default_val) {
        final TBL_ISSUE_CONTENT table = new TBL_ISSUE_CONTENT(true);
        table.member_no = member_no;
        table.estimate_no = estimate_no;
        final TBL_ISSUE_CONTENT item = table.select();
        if (item != null) {
            return item.content;
        }
        return default_val;
    }

    /**
     * An empty or null content deletes the draft for the member and estimate; any other text is
     * inserted.
     */
    public static void setIssueContent(int member_no, int estimate_no, String content) {
        if (TextUtils.isEmpty(content)) {
            TBL_ISSUE_CONTENT table = new TBL_ISSUE_CONTENT(true);
            table.member_no = member_no;
            table.estimate_no = estimate_no;
            table.delete();
        } else {
            TBL_ISSUE_CONTENT table = new TBL_ISSUE_CONTENT(true);
            table.member_no = member_no;
            table.estimate_no = estimate_no;
            table.content = content;
            table.insert();
        }
    }

    /**
     * Mirrors setAgreementPhotos keyed by estimate_no: empty or null deletes, otherwise inserts
     * run one per photo between lock and unlock.
     */
    public static void setIssuePhotos(int member_no, int estimate_no, List<JSPhoto> photoList) {
        if (photoList == null || photoList.size() == 0) {
            final TBL_ISSUE_PHOTO table = new TBL_ISSUE_PHOTO(true);
            table.member_no = member_no;
            table.estimate_no = estimate_no;
            table.delete();
        } else {
            final TBL_ISSUE_PHOTO table = new TBL_ISSUE_PHOTO(true);
            table.lock();
            table.member_no = member_no;
            table.estimate_no = estimate_no;
            for (JSPhoto issue_photo : photoList) {
                table.image_url = issue_photo.getImage_url();
                table.thumbnail_url = issue_photo.getThumbnail_url();
                table.insert();
            }
            table.unlock();
        }
    }

    /**
     * Returns null, not an empty list, when the estimate has no stored photos.
     */
    public static List<JSPhoto> getIssuePhotos(int member_no, int estimate_no) {
        List<JSPhoto> photoList = new ArrayList<JSPhoto>();
        final TBL_ISSUE_PHOTO table = new TBL_ISSUE_PHOTO(true);
        table.member_no = member_no;
        table.estimate_no = estimate_no;
        Cursor cursor = table.cursor();
        while (cursor.moveToNext()) {
            JSPhoto photo = new JSPhoto();
            photo.setImage_url(cursor.getString(cursor.getColumnIndex("image_url")));
            photo.setThumbnail_url(cursor.getString(cursor.getColumnIndex("thumbnail_url")));
            photoList.add(photo);
        }
        cursor.close();
        return photoList.size() == 0 ? null : photoList;
    }

    /**
     * Returns -1 as the marker for a missing row; a stored view_date comes back boxed.
     */
    public static Long getDontShowDialogInfo(int member_no, int dialog_id) {
        final TBL_DONT_SHOW_DIALOG_INFO table = new TBL_DONT_SHOW_DIALOG_INFO(true);
        table.member_no = member_no;
        table.dialog_id = dialog_id;
        final TBL_DONT_SHOW_DIALOG_INFO item = table.select();
        if (item != null) {
            return item.view_date;
        }
        return -1l;
    }

    /**
     * view_date is assigned only for a positive viewDate. For null, zero or a negative value, the
     * row is inserted with whatever view_date the new table object starts with.
     */
    public static void setDontShowDialogInfo(int member_no, int dialog_id, Long viewDate) {
        final TBL_DONT_SHOW_DIALOG_INFO table = new TBL_DONT_SHOW_DIALOG_INFO(true);
        table.member_no = member_no;
        table.dialog_id = dialog_id;
        if (viewDate != null && viewDate > 0) {
            table.view_date = viewDate;
        }
        table.insert();
    }

    /**
     * Same pattern as setDontShowDialogInfo, keyed by epid; getPromotionViewDate reads it back and
     * returns -1 when no row exists.
     */
    public static void setPromotion(int member_no, int epid, Long viewDate) {
        final TBL_PROMOTION table = new TBL_PROMOTION(true);
        table.member_no = member_no;
        table.epid = epid;
        if (viewDate != null && viewDate > 0) {
            table.view_date = viewDate;
        }
        table.insert();
    }

    public static Long getPromotionViewDate(int member_no, int epid) {
        final TBL_PROMOTION table = new TBL_PROMOTION(true);
        table.member_no = member_no;
        table.epid = epid;
        final TBL_PROMOTION item = table.select();
        if (item != null) {
            return item.view_date;
        }
        return -1l;
    }

    /**
     * Copies every FileInfo field into the row and inserts it. Exceptions, including the one from
     * a null fileDownloadInfo, are printed and swallowed.
     */
    public static void setFileDownloadInfo(FileInfo fileDownloadInfo) {
        try {
            final TBL_FILE_INFO table = new TBL_FILE_INFO(true);
            table.file_id = fileDownloadInfo.getId();
            table.file_name = fileDownloadInfo.getFileName();
            table.file_type = fileDownloadInfo.getFileType();
            table.file_size = fileDownloadInfo.getFileSize();
            table.created_at = fileDownloadInfo.getCreatedAt();
            table.origin_path = fileDownloadInfo.getOriginPath();
            table.downloaded_path = fileDownloadInfo.getDownloadedPath();
            table.download_url = fileDownloadInfo.getDownloadUrl();
            table.insert();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the row up by file_id. Returns null both when no row exists and when an exception is
     * thrown; the exception is dropped without logging.
     */
    public static FileInfo getFileDownloadInfo(long file_id) {
        TBL_FILE_INFO table = new TBL_FILE_INFO(true);
        try {
            table.file_id = file_id;
            TBL_FILE_INFO item = table.select();
            if (null != item) {
                // file_size is cast to int for the constructor, so a size above Integer.MAX_VALUE
                // wraps.
                FileInfo fileDownloadInfo = new FileInfo(item.file_id, item.file_name, item.file_type,
                        (int) item.file_size, item.created_at, item.origin_path, item.downloaded_path,
                        item.download_url);
                return fileDownloadInfo;
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Stores value under key; any failure is printed and ignored.
     */
    public static void setProperties(String key, String value) {
        try {
            final TBL_PROPERTIES table = new TBL_PROPERTIES(true);
            table.key = key;
            table.value = value;
            table.insert();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the stored value, or default_value when the key is absent or the lookup throws. A
     * row holding a null value returns null, not the default.
     */
    public static String getProperties(String key, String default_value) {
        TBL_PROPERTIES table = new TBL_PROPERTIES(true);
        try {
            table.key = key;
            TBL_PROPERTIES item = table.select();
            if (null != item) {
                return item.value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return default_value;
    }
}
