/*
 * Feeds a ViewPager from two parallel lists, fragments and titles, which addFrag and cleanFrag
 * keep in step. getCount, getItem and getPageTitle read those lists by position. instantiateItem
 * lets FragmentPagerAdapter reuse a fragment the FragmentManager already holds for a slot. If that
 * fragment is not the one now in the list, it swaps in the list's fragment under the same tag, so
 * the pages match the lists after they are rebuilt.
 */
package com.velvadex.dingtiku.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<CharSequence> titles = new ArrayList<>();
    public FragmentManager fragmentManager;

    public CustomFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    /**
     * The titles list is indexed alongside fragments, and getPageTitle throws for any position
     * that has no title, so add a fragment and its title together.
     */
    public void addFrag(Fragment fragment, CharSequence title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public void cleanFrag() {
        fragments.clear();
        titles.clear();
    }

    @Override
    public int getCount() {
        if (fragments != null)
            return fragments.size();
        else
            return 0;
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end of the list returns null instead of throwing.
        if (fragments != null && fragments.size() > position) {
            return fragments.get(position);
        } else {
            return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public List<Fragment> getmFragmentList() {
        return fragments;
    }

    public List<CharSequence> getmFragmentTitleList() {
        return titles;
    }

    @SuppressLint({"Recycle", "CommitTransaction"})
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String fragmentTag = fragment.getTag();

        // super can return an older instance the FragmentManager kept under this slot's tag, for
        // example after cleanFrag followed by new addFrag calls. That instance is removed and the
        // list's fragment is added with the same tag, and the transaction is committed allowing
        // state loss so it does not throw after state is saved.
        if (fragment != this.getItem(position)) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(fragment);
            fragment = this.getItem(position);
            ft.add(container.getId(), fragment, fragmentTag);
            ft.attach(fragment);
            ft.commitAllowingStateLoss();

        }

        return fragment;
    }
}
