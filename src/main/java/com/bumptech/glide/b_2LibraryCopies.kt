/*
 * Members of b_2 (G an instance member, the rest its companion's) that are decompiled Compose-compiler output
 * (a, b, c, d, f, h, i, j, k) or copy library internals (G/F font matching, S/Y/l row/column intrinsics, t0 coroutine
 * start) and can't compile against the real libraries; kept out of the build (build-excludes.txt). Their callers are
 * screens that will get them as real composables when they come into the build.
 */
package com.bumptech.glide

import app.ui.detail.MultiActionLambda
import actions.ScopedCoroutine
import android.app.Dialog
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.Q_2
import androidx.compose.ui.platform.f0_2
import androidx.lifecycle.V_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import animation.AnimationSpecs
import borders.BorderSpec
import box.BoxMeasurePolicy
import app.ui.textlayout.UpdateLambda
import callbacks.CompleteEstimateRestartLambda
import callbacks.ReasonConfirmLambda
import callbacks.SettingsRestartLambda
import com.google.android.gms.internal.measurement.i1_2
import com.rendania.partners.data.Estimate
import com.rendania.partners.model.SearchResult
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import com.rendania.partners.ui.main.tab.complete.CompleteEstimateViewModel
import common.ComposeUtils
import components.CommonComposables
import coroutines.CoroutineBuilders
import coroutines.CoroutineScope
import coroutines.JobStateSupport
import datepicker.DateSetLambda
import decay.DecayFactory
import estimatecard.EstimateClickLambda
import estimatecard.EstimateComposableSingletons
import estimatepaging.EstimatePagingLambda
import fields.LabelDefaults
import fields.ReviewButtonRestartLambda
import fields.TextFieldRestartLambda
import font.FontStyleResolver
import androidx.core.provider.FontsContractCompat.FontInfo
import gestures.ScrollOrientation
import groups.ComposerGroups
import keyboard.DismissLambda
import keyboard.KeyboardHandlers
import keyboard.KeyboardSettings
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import lambdas.ComposeFactory
import lambdas.ComposeLambdas
import app.ui.callbacks.AlignmentHolder
import app.ui.callbacks.ColumnKt
import app.ui.callbacks.ComposeSwitchLambda
import layout.FixedPadding
import layout.PaddingSpec
import layout.SpacedArrangement
import layout.WeightData
import material.ButtonColorSet
import app.compose.ButtonComposables
import material.ButtonDefaultsHolder
import app.compose.TextComposables
import material.TextFieldColorSet
import material.TextFieldComposables
import material.TextFieldDefaultsHolder
import measure.LayoutMeasurable
import measure.LayoutNodeHelper
import measure.MeasurePolicy
import nestedscroll.NestedScrollHandler
import node.ComposeNodeFactories
import node.ComposeNodeKey
import node.ComposeNodeUpdater
import nodes.ComposeNodeHelpers
import pager.PageSizing
import pager.PagerAnimationDefaults
import pager.PagerNestedScroll
import pager.PagerRestartLambda
import pager.PagerScrollState
import pager.SnapDistance
import pager.SnapLayoutProvider
import paging.LoadingState
import paging.PageFetcher
import paging.PagingCaching
import paging.PagingSettings
import paging.PagingSourceFactory
import pagingui.PagingItems
import pagingui.PagingItemsCollector
import app.picker.DatePickerDialog
import app.dialog.CalendarReason
import app.dialog.CancelReasonContentLambda
import app.dialog.ConsultationReason
import app.dialog.CustomerSiteReason
import reason.DialogReason
import app.dialog.EmptyAction
import app.dialog.PriceReason
import reason.ReasonItem
import reason.ReasonRestartLambda
import app.dialog.RegionReason
import app.dialog.RejectionCallback
import app.dialog.SiteReason
import app.dialog.SupplierReason
import review.ReviewClickLambda
import app.derived.ComposablesKt
import androidx.compose.runtime.Composer
import runtime.ComposerDefaults
import runtime.CompositionLocals
import androidx.compose.runtime.MutableState
import runtime.NodeApplier
import runtime.SkippableUpdater
import runtime.StateMarker
import scopes.EstimateRestartLambda
import search.SearchLambda
import settings.SettingsEventHandler
import settings.SettingsUiState
import shapes.RoundedShape
import shapes.ShapeFactory
import sheet.SheetConfig
import snap.SnapFlingBehavior
import textstyle.TextStyleSpec
import transform.IdentityTransform
import transform.VisualTransform
import ui.Alignments
import ui.EmptyModifier
import ui.HorizontalAlignment
import ui.UiModifier
import ui.VerticalAlignment
import app.ui.estimate.SearchUiState
import app.density.Density
import util.MiscUtils
import viewmodel.LocalOwnerProvider
import viewmodelextras.ViewModelExtras
import widgets.LazyListComposables

    /**
     * G hands families and style straight to F with a FontStyleResolver built from 7, so the pick,
     * the tie rule and the null result for an empty array all come from F. Because G is open, a
     * subclass can replace the choice without touching F.
     */
    open fun G(families: Array<FontInfo>, style: Int): FontInfo? {
        // The style bits follow F: 1 requests bold and 2 requests italic.
        return F(families, style, FontStyleResolver(7))
    }

        // Picks the font closest to the requested weight (bit 1) and italic flag (bit 2).
        @JvmStatic
        fun <T> F(
            fonts: Array<out T>,
            match: Int,
            values: FontStyleResolver,
        ): T? {
            // Only bits 1 and 2 of match are read, so any higher bits have no effect on which font
            // is chosen.
            val isBold = match and 1 != 0
            // There are exactly two target weights: 700 when the bold bit is set and 400
            // otherwise. A request can never aim at an in-between weight such as 500.
            val targetWeight = if (isBold) 700 else 400
            val isItalic = match and 2 != 0
            var selectedFont: T? = null
            // The null check on selectedFont takes the first font on the first pass. Every later
            // font then has to beat that score strictly to replace it.
            var minimumScore = Int.MAX_VALUE
            for (item in fonts) {
                // Weight distance counts double, so an italic mismatch (+1) ranks below any weight
                // difference. Example: for bold (target 700), a 600 upright font scores 200 and a
                // 700 italic font scores 1, so the italic one wins. Equal scores keep the earlier
                // font, and an empty array returns null.
                val score = 2 * Math.abs(values.weightOf(item) - targetWeight) + (if (values.isItalic(item) == isItalic) 0 else 1)
                // How a font's weight and slant are read is left to the FontStyleResolver passed
                // in. This loop only combines the two readings into one score and walks the array
                // once, from the start.
                if (selectedFont == null || minimumScore > score) {
                    selectedFont = item
                    minimumScore = score
                }
            }
            // The caller gets T? back and must handle null, which is what an empty array produces.
            return selectedFont
        }

        /**
         * S keeps the child's parent data only when it is a WeightData. Any other parent data, or
         * none, gives null.
         */
        @JvmStatic
        fun S(measurable: LayoutMeasurable): WeightData? = measurable.parentData() as? WeightData

        /**
         * Y turns a missing WeightData into weight 0, so l treats a child with no weight data
         * exactly like a fixed-size child.
         */
        @JvmStatic
        fun Y(data: WeightData?): Float = data?.weight ?: 0f

        /**
         * a reads the view model's current settings state and passes it to c_2.a, together with a
         * SettingsEventHandler bound to the same view model. It never checks changed flags and
         * never skips, so the body runs on every recomposition of this group, and i2 is only
         * forwarded to the restart block.
         */
        @JvmStatic
        fun a(settingsViewModel: SettingsViewModel, composer: Composer, i2: Int) {

            // The restart group opened here is closed by endRestartGroup at the end of the method.
            // Everything between them runs straight through with no branches.
            composer.startRestartGroup(275790141)

            // The cast throws ClassCastException if settingsState does not currently hold a
            // SettingsUiState.
            val selectedSize = settingsViewModel.settingsState.value as SettingsUiState

            c_2.a(
                androidx.compose.foundation.layout.d_2.c,
                selectedSize,
                SettingsEventHandler(settingsViewModel, 0),
                composer,
                70
            )

            // The safe call leaves no restart block when endRestartGroup returns null. Otherwise
            // the block is built from i2 and the same view model, with 12 as its kind.
            composer.endRestartGroup()?.block = SettingsRestartLambda(i2, 12, settingsViewModel)

        }

        /**
         * t0 starts suspendBlock with collector as its first argument and block as its completion,
         * then settles block at most once with whatever the call returned.
         */
        @JvmStatic
        fun t0(
            block: ScopedCoroutine,
            collector: ScopedCoroutine,
            suspendBlock: (Any?, Any?) -> Any?,
        ): Any? {
            val completion = block
            // runCatching catches every Throwable, errors included, not only Exception. The
            // wrapper is built with false as its second argument.
            val result = kotlin.runCatching {
                suspendBlock.invoke(collector, completion)
            }.getOrElse { exception -> CoroutineBuilders(exception, false) }
            // If the block suspends, COROUTINE_SUSPENDED is returned and completion finishes
            // later. A direct result is offered to completion once. A thrown exception is wrapped
            // first, so it takes the same route and its cause is rethrown below.
            if (result !== COROUTINE_SUSPENDED) {
                // makeCompletingOnce is reached only for a direct result or a wrapped failure,
                // never for COROUTINE_SUSPENDED, so each call of t0 invokes it at most once.
                val processed = completion.makeCompletingOnce(result)
                // While children are still running the job is not done yet, so the caller is told
                // the call suspended.
                if (processed !== JobStateSupport.COMPLETING_WAITING_CHILDREN) {
                    // What is rethrown is processed.cause, the Throwable captured above, not the
                    // wrapper object itself.
                    if (processed is CoroutineBuilders) throw processed.cause
                    // Any other state is passed through JobStateSupport.unboxState, and that is
                    // the value the caller of t0 receives.
                    return JobStateSupport.unboxState(processed)
                }
            }
            return COROUTINE_SUSPENDED
        }

        /**
         * b renders one estimate as an outlined card whose body is a composable lambda built from
         * item and onReview. Like a, it has no changed-flag check, so it never skips, and slotId
         * is used only for the restart block.
         */
        @JvmStatic
        fun b(item: Estimate, onNavigateToDetail: (Any?) -> Any?, onReview: (Any?, Any?) -> Any?, composer: Composer, slotId: Int) {
            composer.startRestartGroup(2091944837)
            val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
            val cornerRadius = 12f
            // The whole card is clickable and opens the detail for this item. Corners are 12 on
            // both the clip and the card shape.
            val cardModifier: UiModifier = androidx.compose.foundation.a_2.d(
                androidx.compose.foundation.layout.c_2.k(
                    io.channel.com.bumptech.glide.e_2.A(fillWidth, ShapeFactory.roundedCorner(cornerRadius)),
                    0f, 2f, 0f, 0f, 13
                ),
                EstimateClickLambda(onNavigateToDetail, item, 0)
            )
            // A second RoundedShape is created for the card instead of reusing the one in the
            // modifier chain. The shared cornerRadius variable is what keeps the two equal.
            val shape: RoundedShape = ShapeFactory.roundedCorner(cornerRadius)
            // The border is 1 wide. Its color, like the card color below, is looked up by integer
            // resource id through the composer on each run.
            val border: BorderSpec = d_2.b(1f, ComposeUtils.colorResource(2131099709, composer))
            // The card content is wrapped by composableLambda under its own key, with
            // ComposeSwitchLambda of kind 28 capturing item and onReview. onNavigateToDetail is
            // not passed into the content; it is used only by the click in the modifier.
            ButtonComposables.outlinedCard(
                cardModifier,
                shape,
                ComposeUtils.colorResource(2131099690, composer),
                0L,
                border,
                0f,
                ComposeLambdas.composableLambda(composer, 1324733121, ComposeSwitchLambda(28, item, onReview)),
                composer,
                1572864,
                40
            )
            // The restart block captures the same item, both callbacks and slotId, with kind 21.
            composer.endRestartGroup()?.block = EstimateRestartLambda(item, onNavigateToDetail, onReview, slotId, 21)
        }

        /**
         * c shows the paged list in one of three forms: a loading indicator while the refresh
         * state is LoadingState.INSTANCE, a fixed empty message when no items are loaded, and
         * otherwise a lazy column. Each parameter owns a three-bit slot in slotId and dirty: items
         * bits 1–3, onItemClick bits 4–6, onReview bits 7–9.
         */
        @JvmStatic
        fun c(items: PagingItems, onItemClick: (Any?) -> Any?, onReview: (Any?, Any?) -> Any?, composer: Composer, slotId: Int) {
            composer.startRestartGroup(892701724)
            // When the caller leaves a slot at 0, the composer is asked, and 4 means changed while
            // 2 means same. Example: slotId 0 with items equal to the last pass gives dirty 2.
            var dirty = if ((slotId and 0xe) == 0) {
                (if (composer.changed(items)) 4 else 2) or slotId
            } else {
                slotId
            }
            // Callbacks are compared with changedInstance, i.e. by identity. A new lambda instance
            // with the same behaviour still counts as changed (32 rather than 16).
            if ((slotId and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 32 else 16)
            }
            // Example: slotId 8, which d passes, already has a non-zero items slot, so items is
            // never compared. With both callbacks unchanged, checkedDirty is 8|16|128 = 152, and
            // the 0x2db mask leaves 152, not 146, so a call from d always runs the body.
            val checkedDirty = if ((slotId and 0x380) == 0) {
                dirty or (if (composer.changedInstance(onReview)) 256 else 128)
            } else {
                dirty
            }
            // 146 is 2|16|128, the "unchanged" pattern for all three parameters. Only then, and
            // only while the composer is skipping, is the body skipped.
            if ((checkedDirty and 0x2db) == 146 && composer.isSkipping()) {
                // skipToGroupEnd leaves whatever this group emitted last time in place, including
                // a list that is already shown.
                composer.skipToGroupEnd()
            } else if (items.loadStates().refresh == LoadingState.INSTANCE) {
                // Each branch sits in its own replaceable group with a distinct key and closes it
                // with end(false). Moving between loading, empty and list therefore replaces the
                // old content instead of reusing its slots.
                composer.startReplaceableGroup(-2059219972)
                CommonComposables.loadingIndicator(0, composer)
                composer.end(false)
            } else if (items.itemCount() == 0) {
                // Any refresh state other than LoadingState.INSTANCE, combined with an itemCount()
                // of 0, shows the empty message.
                composer.startReplaceableGroup(-2059219905)
                // The empty message is a string literal rather than a resource, so it does not
                // change with the device language.
                CommonComposables.emptyMessage("의뢰건이 없습니다.", 0, composer, 6, 2)
                composer.end(false)
            } else {
                // Items are laid out with 20 between them. Taps and review actions are forwarded
                // through MultiActionLambda.
                composer.startReplaceableGroup(-2059219849)
                LazyListComposables.lazyColumn(
                    null, null, null, false, AlignmentHolder.spacedBy(20f), null, null, false,
                    MultiActionLambda(items, onItemClick, onReview), composer, 24576, 239
                )
                composer.end(false)
            }
            // The restart block stores items, both callbacks and the original slotId with kind 22,
            // not the computed dirty value.
            composer.endRestartGroup()?.block = EstimateRestartLambda(items, onItemClick, onReview, slotId, 22)
        }

        /**
         * d resolves a CompleteEstimateViewModel, builds a paged flow for the current search
         * keyword, and lays out a column with a search header above the list drawn by c. In
         * defaults, bit 0 marks modifier as omitted and bit 1 marks model as omitted.
         */
        @JvmStatic
        fun d(modifier: UiModifier, model: CompleteEstimateViewModel?, composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(1638269079)
            // An omitted modifier only gets its slot set to 6 without a comparison. The modifier
            // itself is still used as passed, because no default is substituted for it below.
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                changed or (if (composer.changed(modifier)) 4 else 2)
            } else {
                changed
            }
            // viewModel starts as the argument and is replaced only in the branch that fetches one
            // from the owner.
            var viewModel = model
            if ((changed and 0x70) == 0) {
                // With defaults bit 1 set, model is not compared at all and is reported as same
                // (16). The view model actually used will be the one looked up below.
                dirty = dirty or (if ((defaults and 2) == 0 && composer.changed(model)) 32 else 16)
            }
            // 18 is 2|16: modifier and model are both unchanged. Only then can recomposition skip
            // the screen.
            if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
                // skipToGroupEnd leaves the whole column, both search header and list, as it was.
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // When bit 0 of changed is set and the stored defaults are still valid, the
                // defaults group is skipped. No owner lookup happens then, and viewModel keeps the
                // argument.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else if ((defaults and 2) != 0) {
                    // The view model is looked up only when model was omitted. With no owner in
                    // scope, the lookup throws IllegalStateException with the message below.
                    composer.startReplaceableGroup(-550968255)
                    val owner: ViewModelStoreOwner = LocalOwnerProvider.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras: ViewModelExtras = d_2.p(owner, composer)
                    composer.startReplaceableGroup(564614654)
                    // The result of i1_2.O, called with the class, the owner and the extras from
                    // d_2.p, is cast to CompleteEstimateViewModel. Any other type throws
                    // ClassCastException.
                    val created: ViewModel = i1_2.O(CompleteEstimateViewModel::class.java, owner, extras, composer)
                    // The inner group closes first and the outer one on the next line, in reverse
                    // of the order they were opened. Dropping either call would leave the groups
                    // unbalanced.
                    composer.end(false)
                    composer.end(false)
                    viewModel = created as CompleteEstimateViewModel
                }
                // endDefaults pairs with startDefaults above on both paths through the defaults
                // block.
                composer.endDefaults()
                // The context comes from a composition local and is used only by the navigation
                // and review callbacks built for c further down.
                val context = composer.consume(Q_2.b) as Context
                // After the defaults block, viewModel is non-null in every path that reaches here,
                // whether it was passed in or created from the owner.
                val currentModel = viewModel!!
                // The cast assumes searchState holds a SearchUiState. The whole state goes to the
                // search header later, while the paging sees only its keyword.
                val searchState = currentModel.searchState.value as SearchUiState
                // Only the keyword is copied into the SearchResult that the paging lambda
                // captures.
                val result = SearchResult(keyword = searchState.keyword)
                // The paging flow is cached in the view model's scope once per keyword (remembered
                // across recompositions) and collected into PagingItems for the list below.
                composer.startReplaceableGroup(-1071683150)
                var remembered = composer.rememberedValue()
                // Example: a new keyword makes composer.changed return true, so a new PageFetcher
                // and a new cached flow replace the remembered one. Recompositions with the same
                // keyword reuse the stored flow.
                if (composer.changed(searchState.keyword) || remembered === ComposerDefaults.EMPTY) {
                    // Paging runs with a PagingSettings built from its no-argument defaults.
                    val pagingSettings = PagingSettings()
                    // EstimatePagingLambda (kind 25) captures the view model and the SearchResult
                    // for this keyword. A new keyword therefore needs a new lambda, which is why
                    // the whole chain is rebuilt.
                    val pagingLambda = EstimatePagingLambda(25, currentModel, result)
                    val pageFetcher = PageFetcher(PagingSourceFactory(pagingLambda, null), null, pagingSettings)
                    val coroutineScope: CoroutineScope = V_2.k(currentModel)
                    // Only the cached flow is remembered, not the fetcher. The scope it is cached
                    // in comes from V_2.k applied to the view model.
                    remembered = PagingCaching.cachedIn(pageFetcher.flow, coroutineScope)
                    composer.updateRememberedValue(remembered)
                }
                composer.end(false)
                // The cast to Flow relies on the remembered slot holding the cached flow stored
                // above. collect returns the PagingItems that c reads on this pass.
                val items: PagingItems = PagingItemsCollector.collect(remembered as Flow<*>, composer)
                val arrangement: SpacedArrangement = AlignmentHolder.spacedBy(20f)
                // From here to endLayoutGroups the code emits one Column layout node: the measure
                // policy from the 20 spacing and START alignment, then the node itself, then its
                // content.
                composer.startReplaceableGroup(-483455358)
                val measurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignments.START, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap: CompositionLocals = composer.currentCompositionLocalMap()
                val factory: ComposeNodeKey = ComposeNodeFactories.nodeConstructor
                val nodeContent: ComposeFactory = LayoutNodeHelper.materializerOf(modifier)
                // A node can only be emitted through a NodeApplier. Otherwise invalidApplier is
                // called, and the throw that follows ends this path in any case.
                if (composer.applier !is NodeApplier) {
                    ComposablesKt.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // On first composition the node is created from the factory. On later passes the
                // existing node is reused and only the updates below touch it.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The measure policy and the composition locals are written to the node through
                // updateNode on every pass.
                ComposablesKt.updateNode(ComposeNodeFactories.setMeasurePolicy, composer, measurePolicy)
                ComposablesKt.updateNode(ComposeNodeFactories.setCompositionLocals, composer, localMap)
                val setKeyHash: ComposeNodeUpdater = ComposeNodeFactories.setCompositeKeyHash
                // The key hash is written only when inserting or when the remembered value differs
                // from it. Otherwise the node keeps the hash it already has.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                // The modifier's materialized content is applied through a SkippableUpdater before
                // any children are emitted.
                nodeContent.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // The search header is emitted before the list, so it sits on top in the column
                // with 20 spacing.
                CommonComposables.searchHeader(searchState, false, null, SearchLambda(28, currentModel), null, composer, 48, 20)
                // onNavigate comes from m_2 with the context and kind 17, and becomes c's item
                // click.
                val onNavigate = androidx.navigation.compose.m_2(context, 17)
                // The review callback (kind 29) captures both the view model and the context.
                val onReviewClick = ComposeSwitchLambda(29, currentModel, context)
                // 8 is passed as c's slotId. As traced at c, this makes c run its body whenever
                // this line is reached.
                c(items, onNavigate, onReviewClick, composer, 8)
                ComposeNodeHelpers.endLayoutGroups(composer, false, true, false, false)
            }
            // The restart block stores viewModel as it stands after the defaults step, so it may
            // be the instance fetched from the owner rather than the argument. The original
            // changed and defaults go with it.
            composer.endRestartGroup()?.block = CompleteEstimateRestartLambda(modifier, viewModel, changed, defaults, 18)
        }

        // Horizontal pager; missing arguments fall back to defaults (snapping fling, pager nested scroll).
        @JvmStatic
        fun f(
            state: PagerScrollState,
            modifier: UiModifier?,
            contentPadding: PaddingSpec?,
            pageSize: PageSizing?,
            beyondBoundsPageCount: Int,
            pageSpacing: Float,
            verticalAlignment: VerticalAlignment?,
            flingBehavior: SnapFlingBehavior?,
            userScrollEnabled: Boolean,
            reverseLayout: Boolean,
            key: ((Any?) -> Any?)?,
            pageNestedScrollConnection: NestedScrollHandler?,
            pageContent: (Any?, Any?, Any?, Any?) -> Any?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            // The EMPTY marker is read once and compared by identity with remembered values below,
            // to tell a first composition from a later one.
            val empty = ComposerDefaults.EMPTY
            composer.startRestartGroup(1491175841)
            // Slots follow parameter order: state bits 1–3, modifier 4–6, padding 7–9, page size
            // 10–12, beyond-bounds count 13–15, spacing 16–18, alignment 19–21, fling 22–24,
            // scroll flag 25–27, reverse 28–30. The remaining three parameters go into dirty1.
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                changed or (if (composer.changed(state)) 4 else 2)
            } else {
                changed
            }
            // Each defaulted argument fills its slot with both low bits (here 0x30) instead of
            // asking the composer, so an omitted argument is never reported as changed.
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val paddingDefault = defaults and 4
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
            }
            val pageSizeDefault = defaults and 8
            if (pageSizeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(pageSize)) 2048 else 1024)
            }
            // The count is compared with changedInt, a primitive comparison. Spacing and the two
            // Booleans below use changedFloat and changedBoolean in the same way.
            val pageCountDefault = defaults and 0x10
            if (pageCountDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.changedInt(beyondBoundsPageCount)) 16384 else 8192)
            }
            val spacingDefault = defaults and 0x20
            if (spacingDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.changedFloat(pageSpacing)) 131072 else 65536)
            }
            val alignmentDefault = defaults and 0x40
            if (alignmentDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composer.changed(verticalAlignment)) 1048576 else 524288)
            }
            // The fling slot has no default shortcut. With defaults bit 0x80 set it is reported as
            // same (4194304) without a comparison, and the remembered snap behavior later replaces
            // it.
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if ((defaults and 0x80) == 0 && composer.changed(flingBehavior)) 8388608 else 4194304)
            }
            val scrollEnabledDefault = defaults and 0x100
            if (scrollEnabledDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(userScrollEnabled)) 67108864 else 33554432)
            }
            val reverseDefault = defaults and 0x200
            if (reverseDefault != 0) {
                dirty = dirty or 805306368
            } else if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(reverseLayout)) 536870912 else 268435456)
            }
            // dirty1 starts again at bits 1–3 for key. The nested scroll connection takes bits 4–6
            // and pageContent bits 7–9.
            val keyDefault = defaults and 0x400
            var dirty1 = if (keyDefault != 0) {
                changed1 or 6
            } else if ((changed1 and 0xe) == 0) {
                changed1 or (if (composer.changedInstance(key)) 4 else 2)
            } else {
                changed1
            }
            // A nested scroll connection passed in is never compared, so its slot in dirty1 stays
            // as changed1 gave it. Only the default case writes 0x10.
            val nestedScrollDefault = defaults and 0x800
            if (nestedScrollDefault != 0) {
                dirty1 = dirty1 or 0x10
            }
            if ((defaults and 0x1000) != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x380) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(pageContent)) 256 else 128)
            }
            // These vals hold the values actually used and later stored in the restart block. Each
            // is assigned exactly once on every path below.
            val modifier1: UiModifier?
            val padding1: PaddingSpec?
            val pageSize1: PageSizing?
            val alignment1: VerticalAlignment?
            val fling1: SnapFlingBehavior?
            val key1: ((Any?) -> Any?)?
            val nestedScroll1: NestedScrollHandler?
            var pageCount = beyondBoundsPageCount
            // pageCount, spacing, scrollEnabled and reverse start as passed. Only the full
            // defaults path overwrites them, and only where the matching default bit is set.
            var spacing = pageSpacing
            var scrollEnabled = userScrollEnabled
            var reverse = reverseLayout
            // The body is skipped only when the nested scroll connection was left to its default
            // and every other argument reports unchanged (306783378 is the all-unchanged pattern
            // under the 0x5b6db6db mask).
            if (nestedScrollDefault == 2048 && (0x5b6db6db and dirty) == 306783378 && (dirty1 and 0x2db) == 146 && composer.isSkipping()) {
                // 306783378 is 0x12492492, the value 2 placed in each of the ten slots. On a skip
                // every argument is kept as passed, so the restart block gets the caller's values,
                // nulls included.
                composer.skipToGroupEnd()
                modifier1 = modifier
                padding1 = contentPadding
                pageSize1 = pageSize
                alignment1 = verticalAlignment
                fling1 = flingBehavior
                key1 = key
                nestedScroll1 = pageNestedScrollConnection
            } else {
                composer.startDefaults()
                // When bit 0 of changed is set and the stored defaults are valid, the previous
                // defaults are reused. The arguments pass through unchanged and nothing remembered
                // is read in this branch.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // A defaulted fling behavior is a remembered value, not the caller's, so its
                    // changed bits are cleared before being forwarded.
                    if ((0x80 and defaults) != 0) {
                        dirty = dirty and 0x1c00000.inv()
                    }
                    if (nestedScrollDefault != 0) {
                        dirty1 = dirty1 and 0x70.inv()
                    }
                    modifier1 = modifier
                    padding1 = contentPadding
                    pageSize1 = pageSize
                    alignment1 = verticalAlignment
                    fling1 = flingBehavior
                    key1 = key
                    nestedScroll1 = pageNestedScrollConnection
                } else {
                    // An omitted modifier becomes EmptyModifier, and omitted padding becomes a
                    // FixedPadding of four zeros.
                    modifier1 = if (modifierDefault != 0) EmptyModifier.INSTANCE else modifier
                    padding1 = if (paddingDefault != 0) {
                        val zero = 0f
                        FixedPadding(zero, zero, zero, zero)
                    } else {
                        contentPadding
                    }
                    // Page size defaults to PageSizing.FILL, the beyond-bounds count to 0 and
                    // spacing to 0f.
                    pageSize1 = if (pageSizeDefault != 0) PageSizing.FILL else pageSize
                    if (pageCountDefault != 0) {
                        pageCount = 0
                    }
                    if (spacingDefault != 0) {
                        spacing = 0f
                    }
                    // The vertical alignment defaults to centered.
                    alignment1 = if (alignmentDefault != 0) Alignments.CENTER_VERTICALLY else verticalAlignment
                    var scrollEnabledValue: Boolean
                    // The default fling behavior is built only when bit 0x80 is set. It lives in
                    // its own replaceable group so its remember calls stay at a fixed slot
                    // position.
                    if ((0x80 and defaults) != 0) {
                        composer.startReplaceableGroup(-194065136)
                        // The four parts are computed before the remember check because they are
                        // also the keys that check compares. This means they are built on every
                        // run of this branch, even when the remembered behavior is reused.
                        val snapDistance = SnapDistance()
                        val lowVelocitySpec = PagerAnimationDefaults.lowVelocitySpec
                        val decaySpec = DecayFactory.rememberSplineDecay(composer)
                        val springSpec = AnimationSpecs.spring(400.0f, 5, null)
                        val keys = arrayOf<Any?>(
                            state, lowVelocitySpec, decaySpec, springSpec, snapDistance,
                            composer.consume(f0_2.e) as Density
                        )
                        composer.startReplaceableGroup(-568225417)
                        var invalid = false
                        // The snap fling behavior is rebuilt when any of the six keys changes,
                        // including the current density. Otherwise the remembered instance is
                        // reused.
                        for (index in 0 until 6) {
                            // On Boolean, or is an ordinary function and does not short-circuit.
                            // Every key is therefore passed to composer.changed on each pass, and
                            // the same number of slots is read every time.
                            invalid = invalid or composer.changed(keys[index])
                        }
                        // scrollEnabledValue is set to true on both branches. It is replaced by
                        // userScrollEnabled only when that argument was given.
                        scrollEnabledValue = true
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered === empty) {
                            // The layout provider and the behavior share the same decay spec. The
                            // provider also takes the pager state and the snap distance.
                            val layoutProvider = SnapLayoutProvider(state, 0.5f, decaySpec, snapDistance)
                            val behavior = SnapFlingBehavior(layoutProvider, lowVelocitySpec, decaySpec, springSpec)
                            composer.updateRememberedValue(behavior)
                            remembered = behavior
                        }
                        composer.end(false)
                        fling1 = remembered as SnapFlingBehavior?
                        composer.end(false)
                        dirty = dirty and 0x1c00000.inv()
                    } else {
                        scrollEnabledValue = true
                        fling1 = flingBehavior
                    }
                    if (scrollEnabledDefault == 0) {
                        scrollEnabledValue = userScrollEnabled
                    }
                    // reverse defaults to false and key to null.
                    reverse = if (reverseDefault != 0) false else reverseLayout
                    key1 = if (keyDefault != 0) null else key
                    // The default nested scroll connection is remembered per pager state and
                    // rebuilt only when the state changes.
                    if (nestedScrollDefault != 0) {
                        composer.startReplaceableGroup(1157296644)
                        // stateChanged is computed before the remembered read, so a new pager
                        // state yields a new PagerNestedScroll built for that state.
                        val stateChanged = composer.changed(state)
                        var remembered = composer.rememberedValue()
                        if (stateChanged || remembered === empty) {
                            remembered = PagerNestedScroll(state)
                            composer.updateRememberedValue(remembered)
                        }
                        composer.end(false)
                        // The cast expects the remembered slot to hold a NestedScrollHandler.
                        // dirty1's nested scroll slot is cleared on the next line.
                        nestedScroll1 = remembered as NestedScrollHandler?
                        dirty1 = dirty1 and 0x70.inv()
                    } else {
                        nestedScroll1 = pageNestedScrollConnection
                    }
                    // scrollEnabled is written only here, in the full path. Both skip paths keep
                    // the argument.
                    scrollEnabled = scrollEnabledValue
                }
                // endDefaults closes the defaults section on both non-skip paths, before the pager
                // call.
                composer.endDefaults()
                // Orientation is always horizontal here and pages are centered horizontally. Only
                // the vertical alignment is configurable.
                val orientation = ScrollOrientation.Horizontal
                val horizontalAlignment: HorizontalAlignment = Alignments.CENTER_HORIZONTALLY
                // These two shifts are computed once and reused inside the flag expression below.
                val dirtyShr6 = dirty shr 6
                val dirtyShl9 = dirty shl 9
                // The flags are repacked for the callee's parameter order. Example: state moves
                // from bits 1–3 to 4–6 through (dirty shl 3) and 0x70, modifier moves from 4–6
                // down to 1–3 through (dirty shr 3) and 0xe, padding stays at 7–9, and 0x6000
                // marks the fixed orientation, fifth in the callee's list, as static.
                android.support.v4.media.session.a_2.b(
                    modifier1, state, padding1, reverse, orientation, fling1, scrollEnabled, pageCount, spacing,
                    pageSize1, nestedScroll1, key1, horizontalAlignment, alignment1, pageContent, composer,
                    ((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x6000) or (dirty and 0x380) or
                        ((dirty shr 18) and 0x1c00) or (dirtyShr6 and 0x70000) or (dirtyShr6 and 0x380000) or
                        (dirtyShl9 and 0x1c00000) or (dirtyShl9 and 0xe000000) or ((dirty shl 18) and 0x70000000),
                    ((dirty1 shl 3) and 0x70) or 0x188 or ((dirty shr 9) and 0x1c00) or ((dirty1 shl 6) and 0xe000),
                    0
                )
            }
            // The restart lambda receives the resolved values together with the original changed
            // and defaults masks, so a restart reproduces the same call.
            composer.endRestartGroup()?.block = PagerRestartLambda(
                state, modifier1, padding1, pageSize1, pageCount, spacing, alignment1, fling1,
                scrollEnabled, reverse, key1, nestedScroll1, pageContent, changed, changed1, defaults
            )
        }

        /**
         * h draws an outlined text field with an error line under it, resolving defaults for eight
         * optional arguments and building the field colors from four color-resource reads. Slots
         * run modifier 1–3, value 4–6, onValueChange 7–9, placeholder 10–12, isError 13–15,
         * singleLine 16–18, errorMessage 19–21, textStyle 22–24, transformation 25–27 and
         * keyboardOptions 28–30; keyboardActions takes bits 1–3 of dirty1.
         */
        @JvmStatic
        fun h(
            modifier: UiModifier,
            value: String,
            onValueChange: (Any?) -> Any?,
            placeholder: ((Any?, Any?) -> Any?)?,
            isError: Boolean,
            singleLine: Boolean,
            errorMessage: String?,
            textStyle: TextStyleSpec?,
            visualTransformation: VisualTransform?,
            keyboardOptions: KeyboardSettings?,
            keyboardActions: KeyboardHandlers?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(-401934237)
            var dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // Bits 2 and 4 of defaults only mark value and onValueChange as static. Both are still
            // used as passed, since no default is substituted for them.
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(value)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 256 else 128)
            }
            val placeholderDefault = defaults and 8
            if (placeholderDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changedInstance(placeholder)) 2048 else 1024)
            }
            val isErrorDefault = defaults and 0x10
            if (isErrorDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isError)) 16384 else 8192)
            }
            val singleLineDefault = defaults and 0x20
            if (singleLineDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(singleLine)) 131072 else 65536)
            }
            val errorMessageDefault = defaults and 0x40
            if (errorMessageDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composer.changed(errorMessage)) 1048576 else 524288)
            }
            val textStyleDefault = defaults and 0x80
            if (textStyleDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composer.changed(textStyle)) 8388608 else 4194304)
            }
            val transformationDefault = defaults and 0x100
            if (transformationDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (composer.changed(visualTransformation)) 67108864 else 33554432)
            }
            // keyboardOptions has no default shortcut. When defaulted it is reported as same
            // without a comparison, and the locally built KeyboardSettings replaces it.
            if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if ((defaults and 0x200) == 0 && composer.changed(keyboardOptions)) 536870912 else 268435456)
            }
            val keyboardActionsDefault = defaults and 0x400
            // dirty1 holds only keyboardActions and is never changed afterwards, so it can stay a
            // val.
            val dirty1 = if (keyboardActionsDefault != 0) {
                changed1 or 6
            } else if ((changed1 and 0xe) == 0) {
                changed1 or (if (composer.changed(keyboardActions)) 4 else 2)
            } else {
                changed1
            }
            val placeholder1: ((Any?, Any?) -> Any?)?
            val errorMessage1: String?
            val visualTransformation1: VisualTransform?
            val keyboardOptions1: KeyboardSettings?
            val keyboardActions1: KeyboardHandlers?
            val textStyle1: TextStyleSpec?
            var error = isError
            var single = singleLine
            // 306783378 is the all-unchanged pattern for the ten parameters in dirty, and 2 is the
            // same for keyboardActions in dirty1. Both must hold for the skip.
            if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && composer.isSkipping()) {
                // On a skip, error and single keep the passed values, and every nullable argument
                // goes to the restart block as given.
                composer.skipToGroupEnd()
                placeholder1 = placeholder
                errorMessage1 = errorMessage
                visualTransformation1 = visualTransformation
                keyboardOptions1 = keyboardOptions
                keyboardActions1 = keyboardActions
                textStyle1 = textStyle
            } else {
                composer.startDefaults()
                // Only the full defaults branch copies singleLineValue into single. The other
                // branches keep singleLine exactly as passed.
                var singleLineValue = true
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    placeholder1 = placeholder
                    errorMessage1 = errorMessage
                    textStyle1 = textStyle
                    visualTransformation1 = visualTransformation
                    keyboardOptions1 = keyboardOptions
                    keyboardActions1 = keyboardActions
                    // A defaulted keyboardOptions is rebuilt locally, so its changed bits are
                    // cleared before being forwarded.
                    dirty = if ((defaults and 0x200) != 0) dirty and 0x70000000.inv() else dirty
                } else {
                    // Omitted arguments fall back to an empty placeholder label, no error, single
                    // line, an identity transform, default text style and default keyboard
                    // settings.
                    placeholder1 = if (placeholderDefault != 0) LabelDefaults.EMPTY_LABEL else placeholder
                    error = if (isErrorDefault != 0) false else isError
                    if (singleLineDefault == 0) {
                        singleLineValue = singleLine
                    }
                    // An omitted errorMessage becomes the empty string. A field whose error is set
                    // without a message therefore shows an empty text line below it.
                    errorMessage1 = if (errorMessageDefault != 0) "" else errorMessage
                    // A new TextStyleSpec is built on every run that uses the default.
                    textStyle1 = if (textStyleDefault != 0) TextStyleSpec(0L, 0L, null, null, 16777215) else textStyle
                    visualTransformation1 = if (transformationDefault != 0) IdentityTransform.INSTANCE else visualTransformation
                    if ((defaults and 0x200) != 0) {
                        // The default KeyboardSettings is built here and its slot is cleared at
                        // once, because the caller's value is not the one used.
                        keyboardOptions1 = KeyboardSettings(null, null, 63)
                        dirty = dirty and 0x70000000.inv()
                    } else {
                        keyboardOptions1 = keyboardOptions
                    }
                    keyboardActions1 = if (keyboardActionsDefault != 0) KeyboardHandlers(0, 0, 31) else keyboardActions
                    single = singleLineValue
                }
                composer.endDefaults()
                // The second colors argument re-reads the same resource as secondaryColor, so
                // those two positions always share one color.
                val primaryColor = ComposeUtils.colorResource(2131100087, composer)
                val secondaryColor = ComposeUtils.colorResource(2131099675, composer)
                val outlineColor = ComposeUtils.colorResource(2131099709, composer)
                val colors: TextFieldColorSet = TextFieldDefaultsHolder.colors(
                    primaryColor, ComposeUtils.colorResource(2131099675, composer), secondaryColor, outlineColor, composer
                )
                // These shifts are reused by both flag words below.
                val dirtyShr3 = dirty shr 3
                val dirtyShr18 = dirty shr 18
                // value moves from bits 4–6 to 1–3 via dirtyShr3 and 0xe, onValueChange from 7–9
                // to 4–6 via dirtyShr3 and 0x70, and modifier from 1–3 up to 7–9 via dirty shl 6.
                // This matches the callee's order of value, onValueChange, modifier.
                TextFieldComposables.outlinedTextField(
                    value, onValueChange, modifier, false, false, textStyle1, null, placeholder1, null, null, error,
                    visualTransformation1, keyboardActions1, keyboardOptions1, single, 64, 0, null, null, colors, composer,
                    (dirtyShr3 and 0xe) or (dirtyShr3 and 0x70) or ((dirty shl 6) and 0x380) or
                        ((dirty shr 6) and 0x70000) or ((dirty shl 12) and 0x1c00000),
                    ((dirty shr 12) and 0xe) or 0x30000 or ((dirty shr 21) and 0x70) or ((dirty1 shl 6) and 0x380) or
                        (dirtyShr18 and 0x1c00) or (dirtyShr3 and 0xe000),
                    459608
                )
                // The error message appears below the field only while error is true. It has 10
                // top padding and 11sp text.
                if (error) {
                    // The text's flags take errorMessage's slot, bits 19–21 of dirty, shifted down
                    // by 18 to bits 1–3. Its color is a separate resource read from the field
                    // colors.
                    TextComposables.text(
                        errorMessage1,
                        androidx.compose.foundation.layout.c_2.k(EmptyModifier.INSTANCE, 0f, 10f, 0f, 0f, 13),
                        ComposeUtils.colorResource(2131100809, composer),
                        MiscUtils.sp(11),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        (dirtyShr18 and 0xe) or 0xc30, 0, 131056
                    )
                }
            }
            // The restart block stores the resolved values, so a defaulted errorMessage is stored
            // as the empty string. The original changed, changed1 and defaults masks go with them.
            composer.endRestartGroup()?.block = TextFieldRestartLambda(
                modifier, value, onValueChange, placeholder1, error, single, errorMessage1, textStyle1,
                visualTransformation1, keyboardOptions1, keyboardActions1, changed, changed1, defaults
            )
        }

        /**
         * i builds a sheet from seven reasons and three nullable remembered states, and each
         * non-null state adds one follow-up: a confirm dialog, a list picker or a date picker.
         * onSelect is captured by the three callbacks that handle a pick, while onCancel goes only
         * to the sheet content.
         */
        @JvmStatic
        fun i(onSelect: (Any?) -> Any?, onCancel: () -> Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1627672286)
            val dirtySelect = if ((changed and 0xe) == 0) {
                (if (composer.changedInstance(onSelect)) 4 else 2) or changed
            } else {
                changed
            }
            val dirty = if ((changed and 0x70) == 0) {
                dirtySelect or (if (composer.changedInstance(onCancel)) 32 else 16)
            } else {
                dirtySelect
            }
            // 18 means both callbacks reported same, so the sheet and any follow-up already shown
            // are left as they were.
            if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The context is used only to build the date picker dialog.
                val context = composer.consume(Q_2.b) as Context
                composer.startReplaceableGroup(-423228920)
                var remembered = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                val policy = StateMarker.STRUCTURAL_POLICY
                // Three nullable remembered states drive the dialogs: dialogReasonState,
                // listReasonState and dateReasonState. The sheet content sets one of them, and
                // each dismiss lambda writes through the same state.
                if (remembered === empty) {
                    // The state is created once and starts at null, so no confirm dialog shows at
                    // first. remember keeps it across recompositions.
                    remembered = ComposablesKt.mutableStateOf(null, policy)
                    composer.updateRememberedValue(remembered)
                }
                val dialogReasonState = remembered as MutableState<*>
                composer.end(false)
                val dialogReason = dialogReasonState.value as ReasonItem?
                composer.startReplaceableGroup(-423228854)
                if (dialogReason != null) {
                    // The reason's type must be a DialogReason, or the cast throws. Its message
                    // becomes the dialog text.
                    val reasonDialog = dialogReason.type as DialogReason
                    composer.startReplaceableGroup(772979431)
                    // (dirty and 0xe) == 4 means onSelect changed. The confirm callback is rebuilt
                    // then, or when the selected reason changes, so it never captures a stale
                    // onSelect.
                    val confirmInvalid = ((dirty and 0xe) == 4) or composer.changed(dialogReason)
                    var confirm = composer.rememberedValue()
                    if (confirmInvalid || confirm === empty) {
                        // ReasonConfirmLambda of kind 9 captures onSelect, the reason and its
                        // state.
                        confirm = ReasonConfirmLambda(onSelect, dialogReason, dialogReasonState, 9)
                        composer.updateRememberedValue(confirm)
                    }
                    val onConfirm = confirm as () -> Any?
                    var dismiss = ComposerGroups.endAndRemember(composer, false, 772979570)
                    // The dismiss lambda depends only on the remembered state object, so it is
                    // created once and never invalidated.
                    if (dismiss === empty) {
                        dismiss = DismissLambda(dialogReasonState, 4)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as () -> Any?
                    composer.end(false)
                    // Only the message and the two callbacks vary between calls; the dialog's
                    // other arguments are fixed.
                    io.channel.com.bumptech.glide.e_2.f(null, reasonDialog.message, false, onConfirm, onDismiss, composer, 24576, 5)
                }
                var listRemembered = ComposerGroups.endAndRemember(composer, false, -423228516)
                if (listRemembered === empty) {
                    // The list state follows the same pattern: created once and null at first.
                    listRemembered = ComposablesKt.mutableStateOf(null, policy)
                    composer.updateRememberedValue(listRemembered)
                }
                val listReasonState = listRemembered as MutableState<*>
                composer.end(false)
                val listReason = listReasonState.value as ReasonItem?
                composer.startReplaceableGroup(-423228440)
                if (listReason != null) {
                    composer.startReplaceableGroup(772979776)
                    // The pick callback is rebuilt when onSelect changes or a different list
                    // reason is set.
                    val pickInvalid = ((dirty and 0xe) == 4) or composer.changed(listReason)
                    var pick = composer.rememberedValue()
                    if (pickInvalid || pick === empty) {
                        // RejectionCallback of kind 0 serves the list picker, and kind 1 serves
                        // the date picker below.
                        pick = RejectionCallback(onSelect, listReason, listReasonState, 0)
                        composer.updateRememberedValue(pick)
                    }
                    val onPick = pick as (Any?) -> Any?
                    var dismiss = ComposerGroups.endAndRemember(composer, false, 772980055)
                    if (dismiss === empty) {
                        dismiss = DismissLambda(listReasonState, 5)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as () -> Any?
                    composer.end(false)
                    // The list picker receives only its pick and dismiss callbacks.
                    io.channel.com.bumptech.glide.c_2.c(onPick, onDismiss, composer, 48)
                }
                var dateRemembered = ComposerGroups.endAndRemember(composer, false, -423228021)
                if (dateRemembered === empty) {
                    // The date state follows the same pattern as the other two.
                    dateRemembered = ComposablesKt.mutableStateOf(null, policy)
                    composer.updateRememberedValue(dateRemembered)
                }
                val dateReasonState = dateRemembered as MutableState<*>
                composer.end(false)
                val dateReason = dateReasonState.value as ReasonItem?
                composer.startReplaceableGroup(-423227945)
                if (dateReason != null) {
                    val title: String
                    val hasEndDate: Boolean
                    val endTitle: String
                    // ConsultationReason asks for a single date. Every other reason asks for a
                    // start and then an end date, using endTitle for the second dialog.
                    if (dateReason is ConsultationReason) {
                        // The consultation title is a string literal used for a single-date
                        // dialog. endTitle stays empty because no second dialog opens in this
                        // case.
                        title = "\uc0c1\ub2f4\uc774 \uac00\ub2a5\ud55c \uc77c\uc815\uc740 \uc5b8\uc81c\uc785\ub2c8\uae4c?"
                        hasEndDate = false
                        endTitle = ""
                    } else {
                        // Both titles for the two-step range are literals. endTitle is handed to
                        // DateSetLambda for the second dialog.
                        title = "\ud604\uc7ac \uacf5\uc0ac\uc77c\uc815\uc758 \uc2dc\uc791\uc77c\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694."
                        endTitle = "\ud604\uc7ac \uacf5\uc0ac\uc77c\uc815\uc758 \uc885\ub8cc\uc77c\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694."
                        hasEndDate = true
                    }
                    composer.startReplaceableGroup(772980751)
                    // The same invalidation rule applies as for the other two pickers.
                    val pickInvalid = ((dirty and 0xe) == 4) or composer.changed(dateReason)
                    var pick = composer.rememberedValue()
                    if (pickInvalid || pick === empty) {
                        pick = RejectionCallback(onSelect, dateReason, dateReasonState, 1)
                        composer.updateRememberedValue(pick)
                    }
                    val onDatePick = pick as (Any?) -> Any?
                    var dismiss = ComposerGroups.endAndRemember(composer, false, 772981027)
                    if (dismiss === empty) {
                        dismiss = DismissLambda(dateReasonState, 6)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDateCancel = dismiss as () -> Any?
                    composer.end(false)
                    // The picker opens at the current time. The dialog reference is handed to
                    // DateSetLambda so the callback can reach the dialog that invoked it.
                    val currentTimeMillis = System.currentTimeMillis()
                    // The two holders are needed because DateSetLambda is built before the dialog
                    // it belongs to. endDialogRef starts empty and is only passed to DateSetLambda
                    // here.
                    val dialogRef = Ref.ObjectRef<Any?>()
                    val endDialogRef = Ref.ObjectRef<Any?>()
                    val dialog: Dialog = DatePickerDialog(
                        context,
                        currentTimeMillis,
                        DateSetLambda(dialogRef, hasEndDate, endDialogRef, context, endTitle, onDatePick, onDateCancel),
                        title
                    )
                    // dialogRef is filled only after the constructor returns, so nothing may read
                    // it during construction.
                    dialogRef.element = dialog
                    if (dialog.isShowing) {
                        (dialogRef.element as DatePickerDialog).dismiss()
                    }
                    (dialogRef.element as DatePickerDialog).show()
                }
                // This closes the date group. All three follow-up groups are closed before the
                // sheet is emitted.
                composer.end(false)
                // The sheet always lists the same seven reasons in this order.
                val reasons = arrayListOf<ReasonItem>(
                    PriceReason.INSTANCE, RegionReason.INSTANCE, SiteReason.INSTANCE, CalendarReason.INSTANCE,
                    ConsultationReason.INSTANCE, SupplierReason.INSTANCE, CustomerSiteReason.INSTANCE
                )
                // The sheet gets a SheetConfig built from its defaults and starts from
                // EmptyAction.
                val sheetConfig = SheetConfig()
                // The content lambda receives onCancel, the reasons and the three states in the
                // order date, list, dialog, under its own composable key.
                io.channel.com.bumptech.glide.c_2.e(
                    EmptyAction.INSTANCE,
                    sheetConfig,
                    ComposeLambdas.composableLambda(
                        composer,
                        -26500505,
                        CancelReasonContentLambda(onCancel, reasons, dateReasonState, listReasonState, dialogReasonState, 1)
                    ),
                    composer,
                    438,
                    0
                )
            }
            // The restart block stores both callbacks and the original changed, with kind 2.
            composer.endRestartGroup()?.block = ReasonRestartLambda(onSelect, onCancel, changed, 2)
        }

        /**
         * j lays out a column holding one review button with a corner radius of 8, zero content
         * padding and a color read from resources. Its click lambda is remembered and rebuilt only
         * when onReview changes.
         */
        @JvmStatic
        fun j(onReview: () -> Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(490794116)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.changedInstance(onReview)) 4 else 2) or changed
            } else {
                changed
            }
            // 2 marks onReview as unchanged. The button column is skipped only then.
            if ((dirty and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
                composer.startReplaceableGroup(-483455358)
                // The column stacks from TOP with START alignment and no spacing.
                val measurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(AlignmentHolder.TOP, Alignments.START, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap: CompositionLocals = composer.currentCompositionLocalMap()
                val factory: ComposeNodeKey = ComposeNodeFactories.nodeConstructor
                val nodeContent: ComposeFactory = LayoutNodeHelper.materializerOf(fillWidth)
                // The node setup is the same as in d: applier check, create or reuse, then measure
                // policy, locals and key hash.
                if (composer.applier !is NodeApplier) {
                    ComposablesKt.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposablesKt.updateNode(ComposeNodeFactories.setMeasurePolicy, composer, measurePolicy)
                ComposablesKt.updateNode(ComposeNodeFactories.setCompositionLocals, composer, localMap)
                val setKeyHash: ComposeNodeUpdater = ComposeNodeFactories.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                nodeContent.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // A fresh HorizontalAlignElement is made on each run and used as the button's
                // modifier.
                val alignElement = HorizontalAlignElement()
                val shape: RoundedShape = ShapeFactory.roundedCorner(8f)
                // The button color is read by resource id on each run of the body.
                val colors: ButtonColorSet = ButtonDefaultsHolder.buttonColors(ComposeUtils.colorResource(2131100089, composer), composer, 0, 14)
                val zero = 0f
                // The button content padding is zero on all four sides.
                val padding = FixedPadding(zero, zero, zero, zero)
                composer.startReplaceableGroup(-562397426)
                // (0xe and dirty) == 4 means onReview changed. The click lambda is rebuilt then
                // and remembered otherwise.
                val invalid = (0xe and dirty) == 4
                var remembered = composer.rememberedValue()
                if (invalid || remembered === ComposerDefaults.EMPTY) {
                    // ReviewClickLambda of kind 5 wraps onReview.
                    remembered = ReviewClickLambda(onReview, 5)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Any?
                composer.end(false)
                // The button content is the shared reviewButtonContent singleton, so nothing from
                // this call changes the label.
                ButtonComposables.button(
                    onClick, alignElement, false, null, null, shape, null, colors, padding,
                    EstimateComposableSingletons.reviewButtonContent, composer, 905994240, 76
                )
                ComposeNodeHelpers.endLayoutGroups(composer, false, true, false, false)
            }
            // The restart block stores onReview and the original changed, with kind 1.
            composer.endRestartGroup()?.block = ReviewButtonRestartLambda(onReview, changed, 1)
        }

        /**
         * k emits a box node with BoxMeasurePolicy and invokes content inside it, passing flags
         * derived from its own changed bits. An omitted modifier is resolved to EmptyModifier.
         */
        @JvmStatic
        fun k(modifier: UiModifier?, content: (Any?, Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(-2105228848)
            val modifierDefault = defaults and 1
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // Bit 1 of defaults only marks content as static. There is no default content, so
            // content is still called as passed.
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            var boxModifier = modifier
            // 18 is 2|16: modifier and content are both unchanged. An omitted modifier becomes
            // EmptyModifier only when the body actually runs.
            if ((dirty and 0x5b) == 18 && composer.isSkipping()) {
                // On a skip, boxModifier stays the argument as passed, and that value goes into
                // the restart block.
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    boxModifier = EmptyModifier.INSTANCE
                }
                // BoxMeasurePolicy.INSTANCE is a shared object and is not built per call.
                val measurePolicy = BoxMeasurePolicy.INSTANCE
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap: CompositionLocals = composer.currentCompositionLocalMap()
                val factory: ComposeNodeKey = ComposeNodeFactories.nodeConstructor
                val nodeContent: ComposeFactory = LayoutNodeHelper.materializerOf(boxModifier)
                // This builds the changed flags passed to content from the content slot of dirty.
                val contentDirty = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 9) and 0x1c00) or 6
                // The node setup matches d and j, with the box policy in place of a column policy.
                if (composer.applier !is NodeApplier) {
                    ComposablesKt.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposablesKt.updateNode(ComposeNodeFactories.setMeasurePolicy, composer, measurePolicy)
                ComposablesKt.updateNode(ComposeNodeFactories.setCompositionLocals, composer, localMap)
                val setKeyHash: ComposeNodeUpdater = ComposeNodeFactories.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeNodeHelpers.invokeContentAndStart(0, nodeContent, SkippableUpdater(composer), composer, 2058660585)
                // Example: an unchanged content has slot value 16 in dirty, and (dirty shr 3) and
                // 0xe turns it into 2. contentDirty then becomes (2 shl 9) or 6 = 1030, and (1030
                // shr 9) and 0xe hands 2 back to content as its own flags.
                ComposerGroups.invokeAndEnd((contentDirty shr 9) and 0xe, content, composer, false, true)
                composer.end(false)
            }
            val finalModifier = boxModifier
            // The restart block gets boxModifier, content, the original changed and defaults, and
            // kind 0.
            composer.endRestartGroup()?.block = UpdateLambda(finalModifier, content, changed, defaults, 0)
        }

        // Intrinsic size of a row or column, distributing the remaining space by weight.
        @JvmStatic
        fun l(
            measurables: List<*>,
            crossAxisSize: (Any?, Any?) -> Any?,
            mainAxisSize: (Any?, Any?) -> Any?,
            availableSize: Int,
            spacing: Int,
            layoutOrientation: Int,
            intrinsicOrientation: Int,
        ): Int {
            // result stays 0 for an empty list, whichever axis is asked.
            var result = 0
            // When the asked orientation matches the layout's, the children's sizes add up along
            // that axis. Otherwise the answer is the largest child size across it.
            if (layoutOrientation == intrinsicOrientation) {
                if (!measurables.isEmpty()) {
                    val size = measurables.size
                    var totalWeight = 0f
                    var maxWeightedSize = 0
                    var fixedSize = 0
                    for (index in 0 until size) {
                        val measurable = measurables[index] as LayoutMeasurable
                        val weight = Y(S(measurable))
                        // In this branch crossAxisSize receives availableSize, and its results are
                        // summed rather than maximized.
                        val childSize = (crossAxisSize.invoke(measurable, availableSize) as Number).toInt()
                        // A negative weight passes neither test, so that child adds nothing to
                        // either total.
                        if (weight == 0f) {
                            fixedSize += childSize
                        } else if (weight > 0f) {
                            totalWeight += weight
                            // This is the main-axis size the child needs per unit of its weight,
                            // rounded. A weight-2 child of size 40 needs 20 per unit.
                            maxWeightedSize = Math.max(maxWeightedSize, ComposeUtils.roundToInt(childSize / weight))
                        }
                    }
                    // Example: children of 30 (weight 1), 40 (weight 2) and 50 (no weight), with
                    // spacing 10. The units need 30 and 20, so 30 × 3 = 90, plus 50 gives 140,
                    // plus 2 × 10 spacing gives 160.
                    val total = ComposeUtils.roundToInt(maxWeightedSize * totalWeight) + fixedSize
                    // Spacing counts once between each pair of children, weighted or not.
                    result = (measurables.size - 1) * spacing + total
                }
            } else if (!measurables.isEmpty()) {
                // Spacing is reserved first and capped at availableSize, so fixed children never
                // get a negative remainder.
                var usedSpace = Math.min((measurables.size - 1) * spacing, availableSize)
                // This first pass measures fixed children and sums the weights. Weighted children
                // are measured only in the second pass, once the leftover space is known.
                val size = measurables.size
                var totalWeight = 0f
                var maxCrossSize = 0
                for (index in 0 until size) {
                    val measurable = measurables[index] as LayoutMeasurable
                    val weight = Y(S(measurable))
                    if (weight == 0f) {
                        // Fixed children are measured before weighted ones because they use up
                        // main-axis space. Each is given at most what is left after the spacing
                        // and the earlier fixed children.
                        val mainSize = Math.min(
                            (mainAxisSize.invoke(measurable, Int.MAX_VALUE) as Number).toInt(),
                            availableSize - usedSpace
                        )
                        // Once usedSpace reaches availableSize, every later fixed child is given
                        // 0.
                        usedSpace += mainSize
                        // The cross size is asked for the main size the child actually received,
                        // not its unbounded preference.
                        maxCrossSize = Math.max(maxCrossSize, (crossAxisSize.invoke(measurable, mainSize) as Number).toInt())
                    } else if (weight > 0f) {
                        totalWeight += weight
                    }
                }
                // Each weight unit gets an equal share of the leftover space. Example: available
                // 300, spacing 10, three children leaves 280 after spacing. A fixed child of 100
                // leaves 180, so weights 1 and 2 get a unit of 60, i.e. 60 and 120. An unbounded
                // available size stays Int.MAX_VALUE, so weighted children are then measured
                // unbounded too.
                val weightUnitSpace = if (totalWeight == 0f) {
                    0
                } else if (availableSize == Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else {
                    // Math.max keeps the share at 0 when spacing and fixed children already fill
                    // availableSize.
                    ComposeUtils.roundToInt(Math.max(availableSize - usedSpace, 0) / totalWeight)
                }
                val weightedSize = measurables.size
                for (index in 0 until weightedSize) {
                    val measurable = measurables[index] as LayoutMeasurable
                    val weight = Y(S(measurable))
                    // Each weighted child is given its weight times the unit share, rounded. When
                    // the size is unbounded, Int.MAX_VALUE is passed as is rather than multiplied
                    // by the weight.
                    if (weight > 0f) {
                        maxCrossSize = Math.max(
                            maxCrossSize,
                            (crossAxisSize.invoke(
                                measurable,
                                if (weightUnitSpace != Int.MAX_VALUE) ComposeUtils.roundToInt(weightUnitSpace * weight) else Int.MAX_VALUE
                            ) as Number).toInt()
                        )
                    }
                }
                // Unlike the matching-axis branch, no spacing is added here, because spacing lies
                // along the other axis.
                result = maxCrossSize
            }
            return result
        }
