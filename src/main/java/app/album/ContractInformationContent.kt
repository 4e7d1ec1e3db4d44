/*
 * Builds the contract information screen by calling itself with different type values. Type 0
 * draws the toolbar ButtonRow with a back icon whose click goes to DispatchLambda(9, activity).
 * Type 1 builds a bottom drawer that uses type 0 as its header, ContentClickHandler types 0 and 1
 * for two content slots, and a MultiActionLambda that is given bottomSheetVisible. Any other type
 * wraps type 1 in LoadingIndicator.
 */
package app.album

import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.util6.BottomDrawerSheet
import app.ui.LoadingIndicator
import com.rendania.partners.R
import toolbar.ButtonRow
import com.google.android.gms.internal.measurement.i1_2
import com.rendania.partners.ui.detail.contract.ContractInformationActivity

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ContractInformationContent(
    activity: ContractInformationActivity,
    type: Int,
) {
    when (type) {
        0 -> ButtonRow(
            title = "계약 정보", icon = R.drawable.ic_toolbar_back, onClick = DispatchLambda(9, activity),
        )

        1 -> {
            // The scope is tied to this composition, so coroutines launched by the click handlers
            // are cancelled when it leaves the composition.
            val coroutineScope = rememberCoroutineScope()
            val sheetState = rememberBottomDrawerState(BottomDrawerValue.Closed)
            val bottomSheetVisible = remember { mutableStateOf(false) }

            // While the remembered flag is true, DispatchLauncher stays in the composition on
            // every recomposition of this branch.
            if (bottomSheetVisible.value) {
                DispatchLauncher()
            }

            BottomDrawerSheet(
                modifier = i1_2.G(Modifier),
                sheetState = sheetState,
                headerContent = { ContractInformationContent(activity = activity, type = 0) },
                slot4Content = ContentClickHandler(0, coroutineScope, activity),
                expandedContent = MultiActionLambda(
                    coroutineScope,
                    bottomSheetVisible,
                    activity,
                    type = 2,
                ),
                slot6Content = ContentClickHandler(type = 1, coroutineScope, activity),
                onDismissRequest = ScreenSlotLambda(activity, coroutineScope, sheetState, type = 1),
            )
        }

        else -> LoadingIndicator {
            ContractInformationContent(activity, type = 1)
        }
    }
}
