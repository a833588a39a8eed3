/*
 * Shows a list of City entries in a RecyclerView, one row per city showing its name, and passes
 * row taps to an optional listener. Each holder binds its TextView and attaches its click handler
 * once, when it is created; onBindViewHolder only swaps the text as rows are reused for other
 * positions.
 */
package com.jalnolia.yxqd.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.City;
import com.jalnolia.yxqd.itemclick.OnItemClickListener;

import java.util.List;

public class PageAdapter extends RecyclerView.Adapter<PageAdapter.CityViewHolder>{
    private final Context mContext;
    /**
     * This is the caller's list itself, not a copy; its size and names are read from it on every
     * count and bind.
     */
    private final List<City> mCityList;
    private OnItemClickListener onItemClickListener;

    public PageAdapter(Context context,List<City> cityList) {
        mContext = context;
        mCityList = cityList;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_city,parent,false);
        return new CityViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        holder.mCityNameTv.setText(mCityList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mCityList.size();
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.city_name)
        TextView mCityNameTv;

        public CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        // The listener is read at click time, so it may be set after rows exist;
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                        // being removed.
                        onItemClickListener.onItemClick(getAdapterPosition(), v);
                    }
                }
            });
        }
    }
}
