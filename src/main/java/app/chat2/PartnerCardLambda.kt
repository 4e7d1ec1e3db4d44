/*
 * Draws a partner card with Compose, choosing one of three nested levels by index. Index 0 is the
 * cropped thumbnail. Index 1 wraps that thumbnail in a card with rounded top corners, above the
 * partner's name, the contract and recent-consultation counts, the score and the review count. Any
 * other index draws the matching section, which places index 1 inside a rounded card under a
 * heading. Each level builds the level below it by creating a new PartnerCardLambda for the same
 * partner and calling it, so only the outermost caller chooses the index.
 */
package app.chat2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat.DateUtils
import app.util2.AppUtils
import coil.compose.AsyncImage
import com.rendania.partners.R
import com.rendania.partners.model.PartnerInfo

/**
 * index selects which level is drawn; every value other than 0 and 1 gives the matching section.
 */
class PartnerCardLambda(
    val partner: PartnerInfo,
    val index: Int
) {
    /**
     * Declared as an operator so an instance can be called with () inside composable content, as
     * the nested levels do.
     */
    @Composable
    operator fun invoke() {
        // The thumbnail fills the width at a fixed 139.dp height and is cropped to fit, so the
        // card height does not depend on the image's aspect ratio.
        when (index) {
            // 파트너 썸네일 이미지
            0 -> AsyncImage(
                model = partner.thumbnailUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(139.dp),
                contentScale = ContentScale.Crop
            )

            // 썸네일 카드와 파트너 정보
            1 -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only the top corners are rounded (8.dp), so the thumbnail sits flush against the
                // info column below it.
                Card(shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)) {
                    PartnerCardLambda(partner, 0)()
                }
                // Padding is 12.dp on each side, 8.dp above and 16.dp below, with 4.dp between the
                // name, the count row and the score row.
                Column(
                    modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // All font sizes here are dp values passed through DateUtils.dpToSp rather
                    // than literal sp units.
                    Text(
                        partner.partnerName,
                        color = AppUtils.getColorResource(R.color.white),
                        fontSize = DateUtils.dpToSp(16f),
                        fontWeight = FontWeight.Bold
                    )
                    // Label and bold value pairs for contracts and recent consultations, separated
                    // by a dot; the consultation value gets the 건 suffix, while the contract count
                    // is shown as a bare number.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "총 공사",
                            color = AppUtils.getColorResource(R.color.white),
                            fontSize = DateUtils.dpToSp(14f)
                        )
                        Text(
                            partner.contractCount.toString(),
                            color = AppUtils.getColorResource(R.color.white),
                            fontSize = DateUtils.dpToSp(14f),
                            fontWeight = FontWeight.Bold
                        )
                        // Clipping to CircleShape before the background is drawn makes the 2.dp
                        // spacer appear as a round dot instead of a square.
                        Spacer(
                            Modifier
                                .clip(CircleShape)
                                .background(AppUtils.getColorResource(R.color.white))
                                .size(2.dp)
                        )
                        Text(
                            "최근 상담",
                            color = AppUtils.getColorResource(R.color.white),
                            fontSize = DateUtils.dpToSp(14f)
                        )
                        Text(
                            "${partner.monthAcceptCount}건",
                            color = AppUtils.getColorResource(R.color.white),
                            fontSize = DateUtils.dpToSp(14f),
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // The score row uses the yellow color at 12, smaller than the 14 of the count
                    // row.
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(
                            partner.avgScore.toString(),
                            color = AppUtils.getColorResource(R.color.yellow),
                            fontSize = DateUtils.dpToSp(12f),
                            fontWeight = FontWeight.Bold
                        )
                        // Called with avgScore, between the printed score and the review count.
                        com.bumptech.glide.c_2.e(partner.avgScore)
                        Text(
                            "후기 ${partner.postscriptCount}",
                            color = AppUtils.getColorResource(R.color.yellow),
                            fontSize = DateUtils.dpToSp(12f),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

            // 파트너 매칭 섹션
            else -> Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The heading is indented 4.dp inside the section's 8.dp padding, and the card
                // below it sits 16.dp lower.
                Text(
                    "파트너 매칭",
                    modifier = Modifier.padding(start = 4.dp),
                    color = AppUtils.getColorResource(R.color.white),
                    fontSize = DateUtils.dpToSp(14f),
                    fontWeight = FontWeight.Bold
                )
                // Unlike the inner thumbnail card, this card rounds all four corners and takes its
                // background color from a resource id.
                Card(
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = AppUtils.getColorResource(2131099690)
                ) {
                    // Draws the info level inside this card, and that level draws the thumbnail
                    // level, so a single call with any index other than 0 or 1 renders all three
                    // levels.
                    PartnerCardLambda(partner, 1)()
                }
            }
        }
    }
}
