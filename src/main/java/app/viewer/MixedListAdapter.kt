/*
 * Adapts a RecyclerView to one of two list shapes fixed at construction: a flat list of images, or
 * a sequence of estimate-detail sections where each item picks its own row type. The constructor
 * chosen sets mode. getItemViewType, onCreateViewHolder and onBindViewHolder all branch on mode,
 * so they must agree on which holder goes with which item. In image mode every row is an
 * ImageItemHolder, and its image URL comes from whichever field the item's runtime type carries.
 * In section mode each item's viewType picks a holder class, and binding casts the item back to
 * the data type that holder expects before filling labels, visibility and nested lists.
 */
package app.viewer

import app.databinding.ThumbnailBinding
import app.databinding.RecyclerBinding
import app.databinding.FormBaseBinding
import app.databinding.UserInfoBaseBinding
import app.databinding.WantedStyleBaseBinding
import app.databinding.ReferenceBinding
import app.databinding.BaseDetailBinding
import app.detail.ViewerClickListener
import app.detail2.UserInfoHolder
import app.detail2.FormHolder
import app.detail2.ContractRequestsHolder
import app.detail2.DetailInfoHolder
import app.detail2.WantedStyleHolder
import app.detail2.ReferenceHolder
import app.detail2.ThresholdClickListener
import app.chat.DateUtils
import app.estimate.util.EstimateUtils
import app.base.AppUtils
import app.text.HashHelper
import app.listeners.CallbackClickListener

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.detail2.BottomPaddingDecoration
import com.rendania.partners.R
import com.rendania.partners.data.ContractFile
import com.rendania.partners.data.ContractRequests
import com.rendania.partners.data.DetailInfo
import com.rendania.partners.data.EstimateType
import com.rendania.partners.data.Reference
import com.rendania.partners.data.SpaceInfo
import com.rendania.partners.data.StyleItem
import com.rendania.partners.data.UserInfo
import com.rendania.partners.data.WantedStyle
import com.rendania.partners.http.json.JSEstimateImage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MixedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: image list, 1: estimate detail sections
    private val mode: Int
    /**
     * Shared by both modes. In section mode each element must be an EstimateType whose viewType
     * matches the data class cast for it in onBindViewHolder.
     */
    private val items: List<Any?>
    /**
     * Handed to every holder created. In section mode it was stored from a (Boolean) -> Unit and
     * is cast back to that type for UserInfoHolder.
     */
    private val clickListener: (Int) -> Unit

    /**
     * Image mode: entries may be null, and the listener takes an Int.
     */
    constructor(imageItems: List<Any?>, clickListener: (Int) -> Unit) {
        mode = 0
        this.items = imageItems
        this.clickListener = clickListener
    }

    /**
     * Section mode: the Boolean listener is stored under the Int-typed field so both modes share
     * one field.
     */
    constructor(items: java.util.ArrayList<Any>, clickListener: (Boolean) -> Unit) {
        mode = 1
        this.items = items
        this.clickListener = clickListener as (Int) -> Unit
    }

    // ── MODE 0: image item ────────────────────────────────────────────────────

    private fun bindImageItem(holder: ImageItemHolder, position: Int) {
        // A null entry returns before anything is written to the holder.
        val obj = items[position] ?: return
        // Picks the URL by runtime type. A String is used as the URL itself, and any other type
        // yields an empty string.
        val imageUrl = when (obj) {
            is JSEstimateImage -> obj.image_url
            is StyleItem       -> obj.image_url
            is ContractFile    -> obj.thumbnailUrl
            is String          -> obj.toString()
            else               -> ""
        }
        holder.binding.imageUrl = imageUrl
        // The position captured at bind time is passed to ViewerClickListener along with the
        // holder.
        holder.binding.image.setOnClickListener(ViewerClickListener(holder, position))
    }

    override fun getItemCount(): Int = items.size

    /**
     * In image mode the base adapter reports type 0 for every row, so onCreateViewHolder sees one
     * type. In section mode viewType is read from the item, so a non-EstimateType item throws
     * here.
     */
    override fun getItemViewType(position: Int): Int = when (mode) {
        1 -> (items[position] as EstimateType).viewType
        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            // Mode 0 only ever creates ImageItemHolder, so this cast holds for holders made by
            // this adapter.
            0 -> bindImageItem(holder as ImageItemHolder, position)
            else -> {
                // Holders are matched by class rather than by viewType, and the item at the
                // position is then cast to that holder's data type.
                if (holder is UserInfoHolder) {
                    val item = items[position] as UserInfo
                    holder.binding.userInfo = item

                    // Throughout, visibility 0 is View.VISIBLE and 8 is View.GONE. The second
                    // label shows only for a free item with a non-negative estimateType.
                    if (item.freeYn == 1 && item.estimateType >= 0) {
                        holder.binding.secondLabel.visibility = 0
                    } else {
                        holder.binding.secondLabel.visibility = 8
                    }

                    val freeBetaText = holder.context.getString(
                        if (item.freeYn == 1) R.string.format_free_beta else R.string.format_free
                    )
                    val productText = holder.context.getString(
                        if (item.estimateType == 0) R.string.format_3d_voice_estimate
                        else R.string.format_3d_estimate
                    )
                    // A dadCount of 0 uses a fixed string. Any other count fills the template, so
                    // a dadCount of 3 formats the template with 3.
                    val dadCountText = if (item.dadCount == 0) {
                        holder.context.getString(R.string.format_fastest_dad)
                    } else {
                        val tpl = holder.context.getString(R.string.format_dad_count)
                        String.format(tpl, item.dadCount)
                    }
                    // The three parts are joined with single spaces.
                    holder.binding.secondLabel.setText("$freeBetaText $productText $dadCountText")

                    // Branch order matters. A positive stopCode wins over everything. A
                    // non-positive endDate then hides the banner, and only after that is the phone
                    // number checked.
                    if (item.stopCode > 0) {
                        holder.binding.firstLabel.visibility = 0
                        holder.binding.avatarView.visibility = 0
                        holder.binding.badgeView.visibility = 0
                        holder.binding.firstLabel.setText(holder.context.getString(R.string.format_no_connecting))
                    } else if (item.endDate <= 0) {
                        holder.binding.firstLabel.visibility = 8
                        holder.binding.avatarView.visibility = 8
                        holder.binding.badgeView.visibility = 8
                    } else if (item.userCall.length <= 0 || item.userCall.startsWith("050", false)) {
                        holder.binding.firstLabel.visibility = 0
                        holder.binding.avatarView.visibility = 0
                        holder.binding.badgeView.visibility = 0
                        val sdf = SimpleDateFormat("MM월 dd일", Locale.KOREAN)
                        val dateStr = sdf.format(Date(item.endDate))
                        // The threshold is endDate plus 86400000 ms, i.e. one day later. Once now
                        // passes it, the stopped message is shown; before that, the reminder to
                        // finish registering is shown.
                        val threshold = item.endDate + 86400000
                        val now = System.currentTimeMillis()
                        holder.binding.firstLabel.setText(
                            if (now > threshold) {
                                HashHelper.concat(dateStr, " 까지 통화 및 고객상담 여부가 확인되지 않아 연락처 제공이 중단되었습니다.")
                            } else {
                                HashHelper.concat(dateStr, " 까지 통화 및 고객상담 여부 등록을 완료해 주세요. 통화 및 상담 여부가 확인되지 않으면 전화번호 제공이 중단됩니다.")
                            }
                        )
                        // The same now and threshold used to pick the text go to the click
                        // listener, so it sees the same state the banner showed.
                        holder.binding.firstLabel.setOnClickListener(
                            ThresholdClickListener(holder, now, threshold)
                        )
                    } else {
                        holder.binding.firstLabel.visibility = 8
                        holder.binding.avatarView.visibility = 8
                        holder.binding.badgeView.visibility = 8
                    }

                    // This is wired on every bind, whichever banner branch ran.
                    holder.binding.callIcon.setOnClickListener(CallbackClickListener(10, item, holder))

                } else if (holder is FormHolder) {
                    val spaceInfo = items[position] as SpaceInfo
                    val binding = holder.binding

                    val category1 = DateUtils.formatCategory(spaceInfo.categoryCode1, false)
                    val category2 = DateUtils.formatCategory(spaceInfo.categoryCode2, false)
                    binding.categoryText.setText("$category1 / $category2")

                    // Address and detail are joined with a space only when address is non-empty;
                    // otherwise a dash is shown.
                    val addressText = if (spaceInfo.address.length > 0) {
                        util.HashHelper.concat(spaceInfo.address, " ", spaceInfo.addressDetail)
                    } else {
                        "-"
                    }
                    binding.addressText.setText(addressText)

                    // An empty space value, "0" or "00" shows a dash. Any other value is parsed
                    // with toFloat, so non-numeric text throws here.
                    val spaceText = if (spaceInfo.space.length <= 0 || spaceInfo.space == "0" || spaceInfo.space == "00") {
                        "-"
                    } else {
                        // The area is space times 3.3, passed through AppUtils.formatDecimal. For
                        // example, space "10" gives 33 before formatting, which is appended in
                        // parentheses with the m² suffix.
                        val areaM2 = AppUtils.formatDecimal(spaceInfo.space.toFloat() * 3.3f)
                        val areaStr = String.format("(%sm\u00b2)", areaM2)
                        util.HashHelper.concat(spaceInfo.space, "\ud3c9", areaStr)
                    }
                    binding.spaceText.setText(spaceText)

                    if (spaceInfo.adjustPriceState == 1) {
                        binding.adjustPriceLabel.visibility = 0
                    }

                    // Uses the first non-empty of priceRange and budget, and a dash if both are
                    // empty.
                    val priceText = if (spaceInfo.priceRange.length > 0) {
                        spaceInfo.priceRange
                    } else if (spaceInfo.budget.length > 0) {
                        spaceInfo.budget
                    } else {
                        "-"
                    }
                    binding.priceText.setText(priceText)

                    // Either date alone is enough to show the range. A missing side becomes an
                    // empty string, so with only a start date the text is that date followed by "
                    // ~ ".
                    val contractPeriodText = if (spaceInfo.contractStartDate > 0 || spaceInfo.contractEndDate > 0) {
                        val startStr = if (spaceInfo.contractStartDate > 0) AppUtils.formatDotDate(spaceInfo.contractStartDate) else ""
                        val endStr = if (spaceInfo.contractEndDate > 0) AppUtils.formatDotDate(spaceInfo.contractEndDate) else ""
                        util.HashHelper.concat(startStr, " ~ ", endStr)
                    } else {
                        "-"
                    }
                    binding.contractPeriodText.setText(contractPeriodText)

                    val counselStatus = spaceInfo.counselStatusCode
                    val counselText = EstimateUtils.formatHourRange(spaceInfo.startCounselTime, spaceInfo.endCounselTime)
                    val secondPeriod = EstimateUtils.formatHourRange(spaceInfo.secondCounselTimeFrom, spaceInfo.secondCounselTimeTo)

                    // Status 0 hides the whole counselling block. Status 2 shows a fixed text
                    // instead of hour ranges. When both ranges are non-blank, they are joined with
                    // a comma and a newline.
                    if (counselStatus != 0) {
                        val toShow = if (counselStatus == 2) {
                            "언제나 가능"
                        } else if (!counselText.isBlank() && !secondPeriod.isBlank()) {
                            util.HashHelper.concat(counselText, ",\n", secondPeriod)
                        } else if (counselText.isBlank() || !secondPeriod.isBlank()) {
                            secondPeriod
                        } else {
                            counselText
                        }
                        binding.counselTimeText.setText(toShow)
                    } else {
                        binding.counselLabel.visibility = 8
                        binding.counselTimeText.visibility = 8
                        binding.counselTitle.visibility = 8
                        binding.counselBadge.visibility = 8
                    }

                    // This block runs after the counselling block and writes counselBadge again,
                    // so its visibility here overrides what the counselling branch set.
                    var visitDateLabel = "-"
                    // Meeting types 0 and 2 hide the visit row without looking at any date.
                    if (spaceInfo.meetingAvailableType == 0 || spaceInfo.meetingAvailableType == 2) {
                        binding.visitLabel.visibility = 8
                        binding.visitLabel.setText("실측 희망일")
                        binding.visitDateText.visibility = 8
                        binding.counselBadge.visibility = 8
                    } else if (DateUtils.isValidDate(spaceInfo.visitHopeDate) && DateUtils.isPastDate(spaceInfo.visitHopeDate)) {
                        binding.visitLabel.visibility = 8
                        binding.visitLabel.setText("실측 희망일")
                        binding.visitDateText.visibility = 8
                        binding.counselBadge.visibility = 8
                    } else if (DateUtils.isValidDate(spaceInfo.visitHopeDate) && !DateUtils.isPastDate(spaceInfo.visitHopeDate)) {
                        binding.counselBadge.visibility = 0
                        binding.visitLabel.setText("실측 가능일")
                        binding.visitLabel.visibility = 0
                        binding.visitDateText.visibility = 0
                        visitDateLabel = DateUtils.formatDate(spaceInfo.visitHopeDate, "yyyy.MM.dd")
                    } else if (DateUtils.isValidDate(spaceInfo.meetingAvailableDate) && !DateUtils.isPastDate(spaceInfo.meetingAvailableDate)) {
                        binding.counselBadge.visibility = 0
                        binding.visitLabel.setText("실측 희망일")
                        binding.visitLabel.visibility = 0
                        binding.visitDateText.visibility = 0
                        visitDateLabel = DateUtils.formatDate(spaceInfo.meetingAvailableDate, "yyyy.MM.dd")
                    } else {
                        binding.visitLabel.visibility = 8
                        binding.visitLabel.setText("실측 희망일")
                        binding.visitDateText.visibility = 8
                        binding.counselBadge.visibility = 8
                    }
                    // The hidden branches leave visitDateLabel at a dash, so the text is reset on
                    // every bind even when the view is gone.
                    binding.visitDateText.setText(visitDateLabel)

                } else if (holder is ContractRequestsHolder) {
                    val data = items[position] as ContractRequests
                    val requests = data.contractRequests
                    // A non-empty list gets a fresh nested adapter and layout manager on each
                    // bind. An empty list shows the empty text and hides the recycler instead.
                    if (!requests.isEmpty()) {
                        val adapter = MultiTypeAdapter(requests, 3)
                        holder.binding.recycler.setLayoutManager(LinearLayoutManager(holder.binding.root.context))
                        // Checking the decoration count keeps repeated binds of a recycled holder
                        // from stacking extra bottom padding.
                        if (holder.binding.recycler.itemDecorationCount == 0) {
                            holder.binding.recycler.addItemDecoration(BottomPaddingDecoration())
                        }
                        holder.binding.recycler.setAdapter(adapter)
                        // Applies pending data-binding changes immediately rather than waiting for
                        // the next frame.
                        holder.binding.executePendingBindings()
                    } else {
                        holder.binding.emptyText.setVisibility(0)
                        holder.binding.recycler.setVisibility(8)
                    }

                } else if (holder is DetailInfoHolder) {
                    // The remaining section holders bind themselves from the cast item.
                    holder.bind(items[position] as DetailInfo)

                } else if (holder is WantedStyleHolder) {
                    holder.bind(items[position] as WantedStyle)

                } else if (holder is ReferenceHolder) {
                    holder.bind(items[position] as Reference)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder created receives the same stored listener.
        val listener = clickListener
        return when (mode) {
            0 -> {
                // Image mode inflates a layout by its resource id and wraps the resulting view in
                // ThumbnailBinding.
                val view = LayoutInflater.from(parent.context).inflate(2131558692, parent, false)
                val binding = ThumbnailBinding(view)
                ImageItemHolder(binding, listener)
            }
            else -> when (viewType) {
                // viewType values 0 to 4 map to fixed holders, and any other value falls through
                // to ReferenceHolder. These must stay in line with the holder checks in
                // onBindViewHolder.
                0 -> UserInfoHolder(
                    UserInfoBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    listener as (Boolean) -> Unit
                )
                1 -> FormHolder(
                    FormBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
                2 -> ContractRequestsHolder(
                    RecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
                3 -> DetailInfoHolder(
                    BaseDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
                4 -> WantedStyleHolder(
                    WantedStyleBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
                else -> ReferenceHolder(
                    ReferenceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }
}
