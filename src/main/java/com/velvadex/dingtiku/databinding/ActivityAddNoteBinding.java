/*
 * Typed holder for the activity_add_note layout that exposes its one EditText as etNote and offers
 * static inflate and bind factories. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the longer ones. Those end in
 * ViewDataBinding.inflateInternal or bind with the same layout id and cast the result to this
 * type.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;

public abstract class ActivityAddNoteBinding extends ViewDataBinding {
    @NonNull
    public final EditText etNote;

    /**
     * The concrete subclass calls this after mapping its views, passing the already cast EditText
     * and the number of observed fields for the base class to track.
     */
    public ActivityAddNoteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etNote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNote = etNote;
    }

    @NonNull
    public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If this layout id resolves to a binding of another type, the cast throws
        // ClassCastException.
        return (ActivityAddNoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_note, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAddNoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_note, null, false, component);
    }

    public static ActivityAddNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddNoteBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityAddNoteBinding) bind(component, view, R.layout.activity_add_note);
    }
}
