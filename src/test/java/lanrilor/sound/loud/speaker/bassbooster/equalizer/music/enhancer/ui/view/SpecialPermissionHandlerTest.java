/*
 * Tests SpecialPermissionHandler. isGranted follows Settings.canDrawOverlays for
 * SYSTEM_ALERT_WINDOW, whether notifications are enabled for the string
 * "android.permission.NOTIFICATION_SERVICE", and ordinary runtime grants for anything else. The
 * overlay permission never needs a runtime request. Its settings intent opens the manage-overlay
 * screen only when an activity resolves it, and otherwise the app's details screen.
 */
package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SpecialPermissionHandlerTest {
    private static final String OVERLAY = Manifest.permission.SYSTEM_ALERT_WINDOW;
    private final Application app = RuntimeEnvironment.getApplication();
    private final SpecialPermissionHandler handler = new SpecialPermissionHandler();

    @Test
    public void isGrantedFollowsOverlayNotificationsAndBase() {
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(handler.isGranted(app, OVERLAY));
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(handler.isGranted(app, OVERLAY));

        // The handler is asked with this exact string for notifications.
        String notifications = "android.permission.NOTIFICATION_SERVICE";
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's NotificationManager shadow sets what areNotificationsEnabled returns.
        shadowOf(nm).setNotificationsEnabled(false);
        assertFalse(handler.isGranted(app, notifications));
        shadowOf(nm).setNotificationsEnabled(true);
        assertTrue(handler.isGranted(app, notifications));

        // CAMERA is not granted by default in Robolectric, and grantPermissions grants it.
        assertFalse(handler.isGranted(app, Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(handler.isGranted(app, Manifest.permission.CAMERA));
    }

    @Test
    public void overlayNeedsNoRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowSettings.setCanDrawOverlays(false);
        // Even while overlays cannot be drawn, no request is required.
        assertFalse(handler.isRequestRequired(activity, OVERLAY));
    }

    @Test
    public void overlaySettingsOpenManageOverlayWhereItResolves() {
        Uri pkg = Uri.parse("package:" + app.getPackageName());
        // Nothing resolves the manage-overlay intent yet, so the handler returns the app details
        // settings for this package.
        Intent fallback = handler.getSettingsIntent(app, OVERLAY);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, fallback.getAction());
        assertEquals(pkg, fallback.getData());

        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "com.android.settings.OverlaySettings";
        // Registers an activity that resolves the manage-overlay intent with this package's URI,
        // which makes the handler choose that intent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pkg), info);
        Intent intent = handler.getSettingsIntent(app, OVERLAY);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        assertEquals(pkg, intent.getData());
    }
}
