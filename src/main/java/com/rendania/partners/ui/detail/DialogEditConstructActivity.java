/*
 * Shows a two-option menu placed near a screen position passed by the caller, and returns the
 * chosen option. The menu's top is set from the y of "screen_locaion"; a click stores that
 * option's tag as "menu_type" on the launching intent, returns it with RESULT_OK and closes with a
 * custom transition.
 */
package com.rendania.partners.ui.detail;

import app.base.BaseActivity2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.rendania.zd_android_utils.DisplayUtil;

public class DialogEditConstructActivity
        extends BaseActivity2
        implements View.OnClickListener {

    public LinearLayout menuLayout;
    public TextView firstOption;
    public TextView secondOption;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(2131558445);

        menuLayout = (LinearLayout)findViewById(2131362980);
        firstOption = (TextView)findViewById(2131363420);
        secondOption = (TextView)findViewById(2131363412);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) menuLayout.getLayoutParams();

        Intent intent = getIntent();
        if(intent!=null && intent.hasExtra("screen_locaion")) {

            int[] pos = intent.getIntArrayExtra("screen_locaion");
            if (pos != null) {

                // The menu is 132 dp tall and sits just above the given y, kept at 0 or below; for
                // example, y=100 px with a 396 px menu puts the top at 0.
                int POUP_H = DisplayUtil.DPToPixel(this, 132.0);

                int top = pos[1]-POUP_H;
                if(top < 0) top = 0;

                layoutParams.setMargins(0, top, DisplayUtil.DPToPixel(this, 20.0),0);
            }
        }

        // Tags 0 and 1 are the values handed back as "menu_type".
        firstOption.setTag(0);
        firstOption.setOnClickListener(this);

        secondOption.setTag(1);
        secondOption.setOnClickListener(this);
    }
    @Override
    public final void onBackPressed() {

        super.onBackPressed();
        overridePendingTransition(2130772020, 2130772021);
    }
    @Override
    public void onClick(View v) {

        int tag = (int)v.getTag();

        // The result reuses the launching intent, so its extras, including the position, go back
        // with the choice.
        getIntent().putExtra("menu_type", tag);

        setResult(RESULT_OK, getIntent());
        onBackPressed();
    }
}
