package app.util6

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.requestCameraPermission
import app.chat.requestStorageAccess
import app.photo.ImageUriHandler
import app.photo.UriFileCopier
import app.util2.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rendania.partners.data.Content
import com.rendania.partners.ui.detail.contract.AlbumActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A screen under a bottom drawer that picks files: headerContent is the top bar and
 * onDismissRequest the screen body. The drawer takes a picture with the camera (to
 * slot4Content, tagged "00"), pictures from the album (to expandedContent) or any file (to
 * slot6Content, tagged "01"); the drawer closes on each choice, and the camera and the album
 * first ask for their permission.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomDrawerSheet(
    modifier: Modifier,
    sheetState: BottomDrawerState,
    headerContent: @Composable () -> Unit,
    slot4Content: (Content) -> Unit,
    expandedContent: (List<Content>) -> Unit,
    slot6Content: (Content) -> Unit,
    onDismissRequest: @Composable (PaddingValues) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val pictureUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val uri = pictureUri.value
        if (taken && uri != null) scope.launch(Dispatchers.IO) { ImageUriHandler(context, slot4Content)(uri) }
    }
    // AlbumActivity hands the picked pictures back as JSON in the "contents" extra.
    val albumLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val contents = result.data?.getStringExtra("contents")
        if (result.resultCode == Activity.RESULT_OK && contents != null) {
            expandedContent(Gson().fromJson(contents, object : TypeToken<List<Content>>() {}.type))
        }
    }
    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) scope.launch(Dispatchers.IO) { UriFileCopier(context, uri, slot6Content).copy() }
    }
    // Each choice closes the drawer as its picker opens.
    val close = { scope.launch { sheetState.close() } }
    BottomDrawer(
        drawerContent = {
            DrawerRow("사진 촬영") {
                close()
                scope.launch {
                    requestCameraPermission(context) { granted ->
                        if (granted) {
                            val uri = AppUtils.createImageUri(context)
                            pictureUri.value = uri
                            cameraLauncher.launch(uri)
                        }
                    }
                }
            }
            DrawerRow("앨범에서 선택") {
                close()
                scope.launch {
                    requestStorageAccess(context) { granted ->
                        if (granted) albumLauncher.launch(Intent(context, AlbumActivity::class.java))
                    }
                }
            }
            DrawerRow("파일 선택") {
                close()
                fileLauncher.launch("*/*")
            }
        },
        modifier = modifier,
        drawerState = sheetState,
        gesturesEnabled = !sheetState.isClosed,
    ) {
        Scaffold(topBar = headerContent, content = onDismissRequest)
    }
}

/** One choice of the drawer: its label, across the drawer, with room to tap. */
@Composable
private fun DrawerRow(label: String, onClick: () -> Unit) {
    Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(20.dp), fontSize = 16.sp)
}
