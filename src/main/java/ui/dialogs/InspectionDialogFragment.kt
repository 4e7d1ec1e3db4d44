/*
 * Maintenance notice dialog built from string arguments: title, content, footer, reason, and start
 * and end timestamps in yyyyMMddHHmmss. The timestamps become one range line, and isPreShow
 * chooses between hiding the reason rows and hiding the next-day button. Close and next-day clicks
 * go to InspectionClickListener modes 0 and 1, which reach listener.
 */
package ui.dialogs

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.BaseBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("SimpleDateFormat")
class InspectionDialogFragment : DialogFragment() {
    /**
     * Receives onConfirm from the close button; when null that click has no effect.
     */
    var listener: DismissListener? = null

    /**
     * inspectionStartDate: 점검 시작 일자 [년월일시분초]
     * inspectionEndDate: 점검 종료 일자 [년월일시분초]
     * inspectionReason: 점검 이유
     * isPreShow: true면 점검 이유를 숨기고 다음날 버튼을 표시, false면 다음날 버튼을 숨김
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val title = arguments?.getString("dialog_title")
        val content = arguments?.getString("dialog_content")
        val footerContent = arguments?.getString("dialog_footer_content")
        val inspectionStartDate = arguments?.getString("dialog_inspection_start_date")
        val inspectionEndDate = arguments?.getString("dialog_inspection_end_date")
        val inspectionReason = arguments?.getString("dialog_inspection_reason")
        // getBoolean already defaults to false; the elvis covers a null arguments bundle.
        val isPreShow = arguments?.getBoolean("dialog_is_pre_show", false) ?: false

        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isCancelable = false // dialog 배경을 터치해도 dialog 창이 닫히지 않도록 한다.
        }

        val binding = BaseBinding.inflate(inflater, container, false).apply {
            // A missing title uses the fixed default heading; other missing strings become empty.
            titleText.text = title ?: "서비스 점검 안내"
            contentText.text = content ?: ""
            // Any parse failure, including a missing timestamp parsed as an empty string, throws
            // ParseException and leaves the date text empty.
            dateText.text = try {
                val starDate =
                    SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN).parse(
                        inspectionStartDate ?: ""
                    )
                val endDate =
                    SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN).parse(
                        inspectionEndDate ?: ""
                    )
                val format01 = SimpleDateFormat(
                    "yyyy.MM.dd(E) a hh:mm",
                    Locale.KOREAN
                ).format(starDate ?: Date())
                // The end keeps only hh:mm in 12-hour form, so a 13:30 end shows as 01:30 with no
                // date or AM/PM marker.
                val format02 = SimpleDateFormat(
                    "hh:mm",
                    Locale.KOREAN
                ).format(endDate ?: Date())
                "$format01~$format02"
            } catch (e: Exception) {
                ""
            }
            reasonText.text = inspectionReason ?: ""
            footerText.text = footerContent ?: ""

            if (isPreShow) {
                reasonLabel.visibility = View.GONE
                reasonText.visibility = View.GONE
            } else {
                nextDayButton.visibility = View.GONE
            }
            closeButton.setOnClickListener(InspectionClickListener(owner = this@InspectionDialogFragment, mode = 0))
            nextDayButton.setOnClickListener(InspectionClickListener( owner = this@InspectionDialogFragment, mode = 1))
        }
        return binding.root
    }
}
