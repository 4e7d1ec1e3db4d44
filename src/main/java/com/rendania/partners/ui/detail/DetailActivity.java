/*
 * Shows one assigned estimate, fetched by number, as a five-step progress header plus a container
 * of section views. onCreate takes the number from the intent or from a dynamic link, finds the
 * per-step views and calls loadEstimate. bindEstimate copies the estimate and contract into
 * assignStatus, stopCode and commissionRate, and builds one of three layouts: stop reason,
 * contract info or answer sections. onActivityResult, submitCounsel and loadContractPhoto then
 * branch on those fields. Helper listeners and runnables receive this activity and share its
 * public fields, so those fields are the state the whole screen works on.
 */
package com.rendania.partners.ui.detail;

import app.picker.ConfirmDialog;
import app.picker.TaskRunnable;

import client.TaskRunner;

import app.base.AppUtils;
import app.base.BaseActivity2;


import partner.api.AssignDetailRequest;
import partner.api.ContractStartStopRequest;
import partner.api.CounselAssignRequest;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.media.session.a_2;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;
import androidx.activity.result.contract.ActivityResultContracts;

import app.detail.AnswerViewAttachRunnable;
import app.detail.ContractInfoView;
import app.detail.ContractLoadListener;
import app.detail.CounselSubmitListener;
import app.detail.DetailAnswerCallback;
import app.detail.DetailClickListener;
import app.detail.DetailDialogRunnable;
import app.detail.DetailResultListener;
import app.detail.AnswerView;
import app.detail.EstimateSaveListener;
import app.detail.PhotoLoadTask;
import app.detail.StopReasonView;

import io.channel.com.bumptech.glide.e_2;

import com.rendania.partners.data.serviceinfo.EstimatePrice;
import com.rendania.partners.data.serviceinfo.ServiceRes;
import com.rendania.partners.db.PartnersDBApiHelper;
import com.rendania.partners.http.json.JSContract;
import com.rendania.partners.http.json.JSCounselReq;
import com.rendania.partners.http.json.JSEstimateV3;
import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.model.DeepLink;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DetailActivity extends BaseActivity2 {

    public static final int UNSET_VALUE = 0;
    /**
     * Created in onCreate before anything posts to it; attachSection and scrollToStep both post
     * here, so calling them earlier fails on a null handler.
     */
    public Handler handler = null;
    /**
     * labelViews, dateViews, stepIcons and stepLayouts are parallel five-entry arrays filled in
     * onCreate, where index n is progress step n; updateProgress walks them together.
     */
    public TextView[] labelViews = null;
    public TextView[] dateViews = null;
    public ImageView[] stepIcons = null;
    public LinearLayout[] stepLayouts = null;
    public LinearLayout photoContainer = null;
    public NestedScrollView scrollView = null;
    /**
     * Five slots, recreated by initPhotoSections with only slot 0 built there; slot 2 is filled by
     * loadContractPhoto, so entries can be null and submitCounsel skips them.
     */
    public AnswerView[] photoSections = null;
    /**
     * Allocated with five entries in onCreate and passed unchanged into the counsel request built
     * by submitCounsel.
     */
    public int[] photoIds = null;
    public String requestKey = null;
    /**
     * bindEstimate stamps the current time into entry 1 or 2 from the contract status;
     * loadContractPhoto needs entries 0 to 2 all non-zero.
     */
    public long[] stepTimes = null;
    /**
     * loadContractPhoto does nothing unless this is greater than zero.
     */
    public int photoFlag = 0;
    public Integer extraCode = null;

    public String partnerKey = null;
    public String alternateKey = null;
    public int pendingCount;
    /**
     * Read from the intent or dynamic link in onCreate, which finishes the screen when it is not
     * positive; sent as the assign id by loadEstimate.
     */
    public int estimateNo = 0;
    public JSEstimateV3 estimate = null;
    public JSContract contract = null;
    public Button secondaryButton = null;
    public Button actionButton = null;
    public TextView progressIndicator = null;
    public boolean isActive = true;

    public List extraList = null;
    public List photoItems = null;
    public List documentItems = null;

    /**
     * Copied from the estimate in bindEstimate, with 9 stored as 4. Statuses 0 and 2 send new
     * photos to photoSections[1] and any other status to photoSections[2]. Status 3 adds the busy
     * check in submitCounsel.
     */
    public int assignStatus = 0;
    /**
     * Any value above zero makes bindEstimate replace all sections with a StopReasonView.
     */
    public int stopCode = 0;
    /**
     * Stays -1 until bindEstimate takes it from the contract, or from the estimate when there is
     * no contract.
     */
    public float commissionRate = -1;

    /**
     * Both launchers are registered at field initialisation, because the activity result API
     * requires registration before the activity starts; they differ only in the mode passed to
     * DetailResultListener.
     */
    public final ActivityResultLauncher photoLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new DetailResultListener(this, 0));
    public final ActivityResultLauncher albumLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new DetailResultListener(this, 1));

    /**
     * Last horizontal scale given to the progress bar; updateProgress animates from it, so each
     * change starts where the previous one ended.
     */
    public float progressScale = 0.0f;

    /**
     * Built only in the contract branch of bindEstimate; result codes 5000 and 5001 call into it,
     * and a null view ends in the caught exception.
     */
    public ContractInfoView answerView;
    public final DetailClickListener clickListener = new DetailClickListener(this, 0);
    public final DetailAnswerCallback answerListener = new DetailAnswerCallback(this, 0);
    /**
     * 제안 견적 섹션 추가
     **/
    public static void loadProposedPhoto(DetailActivity activity, int stepIndex) {

        try {

            activity.estimate.isProduct_flag();
            // Built with the current status and commission rate for stepIndex, with offset
            // argument 0 where loadContractPhoto passes -1.
            AnswerView questionView =
                    e_2.S(activity,
                            activity.assignStatus, stepIndex, 0, activity.commissionRate);

            if (questionView != null) {
                questionView.setProposedEstimate(new DetailAnswerCallback(activity, 2));
                // Attached as non-main content, unlike the sections added by initPhotoSections and
                // loadContractPhoto.
                activity.attachSection(stepIndex, questionView, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 해당 스텝으로 스크롤 후 컨테이너에 섹션뷰 추가
     **/
    public final void attachSection(int sectionIndex, AnswerView stepView, boolean isMainContent) {

        // Posts the scroll before the attach runnable on the same handler, so the scroll to the
        // step runs before the view is added.
        scrollToStep(sectionIndex);
        handler.post(new AnswerViewAttachRunnable(
                this, sectionIndex, stepView, isMainContent));
    }
    /** 견적 상세 **/
    public final void loadEstimate(boolean showLoader) {

        try {
            // The loader is shown before the request; showLoader is only forwarded to
            // ContractLoadListener, which handles the response.
            showProgress();

            AssignDetailRequest request = new AssignDetailRequest(this);

            request.assignId = estimateNo;
            request.request(1,
                    new ContractLoadListener(this, showLoader));
        } catch (Exception ex) { ex.printStackTrace(); }
    }
    /** 응답 결과 처리 **/
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        try {

            // An OK result for 4000 reloads the details so the screen reflects the change.
            if(resultCode == RESULT_OK && requestCode == 4000) {

                loadEstimate(false);
            }
            else if(requestCode == 102) {

                // On OK the image at imageUri is loaded in the background; on any other result the
                // file at its path is deleted.
                if (resultCode == Activity.RESULT_OK) {

                    // Documents and photos share one limit of 20; for example, 12 documents and 8
                    // photos already reach it, and the new image is not loaded.
                    if(documentItems.size() + photoItems.size() >= 20) {

                        a_2.i0(this,
                                Toast.LENGTH_SHORT, String.format(getString(2132018050),
                                        20));

                        return;
                    }

                    // Mode 1 for statuses 0 and 2 and mode 2 otherwise, the same split that picks
                    // photoSections[1] or [2]. The serial executor runs the loads one at a time.
                    if (assignStatus == 0 ||
                            assignStatus == 2)

                        new PhotoLoadTask(this, 1).executeOnExecutor(
                                AsyncTask.SERIAL_EXECUTOR, new Uri[]{imageUri});
                    else

                        new PhotoLoadTask(this, 2).executeOnExecutor(
                                AsyncTask.SERIAL_EXECUTOR, new Uri[]{imageUri});
                } else {

                    try {

                        // Deleting the unused file on cancel is best effort: a failure is only
                        // printed.
                        File f_0 = new File(imageUri.getPath());

                        if (f_0.exists())
                            f_0.delete();
                    } catch (Exception ex) {

                        ex.printStackTrace();
                    }
                }
            }
            else if(requestCode == 100 &&
                    resultCode == Activity.RESULT_OK) {

                // A missing "photo_hashmap" extra gives a null map, which throws and is caught by
                // the outer handler.
                Map<String, JSPhoto> photos =
                        (Map<String, JSPhoto>)data.getSerializableExtra("photo_hashmap");

                Iterator<String> keys = photos.keySet().iterator();
                boolean isLimited = false;

                // cnt starts from the existing total and goes up by one per attached photo; with
                // 17 existing and 5 chosen, 3 are attached, the loop stops, and the limit message
                // is shown once.
                int cnt = documentItems.size() + photoItems.size();

                while (keys.hasNext()) {

                    // Checked before next(), so the remaining entries of the map are never read
                    // once the limit is hit.
                    if(cnt >= 20) {

                        isLimited = true;
                        break;
                    }

                    String key = keys.next();
                    JSPhoto photo = photos.get(key);

                    if (assignStatus == 0 ||
                            assignStatus == 2)

                        photoSections[1].attachPhoto(photo);
                    else

                        photoSections[2].attachPhoto(photo);

                    cnt++;
                }

                if(isLimited)

                    a_2.i0(this,
                            Toast.LENGTH_SHORT, String.format(getString(2132018050),
                                    20));
            }
            else if(requestCode == 101 &&
                    resultCode == Activity.RESULT_OK) {

                if(documentItems.size() + photoItems.size() >= 20) {

                    a_2.i0(this,
                            Toast.LENGTH_SHORT, String.format(getString(2132018050),
                                    20));

                    return;
                }

                // Unlike 100, result 101 carries a single image in the intent data.
                Uri selectedImage = data.getData();

                Cursor c = null;
                try {
                    // The display name is read only to reject GIFs; if the lookup throws, the
                    // error is printed and the image is still attached.
                    c = getContentResolver().query(selectedImage, null, null, null, null);
                    c.moveToFirst();

                    int columnIdx = c.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);
                    String fileName = c.getString(columnIdx);

                    // The extension test is case-insensitive, so "IMG.GIF" is rejected as well.
                    if (fileName.toLowerCase().endsWith(".gif")) {

                        a_2.h0(this, 2132018067, 0);

                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including the early return for a GIF, so the cursor is
                    // always closed once opened.
                    if (c != null)
                        c.close();
                }

                if (assignStatus == 0 ||
                        assignStatus == 2)

                    photoSections[1].attachPhoto(selectedImage);
                else
                    photoSections[2].attachPhoto(selectedImage);
            }
            else if(requestCode == 5000 &&
                    resultCode == Activity.RESULT_OK) {

                // 5000 hands the whole result intent to answerView, while 5001 passes only the
                // code and catches its own failures.
                answerView.handleResult(data);
            }
            else if(requestCode == 5001 &&
                    resultCode == Activity.RESULT_OK) {

                try {
                    answerView.handleResult(5001);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) { ex.printStackTrace(); }
    }
    /** 계약 진행 API 요청 **/
    public static void sendContractRequest(DetailActivity activity, long actionTime, boolean isBeginning) {

        try {

            // The loader is shown first; a null contract makes getContract_no throw, and the
            // exception is caught below.
            activity.showProgress();

            ContractStartStopRequest request = new ContractStartStopRequest(activity);

            request.contractId = activity.contract.getContract_no();
            request.actionTime = actionTime;
            // starting carries isBeginning, and EstimateSaveListener gets the same flag to handle
            // the response.
            request.starting = isBeginning;

            request.request(1,
                    new EstimateSaveListener(activity, isBeginning));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /** 제안서 전달 API 작업 실행 **/
    public static void submitCounsel(DetailActivity activity) {

        try {

            // At status 3 each section's contract photo view may report that it is busy; the first
            // one that does ends the submit before the loader is shown.
            if(activity.assignStatus == 3) {

                for(AnswerView sv: activity.photoSections) {

                    if(sv==null) continue;

                    if(sv.contractPhotoView == null) continue;

                    if(sv.contractPhotoView.showBusyMessage())
                        return;
                }
            }

            activity.showProgress();

            // Photos come first, then documents; a null list is skipped.
            ArrayList attached = new ArrayList();

            if(activity.photoItems!=null)
                attached.addAll(activity.photoItems);

            if(activity.documentItems!=null)
                attached.addAll(activity.documentItems);

            CounselAssignRequest request = new CounselAssignRequest(activity);

            JSCounselReq counselReq = null;
            request.counselReq = counselReq;
            request.attachedFiles = null;

            // Step 2 sends alternateKey. Every other step sends partnerKey.
            if(activity.assignStatus == 2) {

                counselReq = e_2.T(
                        activity.estimateNo, activity.assignStatus,
                        activity.photoIds, activity.stepTimes, activity.requestKey, activity.photoFlag, activity.alternateKey,
                        activity.pendingCount);
            }
            else {

                counselReq = e_2.T(
                        activity.estimateNo, activity.assignStatus,
                        activity.photoIds, activity.stepTimes, activity.requestKey, activity.photoFlag, activity.partnerKey,
                        activity.pendingCount);
            }

            // The listener gets the same counselReq that goes into the request, so it can use what
            // was sent.
            CounselSubmitListener resultListener = new CounselSubmitListener(activity, counselReq);

            request.counselReq = counselReq;
            request.attachedFiles = attached;

            request.request(1, resultListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 가격 범위에 해당하는 견적 가격 번호 조회 **/
    public static int findPriceSeq(DetailActivity activity, String priceRange) {

        // Returns the seq of the first price whose range equals priceRange and whose seq is not
        // null. It returns 0 when there is no match, no current service or price list, or any
        // exception, including a null priceRange.
        int seq = 0;
        try {

            List<EstimatePrice> prices = new ArrayList<>();
            // Reads the static currentService rather than anything on this activity.
            ServiceRes serviceRes = app.util6.AppUtils.currentService;

            if (serviceRes != null && serviceRes.getEstimatePrices() != null)
                prices = app.util6.AppUtils.currentService.getEstimatePrices();

            for (int i = 0; i < prices.size(); i++) {

                EstimatePrice price = prices.get(i);

                if (price.getPrice_range() != null && priceRange.equals(price.getPrice_range()) && price.getSeq() != null)
                    return price.getSeq();
            }
            return seq;
        } catch (Exception e) {}
        return seq;
    }

    /** UI 업데이트 처리 **/
    public static void bindEstimate(DetailActivity activity) {

        try {

            boolean isCompleted = false;

            // Status 9 is written back into the estimate as 4, so every later check sees 4;
            // isCompleted remembers it so the stop layout can hide the action button.
            if(activity.estimate.getAssign_status() == 9) {

                /*
                *  상태값 교체
                */

                activity.estimate.setAssign_status(4);
                isCompleted = true;
            }
            activity.assignStatus = activity.estimate.getAssign_status();
            activity.stopCode = activity.estimate.getStop_code();

            // A contract with an etc commission uses that value instead of its commission rate;
            // without a contract the estimate's rate is used.
            if(activity.contract!=null)
                activity.commissionRate = activity.contract.isEtcCommission()?activity.contract.getEtc_commission():activity.contract.getCommission_rate();
            else
                activity.commissionRate = activity.estimate.getCommission_rate();

            // Fresh empty lists on every bind, so the 20-item limit counts only items attached
            // after this load.
            activity.photoItems = new ArrayList();
            activity.documentItems = new ArrayList();

            // Title line: the accept date in bold, the writer in brackets, then the address when
            // it is not empty.
            TextView infoTitle = (TextView)activity.findViewById(2131363465);

            infoTitle.setText(Html.fromHtml("<b>" + String.format(activity.getString(2132017685),
                    AppUtils.formatDotDate(activity.estimate.getAccept_date()) + "</b> [ " + activity.estimate.getWriter() + " ] " +
                            (!TextUtils.isEmpty(activity.estimate.getAddress()) ? activity.estimate.getAddress() : ""))));

            try {
                // The secondary button is enabled only from status 4 on.
                if (activity.estimate.getAssign_status() >= 4)
                    activity.secondaryButton.setEnabled(true);
                else
                    activity.secondaryButton.setEnabled(false);
            } catch (Exception ex) { ex.printStackTrace(); }

            int beginStep = activity.assignStatus;

            activity.updateProgress(beginStep);
            // Hidden on every bind; initPhotoSections shows it again for status 3.
            activity.progressIndicator.setVisibility(View.GONE);

            // A stop code takes precedence over everything else; the contract layout needs status
            // 4 and a contract; any other case builds the answer sections.
            if (activity.stopCode > 0) {

                /** 운영 중지 **/

                StopReasonView v = new StopReasonView(activity, activity.estimate);
                activity.photoContainer.removeAllViews();
                activity.photoContainer.addView(v);

                // 1000 disables the button, 5 disables and hides it, and any other stop code
                // enables it. All stop codes then get the same text and click mode 2.
                if(activity.stopCode == 1000)

                    activity.actionButton.setEnabled(false);
                else if(activity.stopCode == 5) {

                    activity.actionButton.setEnabled(false);
                    activity.actionButton.setVisibility(View.GONE);
                }
                else

                    activity.actionButton.setEnabled(true);

                activity.actionButton.setText(AppUtils.toBoldHtml(activity.getString(2132017735)));
                activity.actionButton.setOnClickListener(new DetailClickListener(activity, 2));

                if(isCompleted)
                    activity.actionButton.setVisibility(View.GONE);

            } else if (beginStep == 4 && activity.contract!=null) {

                /** 공사 시작 공사중 공사완료**/
                activity.answerView = new ContractInfoView(activity, activity.estimate);
                // The contract view uses the shared answerListener and replaces everything in the
                // container.
                activity.answerView.setVisibility(View.GONE);
                activity.answerView.setVisibility(View.VISIBLE);
                activity.answerView.setOnAnswerListener(activity.answerListener);

                activity.photoContainer.removeAllViews();
                activity.photoContainer.addView(activity.answerView);

                // Contract status 4 stamps stepTimes[2] and shows an extra view; 3 stamps
                // stepTimes[1]; both leave the button disabled with their own click mode. Status 8
                // stamps stepTimes[2] and hides the button and that view. Any other status leaves
                // the button as it was.
                switch (activity.contract.getContract_status()) {

                    case 4:

                        activity.stepTimes[2] = System.currentTimeMillis();

                        activity.findViewById(2131363027).setVisibility(View.VISIBLE);
                        activity.actionButton.setEnabled(false);
                        activity.actionButton.setText(AppUtils.toBoldHtml(activity.getString(2132017718)));
                        activity.actionButton.setOnClickListener(new DetailClickListener(activity, 4));
                        break;

                    case 3:

                        activity.stepTimes[1] = System.currentTimeMillis();

                        activity.actionButton.setText(AppUtils.toBoldHtml(activity.getString(2132017731)));
                        activity.actionButton.setEnabled(false);
                        activity.actionButton.setOnClickListener(new DetailClickListener(activity, 3));
                        break;
                    case 8:

                        activity.stepTimes[2] = System.currentTimeMillis();

                        activity.actionButton.setVisibility(View.GONE);
                        activity.findViewById(2131363027).setVisibility(View.GONE);
                        break;
                }
            } else {

                activity.initPhotoSections();

                activity.scrollView = (NestedScrollView)activity.findViewById(2131363122);
                activity.scrollView.setSmoothScrollingEnabled(true);
                // Posted to the scroll view, so the mode-1 runnable runs on the UI thread after
                // this bind returns.
                activity.scrollView.post(new DetailDialogRunnable(activity, 1));

                activity.actionButton.setText(AppUtils.toBoldHtml(activity.getString(2132017717)));
                activity.actionButton.setEnabled(false);
                activity.actionButton.setOnClickListener(new DetailClickListener(activity, 5));
            }

            try {

                if(!activity.isFinishing()) {

                    // An unset property reads as "" and so counts as not "Y"; the mode-0 runnable
                    // is skipped only when the property is "Y" or the activity is finishing.
                    if(!PartnersDBApiHelper.getProperties("issue_show_yn", "").equals("Y"))
                        activity.runOnUiThread(new DetailDialogRunnable(activity, 0));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) { ex.printStackTrace(); }
    }
    /** 사진 첨부 유무 확인 **/
    public static boolean hasPhotos(DetailActivity activity) {

        // && binds tighter than ||, so the result is true when either list is non-null and not
        // empty.
        return activity.documentItems!=null &&
                activity.documentItems.size() > 0 || activity.photoItems!=null &&
                activity.photoItems.size() > 0;
    }
    /** 계약서 사진 섹션 추가 **/
    public static void loadContractPhoto(DetailActivity activity) {

        try {

            // All three of stepTimes[0] to [2] must be non-zero; the first zero returns without
            // adding anything.
            if(activity.photoFlag > 0) {

                for(int step=0; step<3; step++) {

                    long stepTime = 0;

                    try {stepTime=activity.stepTimes[step];} catch (Exception ex_1) { ex_1.printStackTrace(); break;}

                    if(stepTime==0) return;
                }

                // Built once: while slot 2 holds a section, later calls add nothing.
                if (activity.photoSections[2] == null) {

                    activity.estimate.isProduct_flag();
                    AnswerView questionView =
                            e_2.S(activity, activity.assignStatus,
                                    2, -1, activity.commissionRate);

                    if (questionView != null) {
                        questionView.setContractPhoto(new DetailAnswerCallback(activity, 1));
                        activity.attachSection(2, questionView, true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /** 프로그레스 바 업데이트 **/
    public final void updateProgress(int step) {

        try {

            // Step 0 gives 0.075; step n gives n*0.075 + (n+1)*0.12, for example 0.315 for step 1
            // and 0.705 for step 3. The last step is set to 0.925, or to 1.0 when status 4 has a
            // contract in status 8.
            float displayValue = 0.075f;
            if (step != 0) {

                displayValue = step * 0.075f + (1 + step) * 0.12f;
                if (step == labelViews.length - 1)

                    if (estimate.getAssign_status() == 4 &&
                            contract != null && contract.getContract_status() == 8)

                        displayValue = 1.0f;

                    else

                        displayValue = 0.925f;
            }

            View progressBar = (View) findViewById(2131362878);

            try {

                // Scales only on x, from the previous scale to the new one, pivoting on the left
                // edge; fillAfter keeps the final scale after the 500 ms animation.
                Animation scaleAnimation = new ScaleAnimation(progressScale, displayValue, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f);
                scaleAnimation.setFillAfter(true);
                scaleAnimation.setDuration(500);
                progressBar.startAnimation(scaleAnimation);

            } catch (Exception e) {
                e.printStackTrace();
            }

            progressScale = displayValue;

            // Every label is reset from the string array on each pass. The current step is marked
            // selected, earlier steps get the done icon and their dates, and later steps are
            // deselected.
            for (int i_0 = 0; i_0 < stepLayouts.length; i_0++) {

                String[] stepNames = getResources().getStringArray(2130903048);
                // An index outside the string array leaves the label as null text rather than
                // throwing.
                labelViews[i_0].setText(i_0 >= 0 && i_0 < stepNames.length ? stepNames[i_0] : null);

                if (step == i_0) {

                    stepLayouts[step].setSelected(true);

                    // A stop code replaces the current step's label; a finished contract at step 4
                    // shows its end date and the done icon.
                    if (estimate.getStop_code() > 0)

                        labelViews[step].setText((getString(2132017732)));
                    else if (i_0 == 4 && contract != null && contract.getContract_status() == 8) {
                        setDateText(step, contract.getEnd_date());

                        stepIcons[step].setBackgroundResource(2131231126);
                    }
                }
                else if (i_0 < step) {

                    stepLayouts[i_0].setSelected(true);
                    stepIcons[i_0].setBackgroundResource(2131231126);

                    if (i_0 == 0)
                        setDateText(i_0, estimate.getSchd_visit_date());
                    else if (i_0 == 1)
                        setDateText(i_0, estimate.getVisit_date());
                    else if (i_0 == 2)
                        setDateText(i_0, estimate.getPublish_date());
                    else if (i_0 == 3)
                        setDateText(i_0, contract != null ? contract.getContract_date() : 0);
                }
                else if (i_0 > step)
                    stepLayouts[i_0].setSelected(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /** 날짜 업데이트 **/
    public final void setDateText(int idx, long date) {

        try {
            dateViews[idx].setSelected(false);

            // Zero or a negative value counts as no date and shows "-".
            if (date > 0)
                dateViews[idx].setText(AppUtils.formatDotDate(date));
            else
                dateViews[idx].setText("-");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /** 섹션뷰 초기화 **/
    public final void initPhotoSections() {

        try {
            photoContainer.removeAllViews();

            // Replaces any earlier sections; slot 0 is built with a zero commission rate and
            // attached as main content.
            photoSections = new AnswerView[5];
            estimate.isProduct_flag();
            photoSections[0] =
                    e_2.S(this,
                            assignStatus, 0, 0, 0.0f);

            attachSection(0, photoSections[0], true);

            actionButton.setEnabled(false);

            // Only status 0 shows the call list, and only status 3 shows the progress indicator.
            if(assignStatus == 0) {

                photoSections[0].showCallList(estimate);
            }

            if(assignStatus == 3) {

                progressIndicator.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /** 다이얼로그 처리 **/
    public static void runOnUiSafely(DetailActivity activity, String id, Intent data) {

        // Does nothing once the activity is finishing, so TaskRunner mode 15 never runs against a
        // closing screen.
        if(activity.isFinishing()) return;
        activity.runOnUiThread(new TaskRunner(activity, id, (Object) data, 15));
    }

    @Override
    public final void onResume() {

        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {

            // The receiver is registered and the handler created before any view work, because the
            // later steps post to the handler.
            registerReceiver();
            setContentView(2131558444);

            handler = new Handler();

            TextView headerTitle = (TextView)findViewById(2131363611);
            headerTitle.setText(2132017749);
            findViewById(2131362901).setOnClickListener(new DetailClickListener(this, 1));

            try {

                if(getIntent()!=null) {

                    // A dynamic link must name the stored partner id. When it is empty or
                    // different, a dialog opens and onCreate returns early, before the estimateNo
                    // check, so the screen stays open behind the dialog.
                    if(getIntent().hasExtra("FB_DYNAMIC_LINK")) {

                        /** 다이나믹 링크  **/

                        DeepLink dl = getIntent().getExtras().getParcelable("FB_DYNAMIC_LINK");

                        String pid = PartnersDBApiHelper.getProperties("partner_id", "");

                        if(TextUtils.isEmpty(dl.secondParam) || !dl.secondParam.equals(pid)) {

                            new ConfirmDialog(this, false, true, getString(2132017708),
                                    new DetailAnswerCallback(this, 3)).show();

                            return;
                        }

                        // A non-numeric value throws NumberFormatException, which is caught, so
                        // estimateNo stays 0 and the screen finishes below.
                        if(!TextUtils.isEmpty(dl.firstParam))

                            estimateNo = Integer.parseInt(dl.firstParam);
                    } else

                        estimateNo = getIntent().getIntExtra("estimate_no",0);
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // A missing extra gives the default 0, so any non-positive number closes the screen
            // before views are set up.
            if (estimateNo <= 0) {
                finish();
                return;
            }

            secondaryButton = (Button) findViewById(2131361936);

            // These views all share the single clickListener instance.
            findViewById(2131361942).setOnClickListener(clickListener);
            findViewById(2131361957).setOnClickListener(clickListener);
            secondaryButton.setOnClickListener(clickListener);
            findViewById(2131361950).setOnClickListener(clickListener);
            findViewById(2131361950).setOnClickListener(clickListener);

            ImageView digPhones = (ImageView)findViewById(2131362907);
            digPhones.setVisibility(View.VISIBLE);
            digPhones.setOnClickListener(clickListener);

            actionButton = (Button)findViewById(2131361940);
            actionButton.setText(AppUtils.toBoldHtml(getString(2132017717)));
            progressIndicator = (TextView)findViewById(2131363543);

            labelViews = new TextView[5];
            labelViews[0] = (TextView)findViewById(2131363510);
            labelViews[1] = (TextView)findViewById(2131363512);
            labelViews[2] = (TextView)findViewById(2131363514);
            labelViews[3] = (TextView)findViewById(2131363516);
            labelViews[4] = (TextView)findViewById(2131363518);

            dateViews = new TextView[5];
            dateViews[0] = (TextView)findViewById(2131363511);
            dateViews[1] = (TextView)findViewById(2131363513);
            dateViews[2] = (TextView)findViewById(2131363515);
            dateViews[3] = (TextView)findViewById(2131363517);
            dateViews[4] = (TextView)findViewById(2131363519);

            stepLayouts = new LinearLayout[5];
            stepLayouts[0] = (LinearLayout)findViewById(2131363013);
            stepLayouts[1] = (LinearLayout)findViewById(2131363014);
            stepLayouts[2] = (LinearLayout)findViewById(2131363015);
            stepLayouts[3] = (LinearLayout)findViewById(2131363016);
            stepLayouts[4] = (LinearLayout)findViewById(2131363017);

            stepIcons = new ImageView[5];
            stepIcons[0] = (ImageView)findViewById(2131362888);
            stepIcons[1] = (ImageView)findViewById(2131362889);
            stepIcons[2] = (ImageView)findViewById(2131362890);
            stepIcons[3] = (ImageView)findViewById(2131362891);
            stepIcons[4] = (ImageView)findViewById(2131362892);

            photoContainer = (LinearLayout) findViewById(2131363009);
            photoContainer.setBackgroundColor(getColor(2131099691));

            photoIds = new int[5];
            stepTimes = new long[5];

            // Hidden until bindEstimate reaches status 3; its text is built from three colored
            // spans, with the middle one bold.
            progressIndicator.setVisibility(View.GONE);

            SpannableString s1 = new SpannableString(getString(2132018088)+" ");
            s1.setSpan(new ForegroundColorSpan(getResources().getColor(2131100030)), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            progressIndicator.append(s1);

            SpannableString s2 = new SpannableString(AppUtils.toBoldHtml(getString(2132018089)));
            s2.setSpan(new ForegroundColorSpan(getResources().getColor(2131099679)), 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            progressIndicator.append(s2);

            SpannableString s3 = new SpannableString(getString(2132018090));
            s3.setSpan(new ForegroundColorSpan(getResources().getColor(2131100030)), 0, s3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            progressIndicator.append(s3);

            /** 견적 상세  **/
            loadEstimate(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /** 해당 스텝 으로 스크롤 **/
    public final void scrollToStep(int step) {

        // The scroll runs later on the handler, together with the step number and mode 2.
        handler.post(new TaskRunnable(step, 2, this));
    }
}
