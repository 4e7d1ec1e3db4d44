/*
 * Holds one of ten two-argument bodies, chosen by branch, over three untyped captured values.
 * Eight bodies are composable content that takes a Composer and change flags: each either emits UI
 * or skips to the group end when allowed. Their output ranges from a provided content color and an
 * outlined box to a push-message card, a search column and route-dependent titles. Branch 0
 * instead measures a fixed-count grid and returns column widths and starts. Branch 8 is a
 * file-send callback that forwards the outcome and updates a per-channel map. Each instance must
 * be built with captured values of the types its branch casts to.
 */
package app.lambdas

import androidx.compose.ui.platform.AndroidComposeView
import app.channel.FileSendRequest
import com.bumptech.glide.ComposeUiHelpers
import app.compose.ContentColor
import app.compose.OutlineCutout
import app.compose.OutlineDefaults
import app.compose.ProvidedContent
import app.compose.TextComposables
import app.composable.ComposeLambdas
import app.density.Constraints
import app.density.Density
import app.density.LayoutDirection
import app.derived.ComposeFactory
import app.derived.Composables
import app.derived.Composer
import app.derived.ComposerDefaults
import app.derived.ReadOnlyState
import app.derived.SkippableUpdater
import app.derived.SnapshotState
import app.geometry.Size
import app.graphics.Color
import app.graphics.Shapes
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.CallbackLambda
import app.layout.ColumnLayout
import app.ui.callbacks.ModifierSpec
import app.layout.PaddingValues
import app.main.MainActions
import app.main.MainActivityAction
import app.main.MainTabUseCase
import app.measure.LayoutNodeHelper
import app.navigation.MenuAction
import app.modifier.Alignments
import app.modifier.ModifierCompanion
import app.navigation.NavControllerBuilder
import app.navigation.UserState
import app.node.ComposeNodeFactories
import app.outline.ComposeOutlines
import app.search.SearchComposables
import app.text.FontWeight
import app.ui.support.UiHelpers
import app.units.Outcome
import app.util2.AppUtils
import app.widgets.ContentComposables
import chat.channel.BaseChannel
import com.rendania.partners.model.InstancePushMessage
import com.rendania.partners.ui.login.LoginActivity
import com.rendania.partners.ui.main.MainActivity
import com.rendania.partners.ui.main.more.notice.NoticeActivity
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda
import logging.ChatLogger

class MultiContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Selects the body invoke runs. Values 0 through 8 pick their own branch, and every other
     * value falls into the default notice-title branch.
     */
    @JvmField
    val branch: Int

    /**
     * The meaning of each captured slot depends on branch: captured2 is, for example, the
     * column-count holder in branch 0, the Color state in branch 1 and the Size state in branch 2.
     */
    @JvmField
    val captured2: Any?

    @JvmField
    val captured1: Any?

    @JvmField
    val captured3: Any?

    constructor(labelSize: SnapshotState<*>, paddingValues: PaddingValues, border: Function<*>?, branch: Int) : super(2) {
        this.branch = branch
        // labelSize goes to captured2 and paddingValues to captured1, the slots branch 2 reads
        // them from; border may be null, and branch 2 then composes nothing inside its box.
        captured2 = labelSize
        captured1 = paddingValues
        captured3 = border
    }

    /**
     * In the general form, values are stored in the given order, so the caller must line them up
     * with the casts of the chosen branch.
     */
    constructor(captured1: Any?, captured2: Any?, captured3: Any?, branch: Int) : super(2) {
        this.branch = branch
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }

    /**
     * Types are checked only here, at each cast. A captured value or argument of the wrong type
     * for the branch throws ClassCastException at invocation rather than at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // In the composable branches, flags are masked with 11; when the result is 2 and the
        // composer allows skipping, the body is replaced by skipToGroupEnd. For example, flags 6
        // gives 6 and 11 = 2, so it may skip, while flags 3 gives 3 and always composes.
        return when (branch) {
            0 -> {
                // Column widths and offsets of a fixed-count grid
                val measure = p1 as Density  // Density 캐스팅
                val constraints = (p2 as Constraints).value
                // Int.MAX_VALUE marks an unbounded width; it is rejected with
                // IllegalArgumentException before the width is split among columns.
                require(Constraints.maxWidth(constraints) != Int.MAX_VALUE) {
                    "LazyVerticalGrid's width should be bound by parent."
                }
                // Both padding lookups and the placement call below use left-to-right here.
                val layoutDirection = LayoutDirection.Ltr
                val paddingValues = captured1 as PaddingValues
                val startPadding = androidx.compose.foundation.layout.c_2.b(paddingValues, layoutDirection)
                // horizontalPadding sums the two values c_2 derives from paddingValues for this
                // direction, before any rounding to pixels.
                val horizontalPadding = androidx.compose.foundation.layout.c_2.a(paddingValues, layoutDirection) + startPadding
                // The width left for cells is the max width minus the rounded padding. For
                // example, 1000 px with padding rounding to 40 px leaves 960.
                val resolvedWidth = Constraints.maxWidth(constraints) - measure.roundToPx(horizontalPadding)
                val arrangement = captured3 as ModifierSpec
                // The gap between columns comes from the arrangement, rounded to whole pixels.
                val resolvedSpacing = measure.roundToPx(arrangement.spacing())
                val columnCount = (captured2 as AlignmentHolder).count
                // One gap sits between each pair of columns, so count minus one gaps are removed.
                // For example, 960 with 3 columns and a 10 px gap leaves 940. The column count
                // must be positive, since zero throws ArithmeticException at the division below.
                val itemWidth = resolvedWidth - (columnCount - 1) * resolvedSpacing
                val columnWidth = itemWidth / columnCount
                // Leftover pixels go one each to the leading columns. With 940 and 3 columns,
                // columnWidth is 313 and remainder is 1, giving widths 314, 313, 313, which sum
                // back to 940.
                val remainder = itemWidth % columnCount
                val columnSpacings = ArrayList<Int>(columnCount)
                for (column in 0 until columnCount) {
                    columnSpacings.add((if (column < remainder) 1 else 0) + columnWidth)
                }
                val columnSpacingsCache = columnSpacings.toIntArray()
                val columnStarts = IntArray(columnSpacingsCache.size)
                // place computes each column's start offset from the widths within resolvedWidth
                // and writes them into columnStarts in place.
                arrangement.place(measure, resolvedWidth, columnSpacingsCache, layoutDirection, columnStarts)
                // The widths and starts are returned together; both arrays have one entry per
                // column.
                ReviewStatus(columnSpacingsCache, columnStarts)
            }
            // Provides the captured state's color as ContentColor.local, then composes the
            // ProvidedContent built from the captured padding and three-argument content,
            // remembered under a fixed key.
            1 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 11) != 2 || !composer.getSkipping()) {
                    // The state's value must be a Color; it is unwrapped here and boxed again only
                    // for the provides call.
                    val color = ((captured2 as ReadOnlyState<*>).getValue() as Color).value
                    Composables.CompositionLocalProvider(
                        ContentColor.local.provides(Color.box(color)),
                        ComposeLambdas.rememberContent(composer, -1699085201, ProvidedContent(captured1 as PaddingValues, captured3 as Function3<*, *, *, *>, 1)),
                        composer,
                        48
                    )
                } else composer.skipToGroupEnd()
                Unit
            }
            // Emits a top-start Box whose modifier draws an OutlineCutout, then composes the
            // optional border content inside it.
            2 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 11) != 2 || !composer.getSkipping()) {
                    val tagged = androidx.compose.ui.layout.a_2.c("border")
                    // The label Size is read from the state each time this body runs, so the
                    // cutout uses the current packed size together with the captured padding.
                    val labelSize = ((captured2 as SnapshotState<*>).getValue() as Size).packedValue
                    val innerPadding = OutlineDefaults.innerPadding
                    val composed = androidx.compose.ui.draw.a_2.c(tagged, OutlineCutout(1, labelSize, captured1 as PaddingValues))
                    // The group and node calls from here down must keep this order. New child
                    // content belongs after materializeContent and before endLayout, where the
                    // border lambda is invoked.
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, true, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.currentCompositeKeyHash
                    val localMap = composer.getCurrentCompositionLocalMap()
                    val factory = ComposeNodeFactories.constructor
                    val content = LayoutNodeHelper.materialize(composed)
                    // The node factory needs a ComposeFactory applier; otherwise invalidApplier is
                    // called and a NullPointerException ends composition.
                    if (composer.applier !is ComposeFactory) {
                        Composables.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and the setters below run against it.
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Composables.set(ComposeNodeFactories.setMeasurePolicy, composer, measurePolicy)
                    Composables.set(ComposeNodeFactories.setCompositionLocalMap, composer, localMap)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    // The composite key hash is rewritten only on insert or when it differs from
                    // the remembered value, so ordinary recomposition skips that update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOutlines.materializeContent(0, content, SkippableUpdater(composer), composer, 2058660585)
                    composer.startReplaceableGroup(1661575907)
                    (captured3 as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
                    ComposeOutlines.endLayout(composer, false, false, true, false)
                    composer.endReplaceableGroup(false)
                } else composer.skipToGroupEnd()
                Unit
            }
            // Forwards the two captured strings and the captured argument array to d_2.E.
            3 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 11) != 2 || !composer.getSkipping()) {
                    val formatArgs = captured3 as Array<Any?>
                    // copyOf hands the callee a fresh array, so the captured array is not the one
                    // passed on.
                    com.bumptech.glide.d_2.E(captured1 as String, captured2 as String, composer, formatArgs.copyOf())
                } else composer.skipToGroupEnd()
                Unit
            }
            // Builds a centered column card for an InstancePushMessage. It holds a bold title, an
            // inner column with the image and description, a 40-high clickable detail row and a
            // 40-high clickable close row.
            4 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 11) != 2 || !composer.getSkipping()) {
                    val modifier = ModifierCompanion.instance
                    // Colors are resolved from resource ids through AppUtils with the composer on
                    // every run of this body.
                    val backgroundColor = AppUtils.getColorResource(2131099690, composer)
                    val shape = Shapes.rectangle
                    val composed = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.a_2.a(modifier, backgroundColor, shape), 25f)
                    val centerHorizontally = Alignments.centerHorizontally
                    composer.startReplaceableGroup(-483455358)
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.currentCompositeKeyHash
                    val localMap = composer.getCurrentCompositionLocalMap()
                    val factory = ComposeNodeFactories.constructor
                    val content = LayoutNodeHelper.materialize(composed)
                    // The applier check is computed once and reused for the three nested nodes
                    // below, as are factory and the setter references.
                    val validApplier = composer.applier is ComposeFactory
                    if (!validApplier) {
                        Composables.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy
                    Composables.set(setMeasurePolicy, composer, measurePolicy)
                    val setLocalMap = ComposeNodeFactories.setCompositionLocalMap
                    Composables.set(setLocalMap, composer, localMap)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOutlines.materializeContent(0, content, SkippableUpdater(composer), composer, 2058660585)
                    // Title, image URL and description all come from captured1, which must be an
                    // InstancePushMessage in this branch.
                    val push = captured1 as InstancePushMessage
                    val title = push.title
                    val titleColor = AppUtils.getColorResource(2131100030, composer)
                    val titleSize = UiHelpers.sp(17)
                    val bold = FontWeight.bold
                    TextComposables.Text(title, null, titleColor, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
                    com.bumptech.glide.c_2.f(composer, androidx.compose.foundation.layout.c_2.k(modifier, 0f, 15f, 0f, 0f, 13))
                    val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                    val spacing = 17f
                    // The same 17 serves as the gap inside the inner column and as the value
                    // passed to c_2.k before the detail row.
                    val spacedBy = Arrangements.spacedBy(spacing)
                    composer.startReplaceableGroup(-483455358)
                    val innerPolicy = ColumnLayout.columnMeasurePolicy(spacedBy, centerHorizontally, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val innerKeyHash = composer.currentCompositeKeyHash
                    val innerLocalMap = composer.getCurrentCompositionLocalMap()
                    val innerContent = LayoutNodeHelper.materialize(fillMaxWidth)
                    if (!validApplier) {
                        Composables.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Composables.set(setMeasurePolicy, composer, innerPolicy)
                    Composables.set(setLocalMap, composer, innerLocalMap)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    ComposeOutlines.materializeContent(0, innerContent, SkippableUpdater(composer), composer, 2058660585)
                    // AsyncImage receives push.imageUrl with a modifier made from d_2.d with 400,
                    // followed by fillMaxWidth.
                    val imageModifier = androidx.compose.foundation.layout.d_2.d(modifier, 400f).then(fillMaxWidth)
                    ContentComposables.AsyncImage(push.imageUrl, null, imageModifier, null, null, null, null, 0f, null, 0, composer, 432, 1016)
                    TextComposables.Text(push.desc, null, AppUtils.getColorResource(2131100030, composer), UiHelpers.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                    // This closes the inner image-and-description column; the outer column stays
                    // open until the last two endLayout calls.
                    ComposeOutlines.endLayout(composer, false, true, false, false)
                    com.bumptech.glide.c_2.f(composer, androidx.compose.foundation.layout.c_2.k(modifier, 0f, spacing, 0f, 0f, 13))
                    val detailBackground = androidx.compose.foundation.a_2.a(modifier, AppUtils.getColorResource(2131099675, composer), shape)
                    val buttonHeight = 40f
                    val composed4 = androidx.compose.foundation.layout.d_2.d(detailBackground, buttonHeight).then(fillMaxWidth)
                    composer.startReplaceableGroup(-693401728)
                    val onMessageClick = captured2 as Function1<*, *>
                    // The detail click lambda is rebuilt only when push changed, onMessageClick is
                    // a different instance, or nothing is remembered yet. Otherwise the remembered
                    // ActionLambda is reused.
                    val changed = composer.changed(push) or composer.changedInstance(onMessageClick)
                    var value = composer.rememberedValue()
                    val empty = ComposerDefaults.empty
                    // ComposerDefaults.empty marks a slot with no remembered value, as on the
                    // first composition.
                    if (changed || value === empty) {
                        value = ActionLambda(19, push, onMessageClick)
                        composer.updateRememberedValue(value)
                    }
                    // The remembered value, new or reused, is treated as a no-argument callback
                    // for the detail row.
                    val detailAction = value as Function0<*>
                    composer.endReplaceableGroup(false)
                    val composed5 = androidx.compose.foundation.a_2.d(composed4, detailAction)
                    val center = Alignments.center
                    composer.startReplaceableGroup(733328855)
                    val boxed = BoxLayout.boxMeasurePolicy(center, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val detailKeyHash = composer.currentCompositeKeyHash
                    val detailLocalMap = composer.getCurrentCompositionLocalMap()
                    val detailContent = LayoutNodeHelper.materialize(composed5)
                    if (!validApplier) {
                        Composables.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Composables.set(setMeasurePolicy, composer, boxed)
                    Composables.set(setLocalMap, composer, detailLocalMap)
                    if (composer.inserting || composer.rememberedValue() != detailKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(detailKeyHash, composer, detailKeyHash, setKeyHash)
                    }
                    ComposeOutlines.materializeContent(0, detailContent, SkippableUpdater(composer), composer, 2058660585)
                    // The detail row shows a fixed Korean label in bold at 16 sp, with its color
                    // from another resource than the title.
                    TextComposables.Text("자세히 보러가기 >", null, AppUtils.getColorResource(2131100841, composer), UiHelpers.sp(16), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    ComposeOutlines.endLayout(composer, false, true, false, false)
                    com.bumptech.glide.c_2.f(composer, androidx.compose.foundation.layout.c_2.k(modifier, 0f, 24f, 0f, 0f, 13))
                    val composed7 = androidx.compose.foundation.layout.d_2.d(modifier, buttonHeight).then(fillMaxWidth)
                    composer.startReplaceableGroup(-693401014)
                    // Here captured3 must be a no-argument function, unlike the Function2 or array
                    // other branches expect in that slot.
                    val onClose = captured3 as Function0<*>
                    // Only an instance change of onClose invalidates the remembered
                    // CallbackLambda; changes to push do not affect it.
                    val changed2 = composer.changedInstance(onClose)
                    value = composer.rememberedValue()
                    if (changed2 || value === empty) {
                        value = CallbackLambda(onClose, 29)
                        composer.updateRememberedValue(value)
                    }
                    val closeAction = value as Function0<*>
                    composer.endReplaceableGroup(false)
                    val composed7Clickable = androidx.compose.foundation.a_2.d(composed7, closeAction)
                    composer.startReplaceableGroup(733328855)
                    val closePolicy = BoxLayout.boxMeasurePolicy(center, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val closeKeyHash = composer.currentCompositeKeyHash
                    val closeLocalMap = composer.getCurrentCompositionLocalMap()
                    val closeContent = LayoutNodeHelper.materialize(composed7Clickable)
                    if (!validApplier) {
                        Composables.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Composables.set(setMeasurePolicy, composer, closePolicy)
                    Composables.set(setLocalMap, composer, closeLocalMap)
                    if (composer.inserting || composer.rememberedValue() != closeKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(closeKeyHash, composer, closeKeyHash, setKeyHash)
                    }
                    ComposeOutlines.materializeContent(0, closeContent, SkippableUpdater(composer), composer, 2058660585)
                    // The close row shows a fixed Korean label at 15 sp in the same color as the
                    // title.
                    TextComposables.Text("닫기", null, AppUtils.getColorResource(2131100030, composer), UiHelpers.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
                    // The first endLayout pairs with the close row's Box setup and the second with
                    // the outer column's setup, so both are needed.
                    ComposeOutlines.endLayout(composer, false, true, false, false)
                    ComposeOutlines.endLayout(composer, false, true, false, false)
                } else composer.skipToGroupEnd()
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 11) != 2 || !composer.getSkipping()) {
                    // Passes the captured view, the W_2 value and the two-argument content on with
                    // fixed flags 72; this branch builds no layout itself.
                    androidx.compose.ui.platform.f0_2.a(captured1 as AndroidComposeView, captured2 as androidx.compose.ui.platform.W_2, captured3 as Function2<*, *, *>, composer, 72)
                } else composer.skipToGroupEnd()
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 11) != 2 || !composer.getSkipping()) {
                    // Emits nothing unless the captured route equals "business_information/{url}"
                    // exactly; a null route also emits nothing.
                    if ((captured1 as String?) == "business_information/{url}") {
                        // The title is a string resource of the captured LoginActivity. The
                        // MenuAction wraps the captured navigation builder with code 13 and is
                        // handed to d_2.g.
                        val title = (captured2 as LoginActivity).getString(2132018145)
                        com.bumptech.glide.d_2.g(null, title, 0L, 0, MenuAction(captured3 as NavControllerBuilder, 13), composer, 0, 13)
                    }
                } else composer.skipToGroupEnd()
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 11) != 2 || !composer.getSkipping()) {
                    // This branch emits a top-start column holding the search header followed by
                    // the ComposeUiHelpers.space call.
                    composer.startReplaceableGroup(-483455358)
                    val mod7 = ModifierCompanion.instance
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.currentCompositeKeyHash
                    val localMap = composer.getCurrentCompositionLocalMap()
                    val factory = ComposeNodeFactories.constructor
                    val mat7 = LayoutNodeHelper.materialize(mod7)
                    if (composer.applier !is ComposeFactory) {
                        Composables.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Composables.set(ComposeNodeFactories.setMeasurePolicy, composer, measurePolicy)
                    Composables.set(ComposeNodeFactories.setCompositionLocalMap, composer, localMap)
                    val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOutlines.materializeContent(0, mat7, SkippableUpdater(composer), composer, 2058660585)
                    val searchModifier = com.google.android.gms.internal.measurement.i1_2.L(androidx.compose.foundation.layout.d_2.a)
                    // A null UserState or null label falls back to an empty string, so the header
                    // always receives text.
                    val label = (captured1 as UserState?)?.label ?: ""
                    // The selection comes from the MainTabUseCase, and the action wraps the
                    // captured MainActivity with code 6.
                    SearchComposables.SearchHeader(searchModifier, label, (captured2 as MainTabUseCase).selection, MainActivityAction(captured3 as MainActivity, 6), composer, 0, 0)
                    ComposeUiHelpers.space(null, 0L, 0f, 0f, composer, 0, 15)
                    ComposeOutlines.endLayout(composer, false, true, false, false)
                } else composer.skipToGroupEnd()
                Unit
            }
            8 -> {
                // This is the one branch besides 0 that takes no Composer; it receives a send
                // Outcome and a flag for whether it came from the API.
                val result = p1 as Outcome
                val fromApi = p2 as Boolean
                ChatLogger.debug("sendFileMessageWithOrder: onSent " + result + ", fromApi=" + fromApi)
                (captured1 as FileSendRequest).onSent.invoke(result, fromApi)
                val messaging = captured2 as com.google.firebase.messaging.o_2
                val pending = messaging.r as ConcurrentHashMap<Any, Any>
                val channel = captured3 as BaseChannel
                // Stores false for this channel in the concurrent map held in r of captured2,
                // replacing any earlier entry, then passes the channel to N on the same object.
                pending.put(channel, false)
                messaging.N(channel)
                Unit
            }
            else -> {  // default
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 11) != 2 || !composer.getSkipping()) {
                    // The detail title is used only when the route equals
                    // "notice_detail/{detailUrl}" exactly; any other route, including null, gets
                    // the list title.
                    val buttonText = if ((captured1 as String?) == "notice_detail/{detailUrl}") "공지사항 상세" else "공지사항"
                    // MainActions with code 11 receives the navigation builder and the
                    // NoticeActivity as the action for d_2.g.
                    com.bumptech.glide.d_2.g(null, buttonText, 0L, 0, MainActions(11, captured2 as NavControllerBuilder, captured3 as NoticeActivity), composer, 0, 13)
                } else composer.skipToGroupEnd()
                Unit
            }
        }
    }
}
