package app.di;

/**
 * This is the application-wide component. It has one provider field for each service index from 0
 * to 35, all created eagerly in the constructor and never reassigned afterwards.
 */
public final class SingletonComponentImpl implements ApplicationInjector, SingletonInjector,
        dagger.hilt.android.internal.managers.c_2, dagger.hilt.android.internal.managers.g_2, Ta.a_2 {
    public final I0.b_2 contextModule;
    public final Ua.c_2 provider0;
    public final Ua.c_2 provider1;
    public final Ua.c_2 provider10;
    public final Ua.c_2 provider11;
    public final Ua.c_2 provider12;
    public final Ua.c_2 provider13;
    public final Ua.c_2 provider14;
    public final Ua.c_2 provider15;
    public final Ua.c_2 provider16;
    public final Ua.c_2 provider17;
    public final Ua.c_2 provider18;
    public final Ua.c_2 provider19;
    public final Ua.c_2 provider2;
    public final Ua.c_2 provider20;
    public final Ua.c_2 provider21;
    public final Ua.c_2 provider22;
    public final Ua.c_2 provider23;
    public final Ua.c_2 provider24;
    public final Ua.c_2 provider25;
    public final Ua.c_2 provider26;
    public final Ua.c_2 provider27;
    public final Ua.c_2 provider28;
    public final Ua.c_2 provider29;
    public final Ua.c_2 provider3;
    public final Ua.c_2 provider30;
    public final Ua.c_2 provider31;
    public final Ua.c_2 provider32;
    public final Ua.c_2 provider33;
    public final Ua.c_2 provider34;
    public final Ua.c_2 provider35;
    public final Ua.c_2 provider4;
    public final Ua.c_2 provider5;
    public final Ua.c_2 provider6;
    public final Ua.c_2 provider7;
    public final Ua.c_2 provider8;
    public final Ua.c_2 provider9;
    public final SingletonComponentImpl self;

    /**
     * Providers are created in a fixed, non-numeric order: 1 before 0, then 6, 5 and 4, then 8
     * before 7, and so on. Keep this order when editing, because each provider receives this while
     * later fields are still unset.
     */
    public SingletonComponentImpl(I0.b_2 contextModule) {
        // self is assigned first so it is already set for anything that reads it during the rest
        // of construction.
        this.self = this;
        this.contextModule = contextModule;
        // The index given to each ServiceProvider must match the field it is stored in. A mismatch
        // would hand out a different service under that field's name.
        this.provider1 = Ua.a_2.a(new ServiceProvider(this, 1));
        this.provider0 = Ua.a_2.a(new ServiceProvider(this, 0));
        this.provider2 = Ua.a_2.a(new ServiceProvider(this, 2));
        this.provider3 = Ua.a_2.a(new ServiceProvider(this, 3));
        this.provider6 = Ua.a_2.a(new ServiceProvider(this, 6));
        this.provider5 = Ua.a_2.a(new ServiceProvider(this, 5));
        this.provider4 = Ua.a_2.a(new ServiceProvider(this, 4));
        this.provider8 = Ua.a_2.a(new ServiceProvider(this, 8));
        this.provider7 = Ua.a_2.a(new ServiceProvider(this, 7));
        this.provider10 = Ua.a_2.a(new ServiceProvider(this, 10));
        this.provider9 = Ua.a_2.a(new ServiceProvider(this, 9));
        this.provider11 = Ua.a_2.a(new ServiceProvider(this, 11));
        this.provider13 = Ua.a_2.a(new ServiceProvider(this, 13));
        this.provider12 = Ua.a_2.a(new ServiceProvider(this, 12));
        this.provider15 = Ua.a_2.a(new ServiceProvider(this, 15));
        this.provider14 = Ua.a_2.a(new ServiceProvider(this, 14));
        this.provider17 = Ua.a_2.a(new ServiceProvider(this, 17));
        this.provider16 = Ua.a_2.a(new ServiceProvider(this, 16));
        this.provider18 = Ua.a_2.a(new ServiceProvider(this, 18));
        this.provider20 = Ua.a_2.a(new ServiceProvider(this, 20));
        this.provider19 = Ua.a_2.a(new ServiceProvider(this, 19));
        this.provider22 = Ua.a_2.a(new ServiceProvider(this, 22));
        this.provider23 = Ua.a_2.a(new ServiceProvider(this, 23));
        this.provider21 = Ua.a_2.a(new ServiceProvider(this, 21));
        this.provider25 = Ua.a_2.a(new ServiceProvider(this, 25));
        this.provider24 = Ua.a_2.a(new ServiceProvider(this, 24));
        this.provider27 = Ua.a_2.a(new ServiceProvider(this, 27));
        this.provider26 = Ua.a_2.a(new ServiceProvider(this, 26));
        this.provider29 = Ua.a_2.a(new ServiceProvider(this, 29));
        this.provider28 = Ua.a_2.a(new ServiceProvider(this, 28));
        this.provider31 = Ua.a_2.a(new ServiceProvider(this, 31));
        this.provider30 = Ua.a_2.a(new ServiceProvider(this, 30));
        this.provider32 = Ua.a_2.a(new ServiceProvider(this, 32));
        this.provider34 = Ua.a_2.a(new ServiceProvider(this, 34));
        this.provider33 = Ua.a_2.a(new ServiceProvider(this, 33));
        this.provider35 = Ua.a_2.a(new ServiceProvider(this, 35));
    }
}
