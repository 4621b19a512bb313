/*
 * Package and process helpers: hex-encoding byte arrays, finding and caching the current process
 * name, and computing the SHA-1 digest of a package's signing certificate. The process name and
 * pid live in public static fields, so once a name is found, later calls return it without another
 * lookup. A lookup that fails leaves the name null, and the next call retries it. The signature
 * digest first creates, under a lock on the shared Wrappers instance, a package manager wrapper,
 * and reuses it afterwards.
 */
package app.device.util;

import app.device.wrappers.PackageManagerWrapper;
import app.device.wrappers.Wrappers;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;

import androidx.core.util.Preconditions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class PackageUtils
{
    /**
     * Uppercase digits indexed by nibble value, so output looks like "0A" rather than "0a".
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
            'D', 'E', 'F'};
    public static String processName;
    public static int processId;

    public PackageUtils() {
    }

    /**
     * Converts a byte array to a String of hexadecimal characters.
     *
     * @param bytes an array of bytes
     * @return hex string representation of bytes array
     */
    public static String toHex(byte[] bytes) {
        int length = bytes.length;

        // Each byte yields two characters, so capacity is exactly twice the input length; for
        // example {0x1F, 0xA0} gives "1FA0", and an empty array gives "".
        StringBuilder hexBuffer = new StringBuilder(length + length);
        for (int i = 0; i < length; i++) {
            // Masking with 0xF0 before the unsigned shift keeps sign extension out: byte -1
            // becomes 0xFF, giving index 15 twice and the text "FF".
            hexBuffer.append(HEX_DIGITS[(bytes[i] & 0xF0) >>> 4]).append(HEX_DIGITS[bytes[i] & 0x0F]);
        }
        return hexBuffer.toString();
    }

    /**
     * @return the name of the current process
     */
    public static String getProcessName() {
        if (processName == null) {
            // API 28 and later report the name directly; older releases read it from the kernel's
            // per-process command line file.
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                if (processId == 0) {
                    processId = android.os.Process.myPid();
                }
                if (processId > 0) {
                    BufferedReader reader = null;
                    try {
                        // Opening the file is a disk read on the calling thread, so reads are
                        // allowed only around the open, and the previous policy is restored even
                        // if opening throws.
                        StrictMode.ThreadPolicy originalPolicy = StrictMode.allowThreadDiskReads();

                        try {
                            reader = new BufferedReader(new FileReader("/proc/" + processId + "/" + "cmdline"));
                        } finally {
                            StrictMode.setThreadPolicy(originalPolicy);
                        }
                        // Only the first line is used, trimmed; a null line makes the precondition
                        // throw an unchecked exception, which the IOException handler does not
                        // catch.
                        String line = reader.readLine();
                        Preconditions.checkNotNull(line);
                        processName = line.trim();
                    } catch (IOException e) {
                        // no action needed;
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException e) {
                                // no action needed
                            }
                        }
                    }
                }
            }
        }
        return processName;
    }

    private static final int MESSAGE_DIGEST_RETRY_MAX = 2;

    public static byte[] getSignatureSha1(Context context, String packageName) throws PackageManager.NameNotFoundException {
        Wrappers wrappers = Wrappers.instance;
        PackageManagerWrapper wrapper;
        // Creating the wrapper under the shared lock makes concurrent callers reuse one instance;
        // it gets the application context, or the given context when that is null.
        synchronized (wrappers) {
            if (wrappers.packageManagerWrapper == null) {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                wrappers.packageManagerWrapper = new PackageManagerWrapper(appContext, false);
            }
            wrapper = wrappers.packageManagerWrapper;
        }
        PackageManager pm = wrapper.context.getPackageManager();
        // An uninstalled package surfaces to the caller as NameNotFoundException.
        PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        if (pi.signatures != null && pi.signatures.length == 1) { // only support a single signature
            // get SHA1 hash of the single signature
            MessageDigest md = null;
            // Up to two attempts are made to obtain a SHA1 digest; if both fail, md stays null and
            // the method falls through to return null.
            for (int i = 0; i < MESSAGE_DIGEST_RETRY_MAX; i++) {
                try {
                    md = MessageDigest.getInstance("SHA1");
                    if (md != null) {
                        break;
                    }
                } catch (NoSuchAlgorithmException nsae) {
                    // try again
                }
            }
            if (md != null) {
                // The result is the 20-byte SHA-1 of the sole certificate's encoded bytes.
                return md.digest(pi.signatures[0].toByteArray());
            }
        }

        return null;
    }
}
