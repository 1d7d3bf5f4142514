/*
 * Abstract data-binding class for the answer_game_dialog_guider layout that keeps final references
 * to three of its views. Callers get an instance either by binding an already inflated view or by
 * inflating the layout through one of the inflate overloads. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated counterpart. That
 * counterpart casts the result of the ViewDataBinding base helper to this type. A concrete
 * subclass maps the views and passes them to the constructor.
 */
package answer.king.dr.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.start.R;

@SuppressWarnings("deprecation")
public abstract class AnswerGameDialogGuiderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToAnswer;

    /**
     * The views are stored exactly as received, so a subclass must pass them in this parameter
     * order. _localFieldCount goes to the base class untouched.
     */
    public AnswerGameDialogGuiderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llContent, TextView tvTitle, TextView tvToAnswer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.tvTitle = tvTitle;
        this.tvToAnswer = tvToAnswer;
    }

    public static AnswerGameDialogGuiderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnswerGameDialogGuiderBinding bind(@NonNull View view, @Nullable Object component) {
        // The base helper builds the binding for the given layout id, and the cast assumes that
        // binding is of this type.
        return (AnswerGameDialogGuiderBinding) bind(component, view, R.layout.answer_game_dialog_guider);
    }

    @NonNull
    public static AnswerGameDialogGuiderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AnswerGameDialogGuiderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Passing a non-null root with attachToRoot false still lets the inflater use root's
        // layout params without adding the view to it.
        return (AnswerGameDialogGuiderBinding) inflateInternal(inflater, R.layout.answer_game_dialog_guider, root, attachToRoot, component);
    }

    @NonNull
    public static AnswerGameDialogGuiderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AnswerGameDialogGuiderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view to a
        // container itself.
        return (AnswerGameDialogGuiderBinding) inflateInternal(inflater, R.layout.answer_game_dialog_guider, null, false, component);
    }

}
