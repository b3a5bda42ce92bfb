/*
 * Holds the push notification type strings, each equal to its own constant's name, so a received
 * type can be compared directly against these constants.
 */
package com.melvovan.classes;

public class PushNotificationTypes {

    public static final String ORDER_SHIPPED = "ORDER_SHIPPED";
    public static final String ORDER_DELIVERED = "ORDER_DELIVERED";
    public static final String ORDER_CLEARED = "ORDER_CLEARED";
    public static final String PRODUCT_REVIEW = "PRODUCT_REVIEW";
    /**
     * The three rewards-credit types differ only by suffix, so code that matches on rewards credit
     * has to check HOURLY, DAILY and INSTANTLY separately.
     */
    public static final String REWARDS_CREDIT_EARNED_HOURLY = "REWARDS_CREDIT_EARNED_HOURLY";
    public static final String REWARDS_CREDIT_EARNED_DAILY = "REWARDS_CREDIT_EARNED_DAILY";
    public static final String REWARDS_CREDIT_EARNED_INSTANTLY = "REWARDS_CREDIT_EARNED_INSTANTLY";
    public static final String LOYALTY_CREDIT_EXPIRING = "LOYALTY_CREDIT_EXPIRING";
    public static final String BACK_IN_STOCK = "BACK_IN_STOCK";
    public static final String VIEW_ABANDON_CART = "VIEW_ABANDON_CART";
    public static final String ADD_ALL_2_CART = "ADD_ALL_2_CART";
    public static final String PROMOTION = "PROMOTION";
    public static final String ACCOUNT_SUSPENDED = "ACCOUNT_SUSPENDED";
    /**
     * UPDATE_PAYMENT_FOLLOWUP begins with UPDATE_PAYMENT, so a prefix test on UPDATE_PAYMENT would
     * match both; compare whole strings to tell them apart.
     */
    public static final String UPDATE_PAYMENT = "UPDATE_PAYMENT";
    public static final String UPDATE_PAYMENT_FOLLOWUP = "UPDATE_PAYMENT_FOLLOWUP";

    /**
     * Notifications about account activity on another device
     */
    public static final String OTHER_DEVICE_ORDER_MODIFIED = "OTHER_DEVICE_ORDER_MODIFIED";
    public static final String OTHER_DEVICE_ORDER_CANCELLED = "OTHER_DEVICE_ORDER_CANCELLED";
    public static final String OTHER_DEVICE_ORDER_CONFIRMATION = "OTHER_DEVICE_ORDER_CONFIRMATION";
    public static final String OTHER_DEVICE_PASSWORD_RESET = "OTHER_DEVICE_PASSWORD_RESET";
    public static final String OTHER_DEVICE_EMAIL_MODIFIED = "OTHER_DEVICE_EMAIL_MODIFIED";
}
