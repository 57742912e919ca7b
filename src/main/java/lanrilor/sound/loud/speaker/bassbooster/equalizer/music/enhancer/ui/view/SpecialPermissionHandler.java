/*
 * Handles permissions that are not plain runtime grants: drawing overlays, reading the
 * installed-app list, notification access, and POST_NOTIFICATIONS when isTiramisuOrLater is false.
 * For these, isGranted checks Settings, app-ops or IntentUtils helpers; isRequestRequired decides
 * whether a runtime request is needed; and getSettingsIntent builds the settings screen or screens
 * to open. Vendor-specific activities are chained before the app's own settings intent through
 * IntentUtils.combine, and each candidate is included only if PermissionUtils.canResolve finds an
 * activity for it. Any other permission is passed to BasePermissionHandler.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class SpecialPermissionHandler extends BasePermissionHandler {

    @Override
    public boolean isGranted(@NonNull Context context, @NonNull String permission) {
        if (PermissionUtils.isSamePermission(permission, "android.permission.SYSTEM_ALERT_WINDOW")) {
            if (AppContextHolder.platform.isMarshmallowOrLater()) {
                // On Marshmallow or later the overlay grant comes from Settings.canDrawOverlays;
                // earlier platforms check the app-op by its name and numeric code.
                return Settings.canDrawOverlays(context);
            }
            return PermissionUtils.checkAppOp(context, "OP_SYSTEM_ALERT_WINDOW", 24);
        } else if (PermissionUtils.isSamePermission(permission, "com.android.permission.GET_INSTALLED_APPS")) {
            return IntentUtils.isAppListGranted(context);
        } else if (PermissionUtils.isSamePermission(permission, "android.permission.NOTIFICATION_SERVICE")) {
            return IntentUtils.isNotificationEnabled(context);
        } else if (!AppContextHolder.platform.isTiramisuOrLater() && PermissionUtils.isSamePermission(permission, "android.permission.POST_NOTIFICATIONS")) {
            return IntentUtils.isNotificationEnabled(context);
        }
        return super.isGranted(context, permission);
    }

    @Override
    public boolean isRequestRequired(@NonNull Activity activity, @NonNull String permission) {
        // Only the installed-app-list permission can return true; the overlay, notification and
        // listener branches and the default all return false.
        if (PermissionUtils.isSamePermission(permission, "android.permission.SYSTEM_ALERT_WINDOW")) {
            return false;
        } else if (PermissionUtils.isSamePermission(permission, "com.android.permission.GET_INSTALLED_APPS")) {
            boolean required = false;
            // On Marshmallow or later with canCheckPermission, a request is required when the
            // permission is denied and no rationale is required. Otherwise, on a custom ROM,
            // prepareQuery runs and a request is required only on a new ROM where the list is not
            // yet granted.
            if (AppContextHolder.platform.isMarshmallowOrLater() && IntentUtils.canCheckPermission(activity)) {
                if (activity.checkSelfPermission("com.android.permission.GET_INSTALLED_APPS") != PackageManager.PERMISSION_GRANTED
                        && !PermissionUtils.isRationaleRequired(activity, "com.android.permission.GET_INSTALLED_APPS")) {
                    required = true;
                }
            } else if (RomUtils.isCustomRom()) {
                IntentUtils.prepareQuery();
                if (RomUtils.isNewRom()) {
                    required = !IntentUtils.isAppListGranted(activity);
                }
            }
            return required;
        } else if (PermissionUtils.isSamePermission(permission, "android.permission.NOTIFICATION_SERVICE")) {
            return false;
        } else if (!AppContextHolder.platform.isTiramisuOrLater() && PermissionUtils.isSamePermission(permission, "android.permission.POST_NOTIFICATIONS")) {
            return false;
        } else if (PermissionUtils.isSamePermission(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            return false;
        }
        return false;
    }

    @Override
    public Intent getSettingsIntent(@NonNull Context context, @NonNull String permission) {
        if (PermissionUtils.isSamePermission(permission, "android.permission.SYSTEM_ALERT_WINDOW")) {
            if (AppContextHolder.platform.isMarshmallowOrLater()) {
                // On Marshmallow or later, a custom new ROM with the ROM extension gets its
                // package intent followed by app settings. Other devices get
                // ACTION_MANAGE_OVERLAY_PERMISSION for this package, or app settings if nothing
                // resolves that intent.
                if (AppContextHolder.platform.hasRomExtension() && RomUtils.isCustomRom() && RomUtils.isNewRom()) {
                    return IntentUtils.combine(AppContextHolder.platform.getPackageIntent(context), AppContextHolder.platform.getAppSettingsIntent(context));
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(PermissionUtils.getPackageUri(context));
                    return PermissionUtils.canResolve(context, intent) ? intent : AppContextHolder.platform.getAppSettingsIntent(context);
                }
            } else if (!TextUtils.isEmpty(RomUtils.getSystemProperty("ro.build.version.emui"))) {
                Intent addViewMonitorIntent = new Intent();
                addViewMonitorIntent.setClassName("", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity");
                Intent notificationManagerIntent = new Intent();
                notificationManagerIntent.setClassName("", "com.huawei.notificationmanager.ui.NotificationManagmentActivity");
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("");
                if (!PermissionUtils.canResolve(context, launchIntent)) {
                    launchIntent = null;
                }
                Intent huaweiIntent = null;
                String manufacturer = RomUtils.getManufacturer();
                String brand = RomUtils.getBrand();
                // ROM version string; decides the order in which the EMUI activities are chained
                String value;
                if (RomUtils.matchesRom(manufacturer, brand, RomUtils.ROM_HUAWEI)) {
                    value = RomUtils.getSystemProperty("ro.build.version.emui");
                    // Example: "EmotionUI_3.0.1" splits on "_" into two parts, which gives
                    // "3.0.1". A value with no underscore, such as "EmotionUI 3.0", loses its
                    // prefix and the spaces after it, which gives "3.0".
                    String[] list = value.split("_");
                    if (list.length > 1) {
                        value = list[1];
                    } else if (value.contains("EmotionUI")) {
                        value = value.replaceFirst("EmotionUI\\s*", "");
                    }
                } else if (RomUtils.matchesRom(manufacturer, brand, RomUtils.ROM_VIVO)) {
                    value = RomUtils.getSystemProperty("ro.vivo.os.build.display.id");
                } else if (RomUtils.matchesRom(manufacturer, brand, RomUtils.ROM_MIUI)) {
                    value = RomUtils.getSystemProperty("ro.build.version.incremental");
                } else if (RomUtils.matchesRom(manufacturer, brand, RomUtils.ROM_OPPO)) {
                    value = "";
                    // Takes the first non-empty property from the list; if every property is
                    // empty, value keeps the last lookup's result.
                    for (String property : RomUtils.OPPO_PROPS) {
                        value = RomUtils.getSystemProperty(property);
                        if (!TextUtils.isEmpty(value)) {
                            break;
                        }
                    }
                } else if (RomUtils.matchesRom(manufacturer, brand, RomUtils.ROM_LETV)) {
                    value = RomUtils.getSystemProperty("ro.letv.release.version");
                } else if (RomUtils.matchesRom(manufacturer, brand, RomUtils.ROM_SMARTISAN)) {
                    value = RomUtils.getSystemProperty("ro.build.uiversion");
                } else if (RomUtils.matchesRom(manufacturer, brand, RomUtils.ROM_GIONEE)) {
                    value = RomUtils.getSystemProperty("ro.build.MiFavor_version");
                } else if (RomUtils.matchesRom(manufacturer, brand, RomUtils.ROM_MEIZU)) {
                    value = RomUtils.getSystemProperty("");
                } else if (RomUtils.matchesRom(manufacturer, brand, RomUtils.ROM_SAMSUNG)) {
                    value = RomUtils.getSystemProperty("");
                } else if (RomUtils.matchesRom(manufacturer, brand, RomUtils.ROM_ONEPLUS)) {
                    value = "";
                    for (String property : RomUtils.ONEPLUS_PROPS) {
                        value = RomUtils.getSystemProperty(property);
                        if (!TextUtils.isEmpty(value)) {
                            break;
                        }
                    }
                } else {
                    value = RomUtils.getSystemProperty("");
                }

                // A null version becomes empty and takes the else branch. Versions starting with
                // "3.0" put the notification-manager activity first; all others put the
                // add-view-monitor activity first.
                String version = value != null ? value : "";
                if (version.startsWith("3.0")) {
                    if (PermissionUtils.canResolve(context, notificationManagerIntent)) {
                        huaweiIntent = notificationManagerIntent;
                    }
                    if (PermissionUtils.canResolve(context, addViewMonitorIntent)) {
                        huaweiIntent = IntentUtils.combine(huaweiIntent, addViewMonitorIntent);
                    }
                } else {
                    if (PermissionUtils.canResolve(context, addViewMonitorIntent)) {
                        huaweiIntent = addViewMonitorIntent;
                    }
                    if (PermissionUtils.canResolve(context, notificationManagerIntent)) {
                        huaweiIntent = IntentUtils.combine(huaweiIntent, notificationManagerIntent);
                    }
                }
                // Final chain: the vendor activities, then the launch intent if it resolves, and
                // app settings last.
                return IntentUtils.combine(PermissionUtils.canResolve(context, launchIntent) ? IntentUtils.combine(huaweiIntent, launchIntent) : huaweiIntent, AppContextHolder.platform.getAppSettingsIntent(context));
            } else if (!RomUtils.isCustomRom()) {
                boolean hasOppoProperty = false;
                // Before Marshmallow on a non-custom ROM, the device is recognised when any
                // property in the list is non-empty.
                for (String property : RomUtils.OPPO_PROPS) {
                    if (!TextUtils.isEmpty(RomUtils.getSystemProperty(property))) {
                        hasOppoProperty = true;
                        break;
                    }
                }
                if (hasOppoProperty) {
                    Intent oppoPermissionIntent = new Intent("com.oppo.safe.permission.PermissionTopActivity");
                    Intent safeCenterIntent = context.getPackageManager().getLaunchIntentForPackage("com.oppo.safe");
                    // The safe-center launch intent is looked up under three package names in
                    // order; the first that resolves is kept, and if none resolves it is null.
                    if (!PermissionUtils.canResolve(context, safeCenterIntent)) {
                        safeCenterIntent = context.getPackageManager().getLaunchIntentForPackage("com.color.safecenter");
                        if (!PermissionUtils.canResolve(context, safeCenterIntent)) {
                            safeCenterIntent = context.getPackageManager().getLaunchIntentForPackage("com.oplus.safecenter");
                            if (!PermissionUtils.canResolve(context, safeCenterIntent)) {
                                safeCenterIntent = null;
                            }
                        }
                    }
                    Intent oppoIntent = null;
                    if (PermissionUtils.canResolve(context, oppoPermissionIntent)) {
                        oppoIntent = oppoPermissionIntent;
                    }
                    return IntentUtils.combine(PermissionUtils.canResolve(context, safeCenterIntent) ? IntentUtils.combine(oppoIntent, safeCenterIntent) : oppoIntent, AppContextHolder.platform.getAppSettingsIntent(context));
                } else if (!TextUtils.isEmpty(RomUtils.getSystemProperty("ro.vivo.os.build.display.id"))) {
                    Intent intentVivo = context.getPackageManager().getLaunchIntentForPackage("");
                    if (!PermissionUtils.canResolve(context, intentVivo)) {
                        intentVivo = null;
                    }
                    return IntentUtils.combine(PermissionUtils.canResolve(context, intentVivo) ? intentVivo : null, AppContextHolder.platform.getAppSettingsIntent(context));
                } else if (RomUtils.matchesRom(RomUtils.getManufacturer(), RomUtils.getBrand(), RomUtils.ROM_ANDROID_SETTINGS)) {
                    // Opens the platform Settings app-ops detail screen for this package, passing
                    // the package name in the fragment arguments bundle and as the data URI; app
                    // settings always follow it.
                    Intent appOpsIntent = new Intent();
                    appOpsIntent.setClassName("com.android.settings", "com.android.settings.Settings$AppOpsDetailsActivity");
                    Bundle bundle = new Bundle();
                    bundle.putString("package", context.getPackageName());
                    appOpsIntent.putExtra(":settings:show_fragment_args", bundle);
                    appOpsIntent.setData(PermissionUtils.getPackageUri(context));
                    return IntentUtils.combine(PermissionUtils.canResolve(context, appOpsIntent) ? appOpsIntent : null, AppContextHolder.platform.getAppSettingsIntent(context));
                } else {
                    return AppContextHolder.platform.getAppSettingsIntent(context);
                }
            } else {
                Intent targetIntent = null;
                // On a custom ROM before Marshmallow, the package intent is added only on a new
                // ROM; otherwise only app settings are opened.
                if (RomUtils.isNewRom()) {
                    targetIntent = AppContextHolder.platform.getPackageIntent(context);
                }
                return IntentUtils.combine(targetIntent, AppContextHolder.platform.getAppSettingsIntent(context));
            }
        } else if (PermissionUtils.isSamePermission(permission, "com.android.permission.GET_INSTALLED_APPS")) {
            // The installed-app list follows the same custom-ROM rule; every other ROM opens app
            // settings directly.
            if (RomUtils.isCustomRom()) {
                Intent intent = RomUtils.isNewRom() ? AppContextHolder.platform.getPackageIntent(context) : null;
                return IntentUtils.combine(intent, AppContextHolder.platform.getAppSettingsIntent(context));
            }
            return AppContextHolder.platform.getAppSettingsIntent(context);
        } else {
            if (PermissionUtils.isSamePermission(permission, "android.permission.NOTIFICATION_SERVICE")) {
                return IntentUtils.getNotificationIntent(context);
            }
            // The notification settings intent is used for POST_NOTIFICATIONS only while
            // isTiramisuOrLater is false; otherwise the superclass builds the intent.
            if (!AppContextHolder.platform.isTiramisuOrLater()) {
                if (PermissionUtils.isSamePermission(permission, "android.permission.POST_NOTIFICATIONS")) {
                    return IntentUtils.getNotificationIntent(context);
                }
            }
            return super.getSettingsIntent(context, permission);
        }
    }

}
