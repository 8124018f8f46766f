/*
 * Validation helpers for login input: the boolean checks report pass or fail, while checkUserName,
 * checkPassword and checkVerifyCode return an AlphaBallError on failure and null when the value
 * passes.
 */
package com.pribetor.ouhe.utils;

import com.pribetor.ouhe.AlphaBallError;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckUtils {

    /**
     * 检查用户名长度  
     * @param telOrEmail
     * @return
     */
    public static boolean checkUsernameLength(String telOrEmail) {
        // Only the empty string fails; any non-null text of length one or more passes.
        if (telOrEmail.length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * 检查用户名内容  
     * @param telOrEmail
     * @return
     */
    public static boolean checkUsernameContent(String telOrEmail) {
        if (StringUtil.containsWhiteSpace(telOrEmail)) {
            return false;
        }
        return true;
    }

    /**
     * 用户名校验
     * @param telOrEmail
     * @return
     */
    public static AlphaBallError checkUserName(String telOrEmail) {
        if (telOrEmail.length() == 0) {
            return AlphaBallError.ERROR_USER_NAME_TOO_SHORT;
        }

        if (StringUtil.containsWhiteSpace(telOrEmail)) {
            return AlphaBallError.ERROR_USER_NAME_INVALID;
        }

        return null;
    }

    /**
     * 密码校验
     * @param password
     * @return
     */
    public static AlphaBallError checkPassword(String password) {
        // A length below 4 fails, so "abc" gives ERROR_PASSWORD_TOO_SHORT and "abcd" returns null.
        if (password.length() < 4) {
            return AlphaBallError.ERROR_PASSWORD_TOO_SHORT;
        }
        return null;
    }

    /**
     * 验证码校验
     * @param verifyCode
     * @return
     */
    public static AlphaBallError checkVerifyCode(String verifyCode) {
        if (verifyCode.length() < 4) {
            return AlphaBallError.ERROR_VERIFY_CODE_TOO_SHORT;
        }
        return null;
    }

    public static boolean isNumber(String str) {
        // Accepts non-negative decimals without leading zeros and with at most two fraction
        // digits: "0.5" and "12.34" match, "012" and "1.234" fail, and "1." passes because the
        // fraction may have zero digits.
        String reg = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$"; // 判断非负数(最多两位小数)
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(str);
        if (!matcher.matches()) {
            return false;
        }

        return true;
    }


}
