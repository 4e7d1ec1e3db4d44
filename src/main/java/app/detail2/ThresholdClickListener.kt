/*
 * Click handler that calls its UserInfoHolder's onCautionClick with whether value is strictly
 * greater than threshold, so equal values pass false.
 */
package app.detail2

import android.view.View

class ThresholdClickListener(
    val owner: UserInfoHolder,
    val value: Long,
    val threshold: Long,
) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.onCautionClick(value > threshold)
    }

}
