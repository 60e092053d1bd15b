/*
 * Asks for a set of runtime permissions in a screen of its own and reports back through its
 * result. startForResult packs the permission names into the Intent, and onCreate rejects any
 * other launch. Each onResume either finishes at once when nothing is missing or starts the system
 * request. onRequestPermissionsResult finishes when all are granted, or else shows a dialog
 * offering settings or exit. permissionPending keeps the resume after that result from asking
 * again, while a later resume, such as returning from settings, checks anew.
 */
package com.elviren.bean.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

public class PermissionsActivity extends Activity {

	private static final String EXTRA_PERMISSIONS = "com.example.permission.extra_permission";
	private PermissionChecker permissionHelper;
	/**
	 * Cleared only after a refusal, then set again by the next onResume.
	 */
	private boolean permissionPending = false;

	public static void startForResult(Activity activity, int requestCode, String... permissions) {
		Intent intent = new Intent(activity, PermissionsActivity.class);
		intent.putExtra(EXTRA_PERMISSIONS, permissions);
		ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the extra, getRequestedPermissions would return null, so such a launch is
		// stopped here.
		if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
			throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
		}

		permissionHelper=new PermissionChecker(this);
		permissionPending = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (permissionPending) {
			String[] requestedPermissions = getRequestedPermissions();
			if (permissionHelper.lacksPermissions(requestedPermissions)) {
				requestAllPermissions(requestedPermissions);
			} else {
				finishGranted();
			}
		} else {
			permissionPending = true;
		}
	}

	private String[] getRequestedPermissions() {
		Intent intent = getIntent();
		return intent.getStringArrayExtra(EXTRA_PERMISSIONS);
	}

	private void requestAllPermissions(String... permissions) {
		// Request code 0 is the one onRequestPermissionsResult checks for.
		ActivityCompat.requestPermissions(this, permissions, 0);
	}

	private void finishGranted() {
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == 0 && allGranted(grantResults)) {
			permissionPending = true;
			finishGranted();
		} else {
			permissionPending = false;
			showPermissionDialog();
		}
	}

	/**
	 * An empty results array counts as all granted.
	 */
	private boolean allGranted(@NonNull int[] grantResults) {
		boolean granted = true;
		for (int result : grantResults) {
			if (result == PackageManager.PERMISSION_DENIED) {
				granted = false;
				break;
			}
		}
		return granted;
	}

	private void showPermissionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("帮助");
		builder.setMessage("当前应用缺少权限。请点击-设置-权限-打开所需权限。最后点击两次后退按钮即可。");
		builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Result code 1 sets exiting apart from the RESULT_CANCELED that finishGranted
				// sets.
				setResult(1);
				finish();
			}
		});

		builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				openAppSettings();

			}
		});

		// Not cancelable, so the user has to choose exit or settings.
		builder.setCancelable(false);

		builder.show();

	}

	private void openAppSettings() {
		// Opens this app's details page in system settings; coming back resumes this activity,
		// which checks the permissions again.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.parse("package:" + getPackageName());
		intent.setData(uri);
		startActivity(intent);
	}

}
