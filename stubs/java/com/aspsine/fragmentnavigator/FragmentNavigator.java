/*
 * Stand-in for FragmentNavigator (com.aspsine:fragmentnavigator, not served): shows one of the
 * adapter's fragments in a container. A fragment is added under the adapter's tag the first time
 * it is shown and hidden, not removed, when another one is shown; after a re-creation, onCreate
 * takes back the fragments the FragmentManager restored, found by their tags.
 */
package com.aspsine.fragmentnavigator;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

public class FragmentNavigator {

    private final FragmentManager fragmentManager;
    private final FragmentNavigatorAdapter adapter;
    private final int containerViewId;
    // Fragments by position, including those whose add is still pending in a commit.
    private final Map<Integer, Fragment> fragments = new HashMap<>();
    private int defaultPosition;

    public FragmentNavigator(FragmentManager fragmentManager, FragmentNavigatorAdapter adapter, int containerViewId) {
        this.fragmentManager = fragmentManager;
        this.adapter = adapter;
        this.containerViewId = containerViewId;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment restored = fragmentManager.findFragmentByTag(adapter.getTag(i));
            if (restored != null) {
                fragments.put(i, restored);
            }
        }
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    public void showFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (fragment == null) {
                    fragment = adapter.onCreateFragment(i);
                    fragments.put(i, fragment);
                    transaction.add(containerViewId, fragment, adapter.getTag(i));
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
