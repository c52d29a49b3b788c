/*
 * Fragment with no members, adding nothing to BaseFragment.
 */
package com.velvadex.shengyu.main;

import com.velvadex.shengyu.base.BaseFragment;

public class BeikeFragment extends BaseFragment {
}
