/*
 * Implements the info binding with a bit mask of dirty flags. Each setter stores its value, sets
 * its bit, notifies observers of that property and asks for a rebind. executeBindings later copies
 * only the changed strings into their TextViews. Bit 0x8 stands for a full refresh and is set by
 * invalidateAll, which the constructor calls so the first pass fills every view; after
 * construction, reads and writes of mDirtyFlags take the instance lock.
 */
package com.pelvania.xiangwuAd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EpoxyDbCustomerDetailInfoBindingImpl extends EpoxyDbCustomerDetailInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EpoxyDbCustomerDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots from the root's tagged views; with no id map, index 0 is
        // the root layout and 1 to 3 are the name, register-time and auth-time views, as the casts
        // below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EpoxyDbCustomerDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the tags of the bound views once mapping has used them.
        this.mboundView0.setTag(null);
        this.tvAuthTime.setTag(null);
        this.tvName.setTag(null);
        this.tvRegisterTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since 0x8 alone makes all three checks in
                // executeBindings true.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 to 3 route to the three setters; any other id returns false, and a non-String
        // value fails the cast with ClassCastException.
        if (1 == variableId) {
            setAuthTime((String) variable);
        }
        else if (2 == variableId) {
            setName((String) variable);
        }
        else if (3 == variableId) {
            setRegisterTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthTime(@Nullable String Authtime) {
        this.mAuthTime = Authtime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setRegisterTime(@Nullable String RegisterTime) {
        this.mRegisterTime = RegisterTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are snapshotted and cleared under the lock, so a setter running during this
            // pass sets its bit again and gets another pass.
            mDirtyFlags = 0;
        }
        java.lang.String mAuthTime = this.mAuthTime;
        java.lang.String mName = this.mName;
        java.lang.String mRegisterTime = this.mRegisterTime;
        // 0x9 is the authTime bit plus the refresh bit; after only setName the flags are 0x2, so
        // 0x2 & 0x9 is 0 and tvAuthTime is skipped, while 0x2 & 0xa is nonzero and tvName updates.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthTime, mAuthTime);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegisterTime, mRegisterTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authTime
        flag 1 (0x2L): name
        flag 2 (0x4L): registerTime
        flag 3 (0x8L): null
    flag mapping end*/
}
