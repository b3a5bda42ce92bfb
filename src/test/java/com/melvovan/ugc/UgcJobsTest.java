package com.melvovan.ugc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.melvovan.classes.PreferenceManager;
import com.melvovan.navigation.ListActivity;
import com.melvovan.questionanswer.QuestionAnswerActivity;
import com.melvovan.reviews.ReviewsActivity;
import com.melvovan.start.Shop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ugc part's jobs, each opened with the intent its starter builds, against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class UgcJobsTest {
    private final Context app = ApplicationProvider.getApplicationContext();

    @After
    public void stopKoin() {
        GlobalContextKt.stopKoin();
    }

    @Test
    public void productReviewsListShowsTheProductsReviews() {
        Shop.server();
        Activity screen = Shop.open(new Intent(app, ReviewsActivity.class).putExtra("pid", "1001"));
        assertTrue(Shop.visibleTexts(screen).toString(), Shop.visibleTexts(screen).contains("Good value"));
    }

    @Test
    public void productQuestionsListShowsTheQuestions() {
        Shop.server();
        Activity screen = Shop.open(new Intent(app, QuestionAnswerActivity.class).putExtra("pid", "1001")
                .putExtra("pageType", QuestionAnswerActivity.Companion.getQUESTIONS()));
        assertTrue(Shop.visibleTexts(screen).toString(), Shop.visibleTexts(screen).contains("Is the softgel made with bovine gelatin?"));
    }

    @Test
    public void myListShowsTheDefaultListsProducts() {
        Shop.server().state().signIn("jane.doe@example.com", "Passw0rd!");
        PreferenceManager.getInstance().setBooleanValue("PROPERTY_TO_UGC_FOR_WISH_LIST", true);
        Activity screen = Shop.open(new Intent(app, ListActivity.class));
        assertTrue(Shop.visibleTexts(screen).toString(), Shop.visibleTexts(screen).contains("Blue Harbor, Omega-3 Fish Oil, 1,000 mg, 180 Softgels"));
    }
}
