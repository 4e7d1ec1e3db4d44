/*
 * Builds a fixed info dialog for DetailActivity. It has a bold title, a message view the caller
 * fills through messageView, and a dismiss button wired to ActionClickListener kind 0, which
 * closes this dialog.
 */
package app.picker;

import android.view.LayoutInflater;
import android.widget.TextView;

import app.base.BaseDialog2;

import com.rendania.partners.R;
import com.rendania.partners.ui.detail.DetailActivity;

public final class DetailInfoDialog extends BaseDialog2 {
    public TextView messageView = null;

    public DetailInfoDialog(DetailActivity detailActivity) {
        super(detailActivity);
        setContentView(R.layout.dialog_detail_info);
        LayoutInflater layoutInflater = (LayoutInflater) detailActivity.getSystemService("layout_inflater");
        TextView textView = (TextView) findViewById(R.id.title);
        // Style 1 is Typeface.BOLD, applied on top of the title's current typeface.
        textView.setTypeface(textView.getTypeface(), 1);
        this.messageView = (TextView) findViewById(R.id.message);
        findViewById(R.id.dismiss).setOnClickListener(new ActionClickListener(0, this));
    }
}
