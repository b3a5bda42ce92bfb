/*
 * Carries a device's registration and its notification and email preferences as a JSON object
 * mapped by Jackson. Each key is named by @JsonProperty on the field and on both accessors, so
 * Java names that differ from the key, such as camAccountSuspendedNotif and appType, still read
 * and write the exact key. Keys this class does not list are stored in additionalProperties on
 * input and written back on output, so a read-then-write round trip keeps them. Every value is a
 * wrapper or reference type, so any setting can be null, which marks it as absent.
 */
package com.melvovan.activities.myaccount.notification.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * With NON_NULL, any unset value is left out of the written JSON rather than sent as null, so the
 * output carries only filled-in settings. The listed order fixes the order of the declared keys in
 * the output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "regID",
        "devID",
        "devOS",
        "shipNotif",
        "inventoryNotif",
        "orderConfirmNotif",
        "orderModifNotif",
        "orderCancelNotif",
        "passResetNotif",
        "emailModifNotif",
        "reviewReminderNotif",
        "rewardsDailyNotif",
        "rewardsHourlyNotif",
        "rewardsInstantlyNotif",
        "loyaltyExpiringNotif",
        "CamAccountSuspendedNotif",
        "AppType",
        "promotionsNotif",
        "disablePushNotifications",
        "subscribedNewsletter",
        "subscribedPromoOffers",
        "subscribedProductReview",
        "subscribedQnA",
        "subscribedLoyaltyCredit",
        "subscribedRewards",
        "rewardsEmailDailyNotif",
        "rewardsEmailHourlyNotif",
        "rewardsEmailInstantNotif",
        "subscribedRewardsSurvey",
        "subscribedRecommendations",
        "unsubscribeAllEmail",
        "userLangCode",
        "emailNotificationHour",
        "languageList"
})

public class NotificationInfo {

    // regID and devID are kept as opaque strings, and nothing here checks their format or length.
    @JsonProperty("regID")
    private String regID;
    @JsonProperty("devID")
    private String devID;
    // devOS and appType are Integer, so a missing key leaves null rather than 0.
    @JsonProperty("devOS")
    private Integer devOS;
    // Each Boolean flag has three states: null when the key was absent or sent as null, otherwise
    // true or false. Callers must check for null before using one as a boolean, because unboxing a
    // null Boolean throws NullPointerException.
    @JsonProperty("shipNotif")
    private Boolean shipNotif;
    @JsonProperty("inventoryNotif")
    private Boolean inventoryNotif;
    @JsonProperty("orderConfirmNotif")
    private Boolean orderConfirmNotif;
    @JsonProperty("orderModifNotif")
    private Boolean orderModifNotif;
    @JsonProperty("orderCancelNotif")
    private Boolean orderCancelNotif;
    @JsonProperty("passResetNotif")
    private Boolean passResetNotif;
    @JsonProperty("emailModifNotif")
    private Boolean emailModifNotif;
    @JsonProperty("reviewReminderNotif")
    private Boolean reviewReminderNotif;
    @JsonProperty("rewardsDailyNotif")
    private Boolean rewardsDailyNotif;
    @JsonProperty("rewardsHourlyNotif")
    private Boolean rewardsHourlyNotif;
    @JsonProperty("rewardsInstantlyNotif")
    private Boolean rewardsInstantlyNotif;
    @JsonProperty("loyaltyExpiringNotif")
    private Boolean loyaltyExpiringNotif;
    // The key starts with a capital C while the field starts in lower case. The annotation, not
    // the field name, sets the key, so renaming the field leaves the JSON unchanged.
    @JsonProperty("CamAccountSuspendedNotif")
    private Boolean camAccountSuspendedNotif;
    // Same mapping as above: the key is AppType and the field is appType.
    @JsonProperty("AppType")
    private Integer appType;
    @JsonProperty("promotionsNotif")
    private Boolean promotionsNotif;
    // This flag is stored separately from the individual push flags, and nothing in this class
    // makes it override them.
    @JsonProperty("disablePushNotifications")
    private Boolean disablePushNotifications;
    @JsonProperty("subscribedNewsletter")
    private Boolean subscribedNewsletter;
    @JsonProperty("subscribedPromoOffers")
    private Boolean subscribedPromoOffers;
    @JsonProperty("subscribedProductReview")
    private Boolean subscribedProductReview;
    @JsonProperty("subscribedQnA")
    private Boolean subscribedQnA;
    @JsonProperty("subscribedLoyaltyCredit")
    private Boolean subscribedLoyaltyCredit;
    @JsonProperty("subscribedRewards")
    private Boolean subscribedRewards;
    @JsonProperty("rewardsEmailDailyNotif")
    private Boolean rewardsEmailDailyNotif;
    @JsonProperty("rewardsEmailHourlyNotif")
    private Boolean rewardsEmailHourlyNotif;
    @JsonProperty("rewardsEmailInstantNotif")
    private Boolean rewardsEmailInstantNotif;
    @JsonProperty("subscribedRewardsSurvey")
    private Boolean subscribedRewardsSurvey;
    @JsonProperty("subscribedRecommendations")
    private Boolean subscribedRecommendations;
    // Kept beside the individual email subscriptions with no coupling to them in this class.
    @JsonProperty("unsubscribeAllEmail")
    private Boolean unsubscribeAllEmail;
    // Stored as plain text, with no locale check here.
    @JsonProperty("userLangCode")
    private String userLangCode;
    // The hour is a String, so no numeric parsing or range check happens here. Whatever text
    // arrives is written back out unchanged.
    @JsonProperty("emailNotificationHour")
    private String emailNotificationHour;
    // Starts as null, so under NON_NULL the key is omitted until a list is set. An empty list is
    // not null and is written as [].
    @JsonProperty("languageList")
    private List<LanguageList> languageList = null;
    // @JsonIgnore keeps this map out of normal property handling. The any-getter and any-setter
    // below are its only link to JSON.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Each accessor carries the same @JsonProperty name as its field, so Jackson merges field,
    // getter and setter into one property per key.
    @JsonProperty("regID")
    public String getRegID() {
        return regID;
    }

    @JsonProperty("regID")
    public void setRegID(String regID) {
        this.regID = regID;
    }

    @JsonProperty("devID")
    public String getDevID() {
        return devID;
    }

    @JsonProperty("devID")
    public void setDevID(String devID) {
        this.devID = devID;
    }

    // Jackson serializes through this getter, so the written devOS is always 1, whatever setDevOS
    // or the incoming JSON stored.
    @JsonProperty("devOS")
    public Integer getDevOS() {
        // Fixed value, independent of the stored devOS
        return 1;
    }

    // Reading JSON still goes through this setter, so the incoming value is stored in the field
    // even though the getter above never returns it.
    @JsonProperty("devOS")
    public void setDevOS(Integer devOS) {
        this.devOS = devOS;
    }

    @JsonProperty("shipNotif")
    public Boolean getShipNotif() {
        return shipNotif;
    }

    // Setters accept null, which puts a flag back into the absent state and drops its key from the
    // next output.
    @JsonProperty("shipNotif")
    public void setShipNotif(Boolean shipNotif) {
        this.shipNotif = shipNotif;
    }

    @JsonProperty("inventoryNotif")
    public Boolean getInventoryNotif() {
        return inventoryNotif;
    }

    @JsonProperty("inventoryNotif")
    public void setInventoryNotif(Boolean inventoryNotif) {
        this.inventoryNotif = inventoryNotif;
    }

    @JsonProperty("orderConfirmNotif")
    public Boolean getOrderConfirmNotif() {
        return orderConfirmNotif;
    }

    @JsonProperty("orderConfirmNotif")
    public void setOrderConfirmNotif(Boolean orderConfirmNotif) {
        this.orderConfirmNotif = orderConfirmNotif;
    }

    @JsonProperty("orderModifNotif")
    public Boolean getOrderModifNotif() {
        return orderModifNotif;
    }

    @JsonProperty("orderModifNotif")
    public void setOrderModifNotif(Boolean orderModifNotif) {
        this.orderModifNotif = orderModifNotif;
    }

    @JsonProperty("orderCancelNotif")
    public Boolean getOrderCancelNotif() {
        return orderCancelNotif;
    }

    @JsonProperty("orderCancelNotif")
    public void setOrderCancelNotif(Boolean orderCancelNotif) {
        this.orderCancelNotif = orderCancelNotif;
    }

    @JsonProperty("passResetNotif")
    public Boolean getPassResetNotif() {
        return passResetNotif;
    }

    @JsonProperty("passResetNotif")
    public void setPassResetNotif(Boolean passResetNotif) {
        this.passResetNotif = passResetNotif;
    }

    @JsonProperty("emailModifNotif")
    public Boolean getEmailModifNotif() {
        return emailModifNotif;
    }

    @JsonProperty("emailModifNotif")
    public void setEmailModifNotif(Boolean emailModifNotif) {
        this.emailModifNotif = emailModifNotif;
    }

    @JsonProperty("reviewReminderNotif")
    public Boolean getReviewReminderNotif() {
        return reviewReminderNotif;
    }

    @JsonProperty("reviewReminderNotif")
    public void setReviewReminderNotif(Boolean reviewReminderNotif) {
        this.reviewReminderNotif = reviewReminderNotif;
    }

    @JsonProperty("rewardsDailyNotif")
    public Boolean getRewardsDailyNotif() {
        return rewardsDailyNotif;
    }

    @JsonProperty("rewardsDailyNotif")
    public void setRewardsDailyNotif(Boolean rewardsDailyNotif) {
        this.rewardsDailyNotif = rewardsDailyNotif;
    }

    @JsonProperty("rewardsHourlyNotif")
    public Boolean getRewardsHourlyNotif() {
        return rewardsHourlyNotif;
    }

    @JsonProperty("rewardsHourlyNotif")
    public void setRewardsHourlyNotif(Boolean rewardsHourlyNotif) {
        this.rewardsHourlyNotif = rewardsHourlyNotif;
    }

    @JsonProperty("rewardsInstantlyNotif")
    public Boolean getRewardsInstantlyNotif() {
        return rewardsInstantlyNotif;
    }

    @JsonProperty("rewardsInstantlyNotif")
    public void setRewardsInstantlyNotif(Boolean rewardsInstantlyNotif) {
        this.rewardsInstantlyNotif = rewardsInstantlyNotif;
    }

    @JsonProperty("loyaltyExpiringNotif")
    public Boolean getLoyaltyExpiringNotif() {
        return loyaltyExpiringNotif;
    }

    @JsonProperty("loyaltyExpiringNotif")
    public void setLoyaltyExpiringNotif(Boolean loyaltyExpiringNotif) {
        this.loyaltyExpiringNotif = loyaltyExpiringNotif;
    }

    // Accessor names follow the lower-case field, and the annotation keeps the capitalized key on
    // the wire.
    @JsonProperty("CamAccountSuspendedNotif")
    public Boolean getCamAccountSuspendedNotif() {
        return camAccountSuspendedNotif;
    }

    @JsonProperty("CamAccountSuspendedNotif")
    public void setCamAccountSuspendedNotif(Boolean camAccountSuspendedNotif) {
        this.camAccountSuspendedNotif = camAccountSuspendedNotif;
    }

    // Returns null when AppType was never set. No default is applied here, unlike in getDevOS.
    @JsonProperty("AppType")
    public Integer getAppType() {
        return appType;
    }

    @JsonProperty("AppType")
    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    @JsonProperty("promotionsNotif")
    public Boolean getPromotionsNotif() {
        return promotionsNotif;
    }

    @JsonProperty("promotionsNotif")
    public void setPromotionsNotif(Boolean promotionsNotif) {
        this.promotionsNotif = promotionsNotif;
    }

    @JsonProperty("disablePushNotifications")
    public Boolean getDisablePushNotifications() {
        return disablePushNotifications;
    }

    @JsonProperty("disablePushNotifications")
    public void setDisablePushNotifications(Boolean disablePushNotifications) {
        this.disablePushNotifications = disablePushNotifications;
    }

    @JsonProperty("subscribedNewsletter")
    public Boolean getSubscribedNewsletter() {
        return subscribedNewsletter;
    }

    @JsonProperty("subscribedNewsletter")
    public void setSubscribedNewsletter(Boolean subscribedNewsletter) {
        this.subscribedNewsletter = subscribedNewsletter;
    }

    @JsonProperty("subscribedPromoOffers")
    public Boolean getSubscribedPromoOffers() {
        return subscribedPromoOffers;
    }

    @JsonProperty("subscribedPromoOffers")
    public void setSubscribedPromoOffers(Boolean subscribedPromoOffers) {
        this.subscribedPromoOffers = subscribedPromoOffers;
    }

    @JsonProperty("subscribedProductReview")
    public Boolean getSubscribedProductReview() {
        return subscribedProductReview;
    }

    @JsonProperty("subscribedProductReview")
    public void setSubscribedProductReview(Boolean subscribedProductReview) {
        this.subscribedProductReview = subscribedProductReview;
    }

    @JsonProperty("subscribedQnA")
    public Boolean getSubscribedQnA() {
        return subscribedQnA;
    }

    @JsonProperty("subscribedQnA")
    public void setSubscribedQnA(Boolean subscribedQnA) {
        this.subscribedQnA = subscribedQnA;
    }

    @JsonProperty("subscribedLoyaltyCredit")
    public Boolean getSubscribedLoyaltyCredit() {
        return subscribedLoyaltyCredit;
    }

    @JsonProperty("subscribedLoyaltyCredit")
    public void setSubscribedLoyaltyCredit(Boolean subscribedLoyaltyCredit) {
        this.subscribedLoyaltyCredit = subscribedLoyaltyCredit;
    }

    @JsonProperty("subscribedRewards")
    public Boolean getSubscribedRewards() {
        return subscribedRewards;
    }

    @JsonProperty("subscribedRewards")
    public void setSubscribedRewards(Boolean subscribedRewards) {
        this.subscribedRewards = subscribedRewards;
    }

    @JsonProperty("rewardsEmailDailyNotif")
    public Boolean getRewardsEmailDailyNotif() {
        return rewardsEmailDailyNotif;
    }

    @JsonProperty("rewardsEmailDailyNotif")
    public void setRewardsEmailDailyNotif(Boolean rewardsEmailDailyNotif) {
        this.rewardsEmailDailyNotif = rewardsEmailDailyNotif;
    }

    @JsonProperty("rewardsEmailHourlyNotif")
    public Boolean getRewardsEmailHourlyNotif() {
        return rewardsEmailHourlyNotif;
    }

    @JsonProperty("rewardsEmailHourlyNotif")
    public void setRewardsEmailHourlyNotif(Boolean rewardsEmailHourlyNotif) {
        this.rewardsEmailHourlyNotif = rewardsEmailHourlyNotif;
    }

    @JsonProperty("rewardsEmailInstantNotif")
    public Boolean getRewardsEmailInstantNotif() {
        return rewardsEmailInstantNotif;
    }

    @JsonProperty("rewardsEmailInstantNotif")
    public void setRewardsEmailInstantNotif(Boolean rewardsEmailInstantNotif) {
        this.rewardsEmailInstantNotif = rewardsEmailInstantNotif;
    }

    @JsonProperty("subscribedRewardsSurvey")
    public Boolean getSubscribedRewardsSurvey() {
        return subscribedRewardsSurvey;
    }

    @JsonProperty("subscribedRewardsSurvey")
    public void setSubscribedRewardsSurvey(Boolean subscribedRewardsSurvey) {
        this.subscribedRewardsSurvey = subscribedRewardsSurvey;
    }

    @JsonProperty("subscribedRecommendations")
    public Boolean getSubscribedRecommendations() {
        return subscribedRecommendations;
    }

    @JsonProperty("subscribedRecommendations")
    public void setSubscribedRecommendations(Boolean subscribedRecommendations) {
        this.subscribedRecommendations = subscribedRecommendations;
    }

    @JsonProperty("unsubscribeAllEmail")
    public Boolean getUnsubscribeAllEmail() {
        return unsubscribeAllEmail;
    }

    @JsonProperty("unsubscribeAllEmail")
    public void setUnsubscribeAllEmail(Boolean unsubscribeAllEmail) {
        this.unsubscribeAllEmail = unsubscribeAllEmail;
    }

    @JsonProperty("userLangCode")
    public String getUserLangCode() {
        return userLangCode;
    }

    @JsonProperty("userLangCode")
    public void setUserLangCode(String userLangCode) {
        this.userLangCode = userLangCode;
    }

    @JsonProperty("emailNotificationHour")
    public String getEmailNotificationHour() {
        return emailNotificationHour;
    }

    @JsonProperty("emailNotificationHour")
    public void setEmailNotificationHour(String emailNotificationHour) {
        this.emailNotificationHour = emailNotificationHour;
    }

    // Returns the list held in the field itself, so changes made through it show up in the next
    // serialization.
    @JsonProperty("languageList")
    public List<LanguageList> getLanguageList() {
        return languageList;
    }

    // Stores the given reference as is. Passing null makes the key disappear from the output under
    // NON_NULL.
    @JsonProperty("languageList")
    public void setLanguageList(List<LanguageList> languageList) {
        this.languageList = languageList;
    }

    // Returns the backing map itself. Entries a caller adds to it are written out as extra keys
    // alongside the declared ones.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each input key that matches no @JsonProperty. A repeated key
    // overwrites the earlier value in the map.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
