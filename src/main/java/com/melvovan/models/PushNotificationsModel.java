/*
 * Holds a user's notification preferences by passing almost every flag read and write through to a
 * wrapped NotificationInfo, while keeping the session id, registration id and rewards-credit flag
 * in its own fields. A process-wide instance is created or refreshed through
 * getInstance(NotificationInfo) and is later fetched with the no-argument getInstance. A non-null
 * NotificationInfo must be supplied before any delegating getter or setter is used, or those calls
 * throw NullPointerException. toJsonObjectString turns a fixed subset of the flags into a JSON
 * string.
 */
package com.melvovan.models;

import com.melvovan.activities.myaccount.notification.model.NotificationInfo;
import com.melvovan.util.Utils;

import org.json.JSONObject;

public class PushNotificationsModel implements PushNotificationInterface{

    /**
     * Assigned only by getInstance(NotificationInfo). An object made with the public constructor
     * is not stored here, so the no-argument getInstance cannot see it.
     */
    private static PushNotificationsModel instance;
    /**
     * Only the registration id is also mirrored into the NotificationInfo, and that happens in
     * setRegId.
     */
    private String m_sSessionId, m_sRegId;
    /**
     * Backing store for most flags. setNotificationInfo replaces it as a whole, so flag writes
     * made before the swap stay with the old object.
     */
    private NotificationInfo mNotificationInfo;
    /**
     * Kept on this model rather than in NotificationInfo, so it survives a setNotificationInfo
     * swap and is not written by toJsonObjectString.
     */
    private Boolean mRewardsCreditNotification;
    private Boolean mPromotionsNotification;
    /**gets singleton instance of a model, or null if none has been created yet.*/
    public static PushNotificationsModel getInstance(){
        return instance;
    }

    /**
     * The first call creates the instance. Later calls keep the same object and only swap its
     * NotificationInfo, so a session id, registration id or rewards-credit flag set earlier
     * remains in place.
     */
    public static PushNotificationsModel getInstance(NotificationInfo info) {
        if (instance == null)
            instance = new PushNotificationsModel(info);
        else
            instance.setNotificationInfo(info);
        return instance;
    }

    /**
     * The new object is not stored in the static instance.
     */
    public PushNotificationsModel(NotificationInfo info) {
        setNotificationInfo(info);
    }

    /**
     * There is no null check here; passing null makes every later delegating call throw.
     */
    public void setNotificationInfo(NotificationInfo mNotificationInfo) {
        this.mNotificationInfo = mNotificationInfo;
    }

    @Override
    public NotificationInfo getNotificationInfo() {
        return mNotificationInfo;
    }

    @Override
    public String getSessionId() {
        return m_sSessionId;
    }

    @Override
    public String getRegId() {
        return m_sRegId;
    }

    /**
     * This getter and the ones below return the NotificationInfo Boolean as it is, so null means
     * unset. The two exceptions are isPromotionsNotif and getRewardsCreditNotif.
     */
    @Override
    public Boolean getOrderShipNotif() {
        return mNotificationInfo.getShipNotif();
    }

    @Override
    public Boolean isInStockNotif() {
        return mNotificationInfo.getInventoryNotif();
    }

    @Override
    public Boolean getOrderConfirmNotif() {
        return mNotificationInfo.getOrderConfirmNotif();
    }

    @Override
    public Boolean getOrderModifNotif() {
        return mNotificationInfo.getOrderModifNotif();
    }

    @Override
    public Boolean getOrderCancelNotif() {
        return mNotificationInfo.getOrderCancelNotif();
    }

    @Override
    public Boolean getPassResetNotif() {
        return mNotificationInfo.getPassResetNotif();
    }

    @Override
    public Boolean getEmailModifNotif() {
        return mNotificationInfo.getEmailModifNotif();
    }

    @Override
    public Boolean getReviewReminderNotif() {
        return mNotificationInfo.getReviewReminderNotif();
    }

    @Override
    public Boolean getRewardsDailyNotif() {
        return mNotificationInfo.getRewardsDailyNotif();
    }

    @Override
    public Boolean getRewardsHourlyNotif() {
        return mNotificationInfo.getRewardsHourlyNotif();
    }

    @Override
    public Boolean getRewardsInstantlyNotif() {
        return mNotificationInfo.getRewardsInstantlyNotif();
    }

    @Override
    public Boolean getSubscribedNewsletter() {
        return mNotificationInfo.getSubscribedNewsletter();
    }

    /**
     * Reads the loyalty-expiring flag of NotificationInfo, which is the same flag that
     * setLoyaltyCreditNotif writes.
     */
    @Override
    public Boolean getLoyaltyCreditNotif(){
        return mNotificationInfo.getLoyaltyExpiringNotif();
    }

    /**
     * The only getter that turns a null flag into false, so an unset promotions value returns
     * false rather than null and is always present in the JSON output.
     */
    @Override
    public Boolean isPromotionsNotif() {
        return mNotificationInfo.getPromotionsNotif() == null ? false : mNotificationInfo.getPromotionsNotif();
    }

    /**
     * Returns this model's own field, not a NotificationInfo value, and stays null until
     * setRewardsCredtNotif is called.
     */
    @Override
    public Boolean getRewardsCreditNotif() {
        return mRewardsCreditNotification;
    }

    @Override
    public Boolean getSubscribedPromoOffers() {
        return mNotificationInfo.getSubscribedPromoOffers();
    }

    @Override
    public Boolean getSubscribedProductReview() {
        return mNotificationInfo.getSubscribedProductReview();
    }

    @Override
    public Boolean getSubscribedQnA() {
        return mNotificationInfo.getSubscribedQnA();
    }

    @Override
    public Boolean getSubscribedLoyaltyCredit() {
        return mNotificationInfo.getSubscribedLoyaltyCredit();
    }

    @Override
    public Boolean getSubscribedRewards() {
        return mNotificationInfo.getSubscribedRewards();
    }

    @Override
    public Boolean getRewardsEmailDailyNotif() {
        return mNotificationInfo.getRewardsEmailDailyNotif();
    }

    @Override
    public Boolean getRewardsEmailHourlyNotif() {
        return mNotificationInfo.getRewardsEmailHourlyNotif();
    }

    @Override
    public Boolean getRewardsEmailInstantNotif() {
        return mNotificationInfo.getRewardsEmailInstantNotif();
    }

    @Override
    public Boolean getSubscribedRewardsSurvey() {
        return mNotificationInfo.getSubscribedRewardsSurvey();
    }

    @Override
    public Boolean getSubscribedRecommendations() {
        return mNotificationInfo.getSubscribedRecommendations();
    }

    @Override
    public Boolean getUnsubscribeAllEmail() {
        return mNotificationInfo.getUnsubscribeAllEmail();
    }

    @Override
    public Boolean getDisablePushNotifications() {
        return mNotificationInfo.getDisablePushNotifications();
    }

    @Override
    public void setSessionId(String sValue) {
        m_sSessionId = sValue;
    }

    /**
     * Writes the id to both the NotificationInfo and the local field, so getRegId and the info
     * object agree until setNotificationInfo replaces the info.
     */
    @Override
    public void setRegId(String sValue) {
        mNotificationInfo.setRegID(sValue);
        m_sRegId = sValue;
    }

    /**
     * This setter and the ones below store the value as given, null included, in NotificationInfo.
     * The exception is setRewardsCredtNotif, which stores it on this model.
     */
    @Override
    public void setOrderShipNotif(Boolean sValue) {
        mNotificationInfo.setShipNotif(sValue);
    }

    @Override
    public void setInStockNotif(Boolean sValue) {
        mNotificationInfo.setInventoryNotif(sValue);
    }

    @Override
    public void setOrderConfirmNotif(Boolean sValue) {
        mNotificationInfo.setOrderConfirmNotif(sValue);
    }

    @Override
    public void setOrderModifNotif(Boolean sValue) {
        mNotificationInfo.setOrderModifNotif(sValue);
    }

    @Override
    public void setOrderCancelNotif(Boolean sValue) {
        mNotificationInfo.setOrderCancelNotif(sValue);
    }

    @Override
    public void setPassResetNotif(Boolean sValue) {
        mNotificationInfo.setPassResetNotif(sValue);
    }

    @Override
    public void setEmailModifNotif(Boolean sValue) {
        mNotificationInfo.setEmailModifNotif(sValue);
    }

    @Override
    public void setReviewReminderNotif(Boolean sValue) {
        mNotificationInfo.setReviewReminderNotif(sValue);
    }

    @Override
    public void setRewardsDailyNotif(Boolean sValue) {
        mNotificationInfo.setRewardsDailyNotif(sValue);
    }

    @Override
    public void setRewardsHourlyNotif(Boolean sValue) {
        mNotificationInfo.setRewardsHourlyNotif(sValue);
    }

    @Override
    public void setRewardsInstantlyNotif(Boolean sValue) {
        mNotificationInfo.setRewardsInstantlyNotif(sValue);
    }

    @Override
    public void setLoyaltyCreditNotif(Boolean sValue) {
        mNotificationInfo.setLoyaltyExpiringNotif(sValue);
    }

    /**
     * Stores the value only in mRewardsCreditNotification, not in NotificationInfo.
     */
    @Override
    public void setRewardsCredtNotif(Boolean sValue) {
        mRewardsCreditNotification = sValue;
    }

    @Override
    public void setPromotionsNotif(Boolean sValue) {
        mNotificationInfo.setPromotionsNotif(sValue);
    }

    @Override
    public void setSubscribedNewsletter(Boolean sValue) {
        mNotificationInfo.setSubscribedNewsletter(sValue);
    }

    @Override
    public void setSubscribedPromoOffers(Boolean sValue) {
        mNotificationInfo.setSubscribedPromoOffers(sValue);
    }

    @Override
    public void setSubscribedProductReview(Boolean sValue) {
        mNotificationInfo.setSubscribedProductReview(sValue);
    }

    @Override
    public void setSubscribedQnA(Boolean sValue) {
        mNotificationInfo.setSubscribedQnA(sValue);
    }

    @Override
    public void setSubscribedLoyaltyCredit(Boolean sValue) {
        mNotificationInfo.setSubscribedLoyaltyCredit(sValue);
    }

    @Override
    public void setSubscribedRewards(Boolean sValue) {
        mNotificationInfo.setSubscribedRewards(sValue);
    }

    @Override
    public void setRewardsEmailDailyNotif(Boolean sValue) {
        mNotificationInfo.setRewardsEmailDailyNotif(sValue);
    }

    @Override
    public void setRewardsEmailHourlyNotif(Boolean sValue) {
        mNotificationInfo.setRewardsEmailHourlyNotif(sValue);
    }

    @Override
    public void setRewardsEmailInstantNotif(Boolean sValue) {
        mNotificationInfo.setRewardsEmailInstantNotif(sValue);
    }

    @Override
    public void setSubscribedRewardsSurvey(Boolean sValue) {
        mNotificationInfo.setSubscribedRewardsSurvey(sValue);
    }

    @Override
    public void setSubscribedRecommendations(Boolean sValue) {
        mNotificationInfo.setSubscribedRecommendations(sValue);
    }

    @Override
    public void setUnsubscribeAllEmail(Boolean sValue) {
        mNotificationInfo.setUnsubscribeAllEmail(sValue);
    }

    @Override
    public void setDisablePushNotifications(Boolean sValue){
        mNotificationInfo.setDisablePushNotifications(sValue);
    }

    /**
     * Builds a JSON object from twelve order, account, rewards, loyalty and promotion flags under
     * fixed keys and returns its text. Session id, registration id, the rewards-credit flag, the
     * email-rewards flags, the subscriptions and the unsubscribe and push-disable flags are not
     * included. Returns null instead of throwing when any step fails, including when
     * NotificationInfo is null.
     */
    public String toJsonObjectString(){
        JSONObject obj = new JSONObject();

        try {
            // org.json removes a key when put is given a null value, so a null flag is left out of
            // the output instead of being written as null.
            obj.put("shipNotif", getOrderShipNotif());
            obj.put("inventoryNotif", isInStockNotif());
            obj.put("orderConfirmNotif", getOrderConfirmNotif());
            obj.put("orderModifNotif", getOrderModifNotif());
            obj.put("orderCancelNotif", getOrderCancelNotif());
            obj.put("passResetNotif", getPassResetNotif());
            obj.put("emailModifNotif", getEmailModifNotif());
            obj.put("rewardsDailyNotif", getRewardsDailyNotif());
            obj.put("rewardsHourlyNotif", getRewardsHourlyNotif());
            obj.put("rewardsInstantlyNotif", getRewardsInstantlyNotif());
            obj.put("loyaltyExpiringNotif", getLoyaltyCreditNotif());
            obj.put("promotionsNotif", isPromotionsNotif());

        }catch (Exception e) {
            // The failure is reported and logged and then null is returned, so callers must check
            // the result before using it.
            Utils.handleException(e);
            Utils.setLog("PushNotificationsModel", "toJsonObjectString", e.toString());
            return null;
        }
        return obj.toString();
    }
}
