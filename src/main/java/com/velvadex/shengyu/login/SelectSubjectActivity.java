/*
 * Shows the first-level subject categories, each holding child sub-categories, fetched once from
 * LISTCLASSIFY into an adapter-backed list. Tapping a child records it on its parent bean and
 * opens SelectSubjectChildrenActivity with that parent and the current type. When the activity
 * starts without a bundle and a second-level selection is already stored, it skips the list and
 * goes straight to MainActivity.
 */
package com.velvadex.shengyu.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.velvadex.shengyu.MainActivity;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.SujectAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.ClassifyBean;
import com.velvadex.shengyu.bean.SujectBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.myokhttp.HttpUrl;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.ListResponseHandler;
import com.velvadex.shengyu.utils.DensityUtil;
import com.velvadex.shengyu.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSubjectActivity extends BaseActivity {

    private ListView lv_list;
    private SujectAdapter mAdapter;
    private List<ClassifyBean> mlistData;
    private Bundle bundle;
    /**
     * Stays 1 when there is no bundle; a bundle without a "type" entry gives 0 from Bundle.getInt.
     */
    private int type = 1;// 1首次选择 2切换课程进来的

    @Override
    protected int setViewLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void initViews() {
        bundle = getIntent().getBundleExtra("bundle");
        // TextUtils.isEmpty treats both null and "" as empty, so a missing key counts as no
        // selection yet. A launch that carries a bundle always shows the list, even if a choice is
        // stored.
        if (bundle == null && !TextUtils.isEmpty(Preferences.getString("KEY_USER_CLASSIFYBEAN"))) {// 已经选择过科目
            changeView(MainActivity.class, null, true);
        } else {
            if (bundle != null) {
                type = bundle.getInt("type");
            }
            setTitle("选择科目");
            mlistData = new ArrayList<>();
            lv_list = findView(R.id.lv_list);
            lv_list.setClipChildren(true);
            mAdapter = new SujectAdapter(this, mlistData);
            lv_list.setAdapter(mAdapter);
            // The 10dp top padding and the 10dp divider give the same spacing above the first card
            // as between cards.
            lv_list.setPadding(0, DensityUtil.dip2px(this, 10), 0, 0);
            lv_list.setDividerHeight(DensityUtil.dip2px(this, 10));
            mAdapter.setClickItemChildren(new SujectAdapter.OnClickItemChildren() {
                @Override
                public void onItemClickChildren(int groupPosition, int childPosition, SujectBean bean) {
                    // This local bundle hides the field of the same name, which is only used above
                    // to read type.
                    Bundle bundle = new Bundle();
                    ClassifyBean classifyBean = mlistData.get(groupPosition);
                    // The child is written into the element held in mlistData, so a later tap on
                    // the same group overwrites the previous choice before it is serialized.
                    classifyBean.selectClassifyBean = classifyBean.children.get(childPosition);
                    bundle.putSerializable(ClassifyBean.KEY, classifyBean);
                    bundle.putInt("type", type);
                    changeView(SelectSubjectChildrenActivity.class, bundle);
                }
            });
            getListClassify();
        }
    }

    /**
     * Sends an empty parameter map and appends the result without clearing, so it is meant to run
     * once, as initViews does.
     */
    private void getListClassify() {
        LoadDialog.show(this);
        Map<String, String> map = new HashMap<>();
        MyOkHttp.get().post(HttpUrl.LISTCLASSIFY, map, new ListResponseHandler<ClassifyBean>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                LoadDialog.dismiss(SelectSubjectActivity.this);
            }

            @Override
            public void onSuccess(int statusCode, String Message, List<ClassifyBean> response) {
                // A null or empty response leaves the list empty, and the loading dialog is still
                // dismissed.
                if (response != null && response.size() > 0) {
                    mlistData.addAll(response);
                    mAdapter.notifyDataSetChanged();
                }
                LoadDialog.dismiss(SelectSubjectActivity.this);
            }
        });
    }

}
