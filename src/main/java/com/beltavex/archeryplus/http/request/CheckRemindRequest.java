package com.beltavex.archeryplus.http.request;

/**
 * Turns on the check-in reminder; the body carries no fields of its own.
 */
public class CheckRemindRequest extends BaseRequest {
}
