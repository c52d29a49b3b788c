/*
 * Loads either the user agreement or the privacy policy HTML from the server and renders it in the
 * fragment's WebView. newInstance stores the document type in the arguments, and onCreate copies
 * it into type. onActivityCreated runs after onCreate and picks the matching request. Both
 * requests run on the io scheduler and deliver on the main thread. They wrap the returned body
 * with wrapInHtml before loading it, and on failure they show the server message as a toast.
 */
package com.velvadex.dingtiku.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.databinding.FragmentAgreementCenterBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 展示用户协议和隐私政策中心
 **/
@SuppressLint("ValidFragment")
public class AgreementCenterFragment extends BaseFragment<FragmentAgreementCenterBinding> {

    public static final String ARG_TYPE = "arg_type";


    /**
     * Defaults to 0 when there are no arguments or no ARG_TYPE entry. Any value other than 1 or 2
     * leaves the WebView empty, because no request is made.
     */
    public int type;//1用户协议 2隐私政策

    /**
     * Surrounds a body fragment with a minimal document whose style caps images at the page width
     * and keeps their aspect ratio, so wide images do not force horizontal scrolling.
     */
    public final String wrapInHtml(String htmlBody) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        sb.append("<head>");
        sb.append("<style>img{max-width: 100%; width:auto; height: auto;}</style>");
        sb.append("</head>");
        sb.append("<body>");
        sb.append(htmlBody);
        sb.append("</body></html>");
        return sb.toString();
    }


    public final void loadLaw() {
        //隐私政策
        HttpClient.Builder.getZkdsBuilder()
                .getLaw()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<String>>(getActivity()) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<String> result) {
                        // The response's data field is treated as the HTML body and loaded with a
                        // null base URL, text/html and utf-8 encoding.
                        bindingView.webview.loadDataWithBaseURL(null, wrapInHtml(result.data), "text/html", "utf-8", null);
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<String> result, Throwable e) {
                        ToastUtil.showToast(msg);
                    }
                });
    }


    public final void loadPayAgreement() {
        //用户协议
        HttpClient.Builder.getZkdsBuilder()
                .getPayAgreement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<String>>(getActivity()) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<String> result) {
                        bindingView.webview.loadDataWithBaseURL(null, wrapInHtml(result.data), "text/html", "utf-8", null);
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<String> result, Throwable e) {
                        ToastUtil.showToast(msg);
                    }
                });
    }


    @Override
    public int setContent() {
        return R.layout.fragment_agreement_center;
    }


    public static AgreementCenterFragment newInstance(int type) {
        AgreementCenterFragment fragment = new AgreementCenterFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Type 1 maps to loadPayAgreement, which fetches the user agreement, and type 2 maps to
        // loadLaw, which fetches the privacy policy.
        if (type == 1) {
            loadPayAgreement();
        } else if (type == 2) {
            loadLaw();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(ARG_TYPE);
        }
    }
}
