// Stand-in for the picture selector's bundled RxPermissions: asks Android for the permissions (through a headless
// fragment that receives the answer) and emits whether all were granted.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            boolean granted = true;
            for (String p : permissions) granted &= ActivityCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.emitter = emitter;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitNow();
            // Every permission passed in is requested again here, including ones already granted.
            // The library's RxPermissions requests only the permissions that are not yet granted.
            fragment.requestPermissions(permissions, 42);
        });
    }

    public static class RequestFragment extends Fragment {
        ObservableEmitter<Boolean> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            if (emitter != null) {
                emitter.onNext(granted);
                emitter.onComplete();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
