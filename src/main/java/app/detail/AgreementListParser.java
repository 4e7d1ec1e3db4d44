/*
 * Parses the agreement JSON into a JSAgreeListRes on the activity handler after a successful
 * fetch. It loads the result into the adapter as header, history items and an optional footer,
 * then updates the status display through AgreementActivity.bindAgreementStatus. Any exception is
 * only printed, so the adapter keeps whatever was assigned before the failure.
 */
package app.detail;

import com.rendania.partners.http.json.JSAgreeListRes;
import com.rendania.partners.ui.detail.AgreementActivity;

import kr.co.rendania.zdhttp.json.Gson_;

public final class AgreementListParser implements Runnable {
    public final String contents;
    public final AgreementFetchListener owner;

    public AgreementListParser(AgreementFetchListener agreementFetchListener, String str) {
        owner = agreementFetchListener;
        contents = str;
    }

    @Override
    public void run() {
        try {
            JSAgreeListRes jSAgreeListRes = (JSAgreeListRes) Gson_.json2Object(this.contents, JSAgreeListRes.class);
            // Status 3 drops the last history entry when there is one.
            if (jSAgreeListRes.getAgreement_status() == 3 && jSAgreeListRes.getHistory() != null && !jSAgreeListRes.getHistory().isEmpty()) {
                jSAgreeListRes.getHistory().remove(jSAgreeListRes.getHistory().size() - 1);
            }
            owner.activity.adapter.viewType = owner.activity.completedFlag;
            owner.activity.adapter.header = jSAgreeListRes;
            // The footer is kept in three cases: a completed view (viewType 1) with no history,
            // status 0, or status 2. For example, status 1 with history entries in a view of type
            // 0 gets a null footer, while status 2 always shows it.
            if ((owner.activity.adapter.viewType == 1 && (jSAgreeListRes.getHistory() == null || jSAgreeListRes.getHistory().size() == 0)) || jSAgreeListRes.getAgreement_status() == 0 || jSAgreeListRes.getAgreement_status() == 2) {
                owner.activity.adapter.footer = jSAgreeListRes;
            } else {
                owner.activity.adapter.footer = null;
            }
            owner.activity.adapter.items = jSAgreeListRes.getHistory();
            owner.activity.adapter.notifyDataSetChanged();
            owner.activity.adapter.notifyDataSetChanged();
            AgreementActivity.bindAgreementStatus(owner.activity, jSAgreeListRes);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
