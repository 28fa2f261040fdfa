/*
 * Snackbar subclass that, after the base constructor runs, looks up the system
 * AccessibilityManager and keeps it beside a hasAction flag.
 */
package app.ui.feedback;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class CustomSnackbar extends BaseSnackbar {
   public static final int[] STYLE_ATTRS = new int[]{2130969664, 2130969666};
   public final AccessibilityManager accessibilityManager;
   public boolean hasAction;

   public CustomSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentCallback) {
      super(context, parent, content, contentCallback);
      // The service comes from the parent view's context, not from the context argument.
      Object service = parent.getContext().getSystemService("accessibility");
      this.accessibilityManager = (AccessibilityManager)service;
   }
}
