package app.lambda

import androidx.compose.runtime.Composer

/**
 * caseId picks the branch and fixes what target must be. A target of any other type throws
 * ClassCastException at the cast.
 */
class ItemContentLambda(val index: Int, val caseId: Int, val target: Any) : (Composer, Int) -> Unit {
    /**
     * In cases 0, 1 and 3, index is an absolute item position. In every other case it carries the
     * caller's change flags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseId) {
        }
    }
}
