/*
 * Converts chat SDK objects into the app's Channel and Chat models and prepares chat lists for
 * display. toChannel reads extra channel fields from the channel's JSON data. toChat builds a
 * UserChat or FileChat whose isMe comes from isCurrentPartnerChannel and whose local paths come
 * from a stored download record. groupMessagesByDateAndSender flags which chat shows each day's
 * date and where each sender's run starts and ends within a minute, keyed by
 * truncateToMinuteEpochSeconds, then sorts with ChatComparator.
 */
package app.chat

import android.os.Build
import app.auth.ApplicationConfig
import app.message.BaseMessage
import app.message.FileMessage
import com.sendbird.android.message.UserMessage
import app.util6.AppUtils
import chat.channel.GroupChannel
import chat.sdk.PreferenceStore
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.model.Channel
import com.rendania.partners.model.Chat
import com.rendania.partners.model.EstimateInfo
import com.rendania.partners.model.PartnerInfo
import com.rendania.partners.model.Resolution
import com.rendania.partners.model.User
import com.rendania.partners.model.copy
import com.google.gson.Gson
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

object ChatUtils {
    /**
     * Returns the epoch second at the start of the minute that holds ms, in the device's default
     * zone. Both branches zero only the seconds field and keep the milliseconds, which the
     * division by 1000 then drops. For example, 12:34:56.789 becomes 12:34:00.789 and then the
     * epoch second of 12:34:00. The java.time branch needs API 26; older devices use Calendar and
     * get the same result.
     */
    fun truncateToMinuteEpochSeconds(ms: Long): Long {
        val truncatedMs =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val epochMs = Date(ms).toInstant()
                val zone = ZoneId.systemDefault()
                val truncated = LocalDateTime
                    .ofInstant(epochMs, zone)
                    .withSecond(0)
                truncated.atZone(zone).toInstant().toEpochMilli()
            } else {
                val c = Calendar.getInstance()
                c.time = Date(ms)
                c.set(Calendar.SECOND, 0)
                c.timeInMillis
            }
        return truncatedMs / 1000
    }

    /**
     * Works in two groupBy passes, which keep first-seen key order and input order inside each
     * group. Pass one keys by the yyyyMMdd string and sets isShowDate on the last chat of each day
     * in input order, so the caller's ordering decides which chat carries the date. Pass two
     * rekeys by minute and sets isFirst and isLast per sender run. Only the final sort fixes the
     * display order. Flags are set on copy() results, not on the input elements, and empty input
     * gives an empty list.
     */
    fun groupMessagesByDateAndSender(messages: List<Chat>): List<Chat> {
        val grouped = messages
            .groupBy { DateUtils.formatDate(it.createdAt, "yyyyMMdd") }
            .mapValues { chats ->
                chats.value.run {
                    this.toMutableList().apply {
                        if (size == 1) {
                            this[0] = this[0].copy().apply { isShowDate = true }
                        } else {
                            this[lastIndex] = this[lastIndex].copy().apply { isShowDate = true }
                        }
                    }
                }
            }
        return grouped.flatMap { dateMessages ->
            dateMessages.value
        }.groupBy { truncateToMinuteEpochSeconds(it.createdAt) }
            .mapValues { chats ->
                chats.value.run {
                    this.toMutableList().let { list ->
                        if (list.size == 1) {
                            list[0] = list[0].copy().apply {
                                isFirst = true
                                isLast = true
                            }
                            list
                        } else {
                            list.mapIndexed { index, chat ->
                                chat.copy().apply {
                                    // Runs are read from the high index down. A chat is first at
                                    // the end of its bucket or when the next chat has another
                                    // sender, and last at index 0 or when the previous chat has
                                    // another sender. For senders [A, A, B], index 0 is last only,
                                    // index 1 is first only, and index 2 is both.
                                    isFirst = index == list.size - 1 || userId != list[index + 1].userId
                                    isLast = index == 0 || userId != list[index - 1].userId
                                }
                            }.toMutableList()
                        }
                    }
                }
            }.flatMap { dateMessages ->
                dateMessages.value
            }.sortedWith(ChatComparator())
    }

    fun GroupChannel.toChannel(): Channel {
        // Custom types "00", "01" and "02" get fixed preview labels. Any other type uses the
        // message text, and no last message gives an empty string.
        val lastMsgConverted = when (lastMessage?.customType ?: "") {
            "00" -> "사진을 보냈습니다."
            "01" -> "파일을 보냈습니다."
            "02" -> "동영상을 보냈습니다."
            else -> lastMessage?.message ?: ""
        }
        // Blank data skips parsing, so every model field below takes its default and channelType
        // is 1. A Gson exception on malformed JSON propagates to the caller.
        val model = if (data.isNotBlank()) {
            Gson().fromJson(data, Channel::class.java)
        } else null
        return Channel(
            channelName = this.name,
            channelType = model?.channelType ?: 1,
            channelUrl = this.url,
            createDate = this.createdAt.toString(),
            unreadCount = this.unreadMessageCount,
            lastMessage = lastMsgConverted,
            lastMessageCreatedAt = lastMessage?.createdAt ?: 0L,
            estimateInfo = model?.estimateInfo ?: EstimateInfo(),
            partnerInfo = model?.partnerInfo ?: PartnerInfo(),
            user = model?.user ?: User(),
            groupChannel = this
        )
    }

    /**
     * UserMessage and every type other than FileMessage build the same UserChat. A missing sender
     * gets the fixed fallback id and nickname and an empty profile URL. isMe still uses the real
     * sender id, so such a chat is never marked as the current partner's.
     */
    fun BaseMessage.toChat(): Chat {
        return when (this) {
            is UserMessage -> Chat.UserChat(
                id = this.messageId,
                userId = this.sender?.userId ?: "example_admin",
                nickName = this.sender?.nickname ?: "에이스홈",
                profileUrl = this.sender?.profileUrl ?: "",
                customType = this.customType,
                createdAt = this.createdAt,
                isMe = sender?.userId.isCurrentPartnerChannel(),
                message = this.message,
                baseMessage = this
            )

            is FileMessage -> {
                // A blank custom type is stored as "01".
                val fileType = this.customType.run {
                    if (this.isBlank()) {
                        "01"
                    } else {
                        this
                    }
                }
                // Each path from this record is kept only when it is non-blank and the file still
                // exists; otherwise it becomes empty. A record whose files were deleted is
                // therefore treated as having no local file.
                val requestedDownload =
                    PartnersDBApiHelper.getFileDownloadInfo(this.messageId)
                // data is expected as "width,height". Empty data or any other part count gives the
                // default Resolution. A non-number, or a zero width that makes the ratio NaN so
                // that roundToInt throws, falls back to 300 by 300.
                val resolution = this.data.run {
                    when {
                        isEmpty() -> Resolution()
                        split(",").size == 2 -> {
                            val size = split(",")
                            try {
                                val res = Resolution(size[0].toInt(), size[1].toInt())
                                val baseWidth = res.width
                                val baseHeight = res.height
                                // Landscape images cap the width at 960, and all others, including
                                // square ones, cap it at 720. The height scales by the same ratio,
                                // and narrower images keep their size. For example, 1920,1080
                                // becomes 960 by 540, and 1080,1920 becomes 720 by 1280.
                                val (width, height) = when {
                                    (baseWidth > baseHeight) -> {
                                        val x = if (baseWidth > 960) 960 else baseWidth
                                        Pair(
                                            x,
                                            (baseHeight.toFloat() / (baseWidth.toFloat() / x))
                                                .roundToInt()
                                        )
                                    }

                                    else -> {
                                        val x = if (baseWidth > 720) 720 else baseWidth
                                        Pair(
                                            x,
                                            (baseHeight.toFloat() / (baseWidth.toFloat() / x))
                                                .roundToInt()
                                        )
                                    }
                                }
                                Resolution(
                                    width,
                                    height
                                )
                            } catch (e: Exception) {
                                Resolution(300, 300)
                            }
                        }

                        else -> Resolution()
                    }
                }
                // Progress always starts at 0. When requireAuth is set, the token from
                // PreferenceStore.appConfig is appended to fileUrl as an auth query parameter.
                Chat.FileChat(
                    id = this.messageId,
                    userId = this.sender?.userId ?: "example_admin",
                    nickName = this.sender?.nickname ?: "에이스홈",
                    profileUrl = this.sender?.profileUrl ?: "",
                    customType = fileType,
                    createdAt = this.createdAt,
                    isMe = sender?.userId.isCurrentPartnerChannel(),
                    message = this.message,
                    fileUrl = if (this.requireAuth) this.fileUrl + "?auth=" +
                            PreferenceStore.appConfig?.authToken
                    else this.fileUrl,
                    fileName = this.fileName,
                    fileSize = this.fileSize,
                    progress = 0,
                    originPath = if (requestedDownload != null && requestedDownload.originPath.isNotBlank()) {
                        val file = File(requestedDownload.originPath)
                        if (file.exists()) {
                            requestedDownload.originPath
                        } else ""
                    } else "",
                    downloadPath = if (requestedDownload != null && requestedDownload.downloadedPath.isNotBlank()) {
                        val file = File(requestedDownload.downloadedPath)
                        if (file.exists()) {
                            requestedDownload.downloadedPath
                        } else ""
                    } else "",
                    resolution = resolution,
                    baseMessage = this
                )

            }

            else -> Chat.UserChat(
                id = this.messageId,
                userId = this.sender?.userId ?: "example_admin",
                nickName = this.sender?.nickname ?: "에이스홈",
                profileUrl = this.sender?.profileUrl ?: "",
                customType = this.customType,
                createdAt = this.createdAt,
                isMe = sender?.userId.isCurrentPartnerChannel(),
                message = this.message,
                baseMessage = this
            )
        }
    }

    /**
     * The current partner's id is its sendbirdId when that is non-blank; otherwise it is
     * "PARTNER-" plus its id, which reads "PARTNER-null" when no partner is set. That id is never
     * empty, so a null receiver, compared as "", never matches.
     */
    fun String?.isCurrentPartnerChannel(): Boolean {
        val currentPartner = if (AppUtils.currentPartner?.sendbirdId.isNullOrBlank()) {
            "PARTNER-${AppUtils.currentPartner?.id}"
        } else {
            AppUtils.currentPartner?.sendbirdId ?: ""
        }
        return (this ?: "") == currentPartner
    }
}
