/*
 * Shows a searchable grid of countries and returns the one the user picks to the caller. onCreate
 * wires the search field, the adapter and a private event bus, attaches the country search view
 * model, then runs an empty search. Result lists from that bus refill the adapter and switch
 * between the grid and the empty-state text. A selection event finishes the activity with the
 * chosen country code.
 */
package com.linecorp.linelite.ui.android.register;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import addon.headergrid.HeaderGridView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelCache;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.CountrySearchViewModel;
import app.viewmodel.task.SelectableCountryList;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.binding.FieldId;
import com.linecorp.linelite.ui.android.chat.SelectedCountryItemEvent;
import com.linecorp.linelite.ui.android.common.ItemListAdapter;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;
import com.linecorp.linelite.ui.android.widget.TextChangeListener;

import java.util.ArrayList;

public class SelectCountryActivity extends BaseActivity
{
    /**
     * A private bus rather than the default one; it is handed to the view model with every search,
     * and this activity subscribes to it.
     */
    private EventBus eventBus3 = new EventBus();
    private CountrySearchViewModel countrySearchViewModel;
    private TextChangeListener searchListener = new CountryFilterListener(this);

    @FieldId(id = R.id.listview)
    public HeaderGridView listview;

    @FieldId(id = R.id.tv_empty)
    public TextView tvEmpty;

    @FieldId(id = R.id.et_search)
    public CommonEditTextLayout etSearch;

    private ItemListAdapter adapter;

    public static Intent createIntent(Context context)
    {
        return new Intent(context, SelectCountryActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        this.setTitle(StringResources.getString(298));
        tvEmpty.setText(StringResources.getString(184));
        etSearch.setTextChangeListener(searchListener);

        adapter = new ItemListAdapter(this);
        listview.setAdapter(adapter);
        // Registering before the first search means a result posted while search("") runs already
        // finds this subscriber.
        eventBus3.register(this);

        // Attached here and detached in onDestroy with the same activity, so both calls must stay
        // paired.
        countrySearchViewModel = (CountrySearchViewModel) ViewModelCache.getInstance().attach(CountrySearchViewModel.class, this);

        search("");
    }

    /**
     * Every query goes out together with eventBus3, the bus this activity subscribes to for
     * results.
     */
    final void search(String keyword)
    {
        countrySearchViewModel.search(eventBus3, keyword);
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        ViewModelCache.getInstance().detach(countrySearchViewModel, this);
        eventBus3.unregister(this);
    }

    @Override
    public final void onResult2(Object resultData)
    {
    }

    /**
     * Delivered on the main thread because the handler touches the adapter and view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectableCountryList event)
    {
        ArrayList items = event.getItems();
        this.adapter.setItems(items);

        // An empty list shows only tvEmpty; any other list shows only the grid, so exactly one of
        // them is visible.
        if (items.isEmpty())
        {
            UiUtil.hideViews(listview);
            UiUtil.showViews(tvEmpty);
        }
        else
        {
            UiUtil.hideViews(tvEmpty);
            UiUtil.showViews(listview);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectedCountryItemEvent event)
    {
        Intent data = new Intent();
        // Callers read the picked code under this extra key when the result is RESULT_OK.
        data.putExtra("EXTRA_COUNTRY_CODE", event.getCountryCode());
        setResult(RESULT_OK, data);
        finish();
    }
}
