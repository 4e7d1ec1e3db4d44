package app.compose

/**
 * Composable content lambdas: kind 0 restarts the content call with updated changed flags,
 * any other kind passes the content through unless the composer can skip it.
 */
class ContentLambda(
    private val content: (P.p_2, Int) -> Unit,
    private val changed: Int,
    private val kind: Int
) : (P.p_2, Int) -> Unit {
    override operator fun invoke(composer: P.p_2, changedFlags: Int) {
        when (kind) {
            0 -> {
                // Setting bit 1 of changed guarantees the restarted call does not report that its
                // content is unchanged.
                M.z0_2.f(content, composer, P.q_2.W(changed or 1))
            }
            else -> {
                // Content is skipped only when the flags masked by 0xb equal 2 and G() allows
                // skipping.
                if ((changedFlags and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    content(composer, (changed shr 9) and 0xe)
                }
            }
        }
    }
}
