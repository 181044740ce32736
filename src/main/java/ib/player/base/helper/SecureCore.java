/*
 * Java side of the "securecore" native library, which it tries to load once when the class loads.
 * Its safe wrappers turn a missing library or a native exception into false or an error JSON.
 * safeInit remembers a successful init, result 0, so later calls skip it, and safeActivate refuses
 * until then.
 */
package ib.player.base.helper;

public class SecureCore {
    private static boolean initialized = false;
    
    static {
        try {
            // A missing library is swallowed here; the native calls then throw
            // UnsatisfiedLinkError, which safeInit catches.
            System.loadLibrary("securecore");
        } catch (UnsatisfiedLinkError e) {
        }
    }
    
    public static native int init(Object context);
    
    public static native String doActivation(Object context, String code, String mac, String deviceKey);
    
    public static native void cleanup();
    
    public static native boolean isSecure();
    
    public static boolean safeInit(Object context) {
        if (initialized) return true;
        
        try {
            int result = init(context);
            if (result == 0) {
                initialized = true;
                return true;
            }
        } catch (Exception | UnsatisfiedLinkError e) {
        }
        return false;
    }
    
    public static String safeActivate(Object context, String code, String mac, String deviceKey) {
        if (!initialized) {
            return "{\"status\":\"error\",\"message\":\"Not initialized\"}";
        }
        try {
            return doActivation(context, code, mac, deviceKey);
        } catch (Exception e) {
            return "{\"status\":\"error\",\"message\":\"Native error\"}";
        }
    }
}
