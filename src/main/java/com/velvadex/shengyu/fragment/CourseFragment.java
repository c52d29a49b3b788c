/*
 * Hosts two child fragments in fl_beike_main, an AllVideoFragment and a CollectionFragment,
 * switched by a radio group through a FragmentNavigator. The navigator is created in onCreateView
 * over the child fragment manager and must exist before onViewCreated attaches the radio listener
 * and shows the first tab. currentIndex is shared between the listener and the navigator. The
 * right button opens TjYLActivity and the left one opens subject selection with type 1.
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
import com.velvadex.shengyu.TjYLActivity;
import com.velvadex.shengyu.adapter.FragmentAdapter;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.kecheng.AllVideoFragment;
import com.velvadex.shengyu.kecheng.CollectionFragment;
import com.velvadex.shengyu.login.SelectSubjectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程模块
 */
public class CourseFragment extends BaseFragment {

    /**
     * Created in onCreateView, so it is non-null in onViewCreated and in every click listener
     * registered there.
     */
    private FragmentNavigator mNavigator;

    private TextView btn_leftmenu;
    private TextView btnrigth;
    private RadioGroup nrg_group;
    /**
     * Visible tab index into fragments; its default of 0 makes AllVideoFragment the first tab
     * shown.
     */
    private int currentIndex;
    private List<Fragment> fragments;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initFragment();
        mNavigator = new FragmentNavigator(getChildFragmentManager(), new FragmentAdapter(fragments), R.id.fl_beike_main);
        // Default position and saved state are set before onViewCreated calls showFragment.
        mNavigator.setDefaultPosition(currentIndex);
        mNavigator.onCreate(savedInstanceState);

        return inflater.inflate(R.layout.fragment_course,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nrg_group = view.findViewById(R.id.rg_group);
        btnrigth = view.findViewById(R.id.btn_rightmenu);
        btn_leftmenu = view.findViewById(R.id.btn_leftmenu);

        nrg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_all selects index 0 and rb_collection index 1, in the same order initFragment
                // adds them. An unknown id keeps the current index.
                if (checkedId == R.id.rb_all) {
                    currentIndex = 0;
                }else if (checkedId == R.id.rb_collection) {
                    currentIndex = 1;
                }
                mNavigator.showFragment(currentIndex);
            }
        });

        // Displays the initial tab; without this call nothing shows until the user checks a radio
        // button.
        mNavigator.showFragment(currentIndex);


        btnrigth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens TjYLActivity with no extras, as the right-menu button does on the
                // TikeFragment screen.
                changeView(TjYLActivity.class, null);

            }
        });

        btn_leftmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入选择专业页面
                Bundle bundle = new Bundle();
                // type 1 tells SelectSubjectActivity which caller mode to use; the same value is
                // sent from the other section screens.
                bundle.putInt("type", 1);
                changeView(SelectSubjectActivity.class, bundle);
            }
        });
    }

    /**
     * List order defines the tab indices used by the radio listener.
     */
    private void initFragment(){
        fragments = new ArrayList<>();

        fragments.add(instantiate(AllVideoFragment.class, null));
        fragments.add(instantiate(CollectionFragment.class, null));
    }
}
