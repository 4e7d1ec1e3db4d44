/*
 * Base dialog with a translucent, title-less theme. After each layout is set, it passes the shared
 * CacheConfig typeface and its decor view to com.bumptech.glide.c_2.Q.
 */
package app.base;

import app.di.CacheConfig;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public abstract class BaseDialog2 extends Dialog {
    public final Context context;

    public BaseDialog2(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
    }

    /**
     * Lets subclasses that override onCreate still reach Dialog's own onCreate.
     */
    public final void callOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        callOnCreate(bundle);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        com.bumptech.glide.c_2.Q(CacheConfig.typeface, getWindow().getDecorView());
    }
}
