/*
 * Members of AppUtils' companion that copy library internals (Compose locals and lazy layout, Coil painter, Sendbird
 * message/command/connection code, Compose text line metrics); moved out unchanged and kept out of the build.
 */
package app.ui.support2

import account.SessionUser
import com.sendbird.android.internal.message.UploadableFileUrlInfo
import com.sendbird.android.params.FileMessageCreateParams
import command.SendFileMessageCommand
import common.MessageFactory
import core.SdkContext
import error.ChatException
import handler.ConnectionHandler
import layout.MeasuredItem
import local.ProvidableLocal
import log.Logger
import message.ChatMessage
import sdk.ChatSdk
import sending.FileMessageSendData
import text.LineMetricsCache
import user.ChatUser

abstract class AppUtilsLibraryCopies {

    companion object {

        @JvmStatic
        fun localOf(defaultFactory: () -> Any?): ProvidableLocal {
            return ProvidableLocal(defaultFactory)
        }

        /**
         * Vertical gives the item's height, and any other orientation gives its width.
         */
        @JvmStatic
        fun mainAxisSize(item: MeasuredItem, orientation: Orientation): Int {
            return if (orientation == Orientation.Vertical) {
                item.size.height
            } else {
                item.size.width
            }
        }

        @Composable
        @JvmStatic
        fun rememberPainter(
            model: Any?,
            imageLoader: ImageLoader,
            transform: (AsyncImagePainter.State) -> AsyncImagePainter.State,
            onState: ((AsyncImagePainter.State) -> Unit)?,
            contentScale: ContentScale,
            filterQuality: FilterQuality,
        ): AsyncImagePainter {
            // A model that is already an ImageRequest is used as is. Anything else is wrapped in a
            // request built with LocalContext.current.
            val request = if (model is ImageRequest) {
                model
            } else {
                ImageRequest.Builder(LocalContext.current).data(model).build()
            }
            val data = request.data
            // These checks run before remember, so a request with builder data or a non-null
            // target throws before any painter exists for it.
            if (data is ImageRequest.Builder) {
                throw IllegalArgumentException("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
            }
            if (data is ImageBitmap) {
                unsupportedData("ImageBitmap")
            }
            if (data is ImageVector) {
                unsupportedData("ImageVector")
            }
            if (data is Painter) {
                unsupportedData("Painter")
            }
            if (request.target != null) {
                throw IllegalArgumentException("request.target must be null.")
            }
            // remember has no keys, so the request and imageLoader given to the constructor only
            // count on the first composition. The lines below therefore assign every field on each
            // call, request and imageLoader included.
            val painter = remember { AsyncImagePainter(request, imageLoader) }
            painter.transform = transform
            painter.onState = onState
            painter.contentScale = contentScale
            painter.filterQuality = filterQuality
            painter.isPreview = LocalInspectionMode.current
            painter.imageLoader = imageLoader
            painter.request = request
            // onRemembered is called on every composition, after all fields hold this call's
            // values.
            painter.onRemembered()
            return painter
        }

        @JvmStatic
        fun isSentBy(message: ChatMessage?, user: ChatUser?): Boolean {
            // The result is true only when user, a non-empty userId, message and sender are all
            // present and the ids match. A null user gives false, and so does an empty id even
            // when the sender's id is empty too.
            var result = false
            if (user != null) {
                val userId = user.info.userId
                if (userId != null && userId.length != 0 && message != null) {
                    val sender = message.sender
                    if (sender != null && userId == sender.info.userId) {
                        result = true
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun copyMessage(msg: ChatMessage): ChatMessage? {
            val components = ChatSdk.components(true)
            val channelManager = components.channelManager()
            // The copy is made by turning msg into JSON and building a new message with the same
            // channel URL and type. Extras are then added with putAll, and null comes back when
            // MessageFactory.create returns null.
            val json = msg.toJson()
            val channelType = msg.channelType
            var copy = MessageFactory.create(components.context, channelManager, json, msg.channelUrl, channelType)
            if (copy != null) {
                copy.extras.putAll(msg.extras)
            } else {
                copy = null
            }
            return copy
        }

        @JvmStatic
        fun createFileMessageCommand(
            fileMessageSendData: FileMessageSendData,
            params: FileMessageCreateParams,
        ): SendFileMessageCommand? {
            val fileInfo = fileMessageSendData.fileInfo
            // The uploaded file info's URL wins over params.fileUrl. With neither present, no
            // command is built and null is returned.
            val fileUrl = fileInfo.uploadableFileUrlInfo?.fileUrl ?: params.fileUrl
            val command: SendFileMessageCommand?
            if (fileUrl != null) {
                val fileMessage = fileMessageSendData.message
                val requestId = fileMessage.requestId
                val parentMessageId = fileMessage.parentMessageId
                val channelUrl = fileMessageSendData.channel.url
                val message = params.message
                val data = params.data
                val customType = params.customType
                val mentionType = params.mentionType
                val mentionedUserIds = params.mentionedUserIds
                val pushNotificationDeliveryOption = params.pushNotificationDeliveryOption
                val metaArrays = params.metaArrays
                val appleCriticalAlertOptions = params.appleCriticalAlertOptions
                val replyToChannel = params.replyToChannel
                val pinnedMessage = params.isPinnedMessage
                val fileSize = fileMessage.fileSize
                var urlInfo = fileInfo.uploadableFileUrlInfo
                // Without uploaded file info, one is made from fileUrl (here params.fileUrl) and
                // the message's auth flag, size, name and type, with null as its second argument.
                if (urlInfo == null) {
                    urlInfo = UploadableFileUrlInfo(
                        fileUrl,
                        null,
                        fileMessage.requireAuth,
                        fileMessage.fileSize,
                        fileMessage.fileName,
                        fileMessage.fileType,
                    )
                }
                // The command always gets a one-element list holding that info.
                val urlInfos = listOf(urlInfo)
                val pollId = params.pollId
                command = SendFileMessageCommand(
                    requestId, parentMessageId, channelUrl, message, data, customType, mentionType,
                    mentionedUserIds, pushNotificationDeliveryOption, metaArrays, appleCriticalAlertOptions,
                    replyToChannel, pinnedMessage, fileSize, urlInfos, pollId,
                )
            } else {
                command = null
            }
            return command
        }

        @JvmStatic
        fun flushConnectionHandlers(
            list: ArrayList<ConnectionHandler>,
            context: SdkContext,
            user: SessionUser?,
            e: ChatException?,
        ) {
            Logger.debug("MutableList<ConnectHandler>.flush(user: " + user + ", e: " + e + ") size : " + list.size)
            // The handlers are copied before posting because list is cleared right after. The
            // callback thread then calls onConnected(user, e) on each one from the copy, so
            // neither the clear nor later additions reach it.
            val handlers = list.toList()
            context.runOnCallbackThread {
                handlers.forEach { it.onConnected(user, e) }
            }
            list.clear()
        }

        @JvmStatic
        fun obtainLineMetricsCache(
            previous: LineMetricsCache?,
            layoutDirection: LayoutDirection,
            style: TextStyle,
            density: Density,
            fontFamilyResolver: FontFamily.Resolver,
        ): LineMetricsCache {
            // Reuse order is previous first, then the shared LineMetricsCache.last, then a new
            // cache. A match needs equal layout direction and style, the same density value, and
            // the very same resolver object, since the resolver is compared by identity.
            if (previous != null && layoutDirection == previous.layoutDirection && style == previous.style &&
                density.density == previous.density.density && fontFamilyResolver === previous.fontFamilyResolver
            ) {
                return previous
            }
            val last = LineMetricsCache.last
            if (last != null && layoutDirection == last.layoutDirection && style == last.style &&
                density.density == last.density.density && fontFamilyResolver === last.fontFamilyResolver
            ) {
                return last
            }
            // The new cache is built with resolveDefaults(style, layoutDirection) and stored as
            // LineMetricsCache.last, where the next call checks it.
            val created = LineMetricsCache(layoutDirection, resolveDefaults(style, layoutDirection), density, fontFamilyResolver)
            LineMetricsCache.last = created
            return created
        }

    }
}
