/*
 * On each broadcast, posts a reminder notification that opens LauncherActivity in a fresh task and
 * passes the context to AlarmNotifier.notify. It then schedules the next broadcast to this same
 * receiver one alarm interval later, so the reminders keep rescheduling themselves. The channel is
 * chosen by AlarmNotifier.getAlarmWay().
 */
package com.rendania.partners

import app.di.AlarmNotifier
import com.rendania.partners.ui.LauncherActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent skips everything, including rescheduling, which ends the chain
        // of alarms.
        if (context != null && intent != null) {
            val pendingStartIntent = Intent(context, LauncherActivity::class.java).apply {
                // Combined with NEW_TASK, CLEAR_TASK starts the launcher in a new task after
                // clearing any existing one.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // Only the exact value "device" picks the first channel; any other result picks the
            // second.
            val notificationChannelId =
                if (AlarmNotifier.getAlarmWay() == "device") {
                    context.getString(2132018625)
                } else {
                    context.getString(2132018620)
                }

            val builder = NotificationCompat.Builder(context, notificationChannelId)
            // 1 is NotificationCompat.PRIORITY_HIGH, used on versions before channels.
            builder.setPriority(1)
            builder.setSmallIcon(2131755008)
            val bigTextStyle = NotificationCompat.BigTextStyle()
            // Expanded text comes from the "body" extra. The rescheduled intent built below has no
            // extras, so later broadcasts show a null big text.
            bigTextStyle.bigText(intent.getStringExtra("body"))
            builder.setStyle(bigTextStyle)
            builder.setContentTitle(context.getString(2132017207))
            builder.setContentText("미처 확인하지 못하신 알림이 있어요.\n지금 바로 확인 해 보세요.")
            // Request code 10001 with FLAG_UPDATE_CURRENT reuses one activity PendingIntent slot.
            // FLAG_IMMUTABLE meets the mutability-flag requirement of Android 12 and later.
            builder.setContentIntent(PendingIntent.getActivity(
                context, 10001,
                pendingStartIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))
            builder.setAutoCancel(true)
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            val notification: Notification = builder.build()

            val notificationManager = NotificationManagerCompat.from(context)
            // The fixed id 10000 means each new reminder replaces the previous one instead of
            // stacking.
            notificationManager.notify(10000, notification)

            AlarmNotifier.notify(context)

            val lastAt = System.currentTimeMillis()

            // Counted from handling time, not the last scheduled time. For example, an interval of
            // 3,600,000 ms fires one hour after this broadcast was handled, so any delay carries
            // forward.
            val triggerAt = lastAt + AlarmNotifier.getAlarmIntervalMillis()

            // Targets this receiver again, which is what keeps the reminder cycle going.
            val pendingReceiverIntent = Intent(context, NotificationReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                10001,
                pendingReceiverIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

            AlarmNotifier.scheduleAlarm(context, triggerAt, pendingIntent)
        }
    }
}
