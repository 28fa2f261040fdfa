/*
 * Click listener that packs three actions into one class, chosen by actionId, with primary and
 * secondary holding that action's two arguments. Action 0 runs a wrapped listener and then
 * dismisses a CustomSnackbar. Action 1 calls AppHelper.onVersionClick on a MainActivity and
 * animates a TextView. Any other id opens a URL through a MoreFragment's context. The casts assume
 * the objects match the action; a mismatch throws ClassCastException.
 */
package app.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnodex.yemenphonebook.activity.MainActivity;
import com.talnodex.yemenphonebook.ui.More.MoreFragment;

import anim.AnimationPresets;
import common.AppHelper;
import app.ui.dialog.LayoutDefaults;
import androidx.core.content.ContextCompat;

public final class ClickDispatcher implements View.OnClickListener {
   public final int actionId;
   public final Object primary;
   public final Object secondary;

   public ClickDispatcher(Object primary, int actionId, Object secondary) {
      this.actionId = actionId;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final void onClick(View view) {
      int action = this.actionId;
      Object second = this.secondary;
      Object first = this.primary;
      boolean attached = false;
      if(action != 0) {
         if(action != 1) {
            String url = (String)first;
            MoreFragment fragment = (MoreFragment)second;
            int position = MoreFragment.DEFAULT_POSITION;
            // ACTION_VIEW lets the system pick a handler for the URL, for example a browser for an
            // https link.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            Context host = fragment.getContext();
            if(host != null) {
               attached = true;
            }

            // A detached fragment has no Context, so the intent is not started and the exception
            // names the fragment.
            if(attached) {
               ContextCompat.startActivity(host, intent, (Bundle)null);
            } else {
               throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
            }
         } else {
            MainActivity activity = (MainActivity)first;
            TextView versionView = (TextView)second;
            int initial = MainActivity.initialValue;
            int defaultValue = LayoutDefaults.defaultValue;
            AppHelper.onVersionClick(activity);
            versionView.startAnimation(AnimationPresets.clickAnimation);
         }
      } else {
         CustomSnackbar snackbar = (CustomSnackbar)first;
         android.view.View.OnClickListener listener = (android.view.View.OnClickListener)second;
         // The wrapped listener receives the same view and runs before dismiss(1) is requested.
         listener.onClick(view);
         snackbar.dismiss(1);
      }
   }
}
