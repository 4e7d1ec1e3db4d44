/*
 * Shows a message as a full-screen popup whose media (previewable files or a web page) sits in a
 * horizontal pager with a page counter, a volume toggle and a label close button. setAttachment
 * and setWebPage hand the content to the adapter and keep the files or web page that onPageChanged
 * reads later. show registers the page callback and runs onPageChanged(0), and each later page
 * selection posts onPageChanged. That method updates the "n/total" counter, decides whether the
 * volume button is visible and passes the position to the adapter. resetView clears that state,
 * unregisters the callback and detaches the adapter; bindContent attaches the adapter again.
 */
package com.dordavel.channel.plugin.android.view.popup;

import Z0.d_2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.b_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dordavel.channel.plugin.android.R_2;
import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.store.PopupStore;
import com.dordavel.channel.plugin.android.util.message.a_2;
import com.dordavel.com.annimon.stream.Optional;
import com.dordavel.com.annimon.stream.Stream;

import g2.i_2;

import io.channel.plugin.android.feature.popup.adapter.FullScreenPopUpListAdapter;

import java.util.List;
import java.util.Locale;

import u9.l_2;

public class FullScreenPopupView extends BasePopupView {
    private FullScreenPopUpListAdapter viewPagerAdapter;
    private ViewPager2 viewPopUpMedia;
    private View buttonPopupLabelClose;
    private AppCompatTextView textImageMultiple;
    private FrameLayout buttonVolume;
    private AppCompatImageView imageVolume;

    private List<File> previewableFiles;
    private WebPage webPage;
    private boolean volumeOn = false;

    private final i_2 onPageChangeCallback = new i_2() {
        @Override
        public void onPageSelected(int position) {
            // Posts the update to the pager's message queue so it runs after the current
            // page-selection dispatch has finished rather than inside it.
            viewPopUpMedia.post(() -> onPageChanged(position));
        }
    };

    public FullScreenPopupView(Context context) {
        super(context);
    }

    public FullScreenPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Exactly one close control is visible: the label button while media or a web page is shown,
     * the regular close button otherwise.
     */
    private void activateCloseLabelButton(boolean isUsed) {
        Views.setVisibility(buttonPopupLabelClose, isUsed);
        Views.setVisibility(buttonPopupClose, !isUsed);
    }

    public static void onCloseLabelClick(View view) {
        closePopup(view);
    }

    public static void onVolumeClick(FullScreenPopupView view, View v) {
        view.onVolumeButtonClicked(v);
    }

    public static l_2 onPopupClick(FullScreenPopupView view) {
        return view.onPopupClicked();
    }

    /**
     * Clears the stored popup message before asking UserAction to close; the view argument is not
     * read.
     */
    private static void closePopup(View view) {
        PopupStore.get().popupMessage.set(null);
        UserAction.closePopUp();
    }

    private l_2 onPopupClicked() {
        onClickPopup();
        return l_2.a;
    }

    private void onVolumeButtonClicked(View view) {
        onClickVolumeButton();
    }

    /**
     * The flag flips first so that the icon and the adapter both receive the same new value; a
     * click event is sent only when the item carries marketing data.
     */
    private void onClickVolumeButton() {
        volumeOn = !volumeOn;

        if (item != null && item.getMarketing() != null) {
            MarketingAction.sendClickEvent(item.getMarketing(), null);
        }

        imageVolume.setImageResource(volumeOn
                ? R_2.drawable.ch_icon_volume_up_filled
                : R_2.drawable.ch_icon_volume_off_filled);

        viewPagerAdapter.changeVolume(volumeOn);
    }

    /**
     * Example: with 3 files at position 1 the counter reads "2/3". The volume button shows only
     * when the file at this position is a video or the web page media type is "YouTube". A
     * position past the end of the list, or a null list, leaves only the YouTube case.
     */
    private void onPageChanged(int position) {
        Optional.ofNullable(previewableFiles)
                .map(List::size)
                .ifPresent(integer -> textImageMultiple.setText(String.format(
                        Locale.ENGLISH, "%d/%d", position + 1, integer)));

        String mediaType = Optional.ofNullable(webPage)
                .map(WebPage::getMediaType)
                .orElse("");

        FrameLayout buttonVolume = this.buttonVolume;
        List<File> previewableFiles = this.previewableFiles;
        boolean isVisible = (previewableFiles != null && previewableFiles.size() > position &&
                previewableFiles.get(position).isVideo()) || mediaType.equals("YouTube");
        Views.setVisibility(buttonVolume, isVisible);

        viewPagerAdapter.changePosition(position);
    }

    @Override
    public void bindContent(Message item) {
        super.bindContent(item);
        viewPopUpMedia.setAdapter(viewPagerAdapter);
        // A message with a preview but no blocks hides its text and profile areas so the media
        // fills the popup.
        if (!item.hasBlocks() && item.hasPreview()) {
            layoutContent.setVisibility(View.GONE);
            layoutProfile.setVisibility(View.GONE);
        }
    }

    @Override
    public int getAttachmentTextMaxLine() {
        return 4;
    }

    @Override
    public int getDefaultTextMaxLine() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R_2.layout.ch_plugin_view_push_full_screen;
    }

    @Override
    public void init(Context context) {
        super.init(context);

        viewPopUpMedia = root.findViewById(R_2.id.ch_viewPopUpMedia);
        textImageMultiple = root.findViewById(R_2.id.ch_textPopUpImageMultiple);
        buttonVolume = root.findViewById(R_2.id.ch_buttonPopUpVolume);
        imageVolume = root.findViewById(R_2.id.ch_imagePopUpVolume);
        buttonPopupLabelClose = root.findViewById(R_2.id.ch_buttonPopUpLabelClose);

        buttonPopupLabelClose.setOnClickListener(new U8.a_2(2));

        viewPagerAdapter = new FullScreenPopUpListAdapter(new b_2(this, 4));
        // Keeps up to 3 pages on each side of the current one laid out, so nearby media stays
        // loaded while the user swipes.
        viewPopUpMedia.setOffscreenPageLimit(3);
        viewPopUpMedia.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // The pager's first child is taken as its RecyclerView; overscroll effects and item
        // animations are switched off there.
        RecyclerView recyclerView = (RecyclerView) viewPopUpMedia.getChildAt(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setItemAnimator(null);

        buttonVolume.setOnClickListener(new C8.a_2(this, 18));
    }

    @Override
    public void resetView() {
        super.resetView();
        layoutProfile.setVisibility(View.VISIBLE);
        layoutContent.setVisibility(View.VISIBLE);

        buttonVolume.setVisibility(View.GONE);
        previewableFiles = null;
        webPage = null;
        volumeOn = false;
        imageVolume.setImageResource(R_2.drawable.ch_icon_volume_off_filled);

        // Unregistering before the jump back to page 0 means setCurrentItem(0) does not run
        // onPageChanged against the state cleared just above.
        viewPopUpMedia.unregisterOnPageChangeCallback(onPageChangeCallback);
        viewPopUpMedia.setCurrentItem(0);

        activateCloseLabelButton(false);
        viewPopUpMedia.setAdapter(null);
        viewPagerAdapter.clear();
    }

    @Override
    public void setAttachment(Message item, List<File> previewableFiles) {
        viewPagerAdapter.setPreviewables(item.getId(), previewableFiles);
        this.previewableFiles = previewableFiles;
        activateCloseLabelButton(true);
        int size = viewPagerAdapter.getItemCount();
        // Example: 4 items give "1/4"; with a single item the counter is left as it is here,
        // though onPageChanged still sets it later.
        if (size > 1) {
            textImageMultiple.setText(String.format(Locale.ENGLISH, "1/%d", size));
        }
    }

    @Override
    public void setMediaSize(Previewable previewable) {
        // A zero height returns early so the division below cannot divide by zero; the previous
        // ratio on the layout params stays in place.
        if (previewable.getHeight() == 0) {
            return;
        }

        float aspectRatio = previewable.getWidth() / (float) previewable.getHeight();
        d_2 layoutParams = (d_2) viewPopUpMedia.getLayoutParams();
        // Portrait media (ratio below 1) is given "1:1", media wider than 16:9 is given "16:9",
        // and anything in between keeps its own size. Example: 1200x800 gives a ratio of 1.5 and
        // the string "H, 1200:800".
        if (aspectRatio < 1) {
            layoutParams.B = "1:1";
        } else if (aspectRatio > 16f/9f) {
            layoutParams.B = "16:9";
        } else {
            layoutParams.B = String.format(Locale.ENGLISH, "H, %d:%d",
                    previewable.getWidth(), previewable.getHeight());
        }
    }

    @Override
    public void setWebPage(Message item, WebPage webPage) {
        activateCloseLabelButton(true);
        this.webPage = webPage;
        viewPagerAdapter.setWebPage(item.getId(), webPage);
    }

    @Override
    public void show(Message item) {
        super.show(item);
        MarketingAction.sendViewEvent(item.getMarketing());

        // A null file list becomes an empty list. The file row shows the first sorted file and the
        // total count only when the message has files but no preview.
        List<File> sortedFiles = Stream.ofNullable(item.getFiles())
                .sorted(fileComparator)
                .toList();
        if (item.hasFiles() && !item.hasPreview()) {
            viewFileRow.setVisibility(View.VISIBLE);
            viewFileRow.setFile(sortedFiles.get(0), sortedFiles.size());
        }

        // This registration pairs with the unregister in resetView; onPageChanged(0) sets the
        // counter and the volume button for the first page.
        viewPopUpMedia.registerOnPageChangeCallback(onPageChangeCallback);
        onPageChanged(0);
    }
}
