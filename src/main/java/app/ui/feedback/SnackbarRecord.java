/*
 * One snackbar request: its host held weakly, its duration code and whether its timeout is paused.
 */
package app.ui.feedback;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
   public final WeakReference hostRef;
   public int duration;
   public boolean paused;

   public SnackbarRecord(int duration, SnackbarHost host) {
      this.hostRef = new WeakReference(host);
      this.duration = duration;
   }
}
