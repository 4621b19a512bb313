package app.tls;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import okhttp3.internal.Util;

/**
 * Accepts a peer only if the host matches one of the leaf certificate's subject alternative names.
 * The subject common name is never consulted.
 */
public final class CertificateHostVerifier implements HostnameVerifier {
    public static final CertificateHostVerifier INSTANCE = new CertificateHostVerifier();

    // Subject alternative name types: 7 = IP address, 2 = DNS name
    public static ArrayList getAllSubjectAltNames(X509Certificate x509Certificate) {
        // IP-address names come first, then DNS names. Duplicates are kept.
        List subjectAltNames = getSubjectAltNames(x509Certificate, 7);
        List subjectAltNames2 = getSubjectAltNames(x509Certificate, 2);
        ArrayList arrayList = new ArrayList(subjectAltNames.size() + subjectAltNames2.size());
        arrayList.addAll(subjectAltNames);
        arrayList.addAll(subjectAltNames2);
        return arrayList;
    }

    /**
     * Returns the string values of names of type i. The list is empty when the certificate has no
     * such extension or it fails to parse. Entries with fewer than two elements, a null type or a
     * null value are skipped.
     */
    public static List getSubjectAltNames(X509Certificate x509Certificate, int i) {
        Collection collection;
        try {
            collection = x509Certificate.getSubjectAlternativeNames();
        } catch (CertificateParsingException unused) {
            collection = null;
        }
        if (collection == null) {
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            List list = (List) it.next();
            if (list != null) {
                if (list.size() < 2) {
                    continue;
                } else {
                    Integer num = (Integer) list.get(0);
                    if (num != null && num.intValue() == i) {
                        String str = (String) list.get(1);
                        if (str != null) {
                            arrayList.add(str);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    public static boolean matchesHostname(String str, X509Certificate x509Certificate) {
        // Hosts that parse as an IP address are compared only against IP-address names, ignoring case, and
        // never against DNS names.
        if (Util.canParseAsIpAddress(str)) {
            List subjectAltNames = getSubjectAltNames(x509Certificate, 7);
            int size = subjectAltNames.size();
            for (int i = 0; i < size; i++) {
                if (str.equalsIgnoreCase((String) subjectAltNames.get(i))) {
                    return true;
                }
            }
            return false;
        } else {
            String lowerCase = str.toLowerCase(Locale.US);
            for (String str2 : (List<String>) getSubjectAltNames(x509Certificate, 2)) {
                boolean z = false;
                // A name or host that is empty, starts with a dot or ends with ".." never matches.
                if (lowerCase != null && !lowerCase.isEmpty() && !lowerCase.startsWith(".") && !lowerCase.endsWith("..") && str2 != null && !str2.isEmpty() && !str2.startsWith(".") && !str2.endsWith("..")) {
                    // Both sides get a trailing dot, so "a.com" and "a.com." compare equal.
                    if (!lowerCase.endsWith(".")) {
                        lowerCase = lowerCase.concat(".");
                    }
                    if (!str2.endsWith(".")) {
                        str2 = str2.concat(".");
                    }
                    String lowerCase2 = str2.toLowerCase(Locale.US);
                    if (!lowerCase2.contains("*")) {
                        z = lowerCase.equals(lowerCase2);
                    } else if (!lowerCase2.startsWith("*.") || lowerCase2.indexOf('*', 1) != -1 || lowerCase.length() < lowerCase2.length() || "*.".equals(lowerCase2)) {
                        z = false;
                    } else {
                        // A leading wildcard matches exactly one label
                        String substring = lowerCase2.substring(1);
                        if (lowerCase.endsWith(substring)) {
                            int length = lowerCase.length() - substring.length();
                            // The part covered by the star must hold no dot. With "*.a.com.", the
                            // host "b.a.com." matches, but "c.b.a.com." leaves "c.b" and fails.
                            if (length <= 0 || lowerCase.lastIndexOf(46, length - 1) == -1) {
                                z = true;
                            }
                        }
                    }
                }
                if (z) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        try {
            // Only the first peer certificate is checked. Any SSLException, including an
            // unverified peer, yields false.
            return matchesHostname(str, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            return false;
        }
    }
}
