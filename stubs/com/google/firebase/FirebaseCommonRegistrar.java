// Stand-in for a library internal: Firebase's FirebaseCommonRegistrar; named only by library-copy kinds of merged classes, no job of the app reaches it.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String a(String installerPackageName) {
        return installerPackageName.replace(' ', '_').replace('/', '_');
    }
}
