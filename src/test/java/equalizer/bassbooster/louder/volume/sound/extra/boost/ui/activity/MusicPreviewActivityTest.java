/*
 * Drives the music preview page under Robolectric with a 10 s preview track and an equalizer given
 * a ±15 dB range. The tests cover the 1 s delayed start, the progress and time display and the
 * play/pause toggle. They also cover pausing when the page is left and resuming when it comes
 * back, the preset list and its selection mark, preset levels reaching the equalizer bands, the
 * fallback to normal on destroy, and the next button. Setup gives the window focus and then pauses
 * the choreographer, so each test controls time through idle.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import equalizer.bassbooster.louder.volume.sound.extra.boost.R;
import equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq.InstanceVbEq;
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.PresetManager;

@RunWith(RobolectricTestRunner.class)
public class MusicPreviewActivityTest {
  /**
   * Kept so tests can drive lifecycle steps such as pause, resume and destroy.
   */
  private ActivityController<MusicPreviewActivity> controller;
  private MusicPreviewActivity activity;
  /**
   * The shared equalizer the page writes band levels to; tests read those levels back.
   */
  private Equalizer equalizer;

  @Before
  public void setUp() {
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    // MediaInfo(10000, 0) gives a 10 s duration and no preparation delay; the progress maximum and
    // the time text come from it.
    ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource("android.resource://" + pkg + "/" + R.raw.preview),
        new ShadowMediaPlayer.MediaInfo(10000, 0));
    // The host's equalizer reports no level range; give it the usual +-15 dB.
    equalizer = InstanceVbEq.INSTANCE.getEqualizer();
    // The raw range is two shorts in native byte order, -1500 and 1500 millibels, that is -15 dB
    // to +15 dB.
    equalizer.setParameter(Equalizer.PARAM_LEVEL_RANGE,
        ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putShort((short) -1500)
            .putShort((short) 1500).array());
    // The current preset is not the first listed one, so marking it is seen.
    PresetManager.INSTANCE.current().select("rock");
    // Setup comes after the track info, the level range and the current preset are in place, so
    // the page starts with them.
    controller = Robolectric.buildActivity(MusicPreviewActivity.class).setup();
    activity = controller.get();
    // Window focus is given here, and the tests count the 1 s start from it.
    controller.windowFocusChanged(true);
    // Frames then run only as the clock moves, so the CD animation does not run the clock ahead.
    ShadowChoreographer.setPaused(true);
  }

  /**
   * Advances the main looper's clock by ms and runs every task that falls due by then.
   */
  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private TextView item(int position) {
    // Assumes the row is attached and that its item view is the TextView itself; otherwise this
    // throws.
    return (TextView) activity.getBinding().rvEqPreset.findViewHolderForAdapterPosition(position).itemView;
  }

  /**
   * Finds a row by preset name so that tests do not depend on list order; an unknown name fails
   * the test.
   */
  private int position(String name) {
    for (int i = 0; i < activity.getPresets().size(); i++) {
      if (activity.getPresets().get(i).getName().equals(name)) {
        return i;
      }
    }
    throw new AssertionError(name);
  }

  @Test
  public void playbackStartsAfterOneSecondFollowsProgressAndToggles() {
    MediaPlayer player = activity.getMediaPlayer();
    // At 900 ms the delayed start has not fired; 100 ms later it has.
    idle(900);
    assertFalse(player.isPlaying());
    idle(100);
    assertTrue(player.isPlaying());
    assertTrue(activity.getBinding().ivState.isSelected());

    // At 3.5 s after focus about 2.5 s has played, so progress is at least 2400 of 10000 ms and
    // the clock shows whole seconds, 00:02.
    idle(2500);
    assertEquals(10000, activity.getBinding().progressMusic.getMax());
    assertTrue(activity.getBinding().progressMusic.getProgress() >= 2400);
    assertEquals("00:02", activity.getBinding().tvCurrentTime.getText().toString());

    // The pause takes effect at once, and after 500 ms a second click resumes.
    activity.getBinding().viewState.performClick();
    assertFalse(player.isPlaying());
    assertFalse(activity.getBinding().ivState.isSelected());
    idle(500);
    activity.getBinding().viewState.performClick();
    assertTrue(player.isPlaying());
    assertTrue(activity.getBinding().ivState.isSelected());
  }

  @Test
  public void pausingThePagePausesPlaybackAndRegainedFocusResumesIt() {
    idle(1000);
    MediaPlayer player = activity.getMediaPlayer();
    // Focus goes before pause, the order in which a real page is left.
    controller.windowFocusChanged(false).pause();
    idle(100);
    assertFalse(player.isPlaying());
    assertFalse(activity.getBinding().ivState.isSelected());
    // Resume and then focus, as on return; 100 ms is enough because playback had already begun.
    controller.resume().windowFocusChanged(true);
    idle(100);
    assertTrue(player.isPlaying());
    assertTrue(activity.getBinding().ivState.isSelected());
  }

  @Test
  public void leavingBeforeTheDelayedStartHoldsPlaybackUntilThePageIsBack() {
    // The page is left at 500 ms, before the start fires, and the start must not fire while it is
    // away, even after another 1000 ms.
    idle(500);
    controller.windowFocusChanged(false).pause();
    idle(1000);
    assertFalse(activity.getMediaPlayer().isPlaying());
    controller.resume().windowFocusChanged(true);
    // The next frame hands on the focus, and the start follows a second later.
    idle(100);
    idle(1000);
    assertTrue(activity.getMediaPlayer().isPlaying());
    // The disc animation must be running as well as the player.
    assertTrue(activity.getCdRotationAnimator().isRunning());
  }

  @Test
  public void presetsListedWithoutTheFirstAndCurrentMarked() {
    idle(1000);
    // Nine rows are listed; the first is normal and stays unselected while rock is current.
    assertEquals(9, activity.getPresetAdapter().getItemCount());
    assertEquals("normal", item(0).getText().toString());
    assertFalse(item(0).isSelected());
    int rock = position("rock");
    assertEquals("rock", item(rock).getText().toString());
    assertTrue(item(rock).isSelected());
  }

  @Test
  public void tapAppliesPresetAndMakesItCurrent() {
    idle(1000);
    int pop = position("pop");
    // A tap applies the preset; the 100 ms idle lets any posted work finish.
    item(pop).performClick();
    idle(100);
    // pop falls in the lowest band and rises in the next.
    assertTrue(equalizer.getEnabled());
    // Levels are in millibels: -100 is -1 dB on band 0 and 400 is +4 dB on band 1.
    assertEquals(-100, equalizer.getBandLevel((short) 0));
    assertEquals(400, equalizer.getBandLevel((short) 1));
    assertEquals("pop", PresetManager.INSTANCE.current().getName());
    assertTrue(item(pop).isSelected());
    assertFalse(item(position("rock")).isSelected());
  }

  @Test
  public void closingAppliesNormal() {
    idle(1000);
    item(position("bass")).performClick();
    // bass sets band 1 to +6 dB, so the reset checked after destroy is visible.
    assertEquals(600, equalizer.getBandLevel((short) 1));
    // A full teardown must put normal back on the bands, make it current and release the player so
    // that getMediaPlayer is null.
    controller.pause().stop().destroy();
    // normal lifts only the ends.
    assertEquals(300, equalizer.getBandLevel((short) 0));
    assertEquals(0, equalizer.getBandLevel((short) 1));
    assertEquals("normal", PresetManager.INSTANCE.current().getName());
    assertNull(activity.getMediaPlayer());
  }

  @Test
  public void nextFinishesThePage() {
    idle(1000);
    // The next button must finish the page.
    activity.getBinding().tvNext.performClick();
    assertTrue(activity.isFinishing());
  }
}
