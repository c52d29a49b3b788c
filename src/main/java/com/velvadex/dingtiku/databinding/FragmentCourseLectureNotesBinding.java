/*
 * Holds the two views of the fragment_course_lecture_notes layout, a LinearLayout and a WebView,
 * and offers factories that inflate the layout or bind to a view built from it. The non-deprecated
 * overloads add the default binding component and delegate to deprecated ones. Those pass the
 * fixed layout id to ViewDataBinding and cast the result to this type. A subclass supplies both
 * views through the constructor.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public abstract class FragmentCourseLectureNotesBinding extends ViewDataBinding {
  /**
   * LinearLayout with id layout_web, set once in the constructor.
   */
  @NonNull
  public final LinearLayout layoutWeb;

  @NonNull
  public final WebView webview;

  /**
   * Parameter order matters to subclasses: layoutWeb first, then webview.
   */
  public FragmentCourseLectureNotesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutWeb, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWeb = layoutWeb;
    this.webview = webview;
  }

  public static FragmentCourseLectureNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCourseLectureNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the returned root detached, with root serving only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseLectureNotesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCourseLectureNotesBinding)bind(component, view, R.layout.fragment_course_lecture_notes);
  }

  @Deprecated
  @NonNull
  public static FragmentCourseLectureNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCourseLectureNotesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_lecture_notes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseLectureNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the caller must attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourseLectureNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCourseLectureNotesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_lecture_notes, null, false, component);
  }
}
