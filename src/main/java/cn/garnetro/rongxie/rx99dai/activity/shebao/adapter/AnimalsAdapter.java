/*
 * Keeps an in-memory list of strings behind a RecyclerView adapter and leaves view creation and
 * binding to subclasses. Every mutator changes the list and then calls notifyDataSetChanged, so
 * the whole list is rebound rather than single rows. Stable ids are switched on, and each row's id
 * is taken from its string.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebao.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public abstract class AnimalsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private ArrayList<String> items = new ArrayList<>();

    public AnimalsAdapter() {
        setHasStableIds(true);
    }

    public void add(String object) {
        items.add(object);
        notifyDataSetChanged();
    }

    public void insert(int index, String object) {
        items.add(index, object);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends String> collection) {
        if (collection != null) {
            items.addAll(collection);
            notifyDataSetChanged();
        }
    }

    public void addItems(String... items) {
        addAll(Arrays.asList(items));
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * List.remove drops only the first equal string, and the adapter is notified even when nothing
     * matched.
     */
    public void remove(String object) {
        items.remove(object);
        notifyDataSetChanged();
    }

    public String getItem(int position) {
        return items.get(position);
    }

    /**
     * Ids come from String.hashCode, so two equal strings in the list report the same id.
     */
    @Override
    public long getItemId(int position) {
        // Return the hashcode of the string
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
