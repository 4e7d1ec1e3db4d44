/*
 * Collector that maps each value by a fixed mode before sending it downstream. It rebuilds paging
 * dispatchers, drops nulls, keeps only composable back stack entries, and converts Compose sizes
 * or constraints into Coil sizes. Values a mode cannot map are skipped, not emitted, and every
 * branch casts the value unchecked to the type its mode expects.
 */
package app.flow

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavBackStackEntry
import app.callback.CachedEventLookup
import app.transform.LengthKey
import app.transform.ZipKey
import coil.size.Dimension
import coil.size.Size as CoilSize
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Wraps the cache's downstream flow with start and completion hooks, then emits a
            // dispatcher that keeps the parent's receivers and looks up cached events from the
            // same cached pages.
            0 -> {
                val cached = value as CachedPages
                val withStart = MappedFlow(CacheStartHook(cached, null), cached.cache.downstream)
                val tracked = Zc.x_2(withStart, CacheCompletionHook(cached, null))
                val parent = cached.parent
                val dispatcher = EventDispatcher(
                    tracked,
                    parent.uiReceiver,
                    parent.hintReceiver,
                    CachedEventLookup(3, cached),
                )
                downstream.emit(dispatcher)
            }
            1 -> {
                val data = (value as yc.f_2).d
                if (data != null) {
                    downstream.emit(data)
                }
            }
            2 -> {
                value?.let {
                    downstream.emit(it)
                }
            }
            3 -> {
                val list = value as List<*>
                val listed = ArrayList<Any?>()
                for (item in list) {
                    // Entries for any other navigator are dropped; an empty or fully filtered
                    // input still emits an empty list.
                    if ((item as NavBackStackEntry).destination.navigatorName == "composable") {
                        listed.add(item)
                    }
                }
                downstream.emit(listed)
            }
            4 -> {
                val raw = value as Size
                // Unspecified maps to Coil's original size, and a side under half a pixel means no
                // emission. Example: 100.4 x 0.3 is skipped, while 100.4 x 50.6 becomes 100 x 51
                // pixels.
                val size = if (raw == Size.Unspecified) {
                    CoilSize.ORIGINAL
                } else if (raw.width >= 0.5f && raw.height >= 0.5f) {
                    val width = raw.width
                    // An infinite side becomes Undefined instead of being rounded to a pixel
                    // count.
                    val widthDimension: Dimension = if (!width.isInfinite() && !width.isNaN()) {
                        Dimension.Pixels(raw.width.roundToInt())
                    } else {
                        Dimension.Undefined
                    }
                    val height = raw.height
                    val heightDimension: Dimension = if (!height.isInfinite() && !height.isNaN()) {
                        Dimension.Pixels(raw.height.roundToInt())
                    } else {
                        Dimension.Undefined
                    }
                    CoilSize(widthDimension, heightDimension)
                } else {
                    null
                }
                if (size != null) {
                    downstream.emit(size)
                }
            }
            5 -> {
                val raw = value as Constraints
                // A zero max width or height is skipped, and an unbounded axis becomes Undefined.
                // Example: maxWidth 300 with infinite height gives 300 pixels by Undefined.
                val size = if (raw.maxWidth != 0 && raw.maxHeight != 0) {
                    val widthDimension: Dimension = if (raw.hasBoundedWidth) {
                        Dimension.Pixels(raw.maxWidth)
                    } else {
                        Dimension.Undefined
                    }
                    val heightDimension: Dimension = if (raw.hasBoundedHeight) {
                        Dimension.Pixels(raw.maxHeight)
                    } else {
                        Dimension.Undefined
                    }
                    CoilSize(widthDimension, heightDimension)
                } else {
                    null
                }
                if (size != null) {
                    downstream.emit(size)
                }
            }
            // Maps the dispatcher's upstream with a ZipKey and replaces the cached-event lookup
            // with NoCachedEvent, keeping both receivers.
            6 -> {
                val source = value as EventDispatcher
                val mapped = ZipKey(2, null)
                val flow = MappedFlow(source.upstream, mapped, 0)
                downstream.emit(EventDispatcher(flow, source.uiReceiver, source.hintReceiver, NoCachedEvent))
            }
            else -> {
                val source = value as EventDispatcher
                val filter = LengthKey(3, null)
                val transform = PageTransform(1, SuspendTransform(filter, null, 3))
                val step = CatchFlowOperator(source.upstream, transform, 0)
                downstream.emit(EventDispatcher(step, source.uiReceiver, source.hintReceiver, NoCachedEvent))
            }
        }
    }
}
