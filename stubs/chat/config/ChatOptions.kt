/*
 * Stands in for the Sendbird Chat SDK's SendbirdChatOptions (com.sendbird.sdk:sendbird-chat, not
 * served here), under the name ChatManager uses; the app passes the defaults and reads none of them.
 */
package chat.config

class ChatOptions
