/*
 * Holds the signed-in user's fields. userId, loginState and status have no setters, so only the
 * nickname, email, country and membership can change after the object is made. UserLoginManager
 * keeps one instance and hands it to callers.
 */
package belmevo.app.core.user;

/** The signed-in user, as the account server describes it. */
public class UserInfo {
    private String userId;
    private String nickName;
    private String email;
    /** 4 = fully signed in. */
    private int loginState;
    /** The account's country, an index into the ISO country list. */
    private int country;
    /**
     * Null unless set or filled, so callers must check it before reading the member level.
     */
    private AppVersionInfo buyerMemberInfo;
    /**
     * status() returns this reference directly, so it is null whenever no status was filled in.
     */
    private Status status;

    /** The user's membership. */
    public static class AppVersionInfo {
        /** 0 = no membership; 4010 and above = no ads. */
        private int memberLevel;

        public int getMemberLevel() {
            return memberLevel;
        }
    }

    /** The account's status; 4020 lets it change its notifications. */
    public static class Status {
        private int code;

        public int code() {
            return code;
        }
    }

    public Status status() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int country() {
        return country;
    }

    /**
     * Stores the index as given, with no range check.
     */
    public void updateCountry(int country) {
        this.country = country;
    }

    public int getLoginState() {
        return loginState;
    }

    public AppVersionInfo getBuyerMemberInfo() {
        return buyerMemberInfo;
    }

    public void setBuyerMemberInfo(AppVersionInfo buyerMemberInfo) {
        this.buyerMemberInfo = buyerMemberInfo;
    }
}
