/*
 * A ViewPager adapter whose page kind is fixed by viewType. Type 0 shows full-screen images from a
 * list of path strings in data. Type 1 shows JSSiteFile entries from data: videos show their
 * thumbnail plus a tappable overlay, and other files show the download URL. Type 2 shows the
 * shared AppUtils.cachedAlbums with a selection button on each page. ViewPager calls the
 * ViewGroup-based instantiateItem and destroyItem. For type 0, those fall through to
 * PagerAdapter's defaults, which forward to the View-based overloads, so type 0 pages are built
 * and removed there. Each page view is also its own key object.
 */
package app.attach.task;

import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.di.CacheConfig;

import app.detail.ServiceAdapter;


import app.picker.ActionClickListener2;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.rendania.partners.R;
import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.http.json.JSSiteFile;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

import app.util6.AppUtils;

import kr.co.rendania.zd_android_utils.DisplayUtil;

public final class PhotoPagerAdapter extends PagerAdapter {

    /**
     * Not read by any method here; the switches compare against literal values.
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * A List of path strings for type 0 and of JSSiteFile for type 1; type 2 ignores it and reads
     * AppUtils.cachedAlbums.
     */
    public Object data;
    public Context context;
    public final int viewType;

    public PhotoPagerAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getCount() {
        int v = 0;
        switch(this.viewType) {
            case 0:
                if(this.data != null) {
                    v = ((List)this.data).size();
                }
                return v;
            case 1:
                if(this.data != null) {
                    v = ((List)this.data).size();
                }
                return v;
            default:
                if(AppUtils.cachedAlbums != null) {
                    v = AppUtils.cachedAlbums.size();
                }
                return v;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        switch(this.viewType) {
            case 2:
                // The value -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged rebuilds
                // every type 2 page and their selection buttons pick up the new state.
                return -2;
            default:
                return super.getItemPosition(object);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // For each type, a page matches only when it is the very view returned from
        // instantiateItem.
        boolean v = true;
        switch(this.viewType) {
            case 0:
                if(view != object) {
                    v = false;
                }
                return v;
            case 1:
                return view == object;
            default:
                if(view != object) {
                    v = false;
                }
                return v;
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        switch(this.viewType) {
            case 0:
                // Type 0 skips state restore, matching saveState, which returns null for it.
                break;
            default:
                super.restoreState(state, loader);
                break;
        }
    }

    @Override
    public Parcelable saveState() {
        switch(this.viewType) {
            case 0:
                return null;
            default:
                return super.saveState();
        }
    }

    @Override
    public Object instantiateItem(View view, int position) {
        Context context;
        View convertView = null;
        switch(this.viewType) {
            case 0:
                context = this.context;
                LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(0x7F0D0044, null);
                PhotoView large_image = convertView.findViewById(R.id.full_image);
                String filePath = (String)((List)this.data).get(position);
                // fitCenter keeps the whole image visible inside the zoomable PhotoView.
                Glide.with(context).load(filePath).disallowHardwareConfig().fitCenter().dontAnimate().transition(DrawableTransitionOptions.withCrossFade()).into(large_image);
                ((ViewPager)view).addView(convertView, 0);
                break;
            default:
                return super.instantiateItem(view, position);
        }
        return convertView;
    }

    @Override
    public Object instantiateItem(ViewGroup group, int position) {
        Context context;
        Button btn;
        View convertView = null;
        PhotoView large_image;
        switch(this.viewType) {
            case 1:
                context = this.context;
                LayoutInflater inflater2 = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater2.inflate(0x7F0D01D6, null);
                // Layout params of -1 are MATCH_PARENT, so the page fills the pager in both
                // directions.
                convertView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                try {
                    large_image = convertView.findViewById(R.id.full_image);
                    View overlay = convertView.findViewById(R.id.image_overlay);

                    String targetImageUrl = null;
                    // The download URL decides whether the entry is a video; a video shows its
                    // thumbnail and an overlay whose click is handled by ActionClickListener2 with
                    // code 6.
                    if(app.base.AppUtils.isVideoFile(((JSSiteFile)((List)this.data).get(position)).getDownload_url())) {
                        targetImageUrl = ((JSSiteFile)((List)this.data).get(position)).getThumbnail_url();
                        overlay.setVisibility(View.VISIBLE);
                        JSSiteFile object = (JSSiteFile)((List)this.data).get(position);
                        overlay.setOnClickListener(new ActionClickListener2(6, this, object));
                    }
                    else {
                        targetImageUrl = ((JSSiteFile)((List)this.data).get(position)).getDownload_url();
                        overlay.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(targetImageUrl)) {
                        float mWidth = DisplayUtil.getDisplayWidth(context);
                        // The request width is the display width, and Target.SIZE_ORIGINAL keeps
                        // the source height.
                        Glide.with(context).load(targetImageUrl).override((int) mWidth, Target.SIZE_ORIGINAL).into(large_image);
                        // The page is added to the pager only when there is a URL to load.
                        group.addView(convertView, 0);
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                return convertView;
            case 2:
                context = this.context;
                LayoutInflater inflater3 = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater3.inflate(0x7F0D01CA, null);
                // CacheConfig.typeface is passed together with the inflated page before its views
                // are looked up.
                com.bumptech.glide.c_2.Q(CacheConfig.typeface, convertView);
                large_image = convertView.findViewById(R.id.full_image);
                btn = convertView.findViewById(R.id.photo_selection);
                try {
                    final JSPhoto singleAlbum = AppUtils.cachedAlbums.get(position);
                    String filePath2 = singleAlbum.getImage_url();
                    if(!TextUtils.isEmpty(filePath2)) {
                        Glide.with(context).load(filePath2).transition(DrawableTransitionOptions.withCrossFade()).into(large_image);
                        ((ViewPager)group).addView(convertView, 0);
                    }
                    // The button mirrors the album's selected flag; ItemClickListener in mode 1
                    // gets this adapter, the album and the position.
                    btn.setSelected(singleAlbum.isSelected());
                    convertView.findViewById(R.id.photo_selection).setOnClickListener(new ItemClickListener(this, singleAlbum, position, 1));
                }
                catch(Exception e3) {
                    Log.d("u", "Storage Error : " + e3);
                    // On any failure, such as a position outside the album list, the page is
                    // logged and null is returned.
                    return null;
                }
                return convertView;
            default:
                return super.instantiateItem(group, position);
        }
    }

    @Override
    public final void destroyItem(View view, int position, Object object) {
        switch(this.viewType) {
            case 0:
                ((ViewPager)view).removeView(((View)object));
                return;
            case 1:
                ((ViewPager)view).removeView(((View)object));
                return;
            default:
                ((ViewPager)view).removeView(((View)object));
                return;
        }
    }

    @Override
    public void destroyItem(ViewGroup group, int position, Object object) {
        switch(this.viewType) {
            case 1:
                group.removeView(((View)object));
                return;
            case 2:
                group.removeView(((View)object));
                return;
            default:
                // Type 0 goes through the superclass, which forwards to the View-based overload
                // above.
                super.destroyItem(group, position, object);
                return;
        }
    }

    @Override
    public final void startUpdate(View view) {
        switch(this.viewType) {
        }
    }

    @Override
    public final void finishUpdate(View container) {
        switch(this.viewType) {
        }
    }
}
