package app.notification.screen

import com.rendania.partners.db.PartnersDBApiHelper

/** Drops the member's pushes older than 30 days from TBL_PUSH; the screen says only 30 days are kept. */
fun syncNotifications(memberNo: Int) {
    PartnersDBApiHelper.delete30DaysAgoPush(memberNo)
}
