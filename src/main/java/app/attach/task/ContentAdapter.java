/*
 * Shows one of three kinds of RecyclerView rows, chosen by the viewType fixed at construction.
 * Type 0 shows square thumbnails of the JSFile list in data. Type 1 shows the photo and video grid
 * held in the shared AppUtils.cachedAlbums and ignores data. Any other type shows JSIssue cards
 * from the List in data. Callers assign the public data and context fields; context must be set
 * before rows are created and bound, because sizes, strings and Glide requests all read it. Image
 * results for type 1 come back through PhotoImageListener, or through LoadMediaTask when a video
 * has no stored frame.
 */
package app.attach.task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.di.CacheConfig;

import app.detail.ExpandClickListener;
import app.detail.IssueViewHolder;

import app.util6.AppUtils;

import app.viewer2.ViewerClickListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rendania.partners.http.json.JSFile;
import com.rendania.partners.http.json.JSImage;
import com.rendania.partners.http.json.JSIssue;
import com.rendania.partners.http.json.JSPhoto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kr.co.rendania.zd_android_utils.DisplayUtil;

public final class ContentAdapter extends RecyclerView.Adapter {

    /**
     * Every override switches on this value, so one adapter instance only ever produces one row
     * kind.
     */
    public final int viewType;

    /**
     * Its type depends on viewType: ArrayList of JSFile for type 0, List of JSIssue for the issue
     * rows, and unused for type 1.
     */
    public Object data;
    public Context context;

    public ContentAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public long getItemId(int position) {
        // Type 1 reports id 0 for every position; other types fall back to RecyclerView's default
        // id.
        switch(this.viewType) {
            default:
                return super.getItemId(position);
            case 1:
                return 0L;
        }
    }

    @Override
    public final int getItemCount() {
        switch(this.viewType) {
            case 0:
                // A null list counts as zero rows, so the adapter can be attached before data is
                // assigned.
                return ((ArrayList)this.data) == null ? 0 : ((ArrayList)this.data).size();
            case 1:
                // Type 1 counts the shared static album list, so its size changes whenever other
                // code replaces or edits AppUtils.cachedAlbums.
                return AppUtils.cachedAlbums == null ? 0 : AppUtils.cachedAlbums.size();
            default:
                return ((List)this.data) == null ? 0 : ((List)this.data).size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
        View v;
        switch(this.viewType) {
            case 0:
                v = androidx.fragment.app.A0_2.k(view, 0x7F0D015A, view, false);
                // Each thumbnail is forced to a fixed 60dp square, whatever size the inflated
                // layout asks for.
                v.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.DPToPixel(this.context, 60.), DisplayUtil.DPToPixel(this.context, 60.)));
                ThumbnailViewHolder holder = new ThumbnailViewHolder(v);
                holder.imageView = v.findViewById(0x7F0A043D);
                return holder;
            case 1:
                v = androidx.fragment.app.A0_2.k(view, 0x7F0D01BB, view, false);
                com.bumptech.glide.c_2.Q(CacheConfig.typeface, v);
                // The holder keeps a reference to this adapter; binding reaches context through
                // vh.adapter rather than the field directly.
                return new ReviewStatus(this, v);
            default:
                v = androidx.fragment.app.A0_2.k(view, 0x7F0D0035, view, false);
                com.bumptech.glide.c_2.Q(CacheConfig.typeface, v);
                return new IssueViewHolder(this, v);
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Context context;
        switch(this.viewType) {
            case 1:
                ReviewStatus vh = (ReviewStatus)holder;
                try {
                    final JSPhoto album = AppUtils.cachedAlbums.get(position);
                    // The view stays disabled until PhotoImageListener enables it after a
                    // successful load, so a failed load leaves the item unclickable.
                    vh.imageView.setEnabled(false);
                    // File type "02" is handled as a video: the overlay is shown, and a frame
                    // stored on the album object is reused when present.
                    if(album.getFile_type().equals("02")) {
                        vh.overlay.setVisibility(View.VISIBLE);
                        vh.overlay.setSelected(album.isSelected());

                        Bitmap savedObj = (Bitmap)album.getObject();
                        if(savedObj == null) {
                            // No cached frame yet: load it in the background
                            ExecutorService exec = Executors.newFixedThreadPool(30);
                            // The task receives the album and the target view; shutting the
                            // executor down right after submitting lets that one task finish while
                            // accepting no more work.
                            LoadMediaTask loadTask = new LoadMediaTask(1, vh.adapter);
                            loadTask.executeOnExecutor(exec, album, vh.imageView);
                            exec.shutdown();
                        }
                        else {
                            BitmapDrawable drawable = new BitmapDrawable(vh.adapter.context.getResources(), savedObj);
                            RequestBuilder<Drawable> kp = Glide.with(vh.adapter.context).as(Drawable.class).load(drawable);
                            // Disk caching is turned off because the source is an in-memory
                            // bitmap; the mode 0 listener also tags the view with the album's
                            // image URL.
                            kp.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).disallowHardwareConfig().centerCrop().dontAnimate().transition(DrawableTransitionOptions.withCrossFade()).listener(new PhotoImageListener(vh, album, 0)).into(vh.imageView);
                        }
                    }
                    else {
                        try {
                            // The album id is parsed as a media-store row id; a non-numeric id
                            // throws NumberFormatException, which is caught below, so both the
                            // overlay and the image update are skipped for that row.
                            Uri contentUri = com.bumptech.glide.b_2.V(MediaStore.Files.getContentUri("external"),
                                    Long.parseLong(album.getId()));
                            vh.overlay.setVisibility(View.GONE);

                            Bitmap savedObj = (Bitmap)album.getObject();
                            // Mode 1 lets the listener store the loaded drawable back onto the
                            // album's object after it loads.
                            Glide.with(vh.adapter.context).as(Drawable.class).load(contentUri).disallowHardwareConfig().centerCrop().dontAnimate().transition(DrawableTransitionOptions.withCrossFade()).listener(new PhotoImageListener(vh, album, 1)).into(vh.imageView);
                        }
                        catch(NumberFormatException e1) {
                            e1.printStackTrace();
                        }
                    }

                    // Selection state and the click handler are attached only when the album has a
                    // non-empty thumbnail URL.
                    if(!TextUtils.isEmpty(album.getThumbnail_url())) {
                        vh.imageView.setSelected(album.isSelected());
                        vh.imageView.setOnClickListener(new ItemClickListener(vh, album, position, 0));
                    }
                }
                catch(Exception e4) {
                    e4.printStackTrace();
                    Log.d("t", "Storage Error : " + e4);
                }
                break;
            case 0:
                ThumbnailViewHolder vh2 = (ThumbnailViewHolder)holder;
                Glide.with(this.context).load(((ArrayList<JSFile>)this.data).get(position).getThumbnail_url()).centerCrop().dontAnimate().transition(DrawableTransitionOptions.withCrossFade()).into(vh2.imageView);
                // The viewer listener gets the position and this adapter, so it can open the file
                // list at the tapped entry.
                vh2.imageView.setOnClickListener(new ViewerClickListener(position, 1, this));
                break;
            default:
                IssueViewHolder vh3 = (IssueViewHolder)holder;
                // The issue is stored on the holder so that ExpandClickListener can read and
                // toggle it later.
                vh3.issue = ((List<JSIssue>)vh3.adapter.data).get(position);
                boolean isEnd = false;
                // A non-null update date marks the issue as answered; it drives the title's
                // selected state, the status word and the footer below.
                if(vh3.issue.getUpdate_date() != null) {
                    isEnd = true;
                }
                vh3.titleView.setSelected(isEnd);
                context = vh3.adapter.context;
                vh3.titleView.setText(context.getString(0x7F1403C7) + " " + context.getString((vh3.issue.getUpdate_date() == null ? 0x7F1405B1 : 0x7F140292)));
                vh3.statusView.setText(vh3.issue.getContents());
                // create_date is epoch milliseconds and must be non-null, since it is unboxed
                // here; the pattern gives month.day, an AM/PM marker and 12-hour time.
                vh3.dateView.setText(new SimpleDateFormat("MM.dd a hh:mm").format(new Date(vh3.issue.getCreate_date().longValue())));
                vh3.countView.setText(vh3.issue.getContents());
                vh3.container.setOnClickListener(new ExpandClickListener(vh3, 0));
                vh3.photoLayout.setOnClickListener(new ExpandClickListener(vh3, 1));
                // Both branches set the footer and the action text, so a recycled holder never
                // shows the previous issue's reply.
                if(vh3.issue.getUpdate_date() == null) {
                    vh3.footerLayout.setVisibility(View.GONE);
                    vh3.actionView.setText("");
                }
                else {
                    vh3.footerLayout.setVisibility(View.VISIBLE);
                    // An empty or missing reply falls back to a fixed string resource.
                    if(!TextUtils.isEmpty(vh3.issue.getReply())) {
                        vh3.actionView.setText(vh3.issue.getReply());
                    }
                    else {
                        vh3.actionView.setText(context.getString(0x7F14002F));
                    }
                }
                // The expand flag lives on the issue, so expansion survives scrolling and
                // recycling.
                if(vh3.issue.isExpand()) {
                    vh3.photoLayout.setVisibility(View.VISIBLE);
                }
                else {
                    vh3.photoLayout.setVisibility(View.GONE);
                }
                // Old thumbnails are cleared first; otherwise a recycled holder would keep adding
                // images to those of the previous issue.
                vh3.contentLayout.removeAllViews();
                List contentImages = vh3.issue.getImages();
                if(contentImages != null) {
                    for(int i = 0; i < contentImages.size(); ++i) {
                        // The thumbnail URL is preferred, and the full image URL is used only when
                        // there is no thumbnail.
                        String url = ((JSImage)contentImages.get(i)).getThumbnail() == null ? ((JSImage)contentImages.get(i)).getImage() : ((JSImage)contentImages.get(i)).getThumbnail();
                        List imgList = vh3.issue.getImages();
                        ImageView imageView = new ImageView(context);
                        // Each image is a 68dp square with a 16.2dp right margin as spacing
                        // between images.
                        int px = DisplayUtil.DPToPixel(context, 68.);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(px, px);
                        px = DisplayUtil.DPToPixel(context, 16.2);
                        layoutParams.setMargins(0, 0, px, 0);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        imageView.setAdjustViewBounds(true);
                        // Each listener gets the whole image list plus index i, so a tap can open
                        // the viewer at that image.
                        imageView.setOnClickListener(new ItemClickListener(vh3, imgList, i, 3));
                        Glide.with(context).load(url).disallowHardwareConfig().centerCrop().dontAnimate().transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
                        vh3.contentLayout.addView(imageView);
                    }
                }
                break;
        }
    }
}
