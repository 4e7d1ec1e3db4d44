/*
 * Represents a text message that is either created locally as a pending send or rebuilt from a
 * JSON object, and serialises it back with toJsonObject. Translations come through one getter that
 * prefers target languages from the create params, then those from scheduled params, and only then
 * the stored map, with each target language mapping to an empty string. toJsonObject and toString
 * follow that same order. The create params travel in the JSON under params, so a rebuilt message
 * keeps them, but createParams exposes them only when the origin is not the server.
 */
package app.message

import android.support.v4.media.session.a_2
import chat.channel.BaseChannel
import chat.channel.MessageType2
import app.core.AppContext
import app.launcher.filter.JsonConverter
import app.groupchannel.ChannelManager
import app.meta.MessageMetaData
import app.review.DialogListener
import app.user.Sender
import app.util6.AppUtils
import app.units.RequestConstants
import com.google.gson.JsonObject
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams

class UserMessage : BaseMessage {

    override var metaData: MessageMetaData? = null

    @JvmField
    val storedTranslations: Map<String, String>

    @JvmField
    val storedTranslationTargetLanguages: List<String>

    @JvmField
    val plugins: List<DataTypeCompanion>?

    @JvmField
    val userMessageCreateParams: UserMessageCreateParams?

    @JvmField
    var messageReviewHistory: DialogListener? = null

    /**
     * Builds an outgoing message. The id is the next value taken from the atomic idSeed counter,
     * the timestamp is the current time, and the sender is built from the current user's JSON with
     * the channel role added, or is null when no user is set. Stored translations start empty and
     * plugins start null.
     */
    internal constructor(
        context: AppContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        userMessageCreateParams: UserMessageCreateParams,
    ) : super(
        context,
        channelManager,
        channel,
        RequestConstants.idSeed.incrementAndGet().toString(),
        System.currentTimeMillis(),
        run {
            // The pending message is sent by the current user, carrying their role in the channel.
            val currentUser = context.currentUser
            val role = channel.myRole
            if (currentUser != null) {
                val userJson = currentUser.toJson()
                userJson.addProperty("role", role.value)
                Sender(currentUser.context, userJson)
            } else {
                null
            }
        },
        SendingStatus.PENDING,
    ) {
        storedTranslations = emptyMap()
        storedTranslationTargetLanguages = emptyList()
        plugins = null
        this.userMessageCreateParams = userMessageCreateParams
    }

    constructor(
        context: AppContext,
        channelManager: ChannelManager,
        obj: JsonObject,
    ) : super(context, channelManager, obj) {
        // With a translations object, the stored map is that object. Otherwise each entry of
        // target_langs maps to an empty string, so target_langs [de, fr] gives {de=, fr=}. With
        // neither key present, the map is empty.
        val translationsObject = a_2.K("translations", obj)
        storedTranslations = if (translationsObject != null) {
            a_2.s0(translationsObject)
        } else {
            a_2.B("target_langs", obj)?.associateWith { "" } ?: emptyMap()
        }
        storedTranslationTargetLanguages = translations.map { it.key }
        plugins = a_2.I("plugins", obj)?.map { AppUtils.parseVendorDetail(it) }
        userMessageCreateParams = a_2.K("params", obj)
            ?.let { JsonConverter.gson.fromJson(it, UserMessageCreateParams::class.java) }
        // Review history stays null unless the JSON holds review_info.
        val reviewInfo = a_2.K("review_info", obj)
        if (reviewInfo != null) {
            messageReviewHistory = DialogListener(reviewInfo)
        }
    }

    override fun toJsonObject(): JsonObject = super.toJsonObject().apply {
        addProperty("type", MessageType2.USER.value)
        // Writes the effective translations from the getter, so target languages taken from params
        // are persisted under the same translations key that the JSON constructor reads first.
        add("translations", a_2.q0(translations))
        a_2.g(this, "plugins", plugins?.map(DataTypeCompanion::toJson))
        a_2.g(
            this,
            "params",
            userMessageCreateParams?.let { JsonConverter.gson.toJsonTree(it) })
        // Review info is written as its status plus, when present, the original message's ts and
        // id.
        val reviewInfoJsonObject =
            messageReviewHistory?.let { reviewHistory ->
                JsonObject().apply {
                    a_2.g(this, "status", reviewHistory.status.value)
                    val originalMessageInfo = reviewHistory.originalMessageInfo
                    if (originalMessageInfo != null) {
                        a_2.g(this, "original_message_info", JsonObject().apply {
                            addProperty("ts", originalMessageInfo.timestamp)
                            addProperty("id", originalMessageInfo.id)
                        })
                    }
                }
            }
        a_2.g(this, "review_info", reviewInfoJsonObject)
    }

    // Target languages of the create params, then of the scheduled params, take precedence over stored translations.
    val translations: Map<String, String>
        get() = userMessageCreateParams?.translationTargetLanguages?.associateWith { "" }
            ?: (scheduledInfo?.params as? ScheduledUserMessageCreateParams)
                ?.translationTargetLanguages?.associateWith { "" }
            ?: storedTranslations

    override fun applyMetaData(metaData: MessageMetaData?): Boolean = super.applyMetaData(metaData)

    /**
     * Messages whose origin is the server report no create params, even when params were parsed
     * from JSON.
     */
    override val createParams: BaseMessageCreateParams?
        get() = if (origin.isFromServer) null else userMessageCreateParams

    override val message: String
        get() = messageText

    override fun toString(): String =
        "UserMessage(" +
                "translations=$translations, " +
                "translationTargetLanguages=" +
                "${(userMessageCreateParams?.translationTargetLanguages
                    ?: (scheduledInfo?.params as? ScheduledUserMessageCreateParams)?.translationTargetLanguages
                    ?: storedTranslationTargetLanguages).toString()}, " +
                "plugins=$plugins, " +
                "userMessageCreateParams=$userMessageCreateParams), " +
                "messageReviewHistory=$messageReviewHistory, " +
                "super:${super.toString()}"

}
