/*
 * Shows a message as a full-screen popup with text, an optional swipeable media pager, a page
 * counter, a volume toggle and a file-name row. onShow stores the marketing data and web page,
 * fills the text, and fills the pager. A web page takes precedence over previewable files. It then
 * registers the page callback, runs onPageChanged(0) for the first page and sends a view event.
 * Each page change updates the counter, the volume button's visibility and the adapter's position.
 * onClear resets the stored state, detaches the adapter and unregisters the callback, undoing what
 * onShow sets up.
 */
package io.channel.plugin.android.view.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushFullScreenBinding
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener

import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.feature.popup.adapter.FullScreenPopUpListAdapter
import io.channel.plugin.android.util.UrlUtils
import io.channel.plugin.android.view.popup.viewbinding.FullScreenPopupViewBinding

internal class FullScreenPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePopupView<ChPluginViewPushFullScreenBinding>(context, attrs, defStyleAttr) {
    override val popupBinding: FullScreenPopupViewBinding by lazy {
        FullScreenPopupViewBinding(binding)
    }

    override var onPopupClickListener: OnPopupClickListener? = null
    private var marketing: Marketing? = null
    /**
     * Flipped on each volume click and reset to false in onClear; it drives both the icon and the
     * adapter's volume.
     */
    private var volumeOn: Boolean = false
    /**
     * Sorted files kept only when previewable, or null while a web page fills the pager;
     * onPageChanged reads it for the counter and the video check.
     */
    private var previewableFiles: List<File>? = null
    private var webPage: WebPage? = null

    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback =
         object : ViewPager2.OnPageChangeCallback() {
             override fun onPageSelected(position: Int) {
                 // Posting queues the update on the view's message queue, so it runs after the
                 // pager's own selection dispatch has returned.
                 binding.chViewPopUpMedia.post {
                     onPageChanged(position)
                 }
             }
         }

    private val viewPagerAdapter =
        FullScreenPopUpListAdapter(onClickItem = { onPopupClick() })

    init {
        binding.run {
            // Keeps up to three pages on each side of the current one attached, so nearby media
            // stay laid out while swiping.
            chViewPopUpMedia.offscreenPageLimit = 3
            chViewPopUpMedia.orientation = ViewPager2.ORIENTATION_HORIZONTAL

            chViewPopUpMedia.registerOnPageChangeCallback(onPageChangeCallback)

            // Disable overscroll glow and item animations of the inner RecyclerView
            (chViewPopUpMedia.getChildAt(0) as? RecyclerView)?.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                itemAnimator = null
            }

            chButtonPopUpVolume.setOnClickListener {
                onClickVolumeButton()
            }

            // Consume clicks on the label close area
            chButtonPopUpLabelClose.setOnClickListener { }
        }
    }

    /**
     * The click event is sent with whatever marketing onShow stored, which is null before the
     * first onShow.
     */
    private fun onClickVolumeButton() = with(binding) {
        volumeOn = !volumeOn
        MarketingAction.sendClickEvent(marketing, null)
        chImagePopUpVolume.setImageResource(
            ifTrue(
                volumeOn,
                R.drawable.ch_icon_volume_up_filled,
                R.drawable.ch_icon_volume_off_filled
            )
        )
        viewPagerAdapter.changeVolume(volume = volumeOn)
    }

    private fun onPageChanged(position: Int) {
        // Update the page counter when there is more than one media.
        val mediaSize = previewableFiles?.size.orElse(-1)
        if (mediaSize > 1) {
            binding.chTextPopUpImageMultiple.text = "${position + 1}/$mediaSize"
        }

        // Change the volume button visible if media is video or youtube
        val volumeVisible =
            previewableFiles?.getOrNull(position)?.isVideo() == true ||
                UrlUtils.getYouTubeVideoId(webPage?.url) != null

        binding.chButtonPopUpVolume.isVisible = volumeVisible
        viewPagerAdapter.changePosition(position = position)
    }

    /**
     * Sets the previewable.
     *
     * @param message The message to preview.
     * @param previewables The list of Previewable files.
     */
    private fun setPreviewable(message: Message, previewables: List<Previewable>) =
        with(binding) {
            val view = chViewPopUpMedia
            (view.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                // The pager's aspect ratio comes from the first item only, so every page shares
                // that shape.
                dimensionRatio = BasePopupView.getRatio(
                    previewables.firstOrNull()?.width,
                    previewables.firstOrNull()?.height
                )
            }

            chViewPopUpMedia.isVisible = true
            chViewPopUpMedia.adapter = viewPagerAdapter
            viewPagerAdapter.setPreviewables(message.id, previewables)

            // The counter starts at "1/n" here and onPageChanged keeps it current; a single item
            // hides the indicator image.
            if (previewables.size > 1) {
                chImagePopUpImageMultiple.isVisible = true
                chTextPopUpImageMultiple.text = "1/${previewables.size}"
            } else {
                chImagePopUpImageMultiple.isGone = true
            }
        }

    private fun setText(
        blocks: List<Block>,
        webPage: WebPage?,
        hasLabelImage: Boolean
    ) = with(binding) {
        val hasText = blocks.isNotEmpty()
        if (hasText) {
            chViewPopUpMessage.isVisible = true
            // A label image above the text leaves room for 4 lines; otherwise 8 are allowed.
            chViewPopUpMessage.maxLines = ifTrue(hasLabelImage, 4, 8)
            chViewPopUpMessage.setBlocks(blocks)
        } else {
            if (webPage != null && !hasLabelImage) {
                chViewPopUpMessage.isVisible = true
                chViewPopUpMessage.maxLines = 8
                // Falls back from the title to the URL, then to an empty string.
                chViewPopUpMessage.text = webPage.title.orElse(webPage.url) ?: ""
            } else {
                chViewPopUpMessage.isGone = true
                chViewPopUpMessage.text = ""
            }
        }
    }

    override fun handleOnSetContentLayout(message: Message) = with(binding) {
        // A non-null block list counts even when empty; files or a web page count only when the
        // message has no preview.
        val hasContent = when {
            message.blocks != null -> true
            message.buttons?.isNotEmpty() == true -> true
            (message.hasFiles() && !message.hasPreview()) -> true
            (!message.hasPreview() && message.webPage != null) -> true
            else -> false
        }

        chLayoutPopupContentLayout.isVisible = hasContent
        // A message with a preview gets the label close button, and the plain close button
        // otherwise, so only one of the two shows.
        chButtonPopUpLabelClose.isVisible = message.hasPreview()
        chButtonPopUpClose.isVisible = !message.hasPreview()
    }

    override fun handleOnSetProfile(message: Message) = with(binding) {
        // The profile is hidden only when the message has no blocks and does have a preview.
        if (!message.hasBlocks() && message.hasPreview()) {
            chLayoutPopupProfileContentLayout.isGone = true
        } else {
            chLayoutPopupProfileContentLayout.isVisible = true
        }
    }

    override fun handleOnSetFileRow(message: Message) = with(binding) {
        // Sorting with the shared comparator decides which file is named first; the total count is
        // passed along with it.
        val files = message.files?.sortedWith(BasePopupView.fileComparator)
        if (message.hasFiles() && !message.hasPreview()) {
            chTextPopUpFileName.isVisible = true
            chTextPopUpFileName.setFile(files?.get(0), files?.size.orElse(0))
        } else {
            chTextPopUpFileName.isGone = true
        }
    }

    override fun onClear() = with(binding) {
        previewableFiles = null
        webPage = null
        volumeOn = false
        chViewPopUpMedia.isGone = true
        chImagePopUpImageMultiple.isGone = true
        // The pager is reset to the first item before its adapter is removed.
        chViewPopUpMedia.currentItem = 0
        chViewPopUpMedia.adapter = null
        chViewPopUpMedia.unregisterOnPageChangeCallback(onPageChangeCallback)
        chImagePopUpVolume.setImageResource(R.drawable.ch_icon_volume_off_filled)

        viewPagerAdapter.clear()
    }

    override fun onShow(message: Message) {
        marketing = message.marketing
        webPage = message.webPage

        setText(
            blocks = message.blocks.orEmpty(),
            webPage = message.webPage,
            hasLabelImage = message.hasPreview()
        )

        // Sorting happens before filtering, so previewable files keep the comparator's order.
        previewableFiles = message.files
            ?.sortedWith(BasePopupView.fileComparator)
            ?.filter { it.isPreviewable() }

        when {
            message.webPage != null -> {
                // Clearing the files stops onPageChanged from counting them or treating one as
                // video while the web page is shown.
                previewableFiles = null
                setPreviewable(message, listOf(message.webPage))
            }
            previewableFiles.isNullOrEmpty().not() -> {
                setPreviewable(message, previewableFiles.orEmpty())
            }
            else -> {
                // With no media the adapter is emptied; the pager stays hidden from onClear, since
                // setPreviewable is the only place that shows it.
                viewPagerAdapter.clear()
            }
        }

        binding.chViewPopUpMedia.registerOnPageChangeCallback(onPageChangeCallback)
        // Runs the first page's update directly, so the volume button and adapter position match
        // page 0 without waiting for a swipe.
        onPageChanged(0)
        MarketingAction.sendViewEvent(message.marketing)
    }

    override fun initBinding(): ChPluginViewPushFullScreenBinding {
        // Inflated with attachToParent true, so the layout becomes a child of this view.
        return ChPluginViewPushFullScreenBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }
}
