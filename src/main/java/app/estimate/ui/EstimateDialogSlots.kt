/*
 * Holds five composable slots for the estimate screens, picked through the companion constants.
 * Each constant fixes a kind, and invoke renders that kind's content. The scope argument is used
 * only by CONTENT.
 */
package app.estimate.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import app.chat.DateUtils
import app.estimate.ui2.EventListener
import app.ui.support.UiHelpers
import app.util2.AppUtils

import com.google.android.gms.internal.measurement.i1_2

class EstimateDialogSlots(private val kind:Int){
    /**
     * The kind values 0 to 4 match the when branches in invoke; any other value falls into the
     * style-list branch.
     */
    companion object { val REJECT_BUTTON=EstimateDialogSlots(0);val ACCEPT_BUTTON=EstimateDialogSlots(1);val CONTENT=EstimateDialogSlots(2);val ITEM_SUBMIT_STYLE=EstimateDialogSlots(3);val ITEM_STYLE_LIST=EstimateDialogSlots(4) }
    @Composable
    operator fun invoke(scope: Any) {
        when(kind){
            // This is the "Reject" label. It uses the same 16sp size as the "Accept" label below,
            // with a different color resource.
            0 -> Text("거절", color=AppUtils.getColorResource(2131100031), fontSize=DateUtils.toSp(16))
            1 -> Text("수락", color=AppUtils.getColorResource(2131100841), fontSize=DateUtils.toSp(16))
            // scope must be a PaddingValues, or the cast throws. The padding is applied before
            // background, so the inset area stays unpainted, and fillMaxSize then fills what
            // remains.
            2 -> EventListener(i1_2.G(Modifier.padding(scope as PaddingValues).background(AppUtils.getColorResource(2131099690), RectangleShape).fillMaxSize()))
            3 -> {
                // This is the heading "Apply for an estimate with this style", and the call below
                // adds content 8dp under it.
                Text("이 스타일로 견적신청", modifier=Modifier.padding(top = 12.dp), color=AppUtils.getColorResource(2131099981), fontSize=UiHelpers.packInt(16))
                com.bumptech.glide.c_2.f(currentComposer, Modifier.padding(top = 8.dp))
            }
            else ->{
                // This is the heading "Style collection (styles for each desired space)", and it
                // uses the same layout as kind 3.
                Text("스타일 모음(원하는 공간별 스타일)", modifier=Modifier.padding(top = 12.dp), color=AppUtils.getColorResource(2131099981), fontSize=UiHelpers.packInt(16))
                com.bumptech.glide.c_2.f(currentComposer, Modifier.padding(top = 8.dp))
            }
        }
    }
}
