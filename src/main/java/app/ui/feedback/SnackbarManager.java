/*
 * Process-wide coordinator for snackbars. It tracks the current and next SnackbarRecord, posts
 * show and dismiss messages to BaseSnackbar.handler, and runs auto-dismiss timeouts on its own
 * main-looper handler. Records reach hosts only through weak references, so each step first checks
 * that the host still exists and drops the work if the host has been collected. pauseTimeout and
 * resumeTimeout hold lock while they touch the current record.
 */
package app.ui.feedback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import callbacks.MessageCallback;

public final class SnackbarManager {
   public final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback(2, this));
   public final Object lock = new Object();
   public SnackbarRecord currentRecord;
   public SnackbarRecord nextRecord;
   public static SnackbarManager instance = null;

   /**
    * Created on the first call; later calls return the same object.
    */
   public static SnackbarManager getInstance() {
      if(instance == null) {
         instance = new SnackbarManager();
      }

      return instance;
   }

   /**
    * Returns false if the host is gone. Otherwise it cancels any pending timeout tagged with this
    * record and posts message 1 to BaseSnackbar.handler, with the event in arg1 and the host's
    * snackbar as payload.
    */
   public final boolean dispatchDismiss(SnackbarRecord record, int event) {
      SnackbarHost host = (SnackbarHost)record.hostRef.get();
      boolean dismissed;
      if(host != null) {
         this.handler.removeCallbacksAndMessages(record);
         Handler snackbarHandler = BaseSnackbar.handler;
         snackbarHandler.sendMessage(snackbarHandler.obtainMessage(1, event, 0, host.snackbar));
         dismissed = true;
      } else {
         dismissed = false;
      }

      return dismissed;
   }

   // -2 means the snackbar stays until dismissed; -1 and other non-positive values pick a short or long default
   public final void scheduleTimeout(SnackbarRecord record) {
      int duration = record.duration;
      if(duration != -2) {
         int delay;
         if(duration > 0) {
            delay = duration;
         } else if(duration == -1) {
            delay = 1500;
         } else {
            delay = 2750;
         }

         // Removing earlier messages for this record keeps at most one timeout pending. For
         // example, duration -1 posts message 0 after 1500 ms, duration 0 after 2750 ms, and 4000
         // after 4000 ms.
         this.handler.removeCallbacksAndMessages(record);
         Handler timeoutHandler = this.handler;
         timeoutHandler.sendMessageDelayed(Message.obtain(timeoutHandler, 0, record), (long)delay);
      }

   }

   public final void showNext() {
      SnackbarRecord next = this.nextRecord;
      if(next != null) {
         // The record becomes current before its host is checked. If the host was collected, the
         // slot is cleared and no snackbar is current.
         this.currentRecord = next;
         this.nextRecord = null;
         SnackbarHost host = (SnackbarHost)((SnackbarRecord)this.currentRecord).hostRef.get();
         if(host != null) {
            Handler snackbarHandler = BaseSnackbar.handler;
            snackbarHandler.sendMessage(snackbarHandler.obtainMessage(0, host.snackbar));
         } else {
            this.currentRecord = null;
         }
      }

   }

   public final boolean isCurrent(SnackbarHost host) {
      boolean current;
      check: {
         SnackbarRecord record = this.currentRecord;
         // Hosts are compared by identity; a null host or an empty current slot gives false.
         if(record != null && host != null && record.hostRef.get() == host) {
            current = true;
            break check;
         }

         current = false;
      }

      return current;
   }

   public final void pauseTimeout(SnackbarHost host) {
      synchronized(this.lock) {
         if(this.isCurrent(host)) {
            SnackbarRecord record = this.currentRecord;
            if(!record.paused) {
               record.paused = true;
               this.handler.removeCallbacksAndMessages(record);
            }
         }
      }
   }

   public final void resumeTimeout(SnackbarHost host) {
      synchronized(this.lock) {
         if(this.isCurrent(host)) {
            SnackbarRecord record = this.currentRecord;
            if(record.paused) {
               record.paused = false;
               // Resuming restarts the full duration, not the time left when the timeout was
               // paused.
               this.scheduleTimeout(record);
            }
         }
      }
   }
}
