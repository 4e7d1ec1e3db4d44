package app.picker;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import app.base.BaseDialog2;

/**
 * Dialog shown while the construct video is compressed; TaskRunnable writes the progress into
 * progressText. message is the text shown before the first progress update.
 */
public final class ProgressHolder extends BaseDialog2 {
    public String message;
    public Object callback;
    public final TextView progressText;

    public ProgressHolder(Context context) {
        super(context);
        progressText = new TextView(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        callOnCreate(bundle);
        progressText.setGravity(Gravity.CENTER);
        progressText.setTextColor(Color.WHITE);
        progressText.setBackgroundColor(0xCC000000);
        progressText.setText(message);
        setContentView(progressText);
    }
}
