/*
 * Stand-in for af-pay's WeChat Pay wrapper (cn.ieclipse.af:af-pay, not served). No WeChat client is
 * here to pay, so pay answers unpaid: the listener gets onPayFailure with a PayResp of ERR_COMM
 * ("暂不支持支付") on the main thread. The request is kept (getLastRequest, for tests).
 */
package cn.ieclipse.pay.wxpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class Wxpay {
    public static final String MSG_NOT_AVAILABLE = "暂不支持支付";

    /** Test-only: a test in this package may set it to have payments reported as paid. */
    static boolean sPaidForTests;

    private static Wxpay instance;

    private final String appId;
    private PayListener listener;
    private PayReq lastRequest;

    private Wxpay(String appId) {
        this.appId = appId;
    }

    public static void init(Context context, String appId, boolean checkSignature) {
        instance = new Wxpay(appId);
    }

    public static Wxpay getInstance(Context context) {
        if (instance == null) {
            instance = new Wxpay(null);
        }
        return instance;
    }

    public void setPayListener(PayListener listener) {
        this.listener = listener;
    }

    public void pay(PayReq req) {
        lastRequest = req;
        final PayListener l = listener;
        if (l == null) {
            return;
        }
        final PayResp resp = new PayResp();
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        if (sPaidForTests) {
            resp.errCode = BaseResp.ErrCode.ERR_OK;
        } else {
            resp.errCode = BaseResp.ErrCode.ERR_COMM;
            resp.errStr = MSG_NOT_AVAILABLE;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                l.onPaySuccess(resp);
            } else {
                l.onPayFailure(resp);
            }
        });
    }

    public interface PayListener {
        void onPaySuccess(BaseResp resp);

        void onPayFailure(BaseResp resp);

        void onPayCanceled(BaseResp resp);
    }
}
