/*
 * A composition callback that calls again one of three functions with the stored modifier, content
 * and flags, chosen by kind: 0 calls b_2.k, 1 calls c_2.o and any other value calls
 * LayoutNodeHelper.Container. Before each call, 1 is ORed into changed and the result is passed
 * through updateChangedFlags.
 */
package app.ui.textlayout

import app.derived.Composer
import app.derived.updateChangedFlags
import layout.LayoutNodeHelper
import modifier.ModifierInterface

class UpdateLambda(
    val modifier: ModifierInterface?,
    val content: Function2<Composer, Int, Unit>,
    val changed: Int,
    val flags: Int,
    val kind: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * The Int argument is ignored. Every branch passes the same modifier, content, composer and
     * flags, and differs only in the function it calls.
     */
    override fun invoke(composer: Composer?, unused: Int) {
        return when (kind) {
            0 -> com.bumptech.glide.b_2.k(
                modifier,
                content,
                composer,
                updateChangedFlags((changed or 1)),
                flags
            )
            1 -> io.channel.com.bumptech.glide.c_2.o(
                modifier,
                content,
                composer,
                updateChangedFlags(changed or 1),
                flags
            )
            else -> LayoutNodeHelper.Container(
                modifier,
                content,
                composer,
                updateChangedFlags((changed or 1)),
                flags)
        }
    }
}
