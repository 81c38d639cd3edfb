/*
 * PayManager.validate copies buyerMemberInfo onto the signed-in user when the reply's code is 0.
 */
package belmevo.app.backendpay.pay.model;

import belmevo.app.core.user.UserInfo;

/**
 * A paid order's validation: the membership the user now holds.
 */
public class ValidateResponse {
    private UserInfo.AppVersionInfo buyerMemberInfo;

    public UserInfo.AppVersionInfo getBuyerMemberInfo() {
        return buyerMemberInfo;
    }
}
