/*
 * Lets the user build a dated, categorized set of images plus at most one video for a contract,
 * and then submit it. initData reads the contract or an existing site category from the intent,
 * picks create or edit mode, and fills the attach view. onCreate also requests categories when the
 * category store is empty. Picker and camera results arrive in onActivityResult, which counts
 * fileList against a limit of 20 images and 1 video. A chosen video is transcoded by compressVideo
 * into a cache file, and this activity receives the job's progress and end events as its
 * TranscoderListener.
 */
package com.rendania.partners.ui.detail;

import app.picker.ProgressHolder;

import app.base.AppUtils;
import app.base.BaseActivity2;

import app.databinding.FileAttachBaseBinding;

import app.detail.ConstructFileBehavior;
import app.detail.ConstructFileClickListener;
import app.detail.ConstructFileResponseListener2;
import app.detail.DialogShowHideTask;
import app.detail.ServiceResponseListener;

import partner.api.ContractShareRequest;
import partner.api.ServiceInfoRequest;

import R.ActionDispatcher;

import app.call.CallHolder;
import app.picker.TaskRunnable;

import com.otaliastudios.transcoder.Transcoder;
import com.otaliastudios.transcoder.TranscoderListener;
import com.otaliastudios.transcoder.TranscoderOptions;

import com.otaliastudios.transcoder.resize.AtMostResizer;
import com.otaliastudios.transcoder.resize.MultiResizer;
import com.otaliastudios.transcoder.resize.PassThroughResizer;
import com.otaliastudios.transcoder.sink.DefaultDataSink;
import com.otaliastudios.transcoder.source.UriDataSource;
import com.otaliastudios.transcoder.strategy.DefaultAudioStrategy;
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy;
import com.otaliastudios.transcoder.strategy.TrackStrategy;
import com.otaliastudios.transcoder.time.DefaultTimeInterpolator;

import store.CategoryStore;

import android.content.ContentUris;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.media.session.a_2;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.rendania.partners.http.json.ConstructFileReq;
import com.rendania.partners.http.json.JSContract;
import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.http.json.JSSiteCategory;
import com.rendania.partners.http.json.JSSiteFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import kr.co.rendania.zdhttp.http.HttpParam;

import app.rendania.util.UiHelpers;

/**
 * fileList is the list read by the limits in onActivityResult, by the count label and by submit;
 * uploadTask holds the running transcode so onDestroy can cancel it.
 */
public class ConstructFileActivity extends BaseActivity2 implements TranscoderListener {
	public static final int defaultValue;
	public FileAttachBaseBinding binding;
	public Future uploadTask;
	public ProgressHolder uploadHelper = null;

	public int contractNo = 0;
	public JSSiteCategory siteCategory = null;
	/**
	 * Set in edit mode to the site category's files, which are then added to the attach view.
	 */
	public List siteFiles = null;
	public List fileList = null;
	public ArrayList newFiles = null;

	/**
	 * Filled with today's date in initData; month is zero-based, as Calendar.MONTH returns it.
	 */
	public int year = 0, month = 0, day = 0;
	/**
	 * Defaults to the moment the activity object is built; edit mode replaces it with the
	 * category's work date.
	 */
	public long workDate = System.currentTimeMillis();
	public String categoryName = null;
	public String categoryCode = null;

	/**
	 * Stays true unless the intent carries "site_category"; it selects the title text and the
	 * "create" or "update" token sent by submit.
	 */
	public boolean isCreate = true;
	public Uri videoUri;

	public TrackStrategy videoFormat;
	public File tempVideoFile;

	/**
	 * The integer tells the shared listener class which action to run; initData wires 2 to the
	 * submit button and 3 to the date label.
	 */
	public final ConstructFileClickListener categoryClickListener = new ConstructFileClickListener(this, 2);
	public final ConstructFileClickListener dateClickListener = new ConstructFileClickListener(this, 3);

	static {
		defaultValue = 0;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		try {
			// The binding has to exist before initData runs, because initData writes straight into
			// its views.
			binding = DataBindingUtil.setContentView(this, 2131558439);

			initData();
			try {
				// Categories are fetched only when the store returns null or an empty list, and
				// the progress dialog is shown first.
				if (CategoryStore.getFilteredCategories() == null || CategoryStore.getFilteredCategories().size() == 0) {
					showProgress();
					ServiceInfoRequest request = new ServiceInfoRequest(this);
					request.request(1, new ServiceResponseListener(this));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached even when setup threw, since both try blocks swallow their exceptions.
		UiHelpers.stopTrace(startupTrace);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Counts the entries already in fileList: file_type "02" counts as a video and every
			// other type as an image. The counts are taken once, before the request code is
			// examined.
			int totalImages = 0, vodieoCount = 0;
			if(fileList != null) {
				for(JSSiteFile siteFile: (List<JSSiteFile>) fileList) {
					if(siteFile.getFile_type().equals("02"))
						vodieoCount++;
					else
						totalImages++;
				}
			}

			if (requestCode == 100 && resultCode == RESULT_OK) {
				Map<String, JSPhoto> photos = (Map<String, JSPhoto>) data.getSerializableExtra("photo_hashmap");
				// A busy attach view drops the whole picker result.
				if (binding.attachView != null && binding.attachView.showBusyMessage()) {
					return;
				}
				// Splits the picked items by type: "02" goes to photos2 (videos) and everything
				// else to photos1 (images).
				Map<String, JSPhoto> photos1 = new HashMap<>(), photos2 = new HashMap<>();
				for (String key : photos.keySet()) {
					if(photos.get(key).getFile_type().equals("02"))
						photos2.put(key, photos.get(key));
					else
						photos1.put(key, photos.get(key));
				}

				for (String key : photos1.keySet()) {
					// The limit is checked before each add. With 18 existing images and 4 picked,
					// two are added, then the toast shows and the method returns, which also skips
					// any picked video.
					if(totalImages >= 20) {
						a_2.i0(this, Toast.LENGTH_SHORT, String.format(getString(2132018053), 20));
						return;
					}
					JSPhoto photo = photos.get(key);
					if (binding.attachView != null) {
						binding.attachView.addItem(photo);
					}
					totalImages++;
				}

				JSPhoto photo = null;
				// photo ends up as the last picked video. With no existing video and two picked,
				// the second pass finds the count at 1 and returns, so neither video is processed.
				for(String key: photos2.keySet()) {
					if(vodieoCount >= 1) {
						a_2.i0(this, Toast.LENGTH_SHORT, String.format(getString(2132018087), 1));
						return;
					}
					photo = photos.get(key);
					vodieoCount++;
				}
				if(photo != null) {
					// The picked item's id is parsed as a long and appended to the external-volume
					// MediaStore files URI.
					Uri uri = ContentUris.withAppendedId(
							MediaStore.Files.getContentUri("external"),
							Long.parseLong(photo.getId())
					);

					MediaPlayer mediaPlayer = MediaPlayer.create(this, uri);
					int duration = mediaPlayer.getDuration();
					mediaPlayer.release();
					// Duration is in milliseconds, so a 60,500 ms clip passes and anything from
					// 61,000 ms up is refused.
					if (duration >= 61000) {
						a_2.h0(this, 2132018086, Toast.LENGTH_SHORT);
						return;
					}

					// The dialog task in mode 0 is posted to the UI thread before the transcode
					// starts.
					runOnUiThread(new DialogShowHideTask(this,0));

					compressVideo(uri);
				}

			} else if (requestCode == 101 && resultCode == RESULT_OK) {
				if (binding.attachView != null && binding.attachView.showBusyMessage()) {
					return;
				}

				Uri fileUri = data.getData();
				// isVideoUri decides which limit applies. A document picked this way goes to the
				// attach view as is, without compression.
				if(AppUtils.isVideoUri(this, fileUri)) {
					if (vodieoCount >= 1) {
						a_2.i0(this, Toast.LENGTH_SHORT, String.format(getString(2132018087), 1));
						return;
					}
				} else {
					if (totalImages >= 20) {
						a_2.i0(this, Toast.LENGTH_SHORT, String.format(getString(2132018050), 20));
						return;
					}
				}

				if (binding.attachView != null) {
					binding.attachView.addItem(fileUri);
				}
			} else if (requestCode == 102) {
				// Camera capture uses imageUri. On any result other than OK, the file at that path
				// is deleted so no empty capture is left behind.
				if (resultCode == RESULT_OK) {
					if (binding.attachView != null && binding.attachView.showBusyMessage()) {
						return;
					}
					if (totalImages >= 20) {
						a_2.i0(this, Toast.LENGTH_SHORT, String.format(getString(2132018050), 20));
						return;
					}

					if (binding.attachView != null && imageUri != null) {
						binding.attachView.addItem(imageUri);
					}

				} else {
					try {
						File f = new File(imageUri.getPath());

						if (f.exists()) f.delete();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if(requestCode == 103 && resultCode == RESULT_OK) {
				if (binding.attachView != null && binding.attachView.showBusyMessage()) {
					return;
				}

				// A recorded video is held to the one-video limit and then compressed like a
				// picked one.
				if(vodieoCount >= 1) {
					a_2.i0(this, Toast.LENGTH_SHORT, String.format(getString(2132018087), 1));
					return;
				}

				Uri videoUri = data.getData();
				if(videoUri != null) {
					runOnUiThread(new DialogShowHideTask(this,0));

					compressVideo(videoUri);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void compressVideo(Uri videoUri) {
		try {
			// Stored on the activity before the job is built.
			this.videoUri = videoUri;

			try {
				// Each call creates a new, uniquely named file in the cache directory; if creation
				// fails, the method returns without starting a transcode.
				tempVideoFile = File.createTempFile("video_", ".mp4", getCacheDir());
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			SystemClock.uptimeMillis();

			String outPath = tempVideoFile.getAbsolutePath();
			DefaultDataSink sink;

			sink = new DefaultDataSink(outPath);
			TranscoderOptions.Builder channelSyncManager = Transcoder.into(sink);

			UriDataSource dataSource = new UriDataSource(this, this.videoUri);

			// the same source feeds both the video and the audio track
			channelSyncManager.addDataSource(dataSource);

			// Resizers run in order: the pass-through keeps the source size, then AtMostResizer
			// caps it.
			MultiResizer videoTransformChain = new MultiResizer();
			videoTransformChain.addResizer(new PassThroughResizer());
			// Scaled down to at most 720 on the short side and 1820 on the long one, keeping the aspect ratio
			videoTransformChain.addResizer(new AtMostResizer(720, 1820));
			// For a 1080x1920 source, the short side 1080 exceeds 720, so both sides scale by
			// 720/1080 to 720x1280, and 1280 is within 1820.
			DefaultVideoStrategy.Builder videoCompress = new DefaultVideoStrategy.Builder(videoTransformChain);
			// The output is H.264 (AVC) at 30 fps and 2,000,000 bit/s, with a key frame every 3
			// seconds.
			videoCompress.frameRate(30);
			videoCompress.bitRate(2000000L);
			videoCompress.keyFrameInterval(3f);
			videoCompress.mimeType(MediaFormat.MIMETYPE_VIDEO_AVC);
			videoFormat = videoCompress.build();

			DefaultAudioStrategy.Builder audio = DefaultAudioStrategy.builder();
			// In this library, -1 keeps the input's channel count and sample rate, and
			// Long.MIN_VALUE leaves the AAC bit rate unset.
			audio.channels(-1);
			audio.sampleRate(-1);
			audio.mimeType(MediaFormat.MIMETYPE_AUDIO_AAC);
			audio.bitRate(Long.MIN_VALUE);
			TrackStrategy audioDataSink = audio.build();

			// This activity receives the job's events through TranscoderListener.
			channelSyncManager.setListener(this);
			channelSyncManager.setAudioTrackStrategy(audioDataSink);
			channelSyncManager.setVideoTrackStrategy(videoFormat);
			// A rotation of 0 adds no rotation to the output.
			channelSyncManager.setVideoRotation(0);

			// The library asks this validator whether to go ahead with the transcode.
			channelSyncManager.setValidator(new ConstructFileBehavior(this));
			channelSyncManager.setTimeInterpolator(new DefaultTimeInterpolator());

			// transcode() runs the job in the background and returns a Future at once.
			uploadTask = channelSyncManager.transcode();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		if (uploadTask != null) {
			// Cancelling interrupts a transcode that is still running when the screen closes.
			uploadTask.cancel(true);
		}
		super.onDestroy();
	}

	/** Progress of the compression (0..1) shown in the upload dialog. */
	@Override
	public void onTranscodeProgress(double progress) {
		// Progress arrives as 0..1 and is truncated to a percent; for example, 0.456 becomes 45.
		new TaskRunnable((int) (progress * 100), 0, uploadHelper).run();
	}

	/** The compressed video is done: the dialog closes and the preview shows it. */
	@Override
	public void onTranscodeCompleted(int successCode) {
		// Completion, cancel and failure all go through TaskRunnable with a mode-4 CallHolder; the
		// first argument is 0 on success and 1 on cancel or failure.
		new TaskRunnable(0, 4, new CallHolder(4, this, null)).run();
	}

	@Override
	public void onTranscodeCanceled() {
		new TaskRunnable(1, 4, new CallHolder(4, this, null)).run();
	}

	@Override
	public void onTranscodeFailed(Throwable exception) {
		new TaskRunnable(1, 4, new CallHolder(4, this, null)).run();
	}

	public final void updateFileCount() {
		try {
			if (binding.countLabel != null) {
				// count
				int usage = 0;
				for (int i = 0; i < fileList.size(); i++) {
					JSSiteFile siteFile = (JSSiteFile) fileList.get(i);
					usage += siteFile.getMediaFileSet().getMediaFile().length();
				}
				// The label is formatted with the fixed numbers 21, 1 and 20 and the current size
				// of fileList.
				String strFileInfo = String.format(getString(2132018049),
						21,
						1, 20, fileList.size());
				binding.countLabel.setText(strFileInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gathers each fileList entry's media file set and sends it with the form data; the token is
	 * "create" or "update", taken from isCreate.
	 */
	public static void submit(ConstructFileActivity activity, ConstructFileReq dto) {
		try {
			activity.showProgress();
			ArrayList mediaFiles = new ArrayList<>();
			for (JSSiteFile siteFile : (List<JSSiteFile>) activity.fileList) {
				mediaFiles.add(siteFile.getMediaFileSet());
			}
			ContractShareRequest request = new ContractShareRequest(activity);
			ConstructFileResponseListener2 listener = new ConstructFileResponseListener2(activity);
			request.shareToken = activity.isCreate ? "create" : "update";
			request.contractReq = dto;
			request.mediaFiles = mediaFiles;
			request.request(1, listener, new HttpParam(10000, 60000, 0));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void initData() {
		try {
			// The contract number comes from the "bundle" extra's contract, and a "site_category"
			// extra overrides it and switches to edit mode.
			if (getIntent().hasExtra("bundle")) {
				Bundle extras = getIntent().getBundleExtra("bundle");
				JSContract contract = extras.getParcelable("contract");
				if (contract != null) {
					contractNo = contract.getContract_no();
				}
			}
			if (getIntent().hasExtra("site_category")) {
				isCreate = false;
				siteCategory = (JSSiteCategory) getIntent().getExtras().getSerializable("site_category");
				if (siteCategory != null) {
					contractNo = siteCategory.getContract_no();
				}
			}

			// If neither extra gives a positive contract number, the screen shows a toast and
			// finishes before any view is set up.
			if (contractNo <= 0) {
				a_2.h0(this, 2132017887, Toast.LENGTH_SHORT);
				finish();
				return;
			}
			// The progress holder is used by onTranscodeProgress.
			uploadHelper = new ProgressHolder(this);
			uploadHelper.message = null;
			uploadHelper.callback = null;

			// Both lists start empty on every call.
			fileList = new ArrayList();
			newFiles = new ArrayList();

			// enabled stays true in create mode. In edit mode it turns false once the editing
			// window has closed, and it is passed to the attach view's initView.
			boolean enabled = true;

			if (isCreate) {
				binding.titleBar.title.setText(getString(2132017634));
			} else {
				binding.titleBar.title.setText(getString(2132017635));
				List<JSSiteFile> siteFiles = siteCategory.getSite_files();

				if (siteFiles != null && siteFiles.size() > 0) {
					try {
						// Finds the newest create_date among the category's files.
						long recentDate = 0;
						for (JSSiteFile siteFile : siteFiles) {
							if (siteFile.getCreate_date() > recentDate) {
								recentDate = siteFile.getCreate_date();
							}
						}
						// If the newest upload was 25 hours ago, 90,000,000 − 86,400,000 > 0
						// disables editing; at exactly 24 hours the result is 0 and editing stays
						// enabled.
						long today = System.currentTimeMillis();

						// editing is closed one day after the latest upload
						if (today - recentDate - 86400000L > 0) {
							enabled = false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			//==== init event and View
			binding.titleBar.image.setOnClickListener(new ConstructFileClickListener(this, 0));
			//==== date label
			AppCompatTextView txtDate = binding.descriptionLabel;
			try {
				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(System.currentTimeMillis());
				year = c.get(Calendar.YEAR);
				month = c.get(Calendar.MONTH);
				day = c.get(Calendar.DAY_OF_MONTH);

				txtDate.setText(getString(2132017214));
				txtDate.setOnClickListener(dateClickListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
			binding.submitButton.setOnClickListener(categoryClickListener);

			// init attachView
			binding.attachView.initView(this, new ActionDispatcher(29, this), enabled);
			binding.cancelButton.setOnClickListener(new ConstructFileClickListener(this, 1));

			// Runs before edit mode adds the existing files, so it reflects fileList as it is at
			// this point.
			updateFileCount();

			// Edit mode fills the date label, the category label and fields, and the attach view
			// from the site category.
			if(isCreate == false) {
				workDate = siteCategory.getWork_date();
				binding.descriptionLabel.setSelected(true);
				binding.descriptionLabel.setText(AppUtils.formatKoreanDate(workDate));
				binding.submitButton.setSelected(true);
				categoryCode = siteCategory.getCategory_code();
				categoryName = siteCategory.getCategory_name();
				// This local shadows the field. For category code "19990" only the label is
				// wrapped in a format string, while the field keeps the raw name.
				String categoryName = siteCategory.getCategory_name();
				if (siteCategory.getCategory_code().equals("19990")) {
					categoryName = String.format(getString(2132017631), siteCategory.getCategory_name());
				}
				binding.submitButton.setText(categoryName);

				// site file list
				siteFiles = siteCategory.getSite_files();
				if (binding.attachView != null && siteFiles != null) {
					for (JSSiteFile siteFile : (List<JSSiteFile>) siteFiles) {
						binding.attachView.addItem(siteFile);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
