/*
 * Pairs an estimate number with the Rejection sent for it.
 */
package app.chat.media

import com.rendania.partners.data.Rejection

data class RejectionParams(
    val estimateNo: Int,
    val rejection: Rejection
)
