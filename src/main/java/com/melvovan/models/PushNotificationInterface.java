/*
 * Declares the contract for a user's notification and email subscription settings. It has getter
 * and setter pairs for per-event push flags, email subscription flags and rewards email timing,
 * plus a session id, a registration id and a read-only NotificationInfo. Every flag is a Boolean
 * object rather than a primitive, so an implementation can return null for a value that has not
 * been set. Callers that unbox a flag must guard against null.
 */
package com.melvovan.models;

import com.melvovan.activities.myaccount.notification.model.NotificationInfo;

public interface PushNotificationInterface {

    Boolean getDisablePushNotifications();

    void setDisablePushNotifications(Boolean disablePushNotifications);

    Boolean getOrderConfirmNotif();

    void setOrderConfirmNotif(Boolean orderConfirmNotif);

    Boolean getOrderCancelNotif();

    void setOrderCancelNotif(Boolean orderCancelNotif);

    Boolean getOrderShipNotif();

    void setOrderShipNotif(Boolean orderShipNotif);

    Boolean getOrderModifNotif();

    void setOrderModifNotif(Boolean orderModifNotif);

    Boolean getRewardsHourlyNotif();

    void setRewardsHourlyNotif(Boolean rewardsHourlyNotif);

    Boolean getLoyaltyCreditNotif();

    void setLoyaltyCreditNotif(Boolean loyaltyCreditNotif);

    Boolean getRewardsInstantlyNotif();

    void setRewardsInstantlyNotif(Boolean rewardsInstantlyNotif);

    /**
     * The setter paired with this getter is declared as setRewardsCredtNotif, so implementations
     * and callers must use that exact name.
     */
    Boolean getRewardsCreditNotif();

    void setRewardsCredtNotif(Boolean rewardsCredtNotif);

    Boolean getRewardsDailyNotif();

    void setRewardsDailyNotif(Boolean rewardsDailyNotif);

    Boolean getEmailModifNotif();

    void setEmailModifNotif(Boolean emailModifNotif);

    Boolean getPassResetNotif();

    void setPassResetNotif(Boolean passResetNotif);

    /**
     * This flag and isInStockNotif use an is prefix while returning a Boolean object, unlike the
     * get prefix of the other flags.
     */
    Boolean isPromotionsNotif();

    void setPromotionsNotif(Boolean promotionsNotif);

    Boolean isInStockNotif();

    void setInStockNotif(Boolean inStockNotif);

    Boolean getReviewReminderNotif();

    void setReviewReminderNotif(Boolean reviewReminderNotif);

    String getSessionId();

    void setSessionId(String sessionId);

    String getRegId();

    void setRegId(String regId);

    /**
     * This contract declares no matching setter, so each implementation decides how the value is
     * produced.
     */
    NotificationInfo getNotificationInfo();

    Boolean getUnsubscribeAllEmail();

    void setUnsubscribeAllEmail(Boolean unsubscribeAllEmail);

    Boolean getSubscribedNewsletter();

    void setSubscribedNewsletter(Boolean subscribedNewsletter);

    Boolean getSubscribedRewards();

    void setSubscribedRewards(Boolean subscribedRewards);

    Boolean getSubscribedPromoOffers();

    void setSubscribedPromoOffers(Boolean subscribedPromoOffers);

    Boolean getSubscribedRecommendations();

    void setSubscribedRecommendations(Boolean subscribedRecommendations);

    Boolean getSubscribedLoyaltyCredit();

    void setSubscribedLoyaltyCredit(Boolean subscribedLoyaltyCredit);

    Boolean getSubscribedQnA();

    void setSubscribedQnA(Boolean subscribedQnA);

    Boolean getSubscribedProductReview();

    void setSubscribedProductReview(Boolean subscribedProductReview);

    Boolean getSubscribedRewardsSurvey();

    void setSubscribedRewardsSurvey(Boolean subscribedRewardsSurvey);

    Boolean getRewardsEmailInstantNotif();

    void setRewardsEmailInstantNotif(Boolean rewardsEmailInstantNotif);

    Boolean getRewardsEmailDailyNotif();

    void setRewardsEmailDailyNotif(Boolean rewardsEmailDailyNotif);

    Boolean getRewardsEmailHourlyNotif();

    void setRewardsEmailHourlyNotif(Boolean rewardsEmailHourlyNotif);
}
