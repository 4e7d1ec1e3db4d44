/*
 * Bundles many unrelated one-argument callbacks into one class. Each instance holds up to three
 * captured values and an integer kind, and invoke casts the argument and those values to the types
 * that kind expects, then runs the matching branch. The branches cover layout placement, text
 * field drawing and editing, Material semantics, navigation graph building and back-stack
 * handling, saveable state registration, image picking with an upload limit check, and chat
 * channel membership and sync events. The branches share no state: the kind fixed at construction
 * picks the branch on every call, and a value of the wrong type makes its cast throw
 * ClassCastException. Kinds 6, 8 and 24 launch coroutines on a supplied scope and return before
 * that work finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.actions.ScopedAction
import app.channel.MessageChunk
import app.channels.BufferedQueue
import app.channels.ChannelMarkers
import app.chat.Member
import app.chat.MemberState
import app.chat.MuteState
import app.chat.User
import app.chatui.ChannelActions
import app.chatui.ChannelMapper
import app.chatui.ResultJob
import app.collection.ChannelCollectionHandler
import app.collection.CollectionEventSource
import app.compose.TrackedLambda
import app.delivery.UndeliveredElements
import app.density.Density
import app.density.Measurable
import app.density.Placeable
import app.density.PlacementScope
import app.drawing.DrawStyles
import app.drawing.DrawingScope
import app.editing.ValueBuilder
import app.fragmentnav.FragmentNavHelper
import app.geometry.Offsets
import app.graph.GraphNode
import app.graph.GraphState
import app.graphics.CanvasAdapters
import app.graphics.ColorValues
import app.graphics.Paths
import app.graphics.Shadow
import app.groupchannel.ChannelEventContext
import app.groupchannel.ChannelManager
import app.input.EditorValue
import app.input.InputSession
import app.input.PositionMapping
import app.lazy.LazyItem
import app.lazylist.ItemProvider
import app.lazylist.ListState
import app.lazylist.ScrollToIndexJob
import app.material.DismissDrawerAction
import app.material.DrawerHolder
import app.material.DrawerPosition
import app.material.MaterialDimens
import app.material.SheetHolder
import app.material.SheetPosition
import app.modifier.ScreenModifier
import app.navgraph.ArgTypes
import app.navgraph.ArgumentSpecBuilder
import app.navgraph.GraphBuilder
import app.navgraph.NamedArgument
import app.navgraph.NavEntry
import app.navgraph.NavigationController
import app.navgraph.Navigator
import app.navigation.ContentSlots
import app.navigation.ControllerContent
import app.navigation.EventContent
import app.navigation.MainMoreContent
import app.navigation.MainScreenContent
import app.navigation.ModifierContent
import app.navigation.NoticeDetailContent
import app.navigation.SettingsGraphContent
import app.photo.UriFileCopier
import app.runtime.DisposableScope
import app.runtime.StateHolder
import app.runtime.ValueHolder
import app.saveable.EntryDisposable
import app.saveable.RegistryEntry
import app.saveable.StateRegistry
import app.select.SelectInstance
import app.select.SelectState
import app.semantics.NewsGraphContent
import app.semantics.SemanticsActions
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.shapes.Rects
import app.style.Decoration
import app.style.ForegroundDefaults
import app.sync.ChunkSyncJob
import app.text.AnnotatedText
import app.text.MultiParagraph
import app.text.TextRanges
import app.transition.GraphResolver
import app.unit.IntOffset
import app.unit.LayoutDirection
import app.util.ListMatch
import app.util.Sizes
import app.util2.AppUtils
import app.viewinterop.EmbeddedViewHolder
import chat.channel.BaseChannel
import chat.channel.GroupChannel
import chat.channel.HiddenState
import chat.channel.MemberMatcher
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.i1_2
import com.rendania.partners.data.Content
import com.rendania.partners.model.Channel
import com.rendania.partners.model.FileInfo
import events.ChannelEventListener
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.launch
import logging.LogCategory
import logging.Logger

/**
 * Single-argument callback whose behaviour is chosen by [kind]; the captured values are kept in
 * [first], [second] and [third].
 */
@OptIn(InternalCoroutinesApi::class)
class LambdaDispatcher(val first: Any?, val second: Any?, val third: Any?, val kind: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The placeable is stored as second and the density as third, the reverse of this
     * constructor's parameter order, because kind 1 reads them from those slots.
     */
    constructor(node: OffsetProviderNode, scope: Density, placeable: Placeable) :
        this(node, placeable, scope, 1)

    /**
     * The flag parameter is not stored; items, the current item and the state become first, second
     * and third, which is where kind 5 reads them.
     */
    constructor(items: ArrayList<*>, current: LazyItem?, flag: Boolean, state: StateHolder) :
        this(items, current, state, 5)

    /**
     * Stores owner as first, placeable as second and scope as third, and passes the kind through
     * unchanged.
     */
    constructor(placeable: Placeable, scope: Density, owner: Any?, kind: Int) :
        this(owner, placeable, scope, kind)

    /**
     * Most branches return Unit. Kind 8 returns true, kind 21 returns whatever the resolver
     * returns, kinds 22 and 26 return a disposable, and the default branch returns a member. Any
     * kind outside 0 to 28 falls through to the default branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (kind) {
        // Converts the node's offsets from density units to whole pixels; placeRelative mirrors x
        // in right-to-left layouts, while place uses x as given.
        0 -> {
            val scope = argument as PlacementScope
            val node = first as SuspendRunner
            val placeable = second as Placeable
            val density = third as Density
            if (node.rtlAware) {
                scope.placeRelative(placeable, density.roundToPx(node.offsetX), density.roundToPx(node.offsetY))
            } else {
                scope.place(placeable, density.roundToPx(node.offsetX), density.roundToPx(node.offsetY))
            }
            Unit
        }
        1 -> {
            val scope = argument as PlacementScope
            val node = first as OffsetProviderNode
            // The provider is called with the density on each placement. IntOffset packs x into
            // the high 32 bits and y into the low 32. For x 3 and y -1 the packed value is
            // 0x00000003FFFFFFFF, so the shift gives 3 and toInt of the masked low word gives -1.
            val offset = (node.offsetProvider.invoke(third as Density) as IntOffset).packedValue
            if (node.rtlAware) {
                // The WithLayer variants place the child in its own graphics layer, with the same
                // direction handling as the non-layer calls.
                scope.placeRelativeWithLayer(second as Placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
            } else {
                scope.placeWithLayer(second as Placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
            }
            Unit
        }
        // Same placement as kind 0, but the offsets come from an OffsetNode.
        2 -> {
            val scope = argument as PlacementScope
            val node = first as OffsetNode
            val placeable = second as Placeable
            val density = third as Density
            if (node.rtlAware) {
                scope.placeRelative(placeable, density.roundToPx(node.offsetX), density.roundToPx(node.offsetY))
            } else {
                scope.place(placeable, density.roundToPx(node.offsetX), density.roundToPx(node.offsetY))
            }
            Unit
        }
        3 -> {
            val scope = argument as PlacementScope
            // Only the start and top padding move the child. The start side is resolved against
            // the density's layout direction before it is rounded to pixels.
            val node = first as PaddingNode
            val padding = node.padding
            val density = third as Density
            val startPadding = density.roundToPx(padding.startPadding(density.layoutDirection))
            val topPadding = density.roundToPx(node.padding.topPadding())
            scope.place(second as Placeable, startPadding, topPadding)
            Unit
        }
        // Places one slice of a row or column. Each child gets its main-axis position from the
        // precomputed array and its cross-axis position from its alignment.
        4 -> {
            val scope = argument as PlacementScope
            val layoutDirection = (third as Density).layoutDirection
            val helper = first as RowColumnHelper
            val result = second as RowColumnResult
            // Positions are stored relative to startIndex, so with startIndex 2 the child at index
            // 3 reads positions[1].
            for (index in result.startIndex until result.endIndex) {
                val placeable = (helper.placeables as Array<Placeable?>)[index]!!
                val parentData = ((helper.measurables as List<*>)[index] as Measurable).parentData as? RowColumnParentData
                // A child's own cross-axis alignment from its parent data overrides the helper's
                // default alignment.
                val alignment = parentData?.crossAxisAlignment ?: helper.crossAxisAlignment as UiHelpers
                val orientation = helper.orientation
                // Orientation 1 puts the main axis horizontally, so the cross size is the child's
                // height and the main position becomes x.
                val crossAxisSize = if (orientation == 1) placeable.height else placeable.width
                // The alignment receives the free cross-axis space, so a cross size of 100 and a
                // child height of 40 pass 60. With a vertical cross axis it always gets Ltr,
                // because layout direction only affects horizontal positions.
                val crossAxisPosition = alignment.align(
                    result.crossAxisSize - crossAxisSize,
                    if (orientation == 1) LayoutDirection.Ltr else layoutDirection
                )
                val startIndex = result.startIndex
                val positions = result.mainAxisPositions as IntArray
                if (orientation == 1) {
                    scope.place(placeable, positions[index - startIndex], crossAxisPosition)
                } else {
                    scope.place(placeable, crossAxisPosition, positions[index - startIndex])
                }
            }
            Unit
        }
        // Places every item except current first and current last, so current is placed after all
        // of its siblings.
        5 -> {
            val scope = argument as PlacementScope
            val items = first as List<*>
            val current = second as LazyItem?
            for (index in 0 until items.size) {
                val item = items[index] as LazyItem
                if (item !== current) {
                    item.place(scope)
                }
            }
            current?.place(scope)
            (third as StateHolder).value
            Unit
        }
        // Hands the activity result and both callbacks to a ResultJob on the IO dispatcher and
        // returns at once.
        6 -> {
            val result = argument as androidx.activity.result.ActivityResult
            val job = ResultJob(result, second as (Any?) -> Any?, third as (Any?) -> Any?, null)
            (first as CoroutineScope).launch(Dispatchers.IO, block = job)
            Unit
        }
        // Turns a picked image URI into a cached file and reports either its FileInfo or an error
        // message. A null URI goes straight to the error path.
        7 -> {
            val uri = argument as Uri?
            val file: File? = if (uri != null) try {
                val context = first as Context
                val contentResolver = context.contentResolver
                // ImageDecoder is available from API 28 (P); older versions decode through the
                // MediaStore call.
                val bitmap: Bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, uri))
                } else {
                    MediaStore.Images.Media.getBitmap(contentResolver, uri)
                }
                val directory = AppUtils.toDirectory(AppUtils.cacheLocation())
                AppUtils.saveBitmap(bitmap, directory?.path ?: "")
            } catch (e: Exception) {
                null
            } else {
                null
            }
            val fileInfo: FileInfo? = if (file != null) {
                Content("00", 0, false, file.path, 0, file.path)
                // The size is the file length narrowed to Int, and the timestamp is the current
                // time in milliseconds.
                FileInfo(0L, file.name, null, file.length().toInt(), System.currentTimeMillis(), file.path, null, null)
            } else {
                null
            }
            // The second callback runs only when a file exists and is within the upload limit. A
            // failed pick or save and an oversized file both send the same fixed message to the
            // third callback.
            if (fileInfo != null && !AppUtils.exceedsUploadLimit(listOf(fileInfo))) {
                (second as (Any?) -> Any?).invoke(fileInfo)
            } else {
                (third as (Any?) -> Any?)
                    .invoke("\ucca8\ubd80\ud30c\uc77c\uc758 \ud06c\uae30\uac00 \uc11c\ubc84\uc5d0\uc11c \ud5c8\uc6a9\ud558\ub294 \ud06c\uae30(10MB)\ubcf4\ub2e4 \ud07d\ub2c8\ub2e4.")
            }
            Unit
        }
        // Validates the index before scrolling. With itemCount 10, index 9 is accepted and index
        // 10 or -1 throws IllegalArgumentException.
        8 -> {
            val index = (argument as Number).toInt()
            val itemProvider = (first as () -> Any?).invoke() as ItemProvider
            if (index < 0 || index >= itemProvider.itemCount) {
                val message = "Can't scroll to index $index, it is out of bounds [0, ${itemProvider.itemCount})"
                throw IllegalArgumentException(message)
            }
            // launch returns immediately, so true means only that the scroll was started.
            val job = ScrollToIndexJob(third as ListState, index, null)
            (second as CoroutineScope).launch(block = job)
            true
        }
        // Stores the full editor value and mirrors its plain text into a second state. The outer
        // callback runs only when the text itself changed.
        9 -> {
            val value = argument as EditorValue
            (second as StateHolder).value = value
            val textState = third as StateHolder
            // This must be computed before textState is overwritten, otherwise the comparison
            // would always find the strings equal. A change in selection alone leaves changed
            // false.
            val changed = textState.value as String? != value.text.text
            val text = value.text
            textState.value = text.text
            if (changed) {
                (first as (Any?) -> Any?).invoke(text.text)
            }
            Unit
        }
        10 -> {
            val drawScope = argument as DrawingScope
            val fieldState = first as FieldState
            // Nothing is drawn until a layout result exists.
            val layoutHolder = fieldState.layoutResult()
            if (layoutHolder != null) {
                val canvas = drawScope.drawContext().canvas()
                val value = second as EditorValue
                val collapsed = TextRanges.isCollapsed(value.selection)
                val textLayout = layoutHolder.value
                // The selection highlight is drawn only for a non-collapsed selection, and it is
                // drawn before the text so the text paints over it.
                if (!collapsed) {
                    val selection = value.selection
                    val selectionMin = TextRanges.min(selection)
                    val mapping = third as PositionMapping
                    // The selection bounds are converted into offsets in the transformed text that
                    // the layout holds, because the highlight path is built in layout coordinates.
                    val start = mapping.toTransformed(selectionMin)
                    val end = mapping.toTransformed(TextRanges.max(selection))
                    if (start != end) {
                        val paragraph = textLayout.multiParagraph
                        val intrinsics = paragraph.intrinsics
                        // Both offsets must lie between 0 and the text length with start not after
                        // end, otherwise this throws before any path is built.
                        if (start < 0 || start > end || end > (intrinsics.annotatedText as AnnotatedText).text.length) {
                            val message = "Start($start) or End($end) is out of range [0.." +
                                "${(intrinsics.annotatedText as AnnotatedText).text.length}), or start > end!"
                            throw IllegalArgumentException(message)
                        }
                        val path = if (start == end) {
                            Paths.create()
                        } else {
                            val created = Paths.create()
                            c_2.u(paragraph.paragraphInfos, i1_2.f(start, end), ParagraphPathAction(created, start, end, 2))
                            created
                        }
                        // The highlight uses the paint held by the field state.
                        canvas.drawPath(path, fieldState.selectionPaint)
                    }
                }
                val size = textLayout.size
                val paragraph = textLayout.multiParagraph
                // The layout size packs width into the high 32 bits and height into the low 32. A
                // width of 200 against a paragraph width of 250 counts as overflow, as do exceeded
                // max lines or a paragraph taller than the layout.
                val overflowed = (size shr 32).toInt() < paragraph.width ||
                    (paragraph.didExceedMaxLines || (size and 0xffffffffL).toInt() < paragraph.height)
                val layoutInput = textLayout.input
                // Clip to the layout bounds when the text overflows and overflow is not visible.
                val clip = overflowed && !UiHelpers.isOverflow(layoutInput.overflow, 3)
                if (clip) {
                    val clipSize = textLayout.size
                    val bounds = Rects.fromOffsetAndSize(
                        Offsets.ZERO,
                        Sizes.pack((clipSize shr 32).toInt(), (clipSize and 0xffffffffL).toInt())
                    )
                    // The canvas state is saved before clipping, and the finally block restores it
                    // only when clip is true. This keeps save and restore paired even if painting
                    // throws.
                    canvas.save()
                    canvas.clipRect(bounds, 1)
                }
                val spanStyle = layoutInput.style.spanStyle
                val foreground = spanStyle.foreground
                val decoration = spanStyle.decoration ?: Decoration.NONE
                val shadow = spanStyle.shadow ?: Shadow.NONE
                val drawStyle = spanStyle.drawStyle ?: DrawStyles.FILL
                try {
                    // A brush takes precedence over a solid color. An unspecified foreground
                    // paints with alpha 1.0 or an unspecified color.
                    val brush = foreground.brush()
                    if (brush != null) {
                        val alpha = if (foreground !== ForegroundDefaults.UNSPECIFIED) foreground.alpha() else 1.0f
                        MultiParagraph.paintBrush(textLayout.multiParagraph, canvas, brush, alpha, shadow, decoration, drawStyle)
                    } else {
                        val color = if (foreground !== ForegroundDefaults.UNSPECIFIED) foreground.color() else ColorValues.UNSPECIFIED
                        MultiParagraph.paintColor(textLayout.multiParagraph, canvas, color, shadow, decoration, drawStyle)
                    }
                } finally {
                    if (clip) {
                        canvas.restore()
                    }
                }
            }
            Unit
        }
        // Applies the edit commands to the builder and gets back the new value.
        11 -> {
            val commands = argument as List<*>
            val session = (third as Ref.ObjectRef<*>).element as InputSession?
            val newValue = (first as ValueBuilder).applyCommands(commands)
            // The session held in the ref may be null, in which case only the callback is
            // notified. When it is present, the session is updated before the callback runs.
            session?.updateState(null, newValue)
            (second as (Any?) -> Any?).invoke(newValue)
            Unit
        }
        // Places a text placeable at the origin and an icon after it.
        12 -> {
            val scope = argument as PlacementScope
            val iconPlaceable = second as Placeable
            val density = third as Density
            // The spacing depends on the icon width. If BASE_WIDTH rounds to 10px, a 25px icon
            // exceeds 20 and gets the wide spacing, while a 20px icon gets the narrow one.
            val spacing = if (iconPlaceable.width > density.roundToPx(MaterialDimens.BASE_WIDTH) * 2) {
                MaterialDimens.WIDE_SPACING
            } else {
                MaterialDimens.NARROW_SPACING
            }
            val textPlaceable = first as Placeable
            scope.placeRelative(textPlaceable, 0, 0)
            // The icon starts at the text width plus the spacing and is raised by half its height.
            // Integer division means a height of 15 raises it by 7.
            scope.placeRelative(iconPlaceable, density.roundToPx(spacing) + textPlaceable.width, -iconPlaceable.height / 2)
            Unit
        }
        // Sets the semantics title, and adds a dismiss action that uses the coroutine scope only
        // while the drawer is not closed.
        13 -> {
            val semantics = argument as SemanticsReceiver
            SemanticsKeys.TITLE.assign(semantics, first as String)
            val drawer = second as DrawerHolder
            if (drawer.swipeState.currentValue.value != DrawerPosition.Closed) {
                SemanticsActions.onDismiss(semantics, DismissDrawerAction(drawer, third as CoroutineScope))
            }
            Unit
        }
        // Same as kind 13 for a bottom sheet, but the dismiss action is added only while the sheet
        // is open.
        14 -> {
            val semantics = argument as SemanticsReceiver
            SemanticsKeys.TITLE.assign(semantics, first as String)
            val sheet = second as SheetHolder
            if (sheet.swipeState.currentValue.value as SheetPosition == SheetPosition.Open) {
                SemanticsActions.onDismiss(semantics, ScopedAction(10, sheet, third as CoroutineScope))
            }
            Unit
        }
        // Builds the app's navigation graph on the given builder. Each nested graph registers its
        // composable routes first and is then built and added to the builder's destinations.
        15 -> {
            val builder = argument as GraphBuilder
            val onInteractChannelTalk = first as () -> Any?
            val provider = builder.provider
            // The first route string given to each GraphBuilder here matches one of the routes
            // registered on that graph.
            val mainGraph = GraphBuilder(provider, "route_estimate", "main_graph")
            AppUtils.composable(mainGraph, "route_estimate", null, MainScreenContent.estimate, 6)
            // Declares the optional text query argument "type" with default "use_product". The
            // default is set on both the builder and its spec, and hasDefaultValue marks the
            // argument as omittable.
            val typeArgument = ValueBuilder(14)
            val typeSpec = typeArgument.spec as ArgumentSpecBuilder
            typeSpec.type = ArgTypes.TEXT
            typeArgument.defaultValue = "use_product"
            typeSpec.defaultValue = "use_product"
            typeSpec.hasDefaultValue = true
            val typeArgumentSpec = typeSpec.build()
            val typeNamedArgument = NamedArgument("type", typeArgumentSpec)
            // The optional numeric query argument "no" defaults to 0 in the same way.
            val noArgument = ValueBuilder(14)
            val noSpec = noArgument.spec as ArgumentSpecBuilder
            noSpec.type = ArgTypes.NUMBER
            noArgument.defaultValue = 0
            noSpec.defaultValue = 0
            noSpec.hasDefaultValue = true
            val noArgumentSpec = noSpec.build()
            // Only this route declares arguments; the other routes here pass null.
            AppUtils.composable(
                mainGraph,
                "route_product?type={type}&no={no}",
                listOf(typeNamedArgument, NamedArgument("no", noArgumentSpec)),
                MainScreenContent.product,
                4
            )
            AppUtils.composable(mainGraph, "route_channel_list", null, MainScreenContent.channelList, 6)
            val moreContent = MainMoreContent(onInteractChannelTalk, 0)
            // Screen content is wrapped in TrackedLambda with a fixed integer key and true; each
            // wrapped route here uses its own key.
            AppUtils.composable(mainGraph, "route_more", null, TrackedLambda(-1159476342, true, moreContent), 6)
            val destinations = builder.destinations
            // The main graph is added first, then login, notice, event, news and settings, in that
            // order.
            destinations.add(mainGraph.build())
            val modifier = second as ScreenModifier
            val navController = third as NavigationController
            val loginGraph = GraphBuilder(provider, "login", "login_graph")
            val loginContent = ContentSlots(modifier, navController, 0)
            AppUtils.composable(loginGraph, "login", null, TrackedLambda(1761516923, true, loginContent), 6)
            val registrationContent = ContentSlots(modifier, navController, 1)
            AppUtils.composable(loginGraph, "registration", null, TrackedLambda(1130714916, true, registrationContent), 6)
            val businessContent = ModifierContent(modifier, 0)
            AppUtils.composable(loginGraph, "business_information/{url}", null, TrackedLambda(715388099, true, businessContent), 6)
            destinations.add(loginGraph.build())
            val noticeGraph = GraphBuilder(provider, "notice", "notice_graph")
            val noticeContent = ContentSlots(modifier, navController, 2)
            AppUtils.composable(noticeGraph, "notice", null, TrackedLambda(-1174718601, true, noticeContent), 6)
            AppUtils.composable(noticeGraph, "notice_detail/{detailUrl}", null, NoticeDetailContent.content, 6)
            destinations.add(noticeGraph.build())
            val eventGraph = GraphBuilder(provider, "event", "event_graph")
            AppUtils.composable(eventGraph, "event", null, EventContent.content, 6)
            destinations.add(eventGraph.build())
            // The news graph is built through the navigation helper instead of a local
            // GraphBuilder.
            AppUtils.navigation(builder, "news", "news_graph", NewsGraphContent(19, modifier))
            val settingsGraph = GraphBuilder(provider, "settings", "settings_graph")
            val settingsContent = ContentSlots(modifier, navController, 3)
            AppUtils.composable(settingsGraph, "settings", null, TrackedLambda(-1786816563, true, settingsContent), 6)
            val passwordContent = ContentSlots(modifier, navController, 4)
            AppUtils.composable(settingsGraph, "change_password", null, TrackedLambda(-667652426, true, passwordContent), 6)
            val alarmContent = ControllerContent(navController, 0)
            AppUtils.composable(settingsGraph, "alarm_settings", null, TrackedLambda(-431482603, true, alarmContent), 6)
            AppUtils.composable(
                settingsGraph,
                "estimate_alarm_settings/{alarm_setting_type}",
                null,
                SettingsGraphContent.estimateAlarmSettings,
                6
            )
            val smsContent = ControllerContent(navController, 1)
            AppUtils.composable(settingsGraph, "sms_message", null, TrackedLambda(40857043, true, smsContent), 6)
            val privacyContent = ModifierContent(modifier, 2)
            AppUtils.composable(settingsGraph, "privacy_policy/{url}", null, TrackedLambda(277026866, true, privacyContent), 6)
            val termsContent = ModifierContent(modifier, 3)
            AppUtils.composable(settingsGraph, "terms_of_service/{url}", null, TrackedLambda(513196689, true, termsContent), 6)
            val themeContent = ModifierContent(modifier, 4)
            AppUtils.composable(settingsGraph, "theme_setting", null, TrackedLambda(749366512, true, themeContent), 6)
            val withdrawContent = ControllerContent(navController, 2)
            AppUtils.composable(settingsGraph, "member_withdraw", null, TrackedLambda(985536335, true, withdrawContent), 6)
            destinations.add(settingsGraph.build())
            Unit
        }
        // Draws an embedded view onto the Compose canvas. The holder's view must not be GONE, and
        // the owner must be an AndroidComposeView.
        16 -> {
            val canvas = (argument as DrawingScope).drawContext().canvas()
            val holder = first as EmbeddedViewHolder
            if (holder.view.visibility != View.GONE) {
                // isDrawing stays true only while the draw call runs and is reset afterwards.
                holder.isDrawing = true
                val owner = (second as androidx.compose.ui.node.a_2).K
                val composeView = owner as? AndroidComposeView
                if (composeView != null) {
                    val nativeCanvas = CanvasAdapters.nativeCanvas(canvas)
                    composeView.androidViewsHandler
                    (third as EmbeddedViewHolder).draw(nativeCanvas)
                }
                holder.isDrawing = false
            }
            Unit
        }
        17 -> {
            // Forwards the captured channel URL to the actions' URL callback.
            val actions = argument as ChannelActions
            if (actions is ChannelActions) {
                val channelUrl = third as String
                actions.onChannelUrl.invoke(channelUrl)
            }
            Unit
        }
        // Updates a channel collection after a channel event. A member state of NONE removes the
        // channel by URL; any other state updates it.
        18 -> {
            val groupChannel = argument as GroupChannel
            val memberState = groupChannel.myMemberState
            val eventDetail = third as AppUtils
            val source = second as CollectionEventSource
            val handler = first as ChannelCollectionHandler
            if (memberState == MemberState.NONE) {
                handler.removeChannel(source, eventDetail, groupChannel.url)
            } else {
                handler.updateChannel(source, eventDetail)
                // A muted user's state is reported after the update.
                if (groupChannel.myMutedState == MuteState.MUTED) {
                    handler.notifyMuteChanged(MuteState.MUTED)
                }
            }
            Unit
        }
        // Only group channels are converted to the app's Channel model and passed on; other
        // channel types are ignored.
        19 -> {
            val actions = argument as ChannelActions
            if (actions is ChannelActions) {
                val channel = first as BaseChannel
                if (channel is GroupChannel) {
                    val converted: Channel = ChannelMapper.toChannel(channel)
                    actions.onChannel.invoke(converted)
                }
            }
            Unit
        }
        // Adds a lifecycle observer for a back-stack entry once a lifecycle owner exists.
        20 -> {
            if ((argument as LifecycleOwner?) != null) {
                val helper = first as FragmentNavHelper
                val tags = helper.backStackTags() as Iterable<*>
                val fragment = second as Fragment
                // Fragments whose tag is already among the back-stack tags get no observer.
                if (!tags.contains(fragment.tag)) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    // The fragment's view lifecycle must be at least CREATED; the observer is
                    // built from the entry by the helper's factory.
                    if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                        val entry = third as NavEntry
                        lifecycle.addObserver(helper.observerFactory.invoke(entry) as LifecycleObserver)
                    }
                }
            }
            Unit
        }
        // Delegates to the resolver with the node and both graph states, and returns its result.
        21 -> {
            val node = argument as GraphNode
            GraphResolver.resolve(first as GraphResolver, node, second as GraphState, third as GraphState)
        }
        // Registers a saveable-state entry under a key and returns the disposable that belongs to
        // it.
        22 -> {
            argument as DisposableScope
            val registry = first as StateRegistry
            val key = second
            // A key may be registered only once; a second registration throws before anything is
            // changed.
            if (registry.registeredProviders.containsKey(key)) {
                val message = "Key $key was used multiple times "
                throw IllegalArgumentException(message)
            }
            // Any saved state still stored under this key is dropped once the key gets a live
            // provider.
            registry.savedStates.remove(key)
            val entry = third as RegistryEntry
            registry.registeredProviders.put(key, entry)
            EntryDisposable(entry, registry, key)
        }
        // Handles an element left undelivered when a select clause ends, with the throwable
        // argument unused.
        23 -> {
            argument as Throwable?
            val element = first
            // The NO_ELEMENT marker means there is nothing to hand back, so no callback runs.
            if (element !== ChannelMarkers.NO_ELEMENT) {
                val onUndeliveredElement = (second as BufferedQueue).onUndeliveredElement
                val context = ((third as SelectInstance) as SelectState).context
                // An exception from the undelivered-element callback is caught and passed to the
                // coroutine exception handler of the select's context instead of being thrown
                // here.
                val exception = UndeliveredElements.callCatching(onUndeliveredElement, element, null)
                if (exception != null) {
                    handleCoroutineException(context, exception)
                }
            }
            Unit
        }
        // A null URI is ignored. Otherwise the copy runs as a UriFileCopier on the IO dispatcher
        // and reports through the callback.
        24 -> {
            val uri = argument as Uri?
            if (uri != null) {
                val job = UriFileCopier(second as Context, uri, third as (Any?) -> Any?, null)
                (first as CoroutineScope).launch(Dispatchers.IO, block = job)
            }
            Unit
        }
        // Tries to merge a new message chunk into the channel and logs the chunks before and
        // after.
        25 -> {
            val groupChannel = argument as GroupChannel
            val category = LogCategory.MESSAGE_SYNC
            val currentChunk = groupChannel.messageChunk().toString()
            val newChunk = first as MessageChunk
            Logger.debug(category, "currentChunk: $currentChunk, newMessageChunk: $newChunk")
            // Only a successful merge sets the shared flag and notifies the channel manager of the
            // changed sync target.
            if (groupChannel.mergeChunk(newChunk)) {
                (second as Ref.BooleanRef).element = true
                Logger.debug(category, "mergedChunk: ${groupChannel.messageChunk()}")
                val syncJob = third as ChunkSyncJob
                ChannelManager.notifyChannelChanged(syncJob.channelManager as ChannelManager, syncJob.syncTarget)
            }
            Unit
        }
        // Marks all back-stack entries complete when the pending flag is set, then returns a
        // disposable for the back stack and navigator.
        26 -> {
            argument as DisposableScope
            val pendingFlag = first as StateHolder
            val shouldComplete = pendingFlag.value as Boolean
            val navigator: Navigator = third as androidx.navigation.compose.f_2
            val backStack = second as ValueHolder
            // The flag is cleared after the loop, so the entries are marked only once until the
            // flag is set again.
            if (shouldComplete) {
                for (entry in backStack.value as List<NavEntry>) {
                    navigator.state().markComplete(entry)
                }
                pendingFlag.value = false
            }
            ScopedDisposable(7, backStack, navigator)
        }
        // Forwards a single member change to the listener.
        27 -> {
            val listener = argument as ChannelEventListener
            listener.onMemberChanged(first as GroupChannel, second as User, third as Member)
            Unit
        }
        // Forwards a list of member changes to the listener.
        28 -> {
            val listener = argument as ChannelEventListener
            listener.onMembersChanged(first as GroupChannel, second as User, third as List<*>)
            Unit
        }
        else -> {
            // Applies a member invitation event to a group channel and returns that member.
            val groupChannel = argument as GroupChannel
            val userId = (first as Member).info.userId
            val currentUser = (second as ChannelManager).session.currentUser()
            // Only when the event's member is the current user does the channel become unhidden,
            // with the state set to INVITED unless it is already JOINED. invitedAt is set only
            // when the event context holds a value.
            if (currentUser?.info?.userId == userId) {
                groupChannel.setHiddenState(HiddenState.UNHIDDEN)
                if (groupChannel.myMemberState != MemberState.JOINED) {
                    groupChannel.setMyMemberState(MemberState.INVITED)
                }
                val invitedAt = (third as ChannelEventContext).invitedAtState.value as Long?
                if (invitedAt != null) {
                    groupChannel.invitedAt = invitedAt
                }
            }
            // The membership scan holds the channel's lock so the list is read consistently.
            val isMember: Boolean = synchronized(groupChannel) {
                ListMatch.anyMatch(groupChannel.members, MemberMatcher(userId, groupChannel, 1)) as Boolean
            }
            // A member is added only if absent and the member list is not frozen. Otherwise an
            // existing member in state NONE is raised to INVITED.
            if (!isMember && !groupChannel.membersFrozen) {
                groupChannel.addMember(first as Member, (third as ChannelEventContext).eventTimestamp)
            } else {
                val existing = groupChannel.findMember(userId)
                if (existing != null && existing.state == MemberState.NONE) {
                    existing.state = MemberState.INVITED
                }
            }
            // Returns the member stored in the channel, or the event's member when the lookup
            // finds none, for example when the list was frozen and the member was not added.
            groupChannel.findMember(userId) ?: first as Member
        }
    }
}
