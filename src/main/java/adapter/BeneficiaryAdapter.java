/*
 * Shows each BeneficiaryItem as one row of the item_list_ppi layout with its name, and hands a
 * tapped row's item plus fragmentName to backCallback. The holder looks up tv_name once per row
 * view, and each bind sets only the text and a fresh click listener.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ResultCallback;
import it.services.pspwdmt.R;
import model.BeneficiaryItem;

import java.util.ArrayList;

public class BeneficiaryAdapter extends RecyclerView.Adapter<BeneficiaryAdapter.Holder> {
    public ArrayList<BeneficiaryItem> items;
    public String fragmentName;
    public Context context;
    /**
     * The constructor does not set this, so a caller must assign it before any row is tapped; the
     * listener calls it without a null check.
     */
    public ResultCallback backCallback;

    public BeneficiaryAdapter(ArrayList<BeneficiaryItem> items, String fragmentName, Context context) {
        this.items = items;
        this.fragmentName = fragmentName;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_list_ppi, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BeneficiaryItem item = items.get(position);
        holder.tvName.setText(item.name);
        // The listener captures the item from this bind, so a recycled row reports the item it
        // shows now.
        holder.itemView.setOnClickListener(v -> backCallback.onResult(item, fragmentName));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView tvName;

        public Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
