package com.velvadex.dingtiku.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.FragmentBaseBinding;
import com.velvadex.dingtiku.utils.SYConfigUtils;
import com.velvadex.mymodule.view.loadinglayout.LoadingLayout;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments: the setContent() data-binding layout (bindingView) sits in
 * fragment_base's LoadingLayout, switched by the show* methods.
 * Lazy loading: mIsprepared is set once the view is built and the subclass's onActivityCreated has
 * run; mIsVisible follows the pager's user-visible hint and show/hide. Each time the fragment
 * becomes visible onVisible() runs, which calls loadData(); it runs again when the view becomes
 * prepared while visible, so loadData() implementations check all three flags.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {

    public B bindingView;
    public FragmentBaseBinding mBaseBinding;
    public int page = 1, rows = 10;
    protected boolean mIsprepared;
    protected boolean mIsVisible;
    protected boolean mHasLoadedOnce;
    private CompositeSubscription mCompositeSubscription;

    public abstract int setContent();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);
        bindingView = DataBindingUtil.inflate(inflater, setContent(), mBaseBinding.baseLoadingLayout, false);
        mBaseBinding.baseLoadingLayout.addView(bindingView.getRoot());
        mBaseBinding.baseLoadingLayout.setOnReloadListener(v -> onReload());
        return mBaseBinding.getRoot();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Runs right after onActivityCreated, so the subclass has set up its views and listeners.
        super.onViewStateRestored(savedInstanceState);
        if (!mIsprepared) {
            mIsprepared = true;
            mIsVisible = getUserVisibleHint() && !isHidden();
            if (mIsVisible) {
                onVisible();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsprepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mIsVisible = true;
            onVisible();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getUserVisibleHint()) {
            mIsVisible = true;
            onVisible();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    public void onVisible() {
        loadData();
    }

    public void onInvisible() {
    }

    /**
     * Lazy-load hook; see the class comment.
     */
    public void loadData() {
    }

    public void showLoading() {
        mBaseBinding.baseLoadingLayout.setStatus(LoadingLayout.Loading);
    }

    public void showSuccess() {
        mBaseBinding.baseLoadingLayout.setStatus(LoadingLayout.Success);
    }

    public void showEmpty() {
        mBaseBinding.baseLoadingLayout.setStatus(LoadingLayout.Empty);
    }

    public void showError() {
        mBaseBinding.baseLoadingLayout.setStatus(LoadingLayout.Error);
    }

    /**
     * Called by the reload button of the empty and error pages; fragments override it to load
     * again.
     */
    public void onReload() {
        showLoading();
    }

    public void changeView(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    /**
     * Started from the fragment, so the result comes to this fragment's onActivityResult.
     */
    public void changeViewForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen for a logged-in user, otherwise the login.
     */
    public void verifyLoginChangeView(Class<?> cls, Bundle bundle) {
        if (UserBean.isLogin()) {
            changeView(cls, bundle);
        } else {
            SYConfigUtils.toLogin(getActivity());
        }
    }

    public void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
