/*
 * Concrete binding for the truck settings layout. It finds all twelve form views by id, passes
 * them to the superclass and binds nothing to them. The dirty-bit cycle only clears a single
 * full-rebind bit, and setFragment just stores its argument without starting that cycle.
 */
package com.aldaria.maps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.BR;
import com.aldaria.maps.R;

public class FragmentTruckSettingsBindingImpl extends FragmentTruckSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each named view is id-only and sits in slots 1 to 12; the root takes slot 0 and needs no
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alertContent, 1);
        sViewsWithIds.put(R.id.scrollContext, 2);
        sViewsWithIds.put(R.id.truck_btn, 3);
        sViewsWithIds.put(R.id.tractor_btn, 4);
        sViewsWithIds.put(R.id.distanceUnitSpinner, 5);
        sViewsWithIds.put(R.id.width, 6);
        sViewsWithIds.put(R.id.height, 7);
        sViewsWithIds.put(R.id.weightUnitSpinner, 8);
        sViewsWithIds.put(R.id.limitedWeight, 9);
        sViewsWithIds.put(R.id.weightPerAxle, 10);
        sViewsWithIds.put(R.id.trailersCount, 11);
        sViewsWithIds.put(R.id.button, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTruckSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTruckSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical order, not slot order; for example button
        // takes slot 12, height slot 7 and truckBtn slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[12]
            , (android.widget.Spinner) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.ScrollView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.Spinner) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag on the root once it has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the one pass this binding ever needs, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ends up false for any id other than fragment, so the caller can tell that the value was
        // ignored.
        boolean variableSet = true;
        // 3: fragment
        if (BR.fragment == variableId) {
            setFragment((com.aldaria.maps.ui.fragment.TruckSettingsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.aldaria.maps.ui.fragment.TruckSettingsFragment Fragment) {
        // Only stores the fragment: no expression reads it, so no bit is set and no rebind is
        // requested.
        this.mFragment = Fragment;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view depends on a variable.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
