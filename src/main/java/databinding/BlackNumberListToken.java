/*
 * Holds the More screen's views: a sync button with the count and last-sync-date texts, a ticker
 * text, an action button, three image buttons and an ad card with its image. Each field is final
 * and set only in the constructor.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

/** View binding of the More screen's layout (2131558464). */
public final class BlackNumberListToken {
    public final ScrollView root;
    public final CardView adsCard;
    public final TextView blackListCountText;
    public final MaterialButton blackListSyncButton;
    public final TextView lastSyncDateText;
    public final TextView tickerText;
    public final MaterialButton actionButton;
    public final ImageButton firstImageButton;
    public final ImageButton secondImageButton;
    public final ImageButton thirdImageButton;
    public final ImageView adImage;

    /**
     * The parameter order differs from the field order: actionButton comes fourth and
     * blackListSyncButton seventh. Both are MaterialButtons, so exchanging them compiles and wires
     * the sync action to the other button; callers must follow the parameter list, not the fields.
     */
    public BlackNumberListToken(ScrollView root, CardView adsCard, TextView blackListCountText,
            MaterialButton actionButton, TextView lastSyncDateText, TextView tickerText,
            MaterialButton blackListSyncButton, ImageButton firstImageButton, ImageButton secondImageButton,
            ImageButton thirdImageButton, ImageView adImage) {
        this.root = root;
        this.adsCard = adsCard;
        this.blackListCountText = blackListCountText;
        this.blackListSyncButton = blackListSyncButton;
        this.lastSyncDateText = lastSyncDateText;
        this.tickerText = tickerText;
        this.actionButton = actionButton;
        this.firstImageButton = firstImageButton;
        this.secondImageButton = secondImageButton;
        this.thirdImageButton = thirdImageButton;
        this.adImage = adImage;
    }
}
