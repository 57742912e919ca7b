/*
 * Runs the app's launcher screen under Robolectric. It registers a 1 s length for the preview
 * track, resolves the launcher activity through the package manager, takes it through setup and
 * window focus, then advances the main looper by 1.5 s. It then walks the visible view tree and
 * prints every nonempty text. Last, it tries to draw the decor view into a PNG and prints a
 * message instead of failing when drawing is not possible. Nothing is asserted; the output is for
 * reading.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: launches the manifest's launcher activity in the host (Robolectric), lets it run past
 * its 1 s playback start, prints the texts on screen and saves a screenshot to target/start.png.
 * Run with: mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartExample {
  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The host's part: Robolectric plays no real media, so it is told the 1 s preview track's length.
    ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.preview),
        new ShadowMediaPlayer.MediaInfo(1000, 0));
    // Limiting the query to this package makes resolution pick the app's own launcher entry.
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(context.getPackageName());
    // A null result, when no launcher matches, makes the next line throw a NullPointerException.
    ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
    // setup runs create, start, post-create, resume and visible in that order.
    Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
    // Window focus is delivered explicitly so that start-up work waiting for focus can run.
    activity.onWindowFocusChanged(true);
    // 1.5 s covers the 1 s delayed playback start and leaves room for the work it posts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

    View root = activity.getWindow().getDecorView();
    System.out.println("Started " + cls.getSimpleName() + "; the screen shows:");
    printTexts(root);
    try {
      // Math.max keeps a zero size away from createBitmap, which rejects it when the view has no
      // layout yet.
      Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
          Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      File png = new File("target/start.png");
      try (FileOutputStream out = new FileOutputStream(png)) {
        // The quality of 100 does not matter for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screenshot: " + png.getAbsolutePath());
    } catch (RuntimeException | LinkageError e) {
      System.out.println("No screenshot: the host cannot draw here (" + e + ")");
    }
  }

  private static void printTexts(View view) {
    // A view that is not VISIBLE stops the walk for its whole subtree, so texts inside hidden
    // containers are skipped.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Empty texts are left out of the printout.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
