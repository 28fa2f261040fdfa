/*
 * Binds filtered search results to rows of a RecyclerView and supplies a Filter over itself. Both
 * the item count and binding read filteredItems, so whatever the filter stores there is what the
 * list shows. Each row gets a long-press handler on its name and a handler on its menu button.
 */
package app.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filter.ContactFilter;
import app.settings.ContactInfo;
import app.widget.BaseAdapter;
import app.widget.BaseViewHolder;

import java.util.ArrayList;

public final class ContactAdapter
        extends BaseAdapter
        implements Filterable {

    public Context context;
    public ArrayList allItems;
    public ArrayList filteredItems;

    @Override
    public final int getItemCount() {
        ArrayList items = this.filteredItems;
        // A null list counts as empty, so the view shows no rows before any results are set.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        ResultViewHolder viewHolder = (ResultViewHolder) holder;
        ContactInfo item = (ContactInfo) this.filteredItems.get(position);
        // Rows are numbered from one, so position 0 shows "1".
        String index = String.valueOf(position + 1);
        viewHolder.indexText.setText(index);
        TextView nameText = viewHolder.nameText;
        nameText.setText(item.countryCode);
        viewHolder.detailText.setText(item.notes);
        // Mode 1 takes ItemLongClickListener's default branch, which copies the shown text. Mode 1
        // of ContactMenuListener takes its search branch.
        nameText.setOnLongClickListener(new ItemLongClickListener(1, viewHolder));
        ContactMenuListener menuListener = new ContactMenuListener(item, viewHolder, this, 1);
        viewHolder.menuButton.setOnClickListener(menuListener);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(2131558540, recyclerView, false);
        return new ResultViewHolder(view);
    }

    @Override
    public final Filter getFilter() {
        return new ContactFilter(this);
    }
}
