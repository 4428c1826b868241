package com.gm.vipkit.encryption;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

/**
 * Elliptic-curve keys of the phone's side of the TLS link, on curve secp256r1: ECDH for the
 * shared key, ECDSA with SHA-256 for the signature.
 */
public class ECDH_ECDSA {

    private static final String CURVE = "secp256r1";
    private static final int COORDINATE_SIZE = 32;

    private KeyPair keyPair;

    public void generateKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec(CURVE));
            keyPair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("EC key pair generation failed", e);
        }
    }

    public PublicKey getPublicKey() {
        return keyPair.getPublic();
    }

    /**
     * The public key as the raw point: X then Y, 32 bytes each.
     */
    public byte[] getShortPublicKey() {
        ECPoint point = ((ECPublicKey) keyPair.getPublic()).getW();
        byte[] shortKey = new byte[2 * COORDINATE_SIZE];
        copyCoordinate(point.getAffineX(), shortKey, 0);
        copyCoordinate(point.getAffineY(), shortKey, COORDINATE_SIZE);
        return shortKey;
    }

    /**
     * The encoded public key signed with the private key; null when signing fails.
     */
    public byte[] generateSignature() {
        try {
            Signature signature = Signature.getInstance("SHA256withECDSA");
            signature.initSign(keyPair.getPrivate());
            signature.update(keyPair.getPublic().getEncoded());
            return signature.sign();
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * The ECDH secret shared with the other side's key; null when the key does not fit.
     */
    public byte[] calculateSharedKey(PublicKey otherPublicKey) {
        if (otherPublicKey == null) {
            return null;
        }
        try {
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(keyPair.getPrivate());
            agreement.doPhase(otherPublicKey, true);
            return agreement.generateSecret();
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * SHA-256 of the data; null data counts as empty.
     */
    public static byte[] getSHA256Digest(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return digest.digest(data == null ? new byte[0] : data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("SHA-256 unavailable", e);
        }
    }

    /**
     * Reads the other side's public key: a raw point of 64 bytes (X then Y), the same with a
     * leading 0x04, or an X.509 encoding. Returns null when the bytes are none of these.
     */
    public static PublicKey getPublicKeyfromClient(byte[] keyBytes) {
        if (keyBytes == null) {
            return null;
        }
        try {
            KeyFactory factory = KeyFactory.getInstance("EC");
            int offset;
            if (keyBytes.length == 2 * COORDINATE_SIZE) {
                offset = 0;
            } else if (keyBytes.length == 2 * COORDINATE_SIZE + 1 && keyBytes[0] == 0x04) {
                offset = 1;
            } else {
                return factory.generatePublic(new X509EncodedKeySpec(keyBytes));
            }
            BigInteger x = new BigInteger(1, Arrays.copyOfRange(keyBytes, offset, offset + COORDINATE_SIZE));
            BigInteger y = new BigInteger(1, Arrays.copyOfRange(keyBytes, offset + COORDINATE_SIZE, offset + 2 * COORDINATE_SIZE));
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(CURVE));
            ECParameterSpec curve = parameters.getParameterSpec(ECParameterSpec.class);
            return factory.generatePublic(new ECPublicKeySpec(new ECPoint(x, y), curve));
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    private static void copyCoordinate(BigInteger coordinate, byte[] target, int offset) {
        byte[] bytes = coordinate.toByteArray();
        // toByteArray may add a sign byte or drop leading zeros; the value is right-aligned.
        int length = Math.min(bytes.length, COORDINATE_SIZE);
        System.arraycopy(bytes, bytes.length - length, target, offset + COORDINATE_SIZE - length, length);
    }
}
