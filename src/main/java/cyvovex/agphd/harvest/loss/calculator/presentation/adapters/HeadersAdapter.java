/*
 * Shows a row of header tabs from a list of strings and keeps one of them marked as selected. Rows
 * are inflated from the header layout and bound with their text. A tap on a row is handled in the
 * holder: it records that row's position as the selection, passes the row's string to the
 * registered listener and rebinds every row, so only the tapped row shows as selected.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cyvovex.agphd.harvest.loss.calculator.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class HeadersAdapter extends RecyclerView.Adapter<HeadersAdapter.ViewHolder> {

    private ItemClickListener itemClickListener;

    private Context context;
    private List<String> items;
    /**
     * Starts at 0, so the first header shows as selected before any tap.
     */
    private int selectedPosition = 0;


    public HeadersAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public HeadersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.header_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HeadersAdapter.ViewHolder holder, final int position) {
        holder.mTabText.setText(items.get(position));
        if (position == selectedPosition) {
            holder.mTabText.setSelected(true);
        } else {
            holder.mTabText.setSelected(false);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tab_header)
        TextView mTabText;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.root)
        public void onRootPressed() {
            // Without a registered listener a tap changes nothing, not even the selection.
            if (itemClickListener != null) {
                selectedPosition = getAdapterPosition();
                itemClickListener.onHeaderClicked(items.get(getAdapterPosition()));
                // Rebinding every row is what clears the selected state from the row chosen
                // before.
                notifyDataSetChanged();
            }
        }
    }


    public interface ItemClickListener {
        void onHeaderClicked(String type);
    }

}
