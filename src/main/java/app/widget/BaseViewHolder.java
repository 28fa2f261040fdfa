package app.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list rows' holder base: RecyclerView.ViewHolder under its short name.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
