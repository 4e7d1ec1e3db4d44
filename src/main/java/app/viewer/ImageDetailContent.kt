package app.viewer

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.rendania.partners.data.StyleItem
import com.rendania.partners.http.json.JSEstimateImage
import com.rendania.partners.data.ContractFile

/**
 * The pages of the photo viewer's pager: each image of the list across the page, loaded by Glide from its URL (a URL
 * itself, an estimate's or a style's image, a contract file).
 */
class ImageDetailContent(private val images: List<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ViewerAdapter {

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val page = PhotoView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return object : RecyclerView.ViewHolder(page) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val url = when (val image = images[position]) {
            is JSEstimateImage -> image.image_url
            is StyleItem -> image.image_url
            is ContractFile -> image.downloadUrl
            else -> image?.toString()
        }
        Glide.with(holder.itemView).load(url).into(holder.itemView as ImageView)
    }
}
