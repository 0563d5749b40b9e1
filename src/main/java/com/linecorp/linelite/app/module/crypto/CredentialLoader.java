/*
 * Fetches RSA key information through the service client and repackages it as a Credential. It
 * returns null when there is no client, no reply or an empty session key.
 */
package com.linecorp.linelite.app.module.crypto;

import jp.quatenex.talk.protocol.thriftv1.IdentityProvider;
import jp.quatenex.talk.protocol.thriftv1.RsaKey;
import jp.quatenex.talk.protocol.thriftv1.TalkServiceClient;

public final class CredentialLoader {
	private TalkServiceClient transport;

	public CredentialLoader(TalkServiceClient transport)
	{
		this.transport = transport;
	}

	public final Credential loadCredential()
	{
		if (transport == null)
			return null;

		RsaKey info = transport.getRSAKeyInfo(IdentityProvider.ONE);
		if (info == null)
			return null;

		String sessionKey = info.getSessionKey();
		if ((sessionKey == null) || (sessionKey.length() == 0))
			return null;

		// The session key becomes token, the key name becomes sessionId, and the n and e values
		// become keyId and keyData.
		return new Credential(sessionKey, info.getKeynm(), info.getNvalue(), info.getEvalue());
	}
}
