// Stand-in for a library internal: emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader under a
// short name (s lock, w callback, r font provider helper, b context, c() retrieveFontInfo, b() cleanUp); named only by library-copy kinds of merged classes, no job of the app reaches it.
package androidx.emoji2.text;

import android.content.Context;

import typeface.FontResult;
import loading.LoadCallback;
import providers.TypefaceProvider;

public class p_2 {
    public final Object s = new Object();
    public LoadCallback w;
    public TypefaceProvider r = new TypefaceProvider();
    public Context b;

    public FontResult c() {
        return new FontResult();
    }

    public void b() {
        w = null;
    }
}
