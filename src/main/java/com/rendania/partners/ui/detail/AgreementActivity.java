/*
 * Shows the detail of an existing contract and handles its photos and memo draft. onCreate builds
 * the list and its adapter, reads the contract number and completion flag from the intent, and
 * requests the contract history through ContractHistoryRequest with an AgreementFetchListener only
 * when both values are present. The static bindAgreementStatus sets the status text and action
 * button from a response. Photos chosen elsewhere come back through onActivityResult and go to the
 * adapter's PhotoAttachView. Leaving with the back button writes the memo and photo list through
 * PartnersDBApiHelper.
 */
package com.rendania.partners.ui.detail;

import app.base.BaseActivity2;
import app.base.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.detail.AgreementListsCallback;
import app.detail.AgreementDetailAdapter;
import app.detail.AgreementClickListener;
import app.detail.AgreementFetchListener;

import com.rendania.partners.R;
import com.rendania.partners.db.PartnersDBApiHelper;
import com.rendania.partners.http.json.JSAgreeListRes;
import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.photo.PhotoAttachView;
import com.rendania.partners.ui.common.LinearLayoutManagerWrapper;

import common.ui.list.RecyclerViewEx;

import partner.api.ContractHistoryRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/* 기존 계약서 상세조회 */

public class AgreementActivity extends BaseActivity2
{
    public static final int DEFAULT_VALUE = 0;

    /**
     * Both stay -1 when the intent lacks them, which stops onCreate before any request.
     */
    public int             contractNo       = -1;   // 계약서번호
    public int             completedFlag    = -1;   // 거래완료여부

    public Handler         handler          = null;

    public RecyclerViewEx  recyclerView     = null;
    public AgreementDetailAdapter adapter   = null;

    public String          agreementText    = null;

    public TextView        statusText       = null;  // 완료여부
    public TextView        actionButton     = null;

    public List            contents         = null;
    public List            photos           = null;  // 사진목록
    public List            pendingPhotos    = null;

    /**
     * Read from stored properties in onCreate; it stays 0 when onCreate returns early, and 0
     * blocks saving in onBackPressed.
     */
    public int             memberNo         = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.partner_act_agreement);

        handler = new Handler();

        TextView title = findViewById(R.id.ab_title);
        title.setText(R.string.title_noti_agreement_view);

        // Both clicks go to AgreementClickListener and are told apart by the second argument, 0
        // here and 1 for the action button.
        View parent = findViewById(R.id.partners_agreement_nextbtn_container);
        parent.setOnClickListener(new AgreementClickListener(this, 0));

        recyclerView = (RecyclerViewEx) findViewById(R.id.partner_agreement_recyclerView);
        // With the wrapper manager, an index error during list layout is logged instead of thrown.
        LinearLayoutManagerWrapper lm = new LinearLayoutManagerWrapper(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);

        // Two separate callback instances, both bound to this activity, are handed to the adapter.
        AgreementListsCallback partnerHolder = new AgreementListsCallback(this);
        AgreementListsCallback activityHolder = new AgreementListsCallback(this);
        adapter = new AgreementDetailAdapter();
        // The adapter starts with no selection, memo editor or attach view; onBackPressed and
        // onActivityResult read these fields and allow them to be null.
        adapter.selectedPosition = -1;
        adapter.memoEditor = null;
        adapter.attachView = null;
        adapter.context = this;
        adapter.activity = this;
        adapter.hostActivity = this;
        adapter.partnerHolder = partnerHolder;
        adapter.activityHolder = activityHolder;
        recyclerView.setAdapter(adapter);

        statusText = (TextView)findViewById(R.id.partner_agreement_status);

        actionButton = (TextView)findViewById(R.id.partner_agreement_action_button);
        actionButton.setText(AppUtils.toBoldHtml(getString(R.string.button_status_contract_retransmit)));
        actionButton.setOnClickListener(new AgreementClickListener(this, 1));

        // The lists are created before the intent checks, so onDestroy can clear them even when
        // onCreate returns early.
        photos = new ArrayList();
        contents = new ArrayList();
        pendingPhotos = new ArrayList();

        Intent intent = getIntent();
        // A missing contract extra, or a value of -1 for either number (as when completed_flag is
        // absent), leaves the screen empty with no request sent.
        if(intent == null || !intent.hasExtra("contract_no"))
            return;

        contractNo = intent.getIntExtra("contract_no", -1);
        completedFlag = intent.getIntExtra("completed_flag", -1);
        if (contractNo == -1 || completedFlag == -1) {
            return;
        }

        // A stored value that is not an integer makes parseInt throw NumberFormatException; a
        // missing one parses as the default 0.
        memberNo = Integer.parseInt(PartnersDBApiHelper.getProperties("member_no", "0"));

        // The progress indicator is shown only on the path that sends a request.
        showProgress();

        ContractHistoryRequest request = new ContractHistoryRequest(this);
        request.contractId = 0;
        AgreementFetchListener listener = new AgreementFetchListener(this);
        request.contractId = contractNo;

        request.request(1, listener);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        photos.clear();
        photos = null;
        contents.clear();
        contents = null;
        pendingPhotos.clear();
        pendingPhotos = null;
    }

    /**
     * A completed flag of 1 wins over the agreement status: the standard-complete text shows and
     * the button hides. Otherwise, status 0 or 2 shows the complete text with an enabled
     * retransmit button. Status 1 hides the text and shows a disabled waiting button. Status 3
     * shows the second complete text and hides the button. Any other value leaves the views
     * unchanged.
     */
    public static void bindAgreementStatus(AgreementActivity requester, JSAgreeListRes contractData) {
        if (requester.completedFlag == 1) {
            requester.statusText.setVisibility(View.VISIBLE);
            requester.actionButton.setVisibility(View.GONE);
            requester.statusText.setText(requester.getString(R.string.button_status_contract_std_complete));
        } else {
            int status = contractData.getAgreement_status();
            switch (status) {
                case 0:
                    requester.statusText.setVisibility(View.VISIBLE);
                    requester.actionButton.setVisibility(View.VISIBLE);
                    requester.actionButton.setEnabled(true);
                    requester.statusText.setText(requester.getString(R.string.button_status_contract_complete));
                    requester.actionButton.setText(AppUtils.toBoldHtml(requester.getString(R.string.button_status_contract_retransmit)));
                    break;
                case 2:
                    requester.statusText.setVisibility(View.VISIBLE);
                    requester.actionButton.setVisibility(View.VISIBLE);
                    requester.actionButton.setEnabled(true);
                    requester.statusText.setText(requester.getString(R.string.button_status_contract_complete));
                    requester.actionButton.setText(AppUtils.toBoldHtml(requester.getString(R.string.button_status_contract_retransmit)));
                    break;
                case 1:
                    requester.statusText.setVisibility(View.GONE);
                    requester.actionButton.setVisibility(View.VISIBLE);
                    requester.actionButton.setEnabled(false);
                    requester.actionButton.setText(AppUtils.toBoldHtml(requester.getString(R.string.button_status_contract_waitting)));
                    break;
                case 3:
                    requester.statusText.setVisibility(View.VISIBLE);
                    requester.actionButton.setVisibility(View.GONE);
                    requester.statusText.setText(requester.getString(R.string.button_status_contract_complete2));
                    break;
            }
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, int resultCode, Intent data)
    {
        // Only request code 100 with RESULT_OK is handled; the extra is a map from file name to
        // JSPhoto, read in its key order.
        if(requestCode == 100 && resultCode == RESULT_OK)
        {
            Map map = (Map)data.getSerializableExtra("photo_hashmap");
            Set set = map.keySet();
            Iterator iterator = set.iterator();

            while(iterator.hasNext())
            {
                // The limit checks this activity's photos list, and the attach view enforces its
                // own limit of four too; once four are held, the prompt goes to a_2.i0 and the
                // rest of the map is skipped.
                if(photos.size() >= 4)
                {
                    String text = String.format(getString(R.string.prompt_add_photo), 4);
                    android.support.v4.media.session.a_2.i0(this, Toast.LENGTH_SHORT, text);
                    break;
                }

                String filename = (String)iterator.next();
                JSPhoto photo = (JSPhoto)map.get(filename);

                PhotoAttachView attachView = adapter.attachView;
                // With no attach view on the adapter, each photo is dropped without notice.
                if(attachView != null)
                    attachView.updatePhotos(photo);
            }
        }

        // super runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed()
    {
        // A null content means no memo editor exists, and then nothing is saved or cleared.
        String content = (adapter.memoEditor == null)? null : adapter.memoEditor.getText().toString().trim();

        if(content != null)
        {
            // Both stored values are reset first, so a blank memo with no photos removes the
            // earlier draft instead of keeping it.
            PartnersDBApiHelper.setAgreementContent(memberNo, contractNo, null);
            PartnersDBApiHelper.setAgreementPhotos(memberNo, contractNo, null);

            // A draft is written only for positive member and contract numbers, and only when the
            // trimmed memo is non-empty or the photos list has entries; memberNo 0, the default,
            // skips the save after the reset above.
            if(memberNo > 0 && contractNo > 0 && (!TextUtils.isEmpty(content) || photos.size() > 0))
            {
                PartnersDBApiHelper.setAgreementContent(memberNo, contractNo, content);
                PartnersDBApiHelper.setAgreementPhotos(memberNo, contractNo, photos);

                android.support.v4.media.session.a_2.h0(this, R.string.desc_msg_save_content, Toast.LENGTH_SHORT);
            }
        }

        super.onBackPressed();
    }
}
