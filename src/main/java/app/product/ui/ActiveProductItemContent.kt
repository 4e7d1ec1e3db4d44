/*
 * Supplies fixed rows for a lazy list: three shared instances differ only by a private kind code,
 * and invoke switches on that code to draw either a spacer with bottom padding or a blue
 * empty-list message. ButtonContent draws a label for a row-based button, whatever the kind.
 */
package app.product.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bumptech.glide.f
import com.rendania.partners.R
import extensions.toSp
import resources.getColorResource
import strings.stringResource

internal class ActiveProductItemContent private constructor(private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only the spacer and empty-message kinds have branches, so invoking buttonItem draws
        // nothing; its label comes from ButtonContent instead.
        when (kind) {
            KIND_SPACER -> f(
                modifier = Modifier.padding(bottom = 40.dp)
            )

            KIND_EMPTY_MESSAGE -> Text(
                text = "견적 의뢰건이 없습니다.",
                modifier = Modifier.padding(bottom = 10.dp),
                color = getColorResource(R.color.main_content_text_blue),
                fontSize = 17.dp.toSp(),
            )
        }
    }

    @Composable
    fun ButtonContent(scope: RowScope) {
        Text(
            text = stringResource(R.string.more_view),
            color = getColorResource(R.color.main_content_text_blue_50),
            fontSize = 15.dp.toSp(),
        )
    }

    companion object {
        private const val KIND_SPACER = 0
        private const val KIND_EMPTY_MESSAGE = 1
        private const val KIND_BUTTON = 2

        /**
         * The private constructor limits instances to these three, so kind is always 0, 1 or 2.
         */
        val spacerItem = ActiveProductItemContent(KIND_SPACER)
        val emptyMessageItem = ActiveProductItemContent(KIND_EMPTY_MESSAGE)
        val buttonItem = ActiveProductItemContent(KIND_BUTTON)
    }
}
