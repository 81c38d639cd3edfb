/*
 * Holds six platform icon ids and two image ids as static fields, each pointing at its own
 * drawable, in a class that cannot be instantiated.
 */
package belmevo.app.ui.user;

/**
 * The third-party platforms' icons and the captcha image's placeholders.
 */
public final class DrawableRes {
    private DrawableRes() {
    }

    public static final int facebookIcon = R.drawable.user_icon_facebook;
    public static final int googleIcon = R.drawable.user_icon_google;
    public static final int alipayIcon = R.drawable.user_icon_alipay;
    public static final int qqIcon = R.drawable.user_icon_qq;
    public static final int wechatIcon = R.drawable.user_icon_wechat;
    public static final int vkIcon = R.drawable.user_icon_vk;
    public static final int placeholder = R.drawable.user_image_placeholder;
    public static final int loading = R.drawable.user_image_loading;
}
