/*
 * Checks the permission screen for CAMERA. ask() starts it from a plain host activity through
 * startForResult and builds it from the started intent; the permission must be requested on
 * creation. A denial shows a help dialog, whose negative button finishes the screen with result
 * code 1. A grant finishes it at once with RESULT_CANCELED.
 */
package com.elviren.bean.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.elviren.bean.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class PermissionsActivityTest extends AppTestBase {

    static PermissionsActivity ask() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionsActivity.startForResult(host, 7, Manifest.permission.CAMERA);
        Intent asked = shadowOf(host).getNextStartedActivity();
        PermissionsActivity aty = Robolectric.buildActivity(PermissionsActivity.class, asked).setup().get();
        // The first permission requested must be the one passed to startForResult.
        assertEquals(Manifest.permission.CAMERA, shadowOf(aty).getLastRequestedPermission().requestedPermissions[0]);
        return aty;
    }

    @Test
    public void grantedPermissionReturnsGrantedAndDeniedReturnsDenied() {
        PermissionsActivity denied = ask();
        denied.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("帮助", shadowOf(help).getTitle().toString());
        help.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs pending main-looper work before the result code and finishing state are read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(denied).getResultCode());
        assertTrue(denied.isFinishing());

        PermissionsActivity granted = ask();
        // The grant is also set on the application, so the permission is held as well as reported
        // granted in the callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        granted.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Activity.RESULT_CANCELED, shadowOf(granted).getResultCode());
        assertTrue(granted.isFinishing());
    }
}
