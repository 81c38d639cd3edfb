/*
 * Shows the donation web page in a hosted web fragment and handles its two side flows: payment
 * links open an external screen, and an unsuccessful payment leads to a login dialog. The fragment
 * starts payment through the activity with REQUEST_CODE_PAY. onActivityResult then either loads
 * the thanks page or keeps the returned message in pendingMessage. onResume turns that message
 * into a dialog started with REQUEST_CODE_LOGIN, and a positive result from it loads the nevermind
 * page. The activity slides in from the bottom on create and out to the bottom on finish.
 */
package belmevo.app.ui.donate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.fundamental.contextutil.AppContextHolder;
import belmevo.app.fundamental.contextutil.CHANNEL;
import belmevo.app.resource.keys.DialogStrings;
import belmevo.app.resource.keys.ErrorMessages2;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.dialog.LoginDialog;
import belmevo.app.uikit.activityandfragment.webview.BaseWebFragment;
import belmevo.app.uikit.utils.ToastUtils;

public class DonateActivity extends YQActivity {
    /**
     * Created in onCreate and used by onActivityResult to load the follow-up pages.
     */
    private DonateWebFragment webFragment;
    /**
     * Message from an unsuccessful payment result, held until onResume shows it; null means there
     * is nothing to show.
     */
    private String pendingMessage;

    /**
     * Closes through finish so the bottom slide-out animation plays.
     */
    public void cancel(View view) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so this exit transition replaces the default one.
        overridePendingTransition(R.anim.true_fade_in, R.anim.slide_out_bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DonateWebFragment.REQUEST_CODE_PAY) {
            // Success needs RESULT_OK and a "code" extra of 0; any other outcome goes to the
            // message branch, including a missing code, which reads as -1.
            if (resultCode == RESULT_OK && data.getIntExtra("code", -1) == 0) {
                webFragment.loadUrl("https://donate.parcelwatch.example/en/thanks");
            } else {
                // Stored rather than shown now: onActivityResult runs before onResume, which opens
                // the dialog once the activity is active again.
                pendingMessage = data != null ? data.getStringExtra("message") : null;
            }
        } else if (requestCode == DonateWebFragment.REQUEST_CODE_LOGIN) {
            // An ACTION_TYPE extra of 1 from the login dialog switches the page; any other result
            // leaves the current page as it is.
            if (resultCode == RESULT_OK && data.getIntExtra("ACTION_TYPE", -1) == 1) {
                webFragment.loadUrl("https://donate.parcelwatch.example/en/nevermind");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.true_fade_out);
        setContentView(R.layout.activity_donate);
        FragmentManager fm = getSupportFragmentManager();
        String donateUrl;
        // The HOME channel always gets the zh-cn page; other channels build the path from the app
        // language setting.
        if (CHANNEL.HOME == AppContextHolder.getChannel()) {
            donateUrl = "https://donate.parcelwatch.example/zh-cn/index?platform=android";
        } else {
            String language = YQApplication.getComponent().appSettings().getLanguage();
            // The check ignores case, so a setting of zh-cn or ZH-CN also becomes en, giving
            // .../en/index?platform=android&version=v2.
            if (TextUtils.equals("zh-CN".toLowerCase(), language.toLowerCase())) {
                language = "en";
            }
            donateUrl = String.format("https://donate.parcelwatch.example/%s/index?platform=android&version=v2", language);
        }
        webFragment = DonateWebFragment.newInstance(donateUrl);
        fm.beginTransaction().replace(R.id.flContent, webFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs at most once per stored message, because the field is cleared right after the
        // dialog is started.
        if (pendingMessage != null) {
            Bundle arguments = LoginDialog.createArguments(DialogStrings.loginTitle.getText(), pendingMessage, false);
            Intent intent = new Intent(this, YQFragmentActivity.class);
            intent.putExtras(arguments);
            intent.putExtra("CLASS_NAME", LoginDialog.class.getName());
            // The dialog is hosted in YQFragmentActivity, which is told the class through the
            // CLASS_NAME extra; its result comes back to onActivityResult under
            // REQUEST_CODE_LOGIN.
            startActivityForResult(intent, DonateWebFragment.REQUEST_CODE_LOGIN);
            pendingMessage = null;
        }
    }

    public static class DonateWebFragment extends BaseWebFragment {
        /**
         * Request codes shared with DonateActivity.onActivityResult; payment is started on the
         * activity, so its result reaches the activity and not the fragment.
         */
        public static final int REQUEST_CODE_PAY = 10086;
        public static final int REQUEST_CODE_LOGIN = 10087;

        public static DonateWebFragment newInstance(String url) {
            DonateWebFragment fragment = new DonateWebFragment();
            Bundle arguments = new Bundle();
            arguments.putString("url", url);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        protected boolean shouldOverrideUrl(WebView view, String url) {
            // Pay links are passed out as a VIEW intent; if the fragment is detached, the link is
            // dropped.
            if (url.startsWith("belmevo://pay/create")) {
                if (getActivity() != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getActivity().startActivityForResult(intent, REQUEST_CODE_PAY);
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            } else if (getActivity() == null || isDonateUrl(url)) {
                loadUrl(url);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(ErrorMessages2.activityNotFound.getText());
                }
            }
            return true;
        }

        private static boolean isDonateUrl(String url) {
            Uri uri = Uri.parse(url);
            return "https".equalsIgnoreCase(uri.getScheme())
                    && "donate.parcelwatch.example".equalsIgnoreCase(uri.getHost());
        }
    }
}
