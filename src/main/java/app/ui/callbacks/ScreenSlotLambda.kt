/*
 * Supplies the bodies of several composable slots through one Function3 whose invoke receives a
 * value, a Composer and a change bitmask, and branches on slotIndex to pick which body runs. Each
 * branch casts capturedValue to the type it expects (an activity, a view model, a list or a data
 * object), so the index and the captured value must be paired to match. Each branch first checks
 * the bitmask and the composer's skipping state and calls skipToGroupEnd instead of emitting.
 * Otherwise it builds a Modifier or text and hands a composable lambda to compose, which runs it
 * in the given composer.
 */
package app.ui.callbacks

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.album.DispatchLambda
import app.chat.DateUtils
import app.util6.AppUtils
import com.google.gson.Gson
import com.rendania.partners.ui.detail.memo.MemoScreen
import com.rendania.partners.ui.detail.progress.ProgressScreen
import com.rendania.partners.ui.main.notification.NotificationContent
import component.EmptyMessage
import app.plan.PlanUiState
import com.rendania.partners.data.Estimate
import com.rendania.partners.data.Plan
import com.rendania.partners.http.json.JSEstimateV3
import com.rendania.partners.model.Channel
import com.rendania.partners.model.Product
import com.rendania.partners.ui.detail.contract.AlbumActivity
import com.rendania.partners.ui.detail.contract.AlbumViewModel
import com.rendania.partners.ui.detail.memo.MemoActivity
import com.rendania.partners.ui.detail.progress.ProgressInformationActivity
import com.rendania.partners.ui.main.notification.NotificationActivity
import com.rendania.partners.ui.main.notification.NotificationViewModel

/**
 * Several composable lambdas in one class: [slotIndex] selects the body,
 * [capturedValue] holds the value that body captured.
 */
class ScreenSlotLambda(val slotIndex: Int, val capturedValue: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 is read as PaddingValues only in slots 9, 10, 11 and 13, which compare it through the
     * composer. The other slots ignore p1 and read only the composer and the bitmask. A wrong type
     * in any argument or in capturedValue throws ClassCastException at its cast.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // Only slot 13 uses this, starting its background modifier from it; the other slots call
        // Modifier directly.
        val modifierCompanion = Modifier
        // Indices 9 to 17 have their own bodies. Any other index, including values below 9, falls
        // to the else body, which reads an Estimate.
        return when (slotIndex) {
            9 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // When none of the 0xe bits are set, the composer compares paddingValues itself
                // and ORs in 4 if it changed or 2 if not. Otherwise the caller's bits are used as
                // given.
                val flags = if ((0xe and changedFlags) == 0) {
                    changedFlags or (if (composer.changed(paddingValues)) 4 else 2)
                } else changedFlags
                // Skips only when the masked flags equal 18 and the composer allows skipping.
                // Example: changedFlags 16 with unchanged padding gives 18, and 18 masked by 0x5b
                // stays 18, so the group is skipped. With changed padding it gives 20, which masks
                // to 16, so the body recomposes.
                if ((flags and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The modifier fills the slot, then insets by the given padding, then by the
                    // navigation bar, in that order. It goes to the album grid together with the
                    // activity's view model.
                    Modifier.fillMaxSize().padding(paddingValues).navigationBarsPadding().let { modifier ->
                        compose(composer) { AppUtils.AlbumGrid(
                            modifier,
                            (capturedValue as AlbumActivity).albumViewModel.value as AlbumViewModel,
                        ) }
                    }
                }
                Unit
            }
            10 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val flags = if ((0xe and changedFlags) == 0) {
                    changedFlags or (if (composer.changed(paddingValues)) 4 else 2)
                } else changedFlags
                if ((flags and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxSize().padding(paddingValues).navigationBarsPadding()
                    // Slot 10 repeats slot 9's skip check and modifier but hands them to
                    // MemoScreen with the MemoActivity's view model.
                    compose(composer) { MemoScreen(modifier, (capturedValue as MemoActivity).viewModel) }
                }
                Unit
            }
            11 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val flags = if ((0xe and changedFlags) == 0) {
                    changedFlags or (if (composer.changed(paddingValues)) 4 else 2)
                } else changedFlags
                if ((flags and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxSize().padding(paddingValues).navigationBarsPadding()
                    // The estimate comes from the launching intent's "estimate" extra. From API 33
                    // the typed getParcelableExtra overload is used; below that, the older generic
                    // one.
                    val sdkInt = Build.VERSION.SDK_INT
                    val activity: Activity = capturedValue as ProgressInformationActivity
                    val estimate: Estimate?
                    if (sdkInt >= 33) {
                        val extra = activity.intent.getParcelableExtra("estimate", JSEstimateV3::class.java)
                        // The JSEstimateV3 parcelable becomes an Estimate by writing it to JSON
                        // with Gson and parsing that back, so only fields whose JSON names match
                        // carry over. A missing extra yields null.
                        estimate = if (extra != null) Gson().fromJson(Gson().toJson(extra), Estimate::class.java) else null
                    } else {
                        val parcelableExtra = activity.intent.getParcelableExtra<JSEstimateV3>("estimate")
                        estimate = if (parcelableExtra != null) Gson().fromJson(Gson().toJson(parcelableExtra), Estimate::class.java) else null
                    }
                    // ProgressScreen receives the estimate as it was read, which may be null.
                    compose(composer) { ProgressScreen(modifier, estimate) }
                }
                Unit
            }
            12 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // Slots that take no padding skip only when the bits under 0x51 equal 16 and the
                // composer is skipping. For example, changedFlags 17 masks to 17, so the body
                // runs.
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val channel = capturedValue as Channel
                    // Caps the badge text: an unreadCount of 99 or more shows "99+", so 120 shows
                    // "99+" and 5 shows "5".
                    compose(composer) { Text(
                        if (channel.unreadCount >= 99) "99+" else channel.unreadCount.toString(),
                        color = colorResource(2131100841), fontWeight = FontWeight.SemiBold,
                    ) }
                }
                Unit
            }
            13 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                val flags = if ((0xe and changedFlags) == 0) {
                    changedFlags or (if (composer.changed(paddingValues)) 4 else 2)
                } else changedFlags
                if ((flags and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike slots 9 to 11, the background comes before the padding, so it also
                    // covers the padded area. The content gets an empty PaddingValues because the
                    // Box modifier already applies the padding.
                    compose(composer) {
                    val modifier = modifierCompanion.background(
                                colorResource(2131099690),
                                RectangleShape
                            ).padding(paddingValues).navigationBarsPadding()
                    Box(modifier) { NotificationContent(PaddingValues(), capturedValue as NotificationActivity) }
                    }
                }
                Unit
            }
            14 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(bottom = 10.dp)
                        .fillMaxSize()
                    // The click handler is the invoke of a DispatchLambda built with 25 and this
                    // view model. The button has a transparent background, no elevation and 10 dp
                    // of bottom padding.
                    val model = capturedValue as NotificationViewModel
                    compose(composer) { Button(
                        DispatchLambda(25, model)::invoke, modifier, elevation = null,
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                    ) { Text("더보기") } }
                }
                Unit
            }
            15 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val planName = (capturedValue as Product).plan_name
                    // A null plan_name emits nothing, which leaves the slot empty.
                    if (planName != null) {
                        compose(composer) { Text(
                            planName, color = colorResource(2131100030), fontSize = DateUtils.toSp(16),
                        ) }
                    }
                }
                Unit
            }
            16 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val plan: Plan? = (capturedValue as PlanUiState).plan
                    // When the state holds no plan, the fixed fallback text is shown in place of a
                    // plan name.
                    val name = plan?.name ?: "이용중인 상품이 없습니다."
                    compose(composer) { Text(
                        name, fontSize = DateUtils.toSp(15),
                    ) }
                }
                Unit
            }
            17 -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if ((capturedValue as List<*>).isEmpty()) {
                    compose(composer) { Spacer(
                        Modifier.padding(top = 60.dp)
                    )
                    EmptyMessage("진행중인 특가가 없습니다.", 2131231197) }
                }
                Unit
            }
            else -> {
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws, top to bottom, a 24 dp spacer, a heading, the estimate's comment (or
                    // "없음" when it is null) and a closing spacer.
                    compose(composer) {
                    val companion = Modifier
                    Spacer(
                        companion.padding(top = 24.dp)
                    )
                    Text(
                        "요청 스타일(고객이 직접 첨부함)",
                        color = colorResource(2131100030), fontSize = 16.sp,
                    )
                    // One 8 dp value sets both the gap above the comment and the spacer after it,
                    // so changing it moves both.
                    val spacing = 8f
                    val commentModifier = companion.padding(top = spacing.dp)
                    val comment = (capturedValue as Estimate).comment
                    Text(
                        comment ?: "없음", commentModifier, colorResource(2131100031), 16.sp,
                    )
                    Spacer(
                        companion.padding(top = spacing.dp)
                    )
                    }
                }
                Unit
            }
        }
    }

    /** Runs [content] in the composer this slot was handed, as the compiled slot bodies did. */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
}
