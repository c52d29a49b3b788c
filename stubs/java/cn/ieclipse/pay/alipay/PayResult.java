/* Stand-in for af-pay (cn.ieclipse.af:af-pay, not served): the result of an Alipay payment. */
package cn.ieclipse.pay.alipay;

public class PayResult {
    private final String resultStatus;
    private final String memo;

    public PayResult(String resultStatus, String memo) {
        this.resultStatus = resultStatus;
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }
}
