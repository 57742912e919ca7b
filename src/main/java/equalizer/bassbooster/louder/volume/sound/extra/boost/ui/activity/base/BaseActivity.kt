/*
 * Gives each page a view binding created by reflection from the subclass's type argument, plus a
 * main-thread Handler whose messages go to handleMessage. onCreate sets the binding's root as the
 * content view, then calls setupViews and then onPostInit, in that order.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.activity.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the subclass's type argument, shows it, then sets the page up.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {
    lateinit var binding: B

    val handler = Handler(Looper.getMainLooper()) { handleMessage(it) }

    open fun handleMessage(msg: Message): Boolean = false

    abstract fun setupViews()

    open fun onPostInit() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This works only when the direct superclass is BaseActivity with a concrete binding
        // class, and that class has a static inflate(LayoutInflater), as
        // ActivityMusicPreviewBinding does.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as B
        setContentView(binding.root)
        setupViews()
        onPostInit()
    }
}
