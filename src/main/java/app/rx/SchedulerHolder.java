/*
 * Exposes one shared scheduler instance, created once with argument 1.
 */
package app.rx;

public abstract class SchedulerHolder {
    public static final oa.a_2 scheduler = new oa.a_2(1);
}
