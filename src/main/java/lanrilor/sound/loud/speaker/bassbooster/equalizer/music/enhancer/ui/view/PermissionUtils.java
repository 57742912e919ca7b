package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean isSamePermission(String permission, String other) {
        return permission.equalsIgnoreCase(other);
    }

    /**
     * Asks AppOpsManager whether this app may use an operation. The operation's code is read from
     * AppOpsManager's hidden field {@code opName}, or is {@code defaultOp} where the platform has no such field.
     */
    public static boolean checkAppOp(Context context, String opName, int defaultOp) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int op;
        try {
            op = AppOpsManager.class.getDeclaredField(opName).getInt(null);
        } catch (ReflectiveOperationException e) {
            op = defaultOp;
        }
        try {
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(appOps, op, context.getApplicationInfo().uid, context.getPackageName());
            return mode != null && (int) mode == AppOpsManager.MODE_ALLOWED;
        } catch (ReflectiveOperationException e) {
            // the platform hides the check: nothing tells us the operation is refused
            return true;
        }
    }

    public static boolean isRationaleRequired(Activity activity, String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.shouldShowRequestPermissionRationale(permission);
    }

    public static Uri getPackageUri(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    public static boolean canResolve(Context context, Intent intent) {
        return intent != null && !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
