/*
 * Shows a contract's details with a sign view, a photo grid and a file list, and tracks attachment
 * edits made on the screen. onCreate puts attached files of type "00" into the grid and inflates a
 * clickable row for every other file. The close icon and the three buttons go to
 * ContractInfoClickHandler, while the sign view and attach view report to ContractInfoCallbacks.
 * While editMode is on, back goes through confirmExit, which uses isUnchanged to ask for
 * confirmation or return to view mode. onActivityResult adds camera, gallery and document picks
 * under a 20-file limit.
 */
package com.rendania.partners.ui.detail;

import app.picker.ActionClickListener2;
import app.picker.ConfirmDialog;

import app.di.CacheConfig;

import app.base.AppUtils;
import app.base.BaseActivity2;

import app.attach.task.AttachmentLoadTask;
import app.attach.task.ContentAdapter;

import decoration.GridSpacingDecoration;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.ContractEscrowView;
import app.detail.ContractInfoCallbacks;
import app.detail.ContractInfoClickHandler;

import com.bumptech.glide.c_2;
import com.rendania.partners.R;
import com.rendania.partners.http.json.JSContract;
import com.rendania.partners.http.json.JSFile;
import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.photo.FileAttachView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kr.co.rendania.zd_android_utils.DisplayUtil;

import app.rendania.util.UiHelpers;

public class ContractInfoActivity extends BaseActivity2 {
	public static final int defaultValue;
	public JSContract contract = null;
	public ContractEscrowView signView = null;
	public RelativeLayout signContainer = null;
	public LinearLayout viewLayout = null;
	public RelativeLayout editLayout = null;
	public Button leftButton = null;
	public Button centerButton = null;
	public Button rightButton = null;

	/**
	 * Checked by onBackPressed to decide whether leaving needs confirmExit.
	 */
	public Boolean editMode = false;

	public RecyclerView photoList = null;
	public LinearLayout fileListContainer = null;
	public ContentAdapter photoAdapter = null;
	/**
	 * Both arrays hold the contract date, start date and expected end date in that order;
	 * isUnchanged compares them element by element.
	 */
	public long[] originalDates = null, currentDates = null;
	public LinearLayout actionLayout = null;
	public FileAttachView attachView = null;
	/**
	 * The contract's files as loaded; the added and deleted lists record changes against them for
	 * the limit and for isUnchanged.
	 */
	public List attachedFiles = null;
	public List addedPhotos = null;
	public List addedVideos = null;
	public ArrayList deletedFiles = null;

	static {
		defaultValue = 0;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131558443);

		contract = (JSContract) getIntent().getExtras().getParcelable("contract");
		// With no contract the screen shows a toast and finishes before any view is wired.
		if(contract == null) {
			a_2.h0(this, 2132017888, Toast.LENGTH_SHORT);
			this.finish();
			return;
		}

		attachedFiles = contract.getAttached_files();

		TextView titleLabel = (TextView)findViewById(R.id.txt_title);
		titleLabel.setText(getString(2132017618));

		findViewById(R.id.iv_close).setOnClickListener(new ContractInfoClickHandler(this, 0));

		signContainer = (RelativeLayout)findViewById(R.id.sign_container);
		viewLayout = (LinearLayout)findViewById(R.id.view_layout);
		editLayout = (RelativeLayout)findViewById(R.id.edit_layout);
		actionLayout = (LinearLayout)findViewById(R.id.action_layout);

		leftButton = (Button)findViewById(R.id.left_button);
		centerButton = (Button)findViewById(R.id.center_button);
		rightButton = (Button)findViewById(R.id.right_button);

		leftButton.setText(AppUtils.toBoldHtml(getString(2132017617)));
		centerButton.setText(AppUtils.toBoldHtml(getString(2132017754)));
		rightButton.setText(AppUtils.toBoldHtml(getString(2132017810)));

		TextView txtMessage3 = (TextView)findViewById(R.id.txt_message3);

		txtMessage3.setText(AppUtils.toBoldHtml(getString(2132018517)));

		contract.getContract_price();
		long[] dates = {contract.getContract_date(), contract.getStart_date(), contract.getExpect_end_date()};
		originalDates = dates;
		// currentDates is a separate copy, so changes to it leave originalDates as the baseline.
		currentDates = new long[originalDates.length];
		for(int i=0; i<originalDates.length; i++) {
			currentDates[i] = originalDates[i];
		}


		photoList = findViewById(R.id.photo_list);
		// Four columns with 10 dp spacing between cells.
		photoList.setLayoutManager(new GridLayoutManager(this, 4));
		photoList.addItemDecoration(new GridSpacingDecoration(4, DisplayUtil.DPToPixel(this, 10.0), 0));

		ContentAdapter adapter = new ContentAdapter(0);
		adapter.data = null;
		adapter.context = this;
		adapter.data = new ArrayList<>();
		photoAdapter = adapter;
		photoList.setAdapter(adapter);

		fileListContainer = (LinearLayout)findViewById(R.id.lv_file);

		// Starts hidden.
		viewLayout.setVisibility(View.GONE);

		signView = new ContractEscrowView(this, contract);
		signView.setOnAnswerListener(new ContractInfoCallbacks(this));

		signContainer.addView(signView);

		leftButton.setOnClickListener(new ContractInfoClickHandler(this, 1));
		centerButton.setOnClickListener(new ContractInfoClickHandler(this, 2));
		rightButton.setOnClickListener(new ContractInfoClickHandler(this, 3));
		addedPhotos = new ArrayList();
		addedVideos = new ArrayList();
		deletedFiles = new ArrayList();
		attachView = (FileAttachView)findViewById(R.id.attach_view);
		attachView.initView(this, new ContractInfoCallbacks(this));
		// build file & photo ui
		if(attachedFiles != null) {
			for(JSFile file: (List<JSFile>)attachedFiles) {
				View v = null;
				if(file != null) {
					// Type "00" goes to the grid; any other type becomes a row in the file list,
					// with the adapter refreshed after each photo.
					if(file.getFile_type().equals("00")) {
						// add item
						((ArrayList) photoAdapter.data).add(file);
						photoAdapter.notifyDataSetChanged();
					} else {

						v = getLayoutInflater().inflate(2131558741, null);
						c_2.Q(CacheConfig.typeface, v);
						// Each row is match-parent wide (-1) and wraps its height (-2), with a 5
						// dp bottom margin.
						LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, -2);
						param.setMargins(0, 0, 0, DisplayUtil.DPToPixel(this, 5.0));
						v.setLayoutParams(param);

						((TextView)v.findViewById(R.id.txt_file_name)).setText(file.getFile_name_org());
						// add file to layer
						v.findViewById(R.id.txt_file_name).setOnClickListener(new ActionClickListener2(3, this, file));
						fileListContainer.addView(v);
					}
				}
			}
		}

		UiHelpers.stopTrace(startupTrace);
	}

	/**
	 * Disables the sign view, shows editLayout, the grid and the file list, and hides viewLayout
	 * and the action bar.
	 */
	public final void showViewMode() {
		((TextView)findViewById(R.id.txt_title)).setText(getString(2132017618));

		viewLayout.setVisibility(View.GONE);
		editLayout.setVisibility(View.VISIBLE);
		signView.setEnabledAll(false);
		photoList.setVisibility(View.VISIBLE);
		fileListContainer.setVisibility(View.VISIBLE);
		actionLayout.setVisibility(View.GONE);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Unsaved changes raise a confirmation dialog unless the attach view is busy. With no changes,
	 * edit mode ends at once.
	 */
	public final void confirmExit() {
		if(!isUnchanged()) {

			if(attachView != null && attachView.showBusyMessage()) {
				return;
			}
			new ConfirmDialog(this, true, true, getString(2132018083), new ContractInfoCallbacks(this)).show();
		} else{
			editMode = false;
			showViewMode();
		}
	}

	/**
	 * Returns true only when all three dates still match and nothing was added or deleted; a
	 * single added photo makes it false.
	 */
	public final boolean isUnchanged() {
		for(int i = 0; i < originalDates.length; i++) {
			if(originalDates[i] != currentDates[i]) {
				return false;
			}
		}

		return deletedFiles.size() == 0 && addedPhotos.size() == 0 && addedVideos.size() == 0;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// For example, 15 attached, 2 deleted, 3 added photos and 1 added video give 17. The loop
		// below increments this value as it goes.
		int totalFiles = addedVideos.size() + addedPhotos.size() + (attachedFiles != null ? ((attachedFiles.size() - deletedFiles.size())) : 0);
		if (requestCode == 102) {
			if(resultCode == RESULT_OK) {
				if(attachView != null && attachView.showBusyMessage()) {
					return;
				}
				if(totalFiles >= 20) {
					a_2.i0(this, Toast.LENGTH_SHORT, String.format(getString(2132018050), 20));
					return;
				}

				if(attachView != null && imageUri != null) {
					// The captured image is loaded by AttachmentLoadTask on the serial executor,
					// so loads run one at a time.
					AttachmentLoadTask loadTask = new AttachmentLoadTask(this, 4);

					loadTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Uri[]{imageUri});
				}

			} else {
				try {
					File f = new File(imageUri.getPath());

					if (f.exists()) f.delete();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == 100 && resultCode == RESULT_OK) {
			Map<String, JSPhoto> photos = (Map<String, JSPhoto>) data.getSerializableExtra("photo_hashmap");

			Iterator<String> keyIterator = photos.keySet().iterator();
			if (attachView != null && attachView.showBusyMessage()) {
				return;
			}
			while (keyIterator.hasNext()) {
				// Checked before each add; at 18 with 5 picked, two are added before the toast.
				if(totalFiles >= 20) {
					a_2.i0(this, Toast.LENGTH_SHORT, String.format(getString(2132018050), 20));
					return;
				}

				JSPhoto photo = photos.get(keyIterator.next());
				if (attachView != null) {
					attachView.addItem(photo);
				}
				totalFiles++;
			}
		} else if (requestCode == 101 && resultCode == RESULT_OK) {
			if (attachView != null && attachView.showBusyMessage()) {
				return;
			}
			if(totalFiles >= 20) {
				a_2.i0(this, Toast.LENGTH_SHORT, String.format(getString(2132018050), 20));
				return;
			}
			Uri fileUri = data.getData();
			Cursor returnCursor = null;
			try {
				// The display name is checked case-insensitively and ".gif" files are refused. If
				// the query throws, the error is logged and the file is still added.
				returnCursor = getContentResolver().query(fileUri, null, null, null, null);
				returnCursor.moveToFirst();
				String displayName = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
				if(displayName.toLowerCase().endsWith(".gif")) {
					returnCursor.close();
					a_2.h0(this, 2132018067, Toast.LENGTH_SHORT);
					return;
				}
				returnCursor.close();
			} catch(Exception e) {
				if(returnCursor != null) {
					returnCursor.close();
				}
				e.printStackTrace();
			}


			if(attachView != null) {
				attachView.addItem(fileUri);
			}

		}
	}

	@Override
	public final void onBackPressed() {
		// Outside edit mode, back behaves as normal.
		if(editMode) {
			confirmExit();
		} else {
			super.onBackPressed();
		}
	}


}
