/*
 * Shows attachments as photo tiles in a four-column RecyclerView grid driven by PhotoListAdapter,
 * non-image server files as rows in a LinearLayout, and a summary line with the file count and
 * total size. initView must run first: it inflates the layout, builds the adapter and creates the
 * three lists that addItem and updateSummary depend on. addItem picks a path by runtime type. A
 * JSPhoto goes straight into the adapter, and a Uri goes to LoadMediaTask. A JSFile is counted as
 * a server file and then shown as a grid tile or as a row. Any other object, null included, clears
 * everything. The static uploadingCount is shared by every instance and is only read here, by
 * showBusyMessage.
 */
package com.rendania.partners.photo;

import app.di.CacheConfig;

import app.base.BaseLinearLayout;

import app.attach.task.AttachmentListener;
import app.attach.task.PhotoListAdapter;

import app.attach.task.AttachItemClickListener;
import app.attach.task.LoadMediaTask;

import app.detail.SpacingItemDecoration;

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

import com.rendania.partners.R;
import com.rendania.partners.http.json.JSFile;
import com.rendania.partners.http.json.JSPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.rendania.zd_android_utils.DisplayUtil;

import app.listener.DialogListener;

/**
 * 파일업로드 View(이미지, 파일(doc, pdf, 이메일, 등))
 * 
 *
 */
public class FileAttachView extends BaseLinearLayout {
	public static int uploadingCount;

	public Activity hostActivity = null;
	public Activity activity = null;

	public TextView countText = null;
	public RecyclerView listView = null;
	public LinearLayout listLayout = null;

	public PhotoListAdapter listAdapter = null;
	public GridLayoutManager gridLayoutManager = null;
	/**
	 * The view's own photo list; on reset the adapter is pointed back at this list, replacing
	 * whatever list it held.
	 */
	public List photos = null;
	
	/**
	 * attachedFiles and otherFiles are read by updateSummary as java.io.File, so they must hold
	 * only File objects or the casts there throw ClassCastException.
	 */
	public List attachedFiles = null;
	public List otherFiles = null;	
	public AttachmentListener listener = null;

	/**
	 * Counts every JSFile passed to addItem since the last reset, images and documents alike, and
	 * is added to the local file count in the summary.
	 */
	public int serverFileCount = 0;
	
	/**
	 * Only the AttributeSet constructor sets this to 1; the single-argument constructor leaves it
	 * 0, and initView copies it into the adapter.
	 */
	public int layoutMode;
	
	
	public FileAttachView(Context context) {
		super(context);
	}
	
	public FileAttachView(Context context, AttributeSet attrs) {
		super(context, attrs);
		layoutMode = 1;
	}
	
	/**
	 * Must be called before addItem or updateSummary, which dereference the adapter, listLayout
	 * and lists created here; the activity is stored in both activity fields.
	 */
	public final void initView(Activity activity, AttachmentListener listener) {
		this.hostActivity = activity;
		this.activity = activity;
		
		new Handler();
		
		this.listener = listener;
		
		View root = inflate(activity, R.layout.layout_file_attachment, this);
		com.bumptech.glide.c_2.Q(CacheConfig.typeface, root);

		countText = (TextView)root.findViewById(R.id.attachment_size);
		
		listLayout = (LinearLayout)root.findViewById(R.id.attachment_other_files);
		listView = (RecyclerView)root.findViewById(R.id.attachment_list);
		
		gridLayoutManager = new GridLayoutManager(activity, 4);
		
		listAdapter = new PhotoListAdapter();
		listAdapter.photos = null;
		listAdapter.selectedFiles = null;
		listAdapter.listener = null;
		listAdapter.layoutMode = 1;
		listAdapter.activity = activity;
		new Handler();
		// Replaces the 1 set above with the view's layoutMode, so a view built with the
		// single-argument constructor hands 0 to the adapter.
		listAdapter.layoutMode = layoutMode;
		listAdapter.photos = new ArrayList();
		listAdapter.selectedFiles = new ArrayList();
		// The adapter's listener wraps this view and the caller's listener; addItem notifies this
		// wrapper, while a reset notifies the caller's listener directly.
		listAdapter.listener = new DialogListener(16, this, listener, false);
		// Item spacing is 10dp and 15dp, converted to pixels for the current display.
		listView.addItemDecoration(new SpacingItemDecoration(DisplayUtil.DPToPixel(activity, 10.0), DisplayUtil.DPToPixel(activity, 15.0)));
		RecyclerView.LayoutManager mLayoutManager = gridLayoutManager;
		listView.setLayoutManager(mLayoutManager);
		listView.setAdapter(listAdapter);

		photos = new ArrayList();
		attachedFiles = new ArrayList();
		otherFiles = new ArrayList();
		
		// The lists are still empty, so the summary starts at a count of 0 and the grid height is
		// left untouched.
		updateSummary(false);
	}
	
	
	/**
	 * Returns true while any upload is counted, after passing the busy-message string resource
	 * along with the activity; callers can use the result to skip a new action.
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
			JSPhoto photo = (JSPhoto)object;
			List adapterPhotos = listAdapter.photos;
			if(adapterPhotos != null) {
				adapterPhotos.add(photo);
				listAdapter.notifyDataSetChanged();
				AttachmentListener adapterListener = listAdapter.listener;
				if(adapterListener != null)
					adapterListener.onSelectionChanged(listAdapter.photos, listAdapter.selectedFiles);
			}
		} else if(object instanceof Uri) {
			Uri uri = (Uri)object;
			// SERIAL_EXECUTOR runs these tasks one at a time in submission order, so several Uris
			// added together load in the order they were given.
			new LoadMediaTask(0, this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, uri);
		} else if(object instanceof JSFile) {
			JSFile jsFile = (JSFile)object;

			// Incremented before the type check, so the summary counts both server images and
			// server documents.
			serverFileCount++;
			
			// Type "00" becomes a server photo tile in the grid; every other type becomes a named
			// row with an unselect button.
			if(jsFile.getFile_type().equals("00")) {
				JSPhoto photo = new JSPhoto();
				photo.setPid(jsFile.getFile_no());
				photo.setThumbnail_url(jsFile.getThumbnail_url());
				photo.setImage_url(jsFile.getDownload_url());
				photo.setFromServer(true);
				
				List adapterPhotos = listAdapter.photos;
				if(adapterPhotos != null) {
					adapterPhotos.add(photo);
					listAdapter.notifyDataSetChanged();
					AttachmentListener adapterListener = listAdapter.listener;
					if(adapterListener != null)
						adapterListener.onSelectionChanged(listAdapter.photos, listAdapter.selectedFiles);
				}
				
				// The grid has gained a tile, so its height is recalculated as well as the text.
				updateSummary(true);
			} else {
				// createFileItemView has already added the row to listLayout; here it only gets
				// its tag, label and click handler.
				View view = createFileItemView();
				view.setTag(jsFile);
				
				TextView textView = (TextView)view.findViewById(R.id.attachment_file_name);
				textView.setText(jsFile.getFile_name_org());
				
				View unselect = view.findViewById(R.id.attachment_unselect);
				unselect.setOnClickListener(new AttachItemClickListener(this, view, 0));
				
				// false because only the row list changed, not the grid.
				updateSummary(false);
			}
		} else {
			//초기화
			serverFileCount = 0;
			
			// Reset path: empty all three lists, rebind the adapter to the emptied photos list,
			// drop every file row, notify the outer listener, then refresh the summary.
			photos.clear();
			attachedFiles.clear();
			otherFiles.clear();
			listAdapter.photos = photos;
			listAdapter.notifyDataSetChanged();
			listLayout.removeAllViews();

			com.bumptech.glide.b_2.B();
			
			if(listener != null)
				listener.onSelectionChanged(photos, attachedFiles);
			
			updateSummary(false);
		}
	}
	
	/**
	 * The row is inflated without a parent, so its LayoutParams are set by hand: full width, 30dp
	 * tall, 5dp bottom margin. The unselect button is tagged with its row so a click handler can
	 * reach it. The row is appended to listLayout before it is returned.
	 */
	public final View createFileItemView() {
		View v = hostActivity.getLayoutInflater().inflate(R.layout.layout_file_attachment_item, null);
				
		com.bumptech.glide.c_2.Q(CacheConfig.typeface, v);
		
		LinearLayout.LayoutParams fileItemParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.DPToPixel(activity, 30.0));
		fileItemParams.setMargins(0, 0, 0, DisplayUtil.DPToPixel(activity, 5.0));
		
		v.setLayoutParams(fileItemParams);
		v.findViewById(R.id.attachment_unselect).setTag(v);
		
		listLayout.addView(v);
		
		return v;
	}
	
	/**
	 * @param listSizeChanged  리스트의 사이즈가 변경되었는지 여부 
	 */
	public final void updateSummary(boolean listSizeChanged) {
		// countText is null only before initView has run, and in that case only the grid-height
		// part can apply.
		if(countText != null) {
			int fileSize = 0;
			
			for(int i = 0; i < attachedFiles.size(); i++)
				fileSize += ((File)attachedFiles.get(i)).length();
			
			for(int i = 0; i < otherFiles.size(); i++)
				fileSize += ((File)otherFiles.get(i)).length();
			
			// Counts only local files; serverFileCount is added to it in the format arguments
			// below.
			int fileCount = attachedFiles.size() + otherFiles.size();
			
			//파일 선택 항목 텍스트  
			countText.setText(String.format(activity.getString(R.string.file_select_fmt), com.bumptech.glide.b_2.M(CacheConfig.CACHE_SIZE)
																					   , 20
									, serverFileCount + fileCount
									, com.bumptech.glide.b_2.M(fileSize)));
		}
		
		if(listSizeChanged == true) {
			// 한줄에 4개
			int grid_count = ((listAdapter.photos.size() + 1) / 4) + ((listAdapter.photos.size() + 1) % 4 == 0 ? 0 : 1);
			
			// Each row takes a 60dp tile plus 10dp of spacing, so 3 rows set the grid to 210dp in
			// pixels.
			int size = DisplayUtil.DPToPixel(activity, 60.0) * (grid_count);
			size += DisplayUtil.DPToPixel(activity, 10.0) * (grid_count);
			
			LinearLayout.LayoutParams gridParams = (LinearLayout.LayoutParams)listView.getLayoutParams();
			gridParams.height = size;
			
			listView.setLayoutParams(gridParams);
		}
	}	
	
}
