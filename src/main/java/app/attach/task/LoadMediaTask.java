/*
 * Runs one of two background loads chosen by kind, passing results from doInBackground to
 * onPostExecute through the fields target and loaded. Kind 0 reads a document picked for a
 * FileAttachView: it queries the URI's display name and size, rejects empty or oversized files,
 * reads the bytes, and on the main thread adds the resulting File as a new attachment row. Other
 * kinds take a JSPhoto and an ImageView, grab a frame from the photo's video, store it on the
 * photo and load it into the view with Glide.
 */
package app.attach.task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.di.CacheConfig;

import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.photo.FileAttachView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;

public final class LoadMediaTask extends AsyncTask
{
	/**
	 * 0 expects a FileAttachView host and Uri params; any other value expects a ContentAdapter
	 * host.
	 */
	public final int kind;
    public final Object host;
    /**
     * Kind 0 stores the display name here; other kinds store the ImageView to fill.
     */
    public Object target = null;
    /**
     * Kind 0 holds the resulting File, or null if the file was rejected; other kinds hold the
     * JSPhoto.
     */
    public Serializable loaded = null;

    public LoadMediaTask(int kind, Object host)
	{
        super();
        this.kind = kind;
        this.host = host;
    }

	@Override
    public final Object doInBackground(Object[] params)
	{
        FileAttachView view;
        Uri[] uris;
        Object target = host;
        Bitmap bitmap;
		switch (kind)
		{
			case 0:
				uris = (Uri[])params;
				view = (FileAttachView) target;
				Cursor cursor = null;
				try
				{
					cursor = view.hostActivity.getContentResolver().query(uris[0], null, null, null, null);
					cursor.moveToFirst();
					this.target = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
					int columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);

					// A missing or unparsable SIZE leaves fileSize at 0 and takes the empty-file
					// branch; sizes above Integer.MAX_VALUE also fail to parse.
					int fileSize = 0;
					if (!cursor.isNull(columnIndex))
					{
						String sizeStr = cursor.getString(columnIndex);

						try
						{
							fileSize = Integer.parseInt(sizeStr);
						}
						catch (NumberFormatException e)
						{
							e.printStackTrace();
						}
					}
					// Each rejection passes a message resource to a_2.h0 and leaves loaded null,
					// so onPostExecute adds no row.
					if (fileSize == 0)
					{
						android.support.v4.media.session.a_2.h0(view.activity, 2132017891, 0);
					}
					else if (fileSize > CacheConfig.CACHE_SIZE)
					{
						android.support.v4.media.session.a_2.h0(view.activity, 2132017895, 0);
					}
					else
					{
						try (ParcelFileDescriptor parcelFileDescriptor = view.hostActivity.getContentResolver().openFileDescriptor(uris[0], "r"))
						{
							FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
							try (FileInputStream inputStream = new FileInputStream(fileDescriptor))
							{
								// The buffer matches the reported SIZE, so a 2048-byte file gets a
								// 2048-byte array for readFully to fill.
								byte[] buffer = new byte[fileSize];
								AttachmentLoadTask.readFully(inputStream, buffer);
								loaded = com.bumptech.glide.b_2.q0(view.activity, buffer, (String)this.target);
							}
						}
					}
				}
				catch (Exception exception)
				{
					exception.printStackTrace();
				}
				finally
				{
					if (cursor != null)
					{
						cursor.close();
					}
				}
				return null;

			default:
				ContentAdapter adapter;
				Bitmap frame = null;
				try
				{
					// params must be a JSPhoto and then an ImageView; a wrong type is caught below
					// and yields a null bitmap.
					loaded = (JSPhoto) params[0];
					this.target = (ImageView) params[1];
					adapter = (ContentAdapter) target;
					target = adapter.context;
					String image_url = ((JSPhoto) loaded).getImage_url();
					Bitmap videoFrame = null;
					try
					{
						Uri uri = com.bumptech.glide.b_2.U((Context) target, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, image_url);
						MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
						try
						{
							mediaMetadataRetriever.setDataSource((Context)target, uri);
							// Takes the sync frame closest to 1000 microseconds; 2 is
							// MediaMetadataRetriever.OPTION_CLOSEST_SYNC.
							videoFrame = mediaMetadataRetriever.getFrameAtTime(1000, 2);
						}
						finally
						{
							mediaMetadataRetriever.release();
						}
					}
					catch (IllegalArgumentException e)
					{
						// An unusable data source is only logged and leaves the frame null.
						e.printStackTrace();
					}
					catch (IOException e)
					{
						throw new RuntimeException(e);
					}
					frame = videoFrame;
					((JSPhoto) loaded).setObject(frame);
				}
				catch (Exception exception1)
				{
					exception1.printStackTrace();
				}
				bitmap = frame;
		}
        return bitmap;
    }

	/**
	 * Runs on the main thread, reading host as a ContentAdapter or a FileAttachView by kind.
	 */
	@Override
    public final void onPostExecute(Object result) {
        Object target = host;
        switch (kind) {
            default: {
				Bitmap bitmap = (Bitmap) result;
				ContentAdapter contentAdapter = (ContentAdapter) target;
                super.onPostExecute(bitmap);
                if (bitmap != null) {
                    try {
                        RequestBuilder<Drawable> requestBuilder = Glide.with(contentAdapter.context).as(Drawable.class).load(new BitmapDrawable(contentAdapter.context.getResources(), bitmap));
						// The request skips the disk cache, center-crops without animation and
						// cross-fades in; FallbackImageListener receives this task.
						RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
						requestBuilder.apply(requestOptions).disallowHardwareConfig().centerCrop().dontAnimate().transition(DrawableTransitionOptions.withCrossFade()).listener(new FallbackImageListener(this)).into((ImageView) this.target);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
				break;
			}
            case 0: {
                super.onPostExecute((Void)result);
                File file = (File)this.loaded;
                FileAttachView attachView = (FileAttachView)target;
                // Only a non-empty File adds a row; the row is tagged with the File and its delete
                // button with the row, which AttachItemClickListener action 1 relies on.
                if (file != null && file.length() > 0) {
                    File file2 = (File)this.loaded;
                    View init = attachView.createFileItemView();
                    init.setTag(file2);
                    ((TextView)init.findViewById(2131363464)).setText((CharSequence)file2.getName());
                    init.findViewById(2131362861).setTag((Object)init);
                    init.findViewById(2131362861).setOnClickListener(new AttachItemClickListener(attachView, init, 1));
                    attachView.otherFiles.add((File)this.loaded);
                    if (attachView.listener != null) {
                        attachView.listener.onFilesChanged(attachView.otherFiles);
                    }
                    attachView.updateSummary(false);
                }
                // Runs whether or not a row was added, balancing the increment in onPreExecute.
                FileAttachView.uploadingCount--;
                attachView.hideProgress();
            }
        }
    }

	@Override
    public final void onPreExecute() {
        switch (kind) {
            default: {
                super.onPreExecute();
                return;
            }
            case 0: {
                super.onPreExecute();
                ((FileAttachView)this.host).showProgress();
                // uploadingCount is static and shared; PhotoSelectClickListener blocks action 0
                // while it is above 0.
                ++FileAttachView.uploadingCount;
                return;
            }
        }
    }
}
