// Stand-in for the XXPermissions library: checks permissions, asks the system for the missing runtime ones
// and opens the all-files access page, then reports what the user granted; it also opens the app's settings page.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private static int requests;
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    /**
     * Asks the system for the missing runtime permissions, then opens the all-files access page when
     * MANAGE_EXTERNAL_STORAGE is missing, each through the activity's result registry. After the user's
     * answers, reports the granted permissions through onGranted and the rest through onDenied; what is
     * already granted, or asked from a context that is no ComponentActivity, is reported at once.
     */
    public void request(OnPermissionCallback callback) {
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) runtime.add(permission);
        }
        boolean allFiles = runtime.remove(MANAGE_EXTERNAL_STORAGE);
        if (allFiles && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            runtime.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            allFiles = false;
        }
        if (!(context instanceof ComponentActivity) || (runtime.isEmpty() && !allFiles)) {
            report(callback);
            return;
        }
        ActivityResultRegistry registry = ((ComponentActivity) context).getActivityResultRegistry();
        Runnable askAllFiles = allFiles
                ? () -> launch(registry, new ActivityResultContracts.StartActivityForResult(), settingsPage(context, true),
                        result -> report(callback))
                : () -> report(callback);
        if (runtime.isEmpty()) askAllFiles.run();
        else launch(registry, new ActivityResultContracts.RequestMultiplePermissions(),
                runtime.toArray(new String[0]), result -> askAllFiles.run());
    }

    private void report(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (isGranted(context, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, false);
    }

    /** Launches one request and unregisters it once it has answered. */
    private static <I, O> void launch(ActivityResultRegistry registry, ActivityResultContract<I, O> contract,
                                      I input, ActivityResultCallback<O> callback) {
        List<ActivityResultLauncher<I>> launcher = new ArrayList<>();
        launcher.add(registry.register("XXPermissions#" + ++requests, contract, result -> {
            launcher.get(0).unregister();
            callback.onActivityResult(result);
        }));
        launcher.get(0).launch(input);
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) return false;
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        if (MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return Environment.isExternalStorageManager();
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the system page where the user grants the app all-files access, or the app's details page. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = settingsPage(context,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions.contains(MANAGE_EXTERNAL_STORAGE));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent settingsPage(Context context, boolean allFiles) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        return new Intent(allFiles ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }
}
