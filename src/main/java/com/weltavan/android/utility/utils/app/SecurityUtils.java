/*
 * Static helpers about an app's identity and permissions: a permission check, the CRC of
 * classes.dex inside the installed APK, digests of raw bytes, and lookups of a package's first
 * signing certificate. Methods that use the package manager, the zip file or a digest catch
 * failures and print them. Instead of throwing, they return a fallback such as -1, "", null or 0.
 */
package com.weltavan.android.utility.utils.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.core.content.ContextCompat;

import com.weltavan.android.utility.utils.HexUtils;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.zip.ZipFile;

public class SecurityUtils {

    /**
     * A null context returns false instead of throwing.
     */
    public static boolean checkPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        boolean result = false;
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            result = true;
        }
        return result;
    }


    public static long getCrc(Context context) {
        try {
            String apkPath = context.getApplicationContext().getPackageCodePath();
            try (ZipFile zf = new ZipFile(apkPath)) {
                // Reads the stored CRC-32 of the classes.dex entry from the zip directory. If that
                // entry is absent, getEntry yields null and the resulting exception makes the
                // method return -1.
                return zf.getEntry("classes.dex").getCrc();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String getMD5(Context context, String packageName) {
        try {
            int flag = PackageManager.GET_SIGNATURES;
            PackageInfo packageInfo = null;
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(packageName, flag);

            Signature[] signature = packageInfo.signatures;

            // Only the first signature is hashed. A failed lookup returns an empty string, whereas
            // getMD5(byte[]) returns null for its failures.
            return getMD5(signature[0].toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getSHA1(byte[] data) {
        if (data == null) {
            return null;
        }
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA1");
            digest.update(data);
            return HexUtils.toHexString(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获得application的非对称签名信息
     */
    public static int getSignature(PackageManager pm, String pkgName) {
        int hashcode = 0x00;
        Signature[] signs = null;
        try {
            PackageInfo info = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            signs = info.signatures;
            // The result is Signature's own hashCode, with 0 left as the value when the lookup
            // fails; parseSignatures runs as a side step and only prints certificate details.
            hashcode = signs[0].hashCode();
            parseSignatures(signs[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashcode;
    }

    public static void parseSignatures(Signature sig) {
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            // The signature bytes are parsed as an X.509 certificate, whose algorithm name, public
            // key, serial number and subject are printed to standard output.
            X509Certificate cert = (X509Certificate) certFactory
                    .generateCertificate(new ByteArrayInputStream(sig.toByteArray()));
            String pubKey = cert.getPublicKey().toString();
            String signNumber = cert.getSerialNumber().toString();
            System.out.println("signName:" + cert.getSigAlgName());
            System.out.println("pubKey:" + pubKey);
            System.out.println("signNumber:" + signNumber);
            System.out.println("subjectDN:"
                    + cert.getSubjectDN().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getMD5(byte[] data) {
        if (data == null) {
            return null;
        }
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            // Returns null for null input or when the digest cannot be created; HexUtils turns the
            // digest bytes into text.
            return HexUtils.toHexString(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
