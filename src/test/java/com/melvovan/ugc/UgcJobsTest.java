package com.melvovan.ugc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.melvovan.R;
import com.melvovan.catalog.ProductDetailActivity;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.mynote.EditMyNoteActivity;
import com.melvovan.navigation.ListActivity;
import com.melvovan.questionanswer.QuestionAnswerActivity;
import com.melvovan.questionanswer.question.QAInputActivity;
import com.melvovan.questionanswer.question.QAInputActivityKt;
import com.melvovan.reviews.MyReviewsActivity;
import com.melvovan.reviews.ReviewsActivity;
import com.melvovan.reviews.WriteReviewActivity;
import com.melvovan.reviews.myreviews.sortfilter.FilterMyReviewsActivity;
import com.melvovan.start.Shop;
import com.melvovan.stub.ShopState;
import com.mobile.app.business.review.dialog.ReviewEarningDialog;
import com.mobile.app.business.review.view.ReviewDetailsActivity;
import com.mobile.app.business.wishlist.view.FolderSelectActivityR;
import com.mobile.app.business.wishlistfolder.view.WishListFoldersActivityR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** The ugc part's jobs, each opened with the intent its starter builds, against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class UgcJobsTest {
    /**
     * The Robolectric application context, used to build the intents and to reach system services
     * and string resources.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    /** Jane signs in through the app's own login, as the signed-in jobs need. */
    private static ShopState signedIn() {
        Shop.signIn();
        return Shop.server().state();
    }

    /**
     * The shop's flag service switches the review-rewards programme on. Its stand-in (LDClient)
     * answers each flag with the app's own default, which is off for these two.
     */
    private static void reviewRewardsOn() {
        Shop.flag("android_ugc_incentive", true);
        Shop.flag("android_whole_ugc_incentive", true);
    }

    /** The dialog fragment on top of the screen. */
    private static DialogFragment dialog(Activity screen) {
        // Idling first runs the fragment transactions and the dialog showing posted on the main
        // looper, which would otherwise not be in the fragment manager yet.
        Shop.idle();
        List<Fragment> shown = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        // Scans from the end so the fragment added last wins; a dismissed dialog fragment still in
        // the list is skipped because its dialog is null or no longer showing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof DialogFragment && ((DialogFragment) shown.get(i)).getDialog() != null
                    && ((DialogFragment) shown.get(i)).getDialog().isShowing()) {
                return (DialogFragment) shown.get(i);
            }
        }
        // Failing with the screen in the message tells which activity had no dialog showing.
        throw new AssertionError("no dialog on " + screen);
    }

    /** Taps a button (btn0, btn1, btn2) of the dialog on top of the screen. */
    private static void press(Activity screen, int button) {
        // requireDialog throws if the fragment has no dialog; the idle afterwards lets the
        // dismissal and any request the button sends complete before the caller asserts.
        dialog(screen).requireDialog().findViewById(button).performClick();
        Shop.idle();
    }

    /**
     * Depth-first in child order, checking the view itself before its children; returns the first
     * match or null. For a dialog's decor view and EditText.class, this gives the first text field
     * in layout order.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Unlike Shop.visibleTexts, this keeps hidden views and blank texts, so texts a dialog holds
     * in any state are all listed, trimmed.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(String.valueOf(((TextView) view).getText()).trim());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void productReviewsListShowsTheProductsReviews() {
        Activity screen = Shop.open(new Intent(app, ReviewsActivity.class).putExtra("pid", "1001"));
        assertTrue(Shop.visibleTexts(screen).toString(), Shop.visibleTexts(screen).contains("Good value"));
    }

    @Test
    public void productQuestionsListShowsTheQuestions() {
        Activity screen = Shop.open(new Intent(app, QuestionAnswerActivity.class).putExtra("pid", "1001")
                .putExtra("pageType", QuestionAnswerActivity.Companion.getQUESTIONS()));
        assertTrue(Shop.visibleTexts(screen).toString(), Shop.visibleTexts(screen).contains("Is the softgel made with bovine gelatin?"));
    }

    @Test
    public void askingAQuestionAddsItToTheProduct() {
        ShopState state = signedIn();
        // No question id is passed because a new question is being asked; the mode comes from the
        // activity's companion.
        Activity screen = Shop.open(QAInputActivityKt.QAInputIntent(app, "1001", null, -1, QAInputActivity.Companion.getASK_A_QUESTION()));
        ((Spinner) screen.findViewById(R.id.question_type_dropdown)).setSelection(1);
        ((EditText) screen.findViewById(R.id.question_text_input)).setText("Can I take it with food?");
        Shop.tap(screen, R.id.question_submit_button);
        assertTrue(state.where("questions", "productId", 1001).stream().anyMatch(q -> "Can I take it with food?".equals(q.get("text"))));
    }

    @Test
    public void answeringAQuestionOfABoughtProductAddsTheAnswer() {
        ShopState state = signedIn();
        // The intent names question Q1, which the answering customer is to answer.
        Activity screen = Shop.open(QAInputActivityKt.QAInputIntent(app, "1001", "Q1", -1, QAInputActivity.Companion.getANSWER_QUESTION()));
        ((TextInputLayout) screen.findViewById(R.id.answer_text_input)).getEditText().setText("I take it with breakfast.");
        Shop.tap(screen, R.id.answer_submit_button);
        assertTrue(ShopState.records(state.find("questions", "id", "Q1"), "answers").stream()
                .anyMatch(a -> "I take it with breakfast.".equals(a.get("text"))));
    }

    @Test
    public void myListShowsTheDefaultListsProducts() {
        signedIn();
        // Set after sign-in and before the list screen is created; PreferenceManager's instance is
        // the one reset() clears between tests.
        PreferenceManager.getInstance().setBooleanValue("PROPERTY_TO_UGC_FOR_WISH_LIST", true);
        Activity screen = Shop.open(new Intent(app, ListActivity.class));
        assertTrue(Shop.visibleTexts(screen).toString(), Shop.visibleTexts(screen).contains("Blue Harbor, Omega-3 Fish Oil, 1,000 mg, 180 Softgels"));
    }

    @Test
    public void myListOfACustomerWithoutListsShowsAnEmptyList() {
        ShopState state = signedIn();
        state.table("lists").clear();
        PreferenceManager.getInstance().setBooleanValue("PROPERTY_TO_UGC_FOR_WISH_LIST", true);
        Activity screen = Shop.open(new Intent(app, ListActivity.class));
        // The count label reads "0 Items" when the shop returns no products.
        assertEquals("0 Items", ((TextView) screen.findViewById(R.id.productlist_productcount_textview)).getText().toString());
    }

    @Test
    public void aReviewWithoutANicknameIsPostedByUnknown() {
        Shop.server().state().find("reviews", "id", "R2").remove("nickname");
        Activity screen = Shop.open(new Intent(app, ReviewDetailsActivity.class).putExtra("reviewId", "R2"));
        String author = ((TextView) screen.findViewById(R.id.cust_info)).getText().toString();
        assertTrue(author, author.startsWith("Posted by Unknown on "));
    }

    @Test
    public void manageListsShowsTheCustomersLists() {
        signedIn();
        Activity screen = Shop.open(new Intent(app, WishListFoldersActivityR.class));
        assertTrue(Shop.visibleTexts(screen).toString(), Shop.visibleTexts(screen).containsAll(List.of("My List", "Gym")));
    }

    @Test
    public void movingAListItemToAnotherListMovesIt() {
        ShopState state = signedIn();
        ArrayList<String> products = new ArrayList<>(List.of("1002"));
        // The extras are those the mover's starter sends: product 1002 is moved out of list L1,
        // named "My List".
        Activity screen = Shop.open(new Intent(app, FolderSelectActivityR.class).putExtra("requestCode", 51)
                .putStringArrayListExtra("prodList", products).putExtra("currentFolder", "My List").putExtra("currentFolderId", "L1"));
        ListView lists = screen.findViewById(R.id.list);
        lists.getChildAt(1).performClick();
        Shop.tap(screen, com.iherc.R.id.button);
        // Both checks are needed: a copy would pass the first, and only a move also passes the
        // second.
        assertTrue(ShopState.records(state.find("lists", "id", "L2"), "items").stream().anyMatch(i -> "1002".equals(String.valueOf(i.get("productId")))));
        assertTrue(ShopState.records(state.find("lists", "id", "L1"), "items").stream().noneMatch(i -> "1002".equals(String.valueOf(i.get("productId")))));
    }

    @Test
    public void writingAReviewAddsItToTheProduct() {
        ShopState state = signedIn();
        Activity screen = Shop.open(new Intent(app, WriteReviewActivity.class).putExtra("pid", "1006"));
        // The rating view's stars are found by their String tags, so the tag has to be "4" rather
        // than the number 4.
        screen.findViewById(R.id.rating_v).findViewWithTag("4").performClick();
        ((EditText) screen.findViewById(R.id.review_title_edit)).setText("Smells lovely");
        ((EditText) screen.findViewById(R.id.review_content_edit)).setText("Mild lavender, rinses clean.");
        Shop.tap(screen, R.id.submit_tv);
        List<Map<String, Object>> reviews = state.reviews(1006);
        // Exactly one review means that product 1006 had none before and the post added a single
        // one.
        assertEquals(1, reviews.size());
        assertEquals("Smells lovely", reviews.get(0).get("title"));
        assertEquals(4, reviews.get(0).get("rating"));
    }

    @Test
    public void aReviewWithATitleAndNoTextIsRefusedWithItsWarning() {
        ShopState state = signedIn();
        Activity screen = Shop.open(new Intent(app, WriteReviewActivity.class).putExtra("pid", "1006"));
        screen.findViewById(R.id.rating_v).findViewWithTag("4").performClick();
        ((EditText) screen.findViewById(R.id.review_title_edit)).setText("Smells lovely");
        Shop.tap(screen, R.id.submit_tv);
        // A refused review sends nothing, so the product's reviews stay empty and the warning
        // shows on the same screen.
        assertTrue(state.reviews(1006).isEmpty());
        assertTrue(Shop.visibleTexts(screen).toString(), Shop.visibleTexts(screen).contains("Please write your review."));
    }

    @Test
    public void myReviewsListsTheCustomersReviews() {
        signedIn();
        Activity screen = Shop.open(new Intent(app, MyReviewsActivity.class));
        assertTrue(Shop.visibleTexts(screen).toString(), Shop.visibleTexts(screen).contains("My daily vitamin C"));
    }

    @Test
    public void myReviewsSortOffersTheShopsSorts() {
        signedIn();
        Activity screen = Shop.open(new Intent(app, FilterMyReviewsActivity.class).putExtra("sortBy", 1).putExtra("filterId", 1));
        assertTrue(Shop.visibleTexts(screen).toString(), Shop.visibleTexts(screen).containsAll(List.of("Newest", "Oldest", "Most helpful")));
    }

    @Test
    public void editingAProductNoteSavesIt() {
        ShopState state = signedIn();
        Activity screen = Shop.open(new Intent(app, EditMyNoteActivity.class).putExtra("pid", "1001")
                .putExtra("prodName", "Northwind Naturals, Vitamin D3, 50 mcg (2,000 IU), 120 Softgels"));
        assertTrue(Shop.visibleTexts(screen).toString(), Shop.visibleTexts(screen).contains("One softgel with breakfast; reorder in March."));
        ((EditText) screen.findViewById(R.id.editmynote_note_edittext)).setText("Two softgels in winter.");
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        Shop.idle();
        assertEquals("Two softgels in winter.", state.find("notes", "id", 1).get("text"));
    }

    @Test
    public void aNoteReminderSetFromTheProductPagePostsItsNotificationAtItsTime() {
        ShopState state = signedIn();
        Activity page = Shop.open(new Intent(app, ProductDetailActivity.class).putExtra("pid", "1001"));
        Activity note = Shop.tap(page, R.id.note_fab);
        String name = "Northwind Naturals, Vitamin D3, 50 mcg (2,000 IU), 120 Softgels";
        assertTrue(Shop.visibleTexts(note).toString(), Shop.visibleTexts(note).contains(name));
        Shop.tap(note, R.id.editmynote_reminder_textview);
        View picker = dialog(note).requireView();
        // Choosing tomorrow keeps the reminder time in the future whatever the hour the test runs
        // at.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) picker.findViewById(R.id.datepicker)).updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) picker.findViewById(R.id.timepicker)).setHour(9);
        ((TimePicker) picker.findViewById(R.id.timepicker)).setMinute(30);
        // Saving the picker sets the reminder on the note screen; the note's own save then sends
        // it along with the note.
        picker.findViewById(R.id.save_button).performClick();
        ((Toolbar) note.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        Shop.idle();
        assertTrue(String.valueOf(state.find("notes", "id", 1).get("reminderDate")), state.find("notes", "id", 1).get("reminderDate") != null);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        at.set(Calendar.HOUR_OF_DAY, 9);
        at.set(Calendar.MINUTE, 30);
        // Compared in whole minutes, so seconds left in "at" from now do not count: 09:30:42.123
        // and an alarm at 09:30:00.000 both divide to the same minute number.
        assertEquals(at.getTimeInMillis() / 60_000, alarm.triggerAtTime / 60_000);
        // Firing the scheduled alarm delivers its pending intent; the idle lets the receiver post
        // the notification.
        alarms.fireAlarm(alarm);
        Shop.idle();
        Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1001);
        assertEquals(app.getString(R.string.note_reminder), reminder.extras.getString(Notification.EXTRA_TITLE));
        // The notification's content intent has to carry the product name so that tapping it
        // reopens the note for that product.
        assertEquals(name, shadowOf(reminder.contentIntent).getSavedIntent().getStringExtra("prodName"));
    }

    @Test
    public void myReviewsRewardsShowTheEarningsTheNoRewardsTipAndTheProgramme() {
        signedIn();
        reviewRewardsOn();
        Activity screen = Shop.open(new Intent(app, MyReviewsActivity.class));
        // the vitamin C review earned $0.50 on approval and 4 helpful votes x $0.05
        Shop.tap(screen, "$0.70");
        // Tapping the earnings amount opens a dialog fragment, which the helper finds on top of
        // the screen.
        DialogFragment earning = dialog(screen);
        assertTrue(earning instanceof ReviewEarningDialog);
        // texts walks the dialog's whole view tree, so the approval amount, the votes line and the
        // total are all found, wherever they sit.
        assertTrue(texts(earning.requireView()).toString(), texts(earning.requireView()).containsAll(List.of("$0.50", "4 eligible votes x $0.05", "$0.70")));
        // The earnings dialog is dismissed so that the next tap reaches the screen beneath it.
        earning.dismiss();
        // the oats review is too short to earn; its label tells why
        Shop.tap(screen, app.getString(R.string.ids_my_review_no_rewards));
        // The reason for no rewards shows in a PopupWindow rather than a dialog, so it is reached
        // through the application shadow's latest popup.
        View tip = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getLatestPopupWindow().getContentView();
        assertEquals("Reviews shorter than 30 characters earn no rewards.", ((TextView) tip.findViewById(R.id.content_tv)).getText().toString());
        tip.findViewById(R.id.okay_btn).performClick();
        // the header's learn-more link shows the rewards programme
        TextView banner = screen.findViewById(R.id.rewards_review_tv);
        ((Spanned) banner.getText()).getSpans(0, banner.getText().length(), ClickableSpan.class)[0].onClick(banner);
        // The link's click span opens a plain Dialog, not a fragment, so it is found through
        // ShadowDialog.
        Dialog programme = ShadowDialog.getLatestDialog();
        assertTrue(programme.isShowing());
        // startsWith allows more text after the programme's description.
        assertTrue(((TextView) programme.findViewById(R.id.content_tv)).getText().toString().startsWith(app.getString(R.string.ids_ugci_promo_description)));
    }

    @Test
    public void votesAndAbuseReportsAreCountedByTheShop() {
        ShopState state = signedIn();
        Activity qa = Shop.open(new Intent(app, QuestionAnswerActivity.class).putExtra("pid", "1001")
                .putExtra("pageType", QuestionAnswerActivity.Companion.getQUESTIONS()));
        View row = Shop.view(qa, "Is the softgel made with bovine gelatin?");
        // Climbs from the question's text view up to the nearest ancestor that holds the helpful
        // button, taken as the question's row.
        while (row.findViewById(R.id.qa_helpful) == null) {
            row = (View) row.getParent();
        }
        for (int id : new int[] {R.id.qa_helpful, R.id.qa_report, R.id.qa_report_abuse}) {
            // The same 600 ms pause that Shop.tap makes, so each of the three taps counts as a
            // separate tap rather than a double tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // a user's pause between taps
            row.findViewById(id).performClick();
            Shop.idle();
        }
        // The first tap votes the question's first answer helpful; the two report taps each add to
        // an abuse count, one on the answer and one on the question.
        Map<String, Object> question = state.find("questions", "id", "Q1");
        Map<String, Object> answer = ShopState.records(question, "answers").get(0);
        assertEquals(7, answer.get("helpful"));
        assertEquals(1, answer.get("abuseCount"));
        assertEquals(1, question.get("abuseCount"));
        // a review's report button shows with the review-rewards programme
        reviewRewardsOn();
        Activity reviews = Shop.open(new Intent(app, ReviewsActivity.class).putExtra("pid", "1001"));
        // Shop.tap by id taps the first view with this id on the screen.
        Shop.tap(reviews, com.iherc.R.id.report_button);
        assertEquals(1, state.find("reviews", "id", "R2").get("abuseCount"));
    }

    @Test
    public void deletingYourQuestionAndYourReviewRemovesThem() {
        ShopState state = signedIn();
        Activity qa = Shop.open(new Intent(app, QuestionAnswerActivity.class).putExtra("pid", "1004")
                .putExtra("pageType", QuestionAnswerActivity.Companion.getQUESTIONS()));
        // The delete link is found by its text; btn1 of the dialog that follows is the button that
        // confirms.
        Shop.tap(qa, "Delete question");
        press(qa, R.id.btn1);
        assertNull(state.find("questions", "id", "Q2"));
        Activity review = Shop.open(new Intent(app, WriteReviewActivity.class).putExtra("pid", "1003"));
        Shop.tap(review, R.id.delete_tv);
        press(review, R.id.btn1);
        assertNull(state.find("reviews", "id", "R1"));
    }

    @Test
    public void aPhotoFromTheGalleryIsUploadedWithTheReview() throws IOException {
        ShopState state = signedIn();
        Activity screen = Shop.open(new Intent(app, WriteReviewActivity.class).putExtra("pid", "1006"));
        // The storage permission is granted before the tap, so the picker opens without asking for
        // it.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Shop.tap(screen, R.id.pick_picture_cl);
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(source).clickOnItem(1); // choose existing photo
        // the gallery hands back a picture
        File photo = new File(app.getCacheDir(), "soap.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity shadow = shadowOf(screen);
        // getNextStartedActivityForResult removes the pick from the queue, so the next call gets
        // the cropper's intent.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Shop.idle();
        // the cropper crops it and hands it back
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The cropper runs as a real activity on the crop intent; its result code and result
        // intent are passed back to the review screen as the cropper's answer.
        Activity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).setup().get();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Shop.idle();
        screen.findViewById(R.id.rating_v).findViewWithTag("5").performClick();
        ((EditText) screen.findViewById(R.id.review_title_edit)).setText("Rich lather");
        ((EditText) screen.findViewById(R.id.review_content_edit)).setText("Mild lavender scent, rinses clean.");
        Shop.tap(screen, R.id.submit_tv);
        List<Object> images = ShopState.list(state.reviews(1006).get(0), "images");
        assertEquals(1, images.size());
        assertTrue(images.toString(), String.valueOf(images.get(0)).startsWith("review-images/"));
    }

    @Test
    public void listsAreCreatedRenamedAndDeleted() {
        ShopState state = signedIn();
        Activity screen = Shop.open(new Intent(app, WishListFoldersActivityR.class));
        Shop.tap(screen, R.id.new_list_btn);
        // The new-list dialog holds a single name field, found as its first EditText.
        first(dialog(screen).requireDialog().getWindow().getDecorView(), EditText.class).setText("Travel");
        press(screen, R.id.btn1);
        // Index 2 takes the new list as the third of the customer's lists, after the two already
        // in the table.
        assertEquals("Travel", state.where("lists", "customerId", "C1001").get(2).get("name"));
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_edit_action).expandActionView();
        // Expanding the edit action puts the lists screen into edit mode; the idle lets the change
        // show before the next tap.
        Shop.idle();
        // rename: tap the list, type the name, keep it private
        Shop.tap(screen, "Gym");
        EditText name = first(dialog(screen).requireDialog().getWindow().getDecorView(), EditText.class);
        name.setText("Gym bag");
        press(screen, R.id.btn1);
        // Confirming the name opens a second dialog, whose btn1 keeps the list private, as the
        // step comment says.
        press(screen, R.id.btn1);
        assertEquals("Gym bag", state.find("lists", "id", "L2").get("name"));
        // delete: tick the list, tap delete, confirm
        ((View) Shop.view(screen, "Travel").getParent()).findViewById(R.id.radio_btn).performClick();
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_edit_action).getActionView().findViewById(R.id.delete_button).performClick();
        press(screen, R.id.btn1);
        // The whole lists table is searched as text, so no list of any customer may still be named
        // "Travel".
        assertFalse(state.table("lists").toString(), state.table("lists").toString().contains("Travel"));
    }

    @Test
    public void aNoteWrittenAfterTheNotesListWasEmptyShowsInTheList() {
        ShopState state = signedIn();
        state.table("notes").clear();
        // Built with a controller rather than Shop.open so the test can pause and later resume
        // this same instance.
        org.robolectric.android.controller.ActivityController<com.melvovan.mynote.list.MyNoteListActivity> notes =
                Robolectric.buildActivity(com.melvovan.mynote.list.MyNoteListActivity.class).setup();
        Shop.idle();
        assertTrue(Shop.visibleTexts(notes.get()).toString(), notes.get().findViewById(R.id.empty_textview).getVisibility() == View.VISIBLE);
        // Pausing it while the note editor is open, then resuming it, is what a user does when
        // they go back to the list.
        notes.pause();
        Activity screen = Shop.open(new Intent(app, EditMyNoteActivity.class).putExtra("pid", "1001")
                .putExtra("prodName", "Northwind Naturals, Vitamin D3, 50 mcg (2,000 IU), 120 Softgels"));
        ((EditText) screen.findViewById(R.id.editmynote_note_edittext)).setText("Two softgels in winter.");
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        Shop.idle();
        // After the resume the list has to show the note that was saved while it was paused.
        notes.resume();
        Shop.idle();
        assertTrue(Shop.visibleTexts(notes.get()).toString(), Shop.visibleTexts(notes.get()).contains("Two softgels in winter."));
    }

    @Test
    public void aFilterCategoryTappedAgainAfterResetIsChecked() {
        Activity screen = Shop.open(QAInputActivityKt.QAInputIntent(app, "1001", null, 2, QAInputActivity.Companion.getFILTER()));
        // The reset comes first, so the category tap after it has to check its radio button again.
        Shop.tap(screen, R.id.filter_reset);
        Shop.tap(screen, "Ingredients");
        // The label's parent is the category row, which also holds the radio button.
        View row = (View) Shop.view(screen, "Ingredients").getParent();
        assertTrue(((RadioButton) row.findViewById(R.id.category_radiobutton)).isChecked());
    }

    @Test
    public void aDeletedListLeavesDeleteOffUntilAnotherListIsTicked() {
        ShopState state = signedIn();
        Activity screen = Shop.open(new Intent(app, WishListFoldersActivityR.class));
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_edit_action).expandActionView();
        Shop.idle();
        ((View) Shop.view(screen, "Gym").getParent()).findViewById(R.id.radio_btn).performClick();
        // The delete button is taken once, from the edit action's view, and tapped again after the
        // delete.
        View delete = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_edit_action).getActionView().findViewById(R.id.delete_button);
        delete.performClick();
        press(screen, R.id.btn1);
        assertNull(state.find("lists", "id", "L2"));
        // Once the ticked list is deleted, no list is ticked, so a second tap on delete has to
        // open no dialog.
        delete.performClick();
        Shop.idle();
        assertTrue(((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment
                && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()));
    }
}
