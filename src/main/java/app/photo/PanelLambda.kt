/*
 * Stores the arguments of one of three panel composables in shared untyped fields and replays the
 * call on recomposition. Each secondary constructor fixes kind and decides which field carries
 * which argument, so the casts in invoke must match that mapping exactly. Kinds 0 and 2 pass the
 * stored flags on, with the low bit set, through updateChangedFlags. Kind 1 builds a fresh action
 * from its stored scope and state and draws the item itself.
 */
package app.photo

import android.content.Context
import androidx.compose.ui.Modifier
import app.actions.ActionLambda
import app.data.PanelData
import app.derived.ComposablesKt
import app.derived.Composer
import app.derived.MutableState
import app.estimate.util.EstimateUtils
import app.model.PanelItem
import app.text.TextConfig
import app.ui.session.HostState
import app.compose.SheetState
import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope

// Restart lambda shared by three panel composables; kind selects which one is invoked again.
class PanelLambda private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val options: Any,
    private val onClick: Any,
    private val onChange: Any,
    private val context: Any,
    private val body: Any,
    private val target: Any,
    private val flags: Int
) : (Composer, Int) -> Unit {

    constructor(
        modifier: Modifier,
        options: SheetState,
        onClick: Function2<*, *, *>,
        onChange: Function1<*, *>,
        context: Function1<*, *>,
        body: Function1<*, *>,
        target: Function3<*, *, *, *>,
        flags: Int
    ) : this(0, modifier, options, onClick, onChange, context, body, target, flags)

    /**
     * Kind 1 reuses the fields for other types: onClick holds the scope, onChange the state,
     * context the host state, body the Android context and target the text config.
     */
    constructor(
        modifier: Modifier,
        item: PanelItem,
        flags: Int,
        scope: CoroutineScope,
        state: MutableState<*>,
        hostState: HostState,
        context: Context,
        config: TextConfig
    ) : this(1, modifier, item, scope, state, hostState, context, config, flags)

    /**
     * Kind 2 keeps onClick, onChange and context in their own fields but stores hostState in body
     * and the Function0 in target.
     */
    constructor(
        modifier: Modifier,
        data: PanelData,
        hostState: HostState,
        onChange: Function1<*, *>,
        context: Function1<*, *>,
        target: Function0<*>,
        onClick: Function2<*, *, *>,
        flags: Int
    ) : this(2, modifier, data, onClick, onChange, context, hostState, target, flags)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> EstimateUtils.Panel(
                modifier,
                options as SheetState,
                onClick as Function2<*, *, *>,
                onChange as Function1<*, *>,
                context as Function1<*, *>,
                body as Function1<*, *>,
                target as Function3<*, *, *, *>,
                composer,
                ComposablesKt.updateChangedFlags(flags or 1)
            )

            // Only kind 1 reads the changed argument. When its masked bits equal 2 and skipping is
            // allowed, nothing is recomposed.
            1 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val state = onChange as MutableState<*>
                val hostState = context as HostState
                val scope = onClick as CoroutineScope
                val appContext = body as Context
                val config = target as TextConfig
                // A new ActionLambda is built on every pass that is not skipped, from the stored
                // scope, state, host state, context and config.
                val action = ActionLambda(scope, state, hostState, appContext, config, 7)
                // Keeps only the bits of flags covered by 0xe and adds 0x40. For example, flags 6
                // gives 6 or 64, which is 70, and flags 1 gives 64.
                val changedFlags = (flags and 0xe) or 0x40
                io.channel.com.bumptech.glide.d_2.o(modifier, options as PanelItem, action, composer, changedFlags, 0)
            }

            else -> AppUtils.ContentPanel(
                modifier,
                options as PanelData,
                body as HostState,
                onChange as Function1<*, *>,
                context as Function1<*, *>,
                target as Function0<*>,
                onClick as Function2<*, *, *>,
                composer,
                ComposablesKt.updateChangedFlags(flags or 1)
            )
        }
    }
}
