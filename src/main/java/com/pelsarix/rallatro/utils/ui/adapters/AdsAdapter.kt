/*
 * Shows a list of ads in a RecyclerView and loads each ad's local image file into its row. Lists
 * are handed to `differ`, which diffs them against the current list and refreshes the adapter.
 * Each bind sets the title, click handler and card style, then asks `adsDisplayLogic` for the
 * matching ad record to find a local file. Glide decodes that file into a custom target, which
 * resizes the preview to the bitmap's aspect ratio. A holder keeps its pending target so the next
 * bind can cancel it first.
 */
package com.pelsarix.rallatro.utils.ui.adapters

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.Ads
import javax.inject.Inject
import rallatro.api.AdSelector
import ui.binding.ItemInternalAdBinding

class AdsAdapter @Inject constructor(
    var adsDisplayLogic: AdSelector
) : RecyclerView.Adapter<AdsAdapter.AdViewHolder>() {

    inner class AdViewHolder(val binding: ItemInternalAdBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The Glide target of the last load started for this holder, kept so a later bind can
         * clear it.
         */
        var imageTarget: CustomTarget<Bitmap?>? = null
    }

    /**
     * Rows count as the same item when `_id` matches and are redrawn only when `Ads.equals`
     * reports a change.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Ads>() {
        override fun areItemsTheSame(oldItem: Ads, newItem: Ads): Boolean {
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(oldItem: Ads, newItem: Ads): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Its `currentList` is the only source for binding and for the item count.
     */
    val differ = AsyncListDiffer(this, diffCallback)


    /**
     * Stays null until set, and clicks are ignored until then.
     */
    private var onAdClickListener: ((Ads) -> Unit)? = null

    fun setOnAdClickListener(listener: (Ads) -> Unit) {
        onAdClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        return AdViewHolder(
            ItemInternalAdBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {
        val ad = differ.currentList[position]
        with(holder.binding) {

            tvTitle.text = ad.campaignTitle
            // The lambda captures `ad` from this bind, so a click reports the item the row showed
            // when it was last bound.
            root.setOnClickListener {
                onAdClickListener?.let {
                    it(ad)
                }
            }

            // `equals` on the nullable string sends null to the else branch. For example,
            // "OPERATOR" shows the fixed title on a tinted card, while any other value hides it
            // and makes the card transparent.
            if (ad.adServiceType.equals("THIRD_PARTY") ||
                ad.adServiceType.equals("OPERATOR")
            ) {
                tvFixedTitle.visibility = View.VISIBLE
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        cardView.context,
                        R.color.colorInternalAdCardviewBackground
                    )
                )
            } else {
                tvFixedTitle.visibility = View.GONE
                cardView.setCardBackgroundColor(Color.TRANSPARENT)
            }


            // When this returns null, neither branch below starts a load.
            val properAd = adsDisplayLogic.findProperAdById(ad._id)

            val options = RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate()

            // Clearing the old request stops a late result for a previous ad from landing on this
            // recycled row.
            holder.imageTarget?.let { Glide.with(root.context).clear(it) }
            holder.imageTarget = null

            // The thumbnail file is used only for non-image ads that have a `thumbnailUrl` and an
            // existing thumbnail file. Image ads load `adFile` instead.
            if (ad.thumbnailUrl != null && properAd?.adThumbnailFile?.exists() == true && ad.type != "image") {
                properAd?.adThumbnailFile?.let {
                    // The signature ties Glide's cache entry to the `thumbnailUrl` text, so a
                    // changed URL forces a fresh decode even if the file path is unchanged.
                    holder.imageTarget = Glide.with(root.context).asBitmap().load(Uri.fromFile(it))
                        .apply(options.signature(ObjectKey(ad.thumbnailUrl.toString())))
                        .into(ThumbnailTarget(holder.binding))
                }
            } else if (ad.type == "image") {
                properAd?.adFile?.let {
                    holder.imageTarget = Glide.with(root.context).asBitmap().load(Uri.fromFile(it))
                        .apply(options.signature(ObjectKey(ad.thumbnailUrl.toString())))
                        .into(AdFileTarget(holder.binding))
                }
            }
        }
    }

    /**
     * Counts the list the differ last committed, which can lag behind a list still being diffed.
     */
    override fun getItemCount() = differ.currentList.size

    class ThumbnailTarget(private val binding: ItemInternalAdBinding) :
        CustomTarget<Bitmap?>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap?>?
        ) {
            if (resource != null) {
                val params = binding.ivPreview.layoutParams as ConstraintLayout.LayoutParams
                // A 1280×720 bitmap gives "H,1280:720", so the height follows the width and keeps
                // the 16:9 shape.
                params.dimensionRatio = "H," + resource.width.toString() + ":" + resource.height.toString()
                binding.ivPreview.layoutParams = params
                binding.ivPreview.setImageBitmap(resource)
            }
        }

        /**
         * Nothing to release, because this target keeps no reference to the bitmap.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            // this is called when imageView is cleared on lifecycle call or for
            // some other reason.
            // if you are referencing the bitmap somewhere else too other than this imageView
            // clear it here as you can no longer have the bitmap
        }
    }

    /**
     * Behaves exactly like `ThumbnailTarget` but serves the ad's main image file.
     */
    class AdFileTarget(private val binding: ItemInternalAdBinding) :
        CustomTarget<Bitmap?>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
            if (resource != null) {
                val params = binding.ivPreview.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = "H," + resource.width.toString() + ":" + resource.height.toString()
                binding.ivPreview.layoutParams = params
                binding.ivPreview.setImageBitmap(resource)
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // this is called when imageView is cleared on lifecycle call or for
            // some other reason.
            // if you are referencing the bitmap somewhere else too other than this imageView
            // clear it here as you can no longer have the bitmap
        }
    }
}
