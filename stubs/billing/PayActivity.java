package billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import belmevo.app.ui.user.di.UserComponent;

/**
 * Stand-in for the billing service's payment page, which belmevo://pay/create opens; a billing
 * service is not rebuilt, so no payment is made here. It answers unpaid at once: RESULT_OK with
 * "code" UNPAID and that code's "message".
 */
public class PayActivity extends Activity {
    public static final int UNPAID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("code", UNPAID)
                .putExtra("message", UserComponent.getInstance().getErrorMessageManager().getMessage(UNPAID)));
        finish();
    }
}
