package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the search-log screen (MyRecordsLogActivity); R8 renamed it into this package.
 * Field i is the filter RadioGroup.
 */
public final class ml {
    public final LinearLayout root;
    public final Object i;
    public final RecyclerView recordsList;
    public final Toolbar toolbar;

    public ml(LinearLayout root, Object i, RecyclerView recordsList, Toolbar toolbar) {
        this.root = root;
        this.i = i;
        this.recordsList = recordsList;
        this.toolbar = toolbar;
    }
}
