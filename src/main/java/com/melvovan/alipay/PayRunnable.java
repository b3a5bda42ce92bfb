/*
 * Runs a payment call that blocks until it returns for the given order string, then posts the
 * result string to the activity's handler as a message whose what is 1 and whose obj holds the
 * result.
 */
package com.melvovan.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
    final AlipayPaymentActivity activity;
    final String alipayQuery;

    PayRunnable(AlipayPaymentActivity activity, String alipayQuery) {
        this.activity = activity;
        this.alipayQuery = alipayQuery;
    }

    @Override
    public void run() {

        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(alipayQuery, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
