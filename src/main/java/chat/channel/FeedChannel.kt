package chat.channel

import app.analytics.AnalyticsLogger
import app.channel.ChannelSender
import app.context.AppContext
import app.exception.SendbirdException
import app.groupchannel.ChannelManager
import app.runnables.PendingTaskCallable
import app.util2.AppUtils

/**
 * Shares BaseChannel's constructor arguments with an inner GroupChannel that holds the group-level
 * fields.
 */
class FeedChannel(
    channelManager: ChannelManager,
    context: AppContext,
    messageManager: ChannelSender,
    obj: x5.t_2
) : BaseChannel(channelManager, context, messageManager, obj) {

    var isCategoryFilterEnabled: Boolean = false
    var mlrTimestamp: Long = 0L
    var categories: List<NotificationFilter> = emptyList()

    val groupChannel = GroupChannel(channelManager, context, messageManager, obj)

    /**
     * Runs after groupChannel is initialized because initializers run in declaration order. Moving
     * this block above it would make fromJson see a null groupChannel.
     */
    init {
        fromJson(obj, true)
    }

    override var createdAt: Long
        get() = groupChannel.createdAt
        set(value) {
            groupChannel.createdAt = value
        }

    override var name: String?
        get() = groupChannel.name
        set(value) {
            groupChannel.name = value
        }

    override var url: String?
        get() = groupChannel.url
        set(value) {
            groupChannel.url = value
        }

    override fun describe(): String {
        return "FeedChannel(groupChannel=" + groupChannel.describe(
        ) + ' ' + super.describe(
        ) + ", isCategoryFilterEnabled=" + this.isCategoryFilterEnabled + ", isLabelEnabled=" + groupChannel.isTemplateLabelEnabled + ", categories=" + this.categories + ')'
    }

    @Synchronized
    override fun toJson(obj: x5.t_2): x5.t_2 {
        // Group fields go first so FEED is the last channel_type written into obj.
        this.groupChannel.toJson(obj)
        obj.m("channel_type", ChannelType.FEED.value)
        obj.k("is_category_filter_enabled", this.isCategoryFilterEnabled)

        val transformedList = this.categories.map { category ->
            x5.t_2().apply {
                l("id", category.id)
                m("name", category.name)
                k("is_default", category.isDefault)
            }
        }
        obj.j("categories", AnalyticsLogger.toJsonArray(transformedList))

        return obj
    }

    override fun fromJson(obj: x5.t_2, initial: Boolean) {
        this.groupChannel.fromJson(obj, initial)
        this.isCategoryFilterEnabled = android.support.v4.media.session.a_2.C(obj, "is_category_filter_enabled", false)

        val categoriesJson = android.support.v4.media.session.a_2.w("categories", obj)
        // A category that throws SendbirdException is dropped, so one bad entry cannot fail the
        // whole parse.
        val convertedCategories = categoriesJson.mapNotNull { json ->
            try {
                NotificationFilter(json)
            } catch (_: SendbirdException) {
                null
            }
        }

        this.categories = convertedCategories

        val previous = this.mlrTimestamp
        // The first parse sees 0 and never schedules the task. Later, only a strictly larger
        // myLastRead does: 100 then 150 schedules it, 150 then 150 does not.
        val lastReadAdvanced = previous != 0L && previous < groupChannel.myLastRead
        this.mlrTimestamp = groupChannel.myLastRead
        if (lastReadAdvanced) {
            AppUtils.executeNamed("ntf-mlr", PendingTaskCallable(1, this))
        }
    }

    override fun toString(): String {
        return "FeedChannel(groupChannel=" + this.groupChannel + ") " + super.toString() + ", isCategoryFilterEnabled=" + this.isCategoryFilterEnabled + ", isLabelEnabled=" + this.groupChannel.isTemplateLabelEnabled + ", categories=" + this.categories
    }
}
