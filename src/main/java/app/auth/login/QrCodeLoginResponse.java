package app.auth.login;

import java.util.Hashtable;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * The success value of qrCodeLogin: the certificate that lets this device skip the PIN next time,
 * the new access token, the time of the binding and the metadata the primary attached when it
 * approved (publicKey, encryptedKeyChain, hashKeyChain, ... for the E2EE key chain). Only read;
 * the client never sends it.
 */
public class QrCodeLoginResponse {

	public String certification;
	public String authToken;
	public long lastSecondaryBindTime;
	public Hashtable<String, String> metaData = new Hashtable<>();

	public void read(TProtocol iprot) throws TException {
		iprot.readStructBegin();
		while (true) {
			TField field = iprot.readFieldBegin();
			if (field.type == TType.STOP) {
				break;
			}
			if (field.id == 1 && field.type == TType.STRING) {
				certification = iprot.readString();
			} else if (field.id == 2 && field.type == TType.STRING) {
				authToken = iprot.readString();
			} else if (field.id == 3 && field.type == TType.I64) {
				lastSecondaryBindTime = iprot.readI64();
			} else if (field.id == 4 && field.type == TType.MAP) {
				TMap map = iprot.readMapBegin();
				metaData = new Hashtable<>(2 * map.size);
				for (int i = 0; i < map.size; i++) {
					String key = iprot.readString();
					String value = iprot.readString();
					// Hashtable takes no null; a key without value is left out.
					if (key != null && value != null) {
						metaData.put(key, value);
					}
				}
				iprot.readMapEnd();
			} else {
				TProtocolUtil.skip(iprot, field.type);
			}
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();
	}
}
