/*
 * Concrete binding for the bulk entry row. Its public constructor calls mapBindings once with
 * sViewsWithIds to collect the views into a 28-slot array. It casts each slot to its declared view
 * type, passes it to the superclass constructor, and keeps the RelativeLayout root privately as
 * mboundView0. No variables or observed fields exist, so binding work reduces to mDirtyFlags, read
 * and written under synchronized(this): invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package in.onhand.dairy.delivery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.onhand.dairy.delivery.R;

public class ItemRowBulkEntryListBindingImpl extends ItemRowBulkEntryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the twenty-seven ids use slots 1 to 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemView, 1);
        sViewsWithIds.put(R.id.txtcustomerId, 2);
        sViewsWithIds.put(R.id.txtId, 3);
        sViewsWithIds.put(R.id.linSearch, 4);
        sViewsWithIds.put(R.id.relativeSearch, 5);
        sViewsWithIds.put(R.id.txtnamehint, 6);
        sViewsWithIds.put(R.id.txtphonehint, 7);
        sViewsWithIds.put(R.id.linearSearch, 8);
        sViewsWithIds.put(R.id.txtname, 9);
        sViewsWithIds.put(R.id.txtnumber, 10);
        sViewsWithIds.put(R.id.lineCancelSearch, 11);
        sViewsWithIds.put(R.id.ivCancel, 12);
        sViewsWithIds.put(R.id.txtRemove, 13);
        sViewsWithIds.put(R.id.linDelivered, 14);
        sViewsWithIds.put(R.id.ivDelivered, 15);
        sViewsWithIds.put(R.id.linearTotal, 16);
        sViewsWithIds.put(R.id.linearLiter, 17);
        sViewsWithIds.put(R.id.txtLiter, 18);
        sViewsWithIds.put(R.id.etLiter, 19);
        sViewsWithIds.put(R.id.linearRatePerLiter, 20);
        sViewsWithIds.put(R.id.txtRatePerLiter, 21);
        sViewsWithIds.put(R.id.etperLiterHidden, 22);
        sViewsWithIds.put(R.id.etperLiter, 23);
        sViewsWithIds.put(R.id.linearTotalRate, 24);
        sViewsWithIds.put(R.id.txttotalRate, 25);
        sViewsWithIds.put(R.id.llNew, 26);
        sViewsWithIds.put(R.id.txt_due, 27);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemRowBulkEntryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the root slot plus 27 id slots; it must exceed the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemRowBulkEntryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass parameters: etLiter is read from slot 19, etperLiter
        // from slot 23 and etperLiterHidden from slot 22.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the layout tag that mapBindings read lets setRootTag attach this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, since a full rebind is the only thing to flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings runs, because mDirtyFlags starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is registered that could call it.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the views keep whatever values callers gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
