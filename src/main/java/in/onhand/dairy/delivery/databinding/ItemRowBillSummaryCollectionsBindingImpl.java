/*
 * Concrete binding for the bill summary row. Its public constructor walks the inflated tree once
 * through mapBindings, which fills an array with views at the slots listed in sViewsWithIds, and
 * passes those views to the superclass constructor. The layout has no binding variables or
 * observed fields, so the only state is mDirtyFlags, guarded by synchronized(this): invalidateAll
 * sets it and schedules a rebind, and executeBindings clears it.
 */
package in.onhand.dairy.delivery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.onhand.dairy.delivery.R;

public class ItemRowBillSummaryCollectionsBindingImpl extends ItemRowBillSummaryCollectionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the fifteen ids take slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linHeader, 1);
        sViewsWithIds.put(R.id.txtFatLabel, 2);
        sViewsWithIds.put(R.id.txtSNFLabel, 3);
        sViewsWithIds.put(R.id.txtCLRLabel, 4);
        sViewsWithIds.put(R.id.view_header, 5);
        sViewsWithIds.put(R.id.linFooter, 6);
        sViewsWithIds.put(R.id.txtDay, 7);
        sViewsWithIds.put(R.id.txtCB, 8);
        sViewsWithIds.put(R.id.txtME, 9);
        sViewsWithIds.put(R.id.txtFat, 10);
        sViewsWithIds.put(R.id.txtSNF, 11);
        sViewsWithIds.put(R.id.txtCLR, 12);
        sViewsWithIds.put(R.id.txtLiter, 13);
        sViewsWithIds.put(R.id.txtRate, 14);
        sViewsWithIds.put(R.id.txtAmount, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemRowBillSummaryCollectionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 must be one more than the largest slot in sViewsWithIds (15), or the bindings array
        // is too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemRowBillSummaryCollectionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: linFooter comes first
        // from slot 6, then linHeader from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read; setRootTag then stores this binding on the
        // root so that a later bind on the same view finds it.
        this.mboundView0.setTag(null);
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
            // Stays true from construction, where mDirtyFlags starts as all ones, until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, because the local field count is 0, so no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole rebind and
            // the views keep whatever values callers set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
