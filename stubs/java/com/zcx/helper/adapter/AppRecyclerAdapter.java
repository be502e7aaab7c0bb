/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: a RecyclerView adapter over its own list of items, where the class of each item
 * picks the holder that draws it.
 */
package com.zcx.helper.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zcx.helper.bound.BoundViewHelper;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class AppRecyclerAdapter extends RecyclerView.Adapter<AppRecyclerAdapter.ViewHolder> {

    private final Context context;
    private final List<Object> list = new ArrayList<>();
    private final List<Class<?>> itemClasses = new ArrayList<>();
    private final List<Class<? extends ViewHolder>> holderClasses = new ArrayList<>();
    private final List<Integer> layouts = new ArrayList<>();

    public AppRecyclerAdapter(Object context) {
        this.context = (Context) context;
    }

    /** Items of this class are drawn by holders of that class; the first registration counts. */
    public void addItemHolder(Class<?> itemClass, Class<? extends ViewHolder> holderClass) {
        itemClasses.add(itemClass);
        holderClasses.add(holderClass);
        layouts.add(null);
    }

    public void addList(List list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(Item item) {
        list.add(item);
        notifyDataSetChanged();
    }

    public void remove(List list) {
        this.list.removeAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> type = list.get(position).getClass();
        int index = itemClasses.indexOf(type);
        for (int i = 0; index < 0 && i < itemClasses.size(); i++) {
            if (itemClasses.get(i).isAssignableFrom(type)) {
                index = i;
            }
        }
        if (index < 0) {
            throw new IllegalStateException("no holder for " + type.getName());
        }
        return index;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Integer layout = layouts.get(viewType);
        if (layout == null) {
            // resourceId() is an instance method: a holder on a bare view tells it once.
            layout = newHolder(viewType, new View(context)).resourceId();
            layouts.set(viewType, layout);
        }
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        if (view instanceof ViewGroup) {
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        }
        ViewHolder holder = newHolder(viewType, view);
        BoundViewHelper.boundView(holder, view);
        return holder;
    }

    private ViewHolder newHolder(int viewType, View view) {
        try {
            Constructor<? extends ViewHolder> constructor = holderClasses.get(viewType)
                    .getDeclaredConstructor(AppRecyclerAdapter.class, Context.class, View.class);
            constructor.setAccessible(true);
            return constructor.newInstance(this, context, view);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + holderClasses.get(viewType), e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.load(position, list.get(position));
    }

    public static class Item {
    }

    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {

        protected AppRecyclerAdapter adapter;
        protected Context context;

        public ViewHolder(AppRecyclerAdapter adapter, Context context, View itemView) {
            super(itemView);
            this.adapter = adapter;
            this.context = context;
        }

        public abstract void load(int position, T t);

        public abstract int resourceId();
    }
}
