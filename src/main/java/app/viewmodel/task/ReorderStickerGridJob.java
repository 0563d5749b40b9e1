package app.viewmodel.task;

import org.greenrobot.eventbus.EventBus;
import app.job.JobTask;
import jp.quatenex.talk.protocol.thriftv1.ProductSimple;
import app.sticker.StickerManager;
import app.sticker.StickerProductCache;
import app.ui.listitem.StickerPackageEditItem;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;

import java.util.ArrayList;

/**
 * Builds the editable sticker package list in the order StickerManager returns package ids. Each
 * id gets a StickerPackageEditItem built from the product's package id and version in
 * StickerProductCache. The list is delivered through notifyNext as
 * UPDATE_REORDER_STICKER_GRID_ITEMS.
 */
public class ReorderStickerGridJob extends JobTask
{
    public final StickerViewModel viewModel;
    public final EventBus eventBus;

    public ReorderStickerGridJob(StickerViewModel viewModel,
                                 ViewModelStore vmStore,
                                 EventBus eventBus)
    {
        super(vmStore);
        this.viewModel = viewModel;
        this.eventBus = eventBus;
    }

    @Override
    public void doJob()
    {
        ArrayList<Long> packageIds = StickerManager.instance.getPackageIds();
        ArrayList<Object> itemList = new ArrayList<>();

        for (Long packageId : packageIds)
        {
            // The cache is looked up by the id as a string, with null as the default. A package
            // missing from the cache makes the next line throw, and the job ends before any list
            // is sent.
            ProductSimple product = StickerProductCache.getInstance().get(String.valueOf(packageId), null);
            itemList.add(new StickerPackageEditItem(this.eventBus, product.packageId,
                    product.version));
        }

        viewModel.notifyNext(new ViewModelResult(StickerViewModel.CallbackType.UPDATE_REORDER_STICKER_GRID_ITEMS, itemList));
    }
}
