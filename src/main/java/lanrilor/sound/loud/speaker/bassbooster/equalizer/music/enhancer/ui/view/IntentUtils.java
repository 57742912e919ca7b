/*
 * Checks whether the app may list installed apps and whether its notifications are on, and builds
 * settings intents that carry fallbacks. The installed-apps check tries the runtime permission
 * first, then a ROM app operation, and grants by default when neither applies. prepareQuery caches
 * its reflective lookup in a static field for the life of the process. combine links intents
 * through the fallback extra, which getNotificationIntent uses to put the app's settings page
 * behind the notification settings page.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public final class IntentUtils {

    private static final String GET_INSTALLED_APPS = "com.android.permission.GET_INSTALLED_APPS";
    private static final String OP_GET_INSTALLED_APPS = "OP_GET_INSTALLED_APPS";
    /** The extra in which an intent carries the one to start when it cannot be started itself. */
    public static final String EXTRA_FALLBACK_INTENT = "fallback_intent";

    /**
     * Null until prepareQuery's first call, then the cached answer.
     */
    private static Boolean appListOpSupported;

    private IntentUtils() {
    }

    public static boolean isAppListGranted(Context context) {
        if (AppContextHolder.platform.isMarshmallowOrLater() && canCheckPermission(context)) {
            return context.checkSelfPermission(GET_INSTALLED_APPS) == PackageManager.PERMISSION_GRANTED;
        }
        // prepareQuery has confirmed that the field exists here, so checkAppOp falls back to the
        // code 10022 only if reading that field fails.
        if (RomUtils.isCustomRom() && prepareQuery() && RomUtils.isNewRom()) {
            return PermissionUtils.checkAppOp(context, OP_GET_INSTALLED_APPS, 10022);
        }
        // No way to check was found, so access is assumed.
        return true;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Whether the platform defines the installed-apps permission as a runtime permission. */
    public static boolean canCheckPermission(Context context) {
        try {
            PermissionInfo info = context.getPackageManager().getPermissionInfo(GET_INSTALLED_APPS, 0);
            // Masking keeps only the base protection level, so flag bits added to it cannot hide a
            // dangerous permission.
            return (info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Looks up, once, whether the ROM has an app operation guarding the installed-apps query. */
    public static boolean prepareQuery() {
        if (appListOpSupported == null) {
            boolean supported;
            try {
                AppOpsManager.class.getDeclaredField(OP_GET_INSTALLED_APPS);
                supported = true;
            } catch (NoSuchFieldException e) {
                supported = false;
            }
            appListOpSupported = supported;
        }
        return appListOpSupported;
    }

    /**
     * Chains {@code fallback} to the end of {@code first}'s fallback chain ({@link #EXTRA_FALLBACK_INTENT}).
     * Either may be null: then the other is returned.
     */
    public static Intent combine(Intent first, Intent fallback) {
        if (first == null) {
            return fallback;
        }
        if (fallback != null) {
            Intent last = first;
            Intent next;
            // Walks to the last intent in the chain. For example, A carrying B plus fallback C
            // gives A then B then C; A is returned and B is changed in place.
            while ((next = last.getParcelableExtra(EXTRA_FALLBACK_INTENT)) != null) {
                last = next;
            }
            last.putExtra(EXTRA_FALLBACK_INTENT, fallback);
        }
        return first;
    }

    public static Intent getNotificationIntent(Context context) {
        Intent intent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            if (!PermissionUtils.canResolve(context, intent)) {
                intent = null;
            }
        }
        // Below Android O, or when no activity handles the notification page, the result is the
        // app-settings intent alone.
        return combine(intent, AppContextHolder.platform.getAppSettingsIntent(context));
    }
}
