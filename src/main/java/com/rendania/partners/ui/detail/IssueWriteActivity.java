/*
 * Lets the user write an issue for an estimate, with text and attached photos, and keeps an unsent
 * draft locally. The draft is stored through PartnersDBApiHelper under memberNo and estimateNo.
 * onCreate fills the writer, category and member labels and restores any saved draft into the text
 * box and the photo view. onActivityResult takes gallery picks (code 100, at most 4 photos) and
 * camera captures (code 102, at most 20). onBackPressed rewrites the draft, and onDestroy empties
 * and drops the three photo lists.
 */
package com.rendania.partners.ui.detail;

import app.base.AppUtils;
import app.base.BaseActivity2;

import app.attach.task.AttachmentLoadTask;

import app.detail.ActionRunner;
import app.detail.IssueSubmitClickListener;

import app.rendania.util.UiHelpers;



import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rendania.partners.R;
import com.rendania.partners.db.PartnersDBApiHelper;
import com.rendania.partners.http.json.JSEstimateV3;
import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.photo.PhotoAttachView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IssueWriteActivity extends BaseActivity2 {
	public static final int DEFAULT_VALUE = 0;

	/**
	 * Its size gates both attachment limits and whether a draft is saved; this class only reads
	 * and clears it.
	 */
	public List photos = null;
	public List draftPhotos = null;
	public List tempPhotos = null;

	public TextView memberNameView = null;
	public TextView writerView = null;
	public TextView categoryView = null;
	public TextView categoryNameView = null;

	public JSEstimateV3 estimate = null;
	public EditText contentInput = null;
	public Button submitButton = null;
	public PhotoAttachView photoAttachView = null;

	public int memberNo = 0;
	public int estimateNo = 0;

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For gallery results, the limit is checked before each map entry. Once photos holds 4,
		// the remaining entries are skipped and a single message naming the limit is shown.
		if (requestCode == 100) {
			if (resultCode == RESULT_OK) {
				Map items = (Map) data.getSerializableExtra("photo_hashmap");
				Iterator keys = items.keySet().iterator();
				while (keys.hasNext()) {
					if (photos.size() >= 4) {
						android.support.v4.media.session.a_2.i0(
								this,
								DEFAULT_VALUE,
								String.format(
											getString(R.string.times_report_img_max_limit),
											4
								)
						);
						break;
					}
					JSPhoto photo = (JSPhoto) items.get((String) keys.next());
					if (photoAttachView != null) {
						photoAttachView.updatePhotos(photo);
					}
				}
			}
		} else if (requestCode == 102) {
			if (resultCode == RESULT_OK) {
				// For camera results, this return also skips super.onActivityResult at the end of
				// the method.
				if (photos.size() >= 20) {
					android.support.v4.media.session.a_2.i0(
							this,
							DEFAULT_VALUE,
							String.format(
										getString(R.string.issue_write_img_max_limit),
										20
							)
					);
					return;
				}
				// imageUri comes from the base activity. The load task runs on the serial
				// executor, so captures are processed one at a time in order.
				if (photoAttachView != null && this.imageUri != null) {
					AttachmentLoadTask task = new AttachmentLoadTask(this, 5);
					task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, (Uri) this.imageUri);
				}
			} else {
				// A cancelled or failed capture deletes the file the camera was given. Any
				// exception, including one from a null imageUri, is only logged.
				try {
					File capturePhotoFile = new File(imageUri.getPath());
					if (capturePhotoFile.exists()) {
						capturePhotoFile.delete();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// The superclass sees every result after the local handling, except the camera-limit case
		// that returned early.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onBackPressed() {
		// The stored draft is cleared first and rewritten only when there is something to keep.
		// Example: content of only spaces trims to empty, and with no photos the old draft is
		// erased and nothing is saved. Both ids must also be positive before anything is written.
		String content = contentInput.getText().toString().trim();
		PartnersDBApiHelper.setIssueContent(memberNo, estimateNo, null);
		PartnersDBApiHelper.setIssuePhotos(memberNo, estimateNo, null);
		boolean isArgsValid = !TextUtils.isEmpty(content) || photos.size() > 0;
		boolean isModelValid = memberNo > 0 && estimateNo > 0 && ((!TextUtils.isEmpty(content) || photos.size() > 0));
		if (isArgsValid && isModelValid) {
			PartnersDBApiHelper.setIssueContent(memberNo, estimateNo, content);
			PartnersDBApiHelper.setIssuePhotos(memberNo, estimateNo, photos);
			final int resId = R.string.issue_write_save_draft_text;
			android.support.v4.media.session.a_2.h0(this, resId, DEFAULT_VALUE);
		}

		super.onBackPressed();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initWindow();
		setContentView(R.layout.activity_estimate_q_and_a_write_layout);
		TextView titlePageTitleView = (TextView) findViewById(R.id.footer_title);
		titlePageTitleView.setText(getString(R.string.title_activity_estimate_issue));

		findViewById(R.id.ll_back).setOnClickListener(new IssueSubmitClickListener(this, 0));

		photos = new ArrayList();
		draftPhotos = new ArrayList();
		tempPhotos = new ArrayList();

		memberNameView = (TextView) findViewById(R.id.member_name);
		writerView = (TextView) findViewById(R.id.writer_name);
		categoryView = (TextView) findViewById(R.id.category_names);
		categoryNameView = (TextView) findViewById(R.id.category_name);
		contentInput = (EditText) findViewById(R.id.content_input);
		submitButton = (Button) findViewById(R.id.btn_estimate_q_and_a_write);
		submitButton.setText(AppUtils.toBoldHtml(getString(R.string.estimate_q_and_a_write)));
		submitButton.setOnClickListener(new IssueSubmitClickListener(this, 1));

		Intent intent = getIntent();
		// estimateNo stays 0 unless the estimate parcel is present.
		if (intent != null && intent.hasExtra("estimate")) {
			Bundle bbnns = intent.getExtras();
			estimate = bbnns.getParcelable("estimate");
			if (estimate != null) {
				this.estimateNo = estimate.getEstimate_no();
			}
			writerView.setText(estimate.getWriter());
			StringBuffer cnb = new StringBuffer();
			cnb.append(app.ui.support2.AppUtils.findCategoryName(estimate.getCategory_code1()));
			// The HTML entity is rendered by Html.fromHtml as a separator between the two category
			// names.
			cnb.append(" &Iota; ");
			cnb.append(app.ui.support2.AppUtils.findCategoryName(estimate.getCategory_code2()));
			categoryView.setText(Html.fromHtml(cnb.toString()));
			categoryNameView.setText(app.ui.support2.AppUtils.getCategoryTitle(estimate.getCategory_code1()));
			// The stored member_no defaults to "0", and only a positive value allows drafts to be
			// restored or saved.
			memberNo = Integer.parseInt(PartnersDBApiHelper.getProperties("member_no", "0"));
		}

		String memberName = "";
		// Falls back to "-" when no current partner or name is available.
		if (app.util6.AppUtils.currentPartner != null && !app.util6.AppUtils.currentPartner.getName().isEmpty()) {
			memberName = app.util6.AppUtils.currentPartner.getName();
		}

		if (!TextUtils.isEmpty(memberName)) {
			memberNameView.setText(memberName);
		} else {
			memberNameView.setText("-");
		}

		photoAttachView = (PhotoAttachView) findViewById(R.id.estimate_q_and_a_write_photo_attach_view);
		// The photo view must be initialized here, before the draft restore below calls
		// updatePhotos on it.
		photoAttachView.init(this, new ActionRunner(6, this));

		// Drafts are restored only when both ids are positive, matching the key used when saving
		// in onBackPressed.
		if (memberNo > 0 && estimateNo > 0) {
			String content = PartnersDBApiHelper.getIssueContent(memberNo, estimateNo, "");
			if (!TextUtils.isEmpty(content)) {
				contentInput.setText(content);
			}
			// This local list shadows the photos field; its entries reach the screen only through
			// updatePhotos.
			List photos = PartnersDBApiHelper.getIssuePhotos(memberNo, estimateNo);
			if (photos != null && photos.size() > 0) {
				JSPhoto photo;
				Iterator i = photos.iterator();
				while (i.hasNext()) {
					photo = (JSPhoto) i.next();
					if (photoAttachView != null) {
						photoAttachView.updatePhotos(photo);
					}
				}
			}
		}
		UiHelpers.stopTrace(startupTrace);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The lists are emptied and set to null after super.onDestroy, so any later use of them on
		// this instance fails.
		photos.clear();
		photos = null;
		draftPhotos.clear();
		draftPhotos = null;
		tempPhotos.clear();
		tempPhotos = null;
	}
}
