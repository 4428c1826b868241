/*
 * Implements AES-CCM for packets by hand on top of a single AES encrypt-mode ECB cipher, used as
 * the raw block function. encrypt computes a CBC-MAC over the B0 block and the plaintext, with no
 * associated data. It then encrypts the payload in CTR mode with counters starting at 1 and masks
 * the tag with the keystream block of counter 0. decrypt reverses this: it CTR-decrypts,
 * recomputes the MAC and compares it with the received tag. Both paths check that the nonce is 7
 * to 13 bytes long. decryptBlock alone uses decrypt mode, for a lone 16-byte block.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the BLE vehicle link: AES-CCM with an 8-byte tag for packets, which keeps a
 * 9-byte command with its 3-byte header within one 20-byte notification, and single-block AES for
 * the out-of-band status codes.
 */
public class AesCipher {
    private static final int BLOCK = 16;
    private static final int TAG_LENGTH = 8;

    /** Returns the ciphertext followed by its tag. */
    public static byte[] encrypt(byte[] key, byte[] nonce, byte[] plainText) throws GeneralSecurityException {
        Cipher aes = blockCipher(key, Cipher.ENCRYPT_MODE);
        byte[] tag = cbcMac(aes, nonce, plainText);
        byte[] out = new byte[plainText.length + TAG_LENGTH];
        ctr(aes, nonce, plainText, out);
        // Counter 0 is kept for masking the tag, which is why the payload keystream starts at
        // counter 1 in ctr.
        byte[] s0 = aes.doFinal(counterBlock(nonce, 0));
        for (int i = 0; i < TAG_LENGTH; i++) {
            out[plainText.length + i] = (byte) (tag[i] ^ s0[i]);
        }
        return out;
    }

    /** Takes the ciphertext followed by its tag; throws when the tag does not match. */
    public static byte[] decrypt(byte[] key, byte[] cipherText, byte[] nonce) throws GeneralSecurityException {
        if (cipherText.length < TAG_LENGTH) {
            throw new AEADBadTagException("Ciphertext shorter than its tag");
        }
        // CTR decryption uses the same encrypt-mode block function as encryption, because it
        // rebuilds the same keystream.
        Cipher aes = blockCipher(key, Cipher.ENCRYPT_MODE);
        int length = cipherText.length - TAG_LENGTH;
        byte[] plainText = new byte[length];
        // copyOf drops the trailing 8 tag bytes, so only the payload is XORed with the keystream.
        ctr(aes, nonce, Arrays.copyOf(cipherText, length), plainText);
        byte[] tag = cbcMac(aes, nonce, plainText);
        byte[] s0 = aes.doFinal(counterBlock(nonce, 0));
        int diff = 0;
        for (int i = 0; i < TAG_LENGTH; i++) {
            // Differences from all 8 bytes are ORed together, so the loop always runs to the end
            // and diff is nonzero if any byte differs.
            diff |= (tag[i] ^ s0[i]) ^ cipherText[length + i];
        }
        if (diff != 0) {
            throw new AEADBadTagException("Tag mismatch");
        }
        return plainText;
    }

    /** Decrypts one 16-byte block. */
    public static byte[] decryptBlock(byte[] key, byte[] block) throws GeneralSecurityException {
        return blockCipher(key, Cipher.DECRYPT_MODE).doFinal(block);
    }

    private static Cipher blockCipher(byte[] key, int mode) throws GeneralSecurityException {
        // NoPadding requires 16-byte input; every doFinal call here passes exactly one block, and
        // doFinal resets the cipher so the same instance can be reused.
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }

    private static int lengthFieldSize(byte[] nonce) throws GeneralSecurityException {
        if (nonce.length < 7 || nonce.length > 13) {
            throw new GeneralSecurityException("CCM nonce must be 7 to 13 bytes, not " + nonce.length);
        }
        // L is the size of the length and counter field. For example, a 13-byte nonce gives L = 2,
        // which allows payloads up to 65535 bytes.
        return 15 - nonce.length;
    }

    private static byte[] counterBlock(byte[] nonce, int counter) throws GeneralSecurityException {
        int l = lengthFieldSize(nonce);
        byte[] block = new byte[BLOCK];
        // The flags byte of a counter block holds only L - 1.
        block[0] = (byte) (l - 1);
        System.arraycopy(nonce, 0, block, 1, nonce.length);
        // The counter is written big-endian into the last L bytes, at most 4 because it is an int;
        // for example, counter 1 with L = 2 sets bytes 14 and 15 to 0x00 and 0x01.
        for (int i = 0; i < l && i < 4; i++) {
            block[BLOCK - 1 - i] = (byte) (counter >>> (8 * i));
        }
        return block;
    }

    private static void ctr(Cipher aes, byte[] nonce, byte[] in, byte[] out) throws GeneralSecurityException {
        // The final block may be partial; only the remaining bytes are XORed, and the rest of the
        // keystream block is discarded.
        for (int offset = 0, counter = 1; offset < in.length; offset += BLOCK, counter++) {
            byte[] stream = aes.doFinal(counterBlock(nonce, counter));
            for (int i = 0; i < BLOCK && offset + i < in.length; i++) {
                out[offset + i] = (byte) (in[offset + i] ^ stream[i]);
            }
        }
    }

    private static byte[] cbcMac(Cipher aes, byte[] nonce, byte[] plainText) throws GeneralSecurityException {
        int l = lengthFieldSize(nonce);
        byte[] b0 = new byte[BLOCK];
        // With the 8-byte tag, (8 - 2) / 2 = 3 shifted left by 3 gives 0x18; ORed with L - 1 = 1
        // for a 13-byte nonce, this yields 0x19, with no associated-data bit set.
        b0[0] = (byte) ((((TAG_LENGTH - 2) / 2) << 3) | (l - 1));
        System.arraycopy(nonce, 0, b0, 1, nonce.length);
        for (int i = 0; i < l && i < 4; i++) {
            b0[BLOCK - 1 - i] = (byte) (plainText.length >>> (8 * i));
        }
        byte[] x = aes.doFinal(b0);
        // In a partial last block the untouched bytes of x behave as if XORed with zero padding;
        // an empty plaintext leaves the MAC as E(B0).
        for (int offset = 0; offset < plainText.length; offset += BLOCK) {
            for (int i = 0; i < BLOCK && offset + i < plainText.length; i++) {
                x[i] ^= plainText[offset + i];
            }
            x = aes.doFinal(x);
        }
        // All 16 bytes are returned, and callers use only the first TAG_LENGTH of them.
        return x;
    }
}
