/*
 * Non-cancelable expiry notice: the day count from the expire_day argument fills the title and
 * subtitle format strings, two layout texts get accent-colored bold spans, and the only button
 * dismisses with state loss allowed.
 */
package ui.dialogs

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.InfoBinding
import com.rendania.partners.R

@SuppressLint("SetTextI18n")
class ExpireDayDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isCancelable = false // dialog 배경을 터치해도 dialog 창이 닫히지 않도록 한다.
        }

        // Bundle.getInt gives 0 for a missing key and the elvis covers null arguments, so both
        // cases show 0 days.
        val expireDay = arguments?.getInt("expire_day") ?: 0


        val binding = InfoBinding.inflate(inflater, container, false).apply {
            // 1. "안심번호"부터 끝까지 강조
            val startIndex = priceText.text.indexOf("안심번호")
            // The span ends at the original text length and is EXCLUSIVE_INCLUSIVE, so it reaches
            // the last character; a null context makes the color 0.
            priceText.text = SpannableStringBuilder(priceText.text).apply {
                setSpan(
                    ForegroundColorSpan(this@ExpireDayDialogFragment.context?.getColor(R.color.accent) ?: 0),
                    startIndex,
                    priceText.text.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    priceText.text.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            // 2. 처음부터 "공"까지 강조
            val startIndex2 = statusText.text.indexOf("공")
            statusText.text = SpannableStringBuilder(statusText.text).apply {
                // The +1 turns the match index into an exclusive end that includes the match: in
                // "ab공c" the index is 2 and the span covers "ab공".
                setSpan(
                    ForegroundColorSpan(this@ExpireDayDialogFragment.context?.getColor(R.color.accent) ?: 0),
                    0,
                    startIndex2 + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    startIndex2 + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            // 3. 만료 일수 적용
            titleText.text = String.format(titleText.text.toString(), expireDay)
            // The layout texts act as patterns; expireDay fills their first specifier, and a
            // pattern without one comes back unchanged.
            subtitleText.text = String.format(subtitleText.text.toString(), expireDay)

            actionButton.setOnClickListener { dismissAllowingStateLoss() }
        }
        return binding.root
    }


}
