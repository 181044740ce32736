/*
 * Checks password fields while the user types; only afterTextChanged acts. Kind 0, on the old
 * field, flags an error when exactly four characters differ from pendingPassword (ignoring case),
 * and whenever the text is longer than four. Any other kind, on the confirm field, flags an error
 * when four characters differ from the new field. For example, with stored PIN "1234", typing
 * "1235" shows the error on the fourth keystroke, while "123" shows none.
 */
package app.dialogs;

public final class PasswordWatcher implements android.text.TextWatcher {
    public final int kind;
    public final PasswordFragment owner;
    public PasswordWatcher(PasswordFragment owner, int kind) { this.kind = kind; this.owner = owner; }

    @Override
    public void beforeTextChanged(java.lang.CharSequence s, int start, int count, int after) {
        switch (kind) { default: break; }
    }

    @Override
    public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
        switch (kind) { default: break; }
    }

    @Override
    public void afterTextChanged(android.text.Editable s) {
        switch (kind) {
            case 0: {
                        if (s.toString().length() == 4) {
                            if (!s.toString().equalsIgnoreCase(owner.pendingPassword)) {
                                owner.oldPassField.setError(owner.words.getPass_incorrect());
                            }
                        } else if (s.toString().length() > 4) {
                            owner.oldPassField.setError(owner.words.getPass_incorrect());
                        }
                        return;
                    }
            default: {
                        if (s.toString().length() == 4) {
                            if (!s.toString().equalsIgnoreCase(owner.newPassField.getText().toString())) {
                                owner.confirmPassField.setError(owner.words.getConfirm_pass_not_matched());
                            }
                        }
                        return;
                    }
        }
    }
}
