/*
 * Drives the filter drawer's group list: each row is a ProductFilterHolder given the group's type
 * name, the whole group list and its position, so the holder can reach sibling groups. updateData
 * swaps the list and can clear every hide flag, and resetSelectedData returns every group to its
 * "全部" option. getSelectData hands back the live list, so callers see the selection state that
 * holders and resets have written.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ProductFilterCaseBean;
import com.pelvania.xiangwuAd.widget.advertising.ProductFilterHolder;

import java.util.ArrayList;
import java.util.List;

public class AdProductFilterDrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ProductFilterCaseBean> productFilterCaseBeans = new ArrayList<>();

    private List<ProductFilterCaseBean> switchFilterBean = new ArrayList<>();
    private List<String> allMediaStrList = new ArrayList<>();

    public AdProductFilterDrawerAdapter(List<ProductFilterCaseBean> productFilterCaseBeans) {
        this.productFilterCaseBeans = productFilterCaseBeans;
    }


    @Override
    public int getItemCount() {
        return productFilterCaseBeans.size();
    }

    /**
     * Returns the held list itself, not a copy, reflecting whatever selected and enable flags were
     * last set on it.
     */
    public List<ProductFilterCaseBean> getSelectData(){
        return productFilterCaseBeans;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductFilterHolder) {
            ((ProductFilterHolder) holder).initViews(productFilterCaseBeans.get(position).getTypeName(), productFilterCaseBeans, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new ProductFilterHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_header, parent, false), context);
    }

    public void updateData(List<ProductFilterCaseBean> productFilterCaseBean, boolean needUiRefresh) {
        // With needUiRefresh the new list is stored and every group and child is unhidden before
        // the rebind; without it the list is stored with its hide flags as given.
        if (needUiRefresh){
            this.productFilterCaseBeans = productFilterCaseBean;
            for (int m = 0;m<productFilterCaseBeans.size();m++){
                productFilterCaseBeans.get(m).setHide(false);
                for (int t = 0;t<productFilterCaseBeans.get(m).getCmsProdTypeReponseLTwo().size();t++){
                    productFilterCaseBeans.get(m).getCmsProdTypeReponseLTwo().get(t).setHide(false);
                }
            }
        }else{
            this.productFilterCaseBeans = productFilterCaseBean;
        }

        notifyDataSetChanged();
    }

    /**
     * 重置所有选项列表
     * 先将每个选项取消选中并禁用，再选中每组中的“全部”
     */
    public void resetSelectedData(List<ProductFilterCaseBean> switchFilterBean) {
        // A null or empty list does nothing, not even a rebind.
        if (productFilterCaseBeans != null && productFilterCaseBeans.size() > 0){
            for (int i=0;i<productFilterCaseBeans.size();i++){
                for(int j=0;j<productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().size();j++){
                    productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).setSelected(false);
                    productFilterCaseBeans.get(i).getCmsProdTypeReponseLTwo().get(j).setEnable(false);
                }
            }
            // Runs after the clearing pass, so each child named "全部" ends up selected while
            // staying disabled like every other child; a group lacking such a child has nothing
            // selected.
            for (int k=0;k<productFilterCaseBeans.size();k++){
                for(int j=0;j<productFilterCaseBeans.get(k).getCmsProdTypeReponseLTwo().size();j++){
                    if (productFilterCaseBeans.get(k).getCmsProdTypeReponseLTwo().get(j).getTypeName().equals("全部")){
                        productFilterCaseBeans.get(k).getCmsProdTypeReponseLTwo().get(j).setSelected(true);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Replaces the list without notifying, so rows keep showing the old data until a later notify
     * call.
     */
    public void setDrawerEntities(List<ProductFilterCaseBean> productFilterCaseBeans) {
        this.productFilterCaseBeans = productFilterCaseBeans;
    }
}
