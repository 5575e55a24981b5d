// Working replacement for RxPermissions (com.tbruyelle.rxpermissions3), written from the app's
// callers: the headless fragment that asks and hears the answer.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

/**
 * Headless fragment that runs each permission ask and sends its answer to the waiting emitter.
 * Unlike the library's fragment, which uses one fixed request code, each ask here takes its own
 * code, counting up from 42.
 */
public class RxPermissionsFragment extends Fragment {
    private final Map<Integer, ObservableEmitter<Boolean>> pending = new HashMap<>();
    private final Map<Integer, String[]> waiting = new HashMap<>();
    private int nextCode = 42;

    static RxPermissionsFragment of(FragmentManager manager) {
        Fragment existing = manager.findFragmentByTag(RxPermissions.TAG);
        if (existing instanceof RxPermissionsFragment) return (RxPermissionsFragment) existing;
        RxPermissionsFragment fragment = new RxPermissionsFragment();
        manager.beginTransaction().add(fragment, RxPermissions.TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    /** Asks when subscribed, so that an answer given at once (one ask is already open) reaches the caller. */
    Observable<Boolean> request(String[] permissions) {
        return Observable.create(emitter -> {
            int code = nextCode++;
            pending.put(code, emitter);
            if (isAdded()) requestPermissions(permissions, code);
            else waiting.put(code, permissions);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        for (Map.Entry<Integer, String[]> entry : waiting.entrySet()) requestPermissions(entry.getValue(), entry.getKey());
        waiting.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ObservableEmitter<Boolean> emitter = pending.remove(requestCode);
        if (emitter == null) return;
        boolean granted = grantResults.length == permissions.length && permissions.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
