/*
 * Plays a bundled looping preview track with a spinning CD image and a needle animation, beside a
 * grid of EQ presets to pick from. setupViews builds the animators, loads the presets, wires the
 * click listeners and creates the MediaPlayer. Playback is driven through handler messages: 1002
 * starts it after the first window focus, and 1001 redraws the progress every 32 ms. onPause
 * pauses a playing track and sets playingBeforePause, which the next focus gain uses to resume it.
 * onDestroy switches the EQ back to the preset named "normal" and releases the player.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.activity

import android.animation.ObjectAnimator
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Message
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import equalizer.bassbooster.louder.volume.sound.extra.boost.R
import equalizer.bassbooster.louder.volume.sound.extra.boost.databinding.ActivityMusicPreviewBinding
import equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq.InstanceVbEq
import equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq.database.bean.EqParameterPresetList
import equalizer.bassbooster.louder.volume.sound.extra.boost.mvp.base.Model
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.activity.base.BaseActivity
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.adapter.MusicPreviewEqPresetItemAdapter
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.view_holder.NativeAdViewHolder
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.Analytics
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.AudioFocusManager
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.BannerAdManager
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.NativeAdRunnable
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.NeedleRunnable
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.NextClickListener
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.PresetItemClickListener
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.PresetManager
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.PreparedListener
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.ViewStateClickListener
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.onClick
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.onItemClick
import org.greenrobot.eventbus.EventBus

/**
 * 音乐预览
 */
class MusicPreviewActivity : BaseActivity<ActivityMusicPreviewBinding>() {
    companion object {
        const val initialIndex = 0
    }

    //CD旋转指针旋转动画
    var cdRotationAnimator: ObjectAnimator? = null
    /**
     * Swings the needle from 0 to 25 degrees over 400 ms; it is started on play and reversed on
     * pause.
     */
    var needleAnimator: ObjectAnimator? = null

    var mediaPlayer: MediaPlayer? = null
    /**
     * Set by onPause only when the track was playing; the next window focus gain clears it and
     * resumes playback.
     */
    var playingBeforePause = false

    //音频是否获得焦点
    var hasAudioFocus: Boolean = false

    //是否第一次获得焦点，用于延迟开始播放
    var firstFocus = true

    val nativeAdHolder by lazy {
        NativeAdViewHolder(binding.layoutNativeAd, this)
    }

    val model by lazy {
        Model(this)
    }

    val presetAdapter by lazy { MusicPreviewEqPresetItemAdapter() }
    /**
     * Holds the loaded presets without the first entry; the same list is shown by the adapter and
     * searched again in onDestroy.
     */
    var presets = arrayListOf<EqParameterPresetList>()

    override fun handleMessage(msg: Message): Boolean {
        return when (msg.what) {
            // 刷新播放进度
            1001 -> {
                mediaPlayer?.also {
                    // Progress and currentPosition are both in milliseconds.
                    binding.progressMusic.setProgress(it.currentPosition)
                    val position = it.currentPosition.toLong()
                    // Example: 75500 ms gives 75500 / 60000 % 60 = 1 minute and 75500 / 1000 % 60
                    // = 15 seconds, shown as "01:15"; minutes wrap past 59.
                    binding.tvCurrentTime.text = String.format(
                        "%02d:%02d",
                        (position / 60000 % 60).toInt(),
                        (position / 1000).toInt() % 60
                    )
                    // Reschedules itself, so the loop runs until onPause removes message 1001 or
                    // mediaPlayer becomes null.
                    handler.sendEmptyMessageDelayed(1001, 32)
                }
                return true
            }

            // 开始播放
            1002 -> {
                // Sent 1000 ms after the window first gains focus, so playback starts after the
                // page is shown. A pause before then drops it, and the next focus sends it again.
                mediaPlayer?.also {
                    it.start()
                    cdRotationAnimator?.start()
                    needleAnimator?.start()
                    binding.ivState.isSelected = true
                }
                return true
            }

            else -> false
        }
    }

    override fun onPostInit() {
    }

    override fun setupViews() {
        Analytics.logEvent("music_preview_display")
        //CD旋转动画
        cdRotationAnimator = ObjectAnimator.ofFloat(binding.ivCd, "rotation", 0F, 359F).apply {
            // One full turn takes 6333 ms at constant speed and repeats until paused or cancelled.
            duration = 6333
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
        binding.ivNeedle.post(NeedleRunnable(this))
        needleAnimator = ObjectAnimator.ofFloat(binding.ivNeedle, "rotation", 0F, 25F).apply {
            duration = 400
        }

        binding.rvEqPreset.adapter = presetAdapter
        // Two rows that scroll sideways; with itemAnimator null, selection changes redraw without
        // item animations.
        binding.rvEqPreset.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        binding.rvEqPreset.itemAnimator = null

        model.loadPresets {
            it?.let {
                // Drops the first loaded preset, so 10 loaded presets show 9, and adapter index 0
                // is loaded index 1.
                presets.addAll(it.subList(1, it.size))
                presetAdapter.submitList(presets)
                // Highlights the entry whose name matches the active preset, using indexes into
                // the trimmed list.
                presets.forEachIndexed { index, preset ->
                    if (preset.name == PresetManager.current().name) {
                        presetAdapter.select(index)
                    }
                }
            }
        }

        binding.layoutNativeAd.clRoot.post(NativeAdRunnable(this))

        presetAdapter.onItemClick(500L, PresetItemClickListener(this))

        binding.viewState.onClick(ViewStateClickListener(this))

        binding.tvNext.onClick(NextClickListener(this))

        //其他播放器正在播放时先请求音频焦点
        if (AudioFocusManager.audioManager.isMusicActive) {
            // Focus is requested only while another player is active; otherwise hasAudioFocus
            // stays false and releasePlayer leaves AudioFocusManager alone.
            hasAudioFocus = AudioFocusManager.audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }

        // MediaPlayer.create returns a player that is already prepared; looping keeps the preview
        // playing until it is paused or released.
        mediaPlayer = MediaPlayer.create(this, R.raw.preview).also {
            it.isLooping = true
            it.setOnPreparedListener(PreparedListener(this))
        }
    }

    /**
     * 释放播放器
     */
    fun releasePlayer() {
        // The null check makes a second call do nothing; the animator is cancelled only when a
        // player existed.
        mediaPlayer?.let {
            it.stop()
            it.release()
            cdRotationAnimator?.cancel()
            //释放焦点
            if (hasAudioFocus) {
                AudioFocusManager.setHeld(false)
            }
        }
        // With the field null, any pending 1001 or 1002 message finds no player and does nothing.
        mediaPlayer = null
    }

    override fun onDestroy() {
        // If no preset is named "normal", the EQ stays on whatever preset was last applied.
        presets.find { it.name == "normal" }?.also {
            InstanceVbEq.setPreset(it)
            PresetManager.current().select(it.name)
        }
        BannerAdManager.INSTANCE.destroyBanner(nativeAdHolder.binding.clRoot)
        EventBus.getDefault().unregister(nativeAdHolder)
        releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        BannerAdManager.INSTANCE.pauseBanner(nativeAdHolder.binding.clRoot)
        // Cancelling the pending delayed start also resets firstFocus, so the next focus gain
        // schedules it again.
        if (handler.hasMessages(1002)) {
            handler.removeMessages(1002)
            firstFocus = true
        }
        mediaPlayer?.also {
            // A track the user already paused leaves playingBeforePause false, so regaining focus
            // will not restart it.
            if (it.isPlaying) {
                handler.removeMessages(1001)
                cdRotationAnimator?.pause()
                needleAnimator?.reverse()
                it.pause()
                binding.ivState.isSelected = false
                playingBeforePause = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        BannerAdManager.INSTANCE.resumeBanner(nativeAdHolder.binding.clRoot)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Only the first focus, or the first after a pause that dropped the start, schedules
            // the delayed start. Later focus changes go through playingBeforePause.
            if (firstFocus) {
                firstFocus = false

                //延时播放
                handler.sendEmptyMessageDelayed(1002, 1000)
            }

            // Resuming restarts the 1001 progress loop, and the CD continues from the angle where
            // it was paused.
            if (playingBeforePause) {
                playingBeforePause = false
                mediaPlayer?.also {
                    handler.sendEmptyMessage(1001)
                    cdRotationAnimator?.resume()
                    needleAnimator?.start()
                    it.start()
                    binding.ivState.isSelected = true
                }
            }
        }
    }
}
