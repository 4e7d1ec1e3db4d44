/*
 * Parses a message JSON object into a mutable message model, writes it back in a shape its own
 * parser reads, and applies later updates to it. Most getters resolve a value in a fixed order:
 * the subclass's create params from getCreateParams, then scheduled params, then the field parsed
 * from JSON. Poll, reaction and thread-info updates check the message ID first and mostly keep the
 * newer state by comparing updatedAt values. The reaction list is the shared mutable state and is
 * locked on itself for every change. Equality and hashing use messageId and channel URL, and add
 * the subclass's request key when the ID is 0.
 */
package app.message

import android.support.v4.media.session.a_2
import app.bridge2.DispatchAdapter
import com.bumptech.glide.c_2
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.ScheduledBaseMessageCreateParams
import com.sendbird.android.params.ScheduledFileMessageCreateParams
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams

/**
 * Both constructors end in the primary init, so every instance goes through the JSON parsing
 * below. The secondary constructor passes that init an empty object and then overwrites the fields
 * it knows locally.
 */
internal abstract class BaseMessage2(
    context: AppContext,
    channelManager: ChannelManager,
    obj: JsonObject,
) {
    /**
     * Both are assigned at the top of init. isInitialized still checks them before any database or
     * current-user lookup that needs them.
     */
    lateinit var context: AppContext
    lateinit var channelManager: ChannelManager

    var channelUrl = ""
    var channelType: ChannelType = ChannelType.GROUP
    var requestId = ""
    var createdAt = 0L

    /**
     * Holds the raw sender, as parsed or as set by updateSenderRole. Readers should call
     * getSender, which first refreshes it from the channel member list or the user store.
     */
    private var _sender: ParentMessageInfo? = null
    var isOperatorMessage = false
    val isGlobalBlocked: Boolean
    var errorCode = 0
    /**
     * Filled from data, custom and file.data in that order, and each later key overrides the
     * earlier one. getData still prefers create params and scheduled params over this value.
     */
    private var _data = ""
    private var _customType = ""
    private var _mentionType: MentionType = MentionType.USERS
    private var _sendingStatus: FailureStatus = FailureStatus.NONE
    private val _appleCriticalAlertOptions: AppleCriticalAlertOptions?
    var isAutoResendRegistered = false
    val isSilent: Boolean
    val forceUpdateLastMessage: Boolean
    /**
     * Holds the IDs from mentioned_user_ids. getMentionedUserIds returns these only while the
     * message is not from the server; otherwise it derives the IDs from mentionedUsers.
     */
    private val _mentionedUserIds = mutableListOf<String>()
    val mentionedUsers = mutableListOf<Member>()
    /**
     * Every mutation, and the snapshot in toJsonObject, locks on this list itself. Reaction events
     * and serialization therefore do not interleave on it.
     */
    val reactionList = mutableListOf<Reaction>()
    var threadInfo: ThreadInfo? = null
    val ogMetaData: OgMetaData?

    var parentMessage: BaseMessage2? = null

    val messageEvents: MessageEvents?
    var extendedMessage: Map<String, String> = emptyMap()
    var extendedMessagePayload: JsonObject = JsonObject()

    private var _notificationMessageStatus: ReceiptType = ReceiptType.NONE
    var notificationPriority = NotificationPriority.NORMAL
    val notificationEventDeadline: Long?

    var feedbackStatus = FeedbackStatus.NOT_APPLICABLE
    var feedback: Feedback? = null

    private val _isReplyToChannel: Boolean

    val messageId: Long
    private val _parentMessageId: Long
    val updatedAt: Long
    val mentionedMessageTemplate: String?
    val mesgToken: String?
    private var _message: String? = ""
    /**
     * Backing list, used only when neither create params nor scheduled params supply meta arrays;
     * see getMetaArrays.
     */
    private val _metaArrays = mutableListOf<MessageMetaArray>()
    val scheduledMessage: ScheduledMessage?
    private var _poll: Poll? = null
    private var _messageSurvivalSeconds = 0

    /**
     * String view of extended_message_payload, built near the end of init. Nested objects and
     * arrays are kept as their JSON text, and the message_form, suggested_replies and
     * message_template branches below parse that text again.
     */
    var reactionsMapping: Map<String, String> = emptyMap()

    val extras = LinkedHashMap<String, Any?>()

    /**
     * getCreateParams is abstract, and setMessage, setMessageSurvivalSeconds, setSendingStatus and
     * setPoll are open, yet all of them are reached from this initializer. A subclass override
     * therefore runs before that subclass's own property initializers have executed.
     */
    init {
        this.context = context
        this.channelManager = channelManager

        channelUrl = a_2.O("channel_url", "", obj)
        channelType = ChannelType.fromValue(a_2.P("channel_type", obj))
        // toJsonObject writes req_id, so a serialized message is read back through the second
        // lookup. If both lookups yield null, requestId becomes empty.
        requestId = a_2.P("request_id", obj) ?: a_2.P("req_id", obj) ?: ""
        // equals, hashCode and the sending-status derivation below all treat a result of 0
        // specially.
        messageId = a_2.N("message_id", obj) ?: a_2.N("msg_id", obj) ?: 0L
        setMessage(a_2.O("message", "", obj))
        updatedAt = a_2.M(obj, "updated_at", 0L)
        _customType = a_2.O("custom_type", "", obj)
        setMessageSurvivalSeconds(a_2.G(obj, "message_survival_seconds", -1))

        ogMetaData = a_2.K("og_tag", obj)?.let { OgMetaData(it) }
        isOperatorMessage = a_2.C(obj, "is_op_msg", false)
        isGlobalBlocked = a_2.C(obj, "is_global_block", false)
        errorCode = a_2.G(obj, "error_code", 0)
        // ts is tried before created_at, and toJsonObject writes created_at.
        createdAt = a_2.N("ts", obj) ?: a_2.N("created_at", obj) ?: 0L

        // Later keys win. With data "a" and custom "b" both present, _data ends as "b", and a file
        // object carrying its own data overrides both.
        a_2.P("data", obj)?.let { _data = it }
        a_2.P("custom", obj)?.let { _data = it }
        a_2.K("file", obj)?.let { file ->
            a_2.P("data", file)?.let { _data = it }
        }

        // sender
        a_2.K("user", obj)?.let { user ->
            if (user.has("user_id") || user.has("guest_id")) {
                _sender = ParentMessageInfo(c_2.o(context.config, user), user)
            }
        }

        val type = a_2.P("type", obj)
        // The presence of scheduled_message_id alone decides whether a ScheduledMessage exists.
        // The params class follows the message type: MESG reads user params, FILE reads file
        // params, and any other type leaves params null.
        scheduledMessage = if (obj.has("scheduled_message_id")) {
            val scheduledMessageId = a_2.M(obj, "scheduled_message_id", 0L)
            val scheduledAt = a_2.M(obj, "scheduled_at", 0L)
            val params: ScheduledBaseMessageCreateParams? = a_2.K("scheduled_params", obj)?.let { sp ->
                if (type == "MESG") DispatchAdapter.instance.read(sp, ScheduledUserMessageCreateParams::class.java)
                else if (type == "FILE") DispatchAdapter.instance.read(sp, ScheduledFileMessageCreateParams::class.java)
                else null
            }
            val scheduledStatus = a_2.O("scheduled_status", "", obj)
            // in_queue is mapped to SENT before the generic match. Any other string is compared
            // case-insensitively with each ScheduledStatus value, and a string that matches none,
            // such as xyz, becomes PENDING.
            val status = if (scheduledStatus == "in_queue") {
                ScheduledStatus.SENT
            } else {
                ScheduledStatus.values().firstOrNull { it.value.equals(scheduledStatus, ignoreCase = true) }
                    ?: ScheduledStatus.PENDING
            }
            ScheduledMessage(scheduledMessageId, scheduledAt, params).also {
                it.status = status
            }
        } else {
            null
        }

        val requestState = a_2.P("request_state", obj)
        var requestStatus = FailureStatus.values().firstOrNull { it.value.equals(requestState, ignoreCase = true) }
            ?: FailureStatus.NONE
        // without an explicit state, derive it from the message id or the scheduled status
        if (requestStatus == FailureStatus.NONE) {
            // Example: with request_state absent and messageId 42 the status is SUCCEEDED; with
            // messageId 0 and a PENDING scheduled status it is SCHEDULED; with no scheduled block
            // it stays NONE. A recognized request_state is never overridden by this derivation.
            requestStatus = if (messageId > 0L) {
                FailureStatus.SUCCEEDED
            } else {
                when (scheduledMessage?.status) {
                    ScheduledStatus.PENDING -> FailureStatus.SCHEDULED
                    ScheduledStatus.SENT -> FailureStatus.SUCCEEDED
                    ScheduledStatus.FAILED -> FailureStatus.FAILED
                    ScheduledStatus.CANCELED -> FailureStatus.CANCELED
                    null -> FailureStatus.NONE
                }
            }
        }
        setSendingStatus(requestStatus)

        val alertOptionsJson = a_2.K("apple_critical_alert_options", obj)
        // Volume falls back to 1.0 both when the key is missing and when the element cannot be
        // read as a double. Only the second case is logged.
        _appleCriticalAlertOptions = if (alertOptionsJson != null) {
            val name = a_2.O("name", "default", alertOptionsJson)
            val volumeElement = alertOptionsJson.get("volume")
            val volume: Double? = if (volumeElement != null) {
                val expectedType = Double::class
                try {
                    volumeElement.asDouble
                } catch (e: Exception) {
                    Logger.e("Expected [$expectedType] value in $volumeElement.")
                    null
                }
            } else {
                null
            }
            AppleCriticalAlertOptions(name, volume ?: 1.0)
        } else {
            null
        }

        isAutoResendRegistered = a_2.C(obj, "auto_resend_registered", false)
        isSilent = a_2.C(obj, "silent", false)
        forceUpdateLastMessage = a_2.C(obj, "force_update_last_message", false)
        mesgToken = a_2.P("mesg_token", obj)

        // reactions
        val hasReactionsSummary = obj.has("reactions_summary")
        // The lambda reads this.context each time it is invoked, not the value at this point.
        val contextProvider = { this.context }
        val currentUserId = context.currentUser()?.user?.userId
        // reactions_summary takes priority whenever the key exists, even if its array is empty,
        // and reactions is read only without it. Entries for which parseReaction returns null are
        // dropped. toJsonObject writes reactions_summary, so reloaded messages take the first
        // branch.
        if (hasReactionsSummary) {
            a_2.w("reactions_summary", obj)
                .mapNotNull { ModelUtils.parseReaction(it, contextProvider, currentUserId) }
                .forEach { addReaction(it) }
        } else {
            a_2.w("reactions", obj)
                .mapNotNull { ModelUtils.parseReaction(it, contextProvider, currentUserId) }
                .forEach { addReaction(it) }
        }

        _mentionType = MentionType.fromValue(a_2.O("mention_type", "", obj))
        mentionedMessageTemplate = a_2.P("mentioned_message_template", obj)
        _mentionedUserIds.clear()
        _mentionedUserIds.addAll(a_2.A("mentioned_user_ids", obj))
        mentionedUsers.clear()
        mentionedUsers.addAll(a_2.w("mentioned_users", obj).map { Member(context, it) })

        // meta arrays
        getMetaArrays().clear()
        // Each metaarray entry becomes a MessageMetaArray whose values are collected as strings.
        // toMap keeps the order in which the entries were produced.
        val metaArrayMap = a_2.K("metaarray", obj)?.let { metaArrayJson ->
            a_2.o0(metaArrayJson).entries.map { (key, values) ->
                val valueList = ArrayList<String>()
                JsonArrayUtils.addStringsTo(values, valueList)
                key to MessageMetaArray(key, valueList)
            }.toMap()
        }
        if (metaArrayMap != null) {
            // A non-empty key order alone decides both order and membership. Example: with entries
            // a, b, c and metaarray_key_order [c, a], the result is c then a; b is dropped, and
            // order keys with no entry are skipped.
            val keyOrder = a_2.A("metaarray_key_order", obj)
            if (keyOrder.isNotEmpty()) {
                getMetaArrays().addAll(keyOrder.mapNotNull { metaArrayMap[it] })
            } else {
                getMetaArrays().addAll(metaArrayMap.values)
            }
        } else {
            // Fallback format, and also the one toJsonObject writes. Elements without a key are
            // skipped.
            getMetaArrays().addAll(
                a_2.w("sorted_metaarray", obj).mapNotNull { metaJson ->
                    a_2.P("key", metaJson)?.let { key -> MessageMetaArray(key, a_2.A("value", metaJson)) }
                }
            )
        }

        _parentMessageId = a_2.M(obj, "parent_message_id", 0L)
        threadInfo = a_2.K("thread_info", obj)?.let { ThreadInfo(context, it) }
        _isReplyToChannel = a_2.C(obj, "is_reply_to_channel", false)
        a_2.K("parent_message_info", obj)?.let { parentJson ->
            val noMessageId = !parentJson.has("message_id") && !parentJson.has("msg_id")
            a_2.f(parentJson, "message_id", getParentMessageId()) { noMessageId }
            // The type string, with UNKNOWN_PARENT_MESSAGE_TYPE supplied as the fallback, is
            // passed to ParentMessageFactory with the same context and channel manager as this
            // message.
            parentMessage = ParentMessageFactory.create(
                context,
                channelManager,
                a_2.O("type", "UNKNOWN_PARENT_MESSAGE_TYPE", parentJson),
                parentJson
            )
        }

        messageEvents = a_2.K("message_events", obj)?.let { MessageEvents(it) }
        extendedMessage = a_2.s0(a_2.J(obj, "extended_message", JsonObject()))
        extendedMessagePayload = a_2.J(obj, "extended_message_payload", JsonObject())
        // Example: a payload {"x":1,"y":null,"z":{"k":2}} maps to x="1", y="" and z="{\"k\":2}".
        reactionsMapping = a_2.p0(extendedMessagePayload).mapValues { (_, value) ->
            when (value) {
                is JsonPrimitive -> value.asString
                is JsonNull -> ""
                else -> value.toString()
            }
        }

        // message form, suggested replies and message template are parsed but not kept
        reactionsMapping["message_form"]?.let { formString ->
            val formJson = a_2.b0(formString)
            if (formJson != null && a_2.N("id", formJson) != null && a_2.P("name", formJson) != null) {
                val itemsJson = a_2.x("items", formJson)
                if (itemsJson != null) {
                    itemsJson.all { it.asJsonObject.has("values") }
                    itemsJson.mapNotNull { itemJson ->
                        val itemId = a_2.N("id", itemJson)
                        if (itemId != null) {
                            val itemName = a_2.P("name", itemJson)
                            if (itemName != null) {
                                val sortOrder = a_2.H("sort_order", itemJson)
                                val required = a_2.D("required", itemJson)
                                val placeholder = a_2.P("placeholder", itemJson)
                                val style = a_2.K("style", itemJson)?.let { styleJson ->
                                    val layoutValue = a_2.P("layout", styleJson)
                                    val layout = FormLayout.values()
                                        .firstOrNull { it.value.equals(layoutValue, ignoreCase = true) }
                                        ?: FormLayout.TEXT
                                    val options = a_2.B("options", styleJson)
                                    val defaultOptions = a_2.B("default_options", styleJson)
                                    val resultCountJson = a_2.K("result_count", styleJson)
                                    val max = resultCountJson?.let { a_2.H("max", it) } ?: 0
                                    val min = resultCountJson?.let { a_2.H("min", it) } ?: 0
                                    FormItemStyle(layout, options, defaultOptions, ResultCount(max, min))
                                }
                                a_2.x("validators", itemJson)?.mapNotNull { validatorJson ->
                                    val validatorKey = a_2.P("key", validatorJson)
                                    val validatorType = ValidatorType.values()
                                        .firstOrNull { it.value.equals(validatorKey, ignoreCase = true) }
                                        ?: ValidatorType.UNKNOWN
                                    when (validatorType) {
                                        ValidatorType.NUMBER -> a_2.P("key", validatorJson)?.let { key ->
                                            NumberValidator(
                                                key,
                                                a_2.N("min", validatorJson),
                                                a_2.N("max", validatorJson)
                                            )
                                        }
                                        ValidatorType.ENUM -> a_2.P("key", validatorJson)?.let { key ->
                                            a_2.x("enum", validatorJson)?.let { enumJson ->
                                                val enumValues = enumJson.mapNotNull { a_2.P("value", it) }
                                                a_2.D("allow_other", validatorJson)?.let { allowOther ->
                                                    EnumValidator(key, enumValues, allowOther)
                                                }
                                            }
                                        }
                                        ValidatorType.TEXT -> a_2.P("key", validatorJson)?.let { key ->
                                            a_2.H("min_length", validatorJson)?.let { minLength ->
                                                a_2.H("max_length", validatorJson)?.let { maxLength ->
                                                    TextValidator(key, minLength, maxLength)
                                                }
                                            }
                                        }
                                        ValidatorType.REGEX -> a_2.P("key", validatorJson)?.let { key ->
                                            a_2.P("regex", validatorJson)?.let { regex ->
                                                RegexValidator(key, regex)
                                            }
                                        }
                                        ValidatorType.DECIMAL_PLACE -> a_2.P("key", validatorJson)?.let { key ->
                                            a_2.H("max_decimal_place", validatorJson)?.let { maxDecimalPlace ->
                                                DecimalPlaceValidator(key, maxDecimalPlace)
                                            }
                                        }
                                        ValidatorType.UNKNOWN -> a_2.P("key", validatorJson)?.let { key ->
                                            UnknownValidator(key)
                                        }
                                    }
                                }
                                a_2.P("value", itemJson)
                                a_2.B("values", itemJson)
                                MessageFormItem(itemId, itemName, required, sortOrder, placeholder, style)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    a_2.H("version", formJson)
                    a_2.D("is_submitted", formJson)
                }
            }
        }

        reactionsMapping["suggested_replies"]?.let { repliesString ->
            val repliesJson = try {
                JsonStrings.parse(repliesString).asJsonArray
            } catch (e: Exception) {
                null
            }
            repliesJson?.mapNotNull { JsonElementUtils.asStringOrNull(it) }
        }

        reactionsMapping["message_template"]?.let { templateString ->
            val templateJson = a_2.b0(templateString)
            if (templateJson != null) {
                a_2.O("type", "default", templateJson)
                if (a_2.P("key", templateJson) != null) {
                    a_2.P("fallback_message", templateJson)
                    a_2.s0(a_2.J(templateJson, "variables", JsonObject()))
                    val containerOptions = a_2.J(templateJson, "container_options", JsonObject())
                    a_2.C(containerOptions, "profile", true)
                    a_2.C(containerOptions, "time", true)
                    a_2.C(containerOptions, "nickname", true)
                    a_2.o0(a_2.J(templateJson, "view_variables", JsonObject())).mapValues { (_, elements) ->
                        elements.mapNotNull { element ->
                            val variableJson = JsonElementUtils.asJsonObjectOrNull(element)
                            val variableKey = variableJson?.let { a_2.P("key", it) }
                            if (variableJson != null && variableKey != null) {
                                TemplateViewVariable(
                                    variableKey,
                                    a_2.s0(a_2.J(variableJson, "variables", JsonObject()))
                                )
                            } else {
                                null
                            }
                        }
                    }
                }
            }
        }

        val messageStatus = a_2.O("message_status", "NONE", obj)
        // A message_status that matches no ReceiptType value becomes SENT. The stored value is
        // reported only for FEED channels; see getNotificationMessageStatus.
        _notificationMessageStatus = ReceiptType.values()
            .firstOrNull { it.value.equals(messageStatus, ignoreCase = true) }
            ?: ReceiptType.SENT
        val priority = a_2.O("priority", NotificationPriority.NORMAL.value, obj)
        // An unknown or missing priority falls back to NORMAL.
        notificationPriority = NotificationPriority.values()
            .firstOrNull { it.value.equals(priority, ignoreCase = true) }
            ?: NotificationPriority.NORMAL
        notificationEventDeadline = a_2.N("notification_event_deadline", obj)

        // No feedback object gives NOT_APPLICABLE; the elvis applies only in that case, because
        // the let block yields Unit. An empty object gives NO_FEEDBACK, and an id plus a rating of
        // good or bad gives SUBMITTED. Any other object, such as rating "meh", passes null
        // feedback, and setFeedback turns that into NO_FEEDBACK.
        a_2.K("feedback", obj)?.let { feedbackJson ->
            if (feedbackJson.keySet().isEmpty()) {
                setFeedback(FeedbackStatus.NO_FEEDBACK)
            } else {
                val feedbackId = a_2.N("id", feedbackJson)
                val rating = a_2.P("rating", feedbackJson)
                val feedback = if (feedbackId != null && rating != null) {
                    val feedbackRating = when (rating) {
                        "good" -> FeedbackRating.GOOD
                        "bad" -> FeedbackRating.BAD
                        else -> null
                    }

                    if (feedbackRating != null) {
                        Feedback(
                            id = feedbackId,
                            rating = feedbackRating,
                            comment = a_2.P("comment", feedbackJson),
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }

                setFeedback(FeedbackStatus.SUBMITTED, feedback)
            }
        } ?: setFeedback(FeedbackStatus.NOT_APPLICABLE)

        // Poll parsing is given the channel manager's pollManager. A missing poll object sets the
        // poll to null.
        setPoll(a_2.K("poll", obj)?.let { PollParser.parsePoll(context, channelManager.pollManager, it) })
    }

    /**
     * Builds a message from a channel and local values instead of JSON. The primary init first
     * parses an empty object, then these assignments replace the channel, request, time, sender
     * and status fields. Fields not assigned here keep whatever the empty-object parse produced.
     */
    constructor(
        context: AppContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String,
        createdAt: Long,
        sender: ParentMessageInfo?,
        sendingStatus: FailureStatus,
    ) : this(context, channelManager, JsonObject()) {
        channelUrl = channel.url
        channelType = channel.channelType
        this.requestId = requestId
        this.createdAt = createdAt
        _sender = sender
        // The operator flag comes from the current user's role in the channel at construction
        // time, not from the sender.
        isOperatorMessage = channel.myRole == MemberRole.OPERATOR
        setSendingStatus(sendingStatus)
        setPoll(null)
    }

    /**
     * equals and hashCode rely on this key to tell apart messages whose messageId is still 0.
     */
    abstract fun getRequestKey(): String
    /**
     * When non-null, these params take precedence over scheduled params and parsed fields in most
     * getters. isRetryable also requires them.
     */
    abstract fun getCreateParams(): BaseMessageCreateParams?

    fun isInitialized(): Boolean {
        if (this::context.isInitialized && this::channelManager.isInitialized) {
            return true
        }
        DebugLog.w("lateinit properties are not initialized. Probably trying to do something that's not supported.($this)")
        return false
    }

    fun removeReaction(reaction: Reaction) {
        synchronized(reactionList) {
            reactionList.remove(reaction)
        }
    }

    fun addReaction(reaction: Reaction) {
        synchronized(reactionList) {
            reactionList.add(reaction)
        }
    }

    /**
     * Matches by reaction key and replaces the entry in place, keeping its list position. A key
     * that is not present is ignored, so a caller that may need to insert uses addReaction.
     */
    fun replaceReaction(reaction: Reaction) {
        synchronized(reactionList) {
            val index = reactionList.indexOfFirst { it.key == reaction.key }
            if (index != -1) {
                reactionList[index] = reaction
            }
        }
    }

    /**
     * These open setters are the only writers of their backing fields, and init also calls them.
     */
    open fun setMessage(message: String?) {
        _message = message
    }

    open fun setMessageSurvivalSeconds(messageSurvivalSeconds: Int) {
        _messageSurvivalSeconds = messageSurvivalSeconds
    }

    open fun setPoll(poll: Poll?) {
        _poll = poll
    }

    /**
     * Rejects a poll for another message and a poll older than the current one, but accepts an
     * equal updatedAt. With no current poll, the -1 baseline lets through any poll whose updatedAt
     * is at least -1. Example: with current 100, incoming 100 applies and incoming 99 returns
     * false.
     */
    open fun applyPoll(poll: Poll): Boolean {
        val pollMessageId = poll.messageId
        if (messageId != pollMessageId) {
            DebugLog.w("Poll is not changed because the messageId doesn't match. Poll.messageId: $pollMessageId, messageId: $messageId")
            return false
        }
        if (poll.updatedAt < (getPoll()?.updatedAt ?: -1L)) {
            DebugLog.w("Poll is not changed because the poll is outdated. $poll")
            return false
        }
        setPoll(poll)
        return true
    }

    /**
     * If the current sender is already the current user, nothing changes. Otherwise the sender is
     * replaced by the current user's info with role written into its JSON. When there is no
     * current user, _sender becomes null and isOperatorMessage keeps its old value.
     */
    fun updateSenderRole(role: MemberRole) {
        val currentSender = _sender
        if (currentSender != null && currentSender.user.userId == context.currentUser()?.user?.userId) {
            return
        }

        _sender = context.currentUser()?.let {
            ParentMessageInfo(
                user = it.user,
                obj = it.toJsonObject().also { json ->
                    json.addProperty("role", role.value)
                },
            )
        }

        _sender?.let {
            isOperatorMessage = it.role == MemberRole.OPERATOR
        }
    }

    open fun setSendingStatus(sendingStatus: FailureStatus) {
        _sendingStatus = sendingStatus
    }

    /**
     * A short form for logs. reqId shows the raw field, while requestId shows getRequestKey().
     */
    fun summarizedToString(): String {
        return "BaseMessage(reqId='$requestId', requestId='${getRequestKey()}', messageId=$messageId, message=${getMessage()}, " +
                "sendingStatus=${getSendingStatus()}, createdAt=$createdAt)"
    }

    /**
     * Writes keys that the primary init reads back: req_id, created_at, request_state,
     * reactions_summary and sorted_metaarray match its fallback or preferred lookups, so parsing
     * this output restores those fields. Getter values are written, so pending create params
     * override parsed fields in the output.
     */
    open fun toJsonObject(): JsonObject {
        return JsonObject().also {
            it.addProperty("channel_url", channelUrl)
            it.addProperty("channel_type", channelType.value)
            a_2.g(it, "req_id", requestId)
            it.addProperty("message_id", messageId)
            it.addProperty("parent_message_id", getParentMessageId())
            it.addProperty("created_at", createdAt)
            it.addProperty("updated_at", updatedAt)
            it.addProperty("message", getMessage())
            it.addProperty("data", getData())
            it.addProperty("custom_type", getCustomType())
            it.addProperty("mention_type", getMentionType().value)
            // The template from create params wins over the parsed one, the same choice toString
            // makes.
            a_2.g(it, "mentioned_message_template", ((getCreateParams() as? UserMessageCreateParams)?.mentionedMessageTemplate) ?: mentionedMessageTemplate)
            it.addProperty("message_survival_seconds", getMessageSurvivalSeconds())
            it.addProperty("is_global_block", isGlobalBlocked)
            it.addProperty("error_code", errorCode)
            a_2.g(it, "thread_info", threadInfo?.toJsonObject())
            it.addProperty("is_op_msg", isOperatorMessage)
            it.addProperty("request_state", getSendingStatus().value)
            it.addProperty("is_reply_to_channel", isReplyToChannel())
            a_2.g(it, "user", _sender?.toJsonObject())
            a_2.h(it, "mentioned_user_ids", _mentionedUserIds.toList())
            a_2.h(it, "mentioned_users", mentionedUsers.toList().map { member -> member.toJsonObject() })
            // The list is copied under its lock, and each reaction is serialized after the lock is
            // released.
            a_2.h(it, "reactions_summary", synchronized(reactionList) { reactionList.toList() }.map { reaction -> reaction.toJsonObject() })
            a_2.h(it, "sorted_metaarray", getMetaArrays().map { meta -> meta.toJsonObject() })
            a_2.g(it, "og_tag", ogMetaData?.toJsonObject())
            a_2.g(it, "apple_critical_alert_options", getAppleCriticalAlertOptions()?.toJsonObject())
            a_2.g(it, "parent_message_info", parentMessage?.toJsonObject())
            it.addProperty("auto_resend_registered", isAutoResendRegistered)

            // scheduled
            scheduledMessage?.let { scheduledMessage ->
                it.addProperty("scheduled_message_id", scheduledMessage.id)
                it.addProperty("scheduled_at", scheduledMessage.scheduledAt)
                a_2.g(it, "scheduled_status", scheduledMessage.status.value)
                // params may be null when scheduled_params was missing or the type was neither
                // MESG nor FILE. It is passed to DispatchAdapter.write as it is.
                it.add("scheduled_params", scheduledMessage.params.let { params ->
                    DispatchAdapter.instance.write(params)
                })
            }
            it.addProperty("silent", isSilent)
            it.addProperty("force_update_last_message", forceUpdateLastMessage)

            // event
            a_2.g(it, "message_events", messageEvents?.let { events -> JsonObject().also {
                it.addProperty("send_push_notification", events.sendPush)
                it.addProperty("update_unread_count", events.updateUnreadCount)
                it.addProperty("update_last_message", events.updateLastMessage)
            } })
            a_2.g(it, "extended_message", extendedMessage)
            a_2.g(it, "extended_message_payload", extendedMessagePayload)
            it.addProperty("message_status", getNotificationMessageStatus().value)
            it.addProperty("priority", notificationPriority.value)
            a_2.g(it, "notification_event_deadline", notificationEventDeadline)

            // feedback
            a_2.g(it, "feedback", when (feedbackStatus) {
                FeedbackStatus.NOT_APPLICABLE -> null
                FeedbackStatus.NO_FEEDBACK -> JsonObject()
                FeedbackStatus.SUBMITTED -> feedback?.let { f ->
                    JsonObject().also { fob ->
                        fob.addProperty("id", f.id)
                        fob.addProperty("rating", f.rating.value)
                        a_2.g(fob, "comment", f.comment)
                    }
                }
            })

            a_2.g(it, "mesg_token", mesgToken)
            a_2.g(it, "poll", getPoll()?.toJson())
        }
    }

    /**
     * When state is set through this method, feedback is non-null exactly when feedbackStatus is
     * SUBMITTED. A SUBMITTED request without feedback is downgraded to NO_FEEDBACK.
     */
    fun setFeedback(feedbackStatus: FeedbackStatus, feedback: Feedback? = null) {
        when (feedbackStatus) {
            FeedbackStatus.NOT_APPLICABLE -> {
                this.feedbackStatus = FeedbackStatus.NOT_APPLICABLE
                this.feedback = null
            }
            FeedbackStatus.NO_FEEDBACK -> {
                this.feedbackStatus = FeedbackStatus.NO_FEEDBACK
                this.feedback = null
            }
            FeedbackStatus.SUBMITTED -> if (feedback == null) {
                this.feedbackStatus = FeedbackStatus.NO_FEEDBACK
                this.feedback = null
            } else {
                this.feedbackStatus = FeedbackStatus.SUBMITTED
                this.feedback = feedback
            }
        }
    }

    /**
     * Drops the parts the filter excludes, and a true flag restores nothing. Meta arrays are
     * cleared through getMetaArrays, so which list is cleared follows that getter's precedence.
     */
    fun applyFilter(filter: MessagePayloadFilter) {
        if (!filter.includeMetaArray) {
            getMetaArrays().clear()
        }
        if (!filter.includeReactions) {
            synchronized(reactionList) {
                reactionList.clear()
            }
        }
        if (!filter.includeThreadInfo) {
            threadInfo = null
        }
        if (!filter.includeParentMessageInfo) {
            parentMessage = null
        }
    }

    /**
     * Returns whether the event was applied to this message's reactions. Events for another
     * messageId are ignored.
     */
    fun applyReactionEvent(reactionEvent: ReactionEvent): Boolean {
        if (this.messageId != reactionEvent.messageId) {
            return false
        }

        val existingReaction = synchronized(reactionList) {
            reactionList.find { it.key == reactionEvent.key }
        }
        val isSelf = reactionEvent.userId == context.currentUser()?.user?.userId
        if (reactionEvent.isSynced) {
            // Synced events carry full state and replace the existing reaction unless it is newer;
            // an equal updatedAt is applied. Example: existing 200 with event 150 returns false,
            // while event 200 proceeds.
            if ((existingReaction?.updatedAt ?: 0L) > reactionEvent.updatedAt) {
                return false
            }

            val newReaction = Reaction(
                reactionEvent = reactionEvent,
                isSelf = if (isSelf) {
                    reactionEvent.operation == ReactionOperation.ADD
                } else {
                    existingReaction?.isSelf ?: false
                },
                userCache = UserCache(),
            )
            when (reactionEvent.operation) {
                ReactionOperation.ADD -> return if (existingReaction != null) {
                    replaceReaction(newReaction)
                    true
                } else {
                    addReaction(newReaction)
                    true
                }
                ReactionOperation.DELETE -> return if (existingReaction != null) {
                    // A DELETE with timestamp 0 removes the whole reaction. A nonzero timestamp
                    // keeps the reaction and replaces it with the event's state.
                    if (reactionEvent.timestamp == 0L) {
                        removeReaction(existingReaction)
                    } else {
                        replaceReaction(newReaction)
                    }
                    true
                } else {
                    false
                }
            }
        }

        // Unsynced events are merged into the existing reaction by applyEvent, and a merged DELETE
        // that leaves no entries removes the reaction. A new key is created only for ADD, so a
        // DELETE for an unknown key returns false.
        val reaction = existingReaction
        if (reaction != null) {
            if (reaction.applyEvent(reactionEvent, isSelf, UserCache())) {
                if (reactionEvent.operation == ReactionOperation.DELETE && reaction.reactions.isEmpty()) {
                    removeReaction(reaction)
                }
                return true
            }
        } else if (reactionEvent.operation == ReactionOperation.ADD) {
            addReaction(Reaction(reactionEvent, isSelf, UserCache()))
            return true
        }

        return false
    }

    /**
     * The checks run in order: a wrong message returns false, a missing context returns false, and
     * an event without thread info returns true without changing anything.
     */
    fun applyThreadInfoUpdate(threadInfoUpdateEvent: ThreadInfoUpdateEvent): Boolean {
        DebugLog.d("messageId: $messageId, eventMessageId: ${threadInfoUpdateEvent.messageId}")
        if (threadInfoUpdateEvent.messageId != messageId) {
            return false
        }
        if (!isInitialized()) {
            return false
        }
        val targetThreadInfo = threadInfoUpdateEvent.threadInfo ?: return true
        // An empty ThreadInfo is created so the merge below has a target. It stays even if the
        // merge is rejected.
        if (threadInfo == null) {
            // dummy
            threadInfo = ThreadInfo(context, JsonObject())
        }
        val currentThreadInfo = threadInfo ?: return false
        // The merge runs under a lock on the ThreadInfo object, and a newer or equal updatedAt
        // wins. Example: current 500 with target 400 returns false; target 500 overwrites the
        // mentioned users, reply count and last reply time.
        return synchronized(currentThreadInfo) {
            DebugLog.v("merge. currentUpdatedAt: ${currentThreadInfo.updatedAt}, targetUpdatedAt: ${targetThreadInfo.updatedAt}")
            if (targetThreadInfo.updatedAt >= currentThreadInfo.updatedAt) {
                currentThreadInfo.mentionedUsers.clear()
                currentThreadInfo.mentionedUsers.addAll(targetThreadInfo.mentionedUsers.toList())
                currentThreadInfo.replyCount = targetThreadInfo.replyCount
                currentThreadInfo.lastRepliedAt = targetThreadInfo.lastRepliedAt
                currentThreadInfo.updatedAt = targetThreadInfo.updatedAt
                true
            } else {
                false
            }
        }
    }

    /**
     * Two messages with the same messageId and channelUrl are equal, except when both IDs are 0;
     * then the request keys must also match. Example: two unsent messages in one channel with
     * different request keys are not equal.
     */
    final override fun equals(other: Any?): Boolean {
        if (other != null && other is BaseMessage2) {
            if (messageId == other.messageId && channelUrl == other.channelUrl) {
                return if (messageId == 0L && other.messageId == 0L) {
                    getRequestKey() == other.getRequestKey()
                } else {
                    true
                }
            }
        }
        return false
    }

    /**
     * Uses the precedence shared by several getters below: create params, then scheduled params,
     * then the parsed value.
     */
    fun getAppleCriticalAlertOptions(): AppleCriticalAlertOptions? {
        return (
                getCreateParams()?.appleCriticalAlertOptions
                    ?: scheduledMessage?.params?.appleCriticalAlertOptions
                    ?: _appleCriticalAlertOptions
                )
    }

    /**
     * Includes the request key only when messageId is 0, consistent with equals. Both methods are
     * final, so subclasses cannot make them disagree.
     */
    final override fun hashCode(): Int {
        return HashUtils.generate(messageId, channelUrl, if (messageId == 0L) getRequestKey() else "")
    }

    fun getCustomType(): String? = getCreateParams()?.customType
        ?: scheduledMessage?.params?.customType
        ?: _customType

    fun getData(): String? = getCreateParams()?.data
        ?: scheduledMessage?.params?.data
        ?: _data

    fun getMentionType(): MentionType = getCreateParams()?.mentionType
        ?: scheduledMessage?.params?.mentionType
        ?: _mentionType

    /**
     * Returns a new list on each call. Without params, a message whose status isFromServer derives
     * IDs from mentionedUsers and skips empty user IDs; otherwise _mentionedUserIds is copied.
     */
    fun getMentionedUserIds(): List<String> = getCreateParams()?.mentionedUserIds?.toList()
        ?: scheduledMessage?.params?.mentionedUserIds?.toList()
        ?: if (getSendingStatus().isFromServer()) {
            mentionedUsers
                .filter { it.user.userId.isNotEmpty() }
                .map { it.user.userId }
        } else {
            _mentionedUserIds.toList()
        }

    /**
     * Only user-message params carry text. For other params the chain falls through to scheduled
     * user params and then to _message.
     */
    open fun getMessage(): String? = (getCreateParams() as? UserMessageCreateParams)?.message
        ?: (scheduledMessage?.params as? ScheduledUserMessageCreateParams)?.message
        ?: _message

    open fun getMessageSurvivalSeconds(): Int = _messageSurvivalSeconds

    /**
     * The create-params and _metaArrays branches return live lists that callers may mutate. The
     * scheduled branch returns a fresh copy, so changes to it are lost.
     */
    fun getMetaArrays(): MutableList<MessageMetaArray> = getCreateParams()?._metaArrays
        ?: scheduledMessage?.params?.metaArrays?.toMutableList()
        ?: _metaArrays

    /**
     * Non-FEED channels always report NONE, whatever message_status was parsed.
     */
    fun getNotificationMessageStatus(): ReceiptType = if (channelType == ChannelType.FEED) {
        _notificationMessageStatus
    } else {
        ReceiptType.NONE
    }

    /**
     * Unlike the other getters, this one does not consult scheduled params.
     */
    fun getParentMessageId(): Long = getCreateParams()?.parentMessageId ?: _parentMessageId

    open fun getPoll(): Poll? = _poll

    override fun toString(): String {
        return "BaseMessage{" +
                "reqId='$requestId'" +
                ", message='${getMessage()}'" +
                ", messageId=$messageId" +
                ", isReplyToChannel='${isReplyToChannel()}'" +
                ", parentMessageId='${getParentMessageId()}'" +
                ", channelUrl='$channelUrl'" +
                ", channelType='$channelType'" +
                ", data='${getData()}'" +
                ", customType='${getCustomType()}'" +
                ", createdAt=$createdAt" +
                ", updatedAt=$updatedAt" +
                ", mentionType=${getMentionType()}" +
                ", mentionedMessageTemplate=${((getCreateParams() as? UserMessageCreateParams)?.mentionedMessageTemplate) ?: mentionedMessageTemplate}" +
                ", mentionedUserIds=$_mentionedUserIds" +
                ", mentionedUsers=$mentionedUsers" +
                ", metaArrays=${getMetaArrays()}" +
                ", isGlobalBlocked=${isGlobalBlocked}" +
                ", errorCode=$errorCode" +
                ", isSilent=$isSilent" +
                ", forceUpdateLastMessage=$forceUpdateLastMessage" +
                ", reactionList=$reactionList" +
                ", sendingStatus=${getSendingStatus()}" +
                ", messageSurvivalSeconds=${getMessageSurvivalSeconds()}" +
                ", threadInfo=$threadInfo" +
                ", sender=$_sender" +
                ", ogMetaData=$ogMetaData" +
                ", isOperatorMessage=$isOperatorMessage" +
                ", parentMessage=$parentMessage" +
                ", notificationMessageStatus=${getNotificationMessageStatus()}" +
                ", notificationPriority=${notificationPriority}" +
                ", notificationEventDeadline=$notificationEventDeadline" +
                ", poll=${getPoll()}" +
                "}"
    }

    /**
     * Refreshes the stored sender in place, then returns it. It first searches the member list of
     * the channel found in the local database, then falls back to the user store if the channel or
     * member is missing. Without context and channel manager, the sender is returned unrefreshed;
     * the lookups run on every call.
     */
    open fun getSender(): ParentMessageInfo? {
        val sender = _sender ?: return null
        if (isInitialized()) {
            val db = channelManager.db
            val userId = sender.user.userId
            val channel = db.findChannel(channelUrl, false, true)
            var user: Member? = null
            if (channel != null) {
                user = ModelUtils.findMember(channel) { it.user.userId == userId }
            }
            if (user == null) {
                user = db.users.findUser(userId)
            }
            if (user != null) {
                sender.update(user)
            }
        }
        return sender
    }

    open fun getSendingStatus(): FailureStatus = _sendingStatus

    /**
     * Narrower than isRetryable: it also needs the context enabled, excludes CANCELED, and checks
     * AUTO_RESEND_ERROR_CODES. All three of those codes also appear in RESENDABLE_ERROR_CODES.
     */
    open fun isFailedRetryable(): Boolean = isRetryable() &&
            context.isEnabled() &&
            getSendingStatus() == FailureStatus.FAILED &&
            AUTO_RESEND_ERROR_CODES.contains(errorCode)

    /**
     * Returns false when MessageChecks.isSameChannelUser holds for this message and the current
     * user. Otherwise a CHANNEL mention type counts as a mention, and any other type needs the
     * current user's ID in mentionedUsers. With no current user, that last check finds no match.
     */
    fun isMentioned(): Boolean {
        if (!isInitialized()) {
            return false
        }

        val myInfo = context.currentUser()
        if (MessageChecks.isSameChannelUser(this, myInfo)) {
            return false
        }

        return if (getMentionType() == MentionType.CHANNEL) {
            true
        } else {
            mentionedUsers.any { m -> m.user.userId == myInfo?.user?.userId }
        }
    }

    fun isReplyToChannel(): Boolean = getCreateParams()?.replyToChannel ?: _isReplyToChannel

    /**
     * CANCELED messages that have params are always retryable, but FAILED ones only with a listed
     * error code. Example: FAILED with 800120 is retryable but, not being in the auto-resend set,
     * not auto-resendable.
     */
    open fun isRetryable(): Boolean = getCreateParams() != null && (
            (getSendingStatus() == FailureStatus.CANCELED) ||
                    (
                            getSendingStatus() == FailureStatus.FAILED &&
                                    RESENDABLE_ERROR_CODES.contains(errorCode)
                            )
            )

    companion object {
        // These sets are membership lists only. They are compared against errorCode as parsed or
        // as later set.
        private val RESENDABLE_ERROR_CODES: Set<Int> = setOf(
            800101,
            800120,
            800180,
            800200,
            800210,
            800400,
            900021,
            900081,
        )

        private val AUTO_RESEND_ERROR_CODES: Set<Int> = setOf(
            800101,
            800200,
            800210,
        )
    }
}
