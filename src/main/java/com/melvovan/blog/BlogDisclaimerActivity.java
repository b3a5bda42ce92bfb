/*
 * Gate shown before the blog screen. Once the disclaimer has been seen it forwards straight to
 * BlogActivity, unless the launch intent carries code 1; in that case the page is shown and
 * closing just finishes.
 */
package com.melvovan.blog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvovan.R;
import com.melvovan.activities.base.BaseActivity;

public class BlogDisclaimerActivity extends BaseActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean fromNotification = (getIntent().getIntExtra("code", -1) == 1);
        boolean disclaimerRead = getPreferenceManager().getBooleanValue("seenBlogDisclaimer");
        // Code 1 with the flag set shows the page; no code (-1) with the flag set forwards at
        // once.
        if (!fromNotification && disclaimerRead) {
            startBlogActivity();
        } else {
            setContentView(R.layout.activity_blog_disclaimer);
            ButterKnife.bind(this);
            // Written before the user taps close, so merely showing the page counts as read.
            getPreferenceManager().setBooleanValue("seenBlogDisclaimer", true);
        }
    }

    @OnClick(R.id.btn_close)
    public void close_OnClick(View view) {
        if (getIntent().getIntExtra("code", -1) == 1) {
            finish();
        } else {
            startBlogActivity();
        }
    }

    @BindView(R.id.btn_close)
    TextView closeButton;

    private void startBlogActivity(){
        Intent intent = new Intent(BlogDisclaimerActivity.this, BlogActivity.class);
        // Extras are copied so BlogActivity receives whatever the launcher passed.
        if(getIntent().getExtras() != null){
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // Finishing takes the disclaimer off the back stack, so back from the blog does not return
        // here.
        finish();
    }
}
