/*
 * Answers a secondary-device login QR code with an end-to-end encrypted key chain. The payload is
 * packed with this device's E2EE key into a public key, encrypted content and a checksum. If any
 * of these or the inputs is null, it falls back to a plain verifyQrcode call; otherwise it sends a
 * VerifyQrcodeWithE2EE request on the login client and reads the reply.
 */
package app.viewmodel.task;

import app.rpc.result.Client;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel;

import java.nio.ByteBuffer;

import app.core.AppRuntime;
import app.crypto.E2eeManager;
import app.crypto.EncryptedPayload;
import app.job.CancelableJob;
import app.rpc.result.E2EEPublicKey;
import app.rpc.result.ErrorCode;
import app.rpc.result.VerifyQrcodeWithE2EEArgs;
import app.rpc.result.VerifyQrcodeWithE2EEResult;
import app.util.CommonUtils;
import app.util.ResultCallback;
import lombok.SneakyThrows;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

public class SecondaryLoginKeyTask extends CancelableJob {

    public final String targetId;
    public final byte[] payload;

    public SecondaryLoginKeyTask(final SecondaryLoginViewModel viewModel, ResultCallback resultCallback, byte[] payload, final String targetId) {
        super(resultCallback);
        this.payload = payload;
        this.targetId = targetId;
    }

    @Override
    @SneakyThrows
    public Object compute() {

        final EncryptedPayload verifyInfo = EncryptedPayload.create(payload, E2eeManager.instance.getOrRegisterMyKey());

        final E2EEPublicKey publicKey = verifyInfo.publicKey;
        final byte[] packedContent = verifyInfo.payload;
        final byte[] digest = verifyInfo.checksum;

        // hasNull also covers the raw inputs, so a null targetId or payload takes this fallback
        // too and the job returns null.
        if (CommonUtils.hasNull(targetId, payload, packedContent, digest, publicKey)) {
            AppRuntime.getThriftClientFactory().getTalkClient().verifyQrcode(targetId, "");
            return null;
        }

        final Client client = AppRuntime.getThriftClientFactory().getLoginClient();
        final VerifyQrcodeWithE2EEArgs args = new VerifyQrcodeWithE2EEArgs();
        args.verifier = targetId;
        args.pinCode = null;
        args.errorCode = ErrorCode.SUCCESS;
        args.publicKey = publicKey;
        args.encryptedKeyChain = ByteBuffer.wrap(packedContent);
        args.hashKeyChain = ByteBuffer.wrap(digest);
        // send must come before receive on the same client: the request is written first, and
        // receive then reads the matching reply into a fresh result struct.
        client.send("", args);
        final VerifyQrcodeWithE2EEResult result = new VerifyQrcodeWithE2EEResult();
        client.receive(result, "");
        // A reply without the success field set counts as an error. The server exception in e is
        // rethrown if present, otherwise a MISSING_RESULT TApplicationException is thrown;
        // SneakyThrows lets these checked exceptions leave compute.
        if (!result.isSetSuccess()) {
            if (result.e != null) {
                throw result.e;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        }
        return null;
    }
}
