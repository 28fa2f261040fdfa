/*
 * Holds one row's name text, using the same view ids as ContactViewHolder's nameText and card
 * view.
 */
package app.contacts;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.widget.BaseViewHolder;

public final class TextHolder
extends BaseViewHolder {
    public final TextView nameText;

    public TextHolder(View view) {
        super(view);
        this.nameText = (TextView) view.findViewById(2131361839);
        CardView cardView = (CardView) view.findViewById(2131361835);
    }
}
