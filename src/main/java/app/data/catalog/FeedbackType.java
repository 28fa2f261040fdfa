/*
 * Kinds of feedback a user can send, each pairing its interface label with a drawable icon id.
 */
package app.data.catalog;

import com.talnodex.yemenphonebook.R;

public enum FeedbackType {
    Public("التواصل مع المطور", R.drawable.ic_callcenter),
    Proposals("مقترحات", R.drawable.ic_comments),
    Notes("ملاحظات", R.drawable.ic_comments),
    /**
     * Objection, Complaint and ProblemReport share one icon, as do Proposals and Notes, so the
     * icon alone does not identify a type.
     */
    Objection("رسالة اعتراض", R.drawable.ic_scales),
    Complaint("شكوئ", R.drawable.ic_scales),
    ProblemReport("تقرير مشكلة", R.drawable.ic_scales);


    public final String label;                  // Arabic UI text
    public final int iconRes;                  // Drawable resource id

    FeedbackType(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }
}
