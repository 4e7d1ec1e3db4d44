/*
 * Single-method callback receiving each emitted item as an untyped Object.
 */
package app.reactive;

public abstract interface Observer {
    public abstract void onNext(Object data);
}
