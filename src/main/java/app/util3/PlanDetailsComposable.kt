/*
 * Packs two text searches and one UI renderer into a single two-argument function object, and the
 * mode fixed at construction selects which one runs. Modes 0 and 1 look for chars or strings in a
 * char sequence from a start index and return a position and a length, or null. Any other mode
 * reads data as a PlanUiState and emits a spaced column of three label/value rows with dividers
 * into a node composer. Each layout follows the same order: open groups, start a node, create or
 * reuse it, push policy, locals and key hash, run its materializer, emit children, then close.
 */
package app.util3

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.d_2
import app.align.Alignments
import app.align.VerticalAlignment
import app.chat.DateUtils
import app.composable.ComposeFactory
import app.compose.DividerComposables
import app.compose.TextComposables
import app.composehelp.ComposerHelperKt
import app.derived.LocalValueMap
import app.derived.NodeApplier
import app.derived.NodeComposer
import app.derived.NodeOps
import app.derived.NodeUpdater
import app.font.FontWeights
import app.layout.LayoutNodeHelper
import app.layout.LayoutPolicy
import app.plan.PlanUiState
import app.util2.AppUtils
import app.tuple.AlarmSettingParams
import app.tuple.UnitValue
import app.ui.callbacks.AlignmentHolder
import app.ui.callbacks.ColumnPolicies
import app.ui.callbacks.HorizontalArrangement
import app.ui.callbacks.RowLayoutFactory
import app.ui.callbacks.VerticalArrangement
import app.uinode.ComposeNodeFactories
import app.uinode.ComposeNodeUpdater
import app.uinode.NodeFactory
import charrange.IndexProgression
import charrange.IndexRange
import kotlin.jvm.internal.Lambda

/**
 * Shared two-argument lambda: mode 0 and 1 search a char sequence for any of the given
 * chars or strings, any other mode renders the plan details block.
 */
class PlanDetailsComposable(
    @JvmField val data: Any?,
    @JvmField val compact: Boolean,
    @JvmField val mode: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds the rendering variant: the plan state becomes data and the mode is 2, which falls
     * into the else branch of invoke because only 0 and 1 are search modes.
     */
    constructor(compact: Boolean, planState: PlanUiState) : this(planState, compact, 2)

    /**
     * Casts receiver, argument and data according to mode, so a mismatched pairing, such as a
     * PlanUiState in data with mode 0, fails with a ClassCastException.
     */
    override fun invoke(receiver: Any?, argument: Any?): Any? {
        when (mode) {
            0 -> {
                val sequence = receiver as CharSequence
                val startIndex = (argument as Number).toInt()
                // The compact flag is passed straight through as the last search argument, and a
                // negative index from the search means no match.
                val index = TextSearch.indexOfAny(sequence, data as CharArray, startIndex, compact)
                // A single char always matches with length 1, so the pair is the found index and
                // 1.
                return if (index < 0) null else AlarmSettingParams(index, 1)
            }

            1 -> {
                val sequence = receiver as CharSequence
                var startIndex = (argument as Number).toInt()
                var result: AlarmSettingParams? = null
                val strings = data as List<*>
                // In this mode compact is the ignore-case flag for every comparison below.
                val ignoreCase = compact
                val found: AlarmSettingParams? = run {
                    // A case-sensitive search for exactly one string uses a single indexOf call
                    // instead of the per-position scan. The pair built here holds the index and
                    // the matched string, which is turned into a length further down.
                    if (!ignoreCase && strings.size == 1) {
                        val size = strings.size
                        if (size == 0) {
                            throw NoSuchElementException("List is empty.")
                        }
                        if (size != 1) {
                            throw IllegalArgumentException("List has more than one element.")
                        }
                        val single = strings[0] as String
                        val index = TextSearch.indexOf(sequence, single, startIndex, false, 4)
                        if (index >= 0) AlarmSettingParams(index, single) else null
                    } else {
                        // Negative start positions are clamped to 0, so the scan never reads
                        // before the start of the sequence.
                        startIndex = if (startIndex < 0) 0 else startIndex
                        // The scan walks positions from startIndex toward sequence.length by the
                        // range's step. The step/last check below leaves an empty range
                        // unsearched, and the result is then null.
                        val range: IndexProgression = IndexRange(startIndex, sequence.length, 1)
                        val step = range.step
                        val last = range.last
                        // String receivers and other CharSequences run the same scan and differ
                        // only in which region-matching helper compares the needle.
                        if (sequence is String) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    val iterator = strings.iterator()
                                    var match: Any? = null
                                    // Candidates are tried in list order at each position, and the
                                    // first match wins even if a later one is longer. For strings
                                    // ["ab", "abc"] in "xabc" from 0, position 0 fails and
                                    // position 1 matches "ab", giving index 1 and length 2.
                                    while (iterator.hasNext()) {
                                        val candidate = iterator.next()
                                        val needle = candidate as String
                                        if (TextRegions.regionMatches(0, startIndex, needle.length, needle, sequence, ignoreCase)) {
                                            match = candidate
                                            break
                                        }
                                    }
                                    val matched = match as String?
                                    if (matched != null) {
                                        return@run AlarmSettingParams(startIndex, matched)
                                    }
                                    // Stopping on the range's last position before stepping keeps
                                    // the loop from running past the end. An empty string list
                                    // also ends here with null, because no candidate is tried.
                                    if (startIndex == last) {
                                        break
                                    }
                                    startIndex += step
                                }
                                null
                            } else {
                                null
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                val iterator = strings.iterator()
                                var match: Any? = null
                                while (iterator.hasNext()) {
                                    val candidate = iterator.next()
                                    val needle = candidate as String
                                    if (TextSearch.regionMatches(needle, ignoreCase, 0, sequence, startIndex, needle.length)) {
                                        match = candidate
                                        break
                                    }
                                }
                                val matched = match as String?
                                if (matched != null) {
                                    return@run AlarmSettingParams(startIndex, matched)
                                }
                                if (startIndex == last) {
                                    break
                                }
                                startIndex += step
                            }
                            null
                        } else {
                            null
                        }
                    }
                }
                // Turns the matched string into its length, so both search modes return a position
                // and a length; no match leaves the result null.
                if (found != null) {
                    result = AlarmSettingParams(found.first, (found.second as String).length)
                }
                return result
            }

            else -> {
                val composer = receiver as NodeComposer
                // Skipping emits nothing and keeps the earlier output. It happens when the
                // argument masked by 0xb equals 2 and the composer allows it: 2 and 6 both mask to
                // 2 and can skip, while 3 masks to 3 and renders.
                if (((argument as Number).toInt() and 0xb) == 2 && composer.canSkip()) {
                    composer.skipRemaining()
                } else {
                    // The outer column uses the d_2.c fill modifier and spaces its rows by 12
                    // through spacedBy.
                    val fillColumn: FillElement = d_2.c
                    val spacing: VerticalArrangement = AlignmentHolder.spacedBy(12)
                    composer.startGroup(-483455358)
                    val columnPolicy: LayoutPolicy =
                        ColumnPolicies.columnPolicy(spacing, Alignments.columnAlignment, composer)
                    composer.startGroup(-1323940314)
                    val keyHash = composer.compositeKeyHash
                    val locals: LocalValueMap = composer.currentLocals()
                    val nodeFactory: NodeFactory = ComposeNodeFactories.create
                    val content: ComposeFactory = LayoutNodeHelper.modifierMaterializer(fillColumn)
                    // The applier check runs once and its result is reused for every row below; a
                    // non-NodeApplier applier is reported before each node is started.
                    val hasApplier = composer.applier is NodeApplier
                    if (!hasApplier) {
                        NodeOps.reportInvalidApplier()
                    }
                    // A node must be started before it is created or reused. The inserting flag
                    // decides whether a fresh node is built from the factory or the existing node
                    // at this slot is kept.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.reuseNode()
                    }
                    val setPolicy: ComposeNodeUpdater = ComposeNodeFactories.setMeasurePolicy
                    // Policy and locals are pushed to the node on every pass, and each row below
                    // reuses the same setters.
                    NodeOps.update(setPolicy, composer, columnPolicy)
                    val setLocals: ComposeNodeUpdater = ComposeNodeFactories.setLocals
                    NodeOps.update(setLocals, composer, locals)
                    val setKeyHash: ComposeNodeUpdater = ComposeNodeFactories.setKeyHash
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered value, which avoids a redundant update on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposerHelperKt.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // Runs the column's modifier materializer before any child is emitted, so the
                    // rows below become children of this node.
                    ComposerHelperKt.invokeMaterializer(0, content, NodeUpdater(composer), composer, 2058660585)

                    // Product type row
                    val fillRow: FillElement = d_2.a
                    // All three rows share the d_2.a fill modifier, the start arrangement and the
                    // row alignment, and each row repeats the column's node setup with a row
                    // policy.
                    val rowArrangement: HorizontalArrangement = AlignmentHolder.startArrangement
                    val rowAlignment: VerticalAlignment = Alignments.rowAlignment
                    composer.startGroup(693286680)
                    val typeRowPolicy: LayoutPolicy = RowLayoutFactory.rowPolicy(rowArrangement, rowAlignment, composer)
                    composer.startGroup(-1323940314)
                    val typeRowKeyHash = composer.compositeKeyHash
                    val typeRowLocals: LocalValueMap = composer.currentLocals()
                    val typeRowContent: ComposeFactory = LayoutNodeHelper.modifierMaterializer(fillRow)
                    if (!hasApplier) {
                        NodeOps.reportInvalidApplier()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.reuseNode()
                    }
                    NodeOps.update(setPolicy, composer, typeRowPolicy)
                    NodeOps.update(setLocals, composer, typeRowLocals)
                    if (composer.inserting || composer.rememberedValue() != typeRowKeyHash) {
                        ComposerHelperKt.updateKeyHash(typeRowKeyHash, composer, typeRowKeyHash, setKeyHash)
                    }
                    ComposerHelperKt.invokeMaterializer(0, typeRowContent, NodeUpdater(composer), composer, 2058660585)
                    // Labels and values use two different color resources and share a 15 sp text
                    // size.
                    val labelColor = AppUtils.colorResource(2131100031, composer)
                    val fontSize = 15f
                    TextComposables.text("상품 유형", null, labelColor, DateUtils.toSp(fontSize, composer), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058)
                    val planState = data as PlanUiState
                    val typeText: String
                    // When compact is true, the product type shows a fixed text regardless of the
                    // plan. Otherwise a missing plan or a missing type shows a dash.
                    if (compact) {
                        typeText = "소진형 상품"
                    } else {
                        val plan = planState.plan
                        typeText = if (plan != null) {
                            plan.type ?: "-"
                        } else {
                            "-"
                        }
                    }
                    TextComposables.text(typeText, null, AppUtils.colorResource(2131100030, composer), DateUtils.toSp(fontSize, composer), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058)
                    // Closes the type row layout, so the divider that follows sits between rows
                    // inside the column.
                    ComposerHelperKt.closeLayout(composer, false, true, false, false)
                    DividerComposables.divider(null, 0L, 0.0f, 0.0f, composer, 0, 15)

                    // DB type row
                    composer.startGroup(693286680)
                    val dbRowPolicy: LayoutPolicy = RowLayoutFactory.rowPolicy(rowArrangement, rowAlignment, composer)
                    composer.startGroup(-1323940314)
                    val dbRowKeyHash = composer.compositeKeyHash
                    val dbRowLocals: LocalValueMap = composer.currentLocals()
                    val dbRowContent: ComposeFactory = LayoutNodeHelper.modifierMaterializer(fillRow)
                    if (!hasApplier) {
                        NodeOps.reportInvalidApplier()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.reuseNode()
                    }
                    NodeOps.update(setPolicy, composer, dbRowPolicy)
                    NodeOps.update(setLocals, composer, dbRowLocals)
                    if (composer.inserting || composer.rememberedValue() != dbRowKeyHash) {
                        ComposerHelperKt.updateKeyHash(dbRowKeyHash, composer, dbRowKeyHash, setKeyHash)
                    }
                    ComposerHelperKt.invokeMaterializer(0, dbRowContent, NodeUpdater(composer), composer, 2058660585)
                    TextComposables.text("DB 유형", null, AppUtils.colorResource(2131100031, composer), DateUtils.toSp(fontSize, composer), null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058)
                    val dbPlan = planState.plan
                    // A null plan and a null dbType both fall back to a dash.
                    val dbType: String = dbPlan?.dbType ?: "-"
                    TextComposables.text(dbType, null, AppUtils.colorResource(2131100030, composer), DateUtils.toSp(fontSize, composer), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058)
                    ComposerHelperKt.closeLayout(composer, false, true, false, false)
                    DividerComposables.divider(null, 0L, 0.0f, 0.0f, composer, 0, 15)

                    // Minimum guaranteed DB count row
                    composer.startGroup(693286680)
                    val countRowPolicy: LayoutPolicy = RowLayoutFactory.rowPolicy(rowArrangement, rowAlignment, composer)
                    composer.startGroup(-1323940314)
                    val countRowKeyHash = composer.compositeKeyHash
                    val countRowLocals: LocalValueMap = composer.currentLocals()
                    val countRowContent: ComposeFactory = LayoutNodeHelper.modifierMaterializer(fillRow)
                    if (!hasApplier) {
                        NodeOps.reportInvalidApplier()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.reuseNode()
                    }
                    NodeOps.update(setPolicy, composer, countRowPolicy)
                    NodeOps.update(setLocals, composer, countRowLocals)
                    if (composer.inserting || composer.rememberedValue() != countRowKeyHash) {
                        ComposerHelperKt.updateKeyHash(countRowKeyHash, composer, countRowKeyHash, setKeyHash)
                    }
                    ComposerHelperKt.invokeMaterializer(0, countRowContent, NodeUpdater(composer), composer, 2058660585)
                    TextComposables.text("최소 보장 DB 건수", null, AppUtils.colorResource(2131100031, composer),
                        DateUtils.toSp(fontSize, composer), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        6, 0, 131058)
                    val guaranteePlan = planState.plan
                    if (guaranteePlan != null) {
                        // The plan-present and plan-absent branches each open and close their own
                        // group key, which keeps the two alternatives in separately keyed groups.
                        composer.startGroup(-1105872742)
                        val countText: String
                        // guaranteeType 1 shows the unlimited text. Otherwise code 3 shows an
                        // exact count, and any other code, including null, adds the "or more"
                        // suffix. For example, serviceCount 50 gives "50 건" for code 3 and "50 건
                        // 이상" for code 2.
                        if (guaranteePlan.guaranteeType == 1) {
                            countText = "무제한"
                        } else {
                            val code = guaranteePlan.code
                            countText = if (code == null || code != 3) {
                                "${guaranteePlan.serviceCount} 건 이상"
                            } else {
                                "${guaranteePlan.serviceCount} 건"
                            }
                        }
                        // Only the count value is drawn with the emphasized font weight.
                        TextComposables.text(countText, null, AppUtils.colorResource(2131100030, composer), DateUtils.toSp(fontSize, composer), null, FontWeights.emphasized, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-1105871944)
                        TextComposables.text("-", null, AppUtils.colorResource(2131100030, composer), DateUtils.toSp(fontSize, composer), null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058)
                        composer.endGroup(false)
                    }
                    // The first close ends the count row and the second ends the outer column,
                    // matching the nesting opened above.
                    ComposerHelperKt.closeLayout(composer, false, true, false, false)
                    ComposerHelperKt.closeLayout(composer, false, true, false, false)
                }
                // Every render path, skipped or drawn, returns the unit value.
                return UnitValue.INSTANCE
            }
        }
    }
}
