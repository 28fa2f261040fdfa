/*
 * Builds Material alert dialogs around one inflated layout. The title and message fill the header
 * and body text, and the dialog style supplies an optional color, an optional icon and fallback
 * text for an empty title. The two layout constructors differ in which views get the color and
 * fallback; the second also sets two header images and a close-icon listener. create() records
 * each dialog it builds so that listener can dismiss it.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import checks.ArgChecks;
import app.data.catalog.DialogStyle;

import app.handlers.ButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class MessageDialog extends MaterialAlertDialogBuilder {
    /** The dialog last created from this builder; the close icon dismisses it. */
    public androidx.appcompat.app.AlertDialog dialog;

    public MessageDialog(Context _Context, DialogStyle _Dialog_Type, String _Title, String _Message) {
        super(_Context, 2132082749);
        ArgChecks.checkNotNull("Dialog_Type", _Dialog_Type);
        View dialogView = LayoutInflater.from(_Context).inflate(2131558456, null);
        new AlertDialog.Builder(_Context).setView(dialogView);
        LinearLayout mirror = (LinearLayout) dialogView.findViewById(2131361856);
        LinearLayout StrHeader = (LinearLayout) dialogView.findViewById(2131361852);
        ImageView btn_icon = (ImageView) dialogView.findViewById(2131361853);
        TextView txt_Header = (TextView) dialogView.findViewById(2131361858);
        TextView txt_body = (TextView) dialogView.findViewById(2131361857);
        txt_Header.setText(_Title);
        txt_body.setText(_Message);
        Number color = _Dialog_Type.getColor(_Context);
        // getColor may return null; in that case the header keeps the colors from the layout.
        if (color != null) {
            int _Color = color.intValue();
            StrHeader.setBackgroundColor(_Color);
            txt_Header.setTextColor(_Color);
        }
        // This runs after setText(_Title), so the fallback overrides it: a title of "" shows the
        // style's default text instead.
        if (ArgChecks.areEqual(_Title, "")) {
            txt_Header.setText(_Dialog_Type.defaultTextRes);
        }
        Number icon = _Dialog_Type.iconRes;
        if (icon != null) {
            // The icon goes in the start slot, beside the text on the side where reading begins;
            // the zeros leave the other three slots empty.
            txt_Header.setCompoundDrawablesRelativeWithIntrinsicBounds(icon.intValue(), 0, 0, 0);
        }
        // 8 is View.GONE, so this constructor hides both the mirror and the header container
        // views.
        mirror.setVisibility(8);
        StrHeader.setVisibility(8);
        // The back press can dismiss the dialog.
        setCancelable(true);
        // Use the inflated layout as the dialog's custom view
        setView(dialogView);
    }

    public MessageDialog(Context _Context, DialogStyle _Dialog_Type, String _Title, String _Message, Integer _Header_IconRight, Integer _Header_Icon) {
        super(_Context, 2132082749);
        ArgChecks.checkNotNull("Dialog_Type", _Dialog_Type);
        ArgChecks.checkNotNull(_Context);
        View dialogView = LayoutInflater.from(_Context).inflate(2131558456, null);
        AlertDialog.Builder BuilderNormalMessage = new AlertDialog.Builder(_Context);
        BuilderNormalMessage.setView(dialogView);
        LinearLayout mirror = (LinearLayout) dialogView.findViewById(2131361856);
        TextView StrHeader = (TextView) dialogView.findViewById(2131361859);
        ImageView btn_icon = (ImageView) dialogView.findViewById(2131361853);
        TextView txt_Header = (TextView) dialogView.findViewById(2131361858);
        TextView txt_body = (TextView) dialogView.findViewById(2131361857);
        ImageView btn_icon_header_left = (ImageView) dialogView.findViewById(2131361851);
        ImageView btn_icon_header_right = (ImageView) dialogView.findViewById(2131361855);
        mirror.setVisibility(8);
        txt_Header.setText(_Title);
        txt_body.setText(_Message);
        Number color = _Dialog_Type.getColor(_Context);
        if (color != null) {
            int _Color = color.intValue();
            btn_icon_header_left.setBackgroundColor(_Color);
            StrHeader.setTextColor(_Color);
        }
        if (ArgChecks.areEqual(_Title, "")) {
            StrHeader.setText(_Dialog_Type.defaultTextRes);
        }
        Number icon = _Dialog_Type.iconRes;
        if (icon != null) {
            StrHeader.setCompoundDrawablesRelativeWithIntrinsicBounds(icon.intValue(), 0, 0, 0);
        }
        // The Integer arguments are unboxed here, so a null for either one throws
        // NullPointerException.
        btn_icon_header_left.setImageResource(_Header_IconRight);
        btn_icon_header_right.setImageResource(_Header_Icon);
        // The listener receives this builder, whose dialog field stays null until create() runs.
        btn_icon.setOnClickListener(new ButtonClickListener(4, this));
        // Use the inflated layout as the dialog's custom view
        setView(dialogView);
    }

    /**
     * Bare constructor: no layout is inflated, so the caller supplies all of the content.
     */
    public MessageDialog(Context _Context, int themeResId) {
        super(_Context, themeResId);
    }

    @Override
    public androidx.appcompat.app.AlertDialog create() {
        // Each call overwrites the field, so it always refers to the most recent dialog from this
        // builder.
        dialog = super.create();
        return dialog;
    }
}
