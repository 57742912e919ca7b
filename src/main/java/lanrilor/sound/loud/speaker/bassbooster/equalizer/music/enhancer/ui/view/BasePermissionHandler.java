package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.annotation.NonNull;

public class BasePermissionHandler {

    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when the permission is denied and the system no longer asks for it (only its settings screen can grant it). */
    public boolean isRequestRequired(@NonNull Activity activity, @NonNull String permission) {
        return AppContextHolder.platform.isMarshmallowOrLater() && !isGranted(activity, permission)
                && !PermissionUtils.isRationaleRequired(activity, permission);
    }

    public Intent getSettingsIntent(@NonNull Context context, @NonNull String permission) {
        return AppContextHolder.platform.getAppSettingsIntent(context);
    }

}
