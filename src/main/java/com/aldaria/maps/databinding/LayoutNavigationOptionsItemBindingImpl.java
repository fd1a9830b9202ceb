/*
 * Copies a DefaultItemSelectedModel into the row's switch. setDefaultItemSelectedModel stores the
 * model, sets dirty bit 0x1 and requests a rebind; executeBindings later reads the model's item
 * text and checked state and writes both to the switch. Bit 0x2 stands for a full refresh and is
 * the only bit set after construction. The model itself is not observed, so edits made inside it
 * show only after the model is set again or invalidateAll runs.
 */
package com.aldaria.maps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.BR;
import com.aldaria.maps.R;

public class LayoutNavigationOptionsItemBindingImpl extends LayoutNavigationOptionsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; the root and the switch are both found by their binding
        // tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutNavigationOptionsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutNavigationOptionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with just the full-refresh bit, so the first
                // pass runs with flags 0x2.
                mDirtyFlags = 0x2L;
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
        // 1: defaultItemSelectedModel
        if (BR.defaultItemSelectedModel == variableId) {
            setDefaultItemSelectedModel((com.aldaria.maps.models.DefaultItemSelectedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDefaultItemSelectedModel(@Nullable com.aldaria.maps.models.DefaultItemSelectedModel DefaultItemSelectedModel) {
        this.mDefaultItemSelectedModel = DefaultItemSelectedModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.defaultItemSelectedModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so both values in this pass come from the same
        // model.
        com.aldaria.maps.models.DefaultItemSelectedModel defaultItemSelectedModel = mDefaultItemSelectedModel;
        java.lang.String defaultItemSelectedModelItem = null;
        boolean defaultItemSelectedModelIsChecked = false;

        // 0x3 joins the model bit 0x1 and the full bit 0x2, so either a new model or invalidateAll
        // rereads it; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model keeps the defaults, so the switch ends up unchecked with null text.
                if (defaultItemSelectedModel != null) {
                    // read defaultItemSelectedModel.item
                    defaultItemSelectedModelItem = defaultItemSelectedModel.getItem();
                    // read defaultItemSelectedModel.isChecked
                    defaultItemSelectedModelIsChecked = defaultItemSelectedModel.isChecked();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both setters run together under the same mask; for example, after
            // setDefaultItemSelectedModel(null) the flags 0x1 pass the test and the switch is
            // cleared.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchItem, defaultItemSelectedModelIsChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.switchItem, defaultItemSelectedModelItem);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultItemSelectedModel
        flag 1 (0x2L): null
    flag mapping end*/
}
