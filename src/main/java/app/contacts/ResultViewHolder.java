/*
 * Holds the views of one search-result row, found by id once per holder for ContactAdapter to fill
 * in.
 */
package app.contacts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.widget.BaseViewHolder;

public final class ResultViewHolder
        extends BaseViewHolder {

    /**
     * nameText shows a result's countryCode, detailText its notes and indexText the one-based row
     * number.
     */
    public final TextView nameText;
    public final TextView indexText;
    public final TextView detailText;
    public final ImageButton menuButton;

    public ResultViewHolder(View view) {
        super(view);
        CardView cardView = (CardView) view.findViewById(2131362374);
        this.nameText = (TextView) view.findViewById(2131362373);
        this.indexText = (TextView) view.findViewById(2131362372);
        this.detailText = (TextView) view.findViewById(2131362371);
        this.menuButton = (ImageButton) view.findViewById(2131362309);
    }
}
