/*
 * Shows the list of issues for one estimate, received as the parcelable extra "estimate", and
 * finishes at once if that extra is missing. onCreate wires the back and write buttons, the
 * recycler view with its adapter and scroll listener, and the empty-state caption, then loads the
 * first page. loadItems sends one paged request per call, with the page counter kept in pageIndex.
 * A RESULT_OK for request code 7000 clears the items and reloads from page 0.
 */
package com.rendania.partners.ui.detail;

import app.common.FlagRunnable;

import app.base.AppUtils;
import app.base.BaseActivity2;

import app.attach.task.ContentAdapter;

import app.detail.ActionRunner;
import app.detail.IssueClickListener;
import app.detail.IssueListResponseListener;

import partner.api.InquiryDetailRequest;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rendania.partners.R;
import com.rendania.partners.http.json.JSEstimateV3;
import com.rendania.partners.ui.common.LinearLayoutManagerWrapper;

import common.ui.list.RecyclerViewEx;

import java.util.ArrayList;

public class IssueActivity extends BaseActivity2 {
	public RecyclerViewEx estimateListView = null;
	public ContentAdapter adapter = null;
	public View emptyView = null;
	/**
	 * Reset to false together with pageIndex when the list is reloaded from scratch.
	 */
	public boolean loaded = false;
	public JSEstimateV3 estimateValue = null;
	/**
	 * Holds the next page to request: the first loadItems sends 0, and the next sends 1.
	 */
	public int pageIndex = 0;
	public ArrayList items = null;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_estimate_issue);
		initWindow();
		Bundle bundle = getIntent().getExtras();
		estimateValue = bundle.getParcelable("estimate");
		// Without an estimate there is nothing to request, so the screen closes before any views
		// are wired.
		if (estimateValue == null) {
			finish();
			return;
		}
		items = new ArrayList();

		TextView title = (TextView) findViewById(R.id.footer_title);
		title.setText(getString(R.string.title_activity_estimate_issue));

		findViewById(R.id.ll_back).setOnClickListener(new IssueClickListener(this, 0));

		estimateListView = (RecyclerViewEx) findViewById(R.id.recycler_view);
		LinearLayoutManagerWrapper llm = new LinearLayoutManagerWrapper(LinearLayoutManager.VERTICAL);
		estimateListView.setLayoutManager(llm);
		estimateListView.setScrollListener(new ActionRunner(4, this));

		adapter = new ContentAdapter(2);
		adapter.data = null;
		adapter.context = this;
		LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		estimateListView.setAdapter(adapter);

		Button writeBtn = (Button) findViewById(R.id.btn_estimate_issue_write);
		writeBtn.setText(AppUtils.toBoldHtml(getString(R.string.estimate_issue_write)));
		findViewById(R.id.btn_estimate_issue_write).setOnClickListener(new IssueClickListener(this, 1));

		emptyView = findViewById(R.id.empty_view);
		TextView caption = (TextView) findViewById(R.id.empty_caption);
		caption.setText(getString(R.string.issue_not_found));

		runOnUiThread(new FlagRunnable(this, false, 3));

		loadItems();
	}

	/**
	 * Zeroes the request fields and then fills them: the estimate number as inquiryId, the page
	 * number as inquiryType, and a fixed 20 as targetId. The response goes to
	 * IssueListResponseListener.
	 */
	public final void loadItems() {
		showProgress();
		InquiryDetailRequest request = new InquiryDetailRequest(this);
		request.inquiryId = 0;
		request.targetId = 0;
		request.inquiryType = 0;
		IssueListResponseListener listener = new IssueListResponseListener(this);
		int estimateNo = estimateValue.getEstimate_no();
		// Post-increment sends the current page and advances the counter for the next call.
		int page = pageIndex++;
		request.inquiryId = estimateNo;
		request.inquiryType = page;
		request.targetId = 20;
		request.request(1, listener);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 7000) {
			if (resultCode == RESULT_OK) {
				// 리스트를 비움.
				items.clear();
				pageIndex = 0;
				loaded = false;
				loadItems();
			}
		}
	}
}
