/*
 * Click handler for the detail screen, with its behaviour fixed by the action passed at
 * construction. Action 0 routes by the clicked view's id to the estimate, progress, contract or
 * memo screens, or to ChannelIO.showMessenger. Action 1 goes back. Action 2 sends an
 * assign-restore request. Actions 3 and 4 send contract requests with the second or third stored
 * step time. Any other action checks the collected answers, then either submits the counsel or
 * first opens a ConfirmDialog.
 */
package app.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.rendania.partners.ui.detail.DetailActivity;
import com.rendania.partners.ui.detail.contract.ContractInformationActivity;
import com.rendania.partners.ui.detail.estimate.EstimateActivity;
import com.rendania.partners.ui.detail.memo.MemoActivity;
import com.rendania.partners.ui.detail.progress.ProgressInformationActivity;
import com.dordavel.channel.plugin.android.ChannelIO;

import app.callback.NoopCallback;
import app.listener.DialogCodeListener;
import app.picker.ConfirmDialog;
import partner.api.AssignRestoreRequest;

import java.util.List;

public final class DetailClickListener implements View.OnClickListener {
    public final int action;
    public final DetailActivity activity;


    public DetailClickListener(DetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        DetailActivity detailActivity = this.activity;
        switch (action) {
            case 0:
                try {
                    int viewId = view.getId();
                    if (viewId == 2131361942) {
                        Intent intent = new Intent(detailActivity, EstimateActivity.class);
                        Bundle bundle = new Bundle();
                        // A null estimate throws here and is only logged, so nothing opens.
                        bundle.putInt("estimate_no", detailActivity.estimate.getEstimate_no());
                        intent.putExtras(bundle);
                        detailActivity.startActivity(intent);

                    } else if (viewId == 2131361957) {
                        Intent intent = new Intent(detailActivity, ProgressInformationActivity.class);
                        intent.putExtra("estimate", detailActivity.estimate);
                        detailActivity.startActivity(intent);

                    } else if (viewId == 2131361936) {
                        Intent intent = new Intent(detailActivity, ContractInformationActivity.class);
                        Bundle bundle = new Bundle();
                        // The contract and memo screens take estimateNo from the activity rather
                        // than from the estimate, and they open through the activity's launchers
                        // instead of startActivity.
                        bundle.putInt("estimate_no", detailActivity.estimateNo);
                        intent.putExtras(bundle);
                        detailActivity.photoLauncher.launch(intent);

                    } else if (viewId == 2131361950) {
                        Intent intent = new Intent(detailActivity, MemoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("estimate_no", detailActivity.estimateNo);
                        bundle.putString("memo", detailActivity.estimate != null ? detailActivity.estimate.getMemo() : "");
                        intent.putExtras(bundle);
                        detailActivity.albumLauncher.launch(intent);

                    } else if (viewId == 2131362907) {
                        ChannelIO.showMessenger(detailActivity);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                detailActivity.onBackPressed();
                break;
            case 2:
                int unused = DetailActivity.UNSET_VALUE;
                detailActivity.getClass();
                try {
                    detailActivity.showProgress();
                    AssignRestoreRequest assignRestoreRequest = new AssignRestoreRequest(detailActivity);
                    StopEstimateResponseListener stopEstimateResponseListener = new StopEstimateResponseListener(detailActivity);
                    // The assign id is taken from estimateNo. Progress is shown before sending,
                    // and StopEstimateResponseListener handles the reply.
                    assignRestoreRequest.assignId = detailActivity.estimateNo;
                    assignRestoreRequest.request(1, stopEstimateResponseListener);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            case 3:
                // stepTimes must already hold at least three slots. Action 3 reads slot 1 and
                // passes true, and action 4 reads slot 2 and passes false.
                DetailActivity.sendContractRequest(detailActivity, detailActivity.stepTimes[1], true);
                break;
            case 4:
                DetailActivity.sendContractRequest(detailActivity, detailActivity.stepTimes[2], false);
                break;
            default:
                DetailActivity underlying = this.activity;
                // Submission stops at once only when assignStatus is 3, photoIds[0] is 0 and
                // isActive is false. That case falls to the a_2.h0 call in the last else.
                if (underlying.assignStatus != 3 || underlying.photoIds[0] != 0 || underlying.isActive) {
                    List extraPhotoFiles = underlying.extraList;
                    // When extraList is present, its size must equal that of photoItems, and
                    // photoItems must then be non-null. A mismatch stops here.
                    if (extraPhotoFiles != null && extraPhotoFiles.size() != underlying.photoItems.size()) {
                        android.support.v4.media.session.a_2.h0(underlying, 2132018054, Toast.LENGTH_SHORT);
                    } else {
                        int assignStatus = underlying.assignStatus;
                        // At assignStatus 0, unless photoIds[3] is 3, partnerKey and photos decide
                        // the outcome. A key without photos opens a dialog with NoopCallback.
                        // Photos without a key use DialogCodeListener 29. Neither asks through
                        // DialogActionListener mode 0. Both submit directly.
                        if (assignStatus == 0 && underlying.photoIds[3] != 3) {
                            if (TextUtils.isEmpty(underlying.partnerKey) || DetailActivity.hasPhotos(underlying)) {
                                if (TextUtils.isEmpty(underlying.partnerKey) && DetailActivity.hasPhotos(underlying)) {
                                    new ConfirmDialog(underlying, false, true, underlying.getString(2132017704), new DialogCodeListener(29)).show();
                                } else if (TextUtils.isEmpty(underlying.partnerKey) && !DetailActivity.hasPhotos(underlying)) {
                                    new ConfirmDialog(underlying, true, true, underlying.getString(2132017706), new DialogActionListener(this, 0)).show();
                                } else {
                                    DetailActivity.submitCounsel(underlying);
                                }
                            } else {
                                new ConfirmDialog(underlying, false, true, underlying.getString(2132017707), new NoopCallback()).show();
                            }
                        } else if (assignStatus != 2 || DetailActivity.hasPhotos(underlying) || underlying.photoIds[0] != 0) {
                            DetailActivity.submitCounsel(underlying);
                        } else {
                            new ConfirmDialog(underlying, true, true, underlying.getString(2132017705), new DialogActionListener(this, 1)).show();
                        }
                    }
                } else {
                    android.support.v4.media.session.a_2.h0(underlying, 2132018034, Toast.LENGTH_SHORT);
                }
                break;
        }
    }
}
