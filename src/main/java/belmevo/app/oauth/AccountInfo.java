/*
 * An immutable holder of one sign-in platform id, set by the constructor and read through its
 * getter.
 */
package belmevo.app.oauth;

/**
 * A third-party sign-in platform (0 Facebook, 2 Google, 7 QQ, 8 WeChat, 9 VK, 14 Alipay).
 */
public class AccountInfo {
    private final int platformId;

    public AccountInfo(int platformId) {
        this.platformId = platformId;
    }

    public int getPlatformId() {
        return platformId;
    }
}
