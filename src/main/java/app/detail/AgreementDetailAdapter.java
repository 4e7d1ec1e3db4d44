/*
 * Builds the rows of the agreement detail list from the header object and item list held by
 * BaseRecyclerAdapter. There is one header row whose layout depends on viewType and the agreement
 * status, one history row per JSAgreeHistroy, and a footer. Every holder is a DetailViewHolder
 * that keeps a reference back to an adapter, and the bind methods read header, items and activity
 * through that reference rather than through parameters. Binding the footer fills a memo editor
 * and a photo view from the draft saved in the local database for the current member and contract.
 */
package app.detail;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;
import app.attach.task.PhotoChangeListener;
import app.attach.task.ItemClickListener;
import app.di.CacheConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.ui.support2.AppUtils;

import com.rendania.partners.db.PartnersDBApiHelper;
import com.rendania.partners.http.json.JSAgreeHistroy;
import com.rendania.partners.http.json.JSAgreeListRes;
import com.rendania.partners.http.json.JSImage;
import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.photo.PhotoAttachView;
import com.rendania.partners.ui.detail.AgreementActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kr.co.rendania.zd_android_utils.DisplayUtil;

/**
 * Adapter for the agreement detail screen. The header row binds the JSAgreeListRes held in header,
 * and the items are JSAgreeHistroy entries. onBindFooter reads memoEditor and attachView to restore a saved
 * draft.
 */
public final class AgreementDetailAdapter extends BaseRecyclerAdapter {
    public Activity hostActivity;
    public Activity activity;
    /**
     * When this is 1, onCreateHeader uses the first header layout whatever the status is; any
     * other value lets the status decide.
     */
    public int viewType;
    public PhotoChangeListener partnerHolder;
    public AgreementListsCallback activityHolder;
    /**
     * Memo field and photo view that onBindFooter fills. It reaches them through the activity's
     * adapter field and skips whichever one is null.
     */
    public EditText memoEditor;
    public PhotoAttachView attachView;
    public int selectedPosition;
    public Context context;

    @Override
    public final RecyclerView.ViewHolder onCreateHeader(ViewGroup parent, int viewType) {
        View view = null;
        // The header must already hold a JSAgreeListRes, because the status is read even when
        // viewType alone picks the layout.
        int status = ((JSAgreeListRes) header).getAgreement_status();
        if (this.viewType == 1) {
            view = androidx.fragment.app.A0_2.k(parent, 2131558730, parent, false);

        // Statuses 1 (waiting for the customer) and 3 (agreed) show the request header as 0 does.
        } else if (status != 2) {
            view = androidx.fragment.app.A0_2.k(parent, 2131558732, parent, false);
        } else if (status == 2) {
            view = androidx.fragment.app.A0_2.k(parent, 2131558731, parent, false);
        }

        // Stretches the row across the list width and lets its height follow the content.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        com.bumptech.glide.c_2.Q(CacheConfig.typeface, view);
        view.setTag(Integer.valueOf(viewType));
        // The header and footer holders receive the agreement status; the item holders get -1.
        DetailViewHolder holder = new DetailViewHolder(this, view, status);
        return holder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateItem(ViewGroup parent, int viewType) {
        View view = androidx.fragment.app.A0_2.k(parent, 2131558734, parent, false);
        com.bumptech.glide.c_2.Q(CacheConfig.typeface, view);
        view.setTag(Integer.valueOf(viewType));
        DetailViewHolder holder = new DetailViewHolder(this, view, -1);
        return holder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateFooter(ViewGroup parent, int viewType) {
        View view = androidx.fragment.app.A0_2.k(parent, 2131558431, parent, false);
        com.bumptech.glide.c_2.Q(CacheConfig.typeface, view);
        view.setTag(viewType);
        // The footer holder gets the same status as the header, read again from the header object,
        // so header must be set before the footer is created.
        DetailViewHolder holder = new DetailViewHolder(this, view, ((JSAgreeListRes) header).getAgreement_status());
        return holder;
    }

    @Override
    public final void onBindHeader(RecyclerView.ViewHolder holder) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        // Reads the agreement through the holder's adapter reference, which onCreateHeader set to
        // this adapter.
        JSAgreeListRes agreement = (JSAgreeListRes) detailViewHolder.adapter.header;

        String partnerName = agreement.getPartner_name();
        detailViewHolder.firstLabel.setText(partnerName);
        String cusName = agreement.getCustomer();
        detailViewHolder.secondLabel.setText(cusName);

        // Starts from the first category's name. For example, first name X and second code naming
        // Y give "X Ι Y" once parsed. An empty first name stays empty even when a second code
        // exists.
        String codeName = AppUtils.findCategoryName(agreement.getCategory_code1());
        // The second category is appended only when the first name and the second code are both
        // non-empty. The " &Iota; " entity becomes a single character once Html.fromHtml parses
        // it.
        if (!TextUtils.isEmpty(codeName) && !TextUtils.isEmpty(agreement.getCategory_code2())) {
            codeName += " &Iota; " + AppUtils.findCategoryName(agreement.getCategory_code2());
        }
        detailViewHolder.thirdLabel.setText(Html.fromHtml(codeName));

        // The fourth label shows the title of the first category code only.
        String category = AppUtils.getCategoryTitle(agreement.getCategory_code1());
        detailViewHolder.fourthLabel.setText(category);
    }

    @Override
    public final void onBindFooter(RecyclerView.ViewHolder holder) {

        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        // Binding does nothing without the callback holder. Both memberNo and contractNo must be
        // positive before the local database is queried.
        if (detailViewHolder.adapter.activityHolder != null) {
            AgreementActivity agreementActivity = detailViewHolder.adapter.activityHolder.activity;
            if (agreementActivity.memberNo > 0 && agreementActivity.contractNo > 0) {
                // restore the locally saved draft of the agreement
                String content = PartnersDBApiHelper.getAgreementContent(agreementActivity.memberNo, agreementActivity.contractNo, "");
                 // An empty saved text leaves whatever the editor already contains.
                 if (!TextUtils.isEmpty(content)) {
                     if (agreementActivity.adapter.memoEditor != null) {
                         agreementActivity.adapter.memoEditor.setText(content);
                     }
                 }
                 // Each saved photo is handed to updatePhotos one at a time; a null or empty list
                 // adds nothing.
                 List<JSPhoto> photos = PartnersDBApiHelper.getAgreementPhotos(agreementActivity.memberNo, agreementActivity.contractNo);
                if (photos != null && photos.size() > 0) {
                    for (JSPhoto photo : photos) {
                        if (agreementActivity.adapter.attachView != null) {
                            agreementActivity.adapter.attachView.updatePhotos(photo);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onBindItem(RecyclerView.ViewHolder holder, int i) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        AgreementDetailAdapter adapter = detailViewHolder.adapter;
        // the header row shifts the item positions by one
        int position = adapter.header != null ? i -1 : i;
        // For example, with a header present the holder bound at position 3 shows items.get(2).
        JSAgreeHistroy agree = (JSAgreeHistroy) adapter.items.get(position);
        if (agree != null) {
            // Type 1 gets the first background resource and any other type gets the second.
            if (agree.getType() == 1) {
                detailViewHolder.rightLayout.setBackgroundResource(2131231118);
            } else {
                detailViewHolder.rightLayout.setBackgroundResource(2131231119);
            }

            // Formats the creation time, read as epoch milliseconds, as month.day, the locale's
            // AM/PM marker and 12-hour time, e.g. "03.07 PM 02:05" in an English locale. A new
            // formatter is built on each bind.
            final SimpleDateFormat timeFormat = new SimpleDateFormat("MM.dd a hh:mm");
            final String timeStr = timeFormat.format(new Date(agree.getCreate_date()));
            detailViewHolder.valueView.setText(timeStr);

            detailViewHolder.extraView.setText(agree.getContent());

            // Earlier image views are removed first, because a recycled holder still carries the
            // thumbnails added by a previous bind.
            detailViewHolder.leftLayout.removeAllViews();
            List<JSImage> images = agree.getImages();
            // The strip is hidden when there are no images. A null list returns right after hiding
            // it, and an empty list skips the loop.
            detailViewHolder.leftLayout.setVisibility(images != null && images.size() > 0 ? View.VISIBLE : View.GONE);
            if (images == null) {
                return;
            }
            for (int j = 0; j < images.size(); j++) {
                // Uses the thumbnail address and falls back to the full image when no thumbnail is
                // set.
                String url = images.get(j).getThumbnail();
                if (url == null) {
                    url = images.get(j).getImage();
                }
                final List<JSImage> fImages = agree.getImages();
                final int index = j;

                // create a ImageView
                final Activity activity = adapter.activity;
                final ImageView imageView  = new ImageView(activity);
                // Each thumbnail is a 60dp square with a 13dp right margin, both converted to
                // pixels for the activity's display.
                int size = DisplayUtil.DPToPixel(activity, 60.0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(0, 0, DisplayUtil.DPToPixel(activity, 13.0), 0);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setAdjustViewBounds(true);
                // The click listener receives the whole image list plus this image's index and
                // code 2.
                imageView.setOnClickListener(new ItemClickListener(detailViewHolder, fImages, index, 2));
                // Glide loads the URL asynchronously and cross-fades the result into the view.
                Glide.with(activity).load(url)
                        .transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
                // add ImageView into linearlayout
                detailViewHolder.leftLayout.addView(imageView);
            }

        }
    }
}
