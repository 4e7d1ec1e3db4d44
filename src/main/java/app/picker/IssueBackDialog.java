/*
 * A dialog that stores issue_show_yn as "Y" through PartnersDBApiHelper when closed with back,
 * before running the base back handling.
 */
package app.picker;

import android.content.Context;

import app.base.BaseDialog2;

import com.rendania.partners.db.PartnersDBApiHelper;

public final class IssueBackDialog extends BaseDialog2 {
    public IssueBackDialog(Context context) {
        super(context);
    }

    @Override // app.base.BaseDialog2
    public final void onBackPressed() {
        PartnersDBApiHelper.setProperties("issue_show_yn", "Y");
        super.onBackPressed();
    }
}
