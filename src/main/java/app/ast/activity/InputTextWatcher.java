/*
 * One TextWatcher serves three screens, chosen by pageType: 0 drives PasswordActivity, 1 mirrors
 * input on PictureTextActivity, and any other value mirrors input on VideoTextActivity. Only
 * afterTextChanged does work, and the host is cast to the screen that pageType names. For the
 * password screen it redraws four digit boxes from the typed length. At four characters it steps a
 * state machine through PasswordActivity's static accessors: verify in input mode, store the first
 * entry, or compare the second entry and then save or move on to question setup.
 */
package app.ast.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;

import stark.common.basic.utils.SPUtil;

public final class InputTextWatcher implements TextWatcher {
    /**
     * Selects the behaviour: 0 is password, 1 is picture text, anything else is video text.
     */
    public final int pageType;
    /**
     * Must be the activity type that pageType names, or the cast in afterTextChanged throws
     * ClassCastException.
     */
    public final BaseAc host;

    public InputTextWatcher(BaseAc host, int pageType) {
        this.pageType = pageType;
        this.host = host;
    }

    private final void noTextChange1(CharSequence charSequence, int i2, int i3, int i4) {
    }

    private final void noTextChange2(CharSequence charSequence, int i2, int i3, int i4) {
    }

    private final void noTextChange3(CharSequence charSequence, int i2, int i3, int i4) {
    }

    private final void noTextChange4(CharSequence charSequence, int i2, int i3, int i4) {
    }

    private final void noTextChange5(CharSequence charSequence, int i2, int i3, int i4) {
    }

    private final void noTextChange6(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Every path in case 0 returns, so it never falls through into case 1.
        switch (this.pageType) {
            case 0:
                PasswordActivity passwordActivity = (PasswordActivity) this.host;
                // While the password screen is in its error state, text changes are ignored and
                // the boxes are not redrawn.
                if (PasswordActivity.getIsError(passwordActivity)) {
                    return;
                }
                // The four tvNum boxes mirror the typed length. Each branch fills box n and
                // clears box n+1, so deleting a digit blanks the box just after the new length.
                // For example, going from 3 to 2 characters clears box 3.
                int length = passwordActivity.mDataBinding.etPassword.getText().toString().length();
                if (length == 0) {
                    passwordActivity.mDataBinding.tvNum1.setText("");
                    passwordActivity.mDataBinding.tvNum1.setBackgroundResource(R.drawable.shape_password_white_bg);
                    return;
                } else if (length == 1) {
                    passwordActivity.mDataBinding.tvNum1.setText("*");
                    passwordActivity.mDataBinding.tvNum2.setText("");
                    passwordActivity.mDataBinding.tvNum1.setBackgroundResource(R.drawable.shape_password_black_bg);
                    passwordActivity.mDataBinding.tvNum2.setBackgroundResource(R.drawable.shape_password_white_bg);
                    return;
                } else if (length == 2) {
                    passwordActivity.mDataBinding.tvNum2.setText("*");
                    passwordActivity.mDataBinding.tvNum3.setText("");
                    passwordActivity.mDataBinding.tvNum2.setBackgroundResource(R.drawable.shape_password_black_bg);
                    passwordActivity.mDataBinding.tvNum3.setBackgroundResource(R.drawable.shape_password_white_bg);
                    return;
                } else if (length == 3) {
                    passwordActivity.mDataBinding.tvNum3.setText("*");
                    passwordActivity.mDataBinding.tvNum4.setText("");
                    passwordActivity.mDataBinding.tvNum3.setBackgroundResource(R.drawable.shape_password_black_bg);
                    passwordActivity.mDataBinding.tvNum4.setBackgroundResource(R.drawable.shape_password_white_bg);
                    return;
                } else if (length != 4) {
                    return;
                } else {
                    passwordActivity.mDataBinding.tvNum4.setText("*");
                    passwordActivity.mDataBinding.tvNum4.setBackgroundResource(R.drawable.shape_password_black_bg);
                    // In input mode a full entry is checked by doCheckPassword, and no password is
                    // stored here.
                    if (PasswordActivity.getIsInput(passwordActivity)) {
                        PasswordActivity.doCheckPassword(passwordActivity);
                        return;
                    } else if (PasswordActivity.getIsAgain(passwordActivity)) {
                        // Second entry: the new text is compared with the first entry saved by
                        // setPassword.
                        if (PasswordActivity.getPassword(passwordActivity).equals(passwordActivity.mDataBinding.etPassword.getText().toString())) {
                            // In the update flow a match is saved under "myPassword". The update
                            // and again flags are cleared and the screen switches to input mode,
                            // so the next four digits are verified against the saved password.
                            if (PasswordActivity.getIsUpdate(passwordActivity)) {
                                SPUtil.putString(passwordActivity.mContext, "myPassword", PasswordActivity.getPassword(passwordActivity));
                                passwordActivity.mDataBinding.tvGoQuestion.setVisibility(View.VISIBLE);
                                passwordActivity.mDataBinding.verifyQuestionLayout.setVisibility(View.GONE);
                                passwordActivity.mDataBinding.tvHint.setText(R.string.password_look_1);
                                passwordActivity.mDataBinding.tvTitle.setText(R.string.password_input_again);
                                PasswordActivity.clearUpdate(passwordActivity);
                                PasswordActivity.setIsAgain(passwordActivity, false);
                                PasswordActivity.markInput(passwordActivity);
                                PasswordActivity.doInputAgain(passwordActivity);
                                return;
                            }
                            // In first-time setup a match hides the digit pad and shows the
                            // security-question layout and its save button. Nothing is written to
                            // SPUtil here.
                            passwordActivity.mDataBinding.passwordLayout.setVisibility(View.GONE);
                            passwordActivity.mDataBinding.setQuestionLayout.setVisibility(View.VISIBLE);
                            passwordActivity.mDataBinding.tvSave.setVisibility(View.VISIBLE);
                            PasswordActivity.setIsAgain(passwordActivity, false);
                            passwordActivity.mDataBinding.tvTitle.setText(R.string.password_input_again);
                            return;
                        }
                        // A mismatched second entry goes to doInputError, which drives the error
                        // state checked at the top.
                        PasswordActivity.doInputError(passwordActivity);
                        return;
                    } else {
                        // First full entry: it is remembered and isAgain is set, so the next four
                        // digits are treated as the confirmation.
                        PasswordActivity.setPassword(passwordActivity, passwordActivity.mDataBinding.etPassword.getText().toString());
                        PasswordActivity.setIsAgain(passwordActivity, true);
                        passwordActivity.mDataBinding.tvTitle.setText(R.string.password_again);
                        PasswordActivity.doInputAgain(passwordActivity);
                        return;
                    }
                }
            case 1:
                PictureTextActivity pictureTextActivity = (PictureTextActivity) this.host;
                // Copies the whole input text to the preview view on every change.
                pictureTextActivity.mDataBinding.textView.setText(pictureTextActivity.mDataBinding.tvText.getText().toString());
                return;
            default:
                VideoTextActivity videoTextActivity = (VideoTextActivity) this.host;
                // Copies the whole input text into the sticker on every change.
                videoTextActivity.mDataBinding.stickerView.setText(videoTextActivity.mDataBinding.etText.getText().toString());
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        // No pageType needs a callback before or during a change, so every case returns at once.
        switch (this.pageType) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        switch (this.pageType) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
