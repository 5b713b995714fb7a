/*
 * Lists saved calculations, one row per SavedField, showing its crop type and its seeds-per-pound
 * and seeds-per-square-foot values. A tap on a row hands that SavedField to the registered
 * listener. A tap on the row's delete area leaves the list unchanged; it posts a DeleteEvent
 * carrying the row position on the default EventBus for a subscriber to act on.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cyvovex.agphd.harvest.loss.calculator.R;
import cyvovex.agphd.harvest.loss.calculator.data.DeleteEvent;
import cyvovex.agphd.harvest.loss.calculator.data.SavedField;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SavedItemsAdapter extends RecyclerView.Adapter<SavedItemsAdapter.ViewHolder> {

    private ItemClickListener itemClickListener;

    private Context context;
    private List<SavedField> items;


    public SavedItemsAdapter(Context context, List<SavedField> items) {
        this.context = context;
        this.items = items;
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Only swaps the list reference; the rows on screen change after a notify call on this
     * adapter.
     */
    public void setItems(List<SavedField> items) {
        this.items = items;
    }


    @Override
    public SavedItemsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.saved_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SavedItemsAdapter.ViewHolder holder, final int position) {
        holder.mType.setText(items.get(position).getType());
        // Both values are rounded to whole numbers and joined by a slash; for example 2500.0 and
        // 12.6 show as 2500/13.
        holder.mValues.setText(String.format("%.0f", items.get(position).getSeedsPerPound()) + "/" + String.format("%.0f",
                items.get(position).getSeedsPerSquareFeet()));
        // The position is captured at bind time, and the listener is replaced on every bind, so a
        // reused row posts the position it was last bound to.
        holder.layoutDelete.setOnClickListener(v -> EventBus.getDefault().post(new DeleteEvent(position)));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type)
        TextView mType;

        @BindView(R.id.values)
        TextView mValues;

        @BindView(R.id.delete)
        RelativeLayout layoutDelete;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.root)
        public void onRootPressed() {
            // NO_POSITION while the row is being removed or the list is being updated.
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClicked(items.get(getAdapterPosition()));
            }
        }
    }


    public interface ItemClickListener {
        void onItemClicked(SavedField field);
    }

}
