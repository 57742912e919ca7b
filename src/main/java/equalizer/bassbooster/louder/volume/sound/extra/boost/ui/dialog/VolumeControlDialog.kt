/*
 * Shows a full-screen popup with two sliders, one for system volume and one for the LanriLor
 * level. The system slider is kept in step with volume changes that arrive over EventBus. The
 * dialog registers with the default EventBus when it is constructed and unregisters in onDestroy.
 * Slider moves go to listener objects that are given this dialog, and refreshData reads the
 * current values from InstanceVbEq. System volume events reach onSystemVolumeChanged through the
 * interface's default handlers.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import equalizer.bassbooster.louder.volume.sound.extra.boost.R
import equalizer.bassbooster.louder.volume.sound.extra.boost.databinding.DialogVolumeControlBinding
import equalizer.bassbooster.louder.volume.sound.extra.boost.eventbus.EventBusBasePresenter
import equalizer.bassbooster.louder.volume.sound.extra.boost.eventbus.EventBusSystemVolumeChange
import equalizer.bassbooster.louder.volume.sound.extra.boost.libvbeq.InstanceVbEq
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.activity.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.ContentClickListener
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.Prefs
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.RootClickListener
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.SystemVolumeChangeListener
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.LanriLorChangeListener
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.onClick

class VolumeControlDialog(val mActivity: BaseActivity<*>) : BaseFullScreenPopupView(mActivity),
    EventBusSystemVolumeChange {
    private val mViewBinding: DialogVolumeControlBinding by lazy {
        DialogVolumeControlBinding.bind(popupImplView)
    }

    /**
     * Registration happens in the constructor, before onCreate runs, and is undone only in
     * onDestroy or unregisterEventBus.
     */
    init {
        EventBus.getDefault().register(this)
    }

    override fun onCreate() {
        // The root and the content area get separate click handlers, so taps on the content are
        // handled apart from taps on the surrounding root.
        mViewBinding.clRoot.onClick(callback = RootClickListener(this))
        mViewBinding.clContent.onClick(callback = ContentClickListener.instance)
        mViewBinding.seekbarSystemVolume.setMChangeListener(SystemVolumeChangeListener(this))
        mViewBinding.seekbarLanriLor.setMChangeListener(LanriLorChangeListener(this))
    }

    /**
     * The label and the slider are both set from the same value, so an event with 40 shows "40%"
     * and moves the slider to 40.
     */
    override fun onSystemVolumeChanged(value: Int) {
        mViewBinding.tvSystemVolumeValue.text = "$value%"
        mViewBinding.seekbarSystemVolume.setProgress(value)
    }



    /**
     * Reads system volume and LanriLor from InstanceVbEq, then sets each slider and its percentage
     * label from those values.
     */
    override fun refreshData() {
        mViewBinding.seekbarSystemVolume.setProgress(InstanceVbEq.systemVolume())
        mViewBinding.seekbarLanriLor.setProgress(InstanceVbEq.lanriLor())
        mViewBinding.tvSystemVolumeValue.text = InstanceVbEq.systemVolume().toString() + "%"
        mViewBinding.tvLanriLorValue.text = InstanceVbEq.lanriLor().toString() + "%"
        // When the LanriLor preference is on, the slider's active state follows whether the effect
        // is enabled. When the preference is off, the slider is always active.
        if (Prefs.LanriLor.setting.value) {
            mViewBinding.seekbarLanriLor.setActive(InstanceVbEq.lanriLorEnabled(), false)
        } else {
            mViewBinding.seekbarLanriLor.setActive(true, false)
        }

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(presenter: EventBusBasePresenter) {
        super<EventBusSystemVolumeChange>.onMessageEvent(presenter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSystemVolumeMessageEvent(event: EventBusSystemVolumeChange.SystemVolumeEvent) {
        super<EventBusSystemVolumeChange>.onSystemVolumeMessageEvent(event)
    }

    /**
     * Calls the interface's unregisterEventBus when an observed lifecycle reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregisterEventBus() {
        super<EventBusSystemVolumeChange>.unregisterEventBus()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_volume_control
}
