/*
 * Stores the state a side sheet should settle to and posts a TaskRunnable of kind 12 on the next
 * animation frame. While isPending is true, further calls only replace targetState and post
 * nothing more.
 */
package sidesheet;

import android.view.View;

import app.activity.TaskRunnable;

import drag.DragHelper;

/**
 * Keeps a side sheet settling toward targetState, one animation frame at a time.
 */
public final class SideSheetTask {
    public final Object behavior;
    public final View view;
    public final DragHelper dragHelper;
    public int targetState;
    public boolean isPending;

    public SideSheetTask(Object behavior, View view, DragHelper dragHelper) {
        this.behavior = behavior;
        this.view = view;
        this.dragHelper = dragHelper;
    }

    public void settleTo(int state) {
        this.targetState = state;
        // Calls in the same frame are merged: settleTo(3) then settleTo(5) post one runnable, and
        // targetState ends as 5.
        if (!this.isPending) {
            this.view.postOnAnimation(new TaskRunnable(12, this));
            this.isPending = true;
        }
    }
}
