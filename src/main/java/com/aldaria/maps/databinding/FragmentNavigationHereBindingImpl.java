/*
 * Fills the map-screen binding from a view tree of seven slots: the root ConstraintLayout plus six
 * views found by id. Nothing in the layout is bound to data, so the single dirty bit only records
 * whether the initial pass is still due. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.aldaria.maps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.R;

public class FragmentNavigationHereBindingImpl extends FragmentNavigationHereBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow layout order here, from the map at 1 to the back button at 6. The
        // superclass constructor takes its views alphabetically, so the casts below pick slots out
        // of sequence.
        sViewsWithIds.put(R.id.hereMap, 1);
        sViewsWithIds.put(R.id.roadGuidance, 2);
        sViewsWithIds.put(R.id.alternativeRoutes, 3);
        sViewsWithIds.put(R.id.bottomSheet, 4);
        sViewsWithIds.put(R.id.bottomSheetRestrictedNavigation, 5);
        sViewsWithIds.put(R.id.backBtn, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNavigationHereBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNavigationHereBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, alternativeRoutes, the first view parameter, comes from slot 3, and hereMap
        // comes from slot 1.
        super(bindingComponent, root, 0
            , (com.aldaria.maps.ui.views.AlternativeRoutesView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.aldaria.maps.ui.views.BottomSheetView) bindings[4]
            , (com.aldaria.maps.ui.views.BottomSheetRestrictionNavigation) bindings[5]
            , (com.here.sdk.mapview.MapView) bindings[1]
            , (com.aldaria.maps.ui.views.RoadGuidanceView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            // True from construction until the first executeBindings, since invalidateAll leaves
            // bit 0x1 set.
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
    protected void executeBindings() {
        // Runs under the same lock as invalidateAll and hasPendingBindings, so the cleared value
        // is seen by those methods on other threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
