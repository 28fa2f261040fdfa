/*
 * Holds the views of one contact row. They are looked up once by id when the holder is created, so
 * binding code and listeners can reach them without searching again.
 */
package app.contacts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.widget.BaseViewHolder;

public final class ContactViewHolder
extends BaseViewHolder {
    public final ImageButton callButton;
    public final CardView cardView;
    public final ImageButton copyButton;
    public final ImageButton menuButton;
    public final ImageButton messageButton;
    public final TextView nameText;
    public final TextView numberText;
    /**
     * rowLabel's background is recolored when the row's menu opens, and nameText's color changes
     * on a long press.
     */
    public final TextView rowLabel;
    public final LinearLayout rowLayout;

    public ContactViewHolder(View view) {
        super(view);
        // Each lookup searches only this row's view tree. An id that is not in the layout gives
        // null, and the field stays null.
        this.cardView = (CardView) view.findViewById(2131361835);
        this.nameText = (TextView) view.findViewById(2131361839);
        this.numberText = (TextView) view.findViewById(2131361840);
        this.rowLabel = (TextView) view.findViewById(2131361837);
        this.rowLayout = (LinearLayout) view.findViewById(2131361878);
        this.menuButton = (ImageButton) view.findViewById(2131361887);
        this.callButton = (ImageButton) view.findViewById(2131361828);
        this.messageButton = (ImageButton) view.findViewById(2131361989);
        this.copyButton = (ImageButton) view.findViewById(2131361801);
    }
}
