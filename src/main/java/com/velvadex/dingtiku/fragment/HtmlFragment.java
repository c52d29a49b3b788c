/*
 * Fragment that inflates the web-view layout and marks its content as loaded through showSuccess
 * at once, adding no behaviour of its own.
 */
package com.velvadex.dingtiku.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.databinding.LayoutWebviewBinding;

public class HtmlFragment extends BaseFragment<LayoutWebviewBinding> {
    @Override
    public int setContent() {
        return R.layout.layout_webview;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();
    }
}
