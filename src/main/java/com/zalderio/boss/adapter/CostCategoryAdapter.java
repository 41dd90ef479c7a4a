/*
 * Shows each cost category as an icon and a name, taking the icon from two shared arrays in
 * WholeSituation, one for the selected state and one for the unselected state. The item's label
 * picks the array index, and isSelect picks the array.
 */
package com.zalderio.boss.adapter;

import com.zalderio.boss.R;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.localentity.CategoryCostBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CostCategoryAdapter extends BaseQuickAdapter<CategoryCostBean, BaseViewHolder> {
    public CostCategoryAdapter(){
        super(R.layout.item_category_cost);
    }
    @Override
    protected void convert(BaseViewHolder helper, CategoryCostBean item) {

        getData();

        // Labels 1 to 5 map to indexes 0 to 4, so a selected label 3 uses mSelectCategoryIcon[2].
        switch (item.label){
            case 1:
                if (item.isSelect()){
                    helper.setImageResource(R.id.iv_category_cost, WholeSituation.mSelectCategoryIcon[0]);
                }else {
                    helper.setImageResource(R.id.iv_category_cost, WholeSituation.mNoSelectCategoryIcon[0]);
                }
                break;
            case 2:
                if (item.isSelect()){
                    helper.setImageResource(R.id.iv_category_cost, WholeSituation.mSelectCategoryIcon[1]);
                }else {
                    helper.setImageResource(R.id.iv_category_cost, WholeSituation.mNoSelectCategoryIcon[1]);
                }
                break;
            case 3:
                if (item.isSelect()){
                    helper.setImageResource(R.id.iv_category_cost, WholeSituation.mSelectCategoryIcon[2]);
                }else {
                    helper.setImageResource(R.id.iv_category_cost, WholeSituation.mNoSelectCategoryIcon[2]);
                }
                break;
            case 4:
                if (item.isSelect()){
                    helper.setImageResource(R.id.iv_category_cost, WholeSituation.mSelectCategoryIcon[3]);
                }else {
                    helper.setImageResource(R.id.iv_category_cost, WholeSituation.mNoSelectCategoryIcon[3]);
                }
                break;
            case 5:
                if (item.isSelect()){
                    helper.setImageResource(R.id.iv_category_cost, WholeSituation.mSelectCategoryIcon[4]);
                }else {
                    helper.setImageResource(R.id.iv_category_cost, WholeSituation.mNoSelectCategoryIcon[4]);
                }
                break;
            // Label -1 ignores the selection flag and always uses unselected index 6. So
            // mNoSelectCategoryIcon needs at least seven entries, while mSelectCategoryIcon needs
            // six.
            case -1:
                helper.setImageResource(R.id.iv_category_cost, WholeSituation.mNoSelectCategoryIcon[6]);
                break;
            // Labels 0, 6 and above, and negatives other than -1 land here and use index 5.
            default:
                if (item.isSelect()){
                    helper.setImageResource(R.id.iv_category_cost, WholeSituation.mSelectCategoryIcon[5]);
                }else {
                    helper.setImageResource(R.id.iv_category_cost, WholeSituation.mNoSelectCategoryIcon[5]);
                }
                break;
        }
        // The name is set after the icon for every label, including -1.
        helper.setText(R.id.tv_category_cost_name,item.costName);
    }
}
