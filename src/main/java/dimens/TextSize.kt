package dimens

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text size in sp for a size given as a whole number. */
fun textSize(size: Int): TextUnit = size.sp
