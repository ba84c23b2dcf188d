// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions 0.12, not served here): asks for
// runtime permissions through the Activity's permission API, from a headless fragment, and reports
// the answers as rxjava3 Observables.
package com.tbruyelle.rxpermissions3;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissions {
    static final String TAG = RxPermissions.class.getSimpleName();
    static final Object TRIGGER = new Object();

    private final FragmentManager fragmentManager;
    private RxPermissionsFragment rxPermissionsFragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    /** One answer for all of them: true only if every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.just(TRIGGER)
                .flatMap(o -> requestImplementation(permissions))
                .buffer(permissions.length)
                .flatMap(list -> {
                    if (list.isEmpty()) return Observable.<Boolean>empty();
                    for (Permission p : list) {
                        if (!p.granted) return Observable.just(false);
                    }
                    return Observable.just(true);
                });
    }

    /** One answer per permission. */
    public Observable<Permission> requestEach(final String... permissions) {
        // With no permissions, the IllegalArgumentException reaches the subscriber through
        // onError, where RxPermissions throws it from requestEach itself; request still throws at
        // the call, because buffer rejects a count of 0.
        return Observable.just(TRIGGER).flatMap(o -> requestImplementation(permissions));
    }

    private synchronized RxPermissionsFragment getFragment() {
        if (rxPermissionsFragment == null) {
            rxPermissionsFragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
            if (rxPermissionsFragment == null) {
                rxPermissionsFragment = new RxPermissionsFragment();
                fragmentManager.beginTransaction().add(rxPermissionsFragment, TAG).commitNow();
            }
        }
        return rxPermissionsFragment;
    }

    private Observable<Permission> requestImplementation(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        List<Observable<Permission>> list = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        RxPermissionsFragment fragment = getFragment();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || fragment.isGranted(permission)) {
                list.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (fragment.isRevoked(permission)) {
                list.add(Observable.just(new Permission(permission, false, false)));
                continue;
            }
            PublishSubject<Permission> subject = fragment.getSubjectByPermission(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = PublishSubject.create();
                fragment.setSubjectForPermission(permission, subject);
            }
            list.add(subject);
        }
        if (!unrequested.isEmpty()) {
            fragment.requestPermissions(unrequested.toArray(new String[0]));
        }
        return Observable.concat(Observable.fromIterable(list));
    }
}
