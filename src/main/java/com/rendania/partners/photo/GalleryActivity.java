/*
 * Gallery screen with two views in one container: a three-column photo grid (ViewerTarget) and a
 * one-photo-at-a-time pager (PhotoPager); showView keeps exactly one of them visible. onCreate
 * reads the gallery type from the "type" extra, builds both views and gives both the same
 * GalleryPhotoListener. It then calls initLoader, which repeats the steps of the loader library's
 * initLoader by hand: it creates a MediaCursorLoader in slot 0 if none exists and binds a fresh
 * observer to it. onNewIntentBase switches between the grid and the pager. After the activity has
 * been stopped, onStart runs initLoader again and returns to the grid.
 */
package com.rendania.partners.photo;

import common.LoadDetailCoroutine;
import common.UseCase;

import app.di.CacheConfig;

import app.base.BaseActivity2;

import loader.LoaderInfo;
import loader.LoaderManager;
import loader.LoaderManagerImpl;
import loader.LoaderObserver;
import loader.LoaderViewModel;

import app.attach.task.AttachPagerClickListener;
import app.attach.task.PhotoPager;
import app.attach.task.GalleryPhotoListener;
import app.attach.task.MediaCursorLoader;
import app.attach.task.ContentAdapter;
import app.attach.task.PhotoPagerAdapter;
import attach.ViewerTarget;
import app.attach.task.GalleryClickListener;

import decoration.GridSpacingDecoration;

import R.ActionDispatcher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rendania.partners.R;

import java.lang.reflect.Modifier;
import java.util.HashMap;

import kr.co.rendania.zd_android_utils.DisplayUtil;

import app.util6.AppUtils;

public class GalleryActivity extends BaseActivity2 {
	/**
	 * Mode 0 shows the grid; showView treats every other mode as the pager.
	 */
	public static final int viewTypeAll = 0;
	
	public final HashMap loaderMap = new HashMap();

	public int currentMode = viewTypeAll;
	
	public ViewerTarget photoGridView = null;
	public PhotoPager photoPager = null;
	public LinearLayout contentContainer = null;
	
	public Button confirmButton = null;
	public TextView titleView = null;

	/**
	 * Taken from the "type" extra, defaulting to 0; it becomes the MediaCursorLoader id and the
	 * callback's loaderType.
	 */
	public int galleryType = 0;
	/**
	 * Set in onStop and never cleared here, so once the activity has stopped, every later onStart
	 * reloads the data.
	 */
	public boolean stopped = false;
	
	/**
	 * One listener instance is shared by the grid and the pager, so events from either one reach
	 * the same object.
	 */
	public final GalleryPhotoListener photoListener = new GalleryPhotoListener(this);
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.e("GalleryActivity", "onCreate");
		
		setContentView(R.layout.layout_gallery);

		registerReceiver();
		
		Intent intent = getIntent();
		// Without a "type" extra, galleryType keeps its initial 0.
		if(intent != null && intent.hasExtra("type")) {
			galleryType = intent.getIntExtra("type", 0);
		}
		
		findViewById(R.id.topbar_btnBack).setOnClickListener(new GalleryClickListener(GalleryActivity.this, 0));
		contentContainer = (LinearLayout)findViewById(R.id.content_container);

		// 사진 목록 화면
		ViewerTarget gridView = new ViewerTarget(GalleryActivity.this);
		gridView.photoListener = null;
		gridView.adapter = null;
		View gridRoot = View.inflate(this, 2131558856, gridView);
		com.bumptech.glide.c_2.Q(CacheConfig.typeface, gridRoot);
		RecyclerView gridList = (RecyclerView)gridView.findViewById(R.id.attachment_list);
		ContentAdapter gridAdapter = new ContentAdapter(1);
		gridAdapter.data = null;
		gridAdapter.context = this;
		LayoutInflater inflater = (LayoutInflater)getSystemService("layout_inflater");
		gridView.adapter = gridAdapter;
		gridAdapter.data = new ActionDispatcher(7, gridView);
		gridList.setLayoutManager(new GridLayoutManager(this, 3));
		// Three columns with 1.5dp spacing, matching the GridLayoutManager span above.
		gridList.addItemDecoration(new GridSpacingDecoration(3, DisplayUtil.DPToPixel(this, 1.5), DisplayUtil.DPToPixel(this, 1.5)));
		gridList.setAdapter(gridAdapter);
		photoGridView = gridView;

		// 사진 한장씩 보기 화면
		PhotoPager pager = new PhotoPager(GalleryActivity.this);
		pager.pager = null;
		pager.adapter = null;
		pager.countView = null;
		pager.photoListener = null;
		pager.changed = false;
		View pagerRoot = View.inflate(this, 2131558857, pager);
		com.bumptech.glide.c_2.Q(CacheConfig.typeface, pagerRoot);
		pager.countView = (TextView)pagerRoot.findViewById(R.id.ViewPager_PhotoIdxTxt);
		ViewPager viewPager = (ViewPager)pagerRoot.findViewById(R.id.ViewPager_Photo);
		pager.pager = viewPager;
		viewPager.setCurrentItem(0);
		PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(2);
		pagerAdapter.context = this;
		pager.adapter = pagerAdapter;
		pagerAdapter.data = new ActionDispatcher(8, pager);
		viewPager.setAdapter(pagerAdapter);
		pagerRoot.findViewById(R.id.ViewPager_PhotoNavPrev).setOnClickListener(new AttachPagerClickListener(pager, 0));
		pagerRoot.findViewById(R.id.ViewPager_PhotoNavNext).setOnClickListener(new AttachPagerClickListener(pager, 1));
		pagerRoot.findViewById(2131361925).setOnClickListener(new AttachPagerClickListener(pager, 2));
		// Page changes are reported to LoadDetailCoroutine with mode 2, bound to the pager.
		viewPager.setOnPageChangeListener(new LoadDetailCoroutine(pager, 2));
		photoPager = pager;
		
		// The grid is added first and the pager second; showView below hides the pager so the grid
		// shows first.
		contentContainer.addView(photoGridView);
		contentContainer.addView(photoPager);

		titleView = (TextView)findViewById(R.id.topbar_title);
		photoGridView.setOnPhotoListener(photoListener);
		photoPager.setOnPhotoListener(photoListener);
		
		confirmButton = (Button)findViewById(R.id.gallery_confirm);

		showView(viewTypeAll);

		confirmButton.setOnClickListener(new GalleryClickListener(GalleryActivity.this, 1));
		
		
		initLoader();
	}
	
	public final void initLoader() {
		// Cleared before every load, including the reload that onStart triggers after a stop.
		AppUtils.cachedAlbums = null;
		
		int loader_id = galleryType;
		
		// A separate listener instance from photoListener, handed only to the loader callback.
		GalleryPhotoListener listener = new GalleryPhotoListener(this);
		
		LoaderManagerImpl loaderManager = LoaderManager.getInstance(GalleryActivity.this);
		
		UseCase callback = new UseCase(9, false);
		callback.data = null;
		callback.loaderType = loader_id;
		callback.listener = listener;
		
		// Like the library's initLoader, this rejects being called while a loader is being created
		// or from a thread other than the main thread, throwing IllegalStateException.
		LoaderViewModel store = loaderManager.mLoaderViewModel;
		if(store.mCreatingLoader) {
			throw new IllegalStateException("Called while creating a loader");
		}
		if(Looper.getMainLooper() != Looper.myLooper()) {
			throw new IllegalStateException("initLoader must be called on the main thread");
		}
		
		// 로더가 없으면 새로 만들고, 콜백을 연결한다.
		LoaderInfo info = (LoaderInfo)store.mLoaders.get(0);
		LifecycleOwner owner = loaderManager.mLifecycleOwner;
		if(info == null) {
			try {
				// The creating flag is cleared in finally, so a failing constructor does not leave
				// the store locked for later calls.
				store.mCreatingLoader = true;
				MediaCursorLoader loader = new MediaCursorLoader(this, loader_id);
				// Mirrors the library rule that rejects non-static inner loader classes.
				if(MediaCursorLoader.class.isMemberClass() && !Modifier.isStatic(MediaCursorLoader.class.getModifiers())) {
					throw new IllegalArgumentException("Object returned from onCreateLoader must not be a non-static inner member class: "
							+ loader);
				}
				info = new LoaderInfo(loader);
				store.mLoaders.put(0, info);
			} finally {
				store.mCreatingLoader = false;
			}
		}
		
		// The new observer is attached before the old one is removed, so repeated calls from
		// onStart replace the callback instead of stacking callbacks.
		LoaderObserver observer = new LoaderObserver(info.mLoader, callback);
		info.observe(owner, observer);
		LoaderObserver previous = info.mObserver;
		if(previous != null) {
			info.removeObserver(previous);
		}
		info.mLifecycleOwner = owner;
		info.mObserver = observer;
		
		// Points this static field at the current activity; onDestroy clears it only while it
		// still refers to this instance, so a newer activity's value is kept.
		com.bumptech.glide.c_2.a_3 = GalleryActivity.this;
		
	}
	
	@Override
	public final void onNewIntentBase(Intent intent) {
		if(intent == null) return;

		
		// Toggles the view: current_view 0 shows the pager, any other value except -1 shows the
		// grid, and -1 (the extra is missing) changes nothing.
		if(intent.hasExtra("gallery_view_change")) {
			int viewtype = intent.getIntExtra("current_view", -1);

			if(viewtype != -1) {
				showView(viewtype == 0 ? 1 : 0);
			}
		} else if(intent.hasExtra("gallery_photo_selected")) {
			int position = intent.getIntExtra("position", -1);
			boolean selected = intent.getBooleanExtra("selected", false);

		}
	 
	}
	
	
	@Override
	public final void onStart() {
		super.onStart();
		
		// Relies on titleView set in onCreate, which always runs before onStart.
		Log.e("GalleryActivity", "onStart" + titleView.getText().toString());
		
		if(stopped == true) {
			initLoader();
			showView(viewTypeAll);
		}

	}

	@Override
	public final void onStop() {
		super.onStop();
		
		stopped = true;
		
		Log.e("GalleryActivity", "onStop" + titleView.getText().toString());
	}

	@Override
	public final void onDestroy() {
		if(com.bumptech.glide.c_2.a_3 == GalleryActivity.this) {
			com.bumptech.glide.c_2.a_3 = null;
		}
		super.onDestroy();
	}
	
	/**
	 * Mode 0 shows the grid; any other value shows the pager.
	 */
	public final void showView(int mode) {
		if(mode == 0) {
			photoGridView.setVisibility(View.VISIBLE);
			photoPager.setVisibility(View.GONE);
		} else {
			photoGridView.setVisibility(View.GONE);
			photoPager.setVisibility(View.VISIBLE);
		}
	}
	
}
