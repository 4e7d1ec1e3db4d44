/*
 * Draws one row of a contract step list. When kind is 0 it shows a section divider for the step;
 * otherwise it shows an orange prompt at font size 12 for that step.
 */
package app.album

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.DateUtils
import app.util2.AppUtils
import com.rendania.partners.R

class ContractStepMessageLambda(
    private val step: Int,
    private val variant: Int,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {




        if(kind==0)
            SectionDivider(step)
        else {
            // 8 dp on both sides and 2 dp above and below.
            val modifier = Modifier.padding(start=8.dp,top=2.dp,end=8.dp,bottom=2.dp)
            // Prompt shown for the current step; step 4 depends on whether work has started
            val info = when(step) {
                0 -> "2차 상담 방법을 입력해주세요"
                1 -> "2차 상담 결과를 입력해주세요"
                2 -> "견적 발송 내역을 입력해주세요"
                3 -> "계약 내용을 입력해주세요"
                // Only variant 3 gives the start prompt; every other variant, including unknown
                // ones, gives the completion prompt.
                4 ->
                    if(variant==3)
                        "공사를 시작해주세요"
                    else
                        "공사를 완료해주세요"
                else -> ""
            }
            Text(info,modifier=modifier, color= AppUtils.getColorResource(R.color.dark_Orange),fontSize=DateUtils.fontSizeOf(
                12))

        }
    }
}
