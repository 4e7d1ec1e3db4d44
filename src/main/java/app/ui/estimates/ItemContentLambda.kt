package app.ui.estimates

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bumptech.glide.c_2

/**
 * Content of a single lazy list item; skips when nothing it reads has changed.
 */
class ItemContentLambda : Function3<LazyItemScope, Composer, Int, Unit> {
	override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
		// Masked change flags equal to 16 mean the inputs are unchanged, so the body is skipped
		// only if the composer also allows skipping.
		if ((changed and 0x51) == 16 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			c_2.f(composer, Modifier)
		}
	}

	companion object {
		@JvmField
		val INSTANCE = ItemContentLambda()
	}
}
