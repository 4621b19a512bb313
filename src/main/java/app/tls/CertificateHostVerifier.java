/*
 * Checks that a TLS peer's leaf certificate names the requested host. verify pulls the first peer
 * certificate from the session and passes it to matchesHostname, which reads subject alternative
 * names through getSubjectAltNames. IP-literal hosts are compared with IP-address entries, and
 * other hosts are lowercased and compared with DNS entries, allowing one leading wildcard.
 * getAllSubjectAltNames combines both kinds, IP addresses first. The class has no instance state,
 * so the shared INSTANCE serves all callers.
 */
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

public final class CertificateHostVerifier implements HostnameVerifier {
    public static final CertificateHostVerifier INSTANCE = new CertificateHostVerifier();

    // Subject alternative name types: 7 = IP address, 2 = DNS name
    public static ArrayList getAllSubjectAltNames(X509Certificate certificate) {
        List ipAddressNames = getSubjectAltNames(certificate, 7);
        List dnsNames = getSubjectAltNames(certificate, 2);
        // Sized for both lists at once, so IP-address names come first in the result, followed by
        // DNS names.
        ArrayList names = new ArrayList(ipAddressNames.size() + dnsNames.size());
        names.addAll(ipAddressNames);
        names.addAll(dnsNames);
        return names;
    }

    /**
     * Returns the string values of names of the given type. The list is empty when the certificate has no
     * such extension or it fails to parse. Entries with fewer than two elements, a null type or a
     * null value are skipped.
     */
    public static List getSubjectAltNames(X509Certificate certificate, int type) {
        Collection collection;
        try {
            collection = certificate.getSubjectAlternativeNames();
        } catch (CertificateParsingException unused) {
            collection = null;
        }
        if (collection == null) {
            // Collections.emptyList is immutable, unlike the ArrayList returned when names exist.
            return Collections.emptyList();
        }
        ArrayList names = new ArrayList();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // Each entry is a list whose first element is the name type and whose second element
            // is its value.
            List list = (List) it.next();
            if (list != null) {
                if (list.size() < 2) {
                    continue;
                } else {
                    Integer num = (Integer) list.get(0);
                    if (num != null && num.intValue() == type) {
                        String name = (String) list.get(1);
                        if (name != null) {
                            names.add(name);
                        }
                    }
                }
            }
        }
        return names;
    }

    public static boolean matchesHostname(String host, X509Certificate certificate) {
        // Hosts that parse as an IP address are compared only against IP-address names, ignoring case, and
        // never against DNS names.
        if (Util.canParseAsIpAddress(host)) {
            List ipAddressNames = getSubjectAltNames(certificate, 7);
            int size = ipAddressNames.size();
            for (int i = 0; i < size; i++) {
                // equalsIgnoreCase lets hex digits in IPv6 literals differ only in case.
                if (host.equalsIgnoreCase((String) ipAddressNames.get(i))) {
                    return true;
                }
            }
            return false;
        } else {
            String normalizedHost = host.toLowerCase(Locale.US);
            for (String altName : (List<String>) getSubjectAltNames(certificate, 2)) {
                boolean matches = false;
                // Empty names, a leading dot or a trailing ".." make this name a non-match without
                // an exception, and the loop goes on to the next name.
                if (normalizedHost != null && !normalizedHost.isEmpty() && !normalizedHost.startsWith(".") && !normalizedHost.endsWith("..") && altName != null && !altName.isEmpty() && !altName.startsWith(".") && !altName.endsWith("..")) {
                    // Appending a trailing dot makes "example.com" and "example.com." compare
                    // equal; once added, the dot stays on normalizedHost for later names.
                    if (!normalizedHost.endsWith(".")) {
                        normalizedHost = normalizedHost.concat(".");
                    }
                    if (!altName.endsWith(".")) {
                        altName = altName.concat(".");
                    }
                    String pattern = altName.toLowerCase(Locale.US);
                    if (!pattern.contains("*")) {
                        matches = normalizedHost.equals(pattern);
                    } else if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1 || normalizedHost.length() < pattern.length() || "*.".equals(pattern)) {
                        matches = false;
                    } else {
                        // A leading wildcard matches exactly one label
                        String suffix = pattern.substring(1);
                        if (normalizedHost.endsWith(suffix)) {
                            int length = normalizedHost.length() - suffix.length();
                            if (length <= 0 || normalizedHost.lastIndexOf('.', length - 1) == -1) {
                                matches = true;
                            }
                        }
                    }
                }
                if (matches) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final boolean verify(String host, SSLSession session) {
        try {
            // Index 0 is the peer's own certificate. getPeerCertificates throws
            // SSLPeerUnverifiedException, an SSLException, for an unverified peer, which yields
            // false.
            return matchesHostname(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            return false;
        }
    }
}
