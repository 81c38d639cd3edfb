package belmevo.app.uikit.activityandfragment

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the app's pages that are no MVVMActivity.
 */
open class YQActivity : AppCompatActivity()
