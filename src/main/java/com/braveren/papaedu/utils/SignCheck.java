/*
 * Checks the app's signing certificate against an expected SHA-1 fingerprint. computeSignature
 * hashes the first signing certificate and formats it as uppercase, colon-separated hex.
 * isSignatureValid compares that string, trimmed, with the expected value. The expected value
 * comes from the two-argument constructor or setRealSha1.
 */
package com.braveren.papaedu.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignCheck {

    private static final String TAG = "SignCheck";
    private Context context;
    private String currentSha1 = null;
    private String realSha1 = null;

    public SignCheck(Context context) {
        this.context = context;
        currentSha1 = computeSignature();
    }

    /**
     * Integer.toHexString sign-extends negative bytes. Example: (byte)0xAB gives "ffffffab", and
     * the last two chars become "AB". Byte 0x05 gives "5", which is padded to "05". A 20-byte
     * digest gives 20 pairs and 19 colons, 59 chars in all.
     */
    private String bytesToHex(byte[] bytes) {
        StringBuilder buffer = new StringBuilder(bytes.length * 2);

        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i]);
            int hexStringLength = hexString.length();
            if (hexStringLength == 1) {
                hexString = "0" + hexString;
            }

            if (hexStringLength > 2) {
                hexString = hexString.substring(hexStringLength - 2, hexStringLength);
            }

            buffer.append(hexString.toUpperCase());
            if (i < bytes.length - 1) {
                buffer.append(':');
            }
        }

        return buffer.toString();
    }

    /**
     * Only the first entry of the signatures array is hashed. Failures are printed, and the result
     * stays null if the digest step does not finish.
     */
    public String computeSignature() {
        PackageManager packageMgr = context.getPackageManager();
        String packageName = context.getPackageName();

        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        String result = null;
        try {
            packageInfo = packageMgr.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Signature[] signatures = packageInfo.signatures;

        byte[] cert = signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);

        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }

        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(c.getEncoded());
            result = bytesToHex(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    public String getRealSha1() {
        return realSha1;
    }

    public void setRealSha1(String realCer) {
        this.realSha1 = realCer;
    }

    public SignCheck(Context context, String realCer) {
        this.context = context;
        this.realSha1 = realCer;
        currentSha1 = computeSignature();
        AppLog.error(TAG, "cer: " + currentSha1);
    }

    /**
     * With no expected value it returns false. Otherwise it needs an exact, case-sensitive match,
     * so the expected string must use the same uppercase, colon-separated form.
     */
    public boolean isSignatureValid() {
        if (null == realSha1) {
            AppLog.debug(TAG, "未给定真实的签名 SHA-1 值");
            return false;
        }

        currentSha1 = currentSha1.trim();
        realSha1 = realSha1.trim();

        return currentSha1.equals(realSha1);
    }
}
