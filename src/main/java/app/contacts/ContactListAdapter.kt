/*
 * Feeds a RecyclerView from one mixed list that holds PhoneEntry contacts and NativeAd objects,
 * choosing one of three row layouts for each item. getItemViewType returns 1 for ads, 2 for a
 * PhoneEntry with sortIndex 2 and 0 for anything else, and onCreateViewHolder and onBindViewHolder
 * switch on the same numbers, so the three must stay in step. The bind code and the tap listeners
 * share selectedPosition: only the row at that position shows its action row and blue name.
 * addContact and addAd change the list in place and then redraw every row.
 */
package app.contacts

import android.content.Context
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdMediaContent
import app.settings.PhoneEntry
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.Qe
import com.google.android.gms.internal.ads.T9
import com.google.android.gms.internal.ads.wc
import com.google.android.gms.internal.ads.xc
import com.talnodex.yemenphonebook.R

/**
 * contacts keeps a reference to the list passed in, so addContact and addAd change that same list.
 * A null list gives zero rows, but getItemViewType, onBindViewHolder and addContact call !! on it.
 */
class ContactListAdapter (
    @JvmField var contacts: ArrayList<Any>?,
    activity: FragmentActivity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * onBindViewHolder reads colours through this with !!, and ContactMenuItemListener casts it to
     * MainActivity and FragmentActivity.
     */
    @JvmField val context: Context? = activity
    /**
     * NO_POSITION is -1, so no row counts as selected until a tap sets this.
     */
    @JvmField var selectedPosition = RecyclerView.NO_POSITION // Track selected item position
    // Redraws the rows once a tap has changed the selection.
    @JvmField val callback = ItemSelectCallback { notifyDataSetChanged() }

    override fun getItemCount(): Int =
        if (contacts == null)0 else contacts!!.size

    /**
     * Only the item's class and sortIndex choose the type. For example, a PhoneEntry with
     * sortIndex 2 gets type 2, while one with sortIndex 0 or 1 gets type 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = contacts!![position]
        return when {
            item is NativeAd -> 1 // Ad view type
            item is PhoneEntry && item.sortIndex == 2 -> 2 // TextHolder for sortIndex == 2
            else -> 0 // Contact view type
        }
    }

    /**
     * Types 0 and 2 inflate the same contact layout but wrap it in different holders. Type 1 gets
     * an OwnerHolder that carries this adapter, and the ad binding reads the list back through it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_container_native_ad_view, parent, false)

                OwnerHolder(this, view)
            }
            2 -> { // TextHolder
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.phonebook_contact_item, parent, false)
                TextHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.phonebook_contact_item, parent, false)
                ContactViewHolder(view)
            }
        }
    }

    /**
     * The type is worked out again from the item, so each branch casts holder to the class that
     * onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val isSelected = position == selectedPosition
        when (viewType) {
            0 -> { // Contact View
                val entry = contacts!![position] as PhoneEntry
                val viewHolder = holder as ContactViewHolder

                viewHolder.nameText.text = entry.name
                // The action row is shown only on the selected row, and isActivated lets its state
                // drawables follow the selection.
                viewHolder.rowLayout.visibility = if (isSelected) View.VISIBLE else View.GONE
                viewHolder.rowLayout.isActivated = isSelected

                //Name Text Color
                var nameColor = context!!.resources.getColor(if (isSelected) R.color.blue else R.color.black)
                viewHolder.nameText.setTextColor(nameColor)
                // Red is set after the selection colour, so it wins: a selected favourite shows
                // red, not blue.
                if (entry.isFavorite) {
                    nameColor = context!!.resources.getColor(R.color.red)
                    viewHolder.nameText.setTextColor(nameColor)
                }

                // sortIndex 0 hides the number. Any other value shows it and sets fresh
                // wrap-content params on each bind.
                if (entry.sortIndex == 0) {
                    viewHolder.numberText.visibility = View.GONE
                } else {
                    viewHolder.numberText.visibility = View.VISIBLE
                    viewHolder.numberText.text = entry.number
                    viewHolder.numberText.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                }

                // Labels start at 1 and count ad rows as well. For example, a contact at position
                // 3 with one ad above it shows "4".
                viewHolder.rowLabel.text = (position + 1).toString()
                // The card and the name get the same listener except for the last argument, 0 or
                // 1. isSelected is captured at bind time, so it holds only until the next redraw.
                viewHolder.cardView.setOnClickListener (TabSelectListener(isSelected, this, position, 0))
                viewHolder.nameText.setOnClickListener (TabSelectListener(isSelected, this, position, 1))
                viewHolder.nameText.setOnLongClickListener (ContactLongClickListener(entry, viewHolder, this))
                // Copy, message and call share ContactActionListener and differ only by the codes
                // 0, 1 and 2.
                viewHolder.copyButton.setOnClickListener (ContactActionListener(this, entry, 0))
                viewHolder.messageButton.setOnClickListener (ContactActionListener(this, entry, 1))
                viewHolder.callButton.setOnClickListener (ContactActionListener(this, entry, 2))

                // Attach long click listener to the number
                viewHolder.numberText.setOnLongClickListener (ItemLongClickListener(0, entry))
                viewHolder.menuButton.setOnClickListener (ContactMenuListener(viewHolder, this, entry, 0))
            }
            1 -> { // Ad View
                // An ad row is bound only when the holder is an OwnerHolder; otherwise the row
                // keeps its inflated state.
                if (holder is OwnerHolder) {
                    val ownerHolder = holder
                    val view = ownerHolder.itemView
                    val adView = view.findViewById<NativeAdView>(R.id.ad_view)
                    val mediaView = view.findViewById<MediaView>(R.id.ad_media)
                    val headlineView = view.findViewById<TextView>(R.id.ad_headline)
                    val bodyView = view.findViewById<TextView>(R.id.ad_body)
                    val callToActionView = view.findViewById<Button>(R.id.ad_call_to_action)
                    val iconView = view.findViewById<ImageView>(R.id.ad_app_icon)
                    val priceView = view.findViewById<TextView>(R.id.ad_price)
                    val starRatingView = view.findViewById<RatingBar>(R.id.ad_stars)
                    val storeView = view.findViewById<TextView>(R.id.ad_store)
                    val advertiserView = view.findViewById<TextView>(R.id.ad_advertiser)

                    // Set view bindings for the ad view
                    adView.mediaView = mediaView
                    // Each child view is registered on the NativeAdView before setNativeAd is
                    // called at the end, so the ad SDK knows which view shows which asset.
                    adView.headlineView = headlineView
                    adView.bodyView = bodyView
                    adView.callToActionView = callToActionView
                    adView.iconView = iconView
                    adView.priceView = priceView
                    adView.starRatingView = starRatingView
                    adView.storeView = storeView
                    adView.advertiserView = advertiserView

                    val items = ownerHolder.owner.contacts!!
                    // The ad is fetched through the holder's owner at bindingAdapterPosition. It
                    // is then cast to xc to reach item.a and item.c, which are read below.
                    val nativeAd = items[ownerHolder.bindingAdapterPosition] as NativeAd
                    val item = nativeAd as xc
                    val adData: T9 = item.a
                    var mediaContent: AdMediaContent? = null
                    // Each getter on adData has its own try block. A RemoteException is passed to
                    // Qe.e and leaves only that one value null, so the rest of the bind still
                    // runs.
                    try {
                        mediaContent = if (adData.i() != null) AdMediaContent(adData.i()) else null
                    } catch (e: RemoteException) {
                        Qe.e("", e)
                    }

                    // When adData.i() returned null or threw, null media content is set.
                    adView.mediaView?.mediaContent = mediaContent
                    adView.mediaView?.imageScaleType = ImageView.ScaleType.CENTER_CROP
                    var headline: String? = null
                    try {
                        headline = adData.o()
                    } catch (e: RemoteException) {
                        Qe.e("", e)
                    }
                    headlineView.text = headline

                    var body: String? = null
                    try {
                        body = adData.a()
                    } catch (e: RemoteException) {
                        Qe.e("", e)
                    }
                    bodyView.text = body

                    var cta: String? = null
                    try {
                        cta = adData.q()
                    } catch (e: RemoteException) {
                        Qe.e("", e)
                    }
                    callToActionView.text = cta

                    val icon: wc? = item.c
                    // When item.c is null, the icon view is cleared with null.
                    iconView.setImageDrawable(icon?.b)

                    var price: String? = null
                    try {
                        price = adData.w()
                    } catch (e: RemoteException) {
                        Qe.e("", e)
                    }
                    priceView.text = price

                    var store: String? = null
                    try {
                        store = adData.M()
                    } catch (e: RemoteException) {
                        Qe.e("", e)
                    }
                    storeView.text = store

                    // A rating of -1.0 means the ad has no rating
                    var starRating: Double? = null
                    try {
                        val stars = adData.b()
                        starRating = if (stars != -1.0) stars else null
                    } catch (e: RemoteException) {
                        Qe.e("", e)
                    }
                    // With no rating the bar shows 0 stars, so a recycled row does not keep the
                    // stars of an earlier ad.
                    starRatingView.apply { rating = starRating?.toFloat() ?: 0.0f }

                    var advertiser: String? = null
                    try {
                        advertiser = adData.l()
                    } catch (e: RemoteException) {
                        Qe.e("", e)
                    }
                    advertiserView.text = advertiser

                    // This call comes last, after every asset view has been registered and filled.
                    adView.setNativeAd(nativeAd)
                }
            }
            // These rows only get their name text; no listeners are attached.
            2 -> { // Text Holder View
                val entry = contacts!![position] as PhoneEntry
                val textHolder = holder as TextHolder
                textHolder.nameText.text = entry.name
            }
        }
    }

    /**
     * Adds to the end and redraws all rows; a null list makes the !! throw.
     */
    fun addContact(contact: PhoneEntry) {
        contacts!!.add(contact)
        notifyDataSetChanged()
    }

    /**
     * An empty list takes the ad at index 0, whatever position says. A list with more than 2 items
     * takes it at position: size 5 and position 3 put the ad before the fourth item. A list of 1
     * or 2 items is left as it is but still redrawn. position must lie in 0..size, or add throws
     * IndexOutOfBoundsException.
     */
    fun addAd(position: Int, adItem: NativeAd) {
        if (contacts != null) {
            if (contacts!!.isEmpty()) {
                contacts!!.add(0, adItem)
            } else if (contacts!!.size > 2)
                contacts!!.add(position, adItem)

            notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        fun countNativeAds(items: ArrayList<*>?): Int {
            var count = 0
            if (items != null && !items.isEmpty()) {
                var index = 0
                val size = items.size
                while (index < size) {
                    if (items[index] is NativeAd) { count++ }
                    index++
                }
            }
            return count
        }
    }
}

/** Told which row a tap selected. */
fun interface ItemSelectCallback {
    /**
     * The adapter's own callback ignores position and redraws every row.
     */
    fun onItemSelected(position: Int)
}
