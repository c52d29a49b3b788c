/*
 * Declares the 31 typed view references for R.layout.framgne_zuoti, plus the static factories that
 * produce them. The views are a Multiplechoice, a SingleChoiceView, a TrueOrFlaseChoiceView, a
 * NiceVideoPlayer, a Button, a SeekBar, an EditText, four LinearLayouts and twenty TextViews. The
 * inflate overloads end in inflateInternal with the layout ID, and the bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it.
 */
package com.velvadex.dingtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.view.exercise.Multiplechoice;
import com.velvadex.dingtiku.view.exercise.SingleChoiceView;
import com.velvadex.dingtiku.view.exercise.TrueOrFlaseChoiceView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public abstract class FramgneZuotiBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPlay;
    @NonNull
    public final TrueOrFlaseChoiceView checkview;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final LinearLayout layoutAnalysis;
    @NonNull
    public final LinearLayout layoutAnswerModlue;
    @NonNull
    public final LinearLayout layoutMusic;
    @NonNull
    public final LinearLayout layoutMyanswer;
    @NonNull
    public final Multiplechoice mulitview;
    @NonNull
    public final NiceVideoPlayer niceVideoPlayer;
    @NonNull
    public final SeekBar seekbar;
    @NonNull
    public final SingleChoiceView sinleview;
    @NonNull
    public final TextView tvAnalysis;
    @NonNull
    public final TextView tvAnalysisLable;
    @NonNull
    public final TextView tvAnswers;
    @NonNull
    public final TextView tvAnswersLabel;
    @NonNull
    public final TextView tvCurrentPlayTime;
    @NonNull
    public final TextView tvLookNoteList;
    @NonNull
    public final TextView tvMyAnswersLabel;
    @NonNull
    public final TextView tvMyanswer;
    @NonNull
    public final TextView tvNotetext;
    @NonNull
    public final TextView tvNotetextLabel;
    @NonNull
    public final TextView tvQScore;
    @NonNull
    public final TextView tvQType;
    @NonNull
    public final TextView tvQbzd;
    @NonNull
    public final TextView tvQbzdLable;
    @NonNull
    public final TextView tvQbzql;
    @NonNull
    public final TextView tvQbzqlLable;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalPlayTime;
    @NonNull
    public final TextView tvWenda1Modlue;
    @NonNull
    public final TextView tvWendaModlue;

    /**
     * Parameters come in the same name-sorted order as the fields, and twenty of them share the
     * type TextView. A caller passing views positionally must keep this exact order: two swapped
     * TextViews still compile but point each field at the other view.
     */
    public FramgneZuotiBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnPlay
            , TrueOrFlaseChoiceView checkview
            , EditText etContent
            , LinearLayout layoutAnalysis
            , LinearLayout layoutAnswerModlue
            , LinearLayout layoutMusic
            , LinearLayout layoutMyanswer
            , Multiplechoice mulitview
            , NiceVideoPlayer niceVideoPlayer
            , SeekBar seekbar
            , SingleChoiceView sinleview
            , TextView tvAnalysis
            , TextView tvAnalysisLable
            , TextView tvAnswers
            , TextView tvAnswersLabel
            , TextView tvCurrentPlayTime
            , TextView tvLookNoteList
            , TextView tvMyAnswersLabel
            , TextView tvMyanswer
            , TextView tvNotetext
            , TextView tvNotetextLabel
            , TextView tvQScore
            , TextView tvQType
            , TextView tvQbzd
            , TextView tvQbzdLable
            , TextView tvQbzql
            , TextView tvQbzqlLable
            , TextView tvTitle
            , TextView tvTotalPlayTime
            , TextView tvWenda1Modlue
            , TextView tvWendaModlue
    ) {
        // The superclass receives _localFieldCount first, as Java requires, and only then are the
        // views stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlay = btnPlay;
        this.checkview = checkview;
        this.etContent = etContent;
        this.layoutAnalysis = layoutAnalysis;
        this.layoutAnswerModlue = layoutAnswerModlue;
        this.layoutMusic = layoutMusic;
        this.layoutMyanswer = layoutMyanswer;
        this.mulitview = mulitview;
        this.niceVideoPlayer = niceVideoPlayer;
        this.seekbar = seekbar;
        this.sinleview = sinleview;
        this.tvAnalysis = tvAnalysis;
        this.tvAnalysisLable = tvAnalysisLable;
        this.tvAnswers = tvAnswers;
        this.tvAnswersLabel = tvAnswersLabel;
        this.tvCurrentPlayTime = tvCurrentPlayTime;
        this.tvLookNoteList = tvLookNoteList;
        this.tvMyAnswersLabel = tvMyAnswersLabel;
        this.tvMyanswer = tvMyanswer;
        this.tvNotetext = tvNotetext;
        this.tvNotetextLabel = tvNotetextLabel;
        this.tvQScore = tvQScore;
        this.tvQType = tvQType;
        this.tvQbzd = tvQbzd;
        this.tvQbzdLable = tvQbzdLable;
        this.tvQbzql = tvQbzql;
        this.tvQbzqlLable = tvQbzqlLable;
        this.tvTitle = tvTitle;
        this.tvTotalPlayTime = tvTotalPlayTime;
        this.tvWenda1Modlue = tvWenda1Modlue;
        this.tvWendaModlue = tvWendaModlue;
    }

    @NonNull
    public static FramgneZuotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the layout is added to root. With false,
        // root only contributes layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FramgneZuotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the fixed layout ID, so the returned binding always
        // describes R.layout.framgne_zuoti.
        return inflateInternal(inflater, R.layout.framgne_zuoti, root, attachToRoot, component);
    }

    @NonNull
    public static FramgneZuotiBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FramgneZuotiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is created detached, so the caller must add getRoot() to a container before
        // it is shown.
        return inflateInternal(inflater, R.layout.framgne_zuoti, null, false, component);
    }

    public static FramgneZuotiBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FramgneZuotiBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of R.layout.framgne_zuoti; the cast assumes the binding that
        // ViewDataBinding.bind returns is of this type.
        return (FramgneZuotiBinding) bind(component, view, R.layout.framgne_zuoti);
    }
}
