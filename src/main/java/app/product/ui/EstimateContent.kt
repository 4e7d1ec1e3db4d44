/*
 * Renders one estimate in Compose as either a single-line status row or a detail column, chosen by
 * the kind passed in. The status row shows a type label, an MM.dd date, a category summary joined
 * by bold separators, an ellipsized address and a colored accept-status label. The detail column
 * shows writer, category and space, then the address, then a remaining period or a completion
 * date, depending on whether a contract exists.
 */
package app.product.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.rendania.partners.R
import com.rendania.partners.data.Estimate
import common.CommonUtil.HTTP_CATEGORY_TO_STRING
import common.CommonUtil.isZeroOrEmpty
import components.CompletionDateText
import components.RemainingPeriodText
import components.UserInfoRow
import components.WeightedText
import extensions.toSp
import extensions.translate
import helpers.isZeroString
import resources.getColorResource
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Both fields are fixed at construction, so showing a different estimate or switching layouts
 * needs a new instance.
 */
class EstimateContent(
    private val estimate: Estimate,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Any kind other than the status row renders the detail column.
        when (kind) {
            KIND_STATUS -> StatusContent()
            else -> DetailContent()
        }
    }

    @Composable
    private fun StatusContent() {
        // A null estimate_type maps to -1 and falls to the else branch, which picks a label from
        // free_yn; types 0 and 1 ignore free_yn entirely, so type 1 with free_yn 1 still shows the
        // second fixed label.
        val typeText = when (estimate.estimate_type ?: -1) {
            0 -> "기본"
            1 -> "고급"
            else -> if (estimate.free_yn == 1) "무료" else "유료"
        }

        Row(
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = typeText,
                color = getColorResource(R.color.main_text),
                fontSize = 13.dp.toSp(),
                fontWeight = FontWeight.Bold
            )

            // The MM.dd pattern prints month and day zero-padded, so a date on 5 March renders as
            // 03.05; SimpleDateFormat.format accepts a Date or a millisecond Number.
            val dateFormat = SimpleDateFormat(
                "MM.dd",
                Locale.KOREAN
            )
            val dateText = dateFormat.format(estimate.assigned_date)

            Text(
                text = dateText,
                color = getColorResource(R.color.main_text),
                fontSize = 13.dp.toSp()
            )

            // Each part is added only when its value is non-empty, and the separator goes before
            // the second and third parts rather than after the first, so with category_code1 empty
            // the text starts with a separator.
            val categoryText = buildAnnotatedString {
                if (!isZeroOrEmpty(estimate.category_code1)) {
                    append(estimate.category_code1?.translate(true) ?: "")
                }
                if (!isZeroOrEmpty(estimate.category_code2)) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(" \u0399 ")
                    }
                    append(HTTP_CATEGORY_TO_STRING(estimate.category_code2))
                }
                if (!isZeroString(estimate.space)) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(" \u0399 ")
                    }
                    append(estimate.space.toString())
                }
            }

            Text(
                text = categoryText,
                color = getColorResource(R.color.main_text),
                fontSize = 13.dp.toSp(),
                maxLines = 1
            )

            // This is the only weighted child: it takes whatever width the other texts leave and
            // ellipsizes to one line, so a long address is cut instead of crowding out the status
            // label.
            Text(
                text = estimate.address.toString(),
                modifier = Modifier.weight(1f),
                color = getColorResource(R.color.main_text),
                fontSize = 13.dp.toSp(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Text(
                text = AcceptStatusText(),
                fontSize = 13.dp.toSp(),
                fontWeight = FontWeight.Bold
            )
        }
    }

    @Composable
    private fun DetailContent() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            UserInfoRow(
                name = estimate.writer ?: "",
                category = (estimate.category_code2?.translate(false) ?: ""),
                space = estimate.space ?: "",
            )

            WeightedText(text = estimate.address)

            // When a contract is present, the last line switches from the time left since
            // update_date to the contract's end date.
            if (estimate.contract == null) {
                RemainingPeriodText(updateTime = estimate.update_date)
            } else {
                CompletionDateText(
                    endDate = estimate.contract?.end_date
                )
            }
        }
    }

    @Composable
    private fun AcceptStatusText(): AnnotatedString {
        return buildAnnotatedString {
            // Color marks the state: main_point for the new, in-progress and completed labels,
            // main_text for all others; any accept_step outside 0 to 3 falls to the last label.
            when (estimate.accept_step) {
                0 -> withStyle(SpanStyle(color = getColorResource(R.color.main_point))) {
                    append("신규")
                }

                1 -> {
                    // contract_status 8 is checked before stop_code, so a step-1 estimate with
                    // that status shows the completed label even when stop_code is 0; with no
                    // contract and stop_code 0 it shows the in-progress label, and with any other
                    // stop_code it shows the main_text label.
                    if (estimate.contract?.contract_status == 8) {
                        withStyle(SpanStyle(color = getColorResource(R.color.main_point))) {
                            append("완료")
                        }
                    } else if (estimate.stop_code == 0) {
                        withStyle(SpanStyle(color = getColorResource(R.color.main_point))) {
                            append("진행중")
                        }
                    } else {
                        withStyle(SpanStyle(color = getColorResource(R.color.main_text))) {
                            append("미성사")
                        }
                    }
                }

                2 -> withStyle(SpanStyle(color = getColorResource(R.color.main_text))) {
                    append("거절")
                }

                3 -> withStyle(SpanStyle(color = getColorResource(R.color.main_text))) {
                    append("회수")
                }

                else -> withStyle(SpanStyle(color = getColorResource(R.color.main_text))) {
                    append("교환")
                }
            }
        }
    }

    companion object {
        /**
         * This is the only named kind; every other Int, such as 1, selects the detail column.
         */
        const val KIND_STATUS = 0
    }
}
