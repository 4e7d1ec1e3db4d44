/*
 * Turns incoming FCM data messages into stored pushes, local broadcasts and system notifications,
 * choosing one of four routes in order: a "sendbird" JSON payload, a "chat"/"C100" chat message, a
 * ChannelIO push, or a partner push. Partner pushes are built into the shared pendingPush field by
 * onFcmReceiver, which must happen before handleMemberPush, because that method and the E298–E300
 * path read it with !!. Both then read "member_no", set memberNo, call savePush, and, for members
 * above zero, broadcast locally and call showNotification. Some partner types with an empty body
 * skip this and start a network request. The companion fields record the latest type and epid for
 * the whole process.
 */
package com.rendania.partners.fcm

import app.di.AlarmNotifier
import app.di.AppLifecycleTracker
import app.di.AppState
import service.EmitContinuation
import service.FcmService
import service.PollStatusParser
import partner.api.AssignDetailRequest
import partner.api.UseStatRequest
import storage.AppPreferences
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.rendania.partners.NotificationReceiver
import com.rendania.partners.R
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.http.json.JSPush
import com.rendania.partners.model.SendbirdPush
import com.rendania.partners.ui.LauncherActivity
import com.dordavel.channel.plugin.android.ChannelIO
import java.util.Random
import app.base.BaseActivity2
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class PushReceiver : FcmService() {
    /**
     * Must be assigned before onFcmReceiver reads isMemberFlag or savePush writes noticeViewed;
     * this class never assigns it, so an unset value throws UninitializedPropertyAccessException.
     */
    lateinit var pushConfig: AppPreferences
    /**
     * Member number last read from the "member_no" property; savePush's non-chat branch keys by
     * this field, not its parameter, so every caller here sets it just before calling savePush.
     */
    var memberNo = 0
    /**
     * Partner push built by the last branch of onFcmReceiver and replaced on each such message;
     * null until the first one arrives.
     */
    var pendingPush: JSPush? = null

    /**
     * 해당 푸시수신내용을 로컬에 저장한다.
     */
    fun savePush(member_no: Int, push: JSPush) {
        // Only negative numbers skip storage; zero, the default when "member_no" is unset, is
        // still saved.
        if (member_no < 0) return

        // 공지사항에 표시를 한다.
        pushConfig.noticeViewed = true
        // 푸시를 저장한다.
        if (push.msg_type == "C100" || push.msg_type == "chat")
            // Chat types go to the Sendbird store under the parameter; all other types are stored
            // under the memberNo field.
            PartnersDBApiHelper.setSendbirdPush(member_no, push)
        else
            PartnersDBApiHelper.setPush(memberNo, push)

        // 수신시간을 기록해둔다.
        PartnersDBApiHelper.setProperties(
            "noti_view_date",
            "" + System.currentTimeMillis(),
        )
    }


    /**
     * 푸시내용을 보여준다.
     */
    @Suppress("DEPRECATION")
    fun showNotification(push: JSPush) {
        // Only E100 respects the push-enabled setting; every other type is always shown.
        if (push.msg_type == "E100" && !pushConfig.isPushEnabled) {
            return
        }

        // CLEAR_TASK together with NEW_TASK starts the launcher in a fresh task; the extras carry
        // the push fields, with epid as a string.
        val intent = Intent(applicationContext, LauncherActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("msg_type", push.msg_type)
            putExtra("epid", push.epid.toString())
            putExtra("image_url", push.image_url)
            putExtra("action_url", push.action_url)
        }

        val badge_count: Int = push.badge_count
        // 하단 런처아이콘 위에 badge를 표시하지 위해...
        if (Build.VERSION.SDK_INT < 26) {
            // The badge broadcast is sent only below API 26, carrying the package, launcher class
            // and count.
            val intent_badge = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            intent_badge.putExtra("badge_count_package_name", "com.rendania.partners")
            intent_badge.putExtra("badge_count_class_name", LauncherActivity::class.java.getCanonicalName())
            intent_badge.putExtra("badge_count", badge_count)
            sendBroadcast(intent_badge)
        }

        // Empty titles and bodies are filled on the push object itself, so the caller's
        // pendingPush is changed as well.
        if (TextUtils.isEmpty(push.title)) {
            push.title = getString(R.string.app_name)
        }
        intent.putExtra("title", push.title)

        if (TextUtils.isEmpty(push.body)) {
            push.body = getString(R.string.push_title_00)
        }
        intent.putExtra("body", push.body)
        // E100 uses epid as the id, so a repeat push for epid 5123 replaces notification 5123;
        // other types draw 0–999 at random, so two unrelated pushes can share an id and replace
        // each other.
        val requestCode = if (push.msg_type == "E100") push.epid else Random().nextInt(1000)
        val msg_type = push.msg_type
        val alarm_way = AlarmNotifier.getAlarmWay()
        // E100 with alarm way "device" uses the estimate-device channel, any other E100 uses the
        // estimate-full channel, and every other type uses the default channel.
        val channelId = when {
            msg_type == "E100" && alarm_way == "device"              -> getString(R.string.fcm_channel_estimate_device)!!
            msg_type == "E100"                                       -> getString(R.string.fcm_channel_estimate_full)!!
            else                                                     -> getString(R.string.fcm_channel_default)!!
        }

        if (push.msg_type == "E100") {
            // 앱이 백그라운드 상태인 경우 반복적으로 알람을 울린다.
            if (AppLifecycleTracker.state === AppState.Background) {
                // A repeating alarm is set only while the app is in the background; in the
                // foreground only the single AlarmNotifier.notify call below runs.
                val alarmManager: AlarmManager = getSystemService(AlarmManager::class.java)!!

                // 정확한 알람을 설정할 수 있는지 확인한다.
                val canScheduleExactAlarms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Only API 31 and later can refuse exact alarms; on older versions scheduling
                    // always proceeds.
                    alarmManager.canScheduleExactAlarms()
                }
                else true

                if (canScheduleExactAlarms) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // The first repeat fires one interval from now; if the interval were 30000 ms,
                    // it would fire 30 s after the push.
                    val firstAlarmTimeMillis = currentTimeMillis + AlarmNotifier.getAlarmIntervalMillis()

                    val repeatIntent = Intent(this, NotificationReceiver::class.java)
                    // The fixed request code 10001 and an intent without extras give an equal
                    // PendingIntent on every E100 push.
                    val pendingIntent = PendingIntent.getBroadcast(
                        this,
                        10001,
                        repeatIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )

                    AlarmNotifier.scheduleAlarm(this, firstAlarmTimeMillis, pendingIntent)
                }
            }

            // 최초 alarm 실행
            AlarmNotifier.notify(this)
        }

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(this, channelId).apply {
            priority = NotificationCompat.PRIORITY_HIGH
            setSmallIcon(R.drawable.noti_small_zd)

            setStyle(NotificationCompat.BigTextStyle().bigText(push.body))
            setContentTitle(push.title)
            setContentText(push.body)

            // The notification id is the request code, so FLAG_CANCEL_CURRENT replaces only the
            // intent of a notification with the same id, and the tap carries this push's extras.
            setContentIntent(PendingIntent.getActivity(this@PushReceiver, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            setAutoCancel(true)
            setSound(defaultSoundUri)
        }

        val notificationManager = NotificationManagerCompat.from(this)
        // The notification id matches the content intent's request code, so an id reused by a
        // later push replaces this notification.
        notificationManager.notify(requestCode, builder.build())
    }


    /**
     * Shows or stores the partner push held in pendingPush, which must already be set. An
     * unparsable member_no drops it silently. Any member of zero or more is saved, but the
     * broadcast and notification happen only above zero.
     */
    fun handleMemberPush() {
        var memberNo = 0
        try{
            memberNo = PartnersDBApiHelper.getProperties(
                "member_no", "0"
            ).toInt()
        }
        catch (e: NumberFormatException){
            return
        }

        this.memberNo = memberNo
        savePush(memberNo, pendingPush!!)

        if (memberNo > 0) {
            // The local "firebase_message" broadcast carries only msg_type, for receivers inside
            // this process.
            val intent = Intent("firebase_message").apply {
                putExtra("msg_type", pendingPush!!.msg_type)
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

            showNotification(pendingPush!!)
        }
    }


    /**
     * fcmReceived is set before routing, so it is true even for messages that end up being
     * dropped.
     */
    override fun onFcmReceiver(remoteMessage: RemoteMessage, data: MutableMap<String, String>) {
        fcmReceived = true

        // sendbird 데이터가 포함된 푸시를 알림으로 표시한다.
        if (pushConfig.isMemberFlag && remoteMessage.getData().containsKey("sendbird")) {
            // This path shows the chat notification without storing anything; messageId.toInt() is
            // both the request code and the notification id, so the same message id replaces its
            // earlier notification.
            val push = Gson().fromJson(remoteMessage.getData().get("sendbird"), SendbirdPush::class.java)

            val intent: Intent = Intent(getApplicationContext(), LauncherActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val bundle = Bundle()
            bundle.putString("channel_url", push.channel.channelUrl)
            intent.putExtras(bundle)

            var message: String?
            if (push.customType == "00")
                message = "이미지를 보냈습니다."
            else if (push.customType == "01")
                message = "파일을 보냈습니다."
            else
                message = push.message

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, getString(R.string.fcm_channel_default))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.noti_small_zd)
                .setContentTitle(push.sender.name)
                .setContentText(message)
                .setContentIntent(PendingIntent.getActivity(this, push.messageId.toInt(), intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
            val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(this)
            notificationManager.notify(push.messageId.toInt(), notificationBuilder.build())
        }
        // sendbird 푸시 수신처리.
        else if (pushConfig.isMemberFlag && data != null && (data["msg_type"] != null && data["msg_type"] == "chat" || data["msg_type"] == "C100")) {
            var member_no = 0
            try {
                member_no = PartnersDBApiHelper.getProperties(
                    "member_no", "0"
                ).toInt()
            }
            catch (e: NumberFormatException) {
                return
            }

            memberNo = member_no
            // Only type, title and body are copied; channel_url goes into the intent below but is
            // not stored.
            val push = JSPush().apply {
                msg_type = data["msg_type"]
                title = data["title"]
                body = data["body"]
            }
            savePush(member_no, push)

            val channelUrl = data.get("channel_url")
            val title = data.get("title")
            val message = data.get("body")

            val intent: Intent = Intent(getApplicationContext(), LauncherActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val bundle = Bundle()
            bundle.putString("channel_url", channelUrl)
            intent.putExtras(bundle)

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The random id 0–999 is used for both the request code and the notification, so an
            // earlier chat notification with the same number is replaced.
            val notificationId = Random().nextInt(1000)
            val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, getString(R.string.fcm_channel_default))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.noti_small_zd)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
            val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(this)
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
        // 체널톡 푸쉬 수신처리.
        else if (ChannelIO.isChannelPushNotification(data)) {
            // Before ChannelIO has booted, a push is forwarded only if "channeltalk_use" equals
            // "1"; after boot it is always forwarded.
            if (!ChannelIO.isBooted()) {
                // 채널톡이 부팅되지 않은 경우 채널톡 사용 설정이 되어 있어야 푸쉬알림을 수신한다.
                val use_channeltalk = PartnersDBApiHelper.getProperties("channeltalk_use", "")
                if (use_channeltalk.isBlank() || use_channeltalk != "1") {
                    return
                }
            }

            // 체널채팅에서 전달된 푸쉬 데이터 수신.
            ChannelIO.receivePushNotification(this.getApplication(), data)
        }
        // 파트너스 푸시 수신처리.
        else {
            // A partner push with no msg_type is ignored entirely and leaves pendingPush as it
            // was.
            if (TextUtils.isEmpty(data["msg_type"])) {
                return
            }

            pendingPush = JSPush()
            lastMsgType = data["msg_type"]!!
            pendingPush!!.msg_type = data["msg_type"]
            pendingPush!!.image_url = data["image_url"]
            pendingPush!!.action_url = data["action_url"]

            try {
                // lastEpid keeps the raw string even when parsing fails, e.g. "abc" is kept while
                // epid becomes 0; a missing epid makes parseInt(null) throw NumberFormatException,
                // which also gives 0.
                lastEpid = data["epid"]
                pendingPush!!.epid = Integer.parseInt(data["epid"])
            } catch (e: NumberFormatException) {
                pendingPush!!.epid = 0
            }
            try {
                // A missing or non-numeric badge gives a count of 0.
                pendingPush!!.badge_count = Integer.parseInt(data["badge"])
            } catch (e: NumberFormatException) {
                pendingPush!!.badge_count = 0
            }
            if (!TextUtils.isEmpty(data["title"])) {
                pendingPush!!.title = data["title"]
            } else {
                pendingPush!!.title = applicationContext.getString(R.string.app_name)
            }
            if (!TextUtils.isEmpty(data["body"])) {
                pendingPush!!.body = data["body"]
                // E298–E300 pushes that have a body skip handleMemberPush; they save the push and,
                // for members above zero, send the BaseActivity2 action intent with push_refresh
                // before showing the notification.
                if (pendingPush!!.msg_type != null && (pendingPush!!.msg_type == "E298" || pendingPush!!.msg_type == "E299"
                            || pendingPush!!.msg_type == "E300")) {
                    var member_no = 0
                    try {
                        member_no = PartnersDBApiHelper.getProperties(
                            "member_no", "0"
                        ).toInt()
                    }
                    catch (e: NumberFormatException) {
                        return
                    }

                    memberNo = member_no
                    savePush(member_no, pendingPush!!)
                    if (memberNo > 0) {
                        val intent = BaseActivity2.createActionIntent().apply {
                            putExtra("push_refresh", true)
                        }
                        // sendBroadcast returns whether any registered receiver matched, and only
                        // that result is logged.
                        val ret = LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                        Log.d("a", "sendBroadcastReceiver : " + ret)

                        showNotification(pendingPush!!)
                    }
                } else {
                    handleMemberPush()
                }
            } else {
                if (pendingPush!!.msg_type == "M100") {
                    // An M100 push with an empty body is neither saved nor shown here; it only
                    // starts the usage-statistics request with year and month set to 0.
                    UseStatRequest(this)
                        .apply {
                            this.year = 0
                            this.month = 0
                        }
                        .request(1, EmitContinuation<String>(this))
                } else if (pendingPush!!.msg_type == "notice") {
                    pendingPush!!.body = getString(R.string.push_title_01)
                    handleMemberPush()
                } else if (pendingPush!!.msg_type == "promotion") {
                    pendingPush!!.body = getString(R.string.push_title_02)
                    handleMemberPush()
                } else if (pendingPush!!.msg_type == "instance_msg") {
                    pendingPush!!.body = getString(R.string.push_title_00)

                    // 알림 정보가 있으면 제목과 내용을 알림의 값으로 대체한다.
                    val notification = remoteMessage.getNotification()
                    // The notification payload overrides both fields even when one of them is
                    // null; showNotification later fills an empty title or body with its defaults.
                    if (notification != null) {
                        pendingPush!!.title = notification.title
                        pendingPush!!.body = notification.body
                    }
                    handleMemberPush()
                } else {
                    val call_type = pendingPush!!.epid
                    // Here the call type is just the epid, so a missing or unparsable epid (0)
                    // drops the push without any request, notification or storage.
                    if (0 < call_type)   {
                        val epid = pendingPush!!.epid

                        // 푸시로 수신한 콜에 대한 요약정보 조회.
                        AssignDetailRequest(this)
                            .apply {
                                this.assignId = epid
                            }
                            .request(1, PollStatusParser(this))
                    }
                }
            }
        }
    }

    /**
     * Process-wide values shared by every instance; fcmReceived is set to true here but never
     * reset in this class.
     */
    companion object {
        var lastMsgType = ""
        var lastEpid: String? = "0"
        var fcmReceived: Boolean = false
    }
}
