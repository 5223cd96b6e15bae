/*
 * Concrete binding for the farmer list row. mapBindings gathers nine views: slot 0 is not in the
 * id map, and eight id-bearing views fill slots 1 to 8. The private constructor casts each slot to
 * its type and passes it to ItemRowFarmerListBinding. No variable or observable field is tracked,
 * so the only state is mDirtyFlags, which invalidateAll sets and executeBindings clears without
 * touching any view.
 */
package in.onhand.dairy.delivery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.onhand.dairy.delivery.R;

public class ItemRowFarmerListBindingImpl extends ItemRowFarmerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices used in the constructor below. For example,
        // R.id.txt_Name is slot 4, which is passed as the last argument, txtName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_firstChar, 1);
        sViewsWithIds.put(R.id.ivMore, 2);
        sViewsWithIds.put(R.id.iv_call, 3);
        sViewsWithIds.put(R.id.txt_Name, 4);
        sViewsWithIds.put(R.id.txt_MobileNo, 5);
        sViewsWithIds.put(R.id.txtCode, 6);
        sViewsWithIds.put(R.id.txt_due, 7);
        sViewsWithIds.put(R.id.txtBalance, 8);
    }

    public ItemRowFarmerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRowFarmerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count handed to ViewDataBinding, so no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // contentRelativeLayout comes from slot 0, and its tag is cleared before setRootTag stores
        // this binding on root.
        this.contentRelativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
