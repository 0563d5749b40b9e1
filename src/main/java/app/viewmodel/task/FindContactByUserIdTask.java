package app.viewmodel.task;

import app.rpc.result.Client;
import app.core.AppRuntime;
import app.chat.contact.ContactCache;
import app.job.CancelableJob;
import app.util.ResultCallback;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;

import app.rpc.result.Contact;
import app.rpc.result.FindContactByUseridArgs;
import app.rpc.result.FindContactByUseridResult;
import app.rpc.result.ErrorInfo;
import lombok.SneakyThrows;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

public class FindContactByUserIdTask extends CancelableJob {

  public final String userId;
  
  public FindContactByUserIdTask(ContactViewModel viewModel, ResultCallback resultCallback,
      String userId) {
    super(resultCallback);
    this.userId = userId;
  }
  
  @SneakyThrows
  @Override
  public Object compute() {
    Client client = AppRuntime.getThriftClientFactory().create();
    FindContactByUseridArgs args = new FindContactByUseridArgs();
    args.searchId = userId;
    client.send("findContactByUserid", args);
    FindContactByUseridResult result = new FindContactByUseridResult();
    client.receive(result, "findContactByUserid");
    if (result.isSetSuccess()) {
      Contact contact = result.success;
      // Caching before returning only the mid lets callers resolve the full contact from
      // ContactCache afterwards, which ContactCheckTask requires before it will add a contact.
      ContactCache.getInstance().put(contact);
      return contact.mid;
    }
    ErrorInfo e = result.e;
    if (e != null) {
      throw e;
    }
    throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
  }
  
}
