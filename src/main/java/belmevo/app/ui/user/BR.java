/*
 * Gives each binding variable a fixed int through three runs of REQUEST_ names and four plain
 * names at the top. The third run is tied to the second: most _1 values are the matching _0 value
 * plus an offset of their own. Editing a _0 constant therefore moves its _1 partner, and
 * afterwards both the second run's order and the third's must still hold.
 */
package belmevo.app.ui.user;

/**
 * Binding variable ids of the user layouts. Every value is distinct and the list ascends in
 * declaration order, from 0 up to 362. Keep both properties when adding an id, so that no two names
 * ever compare equal.
 */
public class BR {

    /**
     * All fields are compile-time constants, so callers get the number copied in when they
     * compile. After changing a value, rebuild every module that reads it.
     */
    public static final int REQUEST_LOWER_A = 0;
    /**
     * Ids 2 to 6 are free between REQUEST_LOWER_B and REQUEST_LOWER_C, so an id added there keeps
     * the order.
     */
    public static final int REQUEST_LOWER_B = 1;
    public static final int REQUEST_LOWER_C = 7;
    public static final int REQUEST_LOWER_D = 8;
    public static final int REQUEST_LOWER_E = 12;
    public static final int REQUEST_LOWER_F = 13;
    public static final int REQUEST_LOWER_G = 14;
    public static final int REQUEST_LOWER_H = 16;
    public static final int REQUEST_LOWER_I = 17;
    public static final int REQUEST_LOWER_J = 18;
    public static final int REQUEST_LOWER_K = 20;
    public static final int REQUEST_LOWER_L = 21;
    public static final int REQUEST_LOWER_M = 24;
    /**
     * The widest gap of this run: 25 to 41 are unused between REQUEST_LOWER_M and REQUEST_LOWER_N.
     */
    public static final int REQUEST_LOWER_N = 42;
    public static final int REQUEST_LOWER_O = 43;
    public static final int REQUEST_LOWER_P = 44;
    public static final int REQUEST_LOWER_Q = 46;
    public static final int REQUEST_LOWER_R = 48;
    public static final int REQUEST_LOWER_S = 49;
    public static final int REQUEST_LOWER_T = 50;
    public static final int REQUEST_LOWER_U = 54;
    public static final int REQUEST_LOWER_V = 55;
    public static final int REQUEST_LOWER_W = 58;
    public static final int REQUEST_LOWER_X = 60;
    public static final int REQUEST_LOWER_Y = 61;
    public static final int REQUEST_LOWER_Z = 68;
    /**
     * The upper-case names follow REQUEST_LOWER_Z directly, going from 68 to 69.
     */
    public static final int REQUEST_A = 69;
    public static final int REQUEST_B = 70;
    public static final int REQUEST_C = 71;
    public static final int REQUEST_D = 72;
    public static final int REQUEST_E = 76;
    public static final int REQUEST_F = 77;
    public static final int REQUEST_G = 79;
    public static final int REQUEST_H = 84;
    public static final int REQUEST_I = 86;
    public static final int REQUEST_J = 90;
    public static final int REQUEST_K = 92;
    public static final int REQUEST_L = 95;
    public static final int REQUEST_M = 99;
    public static final int REQUEST_N = 106;
    public static final int REQUEST_O = 110;
    public static final int REQUEST_P = 115;
    public static final int REQUEST_Q = 116;
    public static final int REQUEST_R = 118;
    public static final int REQUEST_S = 119;
    public static final int REQUEST_T = 125;
    public static final int REQUEST_U = 126;
    public static final int REQUEST_V = 127;
    public static final int REQUEST_W = 128;
    public static final int REQUEST_X = 131;
    public static final int REQUEST_Y = 137;
    /**
     * Raising this to 139 or more would tie or pass REQUEST_LOWER_A_0, breaking both uniqueness
     * and order.
     */
    public static final int REQUEST_Z = 138;

    /**
     * This second run starts at 139, one past REQUEST_Z, and ends at 276, so it never overlaps the
     * first run.
     */
    public static final int REQUEST_LOWER_A_0 = 139;
    public static final int REQUEST_LOWER_B_0 = 140;
    public static final int REQUEST_LOWER_C_0 = 142;
    public static final int REQUEST_LOWER_D_0 = 143;
    public static final int REQUEST_LOWER_E_0 = 144;
    public static final int REQUEST_LOWER_F_0 = 147;
    public static final int REQUEST_LOWER_G_0 = 149;
    public static final int REQUEST_LOWER_H_0 = 150;
    public static final int REQUEST_LOWER_I_0 = 153;
    public static final int REQUEST_LOWER_J_0 = 154;
    public static final int REQUEST_LOWER_K_0 = 156;
    public static final int REQUEST_LOWER_L_0 = 157;
    public static final int REQUEST_LOWER_M_0 = 158;
    public static final int REQUEST_LOWER_N_0 = 161;
    public static final int REQUEST_LOWER_O_0 = 162;
    public static final int REQUEST_LOWER_P_0 = 163;
    public static final int REQUEST_LOWER_Q_0 = 164;
    public static final int REQUEST_LOWER_R_0 = 165;
    public static final int REQUEST_LOWER_S_0 = 166;
    public static final int REQUEST_LOWER_T_0 = 168;
    public static final int REQUEST_LOWER_U_0 = 171;
    public static final int REQUEST_LOWER_V_0 = 172;
    public static final int REQUEST_LOWER_W_0 = 173;
    public static final int REQUEST_LOWER_X_0 = 181;
    public static final int REQUEST_LOWER_Y_0 = 187;
    public static final int REQUEST_LOWER_Z_0 = 190;
    public static final int REQUEST_A_0 = 191;
    public static final int REQUEST_B_0 = 193;
    public static final int REQUEST_C_0 = 194;
    public static final int REQUEST_D_0 = 196;
    public static final int REQUEST_E_0 = 198;
    public static final int REQUEST_F_0 = 206;
    public static final int REQUEST_G_0 = 207;
    public static final int REQUEST_H_0 = 208;
    public static final int REQUEST_I_0 = 213;
    public static final int REQUEST_J_0 = 217;
    public static final int REQUEST_K_0 = 218;
    public static final int REQUEST_L_0 = 219;
    public static final int REQUEST_M_0 = 221;
    public static final int REQUEST_N_0 = 227;
    public static final int REQUEST_O_0 = 228;
    public static final int REQUEST_P_0 = 230;
    public static final int REQUEST_Q_0 = 232;
    public static final int REQUEST_R_0 = 235;
    public static final int REQUEST_S_0 = 239;
    public static final int REQUEST_T_0 = 245;
    public static final int REQUEST_U_0 = 247;
    /**
     * 248 to 266 are unused between REQUEST_U_0 and REQUEST_V_0, the widest gap of the second run.
     */
    public static final int REQUEST_V_0 = 267;
    public static final int REQUEST_W_0 = 273;
    public static final int REQUEST_X_0 = 274;
    public static final int REQUEST_Y_0 = 275;
    /**
     * The third run's literals begin at 277, so this value cannot grow without renumbering them.
     */
    public static final int REQUEST_Z_0 = 276;

    /**
     * The third run continues at 277. The first three are literals; the rest are derived from the
     * matching _0 constant.
     */
    public static final int REQUEST_LOWER_A_1 = 277;
    public static final int REQUEST_LOWER_B_1 = 278;
    /**
     * 279, followed by REQUEST_LOWER_D_1 at 283, so 280 to 282 are free.
     */
    public static final int REQUEST_LOWER_C_1 = 279;
    /**
     * Derived value: 143 + 140 = 283. Changing REQUEST_LOWER_D_0 moves this one too, so check it
     * still sits between REQUEST_LOWER_C_1 (279) and REQUEST_LOWER_E_1 (284).
     */
    public static final int REQUEST_LOWER_D_1 = REQUEST_LOWER_D_0 + 140;
    /**
     * 144 + 140 = 284. Its neighbours 143 and 147 limit REQUEST_LOWER_E_0 to 144 through 146,
     * which gives 284 to 286, all below REQUEST_LOWER_F_1 (288).
     */
    public static final int REQUEST_LOWER_E_1 = REQUEST_LOWER_E_0 + 140;
    /**
     * 147 + 141 = 288.
     */
    public static final int REQUEST_LOWER_F_1 = REQUEST_LOWER_F_0 + 141;
    public static final int REQUEST_LOWER_G_1 = REQUEST_LOWER_G_0 + 142;
    /**
     * The offsets are not uniform: 150 + 158 = 308, while the line before gives 149 + 142 = 291.
     * Each offset only has to keep its result above the previous one.
     */
    public static final int REQUEST_LOWER_H_1 = REQUEST_LOWER_H_0 + 158;
    /**
     * 153 + 157 = 310. REQUEST_LOWER_H_0 may move only to 151 or 152 between 149 and 153, and 152
     * would make REQUEST_LOWER_H_1 310 too, equal to this one.
     */
    public static final int REQUEST_LOWER_I_1 = REQUEST_LOWER_I_0 + 157;
    public static final int REQUEST_LOWER_J_1 = REQUEST_LOWER_J_0 + 158;
    /**
     * 156 + 157 = 313. REQUEST_LOWER_K_0 at 155, the only other value between 154 and 157, would
     * give 312 and tie REQUEST_LOWER_J_1.
     */
    public static final int REQUEST_LOWER_K_1 = REQUEST_LOWER_K_0 + 157;
    /**
     * 157 + 161 = 318.
     */
    public static final int REQUEST_LOWER_L_1 = REQUEST_LOWER_L_0 + 161;
    /**
     * 158 + 171 = 329, leaving 319 to 328 free after REQUEST_LOWER_L_1.
     */
    public static final int REQUEST_LOWER_M_1 = REQUEST_LOWER_M_0 + 171;
    /**
     * This and the next two add 172 to 161, 162 and 163, giving 333, 334 and 335.
     */
    public static final int REQUEST_LOWER_N_1 = REQUEST_LOWER_N_0 + 172;
    public static final int REQUEST_LOWER_O_1 = REQUEST_LOWER_O_0 + 172;
    public static final int REQUEST_LOWER_P_1 = REQUEST_LOWER_P_0 + 172;
    /**
     * 164 + 173 = 337.
     */
    public static final int REQUEST_LOWER_Q_1 = REQUEST_LOWER_Q_0 + 173;
    /**
     * 165 + 175 = 340.
     */
    public static final int REQUEST_LOWER_R_1 = REQUEST_LOWER_R_0 + 175;
    /**
     * 166 + 181 = 347; 348 to 354 are free before REQUEST_LOWER_T_1.
     */
    public static final int REQUEST_LOWER_S_1 = REQUEST_LOWER_S_0 + 181;
    /**
     * 168 + 187 = 355. The next three use 185 and land on 356, 357 and 358.
     */
    public static final int REQUEST_LOWER_T_1 = REQUEST_LOWER_T_0 + 187;
    public static final int REQUEST_LOWER_U_1 = REQUEST_LOWER_U_0 + 185;
    public static final int REQUEST_LOWER_V_1 = REQUEST_LOWER_V_0 + 185;
    /**
     * 173 + 185 = 358. REQUEST_LOWER_W_0 can move only to 174 through 180 before REQUEST_LOWER_X_0
     * (181), which would put this at 359 to 365 and tie onClick, title, emailAddress or value at
     * 359 to 362.
     */
    public static final int REQUEST_LOWER_W_1 = REQUEST_LOWER_W_0 + 185;

    /** The variables of the user-centre rows (ItemUserCenterCommonBinding). */
    public static final int onClick = 359;
    /**
     * onClick and title follow REQUEST_LOWER_W_1 (358) directly, at 359 and 360.
     */
    public static final int title = 360;
    /** The tracked-email rows' address (ItemUserEmailTrackingBinding), the information rows' value. */
    public static final int emailAddress = 361;
    /**
     * 362 is the highest id, so a new one after it starts at 363.
     */
    public static final int value = 362;
}
