/*
 * Stores the arguments for one of four composable calls and replays the chosen call when invoked
 * with a Composer. Each constructor fixes kind and fills the untyped fields w and g with that
 * call's values. invoke then casts them back according to kind, so the field layout each
 * constructor writes must match the casts in its branch.
 */
package app.chat2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.chat.ui.ChatUiUtils
import app.estimate.util.EstimateUtils
import com.google.android.gms.internal.measurement.i1_2
import com.rendania.partners.data.Notice
import kotlin.jvm.functions.Function2

class NoticeLambda : Function2<Composer, Int, Unit> {
    /**
     * 0 selects the ChatUiUtils.ChatInputBar call and 1 the EstimateUtils.NoticeItem call; 2
     * selects the third branch, and any value above 2 falls to the else branch.
     */
    private var kind: Int = 0
    /**
     * Holds the String callback for kinds 0 and 2, the Notice for kind 1 and the title for kind 3.
     */
    private var w: Any? = null
    private var isMine: Boolean = false
    /**
     * Holds the no-argument lambda for kinds 0 and 1, the text for kind 2 and the body for kind 3.
     */
    private var g: Any? = null
    private var changedFlags: Int = 0
    private var defaultFlags: Int = 0

    constructor(
        isMine: Boolean,
        callback: (String) -> Unit,
        onAction: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        kind = 0
        this.isMine = isMine
        w = callback
        g = onAction
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    constructor(
        notice: Notice,
        isMine: Boolean,
        onClick: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        kind = 1
        w = notice
        this.isMine = isMine
        g = onClick
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    constructor(
        text: String,
        isMine: Boolean,
        callback: (String) -> Unit,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        kind = 2
        g = text
        this.isMine = isMine
        w = callback
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    constructor(
        title: String,
        body: String,
        isMine: Boolean,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        kind = 3
        w = title
        g = body
        this.isMine = isMine
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Every branch passes changedFlags with bit 0 set through updateChangedFlags and
            // passes defaultFlags as given.
            0 -> ChatUiUtils.ChatInputBar(
                isMine, w as (String) -> Unit, g as () -> Unit,
                composer, updateChangedFlags(changedFlags or 1), defaultFlags
            )

            1 -> EstimateUtils.NoticeItem(
                w as Notice, isMine, g as () -> Unit,
                composer, updateChangedFlags(changedFlags or 1), defaultFlags
            )

            2 -> i1_2.c(
                g as String, isMine, w as (String) -> Unit,
                composer, updateChangedFlags(changedFlags or 1), defaultFlags
            )

            else -> io.channel.com.bumptech.glide.e_2.q(
                w as String, g as String, isMine,
                composer, updateChangedFlags(changedFlags or 1), defaultFlags
            )
        }
    }
}
