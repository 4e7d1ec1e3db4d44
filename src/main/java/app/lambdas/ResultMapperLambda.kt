/*
 * Provides two shared two-argument lambdas selected by branch. INSTANCE casts its scope and index,
 * then returns a BuilderRecord built from b_2.e(1). SAVER turns a ChannelInfo into a two-element
 * list of the types of its channel pair.
 */
package app.lambdas

import app.saver.ChannelBundle
import kotlin.jvm.internal.Lambda

class ResultMapperLambda(arity: Int, @JvmField val branch: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    companion object {
        @JvmField
        val INSTANCE = ResultMapperLambda(2, 0)

        @JvmField
        val SAVER = ResultMapperLambda(2, 1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (branch) {
        0 -> {
            // Both casts only check argument types; neither value feeds the result.
            p1 as GridItemSpanScope
            (p2 as Number).toInt()
            val span = com.bumptech.glide.b_2.e(1)
            BuilderRecord(span)
        }
        else -> {
            p1 as ChannelBundle
            val channelInfo = p2 as ChannelInfo
            listOf(channelInfo.channels.first.type(), channelInfo.channels.second.type())
        }
    }
}
