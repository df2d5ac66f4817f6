/*
 * Binds a list of ShoppingEnity entries into swipe-to-delete rows of a RecyclerView. Each row
 * shows a check box state and a label built from the entry id. The adapter keeps the caller's list
 * itself rather than a copy, so getItemCount and every bind read whatever that list holds at the
 * time, and no method here replaces the list or notifies the adapter. Taps on the row body, its
 * check area and its delete area all go to one OnItemClickListener with the bound position. A
 * RemoveDeleteLayout state listener, if one was set before binding, is attached to each row as it
 * is bound.
 */
package com.pelvania.xiangwuAd.view.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.bean.ShoppingEnity;
import com.pelvania.xiangwuAd.widget.RemoveDeleteLayout;

import java.util.List;

//购物车适配器
public class ShoppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private List<ShoppingEnity> mDatas ;
    private Context context;
    public boolean MODE_CHECK=false;

    public ShoppingAdapter(Context context, List<ShoppingEnity> mDatas){
        this.context=context;
        this.mDatas= mDatas;
    }

    public void OnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the same list object the adapter reads, so a caller that changes it must also notify
     * the adapter before rows reflect the change.
     */
    public List getData() {
        return mDatas;
    }



    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ShoppingEnity mData = mDatas.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mCbBox.setSelected(mData.isCheck);
            viewHolder.mTvName.setText("财经《天下财经》特别呈现特别呈现广告赞助"+mData.getId());
            // Every bind turns swipe back on and closes the layout, so a recycled row that an
            // earlier entry left swiped open shows closed for the new entry.
            viewHolder.mRemoveDeleteLayout.setCanScrollDelete(true);
            viewHolder.mRemoveDeleteLayout.close();
            // Only a listener registered before a row is bound reaches that row; rows already on
            // screen keep their old listener until they are rebound.
            if (onItemStateChangedListener != null) {
                viewHolder.mRemoveDeleteLayout.setOnItemStateChangedListener(onItemStateChangedListener);
            }

            //条目点击监听
            viewHolder.mRlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener!=null){
                        // Taps on the row body go to OnItemClick, with a capital O and only the
                        // position, which is a different callback from onItemClick used for the
                        // check area.
                        onItemClickListener.OnItemClick(position);
                    }
                }
            });

            //选择框设置监听
            viewHolder.mRlCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener!=null){
                        // The check area passes both the tapped view and the position, so the
                        // listener decides how to flip isCheck and refresh the row.
                        onItemClickListener.onItemClick(view,position);
                    }
                }
            });
            //删除设置点击
            viewHolder.mRlMessageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener!=null){
                        // The delete area only reports the view and position; removing the entry
                        // from the list and notifying the adapter is left to the listener.
                        onItemClickListener.onItemDeleteClick(view,position);
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent to get its layout params, but passes false for attachToRoot
        // because RecyclerView attaches rows itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_shopping_list, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox mCbBox;
        public RelativeLayout mRlCb;
        public TextView mTvName;
        public RemoveDeleteLayout mRemoveDeleteLayout;
        public RelativeLayout mRlItem;
        public RelativeLayout mRlMessageDelete;
        public ViewHolder(View itemView) {
            super(itemView);
            mCbBox = (CheckBox) itemView.findViewById(R.id.cb_box);
            mRlCb = (RelativeLayout) itemView.findViewById(R.id.rl_cb);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mRemoveDeleteLayout = (RemoveDeleteLayout) itemView.findViewById(R.id.remove_delete_layout);
            mRlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            mRlMessageDelete = (RelativeLayout) itemView.findViewById(R.id.rl_message_delete);
        }
    }


    /**
     * The three callbacks separate the three tap targets of a row: the body (OnItemClick), the
     * check area (onItemClick) and the delete area (onItemDeleteClick).
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
        void onItemClick(View view,int position);
        void onItemDeleteClick(View view, int position);
    }

    private RemoveDeleteLayout.OnItemStateChangedListener onItemStateChangedListener;

    /**
     * This must be called before rows are bound to reach them, because onBindViewHolder reads the
     * field only while binding.
     */
    public void setOnItemStateChangedListener(RemoveDeleteLayout.OnItemStateChangedListener listener) {
        onItemStateChangedListener = listener;
    }



}
