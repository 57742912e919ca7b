package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

public final class AppContextHolder {

    public static final Platform platform = new Platform();

    private AppContextHolder() {
    }

    /** What the running platform offers. */
    public static final class Platform {

        public boolean isMarshmallowOrLater() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        }

        public boolean isTiramisuOrLater() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        }

        /** Android 11 and later, where a ROM's own permission editor replaces the overlay screen. */
        public boolean hasRomExtension() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        }

        /** The ROM's permission editor for this app (MIUI), or null where none resolves. */
        public Intent getPackageIntent(Context context) {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", context.getPackageName());
            return PermissionUtils.canResolve(context, intent) ? intent : null;
        }

        /** The app's details screen in the system settings. */
        public Intent getAppSettingsIntent(Context context) {
            return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, PermissionUtils.getPackageUri(context));
        }
    }
}
