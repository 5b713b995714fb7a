/*
 * Lists saved fields under a horizontal strip of header tabs read from a string array, filtered by
 * the selected header. A header click stores currentHeader and reloads the items, and "All" means
 * every saved field. Item taps are passed to the listener the host sets. While the fragment is
 * started it is registered on the default EventBus, and a DeleteEvent deletes the item at the
 * given position in the current filtered list and then reloads it.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cyvovex.agphd.harvest.loss.calculator.R;
import cyvovex.agphd.harvest.loss.calculator.data.DeleteEvent;
import cyvovex.agphd.harvest.loss.calculator.data.SavedField;
import cyvovex.agphd.harvest.loss.calculator.presentation.adapters.HeadersAdapter;
import cyvovex.agphd.harvest.loss.calculator.presentation.adapters.SavedItemsAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SavedFragment extends Fragment implements
        SavedItemsAdapter.ItemClickListener,
        HeadersAdapter.ItemClickListener {

    @BindView(R.id.rv_saved_items) RecyclerView mRvSavedItems;
    @BindView(R.id.rvHeaders) RecyclerView mRvHeaders;
    TextView mTabStandPopulation;
    private SavedItemsAdapter adapter;
    /**
     * Starts as "All" so that it matches the full list built by setAdapter; onEvent reruns the
     * query for this header, so its positions line up with the rows on screen.
     */
    private String currentHeader = "All";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved, container, false);
        ButterKnife.bind(this, view);
        setHeaderAdapter();
        setAdapter();
        return view;
    }

    /**
     * Receives the item taps forwarded by onItemClicked, so the host must set it before the user
     * can tap a row.
     */
    private ItemClickedEvent listener;
    public void setListener(ItemClickedEvent listener){
        this.listener = listener;
    }

    public interface ItemClickedEvent{
        void onItemClicked(SavedField item);
    }

    /**
     * Copies the headers string array into a new list, keeping the resource order.
     */
    public List<String> getHeaders(){
        String[] headers = getResources().getStringArray(R.array.headers);
        List<String> list = new ArrayList<>();
        for (String header : headers) {
            list.add(header);
        }
        return list;
    }

    public void setHeaderAdapter() {
        final HeadersAdapter headersAdapter = new HeadersAdapter(getActivity(), getHeaders());
        headersAdapter.setItemClickListener(this);
        mRvHeaders.setAdapter(headersAdapter);
        // The horizontal layout lets the headers scroll sideways as a tab strip.
        mRvHeaders.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    private HeadersAdapter.ItemClickListener headerListener;

    /**
     * The first list holds every saved field, to match the initial "All" header.
     */
    private void setAdapter(){
        final List<SavedField> items = SavedField.getAll();
        adapter = new SavedItemsAdapter(getActivity(), items);
        adapter.setItemClickListener(this);
        mRvSavedItems.setAdapter(adapter);
        mRvSavedItems.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * The header text is used as the type filter; the adapter's list is replaced and
     * notifyDataSetChanged redraws every row.
     */
    private void updateAdapter(String header){
        List<SavedField> items = SavedField.getItemsByType(header);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    // Deletes the item at the event's position within the currently shown header, then refreshes the list
    @Subscribe
    public void onEvent(DeleteEvent event){
        // For example, position 2 under header H deletes the third item of getItemsByType(H),
        // which is the third row on screen only if the data has not changed since the list was
        // last loaded.
        if (currentHeader.equals("All")) {
            SavedField.getAll().get(event.getPosition()).delete();
        } else {
            SavedField.getItemsByType(currentHeader).get(event.getPosition()).delete();
        }
        // Applying the same header again reloads the list so the deleted row disappears.
        onHeaderClicked(currentHeader);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClicked(SavedField item) {
        listener.onItemClicked(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so a DeleteEvent posted while the fragment is
        // stopped does not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onHeaderClicked(String header) {
        currentHeader = header;
        if (!header.equals("All")) {
            updateAdapter(header);
        } else {
            final List<SavedField> items = SavedField.getAll();
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

}
