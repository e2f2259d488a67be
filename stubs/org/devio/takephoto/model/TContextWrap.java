// Stand-in for TakePhoto 4.1 (org.devio.takephoto.model.TContextWrap).
package org.devio.takephoto.model;

import android.app.Activity;
import android.support.v4.app.Fragment;

/** The activity, or the fragment and its activity, that TakePhoto works for. */
public class TContextWrap {
    private final Activity activity;
    private final Fragment fragment;

    private TContextWrap(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity, null);
    }

    public static TContextWrap of(Fragment fragment) {
        return new TContextWrap(fragment.getActivity(), fragment);
    }

    public Activity getActivity() {
        return fragment != null && fragment.getActivity() != null ? fragment.getActivity() : activity;
    }

    /** The fragment, or null when TakePhoto works for an activity. */
    public Fragment getFragment() {
        return fragment;
    }
}
