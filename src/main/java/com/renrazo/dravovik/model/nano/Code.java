/*
 * Int status codes where 0 means success and every other value is a five-digit error number:
 * general failures sit between 10001 and 10022, and the specific errors start at 15001.
 */
package com.renrazo.dravovik.model.nano;

public interface Code {
    /**
     * The 15xxx codes cluster by hundreds, with 150xx for account and verify-code errors, 151xx
     * for code, order and product errors, and 155xx for lectures.
     */
    int ERRNO_ALREADY_BIND_PHONE = 15005;
    int ERRNO_ILLEGAL_DISCOUNT_CODE = 15103;
    int ERRNO_ILLEGAL_INVITE_CODE = 15107;
    int ERRNO_ILLEGAL_ORDER = 15105;
    int ERRNO_ILLEGAL_USER_COUPON = 15104;
    int ERRNO_ILLEGAL_VOUCHER_CODE = 15101;
    int ERRNO_INVALID_VERIFY_CODE = 15002;
    int ERRNO_INVITE_CODE_COND_NOT_SATISFIED = 15109;
    int ERRNO_INVITE_CODE_EXPIRE = 15108;
    int ERRNO_LECTURE_NOT_FOUND = 15501;
    int ERRNO_NEED_LOGIN = 10022;
    int ERRNO_PHONE_NOT_EXIST = 15007;
    int ERRNO_PHONE_USED = 15004;
    int ERRNO_PRODUCT_NOT_EXSITS = 15102;
    int ERRNO_PRODUCT_NO_AUTH = 15106;
    int ERRNO_SEND_VERIFY_CODE_FAILD = 15003;
    int ERRNO_SEND_VERIFY_CODE_TOO_FREQ = 15006;
    int ERRNO_WRONG_ACCOUNT_PWD = 15001;
    int FREQ_CONTROLLED = 10018;
    int INVALID_ARGUMENT = 10014;
    int INVALID_REFRESH_TOKEN = 10019;
    int NOT_FOUND = 10015;
    int OK = 0;
    int PERMISSION_DENIED = 10017;
    int UNAUTHENTICATED = 10016;
    int UNKNOWN = 10001;
}
