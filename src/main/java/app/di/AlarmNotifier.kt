/*
 * Reads the user's alarm settings from stored properties and turns them into actions. notify
 * vibrates, plays the default notification sound, or does both, depending on the stored way.
 * scheduleAlarm sets the next exact wake-up unless the stored type is "oneshot".
 * getAlarmIntervalMillis turns the stored interval code into a delay in milliseconds. describeCode
 * gives the display label for each setting code.
 */
package app.di

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.os.VibrationEffect
import com.rendania.partners.db.PartnersDBApiHelper

object AlarmNotifier {

    fun describeCode(code: String): String = when (code) {
        "device" -> "휴대폰 설정으로"
        "vibration" -> "진동"
        "sound" -> "소리"
        "sound_vibration" -> "소리+진동"
        "oneshot" -> "한번만 알림"
        "min_1" -> "1분"
        "min_3" -> "3분"
        "min_5" -> "5분"
        "min_10" -> "10분"
        "min_30" -> "30분"
        else -> ""
    }

    /**
     * A null from the store falls back to the same default that is passed in, so callers always
     * get a code.
     */
    fun getAlarmWay(): String =
        PartnersDBApiHelper.getProperties(
            "alarm_setting_way",
            "device"
        ) ?: "device"
    fun getAlarmInterval(): String = PartnersDBApiHelper.getProperties(
            "alarm_setting_interval",
            "min_10"
        ) ?: "min_10"


    fun getAlarmIntervalMillis(): Long{
        // Each code is its minutes times 60000, so "min_3" gives 3 × 60000 = 180000. An unknown
        // code gives one minute, not the ten-minute default.
        return when(getAlarmInterval()){
            "min_1" -> 60000L
            "min_3" -> 180000L
            "min_5" -> 300000L
            "min_10" -> 600000L
            "min_30" -> 1800000L
            else -> 60000L
        }
    }

    fun notify(context: Context){
        // The "device" way and any unknown way do nothing here.
        when(getAlarmWay()){
            "vibration" -> vibrate(context)
            "sound" -> playSound(context)
            "sound_vibration" -> {
                vibrate(context)
                playSound(context)
            }
        }
    }

    fun vibrate(context: Context) {
        try {
            // Durations are in milliseconds and alternate off and on, starting with off. The
            // result is three 200 ms buzzes, each after a 300 ms pause.
            val pattern = longArrayOf(
                300,
                200,
                300,
                200,
                300,
                200
            )
            val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                context.getSystemService(VibratorManager::class.java)!!.defaultVibrator
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A repeat index of -1 plays the waveform once, and the alarm usage marks it as an
                // alarm vibration.
                vibrator.vibrate(
                    VibrationEffect.createWaveform(pattern, -1),
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build()
                )
            } else {
                vibrator.vibrate(pattern, -1)
            }
        } catch (e: Exception) {
            // Failures are only logged, so notify never throws from here.
            e.printStackTrace()
            return
        }
    }

    fun playSound(context: Context) {
        try {
            val am = context.getSystemService(AudioManager::class.java)!!
            // The current music volume is saved so the completion listener can put it back.
            val volume = am.getStreamVolume(AudioManager.STREAM_MUSIC)
            // The volume is set to 70% of the maximum, truncated: a maximum of 15 gives 10.
            am.setStreamVolume(
                AudioManager.STREAM_MUSIC, (am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.7).toInt(),
                0
            )
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setLegacyStreamType(
                        AudioManager.STREAM_MUSIC
                    )
                    .build()
            )
            mediaPlayer.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            // Preparation runs in the background, and playback starts only once the prepared
            // listener fires.
            mediaPlayer.prepareAsync()
            mediaPlayer.setOnPreparedListener { mp: MediaPlayer -> mp.start() }
            // When playback ends, the saved volume is restored and the player is released.
            mediaPlayer.setOnCompletionListener { mp: MediaPlayer ->
                am.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    volume,
                    0
                )
                mp.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }

    fun scheduleAlarm(context: Context, millis: Long, pendingIntent: PendingIntent){
        val repeatType = PartnersDBApiHelper.getProperties(
            "alarm_setting_type",
            "periodic"
        ) ?: "periodic"
        // With a one-shot setting nothing is scheduled, so the alarm does not repeat.
        if(repeatType == "oneshot"){
            return
        }
        val alarmManager = context.getSystemService(AlarmManager::class.java)!!
        // millis is wall-clock time. RTC_WAKEUP with allow-while-idle fires even when the device
        // is asleep or idle.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millis, pendingIntent)
    }
}
