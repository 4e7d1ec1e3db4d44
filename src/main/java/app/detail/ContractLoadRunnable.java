/*
 * Runs on the UI thread after a successful detail load. It parses the body into JSEstimateV3 and
 * stores the estimate and its contract on DetailActivity, then binds the estimate if it has been
 * assigned. It may then show an amount dialog and route to a follow-up screen. Routing depends on
 * intent extras: a FB_DYNAMIC_LINK parcel picks a screen by menuDepthDepthId, and otherwise an
 * estimate_info flag opens EstimateActivity. Each stage sits in its own try/catch, so a failure is
 * only logged and later stages may still run.
 */
package app.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.rendania.partners.http.json.JSContract;
import com.rendania.partners.http.json.JSEstimateV3;
import com.rendania.partners.model.DeepLink;
import com.rendania.partners.ui.detail.AgreementActivity;
import com.rendania.partners.ui.detail.ContractInfoActivity;
import com.rendania.partners.ui.detail.DetailActivity;
import com.rendania.partners.ui.detail.ProcessActivity;
import com.rendania.partners.ui.detail.estimate.EstimateActivity;
import com.rendania.partners.ui.detail.memo.MemoActivity;

import app.base.AppUtils;
import app.base.BaseActivity2;
import app.picker.DetailInfoDialog;

import kr.co.rendania.zdhttp.http.HttpResponse;
import kr.co.rendania.zdhttp.json.Gson_;

public final class ContractLoadRunnable implements Runnable {
    /**
     * owner supplies both the target activity and the refresh flag chosen when the load started.
     */
    public final ContractLoadListener owner;
    public final HttpResponse response;

    public ContractLoadRunnable(ContractLoadListener owner, HttpResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        ContractLoadListener owner = this.owner;
        String contents = response.getContents();
        DetailActivity detailActivity = owner.activity;
        try {
            // If parsing yields null, estimate becomes null but contract keeps whatever an earlier
            // load stored. The amount check below can then still see an old contract.
            detailActivity.estimate = Gson_.json2Object(contents, JSEstimateV3.class);
            if (detailActivity.estimate != null) {
                detailActivity.contract = detailActivity.estimate.getContract();
                // An assigned_date of 0 or less counts as unassigned. Instead of binding, the same
                // ing_list_changed intent used for HTTP 410 goes to runOnUiSafely.
                if (detailActivity.estimate.getAssigned_date() > 0) {
                    DetailActivity.bindEstimate(detailActivity);
                } else {
                    Intent intent = BaseActivity2.createActionIntent();
                    intent.putExtra("ing_list_changed", true);
                    DetailActivity.runOnUiSafely(detailActivity, detailActivity.getString(2132018052), intent);
                }
                // Only the presence of agree_changed matters, not its value. A null contract makes
                // the getters below throw; the outer catch then skips the amount dialog and all
                // routing.
                if (detailActivity.getIntent().hasExtra("agree_changed")) {
                    Intent intent = new Intent(detailActivity, AgreementActivity.class);
                    intent.putExtra("contract_no", detailActivity.contract.getContract_no());
                    intent.putExtra("completed_flag", detailActivity.contract.getCompleted_flag());
                    detailActivity.startActivity(intent);
                }
            }
            // The amount dialog shows only on refresh loads with a positive amount_sum, formatted
            // by AppUtils.formatWithCommas into the string.
            if (owner.refresh && detailActivity.contract != null && detailActivity.contract.getAmount_sum() > 0) {
                int amountSum = detailActivity.contract.getAmount_sum();
                try {
                    // A failure while building or showing the dialog is caught here, so the
                    // routing below still runs.
                    DetailInfoDialog dialog = new DetailInfoDialog(detailActivity);
                    String message = String.format(dialog.context.getString(2132017643), AppUtils.formatWithCommas(amountSum));
                    dialog.messageView.setText(message);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (detailActivity.getIntent() != null) {
                // A deep link takes precedence over estimate_info. After it is handled, or fails,
                // the method returns, so estimate_info is never checked in the same run.
                if (detailActivity.getIntent().hasExtra("FB_DYNAMIC_LINK")) {
                    try {
                        // A missing parcel, or one of another type, throws here. The catch below
                        // logs it and the return still follows.
                        DeepLink deepLinkObject = (DeepLink) detailActivity.getIntent().getExtras().getParcelable("FB_DYNAMIC_LINK");
                        if (!TextUtils.isEmpty(deepLinkObject.menuDepthDepthId)) {
                            Bundle bundle = new Bundle();
                            String menuDepthDepthId = deepLinkObject.menuDepthDepthId;
                            int menu;
                            // Codes "001" to "005" map to menu 0 to 4, and any other code maps to
                            // -1. Only menus 1 to 4 open a screen, so "001" and unknown codes do
                            // nothing. For example, "003" gives menu 2, which opens
                            // ProcessActivity with the whole estimate.
                            switch (menuDepthDepthId) {
                                case "001":
                                    menu = 0;
                                    break;
                                case "002":
                                    menu = 1;
                                    break;
                                case "003":
                                    menu = 2;
                                    break;
                                case "004":
                                    menu = 3;
                                    break;
                                case "005":
                                    menu = 4;
                                    break;
                                default:
                                    menu = -1;
                                    break;
                            }
                            if (menu == 1) {
                                Intent intent2 = new Intent(detailActivity, EstimateActivity.class);
                                // estimate_no comes from the parsed estimate here, whereas the
                                // memo branch below uses the activity's estimateNo field.
                                bundle.putInt("estimate_no", detailActivity.estimate.getEstimate_no());
                                intent2.putExtras(bundle);
                                detailActivity.startActivity(intent2);
                            } else if (menu == 2) {
                                Intent processIntent = new Intent(detailActivity, ProcessActivity.class);
                                processIntent.putExtra("estimate", detailActivity.estimate);
                                detailActivity.startActivity(processIntent);
                            } else if (menu == 3) {
                                Intent contractIntent = new Intent(detailActivity, ContractInfoActivity.class);
                                // The contract's product flag is copied from the estimate when
                                // both exist. If that copy throws, the flag is set to false
                                // instead, so the launch still goes ahead.
                                try {
                                    JSContract contract = detailActivity.contract;
                                    if (contract != null) {
                                        JSEstimateV3 estimate = detailActivity.estimate;
                                        if (estimate != null) {
                                            contract.setProduct_flag(estimate.isProduct_flag());
                                        }
                                    }
                                } catch (Exception e) {
                                    detailActivity.contract.setProduct_flag(false);
                                    e.printStackTrace();
                                }
                                contractIntent.putExtra("contract", detailActivity.contract);
                                // Started for a result with request code 4000, so the reply comes
                                // back through the activity's onActivityResult.
                                detailActivity.startActivityForResult(contractIntent, 4000);
                            } else if (menu == 4) {
                                Intent memoIntent = new Intent(detailActivity, MemoActivity.class);
                                bundle.putInt("estimate_no", detailActivity.estimateNo);
                                // A null estimate sends an empty memo rather than failing.
                                bundle.putString("memo", detailActivity.estimate != null ? detailActivity.estimate.getMemo() : "");
                                memoIntent.putExtras(bundle);
                                detailActivity.startActivity(memoIntent);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Reached only when no FB_DYNAMIC_LINK extra is present. A null estimate throws
                // inside this try and is only logged.
                if (detailActivity.getIntent().getBooleanExtra("estimate_info", false)) {
                    try {
                        Intent estimateIntent = new Intent(detailActivity, EstimateActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("estimate_no", detailActivity.estimate.getEstimate_no());
                        estimateIntent.putExtras(bundle);
                        detailActivity.startActivity(estimateIntent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
