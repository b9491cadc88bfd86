/*
 * Shared string constants for forward keys, so callers look up the same literal names.
 */
package com.selraren.oce.web.struts.common;

public class GlobalForwards {

    public static final String MESSAGE = "message";
    public static final String ERROR = "error";
    public static final String WELCOME = "welcome";
    public static final String SUCCESS = "success";
    public static final String CONTENT_FRAME = "contentFrame";
    public static final String NOT_AUTHORIZED = "notAuthorized";

    /**
     * The value is "failed", not the field's name.
     */
    public static final String ACTION_FAILED = "failed";
}
