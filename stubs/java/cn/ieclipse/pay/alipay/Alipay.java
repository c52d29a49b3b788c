/*
 * Stand-in for af-pay's Alipay wrapper (cn.ieclipse.af:af-pay, not served). Payment cannot be had
 * here, so payV2 answers unpaid: the listener gets onPayFailure ("暂不支持支付") on
 * the main thread.
 */
package cn.ieclipse.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Alipay {
    public static final String MSG_NOT_AVAILABLE = "暂不支持支付";

    /** Test-only: a test in this package may set it to have payments reported as paid. */
    static boolean sPaidForTests;

    private final Activity activity;
    private PayListener listener;

    public Alipay(Activity activity) {
        this.activity = activity;
    }

    public void setPayListener(PayListener listener) {
        this.listener = listener;
    }

    public void payV2(String orderInfo) {
        final PayListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sPaidForTests) {
                l.onPaySuccess(new PayResult("9000", ""));
            } else {
                l.onPayFailure(new PayResult("4000", MSG_NOT_AVAILABLE));
            }
        });
    }

    public interface PayListener {
        void onPaySuccess(PayResult result);

        void onPayWaiting(PayResult result);

        void onPayCancel(PayResult result);

        void onPayFailure(PayResult result);
    }
}
