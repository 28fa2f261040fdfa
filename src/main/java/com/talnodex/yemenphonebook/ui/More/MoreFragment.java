/*
 * Builds the "More" screen. It inflates the layout, checks the required child views and wraps the
 * kept ones in a BlackNumberListToken binding. When AppConfig.contactList is present, it starts an
 * ad slideshow: startAdSlideshow loads one image URL with Glide, sends taps on it to the matching
 * open URL, advances a shared ThemeOption index and reposts itself every 10 seconds on a
 * main-looper Handler. It also shows a scrolling ticker from DeviceInfoCollector.cachedSetting,
 * gives six views MoreClickListener codes 0 to 5 and fills blocked-list sync details from
 * Preferences. The binding is cleared again in onDestroyView.
 */
package com.talnodex.yemenphonebook.ui.More;

import databinding.BlackNumberListToken;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import checks.ArgChecks;

import app.ui.feedback.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.c_2;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.util.Util;
import com.google.android.material.button.MaterialButton;
import com.talnodex.yemenphonebook.model.Ads_List;

import app.settings.AppConfig;

import app.device.DeviceInfoCollector;

import base.SearchFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.more.MoreClickListener;
import app.ui.more.MoreDeferredTask;
import app.ui.more.MoreLifecycleObserver;
import app.ui.more.NotificationsFragment;

import prefs.Preferences;

import refs.ThemeOption;

/**
 * binding is only set between onCreateView and onDestroyView, so every use goes through
 * checkNotNull first.
 */
public final class MoreFragment extends SearchFragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set from binding.adImage in onCreateView before the slideshow starts; each slideshow tick
     * reads it to load the image and attach the click listener.
     */
    public ImageView adImageView;
    public BlackNumberListToken binding;

    // Shows the current ad and schedules the next one every 10 seconds.
    public static final void startAdSlideshow(Handler handler, MoreFragment moreFragment, List list, List list2, ThemeOption themeOption) {
        // A deferred tick can fire after the fragment has left its activity. Returning here posts
        // nothing further, so the 10-second chain ends instead of loading into a detached screen.
        if (!moreFragment.isAdded()) {
            return;
        }
        // The two lists are parallel, both built in order from the same ad list, so one index
        // picks an image URL and its matching open URL. The index must be below the size; an empty
        // list throws IndexOutOfBoundsException on this get.
        String str = (String) list.get(themeOption.index);
        String str2 = (String) list2.get(themeOption.index);
        FragmentActivity activity = moreFragment.requireActivity();
        // Glide.with(activity) binds the request to the activity's lifecycle, so Glide pauses or
        // clears the load when that activity stops or is destroyed.
        RequestManager requestManager = Glide.with(activity);
        // Calling getClass() dereferences the value, so a null manager fails here with a
        // NullPointerException instead of later inside the load.
        requestManager.getClass();
        RequestBuilder<Drawable> requestBuilder = requestManager.load(str);
        ImageView imageView = moreFragment.adImageView;
        // adImageView is assigned in onCreateView before the first call, so this only fails if a
        // tick runs with the field never set.
        ArgChecks.checkNotNull(imageView);
        requestBuilder.getClass();
        // The load must start on the main thread. The handler from onCreateView runs on the main
        // looper, so reposted ticks also meet this.
        Util.assertMainThread();
        // Picks a transformation matching the view's scale type.
        BaseRequestOptions<?> options = requestBuilder;
        // This follows the scale-type handling of Glide's into(ImageView). It is skipped when a
        // transformation is already set on the request, when transforms are disallowed, or when the
        // view has no scale type. In those cases options stays requestBuilder itself.
        if (!requestBuilder.isTransformationSet() && requestBuilder.isTransformationAllowed() && imageView.getScaleType() != null) {
            // Example: an ImageView with scaleType CENTER_CROP gets a cloned builder with
            // optionalCenterCrop(), so the bitmap is scaled to fill the view and then cropped.
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    // Cloning leaves requestBuilder's own options untouched while the transform is
                    // added; the result is merged back in by apply() below.
                    options = requestBuilder.clone().optionalCenterCrop();
                    break;
                case CENTER_INSIDE:
                    options = requestBuilder.clone().optionalCenterInside();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = requestBuilder.clone().optionalFitCenter();
                    break;
                case FIT_XY:
                    // FIT_XY gets a center-inside transform, the same as CENTER_INSIDE, not the
                    // fit-center used for the other FIT_ types.
                    options = requestBuilder.clone().optionalCenterInside();
                    break;
                // CENTER, MATRIX and any other scale type add no transform, so options stays
                // requestBuilder.
                default:
                    break;
            }
        }
        // Fixed to Drawable.class because load(String) on this builder produces Drawables. With
        // this value the else branch always runs and a DrawableImageViewTarget is built.
        Class transcodeClass = Drawable.class;
        ImageViewTarget target;
        // Bitmap loads get a bitmap target and any Drawable subtype a drawable target. Any other
        // transcode class is rejected before loading.
        if (Bitmap.class.equals(transcodeClass)) {
            // Taken only when the transcode class is Bitmap; not reached while transcodeClass is
            // Drawable.class.
            target = new BitmapImageViewTarget(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                // Reached only for a transcode class that is neither Bitmap nor a Drawable
                // subtype, and it stops before any load is started.
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new DrawableImageViewTarget(imageView);
        }
        // apply(options) merges the chosen transform into the request, or reapplies its own
        // options when options is requestBuilder itself. into(target) then starts the load into
        // the ad view.
        requestBuilder.apply(options).into(target);
        // The dispatcher gets the open URL paired with the image just loaded, so a tap follows the
        // slide currently on screen; the listener is replaced on every tick.
        ClickDispatcher clickDispatcher = new ClickDispatcher(str2, 2, moreFragment);
        View clickableImage = moreFragment.adImageView;
        ArgChecks.checkNotNull(clickableImage);
        clickableImage.setOnClickListener(clickDispatcher);
        // The index advances before the next post, so the next tick shows the next ad. With 3 ads
        // it runs 0, 1, 2, 0 and so on, wrapping through the modulo.
        themeOption.index = (themeOption.index + 1) % list.size();
        // The deferred task carries the same handler, both lists and the same ThemeOption object,
        // so the index advanced above is the one the next tick reads. 10000L is the delay in
        // milliseconds.
        handler.postDelayed(new MoreDeferredTask(moreFragment, list, themeOption, list2, handler, 0), 10000L);
    }

    /**
     * Shows the blocked-list sync state from two stored strings, the count (with "0" as the
     * fallback) and the last sync date. Each branch goes through binding, so it must only run
     * while the view exists: after onDestroyView it fails the not-null check.
     */
    public final void refreshBlackListInfo() {
        String sh = Preferences.getString("BlackNumberListCount", "0");
        // A count of "0", whether stored or missing, only relabels the sync button with a string
        // resource and leaves the count text alone.
        if (ArgChecks.areEqual(sh, "0")) {
            BlackNumberListToken fragmentMoreV2Binding = this.binding;
            ArgChecks.checkNotNull(fragmentMoreV2Binding);
            fragmentMoreV2Binding.blackListSyncButton.setText(getResources().getString(2132017156));
        }
        // The date text is set only when a date was stored. Otherwise the TextView keeps whatever
        // text the layout gave it.
        String str2 = Preferences.getString("LastBlackNumberListSyncDate", null);
        if (!(str2 == null)) {
            BlackNumberListToken fragmentMoreV2Binding2 = this.binding;
            ArgChecks.checkNotNull(fragmentMoreV2Binding2);
            fragmentMoreV2Binding2.lastSyncDateText.setText(str2);
        }
        // Example: a stored count "12" puts "12" into the count text and leaves the sync button's
        // label unchanged.
        if (!ArgChecks.areEqual(sh, "0")) {
            BlackNumberListToken fragmentMoreV2Binding3 = this.binding;
            ArgChecks.checkNotNull(fragmentMoreV2Binding3);
            fragmentMoreV2Binding3.blackListCountText.setText(sh);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        ArgChecks.checkNotNullParameter("inflater", layoutInflater);
        NotificationsFragment viewModel = new ViewModelProvider(this).get(NotificationsFragment.class);
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(2131558464, viewGroup, false);
        // i always holds the id being checked, so when any check below comes back null, control
        // falls out of the nesting to the exception at the end with that id.
        int i = 2131361800;
        // Every id in this chain must give a non-null result for the binding to be built. Only
        // some results are kept and passed to the binding; the rest are checked and then dropped.
        CardView cardView = c_2.i(inflate, 2131361800);
        if (cardView != null) {
            i = 2131361813;
            if (c_2.i(inflate, 2131361813) != null) {
                i = 2131361814;
                if (c_2.i(inflate, 2131361814) != null) {
                    i = 2131361811;
                    TextView textView = c_2.i(inflate, 2131361811);
                    if (textView != null) {
                        i = 2131361812;
                        if (c_2.i(inflate, 2131361812) != null) {
                            i = 2131361815;
                            if (c_2.i(inflate, 2131361815) != null) {
                                i = 2131361816;
                                MaterialButton materialButton = c_2.i(inflate, 2131361816);
                                if (materialButton != null) {
                                    i = 2131361817;
                                    if (c_2.i(inflate, 2131361817) != null) {
                                        i = 2131361900;
                                        TextView textView2 = c_2.i(inflate, 2131361900);
                                        if (textView2 != null) {
                                            i = 2131361899;
                                            if (c_2.i(inflate, 2131361899) != null) {
                                                i = 2131361935;
                                                if (c_2.i(inflate, 2131361935) != null) {
                                                    i = 2131361936;
                                                    TextView textView3 = c_2.i(inflate, 2131361936);
                                                    if (textView3 != null) {
                                                        i = 2131361947;
                                                        if (c_2.i(inflate, 2131361947) != null) {
                                                            i = 2131361968;
                                                            MaterialButton materialButton2 = c_2.i(inflate, 2131361968);
                                                            if (materialButton2 != null) {
                                                                i = 2131362151;
                                                                if (c_2.i(inflate, 2131362151) != null) {
                                                                    i = 2131362165;
                                                                    if (c_2.i(inflate, 2131362165) != null) {
                                                                        i = 2131362166;
                                                                        if (c_2.i(inflate, 2131362166) != null) {
                                                                            i = 2131362296;
                                                                            ImageButton imageButton = c_2.i(inflate, 2131362296);
                                                                            if (imageButton != null) {
                                                                                i = 2131362298;
                                                                                if (c_2.i(inflate, 2131362298) != null) {
                                                                                    i = 2131362297;
                                                                                    if (c_2.i(inflate, 2131362297) != null) {
                                                                                        i = 2131362299;
                                                                                        ImageButton imageButton2 = c_2.i(inflate, 2131362299);
                                                                                        if (imageButton2 != null) {
                                                                                            i = 2131362300;
                                                                                            ImageButton imageButton3 = c_2.i(inflate, 2131362300);
                                                                                            if (imageButton3 != null) {
                                                                                                i = 2131362369;
                                                                                                ImageView imageView = c_2.i(inflate, 2131362369);
                                                                                                if (imageView != null) {
                                                                                                    i = 2131362500;
                                                                                                    if (c_2.i(inflate, 2131362500) != null) {
                                                                                                        i = 2131362501;
                                                                                                        if (c_2.i(inflate, 2131362501) != null) {
                                                                                                            // The layout's root must be a ScrollView; any other
                                                                                                            // root type throws ClassCastException here.
                                                                                                            ScrollView root = (ScrollView) inflate;
                                                                                                            // The binding takes the root plus ten kept views in
                                                                                                            // this order: ads card, ticker text, action button,
                                                                                                            // last-sync text, count text, sync button, three
                                                                                                            // image buttons and the ad image.
                                                                                                            this.binding = new BlackNumberListToken(root, cardView, textView, materialButton, textView2, textView3, materialButton2, imageButton, imageButton2, imageButton3, imageView);
                                                                                                            ArgChecks.checkNotNullExpressionValue("getRoot(...)", root);
                                                                                                            BlackNumberListToken fragmentMoreV2Binding = this.binding;
                                                                                                            ArgChecks.checkNotNull(fragmentMoreV2Binding);
                                                                                                            // Copied into a field so the static
                                                                                                            // startAdSlideshow, which only receives the
                                                                                                            // fragment, can reach the ad view.
                                                                                                            this.adImageView = fragmentMoreV2Binding.adImage;
                                                                                                            // Ads run only when the ad list exists and the
                                                                                                            // fragment is attached; otherwise the ads card is
                                                                                                            // hidden. A non-null but empty list still enters
                                                                                                            // this branch and fails on the first get in
                                                                                                            // startAdSlideshow.
                                                                                                            if (AppConfig.contactList != null && isAdded()) {
                                                                                                                List list = AppConfig.contactList;
                                                                                                                ArgChecks.checkNotNull(list);
                                                                                                                Iterable<Ads_List> iterable = list;
                                                                                                                // Sized to the ad count, these two passes build the
                                                                                                                // parallel image and open URL lists in the same
                                                                                                                // order, so index n in each refers to the same ad.
                                                                                                                ArrayList arrayList = new ArrayList(list.size());
                                                                                                                for (Ads_List ad : iterable) {
                                                                                                                    arrayList.add(ad.getImage_Url());
                                                                                                                }
                                                                                                                List list2 = AppConfig.contactList;
                                                                                                                ArgChecks.checkNotNull(list2);
                                                                                                                Iterable<Ads_List> iterable2 = list2;
                                                                                                                ArrayList arrayList2 = new ArrayList(list2.size());
                                                                                                                for (Ads_List ad : iterable2) {
                                                                                                                    arrayList2.add(ad.getOpen_Url());
                                                                                                                }
                                                                                                                // A fresh position object is used as the mutable
                                                                                                                // index shared by every slideshow tick, each
                                                                                                                // deferred task and the lifecycle observer.
                                                                                                                ThemeOption position = new ThemeOption();
                                                                                                                // A main-looper handler makes every reposted tick
                                                                                                                // run on the UI thread, which the Glide main-thread
                                                                                                                // assertion in startAdSlideshow needs.
                                                                                                                Handler handler = new Handler(Looper.getMainLooper());
                                                                                                                // The first slide is loaded now, during view
                                                                                                                // creation; later slides come from the 10-second
                                                                                                                // posts this call sets up.
                                                                                                                MoreFragment.startAdSlideshow(handler, this, arrayList, arrayList2, position);
                                                                                                                BlackNumberListToken fragmentMoreV2Binding2 = this.binding;
                                                                                                                ArgChecks.checkNotNull(fragmentMoreV2Binding2);
                                                                                                                fragmentMoreV2Binding2.adsCard.setVisibility(View.VISIBLE);
                                                                                                                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                                                                                // Guards the view lifecycle owner before an observer
                                                                                                                // is registered on it. Registering on the view's
                                                                                                                // lifecycle rather than the fragment's means the
                                                                                                                // observer gets events only for this view instance.
                                                                                                                if (viewLifecycleOwner == null) {
                                                                                                                    throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
                                                                                                                }
                                                                                                                // The observer is handed the same handler, lists and
                                                                                                                // position object that the running slideshow uses.
                                                                                                                viewLifecycleOwner.getLifecycle().addObserver(new MoreLifecycleObserver(handler, this, arrayList, arrayList2, position));
                                                                                                            } else {
                                                                                                                BlackNumberListToken fragmentMoreV2Binding3 = this.binding;
                                                                                                                ArgChecks.checkNotNull(fragmentMoreV2Binding3);
                                                                                                                // Without ads the card is hidden, no handler is
                                                                                                                // created and no observer is registered.
                                                                                                                fragmentMoreV2Binding3.adsCard.setVisibility(View.GONE);
                                                                                                            }
                                                                                                            // The ticker shows only text longer than 6
                                                                                                            // characters. A 7-character setting is shown, while
                                                                                                            // a 6-character or empty one hides the ticker.
                                                                                                            if (DeviceInfoCollector.cachedSetting.length() > 6) {
                                                                                                                BlackNumberListToken fragmentMoreV2Binding4 = this.binding;
                                                                                                                ArgChecks.checkNotNull(fragmentMoreV2Binding4);
                                                                                                                fragmentMoreV2Binding4.tickerText.setText(DeviceInfoCollector.cachedSetting);
                                                                                                                BlackNumberListToken fragmentMoreV2Binding5 = this.binding;
                                                                                                                ArgChecks.checkNotNull(fragmentMoreV2Binding5);
                                                                                                                // Selecting the TextView is what lets a marquee
                                                                                                                // ellipsize run; without it, marquee-styled text
                                                                                                                // stays still.
                                                                                                                fragmentMoreV2Binding5.tickerText.setSelected(true);
                                                                                                                BlackNumberListToken fragmentMoreV2Binding6 = this.binding;
                                                                                                                ArgChecks.checkNotNull(fragmentMoreV2Binding6);
                                                                                                                fragmentMoreV2Binding6.tickerText.setVisibility(View.VISIBLE);
                                                                                                            } else {
                                                                                                                BlackNumberListToken fragmentMoreV2Binding7 = this.binding;
                                                                                                                ArgChecks.checkNotNull(fragmentMoreV2Binding7);
                                                                                                                fragmentMoreV2Binding7.tickerText.setVisibility(View.GONE);
                                                                                                            }
                                                                                                            BlackNumberListToken fragmentMoreV2Binding8 = this.binding;
                                                                                                            ArgChecks.checkNotNull(fragmentMoreV2Binding8);
                                                                                                            // Each view gets its own MoreClickListener code from
                                                                                                            // 0 to 5, and the listener acts on that code. The
                                                                                                            // ticker's listener is attached even when the ticker
                                                                                                            // is hidden.
                                                                                                            fragmentMoreV2Binding8.tickerText.setOnClickListener(new MoreClickListener(this, 0));
                                                                                                            BlackNumberListToken fragmentMoreV2Binding9 = this.binding;
                                                                                                            ArgChecks.checkNotNull(fragmentMoreV2Binding9);
                                                                                                            fragmentMoreV2Binding9.actionButton.setOnClickListener(new MoreClickListener(this, 1));
                                                                                                            BlackNumberListToken fragmentMoreV2Binding10 = this.binding;
                                                                                                            ArgChecks.checkNotNull(fragmentMoreV2Binding10);
                                                                                                            fragmentMoreV2Binding10.firstImageButton.setOnClickListener(new MoreClickListener(this, 2));
                                                                                                            BlackNumberListToken fragmentMoreV2Binding11 = this.binding;
                                                                                                            ArgChecks.checkNotNull(fragmentMoreV2Binding11);
                                                                                                            fragmentMoreV2Binding11.secondImageButton.setOnClickListener(new MoreClickListener(this, 3));
                                                                                                            BlackNumberListToken fragmentMoreV2Binding12 = this.binding;
                                                                                                            ArgChecks.checkNotNull(fragmentMoreV2Binding12);
                                                                                                            fragmentMoreV2Binding12.thirdImageButton.setOnClickListener(new MoreClickListener(this, 4));
                                                                                                            BlackNumberListToken fragmentMoreV2Binding13 = this.binding;
                                                                                                            ArgChecks.checkNotNull(fragmentMoreV2Binding13);
                                                                                                            fragmentMoreV2Binding13.blackListSyncButton.setOnClickListener(new MoreClickListener(this, 5));
                                                                                                            // Called last because it writes through binding,
                                                                                                            // which is only set a few lines earlier.
                                                                                                            refreshBlackListInfo();
                                                                                                            return root;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the checks above came back null. getResourceName(i) names that
        // first failing id, so the message points at the view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Calls through to the base class, as the fragment framework checks after this callback.
        super.onDestroyView();
        // Dropping the binding releases the destroyed view tree. Any later use of binding, such as
        // refreshBlackListInfo, then fails its not-null check instead of touching stale views.
        this.binding = null;
    }

    /**
     * Only delegates to the base class; the fragment adds no pause handling of its own.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Only delegates to the base class; the fragment adds no resume handling of its own.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
