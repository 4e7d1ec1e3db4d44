/*
 * A touch-driven button view that is inflated from a layout, shows parsed text and runs a callback
 * when released. Touch events set a pressed flag and recolor the border, background and text: the
 * pressed state uses the bubble color set, and the released state uses fixed defaults. The bubble
 * colors come from a ColorSelector binding that is made on attach and dropped on detach, and each
 * update recolors the view at once.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.model.color.BubbleColorSet;
import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.selector.ColorSelector;
import io.channel.plugin.android.util.MessageParserUtils;
import io.channel.plugin.android.view.base.ChFrameLayout;

public class HandlingButtonView extends ChFrameLayout implements View.OnTouchListener {

    private final Runnable listener;
    private final ChBorderLayout borderActionButton;
    private final ChTextView textHandlingButton;

    private final ColorSpec defaultBackColor = new ColorSpec.Semantic(R.color.ch_bg_white_low);
    private final ColorSpec defaultTextColor = new ColorSpec.Semantic(R.color.ch_txt_black_darkest);
    private final ColorSpec defaultBorderColor = new ColorSpec.Semantic(R.color.ch_bdr_black_light);
    /**
     * Built from the default text and background colors, then replaced by each ColorSelector
     * update while the view is attached.
     */
    private BubbleColorSet colorSet = new BubbleColorSet(defaultTextColor, defaultBackColor);
    private boolean isClicked = false;
    private Binder colorBinder;

    int index;

    public HandlingButtonView(Context context, String text, int seq, Runnable listener) {
        super(context);
        this.index = seq;
        this.listener = listener;

        LayoutInflater.from(context).inflate(R.layout.ch_holder_item_action_button, this);
        borderActionButton = findViewById(R.id.ch_borderActionButton);
        textHandlingButton = findViewById(R.id.ch_textHandlingButton);

        setOnTouchListener(this);

        // Only the plain string of the parsed text reaches the view, since toString is applied
        // before setText.
        textHandlingButton.setText(
                MessageParserUtils.parseText(text).toString()
        );
    }

    private void changeColor() {
        // While pressed, the border also takes the bubble back color, so border and fill merge
        // into one. When released, the border goes back to its own default.
        borderActionButton.setBorderColor(this.isClicked ? this.colorSet.getBackColor() : this.defaultBorderColor);
        borderActionButton.setBackColor(this.isClicked ? this.colorSet.getBackColor() : this.defaultBackColor);
        textHandlingButton.setTextColor(this.isClicked ? this.colorSet.getTextColor() : this.defaultTextColor);
    }

    private void updateColorSet(BubbleColorSet colorSet) {
        this.colorSet = colorSet;
        changeColor();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Drops any binder left from an earlier attach, so at most one subscription updates this
        // view.
        if (colorBinder != null) {
            colorBinder.unbind();
            colorBinder = null;
        }

        colorBinder = ColorSelector.bindBubbleColorSet(getContext(), this::updateColorSet);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (colorBinder != null) {
            colorBinder.unbind();
            colorBinder = null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event is consumed by returning true. ACTION_MOVE and other actions leave the
        // pressed state unchanged, so dragging off the button keeps it highlighted until UP or
        // CANCEL arrives.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClicked = true;
                changeColor();
                break;
            case MotionEvent.ACTION_CANCEL:
                isClicked = false;
                changeColor();
                break;
            // Only a release runs the listener, and only after the default colors are restored; a
            // cancel restores the colors without running it.
            case MotionEvent.ACTION_UP:
                isClicked = false;
                changeColor();
                listener.run();
                break;
        }
        return true;
    }
}
