/*
 * Suspends the caller until the given bottom drawer state reaches its open position.
 */
package app.album

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi

/**
 * 바닥 시트를 승강시켜 펼친다
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun expandSheet(sheetState: BottomDrawerState) {
    sheetState.open()
}
