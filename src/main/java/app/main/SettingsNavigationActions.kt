/*
 * Turns a case index into one navigate call. Indices 0 to 6 send a fixed route string or object,
 * and every other index sends ActionEvent. Indices 4 and 5 both lead to "alarm_period_setting".
 */
package app.main

import app.event.ActionEvent
import app.flow.ChatSettingsEvent
import app.flow.ChatState
import app.photo.ResultEvent
import w0.V_2

class SettingsNavigationActions(val caseIndex: Int, val navigate: (Any) -> Unit) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            6 -> navigate(V_2.d0)
            5 -> navigate("alarm_period_setting")
            4 -> navigate("alarm_period_setting")
            3 -> navigate("alarm_way_setting")
            2 -> navigate(ChatSettingsEvent)
            1 -> navigate(ChatState)
            0 -> navigate(ResultEvent)
            else -> navigate(ActionEvent)
        }
    }
}
