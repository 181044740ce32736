package f;

import android.content.DialogInterface;

/**
 * AlertController.AlertParams under a short name: what the app's dialogs set on an
 * alert before it is created; {@code f} the message, {@code k} cancelable, {@code g}/{@code h} the
 * positive button's text and listener, {@code i}/{@code j} the negative button's.
 */
public final class b_2 {
    public CharSequence f;
    public boolean k = true;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
}
