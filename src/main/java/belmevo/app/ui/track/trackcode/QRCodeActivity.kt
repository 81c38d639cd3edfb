/*
 * Encodes the trackNo extra with ZXing's QRCodeWriter into a square BitMatrix, copies it pixel by
 * pixel into a bitmap and shows that as the whole content view.
 */
package belmevo.app.ui.track.trackcode

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import belmevo.app.uikit.activityandfragment.YQActivity
import belmevo.app.uikit.utils.DisplayUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * The QR code of the number in the extra "trackNo", titled with the number.
 */
class QRCodeActivity : YQActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val trackNo = intent.getStringExtra("trackNo").orEmpty()
        title = trackNo
        val size = DisplayUtils.dpToPx(240)
        // Using one size for both the matrix and the bitmap lets matrix[x, y] set pixel (x, y)
        // directly.
        val matrix = QRCodeWriter().encode(trackNo, BarcodeFormat.QR_CODE, size, size)
        // RGB_565 has no alpha channel, which black and white pixels do not need.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        for (x in 0 until size) {
            for (y in 0 until size) {
                bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        setContentView(ImageView(this).apply { setImageBitmap(bitmap) })
    }
}
