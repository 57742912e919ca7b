/*
 * Shows a one-screen explanation of a permission, with a tip text that styles the app name and a
 * "turn it on" phrase, and closes on either the OK button or back. A static start method launches
 * it from any activity.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import equalizer.bassbooster.louder.volume.sound.extra.boost.R
import equalizer.bassbooster.louder.volume.sound.extra.boost.databinding.ActivityPermissionGuideBinding
import equalizer.bassbooster.louder.volume.sound.extra.boost.ui.view.DiySpanTextView
import lanrilor.sound.loud.speaker.bassbooster.equalizer.music.enhancer.ui.view.onClick

/**
 * 引导页：权限说明
 */
class PermissionGuideActivity : Activity() {
    lateinit var binding: ActivityPermissionGuideBinding

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // Any failure to launch, such as an exception from startActivity, is caught and
            // dropped, so the caller goes on unaffected.
            runCatching {
                activity.startActivity(Intent(activity, PermissionGuideActivity::class.java), null)
            }
        }
    }

    /**
     * Back only closes this screen and starts nothing else.
     */
    override fun onBackPressed() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPermissionGuideBinding.inflate(layoutInflater)

        setContentView(binding.root)


        // The tip string goes in with two Span entries keyed "%d" and "%e"; they carry the app
        // name and the turn-it-on text, both use font R.font.mb, and the second also has an
        // explicit colour.
        binding.tvTip.setSpanText(
            getString(R.string.guide_permission_page_tip),
            listOf(
                DiySpanTextView.Span(
                    "%d",
                    getString(R.string.app_name),
                    fontResId = R.font.mb
                ),
                DiySpanTextView.Span(
                    "%e",
                    getString(R.string.turn_it_on),
                    Color.parseColor("#FF35E5FF"),
                    fontResId = R.font.mb
                )
            )
        )

        binding.tvOk.onClick {
            finish()
        }
    }
}
