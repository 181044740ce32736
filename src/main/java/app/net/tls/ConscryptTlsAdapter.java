/*
 * Picks TLS socket behaviour for newer Android devices by keeping an ordered list of socket
 * adapters. The list is filtered once, at construction, to the adapters that report support.
 * Socket configuration and protocol selection each walk that list and delegate to the first
 * adapter whose matchesSocket accepts the socket; when none does, configuration does nothing and
 * selection returns null. Certificate chain cleaning prefers the platform's
 * X509TrustManagerExtensions and falls back to a basic cleaner built from the trust manager's root
 * index. Cleartext checks go straight to the platform network security policy.
 */
package app.net.tls;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import adapters.AndroidSocketAdapter;
import adapters.BouncyCastleSocketAdapter;
import adapters.ConscryptSocketAdapter;
import adapters.ExtensionsChainCleaner;
import adapters.LazySocketAdapter;
import adapters.PlatformSocketAdapter;
import adapters.SocketAdapter;
import certificates.CertificateChainCleaner;
import checks.NullChecks;
import cleaning.BasicChainCleaner;
import collections.ArrayUtils;
import runtime.RuntimeInfo;

/** Platform for Android 10 and later that hands TLS socket work to the first adapter matching the socket. */
public final class ConscryptTlsAdapter extends TlsPlatform {
    /**
     * True only on Android at API level 29 (Q) or above; the same test gates the platform adapter
     * in createProviders.
     */
    public static final boolean conscryptAvailable = RuntimeInfo.isAndroid()
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * Built once in the constructor, and its order is the lookup priority, since every search
     * stops at the first matching adapter.
     */
    public final ArrayList<SocketAdapter> providers;

    public ConscryptTlsAdapter() {
        this.providers = createProviders();
    }

    private static ArrayList<SocketAdapter> createProviders() {
        // Slot order fixes the priority: the platform adapter first, then the lazily wrapped
        // Android, Conscrypt and Bouncy Castle adapters.
        SocketAdapter[] candidates = new SocketAdapter[4];
        // Below API 29 this slot is null, so the null filter that follows drops it.
        candidates[0] = RuntimeInfo.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new PlatformSocketAdapter() : null;
        candidates[1] = new LazySocketAdapter(AndroidSocketAdapter.factory);
        candidates[2] = new LazySocketAdapter(ConscryptSocketAdapter.factory);
        candidates[3] = new LazySocketAdapter(BouncyCastleSocketAdapter.factory);
        ArrayList nonNull = ArrayUtils.filterNotNull(candidates);
        // Keep only the adapters supported on this device
        ArrayList<SocketAdapter> supported = new ArrayList<>();
        // An adapter whose isSupported returns false is never consulted later, so the list can end
        // up empty; then configureTlsSocket does nothing and selectProtocol returns null.
        for (Object candidate : nonNull) {
            if (((SocketAdapter) candidate).isSupported()) {
                supported.add((SocketAdapter) candidate);
            }
        }
        return supported;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager x509TrustManager) {
        ExtensionsChainCleaner platformCleaner = null;
        X509TrustManagerExtensions x509TrustManagerExtensions = null;
        // The constructor throws IllegalArgumentException for a trust manager it cannot wrap;
        // swallowing it sends the method to the basic cleaner instead of failing.
        try {
            x509TrustManagerExtensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException unused) {
        }
        if (x509TrustManagerExtensions != null) {
            platformCleaner = new ExtensionsChainCleaner(x509TrustManager, x509TrustManagerExtensions);
        }
        // Example: a trust manager the extensions reject leaves platformCleaner null, so a
        // BasicChainCleaner over buildTrustRootIndex's result is returned.
        return platformCleaner != null ? platformCleaner : new BasicChainCleaner(buildTrustRootIndex(x509TrustManager));
    }

    @Override
    public final void configureTlsSocket(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException {
        NullChecks.checkNotNullParameter(list, "protocols");
        // Linear search for the first adapter that claims this socket; with no match the socket is
        // left untouched.
        Iterator it = this.providers.iterator();
        SocketAdapter provider = null;
        while (it.hasNext()) {
            Object next = it.next();
            if (((SocketAdapter) next).matchesSocket(sSLSocket)) {
                provider = (SocketAdapter) next;
                break;
            }
        }

        SocketAdapter adapter = provider;
        if (adapter != null) {
            adapter.configureTlsExtensions(sSLSocket, str, list);
        }
    }

    @Override
    public final String selectProtocol(SSLSocket sSLSocket) throws NoSuchMethodException {
        // Same first-match search as configureTlsSocket, so with an unchanged list both calls
        // reach the same adapter for a given socket.
        Iterator it = this.providers.iterator();
        SocketAdapter provider = null;
        while (it.hasNext()) {
            Object next = it.next();
            if (((SocketAdapter) next).matchesSocket(sSLSocket)) {
                provider = (SocketAdapter) next;
                break;
            }
        }
        SocketAdapter adapter = provider;
        if (adapter != null) {
            return adapter.getSelectedProtocol(sSLSocket);
        }
        // Returned when no adapter matches the socket.
        return null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String str) {
        NullChecks.checkNotNullParameter(str, "hostname");
        // Answers per hostname from the platform NetworkSecurityPolicy, so the result follows the
        // app's network security configuration.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str);
    }
}
