/*
 * Stores a new account migration pincode on the server with a thrift call. It sends the arguments,
 * reads the reply into a result object, and throws the result's error when one is set. Every
 * throwable leaves compute unchanged through sneakyThrow, so the callback sees the original
 * failure.
 */
package app.viewmodel.task;

import app.rpc.result.Client;
import app.core.AppRuntime;
import app.job.CancelableJob;
import app.rpc.result.ErrorInfo;
import app.rpc.result.UpdateAccountMigrationPincodeArgs;
import app.rpc.result.UpdateAccountMigrationPincodeResult;
import app.util.ResultCallback;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import org.apache.thrift.TServiceClient;

public class UpdateMigrationPincodeJob extends CancelableJob
{
    public final String pincode;

    public UpdateMigrationPincodeJob(SettingsViewModel viewModel, ResultCallback callback, String pincode)
    {
        super(callback);
        this.pincode = pincode;
    }

    @Override
    public Object compute()
    {
        try
        {
            // 새로운 pincode 를 서버에 저장합니다.
            Client thriftClient = AppRuntime.getThriftClientFactory().getClient();
            String pincode = this.pincode;
            UpdateAccountMigrationPincodeArgs args = new UpdateAccountMigrationPincodeArgs();
            args.accountMigrationPincode = pincode;

            // send and receive must use the same method name, and receive must follow send on the
            // same client.
            thriftClient.send("updateAccountMigrationPincode", args);

            UpdateAccountMigrationPincodeResult result = new UpdateAccountMigrationPincodeResult();
            thriftClient.receive(result, "updateAccountMigrationPincode");

            ErrorInfo error = result.error;
            if (error != null)
            {
                // A server-side error reaches the caller as this ErrorInfo exception.
                throw error;
            }

            return null;
        }
        catch (Throwable ex)
        {
            // sneakyThrow always throws, so this throw only tells the compiler the path ends. The
            // caught throwable, checked or not, leaves compute as it is.
            throw sneakyThrow(ex);
        }
    }

    // checked 예외를 선언 없이 그대로 다시 던진다.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so it never raises a ClassCastException.
        throw (T) thrown;
    }
}
