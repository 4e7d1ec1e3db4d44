/*
 * Stands in for androidx.lifecycle.LiveData's NOT_SET (package-private there), under the name
 * MediaCursorLoader uses: the mark that no value is pending (see Q1.b_2).
 */
package androidx.lifecycle;

public final class D_2 {
    public static final Object k = new Object();

    private D_2() {
    }
}
