package app.ui.list;

import android.view.View;

/**
 * Focus highlight of a checkable option row (kind 2 CheckedItemHolder, 3 LanguageHolder,
 * 4 TextOptionHolder): the focused row gets the focus background and a scrolling label.
 */
public final class ViewFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object holder;

    public ViewFocusListener(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        View label;
        switch (this.kind) {
            case 2:
                label = ((CheckedItemHolder) this.holder).label;
                break;
            case 3:
                label = ((LanguageHolder) this.holder).label;
                break;
            default:
                label = ((TextOptionHolder) this.holder).label;
                break;
        }
        label.setSelected(hasFocus);
        view.setBackgroundResource(hasFocus ? 2131231173 : android.R.color.transparent);
    }
}
