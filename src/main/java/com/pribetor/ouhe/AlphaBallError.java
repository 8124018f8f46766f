package com.pribetor.ouhe;

/**
 * Input check errors, each with the text shown to the user.
 */
public enum AlphaBallError {
    ERROR_USER_NAME_TOO_SHORT("请输入账号"),
    ERROR_USER_NAME_INVALID("账号不能包含空格"),
    ERROR_PASSWORD_TOO_SHORT("密码不能少于4位"),
    ERROR_VERIFY_CODE_TOO_SHORT("验证码不能少于4位");

    private final String message;

    AlphaBallError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
