/*
 * Immutable holder for four strings; RequestSigner reads token, keyId as a hex RSA modulus, and
 * keyData as a hex exponent.
 */
package com.linecorp.linelite.app.module.crypto;

public final class Credential {
	public final String token;
	public final String sessionId;
	public final String keyId;
	public final String keyData;

	public Credential(String token, String sessionId, String keyId, String keyData)
	{
		this.token = token;
		this.sessionId = sessionId;
		this.keyId = keyId;
		this.keyData = keyData;
	}
}
