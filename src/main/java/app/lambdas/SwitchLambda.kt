/*
 * Holds many unrelated zero-argument lambda bodies in one class. The primary constructor takes a
 * kind number and two untyped operands. invoke casts first and second to whatever that kind
 * expects and runs the matching branch. The secondary constructors fix the kind and operands for
 * drawer-state creation (11) and back-stack popping (14). A kind paired with operands of the wrong
 * type fails only with a ClassCastException when invoke runs. Results differ by kind: Unit, true,
 * a built object or a nullable offset or rect, and every unlisted kind falls through to building a
 * plain ChannelDatabase.
 */
package app.lambdas

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import cache.CacheComponents
import cache.CacheLambda
import cache.ChannelDao
import channel.CachedChannel
import collection.IdentityArraySet
import com.rendania.partners.data.Content
import com.rendania.partners.model.Channel
import com.rendania.partners.model.InstancePushMessage
import com.rendania.partners.ui.detail.estimate.EstimateActivity
import com.rendania.partners.ui.detail.memo.MemoActivity
import com.rendania.partners.ui.detail.memo.MemoViewModel
import com.rendania.partners.util.permission.PermissionActivity
import detail.DetailItem
import dnd.DragEvent
import dnd.EventNode
import effects.CallbackJob
import feature.FeatureEvent
import feature.FeatureItem
import androidx.compose.ui.focus.FocusManager
import focus.FocusNode
import focus.FocusProperties
import geometry.Offset
import geometry.Rect
import input.ImeOptions
import input.TextFieldValue
import keys.RangeKeyIndexMap
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import list.ListIntervalContent
import app.lambdas.ListItemProvider
import list.ListState
import log.LogTag
import log.Logger
import material.CloseDrawerJob
import material.DraggableState
import material.DrawerState
import material.DrawerStateHolder
import material.DrawerValue
import material.SheetStateHolder
import memo.SaveMemoJob
import navigation.NavBackStackEntry
import navigation.NavControllerState
import navigation.Navigator
import nodes.CoordinatesNode
import offsets.offsetOf
import rects.rectOf
import runtime.Composition
import app.derived.MutableState
import runtime.State
import selection.Handle
import selection.SelectionManager
import session.SessionManager
import sizes.toSize
import storage.ChannelDatabase
import storage.ChannelRepository
import text.TextFieldState
import app.density.Density
import unit.IntSize
import user.User

// Bodies of several small lambdas, chosen by [kind].
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kind 11 always starts the drawer closed; only the confirm callback comes from the caller.
     */
    constructor(confirmStateChange: (DrawerValue) -> Boolean) : this(11, DrawerValue.Closed, confirmStateChange)

    /**
     * This constructor builds kind 14, which pops the given entry from the controller state,
     * saving its state when asked.
     */
    constructor(controllerState: NavControllerState, entry: NavBackStackEntry, saveState: Boolean) :
        this(14, controllerState, Pair(entry, saveState))

    /**
     * The unchecked casts are needed because both operands are stored as Any?, and each branch
     * decides their real types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 and 2 build an item provider from the current interval content. The
            // key-to-index map covers only the state's nearest range, so it is rebuilt each time
            // this runs.
            0 -> {
                val content = (first as State<GridIntervalContent>).value
                val state = second as GridState
                val keyIndexMap = RangeKeyIndexMap(state.scrollPosition.nearestRangeState.value, content)
                GridItemProvider(state, content, keyIndexMap)
            }
            // Kind 1 reports the denied permission list to the static listener, when one is set,
            // and finishes the activity whether or not a listener was there.
            1 -> {
                val activity = first as PermissionActivity
                PermissionActivity.listener?.onPermissionDenied(second as List<String>)
                activity.finish()
                Unit
            }
            2 -> {
                val content = (first as State<ListIntervalContent>).value
                val state = second as ListState
                val keyIndexMap = RangeKeyIndexMap(state.scrollPosition.nearestRangeState.value, content)
                ListItemProvider(state, content, keyIndexMap)
            }
            // Kind 3 returns a given rect unchanged. Only when it is null does it measure the
            // node, giving a rect from the origin to the node's size, or null if the node has no
            // coordinates yet.
            3 -> {
                val rect = first as Rect?
                if (rect == null) {
                    val coordinates = (second as CoordinatesNode).findCoordinates()
                    if (coordinates != null) {
                        rectOf(Offset.Zero, coordinates.size.toSize())
                    } else {
                        null
                    }
                } else {
                    rect
                }
            }
            4 -> {
                // Kind 4 passes the session's current user, which may be null, with a null second
                // argument.
                val user = (second as SessionManager).sessionContext.currentUser
                (first as (User?, Any?) -> Unit).invoke(user, null)
                Unit
            }
            // Kind 5 writes the new value only when its selection or its composition differs from
            // the stored one. A value that changes only the text, with the same selection and
            // composition, is not written.
            5 -> {
                val newValue = first as TextFieldValue
                val valueState = second as MutableState<TextFieldValue>
                if (!(newValue.selection == valueState.value.selection &&
                        newValue.composition == valueState.value.composition)
                ) {
                    valueState.value = newValue
                }
                Unit
            }
            // Kind 6 forwards the IME action set in the options and always reports it handled by
            // returning true.
            6 -> {
                val onImeAction = (first as TextFieldState).onImeActionPerformed
                onImeAction.invoke((second as ImeOptions).imeAction)
                true
            }
            // Kind 7 computes the magnifier centre. It returns Offset.Unspecified when there is no
            // drag, the text is empty, no handle is being dragged or layout data is missing.
            7 -> {
                val magnifierSize = (second as MutableState<IntSize>).value
                val manager = first as SelectionManager
                val dragPosition = manager.currentDragPosition
                val center = if (dragPosition == null) {
                    Offset.Unspecified
                } else {
                    val text = manager.state?.textDelegate?.text
                    if (text == null || text.text.length == 0) {
                        Offset.Unspecified
                    } else {
                        val handle = manager.draggingHandle.value
                        if (handle == null) {
                            Offset.Unspecified
                        } else {
                            // the dragged handle decides which end of the selection is followed
                            val rawOffset = when (handle) {
                                Handle.Cursor, Handle.SelectionStart -> manager.value.selection.start
                                Handle.SelectionEnd -> manager.value.selection.end
                            }
                            val layoutResult = manager.state?.layoutResult
                            val layoutText = manager.state?.textDelegate?.text
                            if (layoutResult == null || layoutText == null) {
                                Offset.Unspecified
                            } else {
                                // The selection offset is mapped into transformed text and clamped
                                // to its length, so getLineForOffset always gets a valid index.
                                val textOffset = manager.offsetMapping.originalToTransformed(rawOffset)
                                    .coerceIn(0, layoutText.text.length)
                                val dragX = layoutResult.toInnerOffset(dragPosition).x
                                val layout = layoutResult.value
                                val line = layout.getLineForOffset(textOffset)
                                val lineLeft = layout.getLineLeft(line)
                                val lineRight = layout.getLineRight(line)
                                // The horizontal centre follows the drag but is clamped to the
                                // line's extent; min and max cover lines whose left edge lies
                                // right of their right edge. Example: lineLeft 10, lineRight 200
                                // and dragX 250 give centerX 200.
                                val centerX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                // The magnifier hides once the drag strays more than half its
                                // width past the line. Example: with dragX 250 and centerX 200 the
                                // gap is 50, so a width of 80 (half 40) gives Unspecified, while a
                                // width of 120 (half 60) keeps it.
                                if (abs(dragX - centerX) > magnifierSize.width / 2) {
                                    Offset.Unspecified
                                } else {
                                    val top = layout.getLineTop(line)
                                    // Vertically the centre sits midway in the line. Example: top
                                    // 20 and bottom 60 give 20 + 40 / 2 = 40.
                                    offsetOf(centerX, (layout.getLineBottom(line) - top) / 2 + top)
                                }
                            }
                        }
                    }
                }
                center
            }
            // Kind 8 snaps the draggable to the anchor of the new value when that anchor has a
            // position. It zeroes the velocity and drops any animation target.
            8 -> {
                val state = first as DraggableState
                val dragScope = state.dragScope
                val position = state.anchors.positionOf(second)
                if (!position.isNaN()) {
                    val owner = dragScope.owner
                    owner.offset.floatValue = position
                    owner.lastVelocity.floatValue = 0.0F
                    state.animationTarget = null
                }
                // currentValue is set even when the anchor position is NaN, in which case the
                // offset is left where it was.
                state.currentValue = second
                Unit
            }
            9 -> {
                (first as SheetStateHolder).density = second as Density
                Unit
            }
            // Kind 10 launches the close job only if the drawer's confirm check accepts Closed,
            // yet it returns true in both cases.
            10 -> {
                val drawerState = first as DrawerState
                if (drawerState.draggableState.confirmValueChange(DrawerValue.Closed)) {
                    val job = CloseDrawerJob(drawerState, null)
                    (second as CoroutineScope).launch(block = job)
                }
                true
            }
            11 -> DrawerState(first as DrawerValue, second as (DrawerValue) -> Boolean)
            // Kinds 9 and 12 only hand the density to the holder.
            12 -> {
                (first as DrawerStateHolder).density = second as Density
                Unit
            }
            // Kind 13 records a write for each element of the set with the composition. It walks
            // the backing array only up to size, because slots past size are not elements.
            13 -> {
                val set = first as IdentityArraySet<*>
                val values = set.values
                val size = set.size
                for (index in 0 until size) {
                    val value = values[index] as Any
                    (second as Composition).recordWriteOf(value)
                }
                Unit
            }
            // Kind 14 unpacks the entry and save flag that the secondary constructor packed into a
            // Pair.
            14 -> {
                val (entry, saveState) = second as Pair<NavBackStackEntry, Boolean>
                (first as NavControllerState).popEntry(entry, saveState)
                Unit
            }
            // Kinds 15, 16 and 18 pass the second operand to the callback held in the first.
            15 -> {
                (first as (FeatureItem) -> Unit).invoke(second as FeatureItem)
                Unit
            }
            16 -> {
                (first as (FeatureEvent) -> Unit).invoke(second as FeatureEvent)
                Unit
            }
            // Kind 17 opens the estimate screen, putting the channel's estimate number in the
            // extras under "estimate_no".
            17 -> {
                val context = first as Context
                val intent = Intent(context, EstimateActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("estimate_no", (second as Channel).estimateInfo.estimateNo)
                intent.putExtras(bundle)
                context.startActivity(intent)
                Unit
            }
            18 -> {
                (first as (DetailItem) -> Unit).invoke(second as DetailItem)
                Unit
            }
            19 -> {
                val message = first as InstancePushMessage
                // Kind 19 invokes the URL callback only for a non-blank action URL, so empty or
                // whitespace URLs are dropped.
                if (!message.actionUrl.isBlank()) {
                    (second as (String) -> Unit).invoke(message.actionUrl)
                }
                Unit
            }
            // Kind 20 pops the entry through the navigator's state with a transition, passing
            // false as the second argument.
            20 -> {
                val navigator: Navigator = first as androidx.navigation.compose.j
                val entry = second as NavBackStackEntry
                navigator.state.popWithTransition(entry, false)
                Unit
            }
            // Kind 21 builds one UPDATE over rows that still have a last message. Each custom type
            // with a non-null timestamp, and the "global" key if non-null, adds a WHEN branch to
            // both CASE expressions. A null timestamp adds no branch, but the type still joins the
            // IN list when there is no "global" key.
            21 -> {
                val dao = first as ChannelDao
                val timestamps = second as Map<String, Long?>
                val hasGlobal = timestamps.containsKey("global")
                val customTypes = timestamps.keys.toMutableList()
                customTypes.remove("global")
                // custom types are passed as bound arguments in placeholder order
                val bindArgs = ArrayList<Any>()
                // Example: for {"promo": 100, "global": 50} there is a promo branch (<= 100) and a
                // global branch (<= 50) in each CASE, no IN clause, and the bind args are
                // ["promo", "promo"]. Without "global" the statement ends with "AND custom_type IN
                // (?)", and a third "promo" is bound.
                val builder = StringBuilder("UPDATE sendbird_channel_table SET has_last_message = CASE ")
                for (customType in customTypes) {
                    val timestamp = timestamps[customType]
                    if (timestamp != null) {
                        builder.append("WHEN custom_type = ? AND last_message_ts <= " + timestamp + " THEN 0 ")
                        bindArgs.add(customType)
                    }
                }
                val globalTimestamp = timestamps["global"]
                if (globalTimestamp != null) {
                    builder.append("WHEN last_message_ts <= " + globalTimestamp + " THEN 0 ")
                }
                // Both CASE expressions read the row's old last_message_ts, as SQL UPDATE
                // evaluates every SET expression against the pre-update row. Resetting the
                // timestamp therefore cannot change which has_last_message branch matched.
                builder.append("ELSE has_last_message END, last_message_ts = CASE ")
                for (customType in customTypes) {
                    val timestamp = timestamps[customType]
                    if (timestamp != null) {
                        builder.append(
                            "WHEN custom_type = ? AND last_message_ts <= " + timestamp + " THEN created_at / 1000 "
                        )
                        bindArgs.add(customType)
                    }
                }
                val globalCreatedTimestamp = timestamps["global"]
                if (globalCreatedTimestamp != null) {
                    builder.append("WHEN last_message_ts <= " + globalCreatedTimestamp + " THEN created_at / 1000 ")
                }
                builder.append("ELSE last_message_ts END WHERE has_last_message = 1 ")
                // With a "global" key every remaining row is a candidate, so the custom-type
                // filter is only appended when that key is missing.
                if (!hasGlobal) {
                    builder.append("AND custom_type IN (")
                    builder.append(customTypes.joinToString(", ") { "?" })
                    bindArgs.addAll(customTypes)
                    builder.append(");")
                }
                (dao.database as SQLiteDatabase).execSQL(builder.toString(), bindArgs.toTypedArray())
                Unit
            }
            // Kind 22 upserts each channel from a snapshot list of the collection, so the loop
            // does not iterate the caller's collection directly, then returns true.
            22 -> {
                for (channel in (first as Collection<CachedChannel>).toList()) {
                    (second as ChannelDao).upsert(channel)
                }
                true
            }
            23 -> {
                val components = first as CacheComponents
                val context = components.context
                // Kind 23 wraps the components in a CacheLambda of kind 0 and passes it to the
                // repository together with the context, stats collector manager and database.
                val provider = CacheLambda(components, 0)
                val db = second as ChannelDatabase
                ChannelRepository(context, components, db, components.statsCollectorManager, provider)
            }
            // Kind 24 flips the item's selection flag before calling the refresh callback, so the
            // callback sees the new state.
            24 -> {
                val content = first as Content
                content.isSelect = !content.isSelect
                (second as () -> Unit).invoke()
                Unit
            }
            25 -> {
                (first as EventNode).onEvent(second as DragEvent)
                Unit
            }
            26 -> {
                val activity = first as MemoActivity
                val memo = activity.viewModel.memoText.value
                // An empty or blank memo is not saved; a_2.i0 is called with the activity, 0 and a
                // fixed text, and focus is left as it is.
                if (memo.length == 0 || memo.isBlank()) {
                    android.support.v4.media.session.a_2.i0(
                        activity, 0,
                        "\ubc14\ub010 \ub0b4\uc6a9\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."
                    )
                } else {
                    val model: MemoViewModel = activity.viewModel
                    // The save runs on the view model's scope, so it is not tied to the activity's
                    // lifetime, and focus is cleared right after the launch, before the save
                    // completes.
                    model.viewModelScope.launch(block = SaveMemoJob(model, memo, null))
                    (second as FocusManager).clearFocus()
                }
                Unit
            }
            // Kind 27 writes the node's fetched focus properties into the caller's ref, so the
            // result is read through the ref rather than the return value.
            27 -> {
                val properties = (second as FocusNode).fetchFocusProperties()
                (first as Ref.ObjectRef<FocusProperties>).element = properties
                Unit
            }
            // Kind 28 launches the callback as a coroutine in the given scope and returns at once
            // without waiting for it.
            28 -> {
                val job = CallbackJob(second as () -> Unit, null)
                (first as CoroutineScope).launch(block = job)
                Unit
            }
            else -> {
                // no SQLCipher configuration is available, so the plain database is used
                Logger.log(LogTag.DB, "No SqlcipherConfig. try initialize plain db")
                ChannelDatabase()
            }
        }
    }
}
