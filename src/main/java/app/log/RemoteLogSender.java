/*
 * Sends log text as UDP datagrams to a fixed host and port. The constructor builds the prefix
 * once, and RemoteLogTask prepends it to each message before calling send.
 */
package app.log;

import android.os.Build;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.LineApplication;
import app.job.JobExecutor;
import app.util.StringUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Locale;

public class RemoteLogSender {

	public static RemoteLogSender instance = new RemoteLogSender();

	public JobExecutor lock = new JobExecutor();
	public String prefix = "";
	public InetAddress address = null;
	public String host = "10.70.16.158";
	public int port = 12500;
	public DatagramSocket socket = null;


	public RemoteLogSender() {
		final String LOG = "LL";
		final String versionName = LineApplication.getVersionName();
		AppRuntime.getDeviceInfoProvider();
		final String deviceName = Build.MODEL;
		final String carrier = AppRuntime.getDeviceInfoProvider().getCarrierName().toUpperCase(Locale.US);
		String netType = "";
		if (!StringUtil.isEmpty(carrier)) {
			// Keeps at most the first four characters of the upper-cased carrier, so ABCDEFG
			// becomes ABCD; an empty carrier leaves netType empty.
			netType = carrier.length() > 4 ? carrier.substring(0, 4) : carrier;
		}
		prefix = String.format("|%s_%s_%s - %s|", LOG, versionName, deviceName, netType);
	}

	public void send(byte[] buf) {
		try {
			// The socket and the resolved address are created on the first send and reused after
			// that; any IOException silently drops that packet.
			if (socket == null) socket = new DatagramSocket();
			if (address == null) address = InetAddress.getByName(host);
			DatagramPacket packet = new DatagramPacket(buf, buf.length, address, port);
			socket.send(packet);
		} catch (IOException ignore) {
		}
	}
}
