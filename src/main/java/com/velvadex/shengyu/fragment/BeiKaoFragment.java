/*
 * Hosts two child fragments inside fl_bekao_main and switches between them with a radio group. The
 * navigator is built in onCreateView from the list initFragment fills, and onViewCreated then
 * wires the radio group to it. currentIndex is the shared tab position: the listener writes it and
 * the navigator shows it. A left-menu button opens subject selection with type 1.
 */
package com.velvadex.shengyu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.FragmentAdapter;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.beikao.KsZxFagment;
import com.velvadex.shengyu.beikao.KsznFragment;
import com.velvadex.shengyu.login.SelectSubjectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 备考模块
 */
public class BeiKaoFragment extends BaseFragment {

    /**
     * Built in onCreateView, which Android runs before onViewCreated, so it is set by the time the
     * radio listener and the first showFragment use it.
     */
    private FragmentNavigator mNavigator;

    private TextView btn_leftmenu;
    private RadioGroup nrg_group;
    /**
     * Index into fragments of the visible tab. It starts at 0, so the first fragment shows until a
     * radio button changes it.
     */
    private int currentIndex;
    private List<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initFragment();
        mNavigator = new FragmentNavigator(getChildFragmentManager(), new FragmentAdapter(fragments), R.id.fl_bekao_main);
        // The default position and the saved state are handed over before any showFragment call in
        // onViewCreated.
        mNavigator.setDefaultPosition(currentIndex);
        mNavigator.onCreate(savedInstanceState);

        return inflater.inflate(R.layout.fragment_beike,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nrg_group = view.findViewById(R.id.rg_group);
        btn_leftmenu = view.findViewById(R.id.btn_leftmenu);

        nrg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_zhixun maps to 0 and rb_zhinan to 1, matching the order in initFragment. Any
                // other id leaves currentIndex unchanged and shows the same tab again.
                if (checkedId == R.id.rb_zhixun) {
                    currentIndex = 0;
                }else if (checkedId == R.id.rb_zhinan) {
                    currentIndex = 1;
                }
                mNavigator.showFragment(currentIndex);
            }
        });

        // Shows the tab for currentIndex on first display, before any radio change.
        mNavigator.showFragment(currentIndex);

        btn_leftmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入选择专业页面
                Bundle bundle = new Bundle();
                // type 1 is the same value the other screens send when they open subject
                // selection.
                bundle.putInt("type", 1);
                changeView(SelectSubjectActivity.class, bundle);
            }
        });
    }

    /**
     * The add order fixes the tab indices: 0 is KsZxFagment and 1 is KsznFragment.
     */
    private void initFragment(){
        fragments = new ArrayList<>();

        fragments.add(instantiate(KsZxFagment.class, null));
        fragments.add(instantiate(KsznFragment.class, null));
    }
}
