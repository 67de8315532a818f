/*
 * Lists search hits written as "province-city-district" strings, with the typed search text passed
 * along to each row's text view, and turns a tapped row into an address result for the screen that
 * opened this list. The tapped string is split into three parts and packed into Province, City and
 * County objects plus a space-joined summary. These are set as a RESULT_OK result on the hosting
 * activity, which then closes. The Context passed in must be that Activity, because the click
 * handler casts it.
 */
package com.zendenex.zendenex.adapters.myadapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;

import java.util.List;

public class PopSearchCityAdapter extends RecyclerView.Adapter<PopSearchCityAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Rows in display order, each expected to read like "A-B-C" so the click handler can split it
     * on "-".
     */
    private List<String> mList;
    private String mSearchStr;

    public PopSearchCityAdapter(Context mContext, List<String> mList, String searchStr) {
        this.mContext = mContext;
        this.mList = mList;
        this.mSearchStr = searchStr;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_search_city_one, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String infoBean = mList.get(position);

        // Renders the row through ColorFontTextView, passing the full row text, the current search
        // string and the colour #186FFF; how the match is styled is decided inside that view.
        holder.tv_search_city.setTextStyle(infoBean, mSearchStr, "null").setTextStyle("#186FFF").setTextStyle("null");
        holder.tv_search_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastClick()) {
                    //格式: 省-市-区
                    String[] ssString = infoBean.split("-");
                    // A string with fewer than three parts makes the tap do nothing, and parts
                    // after the third are ignored. Example: "A-B-C-D" yields province A, city B,
                    // county C and addressInfo "A B C".
                    if(ssString!=null && ssString.length>=3){
                        Intent intent = new Intent();
                        // 与地址选择器的结果一样放入 Province / City / County 对象，收件页按这些类型读取
                        Province province = new Province();
                        province.name = ssString[0];
                        City city = new City();
                        city.name = ssString[1];
                        County county = new County();
                        county.name = ssString[2];
                        intent.putExtra("province",province);
                        intent.putExtra("city",city);
                        intent.putExtra("county",county);
                        intent.putExtra("street","");
                        if (ssString[0]!=null && ssString[1]!=null && ssString[2]!=null) {
                            intent.putExtra("addressInfo",ssString[0]+" "+ssString[1]+" "+ssString[2]);
                        }
                        ((Activity) mContext).setResult(Activity.RESULT_OK,intent);
                        ((Activity) mContext).finish();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ColorFontTextView tv_search_city;

        public ViewHolder(View view) {
            super(view);
            tv_search_city = (ColorFontTextView) view.findViewById(R.id.tv_search_city);

        }
    }
}
