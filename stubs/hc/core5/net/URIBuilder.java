// Stand-in for a library internal: the query-parameter name predicates of httpcore5's URIBuilder, here lifted
// into static methods (the real URIBuilder has them only as lambdas); named only by
// library-copy kinds of a merged class (FilterPredicate 2 to 4), no job of the app reaches it.
package hc.core5.net;

import org.apache.hc.core5.http.NameValuePair;

public final class URIBuilder {
    private URIBuilder() {
    }

    public static boolean a(String name, NameValuePair pair) {
        return pair.getName().equals(name);
    }

    public static boolean b(String name, NameValuePair pair) {
        return pair.getName().equals(name);
    }

    public static boolean c(String name, NameValuePair pair) {
        return pair.getName().equals(name);
    }
}
