/*
 * Stand-in for FragmentNavigator's FragmentNavigatorAdapter (com.aspsine:fragmentnavigator, not
 * served): creates the fragment for a position and names its tag.
 */
package com.aspsine.fragmentnavigator;

import androidx.fragment.app.Fragment;

public interface FragmentNavigatorAdapter {

    Fragment onCreateFragment(int position);

    String getTag(int position);

    int getCount();
}
