/*
 * Drives the account screens end to end under Robolectric on a 411x891 dp screen. Tests begin at
 * Shop.signIn, Shop.home or Shop.launch, move between screens with Shop.tap by view id or by shown
 * text, and assert both on what a screen shows and on the records in Shop.server().state(), read
 * back through customer() and myPage(). Several tests edit those records before driving a screen,
 * so the screen sees the seeded data when it loads. The fingerprint tests call enrolledFingerprint
 * before signing in, so the app offers fingerprint login, and then play sensor results through the
 * returned shadow.
 */
package com.melvovan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.messaging.RemoteMessage;
import com.melvovan.R;
import com.melvovan.activities.myaccount.SettingsActivity;
import com.melvovan.classes.MelvoVanAccountManager;
import com.melvovan.classes.WidgetAction;
import com.melvovan.cloudmessaging.MelvoVanFirebaseMessagingService;
import com.melvovan.customview.CustomFloatingEditText;
import com.melvovan.dialog.AccountSuspendedDialog;
import com.melvovan.dialog.AutoRefundConfirmDialog;
import com.melvovan.dialog.FingerprintAllowDialog;
import com.melvovan.dialog.FingerprintProcessDialog;
import com.melvovan.dialog.LocationConfirmDialog;
import com.melvovan.messagecenter.filter.MessageFilterActivity;
import com.melvovan.navigation.ShopActivity;
import com.melvovan.other.WidgetProvider;
import com.melvovan.settings.regional.RegionalActivity;
import com.melvovan.start.Shop;
import com.mobile.app.business.ada.chatbot.ChatBotWebActivity;
import com.mobile.app.business.communicationprefs.CustomNotificationActivity;
import com.mobile.app.business.myaccount.fingerprint.FingerprintFlowManager;
import com.mobile.app.business.myaccount.orderdetails.view.OrderDetailActivityKT;
import com.mobile.app.business.shippingaddress.view.AddressFormActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The account part's jobs, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AccountJobsTest {

    @Test
    public void emailLoginGivesTheAppTheCustomersSession() {
        // The no-argument Shop.signIn is expected to sign in customer C1001, the record that
        // customer() reads.
        Shop.signIn();
        assertTrue(MelvoVanAccountManager.isLoggedIn());
        assertEquals("C1001", MelvoVanAccountManager.getSessionID());
        // The rewards code is read from the app's local preferences, so sign-in must store it on
        // the device as well as open the session.
        assertEquals("JANE100", com.melvovan.classes.PreferenceManager.getInstance().getStringValue("rewardsCode"));
    }

    @Test
    public void myAccountTabShowsTheSignedInCustomer() {
        Activity account = Shop.tap(Shop.signIn(), R.id.myaccount_dest);
        // Passing the visible texts as the message prints everything the screen showed when the
        // check fails; other tests here use the same pattern.
        assertTrue(Shop.visibleTexts(account).toString(), Shop.visibleTexts(account).contains("Jane Doe"));
    }

    @Test
    public void signingOutRevokesTheSessionAndOffersSignIn() {
        // Each Shop.tap result is the screen to act on next; the screen left after Sign out is
        // read as the account tab.
        Activity account = Shop.tap(Shop.tap(Shop.signIn(), R.id.myaccount_dest), "Sign out");
        assertFalse(MelvoVanAccountManager.isLoggedIn());
        // A null session customer on the server shows the sign-out reached the server, not only
        // the local account manager.
        assertNull(Shop.server().state().sessionCustomer());
        assertTrue(Shop.visibleTexts(account).contains("Sign in / Create account"));
    }

    @Test
    public void profileShowsTheCustomersDetails() {
        Activity profile = Shop.tap(Shop.tap(Shop.signIn(), R.id.myaccount_dest), "Profile");
        assertTrue(Shop.visibleTexts(profile).containsAll(List.of("Jane Doe", "+1 555 0100", "jane.doe@example.com")));
    }

    @Test
    public void personalInfoShowsTheEmailAndSavesTheNewName() {
        Activity profile = Shop.tap(Shop.tap(Shop.signIn(), R.id.myaccount_dest), "Profile");
        // The edit-name button opens the personal info screen, whose email field is checked before
        // anything is changed.
        Activity info = Shop.tap(profile, R.id.myinfo_button_edit_full_name);
        assertEquals("jane.doe@example.com", ((CustomFloatingEditText) info.findViewById(R.id.email)).getEditTextString());
        ((CustomFloatingEditText) info.findViewById(R.id.full_name)).getEditText().setText("Janet");
        ((CustomFloatingEditText) info.findViewById(R.id.personalinfo_edittext_password)).getEditText().setText("Passw0rd!");
        // Both personal-info tests fill the password field before submitting the form.
        Shop.tap(info, R.id.submit_btn);
        // A one-word full name is stored on the server as the first name.
        assertEquals("Janet", customer().get("firstName"));
    }

    @Test
    public void personalInfoSavedWithTheNameUntouchedKeepsTheWholeName() {
        Activity profile = Shop.tap(Shop.tap(Shop.signIn(), R.id.myaccount_dest), "Profile");
        Activity info = Shop.tap(profile, R.id.myinfo_button_edit_full_name);
        ((CustomFloatingEditText) info.findViewById(R.id.personalinfo_edittext_password)).getEditText().setText("Passw0rd!");
        Shop.tap(info, R.id.submit_btn);
        // With the full name left as it was, the save splits it at the space into firstName and
        // lastName, and the account manager's full name joins them back into the same text.
        assertEquals("Jane", customer().get("firstName"));
        assertEquals("Doe", customer().get("lastName"));
        assertEquals("Jane Doe", MelvoVanAccountManager.getFullName());
    }

    @Test
    public void aSignInKeptByAnOlderVersionIsMovedToTheTokensAtTheNextStart() {
        Shop.signIn();
        com.melvovan.classes.PreferenceManager prefs = com.melvovan.classes.PreferenceManager.getInstance();
        // The refresh token stored by a fresh sign-in is kept so the migrated value can be
        // compared with it.
        String refreshToken = prefs.getStringValue("PROPERTY_REFRESH_TOKEN");
        // Removing both token preferences and writing an authState JSON object holding only the
        // refresh token sets up the stored layout the test treats as an older version's.
        prefs.remove("PROPERTY_ACCESS_TOKEN", true);
        prefs.remove("PROPERTY_REFRESH_TOKEN", true);
        prefs.setStringValue("authState", "{\"refreshToken\":\"" + refreshToken + "\"}", true);
        // Shop.launch restarts the app; that start must copy the refresh token out of authState
        // and then delete authState, both checked below.
        Shop.launch();
        assertEquals(refreshToken, MelvoVanAccountManager.getRefreshToken());
        assertNull(prefs.getStringValue("authState"));
    }

    @Test
    public void changePasswordSavesTheNewPassword() {
        Activity change = Shop.tap(Shop.tap(Shop.signIn(), R.id.myaccount_dest), "Change password");
        ((CustomFloatingEditText) change.findViewById(R.id.new_pwd)).getEditText().setText("N3w-secret");
        // Only the new password field is filled; the server record must then hold that exact text
        // and the screen must be finishing.
        Shop.tap(change, R.id.save_btn);
        assertEquals("N3w-secret", customer().get("password"));
        assertTrue(change.isFinishing());
    }

    @Test
    public void communicationPreferencesSwitchWritesTheChannel() {
        Activity prefs = Shop.tap(Shop.tap(Shop.signIn(), R.id.myaccount_dest), "Communication preferences");
        // The "All emails" label and its switch share a row, so the lookup goes to the label's
        // parent and finds the toggle_button inside it.
        View allEmails = ((View) Shop.view(prefs, "All emails").getParent()).findViewById(R.id.toggle_button);
        // The starting state is read rather than assumed, so the test works whichever way the
        // preference was seeded.
        boolean before = ((Checkable) allEmails).isChecked();
        allEmails.performClick();
        // Idling lets the click's write reach the server before the record is read.
        Shop.idle();
        // The all-emails switch is expected to write the qna key under comms.email, and the switch
        // must show the same new state.
        assertEquals(!before, ((Map<?, ?>) ((Map<?, ?>) customer().get("comms")).get("email")).get("qna"));
        assertEquals(!before, ((Checkable) allEmails).isChecked());
    }

    @Test
    public void messageCentreListsAndOpensTheCustomersMessages() {
        Activity messages = Shop.tap(Shop.tap(Shop.signIn(), R.id.myaccount_dest), "Message");
        // The Orders tab is chosen first; the shipped-order message is tapped only after that.
        Shop.tap(messages, "Orders");
        Activity message = Shop.tap(messages, "Your order 500100377 has shipped");
        assertTrue(Shop.visibleTexts(message).toString(), Shop.visibleTexts(message).contains("Good news: your order is on its way."));
        // Opening the message marks its server record M1 as read.
        assertEquals(true, Shop.server().state().find("messages", "id", "M1").get("read"));
    }

    @Test
    public void messageFilterReturnsTheChosenFilter() {
        Activity filter = Shop.tap(Shop.tap(Shop.tap(Shop.signIn(), R.id.myaccount_dest), "Message"), "Filter");
        Shop.tap(filter, R.id.unread_radio_button);
        Shop.tap(filter, R.id.apply_filters_btn);
        // -1 is the default when the extra is missing, so a result without filterType fails
        // against UNREAD instead of passing.
        assertEquals(MessageFilterActivity.UNREAD, shadowOf(filter).getResultIntent().getIntExtra("filterType", -1));
    }

    @Test
    public void rewardsAddressShowsTheAddressTheRewardsGoToAndEditOpensItsForm() {
        Activity profile = Shop.tap(Shop.tap(Shop.signIn(), R.id.myaccount_dest), "Profile");
        Activity rewards = Shop.tap(profile, R.id.myinfo_button_edit_rewards_address);
        // The rewards screen shows the street line of the address rewards go to, and its Edit
        // button opens the address form filled with that same address.
        assertTrue(Shop.visibleTexts(rewards).toString(), Shop.visibleTexts(rewards).contains("100 Market Street"));
        Activity form = Shop.tap(rewards, "Edit");
        assertEquals(AddressFormActivity.class, form.getClass());
        assertTrue(Shop.visibleTexts(form).toString(), Shop.visibleTexts(form).contains("100 Market Street"));
    }

    @Test
    public void settingsOpenCommunicationPreferences() {
        // The cast to BaseToolBarActivity gives the toolbar menu, whose Settings item must be
        // visible once signed in.
        com.melvovan.activities.base.BaseToolBarActivity home = (com.melvovan.activities.base.BaseToolBarActivity) Shop.signIn();
        assertTrue(home.getMenu().findItem(R.id.action_navigate_to_settings).isVisible());
        home.getMenu().performIdentifierAction(R.id.action_navigate_to_settings, 0); // the toolbar menu's Settings
        // Under Robolectric a started activity is only recorded as an intent; Shop.open turns it
        // into a screen the test can tap inside.
        Activity settings = Shop.open(shadowOf(home).getNextStartedActivity());
        assertEquals(SettingsActivity.class, settings.getClass());
        assertEquals(CustomNotificationActivity.class, Shop.tap(settings, "Communication preferences").getClass());
    }

    @Test
    public void aNewPhoneNumberIsConfirmedWithTheTextedCode() {
        Activity profile = Shop.tap(Shop.tap(Shop.signIn(), R.id.myaccount_dest), "Profile");
        Activity edit = Shop.tap(profile, R.id.myinfo_button_edit_phone_number);
        ((CustomFloatingEditText) edit.findViewById(R.id.editphonenumber_edittext_phonenumber)).getEditText().setText("5550199");
        // Submitting the new number opens the verification screen and makes the server create a
        // pending phone change holding a code.
        Activity verify = Shop.tap(edit, R.id.editphonenumber_button_submit);
        // The code is read from the server's pendingPhone record, so the test enters whatever code
        // was generated instead of a fixed one.
        String code = (String) ((Map<?, ?>) customer().get("pendingPhone")).get("code");
        ((CustomFloatingEditText) verify.findViewById(R.id.verify_phonenumber_edittext_verificationcode)).getEditText().setText(code);
        Shop.tap(verify, R.id.verify_phonenumber_button_submit);
        // The stored number gains a "+1 " prefix, since 5550199 was typed without a country code.
        assertEquals("+1 5550199", customer().get("phone"));
    }

    @Test
    public void widgetHomeButtonOpensTheShop() {
        Activity home = Shop.home();
        // The widget's receiver is called directly with the HOME action and the home screen as its
        // context; the screen it starts is recorded on the application.
        new WidgetProvider().onReceive(home, new Intent(WidgetAction.HOME));
        assertEquals(ShopActivity.class, Shop.open(shadowOf(home.getApplication()).getNextStartedActivity()).getClass());
    }

    @Test
    public void myPageShowsItsSectionsAndTheCustomersRankingSetting() {
        Activity home = Shop.signIn();
        // Map.of is immutable, so it is copied into a HashMap before being stored, leaving the
        // seeded myPage record open to later writes.
        customer().put("myPage", new java.util.HashMap<>(Map.of("showRank", true)));
        Activity page = Shop.tap(Shop.tap(home, R.id.myaccount_dest), "My Page");
        assertTrue(Shop.visibleTexts(page).toString(), Shop.visibleTexts(page).containsAll(List.of(
                "My Page information", "Page information", "Profile", "Show my ranking on my profile")));
        // The ranking switch must start checked from the seeded showRank value.
        assertTrue(((Checkable) page.findViewById(R.id.switch_show_ranking_on_profile)).isChecked());
    }

    @Test
    public void myPageInfoSavesTheTitle() {
        Activity info = Shop.tap(Shop.tap(Shop.tap(Shop.signIn(), R.id.myaccount_dest), "My Page"), R.id.button_page_information);
        ((EditText) info.findViewById(R.id.edittext_page_title)).setText("Jane's picks");
        // save() triggers the toolbar's save action and idles, the same path a tap on it takes.
        save(info);
        assertEquals("Jane's picks", myPage().get("title"));
    }

    @Test
    public void myPageProfileSavesTheUrlName() {
        Activity profile = Shop.tap(Shop.tap(Shop.tap(Shop.signIn(), R.id.myaccount_dest), "My Page"), R.id.button_profile_information);
        ((EditText) profile.findViewById(R.id.edittext_url_name)).setText("janedoe7");
        save(profile);
        assertEquals("janedoe7", myPage().get("urlName"));
    }

    @Test
    public void myPageRankingSwitchIsSavedWhenThePageStops() throws Exception {
        // openedBy leaves the lifecycle to the test, so the page can be paused and stopped by hand
        // below.
        ActivityController<? extends Activity> page = openedBy(Shop.tap(Shop.signIn(), R.id.myaccount_dest), "My Page");
        CompoundButton ranking = page.get().findViewById(R.id.switch_show_ranking_on_profile);
        boolean shown = ranking.isChecked();
        ranking.performClick();
        // The switch change is expected to reach the server once the page is paused and stopped
        // and the queued work has run.
        page.pause().stop();
        Shop.idle();
        assertEquals(!shown, myPage().get("showRank"));
    }

    @Test
    public void regionChangedFromTheProfileIsSavedAsTheCustomersLocale() {
        Activity profile = Shop.tap(Shop.tap(Shop.signIn(), R.id.myaccount_dest), "Profile");
        Activity regional = Shop.tap(profile, R.id.myinfo_button_edit_country);
        // The country row opens the country list within the regional screen; Canada is picked
        // there and then saved.
        Shop.tap(regional, R.id.regional_container_country);
        Shop.tap(regional, "Canada");
        Shop.tap(regional, R.id.regional_button_save);
        // Saving writes CA both to the server's customer record and to the app's local countryCode
        // preference.
        assertEquals("CA", customer().get("countryCode"));
        assertEquals("CA", com.melvovan.classes.PreferenceManager.getInstance().getStringValue("countryCode"));
    }

    @Test
    public void aCountryOfAnotherLanguageChosenAtTheStartTakesItsOwnWeightUnit() {
        // A fresh launch with no one signed in is expected to land on the regional screen.
        Activity regional = Shop.launch();
        Shop.tap(regional, R.id.regional_container_country);
        Activity germany = Shop.tap(regional, "Germany");
        // The language and weight rows keep their codes in the views' tags, so the check reads
        // tags rather than shown texts; choosing Germany sets de-DE and kilograms.
        assertEquals("de-DE", ((TextView) germany.findViewById(R.id.regional_text_language)).getTag());
        assertEquals("kilograms", ((TextView) germany.findViewById(com.iherc.R.id.regional_text_weight)).getTag());
    }

    @Test
    public void aSavedLocaleOfAnotherCountryAsksToConfirmTheRegion() {
        Activity home = Shop.home();
        // Both the saved country and the IP country are set to CA before signing in from home.
        customer().put("countryCode", "CA");
        customer().put("ipCountryCode", "CA");
        Shop.signIn(home, "jane.doe@example.com", "Passw0rd!");
        // orElseThrow turns a missing dialog into an AssertionError instead of a null pointer.
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocationConfirmDialog).findFirst().orElseThrow(AssertionError::new);
        assertEquals(home.getString(R.string.ids_app_confirm_ccl_desc),
                ((TextView) confirm.requireView().findViewById(R.id.tv_content)).getText().toString());
        // tv_right accepts the dialog, which must then start the regional screen.
        confirm.requireView().findViewById(R.id.tv_right).performClick();
        assertEquals(RegionalActivity.class, Shop.open(shadowOf(home.getApplication()).getNextStartedActivity()).getClass());
    }

    @Test
    public void liveChatOnTheContactPageOpensTheChatbotForTheServingDepartment() {
        Activity contact = Shop.tap(Shop.tap(Shop.signIn(), R.id.myaccount_dest), "Customer service");
        ((Toolbar) contact.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_livechat, 0);
        // Live chat starts the chatbot screen; its url extra must carry department=English as a
        // query parameter.
        Activity chat = Shop.open(shadowOf(contact.getApplication()).getNextStartedActivity());
        assertEquals(ChatBotWebActivity.class, chat.getClass());
        assertEquals("English", android.net.Uri.parse(chat.getIntent().getStringExtra("url")).getQueryParameter("department"));
    }

    @Test
    public void cancellingADelayedOrderConfirmsTheAutomaticRefund() {
        Activity home = Shop.signIn();
        // The order map from find is changed in place and read again at the end, so the test
        // relies on it being the record the server uses.
        Map<String, Object> order = Shop.server().state().find("orders", "orderNumber", "500100377");
        order.put("delayed", true);
        order.put("autoRefund", true);
        // The detail screen is opened straight from its intent with the order number as an extra,
        // not through the orders list.
        Activity detail = Shop.open(OrderDetailActivityKT.Companion.newIntent(home).putExtra("orderNumber", "500100377"));
        Shop.tap(detail, "Cancel order");
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AutoRefundConfirmDialog).findFirst().orElseThrow(AssertionError::new);
        assertEquals(home.getString(R.string.ids_txt_cancel_shipped_order_auto_approv),
                ((TextView) confirm.requireView().findViewById(R.id.tv_content)).getText().toString());
        // tv_yes confirms the cancellation; the server must then mark the order cancelled with an
        // automatically approved refund.
        confirm.requireView().findViewById(R.id.tv_yes).performClick();
        Shop.idle();
        assertEquals("Cancelled", order.get("status"));
        assertEquals(true, ((Map<?, ?>) order.get("refund")).get("autoApproved"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSignedInStartReadsThePromotionPushPreference() {
        Shop.signIn();
        // computeIfAbsent creates the comms and push maps when the customer record lacks them,
        // then the promotion push preference is turned on.
        Map<String, Object> comms = (Map<String, Object>) customer().computeIfAbsent("comms", k -> new java.util.LinkedHashMap<>());
        ((Map<String, Object>) comms.computeIfAbsent("push", k -> new java.util.LinkedHashMap<>())).put("promotion", true);
        // The relaunch happens while signed in and must copy the server preference into the local
        // flag; the false default makes a missing flag fail.
        Shop.launch();
        assertTrue(com.melvovan.classes.PreferenceManager.getInstance().getBooleanValue("REGISTERED_FOR_PROMO_PUSH_NOTIFICATIONS", false));
    }

    @Test
    public void fingerprintLoginEnabledAtSignInSignsTheCustomerBackIn() {
        Activity home = Shop.home();
        // The sensor is set up before signing in because signInAndAllowFingerprint expects the
        // allow-fingerprint dialog to be offered.
        ShadowFingerprintManager sensor = enrolledFingerprint(home);
        Activity account = signInAndAllowFingerprint(home);
        // A successful read completes the enrollment, after which the account tab's fingerprint
        // switch shows on.
        sensor.authenticationSucceeds();
        Shop.idle();
        assertTrue(((Checkable) fingerprintSwitch(account)).isChecked());
        Shop.tap(account, "Sign out");
        assertFalse(MelvoVanAccountManager.isLoggedIn());
        // Unlike the plain sign-out test, the server still holds C1001 as its session customer
        // after this sign-out.
        assertEquals("C1001", Shop.server().state().sessionCustomer().get("id"));
        Activity landing = Shop.tap(account, "Sign in / Create account");
        // The sign-in page's fingerprint button asks the sensor, which is then made to succeed.
        Shop.tap(landing, R.id.login_page_button_sign_in_with_fingerprint);
        sensor.authenticationSucceeds();
        // Idling repeats until the sign-in page finishes, capped at 50 rounds so a stuck flow
        // fails the asserts instead of looping.
        for (int i = 0; i < 50 && !landing.isFinishing(); i++) {
            Shop.idle();
        }
        assertTrue(MelvoVanAccountManager.isLoggedIn());
        assertEquals("C1001", MelvoVanAccountManager.getSessionID());
    }

    @Test
    public void aRefusedFingerIsOfferedAnotherTryAndTheSwitchTurnsFingerprintLoginOff() {
        Activity home = Shop.home();
        ShadowFingerprintManager sensor = enrolledFingerprint(home);
        Activity account = signInAndAllowFingerprint(home);
        // A failed read leaves no fingerprint data stored and shows the process dialog with a
        // try-again button.
        sensor.authenticationFails();
        Shop.idle();
        assertFalse(FingerprintFlowManager.isContainsFingerprintData());
        TextView tryAgain = dialog(account, FingerprintProcessDialog.class).requireView().findViewById(R.id.tv_yes);
        assertEquals(home.getString(R.string.ids_app_tryagain_fingerprint), tryAgain.getText().toString());
        // Try again asks the sensor once more; this time it succeeds and the data is stored.
        tryAgain.performClick();
        sensor.authenticationSucceeds();
        Shop.idle();
        assertTrue(FingerprintFlowManager.isContainsFingerprintData());
        View onOff = fingerprintSwitch(account);
        long now = android.os.SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at (5, 5) inside the switch make one tap
        // delivered through the view's touch handling.
        onOff.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        onOff.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        Shop.idle();
        // Turning fingerprint login off asks the sensor again; after that success the data is
        // removed and the switch reads off.
        sensor.authenticationSucceeds();
        Shop.idle();
        assertFalse(FingerprintFlowManager.isContainsFingerprintData());
        assertFalse(((Checkable) onOff).isChecked());
    }

    /** Signs in from the account tab and allows fingerprint login in the dialog it offers (97): the sensor is asked. */
    private static Activity signInAndAllowFingerprint(Activity home) {
        Activity account = Shop.tap(home, R.id.myaccount_dest);
        Shop.signIn(account, "jane.doe@example.com", "Passw0rd!");
        // tv_right accepts fingerprint login; idling lets the sensor request start before the
        // caller plays a result.
        dialog(account, FingerprintAllowDialog.class).requireView().findViewById(R.id.tv_right).performClick();
        Shop.idle();
        return account;
    }

    /** The switch of the account tab's fingerprint row. */
    private static View fingerprintSwitch(Activity account) {
        // The label's parent row holds fl_extra_view, whose first child is the switch.
        return ((android.view.ViewGroup) ((View) Shop.view(account, "Fingerprint sign-in").getParent())
                .findViewById(R.id.fl_extra_view)).getChildAt(0);
    }

    @Test
    public void anAccountSuspendedPushTurnsTheAccountTabIntoTheSuspendedPageWhichEmailsSupport() {
        Activity account = Shop.tap(Shop.signIn(), R.id.myaccount_dest);
        // The messaging service is built by Robolectric and handed a data-only message whose
        // notificationType is ACCOUNT_SUSPENDED, the way a push arrives.
        Robolectric.buildService(MelvoVanFirebaseMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("shop@fcm.googleapis.com").addData("notificationType", "ACCOUNT_SUSPENDED").build());
        // Shop.view gives null until the suspended page shows, so the loop idles up to 50 times
        // waiting for it.
        for (int i = 0; i < 50 && Shop.view(account, "Your account is suspended") == null; i++) {
            Shop.idle(); // the push worker runs on WorkManager's threads
        }
        Shop.tap(account, "Email customer support");
        // Exactly one support email is recorded, with the suspension topic and the customer's
        // address as sender.
        assertEquals(List.of(Map.of("topic", "accountSuspended", "from", "jane.doe@example.com")), customer().get("supportEmails"));
    }

    @Test
    public void theAccountSuspendedDialogShowsTheShopsMessage() {
        Activity account = Shop.tap(Shop.signIn(), R.id.myaccount_dest);
        // failNext makes the next GET of the profile path answer 403 with this text, so opening
        // Profile receives it.
        Shop.server().failNext("GET", "/myaccount/v1/myacc/gpf", 403, "This account is suspended.");
        Activity profile = Shop.tap(account, "Profile");
        DialogFragment suspended = dialog(profile, AccountSuspendedDialog.class);
        assertEquals("This account is suspended.", ((TextView) suspended.requireView().findViewById(com.iherc.R.id.message)).getText().toString());
    }

    /** The device has a fingerprint sensor with a finger enrolled (its keystore comes with each process). */
    private static ShadowFingerprintManager enrolledFingerprint(Activity screen) {
        // Sets the package manager's fingerprint feature, the hardware flag and an enrolled
        // finger, then returns the sensor's shadow so tests can make reads succeed or fail.
        shadowOf(screen.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(screen.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
        return sensor;
    }

    private static DialogFragment dialog(Activity screen, Class<? extends DialogFragment> type) {
        // Returns the first fragment of the type; when none is found it throws an AssertionError
        // naming the type.
        return (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().orElseThrow(() -> new AssertionError("no " + type.getSimpleName()));
    }

    /** Taps the view showing this text and builds the activity it starts, its lifecycle left to the test. */
    private static ActivityController<? extends Activity> openedBy(Activity screen, String text) throws ClassNotFoundException {
        View view = Shop.view(screen, text);
        // The text view itself may not be clickable, so the walk climbs to the nearest clickable
        // ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        // The main looper's clock is moved 600 ms ahead before the click is performed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        // The click only records the started intent on the application, so it is read back from
        // there.
        Intent intent = shadowOf(screen.getApplication()).getNextStartedActivity();
        // The activity class is loaded by name from the intent's component and built with that
        // intent; setup brings it to resumed, and the caller drives the rest of the lifecycle.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Shop.idle();
        return controller;
    }

    private static void save(Activity screen) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        Shop.idle();
    }

    private static Map<?, ?> myPage() {
        // The My Page record is a map inside the customer record; it is null until something
        // stores one.
        return (Map<?, ?>) customer().get("myPage");
    }

    private static Map<String, Object> customer() {
        // Every customer check in this class reads the record with id C1001, the signed-in
        // customer.
        return Shop.server().state().find("customers", "id", "C1001");
    }

    @Test
    public void aWrongPasswordLeavesTheUserSignedOut() {
        // This Shop.signIn overload reports success; a wrong password must give false and leave no
        // session.
        assertFalse(Shop.signIn(Shop.home(), "jane.doe@example.com", "wrong"));
        assertFalse(MelvoVanAccountManager.isLoggedIn());
    }

    @Test
    public void messageFilterResetReturnsAllMessages() {
        Activity filter = Shop.tap(Shop.tap(Shop.tap(Shop.signIn(), R.id.myaccount_dest), "Message"), "Filter");
        Shop.tap(filter, R.id.unread_radio_button);
        // Reset after choosing Unread must bring the filter back to all messages before applying.
        Shop.tap(filter, R.id.reset_button);
        Shop.tap(filter, R.id.apply_filters_btn);
        assertEquals(MessageFilterActivity.ALL_MESSAGE, shadowOf(filter).getResultIntent().getIntExtra("filterType", -1));
    }
}
