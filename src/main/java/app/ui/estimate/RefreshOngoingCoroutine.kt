/*
 * Suspend wrapper that calls d() on the given P1_2 data source.
 */
package app.ui.estimate

import M.P1_2

class RefreshOngoingCoroutine(val dataSource: P1_2) {
    suspend operator fun invoke(): Unit { dataSource.d() }
}
