package app.di;

public final class RetainedComponentFactory implements Ua.c_2 {
    @Override
    public final Object get() {
        return new Ra.g_2();
    }
}
