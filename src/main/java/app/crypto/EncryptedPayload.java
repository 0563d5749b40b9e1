/*
 * Builds an encrypted key bundle for a peer. create copies every key in the E2EE manager's local
 * key store into a Thrift keychain and serializes it with the compact protocol. It then encrypts
 * those bytes with keys derived from a Curve25519 shared secret between the local private key and
 * the peer's public key. The result holds the ciphertext, a checksum over it, and a public-key
 * record built from the local key.
 */
package app.crypto;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.chat.api.AppUtilKt;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

import app.rpc.result.E2EEKey;
import app.rpc.result.E2EEKeyChain;
import app.rpc.result.E2EEPublicKey;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.TIOStreamTransport;

public class EncryptedPayload {

    public E2EEPublicKey        publicKey;
    /**
     * Ciphertext of the serialized keychain.
     */
    public byte[]               payload;
    /**
     * Result of computeMac over hashOf(payload).
     */
    public byte[]               checksum;

    public EncryptedPayload(E2EEPublicKey publicKey, byte[] payload, byte[] checksum)
    {
        this.publicKey = publicKey;
        this.payload  = payload;
        this.checksum = checksum;
    }

    public static EncryptedPayload create(byte[] peerPublicKey, E2EEKey myKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException {

        // Generate payload
        E2eeManager e2eeStore = E2eeManager.instance;
        E2EEKeyChain keyChain = new E2EEKeyChain();

        // Prepare keychain
        HashMap<String, TBase> storedKeys = e2eeStore.cache.myKeyStore.getAll();
        // If the store is empty, keychain.keychain stays null and an empty keychain is serialized.
        // Keys are added in HashMap iteration order, not in insertion order.
        for (String keyName : storedKeys.keySet()) {

            // A ClassCastException is thrown if the store holds any TBase that is not an E2EEKey.
            E2EEKey key = (E2EEKey) storedKeys.get(keyName);

            // Add every stored key to the keychain
            if (keyChain.keychain == null) {
                keyChain.keychain = new ArrayList<>();
            }
            keyChain.keychain.add(key);
        }

        byte[] data;

        // Serialize the payload
        ByteArrayOutputStream baout = new ByteArrayOutputStream();
        try {
            keyChain.write(new TCompactProtocol(new TIOStreamTransport(baout), -1L, -1L));
        }
        catch (TException e) {
            LOG.logFullException(e, "");
            // The TException is logged but not attached as the cause, so only the log shows what
            // failed.
            throw new RuntimeException();
        }
        data = baout.toByteArray();

        byte[] sharedSecret = AppUtilKt.curve25519Shared(myKey.getPrivateKey(), peerPublicKey);
        byte[] macKey       = AppUtilKt.deriveMacKey(sharedSecret, null);
        byte[] aesKey       = AppUtilKt.deriveKey(sharedSecret, null);

        byte[] encryptedPayload = AppUtilKt.encryptData(macKey, aesKey, data);
        // The checksum covers a hash of the ciphertext, not of the plaintext, and aesKey is passed
        // as the first argument.
        byte[] checksum         = AppUtilKt.computeMac(aesKey, AppUtilKt.hashOf(encryptedPayload));

        // Public key entry describing the local key
        E2EEPublicKey publicKey = new E2EEPublicKey();
        publicKey.version = myKey.version;
        // version, keyId and createdTime are primitive Thrift fields, so each needs its isSet flag
        // raised or it counts as unset when written. keyData is an object field and counts as set
        // once it is non-null.
        publicKey.setVersionIsSet(true);
        publicKey.keyId = myKey.keyId;
        publicKey.setKeyIdIsSet(true);
        // ByteBuffer.wrap shares the array returned by getPublicKey instead of copying it.
        publicKey.keyData = ByteBuffer.wrap(myKey.getPublicKey());
        publicKey.createdTime = myKey.createdTime;
        publicKey.setCreatedTimeIsSet(true);

        return new EncryptedPayload(publicKey, encryptedPayload, checksum);
    }
}
