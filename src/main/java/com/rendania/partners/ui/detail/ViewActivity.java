/*
 * Shows a set of site files in a swipeable image pager. onCreate builds a FilePagerView, inflates
 * the pager layout into it, wires its three buttons and the page-change listener, and places it in
 * the container. It then reads "file_list" and "file_no" from the intent, finds the start
 * position, and fills the pager's URL list and adapter. onDestroy unregisters the base activity's
 * local broadcast receiver and clears its registered flag.
 */
package com.rendania.partners.ui.detail;

import app.base.BaseActivity2;

import app.databinding.ImagePagerBinding;

import app.detail.ActionRunner;
import app.detail.FilePagerView;
import app.detail.ViewPagerClickListener;

import app.attach.task.PhotoPagerAdapter;

import common.LoadDetailCoroutine;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util6.AppUtils;

import app.rendania.util.UiHelpers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.rendania.partners.R;
import com.rendania.partners.http.json.JSSiteFile;
import com.rendania.partners.model.Partner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ViewActivity extends BaseActivity2 {
	public List files = null;
	public int fileNo = 0;
	public int pagerIndex = 0;
	public FilePagerView filePagerView = null;
	public LinearLayout container = null;
	public final ActionRunner clickListener = new ActionRunner(8, this);

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The receiver and its registered flag belong to the base activity; clearing the flag
		// keeps its state consistent with the unregistration.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(this.getReceiver());
		this.setMRegistered(false);
		filePagerView = null;
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_pager_layout);

		container = (LinearLayout) findViewById(R.id.container);

		com.bumptech.glide.Glide.with(this);

		FilePagerView pagerView = new FilePagerView(this);
		pagerView.adapter = null;
		pagerView.host = null;
		pagerView.files = null;
		pagerView.loaded = false;
		LayoutInflater inflater = pagerView.getInflater();
		// Attaching to pagerView makes the inflated layout its child, and the binding is kept so
		// the listeners below can reach its views.
		ImagePagerBinding pagerBinding = (ImagePagerBinding) DataBindingUtil.inflate(inflater, R.layout.view_type_touch, pagerView, true, null);
		pagerView.binding = pagerBinding;
		pagerView.host = clickListener;
		// A failure while wiring the pager is only logged, and the pager view is still added to
		// the container.
		try {
			Partner partner = AppUtils.currentPartner;
			// The suffix is set only for a current partner with a non-empty name.
			if (partner != null && !partner.getName().isEmpty()) {
				pagerView.suffix = AppUtils.currentPartner.getName();
			}
			View closeButton = pagerBinding.firstImage;
			ViewPager viewPager = pagerBinding.pager;
			closeButton.setOnClickListener(new ViewPagerClickListener(pagerView, 0));
			PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(1);
			pagerAdapter.data = null;
			pagerAdapter.context = this;
			pagerView.adapter = pagerAdapter;
			viewPager.setAdapter(pagerAdapter);
			viewPager.addOnPageChangeListener(new LoadDetailCoroutine(pagerView, 3));
			pagerBinding.thirdImage.setOnClickListener(new ViewPagerClickListener(pagerView, 1));
			pagerBinding.secondImage.setOnClickListener(new ViewPagerClickListener(pagerView, 2));
		} catch (Exception e) {
			e.printStackTrace();
		}
		filePagerView = pagerView;
		initWindow();
		container.removeAllViews();
		container.addView(this.filePagerView);
		final Animation in = AnimationUtils.loadAnimation(this, R.anim.lazy_fade_cropout);
		in.setDuration(300);

		Intent intent = getIntent();

		if (intent != null) {
			files = (List) intent.getSerializableExtra("file_list");
			fileNo = intent.getIntExtra("file_no", 0);
			// Counts the files before the first one whose number equals file_no. Example: a match
			// at the third file gives 2. With no match, the index ends equal to the list size, so
			// 5 for a five-file list.
			int index = 0;
			try {
				if (files != null && files.size() > 0) {
					for (Iterator i = files.iterator(); i.hasNext(); ) {
						if (fileNo == ((JSSiteFile) i.next()).getFile_no()) {
							break;
						}
						index++;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			pagerIndex = index;
			FilePagerView view = filePagerView;
			List list = files;
			// A null list fails the instanceof test, so a missing file_list leaves the pager
			// without data.
			if (list instanceof List) {
				view.files = list;
				if (list != null && list.size() != 0) {
					// The URL list is created only once and then appended to, one download URL per
					// file in list order.
					if (view.urls == null) {
						view.urls = new ArrayList<>();
					}
					for (JSSiteFile file : (List<JSSiteFile>) view.files) {
						view.urls.add(file.getDownload_url());
					}
					PhotoPagerAdapter adapter = view.adapter;
					adapter.data = view.files;
					// The adapter shares the same list object as the pager view, and the refresh
					// makes the pages show it.
					adapter.notifyDataSetChanged();
				}
			}
			// The pager moves to the computed start index even when the files list is empty.
			filePagerView.setPagerIndex(pagerIndex);
		}
		UiHelpers.stopTrace(startupTrace);
	}
}
