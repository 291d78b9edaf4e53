/*
 * Holds final references to one layout's views: an event container, four text inputs, an image
 * view, three linear layouts and eleven text views. The subclass constructor assigns them once.
 * The base binding observes no data, so showing or hiding the linear layout groups and changing
 * any text is done by the owning screen.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityPasswordBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final EditText etAnswer;
    public final EditText etVerifyAnswer;
    public final EditText etPassword;
    public final EditText etProblem;
    public final ImageView ivBack;
    public final LinearLayout passwordLayout;
    public final LinearLayout setQuestionLayout;
    public final LinearLayout verifyQuestionLayout;
    /**
     * tvNum1 to tvNum4 are four separate fields, not an array. Code that fills them one after
     * another has to address each field by name.
     */
    public final TextView tvNum1;
    public final TextView tvNum2;
    public final TextView tvNum3;
    public final TextView tvNum4;
    public final TextView tvHint;
    public final TextView tvError;
    public final TextView tvGoQuestion;
    public final TextView tvSave;
    public final TextView tvTitle;
    public final TextView tvVerify;
    public final TextView tvQuestion;

    /**
     * The four EditTexts, the three LinearLayouts and the eleven TextViews each form runs of a
     * single type. Only argument position tells them apart, so reordering any run compiles
     * silently and misroutes views.
     */
    protected ActivityPasswordBinding(Object bindingComponent, View root, StkEvent1Container container,
            EditText etAnswer, EditText etVerifyAnswer, EditText etPassword, EditText etProblem, ImageView ivBack,
            LinearLayout passwordLayout, LinearLayout setQuestionLayout, LinearLayout verifyQuestionLayout,
            TextView tvNum1, TextView tvNum2, TextView tvNum3, TextView tvNum4, TextView tvHint, TextView tvError,
            TextView tvGoQuestion, TextView tvSave, TextView tvTitle, TextView tvVerify, TextView tvQuestion) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.etAnswer = etAnswer;
        this.etVerifyAnswer = etVerifyAnswer;
        this.etPassword = etPassword;
        this.etProblem = etProblem;
        this.ivBack = ivBack;
        this.passwordLayout = passwordLayout;
        this.setQuestionLayout = setQuestionLayout;
        this.verifyQuestionLayout = verifyQuestionLayout;
        this.tvNum1 = tvNum1;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvNum4 = tvNum4;
        this.tvHint = tvHint;
        this.tvError = tvError;
        this.tvGoQuestion = tvGoQuestion;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
        this.tvVerify = tvVerify;
        this.tvQuestion = tvQuestion;
    }
}
