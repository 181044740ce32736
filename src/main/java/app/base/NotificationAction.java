/*
 * Holds a notification action's title, intent, extras and icon, all set in the constructor from a
 * string and a PendingIntent. The constructor resolves the icon's type, reading it from the
 * wrapped platform icon when the stored type is -1, and records a resource id only when that type
 * is 2.
 */
package app.base;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;

import icons.IconTypeHelper;

public final class NotificationAction {
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public IconCompat icon;
    public int iconResId;
    public final boolean isContextual;
    public boolean allowGeneratedAction;
    public final CharSequence title;

    public NotificationAction(String str, PendingIntent pendingIntent) {
        IconCompat iconObj = IconCompat.b(2131230893);
        Bundle bundle = new Bundle();
        allowGeneratedAction = true;
        this.icon = iconObj;
        // an unknown type is read from the wrapped platform icon
        int iconType = iconObj.mType;
        // On API 28 and later the type comes from IconTypeHelper, while earlier releases call
        // getType through reflection, and any reflective failure is logged and leaves the type at
        // -1.
        if (iconType == -1) {
            int sdkInt = Build.VERSION.SDK_INT;
            Object iconSource = iconObj.mObj1;
            if (sdkInt >= 28) {
                iconType = IconTypeHelper.getType(iconSource);
            } else {
                try {
                    iconType = (Integer) iconSource.getClass().getMethod("getType", null).invoke(iconSource, null);
                } catch (IllegalAccessException e) {
                    Log.e("IconCompat", "Unable to get icon type " + iconSource, e);
                    iconType = -1;
                } catch (InvocationTargetException e) {
                    Log.e("IconCompat", "Unable to get icon type " + iconSource, e);
                    iconType = -1;
                } catch (NoSuchMethodException e) {
                    Log.e("IconCompat", "Unable to get icon type " + iconSource, e);
                    iconType = -1;
                }
            }
        }
        // Any other type, including -1 after a failed lookup, leaves iconResId at its default of
        // 0.
        if (iconType == 2) {
            iconResId = iconObj.getResId();
        }
        // The title is converted by NotificationText.toCharSequence rather than being stored as
        // the given string.
        title = NotificationText.toCharSequence(str);
        actionIntent = pendingIntent;
        extras = bundle;
        isContextual = true;
        allowGeneratedAction = true;
    }
}
