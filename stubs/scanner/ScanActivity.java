// Stand-in for the barcode scanner, a camera device (not rebuilt): its one input stands for what the camera reads.
package scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

/**
 * Answers the scanner intent (com.google.zxing.client.android.SCAN) as a scan would: the text in
 * its input, sent with the keyboard's action, comes back as RESULT_OK with "SCAN_RESULT"; back
 * leaves with RESULT_CANCELED.
 */
public class ScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText camera = new EditText(this);
        camera.setSingleLine();
        camera.setOnEditorActionListener((view, actionId, event) -> {
            // Only SCAN_RESULT comes back here, while the ZXing scanner also returns extras such
            // as SCAN_RESULT_FORMAT.
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", view.getText().toString()));
            finish();
            return true;
        });
        setContentView(camera);
    }
}
