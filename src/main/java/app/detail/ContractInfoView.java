/*
 * Builds a contract summary panel for an estimate. The constructor inflates the layout and fills
 * the status, date and warranty views according to the contract's status code (3, 4 or 8). It
 * wires the action clicks to ActionClickListener and, when a contract exists, sets up a one-column
 * photo adapter and sends a share-detail request. handleResult routes results from menus and child
 * screens: an Intent carrying menu_type opens the file editor or a delete confirmation, and the
 * request code 5001 resets the counter and both file lists before asking for the data again.
 * flattenFiles turns nested work-date data into a flat per-file list.
 */
package app.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendania.partners.R.color;
import com.rendania.partners.R.id;
import com.rendania.partners.R.layout;
import com.rendania.partners.R.string;
import com.rendania.partners.http.json.JSContract;
import com.rendania.partners.http.json.JSEstimateV3;
import com.rendania.partners.http.json.JSSiteCategory;
import com.rendania.partners.http.json.JSSiteFile;
import com.rendania.partners.http.json.JSSiteWorkDate;
import com.rendania.partners.ui.common.LinearLayoutManagerWrapper;
import com.rendania.partners.ui.detail.ConstructFileActivity;

import common.ui.list.RecyclerViewEx;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.attach.task.PhotoGridAdapter;
import app.base.AppUtils;
import app.base.BaseLinearLayout;
import app.common.CallHolder;
import app.di.CacheConfig;
import app.picker.ConfirmDialog;
import partner.api.ContractShareDetailRequest;

public final class ContractInfoView extends BaseLinearLayout {

    /**
     * Hidden when the contract status is 4; assigned once in the constructor, hence final.
     */
    public final LinearLayout buttonLayout;

    public Activity activity;

    public final RecyclerViewEx recyclerView;

    /**
     * Emptied together with siteFiles before a reload triggered by request code 5001.
     */
    public List fileList;

    public final PhotoGridAdapter adapter;

    /**
     * Sent as shareId before being incremented, so the first request sends 0 and the next 1; reset
     * to 0 on a 5001 reload.
     */
    public int requestCount;

    /**
     * Cleared along with fileList whenever handleResult receives request code 5001.
     */
    public final ArrayList siteFiles;

    /**
     * Set to the current wall-clock time only when the contract has status 4; otherwise it stays
     * 0.
     */
    public long stoppedTime;

    public LinearLayout detailLayout;

    /**
     * Set to the current wall-clock time only for status 3; otherwise it stays 0.
     */
    public long completedTime;

    public TextView endDateText;

    public TextView statusText;

    public TextView expectEndDateText;

    public TextView noticeText;

    public LinearLayout actionLayout;

    public RelativeLayout warrantyLayout;

    public TextView startDateText;

    public TextView warrantyText;

    public LinearLayout moreButton;

    public JSContract contract;
    public static final int DEFAULT_STATE;
    public FormChangeCallback answerListener;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * estimate must not be null because getContract is called on it; a null contract keeps the
     * default status text and skips the network request.
     */
    public ContractInfoView(Activity activity, JSEstimateV3 estimate) {
        super(activity);
        this.answerListener = null;
        this.activity = null;
        this.contract = null;
        this.statusText = null;
        this.startDateText = null;
        this.expectEndDateText = null;
        this.detailLayout = null;
        this.warrantyLayout = null;
        this.actionLayout = null;
        this.noticeText = null;
        this.endDateText = null;
        this.warrantyText = null;
        this.moreButton = null;
        this.requestCount = 0;
        this.completedTime = 0;
        this.stoppedTime = 0;
        this.siteFiles = new ArrayList();
        this.fileList = new LinkedList();
        // startupTrace comes from the base class and may be null, hence the guard.
        if(this.startupTrace != null) {
            this.startupTrace.start();
        }
        this.activity = activity;
        JSContract contract = estimate.getContract();
        this.contract = contract;
        Handler handler = new Handler();
        // Inflating with this view as root attaches the layout to it, so later findViewById calls
        // on this reach the same children as calls on view1.
        View view1 = View.inflate(this.mContext, layout.item_site_contract, this);
        com.bumptech.glide.c_2.Q(CacheConfig.typeface, view1);
        this.statusText = (TextView)view1.findViewById(id.info_status);
        // Default status text, which remains when the contract is null or its status is not 3, 4
        // or 8.
        this.statusText.setText(AppUtils.toBoldHtml(this.mContext.getString(string.contract_status_not_exist)));

        this.startDateText = (TextView)view1.findViewById(id.info_start_date);
        this.expectEndDateText = (TextView)view1.findViewById(id.info_expect_end_date);
        this.detailLayout = (LinearLayout)view1.findViewById(id.view_contract_info_detail);
        this.warrantyLayout = (RelativeLayout)view1.findViewById(id.warranty_layout);
        this.actionLayout = (LinearLayout)view1.findViewById(id.action_layout);
        this.endDateText = (TextView)view1.findViewById(id.info_end_date);
        this.warrantyText = (TextView)view1.findViewById(id.info_warranty_date);
        this.moreButton = (LinearLayout)view1.findViewById(id.menu);
        this.noticeText = (TextView)view1.findViewById(id.warranty_notice);
        this.buttonLayout = (LinearLayout)this.findViewById(id.button_layout);
        LinearLayout contractLayout = (LinearLayout)this.findViewById(id.btn_contract_layout);
        TextView view2 = (TextView)this.findViewById(id.job_file);
        TextView view3 = (TextView)this.findViewById(id.menu_edit);
        TextView view4 = (TextView)this.findViewById(id.menu_delete);
        ImageView view5 = (ImageView)this.findViewById(id.btn_top);
        if(contract != null) {
            // Only status codes 3, 4 and 8 change the layout; any other value leaves the inflated
            // defaults in place.
            switch(contract.getContract_status()) {
                // Status 3 hides actions, details and warranty, and turns the start-date field
                // into a green create link that fires action 0.
                case 3: {
                    this.actionLayout.setVisibility(8);
                    this.completedTime = System.currentTimeMillis();
                    this.detailLayout.setVisibility(8);
                    this.warrantyLayout.setVisibility(8);
                    // Newlines become <br> so that line breaks survive the HTML conversion.
                    this.statusText.setText(AppUtils.toBoldHtml(this.mContext.getString(string.contract_status_not_exist).replace("\n", "<br>")));

                    this.startDateText.setText(this.mContext.getString(string.contract_create));
                    this.startDateText.setTextColor(this.getResources().getColor(color.green2));
                    this.startDateText.setOnClickListener(new ActionClickListener(this, 0));
                    break;
                }
                // Status 4 shows start and expected end dates, while the end-date field becomes a
                // green create link that fires action 1.
                case 4: {
                    this.stoppedTime = System.currentTimeMillis();
                    this.buttonLayout.setVisibility(8);
                    this.detailLayout.setVisibility(0);
                    this.warrantyLayout.setVisibility(8);
                    this.statusText.setText(AppUtils.toBoldHtml(this.getResources().getString(string.contract_status_not_ing).replace("\n", "<br>")));

                    this.startDateText.setText(AppUtils.formatKoreanDate(contract.getStart_date()));
                    this.expectEndDateText.setText(AppUtils.formatKoreanDate(contract.getExpect_end_date()));
                    this.endDateText.setText(this.mContext.getString(string.contract_create));

                    this.endDateText.setTextColor(this.getResources().getColor(color.green2));
                    this.endDateText.setOnClickListener(new ActionClickListener(this, 1));
                    break;
                }
                // Status 8 shows all three dates plus the warranty row and hides the report
                // button.
                case 8: {
                    ((LinearLayout)this.findViewById(id.btn_report_layout)).setVisibility(8);
                    this.detailLayout.setVisibility(0);
                    this.warrantyLayout.setVisibility(0);
                    this.statusText.setText(AppUtils.toBoldHtml(this.getResources().getString(string.contract_status_is_ing).replace("\n", "<br>")));

                    this.startDateText.setText(AppUtils.formatKoreanDate(contract.getStart_date()));
                    this.expectEndDateText.setText(AppUtils.formatKoreanDate(contract.getExpect_end_date()));
                    this.endDateText.setText(AppUtils.formatKoreanDate(contract.getEnd_date()));
                    String s = AppUtils.formatTimeRemaining(false, contract.getWarranty_date());
                    // When the remaining-time text equals the calc_tiem_sec string, the sentence
                    // is closed with " )" directly. Otherwise the until string is inserted first,
                    // giving "<formatted> <until> )".
                    if(s.equals(this.getResources().getString(string.calc_tiem_sec))) {
                        String s2 = String.format(this.getResources().getString(string.warranty_format), new Object[]{AppUtils.formatKoreanDate(contract.getWarranty_date()), s}) + " )";
                        this.warrantyText.setText(AppUtils.toBoldHtml(s2.replace("\n", "<br>")));

                    }
                    else {
                        String s3 = String.format(this.getResources().getString(string.warranty_format), new Object[]{AppUtils.formatKoreanDate(contract.getWarranty_date()), s}) + " " + this.getResources().getString(string.until) + " )";
                        this.warrantyText.setText(AppUtils.toBoldHtml(s3.replace("\n", "<br>")));

                    }

                    break;
                }
            }
        }

        // The menu button fires action 2 regardless of status.
        this.moreButton.setOnClickListener(new ActionClickListener(this, 2));
        this.noticeText.setText(AppUtils.toBoldHtml(this.mContext.getString(0x7F1401CA)));

        this.recyclerView = (RecyclerViewEx)this.findViewById(id.list);
        this.recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(1));
        this.adapter = new PhotoGridAdapter(1);
        this.adapter.items = null;
        this.adapter.listener = null;
        this.adapter.hasAddButton = true;
        this.adapter.activity = activity;
        LayoutInflater layoutInflater1 = (LayoutInflater)activity.getSystemService("layout_inflater");
        // This overrides the true set just above: the add button stays enabled unless a contract
        // exists with status 8.
        this.adapter.hasAddButton = contract == null || contract.getContract_status() != 8;
        this.recyclerView.setAdapter(this.adapter);
        // requestContract reads contract.getContract_no(), so it is only sent when a contract
        // exists.
        if(contract != null) {
            this.requestContract();
        }
    }

    // Flattens work dates and their categories into one list of files, each tagged with its date and category.
    public static LinkedList flattenFiles(ContractInfoView contractInfo, ArrayList siteFiles) {
        LinkedList files = new LinkedList();
        try {
            // Null or empty input returns an empty list.
            if(siteFiles != null && siteFiles.size() > 0) {
                for(Object wd: siteFiles) {
                    JSSiteWorkDate siteWorkDate = (JSSiteWorkDate)wd;
                    for(Object sc: siteWorkDate.getSite_categories()) {
                        JSSiteCategory siteCategory = (JSSiteCategory)sc;
                        for(Object sfile: siteCategory.getSite_files()) {
                            JSSiteFile file = (JSSiteFile)sfile;
                            // Files are modified in place with their category's work date and
                            // name, so the same objects remain shared with the input structure.
                            file.setWork_date(siteCategory.getWork_date());
                            file.setCategory_name(siteCategory.getCategory_name());
                            files.add(file);
                        }
                    }
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return files;
    }

    /**
     * Shows the progress dialog before each request; the response listener hides it.
     */
    public final void requestContract() {
        this.showProgress();
        ContractShareDetailRequest request = new ContractShareDetailRequest(this.activity);
        request.targetId = 0;
        request.shareId = 0;
        ConstructFileResponseListener listener = new ConstructFileResponseListener(this);
        // contract must be non-null here; the constructor only calls this method when it is.
        int contractNo = this.contract.getContract_no();
        int count = this.requestCount;
        // Post-increment: on the first call shareId is 0 and requestCount becomes 1.
        this.requestCount = count + 1;
        request.contractId = contractNo;
        request.shareId = count;
        request.targetId = 100;
        request.request(1, listener);
    }

    /**
     * Accepts either an Intent from a category menu or an Integer request code; any other object
     * is ignored.
     */
    public final void handleResult(Object object) {
        Intent intent = null;
        if((object instanceof Intent)) {
            Intent i = (Intent)object;
            // Intents without menu_type are ignored; a value that reads as -1 matches neither
            // branch.
            if(!i.hasExtra("menu_type")) {
                return;
            }

            int menu_type = i.getIntExtra("menu_type", -1);
            // menu_type 0 passes the category to ConstructFileActivity, started with request code
            // 5001, the same code this method treats as a reload.
            if(menu_type == 0) {
                intent = new Intent(this.activity, ConstructFileActivity.class);
                intent.putExtra("site_category", i.getSerializableExtra("site_category"));
                this.activity.startActivityForResult(intent, 5001);
            }
            else if(menu_type == 1) {
                // menu_type 1 asks for confirmation, handing the dialog a CallHolder with code 21,
                // this view and the category.
                JSSiteCategory jSSiteCategory = (JSSiteCategory)i.getSerializableExtra("site_category");
                String s = this.mContext.getString(string.delete_index);
                CallHolder callHolder = new CallHolder(21, this, jSSiteCategory, false);
                new ConfirmDialog(this.activity, true, true, s, callHolder).show();
            }
        }
        else if(((object instanceof Integer)) && ((int)(((Integer)object)).intValue()) == 5001) {
            // Resetting first makes the next request send shareId 0 again, with both lists empty
            // before new data arrives.
            this.requestCount = 0;
            this.siteFiles.clear();
            this.fileList.clear();
            this.requestContract();
        }
    }

    public void setOnAnswerListener(FormChangeCallback answerListener) {
        this.answerListener = answerListener;
    }
}
