/*
 * A zero-argument callback that hands its stored file to onSelect each time it is invoked.
 */
package app.album

import com.rendania.partners.data.ContractFile

internal class ContractFileCallback(
    private val variant: Int,
    private val onSelect: (ContractFile) -> Unit,
    private val file: ContractFile,
) : () -> Unit {

    override fun invoke() {
        onSelect(file)
    }
}
