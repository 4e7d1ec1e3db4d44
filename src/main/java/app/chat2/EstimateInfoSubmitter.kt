/*
 * Builds a FileInfo from the stored fields when invoked and routes it to one of two callbacks:
 * onConfirm when both names are blank, onSubmit otherwise. Both objects share estimateNo, path,
 * type, updatedAt and name, with null in the third slot.
 */
package app.chat2

import com.rendania.partners.model.FileInfo

public class EstimateInfoSubmitter(
    private val name: String,
    private val alternateName: String,
    private val onSubmit: (FileInfo) -> Unit,
    private val estimateNo: Long,
    private val path: String,
    private val type: Int,
    private val updatedAt: Long,
    private val onConfirm: (FileInfo) -> Unit,
    private val memo: String?,
) : () -> Unit {
    public override fun invoke() {
        // With both names blank the file carries the memo, otherwise the alternate name
        if (name.isBlank() && alternateName.isBlank()) {
            onConfirm(
                FileInfo(estimateNo, path, null, type, updatedAt, name, null, memo),
            )
        } else {
            onSubmit(
                FileInfo(estimateNo, path, null, type, updatedAt, name, alternateName, null),
            )
        }
    }
}
