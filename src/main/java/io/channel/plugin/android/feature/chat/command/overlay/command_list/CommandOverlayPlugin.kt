/*
 * Builds the command suggestion list for the chat overlay from the typed text. The command list is
 * set through appCommands, and getOverlayState removes a leading slash and takes the first
 * space-separated word as the prefix. It then returns every command grouped by app, or the
 * commands whose names or parameter names match the prefix, or null when nothing applies.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import io.channel.plugin.android.extension.keywordFilterWithFieldSorting
import io.channel.plugin.android.feature.chat.overlay.CommandOverlayState
import io.channel.plugin.android.feature.chat.overlay.OverlayState
import naming.displayName

class CommandOverlayPlugin(
) {
    var appCommands: List<AppCommand> = listOf()
        set(value) {
            // Each assignment stores the list sorted by display name, with null names first, so
            // later stable sorts keep this order among ties.
            field = value.sortedBy { it.command.displayName() }
        }

    fun getOverlayState(
        text: CharSequence,
    ): OverlayState? {
        if (appCommands.isEmpty()) {
            return null
        }

        // Blank text yields null; "/ab" gives the query "ab", and "ab" stays unchanged.
        val query = text.takeIf { it.isNotBlank() }?.let {
            if (text.toString().startsWith("/")) text.subSequence(1, text.length)
            else text.subSequence(0, text.length)
        } ?: return null

        val prefix = query.split(" ")[0]
        val isPrefixEmpty = prefix.isEmpty()
        // An empty prefix, as from "/" or "/ x", lists all commands: built-in apps first, then by
        // app title, then by command name.
        if (isPrefixEmpty) {
            val resultList = appCommands
                .sortedWith(
                    compareBy(
                        { !it.app.isBuiltIn },
                        { it.app.title },
                        { it.command.displayName() },
                    )
                )
                .map { it.command }
            return CommandOverlayState(
                resultList
            )
        }

        val commandResult = keywordFilterWithFieldSorting(appCommands, prefix) {
            it.command.displayName() ?: ""
        }
        val commandResultSet = commandResult.toSet()
        // Commands already matched by name are removed so that parameter matching cannot list them
        // twice.
        val filteredCommandList = appCommands - commandResultSet

        val paramResult = filteredCommandList
            .flatMap { it.command.paramDefinitions ?: listOf() }
            .let { paramDefinitions ->
                keywordFilterWithFieldSorting(paramDefinitions, prefix) {
                    it.displayName() ?: ""
                }
            }
        val paramDefinitionIds = paramResult.map { it.id }

        // Gives the rank of the best-matching parameter; it is called only on commands kept for
        // having at least one matching parameter.
        fun AppCommand.minParamIndexOrNull(): Int?  = this.command.paramDefinitions?.let { paramDefinitions ->
            paramDefinitions
                .filter { paramDefinitionIds.contains(it.id) }
                .minOf { paramDefinitionIds.indexOf(it.id) }
        }

        // Parameter matches come first, ordered by their best parameter rank, followed by name
        // matches in filter order.
        val resultList =  (filteredCommandList
            .filter { filteredAppCommand ->
                filteredAppCommand.command.paramDefinitions?.find { paramDefinitionIds.contains(it.id) } != null
            }
            .sortedWith { a, b ->
                compareValues(a.minParamIndexOrNull(), b.minParamIndexOrNull())
            } + commandResult)
            .map { it.command }

        if (resultList.isEmpty()) return null

        return CommandOverlayState(
            resultList
        )
    }
}
