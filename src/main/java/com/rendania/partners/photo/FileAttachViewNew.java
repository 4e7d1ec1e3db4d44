/*
 * Attachment view that puts photos in a three-column PhotoGridAdapter grid and other site files in
 * rows below it; it shows no count or size text. initView must run first to inflate the layout and
 * create the adapter and lists. addItem routes by type. A JSPhoto goes to the adapter's addPhoto
 * and a Uri to AttachmentLoadTask. A JSSiteFile of type "00" or "02" becomes a grid photo, and any
 * other type becomes a row built in place. Any other object, null included, clears the view and
 * reports the empty lists through the SiteFileListener. The grid's height is handed back to
 * wrap_content whenever a server photo is added.
 */
package com.rendania.partners.photo;

import app.di.CacheConfig;

import app.base.BaseLinearLayout;

import R.ActionDispatcher;

import app.attach.task.AttachmentLoadTask;
import app.attach.task.SiteFileListener;
import app.attach.task.PhotoGridAdapter;

import app.detail.SpacingItemDecoration;

import app.picker.ActionClickListener2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.media.session.a_2;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import app.listener.DialogListener;
import com.rendania.partners.R;
import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.http.json.JSSiteFile;

import java.util.ArrayList;
import java.util.List;

import kr.co.rendania.zd_android_utils.DisplayUtil;

/**
 * 파일업로드 View(이미지, 파일(doc, pdf, 이메일, 등))
 * 
 *
 */
public class FileAttachViewNew extends BaseLinearLayout {
	public static int uploadingCount;

	public Activity hostActivity = null;
	public Activity activity = null;

	public RecyclerView listView = null;
	public LinearLayout listLayout = null;

	public PhotoGridAdapter listAdapter = null;
	public GridLayoutManager gridLayoutManager = null;
	public List photos = null;
	
	public List attachedFiles = null;
	public ArrayList otherFiles = null;	
	
	public SiteFileListener listener = null;
	

	
	public FileAttachViewNew(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public final void initView(Activity activity, ActionDispatcher listener, boolean hasAddButton) {
		this.hostActivity = activity;
		this.activity = activity;
		
		new Handler();
		
		// The dispatcher is stored as the SiteFileListener used on reset and is also wrapped into
		// the adapter's listener below.
		this.listener = listener;
		
		View root = inflate(this.activity, R.layout.layout_file_attachment_new, this);
				
		c_2.Q(CacheConfig.typeface, root);
		
		listLayout = (LinearLayout)root.findViewById(R.id.attachment_other_files);
		listView = (RecyclerView)root.findViewById(R.id.attachment_list);
		
		gridLayoutManager = new GridLayoutManager(this.activity, 3);
		
		listAdapter = new PhotoGridAdapter(0);
		// The true set here is overwritten by the hasAddButton argument a few lines down.
		listAdapter.hasAddButton = true;
		listAdapter.items = null;
		listAdapter.selectedFiles = null;
		listAdapter.listener = null;
		listAdapter.activity = activity;
		listAdapter.items = new ArrayList();
		listAdapter.selectedFiles = new ArrayList();
		listAdapter.hasAddButton = hasAddButton;
		// The adapter's listener wraps this view together with the caller's dispatcher.
		listAdapter.listener = new DialogListener(16, this, listener, false);
		listView.addItemDecoration(new SpacingItemDecoration(DisplayUtil.DPToPixel(this.activity, 10.0), DisplayUtil.DPToPixel(this.activity, 10.0)));
		RecyclerView.LayoutManager mLayoutManager = gridLayoutManager;
		listView.setLayoutManager(mLayoutManager);
		listView.setAdapter(listAdapter);

		photos = new ArrayList();
		attachedFiles = new ArrayList();
		otherFiles = new ArrayList();
	}
	
	
	/**
	 * Same busy check as FileAttachView, but reading this class's own static uploadingCount.
	 */
	public final boolean showBusyMessage() {
		if(uploadingCount > 0) {
			a_2.h0(activity, R.string.file_busy_message, 0);
			return true;
		}
		return false;
	}
	
	
	
	/**
	 * 앨범 / 갤러기 / 파일탐색기에 선택한 파일을 보여주기위한 기능 
	 *  
	 * @param object
	 */
	public final void addItem(Object object) {
		if(object instanceof JSPhoto) {
			// The adapter's addPhoto takes care of its own list, so no height or summary update is
			// done for local photos.
			listAdapter.addPhoto((JSPhoto)object);
		} else if(object instanceof Uri) {
			Uri uri = (Uri)object;
			// The Uri is wrapped in an array explicitly to match the task's varargs parameter.
			new AttachmentLoadTask(0, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new Uri[]{uri});
		} else if(object instanceof JSSiteFile) {
			JSSiteFile jsFile = (JSSiteFile)object;

			
			// Only types "00" and "02" go into the grid; every other type is shown as a named row.
			if(!jsFile.getFile_type().equals("00") &&
			   !jsFile.getFile_type().equals("02")) {
				// Builds the row the way FileAttachView.createFileItemView does, with a 30dp
				// height, a 5dp bottom margin and the unselect button tagged with its row, then
				// adds it to listLayout.
				View view = ((Activity)hostActivity).getLayoutInflater().inflate(R.layout.layout_file_attachment_item, null);
						
				c_2.Q(CacheConfig.typeface, view);
				
				LinearLayout.LayoutParams fileItemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.DPToPixel(activity, 30.0));
				fileItemParams.setMargins(0, 0, 0, DisplayUtil.DPToPixel(activity, 5.0));
				
				view.setLayoutParams(fileItemParams);
				view.findViewById(R.id.attachment_unselect).setTag(view);
				
				listLayout.addView(view);
				view.setTag(jsFile);
				
				TextView textView = (TextView)view.findViewById(R.id.attachment_file_name);
				textView.setText(jsFile.getFile_name_org());
				
				View unselect = view.findViewById(R.id.attachment_unselect);
				// The unselect button gets ActionClickListener2 with mode 2, bound to this view
				// and this row.
				unselect.setOnClickListener(new ActionClickListener2(2, this, view));
			} else {
				JSPhoto photo = new JSPhoto();
				// The original file type is copied so the grid photo keeps whether it came in as
				// "00" or "02".
				photo.setFile_type(jsFile.getFile_type());
				photo.setPid(jsFile.getFile_no());
				photo.setThumbnail_url(jsFile.getThumbnail_url());
				photo.setImage_url(jsFile.getDownload_url());
				photo.setFromServer(true);
				
				listAdapter.addPhoto(photo);
				
				// After each server photo the grid height is set back to wrap_content so it grows
				// with its items.
				updateLayoutHeight(true);
			}
		} else {
			//초기화
			
			photos.clear();
			attachedFiles.clear();
			otherFiles.clear();
			// The adapter is pointed at the view's emptied photos list before the refresh, so any
			// previous item list is dropped.
			listAdapter.items = photos;
			listAdapter.notifyDataSetChanged();
			listLayout.removeAllViews();

			com.bumptech.glide.b_2.B();
			
			// The listener receives the same two emptied lists that the view keeps.
			if(listener != null)
				listener.onSitesChanged(photos, attachedFiles);
		}
	}

	/**
	 * Only a true argument changes anything; false leaves the grid's layout params as they are.
	 */
	public final void updateLayoutHeight(boolean go_reset) {
		if(go_reset == true) {
			LinearLayout.LayoutParams gridParams = (LinearLayout.LayoutParams)listView.getLayoutParams();
			gridParams.height = LayoutParams.WRAP_CONTENT;
			
			listView.setLayoutParams(gridParams);
		}
	}
	
}
