package app.handlers;

import android.view.View;

import com.talnodex.yemenphonebook.activity.SearchForIpActivity;

import app.ui.dialog.MessageDialog;

/**
 * Click lambdas merged into one class. Kind 4 is the close icon of MessageDialog (closes its
 * dialog), kind 8 the search button of SearchForIpActivity.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ButtonClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 4) {
            ((MessageDialog) owner).dialog.dismiss();
            return;
        }
        SearchForIpActivity activity = (SearchForIpActivity) owner;
        String address = String.valueOf(activity.ipEditText.getText());
        if (activity.validateIp(address)) {
            activity.setLoading(true);
            activity.sendRequest(address);
        }
    }
}
