package lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view;

import android.os.Build;
import android.text.TextUtils;

public final class RomUtils {

    public static final String[] ROM_HUAWEI = {"huawei", "honor"};
    public static final String[] ROM_VIVO = {"vivo"};
    public static final String[] ROM_MIUI = {"xiaomi", "redmi"};
    public static final String[] ROM_OPPO = {"oppo", "realme"};
    public static final String[] ROM_LETV = {"leeco", "letv"};
    public static final String[] ROM_SMARTISAN = {"smartisan", "deltainno"};
    public static final String[] ROM_GIONEE = {"gionee", "amigo"};
    public static final String[] ROM_MEIZU = {"meizu"};
    public static final String[] ROM_SAMSUNG = {"samsung"};
    public static final String[] ROM_ONEPLUS = {"oneplus"};
    /** Makers whose settings app keeps the stock per-app operations screen. */
    public static final String[] ROM_ANDROID_SETTINGS = {"google", "motorola", "nokia", "sony"};

    /** System properties holding the ColorOS version, newest name first. */
    public static final String[] OPPO_PROPS = {"ro.build.version.oplusrom", "ro.build.version.opporom"};
    /** System properties holding the OxygenOS / HydrogenOS version. */
    public static final String[] ONEPLUS_PROPS = {"ro.rom.version", "ro.oxygen.version"};

    private RomUtils() {
    }

    /** MIUI, which guards special permissions with its own permission editor. */
    public static boolean isCustomRom() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /** MIUI with its optimisation on (the default), where its own permission editor applies. */
    public static boolean isNewRom() {
        String optimization = getSystemProperty("persist.sys.miui_optimization");
        return !"false".equals(optimization) && !"0".equals(optimization);
    }

    /** The value of a system property, "" when it is not set or cannot be read. */
    public static String getSystemProperty(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : (String) value;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static boolean matchesRom(String manufacturer, String brand, String[] names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(manufacturer) || name.equalsIgnoreCase(brand)) {
                return true;
            }
        }
        return false;
    }
}
