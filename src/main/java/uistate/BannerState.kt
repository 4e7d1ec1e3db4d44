package uistate

/**
 * What the main screen shows around its tabs: the banner switch and its stored setting, whether the
 * latest notice and event are still new (seven days), the new-estimate count, the count the product
 * tab still has to show, and the unread chat count. Changed through copy().
 */
data class BannerState(
    val isBannerEnabled: Boolean,
    val isNoticeVisible: Boolean,
    val isEventVisible: Boolean,
    val badgeCount: Int,
    val savedSetting: Int,
    val pendingBadgeCount: Int,
    val channelCount: Int,
)
