/*
 * Hosts its content only on a fresh start. The fragment is created by class name through the
 * fragment factory, then either shown as a dialog or added over the content area.
 */
package belmevo.app.uikit.activityandfragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

/**
 * Hosts the fragment or dialog whose class the extra "CLASS_NAME" names; the extras are its
 * arguments.
 */
class YQFragmentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself; adding it again would
        // leave a second copy.
        if (savedInstanceState != null) return
        // A missing CLASS_NAME extra throws here.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra("CLASS_NAME")!!)
        // All extras are passed along as the arguments, CLASS_NAME included.
        fragment.arguments = intent.extras
        if (fragment is DialogFragment) {
            fragment.show(supportFragmentManager, null)
        } else {
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }
}
