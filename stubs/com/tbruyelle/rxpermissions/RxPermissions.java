package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;

/**
 * Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions, RxJava 1, not served): asks for
 * runtime permissions and emits one Boolean, true when every one of them is granted. Permissions
 * already granted give true at once; otherwise the Activity permission API asks (through a
 * headless fragment of the activity, which receives the answer) and the answer is emitted.
 */
public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissions";

    private final Activity activity;

    /**
     * Takes any Activity like the library, but only a FragmentActivity waits for the user's
     * answer; any other Activity gets false at once.
     */
    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Asks when subscribed. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.just(null).compose(ensure(permissions));
    }

    /** Asks each time the upstream emits (e.g. on every click). */
    public Observable.Transformer<Object, Boolean> ensure(final String... permissions) {
        return trigger -> trigger.flatMap(o -> requestNow(permissions));
    }

    private Observable<Boolean> requestNow(String[] permissions) {
        if (allGranted(permissions)) {
            return Observable.just(true);
        }
        if (!(activity instanceof FragmentActivity)) {
            // A plain Activity gets the system dialog, but its answer goes to the activity itself,
            // so what can be told here is that the permissions are not granted now.
            ActivityCompat.requestPermissions(activity, permissions, 0);
            return Observable.just(false);
        }
        return fragment((FragmentActivity) activity).request(permissions);
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static RxPermissionsFragment fragment(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
