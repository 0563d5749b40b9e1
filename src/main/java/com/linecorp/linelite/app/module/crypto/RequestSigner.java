/*
 * Signs a request by packing the credential token, URL and query string into one length-prefixed
 * string, then RSA-encrypting its bytes with the credential's hex key parts and hex-encoding the
 * result. A plain HMAC-SHA1 helper is also offered. All methods are static, and the singleton
 * instance holds no state.
 */
package com.linecorp.linelite.app.module.crypto;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.util.StringUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

public final class RequestSigner {
    private static RequestSigner instance = new RequestSigner();

    public static RequestSigner getInstance() {
        return instance;
    }
    public static byte[] hmacSha1(byte[] key, byte[] message) throws InvalidKeyException, NoSuchAlgorithmException, ShortBufferException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(secretKeySpec);
        mac.update(message, 0, message.length);
        // HMAC-SHA1 output is 20 bytes, so doFinal fills this buffer exactly.
        byte[] result = new byte[20];
        mac.doFinal(result, 0);
        return result;
    }
    public static String createSignature(Credential info, String url, String queryString) {
    try {
      String strBuilder = "";
      // Each part is preceded by one char whose code is its length; for example, token "abc"
      // becomes char 3 followed by "abc".
      strBuilder = appendLengthPrefixed(strBuilder, info.token);
      strBuilder = appendLengthPrefixed(strBuilder, url);
      strBuilder = appendLengthPrefixed(strBuilder, queryString);

      // keyId serves as the hex modulus and keyData as the hex exponent; any failure is rethrown
      // as a RuntimeException that carries only the original's toString text.
      return StringUtils.bytesToHex(new CryptoUtil().encryptWithPassword(info.keyId, info.keyData, strBuilder.getBytes()));
    } catch (Exception e) {
      throw new RuntimeException(e.toString());
    }
  }
  private static String appendLengthPrefixed(String source, String toAppend) {
	  source += (char)toAppend.length();
	  source += toAppend;
	  return source;
  }
}
