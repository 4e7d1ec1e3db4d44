package app.ui

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size in sp, as the product usage screens give it. */
fun textSize(size: Float): TextUnit = size.sp
