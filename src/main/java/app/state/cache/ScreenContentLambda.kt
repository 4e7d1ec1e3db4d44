/*
 * Composable dispatcher: invoke takes a Composer and a changed value, and caseId picks what to
 * compose from the three untyped fields content, state and onAction. Case 13 builds its own box
 * showing upload progress and a file icon. Every other case hands the three fields, cast to that
 * case's types, plus the composer and adjusted flags to one composable function. A mismatch
 * between caseId and the field types fails with a ClassCastException at the cast. The changed
 * argument is read only by case 13; the other cases use the stored changedBits instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.state.cache

import android.content.Context
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.compose.LayoutNodes
import app.estimate.util.EstimateUtils
import app.lazy.LazyPrefetch
import app.lazy.PrefetchState
import app.layout.SubcomposeState
import app.model.AttachmentState
import app.model.EstimateSection
import app.model.FormAnswer
import app.model.FormQuestion
import app.navigation.BackStackEntry
import app.node.UiOwner
import app.push.PushComposables
import app.saveable.StateHolder
import app.saveable.StateHolderImpl
import app.screens.DetailScreens
import app.screens.MainScreens
import app.screens.ScreenComposables
import app.selection.SelectionHandle
import app.selection.SelectionManager
import app.selection.SelectionState
import app.ui.textlayout.ChatUiPlaceholder
import app.util2.AppUtils
import com.rendania.partners.data.Estimate
import com.rendania.partners.data.News
import com.rendania.partners.model.InstancePushMessage
import com.rendania.partners.model.Resolution
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel
import com.rendania.partners.ui.main.MainViewModel
import com.rendania.partners.ui.main.chat.ChatViewModel
import com.rendania.partners.ui.main.more.MoreViewModel
import kotlin.jvm.internal.Lambda

class ScreenContentLambda : Lambda<Unit>, Function2<Any?, Any?, Unit> {

    /**
     * Selects the branch in invoke. Values 0 to 22 have their own case, and anything else falls to
     * the estimate card.
     */
    val caseId: Int
    // Changed flags of the restarted call; for case 13 the upload progress in percent
    val changedBits: Int
    val content: Any?
    val state: Any?
    val onAction: Any?

    constructor(
        changedBits: Int,
        content: String,
        state: String,
        onAction: String
    ) : super(2) {
        // This constructor fixes case 13. content and state decide whether anything is known about
        // the file, onAction supplies the name whose extension picks the icon, and changedBits
        // carries the progress percent.
        this.caseId = 13
        this.changedBits = changedBits
        this.content = content
        this.state = state
        this.onAction = onAction
    }

    /**
     * General constructor. Callers must pass values whose types match the casts of the chosen
     * caseId.
     */
    constructor(
        content: Any?,
        state: Any?,
        onAction: Any?,
        changedBits: Int,
        caseId: Int
    ) : super(2) {
        this.caseId = caseId
        this.content = content
        this.state = state
        this.onAction = onAction
        this.changedBits = changedBits
    }

    override fun invoke(p: Any?, changed: Any?) {
        // The first argument must be the Composer in every case.
        val composer = p as Composer

        when (caseId) {
            0 -> {
                // Most cases pass updateChangedFlags(changedBits or 1): bit 0 is set first, and
                // the Compose runtime's updateChangedFlags then adjusts the whole set before the
                // callee sees it.
                LazyPrefetch.prefetcher(
                    content as PrefetchState,
                    state as ItemContentFactory,
                    onAction as SubcomposeState,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            1 -> {
                (content as LazyStateHolder).provide(
                    state,
                    onAction as Function2<Composer, Int, Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            2 -> {
                ChatUiPlaceholder.placeholder(
                    content as Modifier,
                    state as SelectionState,
                    onAction as Function2<Composer, Int, Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            3 -> {
                ScreenComposables.selectionContent(
                    content as SelectionManager,
                    state as SelectionHandle,
                    onAction as Function2<Composer, Int, Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            // Here updateChangedFlags runs on the raw changedBits and bit 0 is set afterwards. The
            // stored content is the ComposableLambda itself, and state and onAction become its two
            // arguments.
            4 -> {
                (content as ComposableLambda).invoke(
                    state,
                    onAction,
                    composer,
                    updateChangedFlags(changedBits) or 1,
                )
            }
            5 -> {
                (content as StateHolderImpl).provide(
                    state,
                    onAction as Function2<Composer, Int, Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            6 -> {
                PushComposables.pushMessage(
                    content as InstancePushMessage,
                    state as Function1<Any?, Unit>,
                    onAction as Function0<Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            7 -> {
                androidx.compose.ui.platform.f0_2.a(
                    content as UiOwner,
                    state as androidx.compose.ui.platform.W_2,
                    onAction as Function2<Composer, Int, Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            // This case skips updateChangedFlags and passes changedBits with only bit 0 added.
            8 -> {
                PushComposables.ownersProvider(
                    content as BackStackEntry,
                    state as StateHolder,
                    onAction as Function2<Composer, Int, Unit>,
                    composer,
                    changedBits or 1,
                )
            }
            9 -> {
                ScreenComposables.contractInformation(
                    content as Modifier,
                    state as ContractInformationViewModel,
                    onAction as Function0<Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            10 -> {
                io.channel.com.bumptech.glide.c_2.g(
                    content as Context,
                    state as Modifier,
                    onAction as Function1<Any?, Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            11 -> {
                io.channel.com.bumptech.glide.d_2.h(
                    content as AttachmentState,
                    state as Function1<Any?, Unit>,
                    onAction as Function1<Any?, Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            12 -> {
                MainScreens.chatScreen(
                    content as ChatViewModel,
                    state as Function0<Unit>,
                    onAction as Function0<Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            13 -> {
                // With 11 as the mask, changed 2 lets a skipping composer jump to the group end,
                // while changed 0 or 3 composes the box.
                if (((changed as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // modifier is the plain Modifier object, used only as the base passed with 20
                    // to d_2.h for each icon below.
                    val modifier = Modifier
                    val fill = androidx.compose.foundation.layout.d_2.c
                    val startAlignment = Alignment.Center

                    // Box layout node
                    composer.startReplaceableGroup(733328855)
                    // Children are centred by Alignment.Center. The modifier held in fill is
                    // materialized on the box and is also given to the progress indicator.
                    val measurePolicy = rememberBoxMeasurePolicy(startAlignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(fill)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first insertion, a node is created with ComposeUiNode.Constructor;
                    // otherwise the one already in this slot is reused. The measure policy and
                    // composition locals are set on it in both cases.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs from compoundKeyHash, so a stable node skips the write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutNodes.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    LayoutNodes.materialize(
                        0,
                        materializer,
                        SkippableUpdater<ComposeUiNode>(composer),
                        composer,
                        2058660585,
                    )

                    // The indicator sits in its own replaceable group, so the icon groups after it
                    // keep their position whether or not the indicator is shown.
                    composer.startReplaceableGroup(1134006424)
                    val progress = changedBits
                    // changedBits doubles as a percentage here: 45 draws a ring at 45 / 100 =
                    // 0.45, while 0 or a negative value draws no indicator at all.
                    if (progress > 0) {
                        CircularProgressIndicator(
                            progress / 100.0f,
                            fill,
                            colorResource(2131099675, composer),
                            3,
                            0L,
                            0,
                            composer,
                            3120,
                            48,
                        )
                    }
                    composer.endReplaceableGroup()

                    // content and state only decide between the default icon and an
                    // extension-based one; the extension itself is read from onAction.
                    val filePath = content as String
                    val fileType = state as String

                    // isBlank treats empty and whitespace-only strings alike, so "" and "  " both
                    // count as unknown. If either string has text, the extension branch runs.
                    if (filePath.isBlank() && fileType.isBlank()) {
                        // Nothing known about the file: default icon
                        composer.startReplaceableGroup(1134007571)
                        val iconModifier = androidx.compose.foundation.layout.d_2.h(modifier, 20)
                        io.channel.com.bumptech.glide.e_2.m(
                            painterResource(2131231191, composer),
                            null,
                            iconModifier,
                            null,
                            null,
                            0.0f,
                            null,
                            composer,
                            440,
                            120,
                        )
                        composer.endReplaceableGroup()
                    } else {
                        // Icon chosen by the file extension
                        composer.startReplaceableGroup(1134006868)
                        val fileUrl = onAction as String
                        // Matching ignores case only because the extension is lowercased below;
                        // the entries here are already lowercase.
                        val imageExtensions = listOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
                        // The text after the last dot is lowercased. "scan.Photo.JPG" gives "jpg"
                        // and the image icon. "report.pdf" gives "pdf", and a name with no dot
                        // gives an empty extension; both of these fall to the generic icon.
                        val extension = fileUrl.substringAfterLast('.', "").lowercase()

                        // Each icon branch has its own group key, so switching between the image
                        // and generic icon replaces the group instead of reusing the other
                        // branch's slots.
                        if (imageExtensions.contains(extension)) {
                            composer.startReplaceableGroup(1134006922)
                            val iconModifier = androidx.compose.foundation.layout.d_2.h(modifier, 20)
                            io.channel.com.bumptech.glide.e_2.m(
                                painterResource(2131231193, composer),
                                null,
                                iconModifier,
                                null,
                                null,
                                0.0f,
                                null,
                                composer,
                                440,
                                120,
                            )
                            composer.endReplaceableGroup()
                        } else {
                            // Any extension outside the list, including an empty one, lands in
                            // this generic icon group.
                            composer.startReplaceableGroup(1134007234)
                            val iconModifier = androidx.compose.foundation.layout.d_2.h(modifier, 20)
                            io.channel.com.bumptech.glide.e_2.m(
                                painterResource(2131231192, composer),
                                null,
                                iconModifier,
                                null,
                                null,
                                0.0f,
                                null,
                                composer,
                                440,
                                120,
                            )
                            composer.endReplaceableGroup()
                        }
                        // Closes the outer group opened for the extension branch after the inner
                        // icon group has ended, keeping the nesting balanced.
                        composer.endReplaceableGroup()
                    }
                    // The box's groups and node, opened above, are not ended explicitly in this
                    // case. The progress indicator and icon are composed inside them before
                    // LayoutNodes.endGroups.
                    LayoutNodes.endGroups(composer, false, true, false, false)
                }
            }
            14 -> {
                DetailScreens.resolutionItem(
                    content as String,
                    state as Resolution,
                    onAction as Function1<Any?, Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            15 -> {
                MainScreens.moreScreen(
                    content as MainViewModel,
                    state as MoreViewModel,
                    onAction as Function0<Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            16 -> {
                com.bumptech.glide.c_2.b(
                    content as Modifier,
                    state as News,
                    onAction as Function1<Any?, Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            17 -> {
                com.bumptech.glide.c_2.a(
                    content as Modifier,
                    state as FormAnswer,
                    onAction as Function1<Any?, Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            18 -> {
                DetailScreens.formField(
                    content as FormQuestion,
                    state as String,
                    onAction as Function1<Any?, Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            19 -> {
                ScreenComposables.textInput(
                    content as String,
                    state as String,
                    onAction as Function1<Any?, Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            20 -> {
                AppUtils.answerField(
                    content as Modifier,
                    state as String,
                    onAction as Function1<Any?, Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            21 -> {
                com.bumptech.glide.b_2.b(
                    content as Estimate,
                    state as Function1<Any?, Unit>,
                    onAction as Function2<Any?, Any?, Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            22 -> {
                com.bumptech.glide.b_2.c(
                    content as EstimateSection,
                    state as Function1<Any?, Unit>,
                    onAction as Function2<Any?, Any?, Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
            else -> {
                // Any caseId above 22 or below 0 lands here and calls EstimateUtils.estimateCard,
                // with content as the Estimate.
                EstimateUtils.estimateCard(
                    content as Estimate,
                    state as Function1<Any?, Unit>,
                    onAction as Function0<Unit>,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )
            }
        }
    }
}
