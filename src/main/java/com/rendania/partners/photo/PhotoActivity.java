/*
 * Full-screen pager for a list of images passed in the "image_urls" extra, starting at the page
 * given by "index". onCreate wires a PhotoPagerAdapter and a LoadDetailCoroutine page listener,
 * fills the counter text, and hides the previous and next buttons when there is at most one image.
 * The back, next and previous buttons each get a PhotoNavClickListener with modes 0, 2 and 1.
 */
package com.rendania.partners.photo;

import common.LoadDetailCoroutine;

import app.base.BaseActivity2;

import app.attach.task.PhotoNavClickListener;
import app.attach.task.PhotoPagerAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rendania.partners.R;

import java.util.List;

public class PhotoActivity extends BaseActivity2 {
	public ViewPager viewPager = null;
	public PhotoPagerAdapter pagerAdapter = null;
	public TextView pageCounter = null;
	
	public boolean pagerReady = false;

	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_photo_view);
		
		TextView title = (TextView)findViewById(R.id.topbar_title);
		title.setText(R.string.title_for_fullscreen);
		
		findViewById(R.id.topbar_btnBack).setOnClickListener(new PhotoNavClickListener(this, 0));
		pageCounter = (TextView)findViewById(R.id.ViewPager_PhotoIdxTxt);
		viewPager = (ViewPager)findViewById(R.id.ViewPager_Photo);

		
		pagerAdapter = new PhotoPagerAdapter(0);
		pagerAdapter.data = null;
		pagerAdapter.context = this;

		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new LoadDetailCoroutine(this, 1));

		
		Intent intent = getIntent();
		if(intent != null) {
			// The launching intent must carry "image_urls", because list.size() is read right
			// after.
			List list = (List)intent.getSerializableExtra("image_urls");
			int index = intent.getIntExtra("index", 0);

			pagerAdapter.data = list;

			int page_count = list.size();
			// With zero or one image both navigation buttons are hidden.
			if(page_count <= 1) {
				Button nav = (Button)findViewById(R.id.ViewPager_PhotoNavPrev);
				nav.setVisibility(View.GONE);
				nav = (Button)findViewById(R.id.ViewPager_PhotoNavNext);
				nav.setVisibility(View.GONE);
			}
			
			// The counter is seeded as page one of the total, for example "1/5".
			pageCounter.setText("1/" + page_count);
			
			if(viewPager != null) {
				int count = pagerAdapter.getCount();
				// An index above the page count is pulled back to the last page: with 3 pages and
				// index 5, the pager opens at 2.
				if(count < index)
					index = count - 1;
				
				viewPager.setCurrentItem(index);
			}

			// The adapter is told about the new data only after the start page has been chosen.
			pagerAdapter.notifyDataSetChanged();
			
		}
		
		
		findViewById(R.id.ViewPager_PhotoNavNext).setOnClickListener(new PhotoNavClickListener(PhotoActivity.this, 2));
		findViewById(R.id.ViewPager_PhotoNavPrev).setOnClickListener(new PhotoNavClickListener(PhotoActivity.this, 1));
	}
	
   
    @Override
    public final void onDestroy() {
    	super.onDestroy();
    }
    
	
	@Override
	public final void onResume() {
		super.onResume();
	}
}
