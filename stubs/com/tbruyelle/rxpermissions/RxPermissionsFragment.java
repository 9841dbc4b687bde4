package com.tbruyelle.rxpermissions;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import rx.Observable;
import rx.subjects.AsyncSubject;

/**
 * Part of the stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions, not served): a
 * fragment without a view that asks for permissions through the Activity permission API and
 * receives the answers.
 */
public class RxPermissionsFragment extends Fragment {

    private final SparseArray<AsyncSubject<Boolean>> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    public RxPermissionsFragment() {
    }

    Observable<Boolean> request(String[] permissions) {
        // A code per request here; the library's fragment uses one fixed code.
        int requestCode = nextRequestCode;
        // Fragment request codes use the lower 16 bits.
        nextRequestCode = nextRequestCode % 0xffff + 1;
        AsyncSubject<Boolean> answer = AsyncSubject.create();
        pending.put(requestCode, answer);
        requestPermissions(permissions, requestCode);
        return answer;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AsyncSubject<Boolean> answer = pending.get(requestCode);
        if (answer == null) {
            return;
        }
        pending.remove(requestCode);
        // An empty result means the request was interrupted: nothing was granted.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        answer.onNext(allGranted);
        answer.onCompleted();
    }
}
