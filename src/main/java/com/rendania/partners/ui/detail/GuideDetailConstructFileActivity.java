/*
 * Builds a category guide screen from a category code and name passed in the launching intent.
 * onCreate binds the layout and registers a global-layout listener on secondLayout. The static
 * populateGuide needs the binding that onCreate sets, so it can only run after onCreate. It adds
 * one ImageView per category icon to secondLayout and one bullet-text row per string to
 * firstLayout. Each call appends views and nothing here removes earlier ones.
 */
package com.rendania.partners.ui.detail;

import app.base.BaseActivity2;

import app.databinding.LinearListBinding;

import app.picker.ActionClickListener;
import app.picker.GlobalLayoutDispatcher;

import app.di.CacheConfig;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.c_2;

import com.rendania.partners.R;

import kr.co.rendania.zd_android_utils.DisplayUtil;

public class GuideDetailConstructFileActivity extends BaseActivity2 {

	/**
	 * Used as the span start index, so each bullet span runs from the first character to the end
	 * of its text.
	 */
	public static final int DEFAULT_FLAG = 0;

	/**
	 * Each array pairs with one category code, 10010 through 10070 in steps of ten, and holds two
	 * drawables, so a matched category shows two icons.
	 */
	public final int[] categoryIcons1 = {R.drawable.code10010_items_code1, R.drawable.code10010_items_code2};
	public final int[] categoryIcons2 = {R.drawable.code10020_items_code1, R.drawable.code10020_items_code2};
	public final int[] categoryIcons3 = {R.drawable.code10030_items_code1, R.drawable.code10030_items_code2};
	public final int[] categoryIcons4 = {R.drawable.code10040_items_code1, R.drawable.code10040_items_code2};
	public final int[] categoryIcons5 = {R.drawable.code10050_items_code1, R.drawable.code10050_items_code2};
	public final int[] categoryIcons6 = {R.drawable.code10060_items_code1, R.drawable.code10060_items_code2};
	public final int[] categoryIcons7 = {R.drawable.code10070_items_code1, R.drawable.code10070_items_code2};

	public LinearListBinding binding;
	/**
	 * Created with this activity and registered on secondLayout's view tree in onCreate.
	 */
	public final GlobalLayoutDispatcher layoutListener = new GlobalLayoutDispatcher(3, this);

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.binding = (LinearListBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.linear_list);
		// The binding must be assigned on the line above before this registration and before
		// anything touches the binding.
		binding.secondLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	// Fills the guide with the category's icons (each iconWidth wide) and its bullet texts.
	public static void populateGuide(GuideDetailConstructFileActivity guideDetailConstructFileActivity, int iconWidth) {
		// Stays null when the code matches no category or the text resources are missing, and then
		// no bullet rows are added.
		String[] texts = null;
		Intent datas = guideDetailConstructFileActivity.getIntent();

		// The title image listener is attached before the extras check, so it is set even when the
		// intent lacks the category extras.
		guideDetailConstructFileActivity.binding.includedTitle.image.setOnClickListener(new ActionClickListener(12, guideDetailConstructFileActivity));

		// Both extras are required; with either missing, only the title click listener is set up.
		if (datas != null && datas.hasExtra("category_code") && datas.hasExtra("category_name")) {
			String code = datas.getStringExtra("category_code");
			String name = datas.getStringExtra("category_name");
			String subject = guideDetailConstructFileActivity.getString(R.string.category_guide_detail_title_text);
			// The category name fills the placeholder in the localized title format string.
			guideDetailConstructFileActivity.binding.includedTitle.title.setText(String.format(subject, name));
			int[] icons = null;
			// An empty or unknown code leaves icons null, so no images are added.
			if (!TextUtils.isEmpty(code)) {
				if ("10010".equals(code)) {
					icons = guideDetailConstructFileActivity.categoryIcons1;
				} else if ("10020".equals(code)) {
					icons = guideDetailConstructFileActivity.categoryIcons2;
				} else if ("10030".equals(code)) {
					icons = guideDetailConstructFileActivity.categoryIcons3;
				} else if ("10040".equals(code)) {
					icons = guideDetailConstructFileActivity.categoryIcons4;
				} else if ("10050".equals(code)) {
					icons = guideDetailConstructFileActivity.categoryIcons5;
				} else if ("10060".equals(code)) {
					icons = guideDetailConstructFileActivity.categoryIcons6;
				} else if ("10070".equals(code)) {
					icons = guideDetailConstructFileActivity.categoryIcons7;
				}
			}

			if (icons != null) {
				for (int i = 0; i < icons.length; i++) {
					ImageView img = new ImageView(guideDetailConstructFileActivity);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
					// Every icon except the last gets an 8dp right margin; with the two icons per
					// category, only the first has a margin.
					if (i != (icons.length - 1)) {
						params.setMargins(0, 0, DisplayUtil.DPToPixel(guideDetailConstructFileActivity, 8), 0);
					}
					img.setLayoutParams(params);
					// The width is fixed to iconWidth, and adjustViewBounds lets the height follow
					// the drawable's aspect ratio.
					img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					img.setAdjustViewBounds(true);
					img.setImageDrawable(ContextCompat.getDrawable(guideDetailConstructFileActivity, icons[i]));
					guideDetailConstructFileActivity.binding.secondLayout.addView(img);
				}
			}

			try {
				// Each entry of category_all_texts references a string array. Position i follows
				// the same code order as the icon arrays, so code 10030 takes tarr[2]. Entries
				// that are not resource references give an id of 0 and leave their slot null.
				TypedArray ar = guideDetailConstructFileActivity.getResources().obtainTypedArray(R.array.category_all_texts);
				String[][] tarr = new String[ar.length()][];
				for (int i = 0; i < ar.length(); i++) {
					int resId = ar.getResourceId(i, 0);
					if (resId > 0) {
						tarr[i] = guideDetailConstructFileActivity.getResources().getStringArray(resId);
					}
				}
				if ("10010".equals(code)) {
					texts = tarr[0];
				} else if ("10020".equals(code)) {
					texts = tarr[1];
				} else if ("10030".equals(code)) {
					texts = tarr[2];
				} else if ("10040".equals(code)) {
					texts = tarr[3];
				} else if ("10050".equals(code)) {
					texts = tarr[4];
				} else if ("10060".equals(code)) {
					texts = tarr[5];
				} else if ("10070".equals(code)) {
					texts = tarr[6];
				}
				// Releases the TypedArray once its string arrays have been copied into tarr.
				ar.recycle();
			} catch (Resources.NotFoundException nfe) {
				// A missing resource is only logged; texts stays null and the guide shows icons
				// without bullet text.
				nfe.printStackTrace();
			}

			// 텍스트가 있다면 설정함.
			if (texts != null) {
				for (int i = 0; i < texts.length; i++) {
					LayoutInflater li = LayoutInflater.from(guideDetailConstructFileActivity);
					// Inflating with firstLayout as the parent but without attaching lets the row
					// get proper layout params; it is added explicitly at the end of the loop.
					View innerView = li.inflate(R.layout.bullet_text, guideDetailConstructFileActivity.binding.firstLayout, false);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT);
					// A 20dp bottom margin separates consecutive bullet rows.
					params.setMargins(0, 0, 0, DisplayUtil.DPToPixel(guideDetailConstructFileActivity, 20));
					innerView.setLayoutParams(params);
					c_2.Q(CacheConfig.typeface, innerView);
					TextView caption = (TextView) innerView.findViewById(R.id.caption);

					SpannableString spannableString = new SpannableString(texts[i]);

					// The three-argument BulletSpan constructor with a bullet radius (2.5dp here)
					// is only available from Android P. Older versions get the gap and color only,
					// with the default bullet size.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						spannableString.setSpan(
									new BulletSpan(
												DisplayUtil.DPToPixel(guideDetailConstructFileActivity, 12), // Gap
												guideDetailConstructFileActivity.getColor(R.color.darkslategray),
												DisplayUtil.DPToPixel(guideDetailConstructFileActivity, (float) 2.5)
									),
									DEFAULT_FLAG,
									spannableString.length(),
									Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
						);
					} else {
						spannableString.setSpan(
									new BulletSpan(
												DisplayUtil.DPToPixel(guideDetailConstructFileActivity, 12), // Gap
												guideDetailConstructFileActivity.getColor(R.color.darkslategray)
									),
									DEFAULT_FLAG,
									spannableString.length(),
									Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
						);
					}

					caption.setText(spannableString);
					// The rows are appended in array order, so the strings appear top to bottom as
					// listed in the resource.
					guideDetailConstructFileActivity.binding.firstLayout.addView(innerView);

				}
			}
		}
	}
}
