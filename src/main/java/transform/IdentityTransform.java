/*
 * Implements Transform by returning the very Size object it receives, unchanged.
 */
package transform;

public final class IdentityTransform implements Transform {


    @Override
    public final geometry.Size apply(geometry.Size size) {
        return size;
    }

}
