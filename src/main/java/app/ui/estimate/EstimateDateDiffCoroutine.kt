package app.ui.estimate

import app.chat.DateUtils

class EstimateDateDiffCoroutine(val previous: EstimateItem?, val current: EstimateItem?) {
    // Yields a date header when the next item starts a new update day
    suspend operator fun invoke(): DateRange? {
        val prev = previous
        val current = current
        // A header is returned only for the first item (no previous item) or when the two update
        // days differ. In both cases current is non-null.
        return if (prev == null && current == null || prev != null && (current == null || DateUtils.format(prev.estimate.update_date, "yyyy.MM.dd") == DateUtils.format(current.estimate.update_date, "yyyy.MM.dd")))
            null
        else
            DateRange(current ?.estimate ?.update_date ?: 0L, current ?.estimate ?.accept_date ?: 0L)
    }
}
