/*
 * Turns a callback that takes Any? into one that delivers a List<FileInfo>. The value is cast
 * according to mode. A coroutine launched in the given scope then passes the list to onResult and
 * afterwards calls C.E_2.j with the repository and 0.
 */
package app.chat2

import com.rendania.partners.model.FileInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class DispatchLambda(
    private val scope: CoroutineScope,
    private val onResult: (List<FileInfo>) -> Unit,
    private val repository: C.E_2,
    private val mode: Int,
) : (Any?) -> Unit {
    // mode 0 receives a list of files, every other mode a single file
    public override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val files = value as List<FileInfo>
                // The cast runs before launch, so a value that is not a List throws here and no
                // coroutine starts.
                scope.launch {
                    onResult(files)
                    C.E_2.j(repository, 0)
                }
            }
            1 -> {
                // A single file is wrapped in a one-element list so onResult always receives a
                // list.
                val info = value as FileInfo
                scope.launch {
                    onResult(listOf(info))
                    C.E_2.j(repository, 0)
                }
            }
            else -> {
                val info = value as FileInfo
                scope.launch {
                    onResult(listOf(info))
                    C.E_2.j(repository, 0)
                }
            }
        }
    }
}
