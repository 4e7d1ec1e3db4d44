/*
 * For each kind, it reads the item at the given index and returns null.
 */
package app.estimate.ui

class ItemLookupLambda(private val items:List<*>,private  val kind:Int):(Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        when(kind){
            0 -> {
                // An index outside the list throws IndexOutOfBoundsException. Every branch behaves
                // the same way.
                items[index]
                return null
            }
            1 -> {
                items[index]
                return null
            }
            else -> {
                items[index]
                return null
            }
        }
    }
}
