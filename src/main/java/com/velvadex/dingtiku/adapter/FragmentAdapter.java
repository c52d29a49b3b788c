/*
 * Supplies a FragmentNavigator with the fixed list of fragments given at construction, returns
 * them by position and tags each with its position.
 */
package com.velvadex.dingtiku.adapter;

import androidx.fragment.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;

import java.util.List;

public class FragmentAdapter implements FragmentNavigatorAdapter {
    private List<Fragment> fragments;

    public FragmentAdapter(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages instead of failing.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment onCreateFragment(int position) {
        // Returns the stored instance rather than a new one. An index outside the list throws.
        return fragments.get(position);
    }

    // 以位置作为 Fragment 的 tag
    @Override
    public String getTag(int position) {
        return String.valueOf(position);
    }
}
