/*
 * Composes size transforms through one untyped value field, whose type depends on mode. The width
 * and height constructor stores a fixed Size, and the no-argument constructor stores an empty
 * ArrayList of transforms; apply casts value by mode. An empty list returns the input unchanged.
 */
package transform;

import java.util.ArrayList;

// Mode 0 always yields the fixed size given at construction; mode 1 applies the contained transforms in order.
public final class TransformChain implements Transform {

    public final int mode;
    public final Object value;

    public TransformChain(int containerWidth, int containerHeight) {
        this.mode = 0;
        this.value = new geometry.Size(containerWidth, containerHeight);
    }

    @Override
    public final geometry.Size apply(geometry.Size size) {
        switch (mode) {
            case 0:
                return (geometry.Size) value;
            default:
                geometry.Size currentSize = size;
                // Each step's output feeds the next, so a doubling step followed by an add-one
                // step turns width 10 into 21.
                for (Transform transform : (ArrayList<Transform>) value) {
                    currentSize = transform.apply(currentSize);
                }
                return currentSize;
        }
    }

    public TransformChain() {
        this.mode = 1;
        this.value = new ArrayList<>();
    }

}
