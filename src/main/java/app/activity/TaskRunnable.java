/*
 * Runs one of many small deferred tasks chosen by type, each casting the shared target to the
 * class that task needs. The tasks cover menu invalidation, one-shot runnables, activity
 * recreation, keyboard display, transition and saved-state restore, process lifecycle dispatch,
 * Material component updates, splash routing and phone-number search. A target of the wrong class
 * for its type fails with ClassCastException at the cast. Any type without its own case, 3 and 10
 * included, runs the last branch.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;


import checks.ArgChecks;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.talnodex.yemenphonebook.MainApplication;
import com.talnodex.yemenphonebook.activity.MainActivity;
import com.talnodex.yemenphonebook.activity.PrivacyPolicyActivity;
import com.talnodex.yemenphonebook.activity.SplachScreenActivity;
import com.talnodex.yemenphonebook.ui.byname.ByNameFragment;
import com.talnodex.yemenphonebook.ui.bynumber.ByNumberFragment;

import common.AppHelper;

import compat.ActivityHelper;
import compat.RecreateHelper;
import compat.RecreationCallbacks;

import app.settings.PrefsCounter;

import databinding.ByNumberBinding;

import dismiss.DismissListener;
import dismiss.DismissRequest;

import drag.DragHelper;

import endicon.DropdownState;
import endicon.SearchPopup;

import fragments.SearchFragment;
import fragments.TransitionHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;

import prefs.Preferences;

import runnables.PairRunnable;

import sidesheet.SideSheetTask;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. The target must be of the class that branch casts to.
     */
    public final int type;
    public final Object target;

    public TaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((OptionsMenuHost) this.target).invalidateOptionsMenu();
                return;
            case 1:
                DelayedRunnable delayedRunnable = (DelayedRunnable) this.target;
                Runnable runnable = delayedRunnable.runnable;
                // Runs the wrapped runnable once and then clears it, so later runs of the same
                // task do nothing.
                if (runnable != null) {
                    runnable.run();
                    delayedRunnable.runnable = null;
                    return;
                }
                return;
            case 2:
                ToolbarRefresher.refresh((ToolbarRefresher) this.target);
                return;
            case 4: {
                Activity activity = (Activity) this.target;
                int helperDefault = ActivityHelper.DEFAULT;
                // A finishing activity is left alone. From API 28 a plain recreate() is used, and
                // older levels try a reflective relaunch first.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        Class threadClass = RecreateHelper.activityThreadClass;
                        activity.recreate();
                    } else {
                        Class threadClass = RecreateHelper.activityThreadClass;
                        boolean isOreo = sdk == 26 || sdk == 27;
                        Method relaunchMethod = RecreateHelper.requestRelaunchMethod;
                        // Relaunch through the main thread by reflection; every failure ends in a plain recreate()
                        reflection:
                        if ((!isOreo || relaunchMethod != null) && (RecreateHelper.performStopMethod != null || RecreateHelper.performStopLegacyMethod != null)) {
                            Object token;
                            Object mainThread;
                            Application application;
                            RecreationCallbacks recreationCallbacks;
                            try {
                                token = RecreateHelper.tokenField.get(activity);
                                if (token == null) {
                                    break reflection;
                                }
                                mainThread = RecreateHelper.mainThreadField.get(activity);
                                if (mainThread == null) {
                                    break reflection;
                                }
                                application = activity.getApplication();
                                // RecreationCallbacks are registered only once both the token and
                                // the main thread have been read as non-null.
                                recreationCallbacks = new RecreationCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(recreationCallbacks);
                            } catch (Throwable ignored) {
                                break reflection;
                            }
                            Handler mainHandler = RecreateHelper.mainHandler;
                            try {
                                // The token task is posted before the relaunch, and the
                                // application-and-callbacks task is posted in finally. That second
                                // task is queued even when recreate() or the reflective call
                                // throws.
                                mainHandler.post(new PairRunnable(recreationCallbacks, token, 2));
                                try {
                                    // Levels other than 26 and 27 call recreate() with the
                                    // callbacks in place. Those two levels invoke the reflected
                                    // relaunch method on the main thread object instead.
                                    if (!isOreo) {
                                        activity.recreate();
                                    } else {
                                        Object[] relaunchArgs = new Object[9];
                                        relaunchArgs[0] = token;
                                        relaunchArgs[1] = null;
                                        relaunchArgs[2] = null;
                                        relaunchArgs[3] = 0;
                                        Boolean no = Boolean.FALSE;
                                        relaunchArgs[4] = no;
                                        relaunchArgs[5] = null;
                                        relaunchArgs[6] = null;
                                        relaunchArgs[7] = no;
                                        relaunchArgs[8] = no;
                                        relaunchMethod.invoke(mainThread, relaunchArgs);
                                    }
                                } finally {
                                    mainHandler.post(new PairRunnable(application, recreationCallbacks, 3));
                                }
                                return;
                            } catch (Throwable ignored) {
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            case 5:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 6:
                ArrayList arrayList = (ArrayList) this.target;
                ArgChecks.checkParameter("$transitioningViews", arrayList);
                TransitionHelper.restoreViews(4, arrayList);
                return;
            case 7:
                SearchFragment fragment = (SearchFragment) this.target;
                // Restores the stashed state into the fragment manager's registry, then drops it
                // so the same state is not restored twice.
                fragment.fragmentManager.savedStateRegistry.performRestore(fragment.pendingState);
                fragment.pendingState = null;
                return;
            case 8:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                ArgChecks.checkParameter("this$0", lifecycleOwner);
                // ON_PAUSE is sent when resumedCounter is 0. ON_STOP is sent only when
                // startedCounter is 0 and a pause was already sent, so pause always precedes stop.
                // Example: both counters 0 send both events, while resumedCounter 0 with
                // startedCounter 1 sends only ON_PAUSE.
                if (lifecycleOwner.resumedCounter == 0) {
                    lifecycleOwner.pauseSent = true;
                    lifecycleOwner.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                    lifecycleOwner.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    lifecycleOwner.stopSent = true;
                    return;
                }
                return;
            case 9:
                ((CarouselLayoutManager) this.target).notifyItemSizeChanged();
                return;
            case 11:
                DismissRequest dismissRequest = (DismissRequest) this.target;
                DismissListener dismissListener = dismissRequest.listener;
                if (dismissListener != null) {
                    // Passes the stored source and event to the listener, with true as the last
                    // argument. With no listener the request is dropped.
                    dismissListener.onDismiss(dismissRequest.source, dismissRequest.event, true);
                    return;
                }
                return;
            case 12:
                SideSheetTask sideSheetTask = (SideSheetTask) this.target;
                // isPending is cleared before either branch runs. While the drag helper is still
                // settling, settleTo is called again with the target state. Otherwise a behaviour
                // still in state 2 (STATE_SETTLING) is set straight to the target state.
                sideSheetTask.isPending = false;
                DragHelper dragHelper = sideSheetTask.dragHelper;
                if (dragHelper != null && dragHelper.isSettling()) {
                    sideSheetTask.settleTo(sideSheetTask.targetState);
                    return;
                }
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetTask.behavior;
                if (sideSheetBehavior.getState() == 2) {
                    sideSheetBehavior.setState(sideSheetTask.targetState);
                    return;
                }
                return;
            case 13:
                ((SearchPopup) this.target).updatePopup(true);
                return;
            case 14:
                DropdownState dropdownState = (DropdownState) this.target;
                // The popup's current showing state is passed to update, and only afterwards
                // stored in wasShowing.
                boolean isPopupShowing = dropdownState.popup.isPopupShowing();
                dropdownState.update(isPopupShowing);
                dropdownState.wasShowing = isPopupShowing;
                return;
            case 15:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 16:
                SplachScreenActivity splachScreenActivity = (SplachScreenActivity) this.target;
                int splashIndex = SplachScreenActivity.DEFAULT_INDEX;
                ArgChecks.checkParameter("this$0", splachScreenActivity);
                boolean counterReset = PrefsCounter.isCounterReset;
                Intent intent;
                // When the counter flag is set the splash opens MainActivity, otherwise
                // PrivacyPolicyActivity. The splash then finishes so it does not stay on the back
                // stack.
                if (counterReset) {
                    intent = new Intent(splachScreenActivity.getApplicationContext(), MainActivity.class);
                } else {
                    if (counterReset) {
                        return;
                    }
                    intent = new Intent(splachScreenActivity.getApplicationContext(), PrivacyPolicyActivity.class);
                }
                splachScreenActivity.startActivity(intent);
                splachScreenActivity.finish();
                return;
            case 17:
                ByNameFragment byNameFragment = (ByNameFragment) this.target;
                int nameMode = ByNameFragment.defaultValue;
                ArgChecks.checkParameter("this$0", byNameFragment);
                byNameFragment.showMessage("");
                return;
            default:
                ByNumberFragment byNumberFragment = (ByNumberFragment) this.target;
                int noneIndex = ByNumberFragment.stable;
                ArgChecks.checkParameter("this$0", byNumberFragment);
                // The input is refilled (clipboard paste) before the stored code and auto-search are applied.
                byNumberFragment.processInput();
                MainApplication app = MainApplication.instance;
                // Auto-search defaults to off. The stored country code defaults to "967", and only
                // a different value changes the picker. Example: a stored "966" sets the picker to
                // 966, while "967" leaves it as laid out.
                boolean autoSearch = PreferenceManager.getDefaultSharedPreferences(AppHelper.getContext()).getBoolean("Auto_Search_For_Number", false);
                String countryCode = Preferences.getString("Auto_Paste_Search_KeyNumber", "967");
                if (!ArgChecks.areEqual(countryCode, "967")) {
                    ByNumberBinding byNumberBinding = byNumberFragment.binding;
                    ArgChecks.checkNotNull(byNumberBinding);
                    ((CountryCodePicker) byNumberBinding.countryPicker).setCountryForPhoneCode(countryCode != null ? Integer.parseInt(countryCode) : 967);
                }
                // The search runs only when auto-search is on, after the input and country code
                // are in place.
                if (autoSearch) {
                    byNumberFragment.search();
                    return;
                }
                return;
        }
    }
}
