/*
 * Maps one geometry.Size to another; an implementation may return its argument itself.
 */
package transform;

public interface Transform {

    geometry.Size apply(geometry.Size size);
}
