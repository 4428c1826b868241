/*
 * Keeps one process-wide session state for a TLS-like handshake and for the record encryption that
 * follows it. The constructor creates an elliptic-curve key pair and a signature through
 * ECDH_ECDSA. Handshake messages are then appended so that their SHA-256 digest can be sent or
 * checked. calculateSharedKey turns the peer's public key into a 16-byte AES key, and
 * encryptMessage and decryptMessage apply AES-GCM with it. reset clears the handshake record, the
 * IV and the encryption flag, but it keeps the key pair, the signature and the last derived key.
 */
package com.gm.vipkit.encryption;

import com.gm.vipkit.LogManager;
import com.gm.vipkit.Utils;
import com.gm.vipkit.messages.DecryptionException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TLSManager {

    private static final String TAG = "TLSManager";

    // cipher related
    private static final String ALGORITHM = "AES";
    /**
     * GCM authenticates as well as encrypts, so decryption fails if any byte is altered. No
     * padding is added, so the ciphertext is the plaintext length plus the authentication tag.
     */
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * Nonce for outgoing records: 16 bytes, replaced by a zero array in reset. It is sent in front
     * of each ciphertext and advanced after each encryption, so successive messages use different
     * values.
     */
    private byte[] ivBytes;
    private byte[] smrfAES;
    private boolean isEncryptionActive;
    /**
     * First 16 bytes of the ECDH result, which gives an AES-128 key. It must be set by
     * calculateSharedKey before any encrypt or decrypt call, because a null key makes the
     * SecretKeySpec constructor throw IllegalArgumentException, and that exception is not caught.
     */
    private byte[] sessionSharedKey;

    // handshake related
    private byte[] handshakeBytes;
    /**
     * The counter and the list below record the same messages one by one, but only the
     * concatenated handshakeBytes feeds the digests.
     */
    private int handshakeMessageCounter;
    private LinkedList<byte[]> handShakeMessagesList = new LinkedList<>();

    private ECDH_ECDSA ecdhEcdsa = new ECDH_ECDSA();

    private byte[] aesKey;
    private byte[] randomNumber;
    private byte[] mdSignature;

    // keys
    private PublicKey radioPublicKey;
    private PublicKey mdPublicKey;


    /**
     * Lazy holder idiom: class initialization of INSTANCE_HOLDER runs the constructor once, on the
     * first call, even when several threads make that first call together.
     */
    public static TLSManager getInstance() {
        return TLSManager.INSTANCE_HOLDER.INSTANCE;
    }

    /**
     * The signature is produced once, here, from the fresh key pair, so getSignature returns the
     * same bytes for the singleton's whole life. reset runs last to put the handshake fields into
     * their empty state.
     */
    private TLSManager() {

        // Called once, on first access of the singleton
        ecdhEcdsa.generateKeyPair();
        mdSignature = ecdhEcdsa.generateSignature();
        mdPublicKey = ecdhEcdsa.getPublicKey();
        LogManager.getInstance().log(TAG, "Public and Private key: " + Utils.bytesToHex(mdPublicKey.getEncoded()));

        reset();
    }

    /**
     * Appends in call order, so callers must add messages in the order in which they are to be
     * hashed; swapping two of them changes the SHA-256 result.
     */
    public void addHandshakeMessage(byte[] message) {
        handshakeBytes = Utils.concatenateByteArrays(handshakeBytes, message);
        handshakeMessageCounter++;
        handShakeMessagesList.add(message);

        LogManager.getInstance().log(TAG, "addHandshakeMessage: adding bytes: " + Utils.bytesToHex(message));
        LogManager.getInstance().log(TAG, "addHandshakeMessage: count = " + handshakeMessageCounter);
    }

    public byte[] getHandshakeDigest() {
        return ECDH_ECDSA.getSHA256Digest(handshakeBytes);
    }

    /**
     * The IV becomes a new 16-byte zero array, so the first record of a new session starts the
     * nonce sequence again.
     */
    public void reset() {

        handshakeBytes = null;
        isEncryptionActive = false;
        ivBytes = new byte[16];
        handshakeMessageCounter = 0;
        handShakeMessagesList.clear();
    }

    public boolean isConnected(){
        return smrfAES == null;
    }

    static final class INSTANCE_HOLDER {
        private static final TLSManager INSTANCE = new TLSManager();

        private INSTANCE_HOLDER() {}
    }

    /**
     * Parses the peer key through ECDH_ECDSA and runs key agreement with the local private key. It
     * returns false only when the agreement yields null, and in that case sessionSharedKey keeps
     * its previous value.
     */
    public boolean calculateSharedKey(byte[] clientKey) {
        LogManager.getInstance().log(TAG, "ClientKey " + Utils.bytesToHex(clientKey));
        radioPublicKey = ECDH_ECDSA.getPublicKeyfromClient(clientKey);
        aesKey = ecdhEcdsa.calculateSharedKey(radioPublicKey);
        if (aesKey == null){
            return false;
        }
        LogManager.getInstance().log(TAG, "AES key derived");

        // For a 32-byte secret this keeps bytes 0 to 15. A secret shorter than 16 bytes would be
        // padded with zeros by copyOfRange.
        sessionSharedKey = Arrays.copyOfRange(aesKey, 0, 16);
        LogManager.getInstance().log(TAG, "Sesion shared key derived");

        return true;
    }

    public byte[] getPublicKeyBytes() {
        return mdPublicKey.getEncoded();
    }

    public byte[] getShortPublicKeyBytes() {
       return ecdhEcdsa.getShortPublicKey();
    }

    public byte[] getSignature(){
        return mdSignature;
    }

    /**
     * Returns the IV followed by the ciphertext and tag, or null when the cipher cannot be created
     * or run, so callers must handle null. Example: a 10-byte plaintext with a 16-byte tag gives
     * 16 + 10 + 16 = 42 bytes.
     */
    public byte[] encryptMessage(byte[] data) {

        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        LogManager.getInstance().log(TAG, "encryptMessage: IV: " + Utils.bytesToHex(ivBytes));
        LogManager.getInstance().log(TAG, "encryptMessage: data length: " + data.length);
        SecretKeySpec keySpec = new SecretKeySpec(sessionSharedKey, ALGORITHM);

        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] encryptedData = cipher.doFinal(data);
            LogManager.getInstance().log(TAG, "encryptMessage: encrypted data: " + Utils.bytesToHex(encryptedData));

            byte[] out = Utils.concatenateByteArrays(ivBytes, encryptedData);
            LogManager.getInstance().log(TAG, "encryptMessage: encripted output: " + Utils.bytesToHex(out));
            // The IV is advanced only after the output has been built, so the prefix carries the
            // IV that was actually used and the next call uses the next value.
            Utils.incrementIV(ivBytes);
            return out;
        } catch (NoSuchAlgorithmException e) {
            LogManager.getInstance().log(TAG, "encryptMessage : ", e);
        } catch (NoSuchPaddingException e) {
            LogManager.getInstance().log(TAG, "encryptMessage : ", e);
        } catch (InvalidAlgorithmParameterException e) {
            LogManager.getInstance().log(TAG, "encryptMessage : ", e);
        } catch (InvalidKeyException e) {
            LogManager.getInstance().log(TAG, "encryptMessage : ", e);
        } catch (BadPaddingException e) {
            LogManager.getInstance().log(TAG, "encryptMessage : ", e);
        } catch (IllegalBlockSizeException e) {
            LogManager.getInstance().log(TAG, "encryptMessage : ", e);
        }
        return null;
    }

    /**
     * Expects the layout that encryptMessage produces: a 16-byte IV, then the ciphertext with its
     * tag. Every checked cipher failure becomes DecryptionException, including a GCM tag mismatch,
     * since AEADBadTagException extends BadPaddingException. Input shorter than 16 bytes makes the
     * second copyOfRange throw an unchecked exception instead.
     */
    public byte[] decryptMessage(byte[] data) throws DecryptionException {

        // The prefix size comes from ivBytes, so both directions use 16 bytes. The peer's IV is
        // used as sent and is not compared with the local counter.
        byte[] radioIV = Arrays.copyOfRange(data, 0, (ivBytes.length));
        LogManager.getInstance().log(TAG, "decryptMessage: radioIV: " + Utils.bytesToHex(radioIV));
        IvParameterSpec ivSpec = new IvParameterSpec(radioIV);
        SecretKeySpec keySpec = new SecretKeySpec(sessionSharedKey, ALGORITHM);

        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] encryptedData = Arrays.copyOfRange(data, ivBytes.length, data.length);

            LogManager.getInstance().log(TAG, "decryptMessage: encrypted data: " + Utils.bytesToHex(encryptedData));
            byte[] decryptedData = cipher.doFinal(encryptedData);

            LogManager.getInstance().log(TAG, "decryptMessage: decrypted data length: " + decryptedData.length);
            return decryptedData;
        } catch (NoSuchAlgorithmException e) {
            LogManager.getInstance().log(TAG, "decryptMessage : NoSuchAlgorithmException ", e);
            throw new DecryptionException("Unable to decrypt ", e);

        } catch (NoSuchPaddingException e) {
            LogManager.getInstance().log(TAG, "decryptMessage : NoSuchPaddingException ", e);
            throw new DecryptionException("Unable to decrypt ", e);
        } catch (InvalidKeyException e) {
            LogManager.getInstance().log(TAG, "decryptMessage : InvalidKeyException ", e);
            throw new DecryptionException("Unable to decrypt ", e);
        } catch (InvalidAlgorithmParameterException e) {
            LogManager.getInstance().log(TAG, "decryptMessage : InvalidAlgorithmParameterException ", e);
            throw new DecryptionException("Unable to decrypt ", e);
        } catch (IllegalBlockSizeException e) {
            LogManager.getInstance().log(TAG, "decryptMessage : IllegalBlockSizeException ", e);
            throw new DecryptionException("Unable to decrypt ", e);
        } catch (BadPaddingException e) {
            LogManager.getInstance().log(TAG, "decryptMessage : BadPaddingException ", e);
            throw new DecryptionException("Unable to decrypt ", e);
        }
    }

    /**
     * Recomputes the digest over the same accumulated bytes as getHandshakeDigest and compares the
     * two byte by byte. A received digest that is null or of a different length gives false.
     */
    public boolean verifyFinishMessage(byte[] digestReceived) {
        LogManager.getInstance().log(TAG, "getHandshakeDigest: list of handshake messages:");
        LogManager.getInstance().log(TAG, "verifyFinishMessage: digest received: " + Utils.bytesToHex(digestReceived));
        byte[] digest = ECDH_ECDSA.getSHA256Digest(handshakeBytes);
        LogManager.getInstance().log(TAG, "verifyFinishMessage: digest expected: " + Utils.bytesToHex(digest));
        return Arrays.equals(digestReceived, digest);
    }

    /**
     * Returns 32 new bytes from SecureRandom's seed source on each call. Nothing is stored, so
     * callers must keep the value they need.
     */
    public byte[] generateRandomNumber() {
        return SecureRandom.getSeed(32);
    }

    public boolean isEncryptionActive() {
        return isEncryptionActive;
    }

    /**
     * BaseTLSMessage reads this flag both when it parses a record and when it serializes one, so
     * changing it affects how every later record is read and written.
     */
    public void setEncryptionActive(boolean encryptionActive) {
        isEncryptionActive = encryptionActive;
        LogManager.getInstance().log(TAG, "setEncryptionActive: " + encryptionActive);
    }
}
