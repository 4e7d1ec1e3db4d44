/*
 * Routes callbacks from photo viewers, date pickers, dialogs and site-file pickers to the object
 * held in target, casting target to the type each callback expects. The kind field picks the
 * branch inside methods that serve several screens: onBackToFirst acts only for kind 7,
 * onPhotoSelected sends kind 7 to a ViewerTarget and any other kind to a PhotoPager, and
 * onDateSelected writes the start date for kind 27 and the end date otherwise. The site-file and
 * selection methods cast target to ConstructFileActivity without checking kind, and onDecline
 * casts it to AgreementClickListener. Target must therefore match the callbacks its owner will
 * fire, or the cast throws ClassCastException.
 */
package R

import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.android.material.behavior.SwipeDismissBehavior
import com.rendania.partners.http.json.JSPhoto
import com.rendania.partners.http.json.JSSiteFile
import com.rendania.partners.ui.detail.AgreementActivity
import com.rendania.partners.ui.detail.ConstructFileActivity
import app.detail.AgreementClickListener
import app.detail.AgreementSaveListener
import app.detail.ContractInfoView
import app.detail.ActionClickListener
import app.detail.FormChangeCallback
import app.picker.ConfirmDialog
import app.picker.DateSelectedListener
import app.picker.DialogCallback
import java.io.IOException
import java.io.StringWriter
import java.util.BitSet
import java.util.Calendar
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.TimeUnit
import partner.api.ContractHistoryUploadRequest
import app.attach.task.PhotoPager
import app.attach.task.PhotoSelectionListener
import app.attach.task.SiteFileListener
import attach.ViewerTarget

/**
 * Shared callback object: [kind] selects which behaviour a multi-purpose method runs
 * and [target] is the object that behaviour acts on.
 */
class ActionDispatcher(
    val kind: Int,
    var target: Any?
) : PhotoSelectionListener,
    DateSelectedListener, DialogCallback, SiteFileListener {

    /**
     * Only kind 7 does anything here, and every other kind ignores the call. The call goes to the
     * viewer's photoListener and is skipped when that listener is null.
     */
    override fun onBackToFirst() {
        when (kind) {
            7 -> {
                val v = target as ViewerTarget
                val h = v.photoListener
                h?.onBackToFirst()
            }
        }
    }
    /**
     * The values i, i2 and i3 go straight into Calendar.set as year, month and day, and str is
     * shown unchanged. A year of zero or less leaves dTime at -1, so the view stores -1 instead of
     * a timestamp.
     */
    override fun onDateSelected(i: Int, i2: Int, i3: Int, str: String?) {
        var dTime: Long = -1
        when (kind) {
            27 -> {
                // Kind 27 fills the start date. It sets the label text, stores the time in
                // completedTime, recolours the label and reports field 1 to answerListener.
                val m: ContractInfoView = (target as ActionClickListener).owner
                val d: ContractInfoView = m
                m.startDateText.text = str
                if (i > 0) {
                    val a = Calendar.getInstance()
                    // Calendar reads i2 as a zero-based month and sets hour and minute to zero.
                    a.set(i, i2, i3, 0, 0)
                    dTime = a.timeInMillis
                }
                d.completedTime = dTime
                d.startDateText.setTextColor(
                    d.resources.getColor(
                        2131100825
                    )
                )

                val callback: FormChangeCallback? = d.answerListener
                if (callback != null) {
                    callback.onTimeChanged(1, d.completedTime)
                }
            }
            else -> {
                // Every kind other than 27 fills the end date into stoppedTime and endDateText,
                // and reports it to answerListener as field 2.
                val m: ContractInfoView = (target as ActionClickListener).owner
                val adaptive: ContractInfoView = m
                if (i > 0) {
                    val a = Calendar.getInstance()
                    a.set(i, i2, i3, 0, 0)
                    dTime = a.timeInMillis
                }
                adaptive.stoppedTime = dTime
                adaptive.endDateText.setTextColor(
                    adaptive.resources.getColor(
                        2131100825
                    )
                )
                adaptive.endDateText.text = str
                val callback: FormChangeCallback? = adaptive.answerListener
                if (callback != null) {
                    callback.onTimeChanged(2, adaptive.stoppedTime)
                }
            }
        }
    }

    /**
     * A null photoListener on either target drops the photo without error.
     */
    override fun onPhotoSelected(photo: JSPhoto) {
        when (kind) {
            7 -> {
                val v = target as ViewerTarget
                val h = v.photoListener
                h?.onPhotoSelected(photo)
            }
            else -> {
                val v = target as PhotoPager
                val h = v.photoListener
                h?.onPhotoSelected(photo)
            }
        }
    }

    /**
     * Adds the file to newFiles, then removes the first entry in siteFiles with the same file_no.
     * Matching stops at the first hit, so one entry leaves per call, and a file with no match is
     * still added. updateFileCount runs afterwards in both cases.
     */
    override fun onSiteFileSelected(jsSiteFile: JSSiteFile) {
        val ohl: ConstructFileActivity = target as ConstructFileActivity
        ohl.newFiles.add(jsSiteFile)
        //удаляем jsSiteFile из доступных
        val iterator = ohl.siteFiles.iterator()
        while (iterator.hasNext()) {
            val check = iterator.next() as JSSiteFile
            if (jsSiteFile.file_no == check.file_no) {
                iterator.remove()
                break
            }
        }
        ohl.updateFileCount()
    }

    /**
     * Only the second list is kept, replacing fileList, and the first argument is ignored.
     */
    override fun onSitesChanged(list: MutableList<Any?>?, list2: MutableList<Any?>?) {
        val ohl: ConstructFileActivity = target as ConstructFileActivity
        ohl.fileList = list2
        ohl.updateFileCount()
    }
    /**
     * Checks the submit button's selected state first, then the description label's. The first one
     * that is not selected shows its message in a ConfirmDialog and returns false, so at most one
     * dialog appears per call.
     */
    override fun hasSelection(): Boolean {
        val ohl: ConstructFileActivity = target as ConstructFileActivity

        if (!ohl.binding.submitButton.isSelected) {
            val dialog: ConfirmDialog =
                ConfirmDialog(
                    ohl,
                    false,
                    true,
                    ohl.getString(2132017612),
                    null
                )
            dialog.show()
            return false
        } else if (!ohl.binding.descriptionLabel.isSelected) {
            val dialog: ConfirmDialog =
                ConfirmDialog(
                    ohl,
                    false,
                    true,
                    ohl.getString(2132017611),
                    null
                )
            dialog.show()
            return false
        }
        return true
    }

    /**
     * Hides the keyboard, then writes the trimmed memo into agreementText before testing it. An
     * empty or absent memo therefore still overwrites the stored text.
     */
    override fun onDecline() {
        val callbacks: AgreementClickListener = target as AgreementClickListener
        val agreementActivity: AgreementActivity = callbacks.activity

        (agreementActivity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager).hideSoftInputFromWindow(agreementActivity.window.decorView.windowToken, 0)
        val editText: EditText? = agreementActivity.adapter.memoEditor
        val text: String? = if (editText == null) null else editText.text.toString().trim()
        agreementActivity.agreementText = text
        // Empty or null text ends the method after this call, and no upload request is built.
        if (TextUtils.isEmpty(text)) {
            android.support.v4.media.session.a_2.h0(
                agreementActivity,
                2132017199,
                0
            )
        } else {
            val useCase: ContractHistoryUploadRequest = ContractHistoryUploadRequest(agreementActivity)
            // start from a cleared request
            useCase.contractId = 0
            useCase.message = null
            useCase.images = null
            useCase.thumbnails = null

            val callback: AgreementSaveListener = AgreementSaveListener(agreementActivity)

            // The request fields are copied from the activity's current state at the moment of
            // declining.
            useCase.contractId = agreementActivity.contractNo
            useCase.message = agreementActivity.agreementText
            useCase.images = agreementActivity.contents
            useCase.thumbnails = agreementActivity.pendingPhotos

            // The result of the upload is delivered to an AgreementSaveListener bound to the same
            // activity.
            useCase.request(1, callback)
        }
    }

    /**
     * Both dialog callbacks have empty bodies, so confirming or dismissing does nothing through
     * this object.
     */
    override fun onConfirm() {}

    override fun onDismissRequest() {}

    private fun noOp() {}
}
