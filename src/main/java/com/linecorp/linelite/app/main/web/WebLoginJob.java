/*
 * Background job that sends a URL to the server's return-URL service and yields the string the
 * server sends back.
 */
package com.linecorp.linelite.app.main.web;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.module.base.job.ResultJob;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.ResultCallback;

import jp.quatenex.talk.protocol.thriftv1.FlaggedStringPair;
import jp.quatenex.talk.protocol.thriftv1.ReturnUrlClient;
import jp.quatenex.talk.protocol.thriftv1.StringValue;

import org.apache.thrift.TException;

final class WebLoginJob extends ResultJob
{
	private String url;

	WebLoginJob(ResultCallback callback, String url)
	{
		super(callback);
		this.url = url;
	}

	@Override
	public final Object compute() throws TException
	{
		// Send must come before receive on the same client, and the receive waits for the reply;
		// any TException propagates out of compute to ResultJob.
		FlaggedStringPair request = new FlaggedStringPair(url);
		ReturnUrlClient returnUrlClient = AppServices.getInstance()
				.getNetworkTransport().getReturnUrlClient();
		returnUrlClient.sendReturnUrlRequest(request);
		StringValue response = returnUrlClient.receiveReturnUrlResponse();
		LOG.debug("XXXX WebLoginResponse = " + response.getValue());
		return response.getValue();
	}

}
