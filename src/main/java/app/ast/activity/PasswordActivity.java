/*
 * Guards the private album with a four-digit password kept in SPUtil preferences, together with a
 * security question and answer. When a password is stored the screen checks entries against it;
 * otherwise it asks the user to set one. Digit entry is handled by InputTextWatcher, which reads
 * and changes the flags and the pending password only through the static accessors. A correct
 * password opens MyAlbumActivity in private mode on the folder given in fileName. A correct
 * security answer switches the screen back to set mode so the password can be replaced.
 */
package app.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPasswordBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class PasswordActivity extends BaseAc<ActivityPasswordBinding> {

    /**
     * Holds the password typed so far. It is read and written only through getPassword and
     * setPassword.
     */
    private String password = "";
    private boolean isAgain = false;
    private boolean isError = false;
    /**
     * Set after a correct security answer. It marks that the next password entered replaces the
     * stored one, and is cleared through clearUpdate.
     */
    private boolean isUpdate = false;
    /**
     * Folder path passed on to MyAlbumActivity once the password matches.
     */
    public static String fileName = "";

    /**
     * True when entries are checked against the stored password, false while a new password is
     * being set.
     */
    private boolean isInput = false;

    @Override
    public int onCreate() {
        return R.layout.activity_password;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 9));
        mDataBinding.tvGoQuestion.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.tvVerify.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The "isHavePassword" flag, written by tvSave, picks between checking a password and
        // setting a new one.
        if (SPUtil.getBoolean(mContext, "isHavePassword", false)) {
            mDataBinding.tvTitle.setText(R.string.password_input);
            mDataBinding.tvHint.setText(R.string.password_input_hint);
            mDataBinding.tvGoQuestion.setVisibility(View.VISIBLE);
            isInput = true;
        } else {
            mDataBinding.tvTitle.setText(R.string.password_set);
            mDataBinding.tvHint.setText(R.string.password_set_hint);
            mDataBinding.tvGoQuestion.setVisibility(View.GONE);
            isInput = false;
        }

        mDataBinding.etPassword.addTextChangedListener(new InputTextWatcher(this, 0));
    }

    private void inputError() {
        mDataBinding.tvNum1.setBackgroundResource(R.drawable.shape_password_error_bg);
        mDataBinding.tvNum2.setBackgroundResource(R.drawable.shape_password_error_bg);
        mDataBinding.tvNum3.setBackgroundResource(R.drawable.shape_password_error_bg);
        mDataBinding.tvNum4.setBackgroundResource(R.drawable.shape_password_error_bg);
        isError = true;
        mDataBinding.tvError.setVisibility(View.VISIBLE);
        // Marks all four digit boxes as wrong, then runs DelayedTask after 500 ms on a Handler
        // made on the current thread. isError stays true until clearError is called.
        new Handler().postDelayed(new DelayedTask(this, 17), 500);
    }

    private void inputAgain() {
        // Calling setText("") also notifies the watcher added in initData, so the text the watcher
        // reads is reset along with the four boxes.
        mDataBinding.etPassword.setText("");
        mDataBinding.tvNum1.setText("");
        mDataBinding.tvNum2.setText("");
        mDataBinding.tvNum3.setText("");
        mDataBinding.tvNum4.setText("");
        mDataBinding.tvNum1.setBackgroundResource(R.drawable.shape_password_white_bg);
        mDataBinding.tvNum2.setBackgroundResource(R.drawable.shape_password_white_bg);
        mDataBinding.tvNum3.setBackgroundResource(R.drawable.shape_password_white_bg);
        mDataBinding.tvNum4.setBackgroundResource(R.drawable.shape_password_white_bg);
    }

    private void isPasswordRight() {
        // Compares by exact string equality with the stored password. When none is stored the
        // default is the empty string.
        String password = SPUtil.getString(mContext, "myPassword", "");
        if (password.equals(mDataBinding.etPassword.getText().toString())) {
            // Private mode makes the album screen offer move-out instead of encrypt. Calling
            // finish keeps the password screen out of the back stack.
            MyAlbumActivity.isPublic = false;
            MyAlbumActivity.fileName = fileName;
            startActivity(MyAlbumActivity.class);
            finish();
        } else {
            inputError();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvVerify:
                String answer = mDataBinding.etVerifyAnswer.getText().toString();
                if (TextUtils.isEmpty(answer)) {
                    ToastUtils.showShort(R.string.answer_empty);
                    return;
                }
                if (answer.equals(SPUtil.getString(mContext, "myAnswer", ""))) {
                    mDataBinding.passwordLayout.setVisibility(View.VISIBLE);
                    mDataBinding.verifyQuestionLayout.setVisibility(View.GONE);
                    mDataBinding.tvVerify.setVisibility(View.GONE);
                    mDataBinding.tvTitle.setText(R.string.password_set);
                    mDataBinding.tvHint.setText(R.string.password_set_hint);
                    // Switching to set mode: isInput false and isAgain false start a fresh entry,
                    // and isUpdate marks it as a replacement.
                    isUpdate = true;
                    isAgain = false;
                    isInput = false;
                    mDataBinding.etPassword.requestFocus();
                } else {
                    ToastUtils.showShort(R.string.answer_wrong);
                }
                break;
            case R.id.tvSave:
                String password = mDataBinding.etPassword.getText().toString();
                String problem = mDataBinding.etProblem.getText().toString();
                String answer0 = mDataBinding.etAnswer.getText().toString();
                // An empty answer could never pass the check in tvVerify.
                if (TextUtils.isEmpty(answer0)) {
                    ToastUtils.showShort(R.string.answer_empty);
                    return;
                }
                SPUtil.putBoolean(mContext, "isHavePassword", true);
                // Whatever etPassword holds at this moment is stored, and the question text is
                // saved without any check.
                SPUtil.putString(mContext, "myPassword", password);
                SPUtil.putString(mContext, "myProblem", problem);
                SPUtil.putString(mContext, "myAnswer", answer0);

                ToastUtils.showShort(R.string.password_set_success);
                mDataBinding.passwordLayout.setVisibility(View.VISIBLE);
                mDataBinding.setQuestionLayout.setVisibility(View.GONE);
                mDataBinding.tvSave.setVisibility(View.GONE);
                mDataBinding.tvGoQuestion.setVisibility(View.VISIBLE);
                mDataBinding.tvHint.setText(R.string.password_input_hint);
                // After saving, the screen moves to input mode with the boxes cleared, so the user
                // next types the new password to open the album.
                inputAgain();
                isInput = true;
                break;
            case R.id.tvGoQuestion:
                mDataBinding.passwordLayout.setVisibility(View.GONE);
                mDataBinding.verifyQuestionLayout.setVisibility(View.VISIBLE);
                mDataBinding.tvGoQuestion.setVisibility(View.GONE);
                mDataBinding.tvVerify.setVisibility(View.VISIBLE);
                // Shows the stored question, or an empty string if none was saved.
                mDataBinding.tvQuestion.setText(SPUtil.getString(mContext, "myProblem", ""));
                break;
            default:
                break;
        }
    }

    // Accessors used by the activity's helper classes.
    public static boolean getIsAgain(PasswordActivity activity) {
        return activity.isAgain;
    }

    public static boolean getIsError(PasswordActivity activity) {
        return activity.isError;
    }

    public static boolean getIsInput(PasswordActivity activity) {
        return activity.isInput;
    }

    public static boolean getIsUpdate(PasswordActivity activity) {
        return activity.isUpdate;
    }

    public static String getPassword(PasswordActivity activity) {
        return activity.password;
    }

    public static void setIsAgain(PasswordActivity activity, boolean isAgain) {
        activity.isAgain = isAgain;
    }

    /**
     * Called by helpers once the error display has been reset.
     */
    public static void clearError(PasswordActivity activity) {
        activity.isError = false;
    }

    public static void markInput(PasswordActivity activity) {
        activity.isInput = true;
    }

    public static void clearUpdate(PasswordActivity activity) {
        activity.isUpdate = false;
    }

    public static void setPassword(PasswordActivity activity, String password) {
        activity.password = password;
    }

    public static void doInputAgain(PasswordActivity activity) {
        activity.inputAgain();
    }

    public static void doInputError(PasswordActivity activity) {
        activity.inputError();
    }

    public static void doCheckPassword(PasswordActivity activity) {
        activity.isPasswordRight();
    }
}
