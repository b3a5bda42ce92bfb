package com.melvovan.ugc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;

import com.melvovan.R;
import com.melvovan.classes.PreferenceManager;
import com.melvovan.mynote.EditMyNoteActivity;
import com.melvovan.navigation.ListActivity;
import com.melvovan.questionanswer.QuestionAnswerActivity;
import com.melvovan.questionanswer.question.QAInputActivity;
import com.melvovan.questionanswer.question.QAInputActivityKt;
import com.melvovan.reviews.MyReviewsActivity;
import com.melvovan.reviews.ReviewsActivity;
import com.melvovan.reviews.WriteReviewActivity;
import com.melvovan.start.Shop;
import com.melvovan.stub.ShopState;
import com.mobile.app.business.wishlist.view.FolderSelectActivityR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The ugc part's jobs, each opened with the intent its starter builds, against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class UgcJobsTest {
    private final Context app = ApplicationProvider.getApplicationContext();

    private static ShopState signedIn() {
        ShopState state = Shop.server().state();
        state.signIn("jane.doe@example.com", "Passw0rd!");
        return state;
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
        Activity screen = Shop.open(QAInputActivityKt.QAInputIntent(app, "1001", null, -1, QAInputActivity.Companion.getASK_A_QUESTION()));
        ((Spinner) screen.findViewById(R.id.question_type_dropdown)).setSelection(1);
        ((EditText) screen.findViewById(R.id.question_text_input)).setText("Can I take it with food?");
        Shop.tap(screen, R.id.question_submit_button);
        assertTrue(state.where("questions", "productId", 1001).stream().anyMatch(q -> "Can I take it with food?".equals(q.get("text"))));
    }

    @Test
    public void myListShowsTheDefaultListsProducts() {
        signedIn();
        PreferenceManager.getInstance().setBooleanValue("PROPERTY_TO_UGC_FOR_WISH_LIST", true);
        Activity screen = Shop.open(new Intent(app, ListActivity.class));
        assertTrue(Shop.visibleTexts(screen).toString(), Shop.visibleTexts(screen).contains("Blue Harbor, Omega-3 Fish Oil, 1,000 mg, 180 Softgels"));
    }

    @Test
    public void movingAListItemToAnotherListMovesIt() {
        ShopState state = signedIn();
        ArrayList<String> products = new ArrayList<>(List.of("1002"));
        Activity screen = Shop.open(new Intent(app, FolderSelectActivityR.class).putExtra("requestCode", 51)
                .putStringArrayListExtra("prodList", products).putExtra("currentFolder", "My List").putExtra("currentFolderId", "L1"));
        ListView lists = screen.findViewById(R.id.list);
        lists.getChildAt(1).performClick();
        Shop.tap(screen, com.iherc.R.id.button);
        assertTrue(ShopState.records(state.find("lists", "id", "L2"), "items").stream().anyMatch(i -> "1002".equals(String.valueOf(i.get("productId")))));
        assertTrue(ShopState.records(state.find("lists", "id", "L1"), "items").stream().noneMatch(i -> "1002".equals(String.valueOf(i.get("productId")))));
    }

    @Test
    public void writingAReviewAddsItToTheProduct() {
        ShopState state = signedIn();
        Activity screen = Shop.open(new Intent(app, WriteReviewActivity.class).putExtra("pid", "1006"));
        screen.findViewById(R.id.rating_v).findViewWithTag("4").performClick();
        ((EditText) screen.findViewById(R.id.review_title_edit)).setText("Smells lovely");
        ((EditText) screen.findViewById(R.id.review_content_edit)).setText("Mild lavender, rinses clean.");
        Shop.tap(screen, R.id.submit_tv);
        List<Map<String, Object>> reviews = state.reviews(1006);
        assertEquals(1, reviews.size());
        assertEquals("Smells lovely", reviews.get(0).get("title"));
        assertEquals(4, reviews.get(0).get("rating"));
    }

    @Test
    public void myReviewsListsTheCustomersReviews() {
        signedIn();
        Activity screen = Shop.open(new Intent(app, MyReviewsActivity.class));
        System.err.println("SCREEN " + screen + " " + Shop.visibleTexts(screen));
        System.err.println("REQ " + Shop.server().requests());
        assertTrue(Shop.visibleTexts(screen).toString(), Shop.visibleTexts(screen).contains("My daily vitamin C"));
    }

    @Test
    public void editingAProductNoteSavesIt() {
        ShopState state = signedIn();
        Activity screen = Shop.open(new Intent(app, EditMyNoteActivity.class).putExtra("pid", "1001")
                .putExtra("prodName", "Northwind Naturals, Vitamin D3, 50 mcg (2,000 IU), 120 Softgels"));
        System.err.println("SCREEN " + screen + " " + Shop.visibleTexts(screen));
        assertTrue(Shop.visibleTexts(screen).toString(), Shop.visibleTexts(screen).contains("One softgel with breakfast; reorder in March."));
        ((EditText) screen.findViewById(R.id.editmynote_note_edittext)).setText("Two softgels in winter.");
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        Shop.idle();
        System.err.println("REQ " + Shop.server().requests());
        assertEquals("Two softgels in winter.", state.find("notes", "id", 1).get("text"));
    }
}
