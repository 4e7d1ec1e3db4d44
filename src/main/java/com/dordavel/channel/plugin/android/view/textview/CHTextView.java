/*
 * A text view whose text and hint can come from string keys that are resolved for a language and
 * resolved again on language changes while the view is attached. init reads the keys and an HTML
 * flag from XML attributes. onAttachedToWindow keeps a binder from SettingsSelector.bindLanguage,
 * and onDetachedFromWindow unbinds it. applyLanguage, reached through the static
 * onLanguageChanged, re-resolves the text and hint keys. Setting literal text clears textKey so
 * that it is not overwritten later.
 */
package com.dordavel.channel.plugin.android.view.textview;

import D8.a_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.R_2;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Utils;

public class CHTextView extends AppCompatTextView {
    private Context context;
    private String textKey;
    private String hintTextKey;
    private boolean isHtml;
    private Binder binder;

    /**
     * Constructor
     *
     * @param context the context
     */
    public CHTextView(Context context) {
        super(context, null);
        init(context, null);
    }

    /**
     * Constructor
     *
     * @param context the context
     * @param attrs   the attributes
     */
    public CHTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context  the context
     * @param attrs    the attributes
     * @param defStyle the defStyle
     */
    public CHTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public static void onLanguageChanged(CHTextView view, Language language) {
        view.applyLanguage(language);
    }

    @Initializer
    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        if (attrs != null) {
            // The reads sit in try with recycle in finally, so the TypedArray is released even if
            // a read throws; isHtml defaults to false.
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R_2.styleable.CHTextView);
            try {
                textKey = attributes.getString(R_2.styleable.CHTextView_ch_tv_textKey);
                hintTextKey = attributes.getString(R_2.styleable.CHTextView_ch_tv_hintKey);
                isHtml = attributes.getBoolean(R_2.styleable.CHTextView_ch_tv_isHtml, false);
            } finally {
                attributes.recycle();
            }
        }

        // In the layout editor the key is resolved with a null language so the preview shows text
        // without the settings store.
        if (isInEditMode()) {
            super.setText(ResUtils.getString(context, null, textKey));
        }
    }

    private void applyLanguage(Language language) {
        if (textKey != null) {
            setTextKey(language, textKey);
        }

        // The hint is re-resolved only when both a context and a hint key exist.
        if (context != null && hintTextKey != null) {
            setHint(ResUtils.getString(context, hintTextKey));
        }
    }

    private void setContent(String content) {
        // HTML formatting applies only when the flag is set and the content is non-null; null
        // content goes to the plain setText.
        if (isHtml && content != null) {
            super.setText(Utils.getHtmlFormattedText(content));
        } else {
            super.setText(content);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Binding is skipped in the layout editor; the binder is kept so that detaching can unbind
        // it.
        if (!isInEditMode()) {
            binder = SettingsSelector.bindLanguage(new a_2(this, 7));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (binder != null) {
            // The binder is nulled after unbinding so that a second detach cannot unbind it again.
            binder.unbind();
            binder = null;
        }

        super.onDetachedFromWindow();
    }

    public void setText(String text) {
        // Clearing the key keeps the next language change from replacing this literal text; the
        // hint key is unaffected.
        this.textKey = null;
        super.setText(text);
    }

    /**
     * Sets text by key
     *
     * @param textKey is the current key of text
     */
    public void setTextKey(String textKey) {
        // The key is resolved at once with the current language from SettingsStore; a null key is
        // stored but leaves the shown text unchanged.
        this.textKey = textKey;
        setTextKey(SettingsStore.get().language.get(), textKey);
    }

    private void setTextKey(Language language, String key) {
        if (key != null) {
            String value = ResUtils.getString(context, language, key);
            setContent(value);
        }
    }

    public void setText(Spanned span) {
        // As with the String overload, the key is dropped so language changes leave this span in
        // place.
        this.textKey = null;
        super.setText(span);
    }
}
