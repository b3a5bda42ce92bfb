package com.melvovan.alipay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Pays an Alipay order string (extra {@link #EXTRA_ALIPAY_QUERY}) with the Alipay SDK on a worker
 * thread ({@link PayRunnable}). The SDK's result string comes back through {@link #mHandler}
 * (what 1) and ends the screen with it in {@link #EXTRA_RESULT}: RESULT_OK when Alipay reports
 * resultStatus 9000, RESULT_CANCELED otherwise.
 */
public class AlipayPaymentActivity extends AppCompatActivity {
    public static final String EXTRA_ALIPAY_QUERY = "alipayQuery";
    public static final String EXTRA_RESULT = "result";

    final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String result = (String) msg.obj;
                Intent data = new Intent().putExtra(EXTRA_RESULT, result);
                boolean paid = result != null && result.contains("resultStatus={9000}");
                setResult(paid ? RESULT_OK : RESULT_CANCELED, data);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Thread(new PayRunnable(this, getIntent().getStringExtra(EXTRA_ALIPAY_QUERY))).start();
    }
}
