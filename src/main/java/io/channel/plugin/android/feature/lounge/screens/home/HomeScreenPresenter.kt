/*
 * Drives the lounge home screen by turning store values, bus events and lounge bundle states into
 * view updates. Chat data goes into a ChatMessageItemsProducer, whose callback runs handleItems to
 * choose a main chat and session chats for the view. mainChatId is shared state: init sets it from
 * the stored user, and UserSocketData events replace it. Requests are bound to the presenter, and
 * BindAction keys let later calls cancel or check them. ActionHandler results come back through a
 * shared flow that init collects in presenterScope, so init must run before WAM or widget actions
 * reach the view.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import binding.PresenterBindUtils
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.usecase.ActionHandler
import io.channel.plugin.android.feature.lounge.screens.home.binder.AppMessengerBinder
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.response.ChatSessionBus
import io.channel.plugin.android.model.socket.UserChatSocketData
import io.channel.plugin.android.model.socket.UserSocketData
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.producer.ChatMessageItemsProducer
import io.channel.plugin.android.store.BotStore
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.UserStore
import io.channel.plugin.android.util.AppearanceProvider
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.onEach

internal class HomeScreenPresenter(
    private val view: HomeScreenContract.View,
    private val canCall: Boolean,
    appearanceProvider: AppearanceProvider,
) : BasePresenter(), HomeScreenContract.Presenter {

    /**
     * Null until init reads the current user, and it stays null if no user is stored; handleItems
     * compares each chat id against it.
     */
    private var mainChatId: String? = null

    /**
     * The producer calls this lambda with its whole item list after each change it handles, so
     * handleItems sees every update.
     */
    private val producer = ChatMessageItemsProducer { chats ->
        handleItems(chats)
    }

    /**
     * Bound to this presenter at construction, before init runs; handleItems tells it whether a
     * main chat is shown.
     */
    private val appMessengerBinder = AppMessengerBinder(canCall = canCall) { contacts ->
        view.onContactsChange(contacts)
    }.apply {
        bind(this@HomeScreenPresenter)
    }

    private val actionHandler = ActionHandler(appearanceProvider = appearanceProvider)

    override fun init() {
        // Keyed as BIND_BOT, so each default bot id value is passed to the producer.
        Binder1(BotStore.get().defaultBotId)
            .bind { defaultBotId ->
                producer.handleDefaultBotId(defaultBotId)
            }
            .bind(this, BindAction.BIND_BOT)

        val currentUser = UserStore.get().user.get()

        mainChatId = currentUser?.mainChatId

        // Each bus event goes to handleSocketData, and events of types not matched there are
        // ignored.
        RxBus.bind({
            handleSocketData(socketData = it)
        }, this)

        // Only close, WAM success, web success and error results reach the view; other results are
        // dropped.
        actionHandler
            .actionHandledSharedFlow
            .onEach { result ->
                when (result) {
                    is ActionHandledResult.Close -> {
                        view.onWamCloseHandled()
                    }
                    is ActionHandledResult.Success.Wam -> {
                        view.onWamActionHandled(actionHandledResult = result)
                    }
                    is ActionHandledResult.Success.Web -> {
                        view.onWebActionHandled(url = result.url)
                    }
                    is ActionHandledResult.Fail.Error -> {
                        view.onActionErrorHandled(type = result.type)
                    }
                    else -> Unit
                }
            }
            .launchIn(presenterScope)
    }

    private fun handleSocketData(socketData: Any) {
        when (socketData) {
            is UserChatSocketData -> this.producer.handleUserChatSocketData(
                userChat = socketData.userChat,
                message = socketData.message,
                manager = socketData.manager,
                bot = socketData.bot
            )
            is ChatSessionBus -> {
                // A removed session is passed as null so the producer clears that chat's session.
                if (socketData.removed) {
                    this.producer.handleSession(chatId = socketData.session.chatId, session = null)
                } else {
                    this.producer.handleSession( chatId = socketData.session.chatId, session = socketData.session)
                }
            }
            is Message -> this.producer.handleMessage(message = socketData)
            is Manager -> this.producer.handleManager(manager = socketData)
            is Bot -> this.producer.handleBot(bot = socketData)
            is Channel -> this.producer.handleChannel(channel = socketData)
            is UserSocketData -> {
                // Set before the producer call, so any handleItems run it triggers already uses
                // the new main chat id.
                this.mainChatId = socketData.user.mainChatId
                // With no userChat, only mainChatId changes and the producer is not called.
                socketData.userChat?.let { userChat ->
                    this.producer.handleUserSocketData(
                        userChat = userChat,
                        session = socketData.session,
                        message = socketData.message,
                        manager = socketData.manager,
                        bot = socketData.bot
                    )
                }
            }
        }
    }

    override fun fetchConnect(appMessengerName: String) {
        // When the response has no uri, the view is not called.
        Api.getMessengerConnect(appMessengerName)
            .call { connect ->
                connect.uri?.let { uri ->
                    view.onConnectFetch(uri = uri)
                }
            }
            .bind(this)
    }

    override fun fetchLoungeMediaData(type: String) {
        // Nothing happens without a channel in the store, and "instagram" is the only type that
        // starts a request.
        ChannelStore.get().channelState.get()?.let { channel ->
            when(type) {
                "instagram" -> {
                    // The view gets LoadingState first, then ErrorState or IdleState with the
                    // loaded media.
                    view.onLoungeMediaStateChange(LoadingState)
                    // The GET_LOUNGE_MEDIA key lets a new Loading bundle state unbind this
                    // request.
                    Api.getLoungeMedia(channel.id, listOf(type))
                        .onError { error ->
                            view.onLoungeMediaStateChange(ErrorState(error))
                        }
                        .call { loungeMediaResponse ->
                            view.onLoungeMediaStateChange(IdleState(loungeMediaResponse.loungeMedia))
                        }
                        .bind(this, BindAction.GET_LOUNGE_MEDIA)
                }
            }
        }
    }

    override fun handleWamEvent(event: WamEvent, appId: String) {
        presenterScope.launch {
            // Runs only when both a channel id and a user id are stored; chatId is null because
            // the event is not tied to a chat.
            ChannelStore.get().channelState.get()?.id?.let { channelId ->
                UserStore.get().user.get()?.id?.let { userId ->
                    actionHandler.handleWamEvent(
                        channelId = channelId,
                        userId = userId,
                        chatId = null,
                        appId = appId,
                        event = event
                    )
                }
            }
        }
    }

    override fun updateLoungeDataState(state: LoungeBundleState) {
        when(state) {
            LoungeBundleState.Loading -> {
                // Pending media requests are unbound before the reset, so their results are not
                // delivered into the new loading state.
                PresenterBindUtils.unbind(this, BindAction.GET_LOUNGE_MEDIA)
                // 대화 새로고침
                producer.reset()
                view.scrollToTop()
                view.onHomeStateChange(LoadingState)
            }
            is LoungeBundleState.Idle -> {
                // The producer gets the new bundle data, which runs handleItems through its
                // callback.
                producer.handleResponse(
                    userChats = state.userChats,
                    sessions = state.sessions,
                    messages = state.messages,
                    managers = state.managers,
                    bots = state.bots
                )
                // Each listed media type starts its own fetch through fetchLoungeMediaData.
                state.loungeMediaTypes.forEach {
                    fetchLoungeMediaData(type = it)
                }
                view.onAppWidgetStateChange(installations = state.appWidgetInstallations)
                view.onHomeStateChange(IdleState(Unit))
            }
            is LoungeBundleState.Error -> {
                view.onHomeStateChange(ErrorState(state.error))
            }
        }
    }

    override fun readAll() {
        // A second call is ignored while a READ_CHATS request is still running; onComplete clears
        // the reading flag again.
        if (PresenterBindUtils.isRunning(this, BindAction.READ_CHATS)) return
        view.onReadingChange(isReading = true)
        Api.readAll()
            .onComplete {
                view.onReadingChange(isReading = false)
            }
            .call()
            .bind(this, BindAction.READ_CHATS)
    }

    override fun leaveChat(chatId: String) {
        Api.leaveUserChat(chatId = chatId)
            .callWithoutResult {
                // The chat is removed from the producer only after the leave request succeeds.
                producer.handleUserChatDelete(chatId = chatId)
            }
            .bind(this)
    }

    private fun handleItems(contentItems: List<ChatMessageContentItem>) {
        // Only chats updated within the last 30 days are shown
        val target = contentItems.filter { i -> i.updatedAt.milliseconds >= TimeUtils.getCurrentTime().milliseconds - 30.days }
        // The first recent item whose chatId equals mainChatId becomes the main chat.
        val mainChat = target.firstOrNull { i -> i.chatId == this.mainChatId }
        // Session chats must have a badge and must not be the main chat, and at most the first
        // four are kept in producer order. For example, six badged recent items with one of them
        // main leave five, of which four are kept.
        val sessionChats = target.filter { i -> i.badgeItem != null && i.chatId != this.mainChatId }.let { sessionChats ->
            sessionChats.take(4)
        }

        // The app messenger binder is told whether a main chat is currently shown.
        appMessengerBinder.setHasMainChat(mainChat != null)

        view.onChatsChange(
            mainChat = mainChat,
            sessionChats = sessionChats
        )
    }

    override fun triggerAppWidget(channelId: String, appWidgetId: String) {
        presenterScope.launch {
            // Runs only when a stored user has an id; the channel id comes from the caller.
            UserStore.get().user.get()?.id?.let { userId ->
                actionHandler.triggerAppWidget(
                    channelId = channelId,
                    userId = userId,
                    appWidgetId = appWidgetId
                )
            }
        }
    }

    fun getView() = view
}
