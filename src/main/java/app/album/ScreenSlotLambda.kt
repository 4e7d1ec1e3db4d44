package app.album

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.rendania.partners.ui.detail.contract.ContractInformationActivity
import contract.ContractInformationScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The screen content of the contract screen's drawer, the kind of the merged scope lambda
 * (app/compose/ScreenSlotLambda.kt, kept out of the build) that it builds: type 1 draws
 * ContractInformationScreen in the padding handed in; adding a file there opens the drawer.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun ScreenSlotLambda(
    activity: ContractInformationActivity,
    coroutineScope: CoroutineScope,
    sheetState: BottomDrawerState,
    type: Int,
): @Composable (PaddingValues) -> Unit = when (type) {
    1 -> { paddingValues ->
        ContractInformationScreen(
            Modifier.fillMaxSize().padding(paddingValues),
            activity.contractViewModel.value,
        ) { coroutineScope.launch { expandSheet(sheetState) } }
    }
    else -> throw IllegalArgumentException("ScreenSlotLambda type $type")
}
