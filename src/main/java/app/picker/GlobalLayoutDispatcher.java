/*
 * A global layout callback that finishes layouts which need measured widths, picking its branch
 * from kind. Kind 0 sizes and adds the icon row of a ConstructFilePopup. Kind 3 computes a
 * two-column width for GuideDetailConstructFileActivity and passes it to populateGuide. Each
 * branch first unregisters the listener so it runs once. Other kinds do nothing.
 */
package app.picker;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.rendania.partners.ui.detail.GuideDetailConstructFileActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import kr.co.rendania.zd_android_utils.DisplayUtil;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the branch, and also decides which class target is cast to: ConstructFilePopup for
     * 0, GuideDetailConstructFileActivity for 3.
     */
    public final int kind;
    public final Object target;

    public GlobalLayoutDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                ConstructFilePopup popup = (ConstructFilePopup) this.target;
                // Removed first so the icons are added only once. Otherwise the relayout caused by
                // addView would fire this again and append more icons.
                popup.binding.thirdLayout.getViewTreeObserver().removeOnGlobalLayoutListener(popup.layoutListener);
                // Three squares with two 8 dp gaps between them. For example, 1000 px width at
                // density 2: (1000 - 32) / 3 = 322 px per icon, which fills the row apart from
                // rounding.
                int measuredWidth = (popup.binding.thirdLayout.getMeasuredWidth() - DisplayUtil.DPToPixel(popup.activity, 16.0d)) / 3;
                int i = ConstructFilePopup.INDEX_FIRST;
                Log.e("x", "width: " + measuredWidth + " " + popup.binding.thirdLayout.getMeasuredWidth());
                String code = popup.issueCode;
                // An empty or unlisted code gives null. The loop then adds nothing, but the click
                // listener below is still set.
                int[] iconIds = TextUtils.isEmpty(code) ? null : "10010".equals(code) ? popup.iconIds10010 : "10020".equals(code) ? popup.iconIds10020 : "10030".equals(code) ? popup.iconIds10030 : "10040".equals(code) ? popup.iconIds10040 : "10050".equals(code) ? popup.iconIds10050 : "10060".equals(code) ? popup.iconIds10060 : "10070".equals(code) ? popup.iconIds10070 : null;
                for (int i2 = 0; iconIds != null && i2 < iconIds.length; i2++) {
                    ImageView imageView = new ImageView(popup.activity);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(measuredWidth, measuredWidth);
                    // Only the last icon has no right margin, so the gaps add up to the 16 dp
                    // subtracted above.
                    if (i2 != iconIds.length - 1) {
                        layoutParams.setMargins(0, 0, DisplayUtil.DPToPixel(popup.activity, 8.0d), 0);
                    }
                    imageView.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageDrawable(ContextCompat.getDrawable(popup.activity, iconIds[i2]));
                    popup.binding.thirdLayout.addView(imageView);
                }
                // The click handler on secondLayout gets this dispatcher as its target, with kind
                // 3.
                popup.binding.secondLayout.setOnClickListener(new ActionClickListener(3, this));
                return;
            case 3:
                GuideDetailConstructFileActivity guideActivity = (GuideDetailConstructFileActivity) this.target;
                guideActivity.binding.secondLayout.getViewTreeObserver().removeOnGlobalLayoutListener(guideActivity.layoutListener);
                // Two columns with one 8 dp gap. For example, 700 px at density 2: (700 - 16) / 2
                // = 342 px per column.
                int measuredWidth2 = (guideActivity.binding.secondLayout.getMeasuredWidth() - DisplayUtil.DPToPixel(guideActivity, 8.0d)) / 2;
                int i3 = GuideDetailConstructFileActivity.DEFAULT_FLAG;
                Log.e("GuideDetailConstructFileActivity", "width: " + measuredWidth2 + " " + guideActivity.binding.secondLayout.getMeasuredWidth());
                GuideDetailConstructFileActivity.populateGuide(guideActivity, measuredWidth2);
                return;
        }
    }
}
