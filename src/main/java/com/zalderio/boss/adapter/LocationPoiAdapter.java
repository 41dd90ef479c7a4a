/*
 * Shows location search results as rows of title and address, and colors in the title the first
 * literal match of the keyword last passed to setKeyWords. The keyword starts empty, so every
 * title shows plain until a keyword is set and the rows are bound again.
 */
package com.zalderio.boss.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.TencentSearchInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocationPoiAdapter extends BaseQuickAdapter<TencentSearchInfo.DataBean,BaseViewHolder> {
    public String keyWords="";

    public LocationPoiAdapter(){
        super(R.layout.suggestion_list_item);
    }
    public void setKeyWords(String key){
        keyWords=key;
    }

    @Override
    protected void convert(BaseViewHolder helper,TencentSearchInfo.DataBean item) {

        helper.setText(R.id.desc,item.getAddress());
        helper.setVisible(R.id.iv_tag_location,false);
        // Pattern.quote makes the keyword match literally, so characters such as "." or "(" in the
        // search text match only themselves.
        Pattern pattern=Pattern.compile(Pattern.quote(keyWords));
        Matcher matcher=pattern.matcher(item.getTitle());
        // find() has to run first so that start() and end() hold the match bounds. An empty
        // keyword matches at index 0 with zero length, and the equals check sends that case to the
        // plain branch.
        if(matcher.find()&&!keyWords.equals("")&&item.getTitle().contains(keyWords)){
            SpannableStringBuilder stringBuilder=new SpannableStringBuilder(item.getTitle());
            ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_4D7DFE));
            // Only the first occurrence is colored. For keyword "ab" and title "xabyab", indexes 1
            // to 3 get the color.
            stringBuilder.setSpan(foregroundColorSpan,matcher.start(),matcher.end(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView)helper.getView(R.id.label)).setText(stringBuilder);

        }else {
            ((TextView)helper.getView(R.id.label)).setText(item.getTitle());
        }
    }
}
